/*
 * Read access to the app's content settings, with one write: setUpdatedAt changes the stored
 * update time. Colors, alignments, date format, time zone, theme and font are strings. Pictures
 * are Photo objects, banners come as a RealmList, and the corner radius and background opacity are
 * floats.
 */
package com.lannoren.appmakerstorenative.utils;

import com.lannoren.appmakerstorenative.data.realm.Banner;
import com.lannoren.appmakerstorenative.data.realm.Photo;

import io.realm.RealmList;

/**
 * The app's look and settings as the app content (RealmAppContent) gives them; AppContentSettings adds the
 * theme derived from them.
 */
public interface AppContent {

    String getAppBackgroundColor();

    String getAppMainBackgroundColor();

    Photo getBackgroundImage();

    boolean isCornersRounded();

    String getDateFormat();

    Photo getLogo();

    Photo getPhoto();

    String getName();

    float getRoundedRadius();

    Photo getTabletBackgroundImage();

    long getUpdatedAt();

    void setUpdatedAt(long updatedAt);

    long getUserId();

    String getVerticalAlign();

    String getHorizontalAlign();

    String getTimezone();

    String getMobileTheme();

    RealmList<Banner> getBanners();

    boolean isMobileBanner();

    float getBackgroundOpacity();

    boolean isSharedTAPoints();

    int getTotalTAPointsCount();

    boolean isTransparentColors();

    String getFont();
}
