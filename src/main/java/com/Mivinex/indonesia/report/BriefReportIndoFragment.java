/*
 * Fills a brief learning-report screen with statistics comparison bars, time and accuracy dials, a
 * subject-wise progress list, and highest- and lowest-score insight cards. onCreateView inflates
 * the layout, binds the views in initView and applies fonts, but it draws no report data. That
 * data arrives when updateUi is called through SendReportDataInterface, which reads the report
 * objects held in static fields of Report_Main_Activity_Indo. getParsedData then runs the list,
 * time, insight and statistics steps in turn, each writing straight into the bound views. The
 * insight steps also store the chosen values in this class's static fields, and tapping either
 * card opens HighestScoreDetailIndoActivity with a "higher" extra.
 */
package com.Mivinex.indonesia.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.report.activity.HighestScoreDetailIndoActivity;
import com.Mivinex.indonesia.report.adapter.SubjectListProgressAdapter;
import com.Mivinex.indonesia.report.bean.BriefReport;
import com.Mivinex.indonesia.report.bean.HighestValue;
import com.Mivinex.indonesia.report.bean.Insight;
import com.Mivinex.indonesia.report.bean.Kamu;
import com.Mivinex.indonesia.report.bean.LowestValue;
import com.Mivinex.indonesia.report.bean.ProgressBelajar;
import com.Mivinex.indonesia.report.bean.RataRataUser;
import com.Mivinex.indonesia.report.bean.Statics;
import com.Mivinex.indonesia.report.bean.SubjectListDataItembean;
import com.Mivinex.indonesia.report.bean.SubjectWiseProgress_;
import com.Mivinex.indonesia.report.bean.TotalTimeSpent;
import com.Mivinex.indonesia.report.bean.UserTerabaik;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.facebook.FacebookSdk;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Report data reaches this fragment only through updateUi; the lifecycle methods just bind views
 * and fonts, so every view field stays null until onCreateView has run.
 */
public class BriefReportIndoFragment extends Fragment implements SendReportDataInterface {
    TextView tvStatisticsLabel;
    TextView tvLinearProgress,tvProgressValue;
    TextView tvUser,tvBestUser,tvLevelOfAccuracy,tvAnsweringPerception;
    TextView tvAverageUser;
    TextView txt_msg2,txt_msgprogress;
    TextView txt_other_progress,txt_my_progress;
    TextView tvTotalSpentTimeLabel,tvAnsweringPerceptionLavel,tvLevelOfAccuracyLabel;
    TextView tvHighestScoreBriefReport,txt_compared;
    TextView tvLowestScoreLabel,tvHighestScoreLabel;
    TextView tvHighestScoreBriefReport2;
    TextView tv_insights;
    TextView tvNorecent;
    RelativeLayout me_arc,me_layout;
    RelativeLayout rel_high_val,rel_low_val;

    /**
     * These are static, so the last highest and lowest insight values outlive this fragment
     * instance and can be read through the class. getInsight overwrites each one only when the
     * report carries it; otherwise the value from an earlier update stays.
     */
    public static HighestValue highestValue;
    public static LowestValue lowestValue;
    ImageView img_akuracy,img_menjawab;


