package com.lorratix.NinetyNineExes;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for the tests: it knows the sounds, launches MainActivity, lets real time pass
 * for the game's Timer threads while the main looper runs, and taps views as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {

    static final int[] CARDS = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7,
            R.id.card8, R.id.card9, R.id.card10, R.id.card11, R.id.card12, R.id.card13, R.id.card14};

    MainActivity game;
    ActivityController<MainActivity> host;
    private final List<MainActivity> launched = new ArrayList<>();

    @Before
    public void knowTheSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Ends the game's timers, as the end of its process would. */
    @After
    public void endTimers() {
        for (MainActivity activity : launched) {
            for (Timer t : new Timer[] {activity.beep_timer, activity.timer, activity.x_flash_timer, activity.slide_in_timer,
                    activity.slide_out_timer, activity.zero_tapped_first_timer, activity.congrats_timer}) {
                if (t != null) {
                    t.cancel();
                }
            }
        }
    }

    MainActivity launch() throws InterruptedException {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        game = host.get();
        launched.add(game);
        settle();
        return game;
    }

    /** Launches with no saved game, taps Start in the demo and waits for Level 1, Slide 1. */
    MainActivity startGame() throws InterruptedException {
        launch();
        tap(R.id.bottom_center_button);
        settle();
        return game;
    }

    void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Every text the view shows from now on, as a player reads them one after another. */
    List<String> record(int id) {
        List<String> texts = new ArrayList<>();
        ((TextView) game.findViewById(id)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        return texts;
    }

    /** Lets time pass until no deal, flash, sum, slide or falling card has run for 300 ms. */
    void settle() throws InterruptedException {
        for (int quiet = 0, waited = 0; quiet < 3 && waited < 8000; waited += 100) {
            idle(100);
            boolean busy = game.x_flash_time + game.slide_out_time + game.slide_in_time + game.tick_timer > 0 || game.digit_moving || game.sliding;
            quiet = busy ? 0 : quiet + 1;
        }
    }

    void tap(int id) {
        game.findViewById(id).performClick();
    }

    String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    int background(int id) {
        return ((ColorDrawable) game.findViewById(id).getBackground()).getColor();
    }

    String image(int id) {
        ImageView view = (ImageView) game.findViewById(id);
        return view.getDrawable() == null ? "" : game.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** Taps, for each digit, an untapped card that shows it. */
    void tapDigits(String digits) throws InterruptedException {
        for (char digit : digits.toCharArray()) {
            for (int i = 0; i < game.digitsp; i++) {
                if (!game.tapped[i] && game.the_official_shuffle[i].equals(String.valueOf(digit))) {
                    tap(CARDS[i]);
                    break;
                }
            }
            for (int waited = 0; waited < 2000 && game.digit_moving; waited += 100) {
                idle(100);
            }
        }
    }

    /** Taps the multiple of 99 that was dealt, digit by digit, and waits for the next deal. */
    void solve() throws InterruptedException {
        tapDigits(game.together.substring(0, game.digits));
        settle();
    }

    /** Writes a saved game, as the game itself stores it, for the next launch to find. */
    static void saveGame(int level, int slide, String rms, String mixed, String shuffle) {
        Databases databases = new Databases(RuntimeEnvironment.getApplication());
        databases.save_game_status(new TapFlow("Today", "1", "true", String.valueOf(level), String.valueOf(slide), rms, mixed,
                rms + mixed, shuffle, "0", "0", "", ""));
        databases.close();
    }

    static TapFlow savedGame() {
        Databases databases = new Databases(RuntimeEnvironment.getApplication());
        TapFlow tapflow = databases.get_game_status("true");
        databases.close();
        return tapflow;
    }
}
