package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Supported levels are 1 to 9. Level 9 needs 12 answer boxes and 14 cards, which is exactly the
 * size of minis and the 14-slot arrays below.
 */
public class MainActivity extends ActionBarActivity {
	String rms, misstring, together, shuffle, identifier = "Today", toi = "", tov = "";
    boolean demo=true, played_previously=false;
	Databases dbhandler;
	TimerTask task, x_flash_task, slide_out_task;
	Timer timer, x_flash_timer, slide_out_timer;
	/**
	 * digits and digitsp are computed once from the starting level. Whenever level changes, both
	 * must be recomputed, as load_game does.
	 */
	int game_id = 1, level = 1, digits = level + 3, digitsp = digits + 2, digits_checked = 0, digits_tapped = 0, score = 0, sum_to_solve_for_1 = 0;
	/**
	 * Multiplying these bounds by 99 gives numbers of exactly level+3 digits. For example,
	 * 11*99=1089 and 101*99=9999 are the four-digit range for level 1.
	 */
	int[] start_multi = {11, 102, 1011, 10102, 101011, 1010102};
	int[] end_multi = {101, 1010, 10101, 101010, 1010101, 10101010};
	String[] the_official_shuffle = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	String[] tap_order = {"", "", "", "", "", "", "", "", "", "", "", ""};
	String[] ttoi = {"", "", "", "", "", "", "", "", "", "", "", ""};
	String[] together_array = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	Boolean[] tapped = {false, false, false, false, false, false, false, false, false, false, false, false, false, false};
	int dark_color = Color.rgb(18, 73, 93), sky_color = Color.rgb(50, 186, 237), light_color = Color.rgb(232, 249, 255), white_color = Color.rgb(255, 255, 255), box_bg_color = Color.parseColor(box_bg_hex), card_bg_color = Color.parseColor(card_bg_hex), card_number_color = Color.parseColor(card_number_hex);
	String dark_rgb = "018073093", sky_rgb = "050186237", card_number_rgb = "";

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
        
        TextView plus1 = (TextView)findViewById(R.id.plus1);
        TextView plus2 = (TextView)findViewById(R.id.plus2);
        TextView plus3 = (TextView)findViewById(R.id.plus3);
        TextView plus4 = (TextView)findViewById(R.id.plus4);
        TextView plus5 = (TextView)findViewById(R.id.plus5);
        
        TextView[] the_plus_signs = {plus1, plus2, plus3, plus4, plus5};
        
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
		int tempstring =  mixed_in_shuffle;
		misstring = ""+tempstring+"";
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
            cards[Integer.parseInt(ttoi[i])].setAlpha((float) 0.0);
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
        
    
    int slide = 1, x = 0;
	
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
    /**
     * Decides in load_game whether restored cards are drawn face down.
     */
    boolean escape_demo = false;
    public View.OnClickListener solution_listener = new View.OnClickListener() {
        public void onClick(View v) {
            go_to_solutions();

        }

    };
}
