/*
 * Plays a video inside a WebView: the title and date extras fill two text views, and the id extra
 * is loaded as the page URL. JavaScript is enabled for the page, and setting a plain WebViewClient
 * keeps link navigation inside the WebView instead of handing it to an outside browser.
 */
package com.elvovex.cricketleague.Activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvovex.cricketleague.R;

public class PlayVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        TextView videottitletv = findViewById(R.id.videottitletv);
        TextView datetv = findViewById(R.id.datetv);
        WebView webView = findViewById(R.id.videowebview);
        videottitletv.setText(getIntent().getStringExtra("title"));
        datetv.setText(getIntent().getStringExtra("date"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("id"));
    }
}
