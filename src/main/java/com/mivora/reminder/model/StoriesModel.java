/*
 * A public-field record for one story: its ids, read state, title, text, file and bookmark flag.
 */
package com.mivora.reminder.model;

public class StoriesModel {
    public int story_id;
    public int category_id;
    public int read_state;
    public String story_title;
    public String story;
    public String file;
    public String is_bookmark;
}
