/*
 * Gson wrapper whose JSON_DATA key holds a list of SettingsDetailModel entries; the list stays
 * null if the reply lacks that key.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettingsModel implements Serializable {
    @SerializedName("JSON_DATA")
    @Expose
    private List<SettingsDetailModel> jsonData;

    public List<SettingsDetailModel> getJsonData() {
        return jsonData;
    }
}
