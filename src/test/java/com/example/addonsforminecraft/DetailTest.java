/*
 * Follows a tap on a list row to DetailActivity, and a download button to an ACTION_VIEW Intent.
 * It then rebinds one view holder across rows to check that the tap and the detail screen follow
 * the row bound last. DetailActivity reads MainActivity.selectedAddon, so rebuilding it from the
 * same Intent shows whatever was selected last.
 */
package com.example.addonsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Test
    public void tappedAddonOpensWithItsDownloads() throws Exception {
        MainActivity activity = Launch.start();
        // Row 7 is Furniture Mod, the first addon after the ad row at 6.
        Launch.bind(activity.recyclerView, 7).findViewById(R.id.itemId).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        LinearLayout screen = detail.findViewById(R.id.detail_downloads);
        assertEquals("Furniture Mod | mcpack | #App version: 1.20.0 | mcpack | mcaddon", Launch.texts(screen));
        // Child 5 is the button of its mcaddon download; Launch.texts skipped children without
        // text.
        screen.getChildAt(5).performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://addons.example.com/6.mcaddon", view.getDataString());

        // A holder that showed another addon, rebound to one without downloads, shows and opens it.
        RecyclerView.Adapter adapter = activity.recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.recyclerView, 0);
        adapter.bindViewHolder(holder, 8);
        holder.itemView.performClick();
        // Empties the downloads of Knight Skin Pack, row 8, which this tap just selected.
        MainActivity.selectedAddon.downloads.clear();
        adapter.bindViewHolder(holder, 7);
        adapter.bindViewHolder(holder, 8);
        holder.itemView.performClick();
        // With no downloads getType is empty, and Launch.texts drops empty texts, so the type part
        // is missing.
        assertEquals("Knight Skin Pack | 4.0 | 450 | #App version: 1.18.0", Launch.texts(holder.itemView));
        assertEquals("Knight Skin Pack", MainActivity.selectedAddon.getTitle());
        detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        assertEquals("Knight Skin Pack | #App version: 1.18.0", Launch.texts(detail.findViewById(R.id.detail_downloads)));
    }
}
