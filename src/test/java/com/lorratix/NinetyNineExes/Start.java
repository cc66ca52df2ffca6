package com.lorratix.NinetyNineExes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game in its host, Robolectric, as a phone would: the host knows the sounds, builds
 * MainActivity and lets a few seconds of the demo pass, then prints what the screen shows.
 * Run by the README's start command, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        int[] shown = {R.id.solve_for_99, R.id.over_x, R.id.x, R.id.under_x, R.id.level, R.id.slide,
                R.id.bottom_left_button, R.id.bottom_center_button, R.id.bottom_right_button};
        for (int id : shown) {
            TextView text = (TextView) activity.findViewById(id);
            if (text.getVisibility() == View.VISIBLE && text.getText().length() > 0) {
                System.out.println(activity.getResources().getResourceEntryName(id) + ": " + text.getText());
            }
        }
    }
}
