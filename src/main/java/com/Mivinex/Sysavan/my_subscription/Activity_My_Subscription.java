/*
 * Shows the signed-in user's subscriptions in two lists, active and expired. onCreate binds the
 * views and wires the clicks, then api_call checks the connection, shows a progress dialog and
 * starts RequestToServer. Its background step builds an MD5 token from the stored user id, a fixed
 * course id and a salt, then enqueues a Retrofit request. The Retrofit callback copies each
 * returned Example into the static active or expired list by its status, hides the dialog and
 * calls setAdapter. setAdapter then shows either the RecyclerViews or the no-package view.
 * Adapters come from newAdapter, which also passes them the shared static subjectDetails list.
 */
package com.Mivinex.Sysavan.my_subscription;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.ExitDailog;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.indo_lpt.lptbean.ChapterList_Indo;
import com.Mivinex.indonesia.indo_lpt.lptbean.Example;
import com.Mivinex.indonesia.indo_lpt.lptbean.PackageDetails;
import com.Mivinex.indonesia.indo_lpt.lptbean.SubjectDetail;
import com.Mivinex.indonesia.subscription.VoucherCodeActivationActivity;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the click listener that setonClick registers on the back image, the
 * voucher text and the buy button.
 */
public class Activity_My_Subscription extends AppCompatActivity implements View.OnClickListener {
    TextView txtHeader;
    TextView expired, active;
    private RecyclerView recycler_view_expired , recycler_view_active;
    String user_id = "";
    TextView txt_code_voucher;
    Button btn_beliPaket;
    LinearLayout no_package;
    ImageView img_back;
  /**
   * Both lists are replaced with new instances each time doInBackground runs, so they hold only
   * the latest response; being public static, they outlive this activity instance.
   */
  static   public ArrayList<Example> list_data_active;
  static   public ArrayList<Example> list_data_expired;
  /**
   * Reassigned to a new list at the start of every onResponse, before parsing fills it.
   */
  static public List<ChapterList_Indo> chapterLists = new ArrayList<>();
  /**
   * This one list instance is handed to every adapter built by newAdapter, and it is cleared and
   * refilled for each package while the response is parsed.
   */
  static public ArrayList<SubjectDetail> subjectDetails = new ArrayList<>();
    NestedScrollView nested_scroll;
    /**
     * Created in api_call and hidden in onResponse.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(Activity_My_Subscription.this);
        setContentView(R.layout.activity_my_subscription);

        // Any exception during setup is printed and swallowed so the activity still opens; because
        // the header text is set last, an earlier exception leaves the header unset.
        try {
            ExitDailog.setStatusBarGradiantColor(this);
            setId();
            setonClick();
            // Must run after setId, because it writes to txt_code_voucher, which setId looks up.
            initialize();
            api_call();
            txtHeader.setText(getResources().getString(R.string.mysubscription));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setonClick() {
        btn_beliPaket.setOnClickListener(this);
        txt_code_voucher.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }

    private void setId() {
        txt_code_voucher = (TextView) findViewById(R.id.txt_code_voucher);
        btn_beliPaket = (Button) findViewById(R.id.btn_beliPaket);
        recycler_view_expired = (RecyclerView) findViewById(R.id.recycler_view_expired);
        recycler_view_active = (RecyclerView) findViewById(R.id.recycler_view_active);
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        expired = (TextView) findViewById(R.id.expired);
        active = (TextView) findViewById(R.id.active);
        img_back = (ImageView) findViewById(R.id.img_back);
        no_package = (LinearLayout) findViewById(R.id.no_package);

    }

    private void initialize() {
        nested_scroll = (NestedScrollView) findViewById(R.id.nested_scroll);
        // Html.fromHtml renders the two font spans, so the phrase shows in two colours.
        txt_code_voucher.setText(Html.fromHtml("<font color=#3B3C3F>Saya punya</font> <font color=#325DC0>Kode Voucher</font>"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Closes this screen and returns to the previous one in the back stack.
                finish();
                break;
            case R.id.txt_code_voucher:
                Intent it = new Intent(Activity_My_Subscription.this, VoucherCodeActivationActivity.class);
                startActivity(it);
                break;

        }
    }

    private void api_call() {
        // With no connection, no dialog is shown and only a toast appears; the lists and views are
        // left as they were.
        if (Util.checkInternetConnection(Activity_My_Subscription.this)) {
            dialog = Util.CustomIndoProgress(Activity_My_Subscription.this);
            // execute runs doInBackground on a worker thread, and that method only enqueues the
            // Retrofit call.
            new RequestToServer().execute();
        } else {
            Toast.makeText(Activity_My_Subscription.this, Constants.no_internet_connected, Toast.LENGTH_LONG).show();
        }
    }

    private void setAdapter() {
        // The empty view is shown only when both lists are null or empty. For example, 0 active
        // and 2 expired shows the scroll view with just the expired section filled.
        if (!(list_data_active != null && list_data_active.size() > 0) && !(list_data_expired != null && list_data_expired.size() > 0)) {
            nested_scroll.setVisibility(View.GONE);
            no_package.setVisibility(View.VISIBLE);
        } else {
            nested_scroll.setVisibility(View.VISIBLE);
            no_package.setVisibility(View.GONE);
//FOR EXPIRED
            if (list_data_expired != null && list_data_expired.size() > 0) {
                // A section header is made visible only when its list has items; otherwise it
                // keeps the visibility set in the layout.
                expired.setVisibility(View.VISIBLE);
                // The section string decides text colours inside the adapter: "expired" gives the
                // grey styling, and any other value gives the active styling.
                RecyclerView.Adapter<?> mAdapter = newAdapter(list_data_expired, "expired");
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recycler_view_expired.setLayoutManager(mLayoutManager);
                recycler_view_expired.setItemAnimator(new DefaultItemAnimator());
                recycler_view_expired.setAdapter(mAdapter);

            }

//FOR ACTIVE
            if (list_data_active != null && list_data_active.size() > 0) {
                active.setVisibility(View.VISIBLE);
                RecyclerView.Adapter<?> mAdapter = newAdapter(list_data_active, "active");
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recycler_view_active.setLayoutManager(mLayoutManager);
                recycler_view_active.setItemAnimator(new DefaultItemAnimator());
                recycler_view_active.setAdapter(mAdapter);
            }

        }
    }


    /** The cards of the packages in one section ("active" or "expired"). */
    protected RecyclerView.Adapter<?> newAdapter(ArrayList<Example> packages, String section) {
        return new Adapter_MySubscription(Activity_My_Subscription.this, packages, section, subjectDetails);
    }

