/*
 * Shows three horizontal lists of preparation content (doubt-solving sessions, tips-and-tricks
 * videos and sample papers), all filled from one JSON response. onCreate binds and configures the
 * views in initUi, then creates GetEysePreparationList with this activity as its
 * SuccessResponseDialog listener. onSuccess parses the three arrays into model lists and passes
 * each list to its own adapter setter. Each setter attaches an adapter only when its list has
 * items. The field checkForDtaExist counts empty arrays, so a response with nothing in any list
 * ends in a toast instead of three blank rows.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.EysePreparationDoubtSolvingAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.EysePreparationPreviousYearAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.EysePreparationTipsAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.DoubtSolvingSession;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.PreviousYearPaper;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.TipsTrick;
import com.com.em.listeners.SuccessResponseDialog;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EysePreparationActivity extends AppCompatActivity implements SuccessResponseDialog, View.OnClickListener {
    private RecyclerView tips_trick_recycler;
    private RecyclerView doubt_solving_recycler;
    private RecyclerView previous_year_paper_recycler;
    private TextView txt_title;
    private LinearLayout img_btn_back;
    CoordinatorLayout coordinate_layout;
    private TextView txt_doubt_solving,txt_tips_trick,txt_pre_year_papaer,no_data_found;
    /**
     * Number of the three arrays found empty in onSuccess; a value above 2 means all three were
     * empty. It starts at 0 and nothing in this class resets it, so if onSuccess ran more than
     * once the counts would add up.
     */
    int checkForDtaExist =0;

    private LinearLayout lnrSubjectWiseDoubt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.eyse_preparation);
        // Any exception from orientation, window flags, view setup or the request is only printed,
        // which leaves the screen with whatever views were bound so far.
        try {
            Util.setOrientation(this);
            // Hides the status bar for this screen; the flag is applied after setContentView.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // initUi runs first so the recyclers and their layout managers exist before a response
            // reaches onSuccess and the adapters are set.
            initUi();
            new GetEysePreparationList(EysePreparationActivity.this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initialization of all views
     */
    private void initUi() {
        lnrSubjectWiseDoubt = (LinearLayout) findViewById(R.id.lnrSubjectWiseDoubt);
        // The subject-wise doubt section is hidden here, and nothing in this class shows it again.
        lnrSubjectWiseDoubt.setVisibility(View.GONE);
        tips_trick_recycler = (RecyclerView) findViewById(R.id.tips_trick_recycler);
        doubt_solving_recycler = (RecyclerView) findViewById(R.id.doubt_solving_recycler);
        previous_year_paper_recycler = (RecyclerView) findViewById(R.id.previous_year_paper_recycler);
        txt_title = (TextView) findViewById(R.id.header_text);
        txt_doubt_solving = (TextView) findViewById(R.id.txt_doubt_solving);
        txt_tips_trick = (TextView) findViewById(R.id.txt_tips_trick);
        txt_pre_year_papaer = (TextView) findViewById(R.id.txt_pre_year_papaer);
        img_btn_back = (LinearLayout) findViewById(R.id.img_back1);
        img_btn_back.setOnClickListener(this);

        // Each list scrolls sideways; a RecyclerView lays out no items until it has a layout
        // manager.
        tips_trick_recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        doubt_solving_recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        previous_year_paper_recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        txt_title.setText(Constants.txt_eyse_title);
        txt_doubt_solving.setText(Constants.txt_doubt_solving_session);
        txt_tips_trick.setText(Constants.txt_tips_track);
        // Unlike the other headings, this one is a fixed literal rather than a Constants value.
        txt_pre_year_papaer.setText("Sample Paper");

    }

    @Override
    public void onSuccess(String response) {
       // Logs the whole raw response at error level under the DEBUG_RESPONSE tag.
       Log.e("DEBUG_RESPONSE", response);
       try {
           JSONObject jsonObject = new JSONObject(response);
           // Only a message of "success", in any letter case, is handled. optString returns ""
           // when the key is missing, so any other message, or none, leaves the screen unchanged
           // and shows no toast.
           if(jsonObject.optString("message").equalsIgnoreCase("success")){
               // getJSONArray throws JSONException if any of the three keys is missing or not an
               // array. That jumps to the catch and sets no adapter at all, even for the arrays
               // that were present.
               JSONArray previousYearPapers=jsonObject.getJSONArray("previous_year_papers");
               JSONArray tipsTricks=jsonObject.getJSONArray("tips_tricks");
               JSONArray doubtSolvingSession=jsonObject.getJSONArray("doubt_solving_sessions");
               List<PreviousYearPaper> prevYrPaper=new ArrayList<>();
               List<DoubtSolvingSession> doubtSessionList=new ArrayList<>();
               List<TipsTrick> tipsTrickList=new ArrayList<>();
               if(previousYearPapers!=null){
                   if(previousYearPapers.length()>0){
                       // Each paper becomes one model; optString fills "" for absent fields, so
                       // incomplete items are still added.
                       for (int i=0;i<previousYearPapers.length();i++){
                           JSONObject obj=previousYearPapers.getJSONObject(i);
                           PreviousYearPaper p=new PreviousYearPaper();
                           p.setPaperUrl(obj.optString("paper_url"));
                           p.setSolutionUrl(obj.optString("solution_url"));
                           p.setSubjectName(obj.optString("subject_name"));
                           p.setTitle(obj.optString("title"));
                           prevYrPaper.add(p);
                       }
                   }else{
                       // An empty array adds one to the empty count instead of building a list.
                       checkForDtaExist++;
                   }

               }
               if(tipsTricks!=null){
                   if(tipsTricks.length()>0){
                       for (int i=0;i<tipsTricks.length();i++){
                           JSONObject obj=tipsTricks.getJSONObject(i);
                           TipsTrick p=new TipsTrick();
                           p.setVideoUrl(obj.optString("video_url"));
                           p.setVideoSource(obj.optString("video_source"));
                           p.setSubjectName(obj.optString("subject_name"));
                           p.setTitle(obj.optString("title"));
                           tipsTrickList.add(p);
                       }
                   }else{
                       checkForDtaExist++;
                   }
               }
               if(doubtSolvingSession!=null){
                   if(doubtSolvingSession.length()>0){
                       for (int i=0;i<doubtSolvingSession.length();i++){
                           JSONObject obj=doubtSolvingSession.getJSONObject(i);
                           DoubtSolvingSession p=new DoubtSolvingSession();
                           p.setVideoUrl(obj.optString("video_url"));
                           p.setVideoSource(obj.optString("video_source"));
                           p.setSubjectName(obj.optString("subject_name"));
                           p.setTitle(obj.optString("title"));
                           doubtSessionList.add(p);
                       }
                   }else{
                       checkForDtaExist++;
                   }
               }
               // Example: papers [] and tips [] but two sessions gives a count of 2, so the else
               // branch runs and only the doubt-solving row is filled. All three empty gives 3 and
               // shows the toast.
               if(checkForDtaExist>2){
                   Toast.makeText(this, Constants.no_data_found, Toast.LENGTH_LONG).show();
                   return;
               }else{
                   // Empty lists are passed too; each setter skips them, which leaves that row
                   // without an adapter.
                   setAdapterForDoubtSolving(doubtSessionList);
                   setAdapterFortipsTricks(tipsTrickList);
                   setAdapterForPreviousYearPaper(prevYrPaper);
               }
           }
       } catch (JSONException e) {
           e.printStackTrace();
       }

    }

    /**
     * Populating Doubt solving session recycler view adpter
     */
    private void setAdapterForDoubtSolving(List<DoubtSolvingSession> doubtSessionList) {
        // A null or empty list leaves the recycler's current adapter, if any, in place.
        if(doubtSessionList!=null){
            if(doubtSessionList.size()>0){
                EysePreparationDoubtSolvingAdapter eysePreparationDoubtSolvingAdapter=
                        new EysePreparationDoubtSolvingAdapter(this,doubtSessionList);
                doubt_solving_recycler.setAdapter(eysePreparationDoubtSolvingAdapter);
            }
        }
    }

    /**
     * Populating Tips and tricks recycler view adpter
     */
    private void setAdapterFortipsTricks(List<TipsTrick> tipsTrickList) {
        if(tipsTrickList!=null){
            if(tipsTrickList.size()>0){
                EysePreparationTipsAdapter eysePreparationTipsAdapter=
                        new EysePreparationTipsAdapter(this,tipsTrickList);
                tips_trick_recycler.setAdapter(eysePreparationTipsAdapter);
            }
        }
    }

    /**
     * Populating Previous year paper recycler view adpter
     */
    private void setAdapterForPreviousYearPaper(List<PreviousYearPaper> prevYrPaperList) {
        if(prevYrPaperList!=null){
            if(prevYrPaperList.size()>0){
                EysePreparationPreviousYearAdapter eysePreparationPrevYrAdapter=
                        new EysePreparationPreviousYearAdapter(this,prevYrPaperList);
                previous_year_paper_recycler.setAdapter(eysePreparationPrevYrAdapter);
            }
        }
    }

    /**
     * onclick listener for all views
     */
    @Override
    public void onClick(View view) {
        // The header back button repeats the system back action.
        if(view.getId()==R.id.img_back1){
            onBackPressed();
        }
    }
}
