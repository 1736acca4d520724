/*
 * One page of visitor slots from a paged JSON response; the counters and the hasNext and
 * hasPrevious flags are read straight from the payload, not computed here.
 */
package com.ixnovo.iverifypermit.Models.Visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Visit {

    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("from")
    @Expose
    public Integer from;
    @SerializedName("hasNext")
    @Expose
    public Boolean hasNext;
    @SerializedName("hasPrevious")
    @Expose
    public Boolean hasPrevious;
    @SerializedName("pageNo")
    @Expose
    public Integer pageNo;
    @SerializedName("pageSize")
    @Expose
    public Integer pageSize;
    @SerializedName("to")
    @Expose
    public Integer to;
    @SerializedName("totalPages")
    @Expose
    public Integer totalPages;
    /**
     * Null when the response omits items, so iterate only after a null check.
     */
    @SerializedName("items")
    @Expose
    public ArrayList<Item> items = null;
}