    /**
     * The AsyncTask returns null and its pre and post hooks only call super; all the result
     * handling happens in the Retrofit callbacks.
     */
    private class RequestToServer extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                ApiInterface apiService = ApiClient.getClient(Activity_My_Subscription.this).create(ApiInterface.class);
                SharedPreferences pref = SharedPrefrences.getPreferences(Activity_My_Subscription.this);
                // Falls back to an empty string when no user id is stored, and the request is
                // still sent.
                user_id = pref.getString(PPUConstants.USERID, "");
                list_data_active = new ArrayList<>();
                list_data_expired = new ArrayList<>();
                String course_id = "47C7C9F7711308555B400B9D0";
                // The token is the MD5 of "user_id:course_id:SALT" joined with colons, and it is
                // sent as the third argument of getmy_subscription.
                String secret_key = user_id + ":" + course_id + ":" + PPUConstants.SALT;
                String authToken = WebUtils.getMD5EncryptedString(secret_key);
                String session_id = pref.getString(PPUConstants.SESSION_ID, "");

                Call<List<Example>> call = apiService.getmy_subscription(user_id, course_id, authToken);
                // enqueue returns at once, so doInBackground finishes before the response arrives.
                // Retrofit delivers these callbacks on the Android main thread, which lets them
                // touch views.
                call.enqueue(new Callback<List<Example>>() {
                    @Override
                    public void onResponse(Call<List<Example>> myListCall, final Response<List<Example>> response) {
                        chapterLists = new ArrayList<>();
                        // The dialog is hidden before parsing, so it closes even when the body is
                        // null or empty.
                        Util.hideProgressDialog(dialog);
                        //response parse here
                        if (response.body() != null && response.body().size() > 0) {
                            for (int i = 0; i < response.body().size(); i++) {
                                // Each item is copied field by field into a fresh Example and
                                // PackageDetails rather than keeping the response object.
                                Example example = new Example();

                                example.setPackageName(response.body().get(i).getPackageName());
                                example.setStatus(response.body().get(i).getStatus());
                                example.setSubscriptionType(response.body().get(i).getSubscriptionType());
                                example.setValidTill(response.body().get(i).getValidTill());

                                PackageDetails packageDetails = new PackageDetails();
                                packageDetails.setPkgClass(response.body().get(i).getPackageDetails().getPkgClass());
                                packageDetails.setInvoice(response.body().get(i).getPackageDetails().getInvoice());
                                packageDetails.setInvoiceId(response.body().get(i).getPackageDetails().getInvoiceId());
                                packageDetails.setVoucherDetails(response.body().get(i).getPackageDetails().getVoucherDetails());

                                if (subjectDetails != null && subjectDetails.size() > 0)
                                    subjectDetails.clear();
                                // The loops go from subjects to chapters. A null subject or
                                // chapter list throws here, and the try in doInBackground does not
                                // catch it, because this callback runs later.
                                for (int k = 0; k < response.body().get(i).getPackageDetails().getSubjectDetails().size(); k++) {
                                    SubjectDetail subjectDetail = new SubjectDetail();
                                    subjectDetail.setSubjectName(response.body().get(i).getPackageDetails().getSubjectDetails().get(k).getSubjectName());
                                    subjectDetail.setSubjectId(response.body().get(i).getPackageDetails().getSubjectDetails().get(k).getSubjectId());

                                    // The single static chapterLists is cleared for each subject
                                    // and then set on that subject.
                                    if (chapterLists.size() > 0)
                                        chapterLists.clear();
                                    for (int l = 0; l < response.body().get(i).getPackageDetails().getSubjectDetails().get(k).getChapterList().size(); l++) {
                                        ChapterList_Indo chapterList = new ChapterList_Indo();
                                        chapterList.setChapterName(response.body().get(i).getPackageDetails().getSubjectDetails().get(k).getChapterList().get(l).getChapterName());
                                        chapterList.setChapterId(response.body().get(i).getPackageDetails().getSubjectDetails().get(k).getChapterList().get(l).getChapterId());
                                        chapterLists.add(chapterList);
                                    }
                                    subjectDetail.setChapterList(chapterLists);

                                    subjectDetails.add(subjectDetail);
                                }
                                packageDetails.setSubjectDetails(subjectDetails);
                                example.setPackageDetails(packageDetails);

                                // Statuses "1", "4", "5", "6" and "8" go to the active list, and
                                // any other value goes to expired. For example, "5" becomes active
                                // and "2" becomes expired. A null status throws.
                                if (response.body().get(i).getStatus().equals("1")
                                        || response.body().get(i).getStatus().equals("4")
                                        || response.body().get(i).getStatus().equals("5")
                                        || response.body().get(i).getStatus().equals("6")
                                        || response.body().get(i).getStatus().equals("8"))
                                    list_data_active.add(example);
                                else
                                    list_data_expired.add(example);

                            }
                        }

                        // Called even for an empty body, so the no-package view is shown in that
                        // case.
                        setAdapter();
                        Log.e("mysubscription ", "url::::::::" + response.raw().request().url());
                    }

                    @Override
                    public void onFailure(Call<List<Example>> myListCall, Throwable t) {
                        // On a network failure, only the empty view is shown; the lists keep
                        // whatever they already held.
                        nested_scroll.setVisibility(View.GONE);
                        no_package.setVisibility(View.VISIBLE);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }


}
