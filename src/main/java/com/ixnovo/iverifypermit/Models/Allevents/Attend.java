/*
 * Gson model pairing an event id with a member id, both nullable integers read from matching JSON
 * keys.
 */
package com.ixnovo.iverifypermit.Models.Allevents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attend  {

    @SerializedName("eventId")
    @Expose
    public Integer eventId;
    @SerializedName("memberId")
    @Expose
    public Integer memberId;

}
