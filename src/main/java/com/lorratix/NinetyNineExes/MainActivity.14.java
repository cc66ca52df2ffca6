package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// This file shows one part of the MainActivity class: the game-over screen, the congratulations
// animation, saving a finished game, and the stats and warning views. It uses these members,
// which are declared in other parts of the class:
//   String box_bg_hex
//   String box_text_hex
//   String bottom_hex
//   public void audio_whoosh()
//   public void audio_tap()
//   public void load_scores()
//   public void go_to_menu()
//   public void delete_stats_window()
//   public void go_to_colors()
//   public void go_to_solutions()
//   public void play_again()

public class MainActivity extends ActionBarActivity {

    MediaPlayer audio_whoosh;
    MediaPlayer audio_tap;

    Scores scorehandler;

    boolean hsa = false; // high_score_animation

    boolean game_over_screen = false;

    boolean ninety_nine_exes = false;

    int x = 0; // user's final score

    int high_score = x;

    int game_id = 1; // FOR SCORES TABLE

    int level = 1;
    int slide = 1;
    /**
     * This initializer gives 4 for level 1. The equation builder in game_over relies on digits
     * being odd on even levels and even on odd levels.
     */
    int digits = level+3;
    int sum = 0;
    int score = 0;

    String[] tap_order = {"","","","","","","","","","","",""};

    TimerTask congrats_task;
    Timer congrats_timer;
    int congrats_time = 0;
    final Handler congrats_handler = new Handler();

    int red_color = Color.rgb(237, 50, 50);
    int dark_color = Color.rgb(18, 73, 93);
    int sky_color = Color.rgb(50, 186, 237);
    int white_color = Color.rgb(255, 255, 255);

    /**
     * Field initializers run once when the activity is constructed, so later changes to the hex
     * strings do not update these colours.
     */
    int box_bg_color = Color.parseColor(box_bg_hex);
    int box_text_color = Color.parseColor(box_text_hex);
    int bottom_color = Color.parseColor(bottom_hex);

    /**
     * Each string is the R, G and B values zero-padded to three digits, matching the Color.rgb
     * values above. They are only used to build mipmap resource names, so the padding must stay.
     */
    String dark_rgb = "018073093";
    String sky_rgb = "050186237";
    String white_rgb = "255255255";
    String red_rgb = "237050050";

    int scores = 0;

    public View.OnClickListener menu_listener = new View.OnClickListener() {
        public void onClick(View v) {
            go_to_menu();
        }
    };

    public View.OnClickListener delete_stats_window_listener = new View.OnClickListener() {
        public void onClick(View v) {
            delete_stats_window();
        }
    };

    public View.OnClickListener colors_listener = new View.OnClickListener() {
        public void onClick(View v) {
            go_to_colors();
        }
    };

    String restart_string = "";

    public View.OnClickListener solution_listener = new View.OnClickListener() {
        public void onClick(View v) {

            go_to_solutions();

        }
    };

    boolean sliding = false;

    private View.OnClickListener back_to_game_over_listener = new View.OnClickListener() {
        public void onClick(View v) {
            view_game_over();
        }
    };

    private View.OnClickListener play_again_listener = new View.OnClickListener() {
        public void onClick(View v) {
            play_again();
        }
    };

