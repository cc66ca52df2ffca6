/*
 * Checks the arithmetic rules through saved deals. An odd level accepts 99 or 198 and scores the
 * larger target higher, and an even level pairs the digits after a single leading one. The stats
 * screen reads only the newest 99 games.
 */
package com.lorratix.NinetyNineExes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the game rests on: the targets, the pairing and its score, and the stats window. */
public class RulesTest extends GameHost {

    @Test
    public void oddLevelsNameBothTargetsAndTheLargerScoresMore() throws InterruptedException {
        // Tapping 81, 72 and 45 sums to 198, the larger target, so the saved score rises by 2 from
        // the saved 0 instead of by 1.
        saveGame(3, 1, "182754", "00", "18275400");
        launch();
        assertEquals("Add to 99 or 198", text(R.id.solve_for_99));
        tapDigits("817245");
        settle();
        assertEquals("Slide 2", text(R.id.slide));
        assertEquals("2", savedGame().get_score());
    }

    @Test
    public void evenLevelsPairAfterALoneFirstDigit() throws InterruptedException {
        saveGame(2, 3, "10890", "12", "1089012");
        launch();
        assertEquals("Add to 99", text(R.id.solve_for_99));
        // On Level 2 the first digit stands alone, so 2 + 18 + 90 = 110 misses 99. The high score
        // of 13 is the 11 X's from Level 1 plus the two solved slides.
        tapDigits("21890");
        settle();
        assertEquals("2+18+90=110", text(R.id.under_x));
        assertEquals("High Score: 13", text(R.id.over_x));
    }

    @Test
    public void statsReadTheNewest99GamesAndMarkASolvedOne() throws InterruptedException {
        Scores scores = new Scores(RuntimeEnvironment.getApplication());
        scores.save_this_game(new ScoreFlow("", "1", "60", "6", "6", "60", "true"));
        // Game 1 with 60 X's plus games 2 to 100 makes 100 rows. Only the newest 99 are read, so
        // game 1 neither appears nor sets the high score, which is 3.
        for (int game_id = 2; game_id <= 100; game_id++) {
            scores.save_this_game(new ScoreFlow("", String.valueOf(game_id), "3", "1", "4", "3", "true"));
        }
        saveGame(1, 2, "3465", "40", "346540");
        launch();
        tap(R.id.bottom_left_button);
        tap(R.id.scores_button);
        assertEquals("High Score: 3 X’s -> Level 1, Slide 4", text(R.id.high_score));
        assertTrue(text(R.id.list_of_scores).contains("Game 2: 3 X’s -> Level 1, Slide 4\n"));
        assertFalse(text(R.id.list_of_scores).contains("Game 1:"));
        assertEquals("Delete All", text(R.id.bottom_center_button));

        // A 99-X game is shown as Solved! both in the high score and in its list line.
        scores.save_this_game(new ScoreFlow("", "101", "99", "9", "11", "99", "true"));
        tap(R.id.bottom_left_button);
        tap(R.id.scores_button);
        assertEquals("High Score: 99 X’s Solved!", text(R.id.high_score));
        assertTrue(text(R.id.list_of_scores).contains("Game 101: 99 X’s Solved!\n"));
    }
}
