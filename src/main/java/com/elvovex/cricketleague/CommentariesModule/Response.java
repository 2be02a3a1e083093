/*
 * Body of a commentary reply: the inning key maps to the Inning class from MatchDetails, and
 * commentaries maps to a list of Commentary entries. Both stay null when their key is absent.
 */
package com.elvovex.cricketleague.CommentariesModule;

import com.elvovex.cricketleague.MatchDetails.Inning;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Response implements Serializable {
    @SerializedName("inning")
    @Expose
    private Inning inning;
    @SerializedName("commentaries")
    @Expose
    private List<Commentary> commentaries;

    public Inning getInning() {
        return inning;
    }

    public List<Commentary> getCommentaries() {
        return commentaries;
    }
}
