package io.realm;

/**
 * Stands in for Realm's sort order (io.realm 2.x).
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
