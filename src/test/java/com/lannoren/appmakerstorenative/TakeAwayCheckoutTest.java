package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;


import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity;
import com.lannoren.appmakerstorenative.gadgets.take_away.process_order.TakeAwayProcessOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class TakeAwayCheckoutTest {

    private static final long SHOP = 125;
    private static final String EMAIL = "user@lannoren.example";

    /** Home, signed in (or not), with Cola x2 and Dish 1 in the server's cart: the shop's cart, Continue, the order form. */
    static TakeAwayActivity openOrderForm(boolean signedIn, int colas, int dishes) {
        MainActivity home = AppTestSupport.startHome();
        if (signedIn) UserToken.setStaticToken(server().issueToken(EMAIL));
        if (colas > 0) server().putTakeAwayCartLine(SessionToken.getSessionToken(), SHOP, 12505, colas);
        if (dishes > 0) server().putTakeAwayCartLine(SessionToken.getSessionToken(), SHOP, 12501, dishes);
        TakeAwayActivity shop = TakeAwayTest.launchGadget(home, "Take away");
        idleUntil(() -> visibleTexts(shop).contains("Food"));
        tap(shop, "Cart");
        idleUntil(() -> visibleTexts(shop.findViewById(R.id.container)).contains("Cola"));
        tap(shop, "Continue");
        idleUntil(() -> visibleTexts(shop).contains("Order total"));
        return shop;
    }

    /**
     * Fails the test when no dialog has been shown.
     */
    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Taps Continue and expects the alert with this message, closing it. */
    private static void refused(TakeAwayActivity shop, String message) {
        tap(shop, "Continue");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(dialog()).contains(message));
        // Dismissing here means the next refusal waits for a new dialog, not this one.
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static void select(TakeAwayActivity shop, String dropDown, int position) {
        LinearLayout spinners = shop.findViewById(R.id.llDropDowns);
        // A drop-down's label and its spinner share one parent row.
        View row = (View) AppTestSupport.findText(spinners, dropDown).getParent();
        ((Spinner) row.findViewById(R.id.spinner)).setSelection(position);
        // Gives the selection time to update the totals.
        AppTestSupport.idleFor(100);
    }

    static void choosePayment(TakeAwayActivity shop, String solution) {
        Spinner spinner = shop.findViewById(R.id.spPaymentSolutions);
        // If no entry matches, the selection is unchanged and the assertion fails.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (solution.equals(String.valueOf(spinner.getItemAtPosition(i)))) spinner.setSelection(i);
        }
        assertEquals(solution, String.valueOf(spinner.getSelectedItem()));
    }

    private static void chooseDiscount(TakeAwayActivity shop, String discount) {
        tap(shop, "Additional discount");
        // Robolectric does not launch started activities, so the chooser is built from the intent
        // the shop started it with.
        ShadowActivity.IntentForResult request = shadowOf(shop).getNextStartedActivityForResult();
        ThemedActivity chooser = Robolectric.buildActivity(ThemedActivity.class, request.intent).setup().get();
        idleUntil(() -> visibleTexts(chooser).contains(discount));
        android.widget.ListView list = chooser.findViewById(android.R.id.list);
        View row = AppTestSupport.findText(list, discount);
        list.performItemClick(row, list.indexOfChild(row), 0);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // the chooser's result, as Android hands it back to the shop
        shadowOf(shop).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /**
     * Counts the cart rows in the default Realm and closes the instance it opened.
     */
    private static int inRealmCart() {
        Realm realm = Realm.getDefaultInstance();
        int count = realm.where(RealmCart.class).findAll().size();
        realm.close();
        return count;
    }

    @Test
    public void checkoutChecksTheFormInOrderAppliesTheDiscountStoresTheNewAddressAndPlacesACashOrder() {
        TakeAwayActivity shop = openOrderForm(true, 2, 1);
        // 2 x 25 + 90, VAT included
        idleUntil(() -> visibleTexts(shop).containsAll(Arrays.asList("140.00 NOK", "VAT (25.0%)")));
        refused(shop, "Please choose Sauce");
        select(shop, "Sauce", 2);
        // Sauce option 2 adds 10: 140 -> 150.
        idleUntil(() -> visibleTexts(shop).contains("150.00 NOK"));
        // 100 of the user's 120 points are left
        choosePayment(shop, "Points");
        refused(shop, "You have only 100 points");
        choosePayment(shop, "Cash");
        refused(shop, "Please choose a discount");
        chooseDiscount(shop, "Student: 10.0%");
        // 140 - 10 % + 10
        idleUntil(() -> visibleTexts(shop).containsAll(Arrays.asList("14.00 NOK", "136.00 NOK")));
        refused(shop, "Please choose pick-up or delivery");

        // a new address in the delivery chooser
        tap(shop, "Choose pick-up or delivery");
        idleUntil(() -> visibleTexts(shop).containsAll(Arrays.asList("Pick up", "Home")));
        tap(shop, "Add delivery address");
        ((EditText) dialog().findViewById(R.id.etAddress)).setText("Torget 5");
        tap(dialog(), "OK");
        // Delivery adds 50: 136 + 50 = 186.
        idleUntil(() -> visibleTexts(shop).containsAll(Arrays.asList("Torget 5", "50.00 NOK", "186.00 NOK", "Packing")));

        // the message and the obligatory custom field
        tap(shop, "Continue");
        EditText text = shop.findViewById(R.id.etAdditionalText);
        // The first Continue marks the empty message field as required instead of showing a
        // dialog.
        assertEquals("This field is required", String.valueOf(text.getError()));
        text.setText("Ring twice");
        LinearLayout fields = shop.findViewById(R.id.llCustomFields);
        ((EditText) fields.getChildAt(0)).setText("1234");

        // the privacy policy, then the order goes to the payment step with the address stored on the server
        tap(shop, "Continue");
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && visibleTexts(dialog()).contains("We keep your order for one year."));
        tap(dialog(), "Accept");
        idleUntil(() -> visibleTexts(shop).containsAll(Arrays.asList("Place order", "Cash", "Torget 5")));
        // Accepting the policy also stores the new address on the user's server record.
        assertTrue(server().user(EMAIL).toString().contains("Torget 5"));

        tap(shop, "Place order");
        idleUntil(() -> visibleTexts(shop).contains("Thank you! Your order has been placed."));
        List<JsonObject> orders = server().takeAwayOrders(EMAIL);
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("cash", order.get("payment_solution").getAsString());
        assertEquals("delivery", order.get("delivery_type").getAsString());
        assertEquals("Ring twice", order.get("text").getAsString());
        // The order's total matches the 186.00 NOK the form showed, including delivery.
        assertEquals(186.0, order.get("total_price").getAsDouble(), 0.001);
        // A placed order empties both the server cart and the local Realm cart.
        assertTrue(server().takeAwayCart(SessionToken.getSessionToken(), SHOP).isEmpty());
        assertEquals(0, inRealmCart());
    }

    @Test
    public void theOrderFormsItemsStayAvailableWhenItsSavedArgumentsAreRestored() {
        TakeAwayActivity shop = openOrderForm(false, 1, 0);
        // the form's arguments as Android saves and restores them, e.g. on rotation
        Parcel parcel = Parcel.obtain();
        // Writing the bundle to a parcel and reading it back mimics Android saving and restoring
        // state.
        parcel.writeBundle(shop.getSupportFragmentManager().findFragmentByTag(TakeAwayProcessOrderFragment.TAG).getArguments());
        // The parcel must be rewound before it is read.
        parcel.setDataPosition(0);
        // The bundle is read with TakeAwayOrder's class loader so the parcelable can be resolved.
        TakeAwayOrder order = parcel.readBundle(TakeAwayOrder.class.getClassLoader()).getParcelable("arg_order");
        parcel.recycle();
        // The item's available flag must survive the round trip.
        assertTrue(order.items.get(0).available);
    }

    @Test
    public void aGuestIsRefusedBelowTheDeliveryMinimumAndAskedToSignIn() {
        // A guest gets a sign-in prompt as soon as the form opens.
        TakeAwayActivity shop = openOrderForm(false, 1, 0);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(dialog()).contains("Please sign in to place your order"));
        ShadowDialog.getLatestDialog().dismiss();
        select(shop, "Sauce", 1);
        chooseDiscount(shop, "Student: 10.0%");
        tap(shop, "Choose pick-up or delivery");
        idleUntil(() -> visibleTexts(shop).contains("Add delivery address"));
        tap(shop, "Add delivery address");
        ((EditText) dialog().findViewById(R.id.etAddress)).setText("Torget 5");
        tap(dialog(), "OK");
        idleUntil(() -> visibleTexts(shop).contains("Torget 5"));
        // 25 NOK of items
        refused(shop, "Delivery takes orders from 100 NOK");

        // Switching to pick-up avoids the delivery minimum.
        tap(shop, "Delivery");
        idleUntil(() -> visibleTexts(shop).contains("Pick up"));
        tap(shop, "Pick up");
        ((EditText) shop.findViewById(R.id.etAdditionalText)).setText("Ring twice");
        ((EditText) ((LinearLayout) shop.findViewById(R.id.llCustomFields)).getChildAt(0)).setText("1234");
        tap(shop, "Continue");
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && visibleTexts(dialog()).contains("We keep your order for one year."));
        tap(dialog(), "Accept");
        // the cart is saved, then the guest is asked to sign in
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && visibleTexts(dialog()).contains("Please sign in to place your order"));
        // Login opens ShowUserActivity for a result. The next check reads that started intent.
        tap(dialog(), "Login");
        assertEquals(ShowUserActivity.class.getName(), shadowOf(shop).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
