package com.ixnovo.iverifypermit.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of a result with a code and error messages; success is boxed, so an absent key leaves
 * it null.
 */
public class EventBooking {
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("errors")
    @Expose
    public ArrayList<String> errors;
    @SerializedName("success")
    @Expose
    public Boolean success;
}
