package com.Mivinex.indonesia.report;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.report.bean.Response_Main;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The syllabus coverage tab of a subject's detail report: the coverage view of DetailProgressIndo,
 * with the subject's coverage (the host's "ID" extra) asked from the server when the tab is shown.
 */
public class SyllabusCoverageFragment extends DetailProgressIndo {

    private Dialog dialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
            getSyllabusCoverage();
        } else {
            PPUConstants.noConnection(getActivity());
        }
    }

    private void getSyllabusCoverage() {
        SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
        String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "0");
        String classId = pref.getString(PPUConstants.USER_CLASS_ID, "0");
        String userId = pref.getString(PPUConstants.USERID, "");
        String subjectId = getActivity().getIntent().getStringExtra("ID");
        PPUConstants.subjectId = subjectId;
        dialog = Util.CustomIndoProgress(getActivity());
        ApiInterface apiService = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        String md5 = WebUtils.getMD5EncryptedString("MODULE_TOKEN_PLACEHOLDER" + ":" + boardId + ":" + classId + ":" + 1 + ":" + userId + ":" + "syllabus_coverage" + ":" + subjectId + ":" + PPUConstants.SALT);
        Call<Response_Main> call = apiService.getReportDetailbyId("MODULE_TOKEN_PLACEHOLDER", md5, boardId, classId, "1", userId, "syllabus_coverage", subjectId);
        LogEm.e("syllabus coverage Url:::", "" + call.request().url());
        call.enqueue(new Callback<Response_Main>() {
            @Override
            public void onResponse(Call<Response_Main> call, Response<Response_Main> response) {
                Util.hideProgressDialog(dialog);
                if (response.isSuccessful() && response.body() != null && response.body().getReport() != null
                        && response.body().getReport().getSyllabusCoverage() != null && getView() != null) {
                    DetailReportIndoActivity.syllabusCoverage = response.body().getReport().getSyllabusCoverage();
                    updateUi();
                }
            }

            @Override
            public void onFailure(Call<Response_Main> call, Throwable t) {
                t.printStackTrace();
                Util.hideProgressDialog(dialog);
            }
        });
    }
}
