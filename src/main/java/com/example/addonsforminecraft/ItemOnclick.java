/*
 * ListAdapter calls it with the name of the tapped category tag.
 */
package com.example.addonsforminecraft;

public interface ItemOnclick {
    void onClickItem(String text);
}
