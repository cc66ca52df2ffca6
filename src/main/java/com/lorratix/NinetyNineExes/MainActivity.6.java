package com.lorratix.NinetyNineExes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.TimerTask;

public class MainActivity extends ActionBarActivity {

	boolean demo = true;
	int level = 1;
	/**
	 * This is computed once from the initial level (1 + 3 = 4). Changing level later does not
	 * update digits.
	 */
	int digits = level + 3;
	int digits_checked = 0;
	int sum_tens = 0;
	int sum_ones = 0;
	int sum_to_solve_for_1 = 0;
	int sum_to_solve_for_2 = 0;
	String[] together_array = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	String rms;
	TimerTask beep_task;
	int beep_time = 0;
	final Handler beep_handler = new Handler();

	int dark_color = Color.rgb(18, 73, 93);
	int sky_color = Color.rgb(50, 186, 237);
	int light_color = Color.rgb(232, 249, 255);
	int white_color = Color.rgb(255,255,255);
	int box_bg_color = Color.parseColor(box_bg_hex);
	int card_number_color = Color.parseColor(card_number_hex);
	/**
	 * Each component is zero-padded to three digits, so the string matches dark_color and builds
	 * names like "mipmap/android018073093card".
	 */
	String dark_rgb = "018073093";
	String light_rgb = "232249255";
	String white_rgb = "255255255";
	String[] rgb = {white_rgb, light_rgb, pink_rgb, turquoise_rgb, sky_rgb, dark_rgb};
	String card_number_rgb = "";
	String add_to_what;

	public void solve_for() {
		// The fields accumulate with +=, so they must be reset on every call.
		sum_to_solve_for_2 = 0;
		sum_to_solve_for_1 = 0;
		sum_tens = 0;
		sum_ones = 0;
		char[] rms_char = rms.toCharArray();
		// rms must hold at least digits characters, and digits may not exceed the 12 slots here.
		String[] rms_array = {"", "", "", "", "", "", "", "", "", "", "", ""};
		for (int i = 0; i < digits; i++) {
			rms_array[i] = rms_char[i] + "";
		}
		for (int i = 0; i < digits; i++) {
			// Even digit counts split into two-digit numbers from the left. For example, "1834"
			// gives 18 + 34 = 52.
			if (i % 2 == 0 && digits % 2 == 0) {
				sum_to_solve_for_1 = sum_to_solve_for_1 + Integer.parseInt(rms_array[i] + rms_array[i + 1]);
			}
			else if (digits % 2 == 1) {
				if (i == 0) {
					sum_to_solve_for_1 = sum_to_solve_for_1 + Integer.parseInt("" + rms_array[i]);
				}
				else if (i % 2 == 1) {
					sum_to_solve_for_1 = sum_to_solve_for_1 + Integer.parseInt(rms_array[i] + rms_array[i + 1]);
				}
			}
		}
		// This text is built from the pair sum before the cases below can overwrite
		// sum_to_solve_for_1, so demo mode always shows the pair sum.
		add_to_what = "Add to " + sum_to_solve_for_1;
		if (demo) {
			// digits_checked must stay below the 14 entries of together_array.
			add_to_what = add_to_what + " -> Tap " + together_array[digits_checked];
		}
		if (level % 2 == 1) {
			for (int i = 0; i < digits; i++) {
				if (i % 2 == 0) {
					sum_tens = sum_tens + Integer.parseInt(rms_array[i]);
				}
				else if (i % 2 == 1) {
					sum_ones = sum_ones + Integer.parseInt(rms_array[i]);
				}
			}
			// Each case pairs tens * 10 + ones with the swapped ones * 10 + tens. For example, 8
			// and 19 give 8*10+19 = 99 and 19*10+8 = 198. The cases never overlap, so at most one
			// of them matches.
			if (sum_tens == 8 && sum_ones == 19 || sum_tens == 19 && sum_ones == 8) {
				sum_to_solve_for_1 = 99;
				sum_to_solve_for_2 = 198;
			}
			if (sum_tens == 7 && sum_ones == 29 || sum_tens == 29 && sum_ones == 7) {
				sum_to_solve_for_1 = 99;
				sum_to_solve_for_2 = 297;
			}
			if (sum_tens == 6 && sum_ones == 39 || sum_tens == 39 && sum_ones == 6) {
				sum_to_solve_for_1 = 99;
				sum_to_solve_for_2 = 396;
			}
			if (sum_tens == 5 && sum_ones == 49 || sum_tens == 49 && sum_ones == 5) {
				sum_to_solve_for_1 = 99;
				sum_to_solve_for_2 = 495;
			}
			if (sum_tens == 17 && sum_ones == 28 || sum_tens == 28 && sum_ones == 17) {
				sum_to_solve_for_1 = 198;
				sum_to_solve_for_2 = 297;
			}
			if (sum_tens == 16 && sum_ones == 38 || sum_tens == 38 && sum_ones == 16) {
				sum_to_solve_for_1 = 198;
				sum_to_solve_for_2 = 396;
			}
			if (sum_tens == 15 && sum_ones == 48 || sum_tens == 48 && sum_ones == 15) {
				sum_to_solve_for_1 = 198;
				sum_to_solve_for_2 = 495;
			}
			if (sum_tens == 26 && sum_ones == 37 || sum_tens == 37 && sum_ones == 26) {
				sum_to_solve_for_1 = 297;
				sum_to_solve_for_2 = 396;
			}
			if (sum_tens == 25 && sum_ones == 47 || sum_tens == 47 && sum_ones == 25) {
				sum_to_solve_for_1 = 297;
				sum_to_solve_for_2 = 495;
			}
			if (sum_tens == 35 && sum_ones == 46 || sum_tens == 46 && sum_ones == 35) {
				sum_to_solve_for_1 = 396;
				sum_to_solve_for_2 = 495;
			}
			// sum_to_solve_for_2 stays 0 unless a case matched, so the two-target text appears
			// only for those sums.
			if (!demo && sum_to_solve_for_2 > 0) {
				add_to_what = "Add to " + sum_to_solve_for_1 + " or " + sum_to_solve_for_2;
			}
		}
		TextView solve_for_99 = (TextView) findViewById(R.id.solve_for_99);
		solve_for_99.setText(add_to_what);
	}

