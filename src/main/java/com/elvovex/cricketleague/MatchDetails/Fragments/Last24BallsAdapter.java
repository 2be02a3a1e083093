/*
 * Shows recent ball outcomes, given as strings, as a row of circles, each holding the value.
 * onBindViewHolder sets the text and picks a drawable by value: "1" or "2" green, "0" the plain
 * circle, "w" or "W" red, "4" or "6" purple. Any other string, such as "3", gets no background
 * from this code. Ids and view types both equal the position.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvovex.cricketleague.R;

import java.util.List;

public class Last24BallsAdapter extends RecyclerView.Adapter<Last24BallsAdapter.ViewHolder> {
    private final Context context;
    private final List<String> subjectDetailModels;

    public Last24BallsAdapter(Context context, List<String> subjectDetailModels) {
        this.context = context;
        // This is called in the constructor because stable ids cannot be changed once the adapter
        // has observers.
        this.setHasStableIds(true);
        this.subjectDetailModels = subjectDetailModels;
    }

    @Override
    public Last24BallsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_balls, parent, false);
        return new Last24BallsAdapter.ViewHolder(layoutView);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {

        super.setHasStableIds(hasStableIds);
    }

    @Override
    public void onViewRecycled(final ViewHolder holder) {
        super.onViewRecycled(holder);
        // Any click listener on a row is dropped before the holder goes back to the pool.
        holder.itemView.setOnClickListener(null);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.strtv.setText(subjectDetailModels.get(position));


        // The value is compared as text, and equalsIgnoreCase only matters for the "w" case.
        if (subjectDetailModels.get(position).equalsIgnoreCase("1")||subjectDetailModels.get(position).equalsIgnoreCase("2"))
        {
            holder.strtv.setBackground(context.getResources().getDrawable(R.drawable.greenfullcircle));
        }
        else if (subjectDetailModels.get(position).equalsIgnoreCase("0"))
        {
            holder.strtv.setBackground(context.getResources().getDrawable(R.drawable.fullcircle));
        }
        else if (subjectDetailModels.get(position).equalsIgnoreCase("w"))
        {
            holder.strtv.setBackground(context.getResources().getDrawable(R.drawable.redfullcircle));
        }
        else if (subjectDetailModels.get(position).equalsIgnoreCase("4")||subjectDetailModels.get(position).equalsIgnoreCase("6"))
        {
            holder.strtv.setBackground(context.getResources().getDrawable(R.drawable.purplefullcircle));
        }





    }




    @Override
    public int getItemCount() {

        return subjectDetailModels.size();
    }

    @Override
    public long getItemId(int position) {

        // Ids equal positions, which holds only while the ball list keeps its order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position stops a holder from being reused at a different
        // position.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView strtv;
        public ViewHolder(final View v) {
            super(v);

            strtv=v.findViewById(R.id.strtv);

        }
    }


}
