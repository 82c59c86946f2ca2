/*
 * Holds one customer record as a Realm-stored object whose fields map to snake_case JSON keys
 * through Gson annotations, so the same class can be filled from a server response and then
 * persisted. Each field is a plain private value with a getter and setter pair. The only nested
 * data is the list of logistic project records, which starts out null until a setter or
 * deserialization fills it.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm entity of a Customer item.
 */
public class RealmCustomerItem extends RealmObject {

    @Expose
    @SerializedName("company_name")
    private String companyName;

    @Expose
    @SerializedName("company_number")
    private String companyNumber;

    /**
     * Boxed Integer, so a missing or null customer_type stays null instead of becoming 0; callers
     * that unbox it must check for null first.
     */
    @Expose
    @SerializedName("customer_type")
    private Integer customerType;

    @Expose
    @SerializedName("invoice_address")
    private String invoiceAddress;

    @Expose
    @SerializedName("second_invoice_address")
    private String secondInvoiceAddress;

    @Expose
    @SerializedName("zip_code")
    private String zipCode;

    @Expose
    @SerializedName("billing_city")
    private String billingCity;

    @Expose
    @SerializedName("billing_country")
    private String billingCountry;

    @Expose
    @SerializedName("contact")
    private String contact;

    @Expose
    @SerializedName("telephone")
    private String telephone;

    @Expose
    @SerializedName("mobile_phone")
    private String mobilePhone;

    @Expose
    @SerializedName("email_to_contact")
    private String emailToContact;

    @Expose
    @SerializedName("email_for_invoice")
    private String emailForInvoice;

    /**
     * The fields from car_three_axle through red_river are stored as strings, with no parsing,
     * validation or conversion anywhere in this class.
     */
    @Expose
    @SerializedName("car_three_axle")
    private String carThreeAxle;

    @Expose
    @SerializedName("four_aksling")
    private String fourAksling;

    @Expose
    @SerializedName("car_and_trailer")
    private String carAndTrailer;

    @Expose
    @SerializedName("semi")
    private String semi;

    @Expose
    @SerializedName("red_river")
    private String redRiver;

    @Expose
    @SerializedName("pause")
    private String pause;

    /**
     * The four numbered fields are stored as String, even though their getters below are declared
     * to return Object.
     */
    @Expose
    @SerializedName("field_one")
    private String fieldOne;

    @Expose
    @SerializedName("field_two")
    private String fieldTwo;

    @Expose
    @SerializedName("field_three")
    private String fieldThree;

    @Expose
    @SerializedName("field_four")
    private String fieldFour;

    /**
     * Primitive int, so a record whose JSON has no id key reads back as 0; this class puts no
     * primary key or uniqueness rule on it.
     */
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Realm stores this as a list of links to separate project objects, so each project lives as
     * its own Realm record rather than being copied into this one.
     */
    @Expose
    @SerializedName("logistic_projects")
    private RealmList<RealmLogisticProjectItem> logisticProjects;

    /**
     * Leaves the project list null until it is set, so callers of getLogisticProjects must handle
     * null before iterating or adding.
     */
    public RealmCustomerItem() {
        this.logisticProjects = null;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getSecondInvoiceAddress() {
        return secondInvoiceAddress;
    }

    public void setSecondInvoiceAddress(String secondInvoiceAddress) {
        this.secondInvoiceAddress = secondInvoiceAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public void setBillingCountry(String billingCountry) {
        this.billingCountry = billingCountry;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmailToContact() {
        return emailToContact;
    }

    public void setEmailToContact(String emailToContact) {
        this.emailToContact = emailToContact;
    }

    public String getEmailForInvoice() {
        return emailForInvoice;
    }

    public void setEmailForInvoice(String emailForInvoice) {
        this.emailForInvoice = emailForInvoice;
    }

    public String getCarThreeAxle() {
        return carThreeAxle;
    }

    public void setCarThreeAxle(String carThreeAxle) {
        this.carThreeAxle = carThreeAxle;
    }

    public String getFourAksling() {
        return fourAksling;
    }

    public void setFourAksling(String fourAksling) {
        this.fourAksling = fourAksling;
    }

    public String getCarAndTrailer() {
        return carAndTrailer;
    }

    public void setCarAndTrailer(String carAndTrailer) {
        this.carAndTrailer = carAndTrailer;
    }

    public String getSemi() {
        return semi;
    }

    public void setSemi(String semi) {
        this.semi = semi;
    }

    public String getRedRiver() {
        return redRiver;
    }

    public void setRedRiver(String redRiver) {
        this.redRiver = redRiver;
    }

    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    /**
     * Returns the stored String under the declared type Object, so callers need a cast to use it
     * as text; the other three numbered field getters behave the same way.
     */
    public Object getFieldOne() {
        return fieldOne;
    }

    public void setFieldOne(String fieldOne) {
        this.fieldOne = fieldOne;
    }

    public Object getFieldTwo() {
        return fieldTwo;
    }

    public void setFieldTwo(String fieldTwo) {
        this.fieldTwo = fieldTwo;
    }

    public Object getFieldThree() {
        return fieldThree;
    }

    public void setFieldThree(String fieldThree) {
        this.fieldThree = fieldThree;
    }

    public Object getFieldFour() {
        return fieldFour;
    }

    public void setFieldFour(String fieldFour) {
        this.fieldFour = fieldFour;
    }

    public RealmList<RealmLogisticProjectItem> getLogisticProjects() {
        return logisticProjects;
    }

    /**
     * Replaces the whole list reference rather than merging into it; on a managed object Realm
     * only allows this, like every other setter here, inside a write transaction.
     */
    public void setLogisticProjects(RealmList<RealmLogisticProjectItem> logisticProjects) {
        this.logisticProjects = logisticProjects;
    }

    /**
     * Returns the id exactly as received; nothing in this class checks that it is positive or
     * unique.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
