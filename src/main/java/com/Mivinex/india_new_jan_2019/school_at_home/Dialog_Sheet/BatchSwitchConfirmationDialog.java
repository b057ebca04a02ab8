/*
 * Builds and shows three independent, plain centred dialogs on demand, keeping no state in the
 * class between calls. Each method creates a Dialog, inflates its own layout, gives the window a
 * transparent background and wrap-content size, styles its button by module mode and then shows
 * it. The caller learns the outcome only through DialogCallbackListener.proceedtobuy, which each
 * button calls before cancelling its dialog. The three dialogs are a batch-switch confirmation
 * with a list of instructions, a success notice with the new batch name and start date, and a
 * notice that free demo access was already used.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.BatchInstructionAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchinstructionModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.text.ParseException;
import java.util.ArrayList;

public class BatchSwitchConfirmationDialog {

    /**
     * The dialog cannot be closed by back press or an outside touch, so it ends only through
     * close, which reports false, or confirm, which reports true.
     */
    public void batchChangeConfirmation(Context context, ArrayList<BatchinstructionModel> batchinstructionList, int moduleMode, DialogCallbackListener callbackListener) {

        Dialog download;

        download = new Dialog(context, R.style.Theme_Dialog_home);
        download.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (download.getWindow() != null) {
            download.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        download.setCanceledOnTouchOutside(false);
        download.setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the dialog window's own setLayout call decides the size.
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_batch_switch, null);

        Window dialogWindow = download.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        // Views are looked up through the dialog after this call, since they exist in the window
        // only once the content view is set.
        download.setContentView(v);

        ImageView im_close = download.findViewById(R.id.im_close);
        TextView confirm_now = download.findViewById(R.id.confirm_now);
        GenericFontManager.setFontFamily(context, confirm_now, 2);
        // Foundation mode gets the gradient button and foundation tint; every other mode gets a
        // fixed amber colour and the school tint.
        if (moduleMode == PPUConstants.FoundationModuleMode) {
            confirm_now.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            ImageViewCompat.setImageTintList(im_close, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_foundation_tint)));

        } else {
            confirm_now.setBackgroundColor(Color.parseColor("#FFAE1F"));
            ImageViewCompat.setImageTintList(im_close, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.school_tint)));
        }


        TextView tv_access_text2 = download.findViewById(R.id.tv_access_text2);
        RecyclerView recyclerBatch = download.findViewById(R.id.recycler_batch_instruction);
        // The list is handed to the adapter as passed; an empty list shows no rows but the buttons
        // still work.
        BatchInstructionAdapter instructionAdapter = new BatchInstructionAdapter(context, batchinstructionList);
        recyclerBatch.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the list moves with the enclosing NestedScrollView, which is
        // reset to the top.
        recyclerBatch.setNestedScrollingEnabled(false);
        recyclerBatch.setAdapter(instructionAdapter);
        instructionAdapter.notifyDataSetChanged();

        NestedScrollView nested_batch = download.findViewById(R.id.nested_batch);
        nested_batch.scrollTo(0, 0);

        GenericFontManager.setFontFamily(context, tv_access_text2, 2);

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback fires before cancel, so the caller receives the choice even though
                // the dialog then closes.
                if (callbackListener != null)
                    callbackListener.proceedtobuy(false);

                // The isShowing check keeps cancel from running on a dialog that has already
                // closed.
                if (download != null && download.isShowing()) {
                    download.cancel();
                }

            }
        });

        confirm_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackListener != null)
                    callbackListener.proceedtobuy(true);

                if (download != null && download.isShowing()) {
                    download.cancel();
                }

            }
        });
        download.show();


    }


    /**
     * Shows the result of a batch switch; like the confirmation it cannot be closed by back press
     * or an outside touch, so its single button is the only way out.
     */
    public void sucessbatchChange(Context context, String batchdate, String batchname, int moduleMode, DialogCallbackListener callbackListener) {

        Dialog change_sucess;

        change_sucess = new Dialog(context, R.style.Theme_Dialog_home);
        change_sucess.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (change_sucess.getWindow() != null) {
            change_sucess.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        change_sucess.setCanceledOnTouchOutside(false);
        change_sucess.setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_batch_switch_sucess, null);

        Window dialogWindow = change_sucess.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        change_sucess.setContentView(v);
        TextView confirm_now = change_sucess.findViewById(R.id.confirm_now);
        GenericFontManager.setFontFamily(context, confirm_now, 2);
        if (moduleMode == PPUConstants.FoundationModuleMode) {
            confirm_now.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
        } else {
            confirm_now.setBackgroundColor(Color.parseColor("#FFAE1F"));
        }

        TextView tv_access_text2 = change_sucess.findViewById(R.id.tv_access_text2);
        TextView tv_batch_lang = change_sucess.findViewById(R.id.tv_batch_lang);

        TextView tv_batch_date = change_sucess.findViewById(R.id.tv_batch_date);
        tv_access_text2.setText(Constants.batch_sucess_txt);
        tv_batch_lang.setText(batchname);

        // The date line starts empty and is filled only if Global_Date.parseDateformate accepts
        // batchdate.
        String batchdate_st = "";
        try {
            batchdate_st = "<font color=#101010>New Batch Start Date:</font> <font color=#FF4A36>" + Global_Date.parseDateformate(batchdate) + "</font>";

        } catch (ParseException e) {
            e.printStackTrace();
        }

        tv_batch_date.setText(Html.fromHtml(batchdate_st));

        GenericFontManager.setFontFamily(context, tv_access_text2, 1);
        GenericFontManager.setFontFamily(context, tv_batch_lang, 1);
        GenericFontManager.setFontFamily(context, tv_batch_date, 3);

        confirm_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports false, the same value the confirmation's close button sends, so the
                // callback alone does not tell the two apart.
                if (callbackListener != null)
                    callbackListener.proceedtobuy(false);

                if (change_sucess != null && change_sucess.isShowing()) {
                    change_sucess.cancel();
                }

            }
        });
        change_sucess.show();

    }


    /**
     * Tablets get a separate dialog theme; this dialog can also be closed by back press or an
     * outside touch, which calls no callback because no cancel listener is set.
     */
    public void showAlreadyAcessFreeTrailDialog(Context context, String classname, int modulemode, DialogCallbackListener callbackListenere) {

        Dialog change_sucess;
        if (Device_info.isTablet(context)) {
            change_sucess = new Dialog(context, R.style.Theme_Dialog_home_tab);
        } else {
            change_sucess = new Dialog(context, R.style.Theme_Dialog_home);
        }
        change_sucess.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (change_sucess.getWindow() != null) {
            change_sucess.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        change_sucess.setCanceledOnTouchOutside(true);
        change_sucess.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_already_free, null);

        Window dialogWindow = change_sucess.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        change_sucess.setContentView(v);
        TextView tv_enroll_batch = change_sucess.findViewById(R.id.tv_enroll_batch);
        GenericFontManager.setFontFamily(context, tv_enroll_batch, 2);

        TextView tv_access_text1 = change_sucess.findViewById(R.id.tv_access_text1);

        TextView tv_access_text2 = change_sucess.findViewById(R.id.tv_access_text2);
        TextView tv_batch_date = change_sucess.findViewById(R.id.tv_batch_date);
        // The class name is placed into the message as given, with no formatting.
        tv_access_text2.setText("You have already availed free demo access for Class " + classname + ".");

        if (modulemode == 1) {
            tv_enroll_batch.setBackgroundResource(R.drawable.foundation_button);
        } else {
            tv_enroll_batch.setBackgroundResource(R.drawable.school_at_gradient);
        }


        GenericFontManager.setFontFamily(context, tv_access_text1, 1);
        GenericFontManager.setFontFamily(context, tv_access_text2, 3);
        GenericFontManager.setFontFamily(context, tv_batch_date, 3);

        // The enroll button reports false and then cancels the dialog.
        tv_enroll_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (callbackListenere != null)
                    callbackListenere.proceedtobuy(false);

                if (change_sucess != null && change_sucess.isShowing()) {
                    change_sucess.cancel();
                }

            }
        });
        change_sucess.show();

    }

}
