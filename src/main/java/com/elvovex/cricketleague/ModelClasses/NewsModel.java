/*
 * Gson-bound wrapper for a news response: the top-level "JSON_DATA" array becomes a list of
 * NewsDetailModel, which stays null when the key is absent.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsModel implements Serializable {

    @SerializedName("JSON_DATA")
    @Expose
    private List<NewsDetailModel> jsonData = null;

    public List<NewsDetailModel> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<NewsDetailModel> jsonData) {
        this.jsonData = jsonData;
    }

}
