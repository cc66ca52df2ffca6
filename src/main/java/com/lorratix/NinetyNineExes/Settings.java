/*
 * Keeps game settings in their own SQLite database through SQLiteOpenHelper, as rows of five text
 * columns: sounds, lives, ads, cheat_mode and modified. SettingsFlow carries a row in and out; its
 * getter order matches the column order, and reads rebuild it from cursor positions 0 to 4. The
 * modified column is the value that fetch, update and delete match on, though nothing in the
 * schema keeps it unique. The structure parallels Scores, but the separate database name means the
 * two never share a file or table.
 */
package com.lorratix.NinetyNineExes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Settings extends SQLiteOpenHelper {

    // This is the database Helper class
    // This creates the table and handles queries and updates to the table.

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database name
    private static final String DATABASE_NAME = "NinetyNineExesSettings";
    // The table we are going to store these in is called SettingsFlow
    private static final String TABLE = "SettingsFlow";
    /**
     * Column names used by onCreate, the ContentValues builders and the readers; their order must
     * match SettingsFlow's constructor because reads go by position.
     */
    private static final String KEY_SOUNDS = "sounds";
    private static final String KEY_LIVES = "lives";
    private static final String KEY_ADS = "ads";
    private static final String KEY_CHEAT_MODE = "cheat_mode";
    /**
     * Fetch, update and delete all select rows by this column.
     */
    private static final String KEY_MODIFIED = "modified";


    /**
     * A different DATABASE_NAME from Scores gives settings a separate database file with its own
     * version.
     */
    public Settings(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //-----------------------------------------------------------------------------------
    //create table

    @Override
    public void onCreate(SQLiteDatabase sqLite) {
        // No primary key and no uniqueness, so repeated saves with one modified value produce
        // duplicate rows.
        String CREATE_SETTINGSFLOW_TABLE = "CREATE TABLE " + TABLE + "("
                + KEY_SOUNDS + " TEXT, "
                + KEY_LIVES + " TEXT, "
                + KEY_ADS + " TEXT, "
                + KEY_CHEAT_MODE + " TEXT, "
                + KEY_MODIFIED + " TEXT)";
        sqLite.execSQL(CREATE_SETTINGSFLOW_TABLE);
    }

    /**
     * Triggered by a higher DATABASE_VERSION; all saved settings are lost, as the table is dropped
     * and recreated empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLite, int existingVersion, int newerVersion) {
        sqLite.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(sqLite);
    }
    //-----------------------------------------------------------------------------------
    // save current settings record to db
    public void save_modified_settings(SettingsFlow settings) {
        SQLiteDatabase sqLiteDatabaseWrite = this.getWritableDatabase();
        ContentValues settingValues = new ContentValues();
        settingValues.put(KEY_SOUNDS, settings.get_sounds());
        settingValues.put(KEY_LIVES, settings.get_lives());
        settingValues.put(KEY_ADS, settings.get_ads());
        settingValues.put(KEY_CHEAT_MODE, settings.get_cheat_mode());
        settingValues.put(KEY_MODIFIED, settings.get_modified());
        // Always appends a row; a second save with the same modified value leaves two rows, of
        // which get_all_settings returns one.
        sqLiteDatabaseWrite.insert(TABLE, null, settingValues);
        // Close the database connection
        sqLiteDatabaseWrite.close();
    }

    // ----------------------------------------------------------------------------------


    // Getting single settings record
    public SettingsFlow get_all_settings (String modified) {
        SQLiteDatabase sqLiteDatabaseRead = this.getReadableDatabase();
        // The modified value goes through a ? placeholder, so it is passed as data and not built
        // into the SQL text.
        Cursor cursor = sqLiteDatabaseRead.query(TABLE, new String[] {
                        KEY_SOUNDS,
                        KEY_LIVES,
                        KEY_ADS,
                        KEY_CHEAT_MODE,
                        KEY_MODIFIED
                },
                KEY_MODIFIED+"=?",new String[] {modified}, null, null, null, null );

        // An empty result makes moveToFirst return false and the method return null; otherwise the
        // cursor is positioned on the first match.
        if (cursor != null && !cursor.moveToFirst()){
            // No row has this modified value.
            cursor.close();
            sqLiteDatabaseRead.close();
            return null;
        }

        // Builds the object from the first matching row only; later rows with the same modified
        // value are not read.
        SettingsFlow settings = new SettingsFlow (
                cursor.getString(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4));
        // close cursors
        cursor.close();
        // close the database.
        sqLiteDatabaseRead.close();

        return settings;
    }

    // ----------------------------------------------------------------------------------

    public void delete_old_settings(SettingsFlow settings) {
        SQLiteDatabase sq_lite_db = this.getWritableDatabase();
        // Only the modified value of the passed object is used, so every row carrying that value
        // is deleted, whatever its other columns hold.
        sq_lite_db.delete(TABLE, KEY_MODIFIED + "=?", new String[]{settings.get_modified()});
        sq_lite_db.close();
    }

    // ----------------------------------------------------------------------------------

    public int get_num_of_rows() {
        String countQuery = "SELECT * FROM " + TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        // Counting fetches all rows and takes the cursor's size; an empty table returns 0.
        Cursor cursor = db.rawQuery(countQuery, null);
        int num_of_rows = cursor.getCount();
        cursor.close();
        db.close();
        return num_of_rows;
    }

    // ----------------------------------------------------------------------------------

    public int update_settings(SettingsFlow settings) {

        // Returns the number of rows rewritten: 0 if no row has this modified value, since update
        // never inserts, or every duplicate when several match.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_SOUNDS, settings.get_sounds());
        values.put(KEY_LIVES, settings.get_lives());
        values.put(KEY_ADS, settings.get_ads());
        values.put(KEY_CHEAT_MODE, settings.get_cheat_mode());
        values.put(KEY_MODIFIED, settings.get_modified());

        // updating row
        return db.update(TABLE, values, KEY_MODIFIED + "=?", new String[]{settings.get_modified()});
    }

    // ----------------------------------------------------------------------------------

    public List<SettingsFlow> get_all_settings_rows() {
        List<SettingsFlow> data_of_settings_list = new ArrayList<SettingsFlow>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE;

        SQLiteDatabase sq_lite_db = this.getWritableDatabase();
        // SELECT * yields columns in their onCreate order, which keeps positions 0 to 4 aligned
        // with SettingsFlow's parameters.
        Cursor rds_cursor = sq_lite_db.rawQuery(selectQuery, null);

        // loop through all rows and add to list
        if (rds_cursor.moveToFirst()) {
            // The do-while runs only after moveToFirst has found a row, so the first row is
            // included and an empty table gives an empty list.
            do {
                SettingsFlow settings = new SettingsFlow(
                        rds_cursor.getString(0),
                        rds_cursor.getString(1),
                        rds_cursor.getString(2),
                        rds_cursor.getString(3),
                        rds_cursor.getString(4));
                data_of_settings_list.add(settings);
            } while (rds_cursor.moveToNext());
        }
        rds_cursor.close();
        return data_of_settings_list;
    }

}
