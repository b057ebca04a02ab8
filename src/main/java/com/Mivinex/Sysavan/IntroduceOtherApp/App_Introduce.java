/*
 * Activity that promotes another app. onCreate reads a banner string from the subscription-info
 * preferences and parses it into a list with Model_OtherApp. It then loads the first entry's
 * banner image with Glide. The download button opens a fixed store listing, first through the
 * market scheme and then through a web URL. The close button and the back key both finish the
 * screen with a slide animation.
 */
package com.Mivinex.Sysavan.IntroduceOtherApp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_OtherApp;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.bumptech.glide.Glide;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;

public class App_Introduce extends AppCompatActivity {
    Button download_app;ImageView btn_close;
    ImageView carouselView;
    /**
     * Stays null until onCreate parses the stored banner data; a null or empty result leaves the
     * banner view without an image.
     */
    ArrayList<Model_OtherApp> list_data=null;
    String package_name="";
    /**
     * Holds the banner URL most recently chosen for display.
     */
    String img_ur="";
    TextView app_name,app_desc;
    ImageListener imageListener=new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            try {

                img_ur= list_data.get(position).getApp_banner_url_();
                    package_name="com.Mivinex.ExamPrep";
app_name.setText(list_data.get(position).getApp_name());
app_desc.setText(list_data.get(position).getApp_desc());
                Picasso.with(App_Introduce.this)
                        .load(img_ur)
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .into(imageView);








            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * finish() followed immediately by overridePendingTransition applies the slide animation to
     * this screen's exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.introduce_otherapp);
        try {
            app_name = (TextView) findViewById(R.id.app_name);
            app_desc= (TextView) findViewById(R.id.app_desc);
            download_app= (Button) findViewById(R.id.download_app);
            btn_close= (ImageView) findViewById(R.id.btn_close);
            carouselView = (ImageView) findViewById(R.id.carouselView);
            // Banner data comes from the subscription-info preferences under
            // PPUConstants.BANNER_DATA, with an empty string when the key is absent.
            SharedPreferences pref = SharedPrefrences.getPreferences_SubscritionInfo(this);
            list_data =(new Model_OtherApp()).getOtherAppInfo(pref.getString(PPUConstants.BANNER_DATA,""), this);
            // Only the first entry's banner is shown; with three parsed entries, indexes 1 and 2
            // are not displayed here.
            if(list_data!=null && list_data.size()>0) {
                img_ur= list_data.get(0).getApp_banner_url_();
                Glide.with(this).load(img_ur).into(carouselView);
            }

            // The title and description are given different font family indices.
            GenericFontManager.setFontFamily(getBaseContext(), app_name, 1);
            GenericFontManager.setFontFamily(getBaseContext(), app_desc, 3);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Delegates to onBackPressed so closing gets the same finish and animation as the back
        // key.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        download_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The target package id is fixed in the URL rather than taken from list_data.
                    // If no activity handles the market scheme, ActivityNotFoundException triggers
                    // the web URL below; if that also fails, the error is only printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+"com.Mivinex.ExamPrep")));
                }catch (ActivityNotFoundException anfe) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+"com.Mivinex.ExamPrep")));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
