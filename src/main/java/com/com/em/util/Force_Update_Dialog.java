/*
 * Builds two dialogs from the Context passed to the constructor. create returns an update prompt
 * without showing it, and back presses and outside touches cannot close that prompt. Its button
 * asks the system to open the app's store page through a market: URI, its close icon dismisses it,
 * and its window is sized to a fraction of the screen. fullQuestionViewDialog builds and shows a
 * full-width dialog that lists AttemptedImage items in a vertical RecyclerView through
 * AdapterFullView.
 */
package com.com.em.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type.AdapterFullView;
import com.Mivinex.indonesia.report.bean.AttemptedImage;

import java.util.ArrayList;
import java.util.Objects;

public class Force_Update_Dialog {

    private Context context;


    public Force_Update_Dialog(Context context) {

        this.context = context;

    }


    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.force_style);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view_dialog = layoutInflater.inflate(R.layout.dialog_force_update, null);
        builder.setView(view_dialog);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        Button update_now = view_dialog.findViewById(R.id.update_now);
        update_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this. If no app handles the market: scheme,
                // nothing is opened.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.Mivinex.Sysavan")));
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        ImageView condition_disclaimer_cancel_btn = view_dialog.findViewById(R.id.cancel_icon);
        condition_disclaimer_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCancelable(false) blocks back presses and outside touches, so apart from
                // dismissal in code this icon is the only way to close the prompt.
                dialog.dismiss();
            }
        });

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Multiplying before dividing keeps integer truncation to one step. A 1080 by 1920
            // screen gives 6480 / 7 = 925 wide and 7680 / 5 = 1536 high. Below KitKat the window
            // keeps its default size.
            Objects.requireNonNull(dialog.getWindow()).setLayout(width * 6 / 7, height * 4 / 5);
        }


        return dialog;

    }

    public void fullQuestionViewDialog(Context baseContext, ArrayList<AttemptedImage> getSubjectiveQuestionView) {

        try {
            // The window uses the constructor's context, while the adapter and the layout manager
            // use baseContext.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.country_list_dialog_layout);
            // Only outside touches are blocked here. The dialog stays cancelable, so the back
            // button still closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            ImageView closeImgBtn = dialog.findViewById(R.id.img_cross_filter);
            RecyclerView recycler_view_lastSeen_country = dialog.findViewById(R.id.recycler_last_seen);

            AdapterFullView adapterFullView = new AdapterFullView(baseContext, getSubjectiveQuestionView);
            recycler_view_lastSeen_country.setLayoutManager(new LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false));
            recycler_view_lastSeen_country.setItemAnimator(new DefaultItemAnimator());
            // setHasFixedSize tells the RecyclerView that changes to its items won't alter its own
            // size, so it can skip laying itself out again.
            recycler_view_lastSeen_country.setHasFixedSize(true);
            recycler_view_lastSeen_country.setAdapter(adapterFullView);

            closeImgBtn.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
        }

    }
}
