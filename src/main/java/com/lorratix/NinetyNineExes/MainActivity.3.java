package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends ActionBarActivity {

    // Sound players.
    MediaPlayer audio_10_year;
    MediaPlayer audio_2_year;
    MediaPlayer audio_congrats;
    MediaPlayer audio_correct_solution;
    MediaPlayer audio_ding;
    MediaPlayer audio_game_over;
    MediaPlayer audio_level_up;
    MediaPlayer audio_slide_out;
    MediaPlayer audio_suction_cup;
    MediaPlayer audio_sum_beep;
    MediaPlayer audio_tap;
    MediaPlayer audio_tap_ones;
    MediaPlayer audio_tap_tens;
    MediaPlayer audio_whoosh;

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

    int white_color = Color.rgb(255, 255, 255);
    String sky_rgb = "050186237";
    String sounds = "true";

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

        TextView plus1 = (TextView) findViewById(R.id.plus1);
        TextView plus2 = (TextView) findViewById(R.id.plus2);
        TextView plus3 = (TextView) findViewById(R.id.plus3);
        TextView plus4 = (TextView) findViewById(R.id.plus4);
        TextView plus5 = (TextView) findViewById(R.id.plus5);

        // The plus signs come in at even levels: plus2 from level 2, plus3 from 4, plus4 from 6
        // and plus5 from 8. The block at 317 hides the rest, so a level drop takes effect as well.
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
            if (i<digits + 2) {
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







    boolean demo = true;
    boolean played_previously = false;
    int demo_x = 0; // 0 -> first demo list, 1 -> second demo list.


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

        TextView plus1 = (TextView) findViewById(R.id.plus1);
        TextView plus2 = (TextView) findViewById(R.id.plus2);
        TextView plus3 = (TextView) findViewById(R.id.plus3);
        TextView plus4 = (TextView) findViewById(R.id.plus4);
        TextView plus5 = (TextView) findViewById(R.id.plus5);

        TextView[] views = {plus1, plus2, plus3, plus4, plus5};


        // The demo deal is used only while demo is set and demo_x is 0 or 1. In every other case
        // the normal path below runs.
        if (demo && demo_x < 2) {


            new Random();
            new Random();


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
                Random digits = new Random();
                // Inside this loop the name digits is the local Random, not the card-count field.
                // The bound shrinks by one each pass to match fsa_copy's size, so j always points
                // at a remaining element and each pick is drawn without replacement.
                final int j = digits.nextInt(digitsp - i);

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






    // Names.
    String rms;
    /**
     * Holds the two-digit random suffix that is appended to rms to form together.
     */
    String misstring;
    String together;
    String shuffle;

    // Arrays.
    String[] the_official_shuffle = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Both arrays have 14 slots, one per card, and only the first digitsp are written each deal.
     * Slots beyond that keep whatever an earlier deal left there.
     */
    String[] together_array = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};

}
