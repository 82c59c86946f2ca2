// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
