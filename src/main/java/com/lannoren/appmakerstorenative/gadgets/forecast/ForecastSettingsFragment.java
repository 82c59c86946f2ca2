/*
 * Shows the forecast gadget's settings dialog, which saves a temperature scale or a chosen city
 * into the gadget's ForecastSettings row and then reports back to the target fragment. A city can
 * come from three places: the spinner of stored cities, the autocomplete search, or a
 * reverse-geocoded device location. Each of these routes goes through sendNewCity, which writes
 * the city and then returns result code 12. The apply button instead writes the scale and returns
 * code 11. One Realm instance is opened in onCreate and closed in onDestroy, and every read and
 * write between those calls goes through it.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;
import com.lannoren.appmakerstorenative.data.realm.ForecastSettings;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.PermissionUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class ForecastSettingsFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Request code for the system location settings screen; onActivityResult uses it to retry
     * getCoordinates when that screen returns.
     */
    public static final int REQUEST_CODE_GPS_SETTINGS = 100;
    public static final String HTTP_MAPS_GOOGLEAPIS_COM = "https://maps.googleapis.com";
    /**
     * Geocoding status that MyLocationListener.success requires before it builds a city.
     */
    public static final String OK = "OK";
    /**
     * The address component type names below are the ones MyLocationListener.toForecastItem
     * matches against the first type of each component.
     */
    public static final String LOCALITY = "locality";
    public static final String ADMINISTRATIVE_AREA_LEVEL_1 = "administrative_area_level_1";
    public static final String COUNTRY = "country";
    public static final String ESTABLISHMENT = "establishment";
    public static final String EN = "en";

    /** Google's maps host, or the one named by the JVM system property geocoding.domain. */
    static String mapsHost() {
        return System.getProperty("geocoding.domain", HTTP_MAPS_GOOGLEAPIS_COM);
    }

    private RadioGroup rgTemperatureScale;
    private Spinner spinnerPlaces;
    private AutoCompleteTextView actvSearch;

    /**
     * Stays null until "use my location" is clicked, so getCoordinates and onDestroy treat null as
     * "location never requested".
     */
    private LocationManager mLocationManager;
    /**
     * Created in onCreate. Any geocoded location it produces is routed into sendNewCity, just like
     * a manual pick.
     */
    private MyLocationListener mLocationListener;

    private Realm mRealm;
    /**
     * Identifies which gadget's ForecastSettings and stored cities this dialog reads and writes.
     */
    private long mGadgetId;

    private String mLanguage;
    private AutoCompleteAdapter mAutoCompleteAdapter;

    public static ForecastSettingsFragment newInstance(Bundle args) {
        ForecastSettingsFragment fragment = new ForecastSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLanguage();
        mRealm = Realm.getDefaultInstance();

        // One listener instance serves both the GPS and the network requests, so whichever fix
        // arrives first is the one that gets geocoded.
        mLocationListener = new MyLocationListener(new MyLocationListener.ForecastLocationCallback() {
            @Override
            public void onForecastItemReady(RealmForecastItem forecastItem) {
                sendNewCity(forecastItem);
            }
        });

        mGadgetId = GadgetParamBundle.getGadgetId(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_gadget_forecast_settings, container, false);

        // Resizes the dialog when the keyboard opens and keeps the keyboard hidden when the dialog
        // first appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        rgTemperatureScale = (RadioGroup) view.findViewById(R.id.radio_group);
        spinnerPlaces = (Spinner) view.findViewById(R.id.spinner);
        actvSearch = (AutoCompleteTextView) view.findViewById(R.id.edit_text_find);

        view.findViewById(R.id.button_apply).setOnClickListener(this);
        view.findViewById(R.id.button_use_my_location).setOnClickListener(this);

        // mLanguage must already be set by initLanguage in onCreate, because the adapter is built
        // with it here.
        mAutoCompleteAdapter = new AutoCompleteAdapter(getActivity(), mLanguage);
        actvSearch.setAdapter(mAutoCompleteAdapter);
        actvSearch.setOnItemClickListener(mOnAutoCompleteClickListener);

        CheckInternetConnection.isConnected(getActivity());

        // Must run after the views above are bound, because it fills the radio group and the
        // spinner.
        initData();

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_apply) {
            applyTemperatureScale();
        } else if (id == R.id.button_use_my_location) {
            if (CheckInternetConnection.isConnected(getActivity())) {
                // The location manager is fetched only when a connection exists; without one the
                // click does nothing.
                mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                getCoordinates();
            }
        }
    }

    /**
     * Stores Fahrenheit unless the Celsius button is checked, which includes the case where no
     * button is checked. The caller must have set a target fragment.
     */
    private void applyTemperatureScale() {
        Intent result = new Intent();

        boolean isCelsius = rgTemperatureScale.getCheckedRadioButtonId() == R.id.radio_button_celsius;
        ForecastSettings forecastSettings = ForecastSettings.getInstance(mRealm, mGadgetId);

        // The setter runs inside a Realm transaction because changes to managed objects are only
        // allowed inside one.
        mRealm.beginTransaction();
        forecastSettings.setCelsius(isCelsius);
        mRealm.commitTransaction();

        getTargetFragment().onActivityResult(getTargetRequestCode(), 11, result);
        dismiss();
    }

    private void initData() {
        ForecastSettings forecastSettings = ForecastSettings.getInstance(mRealm, mGadgetId);
        boolean isCelsius = forecastSettings.isCelsius();
        rgTemperatureScale.check(isCelsius ? R.id.radio_button_celsius : R.id.radio_button_fahrenheit);
        // Lists every stored city of this gadget; the spinner's items are built from these plus,
        // in one case, the settings row itself.
        RealmResults<RealmForecastItem> realmForecastItems = mRealm.where(RealmForecastItem.class)
                .equalTo("gadgetId", mGadgetId)
                .findAll();

        final List<RealmForecastItem> forecastCities = new ArrayList<>();
        final long currentItemId = forecastSettings.getId();

        // An id of 0 means the current city is held only in the settings fields, so it is rebuilt
        // from them and placed at position 0.
        if (currentItemId == 0) {
            forecastCities.add(forecastSettings.getForecastItemFromFields());
        }

        // Detached copies are used so that the list stays readable independently of the live Realm
        // results.
        forecastCities.addAll(mRealm.copyFromRealm(realmForecastItems));
        ForecastSpinnerAdapter spinnerAdapter = new ForecastSpinnerAdapter(getActivity(), forecastCities);
        spinnerPlaces.setAdapter(spinnerAdapter);

        // Preselects the stored city whose id matches the settings. If none matches, the spinner
        // keeps its default selection.
        if (currentItemId > 0) {
            for (int i = 0; i < forecastCities.size(); i++) {
                if (forecastCities.get(i).getId() == currentItemId) {
                    spinnerPlaces.setSelection(i);
                    break;
                }
            }
        }

        // The listener is attached after the preselection above, and it sends a city only when the
        // row id differs from the current id.
        spinnerPlaces.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // skip the city that is already the current one
                if (id != currentItemId) {
                    sendNewCity(forecastCities.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
    }

    /**
     * Persists the city into the settings row, hides the keyboard, and after a 200 ms delay
     * returns code 12 with the city under "forecast_city" and closes the dialog.
     */
    private void sendNewCity(final RealmForecastItem forecastItem) {
        ForecastSettings forecastSettings = ForecastSettings.getInstance(mRealm, mGadgetId);
        mRealm.beginTransaction();
        forecastSettings.setFieldsFromForecastItem(forecastItem);
        mRealm.commitTransaction();

        KeyboardUtil.hide(actvSearch);

        actvSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent result = new Intent();
                result.putExtra("forecast_city", forecastItem);

                getTargetFragment().onActivityResult(getTargetRequestCode(), 12, result);
                dismiss();
            }
        }, 200);
    }

    /**
     * Falls back to EN when the default locale reports an empty language code.
     */
    private void initLanguage() {
        mLanguage = Locale.getDefault().getLanguage();
        if (mLanguage.equals("")) mLanguage = EN;
    }

    private AdapterView.OnItemClickListener mOnAutoCompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the adapter's current data list, so the item sent is the
            // suggestion the user tapped.
            sendNewCity(mAutoCompleteAdapter.getData().get(position));
        }
    };

    /**
     * If GPS is off, the user can open location settings or cancel. Cancel asks for a network fix
     * only, and returning from settings calls this method again, which checks GPS once more.
     */
    private void getCoordinates() {
        if (mLocationManager != null) {
            if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.setting))
                        .setMessage(getString(R.string.now_gps_off_enable_it))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> requestSingleUpdate(false))
                        .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, REQUEST_CODE_GPS_SETTINGS);
                        })
                        .show();
            } else requestSingleUpdate(true);
        }
    }

    /**
     * If neither the fine nor the coarse permission is granted, both are requested and the method
     * returns. A grant later re-enters through onRequestPermissionsResult and getCoordinates.
     */
    private void requestSingleUpdate(boolean isGpsEnabled) {
        if (PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                && PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {

            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            return;
        }

        // GPS is queried only when it was found enabled, while the network provider is checked
        // here on every call. Either provider, or both, may answer.
        if (isGpsEnabled) {
            mLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, mLocationListener, null);
        }
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            mLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, mLocationListener, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The count 2 matches the two permissions requested above; the request code itself is not
        // checked.
        if (PermissionUtils.allPermissionsGranted(grantResults, 2)) {
            getCoordinates();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rechecks after the location settings screen closes, whatever resultCode it returns.
        if (requestCode == REQUEST_CODE_GPS_SETTINGS) {
            getCoordinates();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any pending single updates so the listener does not fire after the dialog is gone.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        mRealm.close();
        super.onDestroy();
    }
}
