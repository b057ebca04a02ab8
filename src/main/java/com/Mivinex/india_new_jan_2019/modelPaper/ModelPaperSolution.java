/*
 * Shows a screen holding a vertical RecyclerView while preventing screen capture and applying the
 * app's orientation rule. It runs apiCall only when the network is connected and shows a toast
 * otherwise. The list is configured in either case, after the view lookups.
 */
package com.Mivinex.india_new_jan_2019.modelPaper;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.mct.AdapterMCT;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class ModelPaperSolution extends AppCompatActivity  {



    private RecyclerView rv_recycler;

    private LinearLayoutManager linearLayoutManager;
    private AdapterMCT adapterMCT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_paper);
        new PreventScreenCapture(this);
        Util.setOrientation(this);
        // setId must run before setAdapter, which uses the rv_recycler view it finds.
        setId();
        if (Check_Connection.isNetworkConnected(this)) {
            apiCall();
        } else {
            Toast.makeText(this, Constants.No_internet_Connection_found, Toast.LENGTH_LONG).show();
        }
        setAdapter();

    }



    private void setId() {
        rv_recycler = findViewById(R.id.rv_recycler);
    }

    private void setAdapter() {

        // The third argument enables reverse layout, so items are laid out starting from the
        // bottom of the list.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);

        rv_recycler.setLayoutManager(linearLayoutManager);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(adapterMCT);

    }
    private void apiCall() {

    }

}
