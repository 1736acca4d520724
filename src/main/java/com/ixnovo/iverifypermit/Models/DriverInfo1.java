package com.ixnovo.iverifypermit.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable Gson model of a licence holder and licence: identity and personal fields, licence
 * number and type, issue and expiry dates, issuing centre and a status. Being Serializable, it can
 * go into a Bundle or Intent as a Serializable extra, and Driverdata nests it as driverInfo.
 */
public class DriverInfo1 implements Serializable {
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("blodType")
    @Expose
    public String blodType;
    /**
     * Dates stay raw strings; nothing here parses or checks them.
     */
    @SerializedName("dateOfBirth")
    @Expose
    public String dateOfBirth;
    @SerializedName("expirationDate")
    @Expose
    public String expirationDate;
    /**
     * Gender arrives as a numeric code, not text, and may be null when absent.
     */
    @SerializedName("gender")
    @Expose
    public Integer gender;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("identityNO")
    @Expose
    public String identityNO;
    @SerializedName("issuedBy")
    @Expose
    public String issuedBy;
    @SerializedName("issuedCenterId")
    @Expose
    public Integer issuedCenterId;
    @SerializedName("issuedCenterName")
    @Expose
    public String issuedCenterName;
    @SerializedName("issuedDate")
    @Expose
    public String issuedDate;
    @SerializedName("lastProcedure")
    @Expose
    public String lastProcedure;
    @SerializedName("licenceNO")
    @Expose
    public String licenceNO;
    @SerializedName("licenceTypeId")
    @Expose
    public Integer licenceTypeId;
    @SerializedName("licenceTypeName")
    @Expose
    public String licenceTypeName;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * note and pictureUrl are typed Object, so Gson keeps whatever JSON value appears, such as a
     * string, map or null, without conversion.
     */
    @SerializedName("note")
    @Expose
    public Object note;
    @SerializedName("pictureUrl")
    @Expose
    public Object pictureUrl;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("issuedByName")
    @Expose
    public String issuedByName;
    @SerializedName("nationality")
    @Expose
    public String nationality;
}
