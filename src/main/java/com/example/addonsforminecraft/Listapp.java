package com.example.addonsforminecraft;

/**
 * One category tag of the row above the list.
 */
public class Listapp {
    String name;

    public Listapp(String name) {
        this.name = name;
    }
}
