package com.ixnovo.iverifypermit.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable Gson model with user name, password, id, code and a nullable istrusted flag, each
 * mapped to the JSON key in its annotation.
 */
public class LoginrequistAuth implements Serializable {
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("userName")
    @Expose
    public String userName;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("istrusted")
    @Expose
    public Boolean istrusted;
}
