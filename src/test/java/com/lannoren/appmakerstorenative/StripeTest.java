/*
 * Drives the take-away shop's Stripe card dialog in two flows, a plain order's payment step and a
 * subscription's new-card step. Each flow finds the dialog by its fragment tag and cancels it
 * once. Each then hands the payment screen a token by calling the target fragment's
 * onActivityResult directly, as the dialog would. Success is checked on the screen and in the stub
 * server's orders and recorded requests.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity;
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.StripeDialogFragment;
import com.stripe.android.view.CardMultilineWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StripeTest {

    private static final long SHOP = 125;
    private static final String EMAIL = "user@lannoren.example";

    /**
     * Starts home first, then signs in and puts one line of item 12501 in the session's cart for
     * shop 125. It returns once the shop shows its Food category.
     */
    private static TakeAwayActivity openShop() {
        MainActivity home = AppTestSupport.startHome();
        UserToken.setStaticToken(server().issueToken(EMAIL));
        server().putTakeAwayCartLine(SessionToken.getSessionToken(), SHOP, 12501, 1);
        TakeAwayActivity shop = TakeAwayTest.launchGadget(home, "Take away");
        idleUntil(() -> visibleTexts(shop).contains("Food"));
        return shop;
    }

    /** The payment screen of a plain order paid by Stripe. */
    private static TakeAwayActivity openStripePayment() {
        // StripeTest does not run TakeAwayPaymentTest's @Before, so its order-form settings are
        // applied here by hand before the payment step opens.
        new TakeAwayPaymentTest().plainOrderForm();
        return TakeAwayPaymentTest.paymentStep("Card (Stripe)");
    }

    /**
     * Waits until the fragment under this tag is a StripeDialogFragment with a view and a showing
     * dialog, then returns it. The tag differs between flows: the class name for orders, "stripe"
     * for subscriptions.
     */
    private static StripeDialogFragment stripeDialog(TakeAwayActivity shop, String tag) {
        idleUntil(() -> {
            Fragment f = shop.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof StripeDialogFragment && f.getView() != null && ((DialogFragment) f).getDialog().isShowing();
        });
        return (StripeDialogFragment) shop.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Fills the card widget's number, expiry, CVC and postal fields so Purchase has a complete
     * card to send.
     */
    private static void enterCard(StripeDialogFragment dialog) {
        CardMultilineWidget card = dialog.getView().findViewById(R.id.cardInputWidget);
        card.setCardNumber("4242424242424242");
        ((EditText) card.findViewById(com.stripe.android.R.id.et_add_source_expiry_ml)).setText("12/30");
        ((EditText) card.findViewById(com.stripe.android.R.id.et_add_source_cvc_ml)).setText("123");
        ((EditText) card.findViewById(com.stripe.android.R.id.et_add_source_postal_ml)).setText("12345");
    }

    @Test
    public void payingByStripeOpensTheCardDialogWhoseTokenStepFailsWithoutStripeAndCancelReturns() {
        TakeAwayActivity shop = openStripePayment();
        String tag = StripeDialogFragment.class.getName();
        // The order count is taken before any attempt, so later asserts can tell whether an order
        // was added.
        int orders = server().takeAwayOrders(EMAIL).size();

        // Cancel: back on the payment screen, nothing paid
        tap(shop, "Place order");
        StripeDialogFragment dialog = stripeDialog(shop, tag);
        tap(dialog.getView(), "Cancel");
        // The fragment must be gone from the manager, not just hidden, before the payment screen
        // is checked.
        idleUntil(() -> shop.getSupportFragmentManager().findFragmentByTag(tag) == null);
        assertTrue(visibleTexts(shop).contains("Place order"));

        // a card and Purchase: the SDK's token step, which ends in its failure here (Stripe's host is not reachable)
        tap(shop, "Place order");
        StripeDialogFragment again = stripeDialog(shop, tag);
        enterCard(again);
        tap(again.getView(), "Purchase");
        // The failed token step surfaces as visible text naming api.stripe.com; the test matches
        // only that substring.
        idleUntil(() -> visibleTexts(shop).stream().anyMatch(t -> t.contains("api.stripe.com")));
        // After the failure the Purchase button is enabled again and no order was added, so the
        // user can retry.
        assertTrue(again.getView().findViewById(R.id.btnPurchase).isEnabled());
        assertEquals(orders, server().takeAwayOrders(EMAIL).size());

        // a token, as the dialog hands it to the payment screen, places the order by Stripe
        again.getTargetFragment().onActivityResult(StripeDialogFragment.Companion.getSTRIPE_DIALOG_REQUEST_CODE(), Activity.RESULT_OK,
                new Intent().putExtra(StripeDialogFragment.Companion.getSTRIPE_TOKEN_ARG(), "tok_visa"));
        idleUntil(() -> visibleTexts(shop).contains("Thank you! Your order has been placed."));
        List<JsonObject> placed = server().takeAwayOrders(EMAIL);
        assertEquals(orders + 1, placed.size());
        // The newest order is the last element of the server's list.
        JsonObject order = placed.get(placed.size() - 1);
        assertEquals("stripe", order.get("payment_solution").getAsString());
    }

    private static void chooseCard(Fragment page, String text) {
        idleUntil(() -> {
            Fragment cards = page.getChildFragmentManager().findFragmentByTag("card_selection");
            return cards != null && cards.getView() != null && AppTestSupport.findText(cards.getView(), text) != null;
        });
        tap(page.getChildFragmentManager().findFragmentByTag("card_selection").getView(), text);
    }

    @Test
    public void aSubscriptionsNewCardStepOpensTheCardDialogAndARefusedCardAsksForANewOne() {
        TakeAwayActivity shop = openShop();
        tap(shop, "Drinks");
        RecyclerView list = shop.findViewById(R.id.rvProducts);
        idleUntil(() -> {
            // The list is scrolled 100 pixels on each check until the product's text is found in
            // it.
            if (AppTestSupport.findText(list, "Tea club") == null) list.scrollBy(0, 100);
            return AppTestSupport.findText(list, "Tea club") != null;
        });
        tap(shop, "Tea club");
        idleUntil(() -> visibleTexts(shop).contains("Weekly 50.00 kr"));
        // The product page is captured before its buttons are tapped; chooseCard looks up the card
        // list in its child fragment manager.
        Fragment page = shop.getSupportFragmentManager().findFragmentById(R.id.container);
        tap(shop, "Weekly 50.00 kr");
        tap(shop, "Roast");
        // Item 0 of the Roast choices fills the obligatory drop-down so Continue can proceed.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // the new-card step: the card dialog; Cancel leaves the subscription unbought
        tap(shop, "Continue");
        chooseCard(page, "Use another card");
        // Cancel from the new-card dialog; the next check waits for the "stripe" fragment to be
        // removed.
        tap(stripeDialog(shop, "stripe").getView(), "Cancel");
        idleUntil(() -> shop.getSupportFragmentManager().findFragmentByTag("stripe") == null);

        // a card the server answers not_valid_token for: the card dialog asks for a new card
        tap(shop, "Continue");
        // Picking **** 0002 leads to the card dialog opening again, which the test then uses for a
        // new card.
        chooseCard(page, "**** 0002");
        StripeDialogFragment dialog = stripeDialog(shop, "stripe");

        // the new card's token (as the dialog hands it over) is saved, then pays for the subscription
        dialog.getTargetFragment().onActivityResult(StripeDialogFragment.Companion.getSTRIPE_DIALOG_REQUEST_CODE(), Activity.RESULT_OK,
                new Intent().putExtra(StripeDialogFragment.Companion.getSTRIPE_TOKEN_ARG(), "tok_4444"));
        // The condition needs a showing dialog whose texts include "Subscription created".
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Subscription created"));
        Map<String, Object> created = null;
        // Every POST to the subscriptions path is scanned and the last one is kept.
        for (Map<String, Object> r : server().requests()) {
            if ("POST".equals(r.get("method")) && String.valueOf(r.get("path")).endsWith("/take_away/subscriptions")) created = r;
        }
        // The subscription is paid with stripe_card_id card_3, and some add_card request carried
        // the new token tok_4444.
        assertEquals("card_3", ((Map<?, ?>) created.get("body")).get("stripe_card_id"));
        assertTrue(server().requests().stream().anyMatch(r -> String.valueOf(r.get("path")).endsWith("/add_card")
                && "tok_4444".equals(((Map<?, ?>) r.get("body")).get("stripe_token"))));
    }
}
