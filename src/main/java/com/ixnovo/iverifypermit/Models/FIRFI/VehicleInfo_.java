/*
 * Gson model with the same JSON keys as VehicleInfo, used as the vehicle inside each History
 * record. It differs in a few types: note is a String here, while issuedCenterName and history are
 * Object, so a nested history arrives as raw Gson values instead of History objects.
 */
package com.ixnovo.iverifypermit.Models.FIRFI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleInfo_ implements Serializable{

    @SerializedName("insuracneType")
    @Expose
    public String insuracneType;
    @SerializedName("insuranceCompany")
    @Expose
    public String insuranceCompany;
    @SerializedName("policyNO")
    @Expose
    public String policyNO;
    @SerializedName("issuedCenterId")
    @Expose
    public Integer issuedCenterId;
    @SerializedName("issuedByName")
    @Expose
    public String issuedByName;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("vehicleNO")
    @Expose
    public String vehicleNO;
    @SerializedName("codeNO")
    @Expose
    public String codeNO;
    @SerializedName("typeId")
    @Expose
    public Integer typeId;
    @SerializedName("vehicleTypeName")
    @Expose
    public String vehicleTypeName;
    @SerializedName("dimensions")
    @Expose
    public Object dimensions;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("enginNO")
    @Expose
    public String enginNO;
    @SerializedName("vinNO")
    @Expose
    public String vinNO;
    @SerializedName("grossWeight")
    @Expose
    public String grossWeight;
    @SerializedName("oilType")
    @Expose
    public String oilType;
    @SerializedName("enginCapacity")
    @Expose
    public String enginCapacity;
    @SerializedName("load")
    @Expose
    public String load;
    @SerializedName("countryId")
    @Expose
    public Integer countryId;
    @SerializedName("countryName")
    @Expose
    public String countryName;
    @SerializedName("issuedBy")
    @Expose
    public String issuedBy;
    @SerializedName("descriptionRegistration")
    @Expose
    public String descriptionRegistration;
    @SerializedName("issuedDate")
    @Expose
    public String issuedDate;
    @SerializedName("expirationDate")
    @Expose
    public String expirationDate;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("pictureUrl")
    @Expose
    public Object pictureUrl;
    /**
     * A String here but an Object in VehicleInfo, so a JSON object or array for note makes Gson
     * fail here while VehicleInfo accepts it.
     */
    @SerializedName("note")
    @Expose
    public String note;
    @SerializedName("driverVehicleInfo")
    @Expose
    public DriverVehicleInfo driverVehicleInfo;
    @SerializedName("vehicleCategoryName")
    @Expose
    public String vehicleCategoryName;
    @SerializedName("categoryId")
    @Expose
    public Integer categoryId;

    /**
     * Object, whereas VehicleInfo types this key as a String; a text value still arrives here as a
     * String.
     */
    @SerializedName("issuedCenterName")
    @Expose
    public Object issuedCenterName;

    /**
     * Object, so a JSON array here comes back from Gson as a List of Maps rather than History
     * objects; cast with care.
     */
    @SerializedName("history")
    @Expose
    public Object history;

}
