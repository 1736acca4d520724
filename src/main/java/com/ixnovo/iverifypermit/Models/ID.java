package com.ixnovo.iverifypermit.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model with only an id key, read as a nullable Integer.
 */
public class ID {
    @SerializedName("id")
    @Expose
    public Integer id;
}
