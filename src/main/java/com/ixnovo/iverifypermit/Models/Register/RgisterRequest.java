/*
 * Registration body with name, email, gender code, mobile, center id and password. It is
 * Serializable, so it can also be written with Java serialization.
 */
package com.ixnovo.iverifypermit.Models.Register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RgisterRequest implements Serializable {
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * Gson's default serializer drops boxed fields that are left null instead of sending them as
     * zero.
     */
    @SerializedName("gender")
    @Expose
    public Integer gender;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("centerId")
    @Expose
    public Integer centerId;
    @SerializedName("password")
    @Expose
    public String password;
}
