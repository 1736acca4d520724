/*
 * Vehicle registration record read from JSON: plate and identifying numbers, type and category,
 * physical specs, insurance, issuing center, dates, status and a nested driver record. Most values
 * stay as Strings, including load, dimensions, engine capacity and gross weight, so no unit
 * conversion happens here. Boxed Integer ids and codes stay null when absent. It is Serializable,
 * so Java serialization of it also writes the nested driverVehicleInfo object, which must then be
 * serializable too.
 */
package com.ixnovo.iverifypermit.Models.Verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixnovo.iverifypermit.Models.Driverinfo;

import java.io.Serializable;

public class VehicleInfo implements Serializable {
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("typeId")
    @Expose
    public Integer typeId;
    @SerializedName("vehicleNO")
    @Expose
    public String vehicleNO;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("countryId")
    @Expose
    public Integer countryId;
    /**
     * history and insuranceCompany are typed Object, so Gson fills each with whatever JSON shape
     * arrives: a map for an object, a list for an array, or null.
     */
    @SerializedName("history")
    @Expose
    public Object history;
    @SerializedName("insuracneType")
    @Expose
    public String insuracneType;
    @SerializedName("insuranceCompany")
    @Expose
    public Object insuranceCompany;
    @SerializedName("load")
    @Expose
    public String load;
    @SerializedName("oilType")
    @Expose
    public String oilType;
    @SerializedName("dimensions")
    @Expose
    public String dimensions;
    @SerializedName("enginCapacity")
    @Expose
    public String enginCapacity;
    @SerializedName("pictureUrl")
    @Expose
    public String pictureUrl;
    @SerializedName("issuedCenterId")
    @Expose
    public Integer issuedCenterId;
    @SerializedName("issuedCenterName")
    @Expose
    public String issuedCenterName;
    @SerializedName("issuedDate")
    @Expose
    public String issuedDate;
    @SerializedName("expirationDate")
    @Expose
    public String expirationDate;
    @SerializedName("vinNO")
    @Expose
    public String vinNO;
    @SerializedName("enginNO")
    @Expose
    public String enginNO;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("issuedByName")
    @Expose
    public String issuedByName;
    @SerializedName("policyNO")
    @Expose
    public String policyNO;
    @SerializedName("codeNO")
    @Expose
    public String codeNO;
    @SerializedName("vehicleCategoryName")
    @Expose
    public String vehicleCategoryName;
    @SerializedName("categoryId")
    @Expose
    public Integer categoryId;
    @SerializedName("vehicleTypeName")
    @Expose
    public String vehicleTypeName;
    @SerializedName("grossWeight")
    @Expose
    public String grossWeight;
    @SerializedName("note")
    @Expose
    public String note;
    @SerializedName("issuedBy")
    @Expose
    public String issuedBy;
    @SerializedName("descriptionRegistration")
    @Expose
    public String descriptionRegistration;
    @SerializedName("countryName")
    @Expose
    public String countryName;
    /**
     * The key driverVehicleInfo maps to the Driverinfo type imported from the Models package, not
     * to DriverInfo in this package.
     */
    @SerializedName("driverVehicleInfo")
    @Expose
    public Driverinfo driverVehicleInfo;
}
