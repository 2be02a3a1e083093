/*
 * Binds ball-by-ball Commentary entries to single_item_commentary rows and places banner ads
 * inside some of them. Each bind first decides whether the row hosts an ad, then shows either the
 * over-end header card or the ball comment card, and finally fills the text views from the entry.
 * The ad unit id is read from static settings on SplashActivity, so those settings need to be
 * loaded before rows bind.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.CommentariesModule.Commentary;
import com.elvovex.cricketleague.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.ViewHolder> {

    /**
     * The initial empty list is always replaced by the constructor argument.
     */
    private List<Commentary> subjectDetailModels = new ArrayList<>();
    private Context context;

    public CommentaryAdapter(Context context, List<Commentary> subjectDetailModels) {
        this.context = context;
        // Must be called before any observer registers, or RecyclerView rejects the change.
        setHasStableIds(true);

        this.subjectDetailModels = subjectDetailModels;
    }

    @NonNull
    @Override
    public CommentaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_commentary, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        Commentary commentary = subjectDetailModels.get(position);
        // Hidden first so that a row without an ad starts from a known state.
        holder.ad_layout.setVisibility(View.GONE);
        // A banner ad is shown on every fourth item
        if (position % 4 == 0) {
            // Positions 0, 4, 8 and so on host an ad, so a 10-item list shows three. The ad sits
            // inside the row, not as an extra item, so getItemCount is unaffected.
            holder.ad_layout.setVisibility(View.VISIBLE);
            try{
                // A new AdView is built and a new request is sent on every bind of an ad row.
                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(SplashActivity.settingsDetailModel.getBanner_ads());
                AdRequest adRequest = new AdRequest.Builder().build();
                //Now we are going to Load new banner
                adView.loadAd(adRequest);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Emptied first so that a rebind leaves only one ad in the container.
                holder.ad_layout.removeAllViews();
                holder.ad_layout.addView(adView, params);
            }catch (Exception e){
                // Any failure, including one raised while reading the ad unit id, is only printed,
                // and the row still binds its commentary below.
                e.printStackTrace();
            }
           } else
            holder.ad_layout.setVisibility(View.GONE);

        // The match ignores case: an "overend" event shows the header card, and any other event
        // shows the comment card.
        if(commentary.getEvent().equalsIgnoreCase("overend")){
            holder.headcv.setVisibility(View.VISIBLE);
            holder.commentcv.setVisibility(View.GONE);
        }
        else
        {
            holder.headcv.setVisibility(View.GONE);
            holder.commentcv.setVisibility(View.VISIBLE);
        }

        // Adds one to the parsed over, so over "3" with ball "2" is shown as 4.2. A non-numeric
        // over throws NumberFormatException, which is not caught here.
        int overnumber = Integer.parseInt(commentary.getOver()) + 1;
        holder.commenttexttv.setText(commentary.getCommentary());
        // Concatenating with an empty string turns the score into text whatever its type; a null
        // score prints as "null".
        holder.scoretexttv2.setText(""+ commentary.getScore());
        holder.ballnumbertv.setText(overnumber +"."+commentary.getBall());
        // The same text fills both cards, so whichever card is visible shows the commentary.
        holder.commentarytitletv.setText(commentary.getCommentary());

    }

    @Override
    public int getItemCount() {
        return subjectDetailModels.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and do not follow an entry if the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own type keeps a row, with any ad it holds, tied to one
        // position.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {


        TextView commenttexttv, scoretexttv2,ballnumbertv, commentarytitletv;
        LinearLayout ad_layout;
        CardView headcv, commentcv;

        /**
         * Caches the ad container, the two cards and the text views once per inflated row.
         */
        public ViewHolder(final View v) {
            super(v);

            ad_layout = v.findViewById(R.id.ad_layout);
            commenttexttv = v.findViewById(R.id.commenttexttv);
            scoretexttv2 = v.findViewById(R.id.scoretexttv2);
            ballnumbertv = v.findViewById(R.id.ballnumbertv);
            commentarytitletv = v.findViewById(R.id.commentarytitletv);
            headcv = v.findViewById(R.id.headcv);
            commentcv = v.findViewById(R.id.commentcv);

        }
    }
}
