/*
 * Holds thirteen strings for one tap record, from identifier and game_id through level, slide,
 * score and digits_checked to the tap_order_indices and tap_order_values pair. Every field is
 * assigned once in the constructor and afterwards only read through its getter, so an instance
 * keeps the values it was built with. The getters return the stored strings unchanged and do no
 * parsing or checking.
 */
package com.lorratix.NinetyNineExes;

public class TapFlow {

    private String _identifier;
    private String _game_id;
    private String _played_previously;
    private String _level;
    private String _slide;
    private String _random_multi;
    private String _mixed_in_shuffle;
    private String _together;
    private String _shuffle;
    private String _score;
    private String _digits_checked;
    /**
     * The indices and values are kept as two separate strings; nothing here checks that they
     * describe the same taps or have matching lengths.
     */
    private String _tap_order_indices;
    private String _tap_order_values;



    /**
     * All thirteen parameters are Strings assigned by position, so a caller that swaps two
     * neighbours, such as level and slide, compiles without error and stores them under the wrong
     * getters.
     */
    public TapFlow(
        String identifier,
        String game_id,
        String played_previously,
        String level,
        String slide,
        String random_multi,
        String mixed_in_shuffle,
        String together,
        String shuffle,
        String score,
        String digits_checked,
        String tap_order_indices,
        String tap_order_values) {

        _identifier = identifier;
        _game_id = game_id;
        _played_previously = played_previously;
        _level = level;
        _slide = slide;
        _random_multi = random_multi;
        _mixed_in_shuffle = mixed_in_shuffle;
        _together = together;
        _shuffle = shuffle;
        _score = score;
        _digits_checked = digits_checked;
        _tap_order_indices = tap_order_indices;
        _tap_order_values = tap_order_values;

    }

    public String get_identifier () {
        return _identifier;
    }
    public String get_game_id () { return _game_id; }
    public String get_played_previously () { return _played_previously; }
    public String get_level () { return _level; }
    public String get_slide () { return _slide; }
    public String get_random_multi () { return _random_multi; }
    public String get_mixed_in_shuffle () { return _mixed_in_shuffle; }
    public String get_together () { return _together; }
    public String get_shuffle () { return _shuffle; }
    public String get_score () {
        return _score;
    }
    public String get_digits_checked () { return _digits_checked; }
    public String get_tap_order_indices () { return _tap_order_indices; }
    public String get_tap_order_values () { return _tap_order_values; }

}
