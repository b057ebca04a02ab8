/*
 * Turns a fixed JSON response text into a list of Model_Lpt_Updated service entries. Each entry is
 * filled either from its own childSubData array or, when that array is missing or empty, from
 * copies of the content items the caller passes in. AnimationDummyData parses the text, checks the
 * status, walks the content array and copies each entry's fields as strings. As the text stands,
 * it holds one content entry whose childSubData is empty, so the result is that single entry
 * holding copies of the caller's items. Parse errors are printed, and whatever was built so far is
 * returned.
 */
package com.Mivinex.Sysavan.Models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_DummyAnimationData {
    /**
     * optString reads the numbers and booleans in this text back as strings, so serviceId 2270
     * becomes "2270" and ctpEnable false becomes "false". Keys such as referenceId, order,
     * dashboardGroupdId and the top-level content_data are never read.
     */
    String data = "{\n" +
            "\"status\": 1,\n" +
            "\"message\": \"success\",\n" +
            "\"content\": [\n" +
            "{\n" +
            "\"referenceId\": null,\n" +
            "\"containerId\": 16946,\n" +
            "\"serviceOrder\": 3,\n" +
            "\"serviceType\": \"crs\",\n" +
            "\"serviceId\": 2270,\n" +
            "\"parentServiceId\": 0,\n" +
            "\"serviceName\": \"Animation\",\n" +
            "\"serviceDesc\": \"Captivating 3D/ 2D/ Real videos woven around a concept for scaffolded learning.\",\n" +
            "\"groupName\": \"Learn\",\n" +
            "\"groupColor\": \"#955fab\",\n" +
            "\"order\": 1,\n" +
            "\"dashboardGroupdId\": 396,\n" +
            "\"serviceIcon\": \"ess_icons/2270/2270.png\",\n" +
            "\"enable\": \"1\",\n" +
            "\"container_id\": 1403,\n" +
            "\"ctpEnable\": false,\n" +
            "\"childSubData\": [],\n" +
            "\"content_data\": [],\n" +
            "\"is_adaptive_taken\": \"\"\n" +
            "}\n" +
            "]\n" +
            "}";

    /**
     * Returns a new list that is never null. modelContentData may be null or empty; in that case,
     * entries without childSubData get no content list.
     */
    public ArrayList<Model_Lpt_Updated> AnimationDummyData(ArrayList<Model_Content_data> modelContentData) {
        ArrayList<Model_Lpt_Updated>
                list_lpt = new ArrayList<>();
        ArrayList<ModelChieldSubData> list_chield = new ArrayList<>();
        ArrayList<Model_Content_data> list_contentList = new ArrayList<>();

        try {
            JSONObject obj = new JSONObject(data);
            // status is the number 1 in the text, and optString turns it into "1", so the
            // comparison passes. A missing status gives "", which yields an empty result.
            if (obj.optString("status").equalsIgnoreCase("1")) {
                JSONArray jsonArray = obj.optJSONArray("content");
                if (jsonArray != null && jsonArray.length() > 0) {
                    list_lpt = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optJSONObject returns null for an element that is not an object. The
                        // optString call that follows would then throw, and the catch returns only
                        // the entries added before it.
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        Model_Lpt_Updated oj = new Model_Lpt_Updated();
                        oj.setServiceId(jsonObject.optString("serviceId"));
                        oj.setParentServiceId(jsonObject.optString("parentServiceId"));
                        oj.setServiceName(jsonObject.optString("serviceName"));
                        oj.setServiceDesc(jsonObject.optString("serviceDesc"));
                        oj.setGroupName(jsonObject.optString("groupName"));
                        oj.setGroupColor(jsonObject.optString("groupColor"));
                        oj.setServiceIcon(jsonObject.optString("serviceIcon"));
                        oj.setServiceType(jsonObject.optString("serviceType"));
                        oj.setServiceOrder(jsonObject.optString("serviceOrder"));
                        oj.setEnable(jsonObject.optString("enable"));
                        oj.setContainer_id(jsonObject.optString("container_id"));
                        oj.setCtpEnable(jsonObject.optString("ctpEnable"));
                        oj.setIs_adaptive_taken(jsonObject.optString("is_adaptive_taken"));
                        // optJSONArray returns null when childSubData is missing or is not an
                        // array, which sends the entry to the else branch just as an empty array
                        // does.
                        JSONArray childsubData_array = jsonObject.optJSONArray("childSubData");
                        if (childsubData_array != null && childsubData_array.length() > 0) {
                            list_chield = new ArrayList<>();
                            for (int j = 0; j < childsubData_array.length(); j++) {
                                JSONObject childJsonData = childsubData_array.optJSONObject(j);
                                ModelChieldSubData sub_js = new ModelChieldSubData();
                                sub_js.setContainerId(childJsonData.optString("containerId"));
                                sub_js.setServiceType(childJsonData.optString("serviceType"));
                                sub_js.setServiceName(childJsonData.optString("serviceName"));
                                // Only the first content_data object and, inside it, the first
                                // media_data object are used, and later elements are ignored. A
                                // child without them keeps only its container id, type and name.
                                JSONArray contentData_jsonArray = childJsonData.optJSONArray("content_data");
                                if (contentData_jsonArray != null && contentData_jsonArray.length() > 0) {
                                    JSONObject jsCrsSubData = contentData_jsonArray.optJSONObject(0);
                                    sub_js.setSubject_name(jsCrsSubData.optString("subject_name"));
                                    sub_js.setServiceId(jsCrsSubData.optString("subject_id"));
                                    sub_js.setChapter_name(jsCrsSubData.optString("chapter_name"));
                                    sub_js.setChapter_id(jsCrsSubData.optString("chapter_id"));
                                    JSONArray mediadataJS = jsCrsSubData.optJSONArray("media_data");
                                    if (mediadataJS != null && mediadataJS.length() > 0) {
                                        JSONObject mediaPobj = mediadataJS.optJSONObject(0);
                                        sub_js.setUrl_(mediaPobj.optString("url"));
                                        sub_js.setFile_type(mediaPobj.optString("file_type"));
                                        sub_js.setContent_id(mediaPobj.optString("content_id"));
                                    }
                                }
                                list_chield.add(sub_js);
                            }
                            oj.setList_chield_sub_data(list_chield);
                        }
                        else {
                            // Each item is copied into a fresh Model_Content_data, so the returned
                            // entries share no model objects with the caller's list, though the
                            // strings themselves are shared. Twelve string fields are copied;
                            // seek_time and the topic and service fields stay at their defaults.
                            if (modelContentData != null && modelContentData.size() > 0) {
                                list_contentList = new ArrayList<>();
                                for (int k = 0; k < modelContentData.size(); k++) {
                                    Model_Content_data model_content_data = new Model_Content_data();
                                    model_content_data.setSubject_name(modelContentData.get(k).getSubject_name());
                                    // Reads the package-private field directly rather than through
                                    // getSubject_id, and both give the same value.
                                    model_content_data.setSubject_id(modelContentData.get(k).subject_id);
                                    model_content_data.setBoard_id(modelContentData.get(k).getBoard_id());
                                    model_content_data.setChapter_name(modelContentData.get(k).getChapter_name());
                                    model_content_data.setChapter_id(modelContentData.get(k).getChapter_id());
                                    model_content_data.setFile_type(modelContentData.get(k).getFile_type());
                                    model_content_data.setTitle(modelContentData.get(k).getTitle());
                                    model_content_data.setIcon_path(modelContentData.get(k).getIcon_path());
                                    model_content_data.setUrl_(modelContentData.get(k).getUrl_());
                                    model_content_data.setContent_id(modelContentData.get(k).getContent_id());
                                    model_content_data.setLpt_status(modelContentData.get(k).getLpt_status());
                                    model_content_data.setContent_length(modelContentData.get(k).getContent_length());
                                    list_contentList.add(model_content_data);
                                }
                                oj.setList_contentdata(list_contentList);
                            }

                        }
                        list_lpt.add(oj);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends parsing. It is printed and not rethrown, so the caller gets the
            // list as far as it was filled.
            e.printStackTrace();
        }

        return list_lpt;
    }

}
