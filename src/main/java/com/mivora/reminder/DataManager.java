/*
 * Wraps a bundled SQLite database of story categories and stories. It reads them into HomeModel
 * and StoriesModel lists and flips per-story flags. Read methods run a query, copy each cursor row
 * into a new model object and close the cursor. Write methods run UPDATE statements and close the
 * database handle they got from the helper. The is_bookmark and read_state columns written here
 * are the same ones the bookmark and recent queries filter on, so a write shows up on the next
 * read.
 */
package com.mivora.reminder;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mivora.reminder.model.HomeModel;
import com.mivora.reminder.model.StoriesModel;

import java.util.ArrayList;
import java.util.List;

public class DataManager {
    /**
     * Helper that is prepared and opened in the constructor; every method asks it for a database
     * handle.
     */
    DataBaseHelper myDbHelper;
    /**
     * Last handle fetched by a read method. The constructor and each read method overwrite it, and
     * no method uses it without reassigning it first.
     */
    SQLiteDatabase db;

    public DataManager(Context context) {
        myDbHelper = new DataBaseHelper(context);
        // The helper's database is created before it is opened. An SQLException from opening is
        // only printed, so the constructor still finishes and fetches a readable handle.
        myDbHelper.createDataBase();
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        db = myDbHelper.getReadableDatabase();
    }

    public List<HomeModel> getCategoryData() {
        HomeModel homeModel;
        db = myDbHelper.getReadableDatabase();
        // Each category row becomes one HomeModel carrying its id, image and name.
        Cursor cursor = db.rawQuery("select * from tbl_category;", null);
        List<HomeModel> homeModelList = new ArrayList<>();
        // An empty table skips the loop and returns an empty list rather than null.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    homeModel = new HomeModel();
                    // Column indices are looked up by name on every row, so the column order of
                    // the table does not matter.
                    homeModel.id = cursor.getInt(cursor.getColumnIndex("id"));
                    homeModel.image = cursor.getString(cursor.getColumnIndex("image"));
                    homeModel.name = cursor.getString(cursor.getColumnIndex("name"));
                    homeModelList.add(homeModel);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return homeModelList;
    }


    public int getStoryCount(String cat_id) {
        int count = 0;
        SQLiteDatabase db = myDbHelper.getWritableDatabase();
        String countQuery = "SELECT COUNT (*) FROM tbl_stories WHERE category_id=?";
        // The category id is bound as a query argument. COUNT(*) yields a single row, and its
        // value is read from column 0.
        Cursor cursor = db.rawQuery(countQuery, new String[]{cat_id});

        // count stays 0 when the cursor is null or has no rows.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        }

        cursor.close();
        // This method closes the handle it used, while the list-reading methods leave theirs open.
        db.close();
        return count;
    }

    public List<StoriesModel> getStoriesData(String cat_id) {
        StoriesModel storiesModel;
        List<StoriesModel> storiesModelList = new ArrayList<>();
        db = myDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM tbl_stories WHERE category_id=?", new String[]{cat_id});
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    storiesModel = new StoriesModel();
                    storiesModel.story_id = cursor.getInt(cursor.getColumnIndex("story_id"));
                    storiesModel.category_id = cursor.getInt(cursor.getColumnIndex("category_id"));
                    // read_state is read as an int, but is_bookmark is read as a String.
                    storiesModel.read_state = cursor.getInt(cursor.getColumnIndex("read_state"));
                    storiesModel.story_title = cursor.getString(cursor.getColumnIndex("story_title"));
                    storiesModel.story = cursor.getString(cursor.getColumnIndex("story"));
                    storiesModel.file = cursor.getString(cursor.getColumnIndex("file"));
                    storiesModel.is_bookmark = cursor.getString(cursor.getColumnIndex("is_bookmark"));
                    storiesModelList.add(storiesModel);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return storiesModelList;
    }

