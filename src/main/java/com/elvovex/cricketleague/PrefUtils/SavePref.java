/*
 * Reads and writes app settings in one private SharedPreferences file, "SetMarks", through static
 * methods: flags, ids and coordinates are stored directly, while three model objects are stored as
 * JSON strings produced by Gson. Every method uses a static Context set only by the constructor,
 * so an instance must be created before any static call, and the most recent construction replaces
 * the context for all callers. Each setter opens its own editor and uses apply(), so the in-memory
 * value changes at once while the disk write happens in the background.
 */
package com.elvovex.cricketleague.PrefUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvovex.cricketleague.LiveCric.Item;
import com.elvovex.cricketleague.ModelClasses.PredictionDetailModel;
import com.elvovex.cricketleague.ModelClasses.SettingsDetailModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SavePref {

    /**
     * Name of the preferences file shared by every method here; changing it makes all previously
     * saved values unreachable.
     */
    public static final String PREFS_NAME = "SetMarks";
    /**
     * Static so the static accessors can reach it; it stays null until a SavePref has been
     * constructed, and until then every method throws NullPointerException.
     */
    private static Context context;

    public SavePref(Context applicationContext) {
        context = applicationContext;
    }

    /**
     * Defaults to true when nothing has been saved, so a fresh install reads as the first run
     * until setFirstTime(false) is called.
     */
    public static Boolean getFirstTime() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean("FirstTime", true);
    }

    public static void setFirstTime(Boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("FirstTime", value);
        editor.apply();
    }

    public static Boolean getFirstTimeLocation() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean("FirstTimeLocation", true);
    }

    public static void setFirstTimeLocation(Boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("FirstTimeLocation", value);
        editor.apply();
    }

    /**
     * Defaults to false, so a user counts as logged out until setLoggedIn(true) has been applied.
     */
    public static Boolean getLoggedIn() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean("LoggedIn", false);
    }

    public static void setLoggedIn(Boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("LoggedIn", value);
        editor.apply();
    }

    /**
     * Returns the string "0" rather than null when no id is stored; callers testing for a missing
     * id must compare against "0".
     */
    public static String getUserId() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("s_id", "0");
    }

    public static void setUserId(String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("s_id", value);
        editor.apply();
    }

    /**
     * Coordinates are kept as strings and default to the empty string, so callers must parse them
     * and handle the unset case themselves.
     */
    public static String getLocationLatt() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("LocationLatt", "");
    }

    public static void setLocationLatt(String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("LocationLatt", value);
        editor.apply();
    }

    public static String getLocationLongg() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("LocationLongg", "");
    }

    public static void setLocationLongg(String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("LocationLongg", value);
        editor.apply();
    }

    /**
     * Defaults to 0, which cannot be told apart from a saved position of 0.
     */
    public static int getExamPosition() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt("ExamPosition", 0);
    }

    public static void setExamPosition(int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("ExamPosition", value);
        editor.apply();
    }

    public static String getExamId() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("ExamId", "0");
    }

    public static void setExamId(String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ExamId", value);
        editor.apply();
    }

    /**
     * Like the user id, the email defaults to the string "0" when unset, not to an empty string.
     */
    public static String getUserEmail() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("UserEmail", "0");
    }

    public static void setUserEmail(String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("UserEmail", value);
        editor.apply();
    }

    // Settings Details Model
    public static SettingsDetailModel getSettingsDetailModel() {
        // Reads the JSON saved by setSettingsDetailModel; when the key was never written,
        // getString yields null and Gson's fromJson returns null, so callers must check the
        // result.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures the type; for a non-generic class this is the
        // same as passing the class itself.
        Type type = new TypeToken<SettingsDetailModel>() {
        }.getType();
        return gson.fromJson(settings.getString("SettingsDetailModel", null), type);
    }

    public static void setSettingsDetailModel(SettingsDetailModel settingsDetailModel) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        // Passing null stores the text "null", which the getter turns back into null, so a stored
        // model can be cleared through this setter.
        editor.putString("SettingsDetailModel", gson.toJson(settingsDetailModel));
        editor.apply();
    }

    // Prediction Details Model
    public static PredictionDetailModel getPredictionDetailModel() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        Type type = new TypeToken<PredictionDetailModel>() {
        }.getType();
        // Follows the same null-when-unset rule as getSettingsDetailModel; the stored JSON uses
        // the @SerializedName keys of PredictionDetailModel.
        return gson.fromJson(settings.getString("PredictionDetailModel", null), type);
    }

    public static void setPredictionDetailModel(PredictionDetailModel predictionDetailModel) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        editor.putString("PredictionDetailModel", gson.toJson(predictionDetailModel));
        editor.apply();
    }

    // Item
    public static Item getItem() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        Type type = new TypeToken<Item>() {
        }.getType();
        // This key string must match the one in setItem exactly, or saved items will never be read
        // back.
        return gson.fromJson(settings.getString("Itemmmm", null), type);
    }

    public static void setItem(Item item) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        editor.putString("Itemmmm", gson.toJson(item));
        editor.apply();
    }
}
