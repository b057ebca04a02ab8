package com.Mivinex.Sysavan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.Mivinex.Sysavan.Models.Onboarding_banner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pages of the onboarding slider: one banner image per page, loaded from its URL.
 */
public class CustomPageAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Onboarding_banner> banners;

    public CustomPageAdapter(Context context, ArrayList<Onboarding_banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.onboarding_banner_item, container, false);
        ImageView img_banner = page.findViewById(R.id.img_banner);
        String url = banners.get(position).getBanner_url();
        if (url != null && url.length() > 0) {
            Picasso.with(context).load(url).into(img_banner);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
