/*
 * Shows every video in a vertical list: onCreate gives the RecyclerView a linear layout manager,
 * then starts an asynchronous getVideos request through ApiBaseUrl's shared client. When the reply
 * arrives, its getJsonData list goes into a FeaturedVideosAdapter built with this activity and
 * true. A failed request, or a reply whose body cannot be read, only prints a stack trace, so the
 * list stays without an adapter and shows nothing.
 */
package com.elvovex.cricketleague.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvovex.cricketleague.Fragments.FeaturedVideosAdapter;
import com.elvovex.cricketleague.ModelClasses.VideosModel;
import com.elvovex.cricketleague.R;
import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;
import com.elvovex.cricketleague.RetrofitUtils.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllVideosActivity extends AppCompatActivity {

    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_videos);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        ApiBaseUrl.getClient().create(RetrofitService.class).getVideos().enqueue(new Callback<VideosModel>() {
            @Override
            public void onResponse(Call<VideosModel> call, Response<VideosModel> response) {
                try {
                    // ApiBaseUrl posts callbacks to the main looper, so setting the adapter here
                    // runs on the UI thread; a null body throws inside this try and ends in the
                    // catch.
                    recyclerview.setAdapter(new FeaturedVideosAdapter(AllVideosActivity.this, response.body().getJsonData(), true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<VideosModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
