package com.ixnovo.iverifypermit.Models.verifyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same fields as EndTime: whole parts, ticks as a Long and fractional totals.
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
    public Long ticks;
    /**
     * Totals are Double, so a fractional total such as 9.5 hours parses.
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
