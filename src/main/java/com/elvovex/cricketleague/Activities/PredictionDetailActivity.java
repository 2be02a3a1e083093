/*
 * Shows one match prediction as a header followed by Preview and Teams tabs. The header holds the
 * tournament, both team names, the date and time, and both team images. The model comes from
 * SavePref's static getter, read after SavePref is constructed with this activity. The header is
 * filled before showIn attaches the tabs found under the content root.
 */
package com.elvovex.cricketleague.Activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Adapters.ViewPagerAdapter;
import com.elvovex.cricketleague.Fragments.PreviousFragment;
import com.elvovex.cricketleague.Fragments.TeamFragment;
import com.elvovex.cricketleague.ModelClasses.PredictionDetailModel;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;

public class PredictionDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prediction_detail);
        new SavePref(this);
        PredictionDetailModel model = SavePref.getPredictionDetailModel();
        TextView titletv = findViewById(R.id.titletv);
        TextView team1tv = findViewById(R.id.team1tv);
        TextView team2tv = findViewById(R.id.team2tv);
        TextView datetv = findViewById(R.id.datetv);
        titletv.setText(model.getpTournament());
        team1tv.setText(model.gettNameA());
        team2tv.setText(model.gettNameB());
        // Date and time are joined by a separator, so a date D and a time T read "D | T".
        datetv.setText(model.getpDate() + " | " + model.getpTime());
        // An exception from either image load is swallowed; if the first load throws, the second
        // image is never loaded.
        try {
            Glide.with(this).load(model.gettImageA()).into((ImageView) findViewById(R.id.team1iv));
            Glide.with(this).load(model.gettImageB()).into((ImageView) findViewById(R.id.team2iv));
        } catch (Exception e) {
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PreviousFragment(), "Preview");
        adapter.addFragment(new TeamFragment(), "Teams");
        adapter.showIn(findViewById(android.R.id.content));
    }
}
