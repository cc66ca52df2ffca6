package com.lorratix.NinetyNineExes;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ActionBarActivity {

    String together, shuffle, add_to_what, misstring, rms;

    Colors colorhandler;
    Databases dbhandler;
    Settings sethandler;
    Scores scorehandler;

    MediaPlayer audio_tap, audio_buzzer, audio_sum_beep, audio_10_year, audio_2_year, audio_congrats, audio_game_over, audio_correct_solution, audio_level_up, audio_last_life, audio_ding, audio_tap_ones, audio_tap_tens, audio_slide_out, audio_in_app_purchase, audio_whoosh, audio_suction_cup;

    boolean demo = true, reset = false, played_previously = false, zero = false, color_touched = false, menu = false, hsa = false, game_over_screen = false, ninety_nine_exes = false, new_level_reached = false;
    /**
     * These are evaluated once, in order, at construction: high_score copies x as 0, digits is 1 +
     * 3 = 4, and digitsp is 4 + 2 = 6. Assigning level later does not update digits or digitsp.
     */
    int x = 0, demo_x = 0, high_score = x, game_id = 1, level = 1, slide = 1, digits = level + 3, digitsp = digits + 2, digits_checked = 0, digits_tapped = 0, sum = 0, score = 0, seconds = 2;
    String identifier = "Today", toi = "", tov = "";
    int sum_tens = 0, sum_ones = 0, sum_to_solve_for_1 = 0, sum_to_solve_for_2 = 0;

    int[] start_multi = {11, 102, 1011, 10102, 101011, 1010102};
    int[] end_multi = {101, 1010, 10101, 101010, 1010101, 10101010};

    /**
     * The array lengths fix capacity: 14 here and in together_array and tapped, 12 in the
     * tap_order arrays. An index past the end throws ArrayIndexOutOfBoundsException.
     */
    String[] the_official_shuffle = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    String[] tap_order = {"", "", "", "", "", "", "", "", "", "", "", ""};
    String[] tap_order_indices = {"", "", "", "", "", "", "", "", "", "", "", ""};
    String[] ttoi = {"", "", "", "", "", "", "", "", "", "", "", ""};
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

    int gray_color = Color.rgb(190, 190, 190), red_color = Color.rgb(237, 50, 50), dark_color = Color.rgb(18, 73, 93), sky_color = Color.rgb(50, 186, 237), turquoise_color = Color.rgb(50, 222, 223), pink_color = Color.rgb(255, 125, 125), light_color = Color.rgb(232, 249, 255), white_color = Color.rgb(255, 255, 255);
    /**
     * This order (white, light, pink, turquoise, sky, dark) is shared by hex_colors, rgb, hex and
     * the six-entry clickables. Reordering one array without the others mismatches them by index.
     */
    int[] colors = {white_color, light_color, pink_color, turquoise_color, sky_color, dark_color};

    /**
     * status_bar and modified are the strings "true" and "false", not booleans, so they must be
     * compared with equals. The same holds for sounds, ads, cheat_mode and settings_modified
     * below.
     */
    String main_bg_hex = "#ffffff", box_bg_hex = "#e8f9ff", box_text_hex = "#12495d", border_hex = "#12495d", card_bg_hex = "#32baed", card_number_hex = "#12495d", top_hex = "#32baed", bottom_hex = "#12495d", flash_bg_hex = "#32baed", flash_text_hex = "#ffffff", status_bar = "true", modified = "true";
    /**
     * These are parsed once from the default hex strings above. Reassigning a hex string later
     * leaves its int unchanged. Color.parseColor throws IllegalArgumentException on an
     * unrecognised string.
     */
    int main_bg_color = Color.parseColor(main_bg_hex), box_bg_color = Color.parseColor(box_bg_hex), box_text_color = Color.parseColor(box_text_hex), border_color = Color.parseColor(border_hex), card_bg_color = Color.parseColor(card_bg_hex), card_number_color = Color.parseColor(card_number_hex), top_color = Color.parseColor(top_hex), bottom_color = Color.parseColor(bottom_hex), flash_bg_color = Color.parseColor(flash_bg_hex), flash_text_color = Color.parseColor(flash_text_hex);
    /**
     * Each rgb string is three zero-padded three-digit channels. For example, dark_rgb "018073093"
     * is 18, 73, 93, the same colour as dark_hex #12495d and dark_color.
     */
    String dark_hex = "#12495d", sky_hex = "#32baed", turquoise_hex = "#32dedf", pink_hex = "#ff7d7d", light_hex = "#e8f9ff", white_hex = "#ffffff", dark_rgb = "018073093", sky_rgb = "050186237", turquoise_rgb = "050222223", pink_rgb = "255125125", light_rgb = "232249255", white_rgb = "255255255", red_rgb = "237050050";
    String[] hex_colors = {white_hex, light_hex, pink_hex, turquoise_hex, sky_hex, dark_hex};

    boolean[] clickables = {true, true, true, true, true, true};

    String[] rgb = {white_rgb, light_rgb, pink_rgb, turquoise_rgb, sky_rgb, dark_rgb}, hex = {white_hex, light_hex, pink_hex, turquoise_hex, sky_hex, dark_hex};

    int element = 0;
    /**
     * These three arrays are parallel and must keep ten entries each.
     */
    String[] object_array = {"box bg", "box text", "main bg", "border", "top text", "bottom text", "flash bg", "flash text", "card bg", "card number"}, object_hex_colors = {"", "", "", "", "", "", "", "", "", ""}, antagonist_hex_colors = {"", "", "", "", "", "", "", "", "", ""};

    String x_box_image = "", x_flash_image = "", flash_bg_rgb = "", card_bg_rgb = "", card_number_rgb = "", ccard = "";

    int scores = 0;
    String sounds = "true";
    int lives = 0;
    String ads = "true";
    String cheat_mode = "false", settings_modified = "false";

    TimerTask task, x_flash_task, slide_in_task, slide_out_task, beep_task, zero_tapped_first_task, congrats_task;
    Timer timer, x_flash_timer, slide_in_timer, slide_out_timer, beep_timer, zero_tapped_first_timer, congrats_timer;
    int tick_timer = 0;
    /**
     * Handler() binds to the looper of the constructing thread, which for an activity is the main
     * thread. TimerTask bodies run on the Timer's own thread, so view changes from them must be
     * posted through a main-thread Handler like these.
     */
    final Handler handler = new Handler();

    int x_flash_time = 0; final Handler x_flash_handler = new Handler();
    int slide_in_time = 0; final Handler slide_in_handler = new Handler();
    int slide_out_time = 0; final Handler slide_out_handler = new Handler();
    int beep_time = 0; final Handler beep_handler = new Handler();
    int zero_tapped_first_time = 0; final Handler zero_tapped_first_handler = new Handler();
    int congrats_time = 0; final Handler congrats_handler = new Handler();

    public View.OnClickListener menu_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {go_to_menu();}
    }, resume_from_menu_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {resume_from_menu();}
    }, info_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {go_to_info();}
    }; boolean info_view = false;
    boolean scores_view = false;
    public View.OnClickListener scores_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {go_to_scores();}
    }, delete_stats_window_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {delete_stats_window();}
    }, delete_stats_confirm_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {delete_stats_confirm();}
    }, delete_stats_cancel_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {delete_stats_cancel();}
    }, sounds_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {toggle_sounds();}
    }, colors_listener = new View.OnClickListener() {
        @Override public void onClick(View v) {go_to_colors();}
    }; boolean colors_view = false;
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

}
