// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list field of a model. Unmanaged, it is a plain list; the stored copy of an object holds a managed one,
 * whose elements are stored objects (or plain values).
 */
public class RealmList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    // transient: not part of what Gson or Parcel code sees.
    transient RealmStore realm$store;
    transient Object realm$owner;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    public boolean isManaged() {
        return realm$store != null;
    }

    /** An unmanaged list is always valid; a managed one while its object is stored. */
    public boolean isValid() {
        return realm$store == null || RealmStore.storeOf(realm$owner) == realm$store;
    }

    /** A query over the elements of this list, as they are when the results are read. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, realm$store, null, () -> new ArrayList<>(RealmList.this));
    }

    /** Deletes the stored elements from the store (inside a transaction) and empties a managed list. */
    public boolean deleteAllFromRealm() {
        RealmStore store = realm$store;
        if (store == null) {
            for (E item : this) {
                RealmStore owner = RealmStore.storeOf(item);
                if (owner != null) {
                    store = owner;
                    break;
                }
            }
            if (store == null) {
                return false;
            }
        }
        store.requireWrite();
        boolean any = !isEmpty();
        store.delete(new ArrayList<>(this));
        if (realm$store != null) {
            clear();
        }
        return any;
    }
}
