/*
 * Builds a non-cancelable dialog telling the user there is no connection, with its texts taken
 * from shared string constants. A caller picks one of three constructors to set a source tag or a
 * signup flag, then calls create(). create() inflates the layout, wires the retry button and the
 * close icon to the same handler, sizes the window and returns the dialog without showing it. When
 * the source tag is "splash", either control ends the process; otherwise it clears
 * PPUConstants.INTERNETCONNECTIVITYPOPUP and dismisses the dialog.
 */
package com.Mivinex.india_new_jan_2019.india_dashboard.global;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

import java.util.Objects;

public class InternetConnectivityDialog {
    private Context context;
    /**
     * Set by create() and read by both click handlers when they are clicked, not when they are
     * built.
     */
    AlertDialog dialog = null;
    /**
     * When true, create() hides the close icon so the retry button is the only way out.
     */
    private boolean signup = false;
    MyDataBaseManager_PPU dbhlpr;
    /**
     * Compared case-insensitively with "splash" by both handlers; the first and third constructors
     * leave it empty, which selects the dismiss path.
     */
    String from = "";

    public InternetConnectivityDialog(Context mContext) {
        this.context = mContext;

    }

    public InternetConnectivityDialog(Context mContext, String sfrom) {
        this.context = mContext;
        this.from = sfrom;

    }

    public InternetConnectivityDialog(Context mContext, boolean signup) {
        this.context = mContext;
        this.signup = signup;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.force_style);
        LayoutInflater li = LayoutInflater.from(context);
        View layout2 = li.inflate(R.layout.dialog_no_internet, null);

        builder.setView(layout2);
        dialog = builder.create();
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // two click handlers below.
        dialog.setCancelable(false);
        Button update_now = layout2.findViewById(R.id.update_now);
        TextView tv_no_connection = layout2
                .findViewById(R.id.tv_no_connection);

        TextView message = layout2.findViewById(com.facebook.R.id.message);
        TextView message_val5 = layout2.findViewById(R.id.message_val5);
        TextView message3 = layout2.findViewById(R.id.message_val3);

        update_now.setText(Constants.TRY_AGAIN);
        tv_no_connection.setText(Constants.No_Connection);
        message.setText(Constants.no_connection_message1);

        message_val5.setText(Constants.no_connection_message2);


        message3.setText(Constants.no_connection_message3);

        ImageView cancel_icon = layout2.findViewById(R.id.cancel_icon);
        if (signup) {
            cancel_icon.setVisibility(View.GONE);
        } else {
            cancel_icon.setVisibility(View.VISIBLE);
        }
        update_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // System.exit(0) ends the whole process, not just the dialog, so nothing after the
                // splash screen runs.
                if (from.equalsIgnoreCase("splash")) {
                    System.exit(0);
                } else {
                    PPUConstants.INTERNETCONNECTIVITYPOPUP = false;
                    dialog.dismiss();
                }
            }
        });
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float height = metrics.heightPixels;
        float width = metrics.widthPixels;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        } else {
            // Sizes the window to six sevenths of the screen width and four fifths of its height;
            // on a 1080 by 1920 screen that is 6480/7 = 925 by 7680/5 = 1536 pixels.
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setLayout(((int) width * 6) / 7, ((int) height * 4) / 5);
        }

        // Same logic as the retry button, so changes must be made in both handlers.
        cancel_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from.equalsIgnoreCase("splash")) {
                    System.exit(0);
                } else {
                    PPUConstants.INTERNETCONNECTIVITYPOPUP = false;
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }


}
