package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

// This file is an excerpt of the MainActivity class. It holds the menu, info, stats and
// warning-dialog handling, plus the sound toggle and the click listeners for those screens.
// Members declared in other parts of the class that this excerpt uses:
//   int x;
//   String main_bg_hex;
//   String box_bg_hex;
//   String box_text_hex;
//   String bottom_hex;
//   public void audio_whoosh()
//   public void audio_tap()
//   public void load_scores()
//   public void go_to_colors()
//   public void go_to_demo()
//   public void reset_game_window()
//   public void reset_game_cancel()
//   public void back_to_menu()
//   public void go_to_solutions()
//   public void view_game_over()
public class MainActivity extends ActionBarActivity {

    
    boolean demo = true;
    boolean menu = false;
    boolean game_over_screen = false;
    
    /**
     * The high score starts from x when the activity is constructed, and delete_stats_confirm
     * resets it to 0.
     */
    int high_score = x;
    
    int level = 1;
    /**
     * go_to_menu's counterpart in resume_from_menu compares this against multiples of 99 to choose
     * between the Hint and Solutions labels.
     */
    int sum_to_solve_for_1 = 0;
    
    // Color objects
    int dark_color = Color.rgb(18, 73, 93);
    int white_color = Color.rgb(255, 255, 255);
    int main_bg_color = Color.parseColor(main_bg_hex);
    int box_bg_color = Color.parseColor(box_bg_hex);
    int box_text_color = Color.parseColor(box_text_hex);
    int bottom_color = Color.parseColor(bottom_hex);

    int scores = 0;
    
    String sounds = "true";
    
    int lives = 0;
    String ads = "true";
    String cheat_mode = "false";
    String settings_modified = "false";
   
    
    // Sound objects
    MediaPlayer audio_whoosh;
    MediaPlayer audio_tap;
    
    Scores scorehandler;
    Settings sethandler;

    
    public void go_to_menu() {
        
        // Ignore the menu tap while a digit is moving, a slide is running or the colors screen is
        // open, so the menu never opens over an animation or another screen.
        if (digit_moving == false && sliding == false && colors_view == false) {
            
            // We are in the menu
            menu = true;
            
            // Get views
            View flash_bg = findViewById(R.id.flash_bg);
            TextView x_label = (TextView) findViewById(R.id.x);
            TextView under_x = (TextView) findViewById(R.id.under_x);
            ImageView view = (ImageView) findViewById(R.id.middle_picture);
            
            // Show the background
            flash_bg.setVisibility(0);
            // A zero-duration animation with fill-after pins the overlay's alpha at fully opaque
            // right away. Without it, an earlier fade could leave the overlay transparent even
            // though it is visible.
            AlphaAnimation flash_in = new AlphaAnimation(0.0f, 1.0f);
            flash_in.setDuration(0);
            flash_in.setFillEnabled(true);
            flash_in.setFillAfter(true);
            flash_bg.setAnimation(flash_in);
            
            // Set background color
            flash_bg.setBackgroundColor(box_bg_color);
            
            // Hide x's
            x_label.setVisibility(View.INVISIBLE);
            under_x.setVisibility(View.INVISIBLE);

            
            TextView info_button = (TextView) findViewById(R.id.info_button);
            TextView scores_button = (TextView) findViewById(R.id.scores_button);
            TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
            TextView colors_button = (TextView) findViewById(R.id.colors_button);
            TextView credits_button = (TextView) findViewById(R.id.credits_button);
            
            // The same five menu buttons are gathered here, in resume_from_menu and in
            // go_to_scores, so they can be shown or hidden together.
            TextView [] menu_options = {info_button, scores_button, sounds_button, colors_button, credits_button};
                  
            for(int i=0; i<menu_options.length; i++) {
                menu_options[i].setVisibility(0);
                menu_options[i].setTextColor(box_text_color);
            }
            
            // Get views
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            
            // In the menu, the bottom bar offers Resume, Demo and Reset. delete_stats_confirm
            // restores these same three.
            bottom_left_button.setText("Resume");
            bottom_left_button.setTextColor(box_text_color);
            bottom_center_button.setText("Demo");
            bottom_center_button.setTextColor(box_text_color);
            bottom_right_button.setText("Reset");
            bottom_right_button.setTextColor(box_text_color);
            
            
            // Set listeners
            bottom_left_button.setOnClickListener(resume_from_menu_listener);
            bottom_center_button.setOnClickListener(demo_listener);
            bottom_right_button.setOnClickListener(reset_game_window_listener);
            
            audio_tap();

        }
    }
    
