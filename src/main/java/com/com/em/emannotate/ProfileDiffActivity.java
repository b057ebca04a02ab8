/*
 * Shows a profile discrepancy screen as a near full-width window that lets the user pick between
 * the cloud profile and the device profile. Both lists are fed from the same shared
 * GlobalAppClass.prfileDiffData, with ProfileDiffAdapter given 0 for the server list and 1 for the
 * client list. Each button ends the activity with a result code for the caller. Local returns 123
 * and Cloud 321 when difference data exists, and 111 and 222 when it is null or empty. Profile
 * pictures come from fixed files on external storage, with ic_profile as the fallback.
 */
package com.com.em.emannotate;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.ProfileDiffAdapter;
import com.com.em.util.Constants;

import java.io.File;

public class ProfileDiffActivity extends AppCompatActivity {

    private Button btnLocal;
    private Button btnCloud;
    private RecyclerView my_recycler_view_server;
    private RecyclerView my_recycler_view_client;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView cloudImage;
    private ImageView clientImage;
    private Drawable myDrawable;
    private TextView diff_profile_discrepancy;
    private TextView cloud_profile;
    private TextView device_profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The window width is 99% of the screen width, truncated to an int; for example, 1080 px
        // gives 1069.2, which is set as 1069.
        int width = getResources().getDisplayMetrics().widthPixels;
        double widthScreen = ((double) width) * 0.99;


        setContentView(R.layout.profilediffactivity);

        // Applied after setContentView; the height wraps the content.
        getWindow().setLayout((int) widthScreen, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLocal = (Button) findViewById(R.id.btnLocal);
        btnCloud = (Button) findViewById(R.id.btnCloud);
        cloudImage = (ImageView) findViewById(R.id.imageView_round_server);
        clientImage = (ImageView) findViewById(R.id.imageView_round_client);
        diff_profile_discrepancy = (TextView) findViewById(R.id.diff_profile_discrepancy);
        cloud_profile = (TextView) findViewById(R.id.cloud_profile);
        device_profile = (TextView) findViewById(R.id.device_profile);


        my_recycler_view_server = (RecyclerView) findViewById(R.id.my_recycler_view_server);
        // Declares that item changes do not resize the list, which lets RecyclerView skip
        // remeasuring itself.
        my_recycler_view_server.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        my_recycler_view_server.setLayoutManager(mLayoutManager);

        my_recycler_view_client = (RecyclerView) findViewById(R.id.my_recycler_view_client);
        my_recycler_view_client.setHasFixedSize(true);
        // A new LayoutManager is required here because one instance cannot be attached to two
        // RecyclerViews.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        my_recycler_view_client.setLayoutManager(mLayoutManager);

        // mAdapter is reused as a temporary; each RecyclerView keeps its own adapter instance.
        mAdapter = new ProfileDiffAdapter(GlobalAppClass.prfileDiffData, this, 0);
        my_recycler_view_server.setAdapter(mAdapter);

        mAdapter = new ProfileDiffAdapter(GlobalAppClass.prfileDiffData, this, 1);
        my_recycler_view_client.setAdapter(mAdapter);

        diff_profile_discrepancy.setText(Constants.txt_profile_discrepancy);
        cloud_profile.setText(Constants.txt_profile_cloud_profile);
        device_profile.setText(Constants.txt_profile_device_profile);
        btnLocal.setText(Constants.txt_profile_diff_choose);
        btnCloud.setText(Constants.txt_profile_diff_choose);

        btnLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent returnIntent = new Intent();
                // The shared data is checked at click time, not at creation, so the result code
                // reflects its state when the user chooses.
                if (GlobalAppClass.prfileDiffData != null && GlobalAppClass.prfileDiffData.size() > 0) {
                    setResult(123, returnIntent);
                } else {
                    setResult(111, returnIntent);
                }
                finish();
            }
        });

        btnCloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent returnIntent = new Intent();
                if (GlobalAppClass.prfileDiffData != null && GlobalAppClass.prfileDiffData.size() > 0) {
                    setResult(321, returnIntent);
                } else {
                    setResult(222, returnIntent);
                }
                finish();
            }
        });


        myDrawable = getResources().getDrawable(R.drawable.ic_profile);
        // test_profile.jpg is shown as the cloud picture and profile_pic.jpg as the device
        // picture; a missing file falls back to the shared ic_profile drawable.
        String imgPath1 = Environment.getExternalStorageDirectory() + "/EmNotes/profile/test_profile.jpg";
        File imgFile1 = new File(imgPath1);
        if (imgFile1.exists()) {
            cloudImage.setImageBitmap(BitmapFactory.decodeFile(imgFile1.getAbsolutePath()));

        } else {
            cloudImage.setImageDrawable(myDrawable);
        }

        String imgPath2 = Environment.getExternalStorageDirectory() + "/EmNotes/profile/profile_pic.jpg";
        File imgFile2 = new File(imgPath2);
        if (imgFile2.exists()) {
            clientImage.setImageBitmap(BitmapFactory.decodeFile(imgFile2.getAbsolutePath()));

        } else {
            clientImage.setImageDrawable(myDrawable);
        }
    }
}
