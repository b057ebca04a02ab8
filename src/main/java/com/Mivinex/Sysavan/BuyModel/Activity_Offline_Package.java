/*
 * Screen that lists offline packages from a server response passed in the launching intent.
 * onCreate sets up the list view, then parses the "offline_responce" extra with
 * ModelOfflinePackage and binds the result through Adapter_Offline. Tapping the back image closes
 * the screen with a slide animation.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Offline;
import com.Mivinex.Sysavan.Models.ModelOfflinePackage;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Util;

import java.util.ArrayList;

public class Activity_Offline_Package extends Activity implements View.OnClickListener {
    private ArrayList<Model_Buy_ValidityList> list_offline = new ArrayList<>();
    Bundle bundle;

    Adapter_Offline adapter_;
    RecyclerView recyclerView;
    ImageView bck_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_offline_package);
        initView();
        // Expects extras to be present and to carry the response string under the key
        // "offline_responce".
        bundle = getIntent().getExtras();
        if (bundle.getString("offline_responce") != null && bundle.getString("offline_responce").length() > 0) {
            list_offline = new ModelOfflinePackage().getPackageInfo(bundle.getString("offline_responce"), this);
            // No adapter is set when parsing gives null or an empty list, so the list stays blank.
            if (list_offline != null && list_offline.size() > 0) {
                adapter_ = new Adapter_Offline(this, list_offline);
                recyclerView.setAdapter(adapter_);
            }
        }
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.list);
        // A vertical LinearLayoutManager is required; a RecyclerView with no layout manager shows
        // nothing.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        bck_img = (ImageView) findViewById(R.id.bck_img);
        bck_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bck_img) {
            finish();
            // The left and right slide animations reverse the entry transition.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

}
