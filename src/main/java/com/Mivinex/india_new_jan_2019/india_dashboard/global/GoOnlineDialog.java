/*
 * Builds a non-cancelable notice that the user is not online, with its text taken from Constants,
 * and returns it unshown for the caller to display. Its OK button is the only control wired here,
 * and it dismisses the dialog.
 */
package com.Mivinex.india_new_jan_2019.india_dashboard.global;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

import java.util.Objects;

public class GoOnlineDialog {
    MyDataBaseManager_PPU dbhlpr;
    AlertDialog dialog = null;
    private Context context;
    private TextView title;

    public GoOnlineDialog(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.force_style);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflatedView = inflater.inflate(R.layout.dialog_go_online, null);
        // The message and title views are looked up through the R classes of the facebook and
        // butterknife libraries, so dialog_go_online must contain views with ids named message and
        // title.
        TextView msg = inflatedView.findViewById(com.facebook.R.id.message);
        msg.setText(Constants.goOnline);
        title = inflatedView.findViewById(butterknife.R.id.title);
        title.setText(Constants.notOnline);
        builder.setView(inflatedView);
        dialog = builder.create();
        dialog.setCancelable(false);
        Button ok = inflatedView.findViewById(R.id.update_now);
        ok.setText(Constants.txt_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Same sizing as Global_Dialog.create: six sevenths of the width and four fifths of the
        // height, so 720 by 1280 pixels gives 617 by 1024.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(
                    (6 * width) / 7,
                    (4 * height) / 5);
        }
        return dialog;

    }
}
