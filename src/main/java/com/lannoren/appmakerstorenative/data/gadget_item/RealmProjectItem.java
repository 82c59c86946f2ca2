package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RealmProjectItem extends RealmObject {
    /**
     * Every String field stays null when its key is missing from the JSON, since Gson only assigns
     * keys it finds.
     */
    @SerializedName("car_and_trailer")
    @Expose
    private String carAndTrailer;
    @SerializedName("car_three_axle")
    @Expose
    private String carThreeAxle;
    /**
     * Timestamps and dates are kept as the raw strings from JSON; nothing here parses or checks
     * them, so any format sent is stored unchanged.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("field_four")
    @Expose
    private String fieldFour;
    @SerializedName("field_one")
    @Expose
    private String fieldOne;
    @SerializedName("field_three")
    @Expose
    private String fieldThree;
    @SerializedName("field_two")
    @Expose
    private String fieldTwo;
    @SerializedName("four_aksling")
    @Expose
    private String fourAksling;
    /**
     * Boxed Integer rather than int, so a missing or JSON null id stays null instead of becoming
     * 0; callers that unbox it must check for null first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("leader_email")
    @Expose
    private String leaderEmail;
    @SerializedName("leader_field_one")
    @Expose
    private String leaderFieldOne;
    @SerializedName("leader_field_two")
    @Expose
    private String leaderFieldTwo;
    @SerializedName("leader_name")
    @Expose
    private String leaderName;
    @SerializedName("leader_phone")
    @Expose
    private String leaderPhone;
    /**
     * Boxed for the same reason as id: an absent key leaves it null.
     */
    @SerializedName("logistic_customer_id")
    @Expose
    private Integer logisticCustomerId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("pause")
    @Expose
    private String pause;
    @SerializedName("red_river")
    @Expose
    private String redRiver;
    @SerializedName("semi")
    @Expose
    private String semi;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * @return The carAndTrailer
     */
    public String getCarAndTrailer() {
        // On a managed instance, getters read the current stored value through Realm, not a
        // snapshot taken when the object was loaded.
        return carAndTrailer;
    }

    /**
     * @param carAndTrailer The car_and_trailer
     */
    public void setCarAndTrailer(String carAndTrailer) {
        // On a Realm-managed instance, this and every setter below must run inside a write
        // transaction or Realm throws; on an unmanaged copy they only change the Java field.
        this.carAndTrailer = carAndTrailer;
    }

    /**
     * @return The carThreeAxle
     */
    public String getCarThreeAxle() {
        return carThreeAxle;
    }

    /**
     * @param carThreeAxle The car_three_axle
     */
    public void setCarThreeAxle(String carThreeAxle) {
        this.carThreeAxle = carThreeAxle;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The endDate
     */
    public Object getEndDate() {
        return endDate;
    }

    /**
     * @param endDate The end_date
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * @return The fieldFour
     */
    public Object getFieldFour() {
        return fieldFour;
    }

    /**
     * @param fieldFour The field_four
     */
    public void setFieldFour(String fieldFour) {
        this.fieldFour = fieldFour;
    }

    /**
     * @return The fieldOne
     */
    public Object getFieldOne() {
        return fieldOne;
    }

    /**
     * @param fieldOne The field_one
     */
    public void setFieldOne(String fieldOne) {
        this.fieldOne = fieldOne;
    }

    /**
     * @return The fieldThree
     */
    public Object getFieldThree() {
        return fieldThree;
    }

    /**
     * @param fieldThree The field_three
     */
    public void setFieldThree(String fieldThree) {
        this.fieldThree = fieldThree;
    }

    /**
     * @return The fieldTwo
     */
    public Object getFieldTwo() {
        return fieldTwo;
    }

    /**
     * @param fieldTwo The field_two
     */
    public void setFieldTwo(String fieldTwo) {
        this.fieldTwo = fieldTwo;
    }

    /**
     * @return The fourAksling
     */
    public String getFourAksling() {
        return fourAksling;
    }

    /**
     * @param fourAksling The four_aksling
     */
    public void setFourAksling(String fourAksling) {
        this.fourAksling = fourAksling;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The leaderEmail
     */
    public String getLeaderEmail() {
        return leaderEmail;
    }

    /**
     * @param leaderEmail The leader_email
     */
    public void setLeaderEmail(String leaderEmail) {
        this.leaderEmail = leaderEmail;
    }

    /**
     * @return The leaderFieldOne
     */
    public String getLeaderFieldOne() {
        return leaderFieldOne;
    }

    /**
     * @param leaderFieldOne The leader_field_one
     */
    public void setLeaderFieldOne(String leaderFieldOne) {
        this.leaderFieldOne = leaderFieldOne;
    }

    /**
     * @return The leaderFieldTwo
     */
    public String getLeaderFieldTwo() {
        return leaderFieldTwo;
    }

    /**
     * @param leaderFieldTwo The leader_field_two
     */
    public void setLeaderFieldTwo(String leaderFieldTwo) {
        this.leaderFieldTwo = leaderFieldTwo;
    }

    /**
     * @return The leaderName
     */
    public String getLeaderName() {
        return leaderName;
    }

    /**
     * @param leaderName The leader_name
     */
    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    /**
     * @return The leaderPhone
     */
    public String getLeaderPhone() {
        return leaderPhone;
    }

    /**
     * @param leaderPhone The leader_phone
     */
    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    /**
     * @return The logisticCustomerId
     */
    public Integer getLogisticCustomerId() {
        return logisticCustomerId;
    }

    /**
     * @param logisticCustomerId The logistic_customer_id
     */
    public void setLogisticCustomerId(Integer logisticCustomerId) {
        this.logisticCustomerId = logisticCustomerId;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The pause
     */
    public String getPause() {
        return pause;
    }

    /**
     * @param pause The pause
     */
    public void setPause(String pause) {
        this.pause = pause;
    }

    /**
     * @return The redRiver
     */
    public String getRedRiver() {
        return redRiver;
    }

    /**
     * @param redRiver The red_river
     */
    public void setRedRiver(String redRiver) {
        this.redRiver = redRiver;
    }

    /**
     * @return The semi
     */
    public String getSemi() {
        return semi;
    }

    /**
     * @param semi The semi
     */
    public void setSemi(String semi) {
        this.semi = semi;
    }

    /**
     * @return The startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @param startDate The start_date
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
