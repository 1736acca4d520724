/*
 * Gson model for one past record of a vehicle: location parts, a time string, a DriverInfo from
 * the Verify package, a VehicleInfo_ and a ViolationTypeViewModel. It uses VehicleInfo_ rather
 * than VehicleInfo, whose own history list holds History, so the vehicle nested here carries its
 * history only as an Object.
 */
package com.ixnovo.iverifypermit.Models.FIRFI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixnovo.iverifypermit.Models.Verify.DriverInfo;

import java.io.Serializable;

public class History implements Serializable{

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("street")
    @Expose
    public String street;
    @SerializedName("section")
    @Expose
    public String section;
    @SerializedName("distict")
    @Expose
    public String distict;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("dateTime")
    @Expose
    public String dateTime;
    @SerializedName("driverInfo")
    @Expose
    public DriverInfo driverInfo;
    @SerializedName("vehicleInfo")
    @Expose
    public VehicleInfo_ vehicleInfo;
    @SerializedName("violationTypeViewModel")
    @Expose
    public ViolationTypeViewModel violationTypeViewModel;

}
