/*
 * Groups MaterialEditText fields so a whole form can be checked with one call, and supplies
 * reusable METValidator rules for them. Fields are registered with add, optionally attaching a
 * rule at the same time, and validate then runs each registered field's own validators. The nested
 * validators do not depend on the list and can be attached to any MaterialEditText.
 */
package com.lannoren.appmakerstorenative.utils;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class METMassValidator {

    /**
     * Fields in registration order; a view added twice is validated twice.
     */
    private ArrayList<MaterialEditText> mViews = new ArrayList<>();

    public void clear() {
        mViews.clear();
    }

    public void add(MaterialEditText view) {
        mViews.add(view);
    }

    /**
     * The rule is attached to the view itself, so it also runs whenever the view is validated
     * outside this class.
     */
    public void add(MaterialEditText view, METValidator validator) {
        view.addValidator(validator);
        add(view);
    }

    public boolean validate() {
        boolean valid = true;
        // The loop does not stop at the first failure, so every field runs its validators and can
        // show its own error at once.
        for (MaterialEditText view : mViews) {
            if (!view.validate())
                valid = false;
        }
        return valid;
    }

    public static class LoginLettersValidator extends METValidator {

        public LoginLettersValidator(@NonNull String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            // Accepts 3 to 100 ASCII letters, digits, underscores or hyphens: "ab" fails on
            // length, "user_1" passes, "a b" fails on the space.
            final String pattern = "^[a-zA-Z0-9_-]{3,100}$";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(text);

            return m.matches();
        }
    }

    public static class EmptyOrIsEmailValidator extends METValidator {

        public EmptyOrIsEmailValidator(@NonNull String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            // Empty input passes, so the field is optional but must be a well-formed address when
            // filled.
            return TextUtils.isEmpty(text) || Patterns.EMAIL_ADDRESS.matcher(text).matches();
        }
    }

    public static class LengthValidator extends METValidator {

        private int length;

        public LengthValidator(@NonNull String errorMessage, int length) {
            super(errorMessage);
            this.length = length;
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            // Minimum length only, with no upper bound; with length 6, "abc" fails and "abcdef"
            // passes.
            return text.length() >= length;
        }
    }

    public static class EmailValidator extends METValidator {

        public EmailValidator(@NonNull String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        }
    }

    public static class EmptyValidator extends METValidator {

        public EmptyValidator(@NonNull String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            return !TextUtils.isEmpty(text);
        }
    }

    public static class LinkValidator extends METValidator {

        public LinkValidator(@NonNull String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            // Must match the web URL pattern and also be accepted by URLUtil
            return Patterns.WEB_URL.matcher(text).matches() && URLUtil.isValidUrl(text.toString());
        }
    }
}
