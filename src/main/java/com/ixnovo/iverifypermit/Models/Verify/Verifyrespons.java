/*
 * Product verification details read from JSON: product name, description and photo, size,
 * packaging, price, origin, production and expiration dates, and company and licence data. It is
 * Serializable to match HistoryResponse, which holds one as productInfo and is itself
 * Serializable.
 */
package com.ixnovo.iverifypermit.Models.Verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Verifyrespons implements Serializable {
    @SerializedName("productName")
    @Expose
    public String productName;
    @SerializedName("productDescription")
    @Expose
    public String productDescription;
    @SerializedName("productPhoto")
    @Expose
    public String productPhoto;
    @SerializedName("size")
    @Expose
    public String size;
    @SerializedName("packaging")
    @Expose
    public String packaging;
    /**
     * price is a Double, so decimals keep their fraction, and an absent key leaves null rather
     * than 0.0.
     */
    @SerializedName("price")
    @Expose
    public Double price;
    @SerializedName("madeIn")
    @Expose
    public String madeIn;
    @SerializedName("acqrCode")
    @Expose
    public String acqrCode;
    /**
     * All dates, including licenseExpirationDate, stay unparsed Strings in whatever format the
     * JSON supplies.
     */
    @SerializedName("expirationDate")
    @Expose
    public String expirationDate;
    @SerializedName("productionDate")
    @Expose
    public String productionDate;
    @SerializedName("dateTime")
    @Expose
    public String dateTime;
    @SerializedName("companyId")
    @Expose
    public Integer companyId;
    @SerializedName("licenseId")
    @Expose
    public Integer licenseId;
    @SerializedName("licenseNO")
    @Expose
    public String licenseNO;
    @SerializedName("licenseExpirationDate")
    @Expose
    public String licenseExpirationDate;
    @SerializedName("companyName")
    @Expose
    public String companyName;
}
