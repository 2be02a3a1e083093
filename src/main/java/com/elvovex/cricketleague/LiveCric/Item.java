/*
 * One match from the match list reply: Gson fills its id, title, status note, start date and two
 * Team objects from the keys match_id, title, status_note, date_start, teama and teamb. Because
 * Item and Team are both Serializable, a whole Item can travel in a Bundle as one object.
 */
package com.elvovex.cricketleague.LiveCric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("status_note")
    @Expose
    private String statusNote;
    @SerializedName("date_start")
    @Expose
    private String dateStart;
    @SerializedName("teama")
    @Expose
    private Team teama;
    @SerializedName("teamb")
    @Expose
    private Team teamb;

    public Integer getMatchId() {
        return matchId;
    }

    public String getTitle() {
        return title;
    }

    public String getStatusNote() {
        return statusNote;
    }

    public String getDateStart() {
        return dateStart;
    }

    public Team getTeama() {
        return teama;
    }

    public Team getTeamb() {
        return teamb;
    }
}
