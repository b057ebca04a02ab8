/*
 * Shows a chapter's content items in a RecyclerView beneath a collapsing app bar tinted with a
 * color from PPUConstants. onCreate runs setup in a fixed order: view lookup, click wiring,
 * initialize, toolbar styling, then the adapter. initialize reads the intent's "indo_service_data"
 * list, a static list from PPUConstants and the header images. Any exception during that sequence
 * is printed and the remaining steps are skipped, leaving the screen partly built. The icon color
 * and app bar are also published on the Singleton, and the bar collapses itself 1.5 seconds after
 * creation.
 */
package com.Mivinex.indonesia.indo_lpt._Activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.Mivinex.indonesia.indo_lpt.adapter.Indo_service_content;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Indo_Service_Play extends AppCompatActivity implements View.OnClickListener {

    RecyclerView rv_service_list;
    Indo_service_content adpter_content;
    TextView txt_title, chapt_name;
    ImageView back_img_btn;
    ImageView header_bg;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    AppBarLayout appBarLayout;

    LinearLayout cardView2;
    /**
     * Both lists start empty, but when extras exist initialize replaces them with the intent list
     * and PPUConstants.boucherPlanBeanList_temp, so either can become null.
     */
    List<Model_Lpt_Updated> arrayList = new ArrayList<>();
    ArrayList<Model_Content_data> content_arraylist = new ArrayList<>();
    TextView service_name;
    ImageView service_icon;
    int icon_color;
    SharedPreferences pref;
    private String sma_title;
    private String subscriptionSubjects;
    private String worksheetServiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.indo_service_play);
        // setId must run first because every later step uses the views it looks up. initialize
        // must precede MangeToolBar, which reads icon_color, and setAdapter, which uses the lists
        // initialize replaces.
        try {
            new PreventScreenCapture(this);
            setId();
            setClick();
            initialize();
            MangeToolBar();
            setAdapter();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // pref is fetched again on each resume and passed, with the three title and id fields, to
        // the "accessed_content" logging call.
        pref = SharedPrefrences.getPreferences(Indo_Service_Play.this);
        UtilCommon.logFireBaseEvents(this, pref, "accessed_content", subscriptionSubjects, worksheetServiceId, sma_title);

    }

    private void setAdapter() {

        // getParcelableArrayList returns null when the "indo_service_data" key is absent, and then
        // no adapter is attached.
        if (content_arraylist != null && arrayList != null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(Indo_Service_Play.this);
            rv_service_list.setLayoutManager(layoutManager);
            rv_service_list.setItemAnimator(new DefaultItemAnimator());
            adpter_content = new Indo_service_content(Indo_Service_Play.this, content_arraylist, arrayList);

            // position_new must be a valid index into arrayList. Otherwise this throws
            // IndexOutOfBoundsException, onCreate's catch absorbs it, and the list never gets its
            // adapter.
            arrayList.get(PPUConstants.position_new).getList_chield_sub_data();

            rv_service_list.setAdapter(adpter_content);
        }

    }

    private void initialize() {
        // RIGHT_LEFT runs from Indo_IconColor_int at the right edge to the value getColorWithAlpha
        // returns for that color and 0.5f at the left edge.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                new int[]{PPUConstants.Indo_IconColor_int, Color_Gradient_Runtime.getColorWithAlpha(PPUConstants.Indo_IconColor_int, 0.5f)});

        cardView2.setBackgroundDrawable(gd);

        // Picasso is asked to load only when the URL string is non-empty; otherwise the layout's
        // own image stays.
        if (PPUConstants.In_Header_bg != null && !PPUConstants.In_Header_bg.equalsIgnoreCase("")) {
            Picasso.with(Indo_Service_Play.this)
                    .load(PPUConstants.In_Header_bg)
                    .into(header_bg);
        }
        if (PPUConstants.Indo_serviceIcon != null && !PPUConstants.Indo_serviceIcon.equalsIgnoreCase("")) {
            Picasso.with(Indo_Service_Play.this)
                    .load(PPUConstants.Indo_serviceIcon)
                    .into(service_icon);

        }
        Bundle data = getIntent().getExtras();
        if (data != null) {
            content_arraylist = data.getParcelableArrayList("indo_service_data");
            arrayList = PPUConstants.boucherPlanBeanList_temp;
            // If boucherPlanBeanList_temp is null, size() throws here, and onCreate's catch skips
            // MangeToolBar and setAdapter.
            Log.e("Array Size", "size" + arrayList.size());
            Log.e("Array Size", "size" + (content_arraylist != null ? content_arraylist.size() : 0));
        }


        chapt_name.setText(PPUConstants.Indo_ChapterName);
        // new Handler() binds to the main looper here, so collapseTitle runs on the UI thread 1500
        // ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseTitle();
            }
        }, 1500);


        icon_color = PPUConstants.Indo_IconColor_int;
        // icon_color and the app bar are shared with other code through the Singleton.
        Singleton.getInstance().icon_color = icon_color;
        Singleton.getInstance().appbar = appBarLayout;
        service_name.setText(PPUConstants.Indo_serviceName);
    }


    private void setClick() {

        back_img_btn.setOnClickListener(this);
    }

    private void setId() {
        rv_service_list = (RecyclerView) findViewById(R.id.rv_service_list);
        txt_title = (TextView) findViewById(R.id.txt_title);
        chapt_name = findViewById(R.id.chapt_name);
        back_img_btn = (ImageView) findViewById(R.id.back_img_btn);
        header_bg = (ImageView) findViewById(R.id.header_bg);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        cardView2 = (LinearLayout) findViewById(R.id.cardView);
        service_name = (TextView) findViewById(R.id.textview);
        service_icon = (ImageView) findViewById(R.id.image);

    }

    public void collapseTitle() {


        // The layout params are read and set back unchanged. setExpanded(false) collapses the bar,
        // animating when it is already laid out.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.setExpanded(false);
    }


    private void MangeToolBar() {
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setTitle(PPUConstants.Indo_ChapterName);
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar_indo);
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        txt_title.setVisibility(View.GONE);

        // The collapsed toolbar takes the icon color itself; the status bar below gets a darker
        // shade of it.
        mCollapsingToolbarLayout.setContentScrimColor(icon_color);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Make sure the device is running Lollipop or Higher and then change the Status Bar Color
            float[] hsv = new float[3];
            Color.colorToHSV(icon_color, hsv);
            // Scaling the HSV value by 0.8 darkens the color while keeping its hue. For example,
            // pure red #FF0000 (hue 0, saturation 1, value 1) becomes value 0.8, which is #CC0000.
            hsv[2] *= 0.8f;
            Window window = this.getWindow();
            // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));

        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The later setDisplayShowTitleEnabled(false) wins, so the action bar draws no title and
        // the chapter name is shown only by mCollapsingToolbarLayout.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

    }


    @Override
    public void onClick(View v) {
        // back_img_btn is the only view registered with this listener; any other id falls through
        // with no action.
        switch (v.getId()) {
            case R.id.back_img_btn:
                onBackPressed();

                break;


        }
    }

}
