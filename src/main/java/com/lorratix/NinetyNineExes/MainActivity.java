package com.lorratix.NinetyNineExes;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Supported levels are 1 to 9. Level 9 needs 12 answer boxes and 14 cards, which is exactly the
 * size of minis and the 14-slot arrays below.
 *
 * Main game screen. Scores, colors and settings are reloaded from their handlers into the fields
 * below, and the layout views are recolored from them. Flags such as status_bar, sounds, ads and
 * cheat_mode hold the strings "true"/"false" and are compared with equals, not parsed.
 *
 * One activity holds the game board and every overlay (menu, info, stats, colors, credits, reset
 * warning); the screens switch by changing view visibility, not by starting other activities.
 *
 * The boolean flags (demo, menu, the *_view flags, digit_moving, sliding) act as guards, so only
 * one overlay opens at a time and none opens while a digit or slide animation runs.
 */
public class MainActivity extends ActionBarActivity {
    // Names.
    String rms;

    /**
     * Holds the two-digit random suffix that is appended to rms to form together.
     */
    String misstring;
    String together;
    String shuffle;
	String add_to_what;

    // // // // // COLOR MIXING HANDLER // // // // //

    Colors colorhandler;
    Databases dbhandler;
    Settings sethandler;
    Scores scorehandler;
    MediaPlayer audio_suction_cup;

    // Sound players.
    MediaPlayer audio_10_year;
    MediaPlayer audio_2_year;
    MediaPlayer audio_congrats;
    MediaPlayer audio_correct_solution;
    MediaPlayer audio_ding;
    MediaPlayer audio_game_over;
    MediaPlayer audio_level_up;
    MediaPlayer audio_slide_out;
    MediaPlayer audio_sum_beep;
    MediaPlayer audio_tap_ones;
    MediaPlayer audio_tap_tens;

    /**
     * These players are created in onCreate, so they stay null until it has run.
     */
    MediaPlayer audio_tap;
    MediaPlayer audio_in_app_purchase;
    MediaPlayer audio_last_life;
    MediaPlayer audio_buzzer;

    // Sound objects
    MediaPlayer audio_whoosh;

    /**
     * Gates zero_escape_listener.
     */
    boolean zero = false;

    /**
     * Cleared when the game resumes from the colors screen.
     */
    boolean menu = false;
    boolean demo = true;
    boolean played_previously = false;
  boolean game_over_screen = false;
	boolean new_high_score_shown = false;
    boolean ninety_nine_exes = false;
    boolean new_level_reached = false;
    boolean reset = false;

    /**
     * This is set on any call to change_color, whether or not the pick is accepted.
     */
    boolean color_touched = false;
    int x = 0;
    int level = 1;

    /**
     * Computed once when the field is set up, so a later change to level does not update digits or
     * digitsp by itself. At level 1, digits is 4 and digitsp is 6.
     */
    int digits = level + 3;

    /**
     * Always two more than digits. This is the number of cards dealt, while digits is the number
     * of mini-cards.
     */
    int digitsp = digits + 2;

  /**
   * Field initializers run in textual order, so this copies x while it is still 0. It does not
   * track x afterwards.
   */
  int high_score = x;
  int slide = 1;

  //  Digit boxes above this index get their background reset in load_colors.
  int digits_checked = 0;

	// Game Structure
	int game_id = 1;
	int digits_tapped = 0;
	int sum = 0;
	int score = 0;
    int demo_x = 0;

    /**
     * The slide-out task ticks every 500 ms starting at once, so with 2 the cards are dealt on the
     * tick at about 500 ms and shown face up on the tick at about 1000 ms.
     */
    int seconds = 2;
	String identifier = "Today";
	String toi = ""; // TapTracker obtained from tapped cards
	String tov = ""; // Same as toi, but stores obtained values as opposed to id's of tapped cards
	int sum_tens = 0;
	int sum_ones = 0;
	int sum_to_solve_for_2 = 0;

    /**
     * go_to_menu's counterpart in resume_from_menu compares this against multiples of 99 to choose
     * between the Hint and Solutions labels.
     */
    int sum_to_solve_for_1 = 0;

	/**
	 * Multiplying these bounds by 99 gives numbers of exactly level+3 digits. For example,
	 * 11*99=1089 and 101*99=9999 are the four-digit range for level 1.
	 */
	int[] start_multi = {11, 102, 1011, 10102, 101011, 1010102};
    int[] end_multi = {101, 1010, 10101, 101010, 1010101, 10101010};

