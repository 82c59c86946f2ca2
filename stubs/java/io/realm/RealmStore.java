// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The data of one realm file, kept in memory: one table (a list in insertion order) per model class, an
 * index by primary key, and the set of stored ("managed") instances.
 *
 * <p>Writing copies: insert/insertOrUpdate/copyToRealm store copies of the given objects and of every object
 * and list they link to, so later edits of the caller's objects do not leak in; an object that already has
 * a stored object with the same primary key updates that stored object in place, so whoever holds it sees
 * the new values. Queries hand out the stored instances; edits to them inside a transaction are the edits.
 *
 * <p>Writes need the store's write lock, held by one thread from beginTransaction to commit. On the outermost
 * commit, links to deleted objects are dropped from stored objects and unmanaged objects that were linked to
 * stored ones are stored; then change listeners are posted to the main looper.
 */
final class RealmStore {

    /**
     * Each path's data lives only in this process's memory and is shared by every thread that
     * opens the path, whereas Realm keeps it in the file on disk, so it survives a restart.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    static RealmStore forPath(String path) {
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store == null) {
                // Data of an app whose files directory is gone (an earlier Robolectric test) is dropped.
                for (Iterator<String> it = STORES.keySet().iterator(); it.hasNext(); ) {
                    File directory = new File(it.next()).getParentFile();
                    if (directory != null && !directory.exists()) {
                        it.remove();
                    }
                }
                store = new RealmStore();
                STORES.put(path, store);
            }
            return store;
        }
    }

    /** Called on the main looper after a commit. */
    interface Watch {
        void check();
    }

    final ReentrantLock writeLock = new ReentrantLock();
    /** Bumped by every write and commit; results re-run their query when it moved. */
    volatile long version;

    private final Object mon = new Object();
    private final Map<Class<?>, ArrayList<Object>> tables = new HashMap<>();
    private final Map<Class<?>, Map<Object, Object>> primaryKeys = new HashMap<>();
    private final Map<Object, Boolean> managed = new IdentityHashMap<>();

    // Touched only by the thread that holds writeLock.
    private final ArrayList<Runnable> undo = new ArrayList<>();
    private final Map<Object, Boolean> deletedInTransaction = new IdentityHashMap<>();

    final List<Realm> listeningRealms = new CopyOnWriteArrayList<>();
    private final List<Watch> watches = new CopyOnWriteArrayList<>();
    private final Map<Object, ObjectWatch> objectWatches = new IdentityHashMap<>();

    private RealmStore() {
    }

    // ---------------------------------------------------------------- state of objects

    /** The store that holds this object now, or null (unmanaged, or deleted). */
    static RealmStore storeOf(Object object) {
        if (object instanceof RealmObject) {
            RealmObject realmObject = (RealmObject) object;
            return realmObject.realm$deleted ? null : realmObject.realm$store;
        }
        synchronized (STORES) {
            for (RealmStore store : STORES.values()) {
                if (store.holds(object)) {
                    return store;
                }
            }
        }
        return null;
    }

