/*
 * Body that holds only a mobile number, under the JSON key mobile.
 */
package com.ixnovo.iverifypermit.Models.Register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Verifymobile {
    @SerializedName("mobile")
    @Expose
    public String mobile;
}
