package com.ixnovo.iverifypermit.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable Gson model holding a token with its expiry value, a user id and name, a last
 * password-change string and a first-login flag.
 */
public class Loginrespons implements Serializable {
    /**
     * Field names differ from the keys here, auth_Token and expires_in, so renaming the fields
     * leaves the JSON unchanged.
     */
    @SerializedName("auth_Token")
    @Expose
    public String authToken;
    @SerializedName("expires_in")
    @Expose
    public Integer expiresIn;
    /**
     * id is a String here, unlike the Integer ids elsewhere.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("userName")
    @Expose
    public String userName;
    @SerializedName("lastDateTimeUpdatePassword")
    @Expose
    public String lastDateTimeUpdatePassword;
    @SerializedName("isFirstTimeLogin")
    @Expose
    public Boolean isFirstTimeLogin;

}
