/*
 * Gson model for a page of coin records, with a count, a page number and totals beside an
 * ArrayList of CoinsLis entries.
 */
package com.ixnovo.iverifypermit.Models.Coin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Allcoins {

    @SerializedName("count")
    @Expose
    public Integer count;
    /**
     * Null, not empty, when the items key is missing.
     */
    @SerializedName("items")
    @Expose
    public ArrayList<CoinsLis> items = null;
    @SerializedName("page")
    @Expose
    public Integer page;
    @SerializedName("totalCount")
    @Expose
    public Integer totalCount;
    @SerializedName("totalPages")
    @Expose
    public Integer totalPages;

}
