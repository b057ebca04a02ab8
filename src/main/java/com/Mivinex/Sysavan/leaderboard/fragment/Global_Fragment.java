/*
 * Shows a leaderboard screen whose ViewPager holds three pages titled global, state and city,
 * filled from a summary model that get_Global_Data stores before the view is built. onCreateView
 * inflates the layout, then inItView finds the views, attaches the first adapter with today's rank
 * list and wires the tabs and click listeners, and setCustomFont styles the labels. The today,
 * this week and last week labels switch the period: a click goes through onClick to
 * selectTabPosition, which restyles the three labels and swaps in a new adapter built from that
 * period's list. Selecting a pager tab writes the matching list kind into the static list_type
 * field of View_All_list_Global_Activity.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.leaderboard.activity.View_All_list_Global_Activity;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_Global_Summary;
import com.Mivinex.Sysavan.leaderboard.models.ViewPagerAdapter_Global;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/*
this is used to show data in global pager.
*/
public class Global_Fragment extends Fragment implements View.OnClickListener {
    View view;
    LinearLayout close_layout, lay_progress;
    TextView today_txt,thisweek_txt,lastweek_txt,toolbar_txt,show_mess,view_all_list_txt;
    ImageView close_button;
    ViewPager viewpager;
    TabLayout tabs_layout;
    ProgressBar progressbar;
    /**
     * Index of the pager tab chosen last. It is 0 until the tab listener changes it, and inItView
     * uses it to pick the starting page.
     */
    int tabClickPosition=0;
    String which_leaderboard="";
    SharedPreferences pref;
    String from_which_screen="";
    /**
     * Set only through get_Global_Data. inItView checks it for null, but selectTabPosition reads
     * it directly, so it has to be set before a period label is clicked.
     */
    Model_Quiz_Global_Summary modelQuizGlobalSummary;
    /**
     * Page titles in tab order: index 0 is global, 1 is state and 2 is city, which matches the
     * list_type mapping in the tab listener.
     */
    ArrayList<String> global_rank_title_list =new ArrayList<>();
    ViewPagerAdapter_Global viewPagerAdapter_global;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Writes 12 into the shared static SCREEN_CODE each time this view is created.
        PPUConstants.SCREEN_CODE=12;
        view=inflater.inflate(R.layout.global_fragment_layout,container,false);
        // inItView must run before setCustomFont, because setCustomFont uses the text views that
        // inItView looks up.
        inItView();
        setCustomFont();
        return view;
    }

    private void inItView() {
        today_txt=(TextView)view.findViewById(R.id.today_txt);
        thisweek_txt=(TextView)view.findViewById(R.id.thisweek_txt);
        lastweek_txt=(TextView)view.findViewById(R.id.lastweek_txt);
        // Label text comes from shared Constants strings, not from the layout.
        thisweek_txt.setText(Constants.THIS_WEEK);
        lastweek_txt.setText(Constants.LAST_WEEK);
        today_txt.setText(Constants.TODAY);
        toolbar_txt=(TextView)view.findViewById(R.id.toolbar_txt);
        toolbar_txt.setText(Constants.Global_Rank);

        show_mess=(TextView)view.findViewById(R.id.show_mess);
        show_mess.setText(Constants.please_wait);
        view_all_list_txt=(TextView)view.findViewById(R.id.view_all_list_txt);
        view_all_list_txt.setText(Constants.VIEW_FULL_LIST);

        close_button=(ImageView) view.findViewById(R.id.close_button);
        viewpager=(ViewPager)view.findViewById(R.id.viewpager);
        close_layout=(LinearLayout) view.findViewById(R.id.close_layout);
        lay_progress=(LinearLayout) view.findViewById(R.id.lay_progress);
        progressbar=(ProgressBar) view.findViewById(R.id.progressbar);
        // The list is rebuilt before the three titles are added, so a second onCreateView on the
        // same instance still ends up with three titles, not six.
        global_rank_title_list =new ArrayList<>();
        global_rank_title_list.add(Constants.GLOBAL);
        global_rank_title_list.add(Constants.title_state);
        global_rank_title_list.add(Constants.title_city);
        // The first adapter always shows today's list, tagged "today". If no summary has been
        // handed in yet, the pager gets no adapter and so has no pages.
        if(modelQuizGlobalSummary!=null){
            viewPagerAdapter_global =new ViewPagerAdapter_Global(getChildFragmentManager(),getActivity(), modelQuizGlobalSummary.getTodayRankList(), global_rank_title_list,"today",from_which_screen);
            viewpager.setAdapter(viewPagerAdapter_global);
        }
        tabs_layout=(TabLayout) view.findViewById(R.id.tabs_layout);
        tabs_layout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the pager adapter's page titles and keeps
        // following the pager, so adapters swapped in later by selectTabPosition rebuild the tabs
        // as well.
        tabs_layout.setupWithViewPager(viewpager);

        tabs_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only selection is handled; unselect and reselect do nothing, so tapping the
                // current tab again leaves list_type as it is.
                tabClickPosition=position;
               if(global_rank_title_list!=null){
                   // Maps the tab index to a list kind: 0 gives "global", 1 gives "state", and any
                   // other index, for example 2, gives "city".
                   if(tabClickPosition==0){
                       View_All_list_Global_Activity.list_type="global";
                   }else if(tabClickPosition==1){
                       View_All_list_Global_Activity.list_type="state";
                   }else {
                       View_All_list_Global_Activity.list_type="city";
                   }
               }
                Log.e("EM", ":::::::Tab Selected Position::::::"+ position);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        Log.e("EM", ":::::::Tab Selected Quiz::::::"+ tabClickPosition);
        // for tag purpose set default value of list_type
        if(tabClickPosition==0){
            View_All_list_Global_Activity.list_type="global";
        }
        // Moves the pager back to the tab chosen last, which is page 0 on a fresh instance.
        viewpager.setCurrentItem(tabClickPosition);
        close_layout.setOnClickListener(this);
        thisweek_txt.setOnClickListener(this);
        today_txt.setOnClickListener(this);
        lastweek_txt.setOnClickListener(this);

    }
    private void setCustomFont() {
        GenericFontManager.setFontFamily(getActivity(),toolbar_txt,1);
        GenericFontManager.setFontFamily(getActivity(),today_txt,2);
        GenericFontManager.setFontFamily(getActivity(),thisweek_txt,2);
        GenericFontManager.setFontFamily(getActivity(),lastweek_txt,2);
        GenericFontManager.setFontFamily(getActivity(),view_all_list_txt,2);
    }
    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            // Closing finishes the whole host activity, not just this fragment.
            case R.id.close_layout:
                getActivity().finish();
                break;
            // The labels pass period indexes to selectTabPosition: today is 0, this week is 1 and
            // last week is 2. These are not pager tab positions.
            case R.id.lastweek_txt:
                selectTabPosition(2);
                break;
            case R.id.thisweek_txt:
                selectTabPosition(1);
                break;
            case R.id.today_txt:
                selectTabPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * Treats the argument as a period index, not a pager tab. The chosen label gets the orange
     * text and the highlighted background, and the other two get gray text and gray backgrounds. A
     * new adapter is then built with that period's rank list and the key "today", "this_week" or
     * "last_week", together with the same titles and from_which_screen. Any value outside 0 to 2
     * changes nothing.
     */
    public void selectTabPosition(int tabPosition){

        // Tablet and phone branches run the same steps and differ only in their rounded drawables:
        // tablets use the variants whose names end in 1.
        if (Device_info.isTablet(getActivity())) {
            switch (tabPosition){
                case 0: {
                    today_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
                    today_txt.setBackgroundResource(R.drawable.white_left_round_bg1);
                    thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
                    lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg1);
                    // Asks for a redraw before the new adapter replaces the old one.
                    viewpager.invalidate();
                    ViewPagerAdapter_Global global =new ViewPagerAdapter_Global(getChildFragmentManager(),getActivity(), modelQuizGlobalSummary.getTodayRankList(), global_rank_title_list,"today",from_which_screen);
                    viewpager.setAdapter(global);
                    viewpager.getAdapter().notifyDataSetChanged();
                    break;
                }
                case 1: {
                    today_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    today_txt.setBackgroundResource(R.drawable.gray_left_round_bg1);
                    thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
                    thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                    lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg1);
                    viewpager.invalidate();
                    // This week's list goes with the "this_week" key; the key string is passed to
                    // the adapter exactly as written.
                    ViewPagerAdapter_Global global =new ViewPagerAdapter_Global(getChildFragmentManager(),getActivity(), modelQuizGlobalSummary.getThisWeekRankList(), global_rank_title_list,"this_week",from_which_screen);
                    viewpager.setAdapter(global);
                    viewpager.getAdapter().notifyDataSetChanged();
                    break;
                }
                case 2: {
                    today_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    today_txt.setBackgroundResource(R.drawable.gray_left_round_bg1);
                    thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
                    lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
                    lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg1);
                    viewpager.invalidate();
                    // Last week's list goes with the "last_week" key.
                    ViewPagerAdapter_Global global =new ViewPagerAdapter_Global(getChildFragmentManager(),getActivity(), modelQuizGlobalSummary.getLastWeekRankList(), global_rank_title_list,"last_week",from_which_screen);
                    viewpager.setAdapter(global);
                    viewpager.getAdapter().notifyDataSetChanged();
                    break;
                }
            }
        }else {
            // The phone branch repeats the tablet steps with the drawables whose names have no 1
            // suffix.
            switch (tabPosition){
                case 0: {
                    today_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
                    today_txt.setBackgroundResource(R.drawable.white_left_round_bg);
                    thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
                    lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg);
                    viewpager.invalidate();
                    ViewPagerAdapter_Global global =new ViewPagerAdapter_Global(getChildFragmentManager(),getActivity(), modelQuizGlobalSummary.getTodayRankList(), global_rank_title_list,"today",from_which_screen);
                    viewpager.setAdapter(global);
                    viewpager.getAdapter().notifyDataSetChanged();
                    break;
                }
                case 1: {
                    today_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    today_txt.setBackgroundResource(R.drawable.gray_left_round_bg);
                    thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
                    thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                    lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg);
                    viewpager.invalidate();
                    ViewPagerAdapter_Global global =new ViewPagerAdapter_Global(getChildFragmentManager(),getActivity(), modelQuizGlobalSummary.getThisWeekRankList(), global_rank_title_list,"this_week",from_which_screen);
                    viewpager.setAdapter(global);
                    viewpager.getAdapter().notifyDataSetChanged();
                    break;
                }
                case 2: {
                    today_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    today_txt.setBackgroundResource(R.drawable.gray_left_round_bg);
                    thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
                    thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
                    lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
                    lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg);
                    viewpager.invalidate();
                    ViewPagerAdapter_Global global =new ViewPagerAdapter_Global(getChildFragmentManager(),getActivity(), modelQuizGlobalSummary.getLastWeekRankList(), global_rank_title_list,"last_week",from_which_screen);
                    viewpager.setAdapter(global);
                    viewpager.getAdapter().notifyDataSetChanged();
                    break;
                }
            }
        }
    }
    /**
     * Stores the summary and the origin tag. It has to be called before onCreateView for the first
     * adapter to be attached, because inItView reads the field only once. A later call only takes
     * effect on the next period click. from_which_screen is passed unchanged to every adapter this
     * fragment creates.
     */
    public void get_Global_Data(Model_Quiz_Global_Summary modelQuizGlobalSummary,String from_which_screen) {
        this.modelQuizGlobalSummary=modelQuizGlobalSummary;
        this.from_which_screen=from_which_screen;
    }
}
