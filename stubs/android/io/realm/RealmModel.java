package io.realm;

/**
 * Stands in for Realm's marker interface of model classes (io.realm 2.x).
 */
public interface RealmModel {
}
