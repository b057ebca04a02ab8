/*
 * Pager adapter that builds one page per ExamInfoModel, each page showing that entry's details
 * text and an icon chosen by its type. The constructor sets the page count from the list size, and
 * getItem creates a TestFragment through newInstance, handing it the position and the list. Pages
 * read the list from a static field, while getPageTitle cycles through the fixed CONTENT words by
 * position.
 */
package com.Mivinex.Sysavan.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.Sysavan.Models.ExamInfoModel;
import com.Mivinex.Sysavan.R;
import com.flaviofaria.kenburnsview.KenBurnsView;

import java.util.ArrayList;

public class ExamInfoFragmentDetails extends FragmentPagerAdapter {

    //////////////////////****** Horizontal Scroll Adapter for Details**********/////////////////////////////
	private KenBurnsView imgBanner;
	ArrayList<ExamInfoModel> allExamInformation;

    /**
     * Page titles and the repeated text come from these five words, taken by position modulo 5, so
     * position 6 uses Is.
     */
    protected static final String CONTENT[] = new String[] { "This", "Is", "A", "Test", "AA"};

    private int mCount = CONTENT.length;

    public ExamInfoFragmentDetails(FragmentManager fm,KenBurnsView imgBanner,ArrayList<ExamInfoModel> allExamInformation) {
        super(fm);
		this.imgBanner = imgBanner;
        this.allExamInformation = allExamInformation;
        // The list size replaces the initial CONTENT.length count; an empty list gives zero pages,
        // and a null list throws.
        mCount = allExamInformation.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ExamInfoFragmentDetails.TestFragment.newInstance(CONTENT[position % CONTENT.length],imgBanner,position,allExamInformation);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CONTENT[position % CONTENT.length];
    }

    public void setCount(int count) {
        // Counts outside 1 to 10 are ignored, and then the pager is not refreshed.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }

    public static final class TestFragment extends Fragment {
        private static final String KEY_CONTENT = "TestFragment:Content";
        private static final String KEY_POS = "TestFragment:Pos";
		/**
		 * The list static is shared by every TestFragment, and each newInstance overwrites it, so
		 * all pages read the list passed last.
		 */
		private KenBurnsView imgBannerDetails;
        private TextView tv;
        private ImageView imgView;
        private static int clickPos;
        private static ArrayList<ExamInfoModel> allExamInformationDetailsData;

        public static ExamInfoFragmentDetails.TestFragment newInstance(String text,KenBurnsView imgBanner, int pos,
                                                                       ArrayList<ExamInfoModel> allExamInformation) {
            ExamInfoFragmentDetails.TestFragment fragment = new ExamInfoFragmentDetails.TestFragment();
            fragment.imgBannerDetails = imgBanner;
            clickPos = pos;
            allExamInformationDetailsData = allExamInformation;

            StringBuilder builder = new StringBuilder();
            // Repeats the word 20 times with a space after each, then drops the last space, so
            // This becomes twenty Thiss joined by 19 spaces.
            for (int i = 0; i < 20; i++) {
                builder.append(text).append(" ");
            }
            builder.deleteCharAt(builder.length() - 1);
            fragment.mContent = builder.toString();
            // posValue, not the static clickPos, picks this page's list entry, and it survives
            // recreation through the saved state.
            fragment.posValue = pos;

            return fragment;
        }

        private String mContent = "???";
        private int posValue = 0;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Restores text and position only when the bundle holds the content key written by
            // onSaveInstanceState.
            if ((savedInstanceState != null) && savedInstanceState.containsKey(ExamInfoFragmentDetails.TestFragment.KEY_CONTENT)) {
                mContent = savedInstanceState.getString(ExamInfoFragmentDetails.TestFragment.KEY_CONTENT);
                posValue = savedInstanceState.getInt(ExamInfoFragmentDetails.TestFragment.KEY_POS);
            }
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View layout = inflater.inflate(R.layout.exam_info_details_fragment, container, false);
            tv = (TextView) layout.findViewById(R.id.tv);
            imgView = (ImageView) layout.findViewById(R.id.imgView);

            Log.e("EM",":::::Scroll Pos:::" + posValue);
            // The static list stays null until newInstance has run in this process; until then the
            // page is shown bare.
            if (allExamInformationDetailsData == null) {
                return layout;
            }
            // posValue must lie within the list, or get throws IndexOutOfBoundsException.
            tv.setText(allExamInformationDetailsData.get(posValue).getExamInfoDetails());

            // Types are matched ignoring case; info_type keeps the layout's image and replaces the
            // text with a fixed headline, and an unknown type keeps both the details text and the
            // layout's image.
            if(allExamInformationDetailsData.get(posValue).getExamInfoType().equalsIgnoreCase("exam_details")){
                imgView.setImageResource(R.mipmap.exam_details);
            }else if(allExamInformationDetailsData.get(posValue).getExamInfoType().equalsIgnoreCase("exam_syllabus")) {
                imgView.setImageResource(R.mipmap.syllabus);
            }else if(allExamInformationDetailsData.get(posValue).getExamInfoType().equalsIgnoreCase("exam_pattern")){
                imgView.setImageResource(R.mipmap.exam_pattern);
            }else if(allExamInformationDetailsData.get(posValue).getExamInfoType().equalsIgnoreCase("exam_analysis")) {
                imgView.setImageResource(R.mipmap.exam_analysis);
            }else if(allExamInformationDetailsData.get(posValue).getExamInfoType().equalsIgnoreCase("info_type")){
                tv.setText("Jee Main 2018 recent notifications");
            }

            return layout;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Saves the built text and the position so onCreate can restore them.
            outState.putString(ExamInfoFragmentDetails.TestFragment.KEY_CONTENT, mContent);
            outState.putInt(ExamInfoFragmentDetails.TestFragment.KEY_POS, posValue);
        }
    }
	



}
