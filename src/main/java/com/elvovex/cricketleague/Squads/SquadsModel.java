/*
 * Top-level Gson model that wraps the JSON "response" object, which callers reach through
 * getResponse.
 */
package com.elvovex.cricketleague.Squads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SquadsModel implements Serializable {
    @SerializedName("response")
    @Expose
    private Response response;

    /**
     * Null when the parsed JSON has no "response" key.
     */
    public Response getResponse() {
        return response;
    }
}
