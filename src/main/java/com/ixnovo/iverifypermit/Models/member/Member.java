/*
 * A member record as Gson reads it, carrying name, mobile, gender, a verification flag and the
 * member's seat, status and use time for an event.
 */
package com.ixnovo.iverifypermit.Models.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {
    /**
     * applicationUserId, eventUsedDateTime and eventVerifierId are Object, so each holds whatever
     * JSON type arrives, null included; a number comes back as a Double.
     */
    @SerializedName("applicationUserId")
    @Expose
    public Object applicationUserId;
    @SerializedName("createdBy")
    @Expose
    public Integer createdBy;
    @SerializedName("dateTime")
    @Expose
    public String dateTime;
    @SerializedName("eventSeatNumber")
    @Expose
    public Integer eventSeatNumber;
    @SerializedName("eventStatus")
    @Expose
    public Integer eventStatus;
    @SerializedName("eventUsedDateTime")
    @Expose
    public Object eventUsedDateTime;
    @SerializedName("eventVerifierId")
    @Expose
    public Object eventVerifierId;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    /**
     * gender and status are raw integers; no mapping to meanings is defined here.
     */
    @SerializedName("gender")
    @Expose
    public Integer gender;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("isVerified")
    @Expose
    public Boolean isVerified;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("organizationId")
    @Expose
    public Integer organizationId;
    @SerializedName("status")
    @Expose
    public Integer status;

}
