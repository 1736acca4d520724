/*
 * Gson model for one center in the list, holding its id, name, address parts and two coordinate
 * values.
 */
package com.ixnovo.iverifypermit.Models.Allcenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives, for example a Double for
     * a number or a String for quoted text. The key string must match the server's key exactly for
     * the value to be read.
     */
    @SerializedName("latitiuite")
    @Expose
    public Object latitiuite;
    @SerializedName("longtiuite")
    @Expose
    public Object longtiuite;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("postCode")
    @Expose
    public String postCode;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("from")
    @Expose
    public Integer from;
    @SerializedName("to")
    @Expose
    public Integer to;

}
