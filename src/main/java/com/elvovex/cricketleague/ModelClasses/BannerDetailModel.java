/*
 * One banner for the slider; SliderAdapter loads its b_image string with Glide as the page image.
 */
package com.elvovex.cricketleague.ModelClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerDetailModel implements Serializable {
    @SerializedName("b_image")
    @Expose
    private String bImage;

    public String getbImage() {
        return bImage;
    }
}
