/*
 * Shows a list of board papers fetched from the server. onCreate first finds the views, then reads
 * the subject name, service name, service id and test type from the intent extras. After that it
 * starts a request, but only if a network connection is present. The AsyncTask's background step
 * builds a checksummed request and enqueues a Retrofit call. The response callback stores the
 * returned content in boardPaperList and calls setAdapter, which shows the list through AdapterMCT
 * or a no-data message. Pressing back may open a survey instead of leaving, depending on global
 * flags.
 */
package com.Mivinex.india_new_jan_2019.boardpaper;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.SurveyMonkeyListener;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.LASurveyMonkey;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.boardpaper.model.BoardPaperList;
import com.Mivinex.india_new_jan_2019.boardpaper.model.Content;
import com.Mivinex.india_new_jan_2019.mct.AdapterMCT;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoardPaper extends AppCompatActivity implements View.OnClickListener, SurveyMonkeyListener {
    /**
     * This stays null until the first response arrives, and each response replaces it with a new
     * list.
     */
    private List<Content> boardPaperList;
    private RecyclerView rv_recycler;
    private TextView tvSubjectName, tvMCQTestTitle;
    private ImageView ivIndoMCQBack;
    private String serviceName = "";
    private String serviceType = "";
    private String serviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_paper);

        // Any exception during setup is only printed, so the activity stays open with whatever
        // steps had finished.
        try {
            new PreventScreenCapture(this);
            Util.setOrientation(this);
            // setId must run first, because setFont and init use the views it looks up.
            setId();
            setFont();
            init();
            Util.setStatusBar(this);
            // apiCall runs last because the request reads serviceName and serviceType, which init
            // sets.
            apiCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {

        ivIndoMCQBack.setOnClickListener(this);
        // This global flag is one of the three conditions that onBackPressed checks before showing
        // the survey.
        PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = true;
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("subjectName"))
                tvSubjectName.setText(getIntent().getExtras().getString("subjectName"));
            if (getIntent().getExtras().containsKey("serviceName")) {
                tvMCQTestTitle.setText((getIntent().getExtras()).getString("serviceName"));
                serviceName = (getIntent().getExtras()).getString("serviceName");

            }
            // The field is reset to empty and overwritten only when the extra is present.
            // serviceType follows the same pattern below.
            serviceId = "";
            if (getIntent().getExtras().containsKey("serviceId"))
                serviceId = (getIntent().getExtras()).getString("serviceId");
            serviceType = "";
            if (getIntent().getExtras().containsKey("testType"))
                serviceType = (getIntent().getExtras()).getString("testType");
        }


    }

    private void apiCall() {
        // Without a network connection no request is sent and boardPaperList stays null.
        if (Check_Connection.isNetworkConnected(BoardPaper.this)) {
            new RequestToServer().execute();

        } else {
            Toast.makeText(BoardPaper.this, Constants.No_internet_Connection_found, Toast.LENGTH_LONG).show();

        }
    }

    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvSubjectName, 2);
    }

    private void setId() {
        rv_recycler = (RecyclerView) findViewById(R.id.rv_recycler);
        tvSubjectName = (TextView) findViewById(R.id.tvSubjectName);
        ivIndoMCQBack = (ImageView) findViewById(R.id.ivIndoMCQBack);
        tvMCQTestTitle = (TextView) findViewById(R.id.tvMCQTestTitle);
    }

    public void setAdapter() {
        // A null list and an empty list both lead to the no-data toast. Otherwise a new layout
        // manager and a new adapter are attached on each call.
        if (boardPaperList != null && boardPaperList.size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(BoardPaper.this, LinearLayoutManager.VERTICAL, false);
            rv_recycler.setLayoutManager(mLayoutManager);
            rv_recycler.setNestedScrollingEnabled(false);
            AdapterMCT adapterMCT = new AdapterMCT(BoardPaper.this, boardPaperList, serviceName, serviceId);
            rv_recycler.setAdapter(adapterMCT);

        } else {
            Toast.makeText(BoardPaper.this, Constants.no_data_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivIndoMCQBack:
                onBackPressed();

                break;
            default:
                // Do nothing
        }
    }


    @Override
    public void onBackPressed() {
        // The survey opens only when all three conditions hold. If any one of them is false, back
        // works as usual and finishes the screen.
        if (Utils.isFreemiumPopupShownForThreeTimeOrNot(this) && !PPUConstants.IsSurveyDoneForApplicationLifeCycle && PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne)
            LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(this, PPUConstants.FREEMIUM_SURVEY_CONSTANT);
        else
            super.onBackPressed();
    }

    @Override
    public void backPressSurveyMonkeyListener() {
        // The survey's back callback runs the same check again. The activity closes only once one
        // of the three conditions has become false.
        onBackPressed();
    }

    /**
     * doInBackground only enqueues the Retrofit call, and the result arrives later in its
     * callbacks. That is why the progress dialog is hidden there and not in onPostExecute.
     */
    private class RequestToServer extends AsyncTask<String, Void, String> {
        Dialog dialog;
        String user_id = "";
        String boardId = "";
        String session_id = "";
        String checkSum = "";
        String service_id = "";
        String chapter_id = "";
        String test_type_service = "";
        int containNerId = 0;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown before the request is built and is hidden in onResponse or
            // onFailure.
            dialog = Util.CustomIndoProgress(BoardPaper.this);
        }

        @Override
        protected String doInBackground(String... rackIdd) {
            try {
                ApiInterface apiInterface = ApiClient.getClient(BoardPaper.this).create(ApiInterface.class);
                SharedPreferences prefs = SharedPrefrences.getPreferences(BoardPaper.this);

                user_id = prefs.getString(PPUConstants.USERID, "");
                boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
                session_id = prefs.getString(PPUConstants.SESSION_ID, "");
                // service_id is read from the extras again, separately from the outer serviceId,
                // and stays empty if the key is missing.
                if (getIntent().getExtras() != null) {
                    if (getIntent().getExtras().containsKey("serviceId"))
                        service_id = (getIntent().getExtras()).getString("serviceId");

                }
                // The match ignores case. For example, "paper 4" or "Checkpoint Test" sends the
                // stored chapter id, while any other name, such as "Paper 1", sends the stored
                // subject id.
                if (serviceName.equalsIgnoreCase("Assignment") || serviceName.equalsIgnoreCase("Paper 3")
                        || serviceName.equalsIgnoreCase("Paper 4") || serviceName.equalsIgnoreCase("Paper 5")
                        || serviceName.equalsIgnoreCase("Paper 6") || serviceName.equalsIgnoreCase("Progression Test")
                        || serviceName.equalsIgnoreCase("Checkpoint Test")) {
                    chapter_id = prefs.getString(PPUConstants.USER_CHAPTER_ID, "");
                } else {
                    chapter_id = prefs.getString(PPUConstants.USER_SUBJECT_ID, "");
                }

                test_type_service = serviceType;

                // Only the first page is requested, with size "single".
                String page = "1";
                String size = "single";
                String appKey = "YOUR_APP_KEY";
                // The checksum is the MD5 of the request values joined with colons, in the same
                // order they are passed to getBoardPaperList, with SALT appended. For example,
                // board B, user U and session S give "B:U:S:" followed by the chapter id, and so
                // on. Any request value that changes must be changed here too, in the same
                // position.
                String md5EncryptedString = WebUtils.getMD5EncryptedString((prefs.getString(PPUConstants.USER_BOARD_ID, "")) + ":" + (prefs.getString(PPUConstants.USERID, ""))
                        + ":" + (prefs.getString(PPUConstants.SESSION_ID, "")) + ":" + chapter_id + ":" + service_id + ":" + page + ":" + size + ":" + test_type_service + ":" + appKey + ":" + PPUConstants.SALT);

                apiInterface.getBoardPaperList(boardId, user_id, session_id,
                        chapter_id, service_id, page, size, test_type_service, appKey, md5EncryptedString).enqueue(new Callback<BoardPaperList>() {
                    @Override
                    public void onResponse(Call<BoardPaperList> call, Response<BoardPaperList> response) {

                        Util.hideProgressDialog(dialog);
                        // The list is reset to a new empty list before the body is checked. A
                        // missing body or empty content therefore reaches setAdapter as an empty
                        // list and shows the no-data toast.
                        boardPaperList = new ArrayList<>();
                        if (response.body() != null && response.body().getContent() != null && response.body().getContent().size() > 0) {
                            boardPaperList = response.body().getContent();

                        }
                        // The session popup appears only when status and session_out are both 0,
                        // sessions are enabled and no popup has been shown yet. The flag is set
                        // before showing, so later responses skip the popup while it stays true.
                        if (response.body() != null && response.body().getStatus() == 0 && response.body().getSession_out() != null && response.body().getSession_out() == 0) {
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment cdd = new SessionFragment();
                                cdd.setCancelable(false);
                                cdd.show(getSupportFragmentManager(), cdd.getTag());
                            }
                        }
                        // The adapter is set even when the session popup has just been shown.
                        setAdapter();

                        // Logs the final request URL, including its query, for debugging.
                        Log.e("mysubscription ", "url::::::::" + response.raw().request().url());

                    }

                    @Override
                    public void onFailure(Call<BoardPaperList> call, Throwable t) {
                        // On failure the dialog is hidden and a message is shown. setAdapter is
                        // not called.
                        Util.hideProgressDialog(dialog);
                        Toast.makeText(BoardPaper.this, Constants.No_internet_Connection_found, Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                // An exception while building or enqueuing the request is only printed, and in
                // that case neither callback runs.
                e.printStackTrace();
            }


            // The return value is unused because the data comes through the callback.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Nothing is done here because all result handling happens in the Retrofit callbacks.
            super.onPostExecute(s);


        }
    }
}
