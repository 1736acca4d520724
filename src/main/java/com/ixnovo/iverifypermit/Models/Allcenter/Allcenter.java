/*
 * Gson model for one page of a paged list of centers. The paging counts and the next and previous
 * flags sit beside an items list whose entries are the Item class from this package.
 */
package com.ixnovo.iverifypermit.Models.Allcenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Allcenter {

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
     * Stays null, not empty, when the response has no items key, so callers must check for null
     * before iterating.
     */
    @SerializedName("items")
    @Expose
    public List<Item> items = null;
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
