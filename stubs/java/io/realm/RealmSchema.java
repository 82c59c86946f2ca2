// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** Class descriptions by name, only as a migration would edit them. */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }
}
