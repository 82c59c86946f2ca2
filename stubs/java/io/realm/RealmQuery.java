// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A query built up call by call (each call returns this query). Conditions read the model's declared fields
 * by name through reflection; a name with dots ("tags.stringValue") follows links and lists, and a
 * condition on a list matches when any element matches. Conditions are and-ed; or() separates and-ed runs,
 * beginGroup()/endGroup() bracket them.
 */
public class RealmQuery<E> {

    /** Where the candidates come from: a table, the current results, or a list. */
    interface Source {
        List<?> get();
    }

    /** A condition on one resolved field value. */
    private interface Test {
        boolean test(Object value);
    }

    private final Realm realm;
    private final RealmStore store;
    private final Class<E> clazz;
    private final Source source;
    private final Matcher.Group root;
    private final ArrayDeque<Matcher.Group> open = new ArrayDeque<>();
    private final List<Matcher.SortKey> sorts;

    RealmQuery(Realm realm, RealmStore store, Class<E> clazz, Source source) {
        this(realm, store, clazz, source, new Matcher.Group(), new ArrayList<Matcher.SortKey>());
    }

    private RealmQuery(Realm realm, RealmStore store, Class<E> clazz, Source source, Matcher.Group root,
                       List<Matcher.SortKey> sorts) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
        this.source = source;
        this.root = root;
        this.sorts = sorts;
        open.push(root);
    }

    /**
     * No condition checks that the field's type fits the value: a mismatch simply never matches,
     * where the library throws IllegalArgumentException when the condition is added.
     */
    private RealmQuery<E> add(String fieldName, Test test) {
        return add(fieldName, true, test);
    }

    /** expandList: a list at the end of the path gives its elements (else the list itself is tested). */
    private RealmQuery<E> add(final String fieldName, final boolean expandList, final Test test) {
        final String[] path = fieldName.split("\\.");
        checkPath(clazz, path);
        open.peek().add(new Matcher() {
            @Override
            boolean matches(Object object) {
                for (Object value : values(object, path, expandList)) {
                    if (test.test(value)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            Matcher copy() {
                return this;
            }
        });
        return this;
    }

    // ---------------------------------------------------------------- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, final String value, final Case casing) {
        return add(fieldName, v -> sameText(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return equalValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return equalValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equalValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equalValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equalValue(fieldName, value);
    }

    private RealmQuery<E> equalValue(String fieldName, final Object value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, final String value, final Case casing) {
        return add(fieldName, v -> !sameText(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqualValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqualValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return notEqualValue(fieldName, value);
    }

    private RealmQuery<E> notEqualValue(String fieldName, final Object value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return add(fieldName, v -> {
            if (!(v instanceof String) || value == null) {
                return false;
            }
            // Case.INSENSITIVE lowers text across the whole Unicode range here; the library folds
            // case only for Latin-1 characters.
            return casing == Case.INSENSITIVE
                    ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : ((String) v).contains(value);
        });
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, final String value, final Case casing) {
        // The same holds here: regionMatches ignores case in every script, where the library folds
        // case only for Latin-1 characters.
        return add(fieldName, v -> v instanceof String && value != null
                && ((String) v).regionMatches(casing == Case.INSENSITIVE, 0, value, 0, value.length()));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    /** A String, list or byte[] field that holds something. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        // A field of any other type never matches here; the library throws
        // IllegalArgumentException for such a field.
        return add(fieldName, false, v -> v instanceof String ? !((String) v).isEmpty()
                : v instanceof List ? !((List<?>) v).isEmpty()
                : v instanceof byte[] && ((byte[]) v).length > 0);
    }

    /** Matches one of the values; none for an empty array. */
    public RealmQuery<E> in(String fieldName, final Long[] values) {
        return add(fieldName, v -> {
            for (Long value : values) {
                if (same(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> beginGroup() {
        Matcher.Group group = new Matcher.Group();
        open.peek().add(group);
        open.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (open.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        open.pop();
        return this;
    }

    public RealmQuery<E> or() {
        open.peek().or();
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Sorts by the field; a later sort() decides first, earlier ones break its ties. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        String[] path = fieldName.split("\\.");
        checkPath(clazz, path);
        sorts.add(new Matcher.SortKey(path, sortOrder == Sort.DESCENDING));
        return this;
    }

    // ---------------------------------------------------------------- results

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, false);
    }

    /** Results whose first state is delivered to their change listeners on the main looper. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(this, true);
    }

    public E findFirst() {
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    /** The sum of a number field: a Long for whole-number fields, a Double otherwise. */
    public Number sum(String fieldName) {
        String[] path = fieldName.split("\\.");
        // For a query made by RealmList.where(), which has no model class, a whole-number field
        // still sums to a Double, where the library gives a Long; a field that holds no numbers
        // sums to 0, where the library throws IllegalArgumentException.
        boolean whole = clazz != null && path.length == 1 && isWholeNumber(RealmStore.model(clazz).field(fieldName).getType());
        long longSum = 0;
        double doubleSum = 0;
        for (E object : evaluate()) {
            for (Object value : values(object, path)) {
                if (value instanceof Number) {
                    longSum += ((Number) value).longValue();
                    doubleSum += ((Number) value).doubleValue();
                }
            }
        }
        return whole ? (Number) longSum : (Number) doubleSum;
    }

    private static boolean isWholeNumber(Class<?> type) {
        return type == long.class || type == int.class || type == short.class || type == byte.class
                || type == Long.class || type == Integer.class || type == Short.class || type == Byte.class;
    }

    // ---------------------------------------------------------------- for RealmResults

    Realm realm() {
        return realm;
    }

    RealmStore store() {
        return store;
    }

    /** A copy that later calls on this query do not change. */
    RealmQuery<E> freeze() {
        return new RealmQuery<>(realm, store, clazz, source, root.copy(), new ArrayList<>(sorts));
    }

    /** A query over the current matches of this one. */
    static <T> RealmQuery<T> over(final RealmResults<T> results, RealmQuery<T> base) {
        return new RealmQuery<>(base.realm, base.store, base.clazz, () -> new ArrayList<>(results));
    }

    /** This query with one more sort. */
    RealmQuery<E> sorted(String fieldName, Sort sortOrder) {
        RealmQuery<E> copy = freeze();
        return copy.sort(fieldName, sortOrder);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        if (store != null && !store.writeLock.isHeldByCurrentThread()) {
            // a reader outside the write transaction waits for its commit: it sees committed data only
            store.writeLock.lock();
            try {
                return evaluate();
            } finally {
                store.writeLock.unlock();
            }
        }
        List<E> matches = new ArrayList<>();
        for (Object object : source.get()) {
            if (object != null && root.matches(object)) {
                matches.add((E) object);
            }
        }
        for (final Matcher.SortKey key : sorts) {
            Collections.sort(matches, new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    int order = compareValues(first(a, key.path), first(b, key.path));
                    return key.descending ? -order : order;
                }
            });
        }
        return matches;
    }

    // ---------------------------------------------------------------- values

    /** The values at the end of a field path: one per element where the path passes through a list. */
    static List<Object> values(Object object, String[] path) {
        return values(object, path, true);
    }

    private static List<Object> values(Object object, String[] path, boolean expandLast) {
        List<Object> current = Collections.singletonList(object);
        for (int i = 0; i < path.length; i++) {
            String name = path[i];
            boolean expand = expandLast || i < path.length - 1;
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null) {
                    next.add(null);
                    continue;
                }
                Field field = RealmStore.model(item.getClass()).field(name);
                Object value = RealmStore.read(field, item);
                if (expand && value instanceof RealmList) {
                    next.addAll((RealmList<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    /** Fails on a field name the model class does not have, as the native Realm does when a query is built. */
    private static void checkPath(Class<?> type, String[] path) {
        for (String name : path) {
            if (type == null || !RealmModel.class.isAssignableFrom(type)) {
                return;
            }
            Field field = RealmStore.model(type).field(name);
            type = field.getType();
            if (RealmList.class.isAssignableFrom(type)) {
                Type generic = field.getGenericType();
                Type element = generic instanceof ParameterizedType
                        ? ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
                type = element instanceof Class ? (Class<?>) element : null;
            }
        }
    }

    private static Object first(Object object, String[] path) {
        List<Object> values = values(object, path);
        return values.isEmpty() ? null : values.get(0);
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareValues(a, b) == 0;
        }
        return a.equals(b);
    }

    private static boolean sameText(Object a, String b, Case casing) {
        if (a == null || b == null) {
            return a == b;
        }
        // Case.INSENSITIVE uses String.equalsIgnoreCase here, which works in every script, while
        // the library folds case only for Latin-1 letters.
        return a instanceof String && (casing == Case.INSENSITIVE ? ((String) a).equalsIgnoreCase(b) : a.equals(b));
    }

    /** Nulls first, numbers by value, then natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isWholeNumber(a.getClass()) && isWholeNumber(b.getClass())) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }

    /** A node of the condition tree. */
    abstract static class Matcher {
        abstract boolean matches(Object object);

        abstract Matcher copy();

        /** Runs of and-ed conditions, or-ed together. */
        static final class Group extends Matcher {
            private final List<List<Matcher>> runs = new ArrayList<>();

            Group() {
                runs.add(new ArrayList<Matcher>());
            }

            void add(Matcher matcher) {
                runs.get(runs.size() - 1).add(matcher);
            }

            void or() {
                runs.add(new ArrayList<Matcher>());
            }

            @Override
            boolean matches(Object object) {
                boolean anyRun = false;
                for (List<Matcher> run : runs) {
                    if (run.isEmpty()) {
                        continue;
                    }
                    anyRun = true;
                    boolean all = true;
                    for (Matcher matcher : run) {
                        if (!matcher.matches(object)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        return true;
                    }
                }
                return !anyRun;
            }

            @Override
            Group copy() {
                Group copy = new Group();
                copy.runs.clear();
                for (List<Matcher> run : runs) {
                    List<Matcher> runCopy = new ArrayList<>();
                    for (Matcher matcher : run) {
                        runCopy.add(matcher.copy());
                    }
                    copy.runs.add(runCopy);
                }
                return copy;
            }
        }

        static final class SortKey {
            final String[] path;
            final boolean descending;

            SortKey(String[] path, boolean descending) {
                this.path = path;
                this.descending = descending;
            }
        }
    }
}
