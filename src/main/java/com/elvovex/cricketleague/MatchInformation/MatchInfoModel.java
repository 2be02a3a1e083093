/*
 * Gson wrapper for a match information reply; response holds this package's Response with title,
 * venue, toss and more.
 */
package com.elvovex.cricketleague.MatchInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchInfoModel implements Serializable {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
