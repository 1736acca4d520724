/*
 * One bookable visitor slot as Gson reads it: centre details, date and from/to times as strings,
 * seat counts, booking flag, status and type.
 */
package com.ixnovo.iverifypermit.Models.Visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {
    @SerializedName("centerAddress")
    @Expose
    public String centerAddress;
    @SerializedName("centerCity")
    @Expose
    public String centerCity;
    @SerializedName("centerId")
    @Expose
    public Integer centerId;
    /**
     * centerLatitiuite and centerLongtiuite are Object, so a JSON number comes in as a Double and
     * a quoted value as a String; the SerializedName spellings must match the JSON keys exactly or
     * the fields stay null.
     */
    @SerializedName("centerLatitiuite")
    @Expose
    public Object centerLatitiuite;
    @SerializedName("centerLongtiuite")
    @Expose
    public Object centerLongtiuite;
    @SerializedName("centerName")
    @Expose
    public String centerName;
    @SerializedName("centerPostCode")
    @Expose
    public String centerPostCode;
    @SerializedName("centerState")
    @Expose
    public String centerState;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("from")
    @Expose
    public String from;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("isBooked")
    @Expose
    public Boolean isBooked;
    /**
     * left, reserved and seats are separate values taken as sent; nothing here checks that they
     * add up.
     */
    @SerializedName("left")
    @Expose
    public Integer left;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("reserved")
    @Expose
    public Integer reserved;
    @SerializedName("seats")
    @Expose
    public Integer seats;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("to")
    @Expose
    public String to;
    @SerializedName("typeId")
    @Expose
    public Integer typeId;
    @SerializedName("typeName")
    @Expose
    public String typeName;

}
