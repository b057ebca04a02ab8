/*
 * Builds and shows the app's pop-up dialogs: test instructions, a time-out prompt, quit
 * confirmations for several test screens, push-notification pop-ups, subscription-expiry prompts,
 * an expired-plan prompt and a full-screen incoming video call. Each public method creates a new
 * Dialog on the given Context, sets a layout, fills its views, wires click, key or touch handlers
 * and shows it. Many handlers cast the Context to Activity, Service_QNA or
 * Interface_PracticePaper_Timer, so callers must pass an Activity that is also that type. Most
 * methods store their dialog in the shared dialog field, and their handlers read that field when
 * clicked. Most methods catch and log their own exceptions; dialogNotification_Subscription lets
 * them reach the caller.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.Activity_.SubmitPlaystore_Rating_content;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.OnSwipeTouchListener;
import com.Mivinex.Sysavan.Interface.Interface_PracticePaper_Timer;
import com.Mivinex.Sysavan.PracticePaperModule;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SampleBoardPapers.ServiceBoardPaper;
import com.Mivinex.Sysavan.Service_QNA;
import com.Mivinex.Sysavan.Utility.AmplitudeTrager;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.JustifiedTextView;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.boardpaper.Service_BoardPaper;
import com.Mivinex.indonesia.report.activity.HighestScoreDetailIndoActivity;
import com.bumptech.glide.Glide;
import com.com.em.emannotate.DisplayQuestionTypeServiceWorkSheet;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.android.material.textfield.TextInputLayout;
import com.torvirix.utils.UtilsFunction;

import java.io.IOException;
import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Holds state across calls. The view fields keep references into whichever dialog was built last,
 * and dialog is overwritten by most public methods. One instance should therefore drive one dialog
 * at a time, because an older dialog's handlers would act on the newer one.
 */
public class Dialog_Class {

    /**
     * Horizontal offset recorded when a call button is pressed; the drag code below only moves the
     * buttons vertically, so this value is never used for positioning.
     */
    private float touchX;
    /**
     * Vertical offset between the raw touch Y and the button's top margin, taken on ACTION_DOWN.
     * ACTION_MOVE sets topMargin = rawY - touchY, so the button keeps the same grip point under
     * the finger. Example: press at rawY 900 with topMargin 100 gives touchY 800; moving to rawY
     * 850 sets topMargin to 50.
     */
    private int touchY;
    /**
     * The dialog most recently created by a method that uses this field. Click and key handlers
     * read it when they fire, not when they are attached.
     */
    Dialog dialog;
    /**
     * Context stored by some dialog builders. scoreAndWarningDialog's handlers finish the Activity
     * held here when they fire, so they always use the latest value.
     */
    Context cn;
    EditText change_password_edt;
    TextView que_txt, show_txt, instru_txt, txt_cancel, btn_create, btn_cancel1, btn_continue1, txtcreate, min_txt;
    ImageView circle_img, lock_level_two, lock_level_three;
    SharedPrefrences pref;
    String old_pass = "";
    String checkSum = "";
    boolean isPausedd;
    /**
     * Receives onTimerStart() from the instruction dialogs' continue button, so a test timer
     * starts only after the user confirms the instructions.
     */
    Interface_PracticePaper_Timer insd;
    JustifiedTextView justifiedlevel1, justifiedlevel2, justifiedlevel3;
    long millisInFuture_time;
    long millisInFuture;
    HtmlTextView txt_description;
    HtmlTextView txt_description1;
    /**
     * Passed to SubmitPlaystore_Rating_content when a Q&A quit path opens the rating screen. They
     * hold whatever was assigned before that click.
     */
    String user_id, content_id;

    TextInputLayout passwordWrapper;
    CoordinatorLayout cordinatelayout;

