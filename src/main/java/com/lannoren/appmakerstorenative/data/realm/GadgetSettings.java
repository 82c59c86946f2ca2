/*
 * Holds per-gadget settings that Gson parses from the server's JSON and Realm stores. Public
 * getters read through the realmGet$ accessors, so on a managed instance Realm's proxy subclass
 * answers from the database, while a plain instance answers from its own fields. deleteCascade
 * removes the settings together with the linked objects and list elements they own; Realm allows
 * that only on a managed instance inside a write transaction. A missing JSON key leaves a boolean
 * false, a number 0, and an object or list null.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_GadgetSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The "settings" of a gadget (RealmGadget, PromoGadget). Each gadget kind reads the part it needs:
 * take_away the shop settings, booking the hours and days, events/information/links their flags, ...
 */
public class GadgetSettings extends RealmObject
        implements com_lannoren_appmakerstorenative_data_realm_GadgetSettingsRealmProxyInterface {

    /**
     * Each SerializedName names the JSON key Gson fills the field from. Renaming a field is
     * harmless, but the key must match what the server sends, and an absent key leaves the field
     * at its Java default.
     */
    @SerializedName("is_filter_active")
    private boolean isFilterActive;
    @SerializedName("reminder_days")
    private int reminderDays;
    @SerializedName("reminder_hours")
    private int reminderHours;
    @SerializedName("is_protected_with_code")
    private boolean isProtectedWithCode;
    /**
     * minimumAmount, texts and settingsObligatoryFields are single linked objects; deleteCascade
     * deletes each of them together with these settings.
     */
    @SerializedName("minimum_amount")
    private MinimumAmount minimumAmount;
    @SerializedName("allow_custom_prices")
    private boolean allowCustomPrices;
    @SerializedName("updated_cart_logic")
    private boolean updatedCartLogic;
    /**
     * getPaymentSolutions hands out this list itself. On a managed object, adding to or removing
     * from it changes the stored settings and needs a write transaction.
     */
    @SerializedName("payment_solutions")
    private RealmList<RealmString> paymentSolutions;
    @SerializedName("jump_to_next_item_while_scrolling")
    private boolean jumpToNextItemWhileScrolling;
    /**
     * userId has no public getter in this class; it is read and written only through
     * realmGet$userId and realmSet$userId.
     */
    @SerializedName("user_id")
    private long userId;
    /**
     * Of the banner fields, url, text, phone and the two placement flags have public getters. File
     * name, content type, size and update time are reached only through their realmGet$ accessors.
     */
    @SerializedName("banner_url")
    private String bannerUrl;
    @SerializedName("banner_text")
    private String bannerText;
    @SerializedName("banner_phone")
    private String bannerPhone;
    @SerializedName("banner_file_name")
    private String bannerFileName;
    @SerializedName("banner_content_type")
    private String bannerContentType;
    @SerializedName("banner_file_size")
    private int bannerFileSize;
    /**
     * bannerUpdatedAt, createdAt and updatedAt are longs, so Gson accepts only JSON numbers for
     * them and stores them unchanged, with no unit conversion.
     */
    @SerializedName("banner_updated_at")
    private long bannerUpdatedAt;
    @SerializedName("banner_is_on_booking")
    private boolean bannerIsOnBooking;
    @SerializedName("banner_is_on_main")
    private boolean bannerIsOnMain;
    /**
     * pointsReward and amountForPoints are plain ints read as sent, and 0 when the key is missing.
     */
    @SerializedName("points_reward")
    private int pointsReward;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("currency")
    private Currency currency;
    /**
     * The five is_field_* flags have no public getters here and default to false when their keys
     * are absent.
     */
    @SerializedName("is_field_born")
    private boolean isFieldBorn;
    @SerializedName("is_field_phone")
    private boolean isFieldPhone;
    @SerializedName("is_field_email")
    private boolean isFieldEmail;
    @SerializedName("is_field_name")
    private boolean isFieldName;
    @SerializedName("is_field_text")
    private boolean isFieldText;
    @SerializedName("show_more")
    private boolean showMore;
    @SerializedName("apply_ffg")
    private boolean applyFFG;
    @SerializedName("amount_for_points")
    private int amountForPoints;
    @SerializedName("added_widget_id")
    private long addedWidgetId;
    /**
     * customOrderFields, deliveryCustomFields, deliveryOptions and takeAwayDropDowns are lists
     * owned by these settings; deleteCascade deletes every element of each from Realm.
     */
    @SerializedName("custom_order_fields")
    private RealmList<CustomOrderField> customOrderFields;
    @SerializedName("texts")
    private SettingsTexts texts;
    @SerializedName("privacy_policy")
    private boolean privacyPolicy;
    @SerializedName("pagination")
    private boolean pagination;
    @SerializedName("is_comments_enabled")
    private boolean isCommentsEnabled;
    @SerializedName("is_location_filter")
    private boolean isLocationFilter;
    /**
     * isApprove, approvedText and deniedText have no public getters; only their realmGet$
     * accessors read them.
     */
    @SerializedName("is_approve")
    private boolean isApprove;
    @SerializedName("approved_text")
    private String approvedText;
    @SerializedName("denied_text")
    private String deniedText;
    @SerializedName("delivery_custom_fields")
    private RealmList<DeliveryCustomField> deliveryCustomFields;
    @SerializedName("settings_obligatory_fields")
    private SettingsObligatoryFields settingsObligatoryFields;
    @SerializedName("hide_price")
    private boolean hidePrice;
    @SerializedName("hide_go_button")
    private boolean hideGoButton;
    @SerializedName("allow_purchase_with_zero_price")
    private boolean allowPurchaseWithZeroPrice;
    @SerializedName("hide_attend_button")
    private boolean hideAttendButton;
    @SerializedName("hide_qty")
    private boolean hideQty;
    @SerializedName("location_obligatories")
    private RealmList<RealmString> locationObligatories;
    @SerializedName("delivery_options")
    private RealmList<DeliveryOption> deliveryOptions;
    @SerializedName("fixed_address")
    private boolean fixedAddress;
    /**
     * The JSON key custom_drop_downs fills takeAwayDropDowns; the key, not the field name, decides
     * the mapping.
     */
    @SerializedName("custom_drop_downs")
    private RealmList<TADropDown> takeAwayDropDowns;
    @SerializedName("show_all_users")
    private boolean showAllUsers;
    @SerializedName("use_all_gadgets_history")
    private boolean useAllGadgetsHistory;
    /**
     * dayStartHour and dayEndHour hold whole hours as sent, for example 9 and 18. This class
     * neither orders them nor checks their range.
     */
    @SerializedName("day_start_hour")
    private int dayStartHour;
    @SerializedName("day_end_hour")
    private int dayEndHour;
    /**
     * aheadDays and aheadDaysUnavailable are day counts as sent; a missing key gives 0 days.
     */
    @SerializedName("ahead_days")
    private int aheadDays;
    @SerializedName("allow_unavailable")
    private boolean allowUnavailable;
    @SerializedName("ahead_days_unavailable")
    private int aheadDaysUnavailable;
    @SerializedName("show_map_first")
    private boolean showMapFirst;
    @SerializedName("request_notifier_on")
    private boolean requestNotifierOn;
    @SerializedName("privacy_policy_text")
    private String privacyPolicyText;
    @SerializedName("show_photo_on_category_details_page")
    private boolean showPhotoOnCategoryDetailsPage;
    /**
     * show_km keeps the JSON key's spelling as its field name, which is why its getter is
     * isShow_km and its accessors are realmGet$show_km and realmSet$show_km.
     */
    @SerializedName("show_km")
    private boolean show_km;
    @SerializedName("show_subproducts")
    private boolean showSubproducts;
    /**
     * intervalHours, intervalMinutes, intervalResources and urgentDays have no public getters
     * here; they are read only through their realmGet$ accessors.
     */
    @SerializedName("interval_hours")
    private int intervalHours;
    @SerializedName("interval_minutes")
    private int intervalMinutes;
    @SerializedName("interval_resources")
    private int intervalResources;
    @SerializedName("urgent_days")
    private int urgentDays;

    /**
     * Realm's proxy subclass also runs this constructor, and for it the object context is injected
     * here before any accessor is used. A plain instance, such as one Gson builds through this
     * no-argument constructor, skips the call.
     */
    public GadgetSettings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public getter calls its realmGet$ accessor instead of reading the field, so a managed
     * proxy answers from the database. Reading the field directly on a managed object would only
     * give the Java default.
     */
    public boolean isFilterActive() {
        return realmGet$isFilterActive();
    }

    /**
     * Returns the list itself, not a copy. On a managed object it is live and reflects later
     * writes to these settings.
     */
    public RealmList<TADropDown> getTakeAwayDropDowns() {
        return realmGet$takeAwayDropDowns();
    }

    public RealmList<RealmString> getPaymentSolutions() {
        return realmGet$paymentSolutions();
    }

    public RealmList<CustomOrderField> getCustomOrderFields() {
        return realmGet$customOrderFields();
    }

    /**
     * Returns null when the JSON had no minimum_amount.
     */
    public MinimumAmount getMinimumAmount() {
        return realmGet$minimumAmount();
    }

    public boolean isUpdatedCartLogic() {
        return realmGet$updatedCartLogic();
    }

    public boolean isJumpToNextItemWhileScrolling() {
        return realmGet$jumpToNextItemWhileScrolling();
    }

    public String getBannerUrl() {
        return realmGet$bannerUrl();
    }

    public String getBannerText() {
        return realmGet$bannerText();
    }

    public String getBannerPhone() {
        return realmGet$bannerPhone();
    }

    public boolean isBannerIsOnBooking() {
        return realmGet$bannerIsOnBooking();
    }

    public boolean isBannerIsOnMain() {
        return realmGet$bannerIsOnMain();
    }

    public int getPointsReward() {
        return realmGet$pointsReward();
    }

    /**
     * Returns the linked Currency, or null when the JSON had none.
     */
    public Currency getCurrency() {
        return realmGet$currency();
    }

    public boolean isShowMore() {
        return realmGet$showMore();
    }

    public boolean isApplyFFG() {
        return realmGet$applyFFG();
    }

    public int getAmountForPoints() {
        return realmGet$amountForPoints();
    }

    public boolean isPrivacyPolicy() {
        return realmGet$privacyPolicy();
    }

    public boolean isPagination() {
        return realmGet$pagination();
    }

    public boolean isCommentsEnabled() {
        return realmGet$isCommentsEnabled();
    }

    public boolean isLocationFilter() {
        return realmGet$isLocationFilter();
    }

    /**
     * Returns null when settings_obligatory_fields was absent from the JSON.
     */
    public SettingsObligatoryFields getSettingsObligatoryFields() {
        return realmGet$settingsObligatoryFields();
    }

    public boolean isHidePrice() {
        return realmGet$hidePrice();
    }

    public boolean isHideGoButton() {
        return realmGet$hideGoButton();
    }

    public boolean isAllowPurchaseWithZeroPrice() {
        return realmGet$allowPurchaseWithZeroPrice();
    }

    public boolean isHideAttendButton() {
        return realmGet$hideAttendButton();
    }

    public boolean isHideQty() {
        return realmGet$hideQty();
    }

    /**
     * Like the other list getters, this can return null on a plain instance whose JSON lacked the
     * key.
     */
    public RealmList<DeliveryOption> getDeliveryOptions() {
        return realmGet$deliveryOptions();
    }

    public boolean isFixedAddress() {
        return realmGet$fixedAddress();
    }

    public boolean isShowAllUsers() {
        return realmGet$showAllUsers();
    }

    public boolean isUseAllGadgetsHistory() {
        return realmGet$useAllGadgetsHistory();
    }

    public int getDayStartHour() {
        return realmGet$dayStartHour();
    }

    public int getDayEndHour() {
        return realmGet$dayEndHour();
    }

    public int getAheadDays() {
        return realmGet$aheadDays();
    }

    public boolean isAllowUnavailable() {
        return realmGet$allowUnavailable();
    }

    public int getAheadDaysUnavailable() {
        return realmGet$aheadDaysUnavailable();
    }

    public boolean isShowMapFirst() {
        return realmGet$showMapFirst();
    }

    public String getPrivacyPolicyText() {
        return realmGet$privacyPolicyText();
    }

    public boolean isShowPhotoOnCategoryDetailsPage() {
        return realmGet$showPhotoOnCategoryDetailsPage();
    }

    public boolean isShow_km() {
        return realmGet$show_km();
    }

    public boolean isShowSubproducts() {
        return realmGet$showSubproducts();
    }

    /**
     * Deletes these settings and the objects they own. The RealmString lists and the currency are left alone:
     * RealmString is keyed by its value and Currency by its code, both shared with other owners
     * (the promo content carries copies of the take-away gadgets' settings).
     */
    public void deleteCascade() {
        // The linked objects are read through realmGet$ before deleteFromRealm at the end, because
        // once this object is deleted its links can no longer be read.
        RealmUtils.deleteNotNull(realmGet$minimumAmount());
        RealmUtils.deleteNotNull(realmGet$texts());
        RealmUtils.deleteNotNull(realmGet$settingsObligatoryFields());
        // Each list is checked for null, which happens on an instance whose list was never set. On
        // a managed list, deleteAllFromRealm removes the elements from Realm, not just from the
        // list.
        if (realmGet$customOrderFields() != null) {
            realmGet$customOrderFields().deleteAllFromRealm();
        }
        if (realmGet$deliveryCustomFields() != null) {
            realmGet$deliveryCustomFields().deleteAllFromRealm();
        }
        if (realmGet$deliveryOptions() != null) {
            realmGet$deliveryOptions().deleteAllFromRealm();
        }
        if (realmGet$takeAwayDropDowns() != null) {
            // Each drop-down's deleteCascade runs while the list still holds it. The list's own
            // deleteAllFromRealm comes only after the loop has visited every drop-down.
            for (TADropDown dropDown : realmGet$takeAwayDropDowns()) {
                dropDown.deleteCascade();
            }
            realmGet$takeAwayDropDowns().deleteAllFromRealm();
        }
        // This must be the last step: after it the object is invalid, and calling any accessor on
        // it fails.
        deleteFromRealm();
    }

    /**
     * These realmGet$ and realmSet$ pairs implement the proxy interface. In this class they just
     * read and write the field; Realm's generated subclass overrides them to use the database for
     * managed instances.
     */
    @Override
    public boolean realmGet$isFilterActive() {
        return isFilterActive;
    }

    /**
     * Gson fills fields by reflection, so parsing JSON bypasses these setters; they matter for
     * code that sets values after parsing.
     */
    @Override
    public void realmSet$isFilterActive(boolean value) {
        this.isFilterActive = value;
    }

    @Override
    public int realmGet$reminderDays() {
        return reminderDays;
    }

    @Override
    public void realmSet$reminderDays(int value) {
        this.reminderDays = value;
    }

    @Override
    public int realmGet$reminderHours() {
        return reminderHours;
    }

    @Override
    public void realmSet$reminderHours(int value) {
        this.reminderHours = value;
    }

    @Override
    public boolean realmGet$isProtectedWithCode() {
        return isProtectedWithCode;
    }

    @Override
    public void realmSet$isProtectedWithCode(boolean value) {
        this.isProtectedWithCode = value;
    }

    /**
     * On a plain instance the setter stores the reference it is given, so the caller's object and
     * these settings then share it.
     */
    @Override
    public MinimumAmount realmGet$minimumAmount() {
        return minimumAmount;
    }

    @Override
    public void realmSet$minimumAmount(MinimumAmount value) {
        this.minimumAmount = value;
    }

    @Override
    public boolean realmGet$allowCustomPrices() {
        return allowCustomPrices;
    }

    @Override
    public void realmSet$allowCustomPrices(boolean value) {
        this.allowCustomPrices = value;
    }

    @Override
    public boolean realmGet$updatedCartLogic() {
        return updatedCartLogic;
    }

    @Override
    public void realmSet$updatedCartLogic(boolean value) {
        this.updatedCartLogic = value;
    }

    /**
     * Setting a list replaces the whole reference. Nothing is copied, so on a plain instance later
     * changes to the passed list show up here too.
     */
    @Override
    public RealmList<RealmString> realmGet$paymentSolutions() {
        return paymentSolutions;
    }

    @Override
    public void realmSet$paymentSolutions(RealmList<RealmString> value) {
        this.paymentSolutions = value;
    }

    @Override
    public boolean realmGet$jumpToNextItemWhileScrolling() {
        return jumpToNextItemWhileScrolling;
    }

    @Override
    public void realmSet$jumpToNextItemWhileScrolling(boolean value) {
        this.jumpToNextItemWhileScrolling = value;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(long value) {
        this.userId = value;
    }

    @Override
    public String realmGet$bannerUrl() {
        return bannerUrl;
    }

    @Override
    public void realmSet$bannerUrl(String value) {
        this.bannerUrl = value;
    }

    @Override
    public String realmGet$bannerText() {
        return bannerText;
    }

    @Override
    public void realmSet$bannerText(String value) {
        this.bannerText = value;
    }

    @Override
    public String realmGet$bannerPhone() {
        return bannerPhone;
    }

    @Override
    public void realmSet$bannerPhone(String value) {
        this.bannerPhone = value;
    }

    @Override
    public String realmGet$bannerFileName() {
        return bannerFileName;
    }

    @Override
    public void realmSet$bannerFileName(String value) {
        this.bannerFileName = value;
    }

    @Override
    public String realmGet$bannerContentType() {
        return bannerContentType;
    }

    @Override
    public void realmSet$bannerContentType(String value) {
        this.bannerContentType = value;
    }

    /**
     * bannerFileSize is an int, so Gson fails on a JSON number above Integer.MAX_VALUE for
     * banner_file_size.
     */
    @Override
    public int realmGet$bannerFileSize() {
        return bannerFileSize;
    }

    @Override
    public void realmSet$bannerFileSize(int value) {
        this.bannerFileSize = value;
    }

    @Override
    public long realmGet$bannerUpdatedAt() {
        return bannerUpdatedAt;
    }

    @Override
    public void realmSet$bannerUpdatedAt(long value) {
        this.bannerUpdatedAt = value;
    }

    @Override
    public boolean realmGet$bannerIsOnBooking() {
        return bannerIsOnBooking;
    }

    @Override
    public void realmSet$bannerIsOnBooking(boolean value) {
        this.bannerIsOnBooking = value;
    }

    @Override
    public boolean realmGet$bannerIsOnMain() {
        return bannerIsOnMain;
    }

    @Override
    public void realmSet$bannerIsOnMain(boolean value) {
        this.bannerIsOnMain = value;
    }

    @Override
    public int realmGet$pointsReward() {
        return pointsReward;
    }

    @Override
    public void realmSet$pointsReward(int value) {
        this.pointsReward = value;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(long value) {
        this.createdAt = value;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(long value) {
        this.updatedAt = value;
    }

    @Override
    public Currency realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$currency(Currency value) {
        this.currency = value;
    }

    @Override
    public boolean realmGet$isFieldBorn() {
        return isFieldBorn;
    }

    @Override
    public void realmSet$isFieldBorn(boolean value) {
        this.isFieldBorn = value;
    }

    @Override
    public boolean realmGet$isFieldPhone() {
        return isFieldPhone;
    }

    @Override
    public void realmSet$isFieldPhone(boolean value) {
        this.isFieldPhone = value;
    }

    @Override
    public boolean realmGet$isFieldEmail() {
        return isFieldEmail;
    }

    @Override
    public void realmSet$isFieldEmail(boolean value) {
        this.isFieldEmail = value;
    }

    @Override
    public boolean realmGet$isFieldName() {
        return isFieldName;
    }

    @Override
    public void realmSet$isFieldName(boolean value) {
        this.isFieldName = value;
    }

    @Override
    public boolean realmGet$isFieldText() {
        return isFieldText;
    }

    @Override
    public void realmSet$isFieldText(boolean value) {
        this.isFieldText = value;
    }

    @Override
    public boolean realmGet$showMore() {
        return showMore;
    }

    @Override
    public void realmSet$showMore(boolean value) {
        this.showMore = value;
    }

    @Override
    public boolean realmGet$applyFFG() {
        return applyFFG;
    }

    @Override
    public void realmSet$applyFFG(boolean value) {
        this.applyFFG = value;
    }

    @Override
    public int realmGet$amountForPoints() {
        return amountForPoints;
    }

    @Override
    public void realmSet$amountForPoints(int value) {
        this.amountForPoints = value;
    }

    @Override
    public long realmGet$addedWidgetId() {
        return addedWidgetId;
    }

    @Override
    public void realmSet$addedWidgetId(long value) {
        this.addedWidgetId = value;
    }

    /**
     * Replacing customOrderFields or another owned list on a managed object takes the old elements
     * out of the list but leaves them in Realm; only deleteCascade deletes them.
     */
    @Override
    public RealmList<CustomOrderField> realmGet$customOrderFields() {
        return customOrderFields;
    }

    @Override
    public void realmSet$customOrderFields(RealmList<CustomOrderField> value) {
        this.customOrderFields = value;
    }

    /**
     * texts has no public getter here; deleteCascade reaches it through realmGet$texts.
     */
    @Override
    public SettingsTexts realmGet$texts() {
        return texts;
    }

    @Override
    public void realmSet$texts(SettingsTexts value) {
        this.texts = value;
    }

    @Override
    public boolean realmGet$privacyPolicy() {
        return privacyPolicy;
    }

    @Override
    public void realmSet$privacyPolicy(boolean value) {
        this.privacyPolicy = value;
    }

    @Override
    public boolean realmGet$pagination() {
        return pagination;
    }

    @Override
    public void realmSet$pagination(boolean value) {
        this.pagination = value;
    }

    @Override
    public boolean realmGet$isCommentsEnabled() {
        return isCommentsEnabled;
    }

    @Override
    public void realmSet$isCommentsEnabled(boolean value) {
        this.isCommentsEnabled = value;
    }

    @Override
    public boolean realmGet$isLocationFilter() {
        return isLocationFilter;
    }

    @Override
    public void realmSet$isLocationFilter(boolean value) {
        this.isLocationFilter = value;
    }

    @Override
    public boolean realmGet$isApprove() {
        return isApprove;
    }

    @Override
    public void realmSet$isApprove(boolean value) {
        this.isApprove = value;
    }

    /**
     * approvedText and deniedText are null when their keys are absent; nothing here substitutes a
     * default text.
     */
    @Override
    public String realmGet$approvedText() {
        return approvedText;
    }

    @Override
    public void realmSet$approvedText(String value) {
        this.approvedText = value;
    }

    @Override
    public String realmGet$deniedText() {
        return deniedText;
    }

    @Override
    public void realmSet$deniedText(String value) {
        this.deniedText = value;
    }

    /**
     * deliveryCustomFields has no public getter, yet deleteCascade still deletes its elements.
     */
    @Override
    public RealmList<DeliveryCustomField> realmGet$deliveryCustomFields() {
        return deliveryCustomFields;
    }

    @Override
    public void realmSet$deliveryCustomFields(RealmList<DeliveryCustomField> value) {
        this.deliveryCustomFields = value;
    }

    @Override
    public SettingsObligatoryFields realmGet$settingsObligatoryFields() {
        return settingsObligatoryFields;
    }

    @Override
    public void realmSet$settingsObligatoryFields(SettingsObligatoryFields value) {
        this.settingsObligatoryFields = value;
    }

    @Override
    public boolean realmGet$hidePrice() {
        return hidePrice;
    }

    @Override
    public void realmSet$hidePrice(boolean value) {
        this.hidePrice = value;
    }

    @Override
    public boolean realmGet$hideGoButton() {
        return hideGoButton;
    }

    @Override
    public void realmSet$hideGoButton(boolean value) {
        this.hideGoButton = value;
    }

    @Override
    public boolean realmGet$allowPurchaseWithZeroPrice() {
        return allowPurchaseWithZeroPrice;
    }

    @Override
    public void realmSet$allowPurchaseWithZeroPrice(boolean value) {
        this.allowPurchaseWithZeroPrice = value;
    }

    @Override
    public boolean realmGet$hideAttendButton() {
        return hideAttendButton;
    }

    @Override
    public void realmSet$hideAttendButton(boolean value) {
        this.hideAttendButton = value;
    }

    @Override
    public boolean realmGet$hideQty() {
        return hideQty;
    }

    @Override
    public void realmSet$hideQty(boolean value) {
        this.hideQty = value;
    }

    @Override
    public RealmList<RealmString> realmGet$locationObligatories() {
        return locationObligatories;
    }

    @Override
    public void realmSet$locationObligatories(RealmList<RealmString> value) {
        this.locationObligatories = value;
    }

    @Override
    public RealmList<DeliveryOption> realmGet$deliveryOptions() {
        return deliveryOptions;
    }

    @Override
    public void realmSet$deliveryOptions(RealmList<DeliveryOption> value) {
        this.deliveryOptions = value;
    }

    @Override
    public boolean realmGet$fixedAddress() {
        return fixedAddress;
    }

    @Override
    public void realmSet$fixedAddress(boolean value) {
        this.fixedAddress = value;
    }

    @Override
    public RealmList<TADropDown> realmGet$takeAwayDropDowns() {
        return takeAwayDropDowns;
    }

    @Override
    public void realmSet$takeAwayDropDowns(RealmList<TADropDown> value) {
        this.takeAwayDropDowns = value;
    }

    @Override
    public boolean realmGet$showAllUsers() {
        return showAllUsers;
    }

    @Override
    public void realmSet$showAllUsers(boolean value) {
        this.showAllUsers = value;
    }

    @Override
    public boolean realmGet$useAllGadgetsHistory() {
        return useAllGadgetsHistory;
    }

    @Override
    public void realmSet$useAllGadgetsHistory(boolean value) {
        this.useAllGadgetsHistory = value;
    }

    /**
     * The hour accessors pass the int through unchanged in both directions, so an out-of-range
     * hour is stored as given.
     */
    @Override
    public int realmGet$dayStartHour() {
        return dayStartHour;
    }

    @Override
    public void realmSet$dayStartHour(int value) {
        this.dayStartHour = value;
    }

    @Override
    public int realmGet$dayEndHour() {
        return dayEndHour;
    }

    @Override
    public void realmSet$dayEndHour(int value) {
        this.dayEndHour = value;
    }

    @Override
    public int realmGet$aheadDays() {
        return aheadDays;
    }

    @Override
    public void realmSet$aheadDays(int value) {
        this.aheadDays = value;
    }

    @Override
    public boolean realmGet$allowUnavailable() {
        return allowUnavailable;
    }

    @Override
    public void realmSet$allowUnavailable(boolean value) {
        this.allowUnavailable = value;
    }

    @Override
    public int realmGet$aheadDaysUnavailable() {
        return aheadDaysUnavailable;
    }

    @Override
    public void realmSet$aheadDaysUnavailable(int value) {
        this.aheadDaysUnavailable = value;
    }

    @Override
    public boolean realmGet$showMapFirst() {
        return showMapFirst;
    }

    @Override
    public void realmSet$showMapFirst(boolean value) {
        this.showMapFirst = value;
    }

    @Override
    public boolean realmGet$requestNotifierOn() {
        return requestNotifierOn;
    }

    @Override
    public void realmSet$requestNotifierOn(boolean value) {
        this.requestNotifierOn = value;
    }

    @Override
    public String realmGet$privacyPolicyText() {
        return privacyPolicyText;
    }

    @Override
    public void realmSet$privacyPolicyText(String value) {
        this.privacyPolicyText = value;
    }

    @Override
    public boolean realmGet$showPhotoOnCategoryDetailsPage() {
        return showPhotoOnCategoryDetailsPage;
    }

    @Override
    public void realmSet$showPhotoOnCategoryDetailsPage(boolean value) {
        this.showPhotoOnCategoryDetailsPage = value;
    }

    @Override
    public boolean realmGet$show_km() {
        return show_km;
    }

    @Override
    public void realmSet$show_km(boolean value) {
        this.show_km = value;
    }

    @Override
    public boolean realmGet$showSubproducts() {
        return showSubproducts;
    }

    @Override
    public void realmSet$showSubproducts(boolean value) {
        this.showSubproducts = value;
    }

    /**
     * Interval hours and minutes are kept as two separate ints. For example, 1 and 30 stay as 1
     * and 30; this class does not combine them into 90 minutes.
     */
    @Override
    public int realmGet$intervalHours() {
        return intervalHours;
    }

    @Override
    public void realmSet$intervalHours(int value) {
        this.intervalHours = value;
    }

    @Override
    public int realmGet$intervalMinutes() {
        return intervalMinutes;
    }

    @Override
    public void realmSet$intervalMinutes(int value) {
        this.intervalMinutes = value;
    }

    @Override
    public int realmGet$intervalResources() {
        return intervalResources;
    }

    @Override
    public void realmSet$intervalResources(int value) {
        this.intervalResources = value;
    }

    /**
     * urgentDays is a day count passed through unchanged, and 0 when the JSON had no urgent_days.
     */
    @Override
    public int realmGet$urgentDays() {
        return urgentDays;
    }

    @Override
    public void realmSet$urgentDays(int value) {
        this.urgentDays = value;
    }
}
