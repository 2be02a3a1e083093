/*
 * Body of a match information reply: title and date_start as strings, with the competition, venue
 * and toss each parsed into its own nested object. Any key absent from the JSON leaves its getter
 * returning null, nested objects included.
 */
package com.elvovex.cricketleague.MatchInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("date_start")
    @Expose
    private String dateStart;
    @SerializedName("competition")
    @Expose
    private Competition competition;
    @SerializedName("venue")
    @Expose
    private Venue venue;
    @SerializedName("toss")
    @Expose
    private Toss toss;

    public String getTitle() {
        return title;
    }

    public String getDateStart() {
        return dateStart;
    }

    public Competition getCompetition() {
        return competition;
    }

    public Venue getVenue() {
        return venue;
    }

    public Toss getToss() {
        return toss;
    }
}
