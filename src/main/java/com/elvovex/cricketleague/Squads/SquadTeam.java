/*
 * Gson-mapped, serializable holder for the list of squads read from the JSON key "squads".
 */
package com.elvovex.cricketleague.Squads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SquadTeam implements Serializable {
    @SerializedName("squads")
    @Expose
    private List<Squad> squads;

    /**
     * Returns the list held in the field; it stays null if the parsed JSON had no "squads" key.
     */
    public List<Squad> getSquads() {
        return squads;
    }
}
