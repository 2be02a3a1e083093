/*
 * One batting line, used in an Inning's batsmen and didNotBat lists and in the live feed. Runs,
 * balls faced, fours, sixes and strike rate are all Strings, so Gson keeps numbers as their text:
 * a strike rate of 125.00 stays the string 125.00, and any arithmetic must parse it first. how_out
 * holds the dismissal text.
 */
package com.elvovex.cricketleague.MatchDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Batsman implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("how_out")
    @Expose
    private String howOut;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("balls_faced")
    @Expose
    private String ballsFaced;
    @SerializedName("fours")
    @Expose
    private String fours;
    @SerializedName("sixes")
    @Expose
    private String sixes;
    @SerializedName("strike_rate")
    @Expose
    private String strikeRate;

    public String getName() {
        return name;
    }

    public String getHowOut() {
        return howOut;
    }

    public String getRuns() {
        return runs;
    }

    public String getBallsFaced() {
        return ballsFaced;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }
}
