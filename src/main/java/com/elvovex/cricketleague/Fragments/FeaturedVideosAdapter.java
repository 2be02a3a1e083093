/*
 * Binds video cards in a RecyclerView, each showing a Glide-loaded thumbnail, a title and a date.
 * Tapping a card starts PlayVideoActivity with the video's URL, title and date as extras. When
 * showAll is false, the list shows at most five entries. On every fourth position, binding also
 * builds a banner AdView inside ad_layout.
 */
package com.elvovex.cricketleague.Fragments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Activities.PlayVideoActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.ModelClasses.VideosDetailModel;
import com.elvovex.cricketleague.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class FeaturedVideosAdapter extends RecyclerView.Adapter<FeaturedVideosAdapter.ViewHolder> {
    private List<VideosDetailModel> subjectDetailModels;
    private Context context;
    /**
     * When false, getItemCount caps the list at five items.
     */
    private boolean showAll;

    public FeaturedVideosAdapter(Context context, List<VideosDetailModel> subjectDetailModels, boolean showAll) {
        this.context = context;
        this.showAll = showAll;
        // Stable ids are enabled, and getItemId supplies the adapter position as the id.
        setHasStableIds(true);
        this.subjectDetailModels = subjectDetailModels;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_videos_featured, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        try {
            // A failure while starting the thumbnail load is ignored, so the title and date are
            // still bound.
            Glide.with(context).load(subjectDetailModels.get(position).getvImage()).into(holder.videoimageiv);
        } catch (Exception e) {
        }
        // Positions 0, 4, 8 and so on take the ad branch, since for example 8 % 4 == 0, while
        // position 5 gives 1 and goes to else.
        if (position % 4 == 0) {
            holder.ad_layout.setVisibility(View.VISIBLE);
            try {
                // A new AdView is created on each bind of a qualifying position; removeAllViews
                // runs first so that rebinding does not stack several ads in the layout.
                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                holder.ad_layout.removeAllViews();
                holder.ad_layout.addView(adView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.ad_layout.setVisibility(View.GONE);
        }
        // This runs after either branch, so ad_layout ends as GONE for every position, even one
        // that just got an AdView.
        holder.ad_layout.setVisibility(View.GONE);
        holder.videottitletv.setText(subjectDetailModels.get(position).getvTitle());
        holder.datetv.setText(subjectDetailModels.get(position).getvDate());
        // The listener reads the list at click time using the captured position; the "id" extra
        // carries getvUrls, not a numeric id.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.disablefor1sec(view);
                Intent intent = new Intent(context, PlayVideoActivity.class);
                intent.putExtra("id", subjectDetailModels.get(position).getvUrls());
                intent.putExtra("title", subjectDetailModels.get(position).getvTitle());
                intent.putExtra("date", subjectDetailModels.get(position).getvDate());
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        // With showAll the whole list is shown; otherwise the count is the smaller of the size and
        // five, so size 3 gives 3, size 5 gives 5 and size 9 gives 5.
        if (showAll) {
            return subjectDetailModels.size();
        } else {
            if (subjectDetailModels.size() < 6) {
                return subjectDetailModels.size();
            }
            return 5;
        }

    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id follows its place in the list and not its
        // content.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, and RecyclerView reuses holders only within a
        // type, so a holder only ever goes back to the same position; onCreateViewHolder ignores
        // the type and always inflates the same layout.
        return position;
    }

    /**
     * Looks up the card's child views once so that binding doesn't search the view tree again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView videoimageiv;
        TextView videottitletv, datetv;
        CardView cardView;
        LinearLayout ad_layout;

        public ViewHolder(final View v) {
            super(v);
            datetv = (TextView) v.findViewById(R.id.datetv);
            videoimageiv = (ImageView) v.findViewById(R.id.videoimageiv);
            videottitletv = (TextView) v.findViewById(R.id.videottitletv);
            ad_layout = (LinearLayout) v.findViewById(R.id.ad_layout);
            cardView = (CardView) v.findViewById(R.id.cardView);
        }
    }
}
