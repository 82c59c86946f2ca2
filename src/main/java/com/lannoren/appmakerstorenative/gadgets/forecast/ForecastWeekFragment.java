/*
 * Shows the forecast week as a list. The list has a header holding the gadget's title and city,
 * and one row per day taken from the ForecastItem parcelled under "arg_forecast_item". The Realm
 * is opened in onCreate, used only to read the gadget's ForecastSettings, and closed in onDestroy.
 * If no item was passed, the list gets no header and no adapter.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.ForecastSettings;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import io.realm.Realm;

public class ForecastWeekFragment extends ListFragment {
    public static final int REQUEST_CODE_FORECAST_WEEK_FRAGMENT = 100;

    private long mGadgetId;
    private Realm mRealm;
    private ForecastItem mForecastItem;
    private View header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mGadgetId = GadgetParamBundle.getGadgetId(getArguments());
        mRealm = Realm.getDefaultInstance();
        mForecastItem = getArguments().getParcelable("arg_forecast_item");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With clipToPadding off, the padding surrounds the list without clipping rows while they
        // scroll through it.
        int p =  getResources().getDimensionPixelSize(R.dimen.default_margin);
        getListView().setPadding(p, p, p, p);
        getListView().setClipToPadding(false);
        if (mForecastItem != null) {
            setDay();
        }
    }

    private void setDay() {
        ForecastSettings forecastSettings = ForecastSettings.getInstance(mRealm, mGadgetId);

        header = View.inflate(getActivity(), R.layout.fragment_gadget_forecast_week_header, null);
        TextView tvTitle = (TextView) header.findViewById(R.id.text_view_title);
        TextView tvCity = (TextView) header.findViewById(com.lanunggastudio.appPERHATIKL.R.id.tvCity);
        tvTitle.setText(forecastSettings.getTitle());
        tvCity.setText(forecastSettings.getCity());

        // The header is added before the adapter is set; older platform versions reject headers
        // that are added afterwards.
        getListView().addHeaderView(header);
        ForecastWeekAdapter adapter = new ForecastWeekAdapter(getActivity(), mForecastItem.getWeek());
        // The settings row supplies the scale, so the rows follow the gadget's Celsius or
        // Fahrenheit choice.
        adapter.setIsCelsius(forecastSettings.isCelsius());
        setListAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        mRealm.close();
        super.onDestroy();
    }
}
