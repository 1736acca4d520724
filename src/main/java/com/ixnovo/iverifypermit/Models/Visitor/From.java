/*
 * Time-span part of a visitor slot, bound to JSON by Gson key names; whole parts are Integer and
 * any missing key leaves a null field.
 */
package com.ixnovo.iverifypermit.Models.Visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class From {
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
    /**
     * Every total except totalDays is Object, so a JSON number arrives as a Double and needs a
     * cast before arithmetic.
     */
    @SerializedName("totalHours")
    @Expose
    public Object totalHours;
    @SerializedName("totalMilliseconds")
    @Expose
    public Object totalMilliseconds;
    @SerializedName("totalMinutes")
    @Expose
    public Object totalMinutes;
    @SerializedName("totalSeconds")
    @Expose
    public Object totalSeconds;

}
