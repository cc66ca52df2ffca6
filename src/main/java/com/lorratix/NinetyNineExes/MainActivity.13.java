package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ActionBarActivity {

    boolean demo = true;

    boolean reset = false;

    boolean played_previously = false;

    boolean hsa = false;

    boolean game_over_screen = false;

    boolean ninety_nine_exes = false;

    int x = 0;

    int demo_x = 0;

    /**
     * This is evaluated at construction, while x is 0, so it starts at 0.
     */
    int high_score = x;

    int level = 1;

    int slide = 1;

    /**
     * These are computed once, when the object is built. Changing level does not update them, so
     * every reset must recompute both, as the reset branch below does.
     */
    int digits = level + 3;
    int digitsp = digits + 2;

    int digits_checked = 0;
    int digits_tapped = 0;
    int sum = 0;

    int seconds = 2;

    /**
     * One flag for each of the 14 card views in it.
     */
    Boolean[] tapped = {false, false, false, false, false, false, false, false, false, false, false, false, false, false};

    Timer x_flash_timer;
    TimerTask x_flash_task;
    int x_flash_time = 0;
    final Handler x_flash_handler = new Handler();

    Timer slide_in_timer;
    TimerTask slide_in_task;
    int slide_in_time = 0;
    final Handler slide_in_handler = new Handler();

    Timer slide_out_timer;
    TimerTask slide_out_task;

    int sky_color = Color.rgb(50, 186, 237);
    int white_color = Color.rgb(255, 255, 255);
    int box_bg_color = Color.parseColor(box_bg_hex);
    int box_text_color = Color.parseColor(box_text_hex);
    int card_bg_color = Color.parseColor(card_bg_hex);
    int flash_bg_color = Color.parseColor(flash_bg_hex);
    int flash_text_color = Color.parseColor(flash_text_hex);

    String sky_rgb = "050186237";
    String white_rgb = "255255255";
    String x_box_image = "";
    String x_flash_image = "";
    String card_number_rgb = "";

    boolean escape_demo = false;

    String restart_string = "";

    boolean sliding = false;

    MediaPlayer audio_whoosh;
    MediaPlayer audio_sum_beep;
    MediaPlayer audio_correct_solution;

    /**
     * This only builds slide_in_task. The caller must create slide_in_timer and schedule the task,
     * because the second tick cancels that timer.
     */
    public void slide_in_dms() {

        slide_in_task = new TimerTask() {

            @Override
            public void run() {

                // TimerTask runs on the Timer's thread. The Handler was created with the activity,
                // so posting moves all view work onto the main thread.
                slide_in_handler.post(new Runnable() {
                    public void run() {
                        slide_in_time++;
                        sliding = true;

                        final ImageView card1 = (ImageView) findViewById(R.id.card1);
                        final ImageView card2 = (ImageView) findViewById(R.id.card2);
                        final ImageView card3 = (ImageView) findViewById(R.id.card3);
                        final ImageView card4 = (ImageView) findViewById(R.id.card4);
                        final ImageView card5 = (ImageView) findViewById(R.id.card5);
                        final ImageView card6 = (ImageView) findViewById(R.id.card6);
                        final ImageView card7 = (ImageView) findViewById(R.id.card7);
                        final ImageView card8 = (ImageView) findViewById(R.id.card8);
                        final ImageView card9 = (ImageView) findViewById(R.id.card9);
                        final ImageView card10 = (ImageView) findViewById(R.id.card10);
                        final ImageView card11 = (ImageView) findViewById(R.id.card11);
                        final ImageView card12 = (ImageView) findViewById(R.id.card12);
                        final ImageView card13 = (ImageView) findViewById(R.id.card13);
                        final ImageView card14 = (ImageView) findViewById(R.id.card14);
                        final ImageView mini1 = (ImageView) findViewById(R.id.mini1);
                        final ImageView mini2 = (ImageView) findViewById(R.id.mini2);
                        final ImageView mini3 = (ImageView) findViewById(R.id.mini3);
                        final ImageView mini4 = (ImageView) findViewById(R.id.mini4);
                        final ImageView mini5 = (ImageView) findViewById(R.id.mini5);
                        final ImageView mini6 = (ImageView) findViewById(R.id.mini6);
                        final ImageView mini7 = (ImageView) findViewById(R.id.mini7);
                        final ImageView mini8 = (ImageView) findViewById(R.id.mini8);
                        final ImageView mini9 = (ImageView) findViewById(R.id.mini9);
                        final ImageView mini10 = (ImageView) findViewById(R.id.mini10);
                        final ImageView mini11 = (ImageView) findViewById(R.id.mini11);
                        final ImageView mini12 = (ImageView) findViewById(R.id.mini12);
                        final ImageView[] it = new ImageView[]{card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12, card13, card14};
                        final ImageView[] views = new ImageView[]{mini1, mini2, mini3, mini4, mini5, mini6, mini7, mini8, mini9, mini10, mini11, mini12};

                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        float dpi_ratio = metrics.density;

                        // Tick 1 starts the slide-in, and tick 2 ends it and decides what follows.
                        // The 250 ms animation must finish within one timer period.
                        if (slide_in_time == 1) {
                            // Each i indexes it[i] and tapped has 14 entries, so digitsp must stay
                            // at most 14. Level 9 gives 9 + 3 + 2 = 14.
                            for (int i = 0; i < digitsp; i++) {
                                float width = 36 * dpi_ratio; // width of card in dp units x density (dpi) ratio
                                float height = 54 * dpi_ratio; // height of card in dp units x density (dpi) ratio
                                float margin = 7 * dpi_ratio; // margin between cards in dp units x density (dpi) ratio

                                // Cards fill two rows of seven, so i % 7 is the column and i > 6
                                // is the second row. For example, at density 2.0 a step is 72 + 14
                                // = 86 px; card 8 moves 86 px left and 108 + 14 = 122 px up.
                                float x_offset = -((i % 7) * (width + margin));
                                float y_offset = 0;
                                if (i > 6) y_offset = -(height + margin);

                                TranslateAnimation slide_in = new TranslateAnimation(0, x_offset, 0, y_offset);
                                slide_in.setDuration(250);
                                slide_in.setFillEnabled(true);
                                slide_in.setFillAfter(true);
                                it[i].startAnimation(slide_in);

                                // The name must match an existing mipmap. Otherwise getIdentifier
                                // returns 0 and getDrawable throws.
                                String uri = "mipmap/android" + card_number_rgb + "cardx";
                                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                                Drawable image = getResources().getDrawable(imageResource);
                                it[i].setImageDrawable(image);

                                it[i].setBackgroundColor(card_bg_color);
                            }
                            audio_whoosh();
                        }

                        if (slide_in_time == 2) {
                            // The counter is cleared before cancelling so the next scheduling of
                            // this task starts again at tick 1.
                            slide_in_time = 0;
                            slide_in_timer.cancel();

                            if (demo && reset) {
                                // A cancelled Timer cannot schedule again, so each run gets a new
                                // Timer. x_flash() must run before schedule because it creates the
                                // fresh x_flash_task that is passed in.
                                x_flash_timer = new Timer();
                                x_flash();
                                x_flash_timer.schedule(x_flash_task, 0, 500);

                                // slide_out_of_dms() is expected to assign slide_out_task the same
                                // way. Both timers start together with a 500 ms period.
                                slide_out_timer = new Timer();
                                slide_out_of_dms();
                                slide_out_timer.schedule(slide_out_task, 0, 500);
                            } else {

                                if (escape_demo) {
                                    x_flash_timer = new Timer();
                                    x_flash();
                                    x_flash_timer.schedule(x_flash_task, 0, 500);

                                    slide_out_timer = new Timer();
                                    slide_out_of_dms();
                                    slide_out_timer.schedule(slide_out_task, 0, 500);
                                }

                                // A full restart puts level and slide back to their starting
                                // values and clears all 14 tapped flags before the next flash and
                                // slide-out.
                                if (reset && !escape_demo && !demo) {
                                    level = 1;
                                    slide = 1;

                                    // With level 1 this gives 4 digits and 6 cards, the same as
                                    // the field defaults.
                                    digits = level + 3;
                                    digitsp = digits + 2;

                                    digits_checked = 0;
                                    digits_tapped = 0;

                                    for (int i = 0; i < 14; i++) {
                                        tapped[i] = false;
                                    }

                                    x_flash_timer = new Timer();
                                    x_flash();
                                    x_flash_timer.schedule(x_flash_task, 0, 500);

                                    slide_out_timer = new Timer();
                                    slide_out_of_dms();
                                    slide_out_timer.schedule(slide_out_task, 0, 500);
                                }
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Shows the box image and the current sum over the flash layer. It does not hide them again.
     */
    public void sum_flash() {

        final ImageView x_center_flash_image = (ImageView) findViewById(R.id.flash_middle_picture);
        x_center_flash_image.setVisibility(View.VISIBLE);
        String uri = "mipmap/" + x_box_image;
        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
        Drawable image = getResources().getDrawable(imageResource);
        x_center_flash_image.setImageDrawable(image);

        final View flash_bg = findViewById(R.id.flash_bg);
        flash_bg.setVisibility(View.VISIBLE);
        AlphaAnimation flash_bg_fade_in = new AlphaAnimation(0.0f, 1.0f);
        flash_bg_fade_in.setFillEnabled(true);
        flash_bg_fade_in.setFillAfter(true);
        // A zero-length fade-in with fill-after shows the layer at full opacity at once. It also
        // replaces the earlier fill-after fade-out, which would otherwise leave the layer
        // transparent.
        flash_bg_fade_in.setDuration(0);
        flash_bg.startAnimation(flash_bg_fade_in);
        flash_bg.setBackgroundColor(box_bg_color);

        final TextView under_x = (TextView) findViewById(R.id.under_x);
        under_x.setText(sum + "");

        audio_sum_beep();
    }

    /**
     * Builds x_flash_task. Tick 1 shows the flash, and tick `seconds` fades it out and cancels the
     * timer. With a 500 ms period and seconds = 2, the flash stays for about 500 ms before the 500
     * ms fade.
     */
    public void x_flash() {

        x_flash_task = new TimerTask() {

            @Override
            public void run() {

                x_flash_handler.post(new Runnable() {
                    public void run() {
                        x_flash_time++;

                        // Common init
                        // @ x_flash_time == 1: do stuff. @ " == " seconds: reset stuff.
                        final ImageView x_center_image = (ImageView) findViewById(R.id.middle_picture);
                        final ImageView x_center_flash_image = (ImageView) findViewById(R.id.flash_middle_picture);
                        final View flash_bg = findViewById(R.id.flash_bg);
                        final TextView over_x = (TextView) findViewById(R.id.over_x);
                        final TextView x_label = (TextView) findViewById(R.id.x);
                        final TextView level_label = (TextView) findViewById(R.id.level);
                        final TextView slide_label = (TextView) findViewById(R.id.slide);
                        final TextView under_x = (TextView) findViewById(R.id.under_x);

                        if (x_flash_time == 1) {
                            final ImageView go1 = (ImageView) findViewById(R.id.go1);
                            final ImageView go2 = (ImageView) findViewById(R.id.go2);
                            final ImageView go3 = (ImageView) findViewById(R.id.go3);
                            final ImageView go4 = (ImageView) findViewById(R.id.go4);
                            final ImageView go5 = (ImageView) findViewById(R.id.go5);
                            final ImageView go6 = (ImageView) findViewById(R.id.go6);
                            final ImageView go7 = (ImageView) findViewById(R.id.go7);
                            final ImageView go8 = (ImageView) findViewById(R.id.go8);
                            final ImageView[] game_over_array = new ImageView[]{go1, go2, go3, go4, go5, go6, go7, go8};

                            // Game-over images are hidden at the start of every flash, so an
                            // earlier game-over screen does not show through.
                            for (int i = 0; i < game_over_array.length; i++) {
                                game_over_array[i].setAlpha(0.0f);
                            }

                            if (demo || escape_demo || reset) {

                                if (escape_demo) {
                                    if (played_previously) {
                                        load_game();
                                    } else {
                                        load_colors();
                                        shufflization();
                                    }
                                } else if (demo && reset) {
                                    load_colors();
                                    demo_mode();
                                }

                                flash_bg.setVisibility(View.VISIBLE);
                                AlphaAnimation flash_bg_fade_in = new AlphaAnimation(0.0f, 1.0f);
                                flash_bg_fade_in.setFillEnabled(true);
                                flash_bg_fade_in.setFillAfter(true);
                                flash_bg_fade_in.setDuration(0);
                                flash_bg.startAnimation(flash_bg_fade_in);

                            }

                            String uri;
                            final int flash_bg_color_moment;
                            final int flash_text_color_moment;

                            // Demo is checked first, so the demo colours win even on level 1,
                            // slide 1. Only the very first real slide uses the box image and
                            // colours.
                            if (demo) {
                                uri = "mipmap/android" + white_rgb + "over" + sky_rgb;
                                flash_bg_color_moment = sky_color;
                                flash_text_color_moment = white_color;
                            } else if (level == 1 && slide == 1) {
                                uri = "mipmap/" + x_box_image;
                                flash_bg_color_moment = box_bg_color;
                                flash_text_color_moment = box_text_color;
                            } else {
                                uri = "mipmap/" + x_flash_image;
                                flash_bg_color_moment = flash_bg_color;
                                flash_text_color_moment = flash_text_color;
                            }

                            String over_x_text = "";
                            String under_x_text = "";

                            x_center_image.setVisibility(View.INVISIBLE);
                            x_center_flash_image.setVisibility(View.VISIBLE);

                            int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                            Drawable image = getResources().getDrawable(imageResource);
                            x_center_flash_image.setImageDrawable(image);
                            flash_bg.setBackgroundColor(flash_bg_color_moment);
                            x_label.setTextColor(flash_text_color_moment);

                            // Each level has 11 slides, so level 3, slide 5 gives 22 + 4 = 26, and
                            // level 9, slide 11 gives 98, the last value before 99.
                            x = (((level - 1) * 11) + (slide - 1));

                            // The stored high score is loaded before the comparison below, so a
                            // restart compares against it rather than the field default of 0.
                            if (reset || game_over_screen) {
                                get_high_score();
                            }

                            if (!demo && x > high_score && played_previously) {
                                high_score = x;

                                // hsa latches, so "New High Score" is shown only once. x must be
                                // above 1 for it to appear.
                                if (x > 1 && !hsa) {
                                    hsa = true;
                                    over_x_text = "New High Score";
                                    over_x.setTextSize(14);
                                }
                            }

                            String x_text;
                            String level_text;
                            String slide_text;


                            // The first two demo runs (demo_x 0 and 1) hide the number. From
                            // demo_x 2 on, the real x, level and slide are shown.
                            if (demo && demo_x < 2) {
                                x_text = "?";
                                level_text = "Demo";
                                slide_text = "Mode";

                                if (demo_x == 0) {
                                    under_x_text = "Demo Mode";
                                } else {
                                    under_x_text = "One More Demo";
                                }
                            } else {
                                x_text = String.valueOf(x);
                                level_text = "Level " + level;
                                slide_text = "Slide " + slide;

                                if (!escape_demo && demo_x != 2) {
                                    if (slide == 1) {
                                        if (reset || game_over_screen || ninety_nine_exes) {
                                            if (ninety_nine_exes) {
                                                under_x_text = "Good luck, again!";
                                            } else {
                                                under_x_text = restart_string;
                                            }
                                        } else {
                                            under_x_text = "Level " + level;
                                        }
                                    } else {
                                        // 98 is the last slide before 99, so this is the
                                        // final-slide message.
                                        if (x == 98) {
                                            under_x_text = "One more to go!";
                                        }
                                    }
                                } else {
                                    if (played_previously) {
                                        if (x == 98) {
                                            under_x_text = "C\u2019mon, you got it!";
                                        } else {
                                            under_x_text = "Real Game";
                                        }
                                    } else {
                                        under_x_text = "Level One";
                                    }
                                }
                            }

                            over_x.setText(over_x_text);
                            over_x.setTextColor(flash_text_color_moment);
                            x_label.setText(x_text);
                            level_label.setText(level_text);
                            slide_label.setText(slide_text);
                            under_x.setText(under_x_text);
                            under_x.setTextColor(flash_text_color_moment);

                            audio_correct_solution();

                        }

                        // seconds must be at least 2. At 1, both the show and hide blocks would
                        // run in the same tick. At 0 or below, the counter never matches and the
                        // timer is never cancelled.
                        if (x_flash_time == seconds) {

                            // The counter is cleared before cancelling so the next x_flash run
                            // starts at tick 1.
                            x_flash_time = 0;
                            x_flash_timer.cancel();

                            AlphaAnimation flash_bg_fade_out = new AlphaAnimation(1.0f, 0.0f);
                            flash_bg_fade_out.setDuration(500);
                            flash_bg_fade_out.setFillEnabled(true);
                            flash_bg_fade_out.setFillAfter(true);
                            flash_bg.startAnimation(flash_bg_fade_out);

                            over_x.setText("");
                            under_x.setVisibility(View.VISIBLE);
                            under_x.setText("");

                            // Attaching the listener after startAnimation still works because the
                            // end callback comes later, during drawing on the main thread.
                            flash_bg_fade_out.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The layer is hidden and the box text colours are restored
                                    // only after the fade ends, so the plain image does not show
                                    // during the fade.
                                    flash_bg.setVisibility(View.INVISIBLE);
                                    x_center_image.setVisibility(View.VISIBLE);
                                    x_center_flash_image.setVisibility(View.INVISIBLE);
                                    x_label.setTextColor(box_text_color);
                                    over_x.setTextColor(box_text_color);
                                    under_x.setTextColor(box_text_color);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        }
                    }
                });
            }
        };
    }

}
