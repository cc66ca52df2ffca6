package com.lorratix.NinetyNineExes;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MainActivity extends ActionBarActivity {

    boolean demo = true;
    int level = 1;
    int slide = 1;
    /**
     * Evaluated once at construction from level's initial 1, giving 4; later changes to level do
     * not update it. It sets how many hint cards are shown, so level 9 gives 12, matching the
     * twelve hint card views.
     */
    int digits = level+3;
    int sum_to_solve_for_1 = 0;
    int sum_to_solve_for_2 = 0;
    /**
     * Indexed by level - 1, so level must be 1 to 9. Each entry runs parallel to the matching
     * hints_99s array: position i there selects position i here.
     */
    String[][] hint_indices_for_level = {hint_indices_for_level1, hint_indices_for_level2, hint_indices_for_level3, hint_indices_for_level4, hint_indices_for_level5, hint_indices_for_level6, hint_indices_for_level7, hint_indices_for_level8, hint_indices_for_level9};
    String[][] hints_for_99s_for_level = {hints_99s_1, hints_99s_2, hints_99s_3, hints_99s_4, hints_99s_5, hints_99s_6, hints_99s_7, hints_99s_8, hints_99s_9};
    String hints_in_text = "";

    public void back_to_menu() {
        // The flag fields are cleared before the locals below reuse their names. From the
        // ScrollView declaration on, info_view means the view, and the local hints_view hides the
        // boolean field.
        info_view = false;
        scores_view = false;
        colors_view = false;
        TextView that_top_text = (TextView) findViewById(R.id.that_top_text);
        View that_top_bar = findViewById(R.id.that_top_bar);
        View that_top_border = findViewById(R.id.that_top_border);
        that_top_text.setVisibility(View.INVISIBLE);
        that_top_bar.setVisibility(View.INVISIBLE);
        that_top_border.setVisibility(View.INVISIBLE);
        ScrollView info_view = (ScrollView) findViewById(R.id.info_view);
        info_view.setVisibility(View.INVISIBLE);
        ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
        score_view.setVisibility(View.INVISIBLE);
        RelativeLayout hints_view = (RelativeLayout) findViewById(R.id.hints_view);
        hints_view.setVisibility(View.INVISIBLE);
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

    int dark_color = Color.rgb(18, 73, 93);
    int white_color = Color.rgb(255, 255, 255);
    int box_bg_color = Color.parseColor(box_bg_hex);
    int box_text_color = Color.parseColor(box_text_hex);

    /**
     * Each colour is three zero-padded 3-digit components; dark_rgb holds the same 18, 73, 93 as
     * dark_color. They are spliced into mipmap names such as "android" + dark_rgb + "cardx".
     */
    String dark_rgb = "018073093";
    String sky_rgb = "050186237";

    public View.OnClickListener resume_from_menu_listener = new View.OnClickListener() {
        public void onClick (View view) {
            resume_from_menu();
        }
    };
    boolean info_view = false;
    boolean scores_view = false;
    boolean colors_view = false;
    public View.OnClickListener demo_listener = new View.OnClickListener() {
        public void onClick (View view) {
            go_to_demo();
        }
    };
    public View.OnClickListener reset_game_window_listener = new View.OnClickListener() {
        public void onClick (View view) {
            reset_game_window();
        }
    };
    MediaPlayer audio_tap;
    MediaPlayer audio_whoosh;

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
            card_x_offset = 0*dpi_ratio;
            plus_x_offset = 0*dpi_ratio;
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
            RelativeLayout hints_view = (RelativeLayout) findViewById(R.id.hints_view);
            hints_view.setVisibility(View.VISIBLE);
            hints_view.setBackgroundColor(white_color);
            String tidal = "Hint for Level " + level + ", Slide " + slide;
            // True when level is above 1 and the sum is not that level's single hint sum: 198 for
            // level 2, 297 for levels 3 and 4, 396 for 5 and 6, 495 for 7 and 8, 594 for 9.
            // Otherwise the title says "Hint" instead of "Solutions".
            if (level > 1 && (level != 2 || sum_to_solve_for_1 != 198) && (level != 3 && level != 4 || sum_to_solve_for_1 != 297) && (level != 5 && level != 6 || sum_to_solve_for_1 != 396) && (level != 7 && level != 8 || sum_to_solve_for_1 != 495) && (level != 9 || sum_to_solve_for_1 != 594)) {
                hints_in_text = hints_in_text + "\n Only one of these is guaranteed to solve.";
                tidal = "Solutions for Level " + level + ", Slide " + slide;
            }
            that_top_text.setText(tidal);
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

    boolean hints_view = false;
    boolean digit_moving = false;
    boolean sliding = false;
}
