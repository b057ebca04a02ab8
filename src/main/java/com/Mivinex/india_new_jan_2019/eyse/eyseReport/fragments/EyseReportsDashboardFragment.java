/*
 * Shows a test report dashboard: score, percentile, prize values, an optional voucher offer, a
 * certificate download button and two Highcharts charts. One chart compares your, average and
 * highest score for a chosen question category; the other shows one percentage per selected
 * subject. onCreate reads the launch arguments, onCreateView binds views and click handlers, and
 * onActivityCreated builds the five fixed question categories before starting one of two report
 * tasks with this fragment as the callback. onSuccess parses the JSON into
 * eyseReportsDashboardResponse and fills the sections in order. Dropdown handlers, the subject
 * filter and category selection then reshape the charts from that shared response state.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.language.LanguageConstants;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.QuestionCategoryAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.SubjectiveAnalysisSubjectAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.listeners.EyseReportsListener;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.DescriptiveAnalysis;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.EyseReportsDashboardResponse;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionCategory;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionStatus;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SubjectiveAnalysis;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SubjectiveAnalysisChartModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SubjectiveAnalysisSubjectModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks.GetEmatReportsDashboard;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks.GetEyseReportsDashboard;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.HighChartsUtil;
import com.com.em.listeners.SuccessResponseDialog;
import com.com.em.util.Util;
import com.google.gson.Gson;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EyseReportsDashboardFragment
    extends Fragment implements SuccessResponseDialog, QuestionCategoryAdapter.QuestionCategoryListener {

    /**
     * Read from the arguments and passed only to GetEyseReportsDashboard, together with classId.
     */
    private String boardId;
    private String classId;
    /**
     * Certificate address string; the download button is shown and acted on only when it and the
     * obtained score are both non-empty.
     */
    private String cetrificatePDf;
    /**
     * Shown as HTML in the voucher subtitle and as plain text inside the voucher dialog.
     */
    private String rewardMessage;
    private String voucherCode;
    /**
     * Passed only to GetEmatReportsDashboard, which is used when from_screen_key is "emat_report".
     */
    private String assign_auto_id;

    private TextView tvScoreLabel;

    private TextView tvPercentileLabel;

    /**
     * Set in onAttach and used for the report tasks, adapters, layout managers and toasts.
     */
    private Context context;
    /**
     * Stays null when the host context does not implement EyseReportsListener;
     * showDetailedSubjectAnalysis calls it.
     */
    private EyseReportsListener eyseReportsListener;

    /**
     * Null until parseResponse succeeds; most readers check for null so the view can be used
     * before the report arrives. A failed parse leaves the previous value in place.
     */
    private EyseReportsDashboardResponse eyseReportsDashboardResponse;

    private TextView tvScoreValue;

    private TextView tvPercentileValue;

    private TextView tvSecondPrizeValue;

    private TextView tvFirstPrizeValue;

    private TextView tvThirdPrizeValue;

    private TextView tvDescriptiveAnalysisHeading;

    private TextView tvSubjectiveAnalysisHeading;

    private RelativeLayout rlSubjectDropDown;

    private TextView tvSubjectName;

    private ImageView ivSubjectDropDown;

    private RelativeLayout rlQuestionCategoryDropDown;

    private TextView tvQuestionCategory;

    private ImageView ivQuestionCategoryDropDown;

    private TextView tvDescriptiveAnalysisQuesCat;

    private ImageView ivDescriptiveAnalysisQuesCatDropDown;

    private CardView cvSubjectiveAnalysisSubjects;

    private RecyclerView rvSubjects;

    private TextView tvReset;

    private TextView tvOk;

    private CardView cvSubjectiveAnalysisQuestionCategory;

    private RecyclerView rvSubjectiveAnalysisQuestionCategory;

    private TextView tvDetailedSubjectAnalysis;

    private CardView cvDescriptiveAnalysisQuestionCategory;

    private RecyclerView rvDescriptiveAnalysisQuestionCategory;

    private RelativeLayout rlDescriptiveAnalysisDropDown;

    /**
     * The three flags mirror whether each dropdown card is open; the click handlers flip them and
     * the hide methods clear them, so the next click shows or hides the matching card.
     */
    private boolean isDescriptiveAnalysisQuesCatRecyclerViewVisible = false;
    private boolean isSubjectiveAnalysisSubjectRecyclerViewVisible = false;
    private boolean isSubjectiveAnalysisQuesCatRecyclerViewVisible = false;

    private HIChartView hcDescriptiveAnalysis;

    private HIChartView hcSubjectiveAnalysis;

    private QuestionCategoryAdapter descriptiveAnalysisQuestionCategoryAdapter;

    private QuestionCategoryAdapter subjectiveAnalysisQuestionCategoryAdapter;

    private SubjectiveAnalysisSubjectAdapter subjectiveAnalysisSubjectAdapter;

    /**
     * Built once in onActivityCreated and shared by both category adapters; index 0 is the
     * "correct" category used as the default for both charts.
     */
    private ArrayList<QuestionCategory> questionCategories;
    /**
     * One entry per subject with a checked flag; the subject adapter edits these flags and the
     * chart list is rebuilt from the checked ones.
     */
    private ArrayList<SubjectiveAnalysisSubjectModel> subjectiveAnalysisSubjectModelList;
    /**
     * Chart input for the subjective chart: only checked subjects, each carrying the percentage
     * for the current question category. Rebuilt on load and on OK, patched in place on category
     * change.
     */
    private List<SubjectiveAnalysisChartModel> subjectiveAnalysisChartModelList;

    /**
     * Starts at "1", the id of the first category, matching the label set in
     * setSubjectiveAnalysisData; updated on each subjective category choice.
     */
    private String subjectiveAnalysisQuestionCategoryId = "1";

    private RelativeLayout eyse_test_voucher_layout;

    private TextView view_voucher_code, buttonDownloadCertificate;
    private SharedPreferences pref;
    private RelativeLayout price_layout;
    private TextView winner_announced_soon_text;
    /**
     * Chooses which report task runs and is forwarded to the listener when opening the detailed
     * subject analysis.
     */
    private String from_screen_key;

    /**
     * The bundle keys are read back in onCreate; keys left out simply become null fields.
     */
    public static EyseReportsDashboardFragment newInstance(Bundle bundle) {
        EyseReportsDashboardFragment fragment = new EyseReportsDashboardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the context for later use and picks up the host as listener only when it implements
     * EyseReportsListener.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof EyseReportsListener) {
            eyseReportsListener = (EyseReportsListener) context;
        }
    }

    /**
     * Every argument is optional; a missing voucher code, reward message or certificate address
     * later hides the matching UI instead of failing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            boardId = getArguments().getString("board_id");
            classId = getArguments().getString("class_id");
            cetrificatePDf = getArguments().getString("CERTIFICATE_KEY");
            rewardMessage = getArguments().getString("reward_message");
            voucherCode = getArguments().getString("voucher_code");
            from_screen_key = getArguments().getString("from_screen_key");
            assign_auto_id = getArguments().getString("assign_auto_id");
        }
    }

    /**
     * initializeViews must run before setListeners, because the listeners are attached to the view
     * fields it assigns.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup container,
                             Bundle bundle) {
        View fragmentLayout = layoutInflater.inflate(R.layout.fragment_eyse_reports_dashboard,
                container,
                false);
        initializeViews(fragmentLayout);
        setListeners();
        return fragmentLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The category list is prepared before the task starts because onSuccess reads
     * questionCategories.get(0) in both analysis setters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        questionCategories = prepareQuestionCategoryList();

        // Only the exact key "emat_report" selects the EMAT task; a null or any other key falls
        // through to the Eyse task. Either task receives this fragment as the
        // SuccessResponseDialog, so the dashboard fills in when onSuccess is called.
        if (from_screen_key != null && from_screen_key.equals("emat_report")) {
            new GetEmatReportsDashboard(context, assign_auto_id, this);
        } else {
            new GetEyseReportsDashboard(context, boardId, classId, this);
        }
    }

    /**
     * Binds every view field and decides the voucher section's visibility from the arguments and
     * the stored coupon state.
     */
    private void initializeViews(View view) {
        // Loaded first because the voucher branch below reads the "eyse_coupon" value from it.
        pref = SharedPrefrences.getPreferences(getActivity());
        tvScoreLabel = view.findViewById(R.id.tvScoreLabel);
        tvPercentileLabel = view.findViewById(R.id.tvPercentileLabel);
        tvScoreValue = view.findViewById(R.id.tvScoreValue);
        tvPercentileValue = view.findViewById(R.id.tvPercentileValue);
        tvSecondPrizeValue = view.findViewById(R.id.tvSecondPrizeValue);
        tvFirstPrizeValue = view.findViewById(R.id.tvFirstPrizeValue);
        tvThirdPrizeValue = view.findViewById(R.id.tvThirdPrizeValue);
        tvDescriptiveAnalysisHeading = view.findViewById(R.id.tvDescriptiveAnalysisHeading);
        cvDescriptiveAnalysisQuestionCategory = view.findViewById(R.id.cvDescriptiveAnalysisQuestionCategory);
        hcDescriptiveAnalysis = view.findViewById(R.id.hcDescriptiveAnalysis);
        tvSubjectiveAnalysisHeading = view.findViewById(R.id.tvSubjectiveAnalysisHeading);
        rlSubjectDropDown = view.findViewById(R.id.rlSubjectDropDown);
        tvSubjectName = view.findViewById(R.id.tvSubjectName);
        ivSubjectDropDown = view.findViewById(R.id.ivSubjectDropDown);
        rlQuestionCategoryDropDown = view.findViewById(R.id.rlQuestionCategoryDropDown);
        tvQuestionCategory = view.findViewById(R.id.tvQuestionCategory);
        ivQuestionCategoryDropDown = view.findViewById(R.id.ivQuestionCategoryDropDown);
        tvDescriptiveAnalysisQuesCat = view.findViewById(R.id.tvDescriptiveAnalysisQuesCat);
        ivDescriptiveAnalysisQuesCatDropDown = view.findViewById(R.id.ivDescriptiveAnalysisQuesCatDropDown);
        cvSubjectiveAnalysisSubjects = view.findViewById(R.id.cvSubjectiveAnalysisSubjects);
        rvSubjects = view.findViewById(R.id.rvSubjects);
        tvReset = view.findViewById(R.id.tvReset);
        tvOk = view.findViewById(R.id.tvOk);
        cvSubjectiveAnalysisQuestionCategory = view.findViewById(R.id.cvSubjectiveAnalysisQuestionCategory);
        rvSubjectiveAnalysisQuestionCategory = view.findViewById(R.id.rvSubjectiveAnalysisQuestionCategory);
        hcSubjectiveAnalysis = view.findViewById(R.id.hcSubjectiveAnalysis);
        tvDetailedSubjectAnalysis = view.findViewById(R.id.tvDetailedSubjectAnalysis);
        rvDescriptiveAnalysisQuestionCategory = view.findViewById(R.id.rvDescriptiveAnalysisQuestionCategory);
        rlDescriptiveAnalysisDropDown = view.findViewById(R.id.rlDescriptiveAnalysisDropDown);

        price_layout = view.findViewById(R.id.price_layout);
        winner_announced_soon_text = view.findViewById(R.id.winner_announced_soon_text);

        eyse_test_voucher_layout = view.findViewById(R.id.eyse_test_voucher_layout);

        // voucher_title and voucher_subtitle are declared at the end of the class.
        voucher_title = view.findViewById(R.id.voucher_title);
        voucher_subtitle = view.findViewById(R.id.voucher_subtitle);
        view_voucher_code = view.findViewById(R.id.view_voucher_code);
        buttonDownloadCertificate = view.findViewById(R.id.buttonDownloadCertificate);

        // The voucher section appears only when both code and message are non-null, the code is
        // non-empty, and "eyse_coupon" is not stored as "applied" (any case). When it is shown, or
        // when there is no voucher, the prize layout and winner text are hidden; when the coupon
        // is already applied they keep their layout visibility.
        if (voucherCode != null && rewardMessage != null && voucherCode.length() > 0) {
            if (pref.getString("eyse_coupon", "").equalsIgnoreCase("applied")) {
                eyse_test_voucher_layout.setVisibility(View.GONE);

            } else {
                eyse_test_voucher_layout.setVisibility(View.VISIBLE);
                voucher_subtitle.setText(Html.fromHtml(rewardMessage));
                price_layout.setVisibility(View.GONE);
                winner_announced_soon_text.setVisibility(View.GONE);
            }
        } else {
            price_layout.setVisibility(View.GONE);
            winner_announced_soon_text.setVisibility(View.GONE);
            eyse_test_voucher_layout.setVisibility(View.GONE);

        }
    }

    /**
     * Each handler ignores the clicked view and delegates to a private method, so the same logic
     * can be called without a click.
     */
    private void setListeners() {
        rlDescriptiveAnalysisDropDown.setOnClickListener(view -> onDescriptiveAnalysisLayoutClicked());
        rlSubjectDropDown.setOnClickListener(view -> onSubjectiveAnalysisSubjectLayoutClicked());
        rlQuestionCategoryDropDown.setOnClickListener(view -> onSubjectiveAnalysisQuesCatLayoutClicked());
        tvReset.setOnClickListener(view -> resetSubjectsData());
        tvOk.setOnClickListener(view -> onSubjectFilterApplied());
        tvDetailedSubjectAnalysis.setOnClickListener(view -> showDetailedSubjectAnalysis());
        view_voucher_code.setOnClickListener(view -> applyVoucherCode());
        buttonDownloadCertificate.setOnClickListener(view -> handleDownloadCertificate());
    }

    /**
     * Builds the voucher dialog each time it is opened, with a tablet or phone style chosen by
     * Device_info.
     */
    private void applyVoucherCode() {
        Dialog dialog;
        if (Device_info.isTablet(getActivity())) {
            dialog = new Dialog(getActivity(), R.style.Instruction_Dialog_tab);
        } else {
            dialog = new Dialog(getActivity(), R.style.Instruction_Dialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The window background is made transparent so only the dialog layout's own drawing is
        // visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.eyse_test_voucher_dialog);
        dialog.setCanceledOnTouchOutside(true);

        TextView redeemText = dialog.findViewById(R.id.redeem_text);
        TextView voucherCodeText = dialog.findViewById(R.id.voucher_code_text);
        TextView voucherMessageText = dialog.findViewById(R.id.voucher_message_text);
        ImageView crossButton = dialog.findViewById(R.id.cross_btn);

        setVoucherText(voucherCodeText, voucherCode);
        voucherMessageText.setText(rewardMessage);

        // dialog is assigned in two branches and so is not effectively final; this final alias is
        // what the lambdas below can capture.
        final Dialog voucherDialog = dialog;
        // Redeeming opens Buy_Pager with the voucher code as the "VOUCHER_CODE" extra, plays the
        // slide animation, then closes the dialog.
        redeemText.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), Buy_Pager.class);
            intent.putExtra("VOUCHER_CODE", voucherCode);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            voucherDialog.cancel();
        });

        crossButton.setOnClickListener(v -> voucherDialog.cancel());

        dialog.show();
    }

    /**
     * Bolds only the trailing voucher part. Example: voucher "AB12" gives "Voucher Code:  AB12",
     * 19 characters, and the bold span runs from 15 to 19, so the label and both spaces stay
     * plain.
     */
    private void setVoucherText(TextView textView, String voucher) {
        String wholeText = "Voucher Code:  " + voucher;
        SpannableString spanstring = new SpannableString(wholeText);
        spanstring.setSpan(new StyleSpan(Typeface.BOLD), spanstring.length() - voucher.length()
                , wholeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanstring);
    }

    /**
     * Does nothing until a report is parsed; the id passed on comes from the response, not from
     * the assign_auto_id argument.
     */
    private void showDetailedSubjectAnalysis() {
        if (eyseReportsDashboardResponse != null) {
            String autoAssignId = eyseReportsDashboardResponse.getAutoAssignId();
            eyseReportsListener.showDetailedSubjectAnalysis(autoAssignId, from_screen_key);
        }
    }


    /**
     * Uses the same test as the button's visibility in setScoreAndRewardData, then opens the
     * address with ACTION_VIEW so the system picks a viewer.
     */
    private void handleDownloadCertificate() {
        if (!TextUtils.isEmpty(eyseReportsDashboardResponse.getObtainedScore()) && !TextUtils.isEmpty(cetrificatePDf)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cetrificatePDf));
            startActivity(intent);
        }
    }

    /**
     * The ids "1" to "5" are the keys matched in getQuestionStatusPercentage and against each
     * DescriptiveAnalysis category id; list order makes "correct" the default at index 0.
     */
    private ArrayList<QuestionCategory> prepareQuestionCategoryList() {
        ArrayList<QuestionCategory> questionCategories = new ArrayList<>();
        QuestionCategory correct = new QuestionCategory("1", LanguageConstants.QUESTION_CATEGORY_NAME_CORRECT);
        QuestionCategory incorrect = new QuestionCategory("2", LanguageConstants.QUESTION_CATEGORY_NAME_INCORRECT);
        QuestionCategory skipped = new QuestionCategory("3", LanguageConstants.QUESTION_CATEGORY_NAME_SKIPPED);
        QuestionCategory accuracy = new QuestionCategory("4", LanguageConstants.QUESTION_CATEGORY_NAME_ACCURACY);
        QuestionCategory time = new QuestionCategory("5", LanguageConstants.QUESTION_CATEGORY_NAME_TIME);
        questionCategories.add(correct);
        questionCategories.add(incorrect);
        questionCategories.add(skipped);
        questionCategories.add(accuracy);
        questionCategories.add(time);
        return questionCategories;
    }

    /**
     * Parsing must come first, since the three setters read eyseReportsDashboardResponse; each
     * setter checks it for null, and the two analysis setters still attach their category adapters
     * when it is null.
     */
    @Override
    public void onSuccess(String response) {
        parseResponse(response);
        setScoreAndRewardData();
        setDescriptiveAnalysisData();
        setSubjectiveAnalysisData();
    }

    /**
     * The text goes through JSONObject before Gson, so text that is not a JSON object throws, is
     * printed and leaves the response field unchanged.
     */
    private void parseResponse(String response) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(response);
            eyseReportsDashboardResponse = gson.fromJson(jsonObject.toString(),
                    EyseReportsDashboardResponse.class);

            if (eyseReportsDashboardResponse != null && eyseReportsDashboardResponse.getAutoAssignId() != null) {
                // The shared static id is filled only while it is empty, so the first report that
                // carries an auto-assign id keeps it for later screens.
                if (PPUConstants.user_enrool_assingID.equalsIgnoreCase("")) {
                    PPUConstants.user_enrool_assingID = eyseReportsDashboardResponse.getAutoAssignId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each label is written only when its field holds data; otherwise it keeps the text from the
     * layout.
     */
    private void setScoreAndRewardData() {
        if (eyseReportsDashboardResponse != null) {
            String obtainedScore = eyseReportsDashboardResponse.getObtainedScore();
            String totalScore = eyseReportsDashboardResponse.getTotalScore();

            // Example: obtained "45" and total "100" give the result of isStringHasNegative("45")
            // followed by "/100".
            if (StringHandler.doesStringContainData(obtainedScore) &&
                    StringHandler.doesStringContainData(totalScore)) {
                String scoreText = StringHandler.isStringHasNegative(obtainedScore) + "/" + totalScore;
                tvScoreValue.setText(scoreText);
            }

            String percentage = eyseReportsDashboardResponse.getPercentage();
            if (StringHandler.doesStringContainData(percentage)) {
                // Example: "87.5" is shown as "87.5%".
                String percentageText = percentage + "%";
                tvPercentileValue.setText(percentageText);
            }

            String fistPrize = eyseReportsDashboardResponse.getFistPrize();
            if (StringHandler.doesStringContainData(fistPrize)) {
                setPriceText(tvFirstPrizeValue, fistPrize);
            }

            String secondPrize = eyseReportsDashboardResponse.getSecondPrize();
            if (StringHandler.doesStringContainData(secondPrize)) {
                setPriceText(tvSecondPrizeValue, secondPrize);
            }

            String thirdPrize = eyseReportsDashboardResponse.getThirdPrize();
            if (StringHandler.doesStringContainData(thirdPrize)) {
                setPriceText(tvThirdPrizeValue, thirdPrize);
            }

            // Same condition as handleDownloadCertificate, so the button is visible exactly when a
            // click on it can open the certificate.
            if (!TextUtils.isEmpty(eyseReportsDashboardResponse.getObtainedScore()) && (!TextUtils.isEmpty(cetrificatePDf))) {
                buttonDownloadCertificate.setVisibility(View.VISIBLE);
            } else {
                buttonDownloadCertificate.setVisibility(View.GONE);
            }
        }
    }

    // Emphasises the price text except for its last five characters.
    private void setPriceText(TextView textView, String price) {
        SpannableString spanstring = new SpannableString(price);
        spanstring.setSpan(new RelativeSizeSpan(1.2f), 0, spanstring.length() - 5
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanstring.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanstring.length() - 5
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanstring.setSpan(new StyleSpan(Typeface.BOLD), 0, spanstring.length() - 5
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanstring);
    }

    /**
     * The label and adapter are set even without a response; the chart is built fresh from the
     * first descriptive entry, whatever its question category id is.
     */
    private void setDescriptiveAnalysisData() {
        tvDescriptiveAnalysisQuesCat.setText(questionCategories.get(0).getQuestionCategoryName());
        setDescriptiveAnalysisQuestionCategoryAdapter();

        if (eyseReportsDashboardResponse != null) {
            List<DescriptiveAnalysis> descriptiveAnalysisList = eyseReportsDashboardResponse.getDescriptiveAnalysis();

            if (Util.doesCollectionContainData(descriptiveAnalysisList)) {
                setDescriptiveAnalysisHighChartsData(descriptiveAnalysisList.get(0), false, questionCategories.get(0).getQuestionCategoryName());
            }
        }
    }

    /**
     * Handles OK in the subject dropdown by rebuilding the chart list from the currently checked
     * subjects and the current subjective category.
     */
    private void onSubjectFilterApplied() {
        List<SubjectiveAnalysis> subjectiveAnalysis = eyseReportsDashboardResponse != null
                ? eyseReportsDashboardResponse.getSubjectiveAnalysis() : null;

        if (Util.doesCollectionContainData(subjectiveAnalysis)) {
            subjectiveAnalysisChartModelList = prepareSubjectiveAnalysisChartModelList(subjectiveAnalysis);

            // Example: three checked subjects give "3 Subjects"; one gives that subject's name;
            // none leaves the label unchanged.
            if (subjectiveAnalysisChartModelList.size() > 1) {
                tvSubjectName.setText(subjectiveAnalysisChartModelList.size() + " Subjects");
            } else if (subjectiveAnalysisChartModelList != null && subjectiveAnalysisChartModelList.size() > 0) {
                String subjectName = subjectiveAnalysisChartModelList.get(0).getSubjectName();
                tvSubjectName.setText(subjectName);
            }

            // With no subject checked the dropdown stays open and a toast asks for one; otherwise
            // the card closes and the existing chart is updated in place.
            if (Util.doesCollectionContainData(subjectiveAnalysisChartModelList)) {
                hideSubjectiveAnalysisSubjectRecyclerView();
                setSubjectiveAnalysisHighChartsData(true, getQuestionCategoryName(subjectiveAnalysisQuestionCategoryId));
            } else {
                Toast.makeText(context, "Please select at least one subject!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Unchecks every subject in the shared list and refreshes the adapter; the chart changes only
     * when OK is pressed. The list is null when the response had no subjects.
     */
    private void resetSubjectsData() {
        if (subjectiveAnalysisSubjectModelList == null) {
            return;
        }
        for (SubjectiveAnalysisSubjectModel subjectModel : subjectiveAnalysisSubjectModelList) {
            subjectModel.setChecked(false);
        }

        subjectiveAnalysisSubjectAdapter.updateSubjectModelArrayList(subjectiveAnalysisSubjectModelList);
    }

    /**
     * Toggles the subjective category card; the arrow is turned 180 degrees while the card is
     * open.
     */
    private void onSubjectiveAnalysisQuesCatLayoutClicked() {
        if (isSubjectiveAnalysisQuesCatRecyclerViewVisible) {
            hideSubjectiveAnalysisQuesCatRecyclerView();
        } else {
            isSubjectiveAnalysisQuesCatRecyclerViewVisible = true;
            cvSubjectiveAnalysisQuestionCategory.setVisibility(View.VISIBLE);
            ivQuestionCategoryDropDown.setRotation(180);
        }
    }

    /**
     * Toggles the subject filter card in the same way, keyed by its own flag.
     */
    private void onSubjectiveAnalysisSubjectLayoutClicked() {
        if (isSubjectiveAnalysisSubjectRecyclerViewVisible) {
            hideSubjectiveAnalysisSubjectRecyclerView();
        } else {
            isSubjectiveAnalysisSubjectRecyclerViewVisible = true;
            cvSubjectiveAnalysisSubjects.setVisibility(View.VISIBLE);
            ivSubjectDropDown.setRotation(180);
        }
    }

    /**
     * Toggles the descriptive category card; its flag is separate from the two subjective flags.
     */
    private void onDescriptiveAnalysisLayoutClicked() {
        if (isDescriptiveAnalysisQuesCatRecyclerViewVisible) {
            hideDescriptiveAnalysisQuesCatRecyclerView();
        } else {
            isDescriptiveAnalysisQuesCatRecyclerViewVisible = true;
            cvDescriptiveAnalysisQuestionCategory.setVisibility(View.VISIBLE);
            ivDescriptiveAnalysisQuesCatDropDown.setRotation(180);
        }
    }

    /**
     * Uses GONE, so the card frees its space; the two subjective hide methods use INVISIBLE and
     * keep it. A rotation of 360 shows the arrow as it was before opening.
     */
    private void hideDescriptiveAnalysisQuesCatRecyclerView() {
        isDescriptiveAnalysisQuesCatRecyclerViewVisible = false;
        cvDescriptiveAnalysisQuestionCategory.setVisibility(View.GONE);
        ivDescriptiveAnalysisQuesCatDropDown.setRotation(360);
    }

    private void hideSubjectiveAnalysisSubjectRecyclerView() {
        isSubjectiveAnalysisSubjectRecyclerViewVisible = false;
        cvSubjectiveAnalysisSubjects.setVisibility(View.INVISIBLE);
        ivSubjectDropDown.setRotation(360);
    }

    private void hideSubjectiveAnalysisQuesCatRecyclerView() {
        isSubjectiveAnalysisQuesCatRecyclerViewVisible = false;
        cvSubjectiveAnalysisQuestionCategory.setVisibility(View.INVISIBLE);
        ivQuestionCategoryDropDown.setRotation(360);
    }

    /**
     * The subject adapter must be set before the chart list is prepared, because
     * prepareSubjectiveAnalysisChartModelList reads subjectiveAnalysisSubjectModelList. All
     * subjects start checked, so the first chart includes every subject.
     */
    private void setSubjectiveAnalysisData() {
        tvQuestionCategory.setText(questionCategories.get(0).getQuestionCategoryName());
        setSubjectiveAnalysisQuestionCategoryAdapter();

        if (eyseReportsDashboardResponse != null) {
            List<SubjectiveAnalysis> subjectiveAnalysisList = eyseReportsDashboardResponse.getSubjectiveAnalysis();

            if (Util.doesCollectionContainData(subjectiveAnalysisList)) {
                setSubjectiveAnalysisSubjectAdapter(subjectiveAnalysisList);
                tvSubjectName.setText("All Subjects ");
                subjectiveAnalysisChartModelList = prepareSubjectiveAnalysisChartModelList(subjectiveAnalysisList);
                setSubjectiveAnalysisHighChartsData(false, getQuestionCategoryName(subjectiveAnalysisQuestionCategoryId));
            }
        }
    }

    /**
     * The model list is kept in a field and also given to the adapter; resetSubjectsData and the
     * OK handler work on these same objects.
     */
    private void setSubjectiveAnalysisSubjectAdapter(List<SubjectiveAnalysis> subjectiveAnalysisList) {
        subjectiveAnalysisSubjectModelList = prepareSubjectiveAnalysisSubjectList(subjectiveAnalysisList);
        subjectiveAnalysisSubjectAdapter = new SubjectiveAnalysisSubjectAdapter(context,
                subjectiveAnalysisSubjectModelList);
        rvSubjects.setLayoutManager(new LinearLayoutManager(context));
        rvSubjects.setAdapter(subjectiveAnalysisSubjectAdapter);
    }

    /**
     * Copies id and name from each analysis entry; every subject starts checked.
     */
    private ArrayList<SubjectiveAnalysisSubjectModel> prepareSubjectiveAnalysisSubjectList(List<SubjectiveAnalysis> subjectiveAnalysisList) {
        ArrayList<SubjectiveAnalysisSubjectModel> subjectiveAnalysisSubjectModels = new ArrayList<>();

        for (SubjectiveAnalysis subjectiveAnalysis : subjectiveAnalysisList) {
            SubjectiveAnalysisSubjectModel subjectiveAnalysisSubjectModel = new SubjectiveAnalysisSubjectModel();
            subjectiveAnalysisSubjectModel.setSubjectId(subjectiveAnalysis.getSubjectId());
            subjectiveAnalysisSubjectModel.setSubjectName(subjectiveAnalysis.getSubjectName());
            subjectiveAnalysisSubjectModel.setChecked(true);
            subjectiveAnalysisSubjectModels.add(subjectiveAnalysisSubjectModel);
        }

        return subjectiveAnalysisSubjectModels;
    }

    /**
     * true updates the chart already on screen through HighChartsUtil; false builds new options,
     * sets them and posts a redraw.
     */
    private void setSubjectiveAnalysisHighChartsData(boolean updateChart, String quesName) {
        if (updateChart) {
            HighChartsUtil.getInstance().updateSubjectiveAnalysisHighChartsOptions(hcSubjectiveAnalysis,
                    subjectiveAnalysisChartModelList, quesName);
        } else {
            HIOptions options = HighChartsUtil.getInstance().getSubjectiveAnalysisHighChartsOptions(subjectiveAnalysisChartModelList, quesName);
            hcSubjectiveAnalysis.setOptions(options);
            hcSubjectiveAnalysis.postInvalidate();
        }
    }

    /**
     * For each checked subject model, every analysis entry with the same subject id adds one chart
     * model, so order follows the subject list. If no subject is checked, or either list is empty
     * or null, an empty list is returned.
     */
    private List<SubjectiveAnalysisChartModel> prepareSubjectiveAnalysisChartModelList(List<SubjectiveAnalysis> subjectiveAnalysisList) {
        List<SubjectiveAnalysisChartModel> subjectiveAnalysisChartList = new ArrayList<>();

        if (Util.doesCollectionContainData(subjectiveAnalysisSubjectModelList) &&
                Util.doesCollectionContainData(subjectiveAnalysisList)) {
            for (SubjectiveAnalysisSubjectModel subjectModel : subjectiveAnalysisSubjectModelList) {
                for (SubjectiveAnalysis subjectiveAnalysis : subjectiveAnalysisList) {
                    if (subjectModel.isChecked() &&
                            subjectModel.getSubjectId().equals(subjectiveAnalysis.getSubjectId())) {
                        SubjectiveAnalysisChartModel chartModel = new SubjectiveAnalysisChartModel();
                        chartModel.setSubjectId(subjectiveAnalysis.getSubjectId());
                        chartModel.setSubjectName(subjectiveAnalysis.getSubjectName());
                        chartModel.setSubjectColor(getColorCodeForSubject(subjectiveAnalysis.getSubjectName()));
                        chartModel.setQuestionStatusPercentage(getQuestionStatusPercentage(
                                subjectiveAnalysisQuestionCategoryId, subjectiveAnalysis.getQuestionStatus()));
                        subjectiveAnalysisChartList.add(chartModel);
                    }
                }
            }
        }

        return subjectiveAnalysisChartList;
    }

    /**
     * Missing values count as 0. Values that hold data are parsed with Double.parseDouble, which
     * throws NumberFormatException on non-numeric text.
     */
    private void setDescriptiveAnalysisHighChartsData(DescriptiveAnalysis descriptiveAnalysis, boolean updateChart, String givemMeName) {

        String yourScoreVal = descriptiveAnalysis.getYourScore();
        String averageScoreVal = descriptiveAnalysis.getAverageScorePercentage();
        String highestScoreVal = descriptiveAnalysis.getHighestScorePercentage();

        double yourScore = StringHandler.doesStringContainData(yourScoreVal) ? Double.parseDouble(yourScoreVal) : 0;
        double averageScore = StringHandler.doesStringContainData(averageScoreVal) ?
                Double.parseDouble(averageScoreVal) : 0;
        double highestScore = StringHandler.doesStringContainData(highestScoreVal) ?
                Double.parseDouble(highestScoreVal) : 0;

        if (updateChart) {
            HighChartsUtil.getInstance().updateDescriptiveAnalysisHighChartsOptions(hcDescriptiveAnalysis,
                    yourScore, averageScore, highestScore, givemMeName);
        } else {
            HIOptions options = HighChartsUtil.getInstance().getDescriptiveAnalysisHighChartsOptions(yourScore,
                    averageScore, highestScore, givemMeName);
            hcDescriptiveAnalysis.setOptions(options);
            hcDescriptiveAnalysis.postInvalidate();
        }
    }

    /**
     * The type value 1 is handed back in onQuestionCategorySelected so the callback knows this
     * selection came from the descriptive dropdown.
     */
    private void setDescriptiveAnalysisQuestionCategoryAdapter() {
        descriptiveAnalysisQuestionCategoryAdapter = new QuestionCategoryAdapter(context, questionCategories,
                this, 1);
        rvDescriptiveAnalysisQuestionCategory.setLayoutManager(new LinearLayoutManager(context));
        rvDescriptiveAnalysisQuestionCategory.setAdapter(descriptiveAnalysisQuestionCategoryAdapter);
    }

    /**
     * Type 2 marks selections from the subjective dropdown; onQuestionCategorySelected treats any
     * value other than 1 this way.
     */
    private void setSubjectiveAnalysisQuestionCategoryAdapter() {
        subjectiveAnalysisQuestionCategoryAdapter = new QuestionCategoryAdapter(context, questionCategories,
                this, 2);
        rvSubjectiveAnalysisQuestionCategory.setLayoutManager(new LinearLayoutManager(context));
        rvSubjectiveAnalysisQuestionCategory.setAdapter(subjectiveAnalysisQuestionCategoryAdapter);
    }

    /**
     * Holds the category name last passed to onQuestionCategorySelected. It stays empty until the
     * user picks one.
     */
    String Category_name = "";

    /**
     * Type 1 closes the descriptive card, relabels it and updates the chart once for each
     * descriptive entry whose category id matches; with no match only the label changes. The chart
     * title uses the adapter-supplied name, while the label is looked up by id.
     */
    @Override
    public void onQuestionCategorySelected(String questionCategoryId, int type, String questionca) {
        Category_name = questionca;
        if (type == 1) {
            hideDescriptiveAnalysisQuesCatRecyclerView();
            tvDescriptiveAnalysisQuesCat.setText(getQuestionCategoryName(questionCategoryId));
            List<DescriptiveAnalysis> descriptiveAnalysisList = eyseReportsDashboardResponse != null
                    ? eyseReportsDashboardResponse.getDescriptiveAnalysis() : null;

            if (Util.doesCollectionContainData(descriptiveAnalysisList)) {
                for (DescriptiveAnalysis descriptiveAnalysis : descriptiveAnalysisList) {
                    if (questionCategoryId.equals(descriptiveAnalysis.getQuestionCategoryId())) {
                        setDescriptiveAnalysisHighChartsData(descriptiveAnalysis, true, Category_name);
                    }
                }
            }
        } else {
            // Other types store the id so a later OK uses it, then write new percentages into the
            // existing chart models instead of rebuilding them, which keeps the current subject
            // filter. The chart update runs even when there is nothing to patch.
            subjectiveAnalysisQuestionCategoryId = questionCategoryId;
            hideSubjectiveAnalysisQuesCatRecyclerView();
            tvQuestionCategory.setText(getQuestionCategoryName(questionCategoryId));
            List<SubjectiveAnalysis> subjectiveAnalysisList = eyseReportsDashboardResponse != null
                    ? eyseReportsDashboardResponse.getSubjectiveAnalysis() : null;

            if (Util.doesCollectionContainData(subjectiveAnalysisChartModelList) &&
                    Util.doesCollectionContainData(subjectiveAnalysisList)) {
                for (SubjectiveAnalysisChartModel chartModel : subjectiveAnalysisChartModelList) {
                    for (SubjectiveAnalysis subjectiveAnalysis : subjectiveAnalysisList) {
                        if (chartModel.getSubjectId().equals(subjectiveAnalysis.getSubjectId())) {
                            chartModel.setQuestionStatusPercentage(getQuestionStatusPercentage(questionCategoryId,
                                    subjectiveAnalysis.getQuestionStatus()));
                        }
                    }
                }
            }
            setSubjectiveAnalysisHighChartsData(true, Category_name);
        }
    }

    /**
     * Linear search of the fixed category list; returns "" when the list is empty or null or when
     * no id matches.
     */
    private String getQuestionCategoryName(String questionCategoryId) {
        if (Util.doesCollectionContainData(questionCategories)) {
            for (QuestionCategory questionCategory : questionCategories) {
                if (questionCategoryId.equals(questionCategory.getQuestionCategoryId())) {
                    return questionCategory.getQuestionCategoryName();
                }
            }
        }

        return "";
    }

    /**
     * Matches subject names without regard to case; Physics and any unknown subject get the same
     * default colour string.
     */
    private String getColorCodeForSubject(String subjectName) {
        String colorCode = "#BCE3C8";

        if ("Physics".equalsIgnoreCase(subjectName)) {
            colorCode = "#BCE3C8";
        } else if ("Chemistry".equalsIgnoreCase(subjectName)) {
            colorCode = "#3743A7";
        } else if ("Mathematics".equalsIgnoreCase(subjectName)) {
            colorCode = "#64A1F4";
        }

        return colorCode;
    }

    /**
     * The category id picks which percentage field to read. Example: id "4" with an accuracy
     * percentage of "72.5" returns 72.5. An unknown id or an empty field returns 0.
     */
    private double getQuestionStatusPercentage(String questionCategoryId, QuestionStatus questionStatus) {
        double result = 0;

        if ("1".equals(questionCategoryId) &&
                StringHandler.doesStringContainData(questionStatus.getCorrectAnswersPercentage())) {
            result = Double.parseDouble(questionStatus.getCorrectAnswersPercentage());
        } else if ("2".equals(questionCategoryId) &&
                StringHandler.doesStringContainData(questionStatus.getIncorrectAnswersPercentage())) {
            result = Double.parseDouble(questionStatus.getIncorrectAnswersPercentage());
        } else if ("3".equals(questionCategoryId) &&
                StringHandler.doesStringContainData(questionStatus.getSkippedQuestionsPercentage())) {
            result = Double.parseDouble(questionStatus.getSkippedQuestionsPercentage());
        } else if ("4".equals(questionCategoryId) &&
                StringHandler.doesStringContainData(questionStatus.getAccuracyPercentage())) {
            result = Double.parseDouble(questionStatus.getAccuracyPercentage());
        } else if ("5".equals(questionCategoryId) &&
                StringHandler.doesStringContainData(questionStatus.getAverageTimePercentage())) {
            result = Double.parseDouble(questionStatus.getAverageTimePercentage());
        }

        return result;
    }

    /**
     * Both are bound in initializeViews; voucher_subtitle receives the HTML reward message when
     * the voucher section is shown.
     */
    private TextView voucher_title, voucher_subtitle;

}
