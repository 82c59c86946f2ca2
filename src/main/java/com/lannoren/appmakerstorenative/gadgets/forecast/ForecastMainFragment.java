/*
 * Loads and shows a multi-day forecast for the gadget's stored place. loadForecast reads the place
 * from ForecastSettings and asks the service for that latitude and longitude in the device
 * language. It keeps the answer in mForecastItem, and showWeek hands it to a child
 * ForecastWeekFragment. The settings dialog is opened with this fragment as its target, so its
 * result returns to onActivityResult, which either redraws from the kept answer or loads again.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.network.RequestListener;
import com.lannoren.appmakerstorenative.data.realm.ForecastSettings;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import java.util.Locale;

/**
 * The forecast gadget: ten days of forecast for the city kept in {@link ForecastSettings}, from the platform's
 * forecast service; the settings dialog switches the temperature scale (result 11) or the city (result 12).
 */
public class ForecastMainFragment extends BaseRealmGadgetFragment {
    /**
     * Holds the last successful answer; it is null until the first load succeeds, and showWeek
     * reuses it without another request.
     */
    private ForecastItem mForecastItem;

    /**
     * Converts from Celsius when Fahrenheit is wanted: 20 becomes 20 * 9 / 5 + 32 = 68.0; with
     * isCelsius the value comes back unchanged.
     */
    public static Double getTemperature(Double celsius, boolean isCelsius) {
        return isCelsius ? celsius : celsius * 9 / 5 + 32;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRootSubgadgets();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gadget_forecast_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDefaultTitle();
        loadForecast();
    }

    private void loadForecast() {
        // The place is read on the main thread before the request starts, so the request uses the
        // place as stored at this moment.
        final RealmForecastItem place = ForecastSettings.getInstance(getRealm(), getGadgetId()).getForecastItemFromFields();
        // A language code such as "en", taken from the device locale.
        final String locale = Locale.getDefault().getLanguage();
        startProgress();
        getSpiceManager().execute(new BaseRetrofitRequest<ForecastItem>() {
            @Override
            public ForecastItem loadDataFromNetwork() {
                return getService().getForecastItem(place.getLatitude(), place.getLongitude(), locale);
            }
        }, new RequestListener<ForecastItem>() {
            @Override
            public void onRequestFailure(Throwable throwable) {
                // The answer can arrive after the fragment has left its activity; touching views
                // or the child fragment manager then would fail, so the answer is dropped.
                if (!isAdded()) return;
                stopProgress(true);
                showError(throwable);
            }

            @Override
            public void onRequestSuccess(ForecastItem result) {
                if (!isAdded()) return;
                mForecastItem = result;
                // Passes true on failure or when the week is null or empty, and false when there
                // are days to show.
                stopProgress(result == null || result.getWeek() == null || result.getWeek().isEmpty());
                showWeek();
            }
        });
    }

    private void showWeek() {
        // Without data the container keeps its current child.
        if (mForecastItem == null || mForecastItem.getWeek() == null) return;
        Bundle args = new GadgetParamBundle(getArguments()).getBundle();
        args.putParcelable("arg_forecast_item", mForecastItem);
        ForecastWeekFragment fragment = new ForecastWeekFragment();
        fragment.setArguments(args);
        // Allowing state loss lets a result that arrives after the activity saved its state still
        // replace the child instead of throwing.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.forecast, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_forecast_settings) {
            ForecastSettingsFragment settings = ForecastSettingsFragment.newInstance(new GadgetParamBundle(getArguments()).getBundle());
            // onActivityResult checks this request code to recognise the dialog's answer.
            settings.setTargetFragment(this, ForecastWeekFragment.REQUEST_CODE_FORECAST_WEEK_FRAGMENT);
            settings.show(getFragmentManager(), ForecastSettingsFragment.class.getName());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ForecastWeekFragment.REQUEST_CODE_FORECAST_WEEK_FRAGMENT) return;
        if (resultCode == 11) {
            // Only the scale changed, so the kept answer is shown again without a network call.
            showWeek();
        } else if (resultCode == 12) {
            loadForecast();
        }
    }
}
