package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The user's choices for a forecast gadget: the city shown and the temperature scale.
 * {@code id} is the chosen RealmForecastItem, or 0 for a place of the user's own (e.g. the current location),
 * kept in the title/city/latitude/longitude fields.
 */
public class ForecastSettings extends RealmObject {

    @PrimaryKey
    private long gadgetId;
    private long id;
    private String title;
    private String city;
    private String latitude;
    private String longitude;
    private boolean isCelsius = true;

    public ForecastSettings() {
    }

    /**
     * @return the stored settings of the gadget; made (in a transaction of their own) from the gadget's first
     * forecast item when there are none yet. Call it outside a transaction.
     */
    public static ForecastSettings getInstance(Realm realm, long gadgetId) {
        ForecastSettings settings = realm.where(ForecastSettings.class)
                .equalTo("gadgetId", gadgetId)
                .findFirst();
        if (settings == null) {
            final ForecastSettings newSettings = new ForecastSettings();
            newSettings.gadgetId = gadgetId;
            RealmForecastItem firstItem = realm.where(RealmForecastItem.class)
                    .equalTo("gadgetId", gadgetId)
                    .findFirst();
            if (firstItem != null) {
                newSettings.setFieldsFromForecastItem(firstItem);
            }
            realm.beginTransaction();
            settings = realm.copyToRealmOrUpdate(newSettings);
            realm.commitTransaction();
        }
        return settings;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return city;
    }

    public boolean isCelsius() {
        return isCelsius;
    }

    public void setCelsius(boolean celsius) {
        isCelsius = celsius;
    }

    /**
     * @return the place kept in these settings, as a forecast item
     */
    public RealmForecastItem getForecastItemFromFields() {
        return new RealmForecastItem(city, title, latitude, longitude);
    }

    public void setFieldsFromForecastItem(RealmForecastItem forecastItem) {
        id = forecastItem.getId();
        title = forecastItem.getTitle();
        city = forecastItem.getCity();
        latitude = forecastItem.getLatitude();
        longitude = forecastItem.getLongitude();
    }
}
