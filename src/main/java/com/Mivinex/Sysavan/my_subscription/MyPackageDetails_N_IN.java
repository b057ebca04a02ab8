/*
 * Shows the details of one subscription, received through the intent as a parcelable under
 * "packageDetails", in a screen that has one layout for embedded subscriptions and one for online
 * ones. onCreate finds the views and fills their labels from Constants, then branches on the
 * subscription type. An "embedded" subscription gets a tabbed pager with one tab per class in the
 * global class list, plus the license id and key. Any other type gets a package or voucher card
 * and a subject list built by createSubjectList. The subject adapter reports selections back
 * through subjectId, and the back button closes the activity.
 */
package com.Mivinex.Sysavan.my_subscription;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Adapters.Embedded_Package_Details_Pager_Adapter;
import com.Mivinex.Sysavan.BuyModel.Fragments.SubjectsDetailsAdapter_N_IN;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.Fragment_Embedded_Package_Details_Subjects;
import com.Mivinex.Sysavan.Models.SubjectSubSubjectChapterModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.indonesia.indo_lpt.lptbean.ChapterList_Indo;
import com.Mivinex.indonesia.indo_lpt.lptbean.Example;
import com.Mivinex.indonesia.indo_lpt.lptbean.SubjectDetail;
import com.Mivinex.indonesia.indo_lpt.lptbean.TopicList_N_IN;
import com.com.em.bean.ClassModel;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyPackageDetails_N_IN extends AppCompatActivity implements View.OnClickListener, SubjectsDetailsAdapter_N_IN.SubjectIdInterface {
    public RecyclerView.Adapter mAdapter;
    public View lnrPackageOnline;
    public View lnrVoucher;
    public View lnrPackageEmbedded;
    RecyclerView mRecyclerView;
    TextView tv_package_detail, tv_licence_id, tv_activationkey,
            tv_expiry_date, tv_grade;
    private ImageView img_back;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imgSubscriptionDetail;
    private TextView txtGradeP, txtCostP, txtOrderDateP, txtExpiredP, txtPaymentModeP, txtReferenceP;
    private TextView txtGradeV, txtExpiredV, txtIdV, txtRedeemV;
    private TextView txtSubjectTaken, txtHeader, tvPkgDetails;
    private ArrayList<SubjectSubSubjectChapterModel> al_studentDetails;
    private TextView textLicenseId, textActivationKey, textExpiredEmbedded, textGradeEmbedded;
    /**
     * Holds the latest list handed over by the adapter callback subjectId; nothing else in this
     * class assigns it.
     */
    private ArrayList<SubjectSubSubjectChapterModel> subjectIDs;
    private SharedPreferences pref;

    private String sma_title, subscriptionSubjects, worksheetServiceId, wheeFrom;

    /**
     * The parcelable subscription read from the intent; every branch of onCreate reads from it.
     */
    private Example example;
    private TextView referal_number, cost, order_date, expiery_date, payment_mode, grade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util.setStatusBar(MyPackageDetails_N_IN.this);
        Util.setOrientation(MyPackageDetails_N_IN.this);

        setContentView(R.layout.activity_subscription_details);

        pref = SharedPrefrences.getPreferences(this);
        // These five headings are only looked up on tablets, so the phone layout does not need to
        // contain these ids.
        if (Device_info.isTablet(this)) {
            tv_package_detail = findViewById(R.id.tv_package_detail);
            tv_licence_id = findViewById(R.id.tv_licence_id);
            tv_activationkey = findViewById(R.id.tv_activationkey);
            tv_expiry_date = findViewById(R.id.tv_expiry_date);
            tv_grade = findViewById(R.id.tv_grade);

            tv_package_detail.setText(Constants.PACKAGE_DETAILS);
            tv_licence_id.setText(Constants.LICENSE_ID_WC);
            tv_activationkey.setText(Constants.ACTIVATION_KEY_WC);
            tv_expiry_date.setText(Constants.EXPIRY_DATE);
            tv_grade.setText(Constants.GRADE);
        }

        // Fires the "package_details" analytics event with the preferences and with the three
        // string fields as they stand at this point in onCreate.
        UtilCommon.logFireBaseEvents(this, pref, "package_details", subscriptionSubjects, worksheetServiceId, sma_title);


        txtHeader = findViewById(R.id.txt_title);
        // Both the extras bundle and the parcelable are checked before the read, so example keeps
        // its previous value when either is missing.
        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("packageDetails") != null) {
            example = getIntent().getExtras().getParcelable("packageDetails");
        }

        wheeFrom = getIntent().getExtras().getString("where_from_");

        img_back = findViewById(R.id.back_img_btn);

        lnrPackageOnline = findViewById(R.id.lnrPackageOnline);
        lnrVoucher = findViewById(R.id.lnrVoucher);
        lnrPackageEmbedded = findViewById(R.id.lnrPackageEmbedded);

        txtReferenceP = findViewById(R.id.txtReference);
        txtCostP = findViewById(R.id.txtCost);
        txtOrderDateP = findViewById(R.id.txtOrderDate);
        txtExpiredP = findViewById(R.id.txtExpired);
        txtPaymentModeP = findViewById(R.id.txtPaymentMode);
        txtGradeP = findViewById(R.id.txtGrade);

        txtIdV = findViewById(R.id.txtVoucherID);
        txtExpiredV = findViewById(R.id.txtVoucherExpired);
        txtGradeV = findViewById(R.id.txtVoucherGrade);
        txtRedeemV = findViewById(R.id.txtRedeemDate);
        imgSubscriptionDetail = findViewById(R.id.imgSubscriptionDetail);

        txtSubjectTaken = findViewById(R.id.txtSubjectTaken);
        tvPkgDetails = findViewById(R.id.tv_pkg_details);

        referal_number = findViewById(R.id.referal_number);
        cost = findViewById(R.id.cost);
        order_date = findViewById(R.id.order_date);
        expiery_date = findViewById(R.id.expiery_date);
        payment_mode = findViewById(R.id.payment_mode);
        grade = findViewById(R.id.grade);

        txtHeader.setText(example.getPackageName());
        txtSubjectTaken.setText(Constants.subject_taken);
        tvPkgDetails.setText(Constants.package_details);


        GenericFontManager.setFontFamily(this, expiery_date, 2);
        GenericFontManager.setFontFamily(this, order_date, 2);
        GenericFontManager.setFontFamily(this, referal_number, 2);
        GenericFontManager.setFontFamily(this, payment_mode, 2);
        GenericFontManager.setFontFamily(this, grade, 2);
        GenericFontManager.setFontFamily(this, cost, 2);
        GenericFontManager.setFontFamily(this, txtSubjectTaken, 1);
        GenericFontManager.setFontFamily(this, tvPkgDetails, 1);

        referal_number.setText(Constants.refrence_number);
        cost.setText(Constants.cost);
        order_date.setText(Constants.order_date);
        expiery_date.setText(Constants.expiry_date_);
        payment_mode.setText(Constants.payment_mode);
        grade.setText(Constants.grade_);

        GenericFontManager.setFontFamily(this, txtHeader, 2);

        View llOnline = findViewById(R.id.subject_details_online);
        CardView llEmbeded = findViewById(R.id.subject_details_embedded);
        // The comparison is case-sensitive here, while the "package" check below ignores case.
        if (example.getSubscriptionType().equals("embedded")) {
            // Static flag shared through Constants; only this branch sets it, and the other branch
            // leaves it as it was.
            Constants.inEmbeddedMode = true;
            llEmbeded.setVisibility(View.VISIBLE);
            llOnline.setVisibility(View.GONE);

            lnrPackageEmbedded.setVisibility(View.VISIBLE);
            lnrPackageOnline.setVisibility(View.GONE);

            TabLayout tabLayout = findViewById(R.id.tabLayout_embedded_class);
            ViewPager viewPager = findViewById(R.id.viewPager_embedded_class);

            textLicenseId = findViewById(R.id.txtLicenseId);
            textActivationKey = findViewById(R.id.txtActivationKey);
            textExpiredEmbedded = findViewById(R.id.txtExpiredEmbedded);
            textGradeEmbedded = findViewById(R.id.txtGradeEmbedded);

            // The expiry text is formatted by DateFormat.formatDate when the stored value contains
            // a colon, otherwise by DateFormat.formatLongDate.
            if (example.getValidTill().contains(":")) {
                textExpiredEmbedded.setText(DateFormat.formatDate(example.getValidTill()));
            } else {
                textExpiredEmbedded.setText(DateFormat.formatLongDate(example.getValidTill()));
            }

            //Setting up the Class Adapter
            ArrayList<ClassModel> arr_class_list = GlobalAppClass.getInstance().arrClassBean;
            // The pager adapter collects one subjects fragment per class and is attached to the
            // pager only after the loop has added them all.
            Embedded_Package_Details_Pager_Adapter adapter = new Embedded_Package_Details_Pager_Adapter(getSupportFragmentManager());
            String alternateClassString = "";
            // Each class adds a tab titled "Class - " plus its name, and its name is appended to a
            // comma list for the grade text.
            for (ClassModel model : arr_class_list) {
                adapter.addFragment(Fragment_Embedded_Package_Details_Subjects.newInstance(model.getmName()), "Class - " + model.getmName());
                alternateClassString = alternateClassString + model.getmName() + ", ";
            }
            // Trims the trailing ", ": classes "6" and "7" build "6, 7, ", which becomes "6, 7".
            // With an empty class list the end index is -2 and substring throws.
            textGradeEmbedded.setText(alternateClassString.substring(0, alternateClassString.length() - 2));

            textLicenseId.setText(Constants.licenseId);
            textActivationKey.setText(Constants.licenseKey);

            // The pager gets its adapter first, so setupWithViewPager can build one tab per
            // fragment using the titles passed to addFragment.
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            llEmbeded.setVisibility(View.GONE);
            llOnline.setVisibility(View.VISIBLE);

            lnrPackageEmbedded.setVisibility(View.GONE);
            lnrPackageOnline.setVisibility(View.VISIBLE);

            // "package" in any case shows the order card. Every other non-embedded type falls
            // through to the voucher card.
            if (example.getSubscriptionType().equalsIgnoreCase("package")) {
                // Picasso shows the active-subscription drawable while the package image loads or
                // if it fails.
                Picasso.with(this).load(example.getPackageImage()).placeholder(R.drawable.subscription_active).into(imgSubscriptionDetail);
                lnrPackageOnline.setVisibility(View.VISIBLE);
                lnrVoucher.setVisibility(View.GONE);
                txtReferenceP.setText(example.getPackageDetails().getReferenceNumber());
                // The price is shown with a fixed "Rs. " prefix and no further formatting.
                txtCostP.setText("Rs. " + example.getPackagePrice());
                txtOrderDateP.setText(DateFormat.getDMY(example.getPackageDetails().getOrderDate()));
                txtExpiredP.setText(DateFormat.getDMY(example.getValidTill()));
                txtPaymentModeP.setText(example.getPackageDetails().getPaymentMode());
                txtGradeP.setText(String.format(Locale.getDefault(), "Class %s", example.getPackageDetails().getPkgClass()));
            } else {
                Picasso.with(this).load(example.getPackageImage()).placeholder(R.drawable.voucher_acive_n_in).into(imgSubscriptionDetail);
                lnrPackageOnline.setVisibility(View.GONE);
                lnrVoucher.setVisibility(View.VISIBLE);
                // The voucher fields are cleared to empty text rather than filled from the
                // subscription.
                txtIdV.setText("");
                txtExpiredV.setText("");
                txtGradeV.setText("");
                txtRedeemV.setText("");
            }

            mRecyclerView = findViewById(R.id.rvSubjecList);
            mRecyclerView.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager((LinearLayoutManager) mLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
            mRecyclerView.addItemDecoration(dividerItemDecoration);
            // This one-span GridLayoutManager replaces the LinearLayoutManager set above, so the
            // list still shows as a single column.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

            // createSubjectList appends to this field, so it must be created before that call.
            // Creating a new list here means the adapter starts from only this package's subjects.
            al_studentDetails = new ArrayList<>();
            // The activity is passed as the second argument and implements the adapter's
            // SubjectIdInterface. The string arguments are passed as literals.
            SubjectsDetailsAdapter_N_IN subjectsDetailsAdapter = new SubjectsDetailsAdapter_N_IN
                    (createSubjectList(example.getPackageDetails().getSubjectDetails()), MyPackageDetails_N_IN.this, "false", "0", "package");
            mRecyclerView.setAdapter(subjectsDetailsAdapter);
        }

        img_back.setOnClickListener(this);

    }


    /**
     * Turns the package's subject details into a three-level tree of
     * SubjectSubSubjectChapterModel: subjects hold chapters, and chapters hold topics. Example:
     * one subject with two chapters, the first having topics with ids "12" and "15", yields one
     * subject model. Its chapter list has two entries; the first holds two topic models with ids
     * 12 and 15, and the second holds an empty topic list. The result is appended to
     * al_studentDetails and that same field is returned, so a second call without resetting the
     * field repeats every subject.
     */
    private ArrayList<SubjectSubSubjectChapterModel> createSubjectList(List<SubjectDetail> list) {


        for (int i = 0; i < list.size(); i++) {
            SubjectSubSubjectChapterModel subjectsListModel = new SubjectSubSubjectChapterModel();
            subjectsListModel.setSubjectName(list.get(i).getSubjectName());
            subjectsListModel.setSubjectId(list.get(i).getSubjectId());
            subjectsListModel.setImgSubject(list.get(i).getSubjectThumbnail());

            ArrayList<SubjectSubSubjectChapterModel> subSubTopicArrayList = new ArrayList<>();
            // Each chapter keeps only its id and name at this level; its topics go into a separate
            // list below.
            for (int j = 0; j < list.get(i).getChapterList().size(); j++) {
                ChapterList_Indo chapterDetailsModel = list.get(i).getChapterList().get(j);
                SubjectSubSubjectChapterModel subSubSubjectsListModel = new SubjectSubSubjectChapterModel();
                subSubSubjectsListModel.setChapterId(chapterDetailsModel.getChapterId());
                subSubSubjectsListModel.setChapterName(chapterDetailsModel.getChapterName());

                ArrayList<SubjectSubSubjectChapterModel> allTopicDetailList = new ArrayList<>();
                // A null or empty topic list still gives the chapter an empty, non-null topic
                // list.
                if (chapterDetailsModel.getTopicDetails() != null && chapterDetailsModel.getTopicDetails().size() > 0) {
                    for (int k = 0; k < chapterDetailsModel.getTopicDetails().size(); k++) {
                        TopicList_N_IN chapterDetailsModels = chapterDetailsModel.getTopicDetails().get(k);
                        SubjectSubSubjectChapterModel chapterDetailsModelNew = new SubjectSubSubjectChapterModel();
                        // Topic entries are read through getChapterName and getChapterId on
                        // TopicList_N_IN and stored as topic name and topic id.
                        chapterDetailsModelNew.setTopicName(chapterDetailsModels.getChapterName());
                        // The topic id arrives as a string; any value that is not a plain integer
                        // makes parseInt throw NumberFormatException and stops building the list.
                        chapterDetailsModelNew.setTopicId(Integer.parseInt(chapterDetailsModels.getChapterId()));
                        allTopicDetailList.add(chapterDetailsModelNew);
                    }
                }
                // All the topic details of the chapter
                subSubSubjectsListModel.setAllTopicDetails(allTopicDetailList);
                subSubTopicArrayList.add(subSubSubjectsListModel);
            }

            subjectsListModel.setChapterDetails(subSubTopicArrayList);
            // Subjects are added in the order the package lists them, so the adapter shows them in
            // that order.
            al_studentDetails.add(subjectsListModel);
        }
        return al_studentDetails;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener in onCreate; clicks from any other
        // id fall through without effect.
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
        }
    }

    @Override
    public void subjectId(ArrayList<SubjectSubSubjectChapterModel> subjectsList) {
        subjectIDs = subjectsList;
    }

}
