/*
 * Runs the buy-packages screen. onCreate blocks screen capture, sets a loading colour on the
 * shared Singleton, starts a background fetch of payment gateways, then wires the ViewPager, tab
 * bar and collapsing toolbar. Page swipes move the tab indicator, and tab taps move the pager and
 * re-send the last stored response to the package page at position 1. Pages report data through
 * onPageUpdate, which stores it in the static responce_frgmnt and forwards it to that same page.
 * Leaving through onBackPressed clears that static and the validity page's shared list.
 * AdapterTabSlide is a separate RecyclerView tab strip that tracks its own selected position.
 */
package com.Mivinex.Sysavan.BuyModel.BuyNewStructure;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.BuyModel.Buy_Tab_Package;
import com.Mivinex.Sysavan.BuyModel.Buy_Tab_Validity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.InterfaceBuyUpdate;
import com.Mivinex.Sysavan.Models.Model_paymentGaetway;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class Buy_Pager_new  extends AppCompatActivity implements View.OnClickListener, InterfaceBuyUpdate {
    Context _context;
    TabLayout tabLayout;
    public Adapter_Package_Inside_New mAdapter;
    int pos = 0;
    private ViewPager viewPager;
    private AdapterTabSlide adpater_row;
    private ImageView back_img_btn;
    Toolbar toolbar;
    TextView txt_title;
    /**
     * Static, so the latest response survives fragment recreation and is re-sent on tab changes;
     * reset to empty in onBackPressed.
     */
    public static String responce_frgmnt="";
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * Passed to the pager adapter as its page count, matching the three tabs added in IntvIew.
     */
    private int Numboftabs = 3;
    SharedPreferences pref;
    /**
     * Sets up the screen and starts loading the payment gateway list
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        // Any exception in the setup steps is printed and swallowed, so a failure leaves the
        // screen partly built instead of crashing it.
        try {
            Singleton.getInstance().loading_color_= Color.parseColor("#3F51B5");
            setContentView(R.layout.package_strip_pager);
            // The fetch runs on its own thread, so the view setup below does not wait for the
            // network.
            FetchGetWayList();
            IntvIew();
            // Must follow IntvIew, which looks up txt_title that this method writes to.
            InitToolBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Initializing layout attributes
     *
     */
    private void IntvIew() {
        _context = this;
        // The starting page comes from the launching intent's "pos" extra, defaulting to 0.
        pos=  getIntent().getIntExtra("pos",0);
        viewPager = (ViewPager) findViewById(R.id.pager);
        txt_title= (TextView) findViewById(R.id.txt_title);
        mAdapter = new Adapter_Package_Inside_New(getSupportFragmentManager(), _context, Numboftabs,Buy_Pager_new.this);
        viewPager.setAdapter(mAdapter);
        back_img_btn = (ImageView) findViewById(R.id.back_img_btn);
        tabLayout = (TabLayout) findViewById(R.id.tabs_layout);
        tabLayout.addTab(tabLayout.newTab().setText("VALIDITY BASED"));
        tabLayout.addTab(tabLayout.newTab().setText("SUBJECT BASED"));
        tabLayout.addTab(tabLayout.newTab().setText("VALIDITY BASED"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Set before the tab listener is attached, so the tab bar is synced separately further
        // down.
        viewPager.setCurrentItem(pos);
        pref= SharedPrefrences.getPreferences(_context);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // getItem creates a Buy_Tab_Package at position 1, so the cast matches; the result
                // is null when that page is not currently instantiated.
                Buy_Tab_Package fragment = (Buy_Tab_Package) mAdapter.getFragment(1);
                if (fragment != null) {
                    // Every tab selection, whichever tab it is, re-sends the last stored response
                    // to page 1.
                    fragment.fragmentCommunication( responce_frgmnt);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The pager clamps the start position to 0–2, so this index always names one of the three
        // tabs added above.
        tabLayout.getTabAt(viewPager.getCurrentItem()).select();
        back_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Initializing tool bar layout
     */
    private void InitToolBar() {
        toolbar = findViewById(R.id.toolbar);
        // The toolbar's own title is blanked; the visible title comes from txt_title and the
        // collapsing layout.
        toolbar.setTitle("");
        txt_title.setText("Buy Packages");
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setTitle("Buy Packages");
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        // The up arrow is hidden, yet any navigation click still goes to onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    private void FetchGetWayList() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is reset to empty before the request, so readers see an empty list
                // rather than stale entries until the fetch returns.
                Singleton.getInstance().list_data_getway= new ArrayList<>();
                String secrete_id=  PPUConstants.SALT;
                String student_id = "YOUR_API_KEY";
                // The checksum is the MD5 of the key and salt joined by ':', and both key and
                // checksum travel in the query string.
                String checksum = WebUtils.getMD5EncryptedString(student_id + ":" + secrete_id);
                String url= PPUConstants.Fetch_domainname(_context)+"paymentgateway?apikey="+student_id+"&"+"checksum="+checksum;
                // Log only the endpoint, not the api key and checksum
                Custom_Toast.PrintlnLog("URL"+PPUConstants.Fetch_domainname(_context)+"paymentgateway",_context);
                Model_paymentGaetway _model= new Model_paymentGaetway();
                // The assignment happens on the worker thread once getPaymnet_Detail returns.
                Singleton.getInstance().list_data_getway= _model.getPaymnet_Detail(url,_context);
           }
        });
        thread.start();
    }

    /**
     * Adapter for the tab strip listing the package categories
     * */
    public class AdapterTabSlide extends RecyclerView.Adapter<AdapterTabSlide.MyViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_FOOTER = 1;

        private Context mContext;
        /**
         * getItemCount reads this array, so the strip shows two entries.
         */
        String[] values2 = new String[]{"   VALIDITY BASED   ", "   SUBJECT BASED   "};
        SetImage setAssest;
        /**
         * Highest position animated so far; starting at -1 lets position 0 animate.
         */
        int lastPosition = -1;
        SharedPreferences pref;
        String currency_type = "";
        private int lastCheckedPosition = -1;
        public int item_pos;
        /**
         * The highlighted position, compared against each row in onBindViewHolder and changed only
         * through NotifaiTab.
         */
        int tab_pos;

        /**
         * Initializing the data members
         * */
        public AdapterTabSlide(Context mContext, int pos) {
            this.mContext = mContext;
            this.tab_pos = pos;
        }
        /**
         * Gets the number of items in the list
         * @return the number of items in the list
         * */
        @Override
        public int getItemCount() {
                return values2.length;
        }

        /**
         * Binds the tab name and highlights the selected tab
         * @param  holder the view holder to bind
         * @param  position  the position of the tab
         * */
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            holder.txt_tab_name.setText(values2[position]);
            // Only the row equal to tab_pos gets the highlight text colour and coloured underline;
            // every other row gets grey text and a white underline.
            if (tab_pos == position) {
                holder.txt_tab_name.setTextColor(Color.parseColor("#396CCC"));
                holder.view_selectr.setBackgroundColor(Color.parseColor("#396CCC"));
            } else {
                holder.txt_tab_name.setTextColor(Color.parseColor("#A9A9A9"));
                holder.view_selectr.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // The position stored here is what MyViewHolder.onClick parses back to learn which row
            // was tapped.
            holder.relative.setTag(position);
            setAnimation(holder.itemView, position);

        }
        /**
         * Marks the given tab as selected and refreshes the list
         * @param  pos the position of the tab
         * */
        public void NotifaiTab(int pos) {
            tab_pos = pos;
            // A full rebind is needed so the previously highlighted row is repainted as unselected
            // too.
            notifyDataSetChanged();
        }
        /**
         * Return the view holder object associated with a View
         * @param  parent    The ViewGroup into which the new View will be added after it is bound to
         *                   an adapter position.
         * @param  viewType  The view type of the new View.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_slider_buypackage, parent, false);
            pref= SharedPrefrences.getPreferences(mContext);

            // The root view is tagged with the view type, while the click handler reads the tag on
            // relative, which holds the position.
            view.setTag(viewType);
            return new MyViewHolder(view);
        }
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView txt_tab_name;
            RelativeLayout relative;
            View view_selectr;
            LinearLayout main_lay;


            public MyViewHolder(View itemView) {
                super(itemView);
                txt_tab_name = (TextView) itemView.findViewById(R.id.txt_tab_name);
                relative = (RelativeLayout) itemView.findViewById(R.id.relative);
                view_selectr=itemView.findViewById(R.id.view_selectr);
                main_lay=(LinearLayout) itemView.findViewById(R.id.main_lay);
                relative.setOnClickListener(this);
            }

            public void clearAnimation() {
                itemView.clearAnimation();
            }


            @Override
            public void onClick(View view) {
                // The tag set in onBindViewHolder is parsed back into a position and passed to
                // NotifaiTab, which moves the highlight to the tapped row.
                if (view.getTag().toString() != null && (!view.getTag().toString().equalsIgnoreCase(""))) {
                    NotifaiTab(Integer.parseInt(view.getTag().toString()));
                    int viewId = Integer.parseInt(view.getTag().toString());
                }

            }
        }


        @Override
        public void onViewDetachedFromWindow(Buy_Pager_new.AdapterTabSlide.MyViewHolder holder) {
            // Stops any slide-in still running so a detached, recycled view does not carry it into
            // its next binding.
            holder.clearAnimation();

        }
        /**
         * This setAnimation method do make animation on list item
         */
        private void setAnimation(View viewToAnimate, int position) {
            // With two rows, positions 0 and 1 each animate on first bind and leave lastPosition
            // at 1, so a rebind from NotifaiTab plays no animation.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // Clears the static response and the validity page's shared list so the next time this
            // screen opens it starts empty.
            responce_frgmnt = "";
            Buy_Tab_Validity.list_packageContetntdup.clear();
            finish();

            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }catch (Exception e){
            // If cleanup throws, the screen still finishes with the same slide transition.
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        }

    }


    @Override
    public void onPageUpdate(String data) {
        // Stored before forwarding, so page 1 can still get the data on a later tab selection even
        // if it is not instantiated now.
        responce_frgmnt=data;
        Buy_Tab_Package fragment = (Buy_Tab_Package) mAdapter.getFragment(1);
        System.out.println("11db_responce"+data);

        // Forwarded only when page 1 is live; otherwise the stored copy is delivered on the next
        // tab selection.
        if (fragment != null) {
            fragment.fragmentCommunication(data);
        }

    }

}
