/*
 * Body of a live feed reply. The current batsmen and bowlers reuse the scorecard's Batsman and
 * Bowler classes from MatchDetails, so fields those JSON entries lack stay null. live_inning maps
 * to LiveInning.
 */
package com.elvovex.cricketleague.LiveFeeds;

import com.elvovex.cricketleague.MatchDetails.Batsman;
import com.elvovex.cricketleague.MatchDetails.Bowler;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Response implements Serializable {
    @SerializedName("batsmen")
    @Expose
    private List<Batsman> batsmen;
    @SerializedName("bowlers")
    @Expose
    private List<Bowler> bowlers;
    @SerializedName("live_inning")
    @Expose
    private LiveInning liveInning;

    public List<Batsman> getBatsmen() {
        return batsmen;
    }

    public List<Bowler> getBowlers() {
        return bowlers;
    }

    public LiveInning getLiveInning() {
        return liveInning;
    }
}
