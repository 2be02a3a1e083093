/*
 * One innings of a match scorecard. batting_team_id links it to a team by id, and scores and
 * scores_full hold the total in two string forms. The lists hold batting lines, bowling lines,
 * falls of wicket and players who did not bat. didNotBat reuses Batsman, so only the fields
 * present in those entries are filled and the rest stay null. The commentary Response also carries
 * one Inning.
 */
package com.elvovex.cricketleague.MatchDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Inning implements Serializable {
    @SerializedName("batting_team_id")
    @Expose
    private Integer battingTeamId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("scores")
    @Expose
    private String scores;
    @SerializedName("scores_full")
    @Expose
    private String scoresFull;
    @SerializedName("batsmen")
    @Expose
    private List<Batsman> batsmen;
    @SerializedName("bowlers")
    @Expose
    private List<Bowler> bowlers;
    @SerializedName("fows")
    @Expose
    private List<Fow> fows;
    @SerializedName("did_not_bat")
    @Expose
    private List<Batsman> didNotBat;

    public Integer getBattingTeamId() {
        return battingTeamId;
    }

    public String getName() {
        return name;
    }

    public String getScores() {
        return scores;
    }

    public String getScoresFull() {
        return scoresFull;
    }

    public List<Batsman> getBatsmen() {
        return batsmen;
    }

    public List<Bowler> getBowlers() {
        return bowlers;
    }

    public List<Fow> getFows() {
        return fows;
    }

    public List<Batsman> getDidNotBat() {
        return didNotBat;
    }
}
