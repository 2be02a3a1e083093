/*
 * Gson wrapper for a live feed reply; its response key holds this package's Response with batsmen,
 * bowlers and live inning.
 */
package com.elvovex.cricketleague.LiveFeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveFeedModel implements Serializable {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
