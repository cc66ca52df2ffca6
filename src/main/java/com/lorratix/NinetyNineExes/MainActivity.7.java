package com.lorratix.NinetyNineExes;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One activity holds the game board and every overlay (menu, info, stats, colors, credits, reset
 * warning); the screens switch by changing view visibility, not by starting other activities.
 */
public class MainActivity extends ActionBarActivity {

    Databases dbhandler;
    Colors colorhandler;

    int red_color = Color.rgb(237, 50, 50);
    int dark_color = Color.rgb(18, 73, 93);

    /**
     * This order must match squares, osquares and listeners c1 to c6, since all of them are
     * matched by index in onCreate.
     */
    int[] colors = {white_color, light_color, pink_color, turquoise_color, sky_color, dark_color};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or each lookup returns null.
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();
        // Portrait is requested before the screen size is read, so the height below is the long
        // side.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The application context is used so these handlers don't hold a reference to the
        // activity.
        dbhandler = new Databases(getApplicationContext());
        colorhandler = new Colors(getApplicationContext());

        ImageView card1 = (ImageView) findViewById(R.id.card1);
        ImageView card2 = (ImageView) findViewById(R.id.card2);
        ImageView card3 = (ImageView) findViewById(R.id.card3);
        ImageView card4 = (ImageView) findViewById(R.id.card4);
        ImageView card5 = (ImageView) findViewById(R.id.card5);
        ImageView card6 = (ImageView) findViewById(R.id.card6);
        ImageView card7 = (ImageView) findViewById(R.id.card7);
        ImageView card8 = (ImageView) findViewById(R.id.card8);
        ImageView card9 = (ImageView) findViewById(R.id.card9);
        ImageView card10 = (ImageView) findViewById(R.id.card10);
        ImageView card11 = (ImageView) findViewById(R.id.card11);
        ImageView card12 = (ImageView) findViewById(R.id.card12);
        ImageView card13 = (ImageView) findViewById(R.id.card13);
        ImageView card14 = (ImageView) findViewById(R.id.card14);

        ImageView[] card_views = {card1, card2, card3, card4, card5, card6, card7,
                card8, card9, card10, card11, card12, card13, card14};

        TextView plus1 = (TextView) findViewById(R.id.plus1);
        TextView plus2 = (TextView) findViewById(R.id.plus2);
        TextView plus3 = (TextView) findViewById(R.id.plus3);
        TextView plus4 = (TextView) findViewById(R.id.plus4);
        TextView plus5 = (TextView) findViewById(R.id.plus5);

        TextView[] plus_views = {plus1, plus2, plus3, plus4, plus5};

        ImageView go1 = (ImageView) findViewById(R.id.go1);
        ImageView go2 = (ImageView) findViewById(R.id.go2);
        ImageView go3 = (ImageView) findViewById(R.id.go3);
        ImageView go4 = (ImageView) findViewById(R.id.go4);
        ImageView go5 = (ImageView) findViewById(R.id.go5);
        ImageView go6 = (ImageView) findViewById(R.id.go6);
        ImageView go7 = (ImageView) findViewById(R.id.go7);
        ImageView go8 = (ImageView) findViewById(R.id.go8);

        ImageView[] game_over_array = {go1, go2, go3, go4, go5, go6, go7, go8};

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // These are physical pixels, not dp.
        float width = displaymetrics.widthPixels;
        float height = displaymetrics.heightPixels;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // density is pixels per dp, e.g. 2.0 means 1 dp = 2 px; every offset in this method is
        // written in dp and multiplied by it.
        float dpi_ratio = metrics.density;

        // The game-over images start hidden and shifted left 133 dp; at density 2.0 that is -266
        // px.
        for (int i = 0; i < game_over_array.length; i++) {
            game_over_array[i].setVisibility(View.INVISIBLE);
            float got = -dpi_ratio * 133;
            game_over_array[i].setTranslationX(got);
        }

        TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
        TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
        TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
        // The side buttons move inward by the same 5 dp, left one right and right one left.
        bottom_left_button.setTranslationX(5 * dpi_ratio);
        bottom_right_button.setTranslationX(-5 * dpi_ratio);

