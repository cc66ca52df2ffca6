/*
 * Walks the menu reached from a resumed Level 1, Slide 2 save. The three bottom buttons change
 * their labels with each screen, and each test checks both those labels and the store the action
 * writes: scores, settings or the saved game. Deleting stats and resetting both go through a
 * shared warning panel with cancel and confirm. The sound setting is read back after a relaunch,
 * and credits start view intents. The bottom right button opens hints or solutions depending on
 * the level.
 */
package com.lorratix.NinetyNineExes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The menu and the screens it opens. */
public class MenuTest extends GameHost {

    private void resumeSaved() throws InterruptedException {
        // A save must exist so that launch resumes a game instead of the demo, which hides the
        // menu button.
        saveGame(1, 2, "3465", "40", "346540");
        launch();
    }

    @Test
    public void theMenuOpensAndResumeClosesIt() throws InterruptedException {
        resumeSaved();
        tap(R.id.bottom_left_button);
        assertTrue(shown(R.id.info_button));
        assertEquals("Your Stats", text(R.id.scores_button));
        assertEquals("Turn Sounds Off", text(R.id.sounds_button));
        assertTrue(shown(R.id.credits_button));
        // In the menu the left button reads Resume, and tapping it again closes the menu and
        // restores Menu and Colors.
        assertEquals("Resume", text(R.id.bottom_left_button));
        assertEquals("Demo", text(R.id.bottom_center_button));
        assertEquals("Reset", text(R.id.bottom_right_button));

        tap(R.id.bottom_left_button);
        assertFalse(shown(R.id.info_button));
        assertFalse(shown(R.id.flash_bg));
        assertEquals("Menu", text(R.id.bottom_left_button));
        assertEquals("Colors", text(R.id.bottom_center_button));
    }

    @Test
    public void infoShowsItsPageWithBackDemoAndResume() throws InterruptedException {
        resumeSaved();
        tap(R.id.bottom_left_button);
        tap(R.id.info_button);
        assertTrue(shown(R.id.info_view));
        assertEquals("Info", text(R.id.that_top_text));
        assertTrue(text(R.id.instructions_text).startsWith("The top of the screen tells you to add to 99"));
        assertEquals("Back", text(R.id.bottom_left_button));
        assertEquals("Demo", text(R.id.bottom_center_button));
        assertEquals("Resume", text(R.id.bottom_right_button));

        tap(R.id.bottom_left_button);
        assertFalse(shown(R.id.info_view));
        assertTrue(shown(R.id.info_button));
        assertEquals("Resume", text(R.id.bottom_left_button));
    }

    @Test
    public void statsListPastGamesAndDeleteAsksFirst() throws InterruptedException {
        Scores scores = new Scores(RuntimeEnvironment.getApplication());
        // After the first field come the game number, X count, level and slide, as the listing
        // lines below read them back.
        scores.save_this_game(new ScoreFlow("", "1", "14", "2", "4", "14", "true"));
        scores.save_this_game(new ScoreFlow("", "2", "4", "1", "5", "4", "true"));
        resumeSaved();
        tap(R.id.bottom_left_button);
        tap(R.id.scores_button);
        assertEquals("Stats", text(R.id.that_top_text));
        assertEquals("High Score: 14 X’s -> Level 2, Slide 4", text(R.id.high_score));
        // The game in progress is listed first (1 X at Level 1, Slide 2), then stored games newest
        // first. Counts above one use X’s.
        assertEquals("1 X currently on Level 1, Slide 2\n\nGame 2: 4 X’s -> Level 1, Slide 5\nGame 1: 14 X’s -> Level 2, Slide 4\n",
                text(R.id.list_of_scores));
        // The delete label follows the number of stored games: two rows here give Delete Both.
        assertEquals("Delete Both", text(R.id.bottom_center_button));

        tap(R.id.bottom_center_button);
        assertEquals("Delete both stats?", text(R.id.warning_text));
        assertFalse(shown(R.id.list_of_scores));
        // Cancel hides the warning and shows the list again without touching any rows.
        tap(R.id.warning_cancel);
        assertFalse(shown(R.id.warning_text));
        assertTrue(shown(R.id.list_of_scores));
        assertEquals(2, scores.get_num_of_rows());

        tap(R.id.bottom_center_button);
        // Confirm empties the table and leaves the stats screen, which brings back the menu's Demo
        // label.
        tap(R.id.warning_confirm);
        assertEquals(0, scores.get_num_of_rows());
        assertFalse(shown(R.id.warning_text));
        assertFalse(shown(R.id.score_view));
        assertEquals("Demo", text(R.id.bottom_center_button));
    }

    @Test
    public void soundsToggleIsStoredObeyedAndReadBackAtLaunch() throws InterruptedException {
        resumeSaved();
        tap(R.id.bottom_left_button);
        // The toggle writes a settings row at once. With sounds off, closing the menu must leave
        // the whoosh player prepared rather than started.
        tap(R.id.sounds_button);
        assertEquals("Turn Sounds On", text(R.id.sounds_button));
        assertEquals("false", new Settings(RuntimeEnvironment.getApplication()).get_all_settings("true").get_sounds());
        tap(R.id.bottom_left_button);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(game.audio_whoosh).getState());

