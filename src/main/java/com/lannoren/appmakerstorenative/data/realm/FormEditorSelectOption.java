package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * An option of a form editor select field ("select_options"). In a quiz, "is_correct" marks the right answer.
 */
public class FormEditorSelectOption extends RealmObject {

    private long id;
    private String title;
    @SerializedName("is_correct")
    private boolean is_correct;

    public FormEditorSelectOption() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_correct() {
        return is_correct;
    }

    @Override
    public String toString() {
        return title;
    }
}
