package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;

/**
 * Realm accessor pairs for twenty-six fields of the app's content and look. There are eleven
 * strings, four Photo links, four booleans, two floats, three longs (id, updatedAt, userId), one
 * int count and one raw RealmList of banners. Every setter takes exactly its getter's type.
 */
public interface com_lannoren_appmakerstorenative_data_realm_RealmAppContentRealmProxyInterface {
    /**
     * Colours such as this one and mainBackgroundColor are kept as strings, not as packed int
     * colours.
     */
    String realmGet$backgroundColor();

    /**
     * One of four single Photo links, along with logo, photo and tabletBackgroundImage; as Realm
     * object links, each of them may be null.
     */
    Photo realmGet$backgroundImage();

    /**
     * A primitive float, like roundedRadius, so it can never be null and reads 0 until it is set.
     */
    float realmGet$backgroundOpacity();

    RealmList realmGet$banners();

    boolean realmGet$cornersRounded();

    String realmGet$dateFormat();

    String realmGet$emptyField();

    String realmGet$font();

    String realmGet$horizontalAlign();

    long realmGet$id();

    boolean realmGet$isMobileBanner();

    boolean realmGet$isTransparentColors();

    Photo realmGet$logo();

    String realmGet$mainBackgroundColor();

    String realmGet$mobileTheme();

    String realmGet$name();

    Photo realmGet$photo();

    float realmGet$roundedRadius();

    boolean realmGet$sharedTAPoints();

    Photo realmGet$tabletBackgroundImage();

    String realmGet$timezone();

    int realmGet$totalTAPointsCount();

    long realmGet$updatedAt();

    long realmGet$userId();

    String realmGet$verticalAlign();

    String realmGet$viewuid();

    void realmSet$backgroundColor(String backgroundColor);

    void realmSet$backgroundImage(Photo backgroundImage);

    void realmSet$backgroundOpacity(float backgroundOpacity);

    void realmSet$banners(RealmList banners);

    void realmSet$cornersRounded(boolean cornersRounded);

    void realmSet$dateFormat(String dateFormat);

    void realmSet$emptyField(String emptyField);

    void realmSet$font(String font);

    void realmSet$horizontalAlign(String horizontalAlign);

    void realmSet$id(long id);

    void realmSet$isMobileBanner(boolean isMobileBanner);

    void realmSet$isTransparentColors(boolean isTransparentColors);

    void realmSet$logo(Photo logo);

    void realmSet$mainBackgroundColor(String mainBackgroundColor);

    void realmSet$mobileTheme(String mobileTheme);

    void realmSet$name(String name);

    void realmSet$photo(Photo photo);

    void realmSet$roundedRadius(float roundedRadius);

    void realmSet$sharedTAPoints(boolean sharedTAPoints);

    void realmSet$tabletBackgroundImage(Photo tabletBackgroundImage);

    void realmSet$timezone(String timezone);

    void realmSet$totalTAPointsCount(int totalTAPointsCount);

    void realmSet$updatedAt(long updatedAt);

    void realmSet$userId(long userId);

    void realmSet$verticalAlign(String verticalAlign);

    void realmSet$viewuid(String viewuid);
}
