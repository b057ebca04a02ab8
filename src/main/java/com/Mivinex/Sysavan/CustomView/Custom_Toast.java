/*
 * Static helpers for user messages and logging. The showCustomAlert overloads and
 * showCustomAlertSnack put a long Snackbar on a given view, wrap the message in white font HTML
 * and add an OK action whose handler does nothing, so tapping it just dismisses the Snackbar.
 * showCustomAlertSnackOTP shows a short Snackbar without an action, and showCustomAlert_temp uses
 * a plain Toast. The logging helpers forward to Log or standard output, some only in debug builds.
 * sucess_pop_up shows a modal dialog whose icon depends on a type code.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class Custom_Toast {
  static Context context;
  static LayoutInflater inflater;

  /**
   * Public and not final, so any class can change this message at runtime.
   */
  public static String  internetNotAvailableMSg="Sorry! Please check your internet connection.";

  public static void showCustomAlert(final String message, Context context, CoordinatorLayout rl) {
    try {
      // The message goes into the HTML unescaped, so any tags in it are interpreted rather than
      // shown as text.
      final Snackbar snackbar = Snackbar
          .make(rl,
              Html.fromHtml("<font color=\"" + "#ffffff" + "\">" + message + "</font>"),
              BaseTransientBottomBar.LENGTH_LONG)
          .setDuration(BaseTransientBottomBar.LENGTH_LONG);
      // Finds the Snackbar's own text view and raises its line limit to three, so longer messages
      // wrap instead of being cut.
      TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
      tv.setMaxLines(3);
      snackbar.show();

      // Set an action on it, and a handler
      snackbar.setAction(Constants.txt_ok, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
      });

      snackbar.show();
    } catch (Exception e) {

    }
  }


  /**
   * Same as the CoordinatorLayout version. Snackbar.make climbs from the given view to a suitable
   * parent, so any view inside the screen can be passed.
   */
  public static void showCustomAlert(final String message, Context context, RelativeLayout rl) {
    try {

      final Snackbar snackbar = Snackbar
          .make(rl,
              Html.fromHtml("<font color=\"" + "#ffffff" + "\">" + message + "</font>"),
              BaseTransientBottomBar.LENGTH_LONG)
          .setDuration(BaseTransientBottomBar.LENGTH_LONG);
      TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
      tv.setMaxLines(3);
      snackbar.show();

      // Set an action on it, and a handler
      snackbar.setAction(Constants.txt_ok, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
      });

      snackbar.show();
    } catch (Exception e) {

    }

  }

  public static void showCustomAlert(String message, Context context, CardView card_main) {
    try {

      final Snackbar snackbar = Snackbar
          .make(card_main,
              Html.fromHtml("<font color=\"" + "#ffffff" + "\">" + message + "</font>"),
              BaseTransientBottomBar.LENGTH_LONG)
          .setDuration(BaseTransientBottomBar.LENGTH_LONG);

      TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
      tv.setMaxLines(3);
      snackbar.show();

      // Set an action on it, and a handler
      snackbar.setAction(Constants.txt_ok, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
      });

      snackbar.show();
    } catch (Exception e) {

    }

  }


  /**
   * The context must be an Activity. For any other context the cast fails, the exception is
   * swallowed and nothing is shown. The Snackbar is anchored to the window's root decor view.
   */
  public static void showCustomAlert(final String message, final Context context) {
    try {


      final Snackbar snackbar = Snackbar
          .make(((Activity) context).getWindow().getDecorView().getRootView(),
              Html.fromHtml("<font color=\"" + "#ffffff" + "\">" + message + "</font>"),
              BaseTransientBottomBar.LENGTH_LONG)
          .setDuration(BaseTransientBottomBar.LENGTH_LONG);

      TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
      tv.setMaxLines(3);
      snackbar.show();
      // Set an action on it, and a handler
      snackbar.setAction(Constants.txt_ok, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
      });

      snackbar.show();

    } catch (Exception e) {

    }

  }


  public static void showCustomAlertSnack(final String message, final Context context,
      View relative_main) {
    try {


      // Unlike showCustomAlert, this keeps the text view's default line limit and calls show only
      // once.
      Snackbar.make(relative_main,
          Html.fromHtml("<font color=\"" + "#ffffff" + "\">" + message + "</font>"),
          BaseTransientBottomBar.LENGTH_LONG).setAction(Constants.txt_ok,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
          }).show();
    } catch (Exception e) {

    }
  }

  /**
   * Short duration and no action. Failures are printed as a stack trace instead of being dropped
   * silently.
   */
  public static void showCustomAlertSnackOTP(View relative_main, String message) {
    try {
      Snackbar.make(relative_main,
          Html.fromHtml("<font color=\"" + "#ffffff" + "\">" + message + "</font>"),
          BaseTransientBottomBar.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public static void showCustomAlert_temp(String message, Context context) {

    try {
      Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
      toast.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Prints only when PPUConstants.isDebug is true, with a fixed prefix added; the context is not
   * used.
   */
  public static void PrintlnLog(String message, Context context) {
    if (PPUConstants.isDebug) {
      System.out.println(":::Smart Study:::" + message);
    }
  }

  /**
   * The warning, information and error helpers always log; only TagShow checks
   * PPUConstants.isDebug. None of these four uses the context parameter.
   */
  public static void TagWaring(String TAG, String Destp, Context context) {
    Log.w(TAG, Destp);
  }

  public static void TagShow(String TAG, String Destp, Context context) {
    if (PPUConstants.isDebug) {
      Log.d(TAG, Destp);
    }
  }

  public static void TagInformation(String TAG, String Destp, Context context) {
    Log.i(TAG, Destp);
  }

  public static void TagError(String TAG, String Destp, Context context) {
    Log.e(TAG, Destp);
  }

  /**
   * Builds a modal message dialog with a tablet or phone style, a transparent background and an OK
   * text that dismisses it. Outside taps are ignored. The context must be an Activity because the
   * layout is inflated through its inflater.
   */
  public static void sucess_pop_up(Context context, String message, int type) {
    final Dialog dialog;
    if (Device_info.isTablet(context)) {
      dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);

    } else {
      dialog = new Dialog(context, R.style.Instruction_Dialog);

    }
    if(dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    View rank_card_view = ((Activity) context).getLayoutInflater().inflate(R.layout.sucess_card_layout, null);
    dialog.setContentView(rank_card_view);
    dialog.setCanceledOnTouchOutside(false);

    TextView text = (TextView) dialog.findViewById(R.id.text);
    ImageView img_success = (ImageView) dialog.findViewById(R.id.img_success);

    text.setText(message);

    // Type picks the icon: 1 uses ic_sma_timer_success, 2 and 7 use error, 3 and 8 use info, and 5
    // uses no_connection. For 4, 6 and any other value the image is hidden. For example, type 7
    // shows the same error icon as type 2.
    switch (type) {

      case 1:
        img_success.setImageResource(R.drawable.ic_sma_timer_success);
        break;


      case 2:
        img_success.setImageResource(R.drawable.error);
        break;


      case 3:
        img_success.setImageResource(R.drawable.info);
        break;


      case 4:
        img_success.setVisibility(View.GONE);
        break;


      case 5:
        img_success.setImageResource(R.drawable.no_connection);
        break;


      case 6:
        img_success.setVisibility(View.GONE);
        break;


      case 7:
        img_success.setImageResource(R.drawable.error);
        break;


      case 8:
        img_success.setImageResource(R.drawable.info);
        break;



      default:
        img_success.setVisibility(View.GONE);
        break;
    }

    TextView txt_okay_dialog = (TextView) dialog.findViewById(R.id.txt_okay_dialog);
    txt_okay_dialog.setText(Constants.ok);
    txt_okay_dialog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();

  }
}
