package com.lannoren.appmakerstorenative.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a picture for a fragment: from the gallery (request 111) or the camera (request 112),
 * asking for the storage permission first; the result is handed back as a path of a file in the app's cache.
 */
public class ChooseImageHelper {
    public static final int REQUEST_GALLERY = 111;
    public static final int REQUEST_CAMERA = 112;
    private static final int REQUEST_PERMISSION = 113;

    private final Fragment fragment;

    public ChooseImageHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void selectImage() {
        if (fragment.getActivity() == null) {
            return;
        }
        if (!PermissionUtils.hasPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            return;
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setItems(new CharSequence[]{fragment.getString(R.string.choose_image_gallery), fragment.getString(R.string.choose_image_camera)},
                        (dialog, which) -> {
                            if (which == 0) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                                fragment.startActivityForResult(intent, REQUEST_GALLERY);
                            } else {
                                fragment.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), REQUEST_CAMERA);
                            }
                        })
                .show();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION && PermissionUtils.allPermissionsGranted(grantResults, 1)) {
            selectImage();
        }
    }

    /**
     * @return the path of the chosen picture, or null when the result is not a picture of this helper
     */
    public String onActivityResult(int requestCode, Intent data) {
        Context context = fragment.getContext();
        if (data == null || context == null) {
            return null;
        }
        try {
            File file = new File(context.getCacheDir(), "chosen_" + System.currentTimeMillis() + ".jpg");
            if (requestCode == REQUEST_GALLERY && data.getData() != null) {
                Uri uri = data.getData();
                try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return file.getPath();
            }
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return file.getPath();
            }
        } catch (Exception e) {
            TagLog.e(this, "Cannot read the chosen picture: " + e.getMessage());
        }
        return null;
    }
}
