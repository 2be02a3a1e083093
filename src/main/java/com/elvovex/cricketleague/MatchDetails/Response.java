/*
 * Body of a scorecard reply: the innings list in the order the JSON sends it, plus both teams as
 * LiveCric Team objects, whose team_id can be matched to an Inning's batting_team_id.
 */
package com.elvovex.cricketleague.MatchDetails;

import com.elvovex.cricketleague.LiveCric.Team;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Response implements Serializable {
    @SerializedName("innings")
    @Expose
    private List<Inning> innings;
    @SerializedName("teama")
    @Expose
    private Team teama;
    @SerializedName("teamb")
    @Expose
    private Team teamb;

    public List<Inning> getInnings() {
        return innings;
    }

    public Team getTeama() {
        return teama;
    }

    public Team getTeamb() {
        return teamb;
    }
}
