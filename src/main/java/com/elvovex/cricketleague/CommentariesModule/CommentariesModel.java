/*
 * Gson wrapper whose response key holds this package's Response, with an inning and its commentary
 * lines.
 */
package com.elvovex.cricketleague.CommentariesModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentariesModel implements Serializable {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
