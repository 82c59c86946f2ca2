/*
 * Realm-stored currency whose code is the primary key, so each code maps to one record with its
 * symbol.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Currency extends RealmObject {
    @PrimaryKey
    private String code;
    private String symbol;

    public Currency() { }

    public String getSymbol() {
        return symbol;
    }

    public String getCode() {
        return code;
    }
}
