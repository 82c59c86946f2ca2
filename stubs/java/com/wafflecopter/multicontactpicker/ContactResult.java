// Stand-in for wafflecopter's MultiContactPicker (not served): one picked contact.
package com.wafflecopter.multicontactpicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactResult implements Serializable {
    private final String displayName;
    private final List<String> phoneNumbers = new ArrayList<>();
    private final List<String> emails = new ArrayList<>();

    public ContactResult(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<String> getEmails() {
        return emails;
    }
}
