/*
 * Realm-stored booking entry holding a name, email, phone and free text under a long primary key;
 * values are set once through the constructor and read back through getters.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BookingFields extends RealmObject {

    @PrimaryKey private long id;
    private String name;
    private String email;
    private String phone;
    private String text;


    public BookingFields() {
    }


    /**
     * Takes email before name; id is not set here and keeps its default.
     */
    public BookingFields(String email, String name, String phone, String text) {
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.text = text;
    }


    public long getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }


    public String getName() {
        return name;
    }


    public String getPhone() {
        return phone;
    }


    public String getText() {
        return text;
    }

}
