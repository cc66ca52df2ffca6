/*
 * Stores colour schemes in one SQLite table, one row per ColorFlow, with every value kept as TEXT.
 * save_color_changes inserts a row and update_color_changes overwrites one. get_all_colors reads
 * one row by its modified value, get_all_color_rows reads them all, and delete_old_colors removes
 * rows by that same value. The modified column is thus the shared key, and the column order in
 * onCreate must match the ColorFlow constructor, because get_all_color_rows reads by position.
 */
package com.lorratix.NinetyNineExes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Colors extends SQLiteOpenHelper  {

    /**
     * Raising this above 1 makes onUpgrade run on existing installs, which drops the table and
     * every stored scheme.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "NinetyNineExesColors";
    private static final String TABLE = "ColorFlow";

    private static final String KEY_MAIN_BG = "main_bg";
    private static final String KEY_BORDER = "border";
    private static final String KEY_TOP_TEXT = "top_text";
    private static final String KEY_BOTTOM_TEXT = "bottom_text";
    private static final String KEY_BOX_BG = "box_bg";
    private static final String KEY_BOX_TEXT = "box_text";
    private static final String KEY_FLASH_BG = "flash_bg";
    private static final String KEY_FLASH_TEXT = "flash_text";
    private static final String KEY_CARD_BG = "card_bg";
    private static final String KEY_CARD_NUMBER = "card_number";
    private static final String KEY_STATUS_BAR = "status_bar";
    private static final String KEY_MODIFIED = "modified";

    public Colors(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order is the positional order SELECT * returns: index 0 is main_bg through
        // index 11 for modified. No PRIMARY KEY or UNIQUE constraint is declared, so several rows
        // may share a modified value.
        db.execSQL("CREATE TABLE " + TABLE + "("
                + KEY_MAIN_BG + " TEXT, "
                + KEY_BORDER + " TEXT, "
                + KEY_TOP_TEXT + " TEXT, "
                + KEY_BOTTOM_TEXT + " TEXT, "
                + KEY_BOX_BG + " TEXT, "
                + KEY_BOX_TEXT + " TEXT, "
                + KEY_FLASH_BG + " TEXT, "
                + KEY_FLASH_TEXT + " TEXT, "
                + KEY_CARD_BG + " TEXT, "
                + KEY_CARD_NUMBER + " TEXT, "
                + KEY_STATUS_BAR + " TEXT, "
                + KEY_MODIFIED + " TEXT"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped, not migrated, so a version change loses all saved rows before
        // onCreate rebuilds an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Always adds a new row, even if one with the same modified value exists. To replace a scheme,
     * use update_color_changes, or call delete_old_colors first.
     */
    public void save_color_changes(ColorFlow colorflow) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_MAIN_BG, colorflow.get_main_bg_hex());
        values.put(KEY_BORDER, colorflow.get_border_hex());
        values.put(KEY_TOP_TEXT, colorflow.get_top_hex());
        values.put(KEY_BOTTOM_TEXT, colorflow.get_bottom_hex());
        values.put(KEY_BOX_BG, colorflow.get_box_bg_hex());
        values.put(KEY_BOX_TEXT, colorflow.get_box_text_hex());
        values.put(KEY_FLASH_BG, colorflow.get_flash_bg_hex());
        values.put(KEY_FLASH_TEXT, colorflow.get_flash_text_hex());
        values.put(KEY_CARD_BG, colorflow.get_card_bg_hex());
        values.put(KEY_CARD_NUMBER, colorflow.get_card_number_hex());
        values.put(KEY_STATUS_BAR, colorflow.get_status_bar());
        values.put(KEY_MODIFIED, colorflow.get_modified());
        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * Returns the first row whose modified column equals the argument, or null when there is none.
     */
    public ColorFlow get_all_colors(String modified) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The projection lists columns in ColorFlow constructor order, so cursor index n feeds
        // constructor argument n. With no ORDER BY, which row comes first among duplicates of
        // modified is not fixed.
        Cursor cursor = db.query(TABLE, new String[] {KEY_MAIN_BG, KEY_BORDER, KEY_TOP_TEXT,
                                                      KEY_BOTTOM_TEXT, KEY_BOX_BG, KEY_BOX_TEXT,
                                                      KEY_FLASH_BG, KEY_FLASH_TEXT, KEY_CARD_BG,
                                                      KEY_CARD_NUMBER, KEY_STATUS_BAR, KEY_MODIFIED
                },
                KEY_MODIFIED + "=?", new String[] { modified }, null, null, null, null);

        // moveToFirst is false on an empty result. For example, asking for "x" when no row's
        // modified is "x" closes both cursor and database and returns null.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            db.close();
            return null;
        }

        ColorFlow colorflow = new ColorFlow(cursor.getString(0), cursor.getString(1),
                                            cursor.getString(2), cursor.getString(3),
                                            cursor.getString(4), cursor.getString(5),
                                            cursor.getString(6), cursor.getString(7),
                                            cursor.getString(8), cursor.getString(9),
                                            cursor.getString(10), cursor.getString(11));
            cursor.close();
            db.close();
            return colorflow;
    }

    /**
     * Deletes every row whose modified equals the argument's modified value; the argument's other
     * eleven values play no part.
     */
    public void delete_old_colors(ColorFlow colorflow) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE, KEY_MODIFIED + "=?", new String[] {colorflow.get_modified()});
        db.close();
    }

    /**
     * Counts by running SELECT * and reading the cursor size, so an empty table gives 0.
     */
    public int get_num_of_rows() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE, null);

        int rows = cursor.getCount();
        cursor.close();
        db.close();

        return rows;
    }

    /**
     * Rewrites all twelve columns of every row whose modified matches, writing modified back with
     * the same value, and returns how many rows changed. A result of 0 means nothing matched, and
     * no row is inserted.
     */
    public int update_color_changes(ColorFlow colorflow) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_MAIN_BG, colorflow.get_main_bg_hex());
        values.put(KEY_BORDER, colorflow.get_border_hex());
        values.put(KEY_TOP_TEXT, colorflow.get_top_hex());
        values.put(KEY_BOTTOM_TEXT, colorflow.get_bottom_hex());
        values.put(KEY_BOX_BG, colorflow.get_box_bg_hex());
        values.put(KEY_BOX_TEXT, colorflow.get_box_text_hex());
        values.put(KEY_FLASH_BG, colorflow.get_flash_bg_hex());
        values.put(KEY_FLASH_TEXT, colorflow.get_flash_text_hex());
        values.put(KEY_CARD_BG, colorflow.get_card_bg_hex());
        values.put(KEY_CARD_NUMBER, colorflow.get_card_number_hex());
        values.put(KEY_STATUS_BAR, colorflow.get_status_bar());
        values.put(KEY_MODIFIED, colorflow.get_modified());

        return db.update(TABLE, values, KEY_MODIFIED + "=?",
                new String[] { colorflow.get_modified() });
    }

    /**
     * Relies on onCreate's column order for indices 0 to 11. An empty table yields an empty list,
     * not null.
     */
    public List<ColorFlow> get_all_color_rows() {
        List<ColorFlow> color_data = new ArrayList<ColorFlow>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE, null);

        if (cursor.moveToFirst()) {
            do {
                ColorFlow colorflow = new ColorFlow(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5),
                        cursor.getString(6), cursor.getString(7),
                        cursor.getString(8), cursor.getString(9),
                        cursor.getString(10), cursor.getString(11));

                color_data.add(colorflow);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return color_data;
    }
}
