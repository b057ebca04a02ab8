/*
 * Shows a long-duration Material snackbar with white message text on a background colour chosen by
 * the highlight flag. The second method first checks that the view group is non-null and has a
 * parent, showing nothing otherwise, and limits the message to three lines.
 */
package app.util;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import app.resources2.AppColors;
import app.resources2.ViewIds;

public class SnackbarUtils {

  public static void showSnackbar (String message, View view, boolean isHighlight) {
    Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    View sbView = snackbar.getView();
    sbView.setBackgroundColor(view.getResources().getColor(isHighlight ?
        AppColors.snackbarHighlight : AppColors.snackbarDefault));
    // The text colour change applies only to the snackbar's message view, found by the resource id
    // in ViewIds.
    TextView tv = sbView.findViewById(ViewIds.snackbarText);
    tv.setTextColor(Color.WHITE);
    snackbar.show();
  }

  public static void showSnackbarIfAttached(String message, ViewGroup viewGroup, boolean isHighlight) {
    // A null or detached view group is skipped silently, so callers get no snackbar and no error
    // in that case.
    if (viewGroup != null && viewGroup.getParent() != null) {
      Snackbar snackbar = Snackbar.make(viewGroup, message, Snackbar.LENGTH_LONG);
      View sbView = snackbar.getView();
      sbView.setBackgroundColor(viewGroup.getResources().getColor(isHighlight ?
          AppColors.snackbarHighlight : AppColors.snackbarDefault));
      TextView tv = sbView.findViewById(ViewIds.snackbarText);
      tv.setMaxLines(3);
      tv.setTextColor(Color.WHITE);
      snackbar.show();
    }
  }
}
