package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Stand-in for the country code picker library, which no registry serves: a spinner over the
 * countries it holds, answering the name code and the dialling code of the one picked.
 */
public class CountryCodePicker extends Spinner {

    private static final String[][] COUNTRIES = {
            {"JO", "+962", "Jordan"}, {"SA", "+966", "Saudi Arabia"}, {"AE", "+971", "United Arab Emirates"},
            {"EG", "+20", "Egypt"}, {"TR", "+90", "Turkey"}, {"GB", "+44", "United Kingdom"}, {"US", "+1", "United States"}};

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = COUNTRIES[i][2] + " (" + COUNTRIES[i][1] + ")";
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public String getSelectedCountryNameCode() {
        return COUNTRIES[getSelectedItemPosition()][0];
    }

    public String getSelectedCountryCodeWithPlus() {
        return COUNTRIES[getSelectedItemPosition()][1];
    }
}
