/*
 * Gson model for the person linked to a vehicle, holding an id, name, identity number and address.
 * It is Serializable so VehicleInfo and VehicleInfo_ can hold it under Java serialization.
 */
package com.ixnovo.iverifypermit.Models.FIRFI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverVehicleInfo implements Serializable{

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
