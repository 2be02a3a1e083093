/*
 * Binds a list of Fow entries to fall-of-wicket rows. Each row shows the dismissed player's name
 * and the overs and score at dismissal, with "-" standing in for an empty overs or score value.
 * Item ids and view types are both the row position.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvovex.cricketleague.MatchDetails.Fow;
import com.elvovex.cricketleague.R;

import java.util.List;

public class FallofWicketAdapter extends RecyclerView.Adapter<FallofWicketAdapter.ViewHolder> {
    private final Context context;
    private final List<Fow> subjectDetailModels;

    public FallofWicketAdapter(Context context, List<Fow> subjectDetailModels) {
        this.context = context;
        // This runs before the list is assigned. The override below only delegates, so ids come
        // from getItemId as positions.
        setHasStableIds(true);
        this.subjectDetailModels = subjectDetailModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_fall_of_wicket, parent, false);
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
        Fow fow = subjectDetailModels.get(position);
        holder.cricketernametv.setText(fow.getName());
        // Only the empty string maps to "-". The getter must not return null, because
        // equalsIgnoreCase is called on its result.
        if (fow.getOversAtDismissal().equalsIgnoreCase("")) {
            holder.oversatdismissaltv.setText("-");

        } else {
            holder.oversatdismissaltv.setText(fow.getOversAtDismissal());

        }
        if (fow.getScoreAtDismissal().equalsIgnoreCase("")) {
            holder.scoreatdismissaltv.setText("-");

        } else {
            holder.scoreatdismissaltv.setText(fow.getScoreAtDismissal());

        }
    }

    @Override
    public int getItemCount() {
        return subjectDetailModels.size();
    }

    /**
     * Stable ids equal positions, so an id names a slot in the list rather than a particular Fow.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so RecyclerView reuses a holder only at the same
     * position. Each row brought into view inflates its own layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {


        TextView cricketernametv, scoreatdismissaltv, oversatdismissaltv;

        public ViewHolder(final View v) {
            super(v);
        cricketernametv=v.findViewById(R.id.cricketernametv);
        scoreatdismissaltv=v.findViewById(R.id.scoreatdismissaltv);
        oversatdismissaltv=v.findViewById(R.id.oversatdismissaltv);
        }
    }

}
