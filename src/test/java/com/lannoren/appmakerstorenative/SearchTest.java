/*
 * Tests for the search gadget: a query submitted through the SearchView lists matches in an
 * ExpandableListView, grouped by gadget, and a tap on a match opens that item's gadget. The tall
 * screen qualifier keeps all result rows laid out. openSearch starts home, launches the gadget and
 * waits until its search view exists.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SearchView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SearchTest {

    private static GadgetActivity openSearch() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Search");
        GadgetActivity search = launchStarted(home);
        // The search view appears only after the gadget's screen is built.
        idleUntil(() -> search.findViewById(R.id.search_view) != null);
        return search;
    }

    @Test
    public void queryShowsMatchesGroupedByGadgetAndATapOpensTheItem() {
        GadgetActivity search = openSearch();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("photo", true);
        idleUntil(() -> visibleTexts(search).contains("Photo 2"));
        // the group, the gadget (by its title), its items (by name)
        List<String> texts = visibleTexts(search);
        // indexOf finds the first "Photo", which is the group header. subList(group, group + 6)
        // throws if fewer than six texts follow it.
        int group = texts.indexOf("Photo");
        assertEquals(Arrays.asList("Photo", "Photo", "Photo 1", "Picture 1", "Photo 2", "Picture 2"), texts.subList(group, group + 6));

        ExpandableListView list = search.findViewById(R.id.list_view_search_results);
        // The title text sits two levels inside the row, and the row is the list's own child that
        // the click needs.
        View row = (View) AppTestSupport.findText(list, "Photo 2").getParent().getParent();
        // performItemClick with the row's position fires the list's click handling, as a tap
        // would.
        list.performItemClick(row, list.getPositionForView(row), 0);
        GadgetActivity photo = launchStarted(search);
        idleUntil(() -> "Photo".equals(photo.getSupportActionBar().getTitle()));
    }

    @Test
    public void queryWithoutMatchShowsNoData() {
        GadgetActivity search = openSearch();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("nothing like this", true);
        idleUntil(() -> visibleTexts(search).contains("No data"));
        // With no matches, the results list is hidden and only the message shows.
        assertFalse(search.findViewById(R.id.list_view_search_results).isShown());
    }
}