    /** Held now or deleted from a store (Realm's isManaged). */
    static boolean wasManaged(Object object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).realm$store != null;
        }
        return storeOf(object) != null;
    }

    static boolean isDeleted(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$deleted;
    }

    private boolean holds(Object object) {
        synchronized (mon) {
            return managed.containsKey(object);
        }
    }

    // ---------------------------------------------------------------- reading

    List<Object> table(Class<?> type) {
        synchronized (mon) {
            ArrayList<Object> table = tables.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    // ---------------------------------------------------------------- writing

    void requireWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    int undoSize() {
        return undo.size();
    }

    /** Stores a copy of the object and of all it links to; returns the stored instance. */
    Object store(Object object, boolean update) {
        requireWrite();
        return copyIn(object, update, new IdentityHashMap<>());
    }

    List<Object> storeAll(Iterable<?> objects, boolean update) {
        requireWrite();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<Object> stored = new ArrayList<>();
        for (Object object : objects) {
            stored.add(copyIn(object, update, done));
        }
        return stored;
    }

    private Object copyIn(Object source, boolean update, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        if (storeOf(source) == this) {
            return source;
        }
        Object copy = done.get(source);
        if (copy != null) {
            return copy;
        }
        final Model model = model(source.getClass());
        Object key = null;
        Object target = null;
        if (model.primaryKey != null) {
            key = keyOf(read(model.primaryKey, source));
            synchronized (mon) {
                Map<Object, Object> index = primaryKeys.get(model.type);
                target = index == null ? null : index.get(key);
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key
                        + " ('" + model.type.getSimpleName() + "." + model.primaryKey.getName() + "')");
            }
        }
        final boolean fresh = target == null;
        if (fresh) {
            target = model.newInstance();
            add(model, target, key);
        } else {
            final Object existing = target;
            final Object[] old = new Object[model.fields.length];
            for (int i = 0; i < old.length; i++) {
                Object value = read(model.fields[i], existing);
                old[i] = value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : value;
            }
            undo.add(() -> {
                for (int i = 0; i < old.length; i++) {
                    Object value = read(model.fields[i], existing);
                    if (value instanceof RealmList && old[i] instanceof ArrayList) {
                        restoreList((RealmList<?>) value, (List<?>) old[i]);
                    } else {
                        write(model.fields[i], existing, old[i]);
                    }
                }
            });
        }
        done.put(source, target);
        for (int i = 0; i < model.fields.length; i++) {
            Field field = model.fields[i];
            Object value = read(field, source);
            switch (model.kinds[i]) {
                case Model.LINK:
                    write(field, target, copyIn(value, update, done));
                    break;
                case Model.LIST:
                    List<Object> items = new ArrayList<>();
                    if (value != null) {
                        for (Object item : (List<?>) value) {
                            items.add(item instanceof RealmModel ? copyIn(item, update, done) : copyValue(item));
                        }
                    }
                    Object current = fresh ? null : read(field, target);
                    RealmList<Object> list = managedList(current, target);
                    if (list == null) {
                        list = newList(target);
                        write(field, target, list);
                    }
                    list.clear();
                    list.addAll(items);
                    break;
                default:
                    write(field, target, copyValue(value));
            }
        }
        version++;
        return target;
    }

    @SuppressWarnings("unchecked")
    private static void restoreList(RealmList<?> list, List<?> items) {
        RealmList<Object> target = (RealmList<Object>) list;
        target.clear();
        target.addAll(items);
    }

    @SuppressWarnings("unchecked")
    private RealmList<Object> managedList(Object value, Object owner) {
        if (value instanceof RealmList && ((RealmList<?>) value).realm$store == this
                && ((RealmList<?>) value).realm$owner == owner) {
            return (RealmList<Object>) value;
        }
        return null;
    }

    private RealmList<Object> newList(Object owner) {
        RealmList<Object> list = new RealmList<>();
        list.realm$store = this;
        list.realm$owner = owner;
        return list;
    }

    private void add(final Model model, final Object object, final Object key) {
        synchronized (mon) {
            ArrayList<Object> table = tables.get(model.type);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(model.type, table);
            }
            table.add(object);
            if (model.primaryKey != null) {
                Map<Object, Object> index = primaryKeys.get(model.type);
                if (index == null) {
                    index = new HashMap<>();
                    primaryKeys.put(model.type, index);
                }
                index.put(key, object);
            }
            managed.put(object, Boolean.TRUE);
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm$store = this;
            ((RealmObject) object).realm$deleted = false;
        }
        undo.add(() -> {
            remove(Collections.singletonList(object));
            if (object instanceof RealmObject) {
                ((RealmObject) object).realm$store = null;
                ((RealmObject) object).realm$deleted = false;
            }
        });
    }

    /** Deletes the objects this store holds; others are skipped. */
    void delete(Collection<?> objects) {
        requireWrite();
        final List<Object> gone = new ArrayList<>();
        synchronized (mon) {
            for (Object object : objects) {
                if (object != null && managed.containsKey(object)) {
                    gone.add(object);
                }
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        remove(gone);
        for (Object object : gone) {
            deletedInTransaction.put(object, Boolean.TRUE);
            if (object instanceof RealmObject) {
                ((RealmObject) object).realm$deleted = true;
            }
        }
        undo.add(() -> {
            for (Object object : gone) {
                deletedInTransaction.remove(object);
                Model model = model(object.getClass());
                add(model, object, model.primaryKey == null ? null : keyOf(read(model.primaryKey, object)));
                undo.remove(undo.size() - 1);
            }
        });
        version++;
    }

    void deleteAll(Class<?> type) {
        delete(table(type));
    }

    private void remove(List<Object> objects) {
        Map<Class<?>, Map<Object, Boolean>> byClass = new HashMap<>();
        for (Object object : objects) {
            Map<Object, Boolean> set = byClass.get(object.getClass());
            if (set == null) {
                set = new IdentityHashMap<>();
                byClass.put(object.getClass(), set);
            }
            set.put(object, Boolean.TRUE);
        }
        synchronized (mon) {
            for (Object object : objects) {
                managed.remove(object);
            }
            for (Map.Entry<Class<?>, Map<Object, Boolean>> entry : byClass.entrySet()) {
                ArrayList<Object> table = tables.get(entry.getKey());
                if (table != null) {
                    removeIdentical(table, entry.getValue());
                }
                Map<Object, Object> index = primaryKeys.get(entry.getKey());
                if (index != null) {
                    removeIdentical(index.values(), entry.getValue());
                }
            }
        }
        version++;
    }

    private static void removeIdentical(Collection<Object> values, Map<Object, Boolean> set) {
        for (Iterator<Object> it = values.iterator(); it.hasNext(); ) {
            if (set.containsKey(it.next())) {
                it.remove();
            }
        }
    }

    /** Ends a commit; the outermost one tidies links and posts the listeners. */
    void commit() {
        boolean outer = writeLock.getHoldCount() == 1;
        try {
            if (outer) {
                // Until this outermost commit, a stored object's link or list still holds the
                // unmanaged object the app put there. In native Realm, reading that link right
                // after the setter already gives the stored copy.
                fixLinks();
                deletedInTransaction.clear();
                undo.clear();
                version++;
            }
        } finally {
            writeLock.unlock();
        }
        if (outer) {
            notifyChange();
        }
    }

    /** Undoes the structural writes made since the mark (stores, in-place updates, deletes). */
    void cancel(int mark) {
        try {
            for (int i = undo.size() - 1; i >= mark && i < undo.size(); i--) {
                undo.remove(i).run();
            }
            if (writeLock.getHoldCount() == 1) {
                deletedInTransaction.clear();
                undo.clear();
            }
            version++;
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Stored objects drop links to objects deleted in this transaction, and store what the app linked to
     * them during it (a managed object's setter in the native Realm copies an unmanaged object in).
     */
    private void fixLinks() {
        List<Object> all;
        synchronized (mon) {
            all = new ArrayList<>(managed.keySet());
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Object object : all) {
            if (storeOf(object) != this) {
                continue;
            }
            Model model = model(object.getClass());
            for (int i = 0; i < model.fields.length; i++) {
                Field field = model.fields[i];
                if (model.kinds[i] == Model.LINK) {
                    Object value = read(field, object);
                    if (value == null || storeOf(value) == this) {
                        continue;
                    }
                    write(field, object, isGone(value) ? null : copyIn(value, true, done));
                } else if (model.kinds[i] == Model.LIST) {
                    Object value = read(field, object);
                    RealmList<Object> list = managedList(value, object);
                    boolean changed = list == null;
                    List<Object> items = new ArrayList<>();
                    if (value != null) {
                        for (Object item : (List<?>) value) {
                            if (item instanceof RealmModel && storeOf(item) != this) {
                                changed = true;
                                if (isGone(item)) {
                                    continue;
                                }
                                item = copyIn(item, true, done);
                            }
                            items.add(item);
                        }
                    }
                    if (changed) {
                        if (list == null) {
                            list = newList(object);
                            write(field, object, list);
                        }
                        list.clear();
                        list.addAll(items);
                    }
                }
            }
        }
    }

    private boolean isGone(Object object) {
        return isDeleted(object) || deletedInTransaction.containsKey(object);
    }

    // ---------------------------------------------------------------- copies out

    static Object detach(Object source, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object copy = done.get(source);
        if (copy != null) {
            return copy;
        }
        Model model = model(source.getClass());
        copy = model.newInstance();
        done.put(source, copy);
        for (int i = 0; i < model.fields.length; i++) {
            Field field = model.fields[i];
            Object value = read(field, source);
            switch (model.kinds[i]) {
                case Model.LINK:
                    value = detach(value, done);
                    break;
                case Model.LIST:
                    if (value != null) {
                        RealmList<Object> list = new RealmList<>();
                        for (Object item : (List<?>) value) {
                            list.add(item instanceof RealmModel ? detach(item, done) : copyValue(item));
                        }
                        value = list;
                    }
                    break;
                default:
                    value = copyValue(value);
            }
            write(field, copy, value);
        }
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) {
            return ((Date) value).clone();
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    // ---------------------------------------------------------------- listeners

    void addWatch(Watch watch) {
        if (!watches.contains(watch)) {
            watches.add(watch);
        }
    }

    void removeWatch(Watch watch) {
        watches.remove(watch);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    void addObjectListener(Object object, RealmChangeListener listener) {
        synchronized (objectWatches) {
            ObjectWatch watch = objectWatches.get(object);
            if (watch == null) {
                watch = new ObjectWatch(object);
                objectWatches.put(object, watch);
                addWatch(watch);
            }
            watch.listeners.add(listener);
        }
    }

    @SuppressWarnings("rawtypes")
    void removeObjectListener(Object object, RealmChangeListener listener) {
        synchronized (objectWatches) {
            ObjectWatch watch = objectWatches.get(object);
            if (watch == null) {
                return;
            }
            if (listener == null) {
                watch.listeners.clear();
            } else {
                watch.listeners.remove(listener);
            }
            if (watch.listeners.isEmpty()) {
                objectWatches.remove(object);
                removeWatch(watch);
            }
        }
    }

    private final class ObjectWatch implements Watch {
        final Object object;
        @SuppressWarnings("rawtypes")
        final List<RealmChangeListener> listeners = new CopyOnWriteArrayList<>();
        long seen;

        ObjectWatch(Object object) {
            this.object = object;
            this.seen = fingerprint(Collections.singletonList(object));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void check() {
            long now = fingerprint(Collections.singletonList(object));
            if (now != seen) {
                seen = now;
                for (RealmChangeListener<Object> listener : listeners) {
                    listener.onChange(object);
                }
            }
        }
    }

    private void notifyChange() {
        if (listeningRealms.isEmpty() && watches.isEmpty()) {
            return;
        }
        post(() -> {
            for (Realm realm : listeningRealms) {
                realm.deliverChange();
            }
            for (Watch watch : watches) {
                watch.check();
            }
        });
    }

    /** Runs on the main looper, as the native Realm delivers to the looper thread; inline where there is none. */
    static void post(Runnable runnable) {
        // Native Realm calls a listener on the looper of the thread that registered it, and it
        // throws on a thread without a looper. Here every delivery goes to the main looper, or
        // runs at once on the committing thread when no main looper exists.
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    /**
     * A hash of the objects, their stored values and what they link to (a few levels deep, as the native
     * Realm reports changes of linked objects): a listener is called when it moves.
     */
    static long fingerprint(Collection<?> objects) {
        try {
            Map<Object, Boolean> seen = new IdentityHashMap<>();
            long hash = 17;
            for (Object object : objects) {
                hash = hash * 31 + deepHash(object, 3, seen);
            }
            return hash;
        } catch (RuntimeException concurrentWrite) {
            return System.nanoTime();
        }
    }

    private static long deepHash(Object object, int depth, Map<Object, Boolean> seen) {
        if (!(object instanceof RealmModel)) {
            return object instanceof byte[] ? Arrays.hashCode((byte[]) object) : Objects.hashCode(object);
        }
        long hash = System.identityHashCode(object) * 31L + (isDeleted(object) ? 1 : 0);
        if (depth < 0 || seen.put(object, Boolean.TRUE) != null) {
            return hash;
        }
        Model model = model(object.getClass());
        for (int i = 0; i < model.fields.length; i++) {
            Object value = read(model.fields[i], object);
            if (model.kinds[i] == Model.LIST && value != null) {
                for (Object item : (List<?>) value) {
                    hash = hash * 31 + deepHash(item, depth - 1, seen);
                }
                hash = hash * 31 + ((List<?>) value).size();
            } else {
                hash = hash * 31 + deepHash(value, depth - 1, seen);
            }
        }
        return hash;
    }

    // ---------------------------------------------------------------- reflection

    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

    static Model model(Class<?> type) {
        Model model = MODELS.get(type);
        if (model == null) {
            model = new Model(type);
            MODELS.put(type, model);
        }
        return model;
    }

    /** The stored fields of a model class and its superclasses (not static, transient or @Ignore). */
    static final class Model {
        static final int VALUE = 0;
        static final int LINK = 1;
        static final int LIST = 2;

        final Class<?> type;
        final Field[] fields;
        final int[] kinds;
        final Field primaryKey;
        /** Every instance field by name, for queries. */
        final Map<String, Field> byName = new HashMap<>();
        private volatile Constructor<?> constructor;

        Model(Class<?> type) {
            this.type = type;
            List<Field> stored = new ArrayList<>();
            Field key = null;
            for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (!byName.containsKey(field.getName())) {
                        byName.put(field.getName(), field);
                    }
                    if (Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    stored.add(field);
                    if (key == null && field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
            }
            this.fields = stored.toArray(new Field[0]);
            this.kinds = new int[fields.length];
            for (int i = 0; i < fields.length; i++) {
                Class<?> fieldType = fields[i].getType();
                kinds[i] = RealmModel.class.isAssignableFrom(fieldType) ? LINK
                        : RealmList.class.isAssignableFrom(fieldType) ? LIST : VALUE;
            }
            this.primaryKey = key;
        }

        Field field(String name) {
            Field field = byName.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + type.getSimpleName() + "'.");
            }
            return field;
        }

        Object newInstance() {
            try {
                Constructor<?> c = constructor;
                if (c == null) {
                    c = type.getDeclaredConstructor();
                    c.setAccessible(true);
                    constructor = c;
                }
                return c.newInstance();
            } catch (NoSuchMethodException noDefaultConstructor) {
                // A model class with no no-argument constructor is still created here, by
                // allocating it without running any constructor, so its field initializers never
                // run. The Realm annotation processor rejects such a class when the app is built.
                return allocate(type);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
        }
    }

    private static Object allocate(Class<?> type) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName() + ": it has no no-argument constructor", e);
        }
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Primary keys compare by value: any whole number as a Long. */
    static Object keyOf(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }
}
