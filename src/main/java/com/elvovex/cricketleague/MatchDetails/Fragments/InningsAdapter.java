/*
 * Binds each innings of a scorecard to one row with its name, score, three nested lists (batsmen,
 * bowlers, fall of wickets) and a comma-joined did-not-bat line. Each ViewHolder gives its nested
 * RecyclerViews vertical layout managers once, and every bind installs fresh nested adapters for
 * that innings. Item ids and view types both equal the position, so a holder is only reused for
 * the same position. Rows at positions divisible by four also build a banner AdView into
 * ad_layout.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.MatchDetails.Inning;
import com.elvovex.cricketleague.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class InningsAdapter extends RecyclerView.Adapter<InningsAdapter.ViewHolder> {
    private final Context context;
    private final List<Inning> subjectDetailModels;

    public InningsAdapter(Context context, List<Inning> subjectDetailModels) {
        this.context = context;
        this.subjectDetailModels = subjectDetailModels;
        // Stable ids have to be turned on before the adapter is attached to a RecyclerView, so
        // they are set here in the constructor.
        this.setHasStableIds(true);
    }

    @Override
    public InningsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_innings, parent, false);
        return new InningsAdapter.ViewHolder(layoutView);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {

        super.setHasStableIds(hasStableIds);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Inning inning = subjectDetailModels.get(position);







String scorenamestring=inning.getScores();
        holder.scorenametv.setText(scorenamestring);

holder.inningsnametv.setText(inning.getName());


        // banner ad on every fourth item
        int num = position %4;

        // position % 4 is 0 for positions 0, 4, 8 and so on; position 5 gives 1 and takes the else
        // branch.
        if (num == 0) {
            holder.ad_layout.setVisibility(View.VISIBLE);
            try {
                // A new AdView is built on every qualifying bind, and removeAllViews drops the
                // earlier one first so a rebound row holds only one. Any exception is printed and
                // the rest of the row still binds.
                AdView mAdView = new AdView(context);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(SplashActivity.settingsDetailModel.getBanner_ads());
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                holder.ad_layout.removeAllViews();
                holder.ad_layout.addView(mAdView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.ad_layout.setVisibility(View.GONE);
        }

        holder.ad_layout.setVisibility(View.GONE);

        // Fresh nested adapters are created on each bind, so the nested lists always show this
        // innings' data.
        holder.recyclerviewbatsman.setAdapter(new BatsmanAdapter(context,inning.getBatsmen()));
        holder.recyclerviewbatsman.hasFixedSize();
        holder.recyclerviewbatsman.setHasFixedSize(true);

        holder.recyclerviewbowlers.setAdapter(new BowlersAdapter(context,inning.getBowlers()));
        holder.recyclerviewbowlers.hasFixedSize();
        holder.recyclerviewbowlers.setHasFixedSize(true);

        holder.recyclerviewfallofwicket.setAdapter(new FallofWicketAdapter(context,inning.getFows()));
        holder.recyclerviewfallofwicket.hasFixedSize();
        holder.recyclerviewfallofwicket.setHasFixedSize(true);

        // sep is empty before the first name and ", " after it, so the names A and B join to "A,
        // B" with no leading comma.
        StringBuilder  sb1 = new StringBuilder();
        String  sep = "";
        for (int l=0;l<inning.getDidNotBat().size();l++)
        {
            sb1.append(sep).append(inning.getDidNotBat().get(l).getName());
            sep = ", ";

        }


        // A did-not-bat list that is empty, or whose names are all empty, shows "-".
        if (sb1.toString().isEmpty())
        {
            holder.didnotbattv.setText("-");
        }
        else
        {
            holder.didnotbattv.setText(sb1.toString());
        }




    }



    @Override
    public int getItemCount() {

        return subjectDetailModels.size();
    }

    @Override
    public long getItemId(int position) {

        // The id is the position, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Each position has its own view type, so RecyclerView never hands one position's holder
        // to another and every row inflates its own layout.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {


        RecyclerView recyclerviewbatsman;
        RecyclerView recyclerviewbowlers;
        RecyclerView recyclerviewfallofwicket;
        TextView didnotbattv;
        TextView scorenametv,inningsnametv;
        LinearLayout ad_layout;
        public ViewHolder(final View v) {
            super(v);

            didnotbattv=v.findViewById(R.id.didnotbattv);

            ad_layout=v.findViewById(R.id.ad_layout);
            scorenametv=v.findViewById(R.id.scorenametv);
            inningsnametv=v.findViewById(R.id.inningsnametv);
            recyclerviewbatsman=v.findViewById(R.id.recyclerviewbatsman);
            // The layout managers are set once per holder with the adapter's context, and
            // onBindViewHolder only swaps adapters.
            recyclerviewbatsman.setLayoutManager(new LinearLayoutManager(context));
            recyclerviewbatsman.setHasFixedSize(true);

            recyclerviewbowlers=v.findViewById(R.id.recyclerviewbowlers);
            recyclerviewbowlers.setLayoutManager(new LinearLayoutManager(context));
            recyclerviewbowlers.setHasFixedSize(true);

            recyclerviewfallofwicket=v.findViewById(R.id.recyclerviewfallofwicket);
            recyclerviewfallofwicket.setLayoutManager(new LinearLayoutManager(context));
            recyclerviewfallofwicket.setHasFixedSize(true);


        }
    }


}