        // The play-again button stays hidden until a game ends.
        Button play_again_button = (Button) findViewById(R.id.play_again_button);
        play_again_button.setBackgroundColor(red_color);
        play_again_button.setTextColor(dark_color);
        play_again_button.setVisibility(View.INVISIBLE);

        TextView view_stats = (TextView) findViewById(R.id.view_stats);
        view_stats.setVisibility(View.INVISIBLE);
        view_stats.setOnClickListener(view_stats_listener);

        // MediaPlayer.create returns null when a resource can't be prepared, so any of these
        // fields can be null after this.
        audio_tap = MediaPlayer.create(this, R.raw.tap);
        audio_tap_tens = MediaPlayer.create(this, R.raw.after_tap_tens);
        audio_tap_ones = MediaPlayer.create(this, R.raw.after_tap_ones);
        audio_whoosh = MediaPlayer.create(this, R.raw.whoosh);
        audio_in_app_purchase = MediaPlayer.create(this, R.raw.antique_cash_register_cha_ching);
        audio_sum_beep = MediaPlayer.create(this, R.raw.sum_beep);
        audio_game_over = MediaPlayer.create(this, R.raw.game_over);
        audio_last_life = MediaPlayer.create(this, R.raw.needle_scratching_record);
        audio_buzzer = MediaPlayer.create(this, R.raw.buzzer);
        audio_correct_solution = MediaPlayer.create(this, R.raw.correct_solution);
        audio_level_up = MediaPlayer.create(this, R.raw.xylophone_ascent_level_up);
        audio_congrats = MediaPlayer.create(this, R.raw.hooray);
        audio_ding = MediaPlayer.create(this, R.raw.ding);
        audio_2_year = MediaPlayer.create(this, R.raw.two_year_old_saying_ahh);
        audio_10_year = MediaPlayer.create(this, R.raw.ten_year_old_boy_clear_throat);
        audio_suction_cup = MediaPlayer.create(this, R.raw.suction_cup);
        audio_slide_out = MediaPlayer.create(this, R.raw.slide_out);

        TextView solve_for_99_text = (TextView) findViewById(R.id.solve_for_99);
        TextView over_x_text = (TextView) findViewById(R.id.over_x);
        TextView x_text = (TextView) findViewById(R.id.x);
        TextView under_x_text = (TextView) findViewById(R.id.under_x);
        TextView level_text = (TextView) findViewById(R.id.level);
        TextView slide_text = (TextView) findViewById(R.id.slide);

        View bar_top = findViewById(R.id.bar_top);
        View bar_bottom = findViewById(R.id.bar_bottom);
        View border_top = findViewById(R.id.border_top);
        View border_bottom = findViewById(R.id.border_bottom);

        // Saved game and settings load only after every view and sound player above exists, and
        // before the card listeners are attached.
        load_game();
        load_settings();
        place_restrictions();
        pluses_and_second_images();

        card1.setOnClickListener(t1);
        card2.setOnClickListener(t2);
        card3.setOnClickListener(t3);
        card4.setOnClickListener(t4);
        card5.setOnClickListener(t5);
        card6.setOnClickListener(t6);
        card7.setOnClickListener(t7);
        card8.setOnClickListener(t8);
        card9.setOnClickListener(t9);
        card10.setOnClickListener(t10);
        card11.setOnClickListener(t11);
        card12.setOnClickListener(t12);
        card13.setOnClickListener(t13);
        card14.setOnClickListener(t14);

        play_again_button.setOnClickListener(play_again_listener);

        View flash_bg = (View) findViewById(R.id.flash_bg);
        flash_bg.setVisibility(View.INVISIBLE);
        flash_bg.setClickable(false);
        View zero_flash_bg = (View) findViewById(R.id.zero_flash_bg);
        zero_flash_bg.setVisibility(View.INVISIBLE);
        zero_flash_bg.setClickable(false);

        // The zero-first error message is set up hidden, in red, ready to be shown.
        TextView error_lay = (TextView) findViewById(R.id.error_lay);
        error_lay.setVisibility(View.INVISIBLE);
        error_lay.setTextColor(red_color);
        error_lay.setText("“0” cannot be tapped first!");

        ImageView x_center_flash_image = (ImageView) findViewById(R.id.flash_middle_picture);
        x_center_flash_image.setVisibility(View.INVISIBLE);

