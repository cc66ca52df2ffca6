package com.lorratix.NinetyNineExes;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends ActionBarActivity {

    Colors colorhandler;
    boolean color_touched = false;
    int dark_color = Color.rgb( 18, 73, 93);

    int white_color = Color.rgb(255,255,255);
    /**
     * The order must match osquares: index 0 is white through index 5, which is dark.
     */
    int[] colors = {white_color, light_color, pink_color,
            turquoise_color, sky_color, dark_color};
    String main_bg_hex = "#ffffff";
    String border_hex = "#12495d";
    String box_bg_hex = "#e8f9ff";
    String box_text_hex = "#12495d";
    String flash_bg_hex = "#32baed";
    String flash_text_hex = "#ffffff";
    String card_bg_hex = "#32baed";
    String card_number_hex = "#12495d";
    String top_hex = "#32baed";
    String bottom_hex = "#12495d";
    /**
     * These flags are kept as strings because ColorFlow takes them in that form alongside the hex
     * colours.
     */
    String status_bar = "true";
    String modified = "true";
    /**
     * These are parsed once when the activity is built, so later swaps of the hex strings do not
     * change them.
     */
    int box_bg_color = Color.parseColor( box_bg_hex );
    int flash_bg_color = Color.parseColor( flash_bg_hex );
    String dark_hex = "#12495d";
    String white_hex = "#ffffff";
    String[] rgb = {white_rgb, light_rgb, pink_rgb, turquoise_rgb, sky_rgb, dark_rgb};
    String card_number_rgb = "";

    boolean flash_mode = false;
    MediaPlayer audio_tap;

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
        ImageView color_switch_box_bg = ( ImageView ) findViewById( R.id.flash_middle_picture );
        View color_bar_top = findViewById( R.id.color_bar_top );
        View color_border_top = findViewById( R.id.color_border_top );
        View color_border_bottom = findViewById( R.id.color_border_bottom );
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
        TextView color_back_to_menu = ( TextView ) findViewById( R.id.menu_from_colors );
        TextView color_border1 = ( TextView ) findViewById( R.id.border_text_1 );
        TextView color_border2 = ( TextView ) findViewById( R.id.border_text_2 );
        TextView color_border3 = ( TextView ) findViewById( R.id.border_text_3 );
        View color_card_bg = findViewById( R.id.card_bg );
        TextView color_card_bg_text = ( TextView ) findViewById( R.id.card_bg_text );
        ImageView color_card_num = ( ImageView ) findViewById(R.id.card_num);
        TextView color_tap_card_bg_num = ( TextView ) findViewById( R.id.tap_card_bg_num );
        TextView color_switch_card_bg_num = ( TextView ) findViewById( R.id.switch_card_bg_num );
        View[] views = {color_bar_top, color_border_top, color_border_bottom, color_bar_bottom,
                color_tap_flash, color_top_text, color_status_bar_toggle, color_switch_top_bg,
                color_bottom_text, color_resume, color_switch_bottom_bg, color_card_bg, color_card_bg_text,
                color_card_num, color_tap_card_bg_num, color_switch_card_bg_num, color_switch_x_bg,
                color_changes_for_under_x, color_tap_another, color_back_to_menu,
                color_border1, color_border2, color_border3 };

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
                String[] rgb = { "255255255", "232249255", "255125125",
                        "050222223", "050186237", "018073093"};
                String[] hexs = { "#ffffff", "#e8f9ff", "#ff7d7d",
                        "#32dedf", "#32baed", "#12495d"};

                //Update the card number depending on the currently used color
                for( int i = 0;
                     i < rgb.length;
                     i++) {
                    // The rgb and hexs tables pair by index, so a match picks the image suffix for
                    // the card number colour. If nothing matches, card_number_rgb keeps the value
                    // from the last match.
                    if( card_number_hex.equals( hexs[i] ) ) {
                        card_number_rgb = rgb[i];
                    }
                }
                // For example, "#12495d" gives "018073093", so this builds
                // "mipmap/android018073093card0".
                String uri = "mipmap/android"+ card_number_rgb +"card0";
                // getIdentifier returns 0 when no resource has that name, and getDrawable then
                // throws Resources.NotFoundException, so each entry in hexs needs a matching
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
            String[] rgb = { "255255255", "232249255", "255125125",
                    "050222223", "050186237", "018073093"};
            String[] hexs = { "#ffffff", "#e8f9ff", "#ff7d7d",
                    "#32dedf", "#32baed", "#12495d"};

            //Update the card number depending on the currently used color
            for( int i = 0;
                 i < rgb.length;
                 i++) {
                if( card_number_hex.equals( hexs[i] ) ) {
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
