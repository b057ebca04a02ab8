/*
 * Shows a bottom sheet telling the user that access has run out and offering to subscribe, with
 * its wording and colours chosen by the module mode given to the constructor. When the dialog is
 * shown, onCreateDialog makes the window transparent and expands the sheet. onCreateView inflates
 * the layout, fills the texts and wires the two buttons. Subscribe reports proceedtobuy(true) to
 * the listener and closes the sheet, while close only dismisses it without calling the listener.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.mellaren.sun.mivinex.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class AccessExpireDialog extends BottomSheetDialogFragment {

    /**
     * May be null; the subscribe handler checks for that and then only dismisses.
     */
    private DialogCallbackListener dialogCallbackListener;
    /**
     * Compared with PPUConstants.FoundationModuleMode to pick the text and styling; any other
     * value gets the orange School@Home look.
     */
    private int ModuleMode;

    /**
     * Both values live only in fields and are never put into the fragment's arguments Bundle.
     */
    public AccessExpireDialog(int moduleMode, DialogCallbackListener buyListener) {
        dialogCallbackListener = buyListener;
        ModuleMode = moduleMode;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs once the dialog is on screen, when the sheet container can be found, so the state
        // change takes effect; expanding opens the sheet fully rather than at its peek height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

            Objects.requireNonNull(bottomSheetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(com.Mivinex.Sysavan.R.layout.fragment_expire, container, false);
        ImageView im_close = view.findViewById(com.Mivinex.Sysavan.R.id.im_close);
        Button subscribe_now = view.findViewById(com.Mivinex.Sysavan.R.id.subscribe_now);
        TextView tv_access_text = view.findViewById(com.Mivinex.Sysavan.R.id.tv_access_text);
        TextView tv_access_text2 = view.findViewById(com.Mivinex.Sysavan.R.id.tv_access_text2);
        // Instruction text and button label come from the shared Constants strings, not from
        // layout resources.
        tv_access_text2.setText(Constants.expire_ins);
        subscribe_now.setText(Constants.subscribe_now);

        // Foundation mode gets a blue lead word, the "Foundation Batch" name, a gradient button
        // and a tinted close icon.
        if (ModuleMode == PPUConstants.FoundationModuleMode) {

            // The sentence is built from Constants.Subscribe, to, small_by and Mivinex, with font
            // tags colouring and bolding each piece, so it reads like "Subscribe to Foundation
            // Batch by …".
            tv_access_text.setText(Html.fromHtml(
                    "<b><font color=#306DE3>" + Constants.Subscribe + "</font></b>" +
                            " <font color=#00008B>" + Constants.to + " </font>" +
                            "<b><font color=#00008B>Foundation Batch </font></b>" +
                            " <font color=#00008B>" + Constants.small_by + " </font>" +
                            "<b><font color=#00008B>" + Constants.Mivinex + "</font></b>"

            ));


            subscribe_now.setBackgroundResource(com.Mivinex.Sysavan.R.drawable.toolbar_foundation_gradient);
            ImageViewCompat.setImageTintList(im_close, ColorStateList.valueOf(ContextCompat.getColor(getContext(), com.Mivinex.Sysavan.R.color.color_foundation_tint)));

        } else if (ModuleMode == PPUConstants.FoundationModuleMode) {

            tv_access_text.setText(Html.fromHtml(
                    "<b><font color=#306DE3>" + Constants.Subscribe + "</font></b>" +
                            " <font color=#00008B>" + Constants.to + " </font>" +
                            "<b><font color=#00008B>Foundation Batch </font></b>" +
                            " <font color=#00008B>" + Constants.small_by + " </font>" +
                            "<b><font color=#00008B>" + Constants.Mivinex + "</font></b>"

            ));
            subscribe_now.setBackgroundResource(com.Mivinex.Sysavan.R.drawable.bridge_gredient_header);
            ImageViewCompat.setImageTintList(im_close, ColorStateList.valueOf(ContextCompat.getColor(getContext(), com.Mivinex.Sysavan.R.color.color_foundation_tint)));

        } else {
            // The default branch uses an orange lead word and the "School@Home" name and leaves
            // the close icon tint as the layout sets it.
            tv_access_text.setText(Html.fromHtml(
                    "<b><font color=#F78037>" + Constants.Subscribe + "</font></b>" +
                            " <font color=#00008B>" + Constants.to + " </font>" +
                            "<b><font color=#00008B>School@Home </font></b>" +
                            " <font color=#00008B>" + Constants.small_by + " </font>" +
                            "<b><font color=#00008B>" + Constants.Mivinex + "</font></b>"

            ));
            subscribe_now.setBackgroundResource(com.Mivinex.Sysavan.R.drawable.rectangle_btn_fill_orange);
        }
        // Fonts are applied after the texts are set, with the same style number for both views.
        GenericFontManager.setFontFamily(getActivity(), tv_access_text2, 3);
        GenericFontManager.setFontFamily(getActivity(), tv_access_text, 3);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With a listener, the purchase choice is reported before the sheet closes; without one,
        // the sheet simply closes.
        subscribe_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialogCallbackListener != null) {
                    dialogCallbackListener.proceedtobuy(true);
                    dismiss();
                } else {
                    dismiss();
                }

            }
        });


        return view;
    }
}
