/*
 * Shows the stamp history of one gadget, or of every issuance when that gadget's settings enable
 * all-gadgets history. onCreate opens a Realm, reads the gadget id and builds an id-to-title map
 * of gadgets keyed "stamp"; onViewCreated then calls setData. setData groups issuances by their
 * history id in descending order, builds one adapter row per history with its issuance
 * coordinates, inflates a header with the date span and totals, and installs StampHistoryAdapter.
 * The Realm opened in onCreate serves every query and is closed in onDestroy.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmStampHistory;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class StampHistoryFragment extends ListFragment {
    private static final String GADGET_ID = "gadget_id";
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    /**
     * Opened in onCreate and closed in onDestroy; all queries in setData run on it.
     */
    private Realm mRealm;
    private long mGadgetId;
    private HashMap<Long, String> mNameGadgetMap;
    /**
     * Kept so a repeated setData call removes the old header before adding a new one.
     */
    private View header = null;

    /**
     * The id goes into the arguments bundle so it is still available when the system recreates the
     * fragment.
     */
    public static StampHistoryFragment newInstance(long gadgetId) {
        StampHistoryFragment stampHistoryFragment = new StampHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(GADGET_ID, gadgetId);
        stampHistoryFragment.setArguments(bundle);
        return stampHistoryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mRealm = Realm.getDefaultInstance();
        // Relies on the bundle set by newInstance.
        mGadgetId = getArguments().getLong(GADGET_ID);
        initStampGadgetNames();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setData runs here rather than in onCreate because it needs getListView, which exists
        // only once the view is created.
        setData();
    }

    private void initStampGadgetNames() {
        // Only gadgets whose key is "stamp" are mapped, so titles for other gadget ids resolve to
        // null in the adapter.
        RealmResults<RealmGadget> gadgets = mRealm.where(RealmGadget.class)
                .equalTo("key", "stamp").findAll();
        mNameGadgetMap = new HashMap<>(gadgets.size());
        for (RealmGadget gadget : gadgets) {
            mNameGadgetMap.put(gadget.getId(), gadget.getTitle());
        }
    }

    private void setData() {
        RealmGadget gadget = mRealm.where(RealmGadget.class)
                .equalTo("id", mGadgetId).findFirst();
        Boolean showAllHistory = gadget.getSettings().isUseAllGadgetsHistory();
        List<RealmIssuance> issuances;
        RealmResults<RealmIssuance> issuanceRealmResults;
        // Show-all takes every issuance in the database; otherwise only the issuances of this
        // gadget's stamp item.
        if (showAllHistory) {
            issuanceRealmResults = mRealm.where(RealmIssuance.class)
                    .findAll();
            issuances = issuanceRealmResults;
        } else {
            RealmStampItem realmStampItem = mRealm.where(RealmStampItem.class)
                    .equalTo("gadgetId", mGadgetId)
                    .findFirst();
            issuances = realmStampItem.getIssuances();
        }
        // With no issuances, no header or adapter is set and the list stays empty.
        if (issuances.isEmpty()) return;

        // newest history ids first
        Set<Long> idHistorySet = new TreeSet<>(new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                // Reversed comparison sorts ids descending, and the TreeSet drops repeats:
                // issuances with history ids 3, 5, 3 give the set {5, 3}.
                return o2.compareTo(o1);
            }
        });
        for (RealmIssuance realmIssuance : issuances) {
            idHistorySet.add(realmIssuance.getStampHistory().getId());
        }
        // Counts issuances, not histories; it becomes the first number in the totals header.
        int stampSize = issuances.size();
        ArrayList<StampHistoryAdapter.StampHistory> adapterData = new ArrayList<>();
        // Counts histories whose first issuance is marked cleared; it becomes the second number in
        // the totals header.
        int bonus = 0;
        for (Long id : idHistorySet) {
            // Re-queries every issuance of this history across the whole database, even when only
            // one gadget's history is shown.
            RealmResults<RealmIssuance> issuanceResults = mRealm.where(RealmIssuance.class)
                    .equalTo("stampHistory.id", id)
                    .findAll();
            if (issuanceResults.isEmpty()) continue;
            // The first issuance stands for the whole history: it supplies the history record, the
            // cleared flag and the owning stamp item.
            RealmIssuance realmIssuance = issuanceResults.get(0);
            RealmStampHistory history = realmIssuance.getStampHistory();
            if (realmIssuance.isCleared()) {
                bonus++;
            }
            // Keeps one entry per issuance in query order, with null when latitude or longitude is
            // missing, so the adapter can match entries to stamp slots by index.
            List<LatLng> coordinates = new ArrayList<>(issuanceResults.size());
            for (RealmIssuance issuance : issuanceResults) {
                LatLng latLng = null;
                if (issuance.getLatitude() != null && issuance.getLongitude() != null) {
                    latLng = new LatLng(issuance.getLatitude(), issuance.getLongitude());
                }
                coordinates.add(latLng);
            }

            // Finds the stamp item that owns the first issuance to get its gadget id; histories
            // with no owning item are left out of the list.
            RealmStampItem stampItem = mRealm.where(RealmStampItem.class)
                    .equalTo("issuances.id", realmIssuance.getId())
                    .findFirst();

            if (stampItem != null) {
                // copyFromRealm gives the adapter a detached copy of the history.
                adapterData.add(new StampHistoryAdapter.StampHistory(stampItem.getGadgetId(),
                        mRealm.copyFromRealm(history), coordinates));
            }

        }
        // If no history had an owning stamp item, nothing is displayed.
        if (adapterData.isEmpty()) return;
        // Rows are in descending history id, so the start time comes from the last row (lowest id)
        // and the end time from the first row (highest id).
        long dateOffIssuance = adapterData.get(adapterData.size() - 1).getHistory().getStartTime();
        long dateOffEnding = adapterData.get(0).getHistory().getUpdatedAt();

        // Prevents a second header from stacking on the list when setData runs again.
        if (header != null){
            getListView().removeHeaderView(header);
        }

        header = View.inflate(getActivity(), R.layout.fragment_gadget_stamp_history_list_header, null);
        ((TextView) header.findViewById(R.id.textViewFrom)).setText("From: " + simpleDateFormat.format(new Date(dateOffIssuance * 1000L)));
        ((TextView) header.findViewById(R.id.textViewTo)).setText("To: " + simpleDateFormat.format(new Date(dateOffEnding * 1000L)));
        ((TextView) header.findViewById(R.id.textViewTotalBonuses)).setText(stampSize + "/" + bonus);

        // The header is added before setListAdapter installs the adapter.
        getListView().addHeaderView(header);

        StampHistoryAdapter adapter = new StampHistoryAdapter(getActivity(), mNameGadgetMap, showAllHistory, adapterData);
        setListAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pops this fragment off the back stack; every item is reported as handled because
        // the method always returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                getFragmentManager().popBackStack();
                break;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Closes the Realm after its last use, before the fragment is destroyed.
        mRealm.close();
        super.onDestroy();
    }
}
