package com.Mivinex.india_new_jan_2019.eyse.eyseReport.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

/**
 * Confirms that the exam now takes place on the chosen date and slot. OK closes it and tells the
 * listener, which closes the slot screen.
 */
public class SlotSwitchConfirmationDialog {

    public void slotChangesSucess(Activity activity, String date, String slot, DialogCallbackListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_slot_switch_confirmation);
        TextView tvMessage = dialog.findViewById(R.id.tv_slot_switch_message);
        TextView tvOk = dialog.findViewById(R.id.tv_slot_switch_ok);
        tvMessage.setText("Your exam slot is changed to " + date + ", " + slot + ".");
        tvOk.setText(Constants.txt_ok != null && !Constants.txt_ok.isEmpty() ? Constants.txt_ok : "OK");
        GenericFontManager.setFontFamily(activity, tvMessage, 2);
        GenericFontManager.setFontFamily(activity, tvOk, 2);
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            listener.proceedtobuy(true);
        });
        if (!activity.isFinishing())
            dialog.show();
    }
}
