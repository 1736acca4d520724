/*
 * Gson model for the top level of a verification response. It holds a time string, message and
 * status code, the DriverInfo from the Verify package, and the VehicleInfo that carries its
 * history list.
 */
package com.ixnovo.iverifypermit.Models.FIRFI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixnovo.iverifypermit.Models.Verify.DriverInfo;

import java.io.Serializable;

public class Verifcationroot implements Serializable{

    @SerializedName("dateTime")
    @Expose
    public String dateTime;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("driverInfo")
    @Expose
    public DriverInfo driverInfo;
    @SerializedName("vehicleInfo")
    @Expose
    public VehicleInfo vehicleInfo;

}
