package com.Mivinex.Sysavan.sma.task;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

/**
 * The one-time intro overlay shown before a download: a picture, the given text and "Got it",
 * which closes it and lets the download go on.
 */
public class DownloadInfoDialog {

    public void openOverlayDownload(Context context, String message, DialogCallbackListener listener) {
        Dialog download = new Dialog(context, R.style.Theme_Dialog);
        download.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (download.getWindow() != null)
            download.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        download.setCanceledOnTouchOutside(false);
        download.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.worksheet_overlay, null);
        download.setContentView(view);
        download.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        download.getWindow().setGravity(Gravity.CENTER);
        TextView tv_gotit = download.findViewById(R.id.tv_gotit);
        ImageView iv_image = download.findViewById(R.id.iv_image);
        TextView tv_intro = download.findViewById(R.id.tv_intro);
        iv_image.setImageResource(R.drawable.download_popup_graphics);
        tv_intro.setText(message);
        tv_gotit.setText(Constants.gotIt);
        GenericFontManager.setFontFamily(context, tv_intro, 2);
        GenericFontManager.setFontFamily(context, tv_gotit, 2);
        tv_gotit.setOnClickListener(v -> {
            if (download.isShowing())
                download.dismiss();
            listener.proceedtobuy(true);
        });
        download.show();
    }
}
