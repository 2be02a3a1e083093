/*
 * The toss result of a match, held as the single text string from the toss object.
 */
package com.elvovex.cricketleague.MatchInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Toss implements Serializable {
    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
