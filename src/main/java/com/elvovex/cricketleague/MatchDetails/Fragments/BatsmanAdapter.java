/*
 * Binds a list of Batsman records to scorecard rows in a RecyclerView, inflating one
 * single_item_batsman row per entry. Binding copies the name, dismissal, runs, balls faced, fours,
 * sixes and strike rate into the row. Any empty value is shown as a dash, and the dismissal text
 * is coloured according to whether the batsman is out.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvovex.cricketleague.MatchDetails.Batsman;
import com.elvovex.cricketleague.R;

import java.util.List;

public class BatsmanAdapter extends RecyclerView.Adapter<BatsmanAdapter.ViewHolder> {

    private final List<Batsman> subjectDetailModels;
    private final Context context;

    public BatsmanAdapter(Context context, List<Batsman> subjectDetailModels) {
        this.context = context;
        // This must run before the adapter is attached, because RecyclerView throws if stable ids
        // are changed after observers have registered.
        setHasStableIds(true);

        // Stores the caller's list itself rather than a copy, so changes to it appear only after
        // the adapter is notified.
        this.subjectDetailModels = subjectDetailModels;
    }

    @NonNull
    @Override
    public BatsmanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_batsman, parent, false);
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
        // Clears any click listener so that a recycled row cannot fire one set for an earlier
        // item.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Every field read below must be non-null, because equalsIgnoreCase is called on it
        // directly; a null value throws NullPointerException.
        Batsman batsman = subjectDetailModels.get(position);

        holder.cricketernametv.setText(batsman.getName());
        if(batsman.getHowOut().equalsIgnoreCase(""))
            holder.howouttv.setText("-");
        else {
            // The match ignores case, so "not out" and "NOT OUT" both turn green, and any other
            // dismissal turns red.
            if(batsman.getHowOut().equalsIgnoreCase("Not Out"))
                holder.howouttv.setTextColor(context.getResources().getColor(R.color.green));
            else
                holder.howouttv.setTextColor(context.getResources().getColor(R.color.red));

            holder.howouttv.setText(batsman.getHowOut());
        }

        if(batsman.getRuns().equalsIgnoreCase(""))
            holder.runstv.setText("-");
        else
            holder.runstv.setText(batsman.getRuns());

        if(batsman.getBallsFaced().equalsIgnoreCase(""))
            holder.ballstv.setText("-");
        else
            holder.ballstv.setText(batsman.getBallsFaced());

        if(batsman.getFours().equalsIgnoreCase(""))
            holder.fourstv.setText("-");
        else
            holder.fourstv.setText(batsman.getFours());

        if(batsman.getSixes().equalsIgnoreCase(""))
            holder.sixestv.setText("-");
        else
            holder.sixestv.setText(batsman.getSixes());

        if(batsman.getStrikeRate().equalsIgnoreCase(""))
            holder.srtv.setText("-");
        else
            holder.srtv.setText(batsman.getStrikeRate());

    }

    @Override
    public int getItemCount() {
        return subjectDetailModels.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item keeps its id only while its index in the list stays the
        // same.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a pooled row is reused only at the same
        // position. onCreateViewHolder ignores the type and inflates a row at least once for each
        // distinct position shown.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {


        TextView cricketernametv, howouttv, runstv, ballstv, fourstv, sixestv, srtv;

        /**
         * Looks up each TextView once, so binding does not repeat findViewById; a missing id
         * leaves its field null.
         */
        public ViewHolder(final View v) {
            super(v);

            cricketernametv = v.findViewById(R.id.cricketernametv);

            howouttv = v.findViewById(R.id.howouttv);
            runstv =  v.findViewById(R.id.runstv);
            ballstv =  v.findViewById(R.id.ballstv);
            fourstv =  v.findViewById(R.id.fourstv);
            sixestv =  v.findViewById(R.id.sixestv);
            srtv =  v.findViewById(R.id.srtv);


        }
    }
}
