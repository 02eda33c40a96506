/*
 * Unlike Realm 2.x, whose RealmResults are live and refresh after later writes, findAll and every
 * query method built on it copy the matching objects into a fixed list when the query runs.
 * Conditions are not checked when they are added but on each run, against the current field values
 * read by reflection.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for Realm's query (io.realm 2.x) over the in-memory store. Fields are read by name
 * from the model objects; numbers compare by value, other values by their natural order.
 */
public class RealmQuery<E extends RealmModel> {

    private static final int EQUAL = 0;
    private static final int GREATER_OR_EQUAL = 1;
    private static final int LESS = 2;

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Integer> operators = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, EQUAL, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, EQUAL, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, EQUAL, value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, GREATER_OR_EQUAL, value);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, LESS, value);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmModel object : realm.all(clazz)) {
            if (matches(object)) {
                found.add((E) object);
            }
        }
        return new RealmResults<>(found);
    }

    public RealmResults<E> findAllSorted(final String fieldName, final Sort sort) {
        RealmResults<E> found = findAll();
        Collections.sort(found, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                int order = RealmQuery.compare(realm.get(a, fieldName), realm.get(b, fieldName));
                return sort == Sort.ASCENDING ? order : -order;
            }
        });
        return found;
    }

    /** The first match in the order of storing, or null. */
    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> add(String fieldName, int operator, Object value) {
        fieldNames.add(fieldName);
        operators.add(operator);
        values.add(value);
        return this;
    }

    private boolean matches(RealmModel object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            Object value = realm.get(object, fieldNames.get(i));
            Object wanted = values.get(i);
            int operator = operators.get(i);
            if (value == null || wanted == null) {
                if (operator != EQUAL || value != wanted) {
                    return false;
                }
                continue;
            }
            int order = compare(value, wanted);
            if (operator == EQUAL ? order != 0 : operator == GREATER_OR_EQUAL ? order < 0 : order >= 0) {
                return false;
            }
        }
        return true;
    }

    /** Orders nulls first, numbers by value and other values by their natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
