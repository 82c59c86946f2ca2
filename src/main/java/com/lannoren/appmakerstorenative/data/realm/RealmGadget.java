/*
 * Describes one gadget as a Realm model filled from the gadget JSON. It holds what the list shows
 * (title, position, icon), flags, paging counts and the objects the gadget owns: settings, sub
 * gadget ids, items, discounts, form editor search and hidden fields, header, photo and
 * conditional logic. Apart from getters and setters, the only logic is deleteCascade, which
 * removes those owned objects before the gadget itself. Like any Realm delete, it must run inside
 * a write transaction. contentItems is held in memory only.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A gadget of the app (gadgets/{id}.json, read by network.GadgetDeserializer): what the gadget list shows
 * and the gadget's settings. The gadget's items are stored apart, as gadget_item.Realm&lt;Key&gt;Item
 * ({@link #getContentItems()}) and as {@link RealmGadgetItem} ({@link #getItems()}).
 */
public class RealmGadget extends RealmObject {

    /**
     * These are the exact, case-sensitive values of editorType that isEditorTypeCV and
     * isEditorMultiple test for.
     */
    public static final String EDITOR_TYPE_CV = "cv";
    public static final String EDITOR_TYPE_MULTIPLE = "multiple";

    @PrimaryKey
    private long id;
    private String key;
    private String title;
    private int position;
    @SerializedName("is_sub")
    private boolean isSub;
    /** set by GadgetDeserializer: the app shows the gadget */
    private boolean isFinished;
    @SerializedName("is_blocked")
    private boolean isBlocked;
    /** in seconds, as in status.json "added_widgets" */
    @SerializedName("updated_at")
    private long updatedAt;
    /** events gadget: the number of new events */
    private long eventsCount;

    /**
     * May be null; getOriginalIcon and getLargeIcon then return null.
     */
    @SerializedName("icon")
    private Photo icon;
    @SerializedName("is_icon_dynamic_svg")
    private boolean isIconDynamicSVG;
    @SerializedName("rating_image")
    private String ratingImage;
    @SerializedName("show_bottom_bar")
    private boolean showBottomBar;
    /** form_editor gadget: "cv" (catalog), "multiple" (several drafts) or the single form */
    @SerializedName("editor_type")
    private String editorType;
    @SerializedName("total_pages_count")
    private int totalPagesCount;
    @SerializedName("total_items_count")
    private int totalItemsCount;

    @SerializedName("settings")
    private GadgetSettings settings;
    @SerializedName("sub_gadget_ids")
    private RealmList<RealmLong> subGadgetIds;
    @SerializedName("items")
    private RealmList<RealmGadgetItem> items;
    @SerializedName("discounts")
    private RealmList<Discount> discounts;
    @SerializedName("fana_search_fields")
    private RealmList<RealmFormEditorItem> fanaSearchFields;
    @SerializedName("fana_hidden_fields")
    private RealmList<RealmFormEditorItem> fanaHiddenFields;
    @SerializedName("form_editor_info")
    private Info formEditorInfo;
    @SerializedName("form_editor_photo")
    private Photo formEditorPhoto;
    @SerializedName("conditional_logic")
    private ConditionalLogicContainer conditionalLogicContainer;

    /** the "items" as objects of the gadget's own item class; stored apart by RealmContentManager */
    @Ignore
    private List<RealmObject> contentItems;

    public RealmGadget() {
    }

