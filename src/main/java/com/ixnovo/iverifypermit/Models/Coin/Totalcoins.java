/*
 * Gson model with two Object fields, so Gson fills each with whatever JSON type arrives, for
 * instance a String or a Double.
 */
package com.ixnovo.iverifypermit.Models.Coin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Totalcoins implements Serializable {

    @SerializedName("acqrCodeId")
    @Expose
    public Object acqrCodeId;
    @SerializedName("description")
    @Expose
    public Object description;

}
