/*
 * One visit-history record as Gson reads it: ids, event and organization names, a QR code string,
 * seat and status numbers, and dates kept as the server's strings.
 */
package com.ixnovo.iverifypermit.Models.VisitHstory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("dateTime")
    @Expose
    public String dateTime;
    @SerializedName("eventDate")
    @Expose
    public String eventDate;
    /**
     * eventFrom and eventTo are plain strings here, not EventFrom or EventTo objects, so any
     * parsing of them is left to the caller.
     */
    @SerializedName("eventFrom")
    @Expose
    public String eventFrom;
    @SerializedName("eventId")
    @Expose
    public Integer eventId;
    @SerializedName("eventName")
    @Expose
    public String eventName;
    @SerializedName("eventTo")
    @Expose
    public String eventTo;
    @SerializedName("eventTypeName")
    @Expose
    public String eventTypeName;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("organizationId")
    @Expose
    public Integer organizationId;
    @SerializedName("organizationName")
    @Expose
    public String organizationName;
    @SerializedName("qrCode")
    @Expose
    public String qrCode;
    @SerializedName("seatNumber")
    @Expose
    public Integer seatNumber;
    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * The three Object fields take whatever JSON type arrives, null included; a JSON number lands
     * as a Double, a string as a String.
     */
    @SerializedName("usedDateTime")
    @Expose
    public Object usedDateTime;
    @SerializedName("verifierId")
    @Expose
    public Object verifierId;
    @SerializedName("verifierName")
    @Expose
    public Object verifierName;

}
