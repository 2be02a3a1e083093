/*
 * Shows a list of match predictions as cards, each with the tournament, both team names and logos,
 * and the date and time, plus a banner ad slot on every fourth row. The list passed to the
 * constructor is read directly by getItemCount and onBindViewHolder. Tapping a card stores that
 * row's model through SavePref's static setter and then starts PredictionDetailActivity, so the
 * model goes to the detail screen through SavePref rather than through Intent extras. Each
 * position gets its own view type, and its item id is its position.
 */
package com.elvovex.cricketleague.InnerFrags;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Activities.PredictionDetailActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.ModelClasses.PredictionDetailModel;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class PredictionAdapter extends RecyclerView.Adapter<PredictionAdapter.ViewHolder>  {
    /**
     * Held by reference and not copied or changed here; its size at call time is the item count.
     */
    private List<PredictionDetailModel> subjectDetailModels;
    private Context context;
    public PredictionAdapter(Context cont, List<PredictionDetailModel> jsonData) {
        this.context=cont;
        // Set before the list is assigned; with getItemId returning the position, an item's id is
        // just its index.
        setHasStableIds(true);
        this.subjectDetailModels=jsonData;
    }


    @NonNull
    @Override
    public PredictionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View children = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_prediction,parent,false);
        return new PredictionAdapter.ViewHolder(children);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Drops the listener on the row's root view so a reused holder keeps no handler from an
        // earlier bind.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        try{
            final PredictionDetailModel model = subjectDetailModels.get(position);

            // Reset to hidden first so a holder bound earlier at an ad position shows no stale
            // slot; the branch below then decides.
            holder.ad_layout.setVisibility(View.GONE);
            // banner ad on every fourth item
            if (position%4==0){
                // Positions 0, 4 and 8 show the slot, while position 5 gives 5 % 4 = 1 and stays
                // hidden.
                holder.ad_layout.setVisibility(View.VISIBLE);
                try {
                    // A fresh AdView is built and a new request is loaded on each bind of an ad
                    // row.
                    AdView mAdView = new AdView(context);
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(holder.itemView.getContext().getResources().getString(R.string.banner_ad));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                    // Clears any AdView added by an earlier bind so only one banner sits in the
                    // slot.
                    holder.ad_layout.removeAllViews();
                    holder.ad_layout.addView(mAdView,layoutParams);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            else {
                holder.ad_layout.setVisibility(View.GONE);
            }

            holder.titletv.setText(model.getpTournament());
            holder.team1tv.setText(model.gettNameA());
            holder.team2tv.setText(model.gettNameB());
            // Team names A and B give "A VS B"; the line below joins date and time with " | ".
            holder.title2tv.setText(model.gettNameA()+" VS "+model.gettNameB());
            holder.datetv.setText(model.getpDate()+" | "+model.getpTime());

            try {
                Glide.with(context).load(model.gettImageA()).into(holder.team1iv);
                Glide.with(context).load(model.gettImageB()).into(holder.team2iv);
            }
            catch (Exception e){}

            // The lambda captures the model for this bind's position.
            holder.cardView.setOnClickListener(v -> {
                SplashActivity.disablefor1sec(v);
                new SavePref(context);
                // The static setter runs after an instance is built with the adapter's context;
                // that instance itself is not kept.
                SavePref.setPredictionDetailModel(model);
                context.startActivity(new Intent(context, PredictionDetailActivity.class));
            });

        }catch (Exception e){}

    }


    @Override
    public int getItemCount() {
        return subjectDetailModels.size();
    }


    @Override
    public long getItemId(int position) {
        // Same value as getItemViewType, so id, view type and position all match.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }
    /**
     * Looks up each row view once at creation so binding needs no findViewById calls.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ad_layout;
        TextView titletv,team1tv,team2tv,title2tv,datetv;
        ImageView team1iv,team2iv;
        CardView cardView;

        public ViewHolder(final View v) {
            super(v);
            ad_layout=v.findViewById(R.id.ad_layout);
            titletv=v.findViewById(R.id.titletv);
            team1tv=v.findViewById(R.id.team1tv);
            team2tv=v.findViewById(R.id.team2tv);
            title2tv=v.findViewById(R.id.title2tv);
            datetv=v.findViewById(R.id.datetv);
            team1iv=v.findViewById(R.id.team1iv);
            team2iv=v.findViewById(R.id.team2iv);
            cardView=v.findViewById(R.id.cardView);
        }
    }
}
