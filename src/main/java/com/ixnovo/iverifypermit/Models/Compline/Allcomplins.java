/*
 * Gson model for a page of complaint records, with the same paging fields as Allcoins and an
 * ArrayList of ComplainsLis entries.
 */
package com.ixnovo.iverifypermit.Models.Compline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Allcomplins {

    @SerializedName("count")
    @Expose
    public Integer count;
    /**
     * Null, not empty, when the response omits items.
     */
    @SerializedName("items")
    @Expose
    public ArrayList<ComplainsLis> items = null;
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
