/*
 * Persists game-state records in one SQLite table named TapFlow, one row per TapFlow object, with
 * all thirteen values stored as TEXT. save_game_status inserts, update_game_status overwrites,
 * get_game_status fetches one row and delete_old_game_status removes rows. All four match on the
 * played_previously column, which therefore acts as the record key. get_all_them_thangs returns
 * every row and get_num_of_rows counts them. Both read methods hand values to the TapFlow
 * constructor in one fixed order, which differs from the table's own column order.
 */
package com.lorratix.NinetyNineExes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Databases extends SQLiteOpenHelper {

    /**
     * Raising this above 1 triggers onUpgrade on existing installs, which discards every saved
     * row.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "NinetyNineExesManager";
    private static final String TABLE = "TapFlow";

    private static final String  KEY_IDENTIFIER = "identifier";
    private static final String  KEY_GAME_ID = "game_id";
    private static final String  KEY_PLAYED_PREVIOUSLY = "played_previously";
    private static final String  KEY_TAP_ORDER_INDICES = "tap_order_indices";
    private static final String  KEY_TAP_ORDER_VALUES = "tap_order_values";
    private static final String  KEY_DIGITS_CHECKED = "digits_checked";
    private static final String  KEY_LEVEL = "level";
    private static final String  KEY_SLIDE = "slide";
    private static final String  KEY_RANDOM_MULTI = "random_multi";
    private static final String  KEY_MIXED_IN_SHUFFLE = "mixed_in_shuffle";
    private static final String  KEY_TOGETHER = "together";
    private static final String  KEY_SHUFFLE = "shuffle";
    private static final String  KEY_SCORE = "score";

    public Databases(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order, not the order of the KEY constants above, decides the positions
        // SELECT * returns, putting played_previously at index 8 and score at 9. No key or unique
        // constraint exists, so duplicate played_previously values are allowed.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + KEY_IDENTIFIER + " TEXT, "
                + KEY_GAME_ID + " TEXT, "
                + KEY_LEVEL + " TEXT, "
                + KEY_SLIDE + " TEXT, "
                + KEY_RANDOM_MULTI + " TEXT, "
                + KEY_MIXED_IN_SHUFFLE + " TEXT, "
                + KEY_TOGETHER + " TEXT, "
                + KEY_SHUFFLE + " TEXT, "
                + KEY_PLAYED_PREVIOUSLY + " TEXT, "
                + KEY_SCORE + " TEXT, "
                + KEY_DIGITS_CHECKED + " TEXT, "
                + KEY_TAP_ORDER_INDICES + " TEXT, "
                + KEY_TAP_ORDER_VALUES + " TEXT"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped, not migrated, so all stored game rows are lost before onCreate
        // recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Always adds a row, even when one with the same played_previously exists. After two such
     * calls, get_game_status returns only the first match.
     */
    public void save_game_status(TapFlow tapflow) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IDENTIFIER, tapflow.get_identifier());
        values.put(KEY_GAME_ID, tapflow.get_game_id());
        values.put(KEY_PLAYED_PREVIOUSLY, tapflow.get_played_previously());
        values.put(KEY_LEVEL, tapflow.get_level());
        values.put(KEY_SLIDE, tapflow.get_slide());
        values.put(KEY_RANDOM_MULTI, tapflow.get_random_multi());
        values.put(KEY_MIXED_IN_SHUFFLE, tapflow.get_mixed_in_shuffle());
        values.put(KEY_TOGETHER, tapflow.get_together());
        values.put(KEY_SHUFFLE, tapflow.get_shuffle());
        values.put(KEY_SCORE, tapflow.get_score());
        values.put(KEY_DIGITS_CHECKED, tapflow.get_digits_checked());
        values.put(KEY_TAP_ORDER_INDICES, tapflow.get_tap_order_indices());
        values.put(KEY_TAP_ORDER_VALUES, tapflow.get_tap_order_values());

        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * Returns the first row whose played_previously equals the argument, or null when there is
     * none.
     */
    public TapFlow get_game_status(String played_previously) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Here played_previously is listed third, before level, unlike the table, so cursor
        // indices 0 to 12 line up directly with TapFlow constructor arguments 0 to 12.
        Cursor cursor = db.query(TABLE, new String[] { KEY_IDENTIFIER,
                                KEY_GAME_ID, KEY_PLAYED_PREVIOUSLY, KEY_LEVEL, KEY_SLIDE, KEY_RANDOM_MULTI,
                                KEY_MIXED_IN_SHUFFLE, KEY_TOGETHER, KEY_SHUFFLE, KEY_SCORE,
                                KEY_DIGITS_CHECKED, KEY_TAP_ORDER_INDICES, KEY_TAP_ORDER_VALUES
                },
                                KEY_PLAYED_PREVIOUSLY + "=?", new String[] { played_previously }, null, null, null, null);

        // An empty result makes moveToFirst false, so the cursor and database are closed and null
        // is returned instead of a TapFlow.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            db.close();
            return null;
        }

        TapFlow tapflow = new TapFlow(cursor.getString(0), cursor.getString(1),
                                      cursor.getString(2), cursor.getString(3),
                                      cursor.getString(4), cursor.getString(5),
                                      cursor.getString(6), cursor.getString(7),
                                      cursor.getString(8), cursor.getString(9),
                                      cursor.getString(10), cursor.getString(11),
                                      cursor.getString(12));

        cursor.close();
        db.close();
        return tapflow;
    }

    /**
     * Removes every row sharing the argument's played_previously value; the argument's other
     * twelve fields are ignored.
     */
    public void delete_old_game_status(TapFlow tapflow) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE, KEY_PLAYED_PREVIOUSLY + "=?", new String[] {tapflow.get_played_previously()});
        db.close();
    }

    /**
     * Counts by loading all rows with SELECT * and reading the cursor size; an empty table gives
     * 0.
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
     * Overwrites all thirteen columns of every row matching played_previously and returns the
     * number changed. A result of 0 means nothing matched, and no row is added.
     */
    public int update_game_status(TapFlow tapflow) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IDENTIFIER, tapflow.get_identifier());
        values.put(KEY_GAME_ID, tapflow.get_game_id());
        values.put(KEY_PLAYED_PREVIOUSLY, tapflow.get_played_previously());
        values.put(KEY_LEVEL, tapflow.get_level());
        values.put(KEY_SLIDE, tapflow.get_slide());
        values.put(KEY_RANDOM_MULTI, tapflow.get_random_multi());
        values.put(KEY_MIXED_IN_SHUFFLE, tapflow.get_mixed_in_shuffle());
        values.put(KEY_TOGETHER, tapflow.get_together());
        values.put(KEY_SHUFFLE, tapflow.get_shuffle());
        values.put(KEY_SCORE, tapflow.get_score());
        values.put(KEY_DIGITS_CHECKED, tapflow.get_digits_checked());
        values.put(KEY_TAP_ORDER_INDICES, tapflow.get_tap_order_indices());
        values.put(KEY_TAP_ORDER_VALUES, tapflow.get_tap_order_values());

        return db.update(TABLE, values, KEY_PLAYED_PREVIOUSLY + "=?",
                                  new String[] { tapflow.get_played_previously() });
    }

    /**
     * An empty table skips the loop and returns an empty list, not null.
     */
    public List<TapFlow> get_all_them_thangs() {
        List<TapFlow> tappers = new ArrayList<TapFlow>();

        SQLiteDatabase db = this.getWritableDatabase();
        // Index n is the nth column of onCreate: 0 identifier, 1 game_id, 2 level, 8
        // played_previously, 12 tap_order_values. They are passed in TapFlow's order.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE, null);

        if (cursor.moveToFirst()) {
            do {
                // Trace of the reordering: cursor index 8 (played_previously) moves to argument 2,
                // indices 2 to 7 shift to arguments 3 to 8, and 0, 1 and 9 to 12 keep their
                // places. This matches the argument order get_game_status uses.
                TapFlow tapflow = new TapFlow(
                        cursor.getString(0), cursor.getString(1),
                        cursor.getString(8), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), cursor.getString(6),
                        cursor.getString(7), cursor.getString(9),
                        cursor.getString(10), cursor.getString(11),
                        cursor.getString(12));

                tappers.add(tapflow);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return tappers;
    }
}
