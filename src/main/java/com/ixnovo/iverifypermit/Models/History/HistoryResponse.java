/*
 * One verification history entry read from JSON: product name, company, the full product details
 * and when the check happened.
 */
package com.ixnovo.iverifypermit.Models.History;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixnovo.iverifypermit.Models.Verify.Verifyrespons;

import java.io.Serializable;

public class HistoryResponse implements Serializable {

    @SerializedName("productName")
    @Expose
    public String productName;
    @SerializedName("company")
    @Expose
    public String company;
    /**
     * This nested object is parsed with the same field mapping as a standalone Verifyrespons.
     */
    @SerializedName("productInfo")
    @Expose
    public Verifyrespons productInfo;
    /**
     * The key string must match the server's JSON exactly, and the timestamp stays an unparsed
     * String.
     */
    @SerializedName("verifcationDateTime")
    @Expose
    public String verifcationDateTime;
}
