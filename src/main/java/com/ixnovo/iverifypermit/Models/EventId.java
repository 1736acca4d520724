package com.ixnovo.iverifypermit.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model carrying one JSON key, eventId, as a nullable Integer.
 */
public class EventId {
    @SerializedName("eventId")
    @Expose
    public Integer eventId;
}
