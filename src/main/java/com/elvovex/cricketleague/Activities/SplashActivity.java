/*
 * Shows a splash screen while it fetches the app settings. On a usable answer it keeps the first
 * settings entry in a static field and in SavePref, opens the home screen and closes itself;
 * otherwise it shows an error toast and stays. Other code, such as the adapters and the match
 * calls, reads the settings from the static field.
 */
package com.elvovex.cricketleague.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elvovex.cricketleague.ModelClasses.SettingsDetailModel;
import com.elvovex.cricketleague.ModelClasses.SettingsModel;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;
import com.elvovex.cricketleague.RetrofitUtils.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    public static SettingsDetailModel settingsDetailModel;

    /**
     * Disables the view and re-enables it 1000 ms later through a runnable posted to the view, so
     * taps within that second are ignored.
     */
    public static void disablefor1sec(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SavePref(this);
        ApiBaseUrl.getClient().create(RetrofitService.class).getSettings().enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Call<SettingsModel> call, Response<SettingsModel> response) {
                try {
                    // A null body or an empty JSON_DATA list throws here and ends in the catch
                    // below, so the home screen opens only once settings are in hand.
                    settingsDetailModel = response.body().getJsonData().get(0);
                    SavePref.setSettingsDetailModel(settingsDetailModel);
                    startActivity(new Intent(SplashActivity.this, NewHomeActivity.class));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SplashActivity.this, R.string.settings_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SettingsModel> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(SplashActivity.this, R.string.settings_error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