        // A relaunch reads the setting back. Turning sounds on plays the tap sound at once, and
        // the table still has one row, so toggling updates the row rather than adding one.
        launch();
        assertEquals("Turn Sounds On", text(R.id.sounds_button));
        tap(R.id.bottom_left_button);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(game.audio_tap).getState());
        tap(R.id.sounds_button);
        assertEquals("Turn Sounds Off", text(R.id.sounds_button));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.audio_tap).getState());
        assertEquals(1, new Settings(RuntimeEnvironment.getApplication()).get_num_of_rows());
    }

    @Test
    public void creditsOpenTheirLinksAndClose() throws InterruptedException {
        resumeSaved();
        tap(R.id.bottom_left_button);
        tap(R.id.credits_button);
        // The credits slide in: the menu hides at once, and the links appear only after about 800
        // ms of animation.
        assertFalse(shown(R.id.info_button));
        idle(800);
        assertTrue(shown(R.id.facebook));
        String[][] links = {{"facebook", "https://www.facebook.com/pages/example-page/000000000000000"},
                {"instagram", "https://instagram.com/example_user"}, {"twitter", "https://twitter.com/example_user"}};
        for (String[] link : links) {
            // Link views are found by resource name. Each tap must start an ACTION_VIEW intent
            // with its address, and getNextStartedActivity takes it off the queue so that the next
            // check sees the next intent.
            tap(game.getResources().getIdentifier(link[0], "id", game.getPackageName()));
            Intent intent = shadowOf(game).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link[1], intent.getDataString());
        }

        tap(R.id.close_credits);
        assertFalse(shown(R.id.facebook));
        // Closing reverses the slide, so the menu returns only after the same wait.
        idle(800);
        assertTrue(shown(R.id.info_button));
        assertTrue(shown(R.id.bottom_left_button));
    }

    @Test
    public void hintShowsTheLinesForThisLevelAndSum() throws InterruptedException {
        // On Level 1 the right button offers a Hint for 99, whose ones and tens digits each add to
        // 9.
        saveGame(1, 1, "1089", "55", "108955");
        launch();
        assertEquals("Hint", text(R.id.bottom_right_button));
        tap(R.id.bottom_right_button);
        assertTrue(shown(R.id.hints_view));
        assertEquals("Hint for Level 1, Slide 1", text(R.id.that_top_text));
        assertEquals("Hint for 99\n1’s add to 9 - 10’s add to 9\n", text(R.id.hints_in_text));
        tap(R.id.bottom_right_button);
        assertFalse(shown(R.id.hints_view));
    }

    @Test
    public void solutionsListEveryLineForTheSum() throws InterruptedException {
        // On Level 3 the target 198 gives Solutions: 8 + 190 and 18 + 180 are the two column
        // splits listed.
        saveGame(3, 1, "999900", "12", "99990012");
        launch();
        assertEquals("Solutions", text(R.id.bottom_right_button));
        tap(R.id.bottom_right_button);
        assertEquals("Solutions for Level 3, Slide 1", text(R.id.that_top_text));
        assertEquals("Solutions for 198\n1’s add to 8 - 10’s add to 19\n1’s add to 18 - 10’s add to 18\n"
                + "\n Only one of these is guaranteed to solve.", text(R.id.hints_in_text));
        // The six-digit multiple 999900 shows six hint cards and no seventh.
        assertTrue(shown(R.id.hint_card_6));
        assertFalse(shown(R.id.hint_card_7));
    }

    @Test
    public void resetAsksThenDealsLevelOneAfresh() throws InterruptedException {
        resumeSaved();
        tap(R.id.bottom_left_button);
        tap(R.id.bottom_right_button);
        // Reset also goes through the warning panel; cancel must leave the menu open and the saved
        // Slide 2 unchanged.
        assertEquals("Reset Game?", text(R.id.warning_text));
        assertEquals("This will reset to Level 1, Slide 1.", text(R.id.warning_description));
        tap(R.id.warning_cancel);
        assertFalse(shown(R.id.warning_text));
        assertTrue(shown(R.id.info_button));
        assertEquals("Slide 2", text(R.id.slide));

        tap(R.id.bottom_right_button);
        tap(R.id.warning_confirm);
        // The confirm message is transient. settle then waits for the new deal, which must differ
        // from the saved one and is written back as Slide 1.
        assertEquals("Resetting Game...", text(R.id.solve_for_99));
        settle();
        assertEquals("Level 1", text(R.id.level));
        assertEquals("Slide 1", text(R.id.slide));
        assertEquals("0", text(R.id.x));
        assertNotEquals("346540", game.together);
        assertEquals("1", savedGame().get_slide());
    }
}
