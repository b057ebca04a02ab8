/*
 * Shows a dialog with the two totals passed to the constructor and sends the user's choice back to
 * the context that opened it. The context has to be a CardSync activity: Update calls its
 * callDownloadFile and then dismisses, while Cancel dismisses and then calls closePopup.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;

/**
 * Handles logic for cancel and update buttons in Custom Dialog box which appears while file sync 
 *
 */
public class CustomDialogClass extends Dialog implements
        View.OnClickListener {

    private Context context;
    int total_mis, total_scan;
    private TextView total_mis2, total_scan2;


    public Activity c;
    public Dialog d;
    public Button no, yes;

    /**
     * Only stores the context and the totals; the views are looked up and filled in onCreate, when
     * the dialog is first shown.
     */
    public CustomDialogClass(Context context, int total_mis, int total_scan) {
        super(context);
        this.context = context;
        this.total_mis = total_mis;
        this.total_scan = total_scan;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_card_sync);


        total_scan2 = (TextView) findViewById(R.id.total_scan2);
        total_mis2 = (TextView) findViewById(R.id.total_mis2);
        yes = (Button) findViewById(R.id.btn_update);
        no = (Button) findViewById(R.id.btn_cancel);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        // The integers are turned into strings because setText with an int would be read as a
        // string resource id.
        total_scan2.setText(String.valueOf(total_scan));
        total_mis2.setText(String.valueOf(total_mis));


    }

    @Override
    public void onClick(View v) {


        // Both branches cast the stored context to CardSync, so a dialog built with any other
        // context throws ClassCastException when a button is tapped.
        switch (v.getId()) {
            case R.id.btn_update:

                ((CardSync) context).callDownloadFile();
                dismiss();

                break;
            case R.id.btn_cancel:
                dismiss();
                ((CardSync) context).closePopup();
                break;
            default:
                break;
        }


    }
}