    // is_recent selects read stories, otherwise bookmarked ones
    public List<StoriesModel> getBookmarkAndRecentData(final boolean is_recent) {
        Cursor cursor;
        db = myDbHelper.getReadableDatabase();
        // Only the WHERE clause differs between the two modes; the row mapping below matches
        // getStoriesData field for field.
        if (is_recent) {
            cursor = db.rawQuery("select * from tbl_stories where read_state=1;", null);
        } else {
            cursor = db.rawQuery("select * from tbl_stories where is_bookmark=1;", null);
        }
        List<StoriesModel> storiesModelList = new ArrayList<>();
        StoriesModel storiesModel;
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    storiesModel = new StoriesModel();
                    storiesModel.story_id = cursor.getInt(cursor.getColumnIndex("story_id"));
                    storiesModel.category_id = cursor.getInt(cursor.getColumnIndex("category_id"));
                    storiesModel.read_state = cursor.getInt(cursor.getColumnIndex("read_state"));
                    storiesModel.story_title = cursor.getString(cursor.getColumnIndex("story_title"));
                    storiesModel.story = cursor.getString(cursor.getColumnIndex("story"));
                    storiesModel.file = cursor.getString(cursor.getColumnIndex("file"));
                    storiesModel.is_bookmark = cursor.getString(cursor.getColumnIndex("is_bookmark"));
                    storiesModelList.add(storiesModel);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return storiesModelList;
    }

    public void getDeleteBookMarkData(ArrayList<Integer> storiesModelArrayList) {
        // Runs one UPDATE per id, each on a freshly fetched handle that is closed after the
        // statement, so an empty list changes nothing. The ids are Integers, so each appears as a
        // plain number in the statement.
        for (int i = 0; i < storiesModelArrayList.size(); i++) {
            String query = "UPDATE tbl_stories SET is_bookmark=\' 0\' WHERE story_id=" + (storiesModelArrayList.get(i));
            SQLiteDatabase myDataBase = myDbHelper.getWritableDatabase();
            myDataBase.execSQL(query);
            myDataBase.close();
        }
    }

    public void bookMarkStories(String story_id) {
        // Sets the flag that getBookmarkAndRecentData(false) queries on, for the single story
        // whose id is bound here.
        String query = "UPDATE tbl_stories SET is_bookmark=\'1\' WHERE story_id=?";
        SQLiteDatabase myDataBase = myDbHelper.getWritableDatabase();
        myDataBase.execSQL(query, new Object[]{story_id});
        myDataBase.close();
    }

    public void fileAdd(String story_id) {
        // Overwrites only the file column of the matching story; its other columns keep their
        // values.
        String query = "UPDATE tbl_stories SET file =\'\' WHERE story_id=?";
        SQLiteDatabase myDataBase = myDbHelper.getWritableDatabase();
        myDataBase.execSQL(query, new Object[]{story_id});
        myDataBase.close();
    }

    public void unBookMarkStories(String story_id) {
        // Single-story counterpart of getDeleteBookMarkData, writing the same value to
        // is_bookmark.
        String query = "UPDATE tbl_stories SET is_bookmark=\' 0\' WHERE story_id=?";
        SQLiteDatabase myDataBase = myDbHelper.getWritableDatabase();
        myDataBase.execSQL(query, new Object[]{story_id});
        myDataBase.close();

    }

    public void recentStories(String story_id) {

        // Sets the flag that getBookmarkAndRecentData(true) queries on, which adds the story to
        // the recently read list.
        String query = "UPDATE tbl_stories SET read_state=\'1\' WHERE story_id=?";
        SQLiteDatabase myDataBase = myDbHelper.getWritableDatabase();
        myDataBase.execSQL(query, new Object[]{story_id});
        myDataBase.close();
    }

    public void getDeleteRecentData(ArrayList<Integer> stories_id) {
        for (int i = 0; i < stories_id.size(); i++) {
            // Same per-id loop as getDeleteBookMarkData, but it clears read_state instead of
            // is_bookmark.
            String query = "UPDATE tbl_stories SET read_state=\' 0\' WHERE story_id=" + (stories_id.get(i));
            SQLiteDatabase myDataBase = myDbHelper.getWritableDatabase();
            myDataBase.execSQL(query);
            myDataBase.close();
        }
    }
}
