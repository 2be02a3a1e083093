/*
 * Body of the match list reply; items holds one Item per match and stays null when the key is
 * absent.
 */
package com.elvovex.cricketleague.LiveCric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Response implements Serializable {
    @SerializedName("items")
    @Expose
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
