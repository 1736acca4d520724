/*
 * End of a time span, bound to JSON by Gson and Serializable so it can be written out with
 * VerifyData by Java serialization.
 */
package com.ixnovo.iverifypermit.Models.verifyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EndTime implements Serializable {
    /**
     * Whole parts are Integer, so a JSON value with a fraction here makes Gson fail the parse.
     */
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
    /**
     * Long: ten million ticks a second pass int's range within four minutes.
     */
    @SerializedName("ticks")
    @Expose
    public Long ticks;
    /**
     * Double keeps about 15 significant digits, so large totals stay whole; for example 2 days
     * gives totalMilliseconds of 172800000.
     */
    @SerializedName("totalDays")
    @Expose
    public Double totalDays;
    @SerializedName("totalHours")
    @Expose
    public Double totalHours;
    @SerializedName("totalMilliseconds")
    @Expose
    public Double totalMilliseconds;
    @SerializedName("totalMinutes")
    @Expose
    public Double totalMinutes;
    @SerializedName("totalSeconds")
    @Expose
    public Double totalSeconds;
}
