/*
 * Downloads the country list and, where possible, replaces each name with the device locale's name
 * for its two-letter code. It then writes the whole list into the default Realm and returns it.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;

import io.realm.Realm;

import java.util.Locale;

public class CountriesListRequest extends BaseRetrofitRequest<Country.CountryList> {
    @Override
    public Country.CountryList loadDataFromNetwork() throws Exception {
        Country.CountryList countryList = getService().getCountryItems();
        for (Country country : countryList) {
            String iso2 = country.getIso2();
            // Entries with no code or the code "--" keep the server's name.
            if (!TextUtils.isEmpty(iso2) && !iso2.equals("--")) {
                // Locale("", "DE") gives "Germany" under an English default locale; an empty
                // result leaves the server's name in place.
                String localCountry = new Locale("", iso2).getDisplayCountry();
                if (!TextUtils.isEmpty(localCountry)) {
                    country.setName(localCountry);
                    country.setNameSearch(localCountry.toUpperCase());
                }
            }
        }

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(
                realm1 -> realm1.insertOrUpdate(countryList)
        );
        realm.close();

        return countryList;
    }
}
