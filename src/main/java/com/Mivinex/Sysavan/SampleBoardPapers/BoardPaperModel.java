/*
 * Fetches a list of board papers from a server and holds each one as a flat record of strings plus
 * an int flag. getLevelData sends the request through HttpConnector and parses the JSON reply.
 * When "status" is "1", it builds one new BoardPaperModel per element of "content". When it is
 * "0", it shows a non-cancellable SessionFragment, guarded by the static flags in PPUConstants so
 * that only one such dialog appears. Every exception is swallowed, so callers always get a list,
 * possibly empty.
 */
package com.Mivinex.Sysavan.SampleBoardPapers;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field is a String or an int, so instances serialize with no custom handling.
 */
public class BoardPaperModel implements Serializable {

    public String paperTitle;
    public String contentId;
    public String chapterId;
    public String boardContainerId;
    public String mainServiceId;
    /**
     * Order values are stored as the text the response carries; nothing here parses them as
     * numbers.
     */
    public String mainServiceOrder;
    public String subServiceId;
    public String subServiceOrder;
    public String paperId;
    public String serviceType;
    public String serviceIcon;
    public String dashboardGroupId;
    public String groupColor;
    public String groupName;
    public String instruction;
    /**
     * Filled with optInt, so a missing or non-numeric "enable" value becomes 0.
     */
    public int enable;

    public String getPaperTitle() {
        return paperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }



    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getBoardContainerId() {
        return boardContainerId;
    }

    public void setBoardContainerId(String boardContainerId) {
        this.boardContainerId = boardContainerId;
    }

    public String getMainServiceId() {
        return mainServiceId;
    }

    public void setMainServiceId(String mainServiceId) {
        this.mainServiceId = mainServiceId;
    }

    public String getMainServiceOrder() {
        return mainServiceOrder;
    }

    public void setMainServiceOrder(String mainServiceOrder) {
        this.mainServiceOrder = mainServiceOrder;
    }

    public String getSubServiceId() {
        return subServiceId;
    }

    public void setSubServiceId(String subServiceId) {
        this.subServiceId = subServiceId;
    }

    public String getSubServiceOrder() {
        return subServiceOrder;
    }

    public void setSubServiceOrder(String subServiceOrder) {
        this.subServiceOrder = subServiceOrder;
    }


    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getDashboardGroupId() {
        return dashboardGroupId;
    }

    public void setDashboardGroupId(String dashboardGroupId) {
        this.dashboardGroupId = dashboardGroupId;
    }

    public String getGroupColor() {
        return groupColor;
    }

    public void setGroupColor(String groupColor) {
        this.groupColor = groupColor;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    /**
     * Never returns null: a failed request, unparsable JSON or an unexpected status yields an
     * empty list, and an error partway through the array yields the items built before it. It
     * reads no fields of this instance and only creates new ones.
     */
    public ArrayList<BoardPaperModel> getLevelData(String mURL, Context context) {
        ArrayList<BoardPaperModel> modelQNAS = new ArrayList<BoardPaperModel>();
        String res="";
        try {
            HttpConnector con = new HttpConnector(mURL.trim());
           // The two labels are passed to fetchData alongside the context; the body comes back as
           // a String.
           res = con.fetchData(context,"Assessment Module","Assessment Page");
           // A body that is not a JSON object throws here, and the catch below turns that into an
           // empty result.
           JSONObject jo = new JSONObject(res);
            // The whole response body goes to the debug log.
            Log.d("response",res);
            // optString gives "" when "status" is absent, so neither branch runs and the list
            // stays empty.
            String mStatus = jo.optString("status");
            String mMessage = jo.optString("message");
            if (mStatus.equalsIgnoreCase("1")) {

                JSONArray contentarray = jo.optJSONArray("content");
                // If "content" is missing, contentarray is null and length() throws; the catch
                // then returns the still-empty list.
                for (int i = 0; i < contentarray.length(); i++) {
                    // A non-object element gives null here, and the first optString on it throws,
                    // so only the items added before it are returned.
                    JSONObject objcontent = contentarray.optJSONObject(i);


                    BoardPaperModel item = new BoardPaperModel();

                    // Each optString call yields "" for an absent key, so a partial entry still
                    // produces an item with blank fields.
                    item.setPaperTitle(objcontent.optString("paper_title"));

                    item.setContentId(objcontent.optString("content_id"));
                    item.setChapterId(objcontent.optString("chapter_id"));
                    item.setBoardContainerId(objcontent.optString("board_container_id"));
                    item.setMainServiceId(objcontent.optString("main_service_id"));
                    item.setMainServiceOrder(objcontent.optString("main_service_order"));
                    item.setSubServiceId(objcontent.optString("sub_service_id"));
                    item.setSubServiceOrder(objcontent.optString("sub_service_order"));

                    item.setPaperId(objcontent.optString("paper_id"));
                    item.setServiceType(objcontent.optString("service_type"));
                    item.setServiceIcon(objcontent.optString("service_icon"));
                    item.setDashboardGroupId(objcontent.optString("dashboard_group_id"));

                    item.setGroupColor(objcontent.optString("group_color"));
                    item.setGroupName(objcontent.optString("group_name"));
                    item.setInstruction(objcontent.optString("instruction"));
                    item.setEnable(objcontent.optInt("enable"));

                    modelQNAS.add(item);
                }


            }
            else if (mStatus.equalsIgnoreCase("0")){
                // Session expired: show the session dialog once
                if (PPUConstants.SESSION_ENABLED) {
                    // The flag is static and is set before show, so only the first status-0
                    // response in the process tries to open the dialog.
                    if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        SessionFragment mSessionFragment = new SessionFragment();
                        mSessionFragment.setCancelable(false);
                        // The cast needs the context to be an AppCompatActivity; any other Context
                        // throws ClassCastException, which the catch absorbs, and the method
                        // returns an empty list.
                        mSessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), mSessionFragment.getTag());
                    }
                }
            }
        } catch (Exception e) {
        }
        // Either the parsed items or an empty list reaches this point.
        return modelQNAS;
    }

}
