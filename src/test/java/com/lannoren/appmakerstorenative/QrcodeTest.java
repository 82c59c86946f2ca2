/*
 * Tests for the QR code gadget: each test opens one code from the gadget's list and checks that
 * its action button starts the intent matching the code's type. The tall screen qualifier keeps
 * every list item on screen without scrolling. open shares one GadgetActivity across calls within
 * a test: the first call starts home and launches the gadget, and later calls press back to return
 * to the list.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class QrcodeTest {

    /**
     * Null until the first open in a test; JUnit makes a new instance for each test, so it starts
     * out null every time.
     */
    private GadgetActivity qr;

    private void open(String item) {
        if (qr == null) {
            MainActivity home = AppTestSupport.startHome();
            tap(home, "QR codes");
            qr = launchStarted(home);
        } else {
            // Back goes from a code's detail to the list inside the same activity.
            qr.onBackPressed();
        }
        idleUntil(() -> visibleTexts(qr).contains(item));
        tap(qr, item);
        // The wait covers both the title and the content view, because the title alone can change
        // before the detail layout exists.
        idleUntil(() -> item.equals(qr.getSupportActionBar().getTitle()) && qr.findViewById(R.id.tvQrCodeContent) != null);
    }

    @Test
    public void urlCodeOpensItsSiteAndShareSendsTheItemsLink() {
        open("QR 1");
        assertTrue(visibleTexts(qr).contains("https://qr1.example"));
        tap(qr, "Go to site");
        // Robolectric records the started intent rather than opening a browser.
        Intent open = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://qr1.example", open.getDataString());

        ((Toolbar) qr.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_share, 0);
        // Share goes through a chooser, and the real share intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(qr).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https:///sample-studio.example/appm/YOUR_APP_CODE#qrcode-11701", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void actionFollowsTheCodesType() {
        open("QR 2");
        tap(qr, "Send SMS");
        Intent sms = shadowOf(qr).getNextStartedActivity();
        assertEquals("smsto:+4790000009", sms.getDataString());
        // The message text goes in the "sms_body" extra, next to the smsto: number.
        assertEquals("Hello from QR 2", sms.getStringExtra("sms_body"));

        open("QR 3");
        tap(qr, "Send e-mail");
        assertEquals("mailto:qr3@example.com", shadowOf(qr).getNextStartedActivity().getDataString());

        open("QR 4");
        tap(qr, "Call");
        assertEquals("tel:+4790000004", shadowOf(qr).getNextStartedActivity().getDataString());

        open("QR 5");
        assertTrue(visibleTexts(qr).contains("Plain text of QR 5"));
        // A plain text code has no action, so the action button stays hidden.
        assertFalse(qr.findViewById(R.id.btnAction).isShown());
    }
}
