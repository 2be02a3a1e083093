/*
 * Binds a list of Bowler records to single_item_bowlers rows in a RecyclerView. Each bind copies
 * the name plus economy, overs, maidens, runs conceded and wickets into the row, writing a dash
 * wherever a figure is the empty string.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvovex.cricketleague.MatchDetails.Bowler;
import com.elvovex.cricketleague.R;

import java.util.List;

public class BowlersAdapter extends RecyclerView.Adapter<BowlersAdapter.ViewHolder> {

    private final List<Bowler> subjectDetailModels;
    private final Context context;

    public BowlersAdapter(Context context, List<Bowler> subjectDetailModels) {
        this.context = context;
        // Set here in the constructor because RecyclerView refuses to change stable ids once
        // observers have registered.
        setHasStableIds(true);

        // Keeps the caller's list itself, so later edits to it appear only after the adapter is
        // notified.
        this.subjectDetailModels = subjectDetailModels;
    }

    @NonNull
    @Override
    public BowlersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_bowlers, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Only delegates to the superclass.
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Drops any click listener so that a reused row carries none from its previous item.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        Bowler bowler = subjectDetailModels.get(position);

        // The name is set as-is, with no empty check, unlike the figures below.
        holder.cricketernametv.setText(bowler.getName());


        // Each figure must be non-null, since equalsIgnoreCase is called on it. For example, an
        // empty maidens value shows "-", while "0" is shown as 0.
        if(bowler.getEcon().equalsIgnoreCase("")) holder.econtv.setText("-"); else holder.econtv.setText(bowler.getEcon());
        if(bowler.getOvers().equalsIgnoreCase("")) holder.overstv.setText("-"); else holder.overstv.setText(bowler.getOvers());
        if(bowler.getMaidens().equalsIgnoreCase("")) holder.maidenstv.setText("-"); else holder.maidenstv.setText(bowler.getMaidens());
        if(bowler.getRunsConceded().equalsIgnoreCase("")) holder.runstv.setText("-"); else holder.runstv.setText(bowler.getRunsConceded());
        if(bowler.getWickets().equalsIgnoreCase("")) holder.wicketstv.setText("-"); else holder.wicketstv.setText(bowler.getWickets());

    }

    @Override
    public int getItemCount() {
        return subjectDetailModels.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the index and not the bowler.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so a recycled row returns only to the position it
        // was built for.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {


        TextView cricketernametv, econtv, runstv, wicketstv, maidenstv, overstv;

        /**
         * Caches the row's TextViews; any id absent from single_item_bowlers leaves its field
         * null.
         */
        public ViewHolder(final View v) {
            super(v);

            cricketernametv = v.findViewById(R.id.cricketernametv);

            econtv = v.findViewById(R.id.econtv);
            runstv =  v.findViewById(R.id.runstv);
            wicketstv =  v.findViewById(R.id.wicketstv);
            maidenstv =  v.findViewById(R.id.maidenstv);
            overstv =  v.findViewById(R.id.overstv);

        }
    }
}
