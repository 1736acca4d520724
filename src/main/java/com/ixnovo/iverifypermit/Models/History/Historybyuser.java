/*
 * History record that combines driver details, a violation type, a place (section, city, street,
 * distict), a time and a vehicle into one JSON-mapped object. It is Serializable, so Java
 * serialization writes the whole object graph, which works only if each nested type also
 * implements Serializable.
 */
package com.ixnovo.iverifypermit.Models.History;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixnovo.iverifypermit.Models.FIRFI.VehicleInfo;
import com.ixnovo.iverifypermit.Models.Verify.DriverInfo;

import java.io.Serializable;

public class Historybyuser implements Serializable {
    @SerializedName("driverInfo")
    @Expose
    public DriverInfo driverInfo;
    @SerializedName("section")
    @Expose
    public String section;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("street")
    @Expose
    public String street;
    @SerializedName("dateTime")
    @Expose
    public String dateTime;
    @SerializedName("violationTypeViewModel")
    @Expose
    public ViolationTypeViewModel violationTypeViewModel;
    @SerializedName("distict")
    @Expose
    public String distict;
    /**
     * Uses the VehicleInfo imported from the FIRFI package, not the one in the Verify package.
     */
    @SerializedName("vehicleInfo")
    @Expose
    public VehicleInfo vehicleInfo;
    /**
     * Boxed Integer, so it stays null when the key is absent instead of defaulting to zero.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
}
