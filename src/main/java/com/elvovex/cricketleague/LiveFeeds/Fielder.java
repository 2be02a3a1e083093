/*
 * Holds one fielder's fielding figures as parsed by Gson from a JSON feed. Gson fills the fields
 * by reflection, using the JSON keys named in @SerializedName, and callers read them back through
 * the getters. Every value stays the raw string from the feed, so counts such as catches or
 * stumpings must be parsed by callers who need numbers.
 */
package com.elvovex.cricketleague.LiveFeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Fielder implements Serializable
{
    /**
     * Kept fixed so that serialized instances remain readable after the class is recompiled;
     * change it only when older serialized data should stop loading.
     */
    private final static long serialVersionUID = 2344705233700776942L;
    @SerializedName("fielder_id")
    @Expose
    private String fielderId;
    @SerializedName("fielder_name")
    @Expose
    private String fielderName;
    @SerializedName("catches")
    @Expose
    private String catches;
    @SerializedName("runout_thrower")
    @Expose
    private String runoutThrower;
    @SerializedName("runout_catcher")
    @Expose
    private String runoutCatcher;
    @SerializedName("runout_direct_hit")
    @Expose
    private String runoutDirectHit;
    @SerializedName("stumping")
    @Expose
    private String stumping;
    /**
     * This is the flag text exactly as sent, not a boolean, so callers compare the string
     * themselves.
     */
    @SerializedName("is_substitute")
    @Expose
    private String isSubstitute;

    /**
     * No args constructor for use in serialization
     *
     */
    public Fielder() {
    }

    /**
     * Each getter returns null for a key that was absent from the JSON, because Gson leaves such
     * fields unset.
     */
    public String getFielderId() {
        return fielderId;
    }

    public void setFielderId(String fielderId) {
        this.fielderId = fielderId;
    }

    public String getFielderName() {
        return fielderName;
    }

    public void setFielderName(String fielderName) {
        this.fielderName = fielderName;
    }

    public String getCatches() {
        return catches;
    }

    public void setCatches(String catches) {
        this.catches = catches;
    }

    public String getRunoutThrower() {
        return runoutThrower;
    }

    public void setRunoutThrower(String runoutThrower) {
        this.runoutThrower = runoutThrower;
    }

    public String getRunoutCatcher() {
        return runoutCatcher;
    }

    public void setRunoutCatcher(String runoutCatcher) {
        this.runoutCatcher = runoutCatcher;
    }

    public String getRunoutDirectHit() {
        return runoutDirectHit;
    }

    public void setRunoutDirectHit(String runoutDirectHit) {
        this.runoutDirectHit = runoutDirectHit;
    }

    public String getStumping() {
        return stumping;
    }

    public void setStumping(String stumping) {
        this.stumping = stumping;
    }

    public String getIsSubstitute() {
        return isSubstitute;
    }

    public void setIsSubstitute(String isSubstitute) {
        this.isSubstitute = isSubstitute;
    }
}
