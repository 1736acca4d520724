/*
 * Holds a time span read from JSON by Gson, split into whole parts plus running totals; each field
 * is filled from its SerializedName key, and a key absent from the payload leaves its field null.
 */
package com.ixnovo.iverifypermit.Models.VisitHstory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventFrom {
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
     * Typed Object, so Gson stores a JSON number here as a Double rather than a whole-number type.
     */
    @SerializedName("ticks")
    @Expose
    public Object ticks;
    @SerializedName("totalDays")
    @Expose
    public Float totalDays;
    @SerializedName("totalHours")
    @Expose
    public Float totalHours;
    @SerializedName("totalMilliseconds")
    @Expose
    public Object totalMilliseconds;
    @SerializedName("totalMinutes")
    @Expose
    public Float totalMinutes;
    @SerializedName("totalSeconds")
    @Expose
    public Float totalSeconds;

}
