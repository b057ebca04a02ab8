/*
 * Shows the previous-year papers stored in the local database as a vertical list. onCreate fetches
 * the available papers with a query taken from SqlQueriesSingletonEnum and writes their count into
 * the header text. SetStandardGroups then turns each paper into a PreviousYearGroupModel row for
 * Adapter_PreviousYearPaper. The adapter also receives arrPaperMasterBeans, which onCreate creates
 * empty.
 */
package com.com.em.emannotate;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.Adapter_PreviousYearPaper;
import com.com.em.api.model.PYP;
import com.com.em.api.model.PreviousYearGroupModel;
import com.com.em.bean.PaperMasterBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.util.ItemOffsetDecoration;

import java.util.ArrayList;

public class PreviousYearPaperActivity extends AppCompatActivity {

    CommentsDataSource datasource = null;
    private ArrayList<PYP> previous_year_paper_list;
    private ArrayList<PreviousYearGroupModel> ExpListItems;
    private TextView total_papers;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    ArrayList<PaperMasterBean> arrPaperMasterBeans;
    RecyclerView list_recycler;
    Adapter_PreviousYearPaper adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previous_year_paper);
        Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
        setSupportActionBar(toolbar);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDarkPrimaryActivationScreen));
            getWindow().setStatusBarColor(getResources().getColor(com.android.em.process.R.color.colorPrimaryActivationScreen));
        }
        total_papers = (TextView) findViewById(R.id.total_papers);
        list_recycler = (RecyclerView) findViewById(R.id.list);
        previous_year_paper_list = new ArrayList<>();
        arrPaperMasterBeans = new ArrayList<>();
        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        String query = sqlQueriesSingleton.getQueries().getPYPAvailable();
        datasource = new CommentsDataSource(PreviousYearPaperActivity.this, query, "");
        // The source must be open before getPYPAvailable reads from it, and it is closed straight
        // after so no handle outlives the query.
        datasource.open();
        previous_year_paper_list = datasource.getPYPAvailable();
        datasource.close();
        // Counts every fetched paper, including any whose name lacks "Solved Paper" and so gets no
        // year label.
        total_papers.setText("Total Available Papers : " + previous_year_paper_list.size());
        // Runs after the fetch because SetStandardGroups reads previous_year_paper_list.
        ExpListItems = SetStandardGroups();

        adapter = new Adapter_PreviousYearPaper(PreviousYearPaperActivity.this, ExpListItems, arrPaperMasterBeans);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        list_recycler.setLayoutManager(mLayoutManager);
        list_recycler.setItemAnimator(new DefaultItemAnimator());
        list_recycler.addItemDecoration(new ItemOffsetDecoration(this));
        list_recycler.setAdapter(adapter);
    }

    /**
     * Builds one row per fetched paper, in fetched order, copying the id and time. A year label is
     * set only for names containing "Solved Paper", and replace strips every occurrence of that
     * phrase. For example, "2019 Solved Paper" becomes "2019 " with its trailing space kept. Rows
     * for other names get no setYear_name call.
     */
    public ArrayList<PreviousYearGroupModel> SetStandardGroups() {

        ArrayList<PreviousYearGroupModel> list = new ArrayList<PreviousYearGroupModel>();

        for (int j = 0; j < previous_year_paper_list.size(); j++) {
            PreviousYearGroupModel gru1 = new PreviousYearGroupModel();
            String paper_name = previous_year_paper_list.get(j).getPaper_name();
            if (paper_name.contains("Solved Paper")) {
                paper_name = paper_name.replace("Solved Paper", "");
                gru1.setYear_name(paper_name);
            }
            gru1.setPaper_id(previous_year_paper_list.get(j).getPaper_id());
            gru1.setMax_time(previous_year_paper_list.get(j).getTime());
            list.add(gru1);
        }

        return list;
    }
}
