/*
 * Login result: a first-login flag, the user's Profile, and the token and refresh token pair.
 */
package com.ixnovo.iverifypermit.Models.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRespons {
    /**
     * Boxed Boolean, so a missing key gives null rather than false; unboxing a null throws, so
     * Boolean.TRUE.equals is the safe test.
     */
    @SerializedName("isFirstTimeLogin")
    @Expose
    public Boolean isFirstTimeLogin;
    @SerializedName("profile")
    @Expose
    public Profile profile;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("refreshToken")
    @Expose
    public String refreshToken;
}
