/*
 * Holds one video entry as Gson maps it from JSON, binding each String field to the snake_case key
 * in its @SerializedName; the accessors are plain reads and writes with no conversion.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideosDetailModel implements Serializable {

    @SerializedName("v_id")
    @Expose
    private String vId;
    @SerializedName("v_title")
    @Expose
    private String vTitle;
    @SerializedName("v_date")
    @Expose
    private String vDate;
    /**
     * Kept as a single raw string exactly as received; nothing here splits or validates it, so any
     * structure inside is for callers to handle.
     */
    @SerializedName("v_urls")
    @Expose
    private String vUrls;
    @SerializedName("v_image")
    @Expose
    private String vImage;
    /**
     * Status, like the id and date, is a String rather than a number or flag, so callers must
     * compare it as a string.
     */
    @SerializedName("v_status")
    @Expose
    private String vStatus;

    public String getvId() {
        return vId;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }

    public String getvTitle() {
        return vTitle;
    }

    public void setvTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    public String getvDate() {
        return vDate;
    }

    public void setvDate(String vDate) {
        this.vDate = vDate;
    }

    public String getvUrls() {
        return vUrls;
    }

    public void setvUrls(String vUrls) {
        this.vUrls = vUrls;
    }

    public String getvImage() {
        return vImage;
    }

    public void setvImage(String vImage) {
        this.vImage = vImage;
    }

    public String getvStatus() {
        return vStatus;
    }

    public void setvStatus(String vStatus) {
        this.vStatus = vStatus;
    }
}