	public void pluses_and_second_images() {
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
		ImageView[] mini_images = new ImageView[] {mini1,mini2,mini3,mini4,mini5,mini6,mini7,mini8,mini9,mini10,mini11,mini12};
		TextView plus1 = (TextView) findViewById(R.id.plus1);
		TextView plus2 = (TextView) findViewById(R.id.plus2);
		TextView plus3 = (TextView) findViewById(R.id.plus3);
		TextView plus4 = (TextView) findViewById(R.id.plus4);
		TextView plus5 = (TextView) findViewById(R.id.plus5);

		TextView[] plus_array = new TextView[5];
		plus_array[0] = plus1; plus_array[1] = plus2; plus_array[2] = plus3; plus_array[3] = plus4; plus_array[4] = plus5;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float dpi_ratio = (float) (metrics.density);
		// Odd levels keep 0 so that an offset left over from an even level is undone.
		float card_x_offset = 0f;
		float plus_x_offset = 0f;

		if (level % 2 == 0) {
			// At density 2.0 this is 24 px for the cards and -40 px for the pluses.
			card_x_offset = 12f * dpi_ratio;
			plus_x_offset = -20f * dpi_ratio;
		}

		for (int i = 0; i < mini_images.length; i++) { // shifts every second card, offsets in dp converted to pixels
			if (i % 2 == 1) {
				mini_images[i].setTranslationX(card_x_offset);
			}
		}
		for (int i = 0; i < plus_array.length; i++) {
			plus_array[i].setTranslationX(plus_x_offset);
		}
	}

