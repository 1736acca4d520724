/*
 * A record read from JSON by Gson that nests StartTime and EndTime objects beside event,
 * organization, name, mobile, seat, status and verifier fields; it is Serializable like its nested
 * types, so the whole graph can be serialized.
 */
package com.ixnovo.iverifypermit.Models.verifyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyData implements Serializable {
    /**
     * Both nested time types must stay Serializable or Java serialization of this object throws
     * NotSerializableException; a missing endTime key just leaves null.
     */
    @SerializedName("endTime")
    @Expose
    public EndTime endTime;

    @SerializedName("eventDate")
    @Expose
    public String eventDate;
    @SerializedName("eventId")
    @Expose
    public Integer eventId;
    @SerializedName("eventName")
    @Expose
    public String eventName;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("organizationId")
    @Expose
    public Integer organizationId;
    @SerializedName("organizationName")
    @Expose
    public String organizationName;
    @SerializedName("seatNumber")
    @Expose
    public Integer seatNumber;
    @SerializedName("startTime")
    @Expose
    public StartTime startTime;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("verifiedDateTime")
    @Expose
    public String verifiedDateTime;
    @SerializedName("verifierName")
    @Expose
    public String verifierName;
}
