/*
 * Request body that carries only a mobile value under the JSON key mobile.
 */
package com.ixnovo.iverifypermit.Models.Forgetpass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetPsswordRequest implements Serializable {
    /**
     * Typed Object, so Gson writes whatever runtime type is assigned; a String becomes a JSON
     * string and a number stays a number.
     */
    @SerializedName("mobile")
    @Expose
    public Object mobile;
}