    public void resume_from_menu() {
        
        // Resume does nothing while credits are shown. Otherwise it clears every screen flag, so
        // any open info, stats, reset or hints screen is closed in one step.
        if (credits_view == false) {
        
            menu = false;
            info_view = false;
            scores_view = false;
            reset_view = false;
            hints_view = false;
            
            TextView that_top_text = (TextView) findViewById(R.id.that_top_text);
            View that_top_bar = findViewById(R.id.that_top_bar);
            View that_top_border = findViewById(R.id.that_top_border);
            
            that_top_text.setVisibility(View.INVISIBLE);
            that_top_bar.setVisibility(View.INVISIBLE);
            that_top_border.setVisibility(View.INVISIBLE);
            
            // From here on, info_view names this ScrollView and hides the boolean field of the
            // same name. That is why the field is cleared earlier in this method, before this
            // declaration.
            ScrollView info_view = (ScrollView) findViewById(R.id.info_view);
            info_view.setVisibility(View.INVISIBLE);
            
            ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
            score_view.setVisibility(View.INVISIBLE);
            
            // This local also hides the hints_view flag. The flag was cleared at the top of the
            // method.
            RelativeLayout hints_view = (RelativeLayout) findViewById(R.id.hints_view);
            hints_view.setVisibility(View.INVISIBLE);
            
            View bottom_bar = findViewById(R.id.bar_bottom);
            // Restore the bottom bar to the main background colour, because the overlay screens
            // change the palette.
            bottom_bar.setBackgroundColor(main_bg_color);
            
            reset_game_cancel();
            
            // Get views
            View flash_bg = findViewById(R.id.flash_bg);
            TextView x_label = (TextView) findViewById(R.id.x);
            TextView under_x = (TextView) findViewById(R.id.under_x);
            ImageView x_center_image = (ImageView) findViewById(R.id.middle_picture);
            // While playing, the middle picture is made non-clickable, so taps on it do nothing
            // until another screen enables it.
            x_center_image.setClickable(false);
            
            // Hide the background
            flash_bg.setVisibility(View.INVISIBLE);
            // This is the reverse of go_to_menu. It pins the overlay's alpha at 0 as well as
            // hiding it, so a later show starts from a known state.
            AlphaAnimation flash_in = new AlphaAnimation(1.0f, 0.0f);
            flash_in.setDuration(0);
            flash_in.setFillEnabled(true);
            flash_in.setFillAfter(true);
            flash_bg.setAnimation(flash_in);
            
            // Show x's
            x_label.setVisibility(0);
            under_x.setVisibility(0);
            x_center_image.setVisibility(View.VISIBLE);
                  
            TextView info_button = (TextView) findViewById(R.id.info_button);
            TextView scores_button = (TextView) findViewById(R.id.scores_button);
            TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
            TextView colors_button = (TextView) findViewById(R.id.colors_button);
            TextView credits_button = (TextView) findViewById(R.id.credits_button);
                    
            TextView [] menu_options = {info_button, scores_button, sounds_button, colors_button, credits_button};
                  
            for(int i=0; i<menu_options.length; i++) {
                menu_options[i].setVisibility(View.INVISIBLE);
            }
            
            // Get views
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            
            // During play, the bottom bar offers Menu and Colors and uses bottom_color instead of
            // box_text_color.
            bottom_left_button.setText("Menu");
            bottom_left_button.setTextColor(bottom_color);
            bottom_center_button.setText("Colors");
            bottom_center_button.setTextColor(bottom_color);
            // Choose the right-hand label. It reads "Solutions" only when level > 1 and
            // sum_to_solve_for_1 is not 99 times that level's count: 2 for level 2, 3 for levels
            // 3–4, 4 for levels 5–6, 5 for levels 7–8 and 6 for level 9. Level 1 always shows
            // "Hint", and levels above 9 always show "Solutions". For example, level 3 with a sum
            // of 297 shows "Hint".
            if (level > 1 &&
                ! (level == 2 && sum_to_solve_for_1 == 99 * 2) &&
                ! ((level == 3 || level == 4) && sum_to_solve_for_1 == 99 * 3) &&
                ! ((level == 5 || level == 6) && sum_to_solve_for_1 == 99 * 4) &&
                ! ((level == 7 || level == 8) && sum_to_solve_for_1 == 99 * 5) &&
                ! (level == 9 && sum_to_solve_for_1 == 99 * 6)) {
                
                bottom_right_button.setText("Solutions");
            
            }
            else {
                        
                bottom_right_button.setText("Hint");
            }
            bottom_right_button.setTextColor(bottom_color);
            
            // Set listeners
            bottom_left_button.setOnClickListener(menu_listener);
            bottom_center_button.setOnClickListener(colors_listener);
            // Both the "Solutions" and "Hint" labels get the same listener, so the label decides
            // only the text and never which method runs.
            bottom_right_button.setOnClickListener(solution_listener);
            
            // Get views
            View warning_border = findViewById(R.id.warning_border);
            View warning_bg = findViewById(R.id.warning_bg);
            
            // Hide the warning dialog too, in case resume is reached while a delete prompt is
            // still open.
            warning_border.setVisibility(View.INVISIBLE);
            warning_bg.setVisibility(View.INVISIBLE);
            
            TextView warning_text = (TextView) findViewById(R.id.warning_text);
            TextView warning_description = (TextView) findViewById(R.id.warning_description);
            TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
            TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);
            
            TextView [] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};
                  
