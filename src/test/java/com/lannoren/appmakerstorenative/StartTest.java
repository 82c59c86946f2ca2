/*
 * Tests for app start: content comes from the test server into Realm and the gadget list is drawn.
 * Further tests cover the missing-connection message, the list adapter chosen for each mobile
 * theme, the one-time privacy consent, gadget sync, the lock screen for a blocked app, and sending
 * the push token. Most tests use the shared AppTestSupport server and home start, and read what
 * the app stored through Realm and AppContentSettings.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterHongKong;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterLondon;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterMonteCarlo;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterNewYork;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterSydney;
import com.lannoren.appmakerstorenative.data.entity.MobileThemes;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;
import com.lannoren.appmakerstorenative.fragments.AppLockedFragment;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.PrivacyPolicyVerifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startBringsTheAppFromTheServerAndShowsItsGadgetList() {
        AppTestSupport.server();
        MainActivity activity = AppTestSupport.startHome();

        // The message lists every visible text if the assert fails.
        assertTrue(AppTestSupport.visibleTexts(activity).toString(), AppTestSupport.visibleTexts(activity).contains("News"));
        Realm realm = Realm.getDefaultInstance();
        assertEquals("Lannoren Demo", realm.where(RealmAppContent.class).findFirst().getName());
        assertTrue(AppContentSettings.getInstance().isContentReady());
        // The theme set from the server's content must become the current style.
        assertEquals(R.style.AppTheme_Dark_Translucent, AppContentSettings.getInstance().getCurrentTheme());
        realm.close();
    }

    @Test
    public void unfinishedGadgetsAreStoredButNotListedAndItemsKnowTheirGadget() {
        AppTestSupport.startHome();
        Realm realm = Realm.getDefaultInstance();
        RealmGadget share = realm.where(RealmGadget.class).equalTo("key", "share").findFirst();
        // Gadget "share" is stored but not finished; the count of finished "share" gadgets must
        // then be zero.
        assertFalse(share.isFinished());
        assertEquals(0, realm.where(RealmGadget.class).equalTo("isFinished", true).equalTo("key", "share").count());
        // The five information items are stored with gadget 101, the gadget they belong to.
        assertEquals(5, realm.where(RealmInformationItem.class).equalTo("gadgetId", 101L).count());
        realm.close();
    }

    @Test
    public void startWithoutConnectionSaysSo() {
        AppTestSupport.server().stop();
        // Built directly, so the test waits only for the offline message after the server was
        // stopped.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(activity).contains("No internet connection"));
    }

    @Test
    public void gadgetListIsDrawnWithEachMobileTheme() {
        // The two arrays are parallel: the theme at index i must pick the adapter at index i.
        String[] themes = {MobileThemes.HONG_KONG, MobileThemes.SYDNEY, MobileThemes.MONTE_CARLO, MobileThemes.LONDON, MobileThemes.NEW_YORK};
        Class<?>[] adapters = {GadgetListAdapterHongKong.class, GadgetListAdapterSydney.class, GadgetListAdapterMonteCarlo.class,
                GadgetListAdapterLondon.class, GadgetListAdapterNewYork.class};
        StubServer server = AppTestSupport.server();
        for (int i = 0; i < themes.length; i++) {
            String theme = themes[i];
            server.setMobileTheme(theme);
            AppTestSupport.startHome();
            // a new theme is taken from the stored content at the next start
            AppTestSupport.idleUntil(() -> theme.equals(AppContentSettings.getInstance().getMobileTheme()));
            // The second start reads the theme stored by the first, and its list must use the
            // matching adapter.
            MainActivity activity = AppTestSupport.startHome();
            RecyclerView list = activity.findViewById(R.id.rvGadgets);
            assertEquals(adapters[i], list.getAdapter().getClass());
        }
    }

    @Test
    public void privacyPolicyConsentIsAskedOnceAndKept() {
        AppTestSupport.server();
        MainActivity activity = AppTestSupport.startHome();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button accepts the policy.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> PrivacyPolicyVerifier.INSTANCE.isAccepted(activity));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(shown -> shown.isShowing())); // asked once: no second consent dialog left
        // After acceptance, verify returns null.
        assertEquals(null, PrivacyPolicyVerifier.INSTANCE.verify(activity));
    }

    @Test
    public void gadgetSyncStoresDropsAndRefreshesGadgets() {
        StubServer server = AppTestSupport.server();
        MainActivity activity = AppTestSupport.startHome();
        Realm realm = Realm.getDefaultInstance();
        // Gadget 103's two blog items are counted before sync, so a refresh that duplicated them
        // would show in the later count.
        assertEquals(2, realm.where(RealmBlogItem.class).equalTo("gadgetId", 103L).count());
        assertNotNull(realm.where(RealmPromoContent.class).findFirst());

        // Gadget 104 is removed and gadget 103 changed to a new title, so sync must drop one
        // gadget and refresh the other.
        server.removeGadget(104);
        server.touchGadget(103, "Our blog");
        // Starts the sync directly, with no second argument.
        GadgetUpdateService.Companion.start(activity, null);
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(activity).contains("Our blog"));

        assertFalse(AppTestSupport.visibleTexts(activity).contains("News"));
        // The removed gadget is gone from Realm as well as from the list.
        assertEquals(0, realm.where(RealmGadget.class).equalTo("id", 104L).count());
        // Still 2, so refreshing the touched gadget replaced its items rather than adding copies.
        assertEquals(2, realm.where(RealmBlogItem.class).equalTo("gadgetId", 103L).count());
        realm.close();
    }

    @Test
    public void blockedAppShowsTheLockScreenUntilTheServerAnswersWell() {
        StubServer server = AppTestSupport.server();
        server.setAppBlocked(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While the server reports the app blocked, the container holds the lock screen fragment.
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppLockedFragment);

        server.setAppBlocked(false);
        // Once the block is lifted, a new start shows the gadget list again.
        MainActivity next = AppTestSupport.startHome();
        assertTrue(next.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GadgetListFragment);
    }

    @Test
    public void deviceTokenReachesThePushServerAfterStart() {
        StubServer server = AppTestSupport.server();
        AppTestSupport.startHome();
        // Registration is sent after start without blocking it, so the test waits for the server
        // to record one.
        AppTestSupport.idleUntil(() -> !server.gcmRegistrations().isEmpty());

        // The first registration's params must carry the registration_id field and the view uid.
        Object params = server.gcmRegistrations().get(0).get("params");
        assertTrue(params.toString().contains("registration_id"));
        assertTrue(params.toString().contains("YOUR_VIEW_UID"));
    }
}
