/*
 * Stores game score records in a local SQLite database through Android's SQLiteOpenHelper, in one
 * table of seven text columns. A ScoreFlow carries each record in and out: its seven getters fill
 * the columns date, game_id, score, level, slide, x and saved, and reads rebuild it from cursor
 * positions 0 to 6 in that same order. The saved column is the lookup key for fetching, updating
 * and deleting, though the schema does not make it unique. Save, fetch, delete and count each open
 * a handle and close it before returning.
 */
package com.lorratix.NinetyNineExes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Scores extends SQLiteOpenHelper{

    // This is the database Helper class
    // This creates the table and handles queries and updates to the table.

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database name
    private static final String DATABASE_NAME = "NinetyNineExesScores";
    // The table we are going to store these in is called ScoreFlow
    private static final String TABLE = "ScoreFlow";
    /**
     * Column names shared by onCreate, both ContentValues builders and the readers; their order
     * must match ScoreFlow's constructor, because reads take values by position 0 to 6.
     */
    private static final String KEY_DATE = "date";
    private static final String KEY_GAME_ID = "game_id";
    private static final String KEY_SCORE = "score";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_SLIDE = "slide";
    private static final String KEY_X = "x";
    /**
     * Every single-row fetch, update and delete filters on this column.
     */
    private static final String KEY_SAVED = "saved";

    /**
     * The database file is opened, or created with onCreate, on the first getReadableDatabase or
     * getWritableDatabase call, not here.
     */
    public Scores(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //-----------------------------------------------------------------------------------
    //create table

    @Override
    public void onCreate(SQLiteDatabase sqLite) {
        // All columns are TEXT and there is no primary key, so several rows can share the same
        // saved value.
        String CREATE_SCOREFLOW_TABLE = "CREATE TABLE " + TABLE + "("
                + KEY_DATE + " TEXT, "
                + KEY_GAME_ID + " TEXT, "
                + KEY_SCORE + " TEXT, "
                + KEY_LEVEL + " TEXT, "
                + KEY_SLIDE + " TEXT, "
                + KEY_X + " TEXT, "
                + KEY_SAVED + " TEXT)";
        // Runs only when the database file does not exist yet; an existing file keeps its table.
        sqLite.execSQL(CREATE_SCOREFLOW_TABLE);
    }

    /**
     * Raising DATABASE_VERSION triggers this, which discards every stored score instead of
     * migrating it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLite, int existingVersion, int newerVersion) {
        sqLite.execSQL("DROP TABLE IF EXISTS " + TABLE);
        // Rebuilding through onCreate keeps the schema defined in one place.
        onCreate(sqLite);
    }
    //-----------------------------------------------------------------------------------
    // save game score record to db
    public void save_this_game(ScoreFlow scoreflow) {
        SQLiteDatabase sqLiteDatabaseWrite = this.getWritableDatabase();
        ContentValues scoreValues = new ContentValues();
        scoreValues.put(KEY_DATE, scoreflow.get_date());
        scoreValues.put(KEY_GAME_ID, scoreflow.get_game_id());
        scoreValues.put(KEY_SCORE, scoreflow.get_score());
        scoreValues.put(KEY_LEVEL, scoreflow.get_level());
        scoreValues.put(KEY_SLIDE, scoreflow.get_slide());
        scoreValues.put(KEY_X, scoreflow.get_x());
        scoreValues.put(KEY_SAVED, scoreflow.get_saved());
        // Adds a new row on every call even if one with the same saved value exists;
        // update_score_data rewrites matching rows instead of adding.
        sqLiteDatabaseWrite.insert(TABLE, null, scoreValues);
        // Close the database connection
        sqLiteDatabaseWrite.close();
    }

    // ----------------------------------------------------------------------------------


    // Getting single score record
    public ScoreFlow get_all_scores (String saved) {
        SQLiteDatabase sqLiteDatabaseRead = this.getReadableDatabase();
        // The saved value is bound to the ? placeholder, so SQLite handles its quoting rather than
        // it being pasted into the SQL.
        Cursor cursor = sqLiteDatabaseRead.query(TABLE, new String[] {
                        KEY_DATE,
                        KEY_GAME_ID,
                        KEY_SCORE,
                        KEY_LEVEL,
                        KEY_SLIDE,
                        KEY_X,
                        KEY_SAVED
                },
                KEY_SAVED+"=?",new String[] {saved}, null, null, null, null );

        // moveToFirst returns false on an empty result, so the caller gets null; on success the
        // cursor is left on the first row for the reads below.
        if (cursor != null && !cursor.moveToFirst()){
            // No row has this saved value.
            cursor.close();
            sqLiteDatabaseRead.close();
            return null;
        }

        // Only the first matching row is read; with two rows saved as "1", whichever SQLite yields
        // first is returned, since no ORDER BY is given.
        ScoreFlow scoreflow = new ScoreFlow (
                cursor.getString(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6));
        // close cursors
        cursor.close();
        // close the database.
        sqLiteDatabaseRead.close();

        return scoreflow;
    }

    // ----------------------------------------------------------------------------------

    public void delete_all_scores(String saved) {
        SQLiteDatabase sq_lite_db = this.getWritableDatabase();
        // Removes every row whose saved column equals the argument, including duplicates from
        // repeated saves; nothing happens when none match.
        sq_lite_db.delete(TABLE, KEY_SAVED+"=?", new String[] {saved});
        sq_lite_db.close();
    }

    // ----------------------------------------------------------------------------------

    public int get_num_of_rows() {
        String countQuery = "SELECT * FROM " + TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        // The count comes from fetching all rows and reading the cursor's size, so an empty table
        // gives 0.
        Cursor cursor = db.rawQuery(countQuery, null);
        int num_of_rows = cursor.getCount();
        cursor.close();
        db.close();
        return num_of_rows;
    }

    // ----------------------------------------------------------------------------------

    public int update_score_data(ScoreFlow scoreflow) {

        // Returns how many rows changed: 0 when no row has this saved value, in which case nothing
        // is inserted, or more than 1 when duplicates all get the same values.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_DATE, scoreflow.get_date());
        values.put(KEY_GAME_ID, scoreflow.get_game_id());
        values.put(KEY_SCORE, scoreflow.get_score());
        values.put(KEY_LEVEL, scoreflow.get_level());
        values.put(KEY_SLIDE, scoreflow.get_slide());
        values.put(KEY_X, scoreflow.get_x());
        // saved is written back with the same value it is matched on, so the key of the updated
        // rows stays unchanged.
        values.put(KEY_SAVED, scoreflow.get_saved());

        // updating row
        return db.update(TABLE, values, KEY_SAVED + "=?", new String[]{scoreflow.get_saved()});
    }

    // ----------------------------------------------------------------------------------

    public List<ScoreFlow> get_the_list_of_scores() {
        List<ScoreFlow> data_of_the_scores_list = new ArrayList<ScoreFlow>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE;

        SQLiteDatabase sq_lite_db = this.getWritableDatabase();
        // SELECT * returns columns in the order onCreate defined them, which is why positions 0 to
        // 6 line up with ScoreFlow's constructor.
        Cursor rds_cursor = sq_lite_db.rawQuery(selectQuery, null);

        // loop through all rows and add to list
        if (rds_cursor.moveToFirst()) {
            // A do-while after a successful moveToFirst reads the first row before advancing; an
            // empty table skips the loop and yields an empty list.
            do {
                ScoreFlow score_flow = new ScoreFlow(
                        rds_cursor.getString(0),
                        rds_cursor.getString(1),
                        rds_cursor.getString(2),
                        rds_cursor.getString(3),
                        rds_cursor.getString(4),
                        rds_cursor.getString(5),
                        rds_cursor.getString(6));
                data_of_the_scores_list.add(score_flow);
            } while (rds_cursor.moveToNext());
        }
        // The list holds ScoreFlow objects built from the cursor's strings, so it stays usable
        // after the cursor is closed.
        rds_cursor.close();
        return data_of_the_scores_list;
    }

} // ------------------ end of class scores
