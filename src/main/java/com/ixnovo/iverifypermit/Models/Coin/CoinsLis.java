/*
 * Gson model for one coin record with an id, type, amount, time string, description and product
 * name. It is Serializable, and every field is a String or an Integer, so Java serialization of it
 * succeeds.
 */
package com.ixnovo.iverifypermit.Models.Coin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinsLis implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("type")
    @Expose
    public Integer type;
    @SerializedName("coins")
    @Expose
    public Integer coins;
    @SerializedName("dateTime")
    @Expose
    public String dateTime;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("productName")
    @Expose
    public String productName;

}
