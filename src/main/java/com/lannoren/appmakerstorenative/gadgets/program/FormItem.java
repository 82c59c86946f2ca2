/*
 * Holds one form element together with the layout built for it and the extra data that
 * FormGenerator fills in while building: calendar data for alert fields and the current image link
 * for image fields. The no-argument constructor leaves every field null until setters run. The
 * layout is never set by the generator itself, so the caller stores the built view here to read
 * input back later.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.widget.LinearLayout;

import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.entity.program.FormElement;

public class FormItem {
    private FormElement formElement;
    private LinearLayout layout;
    private CalendarDataModel.CalendarData calendarData;
    /**
     * For image fields this holds the stored URL from FormGenerator.getImage; a newly picked file
     * path only appears in the layout's path text.
     */
    private String imageLink;

    public FormItem() {
    }

    public FormItem(FormElement formElement) {
        this.formElement = formElement;
    }

    public FormElement getFormElement() {
        return formElement;
    }

    public void setFormElement(FormElement formElement) {
        this.formElement = formElement;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    public CalendarDataModel.CalendarData getCalendarData() {
        return calendarData;
    }

    public void setCalendarData(CalendarDataModel.CalendarData calendarData) {
        this.calendarData = calendarData;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }
}
