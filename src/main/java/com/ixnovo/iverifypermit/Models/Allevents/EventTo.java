/*
 * Same keys and types as EventFrom, but a separate class, used for the eventTo value of Item; a
 * change to one class does not carry over to the other.
 */
package com.ixnovo.iverifypermit.Models.Allevents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

    public class EventTo {

        /**
         * Object, so a JSON number lands here as a Double, not a long.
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
        @SerializedName("totalDays")
        @Expose
        public Float totalDays;
        @SerializedName("totalHours")
        @Expose
        public Float totalHours;
        /**
         * These totals are Integer, so a fractional JSON number here makes Gson throw. The two
         * Float totals above accept fractions.
         */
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
