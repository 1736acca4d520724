/*
 * Time-span part bound to JSON by Gson key names, with the same field types as From; a key missing
 * from the payload leaves its field null.
 */
package com.ixnovo.iverifypermit.Models.Visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class To {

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
     * ticks is Object, so a numeric ticks value is parsed by Gson as a Double, not a whole-number
     * type.
     */
    @SerializedName("ticks")
    @Expose
    public Object ticks;
    @SerializedName("totalDays")
    @Expose
    public Float totalDays;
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
