/*
 * Realm accessor pairs for a truck record with twenty-two fields. All are strings except id and
 * logisticSupplierId, which are boxed Integers. Times such as createdAt, updatedAt, lastChecked
 * and photoUpdatedAt, and numbers such as year, netto, grossVehicleWeight and photoFileSize, are
 * stored as text rather than as Date or numeric types.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_gadget_item_TruckRealmProxyInterface {
    String realmGet$category();

    String realmGet$createdAt();

    String realmGet$deviation();

    String realmGet$euControl();

    String realmGet$euLastChecked();

    String realmGet$euroClass();

    String realmGet$grossVehicleWeight();

    String realmGet$group();

    /**
     * Integer, not int: a null id can be stored and read back, and assigning that null to an int
     * throws on unboxing; the same holds for logisticSupplierId.
     */
    Integer realmGet$id();

    String realmGet$lastChecked();

    Integer realmGet$logisticSupplierId();

    String realmGet$make();

    String realmGet$netto();

    String realmGet$photoContentType();

    String realmGet$photoFileName();

    String realmGet$photoFileSize();

    String realmGet$photoUpdatedAt();

    String realmGet$regNumber();

    String realmGet$status();

    String realmGet$truckType();

    String realmGet$updatedAt();

    String realmGet$year();

    void realmSet$category(String category);

    void realmSet$createdAt(String createdAt);

    void realmSet$deviation(String deviation);

    void realmSet$euControl(String euControl);

    void realmSet$euLastChecked(String euLastChecked);

    void realmSet$euroClass(String euroClass);

    void realmSet$grossVehicleWeight(String grossVehicleWeight);

    void realmSet$group(String group);

    void realmSet$id(Integer id);

    void realmSet$lastChecked(String lastChecked);

    void realmSet$logisticSupplierId(Integer logisticSupplierId);

    void realmSet$make(String make);

    void realmSet$netto(String netto);

    void realmSet$photoContentType(String photoContentType);

    void realmSet$photoFileName(String photoFileName);

    void realmSet$photoFileSize(String photoFileSize);

    void realmSet$photoUpdatedAt(String photoUpdatedAt);

    void realmSet$regNumber(String regNumber);

    void realmSet$status(String status);

    void realmSet$truckType(String truckType);

    void realmSet$updatedAt(String updatedAt);

    void realmSet$year(String year);
}
