package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Activity whose screens are overlays shown and hidden by visibility. The boolean flags (demo,
 * menu, the *_view flags, digit_moving, sliding) act as guards, so only one overlay opens at a
 * time and none opens while a digit or slide animation runs.
 */
public class MainActivity extends ActionBarActivity {
    MediaPlayer audio_ding, audio_tap, audio_whoosh;
    boolean demo = true, menu = false;
    int dark_color = Color.rgb(18, 73, 93), sky_color = Color.rgb(50, 186, 237), turquoise_color = Color.rgb(50, 222, 223), pink_color = Color.rgb(255, 125, 125), white_color = Color.rgb(255, 255, 255), colors[] = new int[]{white_color, light_color, pink_color, turquoise_color, sky_color, dark_color};
    String main_bg_hex = "#ffffff", box_bg_hex = "#e8f9ff", border_hex = "#12495d", card_bg_hex = "#32baed", card_number_hex = "#12495d", top_hex = "#32baed", bottom_hex = "#12495d";
    int box_bg_color = Color.parseColor(box_bg_hex), box_text_color = Color.parseColor(box_text_hex), card_number_color = Color.parseColor(card_number_hex), bottom_color = Color.parseColor(bottom_hex);
    String dark_hex = "#12495d", white_hex = "#ffffff";
    String rgb[] = new String[]{white_rgb, light_rgb, pink_rgb, turquoise_rgb, sky_rgb, dark_rgb}, hex[] = new String[]{white_hex, light_hex, pink_hex, turquoise_hex, sky_hex, dark_hex};
    int element = 0;
    String x_box_image = "", card_number_rgb = "";
    boolean info_view = false, scores_view = false, colors_view = false, credits_view = false, reset_view = false;
    boolean digit_moving = false, sliding = false;
    boolean flash_mode = false;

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
            // "#12495d" is dark_hex. On the dark border the back-to-menu text is white; on any
            // other border it is dark.
            if (border_hex.equals("#12495d")) {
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
            // Map the card number hex colour to the rgb digits used in the card image names
            String rgb[] = new String[]{"255255255", "232249255", "255125125", "050222223", "050186237", "018073093"};
            // Must stay index-aligned with rgb above. These locals shadow the fields of the same
            // names. If card_number_hex matches no entry, card_number_rgb keeps its previous
            // value.
            String hex[] = new String[]{"#ffffff", "#e8f9ff", "#ff7d7d", "#32dedf", "#32baed", "#12495d"};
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
            // The slide distance is (height / 2 + 65) × density. heightPixels is already in
            // pixels. With a height of 1920 px and density 3.0, the distance is (960 + 65) × 3 =
            // 3075 px.
            float screen_width = displaymetrics.widthPixels, height = displaymetrics.heightPixels;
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
        float screen_width = displaymetrics.widthPixels, height = displaymetrics.heightPixels;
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
        selfie_border.startAnimation(show_credits_up);
        selfie.startAnimation(show_credits_up);
        credits_text.startAnimation(show_credits_down);
        credits_sounds_text.startAnimation(show_credits_down);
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
}
