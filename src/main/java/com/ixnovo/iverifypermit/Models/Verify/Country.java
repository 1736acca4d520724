/*
 * Plain holder that pairs a name with an int flag id and has no JSON mapping.
 */
package com.ixnovo.iverifypermit.Models.Verify;

public class Country {
    //Variables
    private String _name;
    private int _flagId;

    /**
     * There is no null check, so a null name is stored as given and get_name returns it unchanged.
     */
    public Country(String name, int flagId) {
        _name = name;
        _flagId = flagId;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public int get_flagId() {
        return _flagId;
    }

    public void set_flagId(int _flagId) {
        this._flagId = _flagId;
    }
}
