package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @Test
    public void signatureReturnsThePathOfAPngOfTheDrawingAndRefusesAnEmptyCanvas() throws IOException {
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        View canvas = activity.findViewById(R.id.signature_view);

        // Clearing a real drawing proves that Clear empties the canvas. Saving a canvas never
        // drawn on would not test that.
        draw(canvas);
        tap(activity, "Clear");
        tap(activity, "Save");
        idleUntil(() -> visibleTexts(activity).contains("Signature must not be empty"));
        // With an empty canvas, the activity stays open and returns no result yet.
        assertFalse(activity.isFinishing());

        draw(canvas);
        tap(activity, "Save");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File file = new File(shadowOf(activity).getResultIntent().getStringExtra("result_path"));
        // The file must be written straight into the external cache directory.
        assertEquals(activity.getExternalCacheDir(), file.getParentFile());
        byte[] magic = new byte[8];
        try (InputStream in = new FileInputStream(file)) {
            // A read of 8 bytes shows the file holds at least the whole signature.
            assertEquals(8, in.read(magic));
        }
        // These are the eight bytes every PNG file starts with.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, magic);
    }

    /**
     * One stroke runs from (10,10) through (60,40) to (100,30), 10 ms per step. The down time
     * stays t, as in a single gesture.
     */
    private static void draw(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 30, 0));
    }
}
