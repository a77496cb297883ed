package com.example.addonsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Test
    public void tappedAddonOpensWithItsDownloads() throws Exception {
        MainActivity activity = Launch.start();
        Launch.bind(activity.recyclerView, 7).findViewById(R.id.itemId).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        LinearLayout screen = detail.findViewById(R.id.detail_downloads);
        assertEquals("Furniture Mod | mcpack | #App version: 1.20.0 | mcpack | mcaddon", Launch.texts(screen));
        screen.getChildAt(5).performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://addons.example.com/6.mcaddon", view.getDataString());
    }
}
