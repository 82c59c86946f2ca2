package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheGadgetListOfTheApp() {
        AppTestSupport.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(activity).contains("Blog"));
        assertTrue(AppTestSupport.visibleTexts(activity).contains("News"));
    }
}
