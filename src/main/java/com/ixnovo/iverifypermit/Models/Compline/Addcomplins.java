/*
 * Gson model pairing a description with an acqrCodeId, both held as String.
 */
package com.ixnovo.iverifypermit.Models.Compline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Addcomplins {

    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("acqrCodeId")
    @Expose
    public String acqrCodeId;

}