    public void game_over() {

        game_over_screen = true;

        hsa = false;

        sliding = false;

        final ImageView go1 = (ImageView) findViewById(R.id.go1);
        final ImageView go2 = (ImageView) findViewById(R.id.go2);
        final ImageView go3 = (ImageView) findViewById(R.id.go3);
        final ImageView go4 = (ImageView) findViewById(R.id.go4);
        final ImageView go5 = (ImageView) findViewById(R.id.go5);
        final ImageView go6 = (ImageView) findViewById(R.id.go6);
        final ImageView go7 = (ImageView) findViewById(R.id.go7);
        final ImageView go8 = (ImageView) findViewById(R.id.go8);
        final ImageView[] game_over_array = {go1,go2,go3,go4,go5,go6,go7,go8};

        final Button play_again_button = (Button) findViewById(R.id.play_again_button);
        final TextView over_x = (TextView) findViewById(R.id.over_x);
        final TextView under_x = (TextView) findViewById(R.id.under_x);
        final TextView view_stats = (TextView) findViewById(R.id.view_stats);

        play_again_button.setVisibility(View.VISIBLE);
        // Returning false lets the button's normal click handling still run after the label swap.
        play_again_button.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    play_again_button.setText("Let’s go already!");
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    String try_or_play;
                    if(ninety_nine_exes) {
                        try_or_play = "Play again!";
                    }
                    else {
                        try_or_play = "Try again!";
                    }
                    play_again_button.setText(try_or_play);
                }
                return false;
            }
        });

        // A score of 0 is never stored. Saving happens before the high-score scan, so a saved game
        // is already in the table when it is read.
        if(x > 0) {
            save_this_game();
        }

        // This message is chosen before game_id is incremented at the end, so the first game ends
        // on id 1's message. Ids from 5 on all get "New Shuffle".
        if(level == 1) {
            if(slide == 1) {
                if(game_id == 1) {
                    restart_string = "Ok, that was a test!";
                }
                else if(game_id == 2) {
                    restart_string = "Take your time!";
                }
                else if(game_id == 3) {
                    restart_string = "Use the hints!";
                }
                else if(game_id == 4) {
                    restart_string = "C’mon!";
                }
                else {
                    restart_string = "New Shuffle";
                }
            }
            else {
                restart_string = "Back to Slide 1";
            }
        }
        else {
            restart_string = "Back to Level 1";
        }

        // Starts from this game's score and keeps the largest stored x. Each stored x must be a
        // decimal integer string, or Integer.parseInt throws NumberFormatException.
        high_score = x;

        scorehandler = new Scores(getApplicationContext());
        // With an empty table, over_x text and view_stats visibility are left as they were.
        if(scorehandler.get_num_of_rows() > 0) {

            scorehandler.get_the_list_of_scores();

            List<ScoreFlow> score_data = scorehandler.get_the_list_of_scores(); // returns list of scores
            ScoreFlow[] score_array = new ScoreFlow[score_data.size()];
            score_data.toArray(score_array);

            for(int i = 0; i < scorehandler.get_num_of_rows(); i++) {
                if((Integer.parseInt(score_array[i].get_x())) > high_score) {
                    high_score = Integer.parseInt(score_array[i].get_x());
                }
            }

            over_x.setText("High Score: " + high_score);
            view_stats.setVisibility(View.VISIBLE);
        }

        scorehandler.close();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dpi_ratio = (metrics.density);

        final View flash_bg = findViewById(R.id.flash_bg);
        final TextView x_label = (TextView) findViewById(R.id.x);
        final ImageView view = (ImageView) findViewById(R.id.middle_picture);
        final ImageView x_center_flash_image = (ImageView) findViewById(R.id.flash_middle_picture);

        String uri; // resource name of the centre image

        // Below 99 shows the losing screen with the equation. 99 or more shows the congratulation
        // colours, and the letters are then drawn by the congrats task.
        if(x < 99) {
            flash_bg.setBackgroundColor(dark_color);
            x_label.setTextColor(red_color);
            // The name is built from nine-digit colour strings, giving
            // "mipmap/android237050050over018073093" here.
            uri = "mipmap/android" + red_rgb + "over" + dark_rgb;

            String[] game_over_string_local = {"g","a","m","e","o","v","e","r"};

            String equation = "";

            // Rebuilds the tapped numbers as an addition. On odd levels, digits pair from index 0:
            // level 1 with taps 1,2,3,4 and sum 46 gives "12+34=46". On even levels the first
            // digit stands alone: level 2 with taps 1,2,3,4,5 gives "1+23+45=69". Each step reads
            // tap_order[i + 1], so digits must stay at or below the array's 12 slots.
            for(int i = 0; i < digits; i++) {
                if(level % 2 == 0) {
                    if(i == 0) {
                        equation += tap_order[i];
                    }
                    else {
                        if(i % 2 == 1) {

                            equation += "+" + tap_order[i] + tap_order[i + 1];

                        }
                    }
                }
                else {

                    if(i == 0) {

                        equation += tap_order[i] + tap_order[i + 1];

                    }
                    else {
                        if(i > 0 && i % 2 == 0) {

                            equation += "+" + tap_order[i] + tap_order[i + 1];
                        }
                    }
                }
            }

            equation += "=" + sum;

            over_x.setTextColor(red_color);
            under_x.setTextColor(red_color);
            under_x.setText(equation);
            play_again_button.setBackgroundColor(red_color);
            play_again_button.setTextColor(dark_color);
            play_again_button.setText("Try again!");
            view_stats.setTextColor(red_color);

            // become animated
            for(int i = 0; i < game_over_array.length; i++) {
                game_over_array[i].setVisibility(View.VISIBLE);
                game_over_array[i].setAlpha(1f);

                String uri2 = "mipmap/" + game_over_string_local[i];
                int imageResource2 = getResources().getIdentifier(uri2, null, getPackageName());
                Drawable image2 = getResources().getDrawable(imageResource2);
                game_over_array[i].setImageDrawable(image2);

                // Letters sit 38 dp apart, scaled to pixels. At density 2.0, letter 3 moves 3 * 38
                // * 2 = 228 px.
                float x_offset = (i * 38)*dpi_ratio;
                TranslateAnimation game_over_slide_out = new TranslateAnimation(0,x_offset,0,0);
                game_over_slide_out.setDuration(500);
                // Fill-after keeps each letter at its offset after the slide ends. Without it they
                // would jump back to x 0.
                game_over_slide_out.setFillEnabled(true);
                game_over_slide_out.setFillAfter(true);

                game_over_array[i].startAnimation(game_over_slide_out);

            }

        }
        else {
            flash_bg.setBackgroundColor(sky_color);
            x_label.setTextColor(white_color);
            x_label.setText("" + x);
            uri = "mipmap/android" + white_rgb + "over" + sky_rgb;

            String[] game_over_string_local = {"c","o","n","g","r","a","t","s"};

            over_x.setTextColor(white_color);
            under_x.setText("");
            play_again_button.setBackgroundColor(white_color);
            play_again_button.setTextColor(sky_color);
            play_again_button.setText("Play again!");
            view_stats.setTextColor(white_color);
        }

        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
        Drawable image = getResources().getDrawable(imageResource);
        // getIdentifier returns 0 when no resource has this exact name, and getDrawable(0) then
        // throws Resources.NotFoundException. So every colour pair used above needs a matching
        // mipmap.
        x_center_flash_image.setImageDrawable(image);

        // Incremented after save_this_game, so the stored row carries the id of the game just
        // finished.
        game_id += 1;

    }

    /**
     * Only builds the task. view_game_over creates congrats_timer and schedules it every 500 ms.
     * Calling this alone animates nothing.
     */
    public void congrats() {

        sliding = false;

        congrats_task = new TimerTask() {
            public void run() {
                // The timer runs on its own thread, so view work is posted to congrats_handler,
                // which was created when the activity was constructed.
                congrats_handler.post(new Runnable() {
                    @Override
                    public void run() {
                        congrats_time += 1;

                        final ImageView go1 = (ImageView) findViewById(R.id.go1);
                        final ImageView go2 = (ImageView) findViewById(R.id.go2);
                        final ImageView go3 = (ImageView) findViewById(R.id.go3);
                        final ImageView go4 = (ImageView) findViewById(R.id.go4);
                        final ImageView go5 = (ImageView) findViewById(R.id.go5);
                        final ImageView go6 = (ImageView) findViewById(R.id.go6);
                        final ImageView go7 = (ImageView) findViewById(R.id.go7);
                        final ImageView go8 = (ImageView) findViewById(R.id.go8);
                        final ImageView[] game_over_array = {go1, go2, go3, go4, go5, go6, go7, go8};

                        String[] game_over_string_local = {"c", "o", "n", "g", "r", "a", "t", "s"};
                        String first_letter_color;
                        String second_letter_color;

                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        float dpi_ratio = (metrics.density);

                        // Odd ticks colour even-indexed letters white and odd ones blue. Even
                        // ticks swap them, so the colours alternate every 500 ms.
                        if(congrats_time % 2 == 1) {
                            first_letter_color = "white";
                            second_letter_color = "blue";
                        }
                        else {
                            first_letter_color = "blue";
                            second_letter_color = "white";
                        }

                        for(int i = 0; i < game_over_array.length; i++) {
                            game_over_array[i].setVisibility(View.VISIBLE);
                            game_over_array[i].setAlpha(1f);

                            String uri;
                            if(i % 2 == 0) {
                                uri = "mipmap/" + game_over_string_local[i] + "_" + first_letter_color;
                            }
                            else {
                                uri = "mipmap/" + game_over_string_local[i] + "_" + second_letter_color;
                            }

                            int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                            Drawable image = getResources().getDrawable(imageResource);
                            game_over_array[i].setImageDrawable(image);

                            float x_offset = (i * 38)*dpi_ratio;
                            TranslateAnimation game_over_slide_out = new TranslateAnimation(0,x_offset,0,0);
                            // Zero duration places each letter at its 38 dp slot at once on every
                            // tick instead of sliding again.
                            game_over_slide_out.setDuration(0);
                            game_over_slide_out.setFillEnabled(true);
                            game_over_slide_out.setFillAfter(true);

                            game_over_array[i].startAnimation(game_over_slide_out);
                        }

                    }
                });
            }
        };

    }

    public void save_this_game() {
        scorehandler = new Scores(getApplicationContext());
        ScoreFlow scoreflow = new ScoreFlow("",String.valueOf(game_id),String.valueOf(score),String.valueOf(level),String.valueOf(slide),String.valueOf(x),"true");
        scorehandler.save_this_game(scoreflow);
        scorehandler.close();
    }

    public void view_stats() {

        // While a slide is running, the stats screen is not opened.
        if(sliding == false) {

            final ImageView go1 = (ImageView) findViewById(R.id.go1);
            final ImageView go2 = (ImageView) findViewById(R.id.go2);
            final ImageView go3 = (ImageView) findViewById(R.id.go3);
            final ImageView go4 = (ImageView) findViewById(R.id.go4);
            final ImageView go5 = (ImageView) findViewById(R.id.go5);
            final ImageView go6 = (ImageView) findViewById(R.id.go6);
            final ImageView go7 = (ImageView) findViewById(R.id.go7);
            final ImageView go8 = (ImageView) findViewById(R.id.go8);
            final ImageView[] game_over_array = {go1, go2, go3, go4, go5, go6, go7, go8};

            // Each tick makes the letters visible again, so the timer must stop before they are
            // hidden below. congrats_timer only exists once view_game_over has run with
            // ninety_nine_exes set.
            if(ninety_nine_exes) {
                congrats_timer.cancel();
                congrats_time = 0;
            }

            for (int i = 0; i < game_over_array.length; i++) {
                game_over_array[i].setVisibility(View.INVISIBLE);
                game_over_array[i].setAlpha(0f);

            }

            TextView over_x = (TextView) findViewById(R.id.over_x);
            ImageView view = (ImageView) findViewById(R.id.middle_picture);
            ImageView x_center_flash_image = (ImageView) findViewById(R.id.flash_middle_picture);
            TextView x_label = (TextView) findViewById(R.id.x);
            TextView under_x = (TextView) findViewById(R.id.under_x);
            TextView view_stats = (TextView) findViewById(R.id.view_stats);
            Button play_again_button = (Button) findViewById(R.id.play_again_button);

            over_x.setVisibility(View.INVISIBLE);
            x_center_flash_image.setVisibility(View.INVISIBLE);
            x_label.setVisibility(View.INVISIBLE);
            under_x.setVisibility(View.INVISIBLE);
            view_stats.setVisibility(View.INVISIBLE);
            play_again_button.setVisibility(View.INVISIBLE);

            final View flash_bg = findViewById(R.id.flash_bg);
            flash_bg.setBackgroundColor(box_bg_color);

            View that_top_bar = findViewById(R.id.that_top_bar);
            View that_top_border = findViewById(R.id.that_top_border);
            TextView that_top_text = (TextView) findViewById(R.id.that_top_text);

            that_top_bar.setVisibility(View.VISIBLE);
            that_top_border.setVisibility(View.VISIBLE);
            that_top_text.setVisibility(View.VISIBLE);
            that_top_text.setText("Stats");

            ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
            score_view.setVisibility(View.VISIBLE);

            load_scores();

            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);

            bottom_left_button.setVisibility(View.VISIBLE);
            bottom_center_button.setVisibility(View.VISIBLE);
            bottom_right_button.setVisibility(View.VISIBLE);

            bottom_left_button.setTextColor(box_text_color);
            bottom_center_button.setTextColor(box_text_color);
            bottom_right_button.setTextColor(box_text_color);

            bottom_left_button.setText("Back");

            // 0 or 1 saved games give "Delete", 2 give "Delete Both", 3 or more give "Delete All".
            if(scores > 1) {
                if(scores > 2) {
                    bottom_center_button.setText("Delete All");
                }
                else {
                    bottom_center_button.setText("Delete Both");
                }
            }
            else {
                bottom_center_button.setText("Delete");
            }

            if(x == 99) {
                bottom_right_button.setText("Play Again!");
            }
            else {
                bottom_right_button.setText("Try Again!");
            }

            // The bottom buttons are shared with the game-over screen. view_game_over rebinds them
            // to menu, colors and hint.
            bottom_left_button.setOnClickListener(back_to_game_over_listener);
            bottom_center_button.setOnClickListener(delete_stats_window_listener);
            bottom_right_button.setOnClickListener(play_again_listener);

            audio_tap();

        }
    }

    public void view_game_over() {

        View warning_border = findViewById(R.id.warning_border);
        View warning_bg = findViewById(R.id.warning_bg);

        warning_border.setVisibility(View.INVISIBLE);
        warning_bg.setVisibility(View.INVISIBLE);

        TextView warning_text = (TextView) findViewById(R.id.warning_text);
        TextView warning_description = (TextView) findViewById(R.id.warning_description);
        TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
        TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);

        TextView[] warnings = {warning_text,warning_description,warning_cancel,warning_confirm};

        for(int i = 0; i < warnings.length; i++) {
            warnings[i].setVisibility(View.INVISIBLE);
        }

        final View flash_bg = findViewById(R.id.flash_bg);
        if(x < 99) {
            flash_bg.setBackgroundColor(dark_color);
        }
        else {
            flash_bg.setBackgroundColor(sky_color);
        }

        View that_top_bar = findViewById(R.id.that_top_bar);
        View that_top_border = findViewById(R.id.that_top_border);
        TextView that_top_text = (TextView) findViewById(R.id.that_top_text);

        that_top_bar.setVisibility(View.INVISIBLE);
        that_top_border.setVisibility(View.INVISIBLE);
        that_top_text.setVisibility(View.INVISIBLE);

        ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
        score_view.setVisibility(View.INVISIBLE);

        TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
        TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
        TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);

        bottom_left_button.setVisibility(View.INVISIBLE);
        bottom_center_button.setVisibility(View.INVISIBLE);
        bottom_right_button.setVisibility(View.INVISIBLE);

        bottom_left_button.setOnClickListener(menu_listener);
        bottom_center_button.setOnClickListener(colors_listener);
        bottom_right_button.setOnClickListener(solution_listener);

        bottom_left_button.setTextColor(bottom_color);
        bottom_center_button.setTextColor(bottom_color);
        bottom_right_button.setTextColor(bottom_color);

        bottom_left_button.setText("Menu");
        bottom_center_button.setText("Colors");
        bottom_right_button.setText("Hint");

        final ImageView go1 = (ImageView) findViewById(R.id.go1);
        final ImageView go2 = (ImageView) findViewById(R.id.go2);
        final ImageView go3 = (ImageView) findViewById(R.id.go3);
        final ImageView go4 = (ImageView) findViewById(R.id.go4);
        final ImageView go5 = (ImageView) findViewById(R.id.go5);
        final ImageView go6 = (ImageView) findViewById(R.id.go6);
        final ImageView go7 = (ImageView) findViewById(R.id.go7);
        final ImageView go8 = (ImageView) findViewById(R.id.go8);
        final ImageView[] game_over_array = {go1, go2, go3, go4, go5, go6, go7, go8};

        for (int i = 0; i < game_over_array.length; i++) {

            game_over_array[i].setVisibility(View.VISIBLE);
            game_over_array[i].setAlpha(1f);

        }

        // Each call creates a new Timer and a fresh task, because a cancelled Timer cannot be
        // scheduled again. view_stats cancels the previous one.
        if(ninety_nine_exes && !sliding) {
            congrats_timer = new Timer();
            congrats();
            congrats_timer.schedule(congrats_task, 0, 500);
        }

        TextView over_x = (TextView) findViewById(R.id.over_x);
        ImageView x_center_flash_image = (ImageView) findViewById(R.id.flash_middle_picture);
        TextView x_label = (TextView) findViewById(R.id.x);
        TextView under_x = (TextView) findViewById(R.id.under_x);
        TextView view_stats = (TextView) findViewById(R.id.view_stats);
        Button play_again_button = (Button) findViewById(R.id.play_again_button);

        over_x.setVisibility(View.VISIBLE);
        x_center_flash_image.setVisibility(View.VISIBLE);
        x_label.setVisibility(View.VISIBLE);
        under_x.setVisibility(View.VISIBLE);
        view_stats.setVisibility(View.VISIBLE);
        play_again_button.setVisibility(View.VISIBLE);

        audio_whoosh();

    }
}
