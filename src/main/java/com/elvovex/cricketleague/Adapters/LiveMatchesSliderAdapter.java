/*
 * Shows one card per match in a ViewPager, filling each page from an Item with the team short
 * names, logos, date, title and status note. The pager calls instantiateItem to build each page
 * and destroyItem to remove it, and the page view itself is the key that isViewFromObject matches.
 * Tapping a card stores that Item in SavePref and then opens the match details activity, which
 * gets the match from the saved preference rather than from intent extras.
 */
package com.elvovex.cricketleague.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Activities.NewMatchesDetailsActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.LiveCric.Item;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;

import java.util.List;

public class LiveMatchesSliderAdapter extends PagerAdapter {

    Context context;
    List<Item> items;
    /**
     * Shared with every card's click listener, which writes the tapped Item here just before it
     * navigates.
     */
    SavePref savePref;

    /**
     * SavePref is created first inside the try, so if it throws, the exception is printed and
     * context and items are never assigned.
     */
    public LiveMatchesSliderAdapter(Context context, List<Item> items) {
        try {
            savePref = new SavePref(context);
            this.context = context;
            this.items = items;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the page key, so an identity comparison is
        // enough to pair a view with its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because the view is added to the container by hand near the end of
        // this method.
        View view = inflater.inflate(R.layout.single_item_live_cric, container, false);

        TextView descriptiontv = (TextView) view.findViewById(R.id.descriptiontv);

        TextView team2tv = (TextView) view.findViewById(R.id.team2tv);

        TextView team1tv = (TextView) view.findViewById(R.id.team1tv);

        TextView matchdateandtimetv = (TextView) view.findViewById(R.id.matchdateandtimetv);
        TextView matchtitletv = (TextView) view.findViewById(R.id.matchtitletv);
        // Declared final so the click listener below can capture this page's match.
        final Item item = items.get(position);
        ImageView team2iv = (ImageView) view.findViewById(R.id.team2iv);
        ImageView team1iv = (ImageView) view.findViewById(R.id.team1iv);


        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        descriptiontv.setText(item.getStatusNote());
        // Both logo loads share one try, so if the first one throws, the second is skipped and
        // both images stay as inflated.
        try {
            Glide.with(context).load(item.getTeama().getLogoUrl()).into(team1iv);
            Glide.with(context).load(item.getTeamb().getLogoUrl()).into(team2iv);
        } catch (Exception e) {
        }
        team2tv.setText(item.getTeamb().getShortName());
        team1tv.setText(item.getTeama().getShortName());
        matchdateandtimetv.setText(item.getDateStart());
        matchtitletv.setText(item.getTitle());
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.disablefor1sec(view);
                // Saving must happen before startActivity so the details screen finds this match
                // in the preferences.
                savePref.setItem(item);
                Intent intent = new Intent(context, NewMatchesDetailsActivity.class);
                context.startActivity(intent);
            }
        });
        // PagerAdapter expects instantiateItem to attach the page to the container itself; the
        // same view is then returned as its key.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned as the key for this position; any exception from the cast or
        // the removal is ignored.
        try {
            container.removeView((CardView) object);
        } catch (Exception e) {
        }


    }
}
