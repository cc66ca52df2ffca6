/*
 * Holds one settings row as five strings, set once in the constructor and only read afterwards, in
 * the column order Settings uses.
 */
package com.lorratix.NinetyNineExes;

public class SettingsFlow {

    private String _sounds;
    private String _lives;
    private String _ads;
    private String _cheat_mode;
    private String _modified;

    /**
     * Arguments are matched by position, and all are String, so swapping two compiles silently.
     */
    public SettingsFlow(String sounds, String lives, String ads, String cheat_mode, String modified) {
        _sounds = sounds;
        _lives = lives;
        _ads = ads;
        _cheat_mode = cheat_mode;
        _modified = modified;
    }

    public String get_sounds () {
        return _sounds;
    }
    public String get_lives () { return _lives; }
    public String get_ads () { return _ads; }
    public String get_cheat_mode () { return _cheat_mode; }
    public String get_modified () { return _modified; }

}
