/*
 * Keeps the app's local SQLite data in two tables: the profile, always in row 1, and one note row
 * per fragrance id. Reads build a User or Note from the matching row and fall back to zeros when
 * there is none, and writes use insert with replace, so the same call both creates and overwrites
 * the row. onCreate builds both tables the first time the database is opened.
 */
package com.philips.olfapure.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.philips.olfapure.data.Note;
import com.philips.olfapure.data.User;

/**
 * Stores the single user profile (row id 1) and one note per fragrance.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "diffuser.db";
    private static final int DATABASE_VERSION = 1;

    public MyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, birth_year INTEGER, gender INTEGER, diag INTEGER, terms INTEGER, privacy INTEGER)");
        db.execSQL("CREATE TABLE note (fragrance_id INTEGER PRIMARY KEY, like_mark INTEGER, love_mark INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The stored profile, or a user with every field 0 before registration.
     */
    public User getUser() {
        User user = new User();
        // try-with-resources closes the cursor even when a column lookup throws;
        // getColumnIndexOrThrow fails with IllegalArgumentException if the table lacks that
        // column.
        try (Cursor c = getReadableDatabase().query("user", null, "id = ?", new String[]{"1"}, null, null, null)) {
            if (c.moveToFirst()) {
                user.setBirthYear(c.getInt(c.getColumnIndexOrThrow("birth_year")));
                user.setGender(c.getInt(c.getColumnIndexOrThrow("gender")));
                user.setDiag(c.getInt(c.getColumnIndexOrThrow("diag")));
                user.setTerms(c.getInt(c.getColumnIndexOrThrow("terms")));
                user.setPrivacy(c.getInt(c.getColumnIndexOrThrow("privacy")));
            }
        }
        return user;
    }

    public void updateUser(User user) {
        ContentValues values = new ContentValues();
        // Fixing the id at 1 makes the primary key clash on every save after the first, so REPLACE
        // overwrites the single profile row instead of adding another.
        values.put("id", 1);
        values.put("birth_year", user.getBirthYear());
        values.put("gender", user.getGender());
        values.put("diag", user.getDiag());
        values.put("terms", user.getTerms());
        values.put("privacy", user.getPrivacy());
        getWritableDatabase().insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The stored note of that fragrance, or a new one with no marks.
     */
    public Note getNote(int fragranceId) {
        try (Cursor c = getReadableDatabase().query("note", null, "fragrance_id = ?",
                new String[]{String.valueOf(fragranceId)}, null, null, null)) {
            if (c.moveToFirst()) {
                return new Note(fragranceId, c.getInt(c.getColumnIndexOrThrow("like_mark")),
                        c.getInt(c.getColumnIndexOrThrow("love_mark")));
            }
        }
        // No row means this fragrance was never marked, so both marks start at 0.
        return new Note(fragranceId, 0, 0);
    }

    public void updateNote(Note note) {
        ContentValues values = new ContentValues();
        // The fragrance id is the primary key, so saving twice for the same fragrance leaves one
        // row with the latest marks.
        values.put("fragrance_id", note.getFragranceId());
        values.put("like_mark", note.getLike());
        values.put("love_mark", note.getLove());
        getWritableDatabase().insertWithOnConflict("note", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
