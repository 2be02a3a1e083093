/*
 * Gson-bound wrapper for a team response, mapping the top-level "JSON_DATA" array to a list of
 * TeamDetailModel; the list stays null if the key is absent.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamModel implements Serializable {

    @SerializedName("JSON_DATA")
    @Expose
    private List<TeamDetailModel> jsonData = null;

    public List<TeamDetailModel> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<TeamDetailModel> jsonData) {
        this.jsonData = jsonData;
    }

}