        // The task runs on the Timer's own thread, not the UI thread, so any view change it makes
        // has to be posted back to the UI thread.
        beep_timer = new Timer();
        beep();
        // Delay 0 with period 500 runs the task at once and then every 500 ms, so a gray/blue
        // toggle each run gives one full cycle per second. Timer.schedule throws if beep_task is
        // null or already scheduled, so it is only passed after beep() has run.
        beep_timer.schedule(beep_task, 0, 500);

        TextView info_button = (TextView) findViewById(R.id.info_button);
        TextView scores_button = (TextView) findViewById(R.id.scores_button);
        TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
        TextView colors_button = (TextView) findViewById(R.id.colors_button);
        TextView credits_button = (TextView) findViewById(R.id.credits_button);

        // The menu entries start hidden and get their listeners now, so they respond once shown.
        TextView[] menu_options = {info_button, scores_button, sounds_button, colors_button, credits_button};
        for (int i = 0; i < menu_options.length; i++) {
            menu_options[i].setVisibility(View.INVISIBLE);
        }
        info_button.setOnClickListener(info_listener);
        scores_button.setOnClickListener(scores_listener);
        sounds_button.setOnClickListener(sounds_listener);
        colors_button.setOnClickListener(colors_listener);
        credits_button.setOnClickListener(credits_listener);

        ScrollView info_view = (ScrollView) findViewById(R.id.info_view);
        info_view.setVisibility(View.INVISIBLE);

        TextView instructions_text = (TextView) findViewById(R.id.instructions_text);
        // The targets are 99 times 2 to 6: 198, 297, 396, 495, 594.
        instructions_text.setText("The top of the screen tells you to add to 99 or a multiple: 198, 297, 396, 495, or 594. From a shuffled bunch of digits at the top, tap one digit at a time in the order of the solution going from left to right. There is no drag-and-drop or undoing tap gestures.\nTo give you a hint, if the digit to be tapped is for a 10’s place digit, a rectangle at the bottom will alternate gray and LIGHT blue every second.\nLikewise, if the digit to be tapped is for a 1’s place digit, a rectangle at the bottom will alternate gray and DARK blue every second.\nPossible solutions are available at the bottom right-hand corner of the game screen.\nThe two digits you leave untapped will not be added to the equation.");

        TextView data_text = (TextView) findViewById(R.id.data_text);
        data_text.setText("The game saves to your device as you go so you won’t have to start over between launches unless you have entered an incorrect solution before closing the app.\nThe app shows you up to 99 of your previous games, meaning that you have played starting from Level 1, Slide 1 until the game is over whether by scoring all 99 X’s or entering an incorrect in between.\nThe game will not save if you lose at Level 1, Slide 1.\nYou can delete your stats from all the previous games by going to the “Menu” at the bottom left-hand corner of the game screen, then select “Your Stats,” and “Delete” at the bottom center.\nYou may reset the game at any time from the “Menu” and “Reset” will be at the bottom right-hand corner.");

        ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
        score_view.setVisibility(View.INVISIBLE);

        RelativeLayout hints_view = (RelativeLayout) findViewById(R.id.hints_view);
        hints_view.setVisibility(View.INVISIBLE);

        TextView that_top_text = (TextView) findViewById(R.id.that_top_text);
        View that_top_bar = findViewById(R.id.that_top_bar);
        View that_top_border = findViewById(R.id.that_top_border);

        that_top_text.setVisibility(View.INVISIBLE);
        that_top_bar.setVisibility(View.INVISIBLE);
        that_top_border.setVisibility(View.INVISIBLE);

        View color_box_bg = findViewById(R.id.flash_bg);
        ImageView color_x_center_flash_image = (ImageView) findViewById(R.id.flash_middle_picture);
        View color_bar_top = findViewById(R.id.color_bar_top);
        View color_border_top = findViewById(R.id.color_border_top);
        View color_border_bottom = findViewById(R.id.color_border_bottom);
        View color_bar_bottom = findViewById(R.id.color_bar_bottom);
        TextView color_tap_flash = (TextView) findViewById(R.id.tap_for_flash);
        TextView color_top_text = (TextView) findViewById(R.id.top_text);
        TextView color_status_bar_toggle = (TextView) findViewById(R.id.status_bar_toggle);
        TextView color_switch_top_bg = (TextView) findViewById(R.id.switch_top_text);
        TextView color_bottom_text = (TextView) findViewById(R.id.bottom_text);
        TextView color_resume = (TextView) findViewById(R.id.resume);
        TextView color_switch_bottom_bg = (TextView) findViewById(R.id.switch_bottom_text);
        TextView color_switch_x_bg = (TextView) findViewById(R.id.switch_box_flash_text_bg);
        TextView color_changes_for_under_x = (TextView) findViewById(R.id.changes_for_under_x);
        TextView color_tap_another = (TextView) findViewById(R.id.tap_another);
        TextView color_back_to_menu = (TextView) findViewById(R.id.menu_from_colors);

