/*
 * Gson model holding three counts for an event: attended, booked and seats, each null if its key
 * is absent.
 */
package com.ixnovo.iverifypermit.Models.Allevents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Eventattend  {

    @SerializedName("attnded")
    @Expose
    public Integer attnded;
    @SerializedName("booked")
    @Expose
    public Integer booked;
    @SerializedName("seats")
    @Expose
    public Integer seats;

}
