/*
 * Shows an introduction screen with six expandable feature cards, a read-more toggle and a proceed
 * button. onCreate binds the views, applies fonts and copies optional intent extras into fields
 * that the proceed button later forwards. Every click first updates the pairing state in
 * checkIsSameItemClickedAgainOrNot, then onClick dispatches by view id. A card click goes to
 * showResultPopUp, which either removes that card's detail panel or inflates a new one into the
 * card's own container, and turns the card's dropdown arrow to match. The integer tag (1 to 6) set
 * on each inflated panel is the only record of whether a card is open, so each tag must stay
 * paired with its container.
 */
package com.Mivinex.india_new_jan_2019.em_acheive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.snap.SmaActivityNew;
import com.Mivinex.india_new_jan_2019.snap.snap_new.SnapBoardingMainActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;

/**
 * Registers itself as the click listener for all nine clickable views bound in initView, so
 * onClick routes purely by view id.
 */
public class AchieveNewActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView btnProceed, read_more, h_help, tvDoubtClearing, access_potential, directs_efforts,
            improveperformance, helps_achieve, key_feature, personalized_guidance, interactive_learning,
            complete_performance, weekly_test, customized_worksheet, txt_title, tv_instruction, tv_instruction_next;
    private ImageView back_img_btn, imageViewDropDownArrowForSecondCard, imageViewDropDownArrowForFifthCar, imageViewDropDownArrowForFourthCard,
            imageViewDropDownArrowForThirdCard, imageViewDropDownArrowForFirstCard, imageViewDropDownArrowForSixthCard;
    /**
     * Clickable card headers. Their ids are the keys used by onClick, showResultPopUp and both
     * arrow-rotation switches, so an id added to one switch must be added to all of them.
     */
    private LinearLayout ll_personalized_guidance;
    private LinearLayout ll_interactive_learning;
    private LinearLayout llDoubtClearing;
    private LinearLayout ll_complete_performance;
    private LinearLayout ll_weekly_test;
    private LinearLayout ll_customized_worksheet;
    SharedPreferences pref;
    /**
     * Containers that receive the inflated detail panels. The ordinal in each name matches the
     * panel tag: First holds tag 1 through Sixth with tag 6. First is bound to the
     * relativeLayoutFirst id.
     */
    private LinearLayout linearLayoutFirst, linearLayoutSecond, linearLayoutFourth, linearLayoutFifht, linearLayoutSixth, linearLayoutThird;
    /**
     * Id of the first click in a pair, or 0 when no first click is pending;
     * checkIsSameItemClickedAgainOrNot resets it to 0 after every second click.
     */
    private int oldviewId = 0;
    private String boardId = "";
    private String classId = "";
    private String uId = "";
    /**
     * The next three are intent extras forwarded by the proceed button's else branch. They default
     * to empty strings, so they are never null when put into the next intent.
     */
    private String subScriptSubjects = "";
    private String smaTitle = "";
    private String worksheetServiceId = "";
    /**
     * Most recently inflated detail panel. Each expand overwrites it, so it refers only to the
     * last panel created, not to every open one.
     */
    View view;
    /**
     * Result of the latest pairing check: true only when the second click of a pair hit the same
     * view as the first.
     */
    private boolean isSameClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_achieve_new);
        // initView must run before setFont, because setFont uses the TextView fields that initView
        // assigns.
        initView();
        initialpageSetup();
        setFont();
        new PreventScreenCapture(this);
        // Each extra replaces its empty default only when present, so a missing extra leaves the
        // field as "" rather than null.
        if(getIntent().getStringExtra("subScriptSubjects")!=null) {
            subScriptSubjects = getIntent().getStringExtra("subScriptSubjects");
        }
        if(getIntent().getStringExtra("smaTitle")!=null) {
            smaTitle = getIntent().getStringExtra("smaTitle");
        }
        if(getIntent().getStringExtra("worksheetServiceId")!=null) {
            worksheetServiceId = getIntent().getStringExtra("worksheetServiceId");
        }
        // The shared deep-link flag is reset to false once this screen is created, so later
        // readers of the singleton see it cleared.
        if (Singleton.getInstance().fromEmAchieveDeepLink) {
            Singleton.getInstance().fromEmAchieveDeepLink = false;
        }
    }

    /**
     * Resets the given card's arrow to 360 degrees, which draws the same as 0: the collapsed
     * orientation that showResultPopUp also uses. Ids other than the six card headers match no
     * case and change nothing.
     */
    private void rotateArrowIcon(int id) {
        switch (id) {
            case R.id.llDoubtClearing:
                imageViewDropDownArrowForThirdCard.setRotation(360);
                break;
            case R.id.ll_complete_performance:
                imageViewDropDownArrowForFourthCard.setRotation(360);
                break;
            case R.id.ll_customized_worksheet:
                imageViewDropDownArrowForSixthCard.setRotation(360);
                break;
            case R.id.ll_interactive_learning:
                imageViewDropDownArrowForSecondCard.setRotation(360);
                break;
            case R.id.ll_personalized_guidance:
                imageViewDropDownArrowForFirstCard.setRotation(360);
                break;
            case R.id.ll_weekly_test:
                imageViewDropDownArrowForFifthCar.setRotation(360);
                break;
        }
    }

    /**
     * h_help, key_feature and btnProceed get font style 1, and every other text view gets style 2.
     * All calls use the base context.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), txt_title, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_instruction, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_instruction_next, 2);
        GenericFontManager.setFontFamily(getBaseContext(), read_more, 2);
        GenericFontManager.setFontFamily(getBaseContext(), h_help, 1);
        GenericFontManager.setFontFamily(getBaseContext(), access_potential, 2);
        GenericFontManager.setFontFamily(getBaseContext(), directs_efforts, 2);
        GenericFontManager.setFontFamily(getBaseContext(), improveperformance, 2);
        GenericFontManager.setFontFamily(getBaseContext(), helps_achieve, 2);
        GenericFontManager.setFontFamily(getBaseContext(), key_feature, 1);
        GenericFontManager.setFontFamily(getBaseContext(), personalized_guidance, 2);
        GenericFontManager.setFontFamily(getBaseContext(), interactive_learning, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvDoubtClearing, 2);
        GenericFontManager.setFontFamily(getBaseContext(), complete_performance, 2);
        GenericFontManager.setFontFamily(getBaseContext(), weekly_test, 2);
        GenericFontManager.setFontFamily(getBaseContext(), customized_worksheet, 2);
        GenericFontManager.setFontFamily(getBaseContext(), btnProceed, 1);
    }

    private void initialpageSetup() {
    }

    /**
     * Binds every view field from activity_achieve_new and registers the click listener.
     * findViewById returns null for an id missing from the layout, so losing any of these ids
     * would make the setOnClickListener calls below throw.
     */
    private void initView() {
        customized_worksheet = findViewById(R.id.customized_worksheet);
        weekly_test = findViewById(R.id.weekly_test);
        complete_performance = findViewById(R.id.complete_performance);
        tvDoubtClearing = findViewById(R.id.tvDoubtClearing);
        interactive_learning = findViewById(R.id.interactive_learning);
        personalized_guidance = findViewById(R.id.personalized_guidance);
        key_feature = findViewById(R.id.key_feature);
        helps_achieve = findViewById(R.id.helps_achieve);
        improveperformance = findViewById(R.id.improveperformance);
        directs_efforts = findViewById(R.id.directs_efforts);
        access_potential = findViewById(R.id.access_potential);
        linearLayoutSecond = findViewById(R.id.linearLayoutSecond);
        linearLayoutThird = findViewById(R.id.linearLayoutThird);
        linearLayoutFourth = findViewById(R.id.linearLayoutFourth);
        linearLayoutFifht = findViewById(R.id.linearLayoutFifht);
        linearLayoutSixth = findViewById(R.id.linearLayoutSixth);
        // Bound to the fifth card's arrow id. showResultPopUp and both rotation methods use it for
        // the weekly-test card.
        imageViewDropDownArrowForFifthCar = findViewById(R.id.imageViewDropDownArrowForFifthCard);
        imageViewDropDownArrowForFourthCard = findViewById(R.id.imageViewDropDownArrowForFourthCard);
        imageViewDropDownArrowForThirdCard = findViewById(R.id.imageViewDropDownArrowForThirdCard);
        imageViewDropDownArrowForSecondCard = findViewById(R.id.imageViewDropDownArrowForSecondCard);
        imageViewDropDownArrowForFirstCard = findViewById(R.id.imageViewDropDownArrowForFirstCard);
        imageViewDropDownArrowForSixthCard = findViewById(R.id.imageViewDropDownArrowForSixthCard);
        h_help = findViewById(R.id.h_help);
        txt_title = findViewById(R.id.txt_title);
        linearLayoutFirst = findViewById(R.id.relativeLayoutFirst);

        ll_personalized_guidance =  findViewById(R.id.ll_personalized_guidance);
        ll_interactive_learning =  findViewById(R.id.ll_interactive_learning);
        llDoubtClearing =  findViewById(R.id.llDoubtClearing);
        ll_complete_performance = findViewById(R.id.ll_complete_performance);
        ll_weekly_test = findViewById(R.id.ll_weekly_test);
        ll_customized_worksheet =  findViewById(R.id.ll_customized_worksheet);

        back_img_btn =  findViewById(R.id.back_img_btn);
        btnProceed =  findViewById(R.id.btnProceed);
        read_more =  findViewById(R.id.read_more);
        tv_instruction_next =  findViewById(R.id.tv_instruction_next);
        tv_instruction =  findViewById(R.id.tv_instruction);
        // The six cards, back, proceed and read more all share this activity as their listener;
        // onClick tells them apart only by getId.
        ll_personalized_guidance.setOnClickListener(this);
        ll_interactive_learning.setOnClickListener(this);
        llDoubtClearing.setOnClickListener(this);
        ll_complete_performance.setOnClickListener(this);
        ll_weekly_test.setOnClickListener(this);
        ll_customized_worksheet.setOnClickListener(this);
        back_img_btn.setOnClickListener(this);
        btnProceed.setOnClickListener(this);
        read_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch for every click, including back, proceed and read more, so those
        // clicks also advance the pairing state.
        checkIsSameItemClickedAgainOrNot(v);
        switch (v.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.btnProceed:
                // Calling equals on the literal means a null SNAAP_STATUS does not throw; it
                // simply takes the else branch.
                if("1".equals(PPUConstants.SNAAP_STATUS)){
                    // Status "1" path: extras come from the shared constants, with an empty title.
                    // This activity is not finished, so back returns here.
                    Intent smaIntent = new Intent(AchieveNewActivity.this, SmaActivityNew.class);
                    smaIntent.putExtra("user_subject_list", PPUConstants.user_subect_list);
                    smaIntent.putExtra("sma_title","");
                    smaIntent.putExtra("worksheet_service_id",PPUConstants.WORKSHEET_SERVICEID);
                    startActivity(smaIntent);
                }else{
                    // Any other status forwards the extras copied in onCreate to the onboarding
                    // screen under the same keys the first branch uses.
                    Intent smaIntent = new Intent(this, SnapBoardingMainActivity.class);
                    smaIntent.putExtra("user_subject_list",subScriptSubjects);
                    smaIntent.putExtra("sma_title",smaTitle);
                    smaIntent.putExtra("worksheet_service_id",worksheetServiceId);
                    startActivity(smaIntent);
                    // The slide animation must be set right after startActivity to apply to this
                    // transition. finish then removes this screen from the back stack.
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                    finish();
                }
                break;
            // Each card passes its own id and a fixed title. showResultPopUp chooses the panel
            // content by matching these titles case-insensitively, so the literals must stay in
            // step with its checks.
            case R.id.ll_personalized_guidance:
                showResultPopUp(R.id.ll_personalized_guidance, "Personalized Guidance");
                break;
            case R.id.ll_interactive_learning:
                // The interactive-learning card is labelled "Pre Achieve Assessment" here. That
                // title fills the second container with tag 2.
                showResultPopUp(R.id.ll_interactive_learning, "Pre Achieve Assessment");
                break;
            case R.id.llDoubtClearing:
                showResultPopUp(R.id.llDoubtClearing, "Doubt Clearing Session");
                break;
            case R.id.ll_complete_performance:
                showResultPopUp(R.id.ll_complete_performance, "Complete Performance Analysis");
                break;
            case R.id.ll_weekly_test:
                showResultPopUp(R.id.ll_weekly_test, "Weekly Test");
                break;
            case R.id.ll_customized_worksheet:
                showResultPopUp(R.id.ll_customized_worksheet, "Customized Worksheets");
                break;
            case R.id.read_more:
                // The button's own label holds the toggle state. "Read More" (any case) swaps to
                // the second instruction text and relabels to "Read Less"; any other label
                // restores the first text.
                if (read_more.getText().toString().equalsIgnoreCase("Read More")) {
                    tv_instruction.setVisibility(View.GONE);
                    tv_instruction_next.setVisibility(View.VISIBLE);
                    read_more.setText("Read Less");
                } else {
                    tv_instruction.setVisibility(View.VISIBLE);
                    tv_instruction_next.setVisibility(View.GONE);
                    read_more.setText("Read More");
                }
                break;
        }
    }

    /**
     * Groups clicks into pairs. The first click records its id; the second sets isSameClicked to
     * whether it matched and clears the record. For example, tapping card A three times gives
     * false, true, false, and tapping A then B gives false, false.
     */
    private void checkIsSameItemClickedAgainOrNot(View itemView) {
        if (oldviewId == 0) {
            oldviewId = itemView.getId();
            isSameClicked = false;
        }else {
            if (itemView.getId() == oldviewId) {
                isSameClicked = true;
                oldviewId = 0;
            }else {
                isSameClicked = false;
                oldviewId = 0;
            }
        }
    }

    /**
     * Builds a cancelable, untitled dialog with a transparent background from
     * key_features_dialog_achieve. Tapping outside the dialog or on the cancel icon dismisses it.
     */
    private void showResultPopUp1(String title, String Key) {
        final Dialog mResultDialog = new Dialog(this);
        mResultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mResultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mResultDialog.setCanceledOnTouchOutside(true);
        mResultDialog.setCancelable(true);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        final View alert = layoutInflater.inflate(R.layout.key_features_dialog_achieve, null);
        mResultDialog.setContentView(alert);
        TextView textViewTitle = (TextView) alert.findViewById(R.id.tv_title);
        // The second argument sets the heading and also picks the image below. The first argument
        // only fills the description text.
        textViewTitle.setText(Key);
        TextView textViewDesc = (TextView) alert.findViewById(R.id.tv_instruction);
        textViewDesc.setText(title + "");
        ImageView iv_cancel = (ImageView) alert.findViewById(R.id.iv_cancel);
        ImageView iv_ImageView = (ImageView) alert.findViewById(R.id.iv_image);
        // Keys match case-insensitively against the same six titles onClick uses. An unmatched key
        // leaves whatever image the layout defines.
        if (Key.equalsIgnoreCase("Personalized Guidance")) {
            iv_ImageView.setImageResource(R.drawable.pg_guide);
        } else if (Key.equalsIgnoreCase("Pre Achieve Assessment")) {
            iv_ImageView.setImageResource(R.drawable.interactive_l);
        } else if (Key.equalsIgnoreCase("Doubt Clearing Session")) {
            iv_ImageView.setImageResource(R.drawable.dc);
        } else if (Key.equalsIgnoreCase("Complete Performance Analysis")) {
            iv_ImageView.setImageResource(R.drawable.complete_dialog);
        } else if (Key.equalsIgnoreCase("Weekly Test")) {
            iv_ImageView.setImageResource(R.drawable.weekly_test_icon2);
        } else if (Key.equalsIgnoreCase("Customized Worksheets")) {
            iv_ImageView.setImageResource(R.drawable.customized_icon);
        }
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResultDialog.dismiss();
            }
        });
        // On tablets the window is fixed at 800 by 600 raw pixels (not dp) and centered. On phones
        // the layout's own size applies.
        if (Device_info.isTablet(this)) {
            mResultDialog.getWindow().setLayout(800, 600);
            mResultDialog.getWindow().setGravity(Gravity.CENTER);
        }
        mResultDialog.show();
    }

    /**
     * Expands or collapses one card inline instead of opening a dialog. The first switch collapses
     * a card that is already open and returns. Otherwise a new key_features_dialog panel is
     * inflated, shaped for the title, tagged and added to that card's container. Cards have
     * separate containers, so several can be open at once.
     */
    private void showResultPopUp(int id, String title) {
        // A card whose detail view is already expanded gets collapsed instead
        switch (id) {
            case R.id.ll_personalized_guidance:
                // findViewWithTag compares tags with equals, so the boxed Integer 1 matches the
                // tag set by view.setTag(1). It checks the container and all its descendants.
                if (linearLayoutFirst.findViewWithTag(1) != null) {
                    linearLayoutFirst.removeView(linearLayoutFirst.findViewWithTag(1));
                    imageViewDropDownArrowForFirstCard.setRotation(360);
                    // Returning here skips inflation, so a second tap on an open card removes its
                    // panel instead of stacking another one.
                    return;
                }
                break;
            case R.id.llDoubtClearing:
                // Same collapse check for the doubt-clearing card, using tag 3 in the third
                // container.
                if (linearLayoutThird.findViewWithTag(3) != null) {
                    linearLayoutThird.removeView(linearLayoutThird.findViewWithTag(3));
                    imageViewDropDownArrowForThirdCard.setRotation(360);
                    return;
                }

                break;

            case R.id.ll_complete_performance:
                // Complete-performance card: tag 4 in the fourth container.
                if (linearLayoutFourth.findViewWithTag(4) != null) {
                    linearLayoutFourth.removeView(linearLayoutFourth.findViewWithTag(4));
                    imageViewDropDownArrowForFourthCard.setRotation(360);
                    return;
                }
                break;



            case R.id.ll_weekly_test:
                // Weekly-test card: tag 5 in the fifth container.
                if (linearLayoutFifht.findViewWithTag(5) != null) {
                    linearLayoutFifht.removeView(linearLayoutFifht.findViewWithTag(5));
                    imageViewDropDownArrowForFifthCar.setRotation(360);
                    return;
                }
                break;
            case R.id.ll_customized_worksheet:
                // Customized-worksheet card: tag 6 in the sixth container.
                if (linearLayoutSixth.findViewWithTag(6) != null) {
                    linearLayoutSixth.removeView(linearLayoutSixth.findViewWithTag(6));
                    imageViewDropDownArrowForSixthCard.setRotation(360);
                    return;
                }
                break;
            case R.id.ll_interactive_learning:
                // Interactive-learning card: tag 2 in the second container.
                if (linearLayoutSecond.findViewWithTag(2) != null) {
                    linearLayoutSecond.removeView(linearLayoutSecond.findViewWithTag(2));
                    imageViewDropDownArrowForSecondCard.setRotation(360);
                    return;
                }
                break;
        }
        // Reached only when the card has no panel yet, so the arrow turns to 180 degrees to show
        // the card as expanded.
        rotateClickedArrow(id);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent. It is attached later by addView on the container chosen by
        // the title branch.
        view = layoutInflater.inflate(R.layout.key_features_dialog, null);
        // The height of this inner root is changed in place through getLayoutParams before the
        // panel is attached, so the new height applies on the first layout pass.
        LinearLayout startChallenge = view.findViewById(R.id.linearLayoutRoot);

        TextView tvProblemText1 = view.findViewById(R.id.sma_intro_textview1);
        TextView tvProblemText2 =  view.findViewById(R.id.sma_intro_textview2);
        TextView tvProblemText3 = view.findViewById(R.id.sma_intro_textview3);
        TextView tvProblemText4 = view.findViewById(R.id.sma_intro_textview4);

        ImageView ivProblemImage1 =  view.findViewById(R.id.sma_intro_imageview1);
        ImageView ivProblemImage2 =  view.findViewById(R.id.sma_intro_imageview2);
        ImageView ivProblemImage3 =  view.findViewById(R.id.sma_intro_imageview3);
        ImageView ivProblemImage4 =  view.findViewById(R.id.sma_intro_imageview4);

        // Divider lines between rows. Each branch shows one fewer line than rows, so no divider
        // trails the last visible row.
        View line1= view.findViewById(R.id.line1);
        View line2= view.findViewById(R.id.line2);
        View line3= view.findViewById(R.id.line3);

        // Personalized guidance is the only branch that shows all four rows and all three lines.
        // Its height is overridden only on tablets (dpToPx(800)); on phones it keeps the layout's
        // height.
        if (title.equalsIgnoreCase("Personalized Guidance")) {
            if (Device_info.isTablet(this)) {
                startChallenge.getLayoutParams().height = dpToPx(800);
            }

            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);

            tvProblemText1.setVisibility(View.VISIBLE);
            tvProblemText2.setVisibility(View.VISIBLE);
            tvProblemText3.setVisibility(View.VISIBLE);
            tvProblemText4.setVisibility(View.VISIBLE);

            ivProblemImage1.setVisibility(View.VISIBLE);
            ivProblemImage2.setVisibility(View.VISIBLE);
            ivProblemImage3.setVisibility(View.VISIBLE);
            ivProblemImage4.setVisibility(View.VISIBLE);

            ivProblemImage1.setImageResource(R.drawable.sma_intro_pg_1);
            ivProblemImage2.setImageResource(R.drawable.sma_intro_pg_2);
            ivProblemImage3.setImageResource(R.drawable.sma_intro_pg_3);
            ivProblemImage4.setImageResource(R.drawable.sma_intro_pg_4);

            tvProblemText1.setText(getResources().getString(R.string.sma_intro_personalized_guide_1));
            tvProblemText2.setText(getResources().getString(R.string.sma_intro_personalized_guide_2));
            tvProblemText3.setText(getResources().getString(R.string.sma_intro_personalized_guide_3));
            tvProblemText4.setText(getResources().getString(R.string.sma_intro_personalized_guide_4));

            // Tag 1 pairs with linearLayoutFirst. The collapse check above looks for exactly this
            // value in exactly this container.
            view.setTag(1);
            linearLayoutFirst.addView(view);

        } else if (title.equalsIgnoreCase("Pre Achieve Assessment")) {

            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);

            if (Device_info.isTablet(this)) {
                startChallenge.getLayoutParams().height = dpToPx(600);
            } else {
                startChallenge.getLayoutParams().height = dpToPx(500);
            }

            tvProblemText1.setVisibility(View.VISIBLE);
            tvProblemText2.setVisibility(View.VISIBLE);
            tvProblemText3.setVisibility(View.VISIBLE);
            tvProblemText4.setVisibility(View.GONE);

            ivProblemImage1.setVisibility(View.VISIBLE);
            ivProblemImage2.setVisibility(View.VISIBLE);
            ivProblemImage3.setVisibility(View.VISIBLE);
            ivProblemImage4.setVisibility(View.GONE);


            ivProblemImage1.setImageResource(R.drawable.sma_intro_paa_1);
            ivProblemImage2.setImageResource(R.drawable.sma_intro_paa_2);
            ivProblemImage3.setImageResource(R.drawable.sma_intro_paa_3);

            tvProblemText1.setText(getResources().getString(R.string.sma_intro_pre_achivement_assessment1));
            tvProblemText2.setText(getResources().getString(R.string.sma_intro_pre_achivement_assessment2));
            tvProblemText3.setText(getResources().getString(R.string.sma_intro_pre_achivement_assessment3));

            // Tag 2 goes into linearLayoutSecond, matching the interactive-learning collapse
            // check.
            view.setTag(2);
            linearLayoutSecond.addView(view);

        } else if (title.equalsIgnoreCase("Doubt Clearing Session")) {

        	line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);

            if (Device_info.isTablet(this)) {
                startChallenge.getLayoutParams().height = dpToPx(600);
            } else {
                startChallenge.getLayoutParams().height = dpToPx(500);
            }

            tvProblemText1.setVisibility(View.VISIBLE);
            tvProblemText2.setVisibility(View.VISIBLE);
            tvProblemText3.setVisibility(View.VISIBLE);
            tvProblemText4.setVisibility(View.GONE);

            ivProblemImage1.setVisibility(View.VISIBLE);
            ivProblemImage2.setVisibility(View.VISIBLE);
            ivProblemImage3.setVisibility(View.VISIBLE);
            ivProblemImage4.setVisibility(View.GONE);


            ivProblemImage1.setImageResource(R.drawable.sma_intro_dcs_1);
            ivProblemImage2.setImageResource(R.drawable.sma_intro_dcs_2);
            ivProblemImage3.setImageResource(R.drawable.sma_intro_dcs_3);
            tvProblemText1.setText(getResources().getString(R.string.sma_intro_doubt_clearing_session1));
            tvProblemText2.setText(getResources().getString(R.string.sma_intro_doubt_clearing_session2));
            tvProblemText3.setText(getResources().getString(R.string.sma_intro_doubt_clearing_session3));

            // Tag 3 goes into linearLayoutThird, matching the doubt-clearing collapse check.
            view.setTag(3);
            linearLayoutThird.addView(view);

        } else if (title.equalsIgnoreCase("Complete Performance Analysis")) {

            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);

            if (Device_info.isTablet(this)) {
                startChallenge.getLayoutParams().height = dpToPx(650);
            } else {
                startChallenge.getLayoutParams().height = dpToPx(500);
            }

            tvProblemText1.setVisibility(View.VISIBLE);
            tvProblemText2.setVisibility(View.VISIBLE);
            tvProblemText3.setVisibility(View.VISIBLE);
            tvProblemText4.setVisibility(View.GONE);

            ivProblemImage1.setVisibility(View.VISIBLE);
            ivProblemImage2.setVisibility(View.VISIBLE);
            ivProblemImage3.setVisibility(View.VISIBLE);
            ivProblemImage4.setVisibility(View.GONE);


            ivProblemImage1.setImageResource(R.drawable.sma_intro_cpa_1);
            ivProblemImage2.setImageResource(R.drawable.sma_intro_cpa_2);
            ivProblemImage3.setImageResource(R.drawable.sma_intro_cpa_3);
            tvProblemText1.setText(getResources().getString(R.string.sma_intro_comple_performance_analysis1));
            tvProblemText2.setText(getResources().getString(R.string.sma_intro_comple_performance_analysis2));
            tvProblemText3.setText(getResources().getString(R.string.sma_intro_comple_performance_analysis3));

            // Tag 4 goes into linearLayoutFourth, matching the complete-performance collapse
            // check.
            view.setTag(4);
            linearLayoutFourth.addView(view);

        } else if (title.equalsIgnoreCase("Weekly Test")) {

            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);

            if (Device_info.isTablet(this)) {
                startChallenge.getLayoutParams().height = dpToPx(650);
            } else {
                startChallenge.getLayoutParams().height = dpToPx(500);
            }

            tvProblemText1.setVisibility(View.VISIBLE);
            tvProblemText2.setVisibility(View.VISIBLE);
            tvProblemText3.setVisibility(View.VISIBLE);
            tvProblemText4.setVisibility(View.GONE);

            ivProblemImage1.setVisibility(View.VISIBLE);
            ivProblemImage2.setVisibility(View.VISIBLE);
            ivProblemImage3.setVisibility(View.VISIBLE);
            ivProblemImage4.setVisibility(View.GONE);


            ivProblemImage1.setImageResource(R.drawable.sma_intro_wt_1);
            ivProblemImage2.setImageResource(R.drawable.sma_intro_wt_2);
            ivProblemImage3.setImageResource(R.drawable.sma_intro_wt_3);
            tvProblemText1.setText(getResources().getString(R.string.sma_intro_weekly_test1));
            tvProblemText2.setText(getResources().getString(R.string.sma_intro_weekly_test2));
            tvProblemText3.setText(getResources().getString(R.string.sma_intro_weekly_test3));

            // Tag 5 goes into linearLayoutFifht, matching the weekly-test collapse check.
            view.setTag(5);
            linearLayoutFifht.addView(view);

        } else if (title.equalsIgnoreCase("Customized Worksheets")) {

            line1.setVisibility(View.VISIBLE);
            if (Device_info.isTablet(this)) {
                startChallenge.getLayoutParams().height = dpToPx(400);
            } else {
                startChallenge.getLayoutParams().height = dpToPx(350);
            }
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);

            tvProblemText1.setVisibility(View.VISIBLE);
            tvProblemText2.setVisibility(View.VISIBLE);
            tvProblemText3.setVisibility(View.GONE);
            tvProblemText4.setVisibility(View.GONE);

            ivProblemImage1.setVisibility(View.VISIBLE);
            ivProblemImage2.setVisibility(View.VISIBLE);
            ivProblemImage3.setVisibility(View.GONE);
            ivProblemImage4.setVisibility(View.GONE);


            ivProblemImage1.setImageResource(R.drawable.sma_intro_cw_1);
            ivProblemImage2.setImageResource(R.drawable.sma_intro_cw_2);
            tvProblemText1.setText(getResources().getString(R.string.sma_intro_customized_worksheets1));
            tvProblemText2.setText(getResources().getString(R.string.sma_intro_customized_worksheets2));

            // Tag 6 goes into linearLayoutSixth, matching the customized-worksheet collapse check.
            view.setTag(6);
            linearLayoutSixth.addView(view);


        }
    }

    /**
     * Converts dp using the measured horizontal dots per inch divided by the 160-dpi baseline, not
     * the display's logical density bucket. For example, with an xdpi of 320 the factor is 2.0 and
     * dpToPx(500) returns 1000. With an xdpi of 401.5 the factor is about 2.509, and 500 rounds to
     * 1255.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round((float) dp * density);
    }

    /**
     * Turns the given card's arrow to 180 degrees, the expanded orientation. rotateArrowIcon and
     * the collapse branches set the same arrows back to 360. Ids outside the six cards are
     * ignored.
     */
    private void rotateClickedArrow(int id) {
        switch (id) {
            case R.id.llDoubtClearing:
                imageViewDropDownArrowForThirdCard.setRotation(180);
                break;
            case R.id.ll_complete_performance:
                imageViewDropDownArrowForFourthCard.setRotation(180);
                break;
            case R.id.ll_customized_worksheet:
                imageViewDropDownArrowForSixthCard.setRotation(180);
                break;
            case R.id.ll_interactive_learning:
                imageViewDropDownArrowForSecondCard.setRotation(180);
                break;
            case R.id.ll_personalized_guidance:
                imageViewDropDownArrowForFirstCard.setRotation(180);
                break;
            case R.id.ll_weekly_test:
                imageViewDropDownArrowForFifthCar.setRotation(180);
                break;
        }
    }
}
