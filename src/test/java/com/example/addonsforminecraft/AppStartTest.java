/*
 * Starts the app through Launch and checks every bound row of the main list. Ad rows sit at
 * positions 0 and 6, and each of the eight addons appears exactly once at 1–5 and 7–9. Each addon
 * row shows its title, rating, download count, first download title and tested version.
 */
package com.example.addonsforminecraft;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void listShowsEveryAddonOnceBetweenAdRows() throws Exception {
        MainActivity activity = Launch.start();
        assertEquals(Arrays.asList("ad",
                "Modern House | 4.5 | 1200 | mcworld | #App version: 1.20.1",
                "Sports Car Pack | 3.9 | 5400 | mcaddon | #App version: 1.19.0",
                "Zombie Skin | 4.1 | 860 | mcpack | #App version: 1.18.2",
                "Lucky Block Addon | 4.9 | 9100 | mcaddon | #App version: 1.20.4",
                "City Builder Map | 3.4 | 2300 | mcworld | #App version: 1.19.4", "ad",
                "Furniture Mod | 4.3 | 7000 | mcpack | #App version: 1.20.0",
                "Knight Skin Pack | 4.0 | 450 | mcpack | #App version: 1.18.0",
                "Haunted Mansion | 4.7 | 3100 | mcworld | #App version: 1.20.2"), Launch.rows(activity.recyclerView));
    }
}
