package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ActionBarActivity {

	// Audio
	MediaPlayer audio_tap; // Click audio player
	MediaPlayer audio_whoosh; // Whoosh audio player

	// Countdown beeps
	Timer beep_timer;

	// Slide In animation
	TimerTask slide_in_task;
	Timer slide_in_timer;

	// Demo 
	boolean demo = true; // TRUE = demo mode, FALSE = play mode
	boolean reset = false; // TRUE = level/slide reset, FALSE = no_reset
	boolean played_previously = false; // TRUE = game played before, FALSE = not yet played
	boolean menu = false; // TRUE = Settings menu, FALSE = No settings menu
	boolean hsa = false;

	// Game Structure
	int game_id = 1;
	int level = 1;
	int slide = 1;
	/**
	 * Evaluated once, when the activity is constructed, so it starts at 4 (level 1 + 3) and does
	 * not follow later changes to level unless it is reassigned. It must stay at 12 or below
	 * (level 9 or lower), because the mini card loops index a 12-entry array.
	 */
	int digits = (level + 3); // Determined by "level" (e.g. level 3 = 6 digits)
	int digits_checked = 0;
	int digits_tapped = 0;
	/**
	 * Holds 14 entries, matching the 14-step refresh loops below. That is two more than the 12
	 * mini cards.
	 */
	Boolean[] tapped = new Boolean[] { false, false, false, false, false,
			false, false, false, false, false, false, false, false, false };

	int beep_time = 0;

	// Current Color Options
	int dark_color = Color.rgb(18, 73, 93);
	int sky_color = Color.rgb(50, 186, 237);
	int light_color = Color.rgb(232, 249, 255);
	int white_color = Color.rgb(255, 255, 255);

	// Current Colors Taken From Variables
	int box_bg_color = Color.parseColor(box_bg_hex);
	int card_bg_color = Color.parseColor(card_bg_hex);
	int card_number_color = Color.parseColor(card_number_hex);

	// RGB codes used in the card image names
	String dark_rgb = "018073093";
	String sky_rgb = "050186237";
	String card_number_rgb = "";

	// Track View Status
	boolean info_view = false;
	public View.OnClickListener colors_listener = new View.OnClickListener() {
		public void onClick(View v) {
			go_to_colors();
		}
	};
	boolean colors_view = false;
	boolean credits_view = false;
	public View.OnClickListener escape_demo_listener = new View.OnClickListener() {
		public void onClick(View v) {
			escape_demo();
		}
	};
	boolean escape_demo = false;
	boolean reset_view = false;

	// Restarting
	String restart_string = "";
	int reset_count = 0;
	boolean hints_view = false;

	// Slide In
	boolean sliding = false;

	/**
	 * Does nothing while the Credits view is shown.
	 */
	public void go_to_demo() {
		if (!credits_view) { // If Credits View not in place...

			// Update game status
			demo = true;
			reset = true;
			menu = false;
			info_view = false;
			hints_view = false;

			// Cancel Beep
			beep_timer.cancel();
			beep_time = 0;

			// Bring in the mini cards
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

			// Put those cards in an Array
			ImageView[] mini_images = new ImageView[12];
			mini_images[0] = mini1;
			mini_images[1] = mini2;
			mini_images[2] = mini3;
			mini_images[3] = mini4;
			mini_images[4] = mini5;
			mini_images[5] = mini6;
			mini_images[6] = mini7;
			mini_images[7] = mini8;
			mini_images[8] = mini9;
			mini_images[9] = mini10;
			mini_images[10] = mini11;
			mini_images[11] = mini12;

			// Bring on the mini cards (these are cards BEFORE shuffle)...

			// Pick the card border and background for the current colors
			String card_border = card_number_rgb;
			int card_background = card_bg_color;
			// && binds tighter than ||, so this reads as (dark box with white numbers) or any
			// light numbers.
			if (box_bg_color == dark_color && card_number_color == white_color
					|| card_number_color == light_color) {
				card_border = sky_rgb; // Use Sky RGB
			}
			// Checked after the sky test above, so a sky box always ends up with the dark border.
			if (box_bg_color == sky_color) {
				card_border = dark_rgb; // Use Dark RGB
			}
			if (box_bg_color == dark_color || box_bg_color == sky_color) {
				card_background = white_color; // Card BG is white
			}

			// Display Mini Cards
			String mini_card_id = "";
			// Only the first "digits" mini cards are redrawn; the rest keep whatever they showed
			// before.
			for (int i = 0; i < (digits); i++) {
				// For example, border "050186237" gives "mipmap/android050186237card".
				// getIdentifier returns 0 when no such mipmap exists, and getDrawable(0) then
				// throws.
				mini_card_id = ("mipmap/android" + card_border + "card");
				int id = getResources().getIdentifier(mini_card_id, null,
						getPackageName());
				Drawable image = getResources().getDrawable(id);
				mini_images[i].setImageDrawable(image); // Insert image
				mini_images[i].setBackgroundColor(card_background);
			}
			resume_from_menu();

			// Refresh memorized cards for entire game
			for (int i = 0; i < 14; i++) {
				tapped[i] = false;
			}
			digits_checked = 0;
			digits_tapped = 0;

			// Run the slide_in animation
			slide_in_timer = new Timer();
			slide_in_dms();
			// A TimerTask can be scheduled only once; scheduling it again throws
			// IllegalStateException.
			slide_in_timer.schedule(slide_in_task, 0, 500);

			// Solve for 99
			TextView solve_for_99 = (TextView) findViewById(R.id.solve_for_99);
			solve_for_99.setText("Preparing for Demo...");

			// Remove heading
			TextView level = (TextView) findViewById(R.id.level);
			TextView slide = (TextView) findViewById(R.id.slide);
			TextView x = (TextView) findViewById(R.id.x);
			level.setText("");
			slide.setText("");
			x.setText("");

			// Update options
			TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
			TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
			TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
			bottom_left_button.setVisibility(View.INVISIBLE);
			bottom_center_button.setVisibility(View.INVISIBLE);
			// Rewired while hidden, so that once it is shown again it leaves the demo instead of
			// opening Colors.
			bottom_center_button.setOnClickListener(escape_demo_listener);
			bottom_right_button.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Unlike go_to_demo, this has no Credits view guard. It also leaves digits_checked and
	 * digits_tapped as they are.
	 */
	public void escape_demo() {

		// Update game status
		demo = false;
		escape_demo = true;
		sliding = true;

		// Cancel Beep
		beep_timer.cancel();
		beep_time = 0;

		// Bring in the mini cards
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

		// Put those cards in an Array
		ImageView[] mini_images = { mini1, mini2, mini3, mini4, mini5, mini6,
				mini7, mini8, mini9, mini10, mini11, mini12 };

		// Bring on the mini cards (format to real game set-up)...
		// Display Mini Cards
		for (int i = 0; i < (digits); i++) {
			mini_images[i].setBackgroundColor(white_color);
			// Always uses the sky border image on white, whatever colors are selected. The name
			// matches the sky_rgb code.
			mini_images[i].setImageResource(R.mipmap.android050186237card);
		}

		// Refresh memorized cards for entire game
		for (int i = 0; i < 14; i++) {
			tapped[i] = false;
		}

		// Run the slide_in animation
		slide_in_timer = new Timer();
		slide_in_dms();
		slide_in_timer.schedule(slide_in_task, 0, 500);

		// Solve for 99
		TextView solve_for_99 = (TextView) findViewById(R.id.solve_for_99);
		String escape_demo_text = "Starting Game...";
		if (played_previously) {
			escape_demo_text = "Resuming Game...";
		}
		solve_for_99.setText(escape_demo_text);

		// Remove heading
		TextView level = (TextView) findViewById(R.id.level);
		TextView slide = (TextView) findViewById(R.id.slide);
		// over_x and under_x are cleared here as well as x, which go_to_demo and
		// reset_game_confirm do not do.
		TextView over_x = (TextView) findViewById(R.id.over_x);
		TextView x = (TextView) findViewById(R.id.x);
		TextView under_x = (TextView) findViewById(R.id.under_x);
		level.setText("");
		slide.setText("");
		over_x.setText("");
		x.setText("");
		under_x.setText("");

		// Update options
		TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
		TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
		TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
		// Undoes the escape_demo_listener that go_to_demo set on this button.
		bottom_center_button.setOnClickListener(colors_listener); // Center button goes to Colors again
		bottom_center_button.setVisibility(View.INVISIBLE);

		// Play "whoosh" sound
		audio_whoosh();
	}

	public void reset_game_window() {
		// Blocked while Colors or Credits is open, so two overlays never stack.
		if (!colors_view && !credits_view) { // If not Colors or Credit View currently in place...
			
			// Update game status
			reset_view = true;

			// Making the warning views visible...
			View warning_border = findViewById(R.id.warning_border);
			View warning_bg = findViewById(R.id.warning_bg);
			warning_border.setVisibility(View.VISIBLE);
			warning_bg.setVisibility(View.VISIBLE);

			// Making warning options visible...
			TextView warning_text = (TextView) findViewById(R.id.warning_text); // Warning Text
			TextView warning_description = (TextView) findViewById(R.id.warning_description); // Warning Description
			TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel); // Cancel Button
			TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm); // Confirm Button

			// Textviews to be made visible
			TextView[] warnings = { warning_text, warning_description, warning_cancel, warning_confirm };
			for (int i = 0; i < warnings.length; i++) {
				warnings[i].setVisibility(View.VISIBLE); // Making warnings visible
			}

			// Making menu options invisible...
			TextView info_button = (TextView) findViewById(R.id.info_button); // Info button
			TextView scores_button = (TextView) findViewById(R.id.scores_button);
			TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
			TextView colors_button = (TextView) findViewById(R.id.colors_button); // Colors button
			TextView credits_button = (TextView) findViewById(R.id.credits_button); // Credits button
			// The bottom center and right buttons double as the Demo and Reset menu options.
			TextView demo_button = (TextView) findViewById(R.id.bottom_center_button); // Demo button
			TextView reset_button = (TextView) findViewById(R.id.bottom_right_button); // Reset button

			TextView[] menu_options = { info_button, scores_button,
					sounds_button, colors_button, credits_button, demo_button,
					reset_button };
			for (int i = 0; i < menu_options.length; i++) {
				menu_options[i].setVisibility(View.INVISIBLE);
			}

			warning_text.setText("Reset Game?");
			String reset_warning = "";
			// Only at Level 1, Slide 1 is there no progress to lose, so the warning only mentions
			// the new shuffle.
			if (level == 1 && slide == 1) {
				reset_warning = "This will reset with a new shuffle.";
			} else {
				reset_warning = "This will reset to Level 1, Slide 1.";
			}
			warning_description.setText(reset_warning);
			warning_confirm.setText("Reset");
			warning_cancel.setOnClickListener(reset_game_cancel_listener); // Setting cancel action
			warning_confirm.setOnClickListener(reset_game_confirm_listener); // Setting action to our reset function
			audio_tap(); // Play click audio
		}
	}

	public View.OnClickListener reset_game_cancel_listener = new View.OnClickListener() {
		public void onClick(View v) {
			reset_game_cancel();
		}
	};
	public View.OnClickListener reset_game_confirm_listener = new View.OnClickListener() {
		public void onClick(View v) {
			reset_game_confirm();
		}
	};

	public void reset_game_cancel() {
		reset_view = false;
		// Making the warning views invisible...
		View warning_border = findViewById(R.id.warning_border);
		View warning_bg = findViewById(R.id.warning_bg);
		warning_border.setVisibility(View.INVISIBLE);
		warning_bg.setVisibility(View.INVISIBLE);

		// Making warnings invisible...
		TextView warning_text = (TextView) findViewById(R.id.warning_text); // Warning Text
		TextView warning_description = (TextView) findViewById(R.id.warning_description); // Warning Description
		TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel); // Cancel Button
		TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm); // Confirm Button

		// Textviews to be made invisible
		TextView[] warnings = { warning_text, warning_description, warning_cancel, warning_confirm };
		for (int i = 0; i < warnings.length; i++) {
			warnings[i].setVisibility(View.INVISIBLE); // Making warnings invisible
		}

		// Making menu options visible...
		TextView info_button = (TextView) findViewById(R.id.info_button); // Info button
		TextView scores_button = (TextView) findViewById(R.id.scores_button);
		TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
		TextView colors_button = (TextView) findViewById(R.id.colors_button); // Colors button
		TextView credits_button = (TextView) findViewById(R.id.credits_button); // Credits button
		TextView demo_button = (TextView) findViewById(R.id.bottom_center_button); // Demo button
		TextView reset_button = (TextView) findViewById(R.id.bottom_right_button); // Reset button
		TextView[] menu_options = { info_button, scores_button, sounds_button,
				colors_button, credits_button, demo_button, reset_button };
		for (int i = 0; i < menu_options.length; i++) {
			menu_options[i].setVisibility(View.VISIBLE);
		}

		audio_whoosh(); // Play "whoosh" audio
	}

	/**
	 * Runs the reset without reopening the warning; the warning is hidden further down by
	 * reset_game_cancel().
	 */
	public void reset_game_confirm() {
		
		// Update status
		reset = true;
		hsa = false;
		reset_view = false;

		// Cancel Beep
		beep_timer.cancel();
		beep_time = 0;

		// Customize restart text based on reset count...
		reset_count++; // Add to the reset_count variable
		if (level == 1) { // If on level 1...
			if (slide == 1) { // If on slide 1...
				if (game_id == 1) {
					if (reset_count == 1) {
						restart_string = "Already?";
					} else if (reset_count == 2) {
						restart_string = "Again?";
					} else {
						restart_string = "Play already!";
					}
				} else {
					// Any other game_id at the start position just gets a reshuffle message.
					restart_string = "New Shuffle";
				}
			} else {
				// If on a later slide...
				restart_string = "Back to Slide 1";
			}
		} else {
			// If on a later level...
			restart_string = "Back to Level 1";
		}

		// Bring in the mini cards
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

		// Put those cards in an Array
		ImageView[] mini_images = new ImageView[12];
		mini_images[0] = mini1;
		mini_images[1] = mini2;
		mini_images[2] = mini3;
		mini_images[3] = mini4;
		mini_images[4] = mini5;
		mini_images[5] = mini6;
		mini_images[6] = mini7;
		mini_images[7] = mini8;
		mini_images[8] = mini9;
		mini_images[9] = mini10;
		mini_images[10] = mini11;
		mini_images[11] = mini12;

		// Bring on the mini cards (these are cards BEFORE shuffle)...

		// Pick the card border and background for the current colors
		String card_border = card_number_rgb;
		int card_background = card_bg_color;
		if (box_bg_color == dark_color && card_number_color == white_color
				|| card_number_color == light_color) {
			card_border = sky_rgb; // Use Sky RGB
		}
		if (box_bg_color == sky_color) {
			card_border = dark_rgb; // Use Dark RGB
		}
		if (box_bg_color == dark_color || box_bg_color == sky_color) {
			card_background = white_color; // Card BG is white
		}

		// Display Mini Cards
		String mini_card_id = "";
		for (int i = 0; i < (digits); i++) {
			mini_card_id = ("mipmap/android" + card_border + "card");
			int id = getResources().getIdentifier(mini_card_id, null,
					getPackageName());
			Drawable image = getResources().getDrawable(id);
			mini_images[i].setImageDrawable(image); // Insert image
			mini_images[i].setBackgroundColor(card_background);
		}

		// Hides the warning and makes the bottom center and right buttons visible again. It also
		// plays the whoosh sound, so a confirmed reset plays that sound too.
		reset_game_cancel(); // Instantly reinstate menu view
		resume_from_menu();

		// Solve for 99
		TextView solve_for_99 = (TextView) findViewById(R.id.solve_for_99);
		solve_for_99.setText("Resetting Game...");

		// Remove heading
		TextView level = (TextView) findViewById(R.id.level);
		TextView slide = (TextView) findViewById(R.id.slide);
		TextView x = (TextView) findViewById(R.id.x);
		level.setText("");
		slide.setText("");
		x.setText("");

		// Update options
		TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
		TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
		TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
		// Must come after reset_game_cancel(), which has just made the bottom buttons visible.
		// Hiding them earlier would leave them showing during the slide-in.
		bottom_left_button.setVisibility(View.INVISIBLE);
		bottom_center_button.setVisibility(View.INVISIBLE);
		bottom_right_button.setVisibility(View.INVISIBLE);

		// Run the slide_in animation
		slide_in_timer = new Timer();
		slide_in_dms();
		slide_in_timer.schedule(slide_in_task, 0, 500);
	}

}
