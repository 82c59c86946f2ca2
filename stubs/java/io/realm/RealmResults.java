// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The matches of a query, live: reading (size, get, iteration) runs the query again whenever the store has
 * changed since the last read (and always inside a write transaction). Iteration walks a snapshot, so
 * deleting while iterating is safe. Change listeners are called on the main looper after a commit that
 * changed the matches or their values; results from findAllAsync() first call them with their first state.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private volatile boolean loaded;
    private volatile Snapshot<E> snapshot;

    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private long seen;
    private final RealmStore.Watch watch = () -> deliver(false);

    private static final class Snapshot<E> {
        final long version;
        final List<E> items;

        Snapshot(long version, List<E> items) {
            this.version = version;
            this.items = items;
        }
    }

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query.freeze();
        this.loaded = !async;
        if (async) {
            RealmStore.post(() -> deliver(true));
        }
    }

    private List<E> items() {
        RealmStore store = query.store();
        if (store == null || store.writeLock.isHeldByCurrentThread()) {
            return query.evaluate();
        }
        long version = store.version;
        Snapshot<E> current = snapshot;
        if (current == null || current.version != version) {
            current = new Snapshot<>(version, Collections.unmodifiableList(query.evaluate()));
            snapshot = current;
        }
        return current.items;
    }

    @Override
    public E get(int location) {
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(items()).iterator();
    }

    public E first() {
        List<E> items = items();
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(0);
    }

    public E last() {
        List<E> items = items();
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(items.size() - 1);
    }

    /** False once the Realm instance that made these results is closed. */
    public boolean isValid() {
        Realm realm = query.realm();
        return realm == null || !realm.isClosed();
    }

    /** False for findAllAsync() results until their first state was delivered. */
    public boolean isLoaded() {
        return loaded;
    }

    public boolean load() {
        loaded = true;
        return true;
    }

    public RealmQuery<E> where() {
        return RealmQuery.over(this, query);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query.sorted(fieldName, sortOrder), false);
    }

    public void deleteFromRealm(int location) {
        E object = items().get(location);
        requireStore().delete(Collections.singletonList(object));
    }

    public boolean deleteAllFromRealm() {
        RealmStore store = requireStore();
        store.requireWrite();
        List<E> items = items();
        store.delete(new ArrayList<>(items));
        return !items.isEmpty();
    }

    private RealmStore requireStore() {
        RealmStore store = query.store();
        if (store == null) {
            throw new UnsupportedOperationException("These results are not backed by a Realm.");
        }
        return store;
    }

    // ---------------------------------------------------------------- listeners

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        RealmStore store = query.store();
        if (listeners.isEmpty() && store != null) {
            if (loaded) {
                seen = RealmStore.fingerprint(items());
            }
            store.addWatch(watch);
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.remove(listener);
        if (listeners.isEmpty() && query.store() != null) {
            query.store().removeWatch(watch);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        if (query.store() != null) {
            query.store().removeWatch(watch);
        }
    }

    /** On the main looper: the first state of async results, or a check after a commit. */
    private void deliver(boolean first) {
        if (!isValid()) {
            if (query.store() != null) {
                query.store().removeWatch(watch);
            }
            return;
        }
        if (first) {
            loaded = true;
        } else if (!loaded) {
            return;
        }
        long now = RealmStore.fingerprint(items());
        if (!first && now == seen) {
            return;
        }
        seen = now;
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
