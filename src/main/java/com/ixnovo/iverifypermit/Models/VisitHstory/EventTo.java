/*
 * Mirrors EventFrom as the end side of a time span: Gson fills each field by its SerializedName
 * key, leaving null for any key the JSON lacks.
 */
package com.ixnovo.iverifypermit.Models.VisitHstory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventTo {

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
    /**
     * totalMinutes and totalSeconds are Object here, unlike in EventFrom, so callers get a
     * Gson-chosen type, a Double for a JSON number, and must cast.
     */
    @SerializedName("totalMinutes")
    @Expose
    public Object totalMinutes;
    @SerializedName("totalSeconds")
    @Expose
    public Object totalSeconds;
}
