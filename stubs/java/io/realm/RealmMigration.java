// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

/** Migration hook of a configuration; the in-memory store has no old schema, so it is never called. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
