/*
 * Feeds a ViewPager of banner images. Each page is a single_item_slider ImageView, inflated on
 * demand, filled by Glide from that banner's image URL and added to the container. The page count
 * is the list size. Each page view is also its own key object, which is why isViewFromObject
 * compares by identity and destroyItem removes the object directly.
 */
package com.elvovex.cricketleague.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.ModelClasses.BannerDetailModel;
import com.elvovex.cricketleague.R;

import java.util.List;

public class SliderAdapter extends PagerAdapter {

    Context context;
    List<BannerDetailModel> imageModelArrayList;

    public SliderAdapter(Context context, List<BannerDetailModel> imageModelArrayList) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.single_item_slider, container, false);
        try {
            // A failing image load is swallowed, so the page is still added, only blank.
            Glide.with(context).load(imageModelArrayList.get(position).getbImage()).into(imageView);
        } catch (Exception e) {
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