        TextView color_border1 = (TextView) findViewById(R.id.border_text_1);
        TextView color_border2 = (TextView) findViewById(R.id.border_text_2);
        TextView color_border3 = (TextView) findViewById(R.id.border_text_3);

        View color_card_bg = findViewById(R.id.card_bg);
        TextView color_card_bg_text = (TextView) findViewById(R.id.card_bg_text);
        ImageView color_card_num = (ImageView) findViewById(R.id.card_num);
        TextView color_tap_card_bg_num = (TextView) findViewById(R.id.tap_card_bg_num);
        TextView color_switch_card_bg_num = (TextView) findViewById(R.id.switch_card_bg_num);

        // Every element of the color screen starts hidden; the views tied to the flash overlay are
        // handled separately below.
        View[] color_changing_elements = {color_bar_top, color_border_top, color_border_bottom, color_bar_bottom, color_tap_flash, color_top_text, color_status_bar_toggle, color_switch_top_bg, color_bottom_text, color_resume, color_switch_bottom_bg, color_card_bg, color_card_bg_text, color_card_num, color_tap_card_bg_num, color_switch_card_bg_num, color_switch_x_bg, color_changes_for_under_x, color_tap_another, color_back_to_menu, color_border1, color_border2, color_border3};
        for (int i = 0; i < color_changing_elements.length; i++) {
            color_changing_elements[i].setVisibility(View.INVISIBLE);
        }

        color_box_bg.setOnClickListener(zero_escape_listener);
        // setOnClickListener makes a view clickable again, so setClickable(false) has to come
        // after it or the view would take taps while hidden.
        color_box_bg.setClickable(false);
        color_box_bg.setOnClickListener(box_flash_bg_func);
        // This is the same view as flash_bg, found again by the same id, so its listener and
        // clickable state are shared with the flash overlay hidden above.
        color_box_bg.setClickable(false);
        color_x_center_flash_image.setOnClickListener(box_flash_text_func);
        // color_x_center_flash_image is the same view as x_center_flash_image (both use
        // flash_middle_picture); the listener goes on first so that setClickable(false) is what
        // holds.
        color_x_center_flash_image.setClickable(false);
        color_bar_top.setOnClickListener(bar_top_func);
        color_border_top.setOnClickListener(border_top_func);
        color_border_bottom.setOnClickListener(border_bottom_func);
        color_bar_bottom.setOnClickListener(bar_bottom_func);
        color_tap_flash.setOnClickListener(box_flash_mode);
        color_top_text.setOnClickListener(top_func);
        color_status_bar_toggle.setOnClickListener(status_bar_func);
        color_switch_top_bg.setOnClickListener(switch_top_func);
        color_bottom_text.setOnClickListener(bottom_func);
        color_resume.setOnClickListener(resume_game_from_colors);
        color_switch_bottom_bg.setOnClickListener(switch_bottom_func);
        color_switch_x_bg.setOnClickListener(switch_x_func);
        color_back_to_menu.setOnClickListener(back_to_menu_listener);

        color_card_bg.setOnClickListener(card_bg_func);
        color_card_bg_text.setOnClickListener(card_bg_func);
        color_card_num.setOnClickListener(card_num_func);
        color_switch_card_bg_num.setOnClickListener(switch_card_func);

        ImageView white_square = (ImageView) findViewById(R.id.white_square);
        ImageView light_square = (ImageView) findViewById(R.id.light_square);
        ImageView pink_square = (ImageView) findViewById(R.id.pink_square);
        ImageView turquoise_square = (ImageView) findViewById(R.id.turquoise_square);
        ImageView sky_square = (ImageView) findViewById(R.id.sky_square);
        ImageView dark_square = (ImageView) findViewById(R.id.dark_square);

