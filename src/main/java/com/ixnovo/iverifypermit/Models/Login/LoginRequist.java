/*
 * Login body with a user name, a password and a time zone.
 */
package com.ixnovo.iverifypermit.Models.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequist {
    /**
     * The blank line before the field does not detach the annotations, so both still apply to
     * userName.
     */
    @SerializedName("userName")
    @Expose

    public String userName;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("timeZone")
    @Expose
    public String timeZone;
}
