/*
 * Verification body with a qr value, a company code, a code and a location.
 */
package com.ixnovo.iverifypermit.Models.Verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyRequest {
    /**
     * All four fields are Object, so Gson writes each one by its runtime type, and by default it
     * leaves out the null ones.
     */
    @SerializedName("qr")
    @Expose
    public Object qr;
    @SerializedName("companyCode")
    @Expose
    public Object companyCode;
    @SerializedName("code")
    @Expose
    public Object code;
    @SerializedName("location")
    @Expose
    public Object location;
}
