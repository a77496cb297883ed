/*
 * Declares no fields or methods; instances differ only by identity.
 */
package com.example.addonsforminecraft;

public class item_menu {
}
