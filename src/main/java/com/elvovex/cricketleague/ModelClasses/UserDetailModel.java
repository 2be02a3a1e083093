/*
 * One user record from RegisterModel's JSON_DATA list, holding success and msg alongside the
 * user's id, name, email, phone and image. success is a String, not a boolean, so any check on it
 * compares text, and the numeric-looking user_id is also text. A field missing from the JSON stays
 * null.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetailModel implements Serializable {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("user_image")
    @Expose
    private String userImage;

    public String getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserImage() {
        return userImage;
    }
}
