/*
 * Shows one news story that arrives in the intent as a serialized NewsDetailModel under the key
 * NewsDetailModel. Title and date are set as plain text, while the description is parsed as HTML
 * so its markup renders as styled text. Glide loads the image URL into the image view, and any
 * exception from that load is swallowed, leaving the image empty.
 */
package com.elvovex.cricketleague.Activities;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.ModelClasses.NewsDetailModel;
import com.elvovex.cricketleague.R;

public class NewsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        NewsDetailModel newsDetailModel = (NewsDetailModel) getIntent().getSerializableExtra("NewsDetailModel");
        TextView newstitletv = findViewById(R.id.newstitletv);
        TextView newsdatetv = findViewById(R.id.newsdatetv);
        TextView newsdesctv = findViewById(R.id.newsdesctv);
        ImageView newsimageiv = findViewById(R.id.newsimageiv);
        newstitletv.setText(newsDetailModel.getnTitle());
        newsdatetv.setText(newsDetailModel.getnDate());
        newsdesctv.setText(Html.fromHtml(newsDetailModel.getnDesc()));
        try {
            Glide.with(this).load(newsDetailModel.getnImage()).into(newsimageiv);
        } catch (Exception e) {
        }
    }
}
