package com.lannoren.appmakerstorenative.gadgets.form_editor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of form_editor/my_result.json and of catalog/data.json: one stored result of a form.
 */
public class FormLastResultResponse {
    @Expose
    @SerializedName("result")
    private FormLastResult result;

    public FormLastResult getResult() {
        return result;
    }
}