    /**
     * Reuses the create-password layout as a time-out notice: it hides the password field and
     * swaps the icon and texts. Both buttons end the calling Activity, and Submit also shows a
     * confirmation toast. The Context must be an Activity. Any exception during setup is
     * swallowed, and no dialog appears.
     */
    public void time_out_Dialog(final Context cn) {

        try {
            this.cn = cn;
            // A fresh Dialog replaces the shared field, so any earlier dialog's handlers now refer
            // to this one.
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own shaped background show without
            // the default dialog frame around it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.create_pswrd_dialog);
            // A touch outside no longer closes it. Back still cancels the dialog alone, because no
            // key listener is set and the dialog stays cancelable, which leaves the Activity
            // running.
            dialog.setCanceledOnTouchOutside(false);

            circle_img = (ImageView) dialog.findViewById(R.id.circle_img);
            txtcreate = (TextView) dialog.findViewById(R.id.txtcreate);
            show_txt = (TextView) dialog.findViewById(R.id.show_txt);

            change_password_edt = (EditText) dialog.findViewById(R.id.create_password_edt);

            passwordWrapper = (TextInputLayout) dialog.findViewById(R.id.passwordWrapper);

            txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
            btn_create = (TextView) dialog.findViewById(R.id.btn_create);

            cordinatelayout = (CoordinatorLayout) dialog.findViewById(R.id.cordinatelayout);


            // The password input belongs to the reused layout and has no role in a time-out
            // notice.
            passwordWrapper.setVisibility(View.GONE);

            circle_img.setImageDrawable(cn.getResources().getDrawable(R.mipmap.time));
            show_txt.setVisibility(View.VISIBLE);
            txtcreate.setText("Time Out");
            txt_cancel.setText("Quit");
            btn_create.setText("Submit");


            // Submit finishes the Activity first and then cancels the dialog. finish() only
            // schedules destruction, so the remaining calls still run in this click.
            btn_create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((Activity) cn).finish();
                    ((Activity) cn).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    Toast.makeText(cn, "You have successfully submit your report.", Toast.LENGTH_LONG).show();

                    dialog.cancel();
                }
            });

            // Quit closes the dialog before finishing. Both buttons end on the same screen-closing
            // transition.
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.cancel();

                    ((Activity) cn).finish();
                    ((Activity) cn).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            });

            dialog.show();

        } catch (Exception e) {
        }
    }


    /**
     * Shows the test instructions before a practice test starts. queString is shown in a ringed
     * circle, and color tints the header, buttons, lock icons and ring. testType "1" changes the
     * third instruction and the continue label. The Context must implement
     * Interface_PracticePaper_Timer, and continuing calls onTimerStart() on it.
     */
    public void instructions_Dialog(final Context cn, String queString, int color, String testType) {
        try {
            this.cn = cn;
            // The cast comes before any view is built. A Context that does not implement the
            // interface throws here, the catch logs it, and no dialog is shown.
            this.insd = (Interface_PracticePaper_Timer) cn;
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.instructions_layout);
            dialog.setCanceledOnTouchOutside(false);

            que_txt = (TextView) dialog.findViewById(R.id.que_txt);
            min_txt = (TextView) dialog.findViewById(R.id.min_txt);
            instru_txt = (TextView) dialog.findViewById(R.id.instru_txt);

            btn_cancel1 = (TextView) dialog.findViewById(R.id.btn_cancel1);
            btn_continue1 = (TextView) dialog.findViewById(R.id.btn_continue1);

            lock_level_three = (ImageView) dialog.findViewById(R.id.lock_level_three);
            lock_level_two = (ImageView) dialog.findViewById(R.id.lock_level_two);

            justifiedlevel1 = (JustifiedTextView) dialog.findViewById(R.id.justifiedlevel1);
            justifiedlevel2 = (JustifiedTextView) dialog.findViewById(R.id.justifiedlevel2);
            justifiedlevel3 = (JustifiedTextView) dialog.findViewById(R.id.justifiedlevel3);

            LinearLayout upper_layout = (LinearLayout) dialog.findViewById(R.id.upper_layout);

            justifiedlevel1.setText("All questions are compulsory.");
            justifiedlevel2.setText("Please give the explanation for the answer wherever applicable.");
            // Only "1", compared ignoring case, selects the choose-first wording; every other
            // value gets the submit-button wording. A null testType throws here, after the dialog
            // is built but before show(), so nothing appears.
            if (testType.equalsIgnoreCase("1")) {
                justifiedlevel3.setText("To view Expert’s answer choose your answer first.");
            } else {
                justifiedlevel3.setText("To view the Expert’s Answer, submit your answer by clicking on the “submit” button.");
            }

            justifiedlevel1.setTextColor(cn.getResources().getColor(R.color.black));
            justifiedlevel3.setTextColor(cn.getResources().getColor(R.color.black));
            justifiedlevel2.setTextColor(cn.getResources().getColor(R.color.black));

            // On tablets all three instruction lines are raised to 17 (sp, the default unit of
            // setTextSize).
            if (Device_info.isTablet(cn)) {
                justifiedlevel1.setTextSize(17);
                justifiedlevel2.setTextSize(17);
                justifiedlevel3.setTextSize(17);
            }

            que_txt.setText(queString);
            upper_layout.setBackgroundColor(color);
            btn_cancel1.setBackgroundColor(color);
            btn_continue1.setBackgroundColor(color);
            lock_level_two.setBackgroundColor(color);
            lock_level_three.setBackgroundColor(color);

            // The circle background must be a layer-list whose layer with id oval_lay is a shape.
            // Otherwise one of the two casts below throws and the dialog is never shown.
            Drawable draw = cn.getResources().getDrawable(R.drawable.practice_dialog_text_circle);
            LayerDrawable lDrawable = (LayerDrawable) draw;
            GradientDrawable vegShape = (GradientDrawable) lDrawable.findDrawableByLayerId(R.id.oval_lay);
            // The ring is drawn 2 pixels wide in the theme color. The same Drawable object then
            // backs both circles, so they always show an identical ring.
            vegShape.setStroke(2, color);
            que_txt.setBackground(draw);
            min_txt.setBackground(draw);

            // Only for testType "1" is the continue button relabelled with the start-Q&A string;
            // other types keep the layout's label.
            if (testType.equalsIgnoreCase("1")) {
                btn_continue1.setText(R.string.start_qa);
            }

            // Cancel leaves the test entirely by finishing the Activity rather than just closing
            // the dialog.
            btn_cancel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) cn).finish();
                    ((Activity) cn).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    dialog.cancel();
                }
            });

            // The dialog is closed before the timer starts, so the timer callback runs with the
            // instructions already gone.
            btn_continue1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog.cancel();
                    insd.onTimerStart();
                }
            });

            // Returning true for every key consumes all keys while the dialog is up. Only back has
            // an effect: it finishes the Activity and closes the dialog.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ((Activity) cn).finish();
                        ((Activity) cn).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                        dialog.dismiss();
                        dialog.cancel();
                    }
                    return true;
                }
            });

            dialog.show();
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Shows the Q&A instructions. The minutes text is shown followed by Constants.questions. The
     * category picks which descriptions and heading appear. Continue starts the timer on the
     * Context, which must implement Interface_PracticePaper_Timer, and logs a start event. Cancel
     * and back finish the Activity.
     */
    public void showQNAInstructionsDialog(final Context context, String minutes, final String userId, String flag, String category) {
        try {
            this.cn = context;
            this.insd = (Interface_PracticePaper_Timer) context;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The window is checked for null before its background is set, so the background step
            // is skipped if there is no window.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dialog_qna_instructions);
            dialog.setCanceledOnTouchOutside(false);

            que_txt = (TextView) dialog.findViewById(R.id.que_txt);
            // Example: minutes "20" shows "20 " followed by the Constants.questions text.
            que_txt.setText(minutes + " " + Constants.questions);

            instru_txt = (TextView) dialog.findViewById(R.id.instru_txt);

            btn_cancel1 = (TextView) dialog.findViewById(R.id.btn_cancel1);
            btn_continue1 = (TextView) dialog.findViewById(R.id.btn_continue1);

            txt_description = (HtmlTextView) dialog.findViewById(R.id.txt_description);
            txt_description1 = (HtmlTextView) dialog.findViewById(R.id.txt_description1);

            // For "Objective Test", ignoring case, the first description is hidden and only
            // qaInstruction2 shows. A null category throws here and no dialog is shown.
            if (category.equalsIgnoreCase("Objective Test")) {
                txt_description.setVisibility(View.GONE);
                txt_description1.setText(Constants.qaInstruction2);

                // Language code "01" gets a fixed English heading, and every other code uses the
                // localised Constants.instructions.
                if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                    TextView test_heading_txt = (TextView) dialog.findViewById(R.id.test_heading_txt);
                    test_heading_txt.setText("Instruction");
                } else {
                    TextView test_heading_txt = (TextView) dialog.findViewById(R.id.test_heading_txt);
                    test_heading_txt.setText(Constants.instructions);
                }
            } else {
                txt_description.setText(Constants.qaInstruction1);
                txt_description1.setText(Constants.qaInstruction2);
                TextView test_heading_txt = (TextView) dialog.findViewById(R.id.test_heading_txt);
                test_heading_txt.setText(Constants.instructions);
            }
            btn_continue1.setText(Constants.start);
            btn_cancel1.setText(Constants.txt_msg_cancel2);

            btn_cancel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    dialog.cancel();
                }
            });

            // Dismiss is guarded by isShowing so a repeated tap does not dismiss twice. The timer
            // start and the analytics event then run on every tap.
            btn_continue1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    insd.onTimerStart();
                    // Logs the "practice_start_ques_ans" event with the user id. The Context is
                    // cast to Activity to supply the Application that AmplitudeTrager needs.
                    AmplitudeTrager.setAmplitudeTrager("practice_start_ques_ans", userId, context, ((Activity) context).getApplication());

                }
            });

            // As in instructions_Dialog, every key is consumed. Back finishes the Activity and
            // dismisses the dialog if it is still showing.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    return true;
                }
            });

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Quit confirmation for a practice paper. Exit stops the countdown (a null timer is allowed)
     * and finishes the Activity, and Cancel only closes the dialog. Unlike the instruction
     * dialogs, it does not store the Context in the cn field.
     */
    public void dialog_PracticeEndTest(final Context cn, final PracticePaperModule.MyCountDownTimer countDownTimer) {
        try {
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.quit_practice_test_dialog);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvExit = (TextView) dialog.findViewById(R.id.tvExit);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);


            // The timer is cancelled before finishing so it cannot tick or fire its completion on
            // a closing screen.
            tvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    ((Activity) cn).finish();
                    ((Activity) cn).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    dialog.cancel();
                }
            });


            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a pushed notification. title sets the heading text and also picks the content type:
     * "1_html", "2_image", "3_video" or "4_feedback". msgType picks the action for the positive
     * button through clickActions. Any other title leaves the layout's default visibility
     * unchanged.
     */
    public void dialogNotification(final Context cn, String msgType, String userId, String title, String yesButtonName, String noButtonName, String description, String msgUrl) {

        try {
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // requireNonNull throws if the dialog has no window. The outer catch prints the error
            // and nothing is shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_popup_notification);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);


            // Every lookup here is in dialog_popup_notification. For "4_feedback" only the two
            // buttons are looked up again after the content swap below.
            LinearLayout llNotificationTextType = (LinearLayout) dialog.findViewById(R.id.llNotificationTextType);
            ImageView ivImageFull = (ImageView) dialog.findViewById(R.id.ivImageFull);
            WebView webview = (WebView) dialog.findViewById(R.id.webViewNotification);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView1);
            VideoView videoview = (VideoView) dialog.findViewById(R.id.videoView1);

            TextView variable = (TextView) dialog.findViewById(R.id.tvTitle);
            TextView variable2 = (TextView) dialog.findViewById(R.id.tvMessage);
            TextView subscribe_yes =
                    (TextView) dialog.findViewById(R.id.tvPositiveButton);
            TextView unsubscribe_no =
                    (TextView) dialog.findViewById(R.id.tvNegativeButton);
            ImageView cancel_dialog = (ImageView) dialog.findViewById(R.id.cancel);

            subscribe_yes.setText(yesButtonName);
            unsubscribe_no.setText(noButtonName);
            variable2.setText(description);
            variable.setText(title);

            // Create the video view and set its URI
            if (title.equalsIgnoreCase("3_video") && msgUrl != null) {
                videoview.setVideoURI(Uri.parse(msgUrl));

                // The controller is built on the dialog's own context and anchored to the video,
                // so its playback controls overlay the video view.
                MediaController cc = new MediaController(dialog.getContext());
                cc.setAnchorView(videoview);
                videoview.setMediaController(cc);
                videoview.start();
            }


            // The close icon only dismisses. No notification action runs.
            cancel_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Whenever msgUrl is non-null it is loaded into both the full-size image and the web
            // view, whatever the type. The visibility settings below decide which of the two the
            // user sees.
            if (msgUrl != null) {
                Glide.with(cn).load(msgUrl).into(ivImageFull);
                webview.loadUrl(msgUrl);
            }

            // The title is compared ignoring case. "1_html" shows the web view and hides both the
            // text block and the full image.
            if (title.equalsIgnoreCase("1_html")) {
                webview.setVisibility(View.VISIBLE);
                llNotificationTextType.setVisibility(View.GONE);
                ivImageFull.setVisibility(View.GONE);
            } else if (title.equalsIgnoreCase("2_image")) {
                // For "2_image" the separate image view is made visible. The text block stays as
                // laid out.
                imageView.setVisibility(View.VISIBLE);
            } else if (title.equalsIgnoreCase("3_video")) {
                videoview.setVisibility(View.VISIBLE);
            } else if (title.equalsIgnoreCase("4_feedback")) {
                // For "4_feedback" the whole content view is replaced after the views above were
                // found. Those references belong to the earlier layout, so the two buttons are
                // looked up and labelled again in the new one.
                dialog.setContentView(R.layout.dialog_popup_notificationnew);
                subscribe_yes = (TextView) dialog.findViewById(R.id.tvPositiveButton);
                unsubscribe_no = (TextView) dialog.findViewById(R.id.tvNegativeButton);
                subscribe_yes.setText(yesButtonName);
                unsubscribe_no.setText(noButtonName);

                dialog.setCanceledOnTouchOutside(false);
            }

            // These listeners are attached after the possible content swap, so for "4_feedback"
            // they land on the buttons of the new layout. The positive button runs the msgType
            // action first and then closes the dialog.
            subscribe_yes.setOnClickListener(view -> {
                clickActions(cn, msgType);
                dialog.cancel();
            });

            // The negative button only closes the dialog. No action runs for it.
            unsubscribe_no.setOnClickListener(view -> {
                dialog.dismiss();
            });

            dialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the plan-expired prompt in a local dialog, not the shared field. A tablet-specific or
     * phone style is chosen up front. The cross icon closes it, and Buy closes it and opens
     * Buy_Pager. Errors are logged and the prompt is skipped.
     */
    public void bridgeExpired(final Context context) {
        try {
            Dialog dialog;
            if (UtilsFunction.isTabletDevice(context)) {
                //tablet
                dialog = new Dialog(context, R.style.Instruction_Dialog_tab);
            } else {
                //mobile
                dialog = new Dialog(context, R.style.Instruction_Dialog);
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The layout is inflated without a parent, so attributes that depend on a parent, such
            // as layout_ sizes on its root view, are not applied until setContentView sizes it.
            View inflatedView = LayoutInflater.from(context).inflate(R.layout.dialog_expired_popup, null);

            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setContentView(inflatedView);
            ImageView iv_cross = (ImageView) dialog.findViewById(R.id.cross_icon);

            // The lambdas capture this reference. Each guards with isShowing so a second tap after
            // closing does nothing.
            Dialog dialogRef = dialog;
            iv_cross.setOnClickListener(v -> {
                if (dialogRef != null && dialogRef.isShowing()) {
                    dialogRef.dismiss();
                }
            });
            TextView tvBuy = (TextView) dialog.findViewById(R.id.tvBuy);
            tvBuy.setOnClickListener(v -> {
                if (dialogRef != null && dialogRef.isShowing()) {
                    dialogRef.dismiss();
                }
                // Buy_Pager is started from the caller's Context with no extras, unlike the
                // subscription prompts, which pass a coupon.
                Intent intent = new Intent(context, Buy_Pager.class);
                context.startActivity(intent);

            });

            // Gravity is set again after show() so the window stays centred once it is attached
            // and laid out.
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            LogEm.e("ContentValues", e.getMessage());
        }
    }

    /**
     * Shows one of three subscription prompts chosen by msgType: "1" expiring soon with a coupon,
     * "2" about to expire, or "3" expired. A null, empty or unknown msgType shows nothing. Each
     * prompt ignores back and outside taps, so only its cross or its subscribe action closes it.
     * There is no try/catch here, so any failure reaches the caller.
     */
    public void dialogNotification_Subscription(final Context cn, String msgType, String coupon, String s_msg) {

        Dialog dilog_expire_soon, dilog_about_expire, dilog_about_expire_soon;
        View contentView = null;

        if (msgType != null && !msgType.isEmpty()) {

            // The values are compared ignoring case. They are distinct, so at most one of the
            // three independent if blocks runs per call.
            if (msgType.equalsIgnoreCase("1")) {
                // Only the expiring-soon prompt picks a separate tablet style; types "2" and "3"
                // always use the phone style.
                if (Device_info.isTablet(cn)) {
                    dilog_expire_soon = new Dialog(cn, R.style.Theme_Dialog_home);
                } else {
                    dilog_expire_soon = new Dialog(cn, R.style.Theme_Dialog_popuop);
                }
                dilog_expire_soon.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (dilog_expire_soon.getWindow() != null) {
                    dilog_expire_soon.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dilog_expire_soon.setCanceledOnTouchOutside(false);
                // setCancelable(false) also blocks the back key, so the dialog can only close
                // through its own controls.
                dilog_expire_soon.setCancelable(false);
                contentView = LayoutInflater.from(cn).inflate(R.layout.dialog_popup_notification_expiring_soon, null);
                // The window wraps its content and is centred, so the popup keeps the inflated
                // layout's size instead of stretching.
                dilog_expire_soon.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dilog_expire_soon.getWindow().setGravity(Gravity.CENTER);
                dilog_expire_soon.setContentView(contentView);
                ImageView cross_icon = (ImageView) dilog_expire_soon.findViewById(R.id.cross_notification_soon);
                TextView coupon_code_text = (TextView) dilog_expire_soon.findViewById(R.id.coupon_code_text);
                TextView coupon_code_msg = (TextView) dilog_expire_soon.findViewById(R.id.subscribe_notification_action_about_expire);
                TextView text_sub_soon1 = (TextView) dilog_expire_soon.findViewById(R.id.text_sub_soon1);
                TextView text_sub_soon3 = (TextView) dilog_expire_soon.findViewById(R.id.text_sub_soon3);

                // The coupon text is shown as given. The same value is also sent to Buy_Pager as
                // the "coupon_code" extra when the user subscribes.
                coupon_code_text.setText(coupon);

                String your_free_trial = Constants.your_free_trial;
                String expires_soon = Constants.expires_soon;
                String subscribe = Constants.Subscribe;
                String now = Constants.now;
                String and_get = Constants.and_get;
                String special_discount = Constants.special_discount;

                text_sub_soon1.setText(s_msg);

                String to_continue_learning = Constants.to_continue_learning;
                String sub = Constants.sub;
                String to_our_pack = Constants.to_our_pack;

                // The third line is hidden, leaving s_msg, the coupon and the subscribe action as
                // the visible text.
                text_sub_soon3.setVisibility(View.GONE);

                // The numbers passed to GenericFontManager select font families within that
                // manager.
                GenericFontManager.setFontFamily(cn, text_sub_soon3, 3);
                GenericFontManager.setFontFamily(cn, text_sub_soon1, 3);

                GenericFontManager.setFontFamily(cn, coupon_code_msg, 1);


                Dialog finalDilog_expire_soon1 = dilog_expire_soon;
                cross_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        finalDilog_expire_soon1.cancel();
                    }
                });

                Dialog finalDilog_expire_soon = dilog_expire_soon;
                // Subscribing closes the prompt first, then opens Buy_Pager with the coupon under
                // the "coupon_code" extra.
                coupon_code_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finalDilog_expire_soon.cancel();
                        Intent intent = new Intent(cn, Buy_Pager.class);
                        intent.putExtra("coupon_code", coupon);
                        cn.startActivity(intent);
                    }
                });


                dilog_expire_soon.show();
            }

            // About-to-expire prompt: s_msg is the main line, and the follow-up line is filled in
            // and then hidden.
            if (msgType.equalsIgnoreCase("2")) {
                dilog_about_expire_soon = new Dialog(cn, R.style.Theme_Dialog_popuop);
                dilog_about_expire_soon.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (dilog_about_expire_soon.getWindow() != null) {
                    dilog_about_expire_soon.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dilog_about_expire_soon.setCanceledOnTouchOutside(false);
                dilog_about_expire_soon.setCancelable(false);
                contentView = LayoutInflater.from(cn).inflate(R.layout.dialog_popup_notification_about_to_expire, null);
                dilog_about_expire_soon.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dilog_about_expire_soon.getWindow().setGravity(Gravity.CENTER);
                dilog_about_expire_soon.setContentView(contentView);
                ImageView cross_icon = (ImageView) dilog_about_expire_soon.findViewById(R.id.cross_notification);
                TextView coupon_code_msg = (TextView) dilog_about_expire_soon.findViewById(R.id.subscribe_notification_action);
                TextView text_sub_about1 = (TextView) dilog_about_expire_soon.findViewById(R.id.text_sub_about1);
                TextView text_sub_about2 = (TextView) dilog_about_expire_soon.findViewById(R.id.text_sub_about2);

                GenericFontManager.setFontFamily(cn, text_sub_about1, 3);
                GenericFontManager.setFontFamily(cn, text_sub_about2, 3);

                String your_free_trial_about = Constants.your_free_trial_about;
                String expire = Constants.expire;
                text_sub_about1.setText(s_msg);


                // The three localised parts are joined with spaces. The line is set before it is
                // hidden, so only a visibility change would show it.
                text_sub_about2.setText(Constants.to_continue_learning + " " + Constants.sub + " " + Constants.to_our_pack);
                text_sub_about2.setVisibility(View.GONE);

                cross_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dilog_about_expire_soon.cancel();
                    }
                });

                // As in type "1", subscribing closes the prompt and passes the coupon to Buy_Pager
                // under "coupon_code".
                coupon_code_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dilog_about_expire_soon.cancel();
                        Intent intent = new Intent(cn, Buy_Pager.class);
                        intent.putExtra("coupon_code", coupon);
                        cn.startActivity(intent);
                    }
                });

                dilog_about_expire_soon.show();
            }

            if (msgType.equalsIgnoreCase("3")) {
                dilog_about_expire = new Dialog(cn, R.style.Theme_Dialog_popuop);
                dilog_about_expire.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (dilog_about_expire.getWindow() != null) {
                    dilog_about_expire.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dilog_about_expire.setCanceledOnTouchOutside(false);
                dilog_about_expire.setCancelable(false);
                contentView = LayoutInflater.from(cn).inflate(R.layout.dialog_popup_notification_expired, null);

                dilog_about_expire.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dilog_about_expire.getWindow().setGravity(Gravity.CENTER);

                dilog_about_expire.setContentView(contentView);
                ImageView cross_icon = (ImageView) dilog_about_expire.findViewById(R.id.cross_notification);
                TextView coupon_code_msg = (TextView) dilog_about_expire.findViewById(R.id.subscribe_notification_action);
                TextView text_sub1 = (TextView) dilog_about_expire.findViewById(R.id.text_sub1);
                TextView text_sub2 = (TextView) dilog_about_expire.findViewById(R.id.text_sub2);
                TextView text_sub3 = (TextView) dilog_about_expire.findViewById(R.id.text_sub3);
                TextView text_sub4 = (TextView) dilog_about_expire.findViewById(R.id.text_sub4);
                TextView text_sub5 = (TextView) dilog_about_expire.findViewById(R.id.text_sub5);
                TextView text_sub6 = (TextView) dilog_about_expire.findViewById(R.id.text_sub6);
                TextView text_sub7 = (TextView) dilog_about_expire.findViewById(R.id.text_sub7);


                GenericFontManager.setFontFamily(cn, text_sub1, 3);
                GenericFontManager.setFontFamily(cn, text_sub2, 3);
                GenericFontManager.setFontFamily(cn, text_sub3, 1);

                GenericFontManager.setFontFamily(cn, text_sub4, 3);
                GenericFontManager.setFontFamily(cn, text_sub7, 3);


                GenericFontManager.setFontFamily(cn, text_sub5, 3);
                GenericFontManager.setFontFamily(cn, text_sub6, 1);

                String your_free_trial_ = Constants.your_free_trial_;
                String expired = Constants.expired;
                text_sub1.setText(s_msg);


                // This fixed line is built from inline HTML font colours. Html.fromHtml turns it
                // into styled text before it is hidden.
                text_sub4.setText(Html.fromHtml("<font color=#FFFFFF>is still</font> <font color=#FFD500> valid." + "</font>"));


                // The same s_msg is parsed here as HTML, whereas text_sub1 shows it as plain text.
                text_sub5.setText(Html.fromHtml(s_msg));


                // Unlike type "2", no space is placed between Constants.sub and
                // Constants.to_our_pack.
                text_sub7.setText(Constants.to_continue_learning + " " + Constants.sub + Constants.to_our_pack);
                text_sub4.setVisibility(View.GONE);
                text_sub5.setVisibility(View.GONE);
                text_sub6.setVisibility(View.GONE);
                text_sub7.setVisibility(View.GONE);
                text_sub2.setVisibility(View.GONE);
                text_sub3.setVisibility(View.GONE);

                cross_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dilog_about_expire.cancel();
                    }
                });

                coupon_code_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dilog_about_expire.cancel();
                        Intent intent = new Intent(cn, Buy_Pager.class);
                        intent.putExtra("coupon_code", coupon);
                        cn.startActivity(intent);
                    }
                });

                dilog_about_expire.show();
            }

        }
    }

    /**
     * Shows a full-screen incoming video-call screen and rings. Accept and reject are drag handles
     * that act when the finger lifts. Accept tries to open attendeeUrl in Chrome when the device
     * is online, and reject only closes. The ringtone player is released when the dialog is
     * dismissed.
     */
    public void dialogNotificationVideoCall(final Context cn, String msgType, String notificationMsg, String userId, String userName, String userPhoto, String scheduleId, String liveLectureId, String liveLectureName, String liveLectureUrl, String ringtoneUrl, String mentorName, String attendeeUrl) {
        try {
            // The player is created before the dialog so the ring can start first. The dismiss
            // listener below owns its release.
            MediaPlayer twoPlayer = new MediaPlayer();

            try {

                // Without a URL the player gets no data source and stays idle, and the volume
                // check below keeps it from being prepared.
                if (ringtoneUrl != null) {
                    twoPlayer.setDataSource(ringtoneUrl);
                }

                AudioManager audioManager = null;

                audioManager = (AudioManager) cn.getSystemService(Context.AUDIO_SERVICE);

                // The ringtone plays only when a ringtone URL is given and the ring stream volume
                // is above zero, so a silenced
                // device shows the call screen without sound. It loops until accept or reject
                // calls stop().
                if (ringtoneUrl != null && audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {

                    twoPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                    twoPlayer.setLooping(true);
                    // prepare() is synchronous, so this call returns only after the ringtone
                    // source is ready, and only then is the call screen built. An IOException is
                    // printed and the call screen is still shown, silently.
                    twoPlayer.prepare();
                    if (twoPlayer.isPlaying()) {
                        twoPlayer.stop();
                    }
                    twoPlayer.start();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            // A fullscreen theme without a title bar makes the call screen cover the whole
            // display.
            Dialog dialogNotificationVideoCall = new Dialog(cn, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialogNotificationVideoCall.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNotificationVideoCall.setContentView(R.layout.video_calling_layout);
            dialogNotificationVideoCall.setCanceledOnTouchOutside(false);
            // Every way the call screen closes goes through dismiss(), so this one listener
            // releases the player for both accept and reject.
            dialogNotificationVideoCall.setOnDismissListener(d -> twoPlayer.release());
            dialogNotificationVideoCall.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Animation slideUpAnimation = AnimationUtils.loadAnimation(cn, R.anim.slide_up);
            Animation blinkAnimation = AnimationUtils.loadAnimation(cn, R.anim.blinking_anim);
            Animation top_to_bottom_anim = AnimationUtils.loadAnimation(cn, R.anim.top_to_bottom_anim);

            ImageView ivCallAccept = (ImageView) dialogNotificationVideoCall.findViewById(R.id.ivCallAccept);
            ImageView ivCallReject = (ImageView) dialogNotificationVideoCall.findViewById(R.id.ivCallReject);
            ImageView ivAccept1 = (ImageView) dialogNotificationVideoCall.findViewById(R.id.ivAccept1);

            TextView tv_mentor_name = (TextView) dialogNotificationVideoCall.findViewById(R.id.tvMentorName);
            if (mentorName != null) {
                tv_mentor_name.setText(mentorName);
            }

            RelativeLayout layout = (RelativeLayout) dialogNotificationVideoCall.findViewById(R.id.main);


            // setAnimation only attaches the animation, and it runs when the view is next drawn,
            // which is once the dialog is shown.
            ivCallAccept.setAnimation(blinkAnimation);
            ivAccept1.setAnimation(top_to_bottom_anim);


            // onTouch is overridden without calling the parent, so this code handles every raw
            // touch event on the accept button itself.
            ivCallAccept.setOnTouchListener(new OnSwipeTouchListener(cn) {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int X = (int) event.getRawX();
                    final int Y = (int) event.getRawY();
                    // Masking drops the pointer index bits, so multi-touch events compare equal to
                    // their base action constants.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            // The button's layout params are cast to LinearLayout.LayoutParams, so
                            // the button must sit directly inside a LinearLayout.
                            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                            touchX = X - lParams.leftMargin;
                            touchY = Y - lParams.topMargin;
                            return true;
                        // Any lift counts as accepting, with or without a drag. The screen closes,
                        // the ring stops, and the shared ringtone flag is set.
                        case MotionEvent.ACTION_UP:
                            dialogNotificationVideoCall.dismiss();
                            if (twoPlayer.isPlaying()) {
                                twoPlayer.stop();
                            }
                            // This same flag is set on reject too, so it records that the ring was
                            // handled, whichever button was used.
                            PPUConstants.isAlreadyRingtonePlay = true;

                            // A null or empty attendee URL makes accepting just close the screen.
                            // The network check and browser launch run only for a non-empty URL.
                            if (attendeeUrl != null && attendeeUrl.length() > 0) {
                                if (Check_Connection.isNetworkConnected(cn)) {
                                    try {
                                        PackageManager pm = cn.getPackageManager();
                                        PackageInfo info = null;
                                        // If the Chrome package is not found, this throws, and the
                                        // catch below leaves the user with nothing opened. The
                                        // plain-URL fallback applies only when Chrome is
                                        // installed.
                                        info = pm.getPackageInfo("com.android.chrome", 0);
                                        if (info != null) {
                                            if (attendeeUrl != null && attendeeUrl.length() > 0) {
                                                LogEm.e("session", "url dash" + attendeeUrl);
                                                // The attendee URL is appended unencoded after
                                                // "url=" in Chrome's navigate scheme, so Chrome
                                                // itself is asked to open the page.
                                                Uri uri = Uri.parse("googlechrome://navigate?url=" + attendeeUrl);
                                                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                                // If no activity handles that scheme, the intent's
                                                // data is replaced with the plain attendee URL, so
                                                // any browser can open it.
                                                if (i.resolveActivity(cn.getPackageManager()) == null) {
                                                    i.setData(Uri.parse(attendeeUrl));
                                                }
                                                cn.startActivity(i);
                                            }
                                        }
                                    } catch (PackageManager.NameNotFoundException e) {
                                        // Chrome is probably not installed
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Offline, the user gets a toast. The call screen is already
                                    // dismissed at this point, so the call cannot be retried from
                                    // it.
                                    Toast.makeText(cn, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
                                }
                            }

                            return true;
                        // Extra-pointer events are ignored. They still fall through to the redraw
                        // below, and the event is consumed.
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            break;
                        // Dragging is vertical only. Left, right and bottom margins are zeroed,
                        // and the top margin follows the finger using the offset from ACTION_DOWN.
                        case MotionEvent.ACTION_MOVE:
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();

                            layoutParams.leftMargin = 0;
                            layoutParams.topMargin = Y - touchY;
                            layoutParams.rightMargin = 0;
                            layoutParams.bottomMargin = 0;
                            v.setLayoutParams(layoutParams);
                            break;
                    }
                    // Invalidating the root layout redraws the screen after a margin change.
                    layout.invalidate();

                    // Every event is consumed, so no other listener or default click handling sees
                    // touches on this button.
                    return true;
                }
            });


            // Reject uses the same press and vertical drag. Lifting the finger closes the screen,
            // marks the ringtone as handled and stops the ring.
            ivCallReject.setOnTouchListener(new OnSwipeTouchListener(cn) {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int X = (int) event.getRawX();
                    final int Y = (int) event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                            touchX = X - lParams.leftMargin;
                            touchY = Y - lParams.topMargin;
                            return true;
                        case MotionEvent.ACTION_UP:
                            dialogNotificationVideoCall.dismiss();
                            // Here the flag is set before the ring stops, the reverse of accept.
                            // The two orders have the same result.
                            PPUConstants.isAlreadyRingtonePlay = true;
                            if (twoPlayer.isPlaying()) {
                                twoPlayer.stop();
                            }


                            return true;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();

                            layoutParams.leftMargin = 0;
                            layoutParams.topMargin = Y - touchY;
                            layoutParams.rightMargin = 0;
                            layoutParams.bottomMargin = 0;
                            v.setLayoutParams(layoutParams);
                            break;
                    }
                    layout.invalidate();

                    return true;

                }
            });

            dialogNotificationVideoCall.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "my_profile", compared ignoring case, has an action: it opens
     * HighestScoreDetailIndoActivity with the extra "higher" set to "higher". Every other msgType
     * leaves the positive button closing the dialog only.
     */
    private void clickActions(Context cn, String msgType) {

        if (msgType.equalsIgnoreCase("my_profile")) {
            Intent intent = new Intent(cn, HighestScoreDetailIndoActivity.class);
            intent.putExtra("higher", "higher");
            cn.startActivity(intent);
        }
    }

    /**
     * Quit confirmation for a Q&A session named by moduleName. The tvExit button is relabelled
     * Resume and just closes the dialog. The tvCancel button is relabelled Quit and stops the
     * timer, then either opens the rating screen or finishes the screen. The Context must be a
     * Service_QNA for the finish paths.
     */
    public void dialog_QNAEndTestnew_name(final Context cn, final String iqCounts, final Service_QNA.MyCountDownTimer countDownTimer, int mCurrQuesNo, String moduleName) {
        try {
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.quit_practice_test_dialog);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvExit = (TextView) dialog.findViewById(R.id.tvExit);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
            TextView text_quit = (TextView) dialog.findViewById(R.id.txtcreate);

            tvExit.setText(Constants.resume);
            tvCancel.setText(Constants.quit);
            // An empty moduleName uses the generic Q&A question. Otherwise the name is embedded,
            // for example "Algebra" gives the do_you_want_quit text followed by " Algebra?". A
            // null name throws here, and the dialog is not shown.
            if (moduleName.equalsIgnoreCase("")) {
                text_quit.setText(Constants.do_you_want_quit_qa);

            } else {
                text_quit.setText(Constants.do_you_want_quit + " " + moduleName + "?");
            }
            GenericFontManager.setFontFamily(cn, text_quit, 2);
            GenericFontManager.setFontFamily(cn, tvCancel, 1);
            GenericFontManager.setFontFamily(cn, tvExit, 1);


            tvExit.setOnClickListener(v -> dialog.dismiss());


            // Decision on quit: if iqCounts is non-empty and showDialogOnce is false, "0"
            // constructs the rating screen and any other count finishes. If showDialogOnce is
            // true, the flag is reset and the screen finishes. A null or empty iqCounts just
            // finishes.
            tvCancel.setOnClickListener(v -> {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                try {
                    if (iqCounts != null && !iqCounts.isEmpty()) {
                        if (!PPUConstants.showDialogOnce) {
                            if (iqCounts.equalsIgnoreCase("0")) {
                                // In this branch the Activity is not finished here, so what
                                // happens next depends on SubmitPlaystore_Rating_content.
                                new SubmitPlaystore_Rating_content(cn, user_id, content_id, Singleton.getInstance().service_id);
                            } else {
                                ((Service_QNA) cn).finish();
                            }
                        } else {
                            // Resetting the flag means the next quit, if any, goes through the
                            // count check and can reach the rating path.
                            PPUConstants.showDialogOnce = false;
                            ((Service_QNA) cn).finish();
                        }
                    } else {
                        ((Service_QNA) cn).finish();
                    }
                } catch (Exception e) {
                    // A failed cast to Service_QNA lands here. Because this catch sits inside the
                    // handler, the dialog below is still cancelled.
                    System.out.println("Exception=" + e);
                }

                if (dialog != null) {
                    dialog.cancel();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same resume and quit dialog and the same quit decision as dialog_QNAEndTestnew_name. Here
     * the question text comes from fixed module names instead of embedding moduleName. A null
     * Context is skipped without showing anything.
     */
    public void dialog_QNAEndTest(final Context cn, final String iqCounts, final Service_QNA.MyCountDownTimer countDownTimer, int mCurrQuesNo, String moduleName) {
        if (cn != null) {
            try {
                dialog = new Dialog(cn);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setContentView(R.layout.quit_practice_test_dialog);
                dialog.setCanceledOnTouchOutside(false);

                TextView tvExit = (TextView) dialog.findViewById(R.id.tvExit);
                TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
                TextView text_quit = (TextView) dialog.findViewById(R.id.txtcreate);

                tvExit.setText(Constants.resume);
                tvCancel.setText(Constants.quit);
                // "Topicwise Q&A" gets fixed English text only for language code "01", and the
                // localised Q&A question otherwise. "Assignment" always gets fixed English. Any
                // other name uses the localised question.
                if (moduleName.equalsIgnoreCase("Topicwise Q&A")) {
                    if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                        text_quit.setText("Do you want to quit Topicwise Q & A ?");
                    } else {
                        text_quit.setText(Constants.do_you_want_quit_qa);
                    }
                } else if (moduleName.equalsIgnoreCase("Assignment")) {
                    text_quit.setText("Do you want to quit Assignment ?");
                } else {
                    text_quit.setText(Constants.do_you_want_quit_qa);
                }


                GenericFontManager.setFontFamily(cn, text_quit, 2);
                GenericFontManager.setFontFamily(cn, tvCancel, 1);
                GenericFontManager.setFontFamily(cn, tvExit, 1);

                tvExit.setOnClickListener(v -> dialog.dismiss());

                // Timer cancellation comes first, so the countdown stops whichever finish or
                // rating path follows.
                tvCancel.setOnClickListener(v -> {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    try {
                        if (iqCounts != null && !iqCounts.isEmpty()) {
                            if (!PPUConstants.showDialogOnce) {
                                if (iqCounts.equalsIgnoreCase("0")) {
                                    new SubmitPlaystore_Rating_content(cn, user_id, content_id, Singleton.getInstance().service_id);
                                } else {
                                    ((Service_QNA) cn).finish();
                                }
                            } else {
                                PPUConstants.showDialogOnce = false;
                                ((Service_QNA) cn).finish();
                            }

                        } else {
                            ((Service_QNA) cn).finish();
                        }
                    } catch (Exception e) {
                        System.out.println("Exception=" + e);
                    }

                    if (dialog != null) {
                        dialog.cancel();
                    }
                });

                // The dialog was just created, so this guard always passes. The show() call stays
                // inside the try so its failure is logged.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }
        }
    }

    /**
     * Board-paper quit confirmation. Resume, on tvExit, closes the dialog. Quit, on tvCancel,
     * cancels the timer and the dialog and finishes the Activity with the slide transition.
     */
    public void dialog_QNAEndTest(final Context cn, final Service_BoardPaper.MyCountDownTimer countDownTimer, int mCurrQuesNo, String moduleName) {

        try {
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.quit_practice_test_dialog);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvExit = (TextView) dialog.findViewById(R.id.tvExit);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
            TextView text_quit = (TextView) dialog.findViewById(R.id.txtcreate);

            tvExit.setText(Constants.resume);
            tvCancel.setText(Constants.quit);
            // Example: moduleName "Science" shows the do_you_want_quit_boardPaper text followed by
            // " Science ?".
            text_quit.setText(Constants.do_you_want_quit_boardPaper + " " + moduleName + " ?");
            tvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    dialog.cancel();
                    ((Activity) cn).finish();
                    ((Activity) cn).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Worksheet quit confirmation with the generic Q&A question. Resume, on tvExit, closes the
     * dialog. Quit, on tvCancel, stops the countdown and finishes the Activity.
     */
    public void dialog_QNAEndTest(final Context cn, final DisplayQuestionTypeServiceWorkSheet.MyCountDownTimer countDownTimer, int mCurrQuesNo) {
        try {
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.quit_practice_test_dialog);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvExit = (TextView) dialog.findViewById(R.id.tvExit);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
            TextView text_quit = (TextView) dialog.findViewById(R.id.txtcreate);

            text_quit.setText(Constants.do_you_want_quit_qa);
            tvExit.setText(Constants.resume);
            tvCancel.setText(Constants.quit);

            tvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    ((Activity) cn).finish();
                    ((Activity) cn).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    dialog.cancel();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Board-paper quit dialog that keeps the layout's own labels. Here the roles are reversed from
     * the other overloads: tvExit stops the timer and finishes the Activity, and tvCancel only
     * closes the dialog.
     */
    public void dialog_QNAEndTest(final Context cn, final ServiceBoardPaper.MyCountDownTimer countDownTimer, int mCurrQuesNo) {
        try {
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.quit_practice_test_dialog);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvExit = (TextView) dialog.findViewById(R.id.tvExit);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);


            tvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    ((Activity) cn).finish();
                    ((Activity) cn).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    dialog.cancel();
                }
            });


            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the score and warning summary. It can only be left through the cross icon or back, and
     * both finish the Activity. Its handlers read the cn field when they fire rather than the
     * parameter, so a later call on this instance that changes cn changes which Activity they
     * finish.
     */
    public void scoreAndWarningDialog(final Context cn) {
        try {
            this.cn = cn;
            dialog = new Dialog(this.cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_score_and_warning_count);
            dialog.setCanceledOnTouchOutside(false);

            ImageView iv_cross = (ImageView) dialog.findViewById(R.id.cancel);

            iv_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) Dialog_Class.this.cn).finish();
                    ((Activity) Dialog_Class.this.cn).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    dialog.cancel();
                }
            });

            // Every key is consumed. Back finishes the Activity stored in cn and closes the
            // dialog, and all other keys do nothing while it is showing.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ((Activity) Dialog_Class.this.cn).finish();
                        ((Activity) Dialog_Class.this.cn).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        dialog.dismiss();
                        dialog.cancel();
                    }
                    return true;
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
