// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

/** The schema view a migration receives. Nothing creates one here: there is no old schema to migrate. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
