/*
 * Declares accessors for a supplier record. Its id and appId are boxed Long and Integer, and all
 * its other scalar fields are Strings. It also holds one RealmList of LogisticTruck links.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.LogisticTruck;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmSupplierItemRealmProxyInterface {
    /**
     * id is a boxed Long, unlike the primitive long ids of the other item types here, so it can be
     * null.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    /**
     * updatedAt and createdAt are kept as Strings, so no date parsing happens through these
     * accessors.
     */
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public String realmGet$companyName();
    public void realmSet$companyName(String value);
    public String realmGet$companyNumber();
    public void realmSet$companyNumber(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$corporateResponsible();
    public void realmSet$corporateResponsible(String value);
    /**
     * The fields from hseDeclarationReceived through gpsAgreement are Strings, not booleans. Each
     * holds whatever text its setter is given.
     */
    public String realmGet$hseDeclarationReceived();
    public void realmSet$hseDeclarationReceived(String value);
    public String realmGet$receivedCFive();
    public void realmSet$receivedCFive(String value);
    public String realmGet$taxCertificate();
    public void realmSet$taxCertificate(String value);
    public String realmGet$receivedSignedAgreement();
    public void realmSet$receivedSignedAgreement(String value);
    public String realmGet$gpsAgreement();
    public void realmSet$gpsAgreement(String value);
    /**
     * customFieldsData is a single String, and any structure inside it is left for the caller to
     * parse.
     */
    public String realmGet$customFieldsData();
    public void realmSet$customFieldsData(String value);
    /**
     * logisticTrucks is a to-many link. Its setter takes a whole RealmList of LogisticTruck
     * objects.
     */
    public RealmList<LogisticTruck> realmGet$logisticTrucks();
    public void realmSet$logisticTrucks(RealmList<LogisticTruck> value);
}
