/*
 * Body of a squads reply: teama and teamb each parse into a SquadTeam, giving one squad per side
 * of the match.
 */
package com.elvovex.cricketleague.Squads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response implements Serializable {
    @SerializedName("teama")
    @Expose
    private SquadTeam teama;
    @SerializedName("teamb")
    @Expose
    private SquadTeam teamb;

    public SquadTeam getTeama() {
        return teama;
    }

    public SquadTeam getTeamb() {
        return teamb;
    }
}
