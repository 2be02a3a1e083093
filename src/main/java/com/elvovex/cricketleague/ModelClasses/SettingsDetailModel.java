/*
 * One settings entry from SettingsModel's JSON_DATA list, carrying api_token and banner_ads as
 * strings; the fields keep the JSON key spelling, underscores included.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsDetailModel implements Serializable {
    @SerializedName("api_token")
    @Expose
    private String api_token;
    @SerializedName("banner_ads")
    @Expose
    private String banner_ads;

    public String getApi_token() {
        return api_token;
    }

    public String getBanner_ads() {
        return banner_ads;
    }
}
