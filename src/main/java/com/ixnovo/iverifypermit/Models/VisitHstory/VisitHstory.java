/*
 * One page of visit history from a paged JSON response: the counters and flags describe the page,
 * and items holds its records as Item objects.
 */
package com.ixnovo.iverifypermit.Models.VisitHstory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VisitHstory {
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
     * Stays null, not empty, when the response has no items key, so check for null before
     * iterating.
     */
    @SerializedName("items")
    @Expose
    public ArrayList<Item> items = null;

}
