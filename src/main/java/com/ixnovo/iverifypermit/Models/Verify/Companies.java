/*
 * Company entry with a display name and a code, both read as strings from JSON.
 */
package com.ixnovo.iverifypermit.Models.Verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Companies {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("code")
    @Expose
    public String code;
}
