/*
 * Declares getter and setter pairs for four strings: start and end of working time, and start and
 * end of holiday.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxyInterface {
    String realmGet$endHoliday();

    String realmGet$endWorking();

    String realmGet$startHoliday();

    String realmGet$startWorking();

    void realmSet$endHoliday(String endHoliday);

    void realmSet$endWorking(String endWorking);

    void realmSet$startHoliday(String startHoliday);

    void realmSet$startWorking(String startWorking);
}
