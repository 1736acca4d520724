/*
 * Password change body that pairs the current password with its replacement, each under its own
 * JSON key.
 */
package com.ixnovo.iverifypermit.Models.Forgetpass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resetpass {
    @SerializedName("oldPassword")
    @Expose
    public String oldPassword;
    @SerializedName("newPassword")
    @Expose
    public String newPassword;
}
