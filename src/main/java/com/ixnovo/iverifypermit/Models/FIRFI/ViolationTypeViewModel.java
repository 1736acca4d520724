/*
 * Gson model for a violation type: an id, a name, points, and two Double prices, heighPrice and
 * lowPrice, each null when its key is missing.
 */
package com.ixnovo.iverifypermit.Models.FIRFI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViolationTypeViewModel implements Serializable{

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("points")
    @Expose
    public Integer points;
    @SerializedName("heighPrice")
    @Expose
    public Double heighPrice;
    @SerializedName("lowPrice")
    @Expose
    public Double lowPrice;

}
