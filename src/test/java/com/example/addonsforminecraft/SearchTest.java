/*
 * Opens Activity_Search from the main screen's Search_main button. It then checks that a blank
 * term only shows a toast and that SKIN lists its two matches.
 */
package com.example.addonsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import addonapi.AddonServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void termListsItsMatchesAndEmptyTermIsRefused() throws Exception {
        MainActivity activity = Launch.start();
        activity.findViewById(R.id.Search_main).performClick();
        Activity_Search search = Robolectric.buildActivity(Activity_Search.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText term = search.findViewById(R.id.search_term);
        RecyclerView results = search.findViewById(R.id.search_results);
        // Counted before both clicks, so requests + 1 at the end shows the blank term sent
        // nothing.
        int requests = AddonServer.requests;
        term.setText(" ");
        search.findViewById(R.id.search_button).performClick();
        assertEquals("Type a word to search for.", ShadowToast.getTextOfLatestToast());
        // Upper case still matches, since the server compares lower-cased text.
        term.setText("SKIN");
        search.findViewById(R.id.search_button).performClick();
        Launch.waitFor(() -> results.getAdapter() != null);
        // Both rows are addons; the search list has no ad rows.
        assertEquals(Arrays.asList("Zombie Skin | 4.1 | 860 | mcpack | #App version: 1.18.2",
                "Knight Skin Pack | 4.0 | 450 | mcpack | #App version: 1.18.0"), Launch.rows(results));
        assertEquals(requests + 1, AddonServer.requests);
    }
}
