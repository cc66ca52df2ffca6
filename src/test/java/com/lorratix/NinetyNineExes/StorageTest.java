/*
 * Round-trips rows through the four storage helpers, Databases, Scores, Settings and Colors,
 * against the Robolectric application context, with no activity involved. Each test follows one
 * pattern: save, change with an update, read back by the "true" key, and delete. After each step
 * it checks the row count. For Databases, Settings and Colors, one row remains after the update,
 * so an update rewrites the stored row instead of adding another. Scores is the exception: it
 * keeps one row per finished game.
 */
package com.lorratix.NinetyNineExes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The four storage helpers: save, read back by key, update in place, count, list, delete. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /**
     * Every helper is built on this same context, so each test works against the store the app
     * itself would use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void databasesKeepTheSavedGame() {
        Databases databases = new Databases(context);
        databases.save_game_status(new TapFlow("Today", "1", "true", "2", "5", "10890", "12", "1089012", "2109801", "4", "2", "0304", "10"));
        // The count below stays at 1, and the values read back ("6", "5") come from this second
        // TapFlow, so the update overwrote the saved row.
        databases.update_game_status(new TapFlow("Today", "1", "true", "2", "6", "10890", "12", "1089012", "2109801", "5", "0", "", ""));
        assertEquals(1, databases.get_num_of_rows());
        TapFlow saved = databases.get_game_status("true");
        assertEquals("6", saved.get_slide());
        assertEquals("5", saved.get_score());
        List<TapFlow> listed = databases.get_all_them_thangs();
        assertEquals("true", listed.get(0).get_played_previously());
        assertEquals("2", listed.get(0).get_level());
        assertEquals("2109801", listed.get(0).get_shuffle());
        // Deleting needs the object read back from the store, and the count must return to zero
        // afterwards.
        databases.delete_old_game_status(saved);
        assertEquals(0, databases.get_num_of_rows());
    }

    @Test
    public void scoresKeepEveryFinishedGame() {
        Scores scores = new Scores(context);
        scores.save_this_game(new ScoreFlow("", "1", "3", "1", "4", "3", "true"));
        scores.save_this_game(new ScoreFlow("", "2", "12", "2", "2", "12", "true"));
        // Unlike the other helpers, each save adds a row, giving two here.
        assertEquals(2, scores.get_num_of_rows());
        // With several rows matching "true", the value returned is the one from the first saved
        // game.
        assertEquals("3", scores.get_all_scores("true").get_x());
        // The update reports how many rows it changed: 2, every row saved with "true". The list
        // below then shows game id "3" on the second row as well.
        assertEquals(2, scores.update_score_data(new ScoreFlow("", "3", "0", "1", "1", "0", "true")));
        List<ScoreFlow> listed = scores.get_the_list_of_scores();
        assertEquals("3", listed.get(1).get_game_id());
        assertEquals("1", listed.get(1).get_slide());
        // Clearing is done by key, not by row object, and it removes both rows at once.
        scores.delete_all_scores("true");
        assertEquals(0, scores.get_num_of_rows());
    }

    @Test
    public void settingsKeepOneRow() {
        Settings settings = new Settings(context);
        settings.save_modified_settings(new SettingsFlow("false", "0", "true", "false", "true"));
        settings.update_settings(new SettingsFlow("true", "3", "true", "false", "true"));
        assertEquals(1, settings.get_num_of_rows());
        assertEquals("3", settings.get_all_settings("true").get_lives());
        assertEquals("true", settings.get_all_settings_rows().get(0).get_sounds());
        settings.delete_old_settings(settings.get_all_settings("true"));
        assertEquals(0, settings.get_num_of_rows());
    }

    @Test
    public void aKeyWithNoRowReadsAsNothing() {
        // Each lookup returns null rather than an empty object when nothing is stored under the
        // key, which callers must check for.
        assertNull(new Databases(context).get_game_status("true"));
        assertNull(new Scores(context).get_all_scores("true"));
        assertNull(new Settings(context).get_all_settings("true"));
        assertNull(new Colors(context).get_all_colors("true"));
    }

    @Test
    public void colorsKeepTheScheme() {
        Colors colors = new Colors(context);
        colors.save_color_changes(new ColorFlow("#ffffff", "#12495d", "#32baed", "#12495d", "#e8f9ff", "#12495d", "#32baed", "#ffffff", "#32baed", "#12495d", "true", "true"));
        // The values read back below ("#ff7d7d", "false", "#ffffff") all come from this update,
        // not the first save.
        colors.update_color_changes(new ColorFlow("#32baed", "#12495d", "#ffffff", "#ffffff", "#ff7d7d", "#12495d", "#32baed", "#ffffff", "#ff7d7d", "#12495d", "false", "true"));
        assertEquals(1, colors.get_num_of_rows());
        ColorFlow saved = colors.get_all_colors("true");
        assertEquals("#ff7d7d", saved.get_box_bg_hex());
        assertEquals("false", saved.get_status_bar());
        assertEquals("#ffffff", colors.get_all_color_rows().get(0).get_top_hex());
        colors.delete_old_colors(saved);
        assertEquals(0, colors.get_num_of_rows());
    }
}
