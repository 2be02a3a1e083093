/*
 * Gson model of a competition that keeps only its title, read from the "title" key.
 */
package com.elvovex.cricketleague.MatchInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Competition implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
