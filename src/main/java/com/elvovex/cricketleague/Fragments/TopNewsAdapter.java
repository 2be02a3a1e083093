/*
 * Binds news items into cards and shows at most 20 of them. It uses the same item layout as the
 * full news list, but the ad container is always hidden. Each card loads its image with Glide and
 * shows the title, the date and the HTML description as plain text. A tap starts the detail screen
 * with the item as a Serializable extra. Ids and view types equal positions.
 */
package com.elvovex.cricketleague.Fragments;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Activities.NewsDetailActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.ModelClasses.NewsDetailModel;
import com.elvovex.cricketleague.R;

import java.io.Serializable;
import java.util.List;

public class TopNewsAdapter extends  RecyclerView.Adapter<TopNewsAdapter.ViewHolder> {

    private Context context;
    private List<NewsDetailModel> subjectDetailModels;
    public TopNewsAdapter(Context context, List<NewsDetailModel> subjectDetailModels) {
        this.context=context;
        // With stable ids on and getItemId returning the position, each row's id equals its index.
        setHasStableIds(true);
        this.subjectDetailModels=subjectDetailModels;
    }
    @NonNull
    @Override
    public  TopNewsAdapter.ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_news2, parent, false);
        return new  TopNewsAdapter.ViewHolder(view);
    }
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }
    @Override
    public void onViewRecycled(@NonNull TopNewsAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.itemView.setOnClickListener(null);
    }
    @Override
    public void onBindViewHolder(@NonNull final TopNewsAdapter.ViewHolder holder, final int position) {
        try {
            Glide.with(context).load(subjectDetailModels.get(position).getnImage()).into(holder.newsimageiv);
        }catch (Exception ignored){}
        // The shared layout contains an ad container, but this adapter never shows it.
        holder.ad_layout.setVisibility(View.GONE);
        holder.newstitletv.setText(subjectDetailModels.get(position).getnTitle());
        holder.newsdatetv.setText(subjectDetailModels.get(position).getnDate());
        // fromHtml turns the description into styled text, and String.valueOf keeps only its plain
        // characters.
        String htmlAsString=String.valueOf(Html.fromHtml(subjectDetailModels.get(position).getnDesc()));
        holder.newsdesctv.setText(htmlAsString);
        // Unlike the full list, the blockquote test here reads the raw HTML description.
        if(subjectDetailModels.get(position).getnDesc().startsWith("<blockquote")){
            holder.newsdesctv.setVisibility(View.GONE);
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.disablefor1sec(view);
                Intent intent=new Intent(context, NewsDetailActivity.class);
                intent.putExtra("NewsDetailModel",(Serializable)subjectDetailModels.get(position));
                context.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        // Caps the count at 20: a list of 35 gives 20, a list of 20 gives 20 since 20 < 21, and a
        // list of 12 gives 12.
        if(subjectDetailModels.size()<21)
            return subjectDetailModels.size();
        else
            return 20;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the position they
        // were made for.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView newstitletv, newsdatetv, newsdesctv;
        ImageView newsimageiv;
        CardView cardView;
        LinearLayout ad_layout;

        public ViewHolder(@NonNull final View v) {
            super(v);
            newstitletv=v.findViewById(R.id.newstitletv);
            newsimageiv=v.findViewById(R.id.newsimageiv);
            newsdesctv=v.findViewById(R.id.newsdesctv);
            newsdatetv=v.findViewById(R.id.newsdatetv);
            cardView=v.findViewById(R.id.cardView);
            ad_layout=v.findViewById(R.id.single_news_ad_layout);
        }
    }
}
