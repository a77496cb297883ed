/*
 * An ArrayAdapter with no overrides: each row shows toString() of its item_menu in the given
 * resource's TextView.
 */
package com.example.addonsforminecraft;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class MenuAdapter extends ArrayAdapter<item_menu> {
    public MenuAdapter(Context context, int resource, List<item_menu> objects) {
        super(context, resource, objects);
    }
}
