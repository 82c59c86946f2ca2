/*
 * Holds one truck record as both a Gson-mapped JSON model and a Realm-persisted object. Gson fills
 * the private fields by their JSON key names. The public getters and setters never touch the
 * fields directly; they go through the realmGet$/realmSet$ accessors. On a plain instance those
 * accessors just read and write the fields, while a managed Realm proxy subclass can override them
 * to use the database instead. Callers should therefore use the public accessors rather than the
 * fields. Most values are kept as raw strings, and only the two identifiers are numeric.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_gadget_item_TruckRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Truck extends RealmObject
        implements com_lannoren_appmakerstorenative_data_gadget_item_TruckRealmProxyInterface {

    @SerializedName("category") @Expose private String category;
    /**
     * Timestamps such as this one, euLastChecked, lastChecked, photoUpdatedAt and updatedAt are
     * kept as the raw JSON strings; nothing here parses them, so any comparison or formatting must
     * parse them first.
     */
    @SerializedName("created_at") @Expose private String createdAt;
    @SerializedName("deviation") @Expose private String deviation;
    @SerializedName("eu_control") @Expose private String euControl;
    @SerializedName("eu_last_checked") @Expose private String euLastChecked;
    @SerializedName("euro_class") @Expose private String euroClass;
    /**
     * Kept as text like year and netto; Gson reads a numeric JSON value into its string form, so
     * callers must convert it before doing arithmetic.
     */
    @SerializedName("gross_vehicle_weight") @Expose private String grossVehicleWeight;
    @SerializedName("group") @Expose private String group;
    /**
     * Boxed, so a record without an id in the JSON leaves it null rather than zero; unboxing the
     * getter's result into an int then throws a NullPointerException.
     */
    @SerializedName("id") @Expose private Integer id;
    @SerializedName("last_checked") @Expose private String lastChecked;
    /**
     * Boxed for the same reason as id: an absent key leaves it null.
     */
    @SerializedName("logistic_supplier_id") @Expose private Integer logisticSupplierId;
    @SerializedName("make") @Expose private String make;
    @SerializedName("netto") @Expose private String netto;
    /**
     * Gson sets each of the four photo fields from its own key, so any of them may be null while
     * the others are present.
     */
    @SerializedName("photo_content_type") @Expose private String photoContentType;
    @SerializedName("photo_file_name") @Expose private String photoFileName;
    @SerializedName("photo_file_size") @Expose private String photoFileSize;
    @SerializedName("photo_updated_at") @Expose private String photoUpdatedAt;
    @SerializedName("reg_number") @Expose private String regNumber;
    @SerializedName("status") @Expose private String status;
    @SerializedName("truck_type") @Expose private String truckType;
    @SerializedName("updated_at") @Expose private String updatedAt;
    @SerializedName("year") @Expose private String year;

    /**
     * Realm's proxy subclass runs this constructor too; the instanceof check is true only for such
     * a proxy, which then picks up its Realm object context, while a plain new Truck() skips it
     * and stays unmanaged.
     */
    public Truck() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * 
     * @return
     *     The category
     */
    public String getCategory() {
        // Each public getter delegates to its realmGet$ accessor instead of reading the field, so
        // on a managed proxy it returns the stored value rather than the unused Java field.
        return realmGet$category();
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(String category) {
        // Each public setter goes through realmSet$ likewise; on a managed proxy Realm requires
        // the write to happen inside a write transaction, otherwise it throws.
        realmSet$category(category);
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    /**
     * 
     * @return
     *     The deviation
     */
    public String getDeviation() {
        return realmGet$deviation();
    }

    /**
     * 
     * @param deviation
     *     The deviation
     */
    public void setDeviation(String deviation) {
        realmSet$deviation(deviation);
    }

    /**
     * 
     * @return
     *     The euControl
     */
    public String getEuControl() {
        return realmGet$euControl();
    }

    /**
     * 
     * @param euControl
     *     The eu_control
     */
    public void setEuControl(String euControl) {
        realmSet$euControl(euControl);
    }

    /**
     * 
     * @return
     *     The euLastChecked
     */
    public String getEuLastChecked() {
        return realmGet$euLastChecked();
    }

    /**
     * 
     * @param euLastChecked
     *     The eu_last_checked
     */
    public void setEuLastChecked(String euLastChecked) {
        realmSet$euLastChecked(euLastChecked);
    }

    /**
     * 
     * @return
     *     The euroClass
     */
    public String getEuroClass() {
        return realmGet$euroClass();
    }

    /**
     * 
     * @param euroClass
     *     The euro_class
     */
    public void setEuroClass(String euroClass) {
        realmSet$euroClass(euroClass);
    }

    /**
     * 
     * @return
     *     The grossVehicleWeight
     */
    public String getGrossVehicleWeight() {
        return realmGet$grossVehicleWeight();
    }

    /**
     * 
     * @param grossVehicleWeight
     *     The gross_vehicle_weight
     */
    public void setGrossVehicleWeight(String grossVehicleWeight) {
        realmSet$grossVehicleWeight(grossVehicleWeight);
    }

    /**
     * 
     * @return
     *     The group
     */
    public String getGroup() {
        return realmGet$group();
    }

    /**
     * 
     * @param group
     *     The group
     */
    public void setGroup(String group) {
        realmSet$group(group);
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        // May return null; see the id field.
        return realmGet$id();
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        // Only assigns the value; no uniqueness against other stored trucks is checked here.
        realmSet$id(id);
    }

    /**
     * 
     * @return
     *     The lastChecked
     */
    public String getLastChecked() {
        return realmGet$lastChecked();
    }

    /**
     * 
     * @param lastChecked
     *     The last_checked
     */
    public void setLastChecked(String lastChecked) {
        realmSet$lastChecked(lastChecked);
    }

    /**
     * 
     * @return
     *     The logisticSupplierId
     */
    public Integer getLogisticSupplierId() {
        // Returns the raw numeric reference; nothing here loads or checks the matching supplier.
        return realmGet$logisticSupplierId();
    }

    /**
     * 
     * @param logisticSupplierId
     *     The logistic_supplier_id
     */
    public void setLogisticSupplierId(Integer logisticSupplierId) {
        realmSet$logisticSupplierId(logisticSupplierId);
    }

    /**
     * 
     * @return
     *     The make
     */
    public String getMake() {
        return realmGet$make();
    }

    /**
     * 
     * @param make
     *     The make
     */
    public void setMake(String make) {
        realmSet$make(make);
    }

    /**
     * 
     * @return
     *     The netto
     */
    public String getNetto() {
        return realmGet$netto();
    }

    /**
     * 
     * @param netto
     *     The netto
     */
    public void setNetto(String netto) {
        realmSet$netto(netto);
    }

    /**
     * 
     * @return
     *     The photoContentType
     */
    public String getPhotoContentType() {
        return realmGet$photoContentType();
    }

    /**
     * 
     * @param photoContentType
     *     The photo_content_type
     */
    public void setPhotoContentType(String photoContentType) {
        realmSet$photoContentType(photoContentType);
    }

    /**
     * 
     * @return
     *     The photoFileName
     */
    public String getPhotoFileName() {
        return realmGet$photoFileName();
    }

    /**
     * 
     * @param photoFileName
     *     The photo_file_name
     */
    public void setPhotoFileName(String photoFileName) {
        realmSet$photoFileName(photoFileName);
    }

    /**
     * 
     * @return
     *     The photoFileSize
     */
    public String getPhotoFileSize() {
        // The size comes back as text; parse it before comparing sizes.
        return realmGet$photoFileSize();
    }

    /**
     * 
     * @param photoFileSize
     *     The photo_file_size
     */
    public void setPhotoFileSize(String photoFileSize) {
        realmSet$photoFileSize(photoFileSize);
    }

    /**
     * 
     * @return
     *     The photoUpdatedAt
     */
    public String getPhotoUpdatedAt() {
        return realmGet$photoUpdatedAt();
    }

    /**
     * 
     * @param photoUpdatedAt
     *     The photo_updated_at
     */
    public void setPhotoUpdatedAt(String photoUpdatedAt) {
        realmSet$photoUpdatedAt(photoUpdatedAt);
    }

    /**
     * 
     * @return
     *     The regNumber
     */
    public String getRegNumber() {
        // Returned exactly as the JSON sent it; no trimming or case change happens here, so
        // comparing registration numbers needs the caller to normalise them.
        return realmGet$regNumber();
    }

    /**
     * 
     * @param regNumber
     *     The reg_number
     */
    public void setRegNumber(String regNumber) {
        realmSet$regNumber(regNumber);
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        // Plain string with no fixed set of values enforced here; callers comparing it must handle
        // null.
        return realmGet$status();
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * 
     * @return
     *     The truckType
     */
    public String getTruckType() {
        return realmGet$truckType();
    }

    /**
     * 
     * @param truckType
     *     The truck_type
     */
    public void setTruckType(String truckType) {
        realmSet$truckType(truckType);
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * 
     * @return
     *     The year
     */
    public String getYear() {
        // Returned as a string like the other numeric-looking values; Integer.parseInt on it
        // throws if the JSON held non-digit text or nothing.
        return realmGet$year();
    }

    /**
     * 
     * @param year
     *     The year
     */
    public void setYear(String year) {
        realmSet$year(year);
    }

    /**
     * The realmGet$ and realmSet$ accessors fulfil the proxy interface and on this class read and
     * write the plain fields; these are the methods a proxy subclass replaces, so they must stay
     * public and keep their exact names and signatures.
     */
    public String realmGet$category() {
        return category;
    }

    public String realmGet$createdAt() {
        return createdAt;
    }

    public String realmGet$deviation() {
        return deviation;
    }

    public String realmGet$euControl() {
        return euControl;
    }

    public String realmGet$euLastChecked() {
        return euLastChecked;
    }

    public String realmGet$euroClass() {
        return euroClass;
    }

    public String realmGet$grossVehicleWeight() {
        return grossVehicleWeight;
    }

    public String realmGet$group() {
        return group;
    }

    /**
     * Returns the boxed field as is, with no default for null.
     */
    public Integer realmGet$id() {
        return id;
    }

    public String realmGet$lastChecked() {
        return lastChecked;
    }

    public Integer realmGet$logisticSupplierId() {
        return logisticSupplierId;
    }

    public String realmGet$make() {
        return make;
    }

    public String realmGet$netto() {
        return netto;
    }

    public String realmGet$photoContentType() {
        return photoContentType;
    }

    public String realmGet$photoFileName() {
        return photoFileName;
    }

    public String realmGet$photoFileSize() {
        return photoFileSize;
    }

    public String realmGet$photoUpdatedAt() {
        return photoUpdatedAt;
    }

    public String realmGet$regNumber() {
        return regNumber;
    }

    public String realmGet$status() {
        return status;
    }

    public String realmGet$truckType() {
        return truckType;
    }

    public String realmGet$updatedAt() {
        return updatedAt;
    }

    public String realmGet$year() {
        return year;
    }

    /**
     * Setters here store the reference without copying or checking it, so passing null clears the
     * value.
     */
    public void realmSet$category(String category) {
        this.category = category;
    }

    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void realmSet$deviation(String deviation) {
        this.deviation = deviation;
    }

    public void realmSet$euControl(String euControl) {
        this.euControl = euControl;
    }

    public void realmSet$euLastChecked(String euLastChecked) {
        this.euLastChecked = euLastChecked;
    }

    public void realmSet$euroClass(String euroClass) {
        this.euroClass = euroClass;
    }

    public void realmSet$grossVehicleWeight(String grossVehicleWeight) {
        this.grossVehicleWeight = grossVehicleWeight;
    }

    public void realmSet$group(String group) {
        this.group = group;
    }

    /**
     * Accepts null, which the getter then returns unchanged.
     */
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    public void realmSet$lastChecked(String lastChecked) {
        this.lastChecked = lastChecked;
    }

    public void realmSet$logisticSupplierId(Integer logisticSupplierId) {
        this.logisticSupplierId = logisticSupplierId;
    }

    public void realmSet$make(String make) {
        this.make = make;
    }

    public void realmSet$netto(String netto) {
        this.netto = netto;
    }

    public void realmSet$photoContentType(String photoContentType) {
        this.photoContentType = photoContentType;
    }

    public void realmSet$photoFileName(String photoFileName) {
        this.photoFileName = photoFileName;
    }

    public void realmSet$photoFileSize(String photoFileSize) {
        this.photoFileSize = photoFileSize;
    }

    public void realmSet$photoUpdatedAt(String photoUpdatedAt) {
        this.photoUpdatedAt = photoUpdatedAt;
    }

    public void realmSet$regNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$truckType(String truckType) {
        this.truckType = truckType;
    }

    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * A new field follows the same pattern: an annotated field, a public getter and setter, and a
     * realmGet$/realmSet$ pair they delegate to.
     */
    public void realmSet$year(String year) {
        this.year = year;
    }
}
