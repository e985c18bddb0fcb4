/*
 * Installs a prebuilt SQLite database by copying it byte for byte from the app's assets into the
 * app's database directory, then opens that copy read-write. The empty onCreate and onUpgrade mean
 * the schema and data come only from the asset file. createDataBase must run before openDataBase,
 * because opening with OPEN_READWRITE and no create flag fails on a missing file. close releases
 * this class's own handle first and then the helper's.
 */
package com.mivora.reminder;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "stories.db";
    private final Context myContext;
    private SQLiteDatabase myDataBase;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    public void createDataBase() {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        // An existing file is kept as it is, so an updated asset never replaces a database that is
        // already installed.
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try {
            InputStream input = myContext.getAssets().open(DB_NAME);
            OutputStream output = new FileOutputStream(dbFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.close();
            input.close();
        } catch (IOException e) {
            throw new Error("Error copying database", e);
        }
    }

    public void openDataBase() throws SQLException {
        myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
