/*
 * One commentary entry, parsed by Gson from the keys event, over, ball, score and commentary.
 * Every field is kept as a String even when the JSON carries a number, because Gson reads numbers
 * into String fields as their text. A key missing from the JSON leaves its field null.
 */
package com.elvovex.cricketleague.CommentariesModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Commentary implements Serializable {
    @SerializedName("event")
    @Expose
    private String event;
    @SerializedName("over")
    @Expose
    private String over;
    @SerializedName("ball")
    @Expose
    private String ball;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("commentary")
    @Expose
    private String commentary;

    public String getEvent() {
        return event;
    }

    public String getOver() {
        return over;
    }

    public String getBall() {
        return ball;
    }

    public String getScore() {
        return score;
    }

    public String getCommentary() {
        return commentary;
    }
}
