/*
 * One news story, sent whole to NewsDetailActivity as a Serializable intent extra. n_desc carries
 * HTML that the activity renders with Html.fromHtml, while the title and date are shown as plain
 * text.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsDetailModel implements Serializable {
    @SerializedName("n_title")
    @Expose
    private String nTitle;
    @SerializedName("n_desc")
    @Expose
    private String nDesc;
    @SerializedName("n_image")
    @Expose
    private String nImage;
    @SerializedName("n_date")
    @Expose
    private String nDate;

    public String getnTitle() {
        return nTitle;
    }

    public String getnDesc() {
        return nDesc;
    }

    public String getnImage() {
        return nImage;
    }

    public String getnDate() {
        return nDate;
    }
}
