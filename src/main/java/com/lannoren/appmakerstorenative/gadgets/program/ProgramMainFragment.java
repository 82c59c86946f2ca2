/*
 * Lists the titles of the programs returned for this gadget and opens a program's steps when a row
 * is tapped. onCreateView builds the list and its adapter. onViewCreated then starts the network
 * request. Its success handler both stores the programs and fills the adapter, so the stored list
 * and the rows keep one order.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;

/**
 * The program gadget's entry: the programs the user takes part in; a program opens its steps
 * ({@link ProgramAllStepsFragment}) with the user's participation.
 */
public class ProgramMainFragment extends BaseRealmGadgetFragment {

    private ArrayAdapter<String> mAdapter;
    /**
     * Holds the last loaded result. Row positions index into it, so it must hold the same
     * programs, in the same order, as the adapter's titles.
     */
    private Program.ProgramsList mPrograms;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gadget_program_main, container, false);
        ListView lvPrograms = rootView.findViewById(R.id.lvPrograms);
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        lvPrograms.setAdapter(mAdapter);
        lvPrograms.setOnItemClickListener((parent, view, position, id) -> {
            Program program = mPrograms.get(position);
            // Copies this fragment's own arguments so the steps screen gets them alongside what
            // newInstance adds.
            Bundle args = new Bundle(getArguments());
            // A program with no participation id is passed as participation 0.
            openChildFragment(ProgramAllStepsFragment.newInstance(args,
                    program.participationId == null ? 0 : program.participationId, program), true, null);
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDefaultTitle();
        startProgress();
        final long gadgetId = getGadgetId();
        getSpiceManager().execute(new BaseRetrofitRequest<Program.ProgramsList>() {
            @Override
            public Program.ProgramsList loadDataFromNetwork() {
                return getService().getUserPrograms(gadgetId);
            }
        }, new BaseErrorRequestListener<Program.ProgramsList>(getActivity()) {
            @Override
            public void onRequestSuccess(Program.ProgramsList result) {
                // A null result still replaces mPrograms but leaves the old rows in place. A
                // non-null one clears the adapter and refills it with one title per program, so
                // three programs give rows 0–2 that match mPrograms.get(0..2).
                mPrograms = result;
                stopProgress(result == null || result.isEmpty());
                if (result == null || mAdapter == null) return;
                mAdapter.clear();
                for (Program program : result) {
                    mAdapter.add(program.title);
                }
            }
        });
    }
}
