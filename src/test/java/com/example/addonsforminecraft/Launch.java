package com.example.addonsforminecraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import addonapi.AddonServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does and prints its main screen (run with -Dtest=Launch). The tests
 * start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void show() throws Exception {
        MainActivity activity = start();
        System.out.println("Tags: " + String.join(", ", rows(activity.findViewById(R.id.rv_Listview1))));
        for (String row : rows(activity.recyclerView)) {
            System.out.println(row);
        }
    }

    /** The API replacement, then MainApplication and the launcher activity of the manifest, until the list shows. */
    static MainActivity start() throws Exception {
        AddonServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Each row of a list as it is bound: "ad" for an ad row, else the texts that it shows. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = bind(list, i);
            rows.add(row.findViewById(R.id.my_template) != null ? "ad" : texts(row));
        }
        return rows;
    }

    /** The view of a list's row, bound by the list's adapter. */
    static View bind(RecyclerView list, int row) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return holder.itemView;
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }
}
