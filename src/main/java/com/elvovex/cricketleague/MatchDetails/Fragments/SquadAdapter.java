/*
 * Binds a team's squad list to rows that show each player's name with role and their initials, and
 * puts a freshly built banner ad in the ad area of every fourth row. Rows are keyed by position
 * for both stable ids and view type, so a holder made for one position is only reused for that
 * position. The ad unit id comes from the static settings held by SplashActivity.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.R;
import com.elvovex.cricketleague.Squads.Squad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class SquadAdapter extends RecyclerView.Adapter<SquadAdapter.ViewHolder> {

    private final Context context;
    private final List<Squad> subjectDetailModels;

    public SquadAdapter(Context context,List<Squad> subjectDetailModels) {
        this.context = context;
        // Stable ids are the row positions returned by getItemId.
        this.setHasStableIds(true);
        this.subjectDetailModels = subjectDetailModels;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_squad, parent, false);

        return new ViewHolder(view);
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
        Squad squad=subjectDetailModels.get(position);
        // The ad area is hidden first and shown again only for ad rows.
        holder.ad_layout.setVisibility(View.GONE);

        // Positions 0, 4, 8 and so on get an ad, since 4 % 4 is 0. Position 5 gives 5 % 4 = 1, so
        // that row stays without an ad.
        if(position%4==0){

            holder.ad_layout.setVisibility(View.VISIBLE);
            try {

                AdView adView=new AdView(this.context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(SplashActivity.settingsDetailModel.getBanner_ads());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                // Clearing the container first stops a rebind of the same holder from stacking a
                // second banner beside the first.
                holder.ad_layout.removeAllViews();
                holder.ad_layout.addView(adView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{
            holder.ad_layout.setVisibility(View.GONE);
        }
        holder.cricketernametv.setText(squad.getName()+" ("+squad.getRole()+")");
        // Splitting on single spaces, a name like "Sam Lee" gives ["Sam", "Lee"] and the initials
        // "SL". Only the first two words count, so "Sam Lee Ray" also gives "SL".
        String[] data=squad.getName().split(" ");

        char first=data[0].charAt(0);
        // single-word names have no second initial
        String second=data.length>1?String.valueOf(data[1].charAt(0)):"";
        holder.initialstv.setText(""+first+second);
    }


    @Override
    public int getItemCount() {
        return subjectDetailModels.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Returning the position gives every row its own view type, so the recycled view pool never
     * hands one row's holder to another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        TextView initialstv,cricketernametv;
        LinearLayout ad_layout;
        public ViewHolder(final View v) {
            super(v);
            ad_layout=v.findViewById(R.id.ad_layout);
            initialstv=(TextView)v.findViewById(R.id.initialstv);
            cricketernametv=(TextView)v.findViewById(R.id.cricketernametv);

        }
    }
}
