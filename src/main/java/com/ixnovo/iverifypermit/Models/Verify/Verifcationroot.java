/*
 * Top-level verification result: a message and a status code, plus the vehicle and driver records
 * and a timestamp.
 */
package com.ixnovo.iverifypermit.Models.Verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Verifcationroot implements Serializable {
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Boxed Integer that is null when the key is missing, so unboxing it without a check throws.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("vehicleInfo")
    @Expose
    public VehicleInfo vehicleInfo;
    @SerializedName("driverInfo")
    @Expose
    public DriverInfo driverInfo;
    @SerializedName("dateTime")
    @Expose
    public String dateTime;

}
