/*
 * The ground of a match: its name and location as two separate strings, either one null when
 * missing from the JSON.
 */
package com.elvovex.cricketleague.MatchInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Venue implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("location")
    @Expose
    private String location;

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }
}
