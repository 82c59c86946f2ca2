// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.IdentityHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An instance over the in-memory store of a configuration. Each getDefaultInstance()/getInstance() call
 * hands out a new instance; close() ends that instance (its listeners stop), never the data. Writes happen
 * between beginTransaction() and commitTransaction(), which hold the store's write lock, so writes from
 * several threads take turns.
 */
public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private volatile boolean closed;
    private boolean inTransaction;
    private int undoMark;
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forPath(configuration.getPath());
    }

    // ---------------------------------------------------------------- set-up

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    /** The directory of the realm files: the app's files directory once init() has run. */
    static synchronized File filesDir() {
        return applicationContext == null ? null : applicationContext.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        // A new instance comes back on every call, and a default configuration is built even when
        // init() has not run; the library hands out a reference-counted instance per thread and
        // throws IllegalStateException when no default configuration is set.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    // ---------------------------------------------------------------- queries

    public <E extends RealmModel> RealmQuery<E> where(final Class<E> clazz) {
        // Nothing checks that this instance is open or used on the thread that opened it; the
        // library throws IllegalStateException in both cases.
        return new RealmQuery<>(this, store, clazz, () -> store.table(clazz));
    }

    // ---------------------------------------------------------------- transactions

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.writeLock.lock();
        inTransaction = true;
        undoMark = store.undoSize();
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed outside of a write transaction.");
        }
        inTransaction = false;
        store.commit();
    }

    /** Undoes what this transaction stored and deleted (edits made through setters stay). */
    public void cancelTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        inTransaction = false;
        // The library rolls back every change of the transaction, setter edits included.
        store.cancel(undoMark);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        if (inTransaction) {
            commitTransaction();
        }
    }

    /** Runs the transaction on a background thread with an instance of its own. */
    public void executeTransactionAsync(final Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // Nothing is returned; the library returns a RealmAsyncTask through which the caller can
        // cancel the work.
        ASYNC.execute(() -> {
            Realm realm = Realm.getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                realm.close();
            }
        });
    }

    // ---------------------------------------------------------------- writes

    public void insert(RealmModel object) {
        store.store(requireObject(object), false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        store.storeAll(objects, false);
    }

    public void insertOrUpdate(RealmModel object) {
        store.store(requireObject(object), true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        store.storeAll(objects, true);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        return (E) store.store(requireObject(object), false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return (List<E>) (List<?>) store.storeAll(objects, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) store.store(requireObject(object), true);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return (List<E>) (List<?>) store.storeAll(objects, true);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.requireWrite();
        store.deleteAll(clazz);
    }

    private static <T> T requireObject(T object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return object;
    }

    // ---------------------------------------------------------------- copies out

    /** A detached deep copy: later edits of it do not reach the store, nor the other way round. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return (E) RealmStore.detach(realmObject, new IdentityHashMap<Object, Object>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add((E) RealmStore.detach(object, done));
        }
        return copies;
    }

    // ---------------------------------------------------------------- life and listeners

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        listeners.clear();
        store.listeningRealms.remove(this);
    }

    /** Called on the main looper after each commit to this realm. */
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(listener);
        // A closed instance still accepts the listener here; the library throws
        // IllegalStateException for a closed Realm.
        if (!closed && !store.listeningRealms.contains(this)) {
            store.listeningRealms.add(this);
        }
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            store.listeningRealms.remove(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        store.listeningRealms.remove(this);
    }

    void deliverChange() {
        if (closed) {
            return;
        }
        for (RealmChangeListener<Realm> listener : listeners) {
            listener.onChange(this);
        }
    }
}
