/*
 * Carries the running score of an innings, parsed by Gson from a JSON feed and read through the
 * getters. Most values stay strings, but overs and the current run rate are held as Float.
 */
package com.elvovex.cricketleague.LiveFeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveScore implements Serializable
{
    /**
     * Fixed so that stored serialized instances still load after a recompile.
     */
    private final static long serialVersionUID = -3177754350587921991L;
    @SerializedName("runs")
    @Expose
    private String runs;
    /**
     * A boxed Float rather than a float, so an absent key leaves null instead of 0; callers must
     * check for null before unboxing.
     */
    @SerializedName("overs")
    @Expose
    private Float overs;
    @SerializedName("wickets")
    @Expose
    private String wickets;
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("runrate")
    @Expose
    private Float runrate;
    /**
     * Unlike runrate, this is a string, so callers must parse it before doing any arithmetic with
     * it.
     */
    @SerializedName("required_runrate")
    @Expose
    private String requiredRunrate;

    /**
     * No args constructor for use in serialization
     *
     */
    public LiveScore() {
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public Float getOvers() {
        return overs;
    }

    public void setOvers(Float overs) {
        this.overs = overs;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Float getRunrate() {
        return runrate;
    }

    public void setRunrate(Float runrate) {
        this.runrate = runrate;
    }

    public String getRequiredRunrate() {
        return requiredRunrate;
    }

    public void setRequiredRunrate(String requiredRunrate) {
        this.requiredRunrate = requiredRunrate;
    }
}
