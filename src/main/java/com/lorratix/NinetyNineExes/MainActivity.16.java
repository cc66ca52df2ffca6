package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends ActionBarActivity {
    boolean color_touched = false;
    //Whether the colour-change screen was reached from the menu.
    boolean menu = false;
    String main_bg_hex = "#ffffff";
    String box_bg_hex = "#e8f9ff";
    String box_text_hex = "#12495d";
    String card_bg_hex = "#32baed";
    String card_number_hex = "#12495d";
    String top_hex = "#32baed";
    String bottom_hex = "#12495d";
    String flash_bg_hex = "#32baed";
    String flash_text_hex = "#ffffff";

    /**
     * Computed once when the activity is constructed. Reassigning the hex strings later leaves
     * these ints unchanged, and changes_for reads these ints.
     */
    int box_text_color = Color.parseColor(box_text_hex);
    int bottom_color = Color.parseColor(bottom_hex);
    int flash_text_color = Color.parseColor(flash_text_hex);

    //The six selectable colors and their hex values.
    String dark_hex = "#12495d";
    String sky_hex = "#32baed";
    String turquoise_hex = "#32dedf";
    String pink_hex = "#ff7d7d";
    String light_hex = "#e8f9ff";
    String white_hex = "#ffffff";

    /**
     * Indexed like the squares in place_restrictions: white, light, pink, turquoise, sky, dark.
     * false means that colour is blocked for the current element.
     */
    boolean[] clickables = {true,true,true,true,true,true};
    /**
     * Same white-to-dark order as clickables and the squares.
     */
    String[] rgb = {white_rgb,light_rgb,pink_rgb,turquoise_rgb,sky_rgb,dark_rgb};
    String[] hex = {white_hex,light_hex,pink_hex,turquoise_hex,sky_hex,dark_hex};

    int element = 0;
    /**
     * Index equals the element number used by place_restrictions and changes_for. 6 and 7 are the
     * flash elements.
     */
    String[] object_array = {"box bg", "box text", "main bg", "border", "top text","bottom text", "flash bg", "flash text", "card bg", "card number"};

    String x_box_image = "";
    String x_flash_image = "";

    String flash_bg_rgb = "";

    boolean flash_mode = false;
    String that_element = null;
    String that_element_2 = null;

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
        TextView view = (TextView) findViewById(R.id.resume);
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


        TextView color_border1 = (TextView) findViewById(R.id.border_text_1);
        TextView color_border2 = (TextView) findViewById(R.id.border_text_2);
        TextView color_border3 = (TextView) findViewById(R.id.border_text_3);

        View color_card_bg = findViewById(R.id.card_bg);
        TextView color_card_bg_text = (TextView) findViewById(R.id.card_bg_text);
        ImageView color_card_num = (ImageView) findViewById(R.id.card_num);
        TextView color_tap_card_bg_num = (TextView) findViewById(R.id.tap_card_bg_num);
        TextView color_switch_card_bg_num = (TextView) findViewById(R.id.switch_card_bg_num);

        View[] that_thing_only = new View[]{color_bar_top,color_border_top,color_border_bottom,color_bar_bottom,color_tap_flash,color_top_text,color_status_bar_toggle,color_switch_top_bg,color_bottom_text,color_resume,color_switch_bottom_bg,color_card_bg,color_card_bg_text,color_card_num,color_tap_card_bg_num,color_switch_card_bg_num,color_switch_x_bg,color_changes_for_under_x,color_tap_another,color_back_to_menu,color_border1,color_border2,color_border3};


        String[] object_array = {"box bg", "box text", "main bg", "border", "top text", "bottom text", "flash bg", "flash text", "card bg", "card number"};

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
            String[] rgb = {"255255255", "232249255", "255125125", "050222223", "050186237", "018073093"};
            String[] hex = {"#ffffff", "#e8f9ff", "#ff7d7d", "#32dedf", "#32baed", "#12495d"};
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

            String[] rgb = {"255255255","232249255","255125125","050222223","050186237","018073093"};
            String[] hex = {"#ffffff","#e8f9ff","#ff7d7d","#32dedf","#32baed","#12495d"};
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
}
