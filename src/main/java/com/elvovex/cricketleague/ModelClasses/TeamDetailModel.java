/*
 * Gson model of one team, mapping the t_id, t_name and t_image keys to strings.
 * AccountAndTeamsTest expects the image to arrive as a full address under the backend's images
 * path.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamDetailModel implements Serializable {
    @SerializedName("t_id")
    @Expose
    private String tId;
    @SerializedName("t_name")
    @Expose
    private String tName;
    @SerializedName("t_image")
    @Expose
    private String tImage;

    public String gettId() {
        return tId;
    }

    public String gettName() {
        return tName;
    }

    public String gettImage() {
        return tImage;
    }
}
