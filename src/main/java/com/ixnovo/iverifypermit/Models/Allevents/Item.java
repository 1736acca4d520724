/*
 * Gson model for one event booking record inside Allevents. It combines the event's ids and name,
 * a seat number, date strings, nested EventFrom and EventTo values, type and organization details,
 * verifier fields, a usage time, a status and a QR code string.
 */
package com.ixnovo.iverifypermit.Models.Allevents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

    public class Item {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("eventId")
        @Expose
        public Integer eventId;
        /**
         * Dates and times arrive as raw strings and are not parsed here, so the caller handles any
         * formatting or comparison.
         */
        @SerializedName("dateTime")
        @Expose
        public String dateTime;

        @SerializedName("eventName")
        @Expose
        public String eventName;
        @SerializedName("seatNumber")
        @Expose
        public Integer seatNumber;
        @SerializedName("eventDate")
        @Expose
        public String eventDate;
        @SerializedName("eventFrom")
        @Expose
        public EventFrom eventFrom;
        @SerializedName("eventTo")
        @Expose
        public EventTo eventTo;

        @SerializedName("eventTypeId")
        @Expose
        public Integer eventTypeId;

        @SerializedName("eventTypeName")
        @Expose
        public String eventTypeName;

        @SerializedName("organizationId")
        @Expose
        public Integer organizationId;
        @SerializedName("organizationName")
        @Expose
        public String organizationName;

        /**
         * The verifier fields and usedDateTime are Object, so Gson puts in whatever the JSON
         * holds, such as null, a String or a Double. Check the runtime type before casting.
         */
        @SerializedName("verifierId")
        @Expose

        public Object verifierId;
    @SerializedName("verifierName")
        @Expose

        public Object verifierName;




    @SerializedName("usedDateTime")
        @Expose
        public Object usedDateTime;
        @SerializedName("status")
        @Expose
        public Integer status;
        @SerializedName("qrCode")
        @Expose
        public String qrCode;

    }
