package io.realm;

/**
 * Stands in for Realm's configuration (io.realm 2.x). The in-memory store has no file and no
 * schema versions, so a configuration holds nothing.
 */
public class RealmConfiguration {

    public static class Builder {

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
