/*
 * Launches the game screen through the helpers inherited from GameHost and checks three
 * behaviours: the colour cycle of the box waiting for the next digit, system-sound muting tied to
 * the activity lifecycle, and the options menu. The blink and mute tests first seed a saved game
 * so the screen opens mid-game.
 */
package com.lorratix.NinetyNineExes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.Menu;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

/** The blinking box, the muted system sounds and the options menu. */
public class SystemTest extends GameHost {

    /**
     * Samples the box's background four times, idling 300 between samples, and keeps only the
     * distinct colours. Comparing the result as a set means the box must show exactly two colours
     * over those samples.
     */
    private Set<Integer> blinkOf(int mini) throws InterruptedException {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            seen.add(background(mini));
            idle(300);
        }
        return seen;
    }

    @Test
    public void theNextBoxBlinksLightBlueForTensAndDarkForOnes() throws InterruptedException {
        saveGame(1, 2, "3465", "40", "346540");
        launch();
        assertEquals(Set.of(Color.rgb(190, 190, 190), Color.rgb(50, 186, 237)), blinkOf(R.id.mini1));
        // Entering one digit moves the blinking to the second box and changes its lit colour from
        // the light blue to the dark one.
        tapDigits("3");
        assertEquals(Set.of(Color.rgb(190, 190, 190), Color.rgb(18, 73, 93)), blinkOf(R.id.mini2));
    }

    @Test
    public void systemSoundsAreMutedWhileTheGameIsInFront() throws InterruptedException {
        saveGame(1, 2, "3465", "40", "346540");
        launch();
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_SYSTEM));
        // Pausing must unmute and resuming must mute again, so both lifecycle paths have to touch
        // the stream.
        host.pause();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_SYSTEM));
        host.resume();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_SYSTEM));
    }

    @Test
    public void theOptionsMenuInflatesAndConsumesSettings() throws InterruptedException {
        launch();
        // RoboMenu is Robolectric's in-memory Menu, so inflation is checked without a real action
        // bar.
        Menu menu = new RoboMenu(game);
        assertTrue(game.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
        assertTrue(game.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
