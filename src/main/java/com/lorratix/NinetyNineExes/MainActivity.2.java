package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends ActionBarActivity {

    Colors colorhandler;

    MediaPlayer audio_whoosh;
    MediaPlayer audio_tap;
    MediaPlayer audio_suction_cup;

    /**
     * Gates zero_escape_listener.
     */
    boolean zero = false;
    boolean color_touched = false;
    /**
     * Cleared when the game resumes from the colors screen.
     */
    boolean menu = false;
    int x = 0;
    int level = 1;
    int sum_to_solve_for_1 = 0;

    int dark_color = Color.rgb(18, 73, 93);

    int white_color = Color.rgb(255, 255, 255);
    /**
     * The order white, light, pink, turquoise, sky, dark must match the squares and outline arrays
     * built in the listeners.
     */
    int[] colors = {white_color, light_color, pink_color, turquoise_color, sky_color, dark_color};

    String main_bg_hex = "#ffffff";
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
     * Starts as "true", and status_bar_func flips it between "true" and "false".
     */
    String status_bar = "true";
    /**
     * Set to "true" whenever a change is saved.
     */
    String modified = "true";

    /**
     * Field initializers run in written order, so these parse the hex strings declared above at
     * construction time. The hex fields must stay above these lines.
     */
    int main_bg_color = Color.parseColor(main_bg_hex);
    int box_bg_color = Color.parseColor(box_bg_hex);
    int border_color = Color.parseColor(border_hex);
    int flash_bg_color = Color.parseColor(flash_bg_hex);

    String dark_hex = "#12495d";
    String sky_hex = "#32baed";
    String turquoise_hex = "#32dedf";
    String pink_hex = "#ff7d7d";
    String light_hex = "#e8f9ff";
    String white_hex = "#ffffff";

    public View.OnClickListener menu_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            go_to_menu();
        }
    };

    public View.OnClickListener colors_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            go_to_colors();
        }
    };
    /**
     * Cleared on resume along with color_touched and flash_mode.
     */
    boolean colors_view = false;

    public View.OnClickListener resume_game_from_colors = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            colors_view = false;
            color_touched = false;
            flash_mode = false;
            // This local TextView hides the int field x inside this listener.
            TextView x = (TextView) findViewById(R.id.x);
            TextView under_x = (TextView) findViewById(R.id.under_x);
            menu = false;
            under_x.setVisibility(View.VISIBLE);
            x.setVisibility(View.VISIBLE);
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
    boolean digit_moving = false;

    private View.OnClickListener zero_escape_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored unless zero is set.
            if (zero) {
                zero_escape();
            }
        }
    };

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
     * c1 to c6 follow the same palette order as colors and the squares, from white to dark.
     */
    public View.OnClickListener c1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            change_color(white_hex);
        }
    };

    public View.OnClickListener c2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            change_color(light_hex);
        }
    };

    public View.OnClickListener c3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            change_color(pink_hex);
        }
    };

    public View.OnClickListener c4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            change_color(turquoise_hex);
        }
    };

    public View.OnClickListener c5 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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
            TextView view = (TextView) findViewById(R.id.tap_for_flash);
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

    /**
     * The element code last picked on the colors screen, from 0 to 9. It is set by the tap
     * listeners and then passed to changes_for.
     */
    int element = 0;
    String that_element = null;
    String that_element_2 = null;
}
