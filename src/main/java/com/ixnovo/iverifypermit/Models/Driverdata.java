package com.ixnovo.iverifypermit.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable Gson wrapper holding a status code, a message, a time string and the licence
 * details as DriverInfo1; vehicleInfo stays an untyped Object.
 */
public class Driverdata implements Serializable {
    @SerializedName("dateTime")
    @Expose
    public String dateTime;
    @SerializedName("driverInfo")
    @Expose
    public DriverInfo1 driverInfo;
    @SerializedName("message")
    @Expose
    public Object message;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("vehicleInfo")
    @Expose
    public Object vehicleInfo;

}
