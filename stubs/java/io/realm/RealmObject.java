// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

/**
 * Base class of model classes. An instance is managed when it is the stored instance of a store (handed out
 * by queries and copyToRealm); unmanaged instances are plain objects and are always valid.
 */
public abstract class RealmObject implements RealmModel {

    // transient: neither stored, nor copied, nor seen by Gson or Parcel code.
    transient RealmStore realm$store;
    transient boolean realm$deleted;

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return realm$store != null;
    }

    /** Called on the main looper after a commit that changed this object or what it links to, or deleted it. */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (realm$store == null) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        realm$store.addObjectListener(this, listener);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        // An unmanaged object is ignored here; Realm Java throws IllegalArgumentException.
        if (realm$store != null) {
            realm$store.removeObjectListener(this, listener);
        }
    }

    public final void removeAllChangeListeners() {
        if (realm$store != null) {
            realm$store.removeObjectListener(this, null);
        }
    }

    /** Removes a managed object from its store (inside a transaction); an already deleted one is left alone. */
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.storeOf(object);
        if (store == null) {
            if (RealmStore.wasManaged(object)) {
                // Realm Java throws IllegalStateException for an object already deleted; this stub
                // just returns.
                return;
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(java.util.Collections.singletonList(object));
    }

    /** False only for a managed object that was deleted. */
    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && !RealmStore.isDeleted(object);
    }
}
