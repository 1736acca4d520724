/*
 * Gson model for the vehicle part of a verification result, read through Verifcationroot. It
 * covers registration, insurance, the issuing center, physical details, dates, status, the linked
 * DriverVehicleInfo and a list of History records. Each History holds a VehicleInfo_ instead of
 * this class, which keeps the typed nesting one level deep. Weight, capacity and load are kept as
 * strings.
 */
package com.ixnovo.iverifypermit.Models.FIRFI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleInfo implements Serializable{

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
    /**
     * Object, so Gson stores whatever the JSON holds here, such as null, a String or, for a
     * number, a Double; check the type before use.
     */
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
    /**
     * Issued and expiration dates stay as raw strings, so any comparison, such as checking expiry,
     * needs parsing by the caller.
     */
    @SerializedName("issuedDate")
    @Expose
    public String issuedDate;
    @SerializedName("expirationDate")
    @Expose
    public String expirationDate;
    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Object like dimensions, so a plain URL arrives as a String but other JSON shapes are kept as
     * they come.
     */
    @SerializedName("pictureUrl")
    @Expose
    public Object pictureUrl;
    @SerializedName("note")
    @Expose
    public Object note;
    @SerializedName("driverVehicleInfo")
    @Expose
    public DriverVehicleInfo driverVehicleInfo;
    @SerializedName("vehicleCategoryName")
    @Expose
    public String vehicleCategoryName;
    @SerializedName("categoryId")
    @Expose
    public Integer categoryId;
    @SerializedName("issuedCenterName")
    @Expose
    public String issuedCenterName;
    /**
     * Null, not empty, when the key is absent. Each entry is a History whose vehicle is a
     * VehicleInfo_, so this list does not nest another VehicleInfo.
     */
    @SerializedName("history")
    @Expose
    public ArrayList<History> history = null;

}
