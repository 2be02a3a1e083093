/*
 * Part of the live feed that holds recent_scores as one unparsed string; it stays null when the
 * key is missing.
 */
package com.elvovex.cricketleague.LiveFeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveInning implements Serializable {
    @SerializedName("recent_scores")
    @Expose
    private String recentScores;

    public String getRecentScores() {
        return recentScores;
    }
}
