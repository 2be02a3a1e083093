/*
 * Gson wrapper whose JSON_DATA key holds a list of UserDetailModel entries, each with user fields
 * and a success flag and message.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegisterModel implements Serializable {
    @SerializedName("JSON_DATA")
    @Expose
    private List<UserDetailModel> jsonData;

    public List<UserDetailModel> getJsonData() {
        return jsonData;
    }
}
