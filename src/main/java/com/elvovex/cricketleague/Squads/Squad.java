/*
 * One squad member: the player's name and role as strings, each null when the JSON omits its key.
 */
package com.elvovex.cricketleague.Squads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Squad implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("role")
    @Expose
    private String role;

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
