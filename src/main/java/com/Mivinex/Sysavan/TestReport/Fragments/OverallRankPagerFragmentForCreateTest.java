/*
 * Shows one rank card of a test report pager. The bundle built by instanceOf supplies the user's
 * rank, the total rank, the percentile and the card position, and stored preferences supply the
 * batch and class names used in the title. Once the activity exists, onActivityCreated reads both
 * sources, binds the views, fills them and then applies fonts; setCustomFont depends on the view
 * fields assigned there. When the total rank is "0" the card shows a notice instead of numbers and
 * disables the info icon; otherwise tapping the icon opens a popup below it.
 */
package com.Mivinex.Sysavan.TestReport.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

public class OverallRankPagerFragmentForCreateTest extends Fragment {

    /**
     * Bundle keys shared by callers of instanceOf and by onActivityCreated; the ranks and
     * percentile go in as strings and the position as an int.
     */
    public static final String USER_RANK = "user_rank";
    public static final String TOTAL_RANK = "total_rank";
    public static final String USER_PERCENTILE = "user_percentile";
    public static final String FRAGMENT_POSITION = "fragment_position";


    private TextView userRankTextView;
    private TextView totalRankTextView;
    private TextView percentileValueTextView;
    private TextView rankCardTitle;
    private LinearLayout infoLayout;
    private TextView tv_info;
    private String className;
    private String batchName;
    private String userRank;
    private String totalRank;
    private String percentileValue;
    private int position;
    private TextView rank_txt, user_percentile;
    private boolean isInfoshow;
    private ImageView rankInfoIcon;


    /**
     * The bundle is attached as fragment arguments so the values are still there when the fragment
     * is re-created; it should carry the four keys above.
     */
    public static OverallRankPagerFragmentForCreateTest instanceOf(Bundle bundle) {
        OverallRankPagerFragmentForCreateTest fragment = new OverallRankPagerFragmentForCreateTest();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overall_rank_pager, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        // Preferences are read before the title is built so that batchName and className are ready
        // for positions 1 and 2; missing entries give empty names, e.g. "Batch ()".
        preferences();
        Bundle b = getArguments();
        // Without arguments the rank strings stay null and position stays 0, so the card gets the
        // overall title.
        if (b != null) {
            userRank = b.getString(USER_RANK);
            totalRank = b.getString(TOTAL_RANK);
            percentileValue = b.getString(USER_PERCENTILE);
            position = b.getInt(FRAGMENT_POSITION);
        }


        if (view != null) {
            userRankTextView = view.findViewById(R.id.user_rank);
            totalRankTextView = view.findViewById(R.id.total_rank);
            percentileValueTextView = view.findViewById(R.id.percentile_value);

            rankCardTitle = view.findViewById(R.id.rank_card_title);
            rankInfoIcon = view.findViewById(R.id.rank_info_icon);

            infoLayout = view.findViewById(R.id.info_layout);
            tv_info = view.findViewById(R.id.tv_info);
            rank_txt = view.findViewById(R.id.rank_txt);
            user_percentile = view.findViewById(R.id.user_percentile);
            rank_txt.setText(Constants.rank);
            user_percentile.setText(Constants.percentile);
            rankInfoIcon.setOnClickListener(onClickListener);
            tv_info.setText(Constants.your_rank_and_percentile_will_be_generated_at_the_end_of_the_test);
            // Position picks the title: 0 is overall, 1 is batch and 2 is class; any other value
            // keeps the title text from the layout.
            if (position == 0) {
                rankCardTitle.setText(Constants.overall);
            } else if (position == 1) {
                rankCardTitle.setText("Batch (" + batchName + ")");
            } else if (position == 2) {
                rankCardTitle.setText("Class (" + className + ")");
            }

            userRankTextView.setText(userRank);
            totalRankTextView.setText("/" + totalRank);
            // The percentile string is parsed and rounded to a whole number, e.g. "72.6" becomes
            // 73 and "72.4" becomes 72.
            percentileValueTextView.setText(String.valueOf(Math.round(Double.parseDouble(percentileValue))));
            // A total of "0" means ranks are not generated yet: the numbers are blanked, the total
            // is hidden, the notice is shown in white and the icon listener is removed so no popup
            // can open.
            if (totalRank.equalsIgnoreCase("0")) {
                userRankTextView.setText("");
                totalRankTextView.setText("/");
                percentileValueTextView.setText("");
                isInfoshow = true;
                infoLayout.setVisibility(View.VISIBLE);
                totalRankTextView.setVisibility(View.GONE);
                tv_info.setTextColor(getResources().getColor(R.color.white));
                rankInfoIcon.setOnClickListener(null);
            } else {
                tv_info.setTextColor(getResources().getColor(R.color.black));
                tv_info.setBackgroundColor(getResources().getColor(R.color.white));

            }
        }
        setCustomFont();
    }

    /**
     * One listener for clickable views in this card; only the rank info icon is handled.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.rank_info_icon) {

                PopUpWindow(rankInfoIcon);
            }

        }
    };

    /**
     * Titles and labels get font style 1, the rank and percentile values and the notice get style
     * 2, and the total rank gets style 3; this must run after onActivityCreated has found the
     * views.
     */
    private void setCustomFont() {
        Context ctx = getContext();
        GenericFontManager.setFontFamily(ctx, rankCardTitle, 1);
        GenericFontManager.setFontFamily(ctx, rank_txt, 1);
        GenericFontManager.setFontFamily(ctx, user_percentile, 1);
        GenericFontManager.setFontFamily(ctx, rankCardTitle, 1);


        GenericFontManager.setFontFamily(ctx, userRankTextView, 2);
        GenericFontManager.setFontFamily(ctx, percentileValueTextView, 2);
        GenericFontManager.setFontFamily(ctx, tv_info, 2);

        GenericFontManager.setFontFamily(ctx, totalRankTextView, 3);


    }

    private void preferences() {
        SharedPreferences prefs = SharedPrefrences.getPreferences(getContext());
        className = prefs.getString(PPUConstants.USER_CLASS_NAME, "");
        batchName = prefs.getString(PPUConstants.BATCH_NAME, "");
    }


    /**
     * Builds a new popup on each tap from the popupwindow layout, sets its text, sizes it to its
     * content and shows it just below the given icon; any failure is printed and no popup appears.
     */
    public void PopUpWindow(ImageView rankInfoIcon) {

        try {

            //Initialize a new instance of LayoutInflater service

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            //Inflate the custom layout/view

            View customView = inflater.inflate(R.layout.popupwindow, null);


            PopupWindow mPopupWindow = new PopupWindow(getActivity());


            //Set the custom layout as popup window content

            mPopupWindow.setContentView(customView);


            TextView textView = customView.findViewById(R.id.txt_popupwindow_content);
            textView.setText(Constants.rank_info_detail_after_complete_test);


            mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

            mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);


            // Outside touch and focus let a tap elsewhere or the back key close the popup; older
            // platform versions also need a background drawable before outside touches dismiss it.
            try {

                //Close the window when touched outside

                mPopupWindow.setOutsideTouchable(true);


                //Set popup window focusable

                mPopupWindow.setFocusable(true);


                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());


            } catch (Exception e) {


                e.printStackTrace();


            }

            mPopupWindow.showAsDropDown(rankInfoIcon, 0, 0);


        } catch (Exception e) {


            e.printStackTrace();


        }

    }


}
