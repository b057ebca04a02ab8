package com.Mivinex.india_new_jan_2019.GetSetGo;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.GetSetGo.Adapter.AdapterGetSetGo;
import com.Mivinex.india_new_jan_2019.boardpaper.model.BoardPaperList;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chapter choice of a Get Set Go test: choiceType "1" takes one chapter (radio rows), "2" several
 * (tick rows). "start" downloads the test over the chosen chapters. Extras: subjectName,
 * serviceName, serviceId, testType and choiceType.
 */
public class MCT_GetSetGo extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView rv_recycler;
    private TextView tvSubjectName, tvMCQTestTitle, tvStartMct;
    private ImageView ivIndoMCQBack;
    private String serviceName = "", serviceId = "", testType = "", choiceType = "1";
    private final ArrayList<String> selectedChapterIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mct);
        new PreventScreenCapture(this);
        Util.setOrientation(this);
        rv_recycler = findViewById(R.id.rv_recycler);
        tvSubjectName = findViewById(R.id.tvSubjectName);
        tvMCQTestTitle = findViewById(R.id.tvMCQTestTitle);
        tvStartMct = findViewById(R.id.tv_start_mct);
        ivIndoMCQBack = findViewById(R.id.ivIndoMCQBack);
        GenericFontManager.setFontFamily(this, tvSubjectName, 2);
        GenericFontManager.setFontFamily(this, tvMCQTestTitle, 2);
        GenericFontManager.setFontFamily(this, tvStartMct, 2);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tvSubjectName.setText(extras.getString("subjectName"));
            serviceName = extras.getString("serviceName", "");
            tvMCQTestTitle.setText(serviceName);
            serviceId = extras.getString("serviceId", "");
            testType = extras.getString("testType", "");
            choiceType = extras.getString("choiceType", "1");
        }
        tvStartMct.setText(Constants.start_test);
        tvStartMct.setVisibility(View.GONE);
        tvStartMct.setOnClickListener(this);
        ivIndoMCQBack.setOnClickListener(this);
        if (Check_Connection.isNetworkConnected(this)) {
            requestChapters();
        } else {
            Toast.makeText(this, Constants.No_internet_Connection_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Multiple choice: a ticked chapter joins the test, an unticked one leaves it.
     */
    public void addId(String rackId, boolean isSelected) {
        selectedChapterIds.remove(rackId);
        if (isSelected)
            selectedChapterIds.add(rackId);
        tvStartMct.setVisibility(selectedChapterIds.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Single choice: the chosen chapter replaces the one chosen before.
     */
    public void addIdForRadioButton(String rackId, boolean isSelected) {
        selectedChapterIds.clear();
        addId(rackId, isSelected);
    }

    @Override
    public void onClick(View view) {
        if (view == ivIndoMCQBack) {
            onBackPressed();
        } else if (view == tvStartMct && !selectedChapterIds.isEmpty()) {
            new PreAdaptivTestDownloadTaskMCT_GetSetGo(this).execute(serviceId, TextUtils.join(",", selectedChapterIds));
        }
    }

    private void requestChapters() {
        Dialog dialog = Util.CustomIndoProgress(this);
        SharedPreferences prefs = SharedPrefrences.getPreferences(this);
        String userId = prefs.getString(PPUConstants.USERID, "");
        String boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
        String sessionId = prefs.getString(PPUConstants.SESSION_ID, "");
        String subjectId = prefs.getString(PPUConstants.USER_SUBJECT_ID, "");
        String page = "1", size = "single", appKey = "YOUR_APP_KEY";
        String checksum = WebUtils.getMD5EncryptedString(boardId + ":" + userId + ":" + sessionId + ":" + subjectId + ":" + serviceId + ":"
                + page + ":" + size + ":" + testType + ":" + appKey + ":" + PPUConstants.SALT);
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        apiInterface.getBoardPaperList(boardId, userId, sessionId, subjectId, serviceId, page, size, testType, appKey, checksum)
                .enqueue(new Callback<BoardPaperList>() {
                    @Override
                    public void onResponse(Call<BoardPaperList> call, Response<BoardPaperList> response) {
                        Util.hideProgressDialog(dialog);
                        BoardPaperList body = response.body();
                        if (body != null && body.getChapter_list() != null && !body.getChapter_list().isEmpty()) {
                            rv_recycler.setLayoutManager(new LinearLayoutManager(MCT_GetSetGo.this, LinearLayoutManager.VERTICAL, false));
                            rv_recycler.setAdapter(new AdapterGetSetGo(MCT_GetSetGo.this, body.getChapter_list(), serviceName, serviceId, false, choiceType));
                        } else {
                            Toast.makeText(MCT_GetSetGo.this, Constants.no_data_found, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoardPaperList> call, Throwable t) {
                        Util.hideProgressDialog(dialog);
                        Toast.makeText(MCT_GetSetGo.this, PPUConstants.SERVER_MESSAGE, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