	public void beep() {
		// The task only posts work to beep_handler, so the view changes run on the thread the
		// handler was created on, which is the one that built the activity.
		beep_task = new TimerTask() {
			@Override
			public void run() {
				beep_handler.post(new Runnable() {
					@Override
					public void run() {
						// Odd ticks show the sky or dark highlight and even ticks show grey, so
						// the current card blinks.
						beep_time++;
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
						ImageView[] mini_images = new ImageView[]{mini1, mini2, mini3, mini4, mini5, mini6, mini7, mini8, mini9, mini10, mini11, mini12};
						// Once every digit has been checked, ticks change nothing. digits_checked
						// must also stay below the 12 mini images.
						if (digits_checked < digits) {

							if (beep_time % 2 == 1) {
								// Odd levels highlight even indices in sky and odd indices in
								// dark, and even levels swap this.
								if (level % 2 == 1 && digits_checked % 2 == 0 || level % 2 == 0 && digits_checked % 2 == 1) {
									mini_images[digits_checked].setBackgroundColor(Color.rgb(50, 186, 237)); // sky highlight

									if (digits_checked == 0 && level % 2 == 0
											&& (box_bg_color == white_color
											|| box_bg_color == light_color)) { // clears the first card on even levels with white or light box bg

										mini_images[digits_checked].setImageDrawable(null);
									} else {
										if (box_bg_color == dark_color && card_number_color != dark_color) { // clears image for a non-dark card number on dark box bg

											mini_images[digits_checked].setImageDrawable(null);
										}
										if (box_bg_color == sky_color
												&& (card_number_color == white_color
												|| card_number_color == light_color)) { // sets white or light card number on sky blue box bg

											String uri = "mipmap/android" + white_rgb + "card"; // default to white
											if (card_number_color == light_color) {
												uri = "mipmap/android" + light_rgb + "card";
											}

											// getIdentifier returns 0 for a missing name and
											// getDrawable(0) throws, so a card image must exist
											// for every rgb string used here.
											int imageResource = getResources().getIdentifier(uri, null, getPackageName());

											Drawable image = getResources().getDrawable(imageResource);

											mini_images[digits_checked].setImageDrawable(image);
										}
										if (box_bg_color == white_color
												|| box_bg_color == light_color) { //sets dark card number on white or light box bg

											String uri = "mipmap/android" + dark_rgb + "card";
											int imageResource = getResources().getIdentifier(uri, null, getPackageName());

											Drawable image = getResources().getDrawable(imageResource);

											mini_images[digits_checked].setImageDrawable(image);
										}
									}

								} else if (level % 2 == 1 && digits_checked % 2 == 1 || level % 2 == 0 && digits_checked % 2 == 0) {

									mini_images[digits_checked].setBackgroundColor(Color.rgb(18, 73, 93)); // dark highlight

									if (digits_checked == 0 && level % 2 == 0
											&& (box_bg_color == white_color
											|| box_bg_color == light_color)) { // clears the first card on even levels with white or light box bg

										mini_images[digits_checked].setImageDrawable(null);

									} else {
										if (box_bg_color == dark_color) { // sets card number image on dark box bg

											// card_number_rgb starts empty, so it must be set
											// before a dark box background reaches this point.
											String uri = "mipmap/android" + card_number_rgb + "card";
											int imageResource = getResources().getIdentifier(uri, null, getPackageName());

											Drawable image = getResources().getDrawable(imageResource);

											mini_images[digits_checked].setImageDrawable(image);
										}
										if (box_bg_color == sky_color
												&& (card_number_color == white_color
												|| card_number_color == light_color)) { // clears image for white or light card number on sky box bg

											mini_images[digits_checked].setImageDrawable(null);
										}
									}
								}
							} else { //non-beep time
								mini_images[digits_checked].setBackgroundColor(Color.rgb(190, 190, 190)); // grey highlight
								if (box_bg_color == dark_color && card_number_color != dark_color) { // clears image for a non-dark card number on dark box bg

									mini_images[digits_checked].setImageDrawable(null);
								}
								if (box_bg_color == sky_color
										&& (card_number_color == white_color
										|| card_number_color == light_color)) { // sets dark card number on sky blue box bg

									String uri = "mipmap/android" + dark_rgb + "card";
									int imageResource = getResources().getIdentifier(uri, null, getPackageName());

									Drawable image = getResources().getDrawable(imageResource);

									mini_images[digits_checked].setImageDrawable(image);
								}
								if (digits_checked == 0 && level % 2 == 0
										&& (box_bg_color == white_color
										|| box_bg_color == light_color)) { // the first card on even levels with white or light box bg is left as it is

								} else {

									if (box_bg_color == white_color
											|| box_bg_color == light_color) { //sets dark card number on white or light box bg

										String uri = "mipmap/android" + dark_rgb + "card";
										int imageResource = getResources().getIdentifier(uri, null, getPackageName());

										Drawable image = getResources().getDrawable(imageResource);

										mini_images[digits_checked].setImageDrawable(image);
									}
								}
							}
						}
					}
				});
			}
		};
	}
	@Override
	public void onResume() { // mutes system sounds
		super.onResume();
		AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mgr.setStreamMute(AudioManager.STREAM_SYSTEM, true);
	}

	@Override
	public void onPause() { // unmutes system sounds
		super.onPause();
		AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mgr.setStreamMute(AudioManager.STREAM_SYSTEM, false);
	}
}
