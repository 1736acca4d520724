/*
 * One page of history results: paging counters plus the entries on that page.
 */
package com.ixnovo.iverifypermit.Models.History;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ListHistory implements Serializable {
    /**
     * The boxed counters stay null when their keys are missing instead of reading as zero.
     */
    @SerializedName("page")
    @Expose
    public Integer page;
    @SerializedName("totalCount")
    @Expose
    public Integer totalCount;
    @SerializedName("totalPages")
    @Expose
    public Integer totalPages;
    @SerializedName("count")
    @Expose
    public Integer count;
    /**
     * Stays null when the JSON has no items key, so check it before iterating; otherwise Gson
     * fills it with HistoryResponse elements.
     */
    @SerializedName("items")
    @Expose
    public ArrayList<HistoryResponse> items = null;

}
