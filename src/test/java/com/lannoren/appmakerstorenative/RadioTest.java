/*
 * Tests for the radio gadget's play and stop on its station rows. ShadowMediaPlayer's registered
 * data sources decide whether a stream URL prepares or throws. The selected state of a station's
 * row shows which station is playing.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    private static View station(GadgetActivity radio, String title) {
        // Searches the whole window's view tree for the title; callers wait for the list to show
        // before they use it.
        return AppTestSupport.findText(radio.getWindow().getDecorView(), title);
    }

    @Test
    public void playStartsTheStreamAndMarksTheStationPauseStopsIt() {
        // the device can play the first station's ogg stream
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server().url() + "/media/radio1.ogg"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        GadgetActivity radio = RssTest.openGadget("Radio");
        idleUntil(() -> visibleTexts(radio).contains("Radio 2"));

        tap(radio, "Radio 1");
        idleUntil(() -> station(radio, "Radio 1").isSelected());
        // Only the tapped station is marked.
        assertFalse(station(radio, "Radio 2").isSelected());

        // A second tap on the playing station stops it and clears the mark.
        tap(radio, "Radio 1");
        idleUntil(() -> !station(radio, "Radio 1").isSelected());
    }

    @Test
    public void streamThatFailsReportsTheError() {
        // addException makes setting this URL as the data source throw, which the app must report.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server().url() + "/media/radio2.ogg"), new IOException("unreachable"));
        GadgetActivity radio = RssTest.openGadget("Radio");
        idleUntil(() -> visibleTexts(radio).contains("Radio 2"));
        tap(radio, "Radio 2");
        idleUntil(() -> visibleTexts(radio).contains("Sorry, your phone cannot play radio stream"));
        assertFalse(station(radio, "Radio 2").isSelected());

        // once the stream is reachable, a tap on the station plays it
        ShadowMediaPlayer.resetStaticState();
        // resetStaticState also wipes the earlier registration, so the URL is registered again,
        // this time as playable.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server().url() + "/media/radio2.ogg"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        tap(radio, "Radio 2");
        idleUntil(() -> station(radio, "Radio 2").isSelected());
    }
}
