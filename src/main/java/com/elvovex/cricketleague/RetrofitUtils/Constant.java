/*
 * Holds the server root URL and the image folder URL built from it.
 */
package com.elvovex.cricketleague.RetrofitUtils;

public class Constant {
    public static final String baseurl = "https://predictions.example/";;
    public static final String imageUrl = baseurl+"images/";
}
