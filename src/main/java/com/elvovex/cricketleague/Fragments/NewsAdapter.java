/*
 * Binds a list of news items into cards inflated from one item layout. Each card loads its image
 * with Glide and shows the title, the date and the HTML description as plain text. Cards at every
 * fourth position also carry a banner ad. The list comes in once through the constructor and is
 * only read by position. Tapping a card starts the detail screen with that item passed as a
 * Serializable extra. Item ids and view types both equal the position.
 */
package com.elvovex.cricketleague.Fragments;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Activities.NewsDetailActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.ModelClasses.NewsDetailModel;
import com.elvovex.cricketleague.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.Serializable;
import java.util.List;

public class NewsAdapter extends  RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * Context used for Glide requests, for creating ad views and for starting the detail activity.
     */
    private Context context;
    private List<NewsDetailModel> subjectDetailModels;
    public NewsAdapter(Context context, List<NewsDetailModel> subjectDetailModels) {
        this.context=context;
        // Stable ids are turned on before any binding; since getItemId returns the position, the
        // item at position 3 always has id 3.
        setHasStableIds(true);
        this.subjectDetailModels=subjectDetailModels;
    }
    @NonNull
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_news2, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }
    @Override
    public void onViewRecycled(@NonNull NewsAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears any click listener on the holder's root view before the holder goes back to the
        // pool.
        holder.itemView.setOnClickListener(null);
    }
    @Override
    public void onBindViewHolder(@NonNull final NewsAdapter.ViewHolder holder, final int position) {
        try{
            // A failed image request is only logged, and the rest of the card is still bound.
            Glide.with(context).load(subjectDetailModels.get(position).getnImage()).into(holder.newsimageiv);
        }catch (Exception e){
            Log.e("GlideError",String.valueOf(e.getMessage()));
        }
        holder.ad_layout.setVisibility(View.GONE);
        // banner ad on every fourth item
        if(position % 4==0) {
            holder.ad_layout.setVisibility(View.VISIBLE);
            try {
                final AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(holder.itemView.getContext().getResources().getString(R.string.banner_ad));
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The ad view is attached only while the container is empty, so a holder bound
                // again keeps the ad view it first received.
                if(holder.ad_layout.getChildCount()==0)
                    holder.ad_layout.addView(adView, lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            holder.ad_layout.setVisibility(View.GONE);
        }
        holder.newstitletv.setText(subjectDetailModels.get(position).getnTitle());
        Log.w("Description123",subjectDetailModels.get(position).getnDesc());
        holder.newsdatetv.setText(subjectDetailModels.get(position).getnDate());
        // Html.fromHtml turns the tags into styled text, and String.valueOf then drops the
        // styling, leaving plain text for the description.
        String htmlAsString=String.valueOf(Html.fromHtml(subjectDetailModels.get(position).getnDesc()));
        holder.newsdesctv.setText(htmlAsString);
        // This test runs on the converted text, not on the raw HTML description.
        if(htmlAsString.startsWith("<blockquote")){
            holder.newsdesctv.setVisibility(View.GONE);
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.disablefor1sec(view);
                Intent intent=new Intent(context, NewsDetailActivity.class);
                // The item is looked up with the position captured when the card was bound, and it
                // is stored under the key "NewsDetailModel".
                intent.putExtra("NewsDetailModel",(Serializable)subjectDetailModels.get(position));
                context.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return subjectDetailModels.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each position its own type, so a holder
        // made for one position is only reused for that same position.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView newstitletv, newsdatetv, newsdesctv;
        ImageView newsimageiv;
        CardView cardView;
        LinearLayout ad_layout;
        LinearLayout rootLayout;

        public ViewHolder(@NonNull final View v) {
            super(v);
            newstitletv=v.findViewById(R.id.newstitletv);
            newsdatetv=v.findViewById(R.id.newsdatetv);
            ad_layout=v.findViewById(R.id.single_news_ad_layout);
            newsimageiv=v.findViewById(R.id.newsimageiv);
            newsdesctv=v.findViewById(R.id.newsdesctv);
            cardView=v.findViewById(R.id.cardView);
            rootLayout=v.findViewById(R.id.news_item_root);
        }
    }
}
