/*
 * Shows a chapter list fragment under a collapsing app bar tinted with the colour passed in the
 * intent extras. onCreate reads the extras, binds views and animations in Intview, and then styles
 * the toolbar and status bar in MangeToolBar. Intview must run first because MangeToolBar uses
 * txt_title and subj_name. After that, onCreate loads Fragmnet_Chapter into the container and
 * collapses the app bar 1.5 seconds later. The heading and price labels are public static fields
 * so other code can reach them. getChapterPrice fills the price label and wires it to open
 * Dailog_PackageListing after resetting shared Singleton package fields.
 */
package com.Mivinex.Sysavan;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.ContentLevelBuy.Dailog_PackageListing;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.Fragment_Topic;
import com.Mivinex.Sysavan.Fragment.Fragmnet_Chapter;
import com.Mivinex.Sysavan.Interface.Interface_FullChapterPrice;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.Models.Model_Chapter_PriceList;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.amulyakhare.textdrawable.TextDrawable;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.appeaser.imagetransitionlibrary.TransitionImageView;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Objects;

public class ChapterFragmentActivity extends AppCompatActivity implements Interface_FullChapterPrice {
    /**
     * These static fields hold the views of the latest instance. onDestroy clears them only while
     * they still point at this instance's views, so a newer instance's references are left alone.
     */
    public static TextView heading_txt;
    public static TextView txt_price_chapter;
    View view;
    Context _context;
    TransitionImageView chapter_icon;
    int icon_color;
    ImageView back_img_btn, backdrop,img_back;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout appbar;
    AppBarLayout appBarLayout;
    private TextView title, txt_title, btn_video, btn_test;
    CoordinatorLayout coordinatorLayout;
    SharedPreferences pref;
    MyDataBaseManager_PPU dbHelper;
    String subj_name = "";
    Animation animation2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(ChapterFragmentActivity.this);
        new PreventScreenCapture(ChapterFragmentActivity.this);
        // Bundle.getInt returns 0 when "Img Color" is absent, which is a fully transparent colour.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            icon_color = intent.getInt("Img Color");
        }

        setContentView(R.layout.chapter_fragment_activity);
        Intview();
        MangeToolBar();

        getSupportFragmentManager().beginTransaction().replace(R.id.container, new Fragmnet_Chapter()).commit();
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        // A Handler created on the main thread posts this to the UI thread. The app bar is shown
        // expanded at first and collapses after 1500 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseTitle();
            }
        }, 1500);

    }
    public void collapseTitle() {
        // Reassigning the same params object requests a new layout before collapsing. Any failure,
        // such as params that are not CoordinatorLayout.LayoutParams, is only logged.
        try
        {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
            appbar.setLayoutParams(layoutParams);
            appbar.setExpanded(false);
        }
        catch (Exception ex)
        {
            LogEm.e("EM",ex.getMessage());
        }
    }
    /**
     * Has no try block, so it needs onCreate to have assigned appbar first.
     */
    public void collapseTitleShow() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        appbar.setLayoutParams(layoutParams);
        appbar.setExpanded(true);
    }
    @Override
    protected void onDestroy() {
        // The comparison is by reference, so only this activity's own views are cleared.
        if (heading_txt != null && heading_txt == findViewById(R.id.heading_txt)) {
            heading_txt = null;
        }
        if (txt_price_chapter != null && txt_price_chapter == findViewById(R.id.txt_price_chapter)) {
            txt_price_chapter = null;
        }
        super.onDestroy();
    }
    @Override
    public void setTitle(CharSequence title) {
        // Depends on Intview having assigned heading_txt.
        heading_txt.setText(title);
        super.setTitle(title);
    }
    @Override
    public void onBackPressed() {
        // When a Fragment_Topic is showing, the heading is reset to the chapter-list title before
        // the default back handling runs.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof Fragment_Topic)
        {
            heading_txt.setText("Choose Your Chapter");
        }
        super.onBackPressed();
    }

    private void Intview() {
        // Unlike onCreate, this assumes the extras are present and reads them without a null
        // check.
        Bundle intent = getIntent().getExtras();
        String strImg = intent.getString("Img URL");
        icon_color = intent.getInt("Img Color");
        subj_name = intent.getString("SUBJECT_NAME");
       _context = ChapterFragmentActivity.this;
        pref = SharedPrefrences.getPreferences(_context);
        chapter_icon = (TransitionImageView) findViewById(R.id.user_pic_editor1);
        backdrop = (ImageView) findViewById(R.id.backdrop);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        heading_txt = (TextView) findViewById(R.id.heading_txt);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        txt_price_chapter = (TextView) findViewById(R.id.txt_price_chapter);
        btn_video =  findViewById(R.id.btn_video);
        btn_test =  findViewById(R.id.btn_test);
        txt_title = findViewById(R.id.txt_title);
        back_img_btn = (ImageView) findViewById(R.id.back_img_btn);
        img_back = (ImageView) findViewById(R.id.img_back);

        // icon_color tints the backdrop, the round image, the toolbar scrim and, darkened, the
        // status bar.
        backdrop.setBackgroundColor(icon_color);

        // Empty text produces a plain circle filled with icon_color.
        TextDrawable textDrawable = TextDrawable.builder().buildRound("", icon_color);
        img_back.setImageDrawable(textDrawable);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_open);
         // Both buttons share one Animation instance, so they run the same animation together.
         animation2 = animation;
        btn_video.startAnimation(animation);
        btn_test.startAnimation(animation2);

        // An image is loaded only for a non-empty URL. The result of Util.checkWebGatePermission
        // decides which placeholder shows while it loads.
        if (null != strImg && strImg.length() > 0)
        {
            if (Util.checkWebGatePermission(549,""))
            {
                Picasso.with(_context).load(strImg).placeholder(R.drawable.img_placeholder_new).into(chapter_icon);

            }else
            Picasso.with(_context).load(strImg).placeholder(R.drawable.img_placeholder_alonegirl).into(chapter_icon);
        }
        // Publishes the colour and the app bar through the Singleton for other code to use.
        Singleton.getInstance().icon_color=icon_color;
        Singleton.getInstance().appbar=appBarLayout;
        back_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    private void MangeToolBar() {

        mCollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
          mCollapsingToolbarLayout.setTitle(subj_name);
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        txt_title.setText(subj_name);
        mCollapsingToolbarLayout.setContentScrimColor(icon_color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Finally, darken the color and set to StatusBar
            float[] hsv = new float[3];
            Color.colorToHSV(icon_color, hsv);
            // Scaling the HSV value by 0.8 darkens the colour; a value of 1.0 becomes 0.8 with hue
            // and saturation unchanged.
            hsv[2] *= 0.8f;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));

        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar was set. The title is then turned off, so the
        // subject name shows through the collapsing toolbar and txt_title.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void getChapterPrice(ArrayList<ModelChapterList> list, final String Title) {

        // Only the first item's price_json is read. The full-chapter price is split on '#' and the
        // first segment is shown; for example, "120#30" displays "120".
        if (list != null && list.size() > 0) {
            String priceJson = list.get(0).getPrice_json();
            Model_Chapter_PriceList model_chapter_priceList = new Model_Chapter_PriceList();
            String fullChapterPrice = model_chapter_priceList.getModelPrice(priceJson).getFull_Chapter_price();
            String priceParts[] = fullChapterPrice.split("#");
            String price = priceParts[0];
            txt_price_chapter.setVisibility(View.GONE);
            txt_price_chapter.setText("" + price);
            txt_price_chapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click fills the shared Singleton package fields with fixed values (amount
                    // "1", days "30", category "subject") and the subject id from preferences. It
                    // then builds Dailog_PackageListing with price_json parsed again from the
                    // first list item.
                    Singleton.getInstance().package_id = "";
                    Singleton.getInstance().package_amount = "1";
                    Singleton.getInstance().package_valid_till = "";
                    Singleton.getInstance().package_days = "30";
                    Singleton.getInstance().package_name = "";
                    Singleton.getInstance().package_subject_id = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
                    Singleton.getInstance().package_price = "1";
                    Singleton.getInstance().subject_is_for_ppu = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
                    Singleton.getInstance().chapter_id_ppu = "";
                    Singleton.getInstance().category_ppu = "subject";
                    Singleton.getInstance().content_level_lpt_status = "";
                    new Dailog_PackageListing(_context, new Model_Chapter_PriceList().getModelPrice(list.get(0).getPrice_json()), "subject", Title);
                }
            });
        }

    }
}
