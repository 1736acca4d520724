/*
 * Gson model for one page of event records. It has the same paging fields as the center list, but
 * its items are an ArrayList of the Item class in this package.
 */
package com.ixnovo.iverifypermit.Models.Allevents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Allevents {

    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("hasNext")
    @Expose
    public Boolean hasNext;
    @SerializedName("hasPrevious")
    @Expose
    public Boolean hasPrevious;
    /**
     * Left null rather than empty when the response lacks the items key.
     */
    @SerializedName("items")
    @Expose
    public ArrayList<Item> items = null;
    @SerializedName("pageNo")
    @Expose
    public Integer pageNo;
    @SerializedName("pageSize")
    @Expose
    public Integer pageSize;
    @SerializedName("from")
    @Expose
    public Integer from;
    @SerializedName("to")
    @Expose
    public Integer to;
    @SerializedName("totalPages")
    @Expose
    public Integer totalPages;

}
