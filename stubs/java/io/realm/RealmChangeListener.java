// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

/** Called on the main looper after a commit that changed what it watches. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
