/*
 * Response that holds a single id, which is null when the key is missing.
 */
package com.ixnovo.iverifypermit.Models.Register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Verifymobilerespons {
    @SerializedName("id")
    @Expose
    public Integer id;
}
