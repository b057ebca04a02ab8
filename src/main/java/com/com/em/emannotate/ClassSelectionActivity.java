/*
 * Shows the class-selection screen: on creation it takes the class list held by the global app
 * object, empties the shared custom navigation stacks and, when the list is not empty, puts a
 * ClassSelectionFragment into the fragment container through replaceFragment. The same creation
 * step wires the help button to a help dialog, the product-tour link to a video player screen, and
 * the user-manual and activation links to an external PDF viewer, each link acting only when its
 * file exists on storage. The back key is taken over to show an exit dialog instead of closing the
 * screen. Other code reads the class list back through getBoardClassArr.
 */
package com.com.em.emannotate;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ClassModel;
import com.com.em.subjectsselection.ClassSelectionFragment;
import com.com.em.subjectsselection.FragmentNames;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;

public class ClassSelectionActivity extends FragmentActivity {

    /**
     * Log tag made from the fully qualified class name; only replaceFragment logs with it, while
     * the other logs here use the fixed tag EM.
     */
    public static String STR_TAG = ClassSelectionActivity.class
            .getName();

    public ProgressDialog dialog = null;
    private String[] items = null;

    public ViewPager mPager;
    private ArrayList<ClassModel> arr_classes;
    private LinearLayout ll_boardSeclection;
    private GridView gridview;

    @Override
    protected void onResume() {

        // Both branches set the global home-button flag before the framework's own resume work, so
        // the flag is set on every resume whatever the single-class setting is.
        if (Constants.isSingleClassAvailable == false) {

            GlobalAppClass.ishomebuttonclick = true;
            super.onResume();

        } else {
            GlobalAppClass.ishomebuttonclick = true;
            super.onResume();
        }

    }


    /**
     * Swaps in the given fragment by removing whatever occupies the fragment container and adding
     * the new one under tag in one transaction that is recorded on the back stack. Any exception
     * is swallowed, and the container is then left as it was.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        try {

            Log.v(STR_TAG, "replaceFragment");

            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager
                    .beginTransaction();

            // Looks the current fragment up by container id, not by tag, so any fragment in the
            // container is removed however it was added.
            Fragment TempFragment = mFragmentManager
                    .findFragmentById(R.id.fragmentcon);
            if (TempFragment != null) {
                mFragmentTransaction.remove(TempFragment);
            }

            mFragmentTransaction.add(R.id.fragmentcon, fragment, tag);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();

        } catch (Exception e) {

        }
    }

    /**
     * Returns the list reference taken from the global app object in onCreate, or null before
     * onCreate has run or when the global list was null.
     */
    public ArrayList<ClassModel> getBoardClassArr() {
        return arr_classes;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        GlobalAppClass.getInstance().addActivityToStack(this);


        // Has to come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.class_selection_layout);

        ll_boardSeclection = (LinearLayout) findViewById(R.id.ll_boardselection);

        // A value of 1 gives the demo background and 2 the test background; any other value keeps
        // the layout's own background.
        if (Constants.ISDEMOTAB == 1)
            ll_boardSeclection.setBackgroundResource(R.drawable.demobackground);

        else if (Constants.ISDEMOTAB == 2)
            ll_boardSeclection.setBackgroundResource(R.drawable.testbackground);


        Button myhelp = (Button) findViewById(R.id.myhelp);
        myhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHelpClick();
            }
        });

        Log.e("EM", ":::::::::::::::::ClassSelectionActivity::::::::::::::::::");


        arr_classes = GlobalAppClass.getInstance().arrClassBean;
        // The global navigation stacks are emptied every time this screen is created, so history
        // kept there from earlier screens does not survive a return to class selection.
        GlobalAppClass.hmCustomStack.clear();
        GlobalAppClass.getInstance().mCustomStack.clear();

        // With a null or empty class list no fragment is added and the container stays empty; the
        // help and link handlers below are still wired.
        if (arr_classes != null && arr_classes.size() > 0) {

            // Resets the dashboard's class-selected marker to 0 before the class list is shown.
            DashboardActivity.isclass_selected = 0;
            replaceFragment(new ClassSelectionFragment(getSupportFragmentManager(),
                    arr_classes), FragmentNames.getInstance()
                    .getStr_ClassSelectionFragment());
        }

        TextView producttour = (TextView) findViewById(R.id.producttour);
        producttour.setText(Constants.product_tour);
        producttour.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tour video is looked up at a fixed relative path under the directory string
                // from Util.getStorageDirectories(); if the file is absent the click only logs.
                String VideoPath = Util.getStorageDirectories() + "/Mivinex/ProductTour/product_tour.mp4";
                File VideoFile = new File(VideoPath);
                if (VideoFile.exists()) {
                    Log.e("EM", "VIDEOFILE::::::::::::::" + VideoFile);
                    Log.e("EM", "VIDEOFILEPATH::::::::::::::" + VideoFile.getAbsolutePath());
                    Intent videoIntent = new Intent(ClassSelectionActivity.this, VideoViewActivity.class);
                    // The player screen receives the absolute file path in the URI extra.
                    videoIntent.putExtra("URI", VideoFile.getAbsolutePath());
                    startActivity(videoIntent);
                } else {
                    Log.e("EM", "File NOT FOUND::::product_tour.mp4");
                }

            }
        });

        TextView help = (TextView) findViewById(R.id.usermanual);
        help.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The path is built by plain concatenation, so Constants.sdCard_Path must end with
                // a separator for the file to be found.
                String VideoPath = Constants.sdCard_Path + "Embedded Tab_V1.5.pdf";
                Log.e("EM", "Product Tour::::" + VideoPath);


                File file = new File(VideoPath);
                if (file.exists()) {

                    Intent target = new Intent(Intent.ACTION_VIEW);
                    target.setDataAndType(Uri.fromFile(file), "application/pdf");

                    // Wrapping the view intent in a chooser lets the user pick a PDF viewer; if no
                    // app handles the type, the ActivityNotFoundException is ignored and nothing
                    // opens.
                    Intent intent = Intent.createChooser(target, "Open File");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                    }


                } else {
                    Log.e("EM", "File NOT FOUND::::" + Constants.sdCard_Path + "product_tour.mp4");
                }

            }
        });

        TextView activate = (TextView) findViewById(R.id.activationmanual);
        activate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Opens the same PDF as the user-manual link, with the same existence check and
                // chooser.
                String VideoPath = Constants.sdCard_Path + "Embedded Tab_V1.5.pdf";
                Log.e("EM", "Product Tour::::" + VideoPath);


                File file = new File(VideoPath);
                if (file.exists()) {

                    Intent target = new Intent(Intent.ACTION_VIEW);
                    target.setDataAndType(Uri.fromFile(file), "application/pdf");

                    Intent intent = Intent.createChooser(target, "Open File");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                    }


                } else {
                    Log.e("EM", "File NOT FOUND::::" + Constants.sdCard_Path + "product_tour.mp4");
                }

            }
        });


    }


    /**
     * Records dashboard as the help context in the global field, then shows the help dialog for
     * that context; any exception is ignored.
     */
    private void onHelpClick() {

        try {

            GlobalAppClass.onhelpbuttonclickservice = "dashboard";
            new Util().helpAlertBox(this, GlobalAppClass.onhelpbuttonclickservice);

        } catch (Exception e) {
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key: it registers this activity on the global stack again and shows
        // the exit dialog instead of finishing, returning true so the superclass handling is
        // skipped for this key. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            GlobalAppClass.getInstance().addActivityToStack(this);


            Util.ExitDialog(ClassSelectionActivity.this);

            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }


}
