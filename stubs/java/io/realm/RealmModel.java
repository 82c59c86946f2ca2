// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

/** Marker for model classes that do not extend {@link RealmObject}. */
public interface RealmModel {
}