        ImageView[] squares = {white_square, light_square, pink_square, turquoise_square, sky_square, dark_square};

        View owhite_square = findViewById(R.id.owhite_square);
        View olight_square = findViewById(R.id.olight_square);
        View opink_square = findViewById(R.id.opink_square);
        View oturquoise_square = findViewById(R.id.oturquoise_square);
        View osky_square = findViewById(R.id.osky_square);
        View odark_square = findViewById(R.id.odark_square);

        View[] osquares = {owhite_square, olight_square, opink_square, oturquoise_square, osky_square, odark_square};

        // Index i must line up across squares, osquares and colors, and with listeners c1 to c6:
        // white, light, pink, turquoise, sky, dark.
        for (int i = 0; i < squares.length; i++) {
            squares[i].setBackgroundColor(colors[i]);
            squares[i].setVisibility(View.INVISIBLE);
            osquares[i].setBackgroundColor(dark_color);
            osquares[i].setVisibility(View.INVISIBLE);
            // Offsets go from -95 to 95 dp in steps of 38, centered on zero; at density 2.0 the
            // first square moves -190 px and the last +190 px.
            float x_offset = 0;
            if (i == 0) {
                x_offset = dpi_ratio * -95;
            }
            if (i == 1) {
                x_offset = dpi_ratio * -57;
            }
            if (i == 2) {
                x_offset = dpi_ratio * -19;
            }
            if (i == 3) {
                x_offset = dpi_ratio * 19;
            }
            if (i == 4) {
                x_offset = dpi_ratio * 57;
            }
            if (i == 5) {
                x_offset = dpi_ratio * 95;
            }
            squares[i].setTranslationX(x_offset);
            // Only the colored square drops 1 dp, so it sits slightly off its dark outline, which
            // has the same x offset.
            squares[i].setTranslationY(1 * dpi_ratio);

            osquares[i].setTranslationX(x_offset);
        }

        white_square.setOnClickListener(c1);
        light_square.setOnClickListener(c2);
        pink_square.setOnClickListener(c3);
        turquoise_square.setOnClickListener(c4);
        sky_square.setOnClickListener(c5);
        dark_square.setOnClickListener(c6);

        // The outline and its square share one listener, so a tap on either picks the same color.
        owhite_square.setOnClickListener(c1);
        olight_square.setOnClickListener(c2);
        opink_square.setOnClickListener(c3);
        oturquoise_square.setOnClickListener(c4);
        osky_square.setOnClickListener(c5);
        odark_square.setOnClickListener(c6);

