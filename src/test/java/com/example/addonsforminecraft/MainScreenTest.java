/*
 * Drives the main screen after Launch.start through Robolectric: category tags that reload the
 * list, the drawer's items, the rating dialog shown at start, the share button, Back, and the ad
 * containers. tap waits for a new adapter and reads row titles. press clicks a button of the
 * latest AlertDialog, chosen unwraps a chooser Intent, and pick runs a drawer menu item by id.
 */
package com.example.addonsforminecraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** Taps a tag and returns the titles of the list that it loads. */
    private List<String> tap(MainActivity activity, int tag) throws Exception {
        // Kept so the wait below ends only when a new adapter, not a rebind, is installed.
        RecyclerView.Adapter shown = activity.recyclerView.getAdapter();
        Launch.bind(activity.findViewById(R.id.rv_Listview1), tag).performClick();
        // waitFor stops after 5 s without failing, so a tag that loads nothing leaves the old rows
        // for the asserts.
        Launch.waitFor(() -> activity.recyclerView.getAdapter() != shown);
        List<String> titles = new ArrayList<>();
        for (String row : Launch.rows(activity.recyclerView)) {
            if (!row.equals("ad")) {
                // The title is the text before the first " | ", as in "Zombie Skin | 4.1 | ...".
                titles.add(row.split(" \\| ")[0]);
            }
        }
        return titles;
    }

    @Test
    public void tagsSortAndFilterTheList() throws Exception {
        MainActivity activity = Launch.start();
        // Tag 2 gives all eight by falling rating (4.9 down to 3.4), and tag 3 by falling download
        // count (9100 down to 450), as AppStartTest's row texts show.
        assertEquals(Arrays.asList("Lucky Block Addon", "Haunted Mansion", "Modern House", "Furniture Mod",
                "Zombie Skin", "Knight Skin Pack", "Sports Car Pack", "City Builder Map"), tap(activity, 2));
        assertEquals(Arrays.asList("Lucky Block Addon", "Furniture Mod", "Sports Car Pack", "Haunted Mansion",
                "City Builder Map", "Modern House", "Zombie Skin", "Knight Skin Pack"), tap(activity, 3));
        // Tag 8 keeps only the three addons of type mcworld.
        assertEquals(Arrays.asList("Haunted Mansion", "City Builder Map", "Modern House"), tap(activity, 8));
        assertEquals(Arrays.asList("Haunted Mansion", "Lucky Block Addon", "Furniture Mod", "Sports Car Pack",
                "Knight Skin Pack", "Modern House", "City Builder Map", "Zombie Skin"), tap(activity, 9));
    }

    private static AlertDialog shown() {
        // The latest dialog Robolectric saw; the cast needs it to be an androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the dialog shown; the dialog runs its listener from the main looper. */
    private static void press(int button) {
        shown().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent chosen(Intent started) {
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        // The asserted action makes a missing chooser fail here, before the wrapped Intent is
        // read.
        return started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Runs a drawer menu item by its id through the menu's callback; the drawer need not be open.
     */
    private static void pick(MainActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void drawerItems() throws Exception {
        MainActivity activity = Launch.start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks each ImageButton of the toolbar, its navigation icon among them, to open the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawerlayout);
        // One second of looper time lets the drawer's posted animation steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // as a drawn frame does, it moves the drawer to where it slides
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        pick(activity, R.id.nav_menu_contact);
        Intent mail = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals("mailto:", mail.getDataString());
        // The address travels in EXTRA_CC, with mailto: as the bare data.
        assertArrayEquals(new String[] {"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_CC));

        pick(activity, R.id.nav_menu_policy);
        AlertDialog policy = shown();
        WebView webView = policy.findViewById(R.id.webView);
        assertEquals(activity.getString(R.string.PrivacyPolicy), shadowOf(webView).getLastLoadedUrl());
        // Back leaves the policy dialog open; only its positive button closes it.
        policy.onBackPressed();
        assertTrue(policy.isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(policy.isShowing());

        pick(activity, R.id.nav_menu_about);
        // btn_about in the about dialog opens uri_privacy_policy with ACTION_VIEW.
        shown().findViewById(R.id.btn_about).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.uri_privacy_policy), browser.getDataString());
    }

    private static int rating(MainActivity activity) {
        // Mode 0 is MODE_PRIVATE; a missing key y reads as 0.
        return activity.getSharedPreferences("rating", 0).getInt("y", 0);
    }

    @Test
    public void ratingDialogShowsUntilAnswered() throws Exception {
        MainActivity activity = Launch.start();
        // A fresh start shows the rating dialog; its negative button stores y=1 and starts
        // nothing.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, rating(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With y cleared, the drawer's rating item shows the dialog again, and its positive button
        // stores y=1 and opens a Play Store page.
        activity.getSharedPreferences("rating", 0).edit().clear().commit();
        pick(activity, R.id.nav_menu_rateing);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, rating(activity));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/"));

        // With y at 1, a new start shows no rating dialog, so the latest dialog is not showing.
        Launch.start();
        assertFalse(shown().isShowing());
    }

    @Test
    public void shareAfterTwoSecondsAndBackOpensAds() throws Exception {
        MainActivity activity = Launch.start();
        // The share chooser is delayed: nothing starts at once, and it appears after 2 s of
        // main-looper time with urls_app as its text.
        activity.findViewById(R.id.share_main).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent share = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.urls_app), share.getStringExtra(Intent.EXTRA_TEXT));

        // Back finishes MainActivity and starts Ads_Activity, which is already finishing after
        // setup, as showInterstitialAd makes it when no ad is loaded.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent ads = shadowOf(activity).getNextStartedActivity();
        assertEquals(Ads_Activity.class.getName(), ads.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(Ads_Activity.class, ads).setup().get().isFinishing());
    }

    @Test
    public void adCascadesEndInTheAdMobPlaceholders() throws Exception {
        MainActivity activity = Launch.start();
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.banner_fbads)).getChildCount());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        // Row 6 is the second ad row; the idle lets main-looper work posted while binding run
        // before its containers are checked.
        View row = Launch.bind(activity.recyclerView, 6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((LinearLayout) row.findViewById(R.id.native_facebook1)).getChildCount());
        assertEquals("Ad", ((TextView) row.findViewById(R.id.my_template)).getText().toString());
    }
}