    /**
     * Deletes the gadget and what it owns. Its items are deleted by RealmContentManager beforehand.
     */
    public void deleteCascade() {
        // isValid guards against settings that are unmanaged or already deleted; calling
        // deleteCascade on such an object would fail.
        if (settings != null && settings.isValid()) {
            settings.deleteCascade();
        }
        RealmUtils.deleteNotNull(icon);
        RealmUtils.deleteNotNull(formEditorInfo);
        RealmUtils.deleteNotNull(formEditorPhoto);
        // deleteAllFromRealm removes the RealmLong objects themselves, not just their links from
        // this list.
        if (subGadgetIds != null) {
            subGadgetIds.deleteAllFromRealm();
        }
        if (discounts != null) {
            discounts.deleteAllFromRealm();
        }
        // These three lists go through deleteEach, which deletes element by element through
        // RealmUtils.deleteNotNull instead of a bulk list delete.
        deleteEach(items);
        deleteEach(fanaSearchFields);
        deleteEach(fanaHiddenFields);
        if (conditionalLogicContainer != null && conditionalLogicContainer.isValid()) {
            RealmList<ConditionalLogicFormEditor> logics =
                    conditionalLogicContainer.getConditionalLogicFormEditorArrayList();
            if (logics != null) {
                for (ConditionalLogicFormEditor logic : logics) {
                    // Only a logic that has rules is cascaded; a logic without rules is removed by
                    // the list delete below.
                    if (logic.getRules() != null) {
                        logic.deleteCascade();
                    }
                }
                // The logic objects are deleted after their rules, while they can still be read to
                // find those rules.
                logics.deleteAllFromRealm();
            }
            conditionalLogicContainer.deleteFromRealm();
        }
        // The gadget goes last: every step above reads its fields, and a deleted Realm object can
        // no longer be read.
        deleteFromRealm();
    }

    /** deletes the objects of the list that are still stored (some may be deleted already) */
    private static void deleteEach(List<? extends RealmModel> list) {
        if (list != null) {
            // Deleting a stored object also removes it from every RealmList that holds it, so the
            // loop walks a copy to keep positions stable while the live list shrinks.
            for (RealmModel object : new ArrayList<>(list)) {
                RealmUtils.deleteNotNull(object);
            }
        }
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getEventsCount() {
        return eventsCount;
    }

    public void setEventsCount(long eventsCount) {
        this.eventsCount = eventsCount;
    }

    public String getOriginalIcon() {
        // Returns null when there is no icon; otherwise the icon's original image.
        return icon == null ? null : icon.getOriginal();
    }

    public String getLargeIcon() {
        return icon == null ? null : icon.getLarge();
    }

    public boolean isIconDynamicSVG() {
        return isIconDynamicSVG;
    }

    public String getRatingImage() {
        return ratingImage;
    }

    public boolean getShowBottomBar() {
        return showBottomBar;
    }

    public boolean isEditorTypeCV() {
        // Comparing from the constant keeps this null-safe: a gadget without editor_type is
        // neither "cv" nor "multiple".
        return EDITOR_TYPE_CV.equals(editorType);
    }

    public boolean isEditorMultiple() {
        return EDITOR_TYPE_MULTIPLE.equals(editorType);
    }

    public int getTotalPagesCount() {
        return totalPagesCount;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public GadgetSettings getSettings() {
        return settings;
    }

    public RealmList<RealmLong> getSubGadgetIds() {
        return subGadgetIds;
    }

    public RealmList<RealmGadgetItem> getItems() {
        return items;
    }

    public List<RealmObject> getContentItems() {
        return contentItems;
    }

    public void setContentItems(List<RealmObject> contentItems) {
        this.contentItems = contentItems;
    }

    public RealmList<Discount> getDiscounts() {
        return discounts;
    }

    public RealmList<RealmFormEditorItem> getFanaSearchFields() {
        return fanaSearchFields;
    }

    public RealmList<RealmFormEditorItem> getFanaHiddenFields() {
        return fanaHiddenFields;
    }

    public Info getFormEditorInfo() {
        return formEditorInfo;
    }

    public Photo getFormEditorPhoto() {
        return formEditorPhoto;
    }

    /**
     * May be null; deleteCascade checks for null and for validity before using it.
     */
    public ConditionalLogicContainer getConditionalLogicContainer() {
        return conditionalLogicContainer;
    }
}
