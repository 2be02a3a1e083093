/*
 * Binds match items to single_item_live_cric rows: team short names and logos, start date, title
 * and status note, with a banner ad in some rows. Each bind is wrapped in a catch, so an item that
 * fails leaves its row partly filled instead of crashing. Tapping a row stores the item through
 * SavePref.setItem and opens NewMatchesDetailsActivity. In a list built with type "1", taps open
 * nothing.
 */
package com.elvovex.cricketleague.LiveCricParsing;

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
import com.elvovex.cricketleague.Activities.NewMatchesDetailsActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.LiveCric.Item;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class LiveCricAdapter extends RecyclerView.Adapter<LiveCricAdapter.ViewHolder> {
    String type;
    SavePref savePref;
    /**
     * The list is held by reference, as the constructor assigns it directly, and getItemCount
     * reads its size on each call.
     */
    private final List<Item> subjectDetailModels;
    private final Context context;

    public LiveCricAdapter(Context context, List<Item> subjectDetailModels, String type) {
        this.context = context;
        savePref = new SavePref(context);
        this.type = type;
        // RecyclerView throws if stable ids change once an observer is registered, so this call
        // must stay in the constructor, before the adapter is attached.
        setHasStableIds(true);
        this.subjectDetailModels = subjectDetailModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_live_cric, parent, false);
        return new ViewHolder(layoutView);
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
            // The outer catch swallows any error below. A null teamb, for example, skips the
            // names, date, title and click listener after the description and ad are already set.
            final Item item = subjectDetailModels.get(position);
            holder.descriptiontv.setText(item.getStatusNote());

            // The ad is hidden first so that each bind resets the row's ad state before the
            // position check below.
            holder.ad_layout.setVisibility(View.GONE);
            // every fourth row carries a banner ad
            if (position % 4 == 0) {
                holder.ad_layout.setVisibility(View.VISIBLE);
                try {
                    // For positions 0, 4 and 8, each bind makes a new AdView and ad request.
                    // removeAllViews keeps a rebind from adding a second banner to the same
                    // holder.
                    AdView adView = new AdView(context);

                    adView.setAdSize(AdSize.BANNER);

                    adView.setAdUnitId(SplashActivity.settingsDetailModel.getBanner_ads());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    holder.ad_layout.removeAllViews();
                    holder.ad_layout.addView(adView, params);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                holder.ad_layout.setVisibility(View.GONE);
            }
            // The logo loads have their own catch, so a failing logo still lets the text below be
            // set.
            try {
                Glide.with(context).load(item.getTeama().getLogoUrl()).into(holder.team1iv);
                Glide.with(context).load(item.getTeamb().getLogoUrl()).into(holder.team2iv);
            } catch (Exception e) {

            }
            holder.team2tv.setText(item.getTeamb().getShortName());
            holder.team1tv.setText(item.getTeama().getShortName());
            holder.matchdateandtimetv.setText(item.getDateStart());
            holder.matchtitletv.setText(item.getTitle());
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashActivity.disablefor1sec(v);
                    // disablefor1sec runs on every tap, and only the type check decides whether
                    // the details screen opens. The intent carries no extras, so the item reaches
                    // that screen only through SavePref.
                    if (!type.equalsIgnoreCase("1")) {
                        SavePref.setItem(item);
                        Intent intent = new Intent(context, NewMatchesDetailsActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return subjectDetailModels.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so with stable ids each position keeps the same id whatever item
        // sits there.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder made for one row is only ever rebound at
        // that same position.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        TextView descriptiontv;
        TextView team2tv;
        TextView team1tv;

        TextView matchdateandtimetv;
        TextView matchtitletv;

        ImageView team2iv;
        ImageView team1iv;
        LinearLayout ad_layout;
        CardView cardView;

        public ViewHolder(final View v) {
            super(v);
            // The views are looked up once per holder here, not on each bind.
            descriptiontv = (TextView) v.findViewById(R.id.descriptiontv);
            team2tv = (TextView) v.findViewById(R.id.team2tv);
            team1tv = (TextView) v.findViewById(R.id.team1tv);


            matchdateandtimetv = (TextView) v.findViewById(R.id.matchdateandtimetv);
            matchtitletv = (TextView) v.findViewById(R.id.matchtitletv);
            team2iv = (ImageView) v.findViewById(R.id.team2iv);
            team1iv = (ImageView) v.findViewById(R.id.team1iv);
            ad_layout = (LinearLayout) v.findViewById(R.id.ad_layout);
            cardView = v.findViewById(R.id.cardView);
        }
    }
}
