/* Stand-in for Realm Java, whose native libraries cannot load on this JVM: a small in-memory store with only the members this project calls. */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    /**
     * The stored objects of each class, by primary key, in the order stored.
     */
    private static Map<Class<?>, LinkedHashMap<Object, Object>> store = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * This init empties the in-memory store, unlike Realm, whose init sets up the library and
     * deletes no stored data.
     */
    public static synchronized void init(Context context) {
        store = new HashMap<>();
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Closing does nothing in this stub, unlike Realm, which releases the instance.
     */
    @Override
    public void close() {
    }

    /**
     * A transaction that throws keeps its changes here, unlike Realm, which cancels the write.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            transaction.execute(this);
        }
    }

    /**
     * No write transaction is needed here, unlike Realm, which throws outside one, and the result
     * is a detached copy, not a managed object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        Field key = primaryKey(object.getClass());
        E copy = copy(object);
        synchronized (Realm.class) {
            store.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>()).put(read(object, key.getName()), copy);
        }
        return copy;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (Realm.class) {
            Collection<Object> objects = store.getOrDefault(clazz, new LinkedHashMap<>()).values();
            return new RealmQuery<>((List<E>) (List<?>) new ArrayList<>(objects));
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no primary key");
    }

    static Object read(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName(), e);
        }
    }

    /**
     * A detached copy: models are copied field by field and each RealmList gets a list of its own.
     */
    @SuppressWarnings("unchecked")
    private static <T> T copy(T value) {
        try {
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(copy(element));
                }
                return (T) list;
            }
            if (!(value instanceof RealmModel)) {
                return value;
            }
            Constructor<?> constructor = value.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Field field : value.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, copy(field.get(value)));
                }
            }
            return (T) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + value.getClass().getName(), e);
        }
    }
}
