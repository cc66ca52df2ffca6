package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends ActionBarActivity {

    // Mediaplayers, sound effects.
    MediaPlayer audio_10_year;
    MediaPlayer audio_tap;


    // // // // // COLOR MIXING HANDLER // // // // //

    Colors colorhandler;
    /**
     * This is set on any call to change_color, whether or not the pick is accepted.
     */
    boolean color_touched = false;
    // Color.rgb values.
    int dark_color = Color.rgb(18, 73, 93);
    int white_color = Color.rgb(255, 255, 255);
    // Colors in the same order as clickables.
    int [] colors = {white_color, light_color, pink_color, turquoise_color, sky_color, dark_color};
    // Hex codes.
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
    String status_bar = "true";
    String modified = "true";
    int box_bg_color = Color.parseColor(box_bg_hex);
    int flash_bg_color = Color.parseColor(flash_bg_hex);
    // Handy hex codes.
    String dark_hex = "#12495d";
    String sky_hex = "#32baed";
    String turquoise_hex = "#32dedf";
    String pink_hex = "#ff7d7d";
    String light_hex = "#e8f9ff";
    String white_hex = "#ffffff";
    // Which colors can currently be picked.
    boolean [] clickables = {true, true, true, true, true, true};
    String [] rgb = {white_rgb, light_rgb, pink_rgb, turquoise_rgb, sky_rgb, dark_rgb};
    // Element ref: 0 = box_bg, 1 = box_text, 2 = main_bg, 3 = border, 4 = top, 5 = bottom, 6 = flash_bg, 7 = flash_text, 8 = card_bg, 9 = card_number.
    int element = 0;
    String x_box_image = "";
    String x_flash_image = "";
    String flash_bg_rgb = "";
    String card_number_rgb = "";
    // Select the flash screen.
    boolean flash_mode = false;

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
        View[] views = {color_bar_top, color_border_top, color_border_bottom, color_bar_bottom, color_tap_flash,
                color_top_text, color_status_bar_toggle, color_switch_top_bg, color_bottom_text, color_resume,
                color_switch_bottom_bg, color_card_bg, color_card_bg_text, color_card_num, color_tap_card_bg_num,
                color_switch_card_bg_num, color_switch_x_bg, color_changes_for_under_x, color_tap_another,
                color_back_to_menu, color_border1, color_border2, color_border3};
        TextView color_over_x = (TextView) findViewById(R.id.over_x);
        TextView color_x = (TextView) findViewById(R.id.x);
        TextView color_under_x = (TextView) findViewById(R.id.under_x);
        TextView color_level = (TextView) findViewById(R.id.level);
        TextView color_slide = (TextView) findViewById(R.id.slide);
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
                String[] rgb = new String[6];
                // The order matches hexs, so a matched hex index picks its code.
                rgb[0] = "255255255";
                rgb[1] = "232249255";
                rgb[2] = "255125125";
                rgb[3] = "050222223";
                rgb[4] = "050186237";
                rgb[5] = "018073093";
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
                String[] rgb = new String[6];
                rgb[0] = "255255255";
                rgb[1] = "232249255";
                rgb[2] = "255125125";
                rgb[3] = "050222223";
                rgb[4] = "050186237";
                rgb[5] = "018073093";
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
                String[] rgb = new String[6];
                rgb[0] = "255255255";
                rgb[1] = "232249255";
                rgb[2] = "255125125";
                rgb[3] = "050222223";
                rgb[4] = "050186237";
                rgb[5] = "018073093";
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
                String[] rgb = new String[6];
                rgb[0] = "255255255";
                rgb[1] = "232249255";
                rgb[2] = "255125125";
                rgb[3] = "050222223";
                rgb[4] = "050186237";
                rgb[5] = "018073093";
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
                String[] rgb = new String[6];
                rgb[0] = "255255255";
                rgb[1] = "232249255";
                rgb[2] = "255125125";
                rgb[3] = "050222223";
                rgb[4] = "050186237";
                rgb[5] = "018073093";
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

}
