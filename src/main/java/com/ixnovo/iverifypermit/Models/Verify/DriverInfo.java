/*
 * Driver licence record read from JSON: identity, licence number and type, issuing center and
 * authority, dates, status and personal details. Dates stay as unparsed Strings, and numeric codes
 * such as gender, status and licenceTypeId stay boxed, so any of them can be null. It is
 * Serializable so it can be written along with the Serializable records that hold it.
 */
package com.ixnovo.iverifypermit.Models.Verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverInfo implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * licenceNO is an Integer, so a JSON value outside the int range fails parsing, while
     * identityNO is a String and takes any digits.
     */
    @SerializedName("licenceNO")
    @Expose
    public Integer licenceNO;
    @SerializedName("note")
    @Expose
    public String note;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("pictureUrl")
    @Expose
    public String pictureUrl;
    @SerializedName("dateOfBirth")
    @Expose
    public String dateOfBirth;
    @SerializedName("nationality")
    @Expose
    public String nationality;
    @SerializedName("gender")
    @Expose
    public Integer gender;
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
    @SerializedName("licenceTypeId")
    @Expose
    public Integer licenceTypeId;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("issuedByName")
    @Expose
    public String issuedByName;
    @SerializedName("licenceTypeName")
    @Expose
    public String licenceTypeName;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("issuedBy")
    @Expose
    public String issuedBy;
    @SerializedName("identityNO")
    @Expose
    public String identityNO;
    @SerializedName("lastProcedure")
    @Expose
    public String lastProcedure;
    @SerializedName("blodType")
    @Expose
    public String blodType;
}
