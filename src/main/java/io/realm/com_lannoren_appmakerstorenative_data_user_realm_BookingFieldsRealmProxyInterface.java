/*
 * Declares getter and setter pairs for a long id and four String fields: name, email, phone and
 * text.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxyInterface {
    long realmGet$id();

    String realmGet$name();

    String realmGet$email();

    String realmGet$phone();

    String realmGet$text();

    void realmSet$id(long id);

    void realmSet$name(String name);

    void realmSet$email(String email);

    void realmSet$phone(String phone);

    void realmSet$text(String text);
}
