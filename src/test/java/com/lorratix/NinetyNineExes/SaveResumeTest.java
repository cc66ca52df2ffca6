/*
 * Checks that a relaunch restores the saved level, slide, shuffle and partly tapped cards. Also
 * checks that the demo opened from the menu hands back to the same game, with its transient
 * messages caught as they pass.
 */
package com.lorratix.NinetyNineExes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

/** Saving and resuming, and the demo reached from the menu, which resumes the saved game. */
public class SaveResumeTest extends GameHost {

    @Test
    public void aNewLaunchResumesTheSavedLevelSlideCardsAndTaps() throws InterruptedException {
        startGame();
        solve();
        String dealt = game.together;
        String shuffle = game.shuffle;
        tapDigits(dealt.substring(0, 2));
        // The first tapped card is noted so the relaunch can check that it is still faded and that
        // the tapped digits are back on the mini cards.
        int firstCard = Integer.parseInt(game.toi.substring(0, 2));

        launch();
        assertEquals("Level 1", text(R.id.level));
        assertEquals("Slide 2", text(R.id.slide));
        assertEquals("1", text(R.id.x));
        assertEquals(shuffle, game.shuffle);
        assertEquals(2, game.digits_checked);
        assertEquals(0f, game.findViewById(CARDS[firstCard]).getAlpha(), 0f);
        assertEquals("android018073093card" + dealt.charAt(1), image(R.id.mini2));
        tapDigits(dealt.substring(2, 4));
        settle();
        assertEquals("2", text(R.id.x));
    }

    @Test
    public void theDemoFromTheMenuResumesTheGame() throws InterruptedException {
        startGame();
        solve();
        String shuffle = game.shuffle;
        tap(R.id.bottom_left_button);
        tap(R.id.bottom_center_button);
        idle(100);
        assertEquals("Preparing for Demo...", text(R.id.solve_for_99));
        settle();
        assertTrue(game.demo);
        assertEquals("1 of 2: For Level 1", text(R.id.under_x));
        assertEquals("Resume", text(R.id.bottom_center_button));

        // The recorder keeps every text of the top line, since the resume messages come and go
        // before settle returns.
        List<String> top = record(R.id.solve_for_99);
        tap(R.id.bottom_center_button);
        settle();
        assertEquals("Resuming Game...", top.get(0));
        assertTrue(top.contains("Loading Game..."));
        assertEquals("Slide 2", text(R.id.slide));
        assertEquals(shuffle, game.shuffle);
    }
}
