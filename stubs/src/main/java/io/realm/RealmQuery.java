/* Stand-in for Realm Java, whose native libraries cannot load on this JVM: a small in-memory store with only the members this project calls. */
package io.realm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final List<E> objects;
    private final List<Predicate<E>> conditions = new ArrayList<>();

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        conditions.add(object -> same(Realm.read(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        conditions.add(object -> Arrays.stream(values).anyMatch(value -> same(Realm.read(object, fieldName), value)));
        return this;
    }

    /**
     * Results are a fixed snapshot here, unlike Realm's RealmResults, which update live.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (E object : objects) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                results.add(object);
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
        }
        return Objects.equals(a, b);
    }
}
