/*
 * Tests the take-away payment step for each payment solution against the stub server.
 * plainOrderForm clears shop 125's order-form requirements before each test, and paymentStep opens
 * the order form with one 25 NOK item, picks a solution and goes on to Place order. Offline
 * solutions place the order at once, Vipps goes out to its app and comes back through a fallback
 * link, and PayPal and Midtrans report not paid until their checkout is set to pay. StripeTest
 * calls both helpers as well.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity;
import com.midtrans.sdk.MidtransPayment;
import com.paypal.android.sdk.PayPalCheckout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TakeAwayPaymentTest {

    private static final String EMAIL = "user@lannoren.example";
    private static final String PLACED = "Thank you! Your order has been placed.";

    /** The shop's order form asks for nothing here (its checks are TakeAwayCheckoutTest's): Continue goes to the payment. */
    @Before
    public void plainOrderForm() {
        // Shop 125 gets an empty obligatory-field list, no custom drop-downs or order fields, and
        // the privacy policy setting false.
        server().setGadgetSetting(125, "settings_obligatory_fields", JsonParser.parseString("{\"order\": []}"));
        server().setGadgetSetting(125, "custom_drop_downs", new JsonArray());
        server().setGadgetSetting(125, "custom_order_fields", new JsonArray());
        server().setGadgetSetting(125, "privacy_policy", JsonParser.parseString("false"));
    }

    /** Signed in with one Cola (25 NOK) in the cart: the order form with this payment solution, Continue, the payment step. */
    static TakeAwayActivity paymentStep(String solution) {
        TakeAwayActivity shop = TakeAwayCheckoutTest.openOrderForm(true, 1, 0);
        TakeAwayCheckoutTest.choosePayment(shop, solution);
        tap(shop, "Continue");
        // The condition needs Place order, the chosen solution's label and the 25.00 NOK total all
        // visible.
        idleUntil(() -> visibleTexts(shop).containsAll(Arrays.asList("Place order", solution, "25.00 NOK")));
        return shop;
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static JsonObject lastOrder() {
        List<JsonObject> orders = server().takeAwayOrders(EMAIL);
        return orders.get(orders.size() - 1);
    }

    @Test
    public void cardOnDeliveryCardByPhoneInvoiceAndPointsPlaceTheOrderOnTheServer() {
        // Each pair is the label tapped on the form and the payment_solution value expected on the
        // server.
        String[][] solutions = {{"Card on delivery", "card_delivery"}, {"Card by phone", "card_phone"}, {"Invoice", "invoice"}, {"Points", "points"}};
        for (String[] solution : solutions) {
            // Each solution opens a fresh payment step, so the cart is filled again for each
            // iteration.
            TakeAwayActivity shop = paymentStep(solution[0]);
            tap(shop, "Place order");
            idleUntil(() -> visibleTexts(shop).contains(PLACED));
            assertEquals(solution[1], lastOrder().get("payment_solution").getAsString());
            assertEquals(25.0, lastOrder().get("total_price").getAsDouble(), 0.001);
            // After each order the session's cart for shop 125 is empty.
            assertTrue(server().takeAwayCart(SessionToken.getSessionToken(), 125).isEmpty());
        }
        // 20 points were spent before, 25 now
        JsonObject points = server().user(EMAIL).getAsJsonArray("point_accounts").get(0).getAsJsonObject();
        // The Points order spends its 25.00 total as points: 20 already spent + 25 = 45.
        assertEquals(45, points.get("spent").getAsInt());
    }

    @Test
    public void vippsAsksToInstallItsAppOrOpensItAndConfirmsOnTheWayBack() {
        TakeAwayActivity shop = paymentStep("Vipps");
        tap(shop, "Place order");
        // Vipps first asks for a phone number; with no app that handles it, OK leads to the
        // not-installed dialog.
        idleUntil(() -> dialogShows("Your phone number for Vipps"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        idleUntil(() -> dialogShows("Vipps is not installed on this device"));
        ShadowDialog.getLatestDialog().dismiss();

        // with the Vipps app on the device the payment opens in it
        ComponentName vippsApp = new ComponentName("no.dnb.vipps", "no.dnb.vipps.MainActivity");
        // The app is registered with a VIEW, DEFAULT filter for the vipps scheme, so the package
        // manager can resolve the payment link to it.
        shadowOf(shop.getPackageManager()).addActivityIfNotPresent(vippsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("vipps");
        shadowOf(shop.getPackageManager()).addIntentFilterForActivity(vippsApp, filter);
        tap(shop, "Place order");
        idleUntil(() -> dialogShows("Your phone number for Vipps"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // A one-element array lets the lambda store the started intent for the asserts that
        // follow.
        Intent[] vipps = new Intent[1];
        idleUntil(() -> (vipps[0] = shadowOf(shop).getNextStartedActivity()) != null);
        assertEquals("no.dnb.vipps", vipps[0].getPackage());
        // The amount is sent in hundredths: 25.00 NOK becomes 2500.
        assertTrue(vipps[0].getDataString(), vipps[0].getDataString().startsWith("vipps://payment?amount=2500&phone=+4792222222"));

        // Vipps returns through the fallback link, which the shop answers
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(vipps[0].getData().getQueryParameter("fallback")));
        assertEquals(TakeAwayActivity.class.getName(), shop.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shop, back);
        idleUntil(() -> visibleTexts(shop).contains(PLACED));
    }

    @Test
    public void paypalAndMidtransReportNotPaidUntilTheirCheckoutPays() {
        TakeAwayActivity shop = paymentStep("PayPal");
        tap(shop, "Place order");
        // With no payment id set, PayPal's first attempt reports that the payment was not
        // completed.
        idleUntil(() -> visibleTexts(shop).contains("The payment was not completed"));
        PayPalCheckout.setNextPaymentId("PAY-125");
        tap(shop, "Place order");
        idleUntil(() -> visibleTexts(shop).contains(PLACED));
        assertEquals("paypal", lastOrder().get("payment_solution").getAsString());
        assertTrue(server().takeAwayCart(SessionToken.getSessionToken(), 125).isEmpty());

        // Midtrans: the snap token for the cart, the cart again, then Midtrans' own checkout
        TakeAwayActivity midtrans = paymentStep("Midtrans");
        tap(midtrans, "Place order");
        idleUntil(() -> visibleTexts(midtrans).contains("The payment was not completed"));
        MidtransPayment.setNextResult(true);
        tap(midtrans, "Place order");
        idleUntil(() -> visibleTexts(midtrans).contains(PLACED));
        // Both Midtrans attempts, the failed one and the paid one, request a snap token, so the
        // endpoint is hit twice.
        assertEquals(2, server().requests().stream().filter(r -> r.get("path").toString().endsWith("/cart/midtrans/token.json")).count());
    }
}