    /**
     * The array lengths fix capacity: 14 here and in together_array and tapped, 12 in the
     * tap_order arrays. An index past the end throws ArrayIndexOutOfBoundsException.
     */
    String[] the_official_shuffle = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};

	/**
	 * Holds at most 12 tapped digits, which is the digit count at level 9.
	 */
	String[] tap_order = {"","","","","","","","","","","",""};
    String[] tap_order_indices = {"", "", "", "", "", "", "", "", "", "", "", ""};
    String[] ttoi = {"", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Both arrays have 14 slots, one per card, and only the first digitsp are written each deal.
     * Slots beyond that keep whatever an earlier deal left there.
     */
    String[] together_array = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * This is Boolean rather than boolean, so entries are boxed. Every entry is set here, so none
     * start null.
     */
    Boolean[] tapped = {false, false, false, false, false, false, false, false, false, false, false, false, false, false};
    String[] game_over_string = {"g", "a", "m", "e", "o", "v", "e", "r"};

    /**
     * Each hint's two parts total the value at the same position in the hints_99s arrays: ones sum
     * plus ten times tens sum. For example, entry 0 gives 9 + 10 × 9 = 99, entry 6 gives 18 + 10 ×
     * 18 = 198, and entry 25 gives 54 + 10 × 54 = 594.
     */
    String[] hints_for_99s = {"1\u2019s add to 9 - 10\u2019s add to 9", "1\u2019s add to 19 - 10\u2019s add to 8", "1\u2019s add to 29 - 10\u2019s add to 7", "1\u2019s add to 39 - 10\u2019s add to 6", "1\u2019s add to 49 - 10\u2019s add to 5", "1\u2019s add to 8 - 10\u2019s add to 19", "1\u2019s add to 18 - 10\u2019s add to 18", "1\u2019s add to 28 - 10\u2019s add to 17", "1\u2019s add to 38 - 10\u2019s add to 16", "1\u2019s add to 48 - 10\u2019s add to 15", "1\u2019s add to 7 - 10\u2019s add to 29", "1\u2019s add to 17 - 10\u2019s add to 28", "1\u2019s add to 27 - 10\u2019s add to 27", "1\u2019s add to 37 - 10\u2019s add to 26", "1\u2019s add to 47 - 10\u2019s add to 25", "1\u2019s add to 6 - 10\u2019s add to 39", "1\u2019s add to 16 - 10\u2019s add to 38", "1\u2019s add to 26 - 10\u2019s add to 37", "1\u2019s add to 36 - 10\u2019s add to 36", "1\u2019s add to 46 - 10\u2019s add to 35", "1\u2019s add to 5 - 10\u2019s add to 49", "1\u2019s add to 15 - 10\u2019s add to 48", "1\u2019s add to 25 - 10\u2019s add to 47", "1\u2019s add to 35 - 10\u2019s add to 46", "1\u2019s add to 45 - 10\u2019s add to 45", "1\u2019s add to 54 - 10\u2019s add to 54"};

    /**
     * Each list holds positions in hints_for_99s, stored as strings, so they must be parsed before
     * indexing. Each list is parallel to the hints_99s list with the same suffix, and lengths must
     * match: level 1 picks entries 0 and 6, which total 99 and 198, matching hints_99s_1.
     */
    String[] hint_indices_for_level1 = {"0", "6"};
    String[] hint_indices_for_level2 = {"0", "1", "6"};
    String[] hint_indices_for_level3 = {"0", "1", "5", "6", "12"};
    String[] hint_indices_for_level4 = {"0", "1", "2", "5", "6", "7", "12"};
    String[] hint_indices_for_level5 = {"0", "1", "2", "5", "6", "7", "10", "11", "12", "18"};
    String[] hint_indices_for_level6 = {"0", "1", "2", "3", "5", "6", "7", "8", "10", "11", "12", "13", "18"};
    String[] hint_indices_for_level7 = {"0", "1", "2", "3", "5", "6", "7", "8", "10", "11", "12", "13", "15", "16", "17", "18", "24"};
    String[] hint_indices_for_level8 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "24"};
    String[] hint_indices_for_level9 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25"};
    String[] hints_99s_1 = {"99", "198"};
    String[] hints_99s_2 = {"99", "99", "198"};
    String[] hints_99s_3 = {"99", "99", "198", "198", "297"};
    String[] hints_99s_4 = {"99", "99", "99", "198", "198", "198", "297"};
    String[] hints_99s_5 = {"99", "99", "99", "198", "198", "198", "297", "297", "297", "396"};
    String[] hints_99s_6 = {"99", "99", "99", "99", "198", "198", "198", "198", "297", "297", "297", "297", "396"};
    String[] hints_99s_7 = {"99", "99", "99", "99", "198", "198", "198", "198", "297", "297", "297", "297", "396", "396", "396", "396", "495"};
    String[] hints_99s_8 = {"99", "99", "99", "99", "99", "198", "198", "198", "198", "198", "297", "297", "297", "297", "297", "396", "396", "396", "396", "396", "495"};
    String[] hints_99s_9 = {"99", "99", "99", "99", "99", "198", "198", "198", "198", "198", "297", "297", "297", "297", "297", "396", "396", "396", "396", "396", "495", "495", "495", "495", "495", "594"};

    /**
     * Field initializers run top to bottom, so these rows must stay below the arrays they name.
     * Moving them above is an illegal forward reference and will not compile. Row 0 holds level 1,
     * and there are only nine rows.
     */
    String[][] hint_indices_for_level = {hint_indices_for_level1, hint_indices_for_level2, hint_indices_for_level3, hint_indices_for_level4, hint_indices_for_level5, hint_indices_for_level6, hint_indices_for_level7, hint_indices_for_level8, hint_indices_for_level9};
    String[][] hints_for_99s_for_level = {hints_99s_1, hints_99s_2, hints_99s_3, hints_99s_4, hints_99s_5, hints_99s_6, hints_99s_7, hints_99s_8, hints_99s_9};
    String hints_in_text = "";
    int that_tap_id;
    int turquoise_color = Color.rgb(50, 222, 223);
    int pink_color = Color.rgb(255, 125, 125);
    int white_color = Color.rgb(255, 255, 255);

  // ** These colors never change (RGB integer values) **
  int dark_color = Color.rgb(18, 73, 93);
  int sky_color = Color.rgb(50, 186, 237);
	int light_color = Color.rgb(232, 249, 255);
    int red_color = Color.rgb(237, 50, 50);
	int gray_color = Color.rgb(190,190,190);

    /**
     * This order (white, light, pink, turquoise, sky, dark) is shared by hex_colors, rgb, hex and
     * the six-entry clickables. Reordering one array without the others mismatches them by index.
     */
    int[] colors = {white_color, light_color, pink_color, turquoise_color, sky_color, dark_color};
    String box_bg_hex = "#e8f9ff";
    String box_text_hex = "#12495d";
    String border_hex = "#12495d";
    String card_bg_hex = "#32baed";
    String card_number_hex = "#12495d";
    String top_hex = "#32baed";
    String bottom_hex = "#12495d";
    String flash_bg_hex = "#32baed";
    String flash_text_hex = "#ffffff";

    /**
     * Set to "true" whenever a change is saved.
     */
    String modified = "true";

  //  **Default colors**
  String main_bg_hex = "#ffffff";

    /**
     * These flags are kept as strings because ColorFlow takes them in that form alongside the hex
     * colours.
     */
    String status_bar = "true";

    /**
     * Field initializers run in written order, so these parse the hex strings declared above at
     * construction time. The hex fields must stay above these lines.
     */
    int main_bg_color = Color.parseColor(main_bg_hex);
    int border_color = Color.parseColor(border_hex);
    int flash_bg_color = Color.parseColor(flash_bg_hex);
  int card_bg_color = Color.parseColor(card_bg_hex);
  int card_number_color = Color.parseColor(card_number_hex);
  int top_color = Color.parseColor(top_hex);
  int bottom_color = Color.parseColor(bottom_hex);
  int flash_text_color = Color.parseColor(flash_text_hex);

    /**
     * Field initializers run once when the activity is constructed, so later changes to the hex
     * strings do not update these colours.
     */
    int box_bg_color = Color.parseColor(box_bg_hex);

    /**
     * Computed once when the activity is constructed. Reassigning the hex strings later leaves
     * these ints unchanged, and changes_for reads these ints.
     */
    int box_text_color = Color.parseColor(box_text_hex);
    String turquoise_rgb = "050222223";
    String pink_rgb = "255125125";
    String sky_hex = "#32baed";
    String turquoise_hex = "#32dedf";
    String pink_hex = "#ff7d7d";
    String light_hex = "#e8f9ff";
    String white_hex = "#ffffff";

	/**
	 * Each component is zero-padded to three digits, so the string matches dark_color and builds
	 * names like "mipmap/android018073093card".
	 */
	String dark_rgb = "018073093";
	String light_rgb = "232249255";
	String white_rgb = "255255255";
    String red_rgb = "237050050";

    /**
     * Zero-padded digits of sky_color (50, 186, 237), used to build image names.
     */
    String sky_rgb = "050186237";

    //The six selectable colors and their hex values.
    String dark_hex = "#12495d";
    String[] hex_colors = {white_hex, light_hex, pink_hex, turquoise_hex, sky_hex, dark_hex};

    /**
     * Indexed like the squares in place_restrictions: white, light, pink, turquoise, sky, dark.
     * false means that colour is blocked for the current element.
     */
    boolean[] clickables = {true,true,true,true,true,true};

  /* Arrays that store colors for easy and efficient calling as needed.
   * Define each element of the 'object_hex_colors' array to match the following order:
   * 0 - box_bg_hex
   * 1 - box_text_hex
   * 2 - main_bg_hex
   * 3 - border_hex
   * 4 - top_hex
   * 5 - bottom_hex
   * 6 - flash_bg_hex
   * 7 - flash_text_hex
   * 8 - card_bg_hex
   * 9 - card_number_hex
   */
  String[] rgb = {white_rgb, light_rgb, pink_rgb, turquoise_rgb, sky_rgb, dark_rgb};

  /**
   * hex[i] and rgb[i] describe the same color. Every lookup loop runs over rgb.length and reads
   * hex[i], so both arrays must keep the same order and hex must be at least as long.
   */
  String[] hex = {white_hex, light_hex, pink_hex, turquoise_hex, sky_hex, dark_hex};

    /**
     * The element code last picked on the colors screen, from 0 to 9. It is set by the tap
     * listeners and then passed to changes_for.
     */
    int element = 0;
    String[] antagonist_hex_colors = {"", "", "", "", "", "", "", "", "", ""};

  /**
   * Holds exactly ten slots, matching the ten values load_colors copies in by index. The order
   * must follow the index list above.
   */
  String[] object_hex_colors = {"","","","","","","","","",""};

    /**
     * Index equals the element number used by place_restrictions and changes_for. 6 and 7 are the
     * flash elements.
     */
    String[] object_array = {"box bg", "box text", "main bg", "border", "top text","bottom text", "flash bg", "flash text", "card bg", "card number"};
    String card_bg_rgb = "";
    String ccard = "";
  String x_box_image = "";
  String x_flash_image = "";
  String flash_bg_rgb = "";
  String card_number_rgb = "";

  //  Number of saved scores
  int scores = 0;

  //  **Default Sounds Enabled Status**
  String sounds = "true";

  //  Number of lives.
  int lives = 0;

  //  **Default Ads Setting**
  String ads = "true";

  //  **Default Cheat Mode Setting**
  String cheat_mode = "false";

  //  Whether saved settings were modified
  String settings_modified = "false";

    /**
     * beep_task is scheduled on beep_timer at a fixed 500 ms rate from onCreate.
     */
    TimerTask beep_task;

	// Slide In animation
	TimerTask slide_in_task;
    TimerTask task;
    TimerTask congrats_task;
    TimerTask slide_out_task;
    TimerTask x_flash_task;
    TimerTask zero_tapped_first_task;

	// Countdown beeps
	Timer beep_timer;
	Timer slide_in_timer;
    Timer timer;
    Timer congrats_timer;
    Timer slide_out_timer;
    Timer x_flash_timer;
    Timer zero_tapped_first_timer;
    int tick_timer = 0;

    /**
     * Handler() binds to the looper of the constructing thread, which for an activity is the main
     * thread. TimerTask bodies run on the Timer's own thread, so view changes from them must be
     * posted through a main-thread Handler like these.
     */
    final Handler handler = new Handler();
    int x_flash_time = 0;
    final Handler x_flash_handler = new Handler();
    int slide_in_time = 0;
    final Handler slide_in_handler = new Handler();
    int slide_out_time = 0;

    /**
     * Created with the activity, so posted runnables run on the UI thread even when posted from a
     * Timer thread.
     */
    final Handler slide_out_handler = new Handler();
	int beep_time = 0;
	final Handler beep_handler = new Handler();
	int zero_tapped_first_time = 0;
	final Handler zero_tapped_first_handler = new Handler();
    int congrats_time = 0;
    final Handler congrats_handler = new Handler();

    public View.OnClickListener info_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            go_to_info();

        }
    };

    /**
     * Each listener is a field holding a single instance, so several screens can attach the same
     * callback to different buttons.
     */
    public View.OnClickListener menu_listener = new View.OnClickListener() {
          public void onClick(View v) {
            go_to_menu();
          }     
    };

    /**
     * Set by go_to_info and cleared by resume_from_menu. While it is true, go_to_scores does
     * nothing.
     */
    boolean info_view = false;

    public View.OnClickListener resume_from_menu_listener = new View.OnClickListener() {
        public void onClick (View view) {
            resume_from_menu();
        }
    };

    /**
     * Set by go_to_scores and cleared by resume_from_menu. While it is true, go_to_info does
     * nothing.
     */
    boolean scores_view = false;

    /**
     * Cleared on resume along with color_touched and flash_mode.
     */
    boolean colors_view = false;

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

    public View.OnClickListener delete_stats_window_listener = new View.OnClickListener() {
          public void onClick(View v) {
            delete_stats_window();
          }     
    };

    public View.OnClickListener delete_stats_confirm_listener = new View.OnClickListener() {
          public void onClick(View v) {
            delete_stats_confirm();
          }     
    };

    public View.OnClickListener delete_stats_cancel_listener = new View.OnClickListener() {
          public void onClick(View v) {
            delete_stats_cancel();
          }     
    };

    public View.OnClickListener credits_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {go_to_credits();}
    }; boolean credits_view = false;

    public View.OnClickListener close_credits_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {close_credits();}
    }, facebook_listener = new View.OnClickListener() {
        // If no app can handle ACTION_VIEW, startActivity throws ActivityNotFoundException, and
        // audio_tap() after it does not run. The same applies to the two listeners below.
        @Override public void onClick(View v) {Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/example-page/000000000000000"));
            startActivity(browserIntent); audio_tap();}
    }, instagram_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/example_user"));
            startActivity(browserIntent); audio_tap();}
    }, twitter_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_user"));
            startActivity(browserIntent); audio_tap();}
    }, demo_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {go_to_demo();}
    }, escape_demo_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {escape_demo();}
    }; boolean escape_demo = false; public View.OnClickListener reset_game_window_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {reset_game_window();}
    }, reset_game_cancel_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {reset_game_cancel();}
    }, reset_game_confirm_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {reset_game_confirm();}
    }; boolean reset_view = false; String restart_string = ""; int reset_count = 0; public View.OnClickListener back_to_menu_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {back_to_menu();}
    };

    public View.OnClickListener resume_game_from_colors = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            colors_view = false;
            color_touched = false;
            flash_mode = false;
            TextView x_label = (TextView) findViewById(R.id.x);
            TextView under_x = (TextView) findViewById(R.id.under_x);
            menu = false;
            under_x.setVisibility(View.VISIBLE);
            x_label.setVisibility(View.VISIBLE);
            // initializing bottom_buttons
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            TextView[] bottom_text_buttons = {bottom_left_button, bottom_center_button, bottom_right_button};
            for (int i = 0; i < bottom_text_buttons.length; i++){
                bottom_text_buttons[i].setVisibility(View.VISIBLE);
            }
            // setting text for bottom_buttons
            bottom_left_button.setText("Menu");
            bottom_center_button.setText("Colors");

            // right button label depends on the level and its current sum
            if (level > 1 && (level != 2 || sum_to_solve_for_1 != 198) && (level != 3 && level != 4 || sum_to_solve_for_1 != 297) && (level != 5 && level != 6 || sum_to_solve_for_1 != 396) && (level != 7 && level != 8 || sum_to_solve_for_1 != 495) && (level != 9 || sum_to_solve_for_1 != 594)) {
                bottom_right_button.setText("Solutions");
            } else {
                bottom_right_button.setText("Hint");
            }
            // initializing color_x table elements
            ImageView color_x_center_flash_image = (ImageView) findViewById(R.id.flash_middle_picture);
            color_x_center_flash_image.setVisibility(View.INVISIBLE);
            color_x_center_flash_image.setClickable(false);
            View color_box_bg = findViewById(R.id.flash_bg);
            color_box_bg.setVisibility(View.INVISIBLE);
            color_box_bg.setClickable(false);
            // A zero-length fade with fill-after pins the flash background at alpha 0 at once.
            // This stops it from reappearing when its visibility changes later.
            AlphaAnimation flash_out = new AlphaAnimation(1.0f, 0.0f);
            flash_out.setDuration(0);
            flash_out.setFillEnabled(true);
            flash_out.setFillAfter(true);
            color_box_bg.setAnimation(flash_out);
            color_box_bg.setClickable(false);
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
            View[] color_changing_elements = {color_bar_top,color_border_top,color_border_bottom,color_bar_bottom,color_tap_flash,color_top_text,color_status_bar_toggle,color_switch_top_bg,color_bottom_text,color_resume,color_switch_bottom_bg,color_card_bg,color_card_bg_text,color_card_num,color_tap_card_bg_num,color_switch_card_bg_num,color_switch_x_bg,color_changes_for_under_x,color_tap_another,color_back_to_menu,color_border1,color_border2,color_border3};
            for (int i = 0; i < color_changing_elements.length; i++){
                color_changing_elements[i].setVisibility(View.INVISIBLE);
            }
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
            for (int i = 0; i < squares.length; i++) {
                osquares[i].setVisibility(View.INVISIBLE);
                squares[i].setVisibility(View.INVISIBLE);
            }

            // All flags are cleared and the colors screen is hidden before the game reloads. The
            // bottom listeners are attached after load_game, so they replace any the colors screen
            // set.
            load_game();

            bottom_left_button.setOnClickListener(menu_listener);
            bottom_center_button.setOnClickListener(colors_listener);
            // Whichever label the right button shows, "Hint" or "Solutions", it always goes to the
            // solutions listener.
            bottom_right_button.setOnClickListener(solution_listener);

            audio_whoosh();
        }
    };

    public View.OnClickListener solution_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            go_to_solutions();
        }
    };
    boolean hints_view = false;

    /**
     * Together with sliding, this blocks go_to_menu while it is true.
     */
    boolean digit_moving = false;

	private View.OnClickListener zero_escape_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The overlay views keep this listener, so taps count only while the zero overlay is
			// up.
			if (zero) {
				zero_escape();
			}
		}
	};

	// Slide In
	boolean sliding = false;

    private View.OnClickListener view_stats_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            view_stats();
        }
    };

    private View.OnClickListener back_to_game_over_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            view_game_over();
        }
    };

    private View.OnClickListener play_again_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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

    public View.OnClickListener c6 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            change_color(dark_hex);
        }
    };

    /**
     * Chooses between editing the box's own colors and its flash colors. It is read by the box
     * background and box text listeners and reset on resume.
     */
    boolean flash_mode = false;

    public View.OnClickListener box_flash_mode = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView color_border1 = (TextView) findViewById(R.id.border_text_1);
            TextView color_border2 = (TextView) findViewById(R.id.border_text_2);
            TextView color_border3 = (TextView) findViewById(R.id.border_text_3);
            // flash_mode and element flip together: flash mode edits element 6, box mode edits
            // element 0. These are the same codes box_flash_bg_func picks, so the two listeners
            // stay in agreement.
            if (flash_mode) {
                flash_mode = false;
                element = 0;
            } else {
                flash_mode = true;
                element = 6;
            }
            int whatever_bg_color;
            if (flash_mode) {
                whatever_bg_color = flash_bg_color;
                color_border1.setVisibility(View.INVISIBLE);
                color_border2.setVisibility(View.INVISIBLE);
                color_border3.setVisibility(View.INVISIBLE);
            } else {
                whatever_bg_color = box_bg_color;
                // Border labels reappear only when the border color equals the page or box
                // background. They stay hidden in flash mode.
                if (border_color == main_bg_color || border_color == box_bg_color) {
                    color_border1.setVisibility(View.VISIBLE);
                    color_border2.setVisibility(View.VISIBLE);
                    color_border3.setVisibility(View.VISIBLE);
                }
            }
            View owhite_square = findViewById(R.id.owhite_square);
            View olight_square = findViewById(R.id.olight_square);
            View opink_square = findViewById(R.id.opink_square);
            View oturquoise_square = findViewById(R.id.oturquoise_square);
            View osky_square = findViewById(R.id.osky_square);
            View odark_square = findViewById(R.id.odark_square);
            View[] osquares = {owhite_square, olight_square, opink_square, oturquoise_square, osky_square, odark_square};
            for (int i = 0; i < osquares.length; i++) {
                // Against a dark background the outlines take the palette colors, but the last,
                // dark one is swapped for white. This relies on colors and osquares sharing one
                // order with dark last, so i < 5 covers every entry but dark.
                if (whatever_bg_color == dark_color) {
                    if (i < 5) {
                        osquares[i].setBackgroundColor(colors[i]);
                    } else {
                        osquares[i].setBackgroundColor(white_color);
                    }
                } else {
                    // On any other background every outline is dark.
                    osquares[i].setBackgroundColor(dark_color);
                }
            }
            // color_touched is set before changes_for on every edit path.
            color_touched = true;
            changes_for(element);
            // Every element listener runs changes_for and then place_restrictions, in that order.
            place_restrictions();
            audio_whoosh();
        }
    };

    /**
     * Background tap: element 6 in flash mode, 0 otherwise.
     */
    public View.OnClickListener box_flash_bg_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (flash_mode) {
                element = 6;
            } else {
                element = 0;
            }
            color_touched = true;
            changes_for(element);
            place_restrictions();
            audio_suction_cup();
        }
    };

    /**
     * Text tap: element 7 in flash mode, 1 otherwise.
     */
    public View.OnClickListener box_flash_text_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (flash_mode) {
                element = 7;
            } else {
                element = 1;
            }
            color_touched = true;
            changes_for(element);
            place_restrictions();
            audio_suction_cup();
        }
    };

    /**
     * Both bars share element 2, so tapping either edits the same setting.
     */
    public View.OnClickListener bar_top_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            element = 2;
            color_touched = true;
            changes_for(element);
            place_restrictions();
            audio_suction_cup();
        }
    };

    public View.OnClickListener bar_bottom_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            element = 2;
            color_touched = true;
            changes_for(element);
            place_restrictions();
            audio_suction_cup();
        }
    };

    /**
     * Both borders share element 3.
     */
    public View.OnClickListener border_top_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            element = 3;
            color_touched = true;
            changes_for(element);
            place_restrictions();
            audio_suction_cup();
        }
    };

    public View.OnClickListener border_bottom_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            element = 3;
            color_touched = true;
            changes_for(element);
            place_restrictions();
            audio_suction_cup();
        }
    };

    /**
     * Element 4.
     */
    public View.OnClickListener top_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            element = 4;
            color_touched = true;
            changes_for(element);
            place_restrictions();
            audio_suction_cup();
        }
    };

    /**
     * Element 5.
     */
    public View.OnClickListener bottom_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            element = 5;
            color_touched = true;
            changes_for(element);
            place_restrictions();
            audio_suction_cup();
        }
    };

    /**
     * Element 8.
     */
    public View.OnClickListener card_bg_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            element = 8;
            color_touched = true;
            changes_for(element);
            place_restrictions();
            audio_suction_cup();
        }
    };

    /**
     * Element 9.
     */
    public View.OnClickListener card_num_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            element = 9;
            color_touched = true;
            changes_for(element);
            place_restrictions();
            audio_suction_cup();
        }
    };

    public View.OnClickListener status_bar_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            modified = "true";
            color_touched = true;
            TextView status_bar_text = (TextView) findViewById(R.id.status_bar_toggle);
            // status_bar and modified are kept as the strings "true" and "false", not booleans,
            // because they are stored in ColorFlow alongside the hex strings.
            if (status_bar.equals("true")) {
                status_bar = "false";
                hide_status_bar();
                status_bar_text.setText("Status Bar");
            } else {
                status_bar = "true";
                show_status_bar();
                status_bar_text.setText("No Status Bar");
            }
            // All current hex values and flags are saved together, so a status-bar toggle also
            // keeps any color edits made so far.
            colorhandler = new Colors(getApplicationContext());
            ColorFlow colorflow = new ColorFlow(main_bg_hex, border_hex, top_hex, bottom_hex, box_bg_hex, box_text_hex, flash_bg_hex, flash_text_hex, card_bg_hex, card_number_hex, status_bar, modified);
            // If a saved row exists it is updated, otherwise one is inserted. The handler is
            // opened for each tap and closed right after.
            if (colorhandler.get_num_of_rows() > 0) {
                colorhandler.update_color_changes(colorflow);
            } else {
                colorhandler.save_color_changes(colorflow);
            }
            colorhandler.close();
            audio_tap();
        }
    };

    /**
     * switch_antagonists codes: 0 top, 1 bottom, 2 box or flash, 3 card.
     */
    public View.OnClickListener switch_top_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch_antagonists(0);
        }
    };

    public View.OnClickListener switch_bottom_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch_antagonists(1);
        }
    };

    public View.OnClickListener switch_x_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch_antagonists(2);
        }
    };

    public View.OnClickListener switch_card_func = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch_antagonists(3);
        }
    };
    String that_element = null;
    String that_element_2 = null;

    // Card tap listeners, one per card position.
    private View.OnClickListener t1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Positions are zero-based, so card1's listener reports 0 and card14's reports 13.
            MainActivity.this.tapped_it(0);
        }
    };

    private View.OnClickListener t2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(1);
        }
    };

    private View.OnClickListener t3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(2);
        }
    };

    private View.OnClickListener t4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(3);
        }
    };

    private View.OnClickListener t5 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(4);
        }
    };

    private View.OnClickListener t6 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(5);
        }
    };

    private View.OnClickListener t7 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(6);
        }
    };

    private View.OnClickListener t8 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(7);
        }
    };

    private View.OnClickListener t9 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(8);
        }
    };

    private View.OnClickListener t10 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(9);
        }
    };

    private View.OnClickListener t11 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(10);
        }
    };

    private View.OnClickListener t12 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(11);
        }
    };

    private View.OnClickListener t13 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(12);
        }
    };

    private View.OnClickListener t14 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.this.tapped_it(13);
        }
    };
    final String android_prefix = "mipmap/android";
    final String card_suffix = "card";

    public void audio_whoosh() {
        // Sound plays only when sounds is exactly "true". The comparison is case-sensitive, so any
        // other text keeps it silent. The other play methods below follow the same rule.
        if (sounds.equals("true")) {
            audio_whoosh.start();
        }
    }

    public void audio_tap() {
        if (sounds.equals("true")) {
            audio_tap.start();
        }
    }

    public void audio_tap_tens() {
        if (sounds.equals("true")) {
            audio_tap_tens.start();
        }
    }

    public void audio_tap_ones() {
        if (sounds.equals("true")) {
            audio_tap_ones.start();
        }
    }

    public void audio_sum_beep() {
        if (sounds.equals("true")) {
            audio_sum_beep.start();
        }
    }

    public void audio_game_over() {
        if (sounds.equals("true")) {
            audio_game_over.start();
        }
    }

    public void audio_correct_solution(){
        if (sounds.equals("true")) {
            audio_correct_solution.start();
        }
    }

    public void audio_level_up(){
        if (sounds.equals("true")) {
            audio_level_up.start();
        }
    }

    public void audio_congrats(){
        if (sounds.equals("true")) {
            audio_congrats.start();
        }
    }

    public void audio_ding() {
        if (sounds.equals("true")) {
            audio_ding.start();
        }
    }

    public void audio_2_year() {
        if (sounds.equals("true")) {
            audio_2_year.start();
        }
    }

    public void audio_10_year() {
        if (sounds.equals("true")) {
            audio_10_year.start();
        }
    }

    public void audio_suction_cup() {
        if (sounds.equals("true")) {
            audio_suction_cup.start();
        }
    }

    public void audio_slide_out() {
        if (sounds.equals("true")) {
            audio_slide_out.start();
        }
    }

    public void show_and_hide() {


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
        // The array order must follow the card numbering, because index i is used both for
        // visibility and as the tapped_it position.
        ImageView[] cards = new ImageView[14];
        cards[0] = card1;
        cards[1] = card2;
        cards[2] = card3;
        cards[3] = card4;
        cards[4] = card5;
        cards[5] = card6;
        cards[6] = card7;
        cards[7] = card8;
        cards[8] = card9;
        cards[9] = card10;
        cards[10] = card11;
        cards[11] = card12;
        cards[12] = card13;
        cards[13] = card14;
        ImageView mini1 = (ImageView) findViewById(R.id.mini1);
        ImageView mini2 = (ImageView) findViewById(R.id.mini2);
        ImageView mini3 = (ImageView) findViewById(R.id.mini3);
        ImageView mini4 = (ImageView) findViewById(R.id.mini4);
        ImageView mini5 = (ImageView) findViewById(R.id.mini5);
        ImageView mini6 = (ImageView) findViewById(R.id.mini6);
        ImageView mini7 = (ImageView) findViewById(R.id.mini7);
        ImageView mini8 = (ImageView) findViewById(R.id.mini8);
        ImageView mini9 = (ImageView) findViewById(R.id.mini9);
        ImageView mini10 = (ImageView) findViewById(R.id.mini10);
        ImageView mini11 = (ImageView) findViewById(R.id.mini11);
        ImageView mini12 = (ImageView) findViewById(R.id.mini12);
        ImageView[] minis = new ImageView[12];
        minis[0] = mini1;
        minis[1] = mini2;
        minis[2] = mini3;
        minis[3] = mini4;
        minis[4] = mini5;
        minis[5] = mini6;
        minis[6] = mini7;
        minis[7] = mini8;
        minis[8] = mini9;
        minis[9] = mini10;
        minis[10] = mini11;
        minis[11] = mini12;

        TextView plus2 = (TextView) findViewById(R.id.plus2);
        TextView plus3 = (TextView) findViewById(R.id.plus3);
        TextView plus4 = (TextView) findViewById(R.id.plus4);
        TextView plus5 = (TextView) findViewById(R.id.plus5);

        // The plus signs come in at even levels: plus2 from level 2, plus3 from 4, plus4 from 6
        // and plus5 from 8. The block below hides the rest, so a level drop takes effect as well.
        if (level >= 2) {
            plus2.setVisibility(View.VISIBLE);
            if (level >= 4) {
                plus3.setVisibility(View.VISIBLE);
                if (level >= 6) {
                    plus4.setVisibility(View.VISIBLE);
                    if (level >= 8) {
                        plus5.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // If Level 1 => digits = 4, digitsp = 6.
        // If Level 2 => digits = 5, digitsp = 7.
        // . . .
        // If Level 5 => digits = 8, digitsp = 10.
        // If Level 6 => digits = 9, digitsp = 11.
        // If Level 7 => digits = 10, digitsp = 12.

        int i; // counter.
        // Show the cards and mini-cards in use.
        for (i=0; i< cards.length; i++) {

            // Cards 0 to digitsp-1 and minis 0 to digits-1 are shown. Digits must not exceed 12,
            // since minis has only 12 entries. At level 1, six cards and four minis are shown.
            if (i<digitsp) {
                cards[i].setVisibility(View.VISIBLE);
            }
            if (i<digits) {
                minis[i].setVisibility(View.VISIBLE);
            }
        }

        if (level < 8) {
            plus5.setVisibility(View.INVISIBLE);
            if (level < 6) {
                plus4.setVisibility(View.INVISIBLE);
                if (level < 4) {
                    plus3.setVisibility(View.INVISIBLE);
                    if (level < 2) {
                        plus2.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // Only positions from digits upward can need hiding. Cards at digitsp or above and minis
        // from digits to 11 are hidden, so views left over from a higher level disappear.
        for (i=digits; i< cards.length; i++) {

            if (i>=digitsp && i<cards.length) {
                cards[i].setVisibility(View.INVISIBLE);
            }
            if (i>=digits && i<minis.length) {
                minis[i].setVisibility(View.INVISIBLE);
            }
        }

    }

    public void demo_mode() {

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
        ImageView[] cards = new ImageView[14];
        cards[0] = card1;
        cards[1] = card2;
        cards[2] = card3;
        cards[3] = card4;
        cards[4] = card5;
        cards[5] = card6;
        cards[6] = card7;
        cards[7] = card8;
        cards[8] = card9;
        cards[9] = card10;
        cards[10] = card11;
        cards[11] = card12;
        cards[12] = card13;
        cards[13] = card14;
        ImageView mini1 = (ImageView) findViewById(R.id.mini1);
        ImageView mini2 = (ImageView) findViewById(R.id.mini2);
        ImageView mini3 = (ImageView) findViewById(R.id.mini3);
        ImageView mini4 = (ImageView) findViewById(R.id.mini4);
        ImageView mini5 = (ImageView) findViewById(R.id.mini5);
        ImageView mini6 = (ImageView) findViewById(R.id.mini6);
        ImageView mini7 = (ImageView) findViewById(R.id.mini7);
        ImageView mini8 = (ImageView) findViewById(R.id.mini8);
        ImageView mini9 = (ImageView) findViewById(R.id.mini9);
        ImageView mini10 = (ImageView) findViewById(R.id.mini10);
        ImageView mini11 = (ImageView) findViewById(R.id.mini11);
        ImageView mini12 = (ImageView) findViewById(R.id.mini12);
        ImageView[] minis = new ImageView[12];
        minis[0] = mini1;
        minis[1] = mini2;
        minis[2] = mini3;
        minis[3] = mini4;
        minis[4] = mini5;
        minis[5] = mini6;
        minis[6] = mini7;
        minis[7] = mini8;
        minis[8] = mini9;
        minis[9] = mini10;
        minis[10] = mini11;
        minis[11] = mini12;

        // The demo deal is used only while demo is set and demo_x is 0 or 1. In every other case
        // the normal path below runs.
        if (demo && demo_x < 2) {


            String nn_l1, nn_l2, nn_l3, nn_l4, nn_l5, nn_l6, nn_l7, nn_l8, nn_l9;
            String nnn_l1, nnn_l2, nnn_l3, nnn_l4, nnn_l5, nnn_l6, nnn_l7, nnn_l8, nnn_l9;
            String[] nn_l = new String[9];
            String[] nnn_l = new String[9];


            // (1) Fixed demo numbers, one per level.
            nn_l1 = "9009";
            nn_l2 = "19800";
            nn_l3 = "303336";
            nn_l4 = "9303030";
            nn_l5 = "24252525";
            nn_l6 = "324242424";
            nn_l7 = "1010202039";
            nn_l8 = "41919191919";
            nn_l9 = "333333000000";

            nnn_l1 = "1980";
            nnn_l2 = "19701";
            nnn_l3 = "324918";
            nnn_l4 = "9162549";
            nnn_l5 = "11106315";
            nnn_l6 = "736250823";
            nnn_l7 = "2118192021";
            nnn_l8 = "12221201817";
            nnn_l9 = "111111222222";


            nn_l[0] = nn_l1;
            nn_l[1] = nn_l2;
            nn_l[2] = nn_l3;
            nn_l[3] = nn_l4;
            nn_l[4] = nn_l5;
            nn_l[5] = nn_l6;
            nn_l[6] = nn_l7;
            nn_l[7] = nn_l8;
            nn_l[8] = nn_l9;

            nnn_l[0] = nnn_l1;
            nnn_l[1] = nnn_l2;
            nnn_l[2] = nnn_l3;
            nnn_l[3] = nnn_l4;
            nnn_l[4] = nnn_l5;
            nnn_l[5] = nnn_l6;
            nnn_l[6] = nnn_l7;
            nnn_l[7] = nnn_l8;
            nnn_l[8] = nnn_l9;


            // The value of demo_x selects which of the two fixed lists supplies rms for this
            // level.
            if (demo_x == 0) {
                // Level must be 1 to 9 here, or the index falls outside the nine entries. Each
                // entry has exactly digits characters. For example, level 1 gives "9009", which is
                // 4 characters, and level 9 gives 12.
                rms = nn_l[level-1];
            } else if (demo_x == 1) {
                rms = nnn_l[level-1];
            }


            // (2) Two random digits, zero-padded.
            Random m = new Random();
            int mixed_in_shuffle = m.nextInt(100);
            misstring = "" + mixed_in_shuffle + "";
            // nextInt(100) yields 0 to 99. Padding keeps the suffix exactly two characters, so 7
            // becomes "07", and together stays digits + 2 long.
            if (mixed_in_shuffle<10) {
                misstring = "0" + mixed_in_shuffle;
            }


            // (3) Together.

            together = rms + misstring;


            // (4) Transform together into array.

            char[] together_array_char = together.toCharArray();
            // The loop reads digitsp characters, so together must be at least that long and
            // digitsp must not exceed the 14 slots of together_array. For example, at level 1
            // "9009" plus "07" gives "900907", which fills 6 slots.
            for (int i=0; i<digitsp; i++) {
                together_array[i] = Character.toString(together_array_char[i]);
            }

            // (5) Random shuffle algorithm.

            ArrayList fsa_copy = new ArrayList();
            int i;

            // The working list is a copy, so removing picked entries leaves together_array
            // untouched.
            for (i = 0; i < digitsp; i++) {
                fsa_copy.add(together_array[i]);
            }
            // Shuffle must be emptied first because the loop appends to it. Otherwise it would
            // keep the characters from the previous deal.
            shuffle = "";
            for (i = 0; i < digitsp; i++) {
                Random rng = new Random();
                // The bound shrinks by one each pass to match fsa_copy's size, so j always points
                // at a remaining element and each pick is drawn without replacement.
                final int j = rng.nextInt(digitsp - i);

                the_official_shuffle[i] = fsa_copy.get(j).toString();
                shuffle += the_official_shuffle[i];
                fsa_copy.remove(j);
            }
            for (i=0; i< digitsp; i++) {



                // The drawable name is built from sky_rgb, so the colour setting picks the card
                // face. If getIdentifier finds no such resource it returns 0, and getDrawable then
                // throws.
                String uri = "mipmap/android" + sky_rgb + "cardx";
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                Drawable image = getResources().getDrawable(imageResource);
                cards[i].setImageDrawable(image);


                // Card white backgrounds:
                cards[i].setBackgroundColor(white_color);

                // Only the first digits positions get a mini-card, matching the count made visible
                // in show_and_hide.
                if (i < digits) {

                    String uri2 = "mipmap/android" + sky_rgb + "card";
                    int imageResource2 = getResources().getIdentifier(uri2, null, getPackageName());
                    Drawable image2 = getResources().getDrawable(imageResource2);
                    minis[i].setImageDrawable(image2);

                    // Mini-card white backgrounds:
                    minis[i].setBackgroundColor(white_color);
                }
            }
        } else {
            // Clearing demo here makes every later call skip the demo branch, whatever demo_x
            // holds.
            demo = false;
            load_colors();

            // The choice between load_game and shufflization depends only on played_previously.
            if (played_previously) {
                load_game();
            } else {
                shufflization();
            }



        }

    }

    /* "shufflization" builds a random multiple of 99 plus two mixed-in digits, shuffles them onto the face-down cards and resets the answer boxes */
	private void shufflization(){
		
		ImageView card1 = (ImageView)findViewById(R.id.card1);
        ImageView card2 = (ImageView)findViewById(R.id.card2);
        ImageView card3 = (ImageView)findViewById(R.id.card3);
        ImageView card4 = (ImageView)findViewById(R.id.card4);
        ImageView card5 = (ImageView)findViewById(R.id.card5);
        ImageView card6 = (ImageView)findViewById(R.id.card6);
        ImageView card7 = (ImageView)findViewById(R.id.card7);
        ImageView card8 = (ImageView)findViewById(R.id.card8);
        ImageView card9 = (ImageView)findViewById(R.id.card9);
        ImageView card10 = (ImageView)findViewById(R.id.card10);
        ImageView card11 = (ImageView)findViewById(R.id.card11);
        ImageView card12 = (ImageView)findViewById(R.id.card12);
        ImageView card13 = (ImageView)findViewById(R.id.card13);
        ImageView card14 = (ImageView)findViewById(R.id.card14);

		ImageView [] cards = {card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12, card13, card14}, minis;
		
        ImageView mini1 = (ImageView)findViewById(R.id.mini1);
        ImageView mini2 = (ImageView)findViewById(R.id.mini2);
        ImageView mini3 = (ImageView)findViewById(R.id.mini3);
        ImageView mini4 = (ImageView)findViewById(R.id.mini4);
        ImageView mini5 = (ImageView)findViewById(R.id.mini5);
        ImageView mini6 = (ImageView)findViewById(R.id.mini6);
        ImageView mini7 = (ImageView)findViewById(R.id.mini7);
        ImageView mini8 = (ImageView)findViewById(R.id.mini8);
        ImageView mini9 = (ImageView)findViewById(R.id.mini9);
        ImageView mini10 = (ImageView)findViewById(R.id.mini10);
        ImageView mini11 = (ImageView)findViewById(R.id.mini11);
        ImageView mini12 = (ImageView)findViewById(R.id.mini12);
        minis = new ImageView[]{mini1, mini2, mini3, mini4, mini5, mini6, mini7, mini8, mini9, mini10, mini11, mini12};
        
		Random rng = new Random();
        if (level >= 7){
            // higher levels join a longer multiple of 99 with a four-digit one
            int first_start_number = (rng.nextInt(end_multi[level-4-1]-start_multi[level-4-1]+1)+start_multi[level-4-1]);
            int random_multi = first_start_number*99;
            rms = ""+random_multi+"";
            int second_start_number = (rng.nextInt(end_multi[0]-start_multi[0]+1)+start_multi[0]);
            String second_random_multi = "" + second_start_number*99+"";
            rms+=second_random_multi;
        }else{
		// For levels 1 to 6, row level-1 yields exactly level+3 digits.
		int random_multi = (rng.nextInt(end_multi[level - 1] - start_multi[level - 1] + 1) + start_multi[level - 1]) * 99;
        rms = ""+random_multi+"";
        }

		Random mix_rng = new Random();
		int mixed_in_shuffle = mix_rng.nextInt(100);
		misstring = ""+mixed_in_shuffle+"";
		// The zero padding keeps misstring at two characters, so together is always digitsp long.
		// For example, "1089" + "07" gives "108907".
		if(mixed_in_shuffle<10){
			misstring="0"+mixed_in_shuffle+"";
		}

		together = rms+misstring;

		for (int i = 0; i< digitsp; i++) {
			together_array[i] = Character.toString(together.toCharArray()[i]);
		}
		ArrayList<String> fsa_copy1 = new ArrayList<String>();
		for (int i = 0; i< digitsp; i++) {
			fsa_copy1.add(together_array[i]);
		}
		shuffle = "";
		// Each pass takes a random one of the remaining digits and removes it. Every digit of
		// together therefore lands on exactly one card.
		for (int i = 0; i< digitsp; i++){
			Random rng2 = new Random();
			int i2 = rng2.nextInt(digitsp- i);
			the_official_shuffle[i] = fsa_copy1.get(i2).toString();
			shuffle +=the_official_shuffle[i];
			fsa_copy1.remove(i2);

		}
		for (int i = 0; i< digitsp; i++){

            // A failed identifier lookup returns 0, and getDrawable then throws. An
            // "android<rgb>cardx" resource must exist for every card_number_rgb in use.
            String mDrawableName = "mipmap/android"+card_number_rgb+"cardx";
            int resID = getResources().getIdentifier(mDrawableName, null , getPackageName());
            Drawable card_image = getResources().getDrawable(resID);
			cards[i].setImageDrawable(card_image);
			cards[i].setBackgroundColor(card_bg_color);
			// Only boxes from digits_checked up to digits are reset. Boxes already filled are left
			// alone.
			if (i >= digits_checked && i<digits) {
				
				if (i>digits_checked) {
					if (box_bg_color!=dark_color&&box_bg_color!=sky_color) {
						minis[i].setBackgroundColor(box_bg_color);
					}else{
						minis[i].setBackgroundColor(white_color);
					}
				}
                String mDrawableName2 = "mipmap/android"+card_number_rgb+"card";
                // When the box background is dark and numbers are white or light, the sky-tinted
                // blank is used. When the background is sky, the dark-tinted blank is used. This
                // keeps the blank from matching the box colour.
                if (box_bg_color==dark_color&&(card_number_color==white_color||card_number_color==light_color)){
                    mDrawableName2 = "mipmap/android"+sky_rgb+"card";
                }if (box_bg_color==sky_color){
                    mDrawableName2 = "mipmap/android"+dark_rgb+"card";
                }
                int resID2 = getResources().getIdentifier(mDrawableName2, null , getPackageName());
                Drawable mini_card_image = getResources().getDrawable(resID2);
				minis[i].setImageDrawable(mini_card_image);

			}


		}
		// The save comes last so the stored row holds the new rms, misstring, together and
		// shuffle.
		show_and_hide();
		solve_for();
		save_current_game_status();

	}

    public void load_game(){
	    TextView bottom_right_button = (TextView)findViewById(R.id.bottom_right_button);
	    TextView bottom_center_button = (TextView)findViewById(R.id.bottom_center_button);
    	TextView bottom_left_button = (TextView)findViewById(R.id.bottom_left_button);
        TextView x_label = (TextView)findViewById(R.id.x);
        TextView under_x = (TextView)findViewById(R.id.under_x);
        TextView level_label = (TextView)findViewById(R.id.level);
        TextView slide_label = (TextView)findViewById(R.id.slide);
        ImageView card1 = (ImageView)findViewById(R.id.card1);
        ImageView card2 = (ImageView)findViewById(R.id.card2);
        ImageView card3 = (ImageView)findViewById(R.id.card3);
        ImageView card4 = (ImageView)findViewById(R.id.card4);
        ImageView card5 = (ImageView)findViewById(R.id.card5);
        ImageView card6 = (ImageView)findViewById(R.id.card6);
        ImageView card7 = (ImageView)findViewById(R.id.card7);
        ImageView card8 = (ImageView)findViewById(R.id.card8);
        ImageView card9 = (ImageView)findViewById(R.id.card9);
        ImageView card10 = (ImageView)findViewById(R.id.card10);
        ImageView card11 = (ImageView)findViewById(R.id.card11);
        ImageView card12 = (ImageView)findViewById(R.id.card12);
        ImageView card13 = (ImageView)findViewById(R.id.card13);
        ImageView card14 = (ImageView)findViewById(R.id.card14);

        ImageView [] cards = {card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12, card13, card14}, minis;

        ImageView mini1 = (ImageView)findViewById(R.id.mini1);
        ImageView mini2 = (ImageView)findViewById(R.id.mini2);
        ImageView mini3 = (ImageView)findViewById(R.id.mini3);
        ImageView mini4 = (ImageView)findViewById(R.id.mini4);
        ImageView mini5 = (ImageView)findViewById(R.id.mini5);
        ImageView mini6 = (ImageView)findViewById(R.id.mini6);
        ImageView mini7 = (ImageView)findViewById(R.id.mini7);
        ImageView mini8 = (ImageView)findViewById(R.id.mini8);
        ImageView mini9 = (ImageView)findViewById(R.id.mini9);
        ImageView mini10 = (ImageView)findViewById(R.id.mini10);
        ImageView mini11 = (ImageView)findViewById(R.id.mini11);
        ImageView mini12 = (ImageView)findViewById(R.id.mini12);
        minis = new ImageView[]{mini1, mini2, mini3, mini4, mini5, mini6, mini7, mini8, mini9, mini10, mini11, mini12};

    	dbhandler = new Databases(getApplicationContext());
        // A stored row means a game is resumed. Otherwise the demo runs.
        if (dbhandler.get_num_of_rows()>0){
            demo = false;
            played_previously = true;
        identifier = dbhandler.get_game_status(String.valueOf(played_previously)).get_identifier();
        game_id = Integer.parseInt(dbhandler.get_game_status(String.valueOf(played_previously)).get_game_id());
        played_previously = Boolean.parseBoolean(dbhandler.get_game_status(String.valueOf(played_previously)).get_played_previously());
        // From here on, the lookup key is the stored played_previously value rather than the true
        // set above.
        level = Integer.parseInt(dbhandler.get_game_status(String.valueOf(played_previously)).get_level());
        slide = Integer.parseInt(dbhandler.get_game_status(String.valueOf(played_previously)).get_slide());
        rms = dbhandler.get_game_status(String.valueOf(played_previously)).get_random_multi();
        misstring = dbhandler.get_game_status(String.valueOf(played_previously)).get_mixed_in_shuffle();
        together = dbhandler.get_game_status(String.valueOf(played_previously)).get_together();
        shuffle = dbhandler.get_game_status(String.valueOf(played_previously)).get_shuffle();
        digits_checked = Integer.parseInt(dbhandler.get_game_status(String.valueOf(played_previously)).get_digits_checked());
        score = Integer.parseInt(dbhandler.get_game_status(String.valueOf(played_previously)).get_score());
        toi = dbhandler.get_game_status(String.valueOf(played_previously)).get_tap_order_indices();
        tov = dbhandler.get_game_status(String.valueOf(played_previously)).get_tap_order_values();
        // Tapping resumes after the digits already placed.
        digits_tapped = digits_checked;
        // These must be recomputed because level was just replaced by the stored value.
        digits = level+3;
        digitsp = digits+2;
        load_colors();
        
        for (int i = 0; i< digitsp; i++) {
			together_array[i] = Character.toString(together.toCharArray()[i]);
		}
        
        String [] ttov = {"", "", "", "", "", "", "", "", "", "", "", ""};
        // tov holds one digit character per placed digit, in the order placed.
        for (int i =0; i<digits_checked; i++){
        	ttov[i] = Character.toString(tov.toCharArray()[i]);
        }
        // tapped card indices are stored as two characters each
        for (int i =0; i<digits_checked*2; i++){
        	if (i%2==0){
        		// Indices must be zero padded to two characters. For example, toi "0311" restores
        		// cards 3 and 11.
        		ttoi[i/2] = Character.toString(toi.toCharArray()[i])+Character.toString(toi.toCharArray()[i+1]);
        	}
        }

        for (int i =0; i<digitsp; i++){
        	the_official_shuffle[i] = Character.toString(shuffle.toCharArray()[i]);
        }
        show_and_hide();
        for (int i = 0; i< digitsp; i++){
        	String mDrawableName;
        	// With escape_demo set, the cards stay face down. Otherwise each card shows its
        	// shuffled digit.
        	if (escape_demo) {
				mDrawableName="mipmap/android"+card_number_rgb+"cardx";
			}else{
				mDrawableName = "mipmap/android"+card_number_rgb+"card"+the_official_shuffle[i];
			}
            int resID = getResources().getIdentifier(mDrawableName, null , getPackageName());
            Drawable card_image = getResources().getDrawable(resID);
			cards[i].setImageDrawable(card_image);
			cards[i].setBackgroundColor(card_bg_color);
        }
        for (int i = 0; i< digits_checked; i++){
        	// Already tapped cards are hidden and made unclickable, and their tap is replayed into
        	// tap_order and tapped.
        	cards[Integer.parseInt(ttoi[i])].setVisibility(View.INVISIBLE);
            cards[Integer.parseInt(ttoi[i])].setAlpha(0.0f);
        	cards[Integer.parseInt(ttoi[i])].setClickable(false);
			tap_order[i] = ttov[i];
        	tapped[Integer.parseInt(ttoi[i])] = true;


        }
        for (int i = 0; i < digits; i++) {
	        // Filled boxes show the placed digit. The rest show the blank card image.
	        if (i<digits_checked){
		        String mDrawableName = "mipmap/android"+card_number_rgb+"card"+ttov[i];
	            int resID = getResources().getIdentifier(mDrawableName, null , getPackageName());
	            Drawable card_image = getResources().getDrawable(resID);
	            minis[i].setImageDrawable(card_image);
	            minis[i].setBackgroundColor(card_bg_color);

	        }
			if (i>=digits_checked){
                String mDrawableName = "mipmap/android"+card_number_rgb+"card";
                if (box_bg_color==dark_color&&(card_number_color==white_color||card_number_color==light_color)){
                    mDrawableName = "mipmap/android"+sky_rgb+"card";
                }if (box_bg_color==sky_color){
                    mDrawableName = "mipmap/android"+dark_rgb+"card";
                }
                int resID = getResources().getIdentifier(mDrawableName, null , getPackageName());
                Drawable card_image = getResources().getDrawable(resID);
                minis[i].setImageDrawable(card_image);
	        }
		}
        solve_for();
        // When every box is filled, the round goes straight to the math check.
        if (digits_checked==digits){
    		timer = new Timer();
    		// you_do_the_math must run first so task exists. A Java TimerTask can be scheduled
    		// only once, so it has to be a new task each time.
    		you_do_the_math();
    		timer.schedule(task, 0, 500);
    		bottom_left_button.setVisibility(View.INVISIBLE);
    		bottom_center_button.setVisibility(View.INVISIBLE);
    		bottom_right_button.setVisibility(View.INVISIBLE);
    	}
        bottom_left_button.setText("Menu");
        bottom_center_button.setText("Colors");
        // && binds tighter than ||, so each level is paired with its own sum. "Hint" appears at
        // level 1, or when sum_to_solve_for_1 is 198 at level 2, 297 at levels 3-4, 396 at 5-6,
        // 495 at 7-8, or 594 at 9. Any other case shows "Solutions".
        if (level<=1||level==2&&sum_to_solve_for_1==198||(level==3||level==4)&&sum_to_solve_for_1==297||(level==5||level==6)&&sum_to_solve_for_1==396||(level==7||level==8)&&sum_to_solve_for_1==495||level==9&&sum_to_solve_for_1==594){
        	bottom_right_button.setText("Hint");
        	
        }else{
        	bottom_right_button.setText("Solutions");
        }
        bottom_left_button.setOnClickListener(menu_listener);
        bottom_center_button.setOnClickListener(colors_listener);
        bottom_right_button.setOnClickListener(solution_listener);
        
        }else{
        	load_colors();
            demo_mode();
            show_and_hide();
            TextView over_x = (TextView)findViewById(R.id.over_x);
            over_x.setText("");
            bottom_left_button.setVisibility(View.INVISIBLE);
        	bottom_center_button.setVisibility(View.INVISIBLE);
        	bottom_right_button.setVisibility(View.INVISIBLE);
       	 // In the demo, the x label flash and the slide-out each repeat every 500 ms starting at
       	 // once.
       	 x_flash_timer = new Timer();
        x_flash();
            x_flash_timer.schedule(x_flash_task, 0, 500);
        	slide_out_timer = new Timer(); 
            slide_out_of_dms();
            slide_out_timer.schedule(slide_out_task, 0, 500);
        }
        // Each level holds 11 slides. For example, level 3 slide 5 gives 2*11+4 = 26, and level 9
        // slide 11 gives 98.
        x = (level-1)*11+(slide-1);

        x_label.setText(""+x);
        under_x.setText("");
        level_label.setText("Level "+ level);
        slide_label.setText("Slide "+ slide);
        
        get_high_score();
        // All database reads are finished by this point.
        dbhandler.close();
    }

	/**
   * Loads the saved scores and shows the high score and the list of scores.
    */
	public void load_scores() {
	  scorehandler = new Scores(getApplicationContext());
    // Starting from the live count means an unsaved game in progress can be the high score.
    high_score = x;
    String hs;
    String xs;
    String final_msg = "";
    String list_of_scores_recent = "";
    String list_of_scores = "";

    if(scorehandler.get_num_of_rows() > 0) {
      List<ScoreFlow> score_data = scorehandler.get_the_list_of_scores();
      ScoreFlow[] score_array = new ScoreFlow[score_data.size()];
      score_data.toArray(score_array);

      int ending_index = 0;
      // Only the newest 99 rows are read. For example, 150 rows give ending_index 51, and the loop
      // visits indices 149 down to 51, which is 99 rows. The loop bound comes from
      // get_num_of_rows, so the list must hold at least that many entries.
      if(scorehandler.get_num_of_rows() > 99)
      {
        ending_index = scorehandler.get_num_of_rows()-99;
      }

      for(int i = (scorehandler.get_num_of_rows()-1); i >= ending_index; i--) {
        // Stored scores are numeric strings. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if(Integer.parseInt(score_array[i].get_x()) > high_score)
        {
          high_score = Integer.parseInt(score_array[i].get_x());
        }
      }

      if(high_score == 1)
      {
        hs = "X";
      } else {
        hs = "X\u2019s";
      }

      // Eleven slides per level. For example, 25 X's gives 25/11 = 2, so Level 3, and 25 % 11 = 3,
      // so Slide 4. A score of 99 or more is shown as solved.
      if(high_score < 99) {
        final_msg = "High Score: " + high_score + " " + hs + " -> Level " + (high_score / 11 + 1) + ", Slide " + (high_score % 11 + 1);
      } else {
        final_msg = "High Score: " + high_score + " " + hs + " Solved!";
      }
    } else if (this.x > 0) {
      if(high_score == 1)
      {
        hs = "X";
      } else {
        hs = "X\u2019s";
      }
      final_msg = "High Score: " + high_score + " " + hs + " -> Level " + level + ", Slide " + slide;
    }
    else {
      final_msg = "No stats from previous games";
    }


    if(this.x == 1)
    {
      xs = "X";
    } else {
      xs = "X\u2019s";
    }

    // The in-progress game is listed first, except on the game-over screen.
    if(!game_over_screen)
    {
      list_of_scores_recent = this.x + " " + xs + " currently on Level " + (level) + ", Slide " + (slide) + "\n\n";
      list_of_scores = list_of_scores_recent;
    }


    if(scorehandler.get_num_of_rows() > 0) {
      List<ScoreFlow> score_data = scorehandler.get_the_list_of_scores();
      ScoreFlow[] score_array = new ScoreFlow[score_data.size()];
      score_data.toArray(score_array);

      int ending_index = 0;
      if(scorehandler.get_num_of_rows() > 99)
      {
        ending_index = scorehandler.get_num_of_rows()-99;
      }

      for(int i = (scorehandler.get_num_of_rows()-1); i >= ending_index; i--) {

        String row_xs;
        if(score_array[i].get_x().equals("1"))
        {
          row_xs = "X";
        } else {
          row_xs = "X\u2019s";
        }

        // This is an exact string match, unlike the numeric comparison used for the high score.
        if(score_array[i].get_x().equals("99")) {
          // Games are listed newest first. The number shown is the row's position plus one, so it
          // does not restart at 1 when older rows are skipped.
          list_of_scores = list_of_scores + "Game " + (i+1) + ": " + score_array[i].get_x() + " " + row_xs + " Solved!\n";
        } else {
          list_of_scores = list_of_scores + "Game " + (i+1) + ": " + score_array[i].get_x() + " " + row_xs + " -> Level " + score_array[i].get_level() + ", Slide " + score_array[i].get_slide() + "\n";
        }
      }
    }

    // Counts every saved row, not just the 99 that are displayed.
    scores = scorehandler.get_num_of_rows();
    scorehandler.close();
    //Delivering Scores
    TextView highscore = (TextView)findViewById(R.id.high_score);

      highscore.setVisibility(View.VISIBLE);
      highscore.setText(final_msg);
      highscore.setTextColor(box_text_color);

    TextView list_of_scores_body = (TextView)findViewById(R.id.list_of_scores);

      list_of_scores_body.setVisibility(View.VISIBLE);
      list_of_scores_body.setText(list_of_scores);
      list_of_scores_body.setTextColor(box_text_color);
  }

	/**
     * Gets the highest score from the saved scores.
     */
	public void get_high_score() {
      // Seeds with the live count, as load_scores does, so the result is never below the current
      // game's X's.
      high_score = x;

      scorehandler = new Scores(getApplicationContext());


      if(scorehandler.get_num_of_rows() > 0) {
          List<ScoreFlow> score_data = scorehandler.get_the_list_of_scores();
          ScoreFlow[] score_array = new ScoreFlow[score_data.size()];
          score_data.toArray(score_array);

          int ending_index = 0;
          if(scorehandler.get_num_of_rows() > 99)
          {
            ending_index = scorehandler.get_num_of_rows()-99;
          }

          for(int i = (scorehandler.get_num_of_rows()-1); i >= ending_index; i--) {
            if(Integer.parseInt(score_array[i].get_x()) > high_score)
            {
              high_score = Integer.parseInt(score_array[i].get_x());
            }
          }
      }

    scorehandler.close();
  }

  /**
     * Displays the status bar at the top of the screen
     */
  public void show_status_bar() {
    // The system UI visibility flags used below exist from API 16 on. Older versions fall back to
    // window flags.
    if (Build.VERSION.SDK_INT < 16) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    } else {
        View decorView = getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so passing only LAYOUT_STABLE drops
        // SYSTEM_UI_FLAG_FULLSCREEN.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
    }
  }

  /**
   * Hides the status bar at the top of the screen
   */
  public void hide_status_bar() {
    if (Build.VERSION.SDK_INT < 16) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      View decorView = getWindow().getDecorView();
      int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
      decorView.setSystemUiVisibility(uiOptions);
    }
	}

  /**
   * Updates the colors on the page(all changeable objects)
   */
  public void load_colors() {
      colorhandler = new Colors(getApplicationContext());

      // Demo mode forces a fixed palette. It leaves status_bar and object_hex_colors at their
      // current values.
      if(demo == true) {
          main_bg_hex = "#ffffff";
          border_hex = "#32baed";
          top_hex = "#32baed";
          bottom_hex = "#32baed";
          box_bg_hex = "#ffffff";
          box_text_hex = "#32baed";
          flash_bg_hex = "#32baed";
          flash_text_hex = "#ffffff";
          card_bg_hex = "#ffffff";
          card_number_hex = "#32baed";
      } else {
          if(colorhandler.get_num_of_rows() > 0) {
              // Set before the getters run because it is passed to every get_all_colors call.
              modified = "true";
              main_bg_hex = colorhandler.get_all_colors(modified).get_main_bg_hex();
              border_hex = colorhandler.get_all_colors(modified).get_border_hex();
              top_hex = colorhandler.get_all_colors(modified).get_top_hex();
              bottom_hex = colorhandler.get_all_colors(modified).get_bottom_hex();
              box_bg_hex = colorhandler.get_all_colors(modified).get_box_bg_hex();
              box_text_hex = colorhandler.get_all_colors(modified).get_box_text_hex();
              flash_bg_hex = colorhandler.get_all_colors(modified).get_flash_bg_hex();
              flash_text_hex = colorhandler.get_all_colors(modified).get_flash_text_hex();
              card_bg_hex = colorhandler.get_all_colors(modified).get_card_bg_hex();
              card_number_hex = colorhandler.get_all_colors(modified).get_card_number_hex();
              status_bar = colorhandler.get_all_colors(modified).get_status_bar();
          } else {
              // No saved scheme exists. These values repeat the field defaults, so a reload
              // returns to the starting look.
              modified = "false";
              main_bg_hex = "#ffffff";
              border_hex = "#12495d";
              top_hex = "#32baed";
              bottom_hex = "#12495d";
              box_bg_hex = "#e8f9ff";
              box_text_hex = "#12495d";
              flash_bg_hex = "#32baed";
              flash_text_hex = "#ffffff";
              card_bg_hex = "#32baed";
              card_number_hex = "#12495d";
              status_bar = "true";
          }

          // The order must match the index list documented on object_hex_colors.
          String[] ohc = {box_bg_hex, box_text_hex, main_bg_hex, border_hex, top_hex, bottom_hex, flash_bg_hex, flash_text_hex, card_bg_hex, card_number_hex};
          for(int i = 0; i < ohc.length; i++) {
            object_hex_colors[i] = ohc[i];
          }

      }

      TextView status_bar_text = (TextView)findViewById(R.id.status_bar_toggle);
      // The label names the action the toggle will perform next, which is the opposite of the
      // current state.
      if(status_bar.equals("true")) {
        //Show the status bar and set the toggle label
        show_status_bar();
        status_bar_text.setText("No Status Bar");
      } else {
        //Hide the status bar and set the toggle label
        hide_status_bar();
        status_bar_text.setText("Status Bar");
      }

      //Updating colors from newly loaded hex values
      main_bg_color = Color.parseColor(main_bg_hex);
      border_color = Color.parseColor(border_hex);
      top_color = Color.parseColor(top_hex);
      bottom_color = Color.parseColor(bottom_hex);
      box_bg_color = Color.parseColor(box_bg_hex);
      box_text_color = Color.parseColor(box_text_hex);
      flash_bg_color = Color.parseColor(flash_bg_hex);
      flash_text_color = Color.parseColor(flash_text_hex);
      card_bg_color = Color.parseColor(card_bg_hex);
      card_number_color = Color.parseColor(card_number_hex);

      RelativeLayout game_box = (RelativeLayout)findViewById(R.id.main_bg);
      ImageView x_center_image = (ImageView)findViewById(R.id.middle_picture);
      ImageView x_center_flash_image = (ImageView)findViewById(R.id.flash_middle_picture);

      //Getting right image names for the X displays based on hex colors and rgb values
      for(int i = 0; i < rgb.length; i++)
      {
        if(card_number_hex.equals(hex[i])) {
          card_number_rgb = rgb[i];
        }
      }

      // This must run before the flash image loop, because that image name embeds flash_bg_rgb.
      for(int i = 0; i < rgb.length; i++)
      {
          if(flash_bg_hex.equals(hex[i])) {
              flash_bg_rgb = rgb[i];
          }
      }

      for(int i = 0; i < rgb.length; i++)
      {
          if(box_text_hex.equals(hex[i])) {
              x_box_image = "android"+ rgb[i] + "outline";
          }
      }

      for(int i = 0; i < rgb.length; i++)
      {
          if(flash_text_hex.equals(hex[i])) {
              x_flash_image = "android"+ rgb[i] + "over" + flash_bg_rgb;
          }
      }

      // Resource names are built from the palette: "android" + color + "outline" for the box X,
      // and "android" + text color + "over" + background color for flash mode.
      String uri = "mipmap/" + x_box_image;

      if(flash_mode) { uri = "mipmap/" + x_flash_image; }

      // getIdentifier returns 0 for an unknown "mipmap/name". getDrawable then throws
      // Resources.NotFoundException, so every palette combination needs a matching image.
      int imageResource = getResources().getIdentifier(uri, null, getPackageName());
      Drawable image = getResources().getDrawable(imageResource);

      // The colors menu shows its own copy of the center X, so only one of the two views is
      // updated.
      if (colors_view) {
        x_center_flash_image.setImageDrawable(image);
      } else {
        x_center_image.setImageDrawable(image);
      }

      //Getting views objects from the layout
      TextView solve_for_99 = (TextView)findViewById(R.id.solve_for_99);
      TextView  level_label = (TextView)findViewById(R.id.level);
      TextView slide_label = (TextView)findViewById(R.id.slide);
      TextView over_x = (TextView)findViewById(R.id.over_x);
      TextView x_label = (TextView)findViewById(R.id.x);
      TextView under_x = (TextView)findViewById(R.id.under_x);
      View bar_top = findViewById(R.id.bar_top);
      View  border_top = findViewById(R.id.border_top);
      View  border_bottom = findViewById(R.id.border_bottom);
      View bar_bottom = findViewById(R.id.bar_bottom);


      ImageView card1 = (ImageView)findViewById(R.id.card1);
      ImageView card2 = (ImageView)findViewById(R.id.card2);
      ImageView card3 = (ImageView)findViewById(R.id.card3);
      ImageView card4 = (ImageView)findViewById(R.id.card4);
      ImageView card5 = (ImageView)findViewById(R.id.card5);
      ImageView card6 = (ImageView)findViewById(R.id.card6);
      ImageView card7 = (ImageView)findViewById(R.id.card7);
      ImageView card8 = (ImageView)findViewById(R.id.card8);
      ImageView card9 = (ImageView)findViewById(R.id.card9);
      ImageView card10 = (ImageView)findViewById(R.id.card10);
      ImageView card11 = (ImageView)findViewById(R.id.card11);
      ImageView card12 = (ImageView)findViewById(R.id.card12);
      ImageView card13 = (ImageView)findViewById(R.id.card13);
      ImageView card14 = (ImageView)findViewById(R.id.card14);
      // Fourteen cards. minis holds only twelve, so digits must stay at 12 or less for the
      // loop below.
      ImageView[] cards = {card1,card2,card3,card4,card5,card6,card7,card8,card9,card10,card11,card12,card13,card14};

      ImageView mini1 = (ImageView)findViewById(R.id.mini1);
      ImageView mini2 = (ImageView)findViewById(R.id.mini2);
      ImageView mini3 = (ImageView)findViewById(R.id.mini3);
      ImageView mini4 = (ImageView)findViewById(R.id.mini4);
      ImageView mini5 = (ImageView)findViewById(R.id.mini5);
      ImageView mini6 = (ImageView)findViewById(R.id.mini6);
      ImageView mini7 = (ImageView)findViewById(R.id.mini7);
      ImageView mini8 = (ImageView)findViewById(R.id.mini8);
      ImageView mini9 = (ImageView)findViewById(R.id.mini9);
      ImageView mini10 = (ImageView)findViewById(R.id.mini10);
      ImageView mini11 = (ImageView)findViewById(R.id.mini11);
      ImageView mini12 = (ImageView)findViewById(R.id.mini12);
      ImageView[] minis = {mini1,mini2,mini3,mini4,mini5,mini6,mini7,mini8,mini9,mini10,mini11,mini12};

      TextView plus1 = (TextView)findViewById(R.id.plus1);
      TextView plus2 = (TextView)findViewById(R.id.plus2);
      TextView plus3 = (TextView)findViewById(R.id.plus3);
      TextView plus4 = (TextView)findViewById(R.id.plus4);
      TextView plus5 = (TextView)findViewById(R.id.plus5);
      TextView[] plus_array = {plus1,plus2,plus3,plus4,plus5};

      //Updating game text with color
      solve_for_99.setTextColor(top_color);
      level_label.setTextColor(box_text_color);
      slide_label.setTextColor(box_text_color);
      over_x.setTextColor(box_text_color);
      x_label.setTextColor(box_text_color);
      under_x.setTextColor(box_text_color);

      //Updating game background with color
      game_box.setBackgroundColor(box_bg_color);

      //Updating top and border views with colors
      bar_top.setBackgroundColor(main_bg_color);
      bar_bottom.setBackgroundColor(main_bg_color);

      border_top.setBackgroundColor(border_color);
      border_bottom.setBackgroundColor(border_color);

      //Getting warning views
      View warning_border = findViewById(R.id.warning_border);
      View warning_bg = findViewById(R.id.warning_bg);

      warning_border.setBackgroundColor(box_text_color);
      warning_bg.setBackgroundColor(box_bg_color);

      //Getting and saving warning views into an array for easy/efficient processing
      TextView warning_text = (TextView)findViewById(R.id.warning_text);
      TextView warning_description = (TextView)findViewById(R.id.warning_description);
      TextView warning_cancel = (TextView)findViewById(R.id.warning_cancel);
      TextView warning_confirm = (TextView)findViewById(R.id.warning_confirm);
      TextView[] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};

      //Changing text colors for the warning views
      for(int i = 0; i < warnings.length; i++)
      {
          warnings[i].setTextColor(box_text_color);
      }

      // Bottom submenu clickable texts.
      TextView bottom_left_button = (TextView)findViewById(R.id.bottom_left_button);
      TextView bottom_center_button = (TextView)findViewById(R.id.bottom_center_button);
      TextView bottom_right_button = (TextView)findViewById(R.id.bottom_right_button);

      //updating bottom view colors
      bottom_left_button.setTextColor(bottom_color);
      bottom_center_button.setTextColor(bottom_color);
      bottom_right_button.setTextColor(bottom_color);

      // Settings menu clickable texts.
      TextView info_button = (TextView)findViewById(R.id.info_button);
      TextView scores_button = (TextView)findViewById(R.id.scores_button);
      TextView sounds_button = (TextView)findViewById(R.id.sounds_button);
      TextView colors_button = (TextView)findViewById(R.id.colors_button);
      TextView credits_button = (TextView)findViewById(R.id.credits_button);
      TextView[] menu_options = {info_button, scores_button, sounds_button, colors_button, credits_button};

      //changing menu texts color
      for(int i = 0; i < menu_options.length; i++)
      {
        menu_options[i].setTextColor(box_text_color);
      }

      //Updating card backgrounds with colors
      for(int i = 0; i < cards.length; i++) {
        cards[i].setBackgroundColor(card_bg_color);
      }

      //Resetting digit box backgrounds above digits_checked (white on dark or sky backgrounds)
      for(int i = 0; i < digits; i++) {
        if(i > digits_checked) {

          // This compares opaque ints exactly. Color.rgb(18, 73, 93) equals the parsed "#12495d",
          // and Color.rgb(50, 186, 237) equals "#32baed", so the dark and sky schemes get white
          // boxes.
          if(box_bg_color == dark_color || box_bg_color == sky_color) {
            minis[i].setBackgroundColor(white_color);
          } else {
            minis[i].setBackgroundColor(box_bg_color);
          }

        }
      }

      // Text color for the plus marks.
      for(int i = 0; i < plus_array.length; i++)
      {
        plus_array[i].setTextColor(box_text_color);
      }


      // that_top_text, that_top_border, that_top_bar
      // Get the views
      TextView that_top_text = (TextView)findViewById(R.id.that_top_text);
      View that_top_bar = findViewById(R.id.that_top_bar);
      View that_top_border = findViewById(R.id.that_top_border);
      // Set the proper colors
      that_top_text.setTextColor(top_color);
      that_top_bar.setBackgroundColor(main_bg_color);
      that_top_border.setBackgroundColor(border_color);


      // Credits screen colors will be updated.
      View selfie_border = findViewById(R.id.selfie_border);
      TextView credits_text = (TextView)findViewById(R.id.credits_text);
      TextView credits_sounds_text = (TextView)findViewById(R.id.credits_sounds_text);
      ImageView close_credits = (ImageView)findViewById(R.id.close_credits);

      // This X for the credits screen is always an X for the current scheme.
      String x_credits_uri = "";
      for (int i = 0; i < rgb.length; i++) {
        if (box_text_hex.equals(hex[i])) {
          x_credits_uri = "mipmap/square_" + rgb[i] + "_x";
        }
      }

      int x_credits_imageResource = getResources().getIdentifier(x_credits_uri, null, getPackageName());
      Drawable x_credits_drawable = getResources().getDrawable(x_credits_imageResource);
      close_credits.setImageDrawable(x_credits_drawable);

      selfie_border.setBackgroundColor(box_text_color);
      credits_text.setTextColor(box_text_color);
      credits_sounds_text.setTextColor(box_text_color);

      // Close the colors handler.
      colorhandler.close();
    }

    /**
     * Loads the saved settings and updates the sounds toggle text.
     */
    public void load_settings() {

      sethandler = new Settings(getApplicationContext());

      // Without a saved row, the field defaults stay in effect.
      if(sethandler.get_num_of_rows() > 0) {
        settings_modified = "true";
        sounds = sethandler.get_all_settings(settings_modified).get_sounds();
        // The stored lives value must be a numeric string, or parseInt throws.
        lives = Integer.parseInt(sethandler.get_all_settings(settings_modified).get_lives());
        ads = sethandler.get_all_settings(settings_modified).get_ads();
        cheat_mode = sethandler.get_all_settings(settings_modified).get_cheat_mode();
        // This overwrites the flag with the stored value. It must come last because each earlier
        // call passes the flag as "true".
        settings_modified = sethandler.get_all_settings(settings_modified).get_modified();
      }

      // Handle updating the settings menu card sounds on/off text.
      TextView sound_toggle = (TextView)findViewById(R.id.sounds_button);
      if(sounds.equals("true")) {
        sound_toggle.setText("Turn Sounds Off");
      } else {
        sound_toggle.setText("Turn Sounds On");
      }

      sethandler.close();
    }

	public void solve_for() {
		// The fields accumulate with +=, so they must be reset on every call.
		sum_to_solve_for_2 = 0;
		sum_to_solve_for_1 = 0;
		sum_tens = 0;
		sum_ones = 0;
		char[] rms_char = rms.toCharArray();
		// rms must hold at least digits characters, and digits may not exceed the 12 slots here.
		String[] rms_array = {"", "", "", "", "", "", "", "", "", "", "", ""};
		for (int i = 0; i < digits; i++) {
			rms_array[i] = rms_char[i] + "";
		}
		for (int i = 0; i < digits; i++) {
			// Even digit counts split into two-digit numbers from the left. For example, "1834"
			// gives 18 + 34 = 52.
			if (i % 2 == 0 && digits % 2 == 0) {
				sum_to_solve_for_1 = sum_to_solve_for_1 + Integer.parseInt(rms_array[i] + rms_array[i + 1]);
			}
			else if (digits % 2 == 1) {
				if (i == 0) {
					sum_to_solve_for_1 = sum_to_solve_for_1 + Integer.parseInt("" + rms_array[i]);
				}
				else if (i % 2 == 1) {
					sum_to_solve_for_1 = sum_to_solve_for_1 + Integer.parseInt(rms_array[i] + rms_array[i + 1]);
				}
			}
		}
		// This text is built from the pair sum before the cases below can overwrite
		// sum_to_solve_for_1, so demo mode always shows the pair sum.
		add_to_what = "Add to " + sum_to_solve_for_1;
		if (demo) {
			// digits_checked must stay below the 14 entries of together_array.
			add_to_what = add_to_what + " -> Tap " + together_array[digits_checked];
		}
		if (level % 2 == 1) {
			for (int i = 0; i < digits; i++) {
				if (i % 2 == 0) {
					sum_tens = sum_tens + Integer.parseInt(rms_array[i]);
				}
				else if (i % 2 == 1) {
					sum_ones = sum_ones + Integer.parseInt(rms_array[i]);
				}
			}
			// Each case pairs tens * 10 + ones with the swapped ones * 10 + tens. For example, 8
			// and 19 give 8*10+19 = 99 and 19*10+8 = 198. The cases never overlap, so at most one
			// of them matches.
			if (sum_tens == 8 && sum_ones == 19 || sum_tens == 19 && sum_ones == 8) {
				sum_to_solve_for_1 = 99;
				sum_to_solve_for_2 = 198;
			}
			if (sum_tens == 7 && sum_ones == 29 || sum_tens == 29 && sum_ones == 7) {
				sum_to_solve_for_1 = 99;
				sum_to_solve_for_2 = 297;
			}
			if (sum_tens == 6 && sum_ones == 39 || sum_tens == 39 && sum_ones == 6) {
				sum_to_solve_for_1 = 99;
				sum_to_solve_for_2 = 396;
			}
			if (sum_tens == 5 && sum_ones == 49 || sum_tens == 49 && sum_ones == 5) {
				sum_to_solve_for_1 = 99;
				sum_to_solve_for_2 = 495;
			}
			if (sum_tens == 17 && sum_ones == 28 || sum_tens == 28 && sum_ones == 17) {
				sum_to_solve_for_1 = 198;
				sum_to_solve_for_2 = 297;
			}
			if (sum_tens == 16 && sum_ones == 38 || sum_tens == 38 && sum_ones == 16) {
				sum_to_solve_for_1 = 198;
				sum_to_solve_for_2 = 396;
			}
			if (sum_tens == 15 && sum_ones == 48 || sum_tens == 48 && sum_ones == 15) {
				sum_to_solve_for_1 = 198;
				sum_to_solve_for_2 = 495;
			}
			if (sum_tens == 26 && sum_ones == 37 || sum_tens == 37 && sum_ones == 26) {
				sum_to_solve_for_1 = 297;
				sum_to_solve_for_2 = 396;
			}
			if (sum_tens == 25 && sum_ones == 47 || sum_tens == 47 && sum_ones == 25) {
				sum_to_solve_for_1 = 297;
				sum_to_solve_for_2 = 495;
			}
			if (sum_tens == 35 && sum_ones == 46 || sum_tens == 46 && sum_ones == 35) {
				sum_to_solve_for_1 = 396;
				sum_to_solve_for_2 = 495;
			}
			// sum_to_solve_for_2 stays 0 unless a case matched, so the two-target text appears
			// only for those sums.
			if (!demo && sum_to_solve_for_2 > 0) {
				add_to_what = "Add to " + sum_to_solve_for_1 + " or " + sum_to_solve_for_2;
			}
		}
		TextView solve_for_99 = (TextView) findViewById(R.id.solve_for_99);
		solve_for_99.setText(add_to_what);
	}

	public void pluses_and_second_images() {
		ImageView mini1 = (ImageView) findViewById(R.id.mini1);
		ImageView mini2 = (ImageView) findViewById(R.id.mini2);
		ImageView mini3 = (ImageView) findViewById(R.id.mini3);
		ImageView mini4 = (ImageView) findViewById(R.id.mini4);
		ImageView mini5 = (ImageView) findViewById(R.id.mini5);
		ImageView mini6 = (ImageView) findViewById(R.id.mini6);
		ImageView mini7 = (ImageView) findViewById(R.id.mini7);
		ImageView mini8 = (ImageView) findViewById(R.id.mini8);
		ImageView mini9 = (ImageView) findViewById(R.id.mini9);
		ImageView mini10 = (ImageView) findViewById(R.id.mini10);
		ImageView mini11 = (ImageView) findViewById(R.id.mini11);
		ImageView mini12 = (ImageView) findViewById(R.id.mini12);
		ImageView[] mini_images = new ImageView[] {mini1,mini2,mini3,mini4,mini5,mini6,mini7,mini8,mini9,mini10,mini11,mini12};
		TextView plus1 = (TextView) findViewById(R.id.plus1);
		TextView plus2 = (TextView) findViewById(R.id.plus2);
		TextView plus3 = (TextView) findViewById(R.id.plus3);
		TextView plus4 = (TextView) findViewById(R.id.plus4);
		TextView plus5 = (TextView) findViewById(R.id.plus5);

		TextView[] plus_array = new TextView[5];
		plus_array[0] = plus1; plus_array[1] = plus2; plus_array[2] = plus3; plus_array[3] = plus4; plus_array[4] = plus5;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float dpi_ratio = metrics.density;
		// Odd levels keep 0 so that an offset left over from an even level is undone.
		float card_x_offset = 0f;
		float plus_x_offset = 0f;

		if (level % 2 == 0) {
			// At density 2.0 this is 24 px for the cards and -40 px for the pluses.
			card_x_offset = 12f * dpi_ratio;
			plus_x_offset = -20f * dpi_ratio;
		}

		for (int i = 0; i < mini_images.length; i++) { // shifts every second card, offsets in dp converted to pixels
			if (i % 2 == 1) {
				mini_images[i].setTranslationX(card_x_offset);
			}
		}
		for (int i = 0; i < plus_array.length; i++) {
			plus_array[i].setTranslationX(plus_x_offset);
		}
	}

	public void beep() {
		// The task only posts work to beep_handler, so the view changes run on the thread the
		// handler was created on, which is the one that built the activity.
		beep_task = new TimerTask() {
			@Override
			public void run() {
				beep_handler.post(new Runnable() {
					@Override
					public void run() {
						// Odd ticks show the sky or dark highlight and even ticks show grey, so
						// the current card blinks.
						beep_time++;
						ImageView mini1 = (ImageView) findViewById(R.id.mini1);
						ImageView mini2 = (ImageView) findViewById(R.id.mini2);
						ImageView mini3 = (ImageView) findViewById(R.id.mini3);
						ImageView mini4 = (ImageView) findViewById(R.id.mini4);
						ImageView mini5 = (ImageView) findViewById(R.id.mini5);
						ImageView mini6 = (ImageView) findViewById(R.id.mini6);
						ImageView mini7 = (ImageView) findViewById(R.id.mini7);
						ImageView mini8 = (ImageView) findViewById(R.id.mini8);
						ImageView mini9 = (ImageView) findViewById(R.id.mini9);
						ImageView mini10 = (ImageView) findViewById(R.id.mini10);
						ImageView mini11 = (ImageView) findViewById(R.id.mini11);
						ImageView mini12 = (ImageView) findViewById(R.id.mini12);
						ImageView[] mini_images = new ImageView[]{mini1, mini2, mini3, mini4, mini5, mini6, mini7, mini8, mini9, mini10, mini11, mini12};
						// Once every digit has been checked, ticks change nothing. digits_checked
						// must also stay below the 12 mini images.
						if (digits_checked < digits) {

							if (beep_time % 2 == 1) {
								// Odd levels highlight even indices in sky and odd indices in
								// dark, and even levels swap this.
								if (level % 2 == 1 && digits_checked % 2 == 0 || level % 2 == 0 && digits_checked % 2 == 1) {
									mini_images[digits_checked].setBackgroundColor(sky_color); // sky highlight

									if (digits_checked == 0 && level % 2 == 0
											&& (box_bg_color == white_color
											|| box_bg_color == light_color)) { // clears the first card on even levels with white or light box bg

										mini_images[digits_checked].setImageDrawable(null);
									} else {
										if (box_bg_color == dark_color && card_number_color != dark_color) { // clears image for a non-dark card number on dark box bg

											mini_images[digits_checked].setImageDrawable(null);
										}
										if (box_bg_color == sky_color
												&& (card_number_color == white_color
												|| card_number_color == light_color)) { // sets white or light card number on sky blue box bg

											String uri = "mipmap/android" + white_rgb + "card"; // default to white
											if (card_number_color == light_color) {
												uri = "mipmap/android" + light_rgb + "card";
											}

											// getIdentifier returns 0 for a missing name and
											// getDrawable(0) throws, so a card image must exist
											// for every rgb string used here.
											int imageResource = getResources().getIdentifier(uri, null, getPackageName());

											Drawable image = getResources().getDrawable(imageResource);

											mini_images[digits_checked].setImageDrawable(image);
										}
										if (box_bg_color == white_color
												|| box_bg_color == light_color) { //sets dark card number on white or light box bg

											String uri = "mipmap/android" + dark_rgb + "card";
											int imageResource = getResources().getIdentifier(uri, null, getPackageName());

											Drawable image = getResources().getDrawable(imageResource);

											mini_images[digits_checked].setImageDrawable(image);
										}
									}

								} else if (level % 2 == 1 && digits_checked % 2 == 1 || level % 2 == 0 && digits_checked % 2 == 0) {

									mini_images[digits_checked].setBackgroundColor(dark_color); // dark highlight

									if (digits_checked == 0 && level % 2 == 0
											&& (box_bg_color == white_color
											|| box_bg_color == light_color)) { // clears the first card on even levels with white or light box bg

										mini_images[digits_checked].setImageDrawable(null);

									} else {
										if (box_bg_color == dark_color) { // sets card number image on dark box bg

											// card_number_rgb starts empty, so it must be set
											// before a dark box background reaches this point.
											String uri = "mipmap/android" + card_number_rgb + "card";
											int imageResource = getResources().getIdentifier(uri, null, getPackageName());

											Drawable image = getResources().getDrawable(imageResource);

											mini_images[digits_checked].setImageDrawable(image);
										}
										if (box_bg_color == sky_color
												&& (card_number_color == white_color
												|| card_number_color == light_color)) { // clears image for white or light card number on sky box bg

											mini_images[digits_checked].setImageDrawable(null);
										}
									}
								}
							} else { //non-beep time
								mini_images[digits_checked].setBackgroundColor(gray_color); // grey highlight
								if (box_bg_color == dark_color && card_number_color != dark_color) { // clears image for a non-dark card number on dark box bg

									mini_images[digits_checked].setImageDrawable(null);
								}
								if (box_bg_color == sky_color
										&& (card_number_color == white_color
										|| card_number_color == light_color)) { // sets dark card number on sky blue box bg

									String uri = "mipmap/android" + dark_rgb + "card";
									int imageResource = getResources().getIdentifier(uri, null, getPackageName());

									Drawable image = getResources().getDrawable(imageResource);

									mini_images[digits_checked].setImageDrawable(image);
								}
								if (digits_checked == 0 && level % 2 == 0
										&& (box_bg_color == white_color
										|| box_bg_color == light_color)) { // the first card on even levels with white or light box bg is left as it is

								} else {

									if (box_bg_color == white_color
											|| box_bg_color == light_color) { //sets dark card number on white or light box bg

										String uri = "mipmap/android" + dark_rgb + "card";
										int imageResource = getResources().getIdentifier(uri, null, getPackageName());

										Drawable image = getResources().getDrawable(imageResource);

										mini_images[digits_checked].setImageDrawable(image);
									}
								}
							}
						}
					}
				});
			}
		};
	}

	@Override
	public void onResume() { // mutes system sounds
		super.onResume();
		AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mgr.setStreamMute(AudioManager.STREAM_SYSTEM, true);
	}

	@Override
	public void onPause() { // unmutes system sounds
		super.onPause();
		AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mgr.setStreamMute(AudioManager.STREAM_SYSTEM, false);
	}

	@Override
	protected void onDestroy() { // stops the next-box blink
		beep_timer.cancel();
		super.onDestroy();
	}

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
        // The height is in dp, like the offsets below.
        float height = displaymetrics.heightPixels / displaymetrics.density;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // density is pixels per dp, e.g. 2.0 means 1 dp = 2 px; every offset in this method is
        // written in dp and multiplied by it.
        float dpi_ratio = metrics.density;

        // The game-over images start hidden and shifted left 133 dp; at density 2.0 that is -266
        // px.
        for (int i = 0; i < game_over_array.length; i++) {
            game_over_array[i].setVisibility(View.INVISIBLE);
            game_over_array[i].setTranslationX(-dpi_ratio * 133);
        }

        TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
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

        View flash_bg = findViewById(R.id.flash_bg);
        flash_bg.setVisibility(View.INVISIBLE);
        flash_bg.setClickable(false);
        View zero_flash_bg = findViewById(R.id.zero_flash_bg);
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

        ScrollView info_page = (ScrollView) findViewById(R.id.info_view);
        info_page.setVisibility(View.INVISIBLE);

        TextView instructions_text = (TextView) findViewById(R.id.instructions_text);
        // The targets are 99 times 2 to 6: 198, 297, 396, 495, 594.
        instructions_text.setText("The top of the screen tells you to add to 99 or a multiple: 198, 297, 396, 495, or 594. From a shuffled bunch of digits at the top, tap one digit at a time in the order of the solution going from left to right. There is no drag-and-drop or undoing tap gestures.\nTo give you a hint, if the digit to be tapped is for a 10’s place digit, a rectangle at the bottom will alternate gray and LIGHT blue every second.\nLikewise, if the digit to be tapped is for a 1’s place digit, a rectangle at the bottom will alternate gray and DARK blue every second.\nPossible solutions are available at the bottom right-hand corner of the game screen.\nThe two digits you leave untapped will not be added to the equation.");

        TextView data_text = (TextView) findViewById(R.id.data_text);
        data_text.setText("The game saves to your device as you go so you won’t have to start over between launches unless you have entered an incorrect solution before closing the app.\nThe app shows you up to 99 of your previous games, meaning that you have played starting from Level 1, Slide 1 until the game is over whether by scoring all 99 X’s or entering an incorrect in between.\nThe game will not save if you lose at Level 1, Slide 1.\nYou can delete your stats from all the previous games by going to the “Menu” at the bottom left-hand corner of the game screen, then select “Your Stats,” and “Delete” at the bottom center.\nYou may reset the game at any time from the “Menu” and “Reset” will be at the bottom right-hand corner.");

        ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
        score_view.setVisibility(View.INVISIBLE);

        RelativeLayout hints_page = (RelativeLayout) findViewById(R.id.hints_view);
        hints_page.setVisibility(View.INVISIBLE);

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

        // Offset is density times (half the screen height in dp plus 65). With 1920 px at density
        // 3.0 that is -3 × (320 + 65) = -1155 px. The photo and its border move up by this
        // amount and the two credit texts move down by the same amount.
        selfie_border.setTranslationY(-dpi_ratio * (height / 2 + 65));
        selfie.setTranslationY(-dpi_ratio * (height / 2 + 65));
        credits_text.setTranslationY(dpi_ratio * (height / 2 + 65));
        credits_sounds_text.setTranslationY(dpi_ratio * (height / 2 + 65));
        // The close icon moves 10 dp left and 10 dp down.
        close_credits.setTranslationX(-dpi_ratio * 10);
        close_credits.setTranslationY(dpi_ratio * 10);
    }

    public void go_to_menu() {
        
        // Ignore the menu tap while a digit is moving, a slide is running or the colors screen is
        // open, so the menu never opens over an animation or another screen.
        if (digit_moving == false && sliding == false && colors_view == false) {
            
            // We are in the menu
            menu = true;
            
            // Get views
            View flash_bg = findViewById(R.id.flash_bg);
            TextView x_label = (TextView) findViewById(R.id.x);
            TextView under_x = (TextView) findViewById(R.id.under_x);
            
            // Show the background
            flash_bg.setVisibility(View.VISIBLE);
            // A zero-duration animation with fill-after pins the overlay's alpha at fully opaque
            // right away. Without it, an earlier fade could leave the overlay transparent even
            // though it is visible.
            AlphaAnimation flash_in = new AlphaAnimation(0.0f, 1.0f);
            flash_in.setDuration(0);
            flash_in.setFillEnabled(true);
            flash_in.setFillAfter(true);
            flash_bg.setAnimation(flash_in);
            
            // Set background color
            flash_bg.setBackgroundColor(box_bg_color);
            
            // Hide x's
            x_label.setVisibility(View.INVISIBLE);
            under_x.setVisibility(View.INVISIBLE);

            
            TextView info_button = (TextView) findViewById(R.id.info_button);
            TextView scores_button = (TextView) findViewById(R.id.scores_button);
            TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
            TextView colors_button = (TextView) findViewById(R.id.colors_button);
            TextView credits_button = (TextView) findViewById(R.id.credits_button);
            
            // The same five menu buttons are gathered here, in resume_from_menu and in
            // go_to_scores, so they can be shown or hidden together.
            TextView [] menu_options = {info_button, scores_button, sounds_button, colors_button, credits_button};
                  
            for(int i=0; i<menu_options.length; i++) {
                menu_options[i].setVisibility(View.VISIBLE);
                menu_options[i].setTextColor(box_text_color);
            }
            
            // Get views
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            
            // In the menu, the bottom bar offers Resume, Demo and Reset. delete_stats_confirm
            // restores these same three.
            bottom_left_button.setText("Resume");
            bottom_left_button.setTextColor(box_text_color);
            bottom_center_button.setText("Demo");
            bottom_center_button.setTextColor(box_text_color);
            bottom_right_button.setText("Reset");
            bottom_right_button.setTextColor(box_text_color);
            
            
            // Set listeners
            bottom_left_button.setOnClickListener(resume_from_menu_listener);
            bottom_center_button.setOnClickListener(demo_listener);
            bottom_right_button.setOnClickListener(reset_game_window_listener);
            
            audio_tap();

        }
    }

    public void resume_from_menu() {
        
        // Resume does nothing while credits are shown. Otherwise it clears every screen flag, so
        // any open info, stats, reset or hints screen is closed in one step.
        if (credits_view == false) {
        
            menu = false;
            info_view = false;
            scores_view = false;
            reset_view = false;
            hints_view = false;
            
            TextView that_top_text = (TextView) findViewById(R.id.that_top_text);
            View that_top_bar = findViewById(R.id.that_top_bar);
            View that_top_border = findViewById(R.id.that_top_border);
            
            that_top_text.setVisibility(View.INVISIBLE);
            that_top_bar.setVisibility(View.INVISIBLE);
            that_top_border.setVisibility(View.INVISIBLE);
            
            ScrollView info_page = (ScrollView) findViewById(R.id.info_view);
            info_page.setVisibility(View.INVISIBLE);
            
            ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
            score_view.setVisibility(View.INVISIBLE);
            
            RelativeLayout hints_page = (RelativeLayout) findViewById(R.id.hints_view);
            hints_page.setVisibility(View.INVISIBLE);
            
            View bottom_bar = findViewById(R.id.bar_bottom);
            // Restore the bottom bar to the main background colour, because the overlay screens
            // change the palette.
            bottom_bar.setBackgroundColor(main_bg_color);
            
            reset_game_cancel();
            
            // Get views
            View flash_bg = findViewById(R.id.flash_bg);
            TextView x_label = (TextView) findViewById(R.id.x);
            TextView under_x = (TextView) findViewById(R.id.under_x);
            ImageView x_center_image = (ImageView) findViewById(R.id.middle_picture);
            // While playing, the middle picture is made non-clickable, so taps on it do nothing
            // until another screen enables it.
            x_center_image.setClickable(false);
            
            // Hide the background
            flash_bg.setVisibility(View.INVISIBLE);
            // This is the reverse of go_to_menu. It pins the overlay's alpha at 0 as well as
            // hiding it, so a later show starts from a known state.
            AlphaAnimation flash_in = new AlphaAnimation(1.0f, 0.0f);
            flash_in.setDuration(0);
            flash_in.setFillEnabled(true);
            flash_in.setFillAfter(true);
            flash_bg.setAnimation(flash_in);
            
            // Show x's
            x_label.setVisibility(View.VISIBLE);
            under_x.setVisibility(View.VISIBLE);
            x_center_image.setVisibility(View.VISIBLE);
                  
            TextView info_button = (TextView) findViewById(R.id.info_button);
            TextView scores_button = (TextView) findViewById(R.id.scores_button);
            TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
            TextView colors_button = (TextView) findViewById(R.id.colors_button);
            TextView credits_button = (TextView) findViewById(R.id.credits_button);
                    
            TextView [] menu_options = {info_button, scores_button, sounds_button, colors_button, credits_button};
                  
            for(int i=0; i<menu_options.length; i++) {
                menu_options[i].setVisibility(View.INVISIBLE);
            }
            
            // Get views
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            
            // During play, the bottom bar offers Menu and Colors and uses bottom_color instead of
            // box_text_color.
            bottom_left_button.setText("Menu");
            bottom_left_button.setTextColor(bottom_color);
            bottom_center_button.setText("Colors");
            bottom_center_button.setTextColor(bottom_color);
            // Choose the right-hand label. It reads "Solutions" only when level > 1 and
            // sum_to_solve_for_1 is not 99 times that level's count: 2 for level 2, 3 for levels
            // 3–4, 4 for levels 5–6, 5 for levels 7–8 and 6 for level 9. Level 1 always shows
            // "Hint", and levels above 9 always show "Solutions". For example, level 3 with a sum
            // of 297 shows "Hint".
            if (level > 1 &&
                ! (level == 2 && sum_to_solve_for_1 == 99 * 2) &&
                ! ((level == 3 || level == 4) && sum_to_solve_for_1 == 99 * 3) &&
                ! ((level == 5 || level == 6) && sum_to_solve_for_1 == 99 * 4) &&
                ! ((level == 7 || level == 8) && sum_to_solve_for_1 == 99 * 5) &&
                ! (level == 9 && sum_to_solve_for_1 == 99 * 6)) {
                
                bottom_right_button.setText("Solutions");
            
            }
            else {
                        
                bottom_right_button.setText("Hint");
            }
            bottom_right_button.setTextColor(bottom_color);
            
            // Set listeners
            bottom_left_button.setOnClickListener(menu_listener);
            bottom_center_button.setOnClickListener(colors_listener);
            // Both the "Solutions" and "Hint" labels get the same listener, so the label decides
            // only the text and never which method runs.
            bottom_right_button.setOnClickListener(solution_listener);
            
            // Get views
            View warning_border = findViewById(R.id.warning_border);
            View warning_bg = findViewById(R.id.warning_bg);
            
            // Hide the warning dialog too, in case resume is reached while a delete prompt is
            // still open.
            warning_border.setVisibility(View.INVISIBLE);
            warning_bg.setVisibility(View.INVISIBLE);
            
            TextView warning_text = (TextView) findViewById(R.id.warning_text);
            TextView warning_description = (TextView) findViewById(R.id.warning_description);
            TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
            TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);
            
            TextView [] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};
                  
            for(int i=0; i<warnings.length; i++) {
                warnings[i].setVisibility(View.INVISIBLE);
            }
            
            audio_whoosh();

        }
    }

    public void go_to_info() {
        
        // Info opens only outside demo mode and only when no other overlay is open. Because demo
        // starts true, this stays blocked until demo is switched off elsewhere.
        if (demo == false && scores_view == false && colors_view == false && credits_view == false && reset_view == false) {
            
            // We are on the info page
            info_view = true;
            
            // Get views
            View flash_bg = findViewById(R.id.flash_bg);
            
            // Set color
            flash_bg.setBackgroundColor(white_color);
            
            // Set up for transition
            ScrollView info_page = (ScrollView) findViewById(R.id.info_view);
            info_page.setVisibility(View.VISIBLE);
            info_page.setBackgroundColor(white_color);
            
            TextView formulas = (TextView) findViewById(R.id.formulas);
            TextView per_level = (TextView) findViewById(R.id.per_level);
            
            TextView instructions = (TextView) findViewById(R.id.instructions);
            TextView instructions_text = (TextView) findViewById(R.id.instructions_text);
            
            TextView zeros = (TextView) findViewById(R.id.zeros);
            TextView zeros_text = (TextView) findViewById(R.id.zeros_text);
            
            TextView data = (TextView) findViewById(R.id.data);
            TextView data_text = (TextView) findViewById(R.id.data_text);
            
            TextView [] info_texts = {formulas, per_level, instructions, instructions_text, zeros, zeros_text, data, data_text};
            
            for(int i=0; i<info_texts.length; i++)
                info_texts[i].setTextColor(dark_color);
            
            // Get views
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            
            // Adjust text
            bottom_left_button.setText("Back");
            bottom_center_button.setText("Demo");
            bottom_right_button.setText("Resume");
            
            // Set listeners
            bottom_left_button.setOnClickListener(back_to_menu_listener);
            bottom_center_button.setOnClickListener(demo_listener);
            bottom_right_button.setOnClickListener(resume_from_menu_listener);
            
            // The info page uses a white background with dark text, whatever colour scheme is
            // chosen.
            bottom_left_button.setTextColor(dark_color);
            bottom_center_button.setTextColor(dark_color);
            bottom_right_button.setTextColor(dark_color);
            
            // Get views
            TextView that_top_text = (TextView) findViewById(R.id.that_top_text);
            View that_top_bar = findViewById(R.id.that_top_bar);
            View that_top_border = findViewById(R.id.that_top_border);
            
            // Adjust text
            that_top_text.setVisibility(View.VISIBLE);
            that_top_bar.setVisibility(View.VISIBLE);
            that_top_border.setVisibility(View.VISIBLE);
            that_top_text.setText("Info");
            
            audio_tap();

        }
    }

    public void go_to_scores() {
        
        // This is the same rule as go_to_info, with info_view taking the place of scores_view, so
        // info and stats can never be open at once.
        if (demo == false && info_view == false && colors_view == false && credits_view == false && reset_view == false) {
            
            // We are on the scores page
            scores_view = true;
            
            // Set up for transition
            ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
            score_view.setVisibility(View.VISIBLE);
            // The stats page takes the box background colour, matching the menu overlay set in
            // go_to_menu.
            score_view.setBackgroundColor(box_bg_color);
            
            // Hide menu buttons
            TextView info_button = (TextView) findViewById(R.id.info_button);
            TextView scores_button = (TextView) findViewById(R.id.scores_button);
            TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
            TextView colors_button = (TextView) findViewById(R.id.colors_button);
            TextView credits_button = (TextView) findViewById(R.id.credits_button);
            
            TextView [] menu_options = {info_button, scores_button, sounds_button, colors_button, credits_button};
                  
            for(int i=0; i<menu_options.length; i++) {
                menu_options[i].setVisibility(View.INVISIBLE);
            }
            
            // Fill the views with the scores
            load_scores();
            
            TextView that_top_text = (TextView) findViewById(R.id.that_top_text);
            View that_top_bar = findViewById(R.id.that_top_bar);
            View that_top_border = findViewById(R.id.that_top_border);
            
            that_top_text.setVisibility(View.VISIBLE);
            that_top_bar.setVisibility(View.VISIBLE);
            that_top_border.setVisibility(View.VISIBLE);
            that_top_text.setText("Stats");
            
            // Get views
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            
            // Adjust text
            bottom_left_button.setText("Back");
            
            // Match the delete label to the number of records: 1 gives "Delete", 2 gives "Delete
            // Both" and 3 or more gives "Delete All".
            if (scores > 0) {
                if (scores == 1)
                    bottom_center_button.setText("Delete");
                else
                    if (scores == 2)
                        bottom_center_button.setText("Delete Both");
                    else
                        bottom_center_button.setText("Delete All");
                bottom_center_button.setClickable(true);
                bottom_center_button.setOnClickListener(delete_stats_window_listener);
            }
            else {
                bottom_center_button.setText("");
                bottom_center_button.setClickable(false);
            }
            bottom_right_button.setText("Resume");
            
            // Set listeners
            bottom_left_button.setOnClickListener(back_to_menu_listener);
            bottom_right_button.setOnClickListener(resume_from_menu_listener);
            
            audio_tap();

        }
    }

    public void delete_stats_window() {
        
        // Get views
        TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
        bottom_center_button.setVisibility(View.INVISIBLE);
        
        // Only the label is hidden; the stored high score is left as it is.
        TextView high_score_text = (TextView) findViewById(R.id.high_score);
        high_score_text.setVisibility(View.INVISIBLE);
        
        TextView list_of_scores = (TextView) findViewById(R.id.list_of_scores);
        list_of_scores.setVisibility(View.INVISIBLE);
        
        View warning_border = findViewById(R.id.warning_border);
        View warning_bg = findViewById(R.id.warning_bg);
        
        warning_border.setVisibility(View.VISIBLE);
        warning_bg.setVisibility(View.VISIBLE);
        
        TextView warning_text = (TextView) findViewById(R.id.warning_text);
        TextView warning_description = (TextView) findViewById(R.id.warning_description);
        TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
        TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);
        
        TextView [] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};
              
        for(int i=0; i<warnings.length; i++) {
            warnings[i].setVisibility(View.VISIBLE);
        }
        
        String delete_text;
        
        // With 2 scores the prompt reads "both" and with more than 2 it reads "all". Any count of
        // 1 or less falls to the single-record prompt, though the button is only wired when scores
        // > 0.
        if (scores > 1)
            if (scores > 2)
                delete_text = "Delete all stats?";
            else
                delete_text = "Delete both stats?";
        else
            delete_text = "Delete this record?";
        
        warning_text.setText(delete_text);
        warning_description.setText("This can’t be undone!");
        warning_confirm.setText("Delete");
        
        warning_confirm.setOnClickListener(delete_stats_confirm_listener);
        warning_cancel.setOnClickListener(delete_stats_cancel_listener);
        
        audio_tap();
    }

    public void delete_stats_confirm() {
        
        // This assigns the int field, which resets the in-memory high score to 0 whether or not
        // the database has any rows.
        high_score = 0;
        scorehandler = new Scores(getApplicationContext());
        // Deletion runs only when the Scores table has rows, so confirming with an empty table
        // still resets the screen without touching storage.
        if (scorehandler.get_num_of_rows() > 0)
            scorehandler.delete_all_scores("true");
        
        // After deleting from the game-over screen, rebuild that screen, then blank over_x and
        // hide view_stats, since no stats are left to show.
        if (game_over_screen) {
        
            view_game_over();
            
            
            // Get views
            TextView over_x = (TextView) findViewById(R.id.over_x);
            TextView view_stats = (TextView) findViewById(R.id.view_stats);
            
            over_x.setText("");
            view_stats.setVisibility(View.INVISIBLE);
        }
        else {
            
            // Otherwise return to the menu and rewire its bottom bar (Resume / Demo / Reset), as
            // go_to_menu does.
            back_to_menu();
            
            // Get views
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            
            // Show the center button again, because delete_stats_window hid it.
            bottom_center_button.setVisibility(View.VISIBLE);
            
            // Set listeners
            bottom_left_button.setOnClickListener(resume_from_menu_listener);
            bottom_center_button.setOnClickListener(demo_listener);
            bottom_right_button.setOnClickListener(reset_game_window_listener);
            
            bottom_left_button.setText("Resume");
            bottom_center_button.setText("Demo");
            bottom_right_button.setText("Reset");
            
            ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
            score_view.setVisibility(View.INVISIBLE);
        
        }
        
        // Both branches end here, so the warning dialog is always hidden after a confirm.
        View warning_border = findViewById(R.id.warning_border);
        View warning_bg = findViewById(R.id.warning_bg);
        
        warning_border.setVisibility(View.INVISIBLE);
        warning_bg.setVisibility(View.INVISIBLE);
        
        TextView warning_text = (TextView) findViewById(R.id.warning_text);
        TextView warning_description = (TextView) findViewById(R.id.warning_description);
        TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
        TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);
        
        TextView [] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};
              
        for(int i=0; i<warnings.length; i++) {
            warnings[i].setVisibility(View.INVISIBLE);
        }
        
        audio_whoosh();
    }

    public void delete_stats_cancel() {
        
        // Get views
        TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
        // Cancel restores exactly the views that delete_stats_window hid: the center button, the
        // high score and the score list.
        bottom_center_button.setVisibility(View.VISIBLE);
        
        TextView high_score_text = (TextView) findViewById(R.id.high_score);
        high_score_text.setVisibility(View.VISIBLE);
        
        TextView list_of_scores = (TextView) findViewById(R.id.list_of_scores);
        list_of_scores.setVisibility(View.VISIBLE);

        View warning_border = findViewById(R.id.warning_border);
        View warning_bg = findViewById(R.id.warning_bg);
        
        warning_border.setVisibility(View.INVISIBLE);
        warning_bg.setVisibility(View.INVISIBLE);
        
        TextView warning_text = (TextView) findViewById(R.id.warning_text);
        TextView warning_description = (TextView) findViewById(R.id.warning_description);
        TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
        TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);
        
        TextView [] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};
              
        for(int i=0; i<warnings.length; i++) {
            warnings[i].setVisibility(View.INVISIBLE);
        }
        
        audio_whoosh();
    }

    public void toggle_sounds() {
        
        // Settings are kept as the strings "true" and "false", not booleans. Comparisons must use
        // equals, as below.
        settings_modified = "true";
        
        // Get views
        TextView sounds_toggle = (TextView) findViewById(R.id.sounds_button);
        
        if (sounds.equals("true")) {
            sounds = "false";
            sounds_toggle.setText("Turn Sounds On");
        }
        else {
            sounds = "true";
            sounds_toggle.setText("Turn Sounds Off");
            // audio_tap is called only on the turning-on branch, after the flag has switched to
            // "true".
            audio_tap();
        }
        
        // Update the settings db
        sethandler = new Settings(getApplicationContext());
        // lives is stored as text, together with the other string settings, in one row.
        SettingsFlow settingsflow = new SettingsFlow(sounds, String.valueOf(lives),  ads, cheat_mode, settings_modified);
        // Update the row if one exists, otherwise insert it, so the settings table holds a single
        // row after the first toggle.
        if (sethandler.get_num_of_rows() > 0)
            sethandler.update_settings(settingsflow);
        else
            sethandler.save_modified_settings(settingsflow);
        // Close the handle after each write. A new Settings is created on every toggle.
        sethandler.close();
    }

    /**
     * Opens the colour picker. It does nothing during demo, during a digit or slide animation, or
     * while another overlay is open.
     */
    public void go_to_colors() {
        if (!digit_moving && !sliding && !demo && !info_view && !scores_view && !credits_view && !reset_view) {
            // Set first so that go_to_credits, which checks colors_view, refuses to open over the
            // picker.
            colors_view = true;
            flash_mode = false;
            // The picker always starts from element 0, whatever was selected the last time it was
            // open.
            element = 0;
            changes_for(element);
            TextView info_button = (TextView) findViewById(R.id.info_button);
            TextView scores_button = (TextView) findViewById(R.id.scores_button);
            TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
            TextView colors_button = (TextView) findViewById(R.id.colors_button);
            TextView credits_button = (TextView) findViewById(R.id.credits_button);
            TextView menu_option_buttons[] = new TextView[]{info_button, scores_button, sounds_button, colors_button, credits_button};
            for (int i = 0; i < menu_option_buttons.length; i++) {
                menu_option_buttons[i].setVisibility(View.INVISIBLE);
            }
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            TextView bottom_text_buttons[] = new TextView[]{bottom_left_button, bottom_center_button, bottom_right_button};
            for (int i = 0; i < bottom_text_buttons.length; i++) {
                bottom_text_buttons[i].setVisibility(View.INVISIBLE);
            }
            TextView x_label = (TextView) findViewById(R.id.x);
            TextView under_x = (TextView) findViewById(R.id.under_x);
            x_label.setVisibility(View.INVISIBLE);
            under_x.setVisibility(View.INVISIBLE);
            ImageView color_x_center_flash_image = (ImageView) findViewById(R.id.flash_middle_picture);
            color_x_center_flash_image.setVisibility(View.VISIBLE);
            color_x_center_flash_image.setOnClickListener(box_flash_text_func);
            // The name must match a mipmap resource. getIdentifier returns 0 for an unknown name,
            // and getDrawable(0) then throws Resources.NotFoundException.
            String uri = "mipmap/" + x_box_image;
            int imageResource = getResources().getIdentifier(uri, null, getPackageName());
            Drawable image = getResources().getDrawable(imageResource);
            color_x_center_flash_image.setImageDrawable(image);
            View color_box_bg = findViewById(R.id.flash_bg);
            color_box_bg.setVisibility(View.VISIBLE);
            // A zero-length fade to full opacity with fill-after makes the box background fully
            // opaque at once, and it stays that way after the animation ends.
            AlphaAnimation flash_in = new AlphaAnimation(0.0f, 1.0f);
            flash_in.setDuration(0);
            flash_in.setFillEnabled(true);
            flash_in.setFillAfter(true);
            color_box_bg.setAnimation(flash_in);
            color_box_bg.setBackgroundColor(box_bg_color);
            color_box_bg.setClickable(true);
            color_box_bg.setOnClickListener(box_flash_bg_func);
            View color_bar_top = findViewById(R.id.color_bar_top), color_border_top = findViewById(R.id.color_border_top), color_border_bottom = findViewById(R.id.color_border_bottom), color_bar_bottom = findViewById(R.id.color_bar_bottom);
            View color_card_bg = findViewById(R.id.card_bg);
            TextView color_tap_flash = (TextView) findViewById(R.id.tap_for_flash), color_top_text = (TextView) findViewById(R.id.top_text), color_status_bar_toggle = (TextView) findViewById(R.id.status_bar_toggle), color_switch_top_bg = (TextView) findViewById(R.id.switch_top_text), color_bottom_text = (TextView) findViewById(R.id.bottom_text), color_resume = (TextView) findViewById(R.id.resume), color_switch_bottom_bg = (TextView) findViewById(R.id.switch_bottom_text), color_switch_x_bg = (TextView) findViewById(R.id.switch_box_flash_text_bg), color_changes_for_under_x = (TextView) findViewById(R.id.changes_for_under_x), color_tap_another = (TextView) findViewById(R.id.tap_another), color_back_to_menu = (TextView) findViewById(R.id.menu_from_colors), color_border1 = (TextView) findViewById(R.id.border_text_1), color_border2 = (TextView) findViewById(R.id.border_text_2), color_border3 = (TextView) findViewById(R.id.border_text_3), color_card_bg_text = (TextView) findViewById(R.id.card_bg_text);
            ImageView color_card_num = (ImageView) findViewById(R.id.card_num);
            TextView color_tap_card_bg_num = (TextView) findViewById(R.id.tap_card_bg_num), color_switch_card_bg_num = (TextView) findViewById(R.id.switch_card_bg_num);
            View color_changing_elements[] = new View[]{color_bar_top, color_border_top, color_border_bottom, color_bar_bottom, color_tap_flash, color_top_text, color_status_bar_toggle, color_switch_top_bg, color_bottom_text, color_resume, color_switch_bottom_bg, color_card_bg, color_card_bg_text, color_card_num, color_tap_card_bg_num, color_switch_card_bg_num, color_switch_x_bg, color_changes_for_under_x, color_tap_another, color_back_to_menu, color_border1, color_border2, color_border3};
            for (int i = 0; i < color_changing_elements.length; i++) {
                color_changing_elements[i].setVisibility(View.VISIBLE);
            }
            // Must come after the loop above, which makes the back-to-menu label visible along
            // with everything else. When the picker is opened outside the menu, the label is
            // hidden again.
            if (!menu) {
                color_back_to_menu.setVisibility(View.INVISIBLE);
            }
            // Offsets are in dp and converted with the screen density. At density 2.0, 100 dp
            // becomes 200 px. The card background and its label move left; the number image moves
            // right.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float dpi_ratio = metrics.density;
            color_card_bg.setTranslationX(-100 * dpi_ratio);
            color_card_bg_text.setTranslationX(-100 * dpi_ratio);
            color_card_num.setTranslationX(100 * dpi_ratio);
            color_bar_top.setBackgroundColor(Color.parseColor(main_bg_hex));
            color_bar_bottom.setBackgroundColor(Color.parseColor(main_bg_hex));
            color_border_top.setBackgroundColor(Color.parseColor(border_hex));
            color_border_bottom.setBackgroundColor(Color.parseColor(border_hex));
            color_tap_flash.setTextColor(Color.parseColor(top_hex));
            color_top_text.setTextColor(Color.parseColor(top_hex));
            color_status_bar_toggle.setTextColor(Color.parseColor(top_hex));
            color_switch_top_bg.setTextColor(Color.parseColor(top_hex));
            color_bottom_text.setTextColor(Color.parseColor(bottom_hex));
            color_resume.setTextColor(Color.parseColor(bottom_hex));
            color_switch_bottom_bg.setTextColor(bottom_color);
            color_switch_x_bg.setTextColor(box_text_color);
            color_changes_for_under_x.setTextColor(box_text_color);
            color_tap_another.setTextColor(box_text_color);
            // On the dark border the back-to-menu text is white; on any other border it is dark.
            if (border_hex.equals(dark_hex)) {
                color_back_to_menu.setTextColor(white_color);
            } else {
                color_back_to_menu.setTextColor(dark_color);
            }
            // The border sample labels are shown only when the border colour equals the main or
            // box background. Their text is white on the dark border and dark otherwise.
            if (border_hex.equals(main_bg_hex) || border_hex.equals(box_bg_hex)) {
                if (border_hex.equals(dark_hex)) {
                    color_border1.setTextColor(Color.parseColor(white_hex));
                    color_border2.setTextColor(Color.parseColor(white_hex));
                    color_border3.setTextColor(Color.parseColor(white_hex));
                } else {
                    color_border1.setTextColor(Color.parseColor(dark_hex));
                    color_border2.setTextColor(Color.parseColor(dark_hex));
                    color_border3.setTextColor(Color.parseColor(dark_hex));
                }
                color_border1.setVisibility(View.VISIBLE);
                color_border2.setVisibility(View.VISIBLE);
                color_border3.setVisibility(View.VISIBLE);
            } else {
                color_border1.setVisibility(View.INVISIBLE);
                color_border2.setVisibility(View.INVISIBLE);
                color_border3.setVisibility(View.INVISIBLE);
            }
            color_card_bg.setBackgroundColor(Color.parseColor(card_bg_hex));
            color_card_bg_text.setTextColor(Color.parseColor(card_number_hex));
            color_tap_card_bg_num.setTextColor(card_number_color);
            color_switch_card_bg_num.setTextColor(card_number_color);
            // Map the card number hex colour to the rgb digits used in the card image names. If
            // card_number_hex matches no entry, card_number_rgb keeps its previous value.
            for (int j = 0; j < rgb.length; j++) {
                if (card_number_hex.equals(hex[j])) {
                    card_number_rgb = rgb[j];
                }
            }
            // Each channel is zero-padded to three digits, so names have a fixed width. For
            // example, "#12495d" gives "mipmap/android018073093card0".
            String uri1 = "mipmap/android" + card_number_rgb + "card0";
            int imageResource1 = getResources().getIdentifier(uri1, null, getPackageName());
            Drawable image1 = getResources().getDrawable(imageResource1);
            color_card_num.setImageDrawable(image1);
            color_card_num.setBackgroundColor(Color.parseColor(card_bg_hex));
            ImageView white_square = (ImageView) findViewById(R.id.white_square);
            ImageView light_square = (ImageView) findViewById(R.id.light_square);
            ImageView pink_square = (ImageView) findViewById(R.id.pink_square);
            ImageView turquoise_square = (ImageView) findViewById(R.id.turquoise_square);
            ImageView sky_square = (ImageView) findViewById(R.id.sky_square);
            ImageView dark_square = (ImageView) findViewById(R.id.dark_square);
            View owhite_square = findViewById(R.id.owhite_square);
            View olight_square = findViewById(R.id.olight_square);
            View opink_square = findViewById(R.id.opink_square);
            View oturquoise_square = findViewById(R.id.oturquoise_square);
            View osky_square = findViewById(R.id.osky_square);
            View odark_square = findViewById(R.id.odark_square);
            View osquares[] = new View[]{owhite_square, olight_square, opink_square, oturquoise_square, osky_square, odark_square};
            ImageView squares[] = new ImageView[]{white_square, light_square, pink_square, turquoise_square, sky_square, dark_square};
            // squares and osquares are parallel arrays of six, in the same colour order as colors.
            for (int i = 0; i < squares.length; i++) {
                osquares[i].setVisibility(View.VISIBLE);
                squares[i].setVisibility(View.VISIBLE);
                squares[i].setClickable(true);
            }
            // On a dark box background each outline square takes its own colour. The last one, the
            // dark slot, becomes white instead, because colors[5] is dark_color. On any other
            // background every outline is dark.
            for (int i = 0; i < osquares.length; i++) {
                if (box_bg_color == dark_color) {
                    if (i < 5) {
                        osquares[i].setBackgroundColor(colors[i]);
                    } else {
                        osquares[i].setBackgroundColor(white_color);
                    }
                } else {
                    osquares[i].setBackgroundColor(dark_color);
                }
            }
            // Runs only after every picker view has been made visible and coloured.
            place_restrictions();
            audio_tap();
        }
    }

    /**
     * Opens credits only from the menu, outside demo, and when no other overlay is open.
     */
    public void go_to_credits() {
        if (menu && !demo && !reset_view && !info_view && !scores_view && !colors_view) {
            // Set before the animations start, so the guard rejects repeat taps. It is cleared
            // only when the closing animation in close_credits ends.
            credits_view = true;
            TextView info_button = (TextView) findViewById(R.id.info_button);
            TextView scores_button = (TextView) findViewById(R.id.scores_button);
            TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
            TextView colors_button = (TextView) findViewById(R.id.colors_button);
            TextView credits_button = (TextView) findViewById(R.id.credits_button);
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            TextView menu_option_buttons[] = new TextView[]{info_button, scores_button, sounds_button, colors_button, credits_button, bottom_left_button, bottom_center_button, bottom_right_button};
            for (int i = 0; i < menu_option_buttons.length; i++) {
                menu_option_buttons[i].setVisibility(View.INVISIBLE);
            }
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // The slide distance is (height / 2 + 65) × density, with the height in dp. With a
            // height of 1920 px and density 3.0, the distance is (320 + 65) × 3 = 1155 px.
            float height = displaymetrics.heightPixels / displaymetrics.density;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float dpi_ratio = metrics.density;
            View selfie_border = findViewById(R.id.selfie_border);
            ImageView selfie = (ImageView) findViewById(R.id.selfie);
            TextView credits_text = (TextView) findViewById(R.id.credits_text);
            TextView credits_sounds_text = (TextView) findViewById(R.id.credits_sounds_text);
            ImageView close_credits = (ImageView) findViewById(R.id.close_credits);
            selfie_border.setVisibility(View.VISIBLE);
            selfie.setVisibility(View.VISIBLE);
            credits_text.setVisibility(View.VISIBLE);
            credits_sounds_text.setVisibility(View.VISIBLE);
            // The selfie and its border slide down by this distance while both text views slide
            // up. Fill-after keeps all four at their end positions.
            TranslateAnimation show_credits_up = new TranslateAnimation(0, 0, 0, -(dpi_ratio * ((height / 2) + 65)));
            show_credits_up.setDuration(500);
            TranslateAnimation show_credits_down = new TranslateAnimation(0, 0, 0, ((height / 2) + 65) * dpi_ratio);
            show_credits_down.setDuration(500);
            show_credits_up.setFillEnabled(true);
            show_credits_up.setFillAfter(true);
            show_credits_down.setFillEnabled(true);
            show_credits_down.setFillAfter(true);
            selfie_border.startAnimation(show_credits_down);
            selfie.startAnimation(show_credits_down);
            credits_text.startAnimation(show_credits_up);
            credits_sounds_text.startAnimation(show_credits_up);
            ImageView facebook = (ImageView) findViewById(R.id.facebook);
            ImageView instagram = (ImageView) findViewById(R.id.instagram);
            ImageView twitter = (ImageView) findViewById(R.id.twitter);
            String uri;
            // The opaque logo is used on pink, turquoise and sky box backgrounds; every other
            // background gets the transparent variant.
            if (box_bg_color == pink_color || box_bg_color == turquoise_color || box_bg_color == sky_color) {
                uri = "mipmap/twitter_logo";
            } else {
                uri = "mipmap/twitter_logo_transparent";
            }
            int imageResource = getResources().getIdentifier(uri, null, getPackageName());
            Drawable image = getResources().getDrawable(imageResource);
            twitter.setImageDrawable(image);
            audio_whoosh();
            // Both slides last 500 ms, so the end of the upward one marks the end of the whole
            // reveal. The close button and the three logo buttons appear only then, so they cannot
            // be tapped mid-slide.
            show_credits_up.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    close_credits.setVisibility(View.VISIBLE);
                    facebook.setVisibility(View.VISIBLE);
                    instagram.setVisibility(View.VISIBLE);
                    twitter.setVisibility(View.VISIBLE);
                    audio_ding();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Reverses go_to_credits. It has no guard of its own and runs whatever the current flags are.
     */
    public void close_credits() {
        TextView info_button = (TextView) findViewById(R.id.info_button);
        TextView scores_button = (TextView) findViewById(R.id.scores_button);
        TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
        TextView colors_button = (TextView) findViewById(R.id.colors_button);
        TextView credits_button = (TextView) findViewById(R.id.credits_button);
        TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
        TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
        TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
        // Declared final so the animation listener below can use it.
        final TextView menu_option_buttons[] = new TextView[]{info_button, scores_button, sounds_button, colors_button, credits_button, bottom_left_button, bottom_center_button, bottom_right_button};
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float height = displaymetrics.heightPixels / displaymetrics.density;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dpi_ratio = metrics.density;
        View selfie_border = findViewById(R.id.selfie_border);
        ImageView selfie = (ImageView) findViewById(R.id.selfie);
        TextView credits_text = (TextView) findViewById(R.id.credits_text);
        TextView credits_sounds_text = (TextView) findViewById(R.id.credits_sounds_text);
        ImageView close_credits = (ImageView) findViewById(R.id.close_credits);
        // The close button and logos are hidden at once, so a second close cannot be triggered
        // during the 500 ms slide.
        close_credits.setVisibility(View.INVISIBLE);
        ImageView facebook = (ImageView) findViewById(R.id.facebook);
        ImageView instagram = (ImageView) findViewById(R.id.instagram);
        ImageView twitter = (ImageView) findViewById(R.id.twitter);
        facebook.setVisibility(View.INVISIBLE);
        instagram.setVisibility(View.INVISIBLE);
        twitter.setVisibility(View.INVISIBLE);
        selfie_border.setVisibility(View.INVISIBLE);
        selfie.setVisibility(View.INVISIBLE);
        credits_text.setVisibility(View.INVISIBLE);
        credits_sounds_text.setVisibility(View.INVISIBLE);
        // These animations start at the offsets go_to_credits ended at and return to 0.
        TranslateAnimation show_credits_up = new TranslateAnimation(0, 0, -(dpi_ratio * ((height / 2) + 65)), 0);
        show_credits_up.setDuration(500);
        TranslateAnimation show_credits_down = new TranslateAnimation(0, 0, ((height / 2) + 65) * dpi_ratio, 0);
        show_credits_down.setDuration(500);
        show_credits_up.setFillEnabled(true);
        show_credits_up.setFillAfter(true);
        show_credits_down.setFillEnabled(true);
        show_credits_down.setFillAfter(true);
        selfie_border.startAnimation(show_credits_down);
        selfie.startAnimation(show_credits_down);
        credits_text.startAnimation(show_credits_up);
        credits_sounds_text.startAnimation(show_credits_up);
        audio_whoosh();
        show_credits_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared only after the slide ends, so every go_to_* guard that checks
                // credits_view keeps other overlays blocked until then. The menu and bottom
                // buttons come back at the same moment.
                credits_view = false;
                for (int i = 0; i < menu_option_buttons.length; i++) {
                    menu_option_buttons[i].setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

	/**
	 * Does nothing while the Credits view is shown.
	 */
	public void go_to_demo() {
		if (!credits_view) { // If Credits View not in place...

			// Update game status
			demo = true;
			reset = true;
			menu = false;
			info_view = false;
			hints_view = false;

			// Cancel Beep
			beep_timer.cancel();
			beep_time = 0;

			// Bring in the mini cards
			ImageView mini1 = (ImageView) findViewById(R.id.mini1);
			ImageView mini2 = (ImageView) findViewById(R.id.mini2);
			ImageView mini3 = (ImageView) findViewById(R.id.mini3);
			ImageView mini4 = (ImageView) findViewById(R.id.mini4);
			ImageView mini5 = (ImageView) findViewById(R.id.mini5);
			ImageView mini6 = (ImageView) findViewById(R.id.mini6);
			ImageView mini7 = (ImageView) findViewById(R.id.mini7);
			ImageView mini8 = (ImageView) findViewById(R.id.mini8);
			ImageView mini9 = (ImageView) findViewById(R.id.mini9);
			ImageView mini10 = (ImageView) findViewById(R.id.mini10);
			ImageView mini11 = (ImageView) findViewById(R.id.mini11);
			ImageView mini12 = (ImageView) findViewById(R.id.mini12);

			// Put those cards in an Array
			ImageView[] mini_images = new ImageView[12];
			mini_images[0] = mini1;
			mini_images[1] = mini2;
			mini_images[2] = mini3;
			mini_images[3] = mini4;
			mini_images[4] = mini5;
			mini_images[5] = mini6;
			mini_images[6] = mini7;
			mini_images[7] = mini8;
			mini_images[8] = mini9;
			mini_images[9] = mini10;
			mini_images[10] = mini11;
			mini_images[11] = mini12;

			// Bring on the mini cards (these are cards BEFORE shuffle)...

			// Pick the card border and background for the current colors
			String card_border = card_number_rgb;
			int card_background = card_bg_color;
			// && binds tighter than ||, so this reads as (dark box with white numbers) or any
			// light numbers.
			if (box_bg_color == dark_color && card_number_color == white_color
					|| card_number_color == light_color) {
				card_border = sky_rgb; // Use Sky RGB
			}
			// Checked after the sky test above, so a sky box always ends up with the dark border.
			if (box_bg_color == sky_color) {
				card_border = dark_rgb; // Use Dark RGB
			}
			if (box_bg_color == dark_color || box_bg_color == sky_color) {
				card_background = white_color; // Card BG is white
			}

			// Display Mini Cards
			String mini_card_id = "";
			// Only the first "digits" mini cards are redrawn; the rest keep whatever they showed
			// before.
			for (int i = 0; i < (digits); i++) {
				// For example, border "050186237" gives "mipmap/android050186237card".
				// getIdentifier returns 0 when no such mipmap exists, and getDrawable(0) then
				// throws.
				mini_card_id = ("mipmap/android" + card_border + "card");
				int id = getResources().getIdentifier(mini_card_id, null,
						getPackageName());
				Drawable image = getResources().getDrawable(id);
				mini_images[i].setImageDrawable(image); // Insert image
				mini_images[i].setBackgroundColor(card_background);
			}
			resume_from_menu();

			// Refresh memorized cards for entire game
			for (int i = 0; i < 14; i++) {
				tapped[i] = false;
			}
			digits_checked = 0;
			digits_tapped = 0;

			// Run the slide_in animation
			slide_in_timer = new Timer();
			slide_in_dms();
			// A TimerTask can be scheduled only once; scheduling it again throws
			// IllegalStateException.
			slide_in_timer.schedule(slide_in_task, 0, 500);

			// Solve for 99
			TextView solve_for_99 = (TextView) findViewById(R.id.solve_for_99);
			solve_for_99.setText("Preparing for Demo...");

			// Remove heading
			TextView level_label = (TextView) findViewById(R.id.level);
			TextView slide_label = (TextView) findViewById(R.id.slide);
			TextView x_label = (TextView) findViewById(R.id.x);
			level_label.setText("");
			slide_label.setText("");
			x_label.setText("");

			// Update options
			TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
			TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
			TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
			bottom_left_button.setVisibility(View.INVISIBLE);
			bottom_center_button.setVisibility(View.INVISIBLE);
			// Rewired while hidden, so that once it is shown again it leaves the demo instead of
			// opening Colors.
			bottom_center_button.setOnClickListener(escape_demo_listener);
			bottom_right_button.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Unlike go_to_demo, this has no Credits view guard.
	 */
	public void escape_demo() {

		// Update game status
		demo = false;
		escape_demo = true;
		sliding = true;

		// Cancel Beep
		beep_timer.cancel();
		beep_time = 0;

		// Bring in the mini cards
		ImageView mini1 = (ImageView) findViewById(R.id.mini1);
		ImageView mini2 = (ImageView) findViewById(R.id.mini2);
		ImageView mini3 = (ImageView) findViewById(R.id.mini3);
		ImageView mini4 = (ImageView) findViewById(R.id.mini4);
		ImageView mini5 = (ImageView) findViewById(R.id.mini5);
		ImageView mini6 = (ImageView) findViewById(R.id.mini6);
		ImageView mini7 = (ImageView) findViewById(R.id.mini7);
		ImageView mini8 = (ImageView) findViewById(R.id.mini8);
		ImageView mini9 = (ImageView) findViewById(R.id.mini9);
		ImageView mini10 = (ImageView) findViewById(R.id.mini10);
		ImageView mini11 = (ImageView) findViewById(R.id.mini11);
		ImageView mini12 = (ImageView) findViewById(R.id.mini12);

		// Put those cards in an Array
		ImageView[] mini_images = { mini1, mini2, mini3, mini4, mini5, mini6,
				mini7, mini8, mini9, mini10, mini11, mini12 };

		// Bring on the mini cards (format to real game set-up)...
		// Display Mini Cards
		for (int i = 0; i < (digits); i++) {
			mini_images[i].setBackgroundColor(white_color);
			// Always uses the sky border image on white, whatever colors are selected. The name
			// matches the sky_rgb code.
			mini_images[i].setImageResource(R.mipmap.android050186237card);
		}

		// Refresh memorized cards for entire game
		for (int i = 0; i < 14; i++) {
			tapped[i] = false;
		}
		digits_checked = 0;
		digits_tapped = 0;

		// Run the slide_in animation
		slide_in_timer = new Timer();
		slide_in_dms();
		slide_in_timer.schedule(slide_in_task, 0, 500);

		// Solve for 99
		TextView solve_for_99 = (TextView) findViewById(R.id.solve_for_99);
		String escape_demo_text = "Starting Game...";
		if (played_previously) {
			escape_demo_text = "Resuming Game...";
		}
		solve_for_99.setText(escape_demo_text);

		// Remove heading
		TextView level_label = (TextView) findViewById(R.id.level);
		TextView slide_label = (TextView) findViewById(R.id.slide);
		// over_x and under_x are cleared here as well as x, which go_to_demo and
		// reset_game_confirm do not do.
		TextView over_x = (TextView) findViewById(R.id.over_x);
		TextView x_label = (TextView) findViewById(R.id.x);
		TextView under_x = (TextView) findViewById(R.id.under_x);
		level_label.setText("");
		slide_label.setText("");
		over_x.setText("");
		x_label.setText("");
		under_x.setText("");

		// Update options
		TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
		// Undoes the escape_demo_listener that go_to_demo set on this button.
		bottom_center_button.setOnClickListener(colors_listener); // Center button goes to Colors again
		bottom_center_button.setVisibility(View.INVISIBLE);

		// Play "whoosh" sound
		audio_whoosh();
	}

	public void reset_game_window() {
		// Blocked while Colors or Credits is open, so two overlays never stack.
		if (!colors_view && !credits_view) { // If not Colors or Credit View currently in place...
			
			// Update game status
			reset_view = true;

			// Making the warning views visible...
			View warning_border = findViewById(R.id.warning_border);
			View warning_bg = findViewById(R.id.warning_bg);
			warning_border.setVisibility(View.VISIBLE);
			warning_bg.setVisibility(View.VISIBLE);

			// Making warning options visible...
			TextView warning_text = (TextView) findViewById(R.id.warning_text); // Warning Text
			TextView warning_description = (TextView) findViewById(R.id.warning_description); // Warning Description
			TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel); // Cancel Button
			TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm); // Confirm Button

			// Textviews to be made visible
			TextView[] warnings = { warning_text, warning_description, warning_cancel, warning_confirm };
			for (int i = 0; i < warnings.length; i++) {
				warnings[i].setVisibility(View.VISIBLE); // Making warnings visible
			}

			// Making menu options invisible...
			TextView info_button = (TextView) findViewById(R.id.info_button); // Info button
			TextView scores_button = (TextView) findViewById(R.id.scores_button);
			TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
			TextView colors_button = (TextView) findViewById(R.id.colors_button); // Colors button
			TextView credits_button = (TextView) findViewById(R.id.credits_button); // Credits button
			// The bottom center and right buttons double as the Demo and Reset menu options.
			TextView demo_button = (TextView) findViewById(R.id.bottom_center_button); // Demo button
			TextView reset_button = (TextView) findViewById(R.id.bottom_right_button); // Reset button

			TextView[] menu_options = { info_button, scores_button,
					sounds_button, colors_button, credits_button, demo_button,
					reset_button };
			for (int i = 0; i < menu_options.length; i++) {
				menu_options[i].setVisibility(View.INVISIBLE);
			}

			warning_text.setText("Reset Game?");
			String reset_warning = "";
			// Only at Level 1, Slide 1 is there no progress to lose, so the warning only mentions
			// the new shuffle.
			if (level == 1 && slide == 1) {
				reset_warning = "This will reset with a new shuffle.";
			} else {
				reset_warning = "This will reset to Level 1, Slide 1.";
			}
			warning_description.setText(reset_warning);
			warning_confirm.setText("Reset");
			warning_cancel.setOnClickListener(reset_game_cancel_listener); // Setting cancel action
			warning_confirm.setOnClickListener(reset_game_confirm_listener); // Setting action to our reset function
			audio_tap(); // Play click audio
		}
	}

	public void reset_game_cancel() {
		reset_view = false;
		// Making the warning views invisible...
		View warning_border = findViewById(R.id.warning_border);
		View warning_bg = findViewById(R.id.warning_bg);
		warning_border.setVisibility(View.INVISIBLE);
		warning_bg.setVisibility(View.INVISIBLE);

		// Making warnings invisible...
		TextView warning_text = (TextView) findViewById(R.id.warning_text); // Warning Text
		TextView warning_description = (TextView) findViewById(R.id.warning_description); // Warning Description
		TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel); // Cancel Button
		TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm); // Confirm Button

		// Textviews to be made invisible
		TextView[] warnings = { warning_text, warning_description, warning_cancel, warning_confirm };
		for (int i = 0; i < warnings.length; i++) {
			warnings[i].setVisibility(View.INVISIBLE); // Making warnings invisible
		}

		// Making menu options visible...
		TextView info_button = (TextView) findViewById(R.id.info_button); // Info button
		TextView scores_button = (TextView) findViewById(R.id.scores_button);
		TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
		TextView colors_button = (TextView) findViewById(R.id.colors_button); // Colors button
		TextView credits_button = (TextView) findViewById(R.id.credits_button); // Credits button
		TextView demo_button = (TextView) findViewById(R.id.bottom_center_button); // Demo button
		TextView reset_button = (TextView) findViewById(R.id.bottom_right_button); // Reset button
		TextView[] menu_options = { info_button, scores_button, sounds_button,
				colors_button, credits_button, demo_button, reset_button };
		for (int i = 0; i < menu_options.length; i++) {
			menu_options[i].setVisibility(View.VISIBLE);
		}

		audio_whoosh(); // Play "whoosh" audio
	}

	/**
	 * Runs the reset without reopening the warning; the warning is hidden further down by
	 * reset_game_cancel().
	 */
	public void reset_game_confirm() {
		
		// Update status
		reset = true;
		new_high_score_shown = false;
		reset_view = false;

		// Cancel Beep
		beep_timer.cancel();
		beep_time = 0;

		// Customize restart text based on reset count...
		reset_count++; // Add to the reset_count variable
		if (level == 1) { // If on level 1...
			if (slide == 1) { // If on slide 1...
				if (game_id == 1) {
					if (reset_count == 1) {
						restart_string = "Already?";
					} else if (reset_count == 2) {
						restart_string = "Again?";
					} else {
						restart_string = "Play already!";
					}
				} else {
					// Any other game_id at the start position just gets a reshuffle message.
					restart_string = "New Shuffle";
				}
			} else {
				// If on a later slide...
				restart_string = "Back to Slide 1";
			}
		} else {
			// If on a later level...
			restart_string = "Back to Level 1";
		}

		// Bring in the mini cards
		ImageView mini1 = (ImageView) findViewById(R.id.mini1);
		ImageView mini2 = (ImageView) findViewById(R.id.mini2);
		ImageView mini3 = (ImageView) findViewById(R.id.mini3);
		ImageView mini4 = (ImageView) findViewById(R.id.mini4);
		ImageView mini5 = (ImageView) findViewById(R.id.mini5);
		ImageView mini6 = (ImageView) findViewById(R.id.mini6);
		ImageView mini7 = (ImageView) findViewById(R.id.mini7);
		ImageView mini8 = (ImageView) findViewById(R.id.mini8);
		ImageView mini9 = (ImageView) findViewById(R.id.mini9);
		ImageView mini10 = (ImageView) findViewById(R.id.mini10);
		ImageView mini11 = (ImageView) findViewById(R.id.mini11);
		ImageView mini12 = (ImageView) findViewById(R.id.mini12);

		// Put those cards in an Array
		ImageView[] mini_images = new ImageView[12];
		mini_images[0] = mini1;
		mini_images[1] = mini2;
		mini_images[2] = mini3;
		mini_images[3] = mini4;
		mini_images[4] = mini5;
		mini_images[5] = mini6;
		mini_images[6] = mini7;
		mini_images[7] = mini8;
		mini_images[8] = mini9;
		mini_images[9] = mini10;
		mini_images[10] = mini11;
		mini_images[11] = mini12;

		// Bring on the mini cards (these are cards BEFORE shuffle)...

		// Pick the card border and background for the current colors
		String card_border = card_number_rgb;
		int card_background = card_bg_color;
		if (box_bg_color == dark_color && card_number_color == white_color
				|| card_number_color == light_color) {
			card_border = sky_rgb; // Use Sky RGB
		}
		if (box_bg_color == sky_color) {
			card_border = dark_rgb; // Use Dark RGB
		}
		if (box_bg_color == dark_color || box_bg_color == sky_color) {
			card_background = white_color; // Card BG is white
		}

		// Display Mini Cards
		String mini_card_id = "";
		for (int i = 0; i < (digits); i++) {
			mini_card_id = ("mipmap/android" + card_border + "card");
			int id = getResources().getIdentifier(mini_card_id, null,
					getPackageName());
			Drawable image = getResources().getDrawable(id);
			mini_images[i].setImageDrawable(image); // Insert image
			mini_images[i].setBackgroundColor(card_background);
		}

		// Hides the warning and makes the bottom center and right buttons visible again. It also
		// plays the whoosh sound, so a confirmed reset plays that sound too.
		reset_game_cancel(); // Instantly reinstate menu view
		resume_from_menu();

		// Solve for 99
		TextView solve_for_99 = (TextView) findViewById(R.id.solve_for_99);
		solve_for_99.setText("Resetting Game...");

		// Remove heading
		TextView level_label = (TextView) findViewById(R.id.level);
		TextView slide_label = (TextView) findViewById(R.id.slide);
		TextView x_label = (TextView) findViewById(R.id.x);
		level_label.setText("");
		slide_label.setText("");
		x_label.setText("");

		// Update options
		TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
		TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
		TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
		// Must come after reset_game_cancel(), which has just made the bottom buttons visible.
		// Hiding them earlier would leave them showing during the slide-in.
		bottom_left_button.setVisibility(View.INVISIBLE);
		bottom_center_button.setVisibility(View.INVISIBLE);
		bottom_right_button.setVisibility(View.INVISIBLE);

		// Run the slide_in animation
		slide_in_timer = new Timer();
		slide_in_dms();
		slide_in_timer.schedule(slide_in_task, 0, 500);
	}

    public void back_to_menu() {
        info_view = false;
        scores_view = false;
        colors_view = false;
        TextView that_top_text = (TextView) findViewById(R.id.that_top_text);
        View that_top_bar = findViewById(R.id.that_top_bar);
        View that_top_border = findViewById(R.id.that_top_border);
        that_top_text.setVisibility(View.INVISIBLE);
        that_top_bar.setVisibility(View.INVISIBLE);
        that_top_border.setVisibility(View.INVISIBLE);
        ScrollView info_page = (ScrollView) findViewById(R.id.info_view);
        info_page.setVisibility(View.INVISIBLE);
        ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
        score_view.setVisibility(View.INVISIBLE);
        RelativeLayout hints_page = (RelativeLayout) findViewById(R.id.hints_view);
        hints_page.setVisibility(View.INVISIBLE);
        View warning_border = findViewById(R.id.warning_border);
        View warning_bg = findViewById(R.id.warning_bg);
        warning_border.setVisibility(View.INVISIBLE);
        warning_bg.setVisibility(View.INVISIBLE);
        TextView warning_text = (TextView) findViewById(R.id.warning_text);
        TextView warning_description = (TextView) findViewById(R.id.warning_description);
        TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
        TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);
        TextView[] warnings = new TextView[] {warning_text,warning_description,warning_cancel,warning_confirm};
        for (int i = 0; i < warnings.length; i++) {
            warnings[i].setVisibility(View.INVISIBLE);
        }
        TextView info_button = (TextView) findViewById(R.id.info_button);
        TextView scores_button = (TextView) findViewById(R.id.scores_button);
        TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
        TextView colors_button = (TextView) findViewById(R.id.colors_button);
        TextView credits_button = (TextView) findViewById(R.id.credits_button);
        TextView[] menu_options = new TextView[] {info_button,scores_button,sounds_button,colors_button,credits_button};
        for (int i = 0; i < menu_options.length; i++) {
            menu_options[i].setVisibility(View.VISIBLE);
        }

        TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
        TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
        TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
        // The same three bottom TextViews are reused by the hints screen with other text, colours
        // and listeners, so all three are set again here. setOnClickListener also makes the centre
        // button clickable again after the hints screen disabled it.
        bottom_left_button.setOnClickListener(resume_from_menu_listener);
        bottom_left_button.setText("Resume");
        bottom_left_button.setTextColor(box_text_color);
        bottom_center_button.setOnClickListener(demo_listener);
        bottom_center_button.setText("Demo");
        bottom_center_button.setTextColor(box_text_color);
        bottom_right_button.setOnClickListener(reset_game_window_listener);
        bottom_right_button.setText("Reset");
        bottom_right_button.setTextColor(box_text_color);
        TextView[] bottom_text_buttons = new TextView[] {bottom_left_button,bottom_center_button,bottom_right_button};
        for (int i = 0; i < bottom_text_buttons.length; i++) {
            bottom_text_buttons[i].setVisibility(View.VISIBLE);
        }

        View flash_bg = findViewById(R.id.flash_bg);
        flash_bg.setBackgroundColor(box_bg_color);
        flash_bg.setClickable(false);
        ImageView color_x_center_flash_image = (ImageView) findViewById(R.id.flash_middle_picture);
        color_x_center_flash_image.setVisibility(View.INVISIBLE);
        color_x_center_flash_image.setClickable(false);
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
        View[] color_changing_elements = new View[] {color_bar_top,color_border_top,color_border_bottom,color_bar_bottom,color_tap_flash,color_top_text,color_status_bar_toggle,color_switch_top_bg,color_bottom_text,color_resume,color_switch_bottom_bg,color_card_bg,color_card_bg_text,color_card_num,color_tap_card_bg_num,color_switch_card_bg_num,color_switch_x_bg,color_changes_for_under_x,color_tap_another,color_back_to_menu,color_border1,color_border2,color_border3};
        for (int i = 0; i < color_changing_elements.length; i++) {
            color_changing_elements[i].setVisibility(View.INVISIBLE);
        }

        ImageView white_square = (ImageView) findViewById(R.id.white_square);
        ImageView light_square = (ImageView) findViewById(R.id.light_square);
        ImageView pink_square = (ImageView) findViewById(R.id.pink_square);
        ImageView turquoise_square = (ImageView) findViewById(R.id.turquoise_square);
        ImageView sky_square = (ImageView) findViewById(R.id.sky_square);
        ImageView dark_square = (ImageView) findViewById(R.id.dark_square);
        ImageView[] squares = new ImageView[] {white_square,light_square,pink_square,turquoise_square,sky_square,dark_square};
        View owhite_square = findViewById(R.id.owhite_square);
        View olight_square = findViewById(R.id.olight_square);
        View opink_square = findViewById(R.id.opink_square);
        View oturquoise_square = findViewById(R.id.oturquoise_square);
        View osky_square = findViewById(R.id.osky_square);
        View odark_square = findViewById(R.id.odark_square);
        View[] osquares = new View[] {owhite_square,olight_square,opink_square,oturquoise_square,osky_square,odark_square};
        // Indexed by squares.length; osquares must keep the same six entries in the same order.
        for (int i = 0; i < squares.length; i++) {
            osquares[i].setVisibility(View.INVISIBLE);
            squares[i].setVisibility(View.INVISIBLE);
        }
        audio_whoosh();
    }

    public void hints_adjusted_images() {
        ImageView mini1 = (ImageView) findViewById(R.id.hint_card_1);
        ImageView mini2 = (ImageView) findViewById(R.id.hint_card_2);
        ImageView mini3 = (ImageView) findViewById(R.id.hint_card_3);
        ImageView mini4 = (ImageView) findViewById(R.id.hint_card_4);
        ImageView mini5 = (ImageView) findViewById(R.id.hint_card_5);
        ImageView mini6 = (ImageView) findViewById(R.id.hint_card_6);
        ImageView mini7 = (ImageView) findViewById(R.id.hint_card_7);
        ImageView mini8 = (ImageView) findViewById(R.id.hint_card_8);
        ImageView mini9 = (ImageView) findViewById(R.id.hint_card_9);
        ImageView mini10 = (ImageView) findViewById(R.id.hint_card_10);
        ImageView mini11 = (ImageView) findViewById(R.id.hint_card_11);
        ImageView mini12 = (ImageView) findViewById(R.id.hint_card_12);
        ImageView[] hint_cards = new ImageView[] {mini1,mini2,mini3,mini4,mini5,mini6,mini7,mini8,mini9,mini10,mini11,mini12};
        TextView plus1 = (TextView) findViewById(R.id.hint_plus_1);
        TextView plus2 = (TextView) findViewById(R.id.hint_plus_2);
        TextView plus3 = (TextView) findViewById(R.id.hint_plus_3);
        TextView plus4 = (TextView) findViewById(R.id.hint_plus_4);
        TextView plus5 = (TextView) findViewById(R.id.hint_plus_5);
        TextView[] plus_array = new TextView[] {plus1,plus2,plus3,plus4,plus5};
        // Offsets are in dp scaled to pixels; at density 2.0, even levels shift odd-indexed cards
        // by 24 px and the plus signs by -40 px.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dpi_ratio = metrics.density;
        float card_x_offset;
        float plus_x_offset;
        if(level % 2 == 0) {
            card_x_offset = 12*dpi_ratio;
            plus_x_offset = -20*dpi_ratio;
        }
        else {
            card_x_offset = 0f;
            plus_x_offset = 0f;
        }

        // Together with the cascade below, this sets plus2 to plus5 explicitly for every level.
        // For example, level 5 shows plus2 and plus3 and hides plus4 and plus5. plus1 is never
        // changed here.
        if(level >= 2) {
            plus2.setVisibility(View.VISIBLE);
            if (level >= 4) {
                plus3.setVisibility(View.VISIBLE);
                if (level >= 6) {
                    plus4.setVisibility(View.VISIBLE);
                    if (level >= 8) {
                        plus5.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (level < 8) {
            plus5.setVisibility(View.INVISIBLE);
            if (level < 6) {
                plus4.setVisibility(View.INVISIBLE);
                if (level < 4) {
                    plus3.setVisibility(View.INVISIBLE);
                    if (level < 2) {
                        plus2.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        for (int i = 0; i < hint_cards.length; i++) {
            String uri = "";
            // Colours alternate card by card, and level parity flips which colour comes first: odd
            // levels start with sky, even levels with dark.
            if(level % 2 == 1 && i % 2 == 0 || level % 2 == 0 && i % 2 == 1) {
                uri = "mipmap/android"+sky_rgb+"cardx";
            }
            else if (level % 2 == 1 && i % 2 == 1 || level % 2 == 0 && i % 2 == 0){
                uri = "mipmap/android"+dark_rgb+"cardx";
            }
            // With a null type, the name must be in "type/name" form. getIdentifier returns 0 for
            // an unknown name, and getDrawable(0) then throws Resources.NotFoundException.
            int imageResource = getResources().getIdentifier(uri, null, getPackageName());
            Drawable image = getResources().getDrawable(imageResource);
            hint_cards[i].setImageDrawable(image);
            // Cards at index digits and above are hidden. With the initial digits of 4, only cards
            // 0 to 3 show.
            if (i < digits) {
                hint_cards[i].setVisibility(View.VISIBLE);
            }
            else {
                hint_cards[i].setVisibility(View.INVISIBLE);
            }
        }
        // Only odd-indexed cards are shifted; even-indexed ones keep their current translation.
        for (int i = 0; i < hint_cards.length; i++) {
            if (i % 2 == 1) {
                hint_cards[i].setTranslationX(card_x_offset);
            }
        }
        for (int i = 0; i < plus_array.length; i++) {
            plus_array[i].setTranslationX(plus_x_offset);
        }
    }

    public void go_to_solutions() {
        // Ignored while a digit moves, a slide runs, the demo is on or the colours screen is open.
        // demo starts true, so this does nothing until it is cleared.
        if (!digit_moving && !sliding && !demo && !colors_view) {
            hints_view = true;
            View bottom_bar = findViewById(R.id.bar_bottom);
            bottom_bar.setBackgroundColor(white_color);
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            bottom_left_button.setTextColor(dark_color);
            bottom_center_button.setTextColor(dark_color);
            bottom_right_button.setTextColor(dark_color);
            bottom_left_button.setText("Demo");
            bottom_left_button.setOnClickListener(demo_listener);
            bottom_center_button.setText("");
            bottom_center_button.setClickable(false);
            bottom_right_button.setText("Resume");
            bottom_right_button.setOnClickListener(resume_from_menu_listener);
            TextView that_top_text = (TextView) findViewById(R.id.that_top_text);
            View that_top_bar = findViewById(R.id.that_top_bar);
            View that_top_border = findViewById(R.id.that_top_border);
            that_top_text.setVisibility(View.VISIBLE);
            that_top_bar.setVisibility(View.VISIBLE);
            that_top_border.setVisibility(View.VISIBLE);
            RelativeLayout hints_page = (RelativeLayout) findViewById(R.id.hints_view);
            hints_page.setVisibility(View.VISIBLE);
            hints_page.setBackgroundColor(white_color);
            String title = "Hint for Level " + level + ", Slide " + slide;
            // True when level is above 1 and the sum is not that level's single hint sum: 198 for
            // level 2, 297 for levels 3 and 4, 396 for 5 and 6, 495 for 7 and 8, 594 for 9.
            // Otherwise the title says "Hint" instead of "Solutions".
            if (level > 1 && (level != 2 || sum_to_solve_for_1 != 198) && (level != 3 && level != 4 || sum_to_solve_for_1 != 297) && (level != 5 && level != 6 || sum_to_solve_for_1 != 396) && (level != 7 && level != 8 || sum_to_solve_for_1 != 495) && (level != 9 || sum_to_solve_for_1 != 594)) {
                hints_in_text = hints_in_text + "\n Only one of these is guaranteed to solve.";
                title = "Solutions for Level " + level + ", Slide " + slide;
            }
            that_top_text.setText(title);
            hints_adjusted_images();
            TextView hint_text = (TextView) findViewById(R.id.hints_in_text);
            // The complement of the title test above, given level is at least 1. This assignment
            // replaces all earlier text in hints_in_text.
            if (level == 1 || (level == 2 && sum_to_solve_for_1 == 198) || (level == 3 || level == 4) && sum_to_solve_for_1 == 297 || (level == 5 || level == 6) && sum_to_solve_for_1 == 396 || (level == 7 || level == 8) && sum_to_solve_for_1 == 495 || (level == 9) && sum_to_solve_for_1 == 594) {
                hints_in_text = "Hint for " + sum_to_solve_for_1;
            }
            else {
                hints_in_text = "Solutions for " + sum_to_solve_for_1;
            }
            // A second sum of 0 or less is treated as absent.
            if (sum_to_solve_for_2 > 0) {
                hints_in_text = hints_in_text + " or " + sum_to_solve_for_2;
            }
            hints_in_text = hints_in_text + "\n";

            // Every entry of the level's sum list that equals sum_to_solve_for_1 adds one line.
            // The same position in the index list, parsed as an int, picks the line from
            // hints_for_99s. Non-numeric strings make parseInt throw NumberFormatException. The
            // index list must be at least as long as the sum list. With no match, only the header
            // line is shown.
            for (int i = 0; i < hints_for_99s_for_level[level - 1].length; i++) {
                if (sum_to_solve_for_1 == Integer.parseInt(hints_for_99s_for_level[level - 1][i])) {
                    hints_in_text = hints_in_text + hints_for_99s[Integer.parseInt(hint_indices_for_level[level - 1][i])] + "\n";
                }
            }
            // Same test as the title choice, so the note only follows a "Solutions" list.
            if (level > 1 && (level != 2 || sum_to_solve_for_1 != 198) && (level != 3 && level != 4 || sum_to_solve_for_1 != 297) && (level != 5 && level != 6 || sum_to_solve_for_1 != 396) && (level != 7 && level != 8 || sum_to_solve_for_1 != 495) && (level != 9 || sum_to_solve_for_1 != 594)) {
                hints_in_text = hints_in_text + "\n Only one of these is guaranteed to solve.";
            }
            hint_text.setText(hints_in_text);
            audio_tap();
        }
    }

    /**
     * Handles a tile tap. It rejects a leading zero, drops the card into the next slot and, after
     * the last card lands, starts summing.
     */
    public void tapped_it(int tap_id) {

    	if (!menu) { // Of course, not if the Menu is viewable
			
			if (!colors_view) {
				
				if (!hints_view) {
					
					// Taps are ignored while the palette is sliding or once every digit of the
					// round is taken.
					if ((!sliding)&&(digits_tapped < digits)) { // Don't let spam-clicking possibly freeze things (*APP FREEZER*)
						
						// digits_tapped never goes below zero here, so this holds only for the
						// first tap of a round when that tile's value is 0 or less. A number may
						// not start with zero.
						if ((digits_tapped <= 0)&&((digits_tapped != 0)||(Integer.parseInt(the_official_shuffle[tap_id]) <= 0))) { // First tap lands on a zero tile
							
							if (demo) {
								audio_2_year();
								
							} else if (!zero) { // A warning that still shows or fades out ends first
								
								final View zero_flash_bg = findViewById(R.id.zero_flash_bg);
								zero_flash_bg.setOnClickListener(zero_escape_listener);

								final TextView error_lay = (TextView)findViewById(R.id.error_lay);
								error_lay.setOnClickListener(zero_escape_listener);
								
								zero_tapped_first_timer = new Timer();
								zero_tapped_first();
								// Ticks every 500 ms. Tick 1 shows the zero overlay and tick 3
								// (about 1000 ms) dismisses it, unless a tap on the overlay
								// dismisses it first.
								zero_tapped_first_timer.schedule(zero_tapped_first_task,0,500);
								
								audio_10_year();
								
							}
							
						} else {
							
							// The animation listener below reads this field rather than tap_id.
							that_tap_id = tap_id; // Storing tap_id, as the value of the last digit tapped,
							// for use in OnAnimationEnd method of TranslateAnimation
							
							digit_moving = true;
							
							DisplayMetrics displaymetrics = new DisplayMetrics();
							getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
							float height = displaymetrics.heightPixels / displaymetrics.density; // dp
							
							DisplayMetrics metrics = getResources().getDisplayMetrics();
							float dpi_ratio = metrics.density;
							
							// Final Horizontal position
							float drop_x_offset = (((tap_id%7)-digits_tapped)*(-43))-(digits_tapped*20);
							drop_x_offset *= dpi_ratio;
							
							// Final Vertical Position
							float drop_y_offset = height - 110 - 93;
							if (tap_id > 6) { // Cards in the second row drop a shorter distance
								drop_y_offset -= 54;
							}
							
							drop_y_offset *= dpi_ratio;
							
            	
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
							final ImageView[] cards = {card1,card2,card3,card4,card5,card6,card7,card8,card9,card10,card11,card12,card13,card14};
            	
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
							final ImageView[] minis = {mini1,mini2,mini3,mini4,mini5,mini6,mini7,mini8,mini9,mini10,mini11,mini12};
            	
							final TextView solve_for_99 = (TextView)findViewById(R.id.solve_for_99);
							final TextView over_x = (TextView)findViewById(R.id.over_x);
							final TextView under_x = (TextView)findViewById(R.id.under_x);
            	
							final TextView bottom_left_button = (TextView)findViewById(R.id.bottom_left_button);
							final TextView bottom_center_button = (TextView)findViewById(R.id.bottom_center_button);
							final TextView bottom_right_button = (TextView)findViewById(R.id.bottom_right_button);
            	
							// In the demo only the tile matching the next scripted digit is
							// accepted.
							if ((demo)&&(!the_official_shuffle[that_tap_id].equals(together_array[digits_tapped]))) {
								audio_2_year();
							} else {
        	
								// Stops the same tile from being tapped again while it falls or
								// after it lands.
								cards[tap_id].setClickable(false);
            	
								final TranslateAnimation trans = new TranslateAnimation(0, drop_x_offset, 0, drop_y_offset);
								trans.setDuration(250);
								trans.setFillEnabled(true);
								// Keeps the card at its drop position when the animation ends. It
								// is hidden with alpha once it lands.
								trans.setFillAfter(true);
								cards[tap_id].startAnimation(trans);
            	
								// The sound follows the pairing used in you_do_the_math. An odd
								// level gives an even digit count, so pairs start at index 0 and
								// even positions are tens. An even level gives an odd count, so
								// the lone first digit is a unit and odd positions are tens.
								if (((level%2 == 1)&&(digits_tapped%2 == 0))||((level%2 == 0)&&(digits_tapped%2 == 1))) {
									audio_tap_tens();
								} else if (((level%2 == 1)&&(digits_tapped%2 == 1))||((level%2 == 0)&&(digits_tapped%2 == 0))) {
									audio_tap_ones();
								}
            	
								tapped[that_tap_id] = true;
            	
								tap_order[digits_tapped] = the_official_shuffle[that_tap_id];
            	
								// Ids are zero-padded so every tap takes exactly two characters.
								// Id 7 becomes "07", id 12 stays "12".
								if (that_tap_id < 10) {
									toi += "0" + that_tap_id;
								} else {
									toi += String.valueOf(that_tap_id);
								}
								tov += the_official_shuffle[that_tap_id];
            	
								digits_tapped += 1;
        	
								if (demo) {
        										
									if (digits_tapped < digits) {
            										solve_for_99.setText("Add to " + sum_to_solve_for_1 + " -> Tap " + together_array[digits_tapped]);
            										over_x.setText("Tap " + together_array[digits_tapped]);
            										if (level >= 6) {
            											// Checks tiles 10 up to level+4. Level 6 checks only
            											// tile 10 and level 8 checks 10 to 12. While any of
            											// them is untapped, the hint is cleared.
            											for (int i=10; i<=level+4; i++) {
            													if (!(tapped[i])) { // Make it so that while the button to rotate the Tile Palette is visible, the Over X text view is empty.
            														over_x.setText("");
            													}
            											}
            										}
									} else {
										solve_for_99.setText("About to add...");
										over_x.setText("");
										under_x.setText("");
									}
        											
									// Highlight the tile to tap next
									for (int i=0; i<digitsp; i++) {
											if ((digits_tapped < digits)&&(together_array[digits_tapped].equals(the_official_shuffle[i]))) {
												// A mipmap named from the colour string and the
												// digit must exist, because getDrawable throws for
												// an id of 0.
												String uri3 = "mipmap/android" + dark_rgb + "card" + the_official_shuffle[i];
												int imageResource3 = getResources().getIdentifier(uri3, null, getPackageName());
												Drawable image3 = getResources().getDrawable(imageResource3);
												cards[i].setImageDrawable(image3);
												cards[i].setBackgroundColor(sky_color);
											} else {
												String uri3 = "mipmap/android" + sky_rgb + "card" + the_official_shuffle[i];
												int imageResource3 = getResources().getIdentifier(uri3, null, getPackageName());
												Drawable image3 = getResources().getDrawable(imageResource3);
												cards[i].setImageDrawable(image3);
												cards[i].setBackgroundColor(white_color);
											}
									}
        									
								}
            	
								trans.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(Animation arg0) {
            				
									}
									@Override public void onAnimationEnd(Animation arg0) {
            										
										digit_moving = false;
        				
										// Uses digits_tapped as it stands when the animation ends,
										// so cards tapped in quick succession are all drawn.
										for (int i=0; i<digitsp; i++) {
											if (tapped[i]) {
												cards[i].setAlpha(0.0f); // Hide card i
											}
											if (i < digits_tapped) {
    						                    String uri2 = "mipmap/android" + card_number_rgb + "card" + tap_order[i];
        						           		int imageResource2 = getResources().getIdentifier(uri2, null, getPackageName());
        						          		Drawable image2 = getResources().getDrawable(imageResource2);
        						          		minis[i].setImageDrawable(image2);
        								        minis[i].setBackgroundColor(card_bg_color);
											}
										}
        				
										// digits_checked counts finished drop animations, while
										// digits_tapped is raised at tap time. The sum starts only
										// after the last card has landed.
										digits_checked+=1;
            	
										if (digits_checked < digits) {
        										
											// Grays the next empty slot to show where the next
											// digit will land.
											minis[digits_checked].setBackgroundColor(gray_color);
        										
											if (box_bg_color == dark_color) {
            											
												minis[digits_checked].setImageDrawable(null);
            					            	 
											} else {
            											
												String uri2 = "mipmap/android" + dark_rgb + "card";
												int imageResource2 = getResources().getIdentifier(uri2, null, getPackageName());
            								    Drawable image2 = getResources().getDrawable(imageResource2);
												minis[digits_checked].setImageDrawable(image2);
            										
											}
        										
										}
            	
										// Progress is stored after every landed card, but never
										// during the demo.
										if (!demo) {
											save_current_game_status();
										}
        									
										if (digits_checked == digits) {
        										
											solve_for_99.setText("Adding...");
            			        
											bottom_left_button.setVisibility(View.INVISIBLE);
											bottom_center_button.setVisibility(View.INVISIBLE);
											bottom_right_button.setVisibility(View.INVISIBLE);
        										
											timer = new Timer();
											you_do_the_math();
											timer.schedule(task, 0, 500);
        										
										}
        				    	}
        				    	@Override
        				    	public void onAnimationRepeat(Animation arg0) {
            				    	
        				    	}
        		    		});
        					
						}
						
					}
				}
			}
		}
	}
    }

    /**
     * Writes the full current round, including taps so far, so an interrupted game can be
     * restored.
     */
    public void save_current_game_status() {

		dbhandler = new Databases(getApplicationContext());

        TapFlow tapflow = new TapFlow(identifier, String.valueOf(game_id), "true", String.valueOf(level), String.valueOf(slide), rms, misstring, together, shuffle, String.valueOf(score), String.valueOf(digits_checked), toi, tov);

        // Only one saved game is kept: an existing row is updated, otherwise a new one is
        // inserted.
        if (dbhandler.get_num_of_rows() > 0) {
        	dbhandler.update_game_status(tapflow);
        } else {
        	dbhandler.save_game_status(tapflow);
        }

        dbhandler.close();

    }

    public void zero_escape() {
    	if (zero) {
	    	
	    	// Resetting the counter lets the next zero tap show the overlay again from tick 1.
	    	zero_tapped_first_time = 0;
	    	zero_tapped_first_timer.cancel();
	    	
	 		final View zero_flash_bg = findViewById(R.id.zero_flash_bg);
	 		final TextView error_lay = (TextView)findViewById(R.id.error_lay);
	 		
	 		zero_flash_bg.setClickable(false);
	 		error_lay.setClickable(false);
	 		
			final AlphaAnimation zero_flash_bg_fade_out = new AlphaAnimation(1.0f, 0.0f);
			zero_flash_bg_fade_out.setDuration(500);
			zero_flash_bg_fade_out.setFillEnabled(true);
			zero_flash_bg_fade_out.setFillAfter(true);
			zero_flash_bg.startAnimation(zero_flash_bg_fade_out);
			
			error_lay.setVisibility(TextView.INVISIBLE);

            zero_flash_bg_fade_out.setAnimationListener(new Animation.AnimationListener(){
            	@Override
            	public void onAnimationStart(Animation arg0) {
            		
            	}
            	@Override public void onAnimationEnd(Animation arg0) { 
  
        	    	// zero stays true through the 500 ms fade, so overlay taps still reach
        	    	// zero_escape until the fade ends.
        	    	zero = false;
        	    	zero_flash_bg.setVisibility(View.INVISIBLE);
        	    	
        	    }
        	    @Override
        	    public void onAnimationRepeat(Animation arg0) {
        	    	
        	    }
            });
	 		
    	}
    }

    /**
     * Builds the task that flashes the zero overlay. The caller must schedule it on a new
     * zero_tapped_first_timer.
     */
    public void zero_tapped_first() {
    	
    	zero_tapped_first_task = new TimerTask() {
            @Override
            public void run() {
            	zero_tapped_first_handler.post(new Runnable() {
            		@Override
            		public void run() {
            			
            			zero_tapped_first_time += 1;
        	    			
                		final View zero_flash_bg = findViewById(R.id.zero_flash_bg);
                		final TextView error_lay = (TextView)findViewById(R.id.error_lay);
					
            			// Shows the overlay only once per timer run, even though the timer keeps
            			// ticking until zero_escape cancels it.
            			if ((!zero)&&(zero_tapped_first_time==1)) {
            				    	    				    	    		
                    		zero = true;
            				
                    		final AlphaAnimation zero_flash_bg_fade_in = new AlphaAnimation(0.0f, 1.0f);
                    		zero_flash_bg_fade_in.setDuration(0);
                    		zero_flash_bg_fade_in.setFillEnabled(true);
            				zero_flash_bg_fade_in.setFillAfter(true);
            				zero_flash_bg.startAnimation(zero_flash_bg_fade_in);
            		
            				// Of course the ImageView has a color of none, so we must set the color.
            				zero_flash_bg.setBackgroundColor(dark_color);
            				zero_flash_bg.setVisibility(View.VISIBLE);
            		
                    		error_lay.setVisibility(TextView.VISIBLE);
   	    			
   	    				}
            			
            			if ((zero)&&(zero_tapped_first_time==3)) {
            				zero_escape();
            			}
        	    	
            		}
            	});
            }
        };

    }

    /**
     * Builds the three-tick task that adds the tapped digits and decides whether the round was
     * won.
     */
    public void you_do_the_math() {

    	task = new TimerTask() {
            @Override
            public void run() {

                handler.post(new Runnable() {
                    public void run() {

                    	tick_timer += 1;

                    	// The task runs every 500 ms on the main thread. Tick 1 (0 ms) sums and
                    	// slides in, tick 2 (500 ms) flashes the sum, and tick 3 (1000 ms) resets
                    	// and judges the round.
                    	if (tick_timer == 1) {

                    		toi = "";
                    		tov = "";

                    		sum = 0;

                    		// Add the tapped digits up as two-digit numbers
                    		for (int i=0; i<digits; i++) {
                    			// Example with an even count, taps 1,2,3,4: 12+34 = 46. With an
                    			// odd count, taps 1,2,3,4,5: 1+23+45 = 69. In both cases i+1 stays
                    			// below digits.
                    			if (digits%2 == 0) {
                    				if (i%2 == 0) {
                    					sum += Integer.parseInt(tap_order[i]+tap_order[i+1]);
                    				}
                    			} else {
                    				if (i == 0) {
                        				sum += Integer.parseInt(tap_order[0]);
                    				} else {
										if (i%2 == 1) {
											sum += Integer.parseInt(tap_order[i]+tap_order[i+1]);
										}
									}
                    			}
                    		}

                    		slide_in_timer = new Timer();
                    		slide_in_dms();
                    		slide_in_timer.schedule(slide_in_task,0,500);

                    	}
                    	
                    	if (tick_timer == 2) {
                    		sum_flash();
                    	}

                    	if (tick_timer == 3) {

                    		tick_timer = 0;
                    		timer.cancel();

                    		// Clears all 14 flags, not only the first digitsp, so no tile stays
                    		// marked from a larger palette.
                    		for (int i=0; i<14; i++) {
                    			tapped[i] = false;
                    		}

                    		// A sum of 0 also passes here. Each multiple of 99 adds to the score,
                    		// so 198 scores 2.
                    		if (sum%99 == 0) {

                    			score += (sum/99);

                    			// Once x reaches 98 or more, a solved round ends the game with the
                    			// congratulations sequence instead of continuing.
                    			if (x < 98) {

                    				// The demo replays its scripted round while demo_x is below 2,
                    				// then normal play takes over.
                    				if ((demo)&&(demo_x < 2)) {
                    					demo_x +=1;

                        				digits = level + 3;
                        				digitsp = digits + 2;

                        				digits_checked = 0;
                        				digits_tapped = 0;

                    					demo_mode();
                    				} else {
                    					// Eleven solved shuffles per level. After the eleventh,
                    					// the level rises and the palette gets one more digit.
                    					if (slide < 11) {
                        					slide +=1;
                        				} else {
                        					level += 1;
                        					digits += 1;
                        					slide = 1;
                        					pluses_and_second_images();
                        					new_level_reached = true;
                        				}

                        				digits = level + 3;
                        				digitsp = digits + 2;

                        				digits_checked = 0;
                        				digits_tapped = 0;

                        				shufflization();
                    				}

                    				x_flash_timer = new Timer();
                    				x_flash();
                    				x_flash_timer.schedule(x_flash_task,0,500);

                    				slide_out_timer = new Timer();
                    				slide_out_of_dms();
                    				slide_out_timer.schedule(slide_out_task,0,500);

                    			} else {

                    				if ((demo)&&(demo_x < 2)) {
                    					demo_x +=1;

                        				digits = level + 3;
                        				digitsp = digits + 2;

                        				digits_checked = 0;
                        				digits_tapped = 0;

                    					demo_mode();

                    					x_flash_timer = new Timer();
                        				x_flash();
                        				x_flash_timer.schedule(x_flash_task,0,500);

                        				slide_out_timer = new Timer();
                        				slide_out_of_dms();
                        				slide_out_timer.schedule(slide_out_task,0,500);

                    				} else {

                    					x = 99;

                        				ninety_nine_exes = true;

                        				game_over();

                        				congrats_timer = new Timer();
                        				congrats();
                        				congrats_timer.schedule(congrats_task,0,500);

                        				// After the game ends, play restarts from level 1 with a
                        				// fresh shuffle.
                        				level = 1;
                        				slide = 1;

                        				digits = level + 3;
                        				digitsp = digits + 2;

                        				digits_checked = 0;
                        				digits_tapped = 0;

                        				shufflization();
                        				pluses_and_second_images();

                        				audio_congrats();

                    				}

                    			}

                    		} else {

                    			game_over();

                    			// A sum that isn't a multiple of 99 ends the game and resets the
                    			// palette to level 1.
                    			level = 1;
                    			slide = 1;

                				digits = level + 3;
                				digitsp = digits + 2;

                				digits_checked = 0;
                				digits_tapped = 0;

                				shufflization();
                				pluses_and_second_images();

                				audio_game_over();
                			}
                    	}
                    }
                });
            }

        };
    }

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
                        final ImageView[] cards = new ImageView[]{card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12, card13, card14};

                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        float dpi_ratio = metrics.density;

                        // Tick 1 starts the slide-in, and tick 2 ends it and decides what follows.
                        // The 250 ms animation must finish within one timer period.
                        if (slide_in_time == 1) {
                            // Each i indexes cards[i] and tapped has 14 entries, so digitsp must stay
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
                                cards[i].startAnimation(slide_in);

                                // The name must match an existing mipmap. Otherwise getIdentifier
                                // returns 0 and getDrawable throws.
                                String uri = "mipmap/android" + card_number_rgb + "cardx";
                                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                                Drawable image = getResources().getDrawable(imageResource);
                                cards[i].setImageDrawable(image);

                                cards[i].setBackgroundColor(card_bg_color);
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

                                // new_high_score_shown latches, so "New High Score" is shown only
                                // once. x must be above 1 for it to appear.
                                if (x > 1 && !new_high_score_shown) {
                                    new_high_score_shown = true;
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

    public void game_over() {

        game_over_screen = true;

        new_high_score_shown = false;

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

    /**
     * Sets sliding here; it is cleared only when the slide-out sequence finishes its last tick.
     */
    public void play_again() {
        sliding = true;
        view_game_over();
        // congrats_timer is cancelled only when x is 99, so it must have been created whenever x
        // can reach 99.
        if(x == 99){
            congrats_timer.cancel();
            congrats_time = 0;
        }
        ImageView go1 = (ImageView)findViewById(R.id.go1);
        ImageView go2 = (ImageView)findViewById(R.id.go2);
        ImageView go3 = (ImageView)findViewById(R.id.go3);
        ImageView go4 = (ImageView)findViewById(R.id.go4);
        ImageView go5 = (ImageView)findViewById(R.id.go5);
        ImageView go6 = (ImageView)findViewById(R.id.go6);
        ImageView go7 = (ImageView)findViewById(R.id.go7);
        ImageView go8 = (ImageView)findViewById(R.id.go8);
        ImageView[] game_over_array = {go1,go2,go3,go4,go5,go6,go7,go8};
        // Below 99 the letters load in red, otherwise in white; both lists must have exactly 8
        // entries to match go1 to go8.
        if(x < 99){
            String[] game_over_string_local = {"l_red","o_red","a_red","d_red","i_red","n_red","g_red","ellipses_red"};
            for(int i=0; i < game_over_array.length; i++) {
                game_over_string[i] = game_over_string_local[i];
            }
        }else{
            String[] game_over_string_local = {"l_white","o_white","a_white","d_white","i_white","n_white","g_white","ellipses_white"};
            for(int i=0; i < game_over_array.length; i++)
            {
                game_over_string[i] = game_over_string_local[i];
            }
        }
        TextView over_x = (TextView)findViewById(R.id.over_x);
        TextView x_label = (TextView)findViewById(R.id.x);
        TextView under_x = (TextView)findViewById(R.id.under_x);
        TextView view_stats = (TextView)findViewById(R.id.view_stats);
        view_stats.setVisibility(View.INVISIBLE);
        over_x.setText("");
        x_label.setText("");
        under_x.setText("");

        // Placeholder so the variable holds the last letter's animation after the loop; the
        // listener below goes on that one.
        TranslateAnimation game_over_slide_out = new TranslateAnimation(0, 0, 0, 0);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        float dpi_ratio = metrics.density;
        for(int i=0; i < game_over_array.length; i++){
            // Letter i starts i*38 dp right of its place and slides back, e.g. i=3 at density 2.0
            // starts 228 px right.
            float x_offset = i*38*dpi_ratio;
            String uri =  "mipmap/" + game_over_string[i];
            // getIdentifier returns 0 for an unknown name, and getDrawable(0) throws, so every
            // listed image must exist in mipmap.
            int imageResource = this.getResources().getIdentifier(uri, null, this.getPackageName());
            Drawable image = this.getResources().getDrawable(imageResource);
            game_over_array[i].setImageDrawable(image);
            game_over_slide_out = new TranslateAnimation(x_offset, 0, 0, 0);
            game_over_slide_out.setDuration(500);
            game_over_slide_out.setFillEnabled(true);
            game_over_slide_out.setFillAfter(true);
            game_over_array[i].startAnimation(game_over_slide_out);
        }

        // once the last letter has slid in, start the flashing and the card slide-out timers
        game_over_slide_out.setAnimationListener(new TranslateAnimation.AnimationListener()
        {
            // A cancelled Timer cannot be rescheduled and a TimerTask cannot be scheduled twice,
            // so both are rebuilt here before scheduling.
            public void onAnimationEnd(Animation animation)
            {
                x_flash_timer = new Timer();
                x_flash();
                x_flash_timer.schedule(x_flash_task, 0, 500);
                slide_out_timer = new Timer();
                slide_out_of_dms();
                slide_out_timer.schedule(slide_out_task, 0, 500);
            }
            public void onAnimationRepeat(Animation animation)
            {}

            public void onAnimationStart(Animation animation)
            {}

        });
        Button play_again_button = (Button)findViewById(R.id.play_again_button);
        play_again_button.setVisibility(View.INVISIBLE);
        audio_whoosh();
    }//PLAY AGAIN!

    public void slide_out_of_dms() {

        // A new task on each call, because the previous one may already have been scheduled once.
        slide_out_task = new TimerTask() {

            public void run() {

                // Timer runs on a background thread; view work is handed to the UI thread through
                // the handler.
                slide_out_handler.post(new Runnable() {

                    public void run() {
                        slide_out_time++;
                        ImageView card1 = (ImageView)findViewById(R.id.card1);
                        ImageView card2 = (ImageView)findViewById(R.id.card2);
                        ImageView card3 = (ImageView)findViewById(R.id.card3);
                        ImageView card4 = (ImageView)findViewById(R.id.card4);
                        ImageView card5 = (ImageView)findViewById(R.id.card5);
                        ImageView card6 = (ImageView)findViewById(R.id.card6);
                        ImageView card7 = (ImageView)findViewById(R.id.card7);
                        ImageView card8 = (ImageView)findViewById(R.id.card8);
                        ImageView card9 = (ImageView)findViewById(R.id.card9);
                        ImageView card10 = (ImageView)findViewById(R.id.card10);
                        ImageView card11 = (ImageView)findViewById(R.id.card11);
                        ImageView card12 = (ImageView)findViewById(R.id.card12);
                        ImageView card13 = (ImageView)findViewById(R.id.card13);
                        ImageView card14 = (ImageView)findViewById(R.id.card14);
                        ImageView[] cards = {card1,card2,card3,card4,card5,card6,card7,card8,card9,card10,card11,card12,card13,card14};
                        TextView solve_for_99 = (TextView)findViewById(R.id.solve_for_99);

                        if(slide_out_time == seconds)
                        {
                            // The beep runs only when the deal follows a reset or leaving the
                            // demo.
                            if(reset || escape_demo){
                                beep_timer = new Timer();
                                beep();
                                beep_timer.schedule(beep_task, 0, 500);
                            }
                            // Cards are reshuffled only for a reset in a real game, never in the
                            // demo.
                            if(reset && !demo && !escape_demo) {
                                shufflization();
                                pluses_and_second_images();

                            }
                            if(demo){
                                solve_for_99.setText("Loading Demo...");
                            }else
                                if(escape_demo || demo_x == 2){
                                    if(played_previously) {
                                        solve_for_99.setText("Loading Game...");
                                    }else{
                                        solve_for_99.setText("Shuffling...");
                                    }
                                }else{
                                    solve_for_99.setText("Shuffling...");
                                }

                            DisplayMetrics metrics = getResources().getDisplayMetrics();
                            float dpi_ratio = metrics.density;
                            for(int i=0; i < cards.length; i++){
                                float width = 36 * dpi_ratio;
                                float height = 54 * dpi_ratio;
                                float margin = 7 * dpi_ratio;
                                // Cards are in two rows of 7; each starts at card1's slot and
                                // slides to its own, e.g. i=9 starts 2*(36+7)=86 dp left and,
                                // being in row two, (54+7)=61 dp up.
                                float x_offset = - (i%7)*(width + margin);
                                float y_offset = 0;
                                if(i>6) {
                                    y_offset = - (height + margin);
                                }
                                TranslateAnimation slide_out = new TranslateAnimation(x_offset, 0, y_offset, 0);
                                slide_out.setDuration(250);
                                slide_out.setFillEnabled(true);
                                slide_out.setFillAfter(true);
                                cards[i].startAnimation(slide_out);

                                // Face-down backs show for the first digitsp cards, and only
                                // untapped ones outside the demo; the rest stay laid out but fully
                                // transparent.
                                if(i<digitsp && (demo || (!demo && !tapped[i]))){
                                    int card_background;
                                    String uri;
                                    if(demo){
                                        card_background = white_color;
                                        uri =  android_prefix + sky_rgb + "cardx";
                                    }else{
                                        card_background = card_bg_color;
                                        uri =  android_prefix + card_number_rgb + "cardx";
                                    }
                                    int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                                    Drawable image = getResources().getDrawable(imageResource);
                                    cards[i].setImageDrawable(image);
                                    cards[i].setBackgroundColor(card_background);
                                    cards[i].setVisibility(View.VISIBLE);
                                    cards[i].setAlpha(1.0f);
                                }else{
                                    cards[i].setAlpha(0.0f);
                                }
                                // All cards are unclickable while dealing; only the first digitsp
                                // are enabled again on the next tick.
                                cards[i].setClickable(false);
                            }//for i shuffle cards
                            audio_slide_out();
                        }//slide_out and shuffle cards

                        // Final tick: stops the timer and clears the counter and flags so the next
                        // deal starts from zero.
                        if(slide_out_time == (seconds + 1))
                        {
                            slide_out_time = 0;
                            slide_out_timer.cancel();
                            reset = false;
                            sliding = false;
                            solve_for();
                            TextView over_x = (TextView)findViewById(R.id.over_x);
                            TextView under_x = (TextView)findViewById(R.id.under_x);
                            TextView bottom_left_button = (TextView)findViewById(R.id.bottom_left_button);
                            TextView bottom_center_button = (TextView)findViewById(R.id.bottom_center_button);
                            TextView bottom_right_button = (TextView)findViewById(R.id.bottom_right_button);
                            String escape_demo_text = "Start";
                            if(played_previously){
                                escape_demo_text = "Resume";
                            }

                            bottom_center_button.setVisibility(View.VISIBLE);

                            if(demo){
                                over_x.setTextSize(24);
                                // Names the next value to tap, taken from together_array at
                                // digits_checked.
                                over_x.setText("Tap " + together_array[digits_checked]);
                                if(level >= 6){
                                    over_x.setText("");
                                }
                                under_x.setText((demo_x + 1) + " of 2: For Level " + level);
                                bottom_left_button.setVisibility(View.INVISIBLE);
                                bottom_right_button.setVisibility(View.INVISIBLE);
                                bottom_center_button.setText(escape_demo_text);
                                bottom_center_button.setOnClickListener(escape_demo_listener);
                            }else{
                                over_x.setTextSize(14);
                                over_x.setText("");
                                bottom_left_button.setVisibility(View.VISIBLE);
                                bottom_right_button.setVisibility(View.VISIBLE);
                                bottom_left_button.setText("Menu");
                                bottom_center_button.setText("Colors");
                                // Hint is offered on level 1 or when sum_to_solve_for_1 is the
                                // multiple of 99 tied to the level (2*99=198 up to 6*99=594);
                                // otherwise Solutions.
                                if(level<=1 || (level==2 && sum_to_solve_for_1==198) || ((level==3 || level==4) && sum_to_solve_for_1==297) || ((level==5 || level==6) && sum_to_solve_for_1==396) || ((level==7 || level==8) && sum_to_solve_for_1==495) || (level==9 && sum_to_solve_for_1==594)){
                                    bottom_right_button.setText("Hint");
                                }else{
                                    bottom_right_button.setText("Solutions");
                                }
                                bottom_left_button.setOnClickListener(menu_listener);
                                bottom_center_button.setOnClickListener(colors_listener);
                                bottom_right_button.setOnClickListener(solution_listener);
                            }
                            String uri;
                            int card_background;
                            for(int i=0; i < digitsp; i++)
                            {
                                if(demo){
                                    card_background = white_color;
                                }else{
                                    card_background = card_bg_color;
                                }
                                // Image name is prefix + colour digits + "card" + card value, e.g.
                                // "mipmap/android" + "018073093" + "card" + value for the dark
                                // highlight.
                                uri =  android_prefix + card_number_rgb + card_suffix + the_official_shuffle[i];
                                // in the demo, the card to tap next is highlighted
                                if(demo && together_array[digits_checked].equals(the_official_shuffle[i])){
                                    uri =  android_prefix + dark_rgb + card_suffix +  the_official_shuffle[i];
                                    card_background = sky_color;
                                }
                                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                                Drawable image = getResources().getDrawable(imageResource);
                                cards[i].setImageDrawable(image);
                                cards[i].setBackgroundColor(card_background);
                                cards[i].setClickable(true);
                            }//for i cards appear

                            // The level-up sound plays only outside the demo, on slide 1, after a
                            // real game, when a new level above 1 was reached or 99 exes were
                            // made; every other deal whooshes.
                            if(demo || slide!=1 || (played_previously && (level<=1||!new_level_reached) && !ninety_nine_exes)){
                                audio_whoosh();
                            }else{
                                audio_level_up();
                                new_level_reached = false;
                            }
                            // Only a real deal marks the game as played, which turns the demo
                            // button text from Start to Resume.
                            if(!demo){
                                played_previously = true;
                                demo_x = 0;
                            }

                            // These flags hold for one deal and are cleared once the cards are
                            // shown.
                            escape_demo = false;
                            game_over_screen = false;
                            ninety_nine_exes = false;
                        }
                    }
                });
            }
        };
    }//SLIDE OUT OF DMS

    /**
     * Marks each colour square that the element being edited may not take, and records it in
     * clickables. Without color_touched, the box text colour is the reference, as for element 0.
     */
    public void place_restrictions(){
        ImageView white_square = (ImageView) findViewById(R.id.white_square);
        ImageView light_square = (ImageView) findViewById(R.id.light_square);
        ImageView pink_square = (ImageView) findViewById(R.id.pink_square);
        ImageView turquoise_square = (ImageView) findViewById(R.id.turquoise_square);
        ImageView sky_square = (ImageView) findViewById(R.id.sky_square);
        ImageView dark_square = (ImageView) findViewById(R.id.dark_square);

        ImageView[] squares = {white_square,light_square,pink_square,turquoise_square,sky_square,dark_square};
        String[] hexs = {white_hex,light_hex,pink_hex,turquoise_hex,sky_hex,dark_hex};

        //Hide the card switch when card bg and box bg are the same color or of the same shade group.
        TextView color_switch_card_bg_num = (TextView) findViewById(R.id.switch_card_bg_num);
        // && binds tighter than ||, so this hides the switch when the two colours are equal, when
        // both are white or light, or when both are pink, turquoise or sky. Dark only matches on
        // equality. If none holds and flash_mode is true, the visibility is left as it was.
        if (card_bg_hex.equals(box_bg_hex) || (card_bg_hex.equals(white_hex)||card_bg_hex.equals(light_hex)) && (box_bg_hex.equals(white_hex)||box_bg_hex.equals(light_hex)) || (card_bg_hex.equals(pink_hex)||card_bg_hex.equals(turquoise_hex)||card_bg_hex.equals(sky_hex)) && (box_bg_hex.equals(pink_hex)||box_bg_hex.equals(turquoise_hex)||box_bg_hex.equals(sky_hex))) {
            color_switch_card_bg_num.setVisibility(View.INVISIBLE);
        } else if (!flash_mode){
            color_switch_card_bg_num.setVisibility(View.VISIBLE);
        }


        if (color_touched) {
            //Colors of the element(s) the chosen element must contrast with.
            if (element == 0) {
                that_element = box_text_hex;
                that_element_2 = "";
            }
            if (element == 1) {
                that_element = box_bg_hex;
                that_element_2 = "";
            }
            if (element == 2) {
                that_element = top_hex;
                that_element_2 = bottom_hex;
            }
            if (element == 3) {
                // The border has no colour to contrast with, so every square stays selectable.
                that_element = "";
                that_element_2 = "";
            }
            if (element == 4) {
                that_element = main_bg_hex;
                that_element_2 = "";
            }
            if (element == 5) {
                that_element = main_bg_hex;
                that_element_2 = "";
            }
            if (element == 6) {
                that_element = flash_text_hex;
                that_element_2 = "";
            }
            if (element == 7) {
                that_element = flash_bg_hex;
                that_element_2 = "";
            }
            if (element == 8) {
                that_element = card_number_hex;
                that_element_2 = "";
            }
            if (element == 9) {
                // The card number must differ from both the card bg and the box bg behind it.
                that_element = card_bg_hex;
                that_element_2 = box_bg_hex;
            }
            // An empty that_element means no restriction.
            if (that_element.equals("")) {
                for (int i=0;i<squares.length;i++) {
                    squares[i].setImageDrawable(null);
                    clickables[i] = true;
                }
            } else {
                for (int i=0;i<hexs.length;i++) {
                    // An empty that_element_2 never equals a hex, so single-constraint elements
                    // block only one exact match here.
                    if (that_element.equals(hexs[i]) || that_element_2.equals(hexs[i])) {
                        String uri = "mipmap/redex";
                        // A blocked pink square always gets its own X drawable instead of redex.
                        if (hexs[i].equals(pink_hex)) {
                            uri = "mipmap/square_018073093_x";
                        }
                        // getIdentifier returns 0 for an unknown name, and getDrawable then
                        // throws, so these mipmap names must exist.
                        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                        Drawable image = getResources().getDrawable(imageResource);
                        squares[i].setImageDrawable(image);
                        clickables[i] = false;
                    } else {
                        squares[i].setImageDrawable(null);
                        clickables[i] = true;
                    }
                }
                //White and light form one shade group.
                if (that_element.equals(white_hex) || that_element.equals(light_hex) || that_element_2.equals(white_hex) || that_element_2.equals(light_hex)) {
                    String uri ="mipmap/redex";
                    int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                    Drawable image = getResources().getDrawable(imageResource);
                    white_square.setImageDrawable(image);
                    clickables[0]=false;
                    light_square.setImageDrawable(image);
                    clickables[1]=false;
                } else {
                    white_square.setImageDrawable(null);
                    clickables[0]=true;
                    light_square.setImageDrawable(null);
                    clickables[1]=true;
                }
                //Pink, turquoise and sky form another shade group.
                if (that_element.equals(pink_hex)||that_element.equals(turquoise_hex)||that_element.equals(sky_hex) || that_element_2.equals(pink_hex)||that_element_2.equals(turquoise_hex)||that_element_2.equals(sky_hex)) {
                    String uri = "mipmap/redex";
                    int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                    Drawable image = getResources().getDrawable(imageResource);

                    uri = "mipmap/square_018073093_x";
                    imageResource = getResources().getIdentifier(uri, null, getPackageName());
                    Drawable pink_image = getResources().getDrawable(imageResource);

                    pink_square.setImageDrawable(pink_image);
                    clickables[2]=false;
                    turquoise_square.setImageDrawable(image);
                    clickables[3]=false;
                    sky_square.setImageDrawable(image);
                    clickables[4]=false;
                } else {
                    pink_square.setImageDrawable(null);
                    clickables[2]=true;
                    turquoise_square.setImageDrawable(null);
                    clickables[3]=true;
                    sky_square.setImageDrawable(null);
                    clickables[4]=true;
                }
            }
        } else {
            // Same blocking as the touched path for element 0, against the box text colour.
            for (int i = 0; i<hexs.length;i++) {
                if (box_text_hex.equals(hexs[i])) {
                    String uri = "mipmap/redex";
                    if (hexs[i].equals(pink_hex)) {
                        uri = "mipmap/square_018073093_x";
                    }
                    int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                    Drawable image = getResources().getDrawable(imageResource);
                    squares[i].setImageDrawable(image);
                    clickables[i] = false;
                } else {
                    squares[i].setImageDrawable(null);
                    clickables[i] = true;
                }
            }
            if (box_text_hex.equals(white_hex) || box_text_hex.equals(light_hex)) {
                String uri ="mipmap/redex";
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                Drawable image = getResources().getDrawable(imageResource);
                white_square.setImageDrawable(image);
                clickables[0]=false;
                light_square.setImageDrawable(image);
                clickables[1]=false;
            } else {
                white_square.setImageDrawable(null);
                clickables[0]=true;
                light_square.setImageDrawable(null);
                clickables[1]=true;
            }
            if (box_text_hex.equals(pink_hex)||box_text_hex.equals(turquoise_hex)||box_text_hex.equals(sky_hex)) {
                String uri = "mipmap/redex";
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                Drawable image = getResources().getDrawable(imageResource);

                uri = "mipmap/square_018073093_x";
                imageResource = getResources().getIdentifier(uri, null, getPackageName());
                Drawable pink_image = getResources().getDrawable(imageResource);

                pink_square.setImageDrawable(pink_image);
                clickables[2]=false;
                turquoise_square.setImageDrawable(image);
                clickables[3]=false;
                sky_square.setImageDrawable(image);
                clickables[4]=false;
            } else {
                pink_square.setImageDrawable(null);
                clickables[2]=true;
                turquoise_square.setImageDrawable(null);
                clickables[3]=true;
                sky_square.setImageDrawable(null);
                clickables[4]=true;
            }
        }
    }

    /**
     * The parameter shadows the element field, so this method uses only the argument. It must be
     * 0–9 to index object_array.
     */
    public void changes_for(int element) {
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

        View color_card_bg = findViewById(R.id.card_bg);
        TextView color_card_bg_text = (TextView) findViewById(R.id.card_bg_text);
        ImageView color_card_num = (ImageView) findViewById(R.id.card_num);
        TextView color_tap_card_bg_num = (TextView) findViewById(R.id.tap_card_bg_num);
        TextView color_switch_card_bg_num = (TextView) findViewById(R.id.switch_card_bg_num);

        color_changes_for_under_x.setText("To change the "+object_array[element]+" color");

        // Elements other than flash bg (6) and flash text (7) show the full layout with the box
        // colours. The flash elements show only the flash preview.
        if (element != 6 && element != 7) {
            color_bar_top.setVisibility(View.VISIBLE);color_border_top.setVisibility(View.VISIBLE);color_border_bottom.setVisibility(View.VISIBLE);color_bar_bottom.setVisibility(View.VISIBLE);color_top_text.setVisibility(View.VISIBLE);color_status_bar_toggle.setVisibility(View.VISIBLE);color_switch_top_bg.setVisibility(View.VISIBLE);color_bottom_text.setVisibility(View.VISIBLE);color_switch_bottom_bg.setVisibility(View.VISIBLE);
            // Back-to-menu is only offered when this screen was opened from the menu.
            if (menu) {
                color_back_to_menu.setVisibility(View.VISIBLE);
            } else {
                color_back_to_menu.setVisibility(View.INVISIBLE);
            }
            // These colours were fixed at construction and do not follow later changes to
            // bottom_hex or box_text_hex.
            color_resume.setTextColor(bottom_color);
            color_switch_x_bg.setTextColor(box_text_color);

            color_switch_x_bg.setText("Switch the “X” with the Box BG");

            color_changes_for_under_x.setTextColor(box_text_color);

            color_tap_another.setTextColor(box_text_color);
            color_tap_another.setText("Tap another element to change its color");
            color_card_bg.setVisibility(View.VISIBLE);
            color_card_bg_text.setVisibility(View.VISIBLE);
            color_card_num.setVisibility(View.VISIBLE);
            color_tap_card_bg_num.setVisibility(View.VISIBLE);
            color_switch_card_bg_num.setVisibility(View.VISIBLE);

            color_tap_flash.setText("Tap to change the “New Score X” & its BG color");
            color_tap_flash.setTextColor(Color.parseColor(top_hex));

            //Show the box bg and the outlined X in the box text color.
            color_box_bg.setBackgroundColor(Color.parseColor(box_bg_hex));
            color_tap_flash.setTextSize(12);

            // Each entry holds the three channels as zero-padded decimals in the same order as
            // hex. For example, "#32dedf" gives 0x32=50, 0xde=222, 0xdf=223, so the entry is
            // "050222223".
            for (int i = 0; i < rgb.length; i++) {
                // If box_text_hex matches none of the six, x_box_image keeps its value from an
                // earlier call.
                if (box_text_hex.equals(hex[i])) {
                    // For example, box text "#12495d" gives "android018073093outline".
                    x_box_image = "android" + rgb[i] + "outline";
                }
            }
            String uri = "mipmap/" + x_box_image;
            int imageResource = getResources().getIdentifier(uri, null, getPackageName());
            Drawable image = getResources().getDrawable(imageResource);
            color_x_center_flash_image.setImageDrawable(image);
        } else {
            //Flash mode: hide the elements that don't belong to the flash.
            color_bar_top.setVisibility(View.INVISIBLE);color_border_top.setVisibility(View.INVISIBLE);color_border_bottom.setVisibility(View.INVISIBLE);color_bar_bottom.setVisibility(View.INVISIBLE);color_top_text.setVisibility(View.INVISIBLE);color_status_bar_toggle.setVisibility(View.INVISIBLE);color_switch_top_bg.setVisibility(View.INVISIBLE);color_bottom_text.setVisibility(View.INVISIBLE);color_switch_bottom_bg.setVisibility(View.INVISIBLE);color_back_to_menu.setVisibility(View.INVISIBLE);
            //Give the remaining texts the flash text color.
            color_resume.setTextColor(flash_text_color);
            color_switch_x_bg.setTextColor(flash_text_color);
            color_switch_x_bg.setText("Switch the “X” with the Flash BG");
            color_changes_for_under_x.setTextColor(flash_text_color);
            color_tap_another.setTextColor(flash_text_color);
            if (element == 6) {
                color_tap_another.setText("Tap the “X” to change its color");
            } else if (element == 7) {
                color_tap_another.setText("Tap the BG to change its color");
            }
            color_card_bg.setVisibility(View.INVISIBLE);
            color_card_bg_text.setVisibility(View.INVISIBLE);
            color_card_num.setVisibility(View.INVISIBLE);
            color_tap_card_bg_num.setVisibility(View.INVISIBLE);
            color_switch_card_bg_num.setVisibility(View.INVISIBLE);

            //Show the flash bg and the X image drawn in the flash text color over the flash bg color.
            color_box_bg.setBackgroundColor(Color.parseColor(flash_bg_hex));
            color_tap_flash.setText("Tap to exit");
            color_tap_flash.setTextColor(Color.parseColor(flash_text_hex));
            // Larger text in flash mode than the 12 used for the normal layout.
            color_tap_flash.setTextSize(20);

            // flash_bg_rgb must be set before the next loop builds the image name from it. An
            // unmatched flash_bg_hex leaves the previous value in place.
            for (int i=0;i<rgb.length;i++ ){
                if (flash_bg_hex.equals(hex[i])) {
                    flash_bg_rgb = rgb[i];
                }
            }
            for (int i=0;i<rgb.length;i++) {
                if (flash_text_hex.equals(hex[i])) {
                    // Text colour first, then background. For example, white text over "#32baed"
                    // gives "android255255255over050186237".
                    x_flash_image = "android"+rgb[i] +"over"+flash_bg_rgb;
                }
            }
            String uri = "mipmap/" + x_flash_image;
            int imageResource = getResources().getIdentifier(uri, null, getPackageName());
            Drawable image = getResources().getDrawable(imageResource);
            color_x_center_flash_image.setImageDrawable(image);
        }
    }

    /**
     * Applies the picked color to whichever element is selected, redraws the affected views, and
     * saves all the choices. hex is expected to be one of the six hex codes below, and element
     * selects the target (0 to 9). A refused pick plays audio_10_year instead of audio_tap.
     */
    public void change_color(String hex) {
        // These two flags are set before the clickable check, so they change even when the pick is
        // refused and nothing else is updated.
        modified = "true";
        color_touched = true;
        View owhite_square = findViewById(R.id.owhite_square);
        View olight_square = findViewById(R.id.olight_square);
        View opink_square = findViewById(R.id.opink_square);
        View oturquoise_square = findViewById(R.id.oturquoise_square);
        View osky_square = findViewById(R.id.osky_square);
        View odark_square = findViewById(R.id.odark_square);
        // The order matches hexs, so osquares[i] is the square for color i.
        View[] osquares = new View[6];
        osquares[0] = owhite_square;
        osquares[1] = olight_square;
        osquares[2] = opink_square;
        osquares[3] = oturquoise_square;
        osquares[4] = osky_square;
        osquares[5] = odark_square;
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
        // The order matches clickables, colors, osquares and each rgb table. The same index must
        // mean the same color in all of them.
        String[] hexs = new String[6];
        hexs[0] = white_hex;
        hexs[1] = light_hex;
        hexs[2] = pink_hex;
        hexs[3] = turquoise_hex;
        hexs[4] = sky_hex;
        hexs[5] = dark_hex;
        // Find which of the six colors was picked.
        int index = 0;
        int i;
        // There is no break, so the last match wins. If hex matches none of the six, index stays 0
        // and the white entry's clickable flag decides whether the pick goes through.
        for (i = 0; i < hexs.length; i++) {
            if (hex.equals(hexs[i])) {
                index = i;
            }
        }
        // A refused pick skips every view change and the save.
        if (clickables[index]) {
            if (element == 0) {
                box_bg_hex = hex;
                card_bg_hex = hex;
                // flash_bg is the view used here for the box background.
                color_box_bg.setBackgroundColor(Color.parseColor(hex));
                color_card_bg.setBackgroundColor(Color.parseColor(hex));
                color_card_num.setBackgroundColor(Color.parseColor(hex));
                // Picking a box background also resets the card number to the current box text
                // color, so the card follows the box.
                card_number_hex = box_text_hex;
                color_tap_card_bg_num.setTextColor(Color.parseColor(box_text_hex));
                color_card_bg_text.setTextColor(Color.parseColor(box_text_hex));
                color_switch_card_bg_num.setTextColor(Color.parseColor(box_text_hex));
                // Zero-padded RGB codes used in the mipmap image names, in the same order as hexs.
                for (i = 0; i < rgb.length; i++) {
                    if (card_number_hex.equals(hexs[i])) {
                        // If card_number_hex matches none of the six, card_number_rgb keeps its
                        // previous value, which starts as an empty string.
                        card_number_rgb = rgb[i];
                    }
                }
                // For example, a card number of "#12495d" gives "mipmap/android018073093card0".
                // getIdentifier returns 0 when no such drawable exists, and getDrawable then
                // throws, so every listed color needs its card image.
                String uri = "mipmap/android" + card_number_rgb + "card0";
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                Drawable image = getResources().getDrawable(imageResource);
                color_card_num.setImageDrawable(image);
            }
            if (element == 1) {
                box_text_hex = hex;
                card_number_hex = hex;
                for (i = 0; i < rgb.length; i++) {
                    if (box_text_hex.equals(hexs[i])) {
                        // For example, a dark box text gives "android018073093outline".
                        x_box_image = "android" + rgb[i] + "outline";
                    }
                }
                String uri = "mipmap/" + x_box_image;
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                Drawable image = getResources().getDrawable(imageResource);
                color_x_center_flash_image.setImageDrawable(image);
                color_switch_x_bg.setTextColor(Color.parseColor(hex));
                color_changes_for_under_x.setTextColor(Color.parseColor(hex));
                color_tap_another.setTextColor(Color.parseColor(hex));
                color_tap_card_bg_num.setTextColor(Color.parseColor(hex));
                color_card_bg_text.setTextColor(Color.parseColor(hex));
                color_switch_card_bg_num.setTextColor(Color.parseColor(hex));
                for (i = 0; i < rgb.length; i++) {
                    if (card_number_hex.equals(hexs[i])) {
                        card_number_rgb = rgb[i];
                    }
                }
                uri = "mipmap/android" + card_number_rgb + "card0";
                imageResource = getResources().getIdentifier(uri, null, getPackageName());
                image = getResources().getDrawable(imageResource);
                color_card_num.setImageDrawable(image);
                // Box text changes also pull the card background back to the box background.
                card_bg_hex = box_bg_hex;
                color_card_bg.setBackgroundColor(Color.parseColor(card_bg_hex));
                color_card_num.setBackgroundColor(Color.parseColor(card_bg_hex));
            }
            if (element == 2) {
                main_bg_hex = hex;
                color_bar_top.setBackgroundColor(Color.parseColor(hex));
                color_bar_bottom.setBackgroundColor(Color.parseColor(hex));
            }
            if (element == 3) {
                border_hex = hex;
                color_border_top.setBackgroundColor(Color.parseColor(hex));
                color_border_bottom.setBackgroundColor(Color.parseColor(hex));
                // The back-to-menu text sits against the border, so it flips to white only when
                // the border is dark.
                if (hex.equals(dark_hex)) {
                    color_back_to_menu.setTextColor(white_color);
                } else {
                    color_back_to_menu.setTextColor(dark_color);
                }
            }
            if (element == 4) {
                top_hex = hex;
                color_tap_flash.setTextColor(Color.parseColor(hex));
                color_top_text.setTextColor(Color.parseColor(hex));
                color_status_bar_toggle.setTextColor(Color.parseColor(hex));
                color_switch_top_bg.setTextColor(Color.parseColor(hex));
            }
            if (element == 5) {
                bottom_hex = hex;
                color_bottom_text.setTextColor(Color.parseColor(hex));
                color_resume.setTextColor(Color.parseColor(hex));
                color_switch_bottom_bg.setTextColor(Color.parseColor(hex));
            }
            if (element == 6) {
                flash_bg_hex = hex;
                color_box_bg.setBackgroundColor(Color.parseColor(hex));
                for (i = 0; i < rgb.length; i++) {
                    if (flash_bg_hex.equals(hexs[i])) {
                        flash_bg_rgb = rgb[i];
                    }
                }
                // flash_bg_rgb must already be set by the loop above, because it is appended here.
                // For example, white text over sky gives "android255255255over050186237".
                for (i = 0; i < rgb.length; i++) {
                    if (flash_text_hex.equals(hexs[i])) {
                        // The image name joins the flash text color over the flash background
                        // color, so both must be among the six colors.
                        x_flash_image = "android" + rgb[i] + "over" + flash_bg_rgb;
                    }
                }
                String uri = "mipmap/" + x_flash_image;
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                Drawable image = getResources().getDrawable(imageResource);
                color_x_center_flash_image.setImageDrawable(image);
            }
            if (element == 7) {
                flash_text_hex = hex;
                color_tap_flash.setTextColor(Color.parseColor(hex));
                for (i = 0; i < rgb.length; i++) {
                    if (flash_bg_hex.equals(hexs[i])) {
                        flash_bg_rgb = rgb[i];
                    }
                }
                // This depends on flash_bg_rgb from the loop just above. Changing the text color
                // rebuilds the same combined image name as element 6.
                for (i = 0; i < rgb.length; i++) {
                    if (flash_text_hex.equals(hexs[i])) {
                        x_flash_image = "android" + rgb[i] + "over" + flash_bg_rgb;
                    }
                }
                String uri = "mipmap/" + x_flash_image;
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                Drawable image = getResources().getDrawable(imageResource);
                color_x_center_flash_image.setImageDrawable(image);
                color_switch_x_bg.setTextColor(Color.parseColor(hex));
                color_changes_for_under_x.setTextColor(Color.parseColor(hex));
                color_tap_another.setTextColor(Color.parseColor(hex));
                color_resume.setTextColor(Color.parseColor(hex));
            }
            if (element == 8) {
                // Sets only the card background. Box colors are left alone.
                card_bg_hex = hex;
                color_card_bg.setBackgroundColor(Color.parseColor(card_bg_hex));
                color_card_num.setBackgroundColor(Color.parseColor(card_bg_hex));
            }
            // Sets only the card number color and its image. Box text is left alone.
            if (element == 9) {
                card_number_hex = hex;
                color_tap_card_bg_num.setTextColor(Color.parseColor(hex));
                color_card_bg_text.setTextColor(Color.parseColor(hex));
                color_switch_card_bg_num.setTextColor(Color.parseColor(hex));
                for (i = 0; i < rgb.length; i++) {
                    if (card_number_hex.equals(hexs[i])) {
                        card_number_rgb = rgb[i];
                    }
                }
                String uri = "mipmap/android" + card_number_rgb + "card0";
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                Drawable image = getResources().getDrawable(imageResource);
                color_card_num.setImageDrawable(image);
            }
            // Save the color choices, updating the stored row if there is one.
            colorhandler = new Colors(getApplicationContext());
            // The argument order must match the ColorFlow constructor, with status_bar and
            // modified last.
            ColorFlow colorflow = new ColorFlow(main_bg_hex, border_hex, top_hex, bottom_hex, box_bg_hex, box_text_hex,
                    flash_bg_hex, flash_text_hex, card_bg_hex, card_number_hex, status_bar, modified);
            if (colorhandler.get_num_of_rows() > 0) {
                colorhandler.update_color_changes(colorflow);
            } else {
                colorhandler.save_color_changes(colorflow);
            }
            colorhandler.close();
            // Show the border labels when the border blends into the background.
            if (!flash_mode && (border_hex.equals(main_bg_hex) || border_hex.equals(box_bg_hex))) {
                // The label text is white on a dark border and dark on any other color, so it
                // contrasts with the border.
                if (border_hex.equals(dark_hex)) {
                    color_border1.setTextColor(Color.parseColor(white_hex));
                    color_border2.setTextColor(Color.parseColor(white_hex));
                    color_border3.setTextColor(Color.parseColor(white_hex));
                } else {
                    color_border1.setTextColor(Color.parseColor(dark_hex));
                    color_border2.setTextColor(Color.parseColor(dark_hex));
                    color_border3.setTextColor(Color.parseColor(dark_hex));
                }
                color_border1.setVisibility(View.VISIBLE);
                color_border2.setVisibility(View.VISIBLE);
                color_border3.setVisibility(View.VISIBLE);
            } else {
                color_border1.setVisibility(View.INVISIBLE);
                color_border2.setVisibility(View.INVISIBLE);
                color_border3.setVisibility(View.INVISIBLE);
            }
            load_game();
            place_restrictions();
            int whatever_bg_color;
            // The background compared here is box_bg_color or flash_bg_color, depending on the
            // mode. Both are ints parsed when the fields are set up.
            if (flash_mode) {
                whatever_bg_color = flash_bg_color;
            } else {
                whatever_bg_color = box_bg_color;
            }
            for (i = 0; i < osquares.length; i++) {
                // On a dark background the squares show their own colors. On any other background
                // every square is dark.
                if (whatever_bg_color == dark_color) {
                    if (i < 5) {
                        osquares[i].setBackgroundColor(colors[i]);
                    } else {
                        // Index 5 is the dark color itself, so it is drawn white to stand out on
                        // the dark background.
                        osquares[i].setBackgroundColor(white_color);
                    }
                } else {
                    osquares[i].setBackgroundColor(dark_color);
                }
            }
            audio_tap();
        } else {
            audio_10_year();
        }
    }

    /**
     * Swaps one foreground/background colour pair, chosen by element: 0 is top, 1 is bottom, 2 is
     * the box (or the flash box in flash mode) and 3 is the card. Any other value swaps nothing,
     * but the colours are still saved, the borders and option squares are refreshed and the tap
     * sound plays.
     */
    public void switch_antagonists( int element ) {

        // The modified flag is set before the save below, so the stored row always records a
        // change.
        modified = "true";

        color_touched = true;
        View color_box_bg = findViewById( R.id.flash_bg );
        View color_bar_top = findViewById( R.id.color_bar_top );
        View color_bar_bottom = findViewById( R.id.color_bar_bottom );
        TextView color_tap_flash = ( TextView ) findViewById( R.id.tap_for_flash );
        TextView color_top_text = ( TextView ) findViewById( R.id.top_text );
        TextView color_status_bar_toggle = ( TextView ) findViewById( R.id.status_bar_toggle );
        TextView color_switch_top_bg = ( TextView ) findViewById( R.id.switch_top_text );
        TextView color_bottom_text = ( TextView ) findViewById( R.id.bottom_text );
        TextView color_resume = ( TextView ) findViewById( R.id.resume );
        TextView color_switch_bottom_bg = ( TextView ) findViewById( R.id.switch_bottom_text );
        TextView color_switch_x_bg = ( TextView ) findViewById( R.id.switch_box_flash_text_bg);
        TextView color_changes_for_under_x = ( TextView ) findViewById( R.id.changes_for_under_x);
        TextView color_tap_another = ( TextView ) findViewById( R.id.tap_another );
        TextView color_border1 = ( TextView ) findViewById( R.id.border_text_1 );
        TextView color_border2 = ( TextView ) findViewById( R.id.border_text_2 );
        TextView color_border3 = ( TextView ) findViewById( R.id.border_text_3 );
        View color_card_bg = findViewById( R.id.card_bg );
        TextView color_card_bg_text = ( TextView ) findViewById( R.id.card_bg_text );
        ImageView color_card_num = ( ImageView ) findViewById(R.id.card_num);
        TextView color_tap_card_bg_num = ( TextView ) findViewById( R.id.tap_card_bg_num );
        TextView color_switch_card_bg_num = ( TextView ) findViewById( R.id.switch_card_bg_num );

        if( element == 0 ) {
            // The old values are read into temporaries before any field is written; assigning the
            // fields directly would lose one side of the swap.
            String bg_temp = top_hex;
            String text_temp = main_bg_hex;
            top_hex = text_temp;
            bottom_hex = text_temp;
            main_bg_hex = bg_temp;
            color_bar_top.setBackgroundColor( Color.parseColor( main_bg_hex ) );
            color_bar_bottom.setBackgroundColor(Color.parseColor( main_bg_hex ) );
            color_tap_flash.setTextColor( Color.parseColor( top_hex ) );
            color_top_text.setTextColor( Color.parseColor( top_hex ) );
            color_status_bar_toggle.setTextColor( Color.parseColor( top_hex ) );
            color_switch_top_bg.setTextColor( Color.parseColor( top_hex ) );
            color_bottom_text.setTextColor( Color.parseColor( top_hex ) );
            color_resume.setTextColor( Color.parseColor( top_hex ) );
            color_switch_bottom_bg.setTextColor( Color.parseColor( top_hex ) );
        }
        if( element == 1 ) {
            String bg_temp = bottom_hex;
            String text_temp = main_bg_hex;
            top_hex = text_temp;
            bottom_hex = text_temp;
            main_bg_hex = bg_temp;
            color_bar_top.setBackgroundColor( Color.parseColor( main_bg_hex ) );
            color_bar_bottom.setBackgroundColor( Color.parseColor( main_bg_hex ) );
            color_tap_flash.setTextColor( Color.parseColor( bottom_hex ) );
            color_top_text.setTextColor( Color.parseColor( bottom_hex ) );
            color_status_bar_toggle.setTextColor( Color.parseColor( bottom_hex ) );
            color_switch_top_bg.setTextColor( Color.parseColor( bottom_hex ) );
            color_bottom_text.setTextColor( Color.parseColor( bottom_hex ) );
            color_resume.setTextColor( Color.parseColor( bottom_hex ) );
            color_switch_bottom_bg.setTextColor( Color.parseColor( bottom_hex ) );
        }
        if( element == 2 ) {
            // In flash mode only the flash colours swap; the box and card colours stay as they
            // were.
            if( flash_mode == true ) {
                String bg_temp = flash_text_hex;
                String text_temp = flash_bg_hex;
                flash_text_hex = text_temp;
                flash_bg_hex = bg_temp;
                color_box_bg.setBackgroundColor( Color.parseColor( flash_bg_hex ) );
                color_tap_flash.setTextColor( Color.parseColor( flash_text_hex ) );
                color_switch_x_bg.setTextColor( Color.parseColor( flash_text_hex ) );
                color_changes_for_under_x.setTextColor( Color.parseColor( flash_text_hex ) );
                color_tap_another.setTextColor( Color.parseColor( flash_text_hex ) );
                color_resume.setTextColor( Color.parseColor( flash_text_hex ) );
            }
            else {
                String bg_temp = box_text_hex;
                String text_temp = box_bg_hex;
                box_text_hex = text_temp;
                box_bg_hex = bg_temp;
                color_box_bg.setBackgroundColor( Color.parseColor( box_bg_hex ) );
                color_switch_x_bg.setTextColor( Color.parseColor( box_text_hex ) );
                color_changes_for_under_x.setTextColor( Color.parseColor( box_text_hex ) );
                color_tap_another.setTextColor( Color.parseColor( box_text_hex ) );
                // Outside flash mode the card takes the same swapped pair as the box, so the card
                // and the box always share colours after this branch.
                card_number_hex = text_temp;
                card_bg_hex = bg_temp;
                color_card_bg.setBackgroundColor( Color.parseColor( box_bg_hex ) );
                color_card_bg_text.setTextColor( Color.parseColor( box_text_hex ) );
                color_tap_card_bg_num.setTextColor( Color.parseColor( box_text_hex ) );
                color_switch_card_bg_num.setTextColor( Color.parseColor( box_text_hex ) );

                //Switch card numbers when you flip card bg color and box bg color
                //Update the card number depending on the currently used color
                for( int i = 0;
                     i < rgb.length;
                     i++) {
                    // The rgb and hex tables pair by index, so a match picks the image suffix for
                    // the card number colour. If nothing matches, card_number_rgb keeps the value
                    // from the last match.
                    if( card_number_hex.equals( hex[i] ) ) {
                        card_number_rgb = rgb[i];
                    }
                }
                // For example, "#12495d" gives "018073093", so this builds
                // "mipmap/android018073093card0".
                String uri = "mipmap/android"+ card_number_rgb +"card0";
                // getIdentifier returns 0 when no resource has that name, and getDrawable then
                // throws Resources.NotFoundException, so each entry in hex needs a matching
                // mipmap.
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                Drawable image = getResources().getDrawable(imageResource);
                color_card_num.setImageDrawable(image);
                color_card_num.setBackgroundColor(Color.parseColor(box_bg_hex));
            }
        }
        if( element == 3 ) {
            String bg_temp = card_number_hex;
            String text_temp = card_bg_hex;
            card_number_hex = text_temp;
            card_bg_hex = bg_temp;
            color_card_bg.setBackgroundColor(Color.parseColor(card_bg_hex));
            color_card_bg_text.setTextColor(Color.parseColor(card_number_hex));
            color_tap_card_bg_num.setTextColor(Color.parseColor(card_number_hex));
            color_switch_card_bg_num.setTextColor(Color.parseColor(card_number_hex));

            //Switch card numbers when you flip card bg color and box bg color
            //Update the card number depending on the currently used color
            for( int i = 0;
                 i < rgb.length;
                 i++) {
                if( card_number_hex.equals( hex[i] ) ) {
                    card_number_rgb = rgb[i];
                }
            }
            String uri = "mipmap/android"+ card_number_rgb +"card0";
            int imageResource = getResources().getIdentifier(uri, null, getPackageName());
            Drawable image = getResources().getDrawable(imageResource);
            color_card_num.setImageDrawable(image);
            color_card_num.setBackgroundColor(Color.parseColor(card_bg_hex));
        }
        //Save the colors to the database, updating the stored row if there is one
        colorhandler = new Colors( getApplicationContext() );
        ColorFlow colorflow = new ColorFlow( main_bg_hex, border_hex, top_hex, bottom_hex, box_bg_hex,
                box_text_hex, flash_bg_hex, flash_text_hex, card_bg_hex, card_number_hex, status_bar,
                modified );
        // Only one stored row is kept: an existing row is updated, otherwise one is inserted, so
        // repeated taps never add rows.
        if( colorhandler.get_num_of_rows() > 0 ) {
            colorhandler.update_color_changes( colorflow );
        }
        else {
            colorhandler.save_color_changes( colorflow );
        }
        // The handler is closed after every save because a new one is opened on each call.
        colorhandler.close();
        //Show the border text only outside flash mode when the border blends into a background
        if (( !flash_mode) && (( border_hex.equals( main_bg_hex ) ) || ( border_hex.equals( box_bg_hex ) ))) {
            // The text contrasts with the border: white on the dark border, dark on any other.
            if (border_hex.equals(dark_hex)) {
                color_border1.setTextColor( Color.parseColor( white_hex ) );
                color_border2.setTextColor( Color.parseColor( white_hex ) );
                color_border3.setTextColor( Color.parseColor( white_hex ) );
            }
            else {
                color_border1.setTextColor( Color.parseColor( dark_hex ) );
                color_border2.setTextColor( Color.parseColor( dark_hex ) );
                color_border3.setTextColor( Color.parseColor( dark_hex ) );
            }
            color_border1.setVisibility( View.VISIBLE );
            color_border2.setVisibility( View.VISIBLE );
            color_border3.setVisibility( View.VISIBLE );
        } else {
            color_border1.setVisibility( View.INVISIBLE );
            color_border2.setVisibility( View.INVISIBLE );
            color_border3.setVisibility( View.INVISIBLE );
        }

        place_restrictions();
        load_game();
        //Update the color option squares
        View owhite_square = findViewById( R.id.owhite_square);
        View olight_square = findViewById( R.id.olight_square);
        View opink_square = findViewById( R.id.opink_square );
        View oturquoise_square = findViewById( R.id.oturquoise_square);
        View osky_square = findViewById( R.id.osky_square);
        View odark_square = findViewById( R.id.odark_square);
        View[] osquares = new View[ 6 ];
        osquares[ 0 ] = owhite_square;
        osquares[ 1 ] = olight_square;
        osquares[ 2 ] = opink_square;
        osquares[ 3 ] = oturquoise_square;
        osquares[ 4 ] = osky_square;
        osquares[ 5 ] = odark_square;
        //Flash mode and box mode each use their own background color
        int whatever_bg_color;
        if( flash_mode ) {
            whatever_bg_color = flash_bg_color;
        }
        else {
            whatever_bg_color = box_bg_color;
        }
        //On a dark background the squares show their own colors, otherwise all are dark
        for( int i = 0;
             i < osquares.length;
             i++ ) {
            // This compares packed ARGB ints, so the background matches only when all four
            // channels are equal.
            if( whatever_bg_color == dark_color ) {
                // Only the first five squares show their own colour on a dark background. The
                // sixth square's own colour is dark_color, so it is drawn white to stay visible.
                if( i < 5 ) {
                    osquares[ i ].setBackgroundColor( colors[ i ] );
                }
                else {
                    osquares[ i ].setBackgroundColor( white_color );
                }
            }
            else {
                osquares[ i ].setBackgroundColor( dark_color );
            }
        }
        audio_tap();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.menu_main, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        //Handle action bar item clicks here. The action bar will
        //automatically handle clicks on the Home/Up button, so long
        //as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Returns true to consume the settings click; every other item goes to the default
        // handling.
        return id == R.id.action_settings ? true : super.onOptionsItemSelected( item );
    }

}
