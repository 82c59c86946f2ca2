// Stand-in for wafflecopter's MultiContactPicker (not served): the builder opens the system contact picker for
// phone numbers (filter 2) or e-mail addresses (filter 1); the picked contacts come back as the upstream
// "extra_result_selection" list of ContactResult.
package com.wafflecopter.multicontactpicker;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class MultiContactPicker {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private MultiContactPicker() {
    }

    @SuppressWarnings("unchecked")
    public static List<ContactResult> obtainResult(Intent data) {
        List<ContactResult> list = (List<ContactResult>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return list == null ? new ArrayList<>() : list;
    }

    public static final class Builder {
        private final Fragment fragment;
        private int filter;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder filter(int filter) {
            this.filter = filter;
            return this;
        }

        public void showPickerForResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType(filter == 2 ? ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                    : ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
