package com.lorratix.NinetyNineExes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.List;

/**
 * Main game screen. Scores, colors and settings are reloaded from their handlers into the fields
 * below, and the layout views are recolored from them. Flags such as status_bar, sounds, ads and
 * cheat_mode hold the strings "true"/"false" and are compared with equals, not parsed.
 */
public class MainActivity extends ActionBarActivity {

   Settings sethandler;
   Scores scorehandler;
   Colors colorhandler;

  boolean demo = true;

  boolean game_over_screen = false;
	int x = 0;
  /**
   * Field initializers run in textual order, so this copies x while it is still 0. It does not
   * track x afterwards.
   */
  int high_score = x;
  int level = 1;
  int slide = 1;

  //  **Default total digits** (level + 3)
  int digits = (level + 3);
  //  Digit boxes above this index get their background reset in load_colors.
  int digits_checked = 0;

  // ** These colors never change (RGB integer values) **
  int dark_color = Color.rgb(18, 73, 93);
  int sky_color = Color.rgb(50, 186, 237);
  int white_color = Color.rgb(255, 255, 255);
  //  **Default colors**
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

  //  Simple int-color equivalents to the hex values above.
  int main_bg_color = Color.parseColor(main_bg_hex);
  int box_bg_color = Color.parseColor(box_bg_hex);
  int box_text_color = Color.parseColor(box_text_hex);
  int border_color = Color.parseColor(border_hex);
  int card_bg_color = Color.parseColor(card_bg_hex);
  int card_number_color = Color.parseColor(card_number_hex);
  int top_color = Color.parseColor(top_hex);
  int bottom_color = Color.parseColor(bottom_hex);
  int flash_bg_color = Color.parseColor(flash_bg_hex);
  int flash_text_color = Color.parseColor(flash_text_hex);

  /* Arrays that store colors for easy and efficient calling as needed.
   * Define each element of the 'object_hex_colors' array to match the following order:
   * 0 - box_bg_hex
   * 1 - box_text_hex
   * 2 - main_bg_hex
   * 3 - border_hex
   * 4 - top_hex
   * 5 - bottom_hex
   * 6 - flash_bg_hex
   * 7 - flash_text_hex
   * 8 - card_bg_hex
   * 9 - card_number_hex
   */
  String[] rgb = {white_rgb, light_rgb, pink_rgb, turquoise_rgb, sky_rgb, dark_rgb};
  /**
   * hex[i] and rgb[i] describe the same color. Every lookup loop runs over rgb.length and reads
   * hex[i], so both arrays must keep the same order and hex must be at least as long.
   */
  String[] hex = {white_hex, light_hex, pink_hex, turquoise_hex, sky_hex, dark_hex};
  /**
   * Holds exactly ten slots, matching the ten values load_colors copies in by index. The order
   * must follow the index list above.
   */
  String[] object_hex_colors = {"","","","","","","","","",""};
  String x_box_image = "";
  String x_flash_image = "";
  String flash_bg_rgb = "";
  String card_number_rgb = "";

  //  Number of saved scores
  int scores = 0;

  //  **Default Sounds Enabled Status**
  String sounds = "true";

  //  Number of lives.
  int lives = 0;

  //  **Default Ads Setting**
  String ads = "true";

  //  **Default Cheat Mode Setting**
  String cheat_mode = "false";

  //  Whether saved settings were modified
  String settings_modified = "false";

  //  Vars for toggle game screen modes + Flash Mode & Colors Menu views
  boolean colors_view = false;
  boolean flash_mode = false;


