/*
 * Holds one score record as seven strings, set once by the constructor and read through getters;
 * with no setters, the values cannot change after construction.
 */
package com.lorratix.NinetyNineExes;

public class ScoreFlow {
    private String _date;
    private String _game_id;
    private String _score;
    private String _level;
    private String _slide;
    private String _x;
    private String _saved;

    /**
     * Arguments are stored as given, in parameter order, with no parsing, so score and level stay
     * text.
     */
    public ScoreFlow(String date, String game_id, String score, String level, String slide, String x, String saved) {
        this._date = date;
        this._game_id = game_id;
        this._score = score;
        this._level = level;
        this._slide = slide;
        this._x = x;
        this._saved = saved;
    }

    public String get_date() {
        return this._date;
    }

    public String get_game_id() {
        return this._game_id;
    }

    public String get_score() {
        return this._score;
    }

    public String get_level() {
        return this._level;
    }

    public String get_slide() {
        return this._slide;
    }

    public String get_x() {
        return this._x;
    }

    public String get_saved() {
        return this._saved;
    }
}
