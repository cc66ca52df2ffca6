/*
 * Holds one saved colour scheme as twelve strings, set once by the constructor and read back only
 * through getters, since there are no setters. Colors copies each getter into the table column of
 * the same meaning and rebuilds instances from rows by position, so the constructor's argument
 * order must match that column order.
 */
package com.lorratix.NinetyNineExes;

public class ColorFlow {
    private String _main_bg_hex;
    private String _border_hex;
    private String _top_hex;
    private String _bottom_hex;
    private String _box_bg_hex;
    private String _box_text_hex;
    private String _flash_bg_hex;
    private String _flash_text_hex;
    private String _card_bg_hex;
    private String _card_number_hex;
    private String _status_bar;
    /**
     * Colors looks up, updates and deletes rows by this value, so it acts as the row key, though
     * nothing here checks that it is unique or non-null.
     */
    private String _modified;

    /**
     * Each argument is stored as given, with no format check, so whatever string is passed,
     * including null, is what Colors later writes to the database.
     */
    public ColorFlow(String main_bg_hex, String border_hex, String top_hex, String bottom_hex,
                     String box_bg_hex, String box_text_hex, String flash_bg_hex,
                     String flash_text_hex, String card_bg_hex, String card_number_hex,
                     String status_bar, String modified) {
        this._main_bg_hex = main_bg_hex;
        this._border_hex = border_hex;
        this._top_hex = top_hex;
        this._bottom_hex = bottom_hex;
        this._box_bg_hex = box_bg_hex;
        this._box_text_hex = box_text_hex;
        this._flash_bg_hex = flash_bg_hex;
        this._flash_text_hex = flash_text_hex;
        this._card_bg_hex = card_bg_hex;
        this._card_number_hex = card_number_hex;
        this._status_bar = status_bar;
        this._modified = modified;
    }

    public String get_main_bg_hex() {
        return this._main_bg_hex;
    }


    public String get_border_hex() {
        return this._border_hex;
    }


    public String get_top_hex() {
        return this._top_hex;
    }

    public String get_bottom_hex() {
        return this._bottom_hex;
    }

    public String get_box_bg_hex() {
        return this._box_bg_hex;
    }

    public String get_box_text_hex() {
        return this._box_text_hex;
    }

    public String get_flash_bg_hex() {
        return this._flash_bg_hex;
    }

    public String get_flash_text_hex() {
        return this._flash_text_hex;
    }

    public String get_card_bg_hex() {
        return this._card_bg_hex;
    }

    public String get_card_number_hex() {
        return this._card_number_hex;
    }

    public String get_status_bar() {
        return this._status_bar;
    }

    public String get_modified() {
        return this._modified;
    }

}