        // The reset-confirmation dialog is built hidden; cancel and confirm are only reachable
        // once it is shown.
        View warning_border = findViewById(R.id.warning_border);
        View warning_bg = findViewById(R.id.warning_bg);
        warning_border.setVisibility(View.INVISIBLE);
        warning_bg.setVisibility(View.INVISIBLE);
        TextView warning_text = (TextView) findViewById(R.id.warning_text);
        TextView warning_description = (TextView) findViewById(R.id.warning_description);
        TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
        TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);

        TextView[] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};
        for (int i = 0; i < warnings.length; i++) {
            warnings[i].setVisibility(View.INVISIBLE);
        }
        warning_cancel.setOnClickListener(reset_game_cancel_listener);
        warning_confirm.setOnClickListener(reset_game_confirm_listener);

        View selfie_border = findViewById(R.id.selfie_border);
        ImageView selfie = (ImageView) findViewById(R.id.selfie);
        TextView credits_text = (TextView) findViewById(R.id.credits_text);
        TextView credits_sounds_text = (TextView) findViewById(R.id.credits_sounds_text);
        ImageView close_credits = (ImageView) findViewById(R.id.close_credits);
        ImageView facebook = (ImageView) findViewById(R.id.facebook);
        ImageView instagram = (ImageView) findViewById(R.id.instagram);
        ImageView twitter = (ImageView) findViewById(R.id.twitter);
        // The social icons start hidden but already have their listeners.
        facebook.setVisibility(View.INVISIBLE);
        instagram.setVisibility(View.INVISIBLE);
        twitter.setVisibility(View.INVISIBLE);
        facebook.setOnClickListener(facebook_listener);
        instagram.setOnClickListener(instagram_listener);
        twitter.setOnClickListener(twitter_listener);

        selfie_border.setVisibility(View.INVISIBLE);
        selfie.setVisibility(View.INVISIBLE);
        credits_text.setVisibility(View.INVISIBLE);
        credits_sounds_text.setVisibility(View.INVISIBLE);
        close_credits.setVisibility(View.INVISIBLE);
        close_credits.setOnClickListener(close_credits_listener);

        // Offset is density times (half the screen height in pixels plus 65). With height 1920 and
        // density 3.0 that is -3 × (960 + 65) = -3075 px. The photo and its border move up by this
        // amount and the two credit texts move down by the same amount.
        selfie_border.setTranslationY(-dpi_ratio * (height / 2 + 65));
        selfie.setTranslationY(-dpi_ratio * (height / 2 + 65));
        credits_text.setTranslationY(dpi_ratio * (height / 2 + 65));
        credits_sounds_text.setTranslationY(dpi_ratio * (height / 2 + 65));
        // The close icon moves 10 dp left and 10 dp down.
        close_credits.setTranslationX(-dpi_ratio * 10);
        close_credits.setTranslationY(dpi_ratio * 10);
    }



    /**
     * beep_task is scheduled on beep_timer at a fixed 500 ms rate from onCreate.
     */
    TimerTask beep_task;
    Timer beep_timer;



    public View.OnClickListener info_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            go_to_info();

        }
    };

    public View.OnClickListener scores_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            go_to_scores();
        }
    };

    public View.OnClickListener sounds_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toggle_sounds();
        }
    };

    public View.OnClickListener colors_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            go_to_colors();
        }
    };

    public View.OnClickListener credits_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            go_to_credits();
        }
    };

    public View.OnClickListener close_credits_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            close_credits();
        }
    };

    /**
     * startActivity throws ActivityNotFoundException when no app can open the link; in that case
     * the tap sound after it does not play.
     */
    public View.OnClickListener instagram_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/sample_maker"));
            startActivity(browserIntent);
            audio_tap();
        }
    };

    /**
     * Same as above: the tap sound plays only after startActivity returns.
     */
    public View.OnClickListener twitter_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sample_maker"));
            startActivity(browserIntent);
            audio_tap();
        }
    };

    public View.OnClickListener reset_game_cancel_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            reset_game_cancel();
        }
    };

    public View.OnClickListener reset_game_confirm_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            reset_game_confirm();
        }
    };

    public View.OnClickListener back_to_menu_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            back_to_menu();
        }
    };

    /**
     * Taps do nothing unless the zero flag is set.
     */
    private View.OnClickListener zero_escape_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (zero) {
                zero_escape();
            }
        }
    };

    private View.OnClickListener view_stats_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view_stats();
        }
    };

    private View.OnClickListener play_again_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            play_again();
        }
    };

    /**
     * The hex form of the color is passed, not the int in colors.
     */
    public View.OnClickListener c1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //white
            change_color(white_hex);
        }
    };

    public View.OnClickListener c2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //light
            change_color(light_hex);
        }
    };

    public View.OnClickListener c3 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //pink
            change_color(pink_hex);
        }
    };

    public View.OnClickListener c4 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //turquoise
            change_color(turquoise_hex);
        }
    };

    public View.OnClickListener c5 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //sky
            change_color(sky_hex);
        }
    };



    /**
     * These players are created in onCreate, so they stay null until it has run.
     */
    MediaPlayer audio_tap;
    MediaPlayer audio_tap_tens;
    MediaPlayer audio_tap_ones;
    MediaPlayer audio_whoosh;
    MediaPlayer audio_in_app_purchase;
    MediaPlayer audio_sum_beep;
    MediaPlayer audio_game_over;
    MediaPlayer audio_last_life;
    MediaPlayer audio_buzzer;
    MediaPlayer audio_correct_solution;
    MediaPlayer audio_level_up;
    MediaPlayer audio_congrats;
    MediaPlayer audio_ding;
    MediaPlayer audio_2_year;
    MediaPlayer audio_10_year;
    MediaPlayer audio_suction_cup;
    MediaPlayer audio_slide_out;

}
