/*
 * Maps one supplier's company record from a JSON payload and keeps it in Realm. Every field
 * carries @Expose and a @SerializedName, so Gson reads and writes it under its snake_case key even
 * when the Gson instance is built to skip fields without @Expose. The values stay as the server
 * sent them: dates, agreement and certificate flags and custom data are plain strings, and nothing
 * here parses them. No field is marked @PrimaryKey, so Realm cannot merge a new copy with an old
 * row by id. The class is a plain bag of getters and setters with no logic between them.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class RealmSupplierItem extends RealmObject {

    /**
     * Boxed Long, so a payload without an id leaves it null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("app_id")
    @Expose
    private Integer appId;
    /**
     * Kept as one raw string; any structure inside it is not parsed in this class.
     */
    @SerializedName("custom_fields_data")
    @Expose
    private String customFieldsData;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("zip_code")
    @Expose
    private String zipCode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("corporate_responsible")
    @Expose
    private String corporateResponsible;
    @SerializedName("company_number")
    @Expose
    private String companyNumber;
    /**
     * This flag and the document flags after it are stored as strings rather than booleans, so
     * callers must interpret whatever value the server sent.
     */
    @SerializedName("received_signed_agreement")
    @Expose
    private String receivedSignedAgreement;
    @SerializedName("gps_agreement")
    @Expose
    private String gpsAgreement;
    @SerializedName("tax_certificate")
    @Expose
    private String taxCertificate;
    @SerializedName("received_c_five")
    @Expose
    private String receivedCFive;
    @SerializedName("hse_declaration_received")
    @Expose
    private String hseDeclarationReceived;

    /**
     * Linked LogisticTruck rows that Gson fills straight from the logistic_trucks array.
     */
    @SerializedName("logistic_trucks")
    @Expose
    private RealmList<LogisticTruck> logisticTrucks;

    /**
     * Both timestamps are kept as unparsed strings; comparing them or ordering by them depends on
     * the server's format.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public RealmSupplierItem() {
        // Leaves the truck list null until deserialization or setLogisticTrucks supplies one, so
        // callers of getLogisticTrucks must handle null.
        logisticTrucks = null;
    }

    /**
     *
     * @return
     * The companyName
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     *
     * @param companyName
     * The company_name
     */
    public void setCompanyName(String companyName) {
        // On a managed object this setter, like the others in the class, writes to the database
        // and must run inside a Realm write transaction.
        this.companyName = companyName;
    }

    /**
     *
     * @return
     * The email
     */
    public String getEmail() {
        return email;
    }

    /**
     *
     * @param email
     * The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     *
     * @return
     * The address
     */
    public String getAddress() {
        return address;
    }

    /**
     *
     * @param address
     * The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     *
     * @return
     * The zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     *
     * @param zipCode
     * The zip_code
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     *
     * @return
     * The city
     */
    public String getCity() {
        return city;
    }

    /**
     *
     * @param city
     * The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     *
     * @return
     * The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     *
     * @param phone
     * The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     *
     * @return
     * The corporateResponsible
     */
    public String getCorporateResponsible() {
        return corporateResponsible;
    }

    /**
     *
     * @param corporateResponsible
     * The corporate_responsible
     */
    public void setCorporateResponsible(String corporateResponsible) {
        this.corporateResponsible = corporateResponsible;
    }

    /**
     *
     * @return
     * The companyNumber
     */
    public String getCompanyNumber() {
        return companyNumber;
    }

    /**
     *
     * @param companyNumber
     * The company_number
     */
    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    /**
     *
     * @return
     * The receivedSignedAgreement
     */
    public String getReceivedSignedAgreement() {
        return receivedSignedAgreement;
    }

    /**
     *
     * @param receivedSignedAgreement
     * The received_signed_agreement
     */
    public void setReceivedSignedAgreement(String receivedSignedAgreement) {
        this.receivedSignedAgreement = receivedSignedAgreement;
    }

    /**
     *
     * @return
     * The gpsAgreement
     */
    public String getGpsAgreement() {
        return gpsAgreement;
    }

    /**
     *
     * @param gpsAgreement
     * The gps_agreement
     */
    public void setGpsAgreement(String gpsAgreement) {
        this.gpsAgreement = gpsAgreement;
    }

    /**
     *
     * @return
     * The taxCertificate
     */
    public String getTaxCertificate() {
        return taxCertificate;
    }

    /**
     *
     * @param taxCertificate
     * The tax_certificate
     */
    public void setTaxCertificate(String taxCertificate) {
        this.taxCertificate = taxCertificate;
    }

    /**
     *
     * @return
     * The receivedCFive
     */
    public String getReceivedCFive() {
        return receivedCFive;
    }

    /**
     *
     * @param receivedCFive
     * The received_c_five
     */
    public void setReceivedCFive(String receivedCFive) {
        this.receivedCFive = receivedCFive;
    }

    /**
     *
     * @return
     * The hseDeclarationReceived
     */
    public String getHseDeclarationReceived() {
        return hseDeclarationReceived;
    }

    /**
     *
     * @param hseDeclarationReceived
     * The hse_declaration_received
     */
    public void setHseDeclarationReceived(String hseDeclarationReceived) {
        this.hseDeclarationReceived = hseDeclarationReceived;
    }

    /**
     *
     * @return
     * The appId
     */
    public Integer getAppId() {
        // Boxed Integer, so a missing app_id stays null.
        return appId;
    }

    /**
     *
     * @param appId
     * The app_id
     */
    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    /**
     *
     * @return
     * The customFieldsData
     */
    public String getCustomFieldsData() {
        return customFieldsData;
    }

    /**
     *
     * @param customFieldsData
     * The custom_fields_data
     */
    public void setCustomFieldsData(String customFieldsData) {
        this.customFieldsData = customFieldsData;
    }

    /**
     *
     * @return
     * The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     *
     * @param createdAt
     * The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     *
     * @return
     * The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     *
     * @param updatedAt
     * The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     *
     * @return
     * The logisticTrucks
     */
    public List<LogisticTruck> getLogisticTrucks() {
        // Returns the field itself, typed as List; for a managed object that is the live
        // RealmList, so changes made through it reach the database.
        return logisticTrucks;
    }

    /**
     *
     * @param logisticTrucks
     * The logistic_trucks
     */
    public void setLogisticTrucks(RealmList<LogisticTruck> logisticTrucks) {
        // Replaces the whole truck list; the old list's LogisticTruck objects are not deleted
        // here.
        this.logisticTrucks = logisticTrucks;
    }

    /**
     *
     * @return
     * The id
     */
    public Long getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Long id) {
        // Changing the id does not move or merge rows, since this class has no primary key.
        this.id = id;
    }

}
