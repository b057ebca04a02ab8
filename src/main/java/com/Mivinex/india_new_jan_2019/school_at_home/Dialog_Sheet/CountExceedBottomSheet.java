/*
 * Shows a bottom sheet telling the user that the allowed number of batch switches has been used
 * up. The message and count depend on the school-at-home flag from the constructor, with counts
 * read from PPUConstants. When shown, the sheet gets a transparent window and is expanded by
 * setupFullHeight. Its only button dismisses the sheet, and it has no callback to the caller.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class CountExceedBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only by the two-argument constructor and used for applying fonts; it stays null when the
     * no-argument constructor is used.
     */
    Context context;
    private boolean isSchoolAthome = false;

    public CountExceedBottomSheet(Context context, boolean isSchoolAthome) {
        this.context = context;
        this.isSchoolAthome = isSchoolAthome;
    }

    /**
     * Used when the framework re-creates the fragment; the fields keep their defaults, and
     * onCreate then closes the sheet.
     */
    public CountExceedBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made anew by the system (a turn of the device, a restored process), the sheet has no
        // context or module flag, so it closes; the switch button opens it again.
        if (savedInstanceState != null)
            dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

            Objects.requireNonNull(bottomSheetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            setupFullHeight(bottomSheetDialog);

        });
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.count_exceed_layout, container, false);
        ImageView im_close = view.findViewById(R.id.im_close);
        TextView tv_oops = view.findViewById(R.id.tv_oops);
        TextView tv_oops_meassage = view.findViewById(R.id.tv_oops_meassage);
        // A true flag shows the school-at-home switch count and false shows the foundation count;
        // the count is joined straight into the text, so a constant of 3 reads "3 times".
        if (isSchoolAthome) {

            tv_oops_meassage.setText(Html.fromHtml(
                    "<font color=#101010>You can switch your batch for only </font>" +
                            " <font color=#FF4A36><i>" + PPUConstants.school_at_home_batch_total_allowed_switch + " times </i></font>" +
                            "<font color=#101010>in a period of 3 months.</font>"

            ));


        } else {
            tv_oops_meassage.setText(Html.fromHtml(
                    "<font color=#101010>You can switch your batch only </font>" +
                            " <font color=#FF4A36><i>" + PPUConstants.foundation_total_allowed_switch + "  times </i></font>" +
                            "<font color=#101010>in a period of 3 months.</font>"

            ));

        }


        GenericFontManager.setFontFamily(context, tv_oops, 1);
        GenericFontManager.setFontFamily(context, tv_oops_meassage, 3);

        // Closing only dismisses the sheet, and nothing is reported back to the caller.
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * The sheet's layout params are read and set back unchanged, so its height is not altered; the
     * visible changes are the transparent window and the expanded state, which opens the sheet
     * fully rather than at its peek height.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        LogEm.e("EM", "::::::::::::Boottom Sheet Calling:::::::::::");
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.mellaren.sun.mivinex.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (bottomSheetDialog.getWindow() != null) {
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
