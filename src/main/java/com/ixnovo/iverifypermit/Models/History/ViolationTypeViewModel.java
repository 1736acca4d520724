/*
 * Violation type with an id, a name, a point value and a price range given by lowPrice and
 * heighPrice.
 */
package com.ixnovo.iverifypermit.Models.History;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViolationTypeViewModel implements Serializable {
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("points")
    @Expose
    public Integer points;
    /**
     * Prices are Double, so JSON decimals keep their fraction, and missing values stay null.
     */
    @SerializedName("lowPrice")
    @Expose
    public Double lowPrice;
    @SerializedName("heighPrice")
    @Expose
    public Double heighPrice;
}
