/*
 * Displays the preview description of the prediction held by SavePref as an HTML page in a
 * WebView, with styling that centers images at half width. Dark rendering is forced when the
 * WebView supports it. The same text is also set on a TextView, which stays hidden.
 */
package com.elvovex.cricketleague.Fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;

public class PreviousFragment extends Fragment {

    TextView texttv;
    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_previous, container, false);

        texttv=view.findViewById(R.id.texttv);
        webView=(WebView) view.findViewById(R.id.pre_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        SavePref savePref=new SavePref(getActivity());
        // The stored HTML fragment is wrapped in a head holding one CSS rule and then a body; the
        // rule makes images centered blocks half the page wide.
        String text = "<head><style>img{display: block;\n  margin-left: auto;\n  margin-right: auto;\n  width: 50%;}</style></head><body>"
                +SavePref.getPredictionDetailModel().getpPreviewDesc()+ "</body>";
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
        }
        // The wrapped text is loaded as an HTML page with a null base URL and utf-8 encoding.
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

        // The TextView is hidden, so the WebView is the only visible copy.
        texttv.setVisibility(View.GONE);
        savePref=new SavePref(getActivity());
        texttv.setText(Html.fromHtml(SavePref.getPredictionDetailModel().getpPreviewDesc()));
        return view;
    }
}
