/*
 * Checks the Twitter gadget: it shows the configured account's tweets, name and dates, asks the
 * server's Twitter proxy for that account, and shows the kept tweets on a later opening while
 * Twitter is down.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

    @Test
    public void twitterShowsTheAccountsTweetsAndKeepsThemForTheNextOpening() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Twitter");
        GadgetActivity twitter = launchStarted(home);
        idleUntil(() -> visibleTexts(twitter).containsAll(Arrays.asList("Hello from account one #news", "Second tweet of account one")));
        // The action bar title is the account's screen name, while the display name Account One
        // appears among the tweets.
        assertEquals("account1", twitter.getSupportActionBar().getTitle());
        assertTrue(visibleTexts(twitter).contains("Account One"));
        assertTrue(visibleTexts(twitter).contains("13 November 2023"));
        // Takes the first request to the Twitter proxy; its query must name account1 in the
        // twitter_api params.
        Map<String, Object> asked = AppTestSupport.server().requests().stream()
                .filter(r -> "/proxy/twitter".equals(r.get("path"))).findFirst().get();
        assertEquals("account1", ((Map<?, ?>) asked.get("query")).get("twitter_api[params][screen_name]"));

        // Twitter cannot be reached: the next opening shows the kept tweets
        twitter.finish();
        // Only the proxy is failed; the home screen stays up, so the second tap launches the
        // gadget again.
        AppTestSupport.server().setTwitterDown(true);
        tap(home, "Twitter");
        GadgetActivity again = launchStarted(home);
        // With the proxy down, these tweets can only come from what the first opening kept.
        idleUntil(() -> visibleTexts(again).contains("Hello from account one #news"));
    }
}
