package com.lannoren.appmakerstorenative.gadgets.form_editor;

import com.lannoren.appmakerstorenative.data.entity.program.FormValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormLastResult {
    @Expose
    @SerializedName("added_widget_id")
    private Integer addedWidgetId;
    @Expose
    @SerializedName("code")
    private Object code;
    @Expose
    @SerializedName("comment")
    private Object comment;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("dato")
    private Object dato;
    @Expose
    @SerializedName("end_user_id")
    private Integer endUserId;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("is_reported")
    private Boolean isReported;
    @Expose
    @SerializedName("is_visit")
    private Boolean isVisit;
    @Expose
    @SerializedName("load_id_brodrene_lunn")
    private Object loadIdBrodreneLunn;
    @Expose
    @SerializedName("logistic_customer_id")
    private Object logisticCustomerId;
    @Expose
    @SerializedName("logistic_project_id")
    private Object logisticProjectId;
    @Expose
    @SerializedName("logistic_supplier_id")
    private Object logisticSupplierId;
    @Expose
    @SerializedName("logistic_truck_id")
    private Object logisticTruckId;
    @Expose
    @SerializedName("moderated")
    private Boolean moderated;
    @Expose
    @SerializedName("send_copy_to_user")
    private Boolean sendCopyToUser;
    @Expose
    @SerializedName("session_id")
    private Object sessionId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("sub_user_id")
    private Object subUserId;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("values_json_mobile")
    private List<FormValue> values;

    /**
     * @return The addedWidgetId
     */
    public Integer getAddedWidgetId() {
        return addedWidgetId;
    }

    /**
     * @param addedWidgetId The added_widget_id
     */
    public void setAddedWidgetId(Integer addedWidgetId) {
        this.addedWidgetId = addedWidgetId;
    }

    /**
     * @return The code
     */
    public Object getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(Object code) {
        this.code = code;
    }

    /**
     * @return The comment
     */
    public Object getComment() {
        return comment;
    }

    /**
     * @param comment The comment
     */
    public void setComment(Object comment) {
        this.comment = comment;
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
     * @return The dato
     */
    public Object getDato() {
        return dato;
    }

    /**
     * @param dato The dato
     */
    public void setDato(Object dato) {
        this.dato = dato;
    }

    /**
     * @return The endUserId
     */
    public Integer getEndUserId() {
        return endUserId;
    }

    /**
     * @param endUserId The end_user_id
     */
    public void setEndUserId(Integer endUserId) {
        this.endUserId = endUserId;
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
     * @return The isReported
     */
    public Boolean getReported() {
        return isReported;
    }

    /**
     * @param isReported The is_reported
     */
    public void setReported(Boolean isReported) {
        this.isReported = isReported;
    }

    /**
     * @return The isVisit
     */
    public Boolean getVisit() {
        return isVisit;
    }

    /**
     * @param isVisit The is_visit
     */
    public void setVisit(Boolean isVisit) {
        this.isVisit = isVisit;
    }

    public Object getLoadIdBrodreneLunn() {
        return loadIdBrodreneLunn;
    }

    public void setLoadIdBrodreneLunn(Object loadIdBrodreneLunn) {
        this.loadIdBrodreneLunn = loadIdBrodreneLunn;
    }

    /**
     * @return The logisticCustomerId
     */
    public Object getLogisticCustomerId() {
        return logisticCustomerId;
    }

    /**
     * @param logisticCustomerId The logistic_customer_id
     */
    public void setLogisticCustomerId(Object logisticCustomerId) {
        this.logisticCustomerId = logisticCustomerId;
    }

    /**
     * @return The logisticProjectId
     */
    public Object getLogisticProjectId() {
        return logisticProjectId;
    }

    /**
     * @param logisticProjectId The logistic_project_id
     */
    public void setLogisticProjectId(Object logisticProjectId) {
        this.logisticProjectId = logisticProjectId;
    }

    /**
     * @return The logisticSupplierId
     */
    public Object getLogisticSupplierId() {
        return logisticSupplierId;
    }

    /**
     * @param logisticSupplierId The logistic_supplier_id
     */
    public void setLogisticSupplierId(Object logisticSupplierId) {
        this.logisticSupplierId = logisticSupplierId;
    }

    /**
     * @return The logisticTruckId
     */
    public Object getLogisticTruckId() {
        return logisticTruckId;
    }

    /**
     * @param logisticTruckId The logistic_truck_id
     */
    public void setLogisticTruckId(Object logisticTruckId) {
        this.logisticTruckId = logisticTruckId;
    }

    /**
     * @return The moderated
     */
    public Boolean getModerated() {
        return moderated;
    }

    /**
     * @param moderated The moderated
     */
    public void setModerated(Boolean moderated) {
        this.moderated = moderated;
    }

    /**
     * @return The sendCopyToUser
     */
    public Boolean getSendCopyToUser() {
        return sendCopyToUser;
    }

    /**
     * @param sendCopyToUser The send_copy_to_user
     */
    public void setSendCopyToUser(Boolean sendCopyToUser) {
        this.sendCopyToUser = sendCopyToUser;
    }

    /**
     * @return The sessionId
     */
    public Object getSessionId() {
        return sessionId;
    }

    /**
     * @param sessionId The session_id
     */
    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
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
     * @return The subUserId
     */
    public Object getSubUserId() {
        return subUserId;
    }

    /**
     * @param subUserId The sub_user_id
     */
    public void setSubUserId(Object subUserId) {
        this.subUserId = subUserId;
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

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @return The values
     */
    public List<FormValue> getValues() {
        return values;
    }

    /**
     * @param values The values
     */
    public void setValues(List<FormValue> values) {
        // Keeps the given list reference itself, so later changes to that list show up here.
        this.values = values;
    }
}
