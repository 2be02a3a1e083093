/*
 * Gson wrapper for the match list reply; its response key holds this package's Response with the
 * items list.
 */
package com.elvovex.cricketleague.LiveCric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchesModel implements Serializable {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
