/*
 * One fall of wicket in an Inning: the dismissed player's name, plus the score and overs at that
 * moment, both kept as the strings Gson read from score_at_dismissal and overs_at_dismissal.
 */
package com.elvovex.cricketleague.MatchDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Fow implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("score_at_dismissal")
    @Expose
    private String scoreAtDismissal;
    @SerializedName("overs_at_dismissal")
    @Expose
    private String oversAtDismissal;

    public String getName() {
        return name;
    }

    public String getScoreAtDismissal() {
        return scoreAtDismissal;
    }

    public String getOversAtDismissal() {
        return oversAtDismissal;
    }
}
