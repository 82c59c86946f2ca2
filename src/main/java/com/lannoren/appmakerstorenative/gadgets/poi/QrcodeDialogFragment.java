/*
 * Dialog that shows one image loaded from a URL. The URL travels through the fragment's argument
 * bundle rather than a field, so the framework can rebuild the dialog after recreation. onCreate
 * reads the URL back, onCreateView supplies a bare fixed-size ImageView, and onViewCreated hands
 * that view to Glide.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.lannoren.appmakerstorenative.R;
import com.bumptech.glide.Glide;

public class QrcodeDialogFragment extends DialogFragment {

    public static final String TAG = "QrcodeDialog";

    private static final String ARG_QR_CODE_URL = "qrcode_url";

    private String mQrCodeUrl;

    public QrcodeDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory instead of the constructor so the URL is placed in the arguments that
     * onCreate reads.
     */
    public static QrcodeDialogFragment newInstance(String qrCodeUrl) {
        QrcodeDialogFragment fragment = new QrcodeDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QR_CODE_URL, qrCodeUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the URL stays null and Glide is asked to load null.
        if (getArguments() != null) {
            mQrCodeUrl = getArguments().getString(ARG_QR_CODE_URL);
        }
        // A theme id of 0 keeps the default dialog theme and only drops the title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The whole dialog content is a single image view sized from dimens
        ImageView imageView = new ImageView(getActivity());
        imageView.setAdjustViewBounds(true);
        int h = getResources().getDimensionPixelSize(R.dimen.poi_qrcode_dialog_image_size_h);
        int w = getResources().getDimensionPixelSize(R.dimen.poi_qrcode_dialog_image_size_w);
        // Plain ViewGroup params are enough here because the dialog window decides the final
        // placement.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        return imageView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast holds only because onCreateView returns the ImageView itself as the root view.
        ImageView imageView = (ImageView) view;
        // The same drawable serves as placeholder and error image, so a failed load looks like the
        // loading state.
        Glide.with(getActivity())
                .load(mQrCodeUrl)
                .error(R.drawable.ic_no_image)
                .placeholder(R.drawable.ic_no_image)
                .into(imageView);
    }
}
