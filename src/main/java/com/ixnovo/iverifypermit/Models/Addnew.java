package com.ixnovo.iverifypermit.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model pairing a driver id, vehicle id and violation type id with a time string and location
 * text: city, district, street and section.
 */
public class Addnew {
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("dateTime")
    @Expose
    public String dateTime;
    /**
     * The JSON key is distict exactly; changing the annotation would stop this field from being
     * read.
     */
    @SerializedName("distict")
    @Expose
    public String distict;
    @SerializedName("driverId")
    @Expose
    public Integer driverId;
    @SerializedName("section")
    @Expose
    public String section;
    @SerializedName("street")
    @Expose
    public String street;
    @SerializedName("vehicleId")
    @Expose
    public Integer vehicleId;
    @SerializedName("violationTypeId")
    @Expose
    public Integer violationTypeId;

}
