package com.example.addonsforminecraft;

import java.util.List;

/**
 * One addon as the API's JSON holds it; the field names are the JSON names.
 */
public class Addon {
    String title;
    Stat stat;
    Mcversion mcversion;
    List<Image> images;
    List<Download> downloads;

    public String getTitle() {
        return title;
    }

    public double getRate() {
        return stat.rate.avg;
    }

    public int getDowload() {
        return stat.download.count;
    }

    /** The first download's title, or empty when the addon has no downloads. */
    public String getType() {
        return downloads.size() > 0 ? downloads.get(0).title : "";
    }

    static class Stat {
        Rate rate;
        Count download;
    }

    static class Rate {
        double avg;
    }

    static class Count {
        int count;
    }

    static class Mcversion {
        String tested;
    }

    static class Image {
        String url;
    }

    static class Download {
        String title;
        String url;
    }
}
