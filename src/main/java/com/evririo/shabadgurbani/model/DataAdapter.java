package com.evririo.shabadgurbani.model;

/**
 * One video of a list: the tag it was read under, its YouTube video id (which also names its
 * thumbnail) and its title.
 */
public class DataAdapter {
    private String id;
    /**
     * Holds the YouTube video id, from which the thumbnail is named, not an image address.
     */
    private String thumbnail;
    private String txtTitle;

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTxtTitle() {
        return txtTitle;
    }

    public void setTxtTitle(String txtTitle) {
        this.txtTitle = txtTitle;
    }
}
