/*
 * Gson-bound wrapper for a prediction response: the top-level "JSON_DATA" array is read into a
 * list of PredictionDetailModel, left null when that key is missing.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PredictionModel implements Serializable {

    @SerializedName("JSON_DATA")
    @Expose
    private List<PredictionDetailModel> jsonData = null;

    public List<PredictionDetailModel> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<PredictionDetailModel> jsonData) {
        this.jsonData = jsonData;
    }

}
