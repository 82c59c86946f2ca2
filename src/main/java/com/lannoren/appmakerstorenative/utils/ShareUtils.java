/*
 * Shares content through the system chooser: plain text directly, or an image that is first
 * downloaded with Glide, saved as a JPEG in app storage and exposed through a FileProvider content
 * URI. The image path shows the fragment's progress indicator before loading and hides it once the
 * load succeeds or fails.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class ShareUtils {

    private static final int MAX_DESCRIPTION_LENGTH = 160;

    private static final String IMAGE_MIME_TYPE = "image/*";

    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    private static final String SHARE_ITEM_FACEBOOK = "Facebook";
    private static final String SHARE_ITEM_INSTAGRAM = "Instagram";

    private static final String URL_INSTAGRAM_ANDROID = "https://play.google.com/store/apps/details?id=com.instagram.android";

    public static void loadAndSharePicture(final BaseAppFragment frag, final String imageUri) {

        // Held weakly so the pending image load does not keep a closed fragment in memory.
        final WeakReference<BaseAppFragment> fragRef = new WeakReference<>(frag);

        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType(IMAGE_MIME_TYPE);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Progress starts before the asynchronous load; onResourceReady and onLoadFailed both end
        // it.
        frag.startProgress();
        Glide.with(frag)
                .asBitmap()
                .load(imageUri)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BaseAppFragment fragment = fragRef.get();
                        FileOutputStream out = null;
                        try {
                            Context context = fragment.getActivity();
                            // The app-specific external Pictures directory needs no storage
                            // permission.
                            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            // The current time in milliseconds is the name prefix; createTempFile
                            // adds its own random part and the .jpg suffix, so names do not
                            // collide.
                            String fileName = String.valueOf(System.currentTimeMillis());
                            File imageFile = File.createTempFile(fileName, /* prefix */
                                    ".jpg",         /* suffix */
                                    storageDir      /* directory */
                            );

                            out = new FileOutputStream(imageFile);
                            // The file is fully written before its URI is handed to another app.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, out);

                            // A content URI lets the receiving app read the file without direct
                            // file access; the authority must match a FileProvider declared in the
                            // manifest, otherwise getUriForFile throws and the share is skipped.
                            final Uri uri = FileProvider.getUriForFile(context, "com.samplestudio.sampleapp.fileprovider", imageFile);

                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // Progress is stopped before the stream is closed, so a close
                                // failure cannot leave the indicator running.
                                fragment.stopProgress(false);
                                if (out != null)
                                    out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        BaseAppFragment fragment = fragRef.get();
                        if (fragment != null)
                            fragment.stopProgress(false);
                    }

                    // Nothing displays the bitmap, so there is nothing to release here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Opens the system chooser with body as plain text.
     */
    public static void shareText(Context context, String body) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(sendIntent,
                context.getString(R.string.share)));
    }
}
