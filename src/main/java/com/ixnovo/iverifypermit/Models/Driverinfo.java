package com.ixnovo.iverifypermit.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable Gson model with only an id, name, identity number and address, fewer fields than
 * DriverInfo1.
 */
public class Driverinfo implements Serializable {
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("identityNO")
    @Expose
    public String identityNO;
    @SerializedName("name")
    @Expose
    public String name;
}