    private RecyclerView subjectListRecyclerView;
    private SubjectListProgressAdapter subjectListProgressAdapter;
    private List<SubjectListDataItembean> subjectListDataItems = new ArrayList<>();
    /**
     * prepareAlbums replaces this with progressBelajar's list on each update, and it becomes null
     * if that getter returns null.
     */
    public List<SubjectWiseProgress_> subjectWiseProgresses = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    private LinearLayout tvNorecentLayout,layoutValue;
    private LinearLayout llAverageLeft,llAverageRight,ll,lR;
    TextView tvLowestScoreMathematics,tvLowestScore,tvAvglowest,tvAvg;
    TextView tvTotalSpentTime;
    private LinearLayout lin__avg_belajara,lin__me_nilaia,lin__top_belajara,lin__me_belajaraa;
    TextView learning_analytics;
    private LinearLayout lin__top_nilaia,lin__avg_nilaia;
    private RelativeLayout insightLayout;
    CardView cardViewLowestvalue,cardViewHighestScore;
    Statics statics;
    TextView tvUserProgress,tvUserProgressValue,tvBestUserProgress,tvBestUserProgressValue,tvAverageUserProgress,tvAverageUserProgressValue;
    DonutProgress proressHighestScore,proressLowestScore;
    ImageView ivHighestScoreProgress,ivLowestScoreProgress;
    private CardView cardViewTotalTime;
    DonutProgress proressAnsweringPercepation,proressLevelOfAccuracy;
    TextView tvHighestScoreMathematics,tvHighestScore;
    /**
     * Set in onAttach and used for fonts, tablet checks and bar sizing; the image and resource
     * code calls getActivity() instead.
     */
    private Context mContext;
    NestedScrollView nested_scroll;
    /**
     * getParsedData overwrites both with Report_Main_Activity_Indo's static fields on each call,
     * so the fresh objects it creates just before are replaced at once.
     */
    ProgressBelajar progressBelajar;
    BriefReport briefReport;
    /**
     * onAttach runs before onCreateView, so mContext is already set when setCustomFont uses it.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext=activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Fragments need a public no-argument constructor so the system can recreate them; no
     * arguments or state are passed in here.
     */
    public BriefReportIndoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_brief_report, container, false);
        // initView must run before setCustomFont because the fonts are applied to the fields it
        // assigns. An exception in either is printed and the inflated view is still returned, with
        // the fields after the failing point left unbound.
        try {
            initView(view);
            setCustomFont();

            // 1500 ms after creation, fullScroll jumps to the bottom and smoothScrollTo(0,0) then
            // animates back to the top. The runnable is posted only if initView and setCustomFont
            // finished without throwing.
            nested_scroll.postDelayed(new Runnable() {
                public void run() {
                    nested_scroll.fullScroll(View.FOCUS_DOWN);
                    nested_scroll.smoothScrollTo(0,0);
                }
            }, 1500);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;

    }

    /**
     * Passes a style number of 1, 2 or 3 to GenericFontManager for each text view;
     * GenericFontManager defines what the numbers select. Each view used here must already be
     * bound by initView, or the call receives null.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(mContext, tvStatisticsLabel, 2);
        GenericFontManager.setFontFamily(mContext, txt_msgprogress, 1);
        GenericFontManager.setFontFamily(mContext, tv_insights, 1);

        GenericFontManager.setFontFamily(mContext, txt_compared, 1);
        GenericFontManager.setFontFamily(mContext, tvHighestScoreMathematics, 1);
        GenericFontManager.setFontFamily(mContext, tvHighestScoreBriefReport, 1);
        GenericFontManager.setFontFamily(mContext, tvLowestScoreMathematics, 1);
        GenericFontManager.setFontFamily(mContext, tvHighestScoreBriefReport2, 1);

        GenericFontManager.setFontFamily(mContext, tvBestUserProgress, 2);
        GenericFontManager.setFontFamily(mContext, tvBestUserProgressValue, 2);
        GenericFontManager.setFontFamily(mContext, tvUser, 2);
        GenericFontManager.setFontFamily(mContext, tvBestUser, 2);
        GenericFontManager.setFontFamily(mContext, tvAverageUserProgress, 2);
        GenericFontManager.setFontFamily(mContext, tvAverageUserProgressValue, 2);
        GenericFontManager.setFontFamily(mContext, tvAverageUser, 2);

        GenericFontManager.setFontFamily(mContext, txt_my_progress, 2);
        GenericFontManager.setFontFamily(mContext, txt_other_progress, 2);
        GenericFontManager.setFontFamily(mContext, tvLinearProgress, 2);
        GenericFontManager.setFontFamily(mContext, tvProgressValue, 2);
        GenericFontManager.setFontFamily(mContext, tvUserProgress, 2);
        GenericFontManager.setFontFamily(mContext, tvUserProgressValue, 2);

        GenericFontManager.setFontFamily(mContext, tvTotalSpentTimeLabel, 2);
        GenericFontManager.setFontFamily(mContext, tvTotalSpentTime, 2);
        GenericFontManager.setFontFamily(mContext, tvAnsweringPerceptionLavel, 2);
        GenericFontManager.setFontFamily(mContext, tvAnsweringPerception, 1);
        GenericFontManager.setFontFamily(mContext, tvLevelOfAccuracyLabel, 2);
        GenericFontManager.setFontFamily(mContext, tvLevelOfAccuracy, 1);
        GenericFontManager.setFontFamily(mContext, tvNorecent, 3);
        GenericFontManager.setFontFamily(mContext, tvHighestScoreLabel, 3);
        GenericFontManager.setFontFamily(mContext, tvHighestScore, 3);
        GenericFontManager.setFontFamily(mContext, tvAvg, 3);
        GenericFontManager.setFontFamily(mContext, tvLowestScoreLabel, 3);
        GenericFontManager.setFontFamily(mContext, tvLowestScore, 3);
        GenericFontManager.setFontFamily(mContext, tvAvglowest, 3);

        // learning_analytics is the one label whose style depends on the device: 3 on phones and 2
        // on tablets, as Device_info.isTablet reports.
        if(!Device_info.isTablet(getActivity())) {
            GenericFontManager.setFontFamily(mContext, learning_analytics, 3);

        }else{
            GenericFontManager.setFontFamily(mContext, learning_analytics, 2);

        }
    }

    /**
     * Reads the shared report from Report_Main_Activity_Indo each time it runs, so a later
     * updateUi call redraws from whatever those static fields hold at that moment.
     */
    private void getParsedData(){
        briefReport=new BriefReport();
        progressBelajar=new ProgressBelajar();
        statics=new Statics();
        // prepareAlbums reads progressBelajar without a check, so progressBelajar must be non-null
        // whenever briefReport is non-null.
        briefReport=Report_Main_Activity_Indo.briefReport;
        progressBelajar=Report_Main_Activity_Indo.progressBelajar;
        // Order matters. prepareAlbums uses progressBelajar, and getInsight shows the highest card
        // and then the lowest card. Both card setters toggle the same shared layouts; the lowest
        // card hides the values layout and shows the "no recent" message only when the highest
        // card is hidden too.
        if(briefReport!=null) {
            statics = briefReport.getStatics();
            prepareAlbums();
            getTimeAndAccuracy();
            getInsight();
        }
        // When briefReport is non-null, statics is whatever getStatics returned, and the
        // statistics step runs only if that value is non-null.
        if(statics!=null)
        {
            setStatisticData();
        }
    }

    /**
     * Shows or hides each insight card from briefReport's Insight. A missing Insight or a missing
     * value hides its card here. A present value goes to its setter, which can still hide the card
     * when the average score is absent.
     */
    private void getInsight() {
        Insight insight=new Insight();
        insight=briefReport.getInsight();
        if(insight!=null&&insight.getHighestValue()!=null) {
            highestValue=new HighestValue();
            highestValue = insight.getHighestValue();
            setHighValue(highestValue);
        }else{
            cardViewHighestScore.setVisibility(View.GONE);
        }
        // Worked case: if the highest value has an average and the lowest has none, the lowest
        // card hides but the values layout stays, because the highest card is already visible.
        if(insight!=null&&insight.getLowestValue()!=null){
            lowestValue=new LowestValue();
            lowestValue = insight.getLowestValue();
            setLoestValue(lowestValue);
        }else {
            cardViewLowestvalue.setVisibility(View.GONE);

        }
    }

    /**
     * Fills the lowest-score card. The card counts as having data only when the average score is
     * non-null and not the text "null". In that case it also reshows the values layout and
     * insightLayout, which the highest card's setter may have hidden.
     */
    private void setLoestValue(final LowestValue lowestValue) {
        if(lowestValue.getAverageScore()!=null&&!lowestValue.getAverageScore().equalsIgnoreCase("null")) {
            tvNorecentLayout.setVisibility(View.GONE);
            layoutValue.setVisibility(View.VISIBLE);
            insightLayout.setVisibility(View.VISIBLE);
            cardViewLowestvalue.setVisibility(View.VISIBLE);
            tvLowestScoreMathematics.setText(lowestValue.getSubjectName());
            SpannableString s=null;
            // The condition holds when the license flag is 1 and REPORT_MODE is not the same
            // String instance as the literal "1". In that case the score is divided by 10 with
            // integer division: score "85" over total "10.0" gives 85/10 = 8, so the text reads
            // "8/10", and otherwise "85/10". The score must be a whole-number string, because
            // parseInt throws on "8.5" and nothing in this method catches it.
            if(Constants.isLicenseActivated==1 && (Constants.isLicenseActivated!=1 || PPUConstants.REPORT_MODE!="1")) {
                s = new SpannableString((Integer.parseInt(lowestValue.getScore()) / 10) + "/" + (int)Double.parseDouble(lowestValue.getTotalQuestion()));
            }else {
                s = new SpannableString(Integer.parseInt(lowestValue.getScore()) + "/" + (int)Double.parseDouble(lowestValue.getTotalQuestion()));
            }
            // Enlarges the characters before the slash to 1.5 times the text size; for "8/10" the
            // span covers index 0 to 1, just the "8".
            s.setSpan(new RelativeSizeSpan(1.5f), 0, s.toString().indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLowestScore.setText(s);
            // tvAvglowest is set to Constants.average first and then to the lowest card's own
            // average score.
            tvAvglowest.setText(Constants.average);
            if(lowestValue.getScore()!=null) {
                // The dial gets the raw parsed score, not the divided value in the text, so score
                // 85 sets progress 85 even when the text reads 8/10.
                proressLowestScore.setProgress(Integer.parseInt(lowestValue.getScore()));
            }
            tvAvglowest.setText(lowestValue.getAverageScore());

            //loadImg with name
            if(Constants.isLicenseActivated == 1) {
                // With the license flag at 1, the icon is a bundled drawable found by name;
                // otherwise it is downloaded from the subject's icon URL. The name is lowercased
                // first, so the equalsIgnoreCase checks and the case-sensitive equals checks below
                // all compare against lowercase text. A name that matches no branch keeps its
                // lowercased form.
                String sub_name=lowestValue.getSubjectName().toLowerCase();
                // The first matching branch wins, in this order, and several spellings fold into
                // one name; for example, any of the four Sanskrit constants gives "sanskrit".
                if(Constants_Hindi.Sanskrit1.equalsIgnoreCase(sub_name) || Constants_Hindi.Sanskrit2.equalsIgnoreCase(sub_name) || Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(sub_name) || Constants_Hindi.Sanskrit5.equalsIgnoreCase(sub_name)) {
                    sub_name = "sanskrit";
                }else if(Constants_Hindi.HindiVyakaran.equalsIgnoreCase(sub_name))
                {
                    sub_name = "hindi_a_1";
                }else if ("Sociology: Indian Society".equalsIgnoreCase(sub_name))
                {
                    sub_name = "sociology_indian_society";
                }
                else if(Constants_Hindi.hindia.equalsIgnoreCase(sub_name) || Constants_Hindi.hindhiVyaA.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiVyaB.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiA.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiB.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(sub_name)){
                    sub_name = "hindi";
                }else if(Constants_Hindi.HindSahityA.equals(sub_name) || Constants_Hindi.HindSahityB.equals(sub_name)){
                    sub_name = "hindi_a";
                }else if(Constants_Hindi.SanskritSahity.equals(sub_name)){
                    sub_name = "sanskrit";
                }
                else if(Constants_Hindi.science.equals(sub_name)){
                    sub_name = "science";
                }else if(Constants_Hindi.socialscience.equals(sub_name)){
                    sub_name = "social_science";
                }else if(Constants_Hindi.match.equals(sub_name)){
                    sub_name = "mathematics_1";
                }else if(Constants_Hindi.enviromental_science.equalsIgnoreCase(sub_name)){
                    sub_name = "environmental_science";
                }else if(Constants_Hindi.english_icon.equalsIgnoreCase(sub_name) || Constants_Hindi.english_a.equalsIgnoreCase(sub_name) || Constants_Hindi.english_core.equalsIgnoreCase(sub_name))
                {
                    sub_name = "english";
                }

                // Makes the name usable as a resource identifier. Every character other than a
                // letter, digit, dot or hyphen becomes an underscore, and then each hyphen does
                // too. "physics & chem-1" becomes "physics___chem_1", and the lookup below asks
                // for "physics___chem_1_1".
                sub_name = sub_name.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
                Log.e("EM","Sub NameX After 222: "+sub_name+"\n");
                // getResourceId gives 0 when no drawable has that name and -1 when the lookup
                // throws. In both cases no image is loaded and the view keeps its previous
                // drawable.
                int resId=getResourceId(sub_name+"_1", "drawable", getActivity().getPackageName());
                try {
                    if (resId != -1 && resId != 0) {
                        // The permission check with its fixed arguments only chooses which
                        // placeholder Picasso shows while loading; the bundled drawable is the
                        // same either way.
                        if(Util.checkWebGatePermission(549, "")){
                            Picasso.with(getActivity()).load(resId).placeholder(R.drawable.img_placeholder_new).into(ivLowestScoreProgress);
                        }else{
                            Picasso.with(getActivity()).load(resId).placeholder(R.drawable.img_placeholder_alonegirl).into(ivLowestScoreProgress);

                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                try {
                    // Splits the server URL around "ess_icons". ".../ess_icons/math.png" gives
                    // ".../" and "/math.png", and the rebuilt URL is ".../ess_icons/" +
                    // SCREEN_SIZE + "/math.png". A URL without that text gives a single part, so
                    // reading index 1 throws and the catch below skips the image.
                    String[] ser_url = lowestValue.getSubjectIcon().split("ess_icons");
                    String img_url;
                    // A SCREEN_SIZE that contains "unknown" skips the size folder and loads the
                    // icon URL unchanged, so index 1 is never read.
                    if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                        img_url = ser_url[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + ser_url[1];
                    } else {
                        img_url=lowestValue.getSubjectIcon();
                    }
                    LogEm.e("EM", ":::::::::Image Url:::::" + img_url);
                    if(Util.checkWebGatePermission(549, "")){
                        // The same image serves as placeholder while loading and as the error
                        // image on failure, and the empty callbacks add nothing beyond those two.
                        Picasso.with(getActivity()).load(img_url).placeholder(R.mipmap.img_placeholder_new).error(R.mipmap.img_placeholder_new).into(ivLowestScoreProgress, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }else{
                        Picasso.with(getActivity()).load(img_url).placeholder(R.mipmap.img_placeholder_alonegirl).error(R.mipmap.img_placeholder_alonegirl).into(ivLowestScoreProgress, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {

                            }
                        });

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }else{
            // With no usable average this card is hidden. The shared layouts switch to the no-data
            // message only when the highest card is not visible, so a highest card filled earlier
            // in getInsight keeps them showing.
            cardViewLowestvalue.setVisibility(View.GONE);
            if(cardViewHighestScore.getVisibility()!=View.VISIBLE) {
                layoutValue.setVisibility(View.GONE);
                insightLayout.setVisibility(View.GONE);
                tvNorecentLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Fills the highest-score card with the same score formatting, dial and icon lookup as the
     * lowest card, writing to the highest card's views. It never touches insightLayout; only the
     * lowest card's setter shows or hides that layout.
     */
    private void setHighValue(HighestValue highestValue) {
        if(highestValue!=null) {
            if (highestValue.getAverageScore() != null&&!highestValue.getAverageScore().equalsIgnoreCase("null")) {
                tvNorecentLayout.setVisibility(View.GONE);
                layoutValue.setVisibility(View.VISIBLE);
                cardViewHighestScore.setVisibility(View.VISIBLE);
                tvHighestScoreMathematics.setText(highestValue.getSubjectName());
                SpannableString s=null;
                // Same test as on the lowest card: with the license flag at 1 and REPORT_MODE not
                // the very "1" literal, score "90" over "10.0" reads "9/10"; otherwise it reads
                // "90/10".
                if(Constants.isLicenseActivated == 1 && (Constants.isLicenseActivated != 1 || PPUConstants.REPORT_MODE != "1"))
                {
                    s = new SpannableString((Integer.parseInt(highestValue.getScore()) / 10) + "/" + (int)Double.parseDouble(highestValue.getTotalQuestion()));
                }else {
                    s = new SpannableString(Integer.parseInt(highestValue.getScore()) + "/" + (int)Double.parseDouble(highestValue.getTotalQuestion()));
                }
                s.setSpan(new RelativeSizeSpan(1.5f), 0, s.toString().indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHighestScore.setText(s);
                // The highest card puts the server's average score in tvAvg.
                tvAvg.setText(highestValue.getAverageScore());
                if(highestValue.getScore()!=null) {
                    // The score must already be non-null here, because the text above has parsed
                    // it; the dial gets the undivided value.
                    proressHighestScore.setProgress(Integer.parseInt(highestValue.getScore()));
                }


                //loadImg with name
                if(Constants.isLicenseActivated == 1) {
                    // Uses the same subject-to-drawable mapping and name cleanup as the lowest
                    // card and loadImage; these copies are separate, so each one has to change for
                    // a new subject to get the same icon everywhere.
                    String sub_name=highestValue.getSubjectName().toLowerCase();
                    if(Constants_Hindi.Sanskrit1.equalsIgnoreCase(sub_name) || Constants_Hindi.Sanskrit2.equalsIgnoreCase(sub_name) || Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(sub_name) || Constants_Hindi.Sanskrit5.equalsIgnoreCase(sub_name)) {
                        sub_name = "sanskrit";
                    }else if(Constants_Hindi.HindiVyakaran.equalsIgnoreCase(sub_name))
                    {
                        sub_name = "hindi_a_1";
                    }else if("Sociology: Indian Society".equalsIgnoreCase(sub_name))
                    {
                        sub_name = "sociology_indian_society";
                    }
                    else if(Constants_Hindi.hindia.equalsIgnoreCase(sub_name) || Constants_Hindi.hindhiVyaA.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiVyaB.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiA.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiB.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(sub_name)){
                        sub_name = "hindi";
                    }else if(Constants_Hindi.HindSahityA.equals(sub_name) || Constants_Hindi.HindSahityB.equals(sub_name)){
                        sub_name = "hindi_a";
                    }else if(Constants_Hindi.SanskritSahity.equals(sub_name)){
                        sub_name = "sanskrit";
                    }
                    else if(Constants_Hindi.science.equals(sub_name)){
                        sub_name = "science";
                    }else if(Constants_Hindi.socialscience.equals(sub_name)){
                        sub_name = "social_science";
                    }else if(Constants_Hindi.match.equals(sub_name)){
                        sub_name = "mathematics_1";
                    }else if(Constants_Hindi.enviromental_science.equalsIgnoreCase(sub_name)){
                        sub_name = "environmental_science";
                    }else if(Constants_Hindi.english_icon.equalsIgnoreCase(sub_name) || Constants_Hindi.english_a.equalsIgnoreCase(sub_name) || Constants_Hindi.english_core.equalsIgnoreCase(sub_name))
                    {
                        sub_name = "english";
                    }
                    sub_name = sub_name.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
                    Log.e("EM","Sub NameX After 333: "+sub_name+"\n");
                    int resId=getResourceId(sub_name+"_1", "drawable", getActivity().getPackageName());
                    try {
                        if (resId != -1 && resId != 0) {
                            if(Util.checkWebGatePermission(549, "")){
                                Picasso.with(getActivity()).load(resId).placeholder(R.drawable.img_placeholder_new).into(ivHighestScoreProgress);
                            }else{
                                Picasso.with(getActivity()).load(resId).placeholder(R.drawable.img_placeholder_alonegirl).into(ivHighestScoreProgress);
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        // Rebuilds the icon URL as the lowest card does. If a size folder is to be
                        // inserted and the URL lacks "ess_icons", index 1 throws and the catch
                        // skips loading.
                        String[] ser_url = highestValue.getSubjectIcon().split("ess_icons");
                        String img_url;
                        if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                            img_url = ser_url[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + ser_url[1];
                        } else {
                            img_url=highestValue.getSubjectIcon();
                        }
                        LogEm.e("EM", ":::::::::Image Url:::::" + img_url);
                        if(Util.checkWebGatePermission(549, "")){
                            Picasso.with(getActivity()).load(img_url).placeholder(R.mipmap.img_placeholder_new).error(R.mipmap.img_placeholder_new).into(ivHighestScoreProgress, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {

                                }
                            });
                        }else{
                            Picasso.with(getActivity()).load(img_url).placeholder(R.mipmap.img_placeholder_alonegirl).error(R.mipmap.img_placeholder_alonegirl).into(ivHighestScoreProgress, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {

                                }
                            });

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else {
                // Without an average, this unconditionally hides the card and layoutValue and
                // shows the no-data message. getInsight calls the lowest card's setter afterwards,
                // which shows them again if that card has data.
                cardViewHighestScore.setVisibility(View.GONE);
                layoutValue.setVisibility(View.GONE);
                tvNorecentLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Maps a subject name to a bundled drawable and loads it into the given view, using the same
     * steps as the licensed branches of the two card setters. It does not lowercase the name
     * first, so the case-sensitive equals checks match only when the caller's name already has
     * each constant's case.
     */
    private void loadImage(String sub_name,ImageView imageView) {
        if(Constants_Hindi.Sanskrit1.equalsIgnoreCase(sub_name) || Constants_Hindi.Sanskrit2.equalsIgnoreCase(sub_name) || Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(sub_name) || Constants_Hindi.Sanskrit5.equalsIgnoreCase(sub_name)) {
            sub_name = "sanskrit";
        }else if(Constants_Hindi.HindiVyakaran.equalsIgnoreCase(sub_name))
        {
            sub_name = "hindi_a_1";
        }else if("Sociology: Indian Society".equalsIgnoreCase(sub_name))
        {
            sub_name = "sociology_indian_society";
        }
        else if(Constants_Hindi.hindia.equalsIgnoreCase(sub_name) || Constants_Hindi.hindhiVyaA.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiVyaB.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiA.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiB.equalsIgnoreCase(sub_name) || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(sub_name)){
            sub_name = "hindi";
        }else if(Constants_Hindi.HindSahityA.equals(sub_name) || Constants_Hindi.HindSahityB.equals(sub_name)){
            sub_name = "hindi_a";
        }else if(Constants_Hindi.SanskritSahity.equals(sub_name)){
            sub_name = "sanskrit";
        }
        else if(Constants_Hindi.science.equals(sub_name)){
            sub_name = "science";
        }else if(Constants_Hindi.socialscience.equals(sub_name)){
            sub_name = "social_science";
        }else if(Constants_Hindi.match.equals(sub_name)){
            sub_name = "mathematics_1";
        }else if(Constants_Hindi.enviromental_science.equalsIgnoreCase(sub_name)){
            sub_name = "environmental_science";
        }else if(Constants_Hindi.english_icon.equalsIgnoreCase(sub_name) || Constants_Hindi.english_a.equalsIgnoreCase(sub_name) || Constants_Hindi.english_core.equalsIgnoreCase(sub_name))
        {
            sub_name = "english";
        }
        sub_name = sub_name.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
        Log.e("EM","Sub NameX After 4444: "+sub_name+"\n");
        // Mapped names get the suffix too, so "hindi_a_1" is looked up as "hindi_a_1_1" and
        // "sanskrit" as "sanskrit_1".
        int resId=getResourceId(sub_name+"_1", "drawable", getActivity().getPackageName());
        try {
            if (resId != -1 && resId != 0) {
                if(Util.checkWebGatePermission(549, "")){
                    Picasso.with(getActivity()).load(resId).placeholder(R.drawable.img_placeholder_new).into(imageView);
                }else{
                    Picasso.with(getActivity()).load(resId).placeholder(R.drawable.img_placeholder_alonegirl).into(imageView);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds a resource ID by name, type and package through the activity's resources. Android's
     * getIdentifier returns 0 when nothing matches. -1 comes back only if the call throws, for
     * example when getActivity() is null after the fragment detaches. Callers treat both values as
     * not found.
     */
    public int getResourceId(String pVariableName, String pResourceName, String pPackageName) {
        int resId=-1;
        try {
            resId = getActivity().getResources().getIdentifier(pVariableName, pResourceName, pPackageName);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return resId;

    }

    /**
     * Fills the time and accuracy card only when the report has a TotalTimeSpent; otherwise those
     * views keep their layout defaults.
     */
    private void getTimeAndAccuracy() {
        TotalTimeSpent totalTimeSpent=briefReport.getTotalTimeSpent();
        if(totalTimeSpent!=null) {
            setProgressObject(totalTimeSpent);
        }


    }

    /**
     * Draws three rows from Statics' Kamu, UserTerabaik and RataRataUser values, each with a
     * syllabus-coverage bar and a getProgressNilai bar. Each bar's width in dp comes from its
     * rounded-up percentage. Values 1–29 get +25. Values 91–100 get +0 on tablets and −10 on
     * phones. Every other value, including 0 and 30–90, gets +10. So 50 gives 60 dp, and 95 gives
     * 85 dp on a phone.
     */
    private void setStatisticData() {
        Kamu kamu=new Kamu();
        kamu=statics.getKamu();
        UserTerabaik userTerabaik=new UserTerabaik();
        userTerabaik=statics.getUserTerabaik();
        RataRataUser rataRataUser=new RataRataUser();
        rataRataUser=statics.getRataRataUser();
        // Only the text is skipped for a null coverage; tvUserProgress then keeps its earlier
        // text, which matters for the "0%" test further down.
        if(kamu.getSyllabusCoverage()!=null) {
            tvUserProgress.setText(kamu.getSyllabusCoverage()+"%");
        }
        // Percentages are rounded up before they size the bars. "12.3" becomes 13. A null coverage
        // counts as 0, as the text above skips it.
        int sCoverage_i=kamu.getSyllabusCoverage()!=null?(int) Math.ceil(Float.parseFloat(kamu.getSyllabusCoverage())):0;

        // Worked case: coverage "12.3" rounds up to 13, falls in the 1–29 band and becomes 38 dp,
        // which dpToPx turns into 76 px at density 2.0.
        LinearLayout.LayoutParams smallParam = (LinearLayout.LayoutParams)lin__me_belajaraa.getLayoutParams();

        // The upper band tests >90 and <101, so it covers 91 to 100; a value above 100 falls to
        // the +10 branch, and 101 becomes 111 dp.
        if(sCoverage_i>0&&sCoverage_i<30)
        {
            smallParam.width = dpToPx(sCoverage_i+25);
        }
        else if(sCoverage_i>90&&sCoverage_i<101) {
            if (Device_info.isTablet(mContext)) {
                smallParam.width = dpToPx(sCoverage_i);
            } else {
                smallParam.width = dpToPx(sCoverage_i-10);
            }
        }else{
            smallParam.width = dpToPx(sCoverage_i+10);
        }
        // The changed width takes effect only because the params are set back on the view, which
        // requests a new layout pass.
        lin__me_belajaraa.setLayoutParams(smallParam);

        // getProgressNilai is used without a null check, so the Kamu value must carry it; a null
        // would display "null%" and then make parseFloat throw out of this method.
        tvUserProgressValue.setText(kamu.getProgressNilai()+"%");

        int percentageProgress_i=(int) Math.ceil(Float.parseFloat(kamu.getProgressNilai()));

        LinearLayout.LayoutParams smallParam1 = (LinearLayout.LayoutParams)lin__me_nilaia.getLayoutParams();
        if(percentageProgress_i>0&&percentageProgress_i<30)
        {
            smallParam1.width = dpToPx(percentageProgress_i+25);
        }
        else if(percentageProgress_i>90&&percentageProgress_i<101) {
            if (Device_info.isTablet(mContext)) {
                smallParam1.width = dpToPx(percentageProgress_i);
            } else {
                smallParam1.width = dpToPx(percentageProgress_i-10);
            }
        }else{
            smallParam1.width = dpToPx(percentageProgress_i+10);
        }
        lin__me_nilaia.setLayoutParams(smallParam1);
        // The three branches all hide ll and lR, so both are hidden whenever either rounded user
        // value is 0. Nothing in this method shows them again, so they stay hidden on later
        // updateUi calls for the same view.
        if(sCoverage_i==0&&percentageProgress_i==0){
            ll.setVisibility(View.GONE);
            lR.setVisibility(View.GONE);
        }else if(sCoverage_i==0){
            ll.setVisibility(View.GONE);
            lR.setVisibility(View.GONE);

        }else if(percentageProgress_i==0){
            ll.setVisibility(View.GONE);
            lR.setVisibility(View.GONE);
        }
        // This compares exact text, so only coverage and progress strings that are literally "0"
        // hide me_layout and me_arc. "0.0" displays as "0.0%" and keeps them visible, even though
        // it rounds to 0 above.
        if(tvUserProgress.getText().equals("0%") && tvUserProgressValue.getText().equals("0%")){
            me_layout.setVisibility(View.GONE);
            me_arc.setVisibility(View.GONE);
        }else{
            me_layout.setVisibility(View.VISIBLE);
            me_arc.setVisibility(View.VISIBLE);
        }
        // A null top-user value leaves its texts and bars as they were. Otherwise both its
        // percentage strings must be non-null and numeric, since each is parsed without a check.
        if(userTerabaik!=null) {
            tvBestUserProgress.setText(userTerabaik.getSyllabusCoverage()+"%");
            int smallParamtopuserbelajar = (int) (Math.ceil(Float.parseFloat(userTerabaik.getSyllabusCoverage())));
            LinearLayout.LayoutParams smallParamTopUserProgress = (LinearLayout.LayoutParams)lin__top_belajara.getLayoutParams();
            if(smallParamtopuserbelajar>0&&smallParamtopuserbelajar<30)
            {
                smallParamTopUserProgress.width = dpToPx(smallParamtopuserbelajar+25);
            }
            else if(smallParamtopuserbelajar>90&&smallParamtopuserbelajar<101) {
                if (Device_info.isTablet(mContext)) {
                    smallParamTopUserProgress.width = dpToPx(smallParamtopuserbelajar);
                } else {
                    smallParamTopUserProgress.width = dpToPx(smallParamtopuserbelajar-10);
                }
            }else{
                smallParamTopUserProgress.width = dpToPx(smallParamtopuserbelajar+10);

            }
            lin__top_belajara.setLayoutParams(smallParamTopUserProgress);

            tvBestUserProgressValue.setText(userTerabaik.getProgressNilai()+"%");
            int percentageTopuserNilai = (int) (Math.ceil(Float.parseFloat(userTerabaik.getProgressNilai())));
            LinearLayout.LayoutParams smallParamTopUserNilai = (LinearLayout.LayoutParams)lin__top_nilaia.getLayoutParams();
            if(percentageTopuserNilai>0&&percentageTopuserNilai<30)
            {
                smallParamTopUserNilai.width = dpToPx(percentageTopuserNilai+25);
            }
            else if(percentageTopuserNilai>90&&percentageTopuserNilai<101) {
                if (Device_info.isTablet(mContext)) {
                    smallParamTopUserNilai.width = dpToPx(percentageTopuserNilai);
                } else {
                    smallParamTopUserNilai.width = dpToPx(percentageTopuserNilai-10);
                }
            }else{
                smallParamTopUserNilai.width = dpToPx(percentageTopuserNilai+10);

            }
            lin__top_nilaia.setLayoutParams(smallParamTopUserNilai);

            // These toggles test the top user's values but switch llAverageLeft and
            // llAverageRight. Both 0 hides both. Coverage 0 with progress above 0 shows only the
            // right one. Progress 0 with non-zero coverage shows only the left one. Two non-zero
            // values leave both as they were.
            if(smallParamtopuserbelajar==0&&percentageTopuserNilai==0){
                llAverageLeft.setVisibility(View.GONE);
                llAverageRight.setVisibility(View.GONE);

            }else if(smallParamtopuserbelajar==0&&percentageTopuserNilai>0) {
                llAverageLeft.setVisibility(View.GONE);
                llAverageRight.setVisibility(View.VISIBLE);


            }else if(percentageTopuserNilai==0){
                llAverageLeft.setVisibility(View.VISIBLE);
                llAverageRight.setVisibility(View.GONE);

            }
        }


        // The average row stores the adjusted number back into its variable before converting it,
        // which gives the same bands as the other rows. This row changes no visibility.
        if(rataRataUser!=null) {
            tvAverageUserProgress.setText(rataRataUser.getSyllabusCoverage()+"%");
            int smallParamAverageUserBelajar = (int) (Math.ceil(Float.parseFloat(rataRataUser.getSyllabusCoverage())));
            LinearLayout.LayoutParams smallParamAverageUserProgress = (LinearLayout.LayoutParams)lin__avg_belajara.getLayoutParams();
            if(smallParamAverageUserBelajar>0&&smallParamAverageUserBelajar<30)
            {
                smallParamAverageUserBelajar=smallParamAverageUserBelajar+25;
                smallParamAverageUserProgress.width = dpToPx(smallParamAverageUserBelajar);
            }
            else if(smallParamAverageUserBelajar>90&&smallParamAverageUserBelajar<101) {
                if (Device_info.isTablet(mContext)) {
                    smallParamAverageUserProgress.width = dpToPx(smallParamAverageUserBelajar);
                } else {
                    smallParamAverageUserBelajar=smallParamAverageUserBelajar-10;
                    smallParamAverageUserProgress.width = dpToPx(smallParamAverageUserBelajar);
                }
            }else{
                smallParamAverageUserBelajar=smallParamAverageUserBelajar+10;
                smallParamAverageUserProgress.width = dpToPx(smallParamAverageUserBelajar);

            }
            lin__avg_belajara.setLayoutParams(smallParamAverageUserProgress);

            tvAverageUserProgressValue.setText(rataRataUser.getProgressNilai()+"%");
            int smallParamAverageUserNilai = (int) (Math.ceil(Float.parseFloat(rataRataUser.getProgressNilai())));
            LinearLayout.LayoutParams smallParamAverageUserNilaii = (LinearLayout.LayoutParams)lin__avg_nilaia.getLayoutParams();
            if(smallParamAverageUserNilai>0&&smallParamAverageUserNilai<30)
            {
                smallParamAverageUserNilai=smallParamAverageUserNilai+25;
                smallParamAverageUserNilaii.width = dpToPx(smallParamAverageUserNilai);
            }
            else if(smallParamAverageUserNilai>90&&smallParamAverageUserNilai<101) {
                if (Device_info.isTablet(mContext)) {
                    smallParamAverageUserNilaii.width = dpToPx(smallParamAverageUserNilai);
                } else {
                    smallParamAverageUserNilai=smallParamAverageUserNilai-10;
                    smallParamAverageUserNilaii.width =dpToPx(smallParamAverageUserNilai);
                }

            }else{
                smallParamAverageUserNilai=smallParamAverageUserNilai+10;

                smallParamAverageUserNilaii.width = dpToPx(smallParamAverageUserNilai);

            }
            lin__avg_nilaia.setLayoutParams(smallParamAverageUserNilaii);

        }

    }

    /**
     * Binds the views from fragment_brief_report and sets the fixed labels from Constants, so
     * label texts are whatever those static strings hold when the view is created. Each cast needs
     * its ID to exist with a matching view type. A mismatch throws into onCreateView's catch, and
     * the fields after it stay unbound.
     */
    private void initView(View view) {
        learning_analytics = (TextView)view.findViewById(R.id.learning_analytics);
        learning_analytics.setText(Constants.your_learning_analytics);
        lin__avg_belajara =(LinearLayout)view.findViewById(R.id.lin__avg_belajar);
        lin__avg_nilaia =(LinearLayout)view.findViewById(R.id.lin__avg_nilai);
        // The coverage bar field lin__me_belajaraa is bound to lin__me_nilai2 and the progress bar
        // field lin__me_nilaia to lin__me_nilai; setStatisticData sizes them from coverage and
        // getProgressNilai respectively.
        lin__me_belajaraa =(LinearLayout)view.findViewById(R.id.lin__me_nilai2);
        lin__me_nilaia =(LinearLayout)view.findViewById(R.id.lin__me_nilai);
        lin__top_belajara =(LinearLayout)view.findViewById(R.id.lin__top_belajar);
        lin__top_nilaia =(LinearLayout)view.findViewById(R.id.lin__top_nilai);
        ll =(LinearLayout)view.findViewById(R.id.ll);
        lR =(LinearLayout)view.findViewById(R.id.lR);
        llAverageLeft =(LinearLayout)view.findViewById(R.id.llAverageLeft);
        llAverageRight =(LinearLayout)view.findViewById(R.id.llAverageRight);
        insightLayout=(RelativeLayout)view.findViewById(R.id.insight);
        cardViewHighestScore=(CardView)view.findViewById(R.id.cardViewHighestScore);
        cardViewLowestvalue=(CardView)view.findViewById(R.id.cardViewLowestvalue);
        tvStatisticsLabel=(TextView)view.findViewById(R.id.tvStatisticsLabel);
        tvLinearProgress=(TextView)view.findViewById(R.id.tvLinearProgress);
        tvProgressValue=(TextView)view.findViewById(R.id.tvProgressValue);
        tvUser=(TextView)view.findViewById(R.id.tvUser);
        tvBestUser=(TextView)view.findViewById(R.id.tvBestUser);
        tvAverageUser=(TextView)view.findViewById(R.id.tvAverageUser);
        txt_msg2=(TextView)view.findViewById(R.id.txt_msg2);
        txt_other_progress=(TextView)view.findViewById(R.id.txt_other_progress);
        txt_my_progress=(TextView)view.findViewById(R.id.txt_my_progress);
        txt_msgprogress=(TextView)view.findViewById(R.id.txt_msgprogress);
        tvTotalSpentTimeLabel=(TextView)view.findViewById(R.id.tvTotalSpentTimeLabel);
        tvAnsweringPerceptionLavel=(TextView)view.findViewById(R.id.tvAnsweringPerceptionLavel);
        tvLevelOfAccuracyLabel=(TextView)view.findViewById(R.id.tvLevelOfAccuracyLabel);
        txt_compared=(TextView)view.findViewById(R.id.txt_compared);
        tvLowestScoreLabel=(TextView)view.findViewById(R.id.tvLowestScoreLabel);
        tvHighestScoreLabel=(TextView)view.findViewById(R.id.tvHighestScoreLabel);
        tvHighestScoreBriefReport=(TextView)view.findViewById(R.id.tvHighestScoreBriefReport);
        tvHighestScoreBriefReport2=(TextView)view.findViewById(R.id.tvHighestScoreBriefReport2);
        tv_insights=(TextView)view.findViewById(R.id.tv_insights);
        layoutValue=(LinearLayout) view.findViewById(R.id.layoutValue);
        tvNorecentLayout=(LinearLayout) view.findViewById(R.id.tvNorecentLayout);
        tvNorecent=(TextView) view.findViewById(R.id.tvNorecent);
        tvStatisticsLabel.setText(Constants.statistics);
        tvLinearProgress.setText(Constants.syllabusCoverage);
        tvProgressValue.setText(Constants.testPerformance);

        tvUser.setText(Constants.me);
        tvBestUser.setText(Constants.topUser);
        tvAverageUser.setText(Constants.averageUser);
        txt_other_progress.setText(Constants.averageUserPerformance);
        txt_my_progress.setText(Constants.myPerformance);
        txt_msgprogress.setText(Constants.subjectWisePerformance);
        // Only the text before the first "/" is shown: "A/B" gives "A", and a string without a
        // slash is shown whole.
        tvLevelOfAccuracyLabel.setText(Constants.accuracyLevel.split("/")[0]);
        tvAnsweringPerceptionLavel.setText(Constants.correctResponseTime);
        tvTotalSpentTimeLabel.setText(Constants.totalLearning);
        txt_compared.setText(Constants.compareToaverage);
        tvHighestScoreLabel.setText(Constants.highestScoreSubject);
        tvLowestScoreLabel.setText(Constants.lowestScoreSubject);
        // Both summary headings receive the same shortSummary text.
        tvHighestScoreBriefReport.setText(Constants.shortSummary);
        tvHighestScoreBriefReport2.setText(Constants.shortSummary);
        tv_insights.setText(Constants.few_insights);
        tvNorecent.setText(Constants.TAKE_ANY_TEST_MSG);

        rel_low_val=(RelativeLayout)view.findViewById(R.id.rel_low_val);
        rel_high_val=(RelativeLayout)view.findViewById(R.id.rel_high_val);
        me_layout=(RelativeLayout)view.findViewById(R.id.me_layout);
        me_arc=(RelativeLayout)view.findViewById(R.id.me_arc);
        cardViewTotalTime=(CardView)view.findViewById(R.id.cardViewTotalTime);

        subjectListRecyclerView = (RecyclerView) view.findViewById(R.id.subjectListRecyclerView);
        proressAnsweringPercepation = (DonutProgress) view.findViewById(R.id.proressAnsweringPercepation);
        proressLevelOfAccuracy = (DonutProgress) view.findViewById(R.id.proressLevelOfAccuracy);
        img_akuracy=(ImageView)view.findViewById(R.id.img_akuracy);
        img_menjawab=(ImageView)view.findViewById(R.id.img_menjawab);
        tvAnsweringPerception=(TextView)view.findViewById(R.id.tvAnsweringPerception);
        tvLevelOfAccuracy=(TextView)view.findViewById(R.id.tvLevelOfAccuracy);
        nested_scroll=(NestedScrollView) view.findViewById(R.id.nested_scroll);
        tvTotalSpentTime=(TextView)view.findViewById(R.id.tvTotalSpentTime);
        tvUserProgress=(TextView)view.findViewById(R.id.tvUserProgress);
        tvUserProgressValue=(TextView)view.findViewById(R.id.tvUserProgressValue);
        tvBestUserProgress=(TextView)view.findViewById(R.id.tvBestUserProgress);
        tvBestUserProgressValue=(TextView)view.findViewById(R.id.tvBestUserProgressValue);
        tvAverageUserProgress=(TextView)view.findViewById(R.id.tvAverageUserProgress);
        tvAverageUserProgressValue=(TextView)view.findViewById(R.id.tvAverageUserProgressValue);
        proressHighestScore=(DonutProgress)view.findViewById(R.id.proressHighestScore);
        proressLowestScore=(DonutProgress)view.findViewById(R.id.proressLowestScore);
        tvHighestScoreMathematics=(TextView)view.findViewById(R.id.tvHighestScoreMathematics);
        tvHighestScore=(TextView)view.findViewById(R.id.tvHighestScore);
        tvAvg=(TextView)view.findViewById(R.id.tvAvg);
        tvLowestScoreMathematics=(TextView)view.findViewById(R.id.tvLowestScoreMathematics);
        tvLowestScore=(TextView)view.findViewById(R.id.tvLowestScore);
        tvAvglowest=(TextView)view.findViewById(R.id.tvAvglowest);
        ivHighestScoreProgress=(ImageView)view.findViewById(R.id.ivHighestScoreProgress);
        ivLowestScoreProgress=(ImageView)view.findViewById(R.id.ivLowestScoreProgress);

        // Tapping the lowest card's area opens the detail screen with the extra "higher" set to
        // "lower"; the highest area below passes "higher". The intent carries only this flag.
        rel_low_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getActivity(), HighestScoreDetailIndoActivity.class);
                i.putExtra("higher","lower");
                startActivity(i);
            }
        });

        rel_high_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getActivity(), HighestScoreDetailIndoActivity.class);
                i.putExtra("higher","higher");
                startActivity(i);
            }
        });




    }

    /**
     * Opens the same detail screen without the "higher" extra that the two click listeners add.
     */
    private void callDetailActivity() {
        Intent i= new Intent(getActivity(), HighestScoreDetailIndoActivity.class);
        startActivity(i);
    }

    /**
     * Fills the time and accuracy card. Total minutes are rounded to the nearest whole number, so
     * "12.6" shows "13 " plus Constants.minuts, while a null total shows "0 " plus the separate
     * Constants.minutes. The total must parse as a double, because this parseDouble sits outside
     * any try.
     */
    private void setProgressObject(final TotalTimeSpent totalTimeSpent) {
        if(totalTimeSpent.getTotalMinute()!=null) {
            long total_min = Math.round(Double.parseDouble(totalTimeSpent.getTotalMinute()));
            tvTotalSpentTime.setText(total_min + " " + Constants.minuts);
        }else{
            tvTotalSpentTime.setText("0 "+Constants.minutes);
        }
        if(totalTimeSpent.getSpeedAccuracy()!=null&&!totalTimeSpent.getSpeedAccuracy().equalsIgnoreCase("null")) {
            try {
                // Enlarges the text before the first space to 1.2 times, so for speed "2.5" the
                // span covers "2.5" and leaves the unit text at normal size. A speed value that
                // itself contains a space would end the span early. Any exception here is printed
                // and the perception text keeps its earlier value.
                SpannableString s = new SpannableString(totalTimeSpent.getSpeedAccuracy() + " " + Constants.quesPerMin);
                s.setSpan(new RelativeSizeSpan(1.2f), 0, s.toString().indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAnsweringPerception.setText(s);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            tvAnsweringPerception.setText("-");
        }
        // Both values start at 0 and are replaced only by parsed numbers, so a missing accuracy or
        // speed leaves its dial at 0 and its needle at 10 degrees.
        float speedAccuracy=0,levelAccuracy=0;
        try {
            if(totalTimeSpent.getLevelAccuracy()!=null&&!totalTimeSpent.getLevelAccuracy().equalsIgnoreCase("null")) {

                SpannableString s = new SpannableString(totalTimeSpent.getLevelAccuracy() + "%");
                // The span covers every character except the added "%": "75" becomes "75%" with
                // "75" enlarged.
                s.setSpan(new RelativeSizeSpan(1.2f), 0, s.toString().length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvLevelOfAccuracy.setText(s);
            }else{
                tvLevelOfAccuracy.setText("-");
            }

            // A Java null or the text "null", which the branch above treats as missing, is skipped
            // here and leaves the value at 0. Other non-numeric text makes parseFloat throw, and
            // the catch then skips both dials and both rotations.
            if(totalTimeSpent.getLevelAccuracy() != null && !totalTimeSpent.getLevelAccuracy().equalsIgnoreCase("null")) {
                levelAccuracy = Float.parseFloat(totalTimeSpent.getLevelAccuracy());
            }
            if(totalTimeSpent.getSpeedAccuracy() != null && !totalTimeSpent.getSpeedAccuracy().equalsIgnoreCase("null")) {
                speedAccuracy = Float.parseFloat(totalTimeSpent.getSpeedAccuracy());
            }

            // Each percentage is scaled by 3.6 and cast to int, which truncates: a level accuracy
            // of 75 gives 270, and 33.3 gives 119 from 119.88.
            proressAnsweringPercepation.setProgress((int)(speedAccuracy * 3.6));
            proressLevelOfAccuracy.setProgress((int)(levelAccuracy * 3.6));


            // Each needle is rotated to 10 degrees plus the same scaled value, so 75 gives 280
            // degrees, before its rotate_clockwise animation starts.
            img_akuracy.setRotation((float) (10+ (levelAccuracy * 3.6)));
            addAnimation(img_akuracy);
            img_menjawab.setRotation((float) (10+(speedAccuracy * 3.6)));
            addAnimation(img_menjawab);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads rotate_clockwise with the application context from FacebookSdk instead of mContext,
     * and starts it on the given image each time it is called.
     */
    private void addAnimation(ImageView image) {
        Animation rotateAnim = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(),
                R.anim.rotate_clockwise);
        image.startAnimation(rotateAnim);
    }

    /**
     * Shows the subject-wise list as a two-column grid on tablets and a single column on phones.
     * The layout manager and animator are set on every call, but an adapter is attached only for a
     * non-null, non-empty list. An empty list therefore keeps any earlier adapter, or none on the
     * first call. Turning off nested scrolling lets the outer NestedScrollView scroll the list
     * with the page.
     */
    private void prepareAlbums() {
        subjectWiseProgresses=progressBelajar.getSubjectWiseProgress();
        if(Device_info.isTablet(getActivity())){
            layoutManager = new GridLayoutManager(getActivity(), 2);
        }else{
            layoutManager = new GridLayoutManager(getActivity(), 1);
        }
        subjectListRecyclerView.setLayoutManager(layoutManager);
        subjectListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if(subjectWiseProgresses!=null&&subjectWiseProgresses.size()>0) {
            subjectListProgressAdapter = new SubjectListProgressAdapter(getActivity(), subjectWiseProgresses);
            subjectListRecyclerView.setAdapter(subjectListProgressAdapter);
            subjectListRecyclerView.setNestedScrollingEnabled(false);
        }
    }
    /**
     * Converts dp to pixels with the screen density and rounds the result: 38 dp is 76 px at
     * density 2.0 and 57 px at 1.5. getResources() needs the fragment attached.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Called through SendReportDataInterface. It must come after onCreateView so the view fields
     * are bound, and each further call redraws from the current static report.
     */
    @Override
    public void updateUi() {
        getParsedData();


    }
    private void getTabletParcedData() {
    }
}
