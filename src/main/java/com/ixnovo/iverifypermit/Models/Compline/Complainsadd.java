/*
 * Gson model with the same two keys as Addcomplins, but typed as Object, so values keep whatever
 * JSON type Gson reads, such as a String or a Double.
 */
package com.ixnovo.iverifypermit.Models.Compline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Complainsadd implements Serializable {

    @SerializedName("acqrCodeId")
    @Expose
    public Object acqrCodeId;
    @SerializedName("description")
    @Expose
    public Object description;

}
