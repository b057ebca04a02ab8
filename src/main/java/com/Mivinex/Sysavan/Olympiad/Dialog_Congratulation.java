/*
 * Shows a celebration dialog built from the congrates_dialog layout, in two ways: congratulation
 * builds a plain Dialog and shows it at once, while create builds an AlertDialog and returns it
 * unshown for the caller to show. Both put the message in the title view and load the celebration
 * GIF. When the message contains "already used", both hide the GIF and clear the congratulation
 * line, and both size the window from screen metrics. congratulation also closes an earlier dialog
 * from its button and finishes the hosting activity on back, which relies on the constructor's
 * context being an Activity.
 */
package com.Mivinex.Sysavan.Olympiad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Mivinex.Sysavan.CustomView.GifImageView;
import com.Mivinex.Sysavan.R;

import java.util.Objects;

public class Dialog_Congratulation {

    /**
     * Supplies screen metrics to both methods and is cast to Activity in the back-key handler;
     * create also builds its dialog from it.
     */
    private Context context;

    public Dialog_Congratulation(Context context) {
        this.context = context;
    }

    /**
     * The context argument builds the dialog, while the field supplies the metrics and the
     * activity to finish; dialog_prev may be null. Any exception inside is printed and swallowed,
     * so a failure shows no dialog and reports nothing to the caller.
     */
    public void congratulation(Context context,String msg, Dialog dialog_prev){
        try{

        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(dialog.getWindow() !=null){dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));}
        dialog.setContentView(R.layout.congrates_dialog);
        dialog.setCanceledOnTouchOutside(false);
            TextView txt_name= (TextView) dialog.findViewById(R.id.txt_title);
            Button btn_buy= (Button) dialog.findViewById(R.id.btn_buy);
            txt_name.setText(msg);
            GifImageView gif= (GifImageView) dialog.findViewById(R.id.gif);
            gif.setGifImageResource(R.drawable.celebration);
            // label the action button
            btn_buy.setText("Start Learning");
            TextView congrates= (TextView) dialog.findViewById(R.id.congrates);
            // The match is case-sensitive: a message such as "Code already used" hides the GIF and
            // blanks the congratulation line, while "Already used" does not.
            if (msg.contains("already used")){
                congrates.setText("");
                gif.setVisibility(View.GONE);
            }
            btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing the earlier dialog first lets one tap dismiss both.
                    if(dialog_prev != null)
                    dialog_prev.dismiss();
                    dialog.dismiss();
                }
            });
        DisplayMetrics displayMetrics=this.context.getResources().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        int height=displayMetrics.heightPixels;
        // Integer math, multiplying before dividing: on a 1080 by 1920 screen the window becomes
        // 6*1080/7 = 925 by 4*1920/5 = 1536 pixels.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
            Objects.requireNonNull(dialog.getWindow()).setLayout(6*width/7,4*height/5);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // The handler returns true for every key, so all key events stop at this dialog;
                // only back finishes the activity.
                if (i == KeyEvent.KEYCODE_BACK) {
                    ((Activity) Dialog_Congratulation.this.context).finish();
                    ((Activity) Dialog_Congratulation.this.context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    dialog.dismiss();
                    dialog.cancel();
                }

                return true;
            }
        });

            if (!dialog.isShowing()) {
                dialog.show();
            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public AlertDialog create(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.force_style);
        //create view
        LayoutInflater inflater = LayoutInflater.from(context);
        final View vDialog = inflater.inflate(R.layout.congrates_dialog, null);
        builder.setView(vDialog);
        //creating alert dialog object
        final AlertDialog dialog = builder.create();
        // Neither back nor an outside touch closes this dialog; inside this class, the button's
        // cancel is its only way out.
        dialog.setCancelable(false);
        //initialise view objects from the inflated layout; the dialog has no content until shown
        GifImageView gif= (GifImageView) vDialog.findViewById(R.id.gif);
        gif.setGifImageResource(R.drawable.celebration);
        TextView txt_name = (TextView) vDialog.findViewById(R.id.txt_title);
        TextView congrates= (TextView) vDialog.findViewById(R.id.congrates);
        if (msg.contains("already used")){
            congrates.setText("");
            gif.setVisibility(View.GONE);
        }
        txt_name.setText(msg);

        //set dialog buttons click behaviour

        Button yesButton = (Button) vDialog.findViewById(R.id.btn_buy);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dialog.cancel();
            }
        });

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            Objects.requireNonNull(dialog.getWindow()).setLayout(6 * width / 7, 4 * height / 5);
        return dialog;
    }
}
