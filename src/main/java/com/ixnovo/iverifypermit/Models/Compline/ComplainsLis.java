/*
 * Gson model for one complaint record: id, description, status code, coins, the acqrCodeId string
 * and a time string. It is Serializable, and every field is a String or an Integer, so Java
 * serialization of it succeeds.
 */
package com.ixnovo.iverifypermit.Models.Compline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComplainsLis implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("coins")
    @Expose
    public Integer coins;
    @SerializedName("acqrCodeId")
    @Expose
    public String acqrCodeId;
    @SerializedName("dateTime")
    @Expose
    public String dateTime;

}
