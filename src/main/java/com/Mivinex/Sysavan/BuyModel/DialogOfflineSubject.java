/*
 * Shows a dialog listing one package's subjects and, once the required number of subjects is
 * picked, opens Package_Detail_Payment. Dailog_PACKAGE_List inflates the layout into the static
 * view fields and wires the cancel, continue and back-key handlers. It then starts a thread that
 * fetches the list and posts the result to the UI thread, where an Adapter_Package_Subject is
 * built and kept in mAdapter. The continue rule reads mAdapter.select_count, so it only applies
 * once the fetch has bound an adapter. The static fields are shared by all instances, so the
 * newest dialog rebinds them.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Package_Subject;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Models.Model_packageSubject;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;

public class DialogOfflineSubject {

    /**
     * Format template for a JSON request with seven %s slots, filled in order: value, type,
     * otp_code, newpwd, user_id, apikey, checksum; arguments are inserted raw between quotes.
     */
    private static final String jsonForgotString = "{" +
            "\"action\":\"forgot_password\"," +
            "\"forgot_details\":" +
            "{" +
            "\"value\":\"%s\"," +
            "\"type\":\"%s\"," +
            "\"otp_code\":\"%s\"," +
            "\"newpwd\":\"%s\"," +
            "\"user_id\":\"%s\"" +
            "}," +
            "\"api_details\":" +
            "{" +
            "\"apikey\":\"%s\"," +
            "\"checksum\":\"%s\"" +
            "}" +
            "}";
    /**
     * Reset to an empty list on each call and later replaced by the fetched list, which may be
     * null; public and static so it can be read without an instance.
     */
    public static ArrayList<Model_packageSubject> list_data;
    /**
     * These static view references are rebound by every call, so they point at the views of the
     * most recently opened dialog.
     */
    static View mDialogView;
    static RecyclerView list;
    static ProgressBar progressBar1;
    static TextView txt_notifi;
    /**
     * Number of subjects the user must pick; stays 0, meaning no selection is required, unless a
     * non-empty count string is given.
     */
    int allowed_subject_count_;
    Adapter_Package_Subject mAdapter;
    /**
     * Set to "no" when a selection is required and "yes" otherwise; passed to the adapter as its
     * subject-added flag.
     */
    String is_subjAdded_ = "";

    public void Dailog_PACKAGE_List(final Activity context, final String pckg_id, final String pckg_name, String description, String is_purchased, String subject_purchasedList, String unique_purchased_id, final String subject_title, final String allowed_subject_count) {

        list_data = new ArrayList<>();

        try {

            final Dialog dialog;
            final LayoutInflater li;

            // An empty count leaves the field unchanged. A non-numeric count throws
            // NumberFormatException, which the outer catch logs, and no dialog is shown. For
            // example "3" gives 3 and puts the dialog into pick-3 mode.
            if (allowed_subject_count.length() > 0) {
                allowed_subject_count_ = Integer.valueOf(allowed_subject_count);

            }

            dialog = new Dialog(context);
            // The feature must be requested before setContentView below, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background means only the inflated layout's own background is
            // drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Together with the back-key listener below, this leaves the cancel and continue
            // buttons as the only ways to close the dialog.
            dialog.setCanceledOnTouchOutside(false);

            li = context.getLayoutInflater();

            mDialogView = li.inflate(R.layout.buy_subject_package_detail, null);

            dialog.setContentView(mDialogView);
            list = mDialogView.findViewById(R.id.list);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setItemAnimator(new DefaultItemAnimator());
            TextView title = (TextView) mDialogView.findViewById(R.id.txt_title);
            TextView title_subject = (TextView) mDialogView.findViewById(R.id.txt_title_subject);
            TextView txt_cancel = (TextView) mDialogView.findViewById(R.id.btn_cancel);
            TextView txt_btn_continue = (TextView) mDialogView.findViewById(R.id.btn_continue);
            LinearLayout lay_btm = (LinearLayout) mDialogView.findViewById(R.id.lay_btm);

            txt_notifi = (TextView) mDialogView.findViewById(R.id.txt_notifi);
            progressBar1 = (ProgressBar) mDialogView.findViewById(R.id.progressBar1);

            // A positive count makes the title ask for that many subjects and tells the adapter
            // the selection is still open; otherwise the dialog is simply titled as a subject
            // list.
            if (allowed_subject_count_ > 0) {

                is_subjAdded_ = "no";
                title.setText("(Select any " + allowed_subject_count_ + " subjects)");

            } else {
                title.setText("List of Subjects ");
                is_subjAdded_ = "yes";

            }

            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancel resets the adapter's pick counter and clears the shared
                    // package_subject_id so no selection carries over from this dialog; before the
                    // list loads there is nothing to reset.
                    if (mAdapter != null) {

                        mAdapter.select_count = 0;
                        Singleton.getInstance().package_subject_id = "";
                    }
                    dialog.dismiss();

                }
            });

            txt_btn_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // In pick mode the user may continue only when exactly allowed_subject_count_
                    // subjects are ticked: with a count of 3, ticking 2 or 4 shows the toast.
                    // While mAdapter is still null because the list has not loaded, the tap does
                    // nothing.
                    if (allowed_subject_count_ > 0) {

                        if (mAdapter != null) {

                            if (mAdapter.select_count == allowed_subject_count_) {


                                // Resets the pick counter on the way out, as cancel does.
                                mAdapter.select_count = 0;

                                dialog.dismiss();
                                Intent intent = new Intent(context, Package_Detail_Payment.class);
                                context.startActivity(intent);
                                context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } else {

                                Custom_Toast.showCustomAlert_temp("Please select any " + allowed_subject_count_ + " subject ", context);


                            }
                        }


                    } else {

                        // With no required count, continue always moves on to payment.
                        dialog.dismiss();
                        Intent intent = new Intent(context, Package_Detail_Payment.class);
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }

                }
            });


            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Swallow the back key so the dialog stays open
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        // Consumes both the down and up events of the back key; other keys fall
                        // through to default handling.
                        return true;
                    }

                    return false;
                }
            });

            title_subject.setText(subject_title);

            // Local copies keep this fetch bound to this dialog's views, even if a later dialog
            // rebinds the static fields before the fetch returns.
            final RecyclerView list = DialogOfflineSubject.list;
            final ProgressBar progressBar1 = DialogOfflineSubject.progressBar1;
            final TextView txt_notifi = DialogOfflineSubject.txt_notifi;

            // The checksum, URL build and getSubjectList call run off the UI thread; only the view
            // updates are posted back with runOnUiThread, because views may only be touched on the
            // UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // The checksum input joins key, package id and SALT with colons in that order,
                    // then takes its MD5; FetchUserSubscriptionDetail orders its parts
                    // differently, so each request builds its own string.
                    String md5_api_check = "YOUR_API_KEY" + ":" + pckg_id + ":" + PPUConstants.SALT;
                    String dm_md5_api_check = WebUtils.getMD5EncryptedString(md5_api_check);
                    String urlUpdate = "getsubjectsbypackage?apikey=YOUR_API_KEY&checksum=" + dm_md5_api_check + "&package_id=" + pckg_id;
                    final String url = com.Mivinex.Sysavan.Constants.PPUConstants.Fetch_domainname(context) + urlUpdate;
                    Custom_Toast.PrintlnLog("url" + url, context);

                    Model_packageSubject mObj = new Model_packageSubject();
                    final ArrayList<Model_packageSubject> list_data = mObj.getSubjectList(url, context);
                    // Publishes the result to the static field before the UI update, even when it
                    // is null.
                    DialogOfflineSubject.list_data = list_data;


                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // There are three outcomes. Null hides the list and shows the
                            // no-result notice. A non-empty list is shown with a new adapter. An
                            // empty list hides the spinner and notice and shows the list with no
                            // adapter set.
                            if (list_data != null) {

                                if (list_data.size() > 0) {
                                    list.setVisibility(View.VISIBLE);
                                    progressBar1.setVisibility(View.GONE);
                                    txt_notifi.setVisibility(View.GONE);

                                    // More than 9 items caps the list at 450 pixels so it scrolls
                                    // inside the dialog. For example, 12 subjects give a fixed 450
                                    // px list, while 9 keep the layout's own height.
                                    if (list_data != null && list_data.size() > 9) {

                                        ViewGroup.LayoutParams params = list.getLayoutParams();
                                        // Changes the height to the specified *pixels*
                                        params.height = 450;
                                        list.setLayoutParams(params);
                                    }


                                    // The required count is passed as a string (3 becomes "3"),
                                    // together with the purchase details given to this method.
                                    mAdapter = new Adapter_Package_Subject(R.layout.inflt_checkbox, context, list_data, is_subjAdded_, allowed_subject_count_ + "", is_purchased, subject_purchasedList, unique_purchased_id);
                                    list.setAdapter(mAdapter);

                                } else {

                                    list.setVisibility(View.VISIBLE);
                                    progressBar1.setVisibility(View.GONE);
                                    txt_notifi.setVisibility(View.GONE);

                                }


                            } else {

                                list.setVisibility(View.GONE);
                                // INVISIBLE rather than GONE keeps the spinner's space in the
                                // layout.
                                progressBar1.setVisibility(View.INVISIBLE);
                                txt_notifi.setVisibility(View.VISIBLE);
                                txt_notifi.setText(PPUConstants.no_result_fount);


                            }


                        }
                    });

                }
            });

            // The thread is started before show(); its results only touch the already captured
            // views through runOnUiThread, so the UI update does not depend on the dialog being
            // visible first.
            thread.start();


            if (Device_info.isTablet(context)) {
                // On tablets the window is fixed at 500 pixels wide, with its height wrapping the
                // content.
                dialog.getWindow().setLayout(500, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();

        } catch (Exception e) {

            // Catches only failures during setup on the calling thread; an exception inside the
            // fetch thread is not caught here.
            Custom_Toast.PrintlnLog("Exception" + e.getMessage(), context);
        }

    }
}
