/*
 * Gson model holding a single count, which is null when the response omits it.
 */
package com.ixnovo.iverifypermit.Models.Coin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coincount {

    @SerializedName("count")
    @Expose
    public Integer count;

}
