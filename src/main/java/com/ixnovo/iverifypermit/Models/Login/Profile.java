/*
 * User profile nested in a login response: ids, names, email, gender code, mobile and
 * organization.
 */
package com.ixnovo.iverifypermit.Models.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {
    /**
     * Typed Object, so Gson stores whatever JSON value arrives here, such as a String, a map or
     * null.
     */
    @SerializedName("profilePicture")
    @Expose
    public Object profilePicture;
    /**
     * Both id and applicationUserId are boxed and stay null when their keys are absent.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("applicationUserId")
    @Expose
    public Integer applicationUserId;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("fullName")
    @Expose
    public String fullName;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("gender")
    @Expose
    public Integer gender;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("organizationId")
    @Expose
    public Integer organizationId;
}
