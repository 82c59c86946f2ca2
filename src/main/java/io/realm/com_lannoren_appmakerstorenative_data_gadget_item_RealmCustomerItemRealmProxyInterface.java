/*
 * Declares the Realm accessor pairs for a customer record: billing and invoice addresses, contact
 * details, company data and several free-form string fields. Each getter has a matching setter
 * that the Realm proxy backs with a stored column. Most fields are nullable Strings. One field is
 * a boxed Integer, and one is a RealmList linking the customer to logistic projects.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface {
    /**
     * The id here is an int, while the other item types in this package use long ids, so values
     * copied between them need a range check.
     */
    int realmGet$id();

    void realmSet$id(int value);

    /**
     * Integer rather than int, so a customer type that was never set comes back as null; unboxing
     * it into an int without a null check throws NullPointerException.
     */
    Integer realmGet$customerType();

    void realmSet$customerType(Integer value);

    String realmGet$emailForInvoice();

    void realmSet$emailForInvoice(String value);

    String realmGet$secondInvoiceAddress();

    void realmSet$secondInvoiceAddress(String value);

    String realmGet$fieldFour();

    void realmSet$fieldFour(String value);

    String realmGet$fieldTwo();

    void realmSet$fieldTwo(String value);

    String realmGet$fieldThree();

    void realmSet$fieldThree(String value);

    String realmGet$fieldOne();

    void realmSet$fieldOne(String value);

    String realmGet$companyName();

    void realmSet$companyName(String value);

    String realmGet$companyNumber();

    void realmSet$companyNumber(String value);

    /**
     * These string fields are kept under their names as they stand; the accessor names must match
     * the persisted field names, so renaming one changes the schema.
     */
    String realmGet$redRiver();

    void realmSet$redRiver(String value);

    String realmGet$pause();

    void realmSet$pause(String value);

    String realmGet$invoiceAddress();

    void realmSet$invoiceAddress(String value);

    String realmGet$billingCity();

    void realmSet$billingCity(String value);

    String realmGet$zipCode();

    void realmSet$zipCode(String value);

    String realmGet$billingCountry();

    void realmSet$billingCountry(String value);

    String realmGet$contact();

    void realmSet$contact(String value);

    String realmGet$telephone();

    void realmSet$telephone(String value);

    String realmGet$emailToContact();

    void realmSet$emailToContact(String value);

    String realmGet$semi();

    void realmSet$semi(String value);

    String realmGet$carAndTrailer();

    void realmSet$carAndTrailer(String value);

    String realmGet$carThreeAxle();

    void realmSet$carThreeAxle(String value);

    String realmGet$fourAksling();

    void realmSet$fourAksling(String value);

    String realmGet$mobilePhone();

    void realmSet$mobilePhone(String value);

    /**
     * The list holds links to RealmLogisticProjectItem objects, so removing a project from this
     * list does not delete the project object itself.
     */
    RealmList<RealmLogisticProjectItem> realmGet$logisticProjects();

    void realmSet$logisticProjects(RealmList<RealmLogisticProjectItem> value);
}
