package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ActionBarActivity {

    Timer timer;
    final Handler handler = new Handler();

	Databases dbhandler;
	
	String rms,misstring,together,shuffle;
	
	int game_id = 1;

    TimerTask task;

    TimerTask congrats_task;
    Timer congrats_timer;
    TimerTask slide_in_task;
    Timer slide_in_timer;
    TimerTask slide_out_task;
    Timer slide_out_timer;
    TimerTask x_flash_task;
    Timer x_flash_timer;

    int that_tap_id;

    boolean demo = true;
    boolean zero = false;
    boolean menu = false;
    boolean ninety_nine_exes = false;
    boolean new_level_reached = false;

    int x = 0; int demo_x = 0;

    int level = 1; // Digit Palette Size
    int slide = 1; // Digit Palette Shuffle Size

    /**
     * Level 1 gives 4 digits to tap out of 6 tiles shown.
     */
    int digits = level+3; // 4
    int digitsp = digits+2; // 6

	int digits_checked = 0;
	int digits_tapped = 0;
	int sum = 0;
	int score = 0;
	
	String identifier = "Today";
	String toi = ""; // TapTracker obtained from tapped cards
	String tov = ""; // Same as toi, but stores obtained values as opposed to id's of tapped cards
	int sum_to_solve_for_1 = 0;
	/**
	 * Indexed by tile id, 0 to 13. With digitsp = level+5, these sizes cap the level at 9.
	 */
	String[] the_official_shuffle = {"","","","","","","","","","","","","",""};
	/**
	 * Holds at most 12 tapped digits, which is the digit count at level 9.
	 */
	String[] tap_order = {"","","","","","","","","","","",""};
	String[] together_array = {"","","","","","","","","","","","","",""};
	Boolean[] tapped = {false,false,false,false,false,false,false,false,false,false,false,false,false,false};

	int tick_timer = 0;
	
	int zero_tapped_first_time = 0;
	final Handler zero_tapped_first_handler = new Handler();

    MediaPlayer audio_tap_tens;
    MediaPlayer audio_tap_ones;

    MediaPlayer audio_game_over;

    MediaPlayer audio_congrats;

    MediaPlayer audio_10_year;
    MediaPlayer audio_2_year;

	int gray_color = Color.rgb(190,190,190);
	int dark_color = Color.rgb(18,73,93);
	int sky_color = Color.rgb(50,186,237);
	int white_color = Color.rgb(255,255,255);

	int box_bg_color = Color.parseColor(box_bg_hex);
	int card_bg_color = Color.parseColor(card_bg_hex);
	
	/**
	 * The three Color.rgb components above, each zero-padded to three digits, used to build mipmap
	 * resource names.
	 */
	String dark_rgb = "018073093";
	String sky_rgb = "050186237";
	
	String card_number_rgb = "";

	boolean colors_view = false; // For preventing clicks while in colours view
	boolean hints_view = false;
	boolean digit_moving = false;
	private View.OnClickListener zero_escape_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The overlay views keep this listener, so taps count only while the zero overlay is
			// up.
			if (zero) {
				zero_escape();
			}
		}
	};
	boolean sliding = false;

    /**
     * Handles a tile tap. It rejects a leading zero, drops the card into the next slot and, after
     * the last card lands, starts summing.
     */
    public void tapped_it(int tap_id) {

    	if (!menu) { // Of course, not if the Menu is viewable
			
			if (!colors_view) {
				
				if (!hints_view) {
					
					// Taps are ignored while the palette is sliding or once every digit of the
					// round is taken.
					if ((!sliding)&&(digits_tapped < digits)) { // Don't let spam-clicking possibly freeze things (*APP FREEZER*)
						
						// digits_tapped never goes below zero here, so this holds only for the
						// first tap of a round when that tile's value is 0 or less. A number may
						// not start with zero.
						if ((digits_tapped <= 0)&&((digits_tapped != 0)||(Integer.parseInt(the_official_shuffle[tap_id]) <= 0))) { // First tap lands on a zero tile
							
							if (demo) {
								audio_2_year();
								
							} else {
								
								final View zero_flash_bg = findViewById(R.id.zero_flash_bg);
								zero_flash_bg.setOnClickListener(zero_escape_listener);

								final TextView error_lay = (TextView)findViewById(R.id.error_lay);
								error_lay.setOnClickListener(zero_escape_listener);
								
								zero_tapped_first_timer = new Timer();
								zero_tapped_first();
								// Ticks every 500 ms. Tick 1 shows the zero overlay and tick 3
								// (about 1000 ms) dismisses it, unless a tap on the overlay
								// dismisses it first.
								zero_tapped_first_timer.schedule(zero_tapped_first_task,0,250*2);
								
								audio_10_year();
								
							}
							
						} else {
							
							// The animation listener below reads this field rather than tap_id.
							that_tap_id = tap_id; // Storing tap_id, as the value of the last digit tapped,
							// for use in OnAnimationEnd method of TranslateAnimation
							
							digit_moving = true;
							
							DisplayMetrics displaymetrics = new DisplayMetrics();
							getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
							float height = displaymetrics.heightPixels;
							float f = displaymetrics.widthPixels;
							
							DisplayMetrics metrics = getResources().getDisplayMetrics();
							float dpi_ratio = metrics.density;
							
							// Final Horizontal position
							float drop_x_offset = (((tap_id%7)-digits_tapped)*(-43))-(digits_tapped*20);
							drop_x_offset *= dpi_ratio;
							
							// Final Vertical Position
							float drop_y_offset = height - 110 - 93;
							if (tap_id > 6) { // Cards in the second row drop a shorter distance
								drop_y_offset -= 54;
							}
							
							drop_y_offset *= dpi_ratio;
							
							final TextView L = (TextView)findViewById(R.id.level);
            	
							final ImageView card1 = (ImageView) findViewById(R.id.card1);
							final ImageView card2 = (ImageView) findViewById(R.id.card2);
							final ImageView card3 = (ImageView) findViewById(R.id.card3);
							final ImageView card4 = (ImageView) findViewById(R.id.card4);
							final ImageView card5 = (ImageView) findViewById(R.id.card5);
							final ImageView card6 = (ImageView) findViewById(R.id.card6);
							final ImageView card7 = (ImageView) findViewById(R.id.card7);
							final ImageView card8 = (ImageView) findViewById(R.id.card8);
							final ImageView card9 = (ImageView) findViewById(R.id.card9);
							final ImageView card10 = (ImageView) findViewById(R.id.card10);
							final ImageView card11 = (ImageView) findViewById(R.id.card11);
							final ImageView card12 = (ImageView) findViewById(R.id.card12);
							final ImageView card13 = (ImageView) findViewById(R.id.card13);
							final ImageView card14 = (ImageView) findViewById(R.id.card14);
							final ImageView[] it = {card1,card2,card3,card4,card5,card6,card7,card8,card9,card10,card11,card12,card13,card14};
            	
							final ImageView mini1 = (ImageView) findViewById(R.id.mini1);
							final ImageView mini2 = (ImageView) findViewById(R.id.mini2);
							final ImageView mini3 = (ImageView) findViewById(R.id.mini3);
							final ImageView mini4 = (ImageView) findViewById(R.id.mini4);
							final ImageView mini5 = (ImageView) findViewById(R.id.mini5);
							final ImageView mini6 = (ImageView) findViewById(R.id.mini6);
							final ImageView mini7 = (ImageView) findViewById(R.id.mini7);
							final ImageView mini8 = (ImageView) findViewById(R.id.mini8);
							final ImageView mini9 = (ImageView) findViewById(R.id.mini9);
							final ImageView mini10 = (ImageView) findViewById(R.id.mini10);
							final ImageView mini11 = (ImageView) findViewById(R.id.mini11);
							final ImageView mini12 = (ImageView) findViewById(R.id.mini12);
							final ImageView[] it2 = {mini1,mini2,mini3,mini4,mini5,mini6,mini7,mini8,mini9,mini10,mini11,mini12};
            	
							final TextView solve_for_99 = (TextView)findViewById(R.id.solve_for_99);
							final TextView over_x = (TextView)findViewById(R.id.over_x);
							final TextView under_x = (TextView)findViewById(R.id.under_x);
            	
							final TextView bottom_left_button = (TextView)findViewById(R.id.bottom_left_button);
							final TextView bottom_center_button = (TextView)findViewById(R.id.bottom_center_button);
							final TextView bottom_right_button = (TextView)findViewById(R.id.bottom_right_button);
            	
							// In the demo only the tile matching the next scripted digit is
							// accepted.
							if ((demo)&&(!the_official_shuffle[that_tap_id].equals(together_array[digits_tapped]))) {
								audio_2_year();
							} else {
        	
								// Stops the same tile from being tapped again while it falls or
								// after it lands.
								it[tap_id].setClickable(false);
            	
								final TranslateAnimation trans = new TranslateAnimation(0, drop_x_offset, 0, drop_y_offset);
								trans.setDuration(250);
								trans.setFillEnabled(true);
								// Keeps the card at its drop position when the animation ends. It
								// is hidden with alpha once it lands.
								trans.setFillAfter(true);
								it[tap_id].startAnimation(trans);
            	
								// The sound follows the pairing used in you_do_the_math. An odd
								// level gives an even digit count, so pairs start at index 0 and
								// even positions are tens. An even level gives an odd count, so
								// the lone first digit is a unit and odd positions are tens.
								if (((level%2 == 1)&&(digits_tapped%2 == 0))||((level%2 == 0)&&(digits_tapped%2 == 1))) {
									audio_tap_tens();
								} else if (((level%2 == 1)&&(digits_tapped%2 == 1))||((level%2 == 0)&&(digits_tapped%2 == 0))) {
									audio_tap_ones();
								}
            	
								tapped[that_tap_id] = true;
            	
								tap_order[digits_tapped] = the_official_shuffle[that_tap_id];
            	
								// Ids are zero-padded so every tap takes exactly two characters.
								// Id 7 becomes "07", id 12 stays "12".
								if (that_tap_id < 10) {
									toi += String.valueOf("0" + that_tap_id);
								} else {
									toi += String.valueOf(that_tap_id);
								}
								tov += the_official_shuffle[that_tap_id];
            	
								digits_tapped += 1;
        	
								if (demo) {
        										
									if (digits_tapped < digits) {
            										solve_for_99.setText("Add to " + sum_to_solve_for_1 + " -> Tap " + (String)together_array[digits_tapped]);
            										over_x.setText("Tap " + (String)together_array[digits_tapped]);
            										if (level >= 6) {
            											// Checks tiles 10 up to level+4. Level 6 checks only
            											// tile 10 and level 8 checks 10 to 12. While any of
            											// them is untapped, the hint is cleared.
            											for (int i=10; i<=((level+4)+1)-1; i++) {
            													if (!(tapped[i])) { // Make it so that while the button to rotate the Tile Palette is visible, the Over X text view is empty.
            														over_x.setText("");
            													}
            											}
            										}
									} else {
										solve_for_99.setText("About to add...");
										over_x.setText("");
										under_x.setText("");
									}
        											
									// Highlight the tile to tap next
									for (int i=0; i<digitsp; i++) {
											if ((digits_tapped < digits)&&(together_array[digits_tapped].equals(the_official_shuffle[i]))) {
												// A mipmap named from the colour string and the
												// digit must exist, because getDrawable throws for
												// an id of 0.
												String uri3 = "mipmap/android" + dark_rgb + "card" + the_official_shuffle[i];
												int imageResource3 = getResources().getIdentifier(uri3, null, getPackageName());
												Drawable image3 = getResources().getDrawable(imageResource3);
												it[i].setImageDrawable(image3);
												it[i].setBackgroundColor(sky_color);
											} else {
												String uri3 = "mipmap/android" + sky_rgb + "card" + the_official_shuffle[i];
												int imageResource3 = getResources().getIdentifier(uri3, null, getPackageName());
												Drawable image3 = getResources().getDrawable(imageResource3);
												it[i].setImageDrawable(image3);
												it[i].setBackgroundColor(white_color);
											}
									}
        									
								}
            	
								trans.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(Animation arg0) {
            				
									}
									@Override public void onAnimationEnd(Animation arg0) {
            										
										digit_moving = false;
        				
										// Uses digits_tapped as it stands when the animation ends,
										// so cards tapped in quick succession are all drawn.
										for (int i=0; i<digitsp; i++) {
											if (tapped[i]) {
												it[i].setAlpha(0.0f); // Hide card i
											}
											if (i < digits_tapped) {
    						                    String uri2 = "mipmap/android" + card_number_rgb + "card" + tap_order[i];
        						           		int imageResource2 = getResources().getIdentifier(uri2, null, getPackageName());
        						          		Drawable image2 = getResources().getDrawable(imageResource2);
        						          		it2[i].setImageDrawable(image2);
        								        it2[i].setBackgroundColor(card_bg_color);
											}
										}
        				
										// digits_checked counts finished drop animations, while
										// digits_tapped is raised at tap time. The sum starts only
										// after the last card has landed.
										digits_checked+=1;
            	
										if (digits_checked < digits) {
        										
											// Grays the next empty slot to show where the next
											// digit will land.
											it2[digits_checked].setBackgroundColor(gray_color);
        										
											if (box_bg_color == dark_color) {
            											
												it2[digits_checked].setImageDrawable(null);
            					            	 
											} else {
            											
												String uri2 = "mipmap/android" + dark_rgb + "card";
												int imageResource2 = getResources().getIdentifier(uri2, null, getPackageName());
            								    Drawable image2 = getResources().getDrawable(imageResource2);
												it2[digits_checked].setImageDrawable(image2);
            										
											}
        										
										}
            	
										// Progress is stored after every landed card, but never
										// during the demo.
										if (!demo) {
											save_current_game_status();
										}
        									
										if (digits_checked == digits) {
        										
											solve_for_99.setText("Adding...");
            			        
											bottom_left_button.setVisibility(View.INVISIBLE);
											bottom_center_button.setVisibility(View.INVISIBLE);
											bottom_right_button.setVisibility(View.INVISIBLE);
        										
											timer = new Timer();
											you_do_the_math();
											timer.schedule(task, 0, 500);
        										
										}
        				    	}
        				    	@Override
        				    	public void onAnimationRepeat(Animation arg0) {
            				    	
        				    	}
        		    		});
        					
						}
						
					}
				}
			}
		}
	}
    }

    /**
     * Writes the full current round, including taps so far, so an interrupted game can be
     * restored.
     */
    public void save_current_game_status() {

		dbhandler = new Databases(getApplicationContext());
		
        Date currentTime = new Date();

        TapFlow tapflow = new TapFlow(identifier, String.valueOf(game_id), "true", String.valueOf(level), String.valueOf(slide), rms, misstring, together, shuffle, String.valueOf(score), String.valueOf(digits_checked), toi, tov);

        // Only one saved game is kept: an existing row is updated, otherwise a new one is
        // inserted.
        if (dbhandler.get_num_of_rows() > 0) {
        	dbhandler.update_game_status(tapflow);
        } else {
        	dbhandler.save_game_status(tapflow);
        }

        dbhandler.close();

    }
    
    public void zero_escape() {
    	if (zero) {
	    	
	    	// Resetting the counter lets the next zero tap show the overlay again from tick 1.
	    	zero_tapped_first_time = 0;
	    	zero_tapped_first_timer.cancel();
	    	
	 		final View zero_flash_bg = findViewById(R.id.zero_flash_bg);
	 		final TextView error_lay = (TextView)findViewById(R.id.error_lay);
	 		
	 		zero_flash_bg.setClickable(false);
	 		error_lay.setClickable(false);
	 		
			final AlphaAnimation zero_flash_bg_fade_out = new AlphaAnimation(1.0f, 0.0f);
			zero_flash_bg_fade_out.setDuration(500);
			zero_flash_bg_fade_out.setFillEnabled(true);
			zero_flash_bg_fade_out.setFillAfter(true);
			zero_flash_bg.startAnimation(zero_flash_bg_fade_out);
			
			error_lay.setVisibility(TextView.INVISIBLE);

            zero_flash_bg_fade_out.setAnimationListener(new Animation.AnimationListener(){
            	@Override
            	public void onAnimationStart(Animation arg0) {
            		
            	}
            	@Override public void onAnimationEnd(Animation arg0) { 
  
        	    	// zero stays true through the 500 ms fade, so overlay taps still reach
        	    	// zero_escape until the fade ends.
        	    	zero = false;
        	    	zero_flash_bg.setVisibility(View.INVISIBLE);
        	    	
        	    }
        	    @Override
        	    public void onAnimationRepeat(Animation arg0) {
        	    	
        	    }
            });
	 		
    	}
    }
    
    TimerTask zero_tapped_first_task;
    Timer zero_tapped_first_timer;
    
    /**
     * Builds the task that flashes the zero overlay. The caller must schedule it on a new
     * zero_tapped_first_timer.
     */
    public void zero_tapped_first() {
    	
    	zero_tapped_first_task = new TimerTask() {
            @Override
            public void run() {
            	zero_tapped_first_handler.post(new Runnable() {
            		@Override
            		public void run() {
            			
            			zero_tapped_first_time += 1;
        	    			
                		final View zero_flash_bg = findViewById(R.id.zero_flash_bg);
                		final TextView error_lay = (TextView)findViewById(R.id.error_lay);
					
            			// Shows the overlay only once per timer run, even though the timer keeps
            			// ticking until zero_escape cancels it.
            			if ((!zero)&&(zero_tapped_first_time==1)) {
            				    	    				    	    		
                    		zero = true;
            				
                    		final AlphaAnimation zero_flash_bg_fade_in = new AlphaAnimation(0.0f, 1.0f);
                    		zero_flash_bg_fade_in.setDuration(0);
                    		zero_flash_bg_fade_in.setFillEnabled(true);
            				zero_flash_bg_fade_in.setFillAfter(true);
            				zero_flash_bg.startAnimation(zero_flash_bg_fade_in);
            		
            				// Of course the ImageView has a color of none, so we must set the color.
            				zero_flash_bg.setBackgroundColor(dark_color);
            				zero_flash_bg.setVisibility(View.VISIBLE);
            		
                    		error_lay.setVisibility(TextView.VISIBLE);
   	    			
   	    				}
            			
            			if ((zero)&&(zero_tapped_first_time==3)) {
            				zero_escape();
            			}
        	    	
            		}
            	});
            }
        };

    }

    /**
     * Builds the three-tick task that adds the tapped digits and decides whether the round was
     * won.
     */
    public void you_do_the_math() {

    	task = new TimerTask() {
            @Override
            public void run() {

                handler.post(new Runnable() {
                    public void run() {

                    	tick_timer += 1;

                    	// The task runs every 500 ms on the main thread. Tick 1 (0 ms) sums and
                    	// slides in, tick 2 (500 ms) flashes the sum, and tick 3 (1000 ms) resets
                    	// and judges the round.
                    	if (tick_timer == 1) {

                    		toi = "";
                    		tov = "";

                    		sum = 0;

                    		// Add the tapped digits up as two-digit numbers
                    		for (int i=0; i<digits; i++) {
                    			// Example with an even count, taps 1,2,3,4: 12+34 = 46. With an
                    			// odd count, taps 1,2,3,4,5: 1+23+45 = 69. In both cases i+1 stays
                    			// below digits.
                    			if (digits%2 == 0) {
                    				if (i%2 == 0) {
                    					sum += Integer.parseInt(tap_order[i]+tap_order[i+1]);
                    				}
                    			} else {
                    				if (i == 0) {
                        				sum += Integer.parseInt(tap_order[0]);
                    				} else {
										if (i%2 == 1) {
											sum += Integer.parseInt(tap_order[i]+tap_order[i+1]);
										}
									}
                    			}
                    		}

                    		slide_in_timer = new Timer();
                    		slide_in_dms();
                    		slide_in_timer.schedule(slide_in_task,0,500);

                    	}
                    	
                    	if (tick_timer == 2) {
                    		sum_flash();
                    	}

                    	if (tick_timer == 3) {

                    		tick_timer = 0;
                    		timer.cancel();

                    		// Clears all 14 flags, not only the first digitsp, so no tile stays
                    		// marked from a larger palette.
                    		for (int i=0; i<14; i++) {
                    			tapped[i] = false;
                    		}

                    		// A sum of 0 also passes here. Each multiple of 99 adds to the score,
                    		// so 198 scores 2.
                    		if (sum%99 == 0) {

                    			score += (sum/99);

                    			// Once x reaches 98 or more, a solved round ends the game with the
                    			// congratulations sequence instead of continuing.
                    			if (x < 98) {

                    				// The demo replays its scripted round while demo_x is below 2,
                    				// then normal play takes over.
                    				if ((demo)&&(demo_x < 2)) {
                    					demo_x +=1;

                        				digits = level + 3;
                        				digitsp = digits + 2;

                        				digits_checked = 0;
                        				digits_tapped = 0;

                    					demo_mode();
                    				} else {
                    					// Eleven solved shuffles per level. After the eleventh,
                    					// the level rises and the palette gets one more digit.
                    					if (slide < 11) {
                        					slide +=1;
                        				} else {
                        					level += 1;
                        					digits += 1;
                        					slide = 1;
                        					pluses_and_second_images();
                        					new_level_reached = true;
                        				}

                        				digits = level + 3;
                        				digitsp = digits + 2;

                        				digits_checked = 0;
                        				digits_tapped = 0;

                        				shufflization();
                    				}

                    				x_flash_timer = new Timer();
                    				x_flash();
                    				x_flash_timer.schedule(x_flash_task,0,500);

                    				slide_out_timer = new Timer();
                    				slide_out_of_dms();
                    				slide_out_timer.schedule(slide_out_task,0,500);

                    			} else {

                    				if ((demo)&&(demo_x < 2)) {
                    					demo_x +=1;

                        				digits = level + 3;
                        				digitsp = digits + 2;

                        				digits_checked = 0;
                        				digits_tapped = 0;

                    					demo_mode();

                    					x_flash_timer = new Timer();
                        				x_flash();
                        				x_flash_timer.schedule(x_flash_task,0,500);

                        				slide_out_timer = new Timer();
                        				slide_out_of_dms();
                        				slide_out_timer.schedule(slide_out_task,0,500);

                    				} else {

                    					x = 99;

                        				ninety_nine_exes = true;

                        				game_over();

                        				congrats_timer = new Timer();
                        				congrats();
                        				congrats_timer.schedule(congrats_task,0,500);

                        				// After the game ends, play restarts from level 1 with a
                        				// fresh shuffle.
                        				level = 1;
                        				slide = 1;

                        				digits = level + 3;
                        				digitsp = digits + 2;

                        				digits_checked = 0;
                        				digits_tapped = 0;

                        				shufflization();
                        				pluses_and_second_images();

                        				audio_congrats();

                    				}

                    			}

                    		} else {

                    			game_over();

                    			// A sum that isn't a multiple of 99 ends the game and resets the
                    			// palette to level 1.
                    			level = 1;
                    			slide = 1;

                				digits = level + 3;
                				digitsp = digits + 2;

                				digits_checked = 0;
                				digits_tapped = 0;

                				shufflization();
                				pluses_and_second_images();

                				audio_game_over();
                			}
                    	}
                    }
                });
            }

        };
    }
}
