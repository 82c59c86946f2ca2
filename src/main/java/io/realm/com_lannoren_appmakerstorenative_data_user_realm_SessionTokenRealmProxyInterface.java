/*
 * Declares getter and setter pairs for a long userId and a String token.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxyInterface {
    long realmGet$userId();

    void realmSet$userId(long userId);

    String realmGet$token();

    void realmSet$token(String token);
}
