/*
 * Holds one app's look and settings as a Realm object keyed by id and filled from snake_case JSON
 * through Gson: colors, corner rounding, alignment, date format, timezone, theme, font, banners
 * and several Photo images. It serves these through the AppContent interface, and each getter
 * reads through its realmGet$ accessor so that a Realm proxy can return the stored value. The
 * gadget list lives only on the Java object and is never stored. deleteCascade removes the banners
 * and images before the record itself, because a deleted object can no longer be read.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.lannoren.appmakerstorenative.utils.AppContent;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lannoren_appmakerstorenative_data_realm_RealmAppContentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class RealmAppContent extends RealmObject implements AppContent,
        com_lannoren_appmakerstorenative_data_realm_RealmAppContentRealmProxyInterface {

    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_SCALE = 2;
    public static final int ALIGN_REPEAT = 3;

    /**
     * As the primary key, the id allows at most one stored record per value; a plain insert of a
     * second object with an existing id fails with a primary key error.
     */
    @PrimaryKey
    private long id;

    /**
     * Each SerializedName value is the JSON key for the field below it; fields without one, such
     * as viewuid, totalTAPointsCount and font, are matched by their own names.
     */
    @SerializedName("user_id")
    private long userId;
    private String name;
    @SerializedName("main_background_color")
    private String mainBackgroundColor;
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("corners_rounded")
    private boolean cornersRounded;
    @SerializedName("rounded_radius")
    private float roundedRadius;
    @SerializedName("date_format")
    private String dateFormat;
    @SerializedName("vertical_align")
    private String verticalAlign;
    @SerializedName("horizontal_align")
    private String horizontalAlign;
    private String timezone;
    @SerializedName("mobile_theme")
    private String mobileTheme;
    @SerializedName("banners")
    private RealmList<Banner> banners;
    /**
     * Realm names the column after the field, so this one is stored as isMobileBanner and its
     * accessors become realmGet$isMobileBanner; renaming any field here renames its column and
     * calls for a schema migration.
     */
    @SerializedName("is_mobile_banner")
    private boolean isMobileBanner;
    @SerializedName("background_opacity")
    private float backgroundOpacity;
    @SerializedName("shared_ta_points")
    private boolean sharedTAPoints;
    @SerializedName("transparent_colors")
    private boolean isTransparentColors;
    /**
     * Kept as a long and passed through unchanged by getUpdatedAt and setUpdatedAt, with no unit
     * conversion.
     */
    @SerializedName("updated_at")
    private long updatedAt;

    private String viewuid;

    /**
     * Each Photo below is a separate linked object, so deleteCascade has to remove all four one by
     * one.
     */
    @SerializedName("background_image")
    private Photo backgroundImage;
    @SerializedName("tablet_background_image")
    private Photo tabletBackgroundImage;
    private Photo logo;
    private Photo photo;
    private int totalTAPointsCount;
    /**
     * Only the realmGet$ and realmSet$ accessors reach this field; the class offers no public
     * getter or setter for it.
     */
    private String emptyField;
    private String font;

    @Ignore
    private List<RealmGadget> gadgets;

    /**
     * A proxy instance gets its object context injected here before any accessor is used.
     */
    public RealmAppContent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    private int resolveTileMode(String mode){
        switch (mode){
            case "scale":
                return ALIGN_SCALE;
            case "center":
                return ALIGN_CENTER;
            case "tile":
                return ALIGN_REPEAT;
        }
        return ALIGN_CENTER;
    }

    /**
     * Needs a managed object inside an open write transaction, as every Realm delete does.
     */
    public void deleteCascade(){
        // The cast is needed because realmGet$banners is declared with a raw RealmList.
        for (Banner banner : (RealmList<Banner>) realmGet$banners()) {
            banner.deleteCascade();
        }
        // Runs after the loop, because deleting the banner rows first would leave nothing for the
        // per-banner cascade to walk.
        realmGet$banners().deleteAllFromRealm();
        RealmUtils.deleteNotNull(realmGet$tabletBackgroundImage());
        RealmUtils.deleteNotNull(realmGet$backgroundImage());
        RealmUtils.deleteNotNull(realmGet$logo());
        RealmUtils.deleteNotNull(realmGet$photo());
        // This is the last step because the object becomes invalid here, and none of its links or
        // accessors may be read after it.
        deleteFromRealm();
    }

    public List<RealmGadget> getGadgets() {
        return gadgets;
    }

    public long getId() {
        return realmGet$id();
    }

    /**
     * AppContent calls this the app background color; it returns background_color, while
     * getAppMainBackgroundColor below returns main_background_color.
     */
    @Override
    public String getAppBackgroundColor() {
        return realmGet$backgroundColor();
    }

    @Override
    public String getAppMainBackgroundColor() {
        return realmGet$mainBackgroundColor();
    }

    @Override
    public Photo getBackgroundImage() {
        return realmGet$backgroundImage();
    }

    @Override
    public boolean isCornersRounded() {
        return realmGet$cornersRounded();
    }

    @Override
    public String getDateFormat() {
        return realmGet$dateFormat();
    }

    @Override
    public Photo getLogo() {
        return realmGet$logo();
    }

    @Override
    public Photo getPhoto() {
        return realmGet$photo();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public float getRoundedRadius() {
        return realmGet$roundedRadius();
    }

    @Override
    public Photo getTabletBackgroundImage() {
        return realmGet$tabletBackgroundImage();
    }

    @Override
    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * Writes through realmSet$updatedAt, so on a managed object the call needs an open write
     * transaction.
     */
    @Override
    public void setUpdatedAt(long updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    @Override
    public long getUserId() {
        return realmGet$userId();
    }

    public String getViewuid() {
        return realmGet$viewuid();
    }

    @Override
    public String getVerticalAlign(){
        return realmGet$verticalAlign();
    };

    @Override
    public String getHorizontalAlign(){
        return realmGet$horizontalAlign();
    }

    @Override
    public String getTimezone(){
        return realmGet$timezone();
    }

    @Override
    public String getMobileTheme(){
        return realmGet$mobileTheme();
    }

    /**
     * Returns the list itself rather than a copy, so on a managed object any change to it is a
     * database write and needs a transaction.
     */
    @Override
    public RealmList<Banner> getBanners() {
        return realmGet$banners();
    }

    @Override
    public boolean isMobileBanner() {
        return realmGet$isMobileBanner();
    }

    @Override
    public float getBackgroundOpacity(){
        return realmGet$backgroundOpacity();
    }

    @Override
    public boolean isSharedTAPoints(){
        return realmGet$sharedTAPoints();
    }

    @Override
    public int getTotalTAPointsCount() {
        return realmGet$totalTAPointsCount();
    }

    @Override
    public boolean isTransparentColors() {
        return realmGet$isTransparentColors();
    }

    @Override
    public String getFont() {
        return realmGet$font();
    }

    /**
     * The realmGet$ and realmSet$ pairs below are the only direct access to the persisted fields;
     * on an unmanaged object they read and write the plain fields.
     */
    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public Photo realmGet$backgroundImage() {
        return backgroundImage;
    }

    @Override
    public float realmGet$backgroundOpacity() {
        return backgroundOpacity;
    }

    @Override
    public RealmList realmGet$banners() {
        return banners;
    }

    @Override
    public boolean realmGet$cornersRounded() {
        return cornersRounded;
    }

    @Override
    public String realmGet$dateFormat() {
        return dateFormat;
    }

    @Override
    public String realmGet$emptyField() {
        return emptyField;
    }

    @Override
    public String realmGet$font() {
        return font;
    }

    @Override
    public String realmGet$horizontalAlign() {
        return horizontalAlign;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isMobileBanner() {
        return isMobileBanner;
    }

    @Override
    public boolean realmGet$isTransparentColors() {
        return isTransparentColors;
    }

    @Override
    public Photo realmGet$logo() {
        return logo;
    }

    @Override
    public String realmGet$mainBackgroundColor() {
        return mainBackgroundColor;
    }

    @Override
    public String realmGet$mobileTheme() {
        return mobileTheme;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Photo realmGet$photo() {
        return photo;
    }

    @Override
    public float realmGet$roundedRadius() {
        return roundedRadius;
    }

    @Override
    public boolean realmGet$sharedTAPoints() {
        return sharedTAPoints;
    }

    @Override
    public Photo realmGet$tabletBackgroundImage() {
        return tabletBackgroundImage;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public int realmGet$totalTAPointsCount() {
        return totalTAPointsCount;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$verticalAlign() {
        return verticalAlign;
    }

    @Override
    public String realmGet$viewuid() {
        return viewuid;
    }

    @Override
    public void realmSet$backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void realmSet$backgroundImage(Photo backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    @Override
    public void realmSet$backgroundOpacity(float backgroundOpacity) {
        this.backgroundOpacity = backgroundOpacity;
    }

    @Override
    public void realmSet$banners(RealmList banners) {
        this.banners = banners;
    }

    @Override
    public void realmSet$cornersRounded(boolean cornersRounded) {
        this.cornersRounded = cornersRounded;
    }

    @Override
    public void realmSet$dateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public void realmSet$emptyField(String emptyField) {
        this.emptyField = emptyField;
    }

    @Override
    public void realmSet$font(String font) {
        this.font = font;
    }

    @Override
    public void realmSet$horizontalAlign(String horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isMobileBanner(boolean isMobileBanner) {
        this.isMobileBanner = isMobileBanner;
    }

    @Override
    public void realmSet$isTransparentColors(boolean isTransparentColors) {
        this.isTransparentColors = isTransparentColors;
    }

    @Override
    public void realmSet$logo(Photo logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$mainBackgroundColor(String mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    @Override
    public void realmSet$mobileTheme(String mobileTheme) {
        this.mobileTheme = mobileTheme;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$photo(Photo photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$roundedRadius(float roundedRadius) {
        this.roundedRadius = roundedRadius;
    }

    @Override
    public void realmSet$sharedTAPoints(boolean sharedTAPoints) {
        this.sharedTAPoints = sharedTAPoints;
    }

    @Override
    public void realmSet$tabletBackgroundImage(Photo tabletBackgroundImage) {
        this.tabletBackgroundImage = tabletBackgroundImage;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public void realmSet$totalTAPointsCount(int totalTAPointsCount) {
        this.totalTAPointsCount = totalTAPointsCount;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$verticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    @Override
    public void realmSet$viewuid(String viewuid) {
        this.viewuid = viewuid;
    }
}
