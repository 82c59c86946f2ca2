/*
 * Reads a user with a plain Gson and then fills the flat fields Realm stores. It copies the
 * country id and name from the nested country, and parses the birth date string to epoch
 * milliseconds.
 */
package com.lannoren.appmakerstorenative.data.network;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * {@link RealmUser} deserializer from json.
 */
public class RealmUserDeserializer implements JsonDeserializer<RealmUser> {

    /**
     * Parses in the device's default time zone, so a yyyy-MM-dd text becomes midnight local time
     * of that day.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public RealmUser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Gson gson = new Gson();
        RealmUser realmUser = gson.fromJson(json, typeOfT);

        // Without a country object, the flat country fields keep whatever Gson set.
        if(realmUser.getCountry()!=null){
            realmUser.setCountryId(realmUser.getCountry().getId());
            realmUser.setCountryName(realmUser.getCountry().getName());
        }

        if(!TextUtils.isEmpty(realmUser.getBirthdateStr())){
            try {
                long birth = DATE_FORMAT.parse(realmUser.getBirthdateStr()).getTime();
                realmUser.setBirth(birth);
            } catch (ParseException e) {
                TagLog.e(this, "Error parsing " + realmUser.getBirthdateStr());
            }
        }

        return realmUser;
    }
}
