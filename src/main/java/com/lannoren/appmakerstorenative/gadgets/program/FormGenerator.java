/*
 * Builds the views for a dynamic form, one view per FormElement type: text input, date, single
 * select, multi-select, image and alert. Call setFormValues before the get methods so each view
 * can be pre-filled from the FormValue whose id matches the element id. Image fields share one
 * ChooseImageHelper. Pressing a field's button records its layout in currentImageLayout, and the
 * host must then forward activity and permission results here so processActivityResult can show
 * the chosen file in that same layout. Each get method calls setTitle to fill the shared header
 * and help views.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.entity.program.FormElement;
import com.lannoren.appmakerstorenative.data.entity.program.FormValue;
import com.lannoren.appmakerstorenative.data.entity.program.SelectOption;
import com.lannoren.appmakerstorenative.data.entity.program.Value;
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.view.CustomDatePicker;
import com.bumptech.glide.Glide;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormGenerator {
    /**
     * The fragment's activity; it is used for inflation, for loading images, and is cast to
     * Activity to open hint links.
     */
    private Context mContext;
    private ChooseImageHelper mChooseImageHelper;
    /**
     * Layout of the image field whose button was pressed last. It is not cleared after a result,
     * so later results go to the same field until another button is pressed.
     */
    private LinearLayout currentImageLayout;

    public FormGenerator(Fragment fragment) {
        mContext = fragment.getActivity();
        mChooseImageHelper = new ChooseImageHelper(fragment);
    }

    private List<FormValue> formValues;

    /**
     * Linear search that returns the first FormValue with this id. It returns null when no values
     * are set or none match.
     */
    public FormValue getFormValue(long id) {
        if (formValues != null) {
            for (FormValue formValue : formValues) {
                if (formValue.id == id) {
                    return formValue;
                }
            }
        }
        return null;
    }

    /**
     * Forwards permission results so the image helper can go on with a pick it started.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mChooseImageHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setFormValues(List<FormValue> formValues) {
        this.formValues = formValues;
    }

    public List<FormValue> getFormValues() {
        return formValues;
    }

    public LinearLayout getInput(final FormElement formElement) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_input, null);
        setTitle(linearLayout, formElement);

        MaterialEditText editText = linearLayout.findViewById(R.id.edit_text_input);
        // With no stored value the input is left as the layout defines it.
        FormValue formValue = getFormValue(formElement.id);
        if (formValue != null) {
            editText.setText(formValue.valueString);
        }
        return linearLayout;
    }

    public LinearLayout getDateselect(final FormElement formElement) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_dateselect, null);
        setTitle(linearLayout, formElement);

        FormValue formValue = getFormValue(formElement.id);
        if (formValue != null) {
            CustomDatePicker datePicker = linearLayout.findViewById(R.id.date_picker);
            Calendar calendar = Calendar.getInstance();
            Date date = null;
            try {
                // Stored dates use day.month.year with dots; a string in another form is logged
                // and the picker keeps its initial date.
                date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(formValue.valueString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(date);
                // Calendar.MONTH is zero-based, and the value is passed on in that form.
                datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
        }
        return linearLayout;
    }

    public LinearLayout getSelect(final FormElement formElement) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_select, null);
        setTitle(linearLayout, formElement);

        final Spinner spinner = linearLayout.findViewById(R.id.spinner);
        // The spinner's items are the element's selectOptions; the info button and the restore
        // loop below both read them through this adapter.
        ProgramSpinnerAdapter adapter = new ProgramSpinnerAdapter(mContext);
        adapter.setData(formElement.selectOptions);
        spinner.setAdapter(adapter);

        final ImageButton btnInfo = linearLayout.findViewById(R.id.btnInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the hint link of the option selected at tap time; an empty link does
                // nothing.
                SelectOption selectOption = (SelectOption) spinner.getSelectedItem();

                String hintLink = selectOption.hintLink;
                if (!TextUtils.isEmpty(hintLink)) {
                    IntentUtils.INSTANCE.openLink((Activity) mContext, hintLink);
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SelectOption selectOption = (SelectOption) spinner.getSelectedItem();

                String hintLink = selectOption.hintLink;
                // Hides the info button for options without a hint link, so a tap only happens
                // when a link exists.
                btnInfo.setVisibility(TextUtils.isEmpty(hintLink) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        FormValue formValue = getFormValue(formElement.id);
        if (formValue != null) {
            if (formValue.valueObject != null) {
                Value value = formValue.valueObject;
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Restores the selection at the first position whose adapter id equals the
                    // stored value's id; with no match the spinner keeps its default position.
                    if (adapter.getItemId(i) == value.id.longValue()) {
                        spinner.setSelection(i);
                        break;
                    }
                }
            }
        }
        return linearLayout;
    }

    public LinearLayout getMultiselect(final FormElement formElement) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_multiselect, null);
        setTitle(linearLayout, formElement);

        FormValue formValue = getFormValue(formElement.id);
        List<Value> selectedValues = null;
        if (formValue != null) {
            selectedValues = formValue.valueList;
        }

        LinearLayout linearLayoutCheckBox = linearLayout.findViewById(R.id.linear_layout_check_box);
        List<SelectOption> selectOptions = formElement.selectOptions;
        if (selectOptions != null) {
            // One checkbox per option. A null option list leaves the container empty.
            for (SelectOption selectOption : selectOptions) {
                CheckBox checkBox = new CheckBox(mContext);
                checkBox.setText(selectOption.title);
                // The option id is cast to int and set as the checkbox's view id, so each box can
                // be matched back to its option.
                checkBox.setId((int) selectOption.id);
                linearLayoutCheckBox.addView(checkBox);
                if (selectedValues != null) {
                    for (Value selectedValue : selectedValues) {
                        // A box is checked when any stored value has the same id as its option;
                        // duplicates only set it checked again.
                        if (selectedValue.id.longValue() == selectOption.id) {
                            checkBox.setChecked(true);
                        }
                    }
                }
            }
        }
        return linearLayout;
    }

    public LinearLayout getImage(final FormItem formItem) {
        final FormElement formElement = formItem.getFormElement();
        final LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_program_image, null);
        setTitle(linearLayout, formElement);

        FormValue formValue = getFormValue(formElement.id);
        if (formValue != null) {
            String imageUrl = formValue.valueString;
            // Copies the stored URL into the FormItem so the existing image link is kept even if
            // no new image is picked.
            formItem.setImageLink(imageUrl);
            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.imageView);
            Glide.with(mContext).load(imageUrl).into(imageView);
        }

        linearLayout.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording this layout before starting the pick is what routes the later result
                // to this field and not another image field.
                currentImageLayout = linearLayout;
                if (mChooseImageHelper != null) {
                    mChooseImageHelper.selectImage();
                }
            }
        });
        return linearLayout;
    }

    public LinearLayout getAlert(final FormItem formItem, final View.OnClickListener onClickListener) {
        FormElement formElement = formItem.getFormElement();
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_alert, null);
        setTitle(linearLayout, formElement);

        Button button = (Button) linearLayout.findViewById(R.id.button);
        // The element title appears both as header and as button text; the caller supplies the
        // click action.
        button.setText(formElement.title);
        button.setOnClickListener(onClickListener);

        FormValue formValue = getFormValue(formElement.id);
        if (formValue != null && formValue.valueObject != null) {
            // the alert's value names its calendar entry
            CalendarDataModel.CalendarData calendarData = new CalendarDataModel.CalendarData();
            calendarData.id = formValue.valueObject.id;
            calendarData.title = formValue.valueObject.title;
            formItem.setCalendarData(calendarData);
        }
        return linearLayout;
    }

    /**
     * The helper turns the result into a local file path, or null if the result is not one it
     * handles; the field is updated only when there is a path and a field started a pick.
     */
    public void processActivityResult(int requestCode, Intent data) {
        String imagePath = null;
        if (mChooseImageHelper != null) {
            imagePath = mChooseImageHelper.onActivityResult(requestCode, data);
        }
        if (imagePath != null && currentImageLayout != null) {
            TextView tvPath = currentImageLayout.findViewById(R.id.text_view_path);
            tvPath.setText(imagePath);
            // The preview loads from the local file, while the path text shows the chosen path.
            Glider.show(mContext, new File(imagePath), (ImageView) currentImageLayout.findViewById(R.id.imageView));
        }
    }

    /**
     * Layouts without a tvHeader view get no header. The help view is shown only when help text is
     * not empty, so it keeps its layout-defined visibility otherwise.
     */
    private void setTitle(LinearLayout linearLayout, FormElement formElement) {
        TextView tvHeader = linearLayout.findViewById(R.id.tvHeader);
        if (tvHeader != null) {
            tvHeader.setText(formElement.title);
        }
        if (!TextUtils.isEmpty(formElement.titleHelp)) {
            TextView tvHelp = linearLayout.findViewById(R.id.tvHelp);
            if (tvHelp != null) {
                tvHelp.setText(formElement.titleHelp);
                tvHelp.setVisibility(View.VISIBLE);
            }
        }
    }
}
