/*
 * Gson-bound wrapper for a videos response: the top-level "JSON_DATA" array becomes a list of
 * VideosDetailModel, and stays null when that key is absent.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideosModel implements Serializable {

    @SerializedName("JSON_DATA")
    @Expose
    private List<VideosDetailModel> jsonData = null;

    public List<VideosDetailModel> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<VideosDetailModel> jsonData) {
        this.jsonData = jsonData;
    }

}