	/**
   * Loads the saved scores and shows the high score and the list of scores.
    */
	public void load_scores() {
	  scorehandler = new Scores(getApplicationContext());
    // Starting from the live count means an unsaved game in progress can be the high score.
    high_score = x;
    String hs;
    String xs;
    String final_msg = "";
    String list_of_scores_recent = "";
    String list_of_scores = "";

    if(scorehandler.get_num_of_rows() > 0) {
      scorehandler.get_the_list_of_scores();

      List<ScoreFlow> score_data = scorehandler.get_the_list_of_scores();
      ScoreFlow[] score_array = new ScoreFlow[score_data.size()];
      score_data.toArray(score_array);

      int ending_index = 0;
      // Only the newest 99 rows are read. For example, 150 rows give ending_index 51, and the loop
      // visits indices 149 down to 51, which is 99 rows. The loop bound comes from
      // get_num_of_rows, so the list must hold at least that many entries.
      if(scorehandler.get_num_of_rows() > 99)
      {
        ending_index = scorehandler.get_num_of_rows()-99;
      }

      for(int i = (scorehandler.get_num_of_rows()-1); i >= ending_index; i--) {
        // Stored scores are numeric strings. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if(Integer.parseInt(score_array[i].get_x()) > high_score)
        {
          high_score = Integer.parseInt(score_array[i].get_x());
        }
      }

      if(high_score == 1)
      {
        hs = "X";
      } else {
        hs = "X\u2019s";
      }

      // Eleven slides per level. The integer division runs before Math.round, so Math.round does
      // not change it. For example, 25 X's gives 25/11 = 2, so Level 3, and 25 % 11 = 3, so Slide
      // 4. A score of 99 or more is shown as solved.
      if(high_score < 99) {
        final_msg = "High Score: " + high_score + " " + hs + " -> Level " + (Math.round(high_score / 11) + 1) + ", Slide " + (high_score % 11 + 1);
      } else {
        final_msg = "High Score: " + high_score + " " + hs + " Solved!";
      }
    } else if (this.x > 0) {
      if(high_score == 1)
      {
        hs = "X";
      } else {
        hs = "X\u2019s";
      }
      final_msg = "High Score: " + high_score + " " + hs + " -> Level " + level + ", Slide " + slide;
    }
    else {
      final_msg = "No stats from previous games";
    }


    if(this.x == 1)
    {
      xs = "X";
    } else {
      xs = "X\u2019s";
    }

    // The in-progress game is listed first, except on the game-over screen.
    if(!game_over_screen)
    {
      list_of_scores_recent = this.x + " " + xs + " currently on Level " + (level) + ", Slide " + (slide) + "\n\n";
      list_of_scores = list_of_scores_recent;
    }


    if(scorehandler.get_num_of_rows() > 0) {
      scorehandler.get_the_list_of_scores();

      List<ScoreFlow> score_data = scorehandler.get_the_list_of_scores();
      ScoreFlow[] score_array = new ScoreFlow[score_data.size()];
      score_data.toArray(score_array);

      int ending_index = 0;
      if(scorehandler.get_num_of_rows() > 99)
      {
        ending_index = scorehandler.get_num_of_rows()-99;
      }

      for(int i = (scorehandler.get_num_of_rows()-1); i >= ending_index; i--) {

        // This local shadows the field x for the rest of the loop body. Use this.x there to reach
        // the current count.
        String x;
        if(score_array[i].get_x().equals("1"))
        {
          x = "X";
        } else {
          x = "X\u2019s";
        }

        // This is an exact string match, unlike the numeric comparison used for the high score.
        if(score_array[i].get_x().equals("99")) {
          // Games are listed newest first. The number shown is the row's position plus one, so it
          // does not restart at 1 when older rows are skipped.
          list_of_scores = list_of_scores + "Game " + (i+1) + ": " + score_array[i].get_x() + " " + x + " Solved!\n";
        } else {
          list_of_scores = list_of_scores + "Game " + (i+1) + ": " + score_array[i].get_x() + " " + x + " -> Level " + score_array[i].get_level() + ", Slide " + score_array[i].get_slide() + "\n";
        }
      }
    }

    // Counts every saved row, not just the 99 that are displayed.
    scores = scorehandler.get_num_of_rows();
    scorehandler.close();
    //Delivering Scores
    TextView highscore = (TextView)findViewById(R.id.high_score);

      // 0 is View.VISIBLE.
      highscore.setVisibility(0);
      highscore.setText(final_msg);
      highscore.setTextColor(box_text_color);

    TextView list_of_scores_body = (TextView)findViewById(R.id.list_of_scores);

      list_of_scores_body.setVisibility(0);
      list_of_scores_body.setText(list_of_scores);
      list_of_scores_body.setTextColor(box_text_color);
  }


