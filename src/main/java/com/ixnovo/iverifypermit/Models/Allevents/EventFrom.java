/*
 * Gson model of a duration broken into component fields plus whole-span totals in several units.
 * Item uses it for its eventFrom value.
 */
package com.ixnovo.iverifypermit.Models.Allevents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventFrom  {

    /**
     * Typed as Object, so Gson stores a JSON number here as a Double; cast or convert it before
     * doing arithmetic.
     */
    @SerializedName("ticks")
    @Expose
    public Object ticks;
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
     * Two totals are Float while the totals below are Integer, so a JSON value with a fraction in
     * one of those Integer fields makes Gson throw during parsing.
     */
    @SerializedName("totalDays")
    @Expose
    public Float totalDays;
    @SerializedName("totalHours")
    @Expose
    public Float totalHours;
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
