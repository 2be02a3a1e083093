/*
 * Holds one prediction record as Gson maps it from JSON: each field binds to the snake_case key in
 * its @SerializedName, and the accessors only read and write those fields. Every value, including
 * ids, date and time, is kept as a raw String with no parsing or validation, so callers must
 * convert them. SavePref also stores whole instances as JSON.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PredictionDetailModel implements Serializable {

    @SerializedName("p_id")
    @Expose
    private String pId;
    /**
     * This field and the two after it describe the first team, and the next three the second; both
     * groups use the same key pattern with the suffix _a or _b.
     */
    @SerializedName("t_id_a")
    @Expose
    private String tIdA;
    @SerializedName("t_name_a")
    @Expose
    private String tNameA;
    @SerializedName("t_image_a")
    @Expose
    private String tImageA;
    @SerializedName("t_id_b")
    @Expose
    private String tIdB;
    @SerializedName("t_name_b")
    @Expose
    private String tNameB;
    @SerializedName("t_image_b")
    @Expose
    private String tImageB;
    @SerializedName("p_tournament")
    @Expose
    private String pTournament;
    /**
     * Date and time arrive as separate strings and are never combined or checked here, so their
     * format is whatever the JSON carries.
     */
    @SerializedName("p_date")
    @Expose
    private String pDate;
    @SerializedName("p_time")
    @Expose
    private String pTime;
    @SerializedName("p_preview_desc")
    @Expose
    private String pPreviewDesc;
    @SerializedName("p_team_desc")
    @Expose
    private String pTeamDesc;
    @SerializedName("p_status")
    @Expose
    private String pStatus;

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String gettIdA() {
        return tIdA;
    }

    public void settIdA(String tIdA) {
        this.tIdA = tIdA;
    }

    public String gettNameA() {
        return tNameA;
    }

    public void settNameA(String tNameA) {
        this.tNameA = tNameA;
    }

    public String gettImageA() {
        return tImageA;
    }

    public void settImageA(String tImageA) {
        this.tImageA = tImageA;
    }

    public String gettIdB() {
        return tIdB;
    }

    public void settIdB(String tIdB) {
        this.tIdB = tIdB;
    }

    public String gettNameB() {
        return tNameB;
    }

    public void settNameB(String tNameB) {
        this.tNameB = tNameB;
    }

    public String gettImageB() {
        return tImageB;
    }

    public void settImageB(String tImageB) {
        this.tImageB = tImageB;
    }

    public String getpTournament() {
        return pTournament;
    }

    public void setpTournament(String pTournament) {
        this.pTournament = pTournament;
    }

    public String getpDate() {
        return pDate;
    }

    public void setpDate(String pDate) {
        this.pDate = pDate;
    }

    public String getpTime() {
        return pTime;
    }

    public void setpTime(String pTime) {
        this.pTime = pTime;
    }

    public String getpPreviewDesc() {
        return pPreviewDesc;
    }

    public void setpPreviewDesc(String pPreviewDesc) {
        this.pPreviewDesc = pPreviewDesc;
    }

    public String getpTeamDesc() {
        return pTeamDesc;
    }

    public void setpTeamDesc(String pTeamDesc) {
        this.pTeamDesc = pTeamDesc;
    }

    public String getpStatus() {
        return pStatus;
    }

    public void setpStatus(String pStatus) {
        this.pStatus = pStatus;
    }

}
