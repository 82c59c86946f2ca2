/*
 * Lets the user draw a signature and hands it back to the calling activity. Save writes the
 * drawing to a PNG temp file and finishes with RESULT_OK and the file path, Cancel finishes with
 * RESULT_CANCELED, and Clear wipes the canvas. TrimBitmap crops a bitmap to the box of pixels that
 * differ from a background colour.
 */
package com.lannoren.appmakerstorenative;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.lannoren.appmakerstorenative.utils.Toaster;
import com.kyanogen.signatureview.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SignatureActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        initToolbar();
        SignatureView signatureView = findViewById(R.id.signature_view);
        findViewById(com.lanunggastudio.appPERHATIKL.R.id.btnCancel).setOnClickListener(view -> sendCancelResult());

        findViewById(R.id.btnClear).setOnClickListener(view -> signatureView.clearCanvas());

        // An empty canvas is refused with a toast and the screen stays open; otherwise the bitmap
        // is written to disk and its path goes back to the caller.
        findViewById(com.lanunggastudio.appPERHATIKL.R.id.btnSave).setOnClickListener(view -> {
            if (signatureView.isBitmapEmpty()) {
                Toaster.showShort(this, "Signature must not be empty");
            } else {
                String path = saveBitmap(signatureView.getSignatureBitmap());
                Log.e("path", path);
                sendOkResult(path);
            }
        });
    }

    /**
     * The caller reads the saved file path from the "result_path" extra of the returned intent.
     */
    private void sendOkResult(String path) {
        Intent intent = new Intent();
        intent.putExtra("result_path", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void sendCancelResult() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Writes into a uniquely named signature*.png temp file in the external cache directory; PNG
     * is lossless, so Bitmap.compress ignores the quality value 85. If creating or writing the
     * file throws, the trace is printed and the initial result value is returned.
     */
    private String saveBitmap(Bitmap bitmap) {
        String result = "";
        try {
            File file = File.createTempFile("signature", ".png", getExternalCacheDir());
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
            out.close();
            result = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Four scans find the first column from the left and from the right, and the first row from
     * the top and from the bottom, that holds a pixel unlike colorTransparent. Each labelled break
     * leaves both loops at the first hit. For example, with ink only in columns 10 to 20, smallX
     * is 10 and largeX is 20.
     */
    public Bitmap TrimBitmap(Bitmap bmp, int colorTransparent) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();
        int smallX = 0;
        int largeX = 0;
        int smallY = 0;
        int largeY = 0;
        //Left
        EX1:
        for (int i = 0; i < imgWidth; i++) {
            for (int j = 0; j < imgHeight; j++) {
                if (bmp.getPixel(i, j) != colorTransparent) {
                    smallX = i;
                    break EX1;
                }
            }
        }
        //Right
        EX2:
        for (int i = imgWidth - 1; i >= 0; i--) {
            for (int j = 0; j < imgHeight; j++) {
                if (bmp.getPixel(i, j) != colorTransparent) {
                    largeX = i;
                    break EX2;
                }
            }
        }
        //Top
        EX3:
        for (int i = 0; i < imgHeight; i++) {
            for (int j = 0; j < imgWidth; j++) {
                if (bmp.getPixel(j, i) != colorTransparent) {
                    smallY = i;
                    break EX3;
                }
            }
        }
        //Bottom
        EX4:
        for (int i = imgHeight - 1; i >= 0; i--) {
            for (int j = 0; j < imgWidth; j++) {
                if (bmp.getPixel(j, i) != colorTransparent) {
                    largeY = i;
                    break EX4;
                }
            }
        }
        // If every pixel equals colorTransparent, all four bounds stay 0 and a zero-width region
        // is requested, which createBitmap rejects with IllegalArgumentException.
        return Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX, largeY - smallY);
    }

}
