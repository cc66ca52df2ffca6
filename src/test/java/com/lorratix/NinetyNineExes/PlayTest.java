/*
 * Covers play from launch. With no save the demo runs and accepts only the digit it asks for,
 * Start moves to Level 1, and a solved slide adds an X. Saved deals set up the zero rule, the
 * falling card and the level change. Tests read the activity's fields (together,
 * the_official_shuffle, toi, digits_checked) to choose which card to tap and to check what was
 * recorded.
 */
package com.lorratix.NinetyNineExes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Launch, the demo and playing a slide. */
public class PlayTest extends GameHost {

    @Test
    public void firstLaunchShowsTheDemo() throws InterruptedException {
        launch();
        // Without a save the demo is shown, and the menu button stays hidden until a game starts.
        assertEquals("Add to 99 -> Tap 9", text(R.id.solve_for_99));
        assertEquals("1 of 2: For Level 1", text(R.id.under_x));
        assertEquals("Demo", text(R.id.level));
        assertEquals("Start", text(R.id.bottom_center_button));
        assertFalse(shown(R.id.bottom_left_button));
    }

    @Test
    public void demoRefusesAWrongCardAndDealsItsSecondRound() throws InterruptedException {
        launch();
        String first = game.together_array[0];
        // Taps the first card whose digit differs from the one the demo asks for; the demo must
        // ignore it, leaving digits_tapped at zero and the prompt unchanged.
        for (int i = 0; i < game.digitsp; i++) {
            if (!game.the_official_shuffle[i].equals(first)) {
                tap(CARDS[i]);
                break;
            }
        }
        idle(400);
        assertEquals(0, game.digits_tapped);
        assertEquals("Add to 99 -> Tap " + first, text(R.id.solve_for_99));

        // Solving the first of the two demo rounds deals the second, which asks for a 1 first.
        solve();
        assertEquals("2 of 2: For Level 1", text(R.id.under_x));
        assertEquals("Add to 99 -> Tap 1", text(R.id.solve_for_99));
    }

    @Test
    public void startLeavesTheDemoForLevelOne() throws InterruptedException {
        launch();
        tapDigits(game.together_array[0]);
        // Start is tapped mid-round, after one demo digit. The transient message is read after a
        // single 100 ms step, before settle lets the deal finish.
        tap(R.id.bottom_center_button);
        idle(100);
        assertEquals("Starting Game...", text(R.id.solve_for_99));
        settle();
        assertEquals("Level 1", text(R.id.level));
        assertEquals("Slide 1", text(R.id.slide));
        assertEquals("0", text(R.id.x));
        assertTrue(text(R.id.solve_for_99).startsWith("Add to "));
        assertEquals("Menu", text(R.id.bottom_left_button));
        assertEquals("Colors", text(R.id.bottom_center_button));
        solve();
        assertEquals("1", text(R.id.x));
    }

    @Test
    public void aSolvedSlideScoresAnXAndDealsTheNext() throws InterruptedException {
        startGame();
        String dealt = game.together;
        // Two digits make the first number. After them digits_checked is 2, the first tapped card
        // is faded to alpha 0, and its digit shows on mini1.
        tapDigits(dealt.substring(0, 2));
        assertEquals(2, game.digits_checked);
        assertEquals(0f, game.findViewById(CARDS[indexOfTapped(0)]).getAlpha(), 0f);
        assertEquals("android018073093card" + dealt.charAt(0), image(R.id.mini1));
        tapDigits(dealt.substring(2, 4));
        settle();
        assertEquals("1", text(R.id.x));
        assertEquals("Slide 2", text(R.id.slide));
        assertEquals(0, game.digits_checked);
    }

    private int indexOfTapped(int order) {
        // toi holds tapped card indices as two-digit pairs in tap order; for example "0307" gives
        // 3 for order 0 and 7 for order 1.
        return Integer.parseInt(game.toi.substring(order * 2, order * 2 + 2));
    }

    @Test
    public void aZeroTappedFirstIsRefusedWithTheOverlay() throws InterruptedException {
        // With the shuffle 108901, card2 (index 1) shows the 0, which may not be the first digit
        // tapped.
        saveGame(1, 1, "1089", "01", "108901");
        launch();
        tap(R.id.card2);
        idle(300);
        assertTrue(shown(R.id.zero_flash_bg));
        assertTrue(shown(R.id.error_lay));
        assertEquals("“0” cannot be tapped first!", text(R.id.error_lay));
        assertEquals(0, game.digits_tapped);

        // Tapping the overlay dismisses it. Another tap on the zero right afterwards shows neither
        // overlay within 700 ms, but a later tap raises the error again.
        tap(R.id.error_lay);
        tap(R.id.card2);
        idle(700);
        assertFalse(shown(R.id.zero_flash_bg));
        assertFalse(shown(R.id.error_lay));

        tap(R.id.card2);
        idle(300);
        assertTrue(shown(R.id.error_lay));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aTappedCardFallsOntoTheScreenAtAnyDensity() throws InterruptedException {
        saveGame(1, 1, "1089", "01", "108901");
        launch();
        View card = game.findViewById(R.id.card1);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        tap(R.id.card1);
        // The drop animation is evaluated by hand at 1000 ms from a start of 0. The card's final
        // bottom edge (window top plus Y translation plus height) must stay within the display
        // height at xhdpi.
        Animation drop = card.getAnimation();
        drop.initialize(card.getWidth(), card.getHeight(), 0, 0);
        drop.setStartTime(0);
        Transformation end = new Transformation();
        drop.getTransformation(1000, end);
        float[] matrix = new float[9];
        end.getMatrix().getValues(matrix);
        assertTrue(at[1] + matrix[Matrix.MTRANS_Y] + card.getHeight() <= game.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    public void theEleventhSlideLeadsToTheNextLevelWithOneMoreDigit() throws InterruptedException {
        // Solving Slide 11 of Level 1 moves to Level 2, Slide 1 with 11 X's and a five-digit
        // multiple, which brings in card7, a fifth mini card and a second plus sign.
        saveGame(1, 11, "1089", "55", "108955");
        launch();
        solve();
        assertEquals("Level 2", text(R.id.level));
        assertEquals("Slide 1", text(R.id.slide));
        assertEquals("11", text(R.id.x));
        assertEquals(5, game.digits);
        assertTrue(shown(R.id.card7));
        assertTrue(shown(R.id.mini5));
        assertTrue(shown(R.id.plus2));
    }
}
