/*
 * Holds a booking day as Gson parses it from a response: the day itself, with its slot interval
 * and settings, plus the list of RealmBookingItem entries for that day. Nothing here has a setter,
 * so values come only from deserialization. The nested types mirror nested JSON objects, and
 * @SerializedName maps the snake_case keys onto camelCase fields.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingDayJson {

    /**
     * Read from the key day. It stays null if the JSON lacks that key, and the same holds for
     * items.
     */
    private BookingDay day;
    private List<RealmBookingItem> items;

    public BookingDay getDay() {
        return day;
    }

    public List<RealmBookingItem> getItems() {
        return items;
    }

    public class BookingDay {

        @SerializedName("day_name_text")
        private String dayNameText;

        @SerializedName("apply_day")
        private String applyDay;

        @SerializedName("added_widget")
        private BookingDayAddedWidget addedWidget;

        /**
         * Interval values appear both here and inside settings, each filled from its own JSON
         * object, so the two can differ. The getters on this class return the top-level values.
         */
        @SerializedName("interval_resources")
        private int intervalResources;

        @SerializedName("interval_minutes")
        private int intervalMinutes;

        /**
         * Still parsed although marked deprecated, and the list stays null when the key is absent.
         */
        @SerializedName("blocks_hash")
        @Deprecated
        private List<String> blocksHash;

        @SerializedName("avails_hash")
        @Deprecated
        private List<String> availsHash;

        /**
         * Filled from the key settings, matched by field name.
         */
        private BookingDaySettings settings;

        public String getApplyDay() {
            return applyDay;
        }

        public String getDayNameText() {
            return dayNameText;
        }

        public BookingDaySettings getSettings() {
            return settings;
        }

        public int getIntervalMinutes() {
            return intervalMinutes;
        }

        public int getIntervalResources() {
            return intervalResources;
        }

        @Deprecated
        public List<String> getBlocksHash() {
            return blocksHash;
        }

        @Deprecated
        public List<String> getAvailsHash() {
            return availsHash;
        }

        public BookingDayAddedWidget getAddedWidget() {
            return addedWidget;
        }

        /**
         * Maps the added_widget object, whose id and name keys match the fields directly.
         */
        private class BookingDayAddedWidget {

            private long id;
            private String name;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        protected class BookingDaySettings {

            @SerializedName("apply_at")
            private String applyAt;

            /**
             * Timestamps are read as long numbers while apply_at stays a string, so a non-numeric
             * created_at or updated_at makes Gson reject the response.
             */
            @SerializedName("created_at")
            private long createdAt;

            @SerializedName("interval_hours")
            private int intervalHours;

            @SerializedName("interval_minutes")
            private int intervalMinutes;

            @SerializedName("interval_resources")
            private int intervalResources;

            /**
             * is_block maps to this field and is read through isBlock().
             */
            @SerializedName("is_block")
            private boolean isBlock;

            @SerializedName("updated_at")
            private long updatedAt;

            @SerializedName("user_id")
            private long userId;

            public String getApplyAt() {
                return applyAt;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public int getIntervalHours() {
                return intervalHours;
            }

            public int getIntervalMinutes() {
                return intervalMinutes;
            }

            public int getIntervalResources() {
                return intervalResources;
            }

            public boolean isBlock() {
                return isBlock;
            }

            public long getUpdatedAt() {
                return updatedAt;
            }

            public long getUserId() {
                return userId;
            }
        }
    }

    /**
     * Maps a user object in which deviceid and fullname are the JSON keys for deviceId and
     * fullName, while id and email match by field name. Because the class is static, it can be
     * created without a BookingDayJson instance.
     */
    public static class IphoneUser {

        private long id;

        @SerializedName("deviceid")
        private String deviceId;

        @SerializedName("fullname")
        private String fullName;

        private String email;

        public long getId() {
            return id;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getEmail() {
            return email;
        }
    }
}
