/*
 * The owning fragment must forward onRequestPermissionsResult and onActivityResult here;
 * onActivityResult returns null on cancel or failure. For the camera, a new file is made in the
 * external cache, shared through a FileProvider and kept in photoFile until the result comes. A
 * gallery pick is copied into the internal cache.
 */
package com.lannoren.appmakerstorenative.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lannoren.appmakerstorenative.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user take a photo or pick a picture for a fragment; the fragment hands the results back here,
 * which answer the picture's file path.
 */
public class ChooseImageHelper {
    /**
     * The camera code serves both the permission request and the capture, since each arrives in a
     * different callback.
     */
    public static final int REQUEST_CODE_CAMERA = 111;
    public static final int REQUEST_CODE_GALLERY = 112;

    private final Fragment fragment;
    /**
     * Set in takePhoto and read in onActivityResult; while it is null, a camera result gives null.
     */
    private File photoFile;

    public ChooseImageHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Asks: camera or gallery. */
    public void selectImage() {
        Context context = fragment.requireContext();
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{context.getString(R.string.choose_image_camera), context.getString(R.string.choose_image_gallery)},
                        (dialog, which) -> {
                            if (which == 0) takePhoto();
                            else pickFromGallery();
                        })
                .show();
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without the camera permission, this asks for it and stops.
            // onRequestPermissionsResult calls takePhoto again once the permission is granted.
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
            return;
        }
        photoFile = new File(fragment.requireContext().getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared and covers the external cache folder.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(fragment.requireContext(), "com.lanunggastudio.appPERHATIKL.fileprovider", photoFile));
        fragment.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    /** The path of the chosen picture (a gallery picture is copied to the cache first), or null. */
    public String onActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_CAMERA) {
            // With EXTRA_OUTPUT the photo is the file the camera wrote, so the file's existence
            // decides the result; a missing file gives null.
            return photoFile != null && photoFile.exists() ? photoFile.getAbsolutePath() : null;
        }
        if (requestCode != REQUEST_CODE_GALLERY || data == null || data.getData() == null) {
            return null;
        }
        Context context = fragment.requireContext();
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }
}
