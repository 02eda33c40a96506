package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Realm (io.realm 2.x), which is native Android code that does not run on a JVM.
 * One in-memory store per process; every Realm instance is the same object, and what a process
 * stores, its later screens and receivers read back.
 * <p>
 * Stored objects are copies, as in Realm: copyToRealmOrUpdate stores a managed copy of an object
 * (or, when an object of the same {@code @PrimaryKey} is stored, updates that one in place) and
 * returns it; the object passed in stays a plain, unmanaged object. Queries hand out the managed
 * objects themselves, so a field written on one of them is stored and seen by every holder, as
 * with Realm's managed objects. Objects held in RealmObject and RealmList fields are stored too,
 * each under its own class; a class without a primary key gets a new row each time, as in Realm.
 * copyFromRealm gives deep unmanaged copies. Query results are snapshots: later writes do not
 * change a list handed out. Transactions run at once and are not rolled back on an exception; the
 * proxy-only members below exist only so that the app's generated proxy compiles.
 */
public class Realm extends BaseRealm {

    private static final Realm INSTANCE = new Realm();

    private final Map<Class<?>, Map<Object, RealmModel>> tables = new HashMap<>();
    private final Map<Class<?>, List<Field>> fields = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    public static void init(Context context) {
        // Nothing to open: the store lives in memory.
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        // One store per process, whatever the configuration.
    }

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    public void close() {
        // The store stays for the whole process.
    }

    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /** Runs the transaction at once; onSuccess is posted to the calling thread's Looper. */
    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onSuccess();
            }
        });
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public synchronized <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public synchronized <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        if (objects != null) {
            for (E object : objects) {
                managed.add(copy(object, true));
            }
        }
        return managed;
    }

    public synchronized <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object, false);
    }

    /** Stored objects of the class, in the order they were first stored. */
    synchronized List<RealmModel> all(Class<?> clazz) {
        return new ArrayList<>(table(clazz).values());
    }

    synchronized void delete(RealmModel object) {
        Map<Object, RealmModel> table = table(object.getClass());
        Object key = key(object);
        if (table.get(key) == object) {
            table.remove(key);
        }
    }

    synchronized boolean contains(RealmModel object) {
        return table(object.getClass()).get(key(object)) == object;
    }

    /** The value of the named field (declared in the class or a superclass). */
    Object get(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return read(field, object);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private <E> E copy(E source, boolean store) {
        Class<?> clazz = source.getClass();
        E target = null;
        if (store) {
            Map<Object, RealmModel> table = table(clazz);
            Object key = key(source);
            target = (E) table.get(key);
            if (target == null) {
                target = (E) newInstance(clazz);
                // A class without a primary key keys its rows by the managed object itself.
                table.put(primaryKey(clazz) == null ? target : key, (RealmModel) target);
            }
        } else {
            target = (E) newInstance(clazz);
        }
        for (Field field : fields(clazz)) {
            Object value = read(field, source);
            if (value instanceof RealmModel) {
                value = copy(value, store);
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<RealmModel> list = new RealmList<>();
                if (value != null) {
                    for (Object element : (RealmList<?>) value) {
                        list.add((RealmModel) copy(element, store));
                    }
                }
                value = list;
            }
            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return target;
    }

    private Map<Object, RealmModel> table(Class<?> clazz) {
        Map<Object, RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private Object key(Object object) {
        Field primaryKey = primaryKey(object.getClass());
        return primaryKey == null ? object : read(primaryKey, object);
    }

    private Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The stored fields: those of the class and its superclasses, less static, transient and @Ignore ones. */
    private synchronized List<Field> fields(Class<?> clazz) {
        List<Field> list = fields.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        list.add(field);
                    }
                }
            }
            fields.put(clazz, list);
        }
        return list;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    // Used only by the app's generated proxy; the store does not use proxies.

    public Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue,
            boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        throw new UnsupportedOperationException();
    }
}
