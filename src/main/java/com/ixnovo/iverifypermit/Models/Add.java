package com.ixnovo.iverifypermit.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model with an id, name, points, low and high prices and a list of vehicle violations, each
 * field mapped to the JSON key in its annotation.
 */
public class Add {
    @SerializedName("heighPrice")
    @Expose
    public Integer heighPrice;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("lowPrice")
    @Expose
    public Integer lowPrice;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("points")
    @Expose
    public Integer points;
    /**
     * Elements are untyped Object, so Gson fills them with its generic maps and lists.
     */
    @SerializedName("vehicleViolations")
    @Expose
    public List<Object> vehicleViolations = null;

}
