/*
 * Wraps a single user name under the JSON key userName.
 */
package com.ixnovo.iverifypermit.Models.Userclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Usernameclass {
    @SerializedName("userName")
    @Expose
    public String userName;
}
