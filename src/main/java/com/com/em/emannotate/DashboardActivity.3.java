package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DashboardActivity extends FragmentActivity implements LPTSelectionListener {

    private ViewFlipper flipper = null;
    private LinearLayout[] buttonView;
    public static Activity activity;
    private WeakReference<ArrayList<ProductGroupsBean>> arrobjProductGroups;

    private int moduleLimit = 0;
    private int moduleInitialIndex = 0;
    private int totalNoScreen = 0;
    private int remainder = 0;
    private RelativeLayout second_relativelayout;
    private ImageView btn_img_right, btn_img_left;

    /**
     * Builds one flipper page for group i, holding the services from moduleInitialIndex up to
     * moduleLimit.
     */
    private void moduleDisplay(int moduleInitialIndex, int moduleLimit, int i) {
        second_relativelayout.setVisibility(View.VISIBLE);
        this.moduleInitialIndex = moduleInitialIndex;
        this.moduleLimit = moduleLimit;
        Log.e("EM", String.valueOf(moduleInitialIndex));
        TableLayout table_layout = new TableLayout(activity);


        ArrayList<ProductServiceBean> arrobjProductServices;


        arrobjProductServices = arrobjProductGroups.get().get(i).getmProductGroupServiceBean();
        // Only one row is built per call; each call adds one page to the flipper.
        TableRow datarow[] = new TableRow[1];
        // Sized to every service in the group but filled only for the current window of up to
        // four, so slots outside it stay null; the click toggles below skip nulls for that reason.
        buttonView = new LinearLayout[arrobjProductServices.size()];


        for (int rows = 0; rows < datarow.length; rows++) {
            datarow[rows] = new TableRow(activity);
            TableRow.LayoutParams rowLp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);

            // Clamps the window end to the service count so the column loop cannot index past the
            // list.
            if (arrobjProductServices.size() < this.moduleLimit) {
                this.moduleLimit = arrobjProductServices.size();
            }
            for (int columns = this.moduleInitialIndex; columns < this.moduleLimit; columns++) {

                final ProductServiceBean objProductService = arrobjProductServices.get(columns);

                Log.e("Service Name", objProductService.getmService_Name());

                buttonView[columns] = getServiceItem(setDrawableService(objProductService.getmBoard_Service_Id(), objProductService.getmService_Name()), arrobjProductGroups.get().get(i).getmDashboardGroupId(), arrobjProductGroups.get().get(i).getmGroupName());
                // The first column in the row gets a right margin of 15; the others get 5.
                if (columns == this.moduleInitialIndex) {
                    rowLp.setMargins(15, 2, 15, 0);
                } else {
                    rowLp.setMargins(15, 2, 5, 0);
                }
                buttonView[columns].setLayoutParams(rowLp);
                // The view id is the service's absolute index in the group, not its column
                // position, and the tag holds the group index.
                buttonView[columns].setId(columns);
                buttonView[columns].setTag(i);
                datarow[rows].addView(buttonView[columns]);

                buttonView[columns].setOnClickListener(buttonViewlistener);
            }

            table_layout.addView(datarow[rows]);
            // Advances the window by four for the next call: a window of 0 to 4 becomes 4 to 8.
            this.moduleInitialIndex = this.moduleLimit;
            this.moduleLimit = this.moduleLimit + 4;
        }
        ViewGroup.LayoutParams linLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        table_layout.setLayoutParams(linLp);

        TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT);
        params.setMargins(70, 10, 0, 0);
        table_layout.setGravity(Gravity.CENTER);
        table_layout.setLayoutParams(params);
        flipper.addView(table_layout);

        // Screen count is the service count divided by four, rounded up: 10 services give 2 full
        // screens plus a remainder of 2, so 3 screens.
        totalNoScreen = arrobjProductServices.size() / 4;
        remainder = arrobjProductServices.size() % 4;
        if (remainder != 0) {
            totalNoScreen++;
        }

        btn_img_right.setVisibility(View.INVISIBLE);
        // With zero or one screen neither arrow shows; otherwise only the left arrow is made
        // visible.
        if (totalNoScreen == 0 || totalNoScreen == 1) {
            btn_img_right.setVisibility(View.INVISIBLE);
            btn_img_left.setVisibility(View.INVISIBLE);
        } else {
            btn_img_left.setVisibility(View.VISIBLE);
        }

        // Closes the progress dialog 300 ms after the page is added to the flipper.
        new Handler().postDelayed(dissmissDialog, 300);
    }

    /**
     * The service id is only logged; the image is chosen by the service name alone.
     */
    private StateListDrawable setDrawableService(int serviceId, String serviceName) {

        // Characters other than letters, digits, dot and hyphen become underscores, so "Maths &
        // Science" loads "Maths___Science.png" under the skin path.
        Bitmap bitmap = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + serviceName.replaceAll("[^a-zA-Z0-9.-]", "_") + ".png");
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{/* default */}, new BitmapDrawable(getResources(), bitmap));

        Log.e("LPT Png Image", String.valueOf(serviceId));
        Log.e("LPT Png Image Name", serviceName.replaceAll("[^a-zA-Z0-9.-]", "_"));

        return bg;
    }

    private LinearLayout getServiceItem(StateListDrawable drawable, int lable, String groupName) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundDrawable(setServiceBgDrawable(groupName));

        ViewGroup.LayoutParams itemLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(itemLp);

        ImageView serviceIdView = new ImageView(activity);
        serviceIdView.setImageDrawable(drawable);
        FrameLayout.LayoutParams serviceImgParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        serviceIdView.setLayoutParams(serviceImgParam);

        linearLayout.addView(serviceIdView);
        return linearLayout;
    }

    private StateListDrawable setServiceBgDrawable(String groupName) {

        Bitmap bitmap_p = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + groupName + "_service_pressed.png");

        Bitmap bitmap = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + groupName + "_service_normal.png");

        Log.e("EM", String.valueOf(groupName));
        StateListDrawable bg = new StateListDrawable();
        // States are matched in the order they are added, so the empty default state must come
        // last or it would match every press; pressed and focused share the pressed image.
        bg.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(getResources(), bitmap_p));
        bg.addState(new int[]{android.R.attr.state_focused}, new BitmapDrawable(getResources(), bitmap_p));
        bg.addState(new int[]{/* default */}, new BitmapDrawable(getResources(), bitmap));

        return bg;
    }

    private Runnable dissmissDialog = new Runnable() {
        public void run() {
            try {
                dismissProgDialog();
            } catch (NullPointerException e) {
            }
        }
    };


    public void showDialog_SDCARD_Not_Found(String title, String msg) {
        final Dialog alertDialog = new Dialog(this);

        // Must come before setContentView, which Android requires for window features.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);
        final TextView txtView = (TextView) alertDialog.findViewById(R.id.txt_title);
        txtView.setText(" " + msg);
        final Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        final Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);


        btn_yes.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {

                    alertDialog.dismiss();
                    // The Yes button finishes every activity on the global stack and then this
                    // one.
                    ArrayList<Activity> activities = GlobalAppClass.getInstance().getActivityStack();
                    try {
                        for (Activity activity : activities) {
                            if (activity != null) {
                                try {
                                    activity.finish();
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                    }
                    finish();
                } catch (NullPointerException e) {
                }
            }
        });

        alertDialog.show();
        // Back and outside touches cannot close the dialog, so Yes is the only way out.
        alertDialog.setCancelable(false);
    }


    private void diableServiceClick() {
        if (buttonView != null) {
            for (int i = 0; i < buttonView.length; i++) {
                if (buttonView[i] != null) {
                    buttonView[i].setClickable(false);
                }
            }
        }
    }

    private void enableServiceClick() {
        if (buttonView != null) {
            for (int i = 0; i < buttonView.length; i++) {
                if (buttonView[i] != null) {
                    buttonView[i].setClickable(true);
                }
            }
        }
    }

}
