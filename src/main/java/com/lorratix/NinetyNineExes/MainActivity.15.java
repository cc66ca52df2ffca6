package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ActionBarActivity {

    MediaPlayer audio_level_up;
    MediaPlayer audio_whoosh;
    MediaPlayer audio_slide_out;
    TimerTask slide_out_task;
    Timer slide_out_timer;

    Timer x_flash_timer;
    TimerTask x_flash_task;

    Timer beep_timer;
    TimerTask beep_task;

    Timer congrats_timer;

    boolean demo = true;
    boolean reset = false;
    boolean played_previously = false;
    boolean game_over_screen = false;
    boolean ninety_nine_exes = false;
    boolean new_level_reached = false;
    int x = 0;
    int demo_x = 0;
    int level = 1;
    int slide = 1;
    /**
     * Number of cards dealt; it bounds loops over the 14-slot card arrays, so it must stay at most
     * 14.
     */
    int digitsp = digits + 2;
    int digits_checked = 0;
    /**
     * The slide-out task ticks every 500 ms starting at once, so with 2 the cards are dealt on the
     * tick at about 500 ms and shown face up on the tick at about 1000 ms.
     */
    int seconds = 2;
    int sum_to_solve_for_1 = 0;
    /**
     * These three arrays have one slot per card view, card1 to card14.
     */
    String[] the_official_shuffle = {"","","","","","","","","","","","","",""};
    String[] together_array = {"","","","","","","","","","","","","",""};
    Boolean[] tapped = {false,false,false,false,false,false,false,false,false,false,false,false,false,false};
    String[] game_over_string = {"g","a","m","e","o","v","e","r"};
    int slide_out_time = 0;
    /**
     * Created with the activity, so posted runnables run on the UI thread even when posted from a
     * Timer thread.
     */
    final Handler slide_out_handler = new Handler();
    int congrats_time = 0;
    final String android_prefix = "mipmap/android";
    final String card_suffix = "card";
    int sky_color = Color.rgb(50,186,237);
    int white_color = Color.rgb(255,255,255);
    int card_bg_color = Color.parseColor(card_bg_hex);
    String dark_rgb = "018073093";
    /**
     * Zero-padded digits of sky_color (50, 186, 237), used to build image names.
     */
    String sky_rgb = "050186237";
    String card_number_rgb = "";

    public View.OnClickListener menu_listener = new View.OnClickListener() {

        public void onClick(View v) {
            go_to_menu();
        }
    };

    public View.OnClickListener colors_listener = new View.OnClickListener() {

        public void onClick(View v) {
            go_to_colors();
        }
    };

    public View.OnClickListener escape_demo_listener = new View.OnClickListener() {
        public void onClick(View v) {
            escape_demo();

        }
    };
    boolean escape_demo = false;

    public View.OnClickListener solution_listener = new View.OnClickListener() {
        public void onClick(View v) {
            go_to_solutions();
        }
    };

    boolean sliding = false;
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
                        ImageView[] mini_cards = {mini1,mini2,mini3,mini4,mini5,mini6,mini7,mini8,mini9,mini10,mini11,mini12};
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
                                    y_offset = - (height*1 + margin);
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
                                    int card_bg_colorr;
                                    String uri;
                                    if(demo){
                                        card_bg_colorr = white_color;
                                        uri =  android_prefix + sky_rgb + "cardx";
                                    }else{
                                        card_bg_colorr = card_bg_color;
                                        uri =  android_prefix + card_number_rgb + "cardx";
                                    }
                                    int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                                    Drawable image = getResources().getDrawable(imageResource);
                                    cards[i].setImageDrawable(image);
                                    cards[i].setBackgroundColor(card_bg_colorr);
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
                            int card_bg_colorr;
                            for(int i=0; i < digitsp; i++)
                            {
                                if(demo){
                                    card_bg_colorr = white_color;
                                }else{
                                    card_bg_colorr = card_bg_color;
                                }
                                // Image name is prefix + colour digits + "card" + card value, e.g.
                                // "mipmap/android" + "018073093" + "card" + value for the dark
                                // highlight.
                                uri =  android_prefix + card_number_rgb + card_suffix + the_official_shuffle[i];
                                // in the demo, the card to tap next is highlighted
                                if(demo && together_array[digits_checked].equals(the_official_shuffle[i])){
                                    uri =  android_prefix + dark_rgb + card_suffix +  the_official_shuffle[i];
                                    card_bg_colorr = sky_color;
                                }
                                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                                Drawable image = getResources().getDrawable(imageResource);
                                cards[i].setImageDrawable(image);
                                cards[i].setBackgroundColor(card_bg_colorr);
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

}
