/*
 * Holds only a full name, read from or written to the JSON key fullName.
 */
package com.ixnovo.iverifypermit.Models.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerProfile {
    @SerializedName("fullName")
    @Expose
    public String fullName;
}
