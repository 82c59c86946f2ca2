// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Implemented by the generated proxies of the native Realm. The proxies are not compiled here, so no object
 * is ever one; model constructors still test for it.
 */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
