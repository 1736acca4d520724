package com.ixnovo.iverifypermit.Models.verifyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because VerifyData holds it; a non-serializable field type would make VerifyData's
 * Java serialization fail.
 */
public class EndTime implements Serializable {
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
     * Integer, unlike ticks elsewhere: a value outside int range or with a fraction makes parsing
     * throw.
     */
    @SerializedName("ticks")
    @Expose
    public Integer ticks;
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
