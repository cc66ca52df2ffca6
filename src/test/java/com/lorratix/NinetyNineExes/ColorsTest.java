/*
 * Drives the colours screen through the GameHost helpers. Each test writes a Level 1, Slide 2
 * save, launches MainActivity and taps the bottom centre button to open the screen. It then taps
 * squares and switches and reads the result twice: from view backgrounds, and from a fresh Colors
 * store on the application context. An accepted pick is written to the store at once and shown on
 * flash_bg. A square showing the "redex" image is refused and leaves both the store and the views
 * as they were.
 */
package com.lorratix.NinetyNineExes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The colours screen and its rules. */
public class ColorsTest extends GameHost {

    /**
     * A new Colors is built on each call, so every assertion reads what the activity has written
     * to storage up to that moment.
     */
    private Colors stored() {
        return new Colors(RuntimeEnvironment.getApplication());
    }

    private void openColors() throws InterruptedException {
        // The save has to exist before launch; without it, launch shows the demo, whose bottom
        // centre button reads Start rather than opening this screen.
        saveGame(1, 2, "3465", "40", "346540");
        launch();
        tap(R.id.bottom_center_button);
    }

    @Test
    public void anAcceptedPickIsStoredAndAppliedAtTheNextLaunch() throws InterruptedException {
        openColors();
        assertTrue(shown(R.id.pink_square));
        assertEquals("To change the box bg color", text(R.id.changes_for_under_x));
        tap(R.id.pink_square);
        // The pink pick is stored as #ff7d7d, which is 255,125,125, the same value the next line
        // expects on flash_bg.
        assertEquals("#ff7d7d", stored().get_all_colors("true").get_box_bg_hex());
        assertEquals(Color.rgb(255, 125, 125), background(R.id.flash_bg));

        // Resume closes the screen, and a new launch must read the pink back from storage, since a
        // fresh activity instance applies it to main_bg and card1.
        tap(R.id.resume);
        assertFalse(shown(R.id.pink_square));
        launch();
        assertEquals(Color.rgb(255, 125, 125), background(R.id.main_bg));
        assertEquals(Color.rgb(255, 125, 125), background(R.id.card1));
    }

    @Test
    public void aRefusedPickChangesNothing() throws InterruptedException {
        openColors();
        // On the default box background the dark square is marked refused, so tapping it must
        // leave zero stored rows and keep box_bg_hex at #e8f9ff.
        assertEquals("redex", image(R.id.dark_square));
        tap(R.id.dark_square);
        assertEquals(0, stored().get_num_of_rows());
        assertEquals("#e8f9ff", game.box_bg_hex);
        assertEquals(Color.rgb(232, 249, 255), background(R.id.flash_bg));
    }

    @Test
    public void theShadeGroupsRefuseColoursTooCloseToTheContrastingElement() throws InterruptedException {
        openColors();
        // The middle picture switches the target to the box text. Shades too close to the current
        // light box background are then marked refused, while pink stays open.
        tap(R.id.flash_middle_picture);
        assertEquals("To change the box text color", text(R.id.changes_for_under_x));
        assertEquals("redex", image(R.id.white_square));
        assertEquals("redex", image(R.id.light_square));
        assertEquals("", image(R.id.pink_square));

        // After the box background becomes sky, the refused group flips: turquoise and sky are now
        // marked, and white is open.
        tap(R.id.flash_bg);
        tap(R.id.sky_square);
        tap(R.id.flash_middle_picture);
        assertEquals("square_018073093_x", image(R.id.pink_square));
        assertEquals("redex", image(R.id.turquoise_square));
        assertEquals("redex", image(R.id.sky_square));
        assertEquals("", image(R.id.white_square));
        // Turquoise is refused, so the stored box text keeps the value it already had, #12495d.
        // White is accepted and replaces it.
        tap(R.id.turquoise_square);
        assertEquals("#12495d", stored().get_all_colors("true").get_box_text_hex());
        tap(R.id.white_square);
        assertEquals("#ffffff", stored().get_all_colors("true").get_box_text_hex());
    }

    @Test
    public void theSwitchLinesSwapTheirPairs() throws InterruptedException {
        openColors();
        // A switch writes both members of its pair in one step, so both getters are checked from a
        // single fresh read.
        tap(R.id.switch_top_text);
        ColorFlow colors = stored().get_all_colors("true");
        assertEquals("#ffffff", colors.get_top_hex());
        assertEquals("#32baed", colors.get_main_bg_hex());

        tap(R.id.switch_card_bg_num);
        colors = stored().get_all_colors("true");
        assertEquals("#12495d", colors.get_card_bg_hex());
        assertEquals("#32baed", colors.get_card_number_hex());
    }

    @Test
    public void theStatusBarToggleAndFlashModeAreStored() throws InterruptedException {
        openColors();
        // The button names the action it will take: it reads No Status Bar while the bar is on,
        // and one tap stores "false".
        assertEquals("No Status Bar", text(R.id.status_bar_toggle));
        tap(R.id.status_bar_toggle);
        assertEquals("Status Bar", text(R.id.status_bar_toggle));
        assertEquals("false", stored().get_all_colors("true").get_status_bar());

        // In flash mode the same squares target the flash background instead of the box
        // background. Leaving flash mode makes the box background the target again.
        tap(R.id.tap_for_flash);
        assertEquals("Tap to exit", text(R.id.tap_for_flash));
        assertEquals("To change the flash bg color", text(R.id.changes_for_under_x));
        tap(R.id.pink_square);
        assertEquals("#ff7d7d", stored().get_all_colors("true").get_flash_bg_hex());
        tap(R.id.tap_for_flash);
        assertEquals("To change the box bg color", text(R.id.changes_for_under_x));
    }

    @Test
    public void colorsOpenedFromTheMenuGoBackToIt() throws InterruptedException {
        // When the screen is opened from the menu it shows menu_from_colors, and that button leads
        // back to the menu (info_button visible) rather than to the game.
        saveGame(1, 2, "3465", "40", "346540");
        launch();
        tap(R.id.bottom_left_button);
        tap(R.id.colors_button);
        assertTrue(shown(R.id.menu_from_colors));
        tap(R.id.menu_from_colors);
        assertFalse(shown(R.id.pink_square));
        assertTrue(shown(R.id.info_button));
    }
}
