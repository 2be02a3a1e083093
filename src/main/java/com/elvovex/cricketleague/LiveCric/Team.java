/*
 * One side of a match: a numeric team_id, the full and short names, a logo URL, and scores_full as
 * one string. Item and the MatchDetails Response both reuse this type for teama and teamb.
 */
package com.elvovex.cricketleague.LiveCric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Team implements Serializable {
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("short_name")
    @Expose
    private String shortName;
    @SerializedName("logo_url")
    @Expose
    private String logoUrl;
    @SerializedName("scores_full")
    @Expose
    private String scoresFull;

    public Integer getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getScoresFull() {
        return scoresFull;
    }
}
