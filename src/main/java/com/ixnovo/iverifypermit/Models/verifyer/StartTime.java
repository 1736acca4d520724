package com.ixnovo.iverifypermit.Models.verifyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same fields as EndTime. All are Integer, so every value must be a whole number within int range
 * or parsing throws.
 */
public class StartTime implements Serializable {

    @SerializedName("days")
    @Expose
    public Integer days;
    @SerializedName("hours")
    @Expose
    public Integer hours;
    @SerializedName("milliseconds")
    @Expose
    public Integer milliseconds;
    @SerializedName("minutes")
    @Expose
    public Integer minutes;
    @SerializedName("seconds")
    @Expose
    public Integer seconds;
    @SerializedName("ticks")
    @Expose
    public Integer ticks;
    /**
     * Totals are Integer here, so a fractional total from the server fails to parse instead of
     * rounding.
     */
    @SerializedName("totalDays")
    @Expose
    public Integer totalDays;
    @SerializedName("totalHours")
    @Expose
    public Integer totalHours;
    @SerializedName("totalMilliseconds")
    @Expose
    public Integer totalMilliseconds;
    @SerializedName("totalMinutes")
    @Expose
    public Integer totalMinutes;
    @SerializedName("totalSeconds")
    @Expose
    public Integer totalSeconds;
}
