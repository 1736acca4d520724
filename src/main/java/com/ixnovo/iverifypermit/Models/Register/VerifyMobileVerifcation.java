/*
 * Code confirmation body that holds an id, a mobile number and the code to check for that number.
 */
package com.ixnovo.iverifypermit.Models.Register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyMobileVerifcation {
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("code")
    @Expose
    public String code;
}
