/*
 * One bowling line from a scorecard or the live feed. overs, maidens, runs_conceded, wickets and
 * econ are kept as Strings, so a value like 3.4 overs stays text and is never normalised or
 * computed here. A key missing from the JSON leaves that getter returning null.
 */
package com.elvovex.cricketleague.MatchDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bowler implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("maidens")
    @Expose
    private String maidens;
    @SerializedName("runs_conceded")
    @Expose
    private String runsConceded;
    @SerializedName("wickets")
    @Expose
    private String wickets;
    @SerializedName("econ")
    @Expose
    private String econ;

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getRunsConceded() {
        return runsConceded;
    }

    public String getWickets() {
        return wickets;
    }

    public String getEcon() {
        return econ;
    }
}
