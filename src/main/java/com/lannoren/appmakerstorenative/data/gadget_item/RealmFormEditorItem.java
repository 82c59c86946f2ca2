/*
 * Describes one element of a form-editor gadget, stored in Realm and filled from JSON by Gson. Its
 * element type, flags (conditional, address, mandatory, sender email, keep after submit), help
 * text, video link, photo, value and wrong-answer text all come from server keys. The JSON also
 * supplies lists of select options and locations and three lists of TitleObject rows. gadgetId,
 * objectValue and position carry no @Expose, so when Gson is set to honour only exposed fields
 * they stay out of the JSON mapping.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmFormEditorItem extends RealmObject implements RealmItem {
    /**
     * Equals the position field's name, for use as a field name in Realm queries.
     */
    public static final String FIELD_POSITION = "position";

    /**
     * Also read from the JSON "id" key; as the primary key it must be unique among form elements.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private long id;
    /**
     * element_type is a free string; nothing in this class limits which values it may take.
     */
    @Expose
    @SerializedName("element_type")
    private String elementType;
    private long gadgetId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("is_conditional")
    private boolean isConditional;
    @Expose
    @SerializedName("is_address")
    private boolean isAddress;
    @Expose
    @SerializedName("keep_after_submit")
    private boolean isKeepAfterSubmit;
    @Expose
    @SerializedName("is_sender_email")
    private boolean isSenderEmail;
    @Expose
    @SerializedName("title_help")
    private String titleHelp;
    /**
     * video_link and wrong_answer_text keep their JSON spelling as Java names, which is why their
     * accessors are getVideo_link and getWrong_answer_text.
     */
    @Expose
    @SerializedName("video_link")
    private String video_link;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("wrong_answer_text")
    private String wrong_answer_text;
    @Expose
    @SerializedName("photo")
    private Photo photo;
    @Expose
    @SerializedName("is_mandatory")
    private boolean isMandatory;
    /**
     * Gson builds these RealmLists from JSON arrays; a key missing from the JSON leaves the list
     * null, so callers of the getters must allow for null.
     */
    @Expose
    @SerializedName("select_options")
    private RealmList<FormEditorSelectOption> selectOptions;
    @Expose
    @SerializedName("location_options")
    private RealmList<FormEditorLocation> locations;
    /**
     * objectValue and position have no JSON mapping; objectValue is reachable only through its
     * getter and setter, and position has no accessor here.
     */
    private RealmObjectValue objectValue;
    private int position;

    /**
     * The keys masse, lastested and tippsted each map to a list of TitleObject rows.
     */
    @Expose
    @SerializedName("masse")
    private RealmList<TitleObject> masse;
    @Expose
    @SerializedName("lastested")
    private RealmList<TitleObject> lastested;
    @Expose
    @SerializedName("tippsted")
    private RealmList<TitleObject> tippsted;

    /**
     * Realm requires this public no-argument constructor.
     */
    public RealmFormEditorItem(){

    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Replaces the whole list reference; on a managed object this, like every setter here, must
     * run inside a Realm write transaction.
     */
    public void setLocations(RealmList<FormEditorLocation> locations) {
        this.locations = locations;
    }

    public void setSelectOptions(RealmList<FormEditorSelectOption> selectOptions) {
        this.selectOptions = selectOptions;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setConditional(boolean conditional) {
        isConditional = conditional;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public boolean isConditional() {
        return isConditional;
    }

    public boolean isKeepAfterSubmit() {
        return isKeepAfterSubmit;
    }

    public String getElementType() {
        return elementType;
    }

    public boolean isAddress() {
        return isAddress;
    }

    public boolean isSenderEmail() {
        return isSenderEmail;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public String getTitleHelp() {
        return titleHelp;
    }

    public RealmList<FormEditorSelectOption> getSelectOptions() {
        return selectOptions;
    }

    public RealmList<FormEditorLocation> getLocations() {
        return locations;
    }

    @Override
    public void deleteCascade() {
        locations.deleteAllFromRealm();
        locations.deleteAllFromRealm();
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public String getWrong_answer_text() {
        return wrong_answer_text;
    }

    public void setWrong_answer_text(String wrong_answer_text) {
        this.wrong_answer_text = wrong_answer_text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RealmObjectValue getObjectValue() {
        return objectValue;
    }

    public void setObjectValue(RealmObjectValue objectValue) {
        this.objectValue = objectValue;
    }

    public RealmList<TitleObject> getMasse() {
        return masse;
    }

    public void setMasse(RealmList<TitleObject> masse) {
        this.masse = masse;
    }

    public RealmList<TitleObject> getLastested() {
        return lastested;
    }

    public void setLastested(RealmList<TitleObject> lastested) {
        this.lastested = lastested;
    }

    public RealmList<TitleObject> getTippsted() {
        return tippsted;
    }

    public void setTippsted(RealmList<TitleObject> tippsted) {
        this.tippsted = tippsted;
    }

}
