/*
 * Dialog with a fixed "Card Synced Successfully !" message and a cancel image, from the
 * sync_custom_dialog layout. The count passed in is stored but never shown. Tapping cancel
 * dismisses the dialog and then calls closePopup on the constructing context. That context must
 * therefore be a CardSync, or the cast fails.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;

public class SyncCustomDialog extends Dialog implements
        android.view.View.OnClickListener {

    private Context context;
    private TextView total_file_synced;
    
    public Activity c;
    public Dialog d;
    public ImageView no;
    int total_sync;

    /**
     * The context is kept so the cancel handler can reach CardSync.closePopup.
     */
    public SyncCustomDialog(Context context,int total_sync ) {
        super(context);
        this.context=context;
        this.total_sync = total_sync;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sync_custom_dialog);
        total_file_synced=(TextView) findViewById(R.id.tv_msg);
        
        no = (ImageView) findViewById(R.id.cancel);
        no.setOnClickListener(this);
        
        total_file_synced.setText("Card Synced Successfully !");
        
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()) {
        // Only the cancel image is registered, so the default branch does nothing.
        case R.id.cancel:
            dismiss();
            ((CardSync)context).closePopup();
            break;
        default:
            break;
        }
    }
}