            for(int i=0; i<warnings.length; i++) {
                warnings[i].setVisibility(View.INVISIBLE);
            }
            
            audio_whoosh();

        }
    }

    public void go_to_info() {
        
        // Info opens only outside demo mode and only when no other overlay is open. Because demo
        // starts true, this stays blocked until demo is switched off elsewhere.
        if (demo == false && scores_view == false && colors_view == false && credits_view == false && reset_view == false) {
            
            // We are on the info page
            info_view = true;
            
            // Get views
            View flash_bg = findViewById(R.id.flash_bg);
            
            // Set color
            flash_bg.setBackgroundColor(white_color);
            
            // Set up for transition
            ScrollView info_view = (ScrollView) findViewById(R.id.info_view);
            // The local ScrollView hides the info_view flag from here on, so the flag must be set
            // before this declaration, as it is above.
            info_view.setVisibility(0);
            info_view.setBackgroundColor(white_color);
            
            TextView formulas = (TextView) findViewById(R.id.formulas);
            TextView per_level = (TextView) findViewById(R.id.per_level);
            
            TextView instructions = (TextView) findViewById(R.id.instructions);
            TextView instructions_text = (TextView) findViewById(R.id.instructions_text);
            
            TextView zeros = (TextView) findViewById(R.id.zeros);
            TextView zeros_text = (TextView) findViewById(R.id.zeros_text);
            
            TextView data = (TextView) findViewById(R.id.data);
            TextView data_text = (TextView) findViewById(R.id.data_text);
            
            TextView [] info_texts = {formulas, per_level, instructions, instructions_text, zeros, zeros_text, data, data_text};
            
            for(int i=0; i<info_texts.length; i++)
                info_texts[i].setTextColor(dark_color);
            
            // Get views
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            
            // Adjust text
            bottom_left_button.setText("Back");
            bottom_center_button.setText("Demo");
            bottom_right_button.setText("Resume");
            
            // Set listeners
            bottom_left_button.setOnClickListener(back_to_menu_listener);
            bottom_center_button.setOnClickListener(demo_listener);
            bottom_right_button.setOnClickListener(resume_from_menu_listener);
            
            // The info page uses a white background with dark text, whatever colour scheme is
            // chosen.
            bottom_left_button.setTextColor(dark_color);
            bottom_center_button.setTextColor(dark_color);
            bottom_right_button.setTextColor(dark_color);
            
            // Get views
            TextView that_top_text = (TextView) findViewById(R.id.that_top_text);
            View that_top_bar = findViewById(R.id.that_top_bar);
            View that_top_border = findViewById(R.id.that_top_border);
            
            // Adjust text
            that_top_text.setVisibility(0);
            that_top_bar.setVisibility(0);
            that_top_border.setVisibility(0);
            that_top_text.setText("Info");
            
            audio_tap();

        }
    }
    
    public void go_to_scores() {
        
        // This is the same rule as go_to_info, with info_view taking the place of scores_view, so
        // info and stats can never be open at once.
        if (demo == false && info_view == false && colors_view == false && credits_view == false && reset_view == false) {
            
            // We are on the scores page
            scores_view = true;
            
            // Set up for transition
            ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
            score_view.setVisibility(0);
            // The stats page takes the box background colour, matching the menu overlay set in
            // go_to_menu.
            score_view.setBackgroundColor(box_bg_color);
            
            // Hide menu buttons
            TextView info_button = (TextView) findViewById(R.id.info_button);
            TextView scores_button = (TextView) findViewById(R.id.scores_button);
            TextView sounds_button = (TextView) findViewById(R.id.sounds_button);
            TextView colors_button = (TextView) findViewById(R.id.colors_button);
            TextView credits_button = (TextView) findViewById(R.id.credits_button);
            
            TextView [] menu_options = {info_button, scores_button, sounds_button, colors_button, credits_button};
                  
            for(int i=0; i<menu_options.length; i++) {
                // The value 4 is View.INVISIBLE, and the setVisibility(0) calls elsewhere use
                // View.VISIBLE.
                menu_options[i].setVisibility(4);
            }
            
            // Fill the views with the scores
            load_scores();
            
            TextView that_top_text = (TextView) findViewById(R.id.that_top_text);
            View that_top_bar = findViewById(R.id.that_top_bar);
            View that_top_border = findViewById(R.id.that_top_border);
            
            that_top_text.setVisibility(0);
            that_top_bar.setVisibility(0);
            that_top_border.setVisibility(0);
            that_top_text.setText("Stats");
            
            // Get views
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            
            // Adjust text
            bottom_left_button.setText("Back");
            
            // Match the delete label to the number of records: 1 gives "Delete", 2 gives "Delete
            // Both" and 3 or more gives "Delete All".
            if (scores > 0) {
                if (scores == 1)
                    bottom_center_button.setText("Delete");
                else
                    if (scores == 2)
                        bottom_center_button.setText("Delete Both");
                    else
                        bottom_center_button.setText("Delete All");
                bottom_center_button.setClickable(true);
                bottom_center_button.setOnClickListener(delete_stats_window_listener);
            }
            else {
                bottom_center_button.setText("");
                bottom_center_button.setClickable(false);
            }
            bottom_right_button.setText("Resume");
            
            // Set listeners
            bottom_left_button.setOnClickListener(back_to_menu_listener);
            bottom_right_button.setOnClickListener(resume_from_menu_listener);
            
            audio_tap();

        }
    }
    
    public void delete_stats_window() {
        
        // Get views
        TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
        bottom_center_button.setVisibility(View.INVISIBLE);
        
        // This local TextView hides the int field high_score, so this method changes only the
        // label's visibility and not the stored value.
        TextView high_score = (TextView) findViewById(R.id.high_score);
        high_score.setVisibility(View.INVISIBLE);
        
        TextView list_of_scores = (TextView) findViewById(R.id.list_of_scores);
        list_of_scores.setVisibility(View.INVISIBLE);
        
        View warning_border = findViewById(R.id.warning_border);
        View warning_bg = findViewById(R.id.warning_bg);
        
        warning_border.setVisibility(0);
        warning_bg.setVisibility(0);
        
        TextView warning_text = (TextView) findViewById(R.id.warning_text);
        TextView warning_description = (TextView) findViewById(R.id.warning_description);
        TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
        TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);
        
        TextView [] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};
              
        for(int i=0; i<warnings.length; i++) {
            warnings[i].setVisibility(View.VISIBLE);
        }
        
        String delete_text;
        
        // With 2 scores the prompt reads "both" and with more than 2 it reads "all". Any count of
        // 1 or less falls to the single-record prompt, though the button is only wired when scores
        // > 0.
        if (scores > 1)
            if (scores > 2)
                delete_text = "Delete all stats?";
            else
                delete_text = "Delete both stats?";
        else
            delete_text = "Delete this record?";
        
        warning_text.setText(delete_text);
        warning_description.setText("This can’t be undone!");
        warning_confirm.setText("Delete");
        
        warning_confirm.setOnClickListener(delete_stats_confirm_listener);
        warning_cancel.setOnClickListener(delete_stats_cancel_listener);
        
        audio_tap();
    }
    
    public void delete_stats_confirm() {
        
        // This assigns the int field, which resets the in-memory high score to 0 whether or not
        // the database has any rows.
        high_score = 0;
        scorehandler = new Scores(getApplicationContext());
        // Deletion runs only when the Scores table has rows, so confirming with an empty table
        // still resets the screen without touching storage.
        if (scorehandler.get_num_of_rows() > 0)
            scorehandler.delete_all_scores("true");
        
        // After deleting from the game-over screen, rebuild that screen, then blank over_x and
        // hide view_stats, since no stats are left to show.
        if (game_over_screen) {
        
            view_game_over();
            
            
            // Get views
            TextView over_x = (TextView) findViewById(R.id.over_x);
            TextView view_stats = (TextView) findViewById(R.id.view_stats);
            
            over_x.setText("");
            view_stats.setVisibility(View.INVISIBLE);
        }
        else {
            
            // Otherwise return to the menu and rewire its bottom bar (Resume / Demo / Reset), as
            // go_to_menu does.
            back_to_menu();
            
            // Get views
            TextView bottom_left_button = (TextView) findViewById(R.id.bottom_left_button);
            TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
            TextView bottom_right_button = (TextView) findViewById(R.id.bottom_right_button);
            
            // Show the center button again, because delete_stats_window hid it.
            bottom_center_button.setVisibility(0);
            
            // Set listeners
            bottom_left_button.setOnClickListener(resume_from_menu_listener);
            bottom_center_button.setOnClickListener(demo_listener);
            bottom_right_button.setOnClickListener(reset_game_window_listener);
            
            bottom_left_button.setText("Resume");
            bottom_center_button.setText("Demo");
            bottom_right_button.setText("Reset");
            
            ScrollView score_view = (ScrollView) findViewById(R.id.score_view);
            score_view.setVisibility(View.INVISIBLE);
        
        }
        
        // Both branches end here, so the warning dialog is always hidden after a confirm.
        View warning_border = findViewById(R.id.warning_border);
        View warning_bg = findViewById(R.id.warning_bg);
        
        warning_border.setVisibility(View.INVISIBLE);
        warning_bg.setVisibility(View.INVISIBLE);
        
        TextView warning_text = (TextView) findViewById(R.id.warning_text);
        TextView warning_description = (TextView) findViewById(R.id.warning_description);
        TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
        TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);
        
        TextView [] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};
              
        for(int i=0; i<warnings.length; i++) {
            warnings[i].setVisibility(View.INVISIBLE);
        }
        
        audio_whoosh();
    }
    
    public void delete_stats_cancel() {
        
        // Get views
        TextView bottom_center_button = (TextView) findViewById(R.id.bottom_center_button);
        // Cancel restores exactly the views that delete_stats_window hid: the center button, the
        // high score and the score list.
        bottom_center_button.setVisibility(0);
        
        TextView high_score = (TextView) findViewById(R.id.high_score);
        high_score.setVisibility(0);
        
        TextView list_of_scores = (TextView) findViewById(R.id.list_of_scores);
        list_of_scores.setVisibility(0);

        View warning_border = findViewById(R.id.warning_border);
        View warning_bg = findViewById(R.id.warning_bg);
        
        warning_border.setVisibility(View.INVISIBLE);
        warning_bg.setVisibility(View.INVISIBLE);
        
        TextView warning_text = (TextView) findViewById(R.id.warning_text);
        TextView warning_description = (TextView) findViewById(R.id.warning_description);
        TextView warning_cancel = (TextView) findViewById(R.id.warning_cancel);
        TextView warning_confirm = (TextView) findViewById(R.id.warning_confirm);
        
        TextView [] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};
              
        for(int i=0; i<warnings.length; i++) {
            warnings[i].setVisibility(View.INVISIBLE);
        }
        
        audio_whoosh();
    }
    
    
    public void toggle_sounds() {
        
        // Settings are kept as the strings "true" and "false", not booleans. Comparisons must use
        // equals, as below.
        settings_modified = "true";
        
        // Get views
        TextView sounds_toggle = (TextView) findViewById(R.id.sounds_button);
        
        if (sounds.equals("true")) {
            sounds = "false";
            sounds_toggle.setText("Turn Sounds On");
        }
        else {
            sounds = "true";
            sounds_toggle.setText("Turn Sounds Off");
            // audio_tap is called only on the turning-on branch, after the flag has switched to
            // "true".
            audio_tap();
        }
        
        // Update the settings db
        sethandler = new Settings(getApplicationContext());
        // lives is stored as text, together with the other string settings, in one row.
        SettingsFlow settingsflow = new SettingsFlow(sounds, String.valueOf(lives),  ads, cheat_mode, settings_modified);
        // Update the row if one exists, otherwise insert it, so the settings table holds a single
        // row after the first toggle.
        if (sethandler.get_num_of_rows() > 0)
            sethandler.update_settings(settingsflow);
        else
            sethandler.save_modified_settings(settingsflow);
        // Close the handle after each write. A new Settings is created on every toggle.
        sethandler.close();
    }
    
    
    /**
     * Each listener is a field holding a single instance, so several screens can attach the same
     * callback to different buttons.
     */
    public View.OnClickListener menu_listener = new View.OnClickListener() {
          public void onClick(View v) {
            go_to_menu();
          }     
    };
    
    public View.OnClickListener resume_from_menu_listener = new View.OnClickListener() {
          public void onClick(View v) {
            resume_from_menu();
          }     
    };
    
    /**
     * Set by go_to_info and cleared by resume_from_menu. While it is true, go_to_scores does
     * nothing.
     */
    boolean info_view = false;
    
    /**
     * Set by go_to_scores and cleared by resume_from_menu. While it is true, go_to_info does
     * nothing.
     */
    boolean scores_view = false;
    
    public View.OnClickListener delete_stats_window_listener = new View.OnClickListener() {
          public void onClick(View v) {
            delete_stats_window();
          }     
    };
    
    public View.OnClickListener delete_stats_confirm_listener = new View.OnClickListener() {
          public void onClick(View v) {
            delete_stats_confirm();
          }     
    };
    
    public View.OnClickListener delete_stats_cancel_listener = new View.OnClickListener() {
          public void onClick(View v) {
            delete_stats_cancel();
          }     
    };
    
    public View.OnClickListener colors_listener = new View.OnClickListener() {
          public void onClick(View v) {
            go_to_colors();
          }     
    };
    
    /**
     * While true, it blocks go_to_menu, go_to_info and go_to_scores.
     */
    boolean colors_view = false;
    
    /**
     * While true, it blocks resume_from_menu, go_to_info and go_to_scores.
     */
    boolean credits_view = false;
    
    public View.OnClickListener demo_listener = new View.OnClickListener() {
          public void onClick(View v) {
            go_to_demo();
          }     
    };
    
    public View.OnClickListener reset_game_window_listener = new View.OnClickListener() {
          public void onClick(View v) {
            reset_game_window();
          }     
    };
    
    boolean reset_view = false;
    
    public View.OnClickListener back_to_menu_listener = new View.OnClickListener() {
          public void onClick(View v) {
            back_to_menu();
          }     
    };
    
    public View.OnClickListener solution_listener = new View.OnClickListener() {
          public void onClick(View v) {
            go_to_solutions();
          }     
    };
    
    boolean hints_view = false; 
    
    /**
     * Together with sliding, this blocks go_to_menu while it is true.
     */
    boolean digit_moving = false;
    
    boolean sliding = false;
                
}
