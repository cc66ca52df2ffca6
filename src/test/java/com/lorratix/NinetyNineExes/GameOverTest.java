/*
 * Plays the end of a game. loseAtSlide resumes a saved Level 1 deal and taps 3, 4, 4, 0, so the
 * first pair is 34 + 40 = 74, which misses 99. The tests check the shown equation, the high score,
 * the stored score rows, and the ways back through Try again and View Stats. A loss at Slide 1
 * stores no score, and a save one X short of 99 drives the win screen.
 */
package com.lorratix.NinetyNineExes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Losing and winning. */
public class GameOverTest extends GameHost {

    /** Resumes a saved Level 1 game at the slide and taps 34 + 40. */
    private void loseAtSlide(int slide) throws InterruptedException {
        // The save holds 3465 with 40 mixed in, at the given slide; tapDigits picks an untapped
        // card for each digit in turn.
        saveGame(1, slide, "3465", "40", "346540");
        launch();
        tapDigits("3440");
        settle();
    }

    @Test
    public void aWrongSumEndsTheGameWithItsEquationAndSavesTheScore() throws InterruptedException {
        loseAtSlide(2);
        assertEquals("34+40=74", text(R.id.under_x));
        assertEquals("High Score: 1", text(R.id.over_x));
        assertTrue(shown(R.id.play_again_button));
        assertEquals("Try again!", text(R.id.play_again_button));
        assertEquals("g", image(R.id.go1));
        Scores scores = new Scores(RuntimeEnvironment.getApplication());
        List<ScoreFlow> rows = scores.get_the_list_of_scores();
        assertEquals(1, rows.size());
        // A loss at Slide 2 counts the one solved slide as 1 X, and the row keeps both that count
        // and the slide the game ended on.
        assertEquals("1", rows.get(0).get_x());
        assertEquals("2", rows.get(0).get_slide());

        tap(R.id.play_again_button);
        settle();
        assertEquals("Level 1", text(R.id.level));
        assertEquals("Slide 1", text(R.id.slide));
        assertEquals("0", text(R.id.x));
        // Play again also rewrites the save to Slide 1, so the next launch finds the new game and
        // not the lost one.
        assertEquals("1", savedGame().get_slide());
    }

    @Test
    public void viewStatsAfterAGameShowsItAndGoesBack() throws InterruptedException {
        loseAtSlide(2);
        assertTrue(shown(R.id.view_stats));
        tap(R.id.view_stats);
        assertEquals("Stats", text(R.id.that_top_text));
        assertEquals("High Score: 1 X -> Level 1, Slide 2", text(R.id.high_score));
        assertEquals("Game 1: 1 X -> Level 1, Slide 2\n", text(R.id.list_of_scores));
        assertEquals("Try Again!", text(R.id.bottom_right_button));

        tap(R.id.bottom_left_button);
        assertTrue(shown(R.id.play_again_button));
        assertTrue(shown(R.id.view_stats));
    }

    @Test
    public void aLossAtTheFirstSlideSavesNoScore() throws InterruptedException {
        // With no slide solved there is no X to record, so the scores table stays empty even
        // though the equation is still shown.
        loseAtSlide(1);
        assertEquals("34+40=74", text(R.id.under_x));
        assertEquals(0, new Scores(RuntimeEnvironment.getApplication()).get_num_of_rows());
    }

    @Test
    public void theNinetyNinthXWins() throws InterruptedException {
        // Level 9, Slide 11 resumes at 98 X's, so solving this one deal gives the 99th X and the
        // win.
        saveGame(9, 11, "100000891089", "00", "10000089108900");
        launch();
        assertEquals("98", text(R.id.x));
        solve();
        assertEquals("99", text(R.id.x));
        Button playAgain = (Button) game.findViewById(R.id.play_again_button);
        assertTrue(shown(R.id.play_again_button));
        assertEquals("Play again!", playAgain.getText().toString());
        Set<String> letters = new HashSet<>();
        // The go1 image alternates during the win. Sampling it twelve times, 100 ms apart, must
        // catch exactly the two letter images c_white and c_blue.
        for (int i = 0; i < 12; i++) {
            letters.add(image(R.id.go1));
            idle(100);
        }
        assertEquals(Set.of("c_white", "c_blue"), letters);
        assertEquals("99", new Scores(RuntimeEnvironment.getApplication()).get_the_list_of_scores().get(0).get_x());
    }
}