	/**
     * Gets the highest score from the saved scores.
     */
	public void get_high_score() {
      TextView view = (TextView)findViewById(R.id.level);
      // Seeds with the live count, as load_scores does, so the result is never below the current
      // game's X's.
      high_score = x;

      scorehandler = new Scores(getApplicationContext());


      if(scorehandler.get_num_of_rows() > 0) {
          scorehandler.get_the_list_of_scores();

          List<ScoreFlow> score_data = scorehandler.get_the_list_of_scores();
          ScoreFlow[] score_array = new ScoreFlow[score_data.size()];
          score_data.toArray(score_array);

          int ending_index = 0;
          if(scorehandler.get_num_of_rows() > 99)
          {
            ending_index = scorehandler.get_num_of_rows()-99;
          }

          for(int i = (scorehandler.get_num_of_rows()-1); i >= ending_index; i--) {
            if(Integer.parseInt(score_array[i].get_x()) > high_score)
            {
              high_score = Integer.parseInt(score_array[i].get_x());
            }
          }
      }

    scorehandler.close();
  }

  /**
     * Displays the status bar at the top of the screen
     */
  public void show_status_bar() {
    // The system UI visibility flags used below exist from API 16 on. Older versions fall back to
    // window flags.
    if (Build.VERSION.SDK_INT < 16) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    } else {
        View decorView = getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so passing only LAYOUT_STABLE drops
        // SYSTEM_UI_FLAG_FULLSCREEN.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
    }
  }

  /**
   * Hides the status bar at the top of the screen
   */
  public void hide_status_bar() {
    if (Build.VERSION.SDK_INT < 16) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      View decorView = getWindow().getDecorView();
      int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
      decorView.setSystemUiVisibility(uiOptions);
    }
	}

  /**
   * Updates the colors on the page(all changeable objects)
   */
  public void load_colors() {
      colorhandler = new Colors(getApplicationContext());

      // Demo mode forces a fixed palette. It leaves status_bar and object_hex_colors at their
      // current values.
      if(demo == true) {
          main_bg_hex = "#ffffff";
          border_hex = "#32baed";
          top_hex = "#32baed";
          bottom_hex = "#32baed";
          box_bg_hex = "#ffffff";
          box_text_hex = "#32baed";
          flash_bg_hex = "#32baed";
          flash_text_hex = "#ffffff";
          card_bg_hex = "#ffffff";
          card_number_hex = "#32baed";
      } else {
          if(colorhandler.get_num_of_rows() > 0) {
              // Set before the getters run because it is passed to every get_all_colors call.
              modified = "true";
              main_bg_hex = colorhandler.get_all_colors(modified).get_main_bg_hex();
              border_hex = colorhandler.get_all_colors(modified).get_border_hex();
              top_hex = colorhandler.get_all_colors(modified).get_top_hex();
              bottom_hex = colorhandler.get_all_colors(modified).get_bottom_hex();
              box_bg_hex = colorhandler.get_all_colors(modified).get_box_bg_hex();
              box_text_hex = colorhandler.get_all_colors(modified).get_box_text_hex();
              flash_bg_hex = colorhandler.get_all_colors(modified).get_flash_bg_hex();
              flash_text_hex = colorhandler.get_all_colors(modified).get_flash_text_hex();
              card_bg_hex = colorhandler.get_all_colors(modified).get_card_bg_hex();
              card_number_hex = colorhandler.get_all_colors(modified).get_card_number_hex();
              status_bar = colorhandler.get_all_colors(modified).get_status_bar();
          } else {
              // No saved scheme exists. These values repeat the field defaults, so a reload
              // returns to the starting look.
              modified = "false";
              main_bg_hex = "#ffffff";
              border_hex = "#12495d";
              top_hex = "#32baed";
              bottom_hex = "#12495d";
              box_bg_hex = "#e8f9ff";
              box_text_hex = "#12495d";
              flash_bg_hex = "#32baed";
              flash_text_hex = "#ffffff";
              card_bg_hex = "#32baed";
              card_number_hex = "#12495d";
              status_bar = "true";
          }

          // The order must match the index list documented on object_hex_colors.
          String[] ohc = {box_bg_hex, box_text_hex, main_bg_hex, border_hex, top_hex, bottom_hex, flash_bg_hex, flash_text_hex, card_bg_hex, card_number_hex};
          for(int i = 0; i < ohc.length; i++) {
            object_hex_colors[i] = ohc[i];
          }

      }

      TextView status_bar_text = (TextView)findViewById(R.id.status_bar_toggle);
      // The label names the action the toggle will perform next, which is the opposite of the
      // current state.
      if(status_bar.equals("true")) {
        //Show the status bar and set the toggle label
        show_status_bar();
        status_bar_text.setText("No Status Bar");
      } else {
        //Hide the status bar and set the toggle label
        hide_status_bar();
        status_bar_text.setText("Status Bar");
      }

      //Updating colors from newly loaded hex values
      main_bg_color = Color.parseColor(main_bg_hex);
      border_color = Color.parseColor(border_hex);
      top_color = Color.parseColor(top_hex);
      bottom_color = Color.parseColor(bottom_hex);
      box_bg_color = Color.parseColor(box_bg_hex);
      box_text_color = Color.parseColor(box_text_hex);
      flash_bg_color = Color.parseColor(flash_bg_hex);
      flash_text_color = Color.parseColor(flash_text_hex);
      card_bg_color = Color.parseColor(card_bg_hex);
      card_number_color = Color.parseColor(card_number_hex);

      RelativeLayout game_box = (RelativeLayout)findViewById(R.id.main_bg);
      ImageView x_center_image = (ImageView)findViewById(R.id.middle_picture);
      ImageView x_center_flash_image = (ImageView)findViewById(R.id.flash_middle_picture);

      //Getting right image names for the X displays based on hex colors and rgb values
      for(int i = 0; i < rgb.length; i++)
      {
        if(card_number_hex.equals(hex[i])) {
          card_number_rgb = rgb[i];
        }
      }

      // This must run before the flash image loop, because that image name embeds flash_bg_rgb.
      for(int i = 0; i < rgb.length; i++)
      {
          if(flash_bg_hex.equals(hex[i])) {
              flash_bg_rgb = rgb[i];
          }
      }

      for(int i = 0; i < rgb.length; i++)
      {
          if(box_text_hex.equals(hex[i])) {
              x_box_image = "android"+ rgb[i] + "outline";
          }
      }

      for(int i = 0; i < rgb.length; i++)
      {
          if(flash_text_hex.equals(hex[i])) {
              x_flash_image = "android"+ rgb[i] + "over" + flash_bg_rgb;
          }
      }

      // Resource names are built from the palette: "android" + color + "outline" for the box X,
      // and "android" + text color + "over" + background color for flash mode.
      String uri = "mipmap/" + x_box_image;

      if(flash_mode) { uri = "mipmap/" + x_flash_image; }

      // getIdentifier returns 0 for an unknown "mipmap/name". getDrawable then throws
      // Resources.NotFoundException, so every palette combination needs a matching image.
      int imageResource = getResources().getIdentifier(uri, null, getPackageName());
      Drawable image = getResources().getDrawable(imageResource);

      // The colors menu shows its own copy of the center X, so only one of the two views is
      // updated.
      if (colors_view) {
        x_center_flash_image.setImageDrawable(image);
      } else {
        x_center_image.setImageDrawable(image);
      }

      //Getting views objects from the layout
      TextView solve_for_99 = (TextView)findViewById(R.id.solve_for_99);
      TextView  level_label = (TextView)findViewById(R.id.level);
      TextView slide_label = (TextView)findViewById(R.id.slide);
      TextView over_x = (TextView)findViewById(R.id.over_x);
      TextView x_label = (TextView)findViewById(R.id.x);
      TextView under_x = (TextView)findViewById(R.id.under_x);
      View bar_top = (View)findViewById(R.id.bar_top);
      View  border_top = (View)findViewById(R.id.border_top);
      View  border_bottom = (View)findViewById(R.id.border_bottom);
      View bar_bottom = (View)findViewById(R.id.bar_bottom);
      View flash_bg = (View)findViewById(R.id.flash_bg);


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
      // Fourteen cards. it2 holds only twelve minis, so digits must stay at 12 or less for the
      // loop below.
      ImageView[] it = {card1,card2,card3,card4,card5,card6,card7,card8,card9,card10,card11,card12,card13,card14};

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
      ImageView[] it2 = {mini1,mini2,mini3,mini4,mini5,mini6,mini7,mini8,mini9,mini10,mini11,mini12};

      TextView plus1 = (TextView)findViewById(R.id.plus1);
      TextView plus2 = (TextView)findViewById(R.id.plus2);
      TextView plus3 = (TextView)findViewById(R.id.plus3);
      TextView plus4 = (TextView)findViewById(R.id.plus4);
      TextView plus5 = (TextView)findViewById(R.id.plus5);
      TextView[] plus_array = {plus1,plus2,plus3,plus4,plus5};

      //Updating game text with color
      solve_for_99.setTextColor(top_color);
      level_label.setTextColor(box_text_color);
      slide_label.setTextColor(box_text_color);
      over_x.setTextColor(box_text_color);
      x_label.setTextColor(box_text_color);
      under_x.setTextColor(box_text_color);

      //Updating game background with color
      game_box.setBackgroundColor(box_bg_color);

      //Updating top and border views with colors
      bar_top.setBackgroundColor(main_bg_color);
      bar_bottom.setBackgroundColor(main_bg_color);

      border_top.setBackgroundColor(border_color);
      border_bottom.setBackgroundColor(border_color);

      //Getting warning views
      View warning_border = (View)findViewById(R.id.warning_border);
      View warning_bg = (View)findViewById(R.id.warning_bg);

      warning_border.setBackgroundColor(box_text_color);
      warning_bg.setBackgroundColor(box_bg_color);

      //Getting and saving warning views into an array for easy/efficient processing
      TextView warning_text = (TextView)findViewById(R.id.warning_text);
      TextView warning_description = (TextView)findViewById(R.id.warning_description);
      TextView warning_cancel = (TextView)findViewById(R.id.warning_cancel);
      TextView warning_confirm = (TextView)findViewById(R.id.warning_confirm);
      TextView[] warnings = {warning_text, warning_description, warning_cancel, warning_confirm};

      //Changing text colors for the warning views
      for(int i = 0; i < warnings.length; i++)
      {
          warnings[i].setTextColor(box_text_color);
      }

      // Bottom submenu clickable texts.
      TextView bottom_left_button = (TextView)findViewById(R.id.bottom_left_button);
      TextView bottom_center_button = (TextView)findViewById(R.id.bottom_center_button);
      TextView bottom_right_button = (TextView)findViewById(R.id.bottom_right_button);

      //updating bottom view colors
      bottom_left_button.setTextColor(bottom_color);
      bottom_center_button.setTextColor(bottom_color);
      bottom_right_button.setTextColor(bottom_color);

      // Settings menu clickable texts.
      TextView info_button = (TextView)findViewById(R.id.info_button);
      TextView scores_button = (TextView)findViewById(R.id.scores_button);
      TextView sounds_button = (TextView)findViewById(R.id.sounds_button);
      TextView colors_button = (TextView)findViewById(R.id.colors_button);
      TextView credits_button = (TextView)findViewById(R.id.credits_button);
      TextView[] menu_options = {info_button, scores_button, sounds_button, colors_button, credits_button};

      //changing menu texts color
      for(int i = 0; i < menu_options.length; i++)
      {
        menu_options[i].setTextColor(box_text_color);
      }

      //Updating card backgrounds with colors
      for(int i = 0; i < it.length; i++) {
        it[i].setBackgroundColor(card_bg_color);
      }

      //Resetting digit box backgrounds above digits_checked (white on dark or sky backgrounds)
      for(int i = 0; i < digits; i++) {
        if(i > digits_checked) {

          // This compares opaque ints exactly. Color.rgb(18, 73, 93) equals the parsed "#12495d",
          // and Color.rgb(50, 186, 237) equals "#32baed", so the dark and sky schemes get white
          // boxes.
          if(box_bg_color == dark_color || box_bg_color == sky_color) {
            it2[i].setBackgroundColor(white_color);
          } else {
            it2[i].setBackgroundColor(box_bg_color);
          }

        }
      }

      // Text color for the plus marks.
      for(int i = 0; i < plus_array.length; i++)
      {
        plus_array[i].setTextColor(box_text_color);
      }


      // that_top_text, that_top_border, that_top_bar
      // Get the views
      TextView that_top_text = (TextView)findViewById(R.id.that_top_text);
      View that_top_bar = (View)findViewById(R.id.that_top_bar);
      View that_top_border = (View)findViewById(R.id.that_top_border);
      // Set the proper colors
      that_top_text.setTextColor(top_color);
      that_top_bar.setBackgroundColor(main_bg_color);
      that_top_border.setBackgroundColor(border_color);


      // Credits screen colors will be updated.
      View selfie_border = (View)findViewById(R.id.selfie_border);
      TextView credits_text = (TextView)findViewById(R.id.credits_text);
      TextView credits_sounds_text = (TextView)findViewById(R.id.credits_sounds_text);
      ImageView close_credits = (ImageView)findViewById(R.id.close_credits);

      // This X for the credits screen is always an X for the current scheme.
      String x_credits_uri = "";
      for (int i = 0; i < rgb.length; i++) {
        if (box_text_hex.equals(hex[i])) {
          x_credits_uri = "mipmap/square_" + rgb[i] + "_x";
        }
      }

      int x_credits_imageResource = getResources().getIdentifier(x_credits_uri, null, getPackageName());
      Drawable x_credits_drawable = getResources().getDrawable(x_credits_imageResource);
      close_credits.setImageDrawable(x_credits_drawable);

      selfie_border.setBackgroundColor(box_text_color);
      credits_text.setTextColor(box_text_color);
      credits_sounds_text.setTextColor(box_text_color);

      // Close the colors handler.
      colorhandler.close();
    }


    /**
     * Loads the saved settings and updates the sounds toggle text.
     */
    public void load_settings() {

      sethandler = new Settings(getApplicationContext());

      // Without a saved row, the field defaults stay in effect.
      if(sethandler.get_num_of_rows() > 0) {
        settings_modified = "true";
        sounds = sethandler.get_all_settings(settings_modified).get_sounds();
        // The stored lives value must be a numeric string, or parseInt throws.
        lives = Integer.parseInt(sethandler.get_all_settings(settings_modified).get_lives());
        ads = sethandler.get_all_settings(settings_modified).get_ads();
        cheat_mode = sethandler.get_all_settings(settings_modified).get_cheat_mode();
        // This overwrites the flag with the stored value. It must come last because each earlier
        // call passes the flag as "true".
        settings_modified = sethandler.get_all_settings(settings_modified).get_modified();
      }

      // Handle updating the settings menu card sounds on/off text.
      TextView sound_toggle = (TextView)findViewById(R.id.sounds_button);
      if(sounds.equals("true")) {
        sound_toggle.setText("Turn Sounds Off");
      } else {
        sound_toggle.setText("Turn Sounds On");
      }

      sethandler.close();
    }


}
