package com.beldato.niskaram;

/**
 * One database entry: the Realtime Database fills the fields from the entry's own fields.
 */
public class DataClass {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
