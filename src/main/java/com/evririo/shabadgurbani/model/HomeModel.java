package com.evririo.shabadgurbani.model;

/**
 * One category card of the home screen: the tag that selects its rows in gurbani.db, and its title.
 */
public class HomeModel {
    private String tag;
    private String title;

    /**
     * Both values are set once here; the class has no setters.
     */
    public HomeModel(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
