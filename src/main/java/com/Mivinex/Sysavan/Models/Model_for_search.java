/*
 * Carries one search result record and fetches search data from the server, turning JSON responses
 * into lists of these records. Each fetch method builds an HttpConnector for the trimmed URL,
 * parses the returned text as a JSONObject, copies each item into a fresh instance, and checks for
 * an expired session. That check shows a SessionFragment dialog at most once, guarded by the
 * shared PPUConstants.SESSION_POP_UP_SHOWN flag. The instance a fetch method is called on is never
 * filled itself; results come back as new objects. Any exception is printed, and the method
 * returns what it collected before the failure.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_for_search {
    /**
     * Every field starts as an empty string, so a record that was never filled reads as empty text
     * rather than null.
     */
    private String board_id = "";
    private String class_id = "";
    private String subject_id = "";
    private String subject_name = "";
    private String subject_icon = "";
    private String chapter_id = "";
    private String chapter_name = "";
    private String url = "";
    private String service_id = "";
    private String service_type = "";
    private String service_name = "";
    private String content_id = "";
    private String media_type = "";
    private String icon_path = "";
    private String topic = "";
    private String category = "";
    private String color = "";

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getService_type() {
        return service_type;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    /**
     * Returns one record per entry in the response's "results" array. Entries are read only when
     * "rows" is above zero; a missing "rows" counts as 0 through optInt, so the list stays empty.
     * Several fields take their values from keys with other names: chapter_id from "container_id",
     * chapter_name from "leaf_rack_name", topic from "title" and service_type from "group_name". A
     * key absent from an entry leaves that field as the empty string optString gives.
     */
    public ArrayList<Model_for_search> fetchSearchchapterList(String url, Context bycontext) {
        ArrayList<Model_for_search> al_chapter = new ArrayList<>(); //Store chapter records into array list...
        try {
            String exe = new HttpConnector(url.trim()).fetchData(bycontext, "Search module", "Search Page");
            // If the response text is not valid JSON, this constructor throws and the method
            // returns the still-empty list.
            JSONObject json = new JSONObject(exe);

            if (json.optInt("rows") > 0) {
                JSONArray jsonChapterDetail = json.optJSONArray("results");
                if (jsonChapterDetail != null && jsonChapterDetail.length() > 0) {
                    for (int i = 0; i < jsonChapterDetail.length(); i++) {
                        // optJSONObject gives null for an element that is not an object. The next
                        // setter call then throws, the catch ends the loop, and only the records
                        // built before it are returned.
                        JSONObject jsonObject = jsonChapterDetail.optJSONObject(i);
                        Model_for_search search = new Model_for_search();

                        search.setBoard_id(jsonObject.optString("board_id"));
                        search.setClass_id(jsonObject.optString("class_id"));
                        search.setSubject_id(jsonObject.optString("subject_id"));
                        search.setSubject_name(jsonObject.optString("subject_name"));
                        search.setSubject_icon(jsonObject.optString("subject_icon"));
                        search.setChapter_id(jsonObject.optString("container_id"));
                        search.setChapter_name(jsonObject.optString("leaf_rack_name"));
                        search.setUrl(jsonObject.optString("url"));
                        search.setTopic(jsonObject.optString("title"));
                        search.setMedia_type(jsonObject.optString("media_type"));
                        search.setIcon_path(jsonObject.optString("icon_path"));
                        search.setService_id(jsonObject.optString("service_id"));
                        search.setContent_id(jsonObject.optString("content_id"));
                        search.setService_name(jsonObject.optString("service_name"));
                        search.setColor(jsonObject.optString("color"));
                        search.setCategory(jsonObject.optString("category"));
                        search.setService_type(jsonObject.optString("group_name"));

                        al_chapter.add(search);
                    }
                }
            }
            // The session check runs after the results are parsed, so a response with status "0"
            // and session_out "0" still returns any rows it carried.
            if (json.has("status")) {
                if (json.optString("status").equals("0")) {
                    if (json.has("session_out")) {
                        if (json.optString("session_out").equals("0")) {

                            // The shared flag is set before the dialog is shown, so later calls
                            // from this or the other fetch methods do not stack a second dialog;
                            // this class never resets it. setCancelable(false) keeps the user from
                            // dismissing the dialog with back or an outside touch.
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment dialogFragment = new SessionFragment();
                                dialogFragment.setCancelable(false);
                                // bycontext must be an AppCompatActivity here. Any other Context
                                // throws ClassCastException, which the catch below absorbs, so no
                                // dialog appears even though the flag is already set.
                                dialogFragment.show(((AppCompatActivity) bycontext).getSupportFragmentManager(), dialogFragment.getTag());
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Printing the stack trace is the only failure signal, so the caller cannot tell a
            // failed request from a search with no hits.
            e.printStackTrace();
        }
        return al_chapter;
    }

    /**
     * Fetches one response holding two sections and returns them under the keys "recent" (from
     * "recent_search_results") and "popular" (from "popular_search_results"). Each entry is mapped
     * the same way as in fetchSearchchapterList. Both puts happen only after both sections parse.
     * If either section is absent, getJSONObject throws and the caller gets an empty map with
     * neither key, so callers should check for the key before use.
     */
    public HashMap<String, ArrayList<Model_for_search>> fectchRecentPopular(String url, Context context) {
        HashMap<String, ArrayList<Model_for_search>> hashMap = new HashMap<>();
        ArrayList<Model_for_search> al_chapter = new ArrayList<>();//For Recent Search
        ArrayList<Model_for_search> al_chapter2 = new ArrayList<>();//For Popular Search
        try {
            String exe = new HttpConnector(url.trim()).fetchData(context, "Search module", "Search Page");
            JSONObject json = new JSONObject(exe);
            // Unlike fetchSearchchapterList, the session check comes first here, so the dialog is
            // raised even if parsing the sections fails afterwards.
            if (json.has("status")) {
                if (json.optString("status").equals("0")) {
                    if (json.has("session_out")) {
                        if (json.optString("session_out").equals("0")) {

                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment dialogFragment = new SessionFragment();
                                dialogFragment.setCancelable(false);
                                dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), dialogFragment.getTag());
                            }
                        }
                    }
                }

            }
            // getJSONObject rather than optJSONObject, so a missing "recent_search_results" jumps
            // straight to the catch and "popular" is never read.
            JSONObject jsonObject = json.getJSONObject("recent_search_results");
            // A section whose "rows" is zero or missing yields an empty list, but its key is still
            // put into the map.
            if (jsonObject.optInt("rows") > 0) {
                JSONArray jsonChapterDetail = jsonObject.optJSONArray("results");

                if (jsonChapterDetail != null && jsonChapterDetail.length() > 0) {
                    for (int i = 0; i < jsonChapterDetail.length(); i++) {
                        JSONObject jsonobject = jsonChapterDetail.optJSONObject(i);

                        Model_for_search search = new Model_for_search();

                        search.setBoard_id(jsonobject.optString("board_id"));
                        search.setClass_id(jsonobject.optString("class_id"));
                        search.setSubject_id(jsonobject.optString("subject_id"));
                        search.setSubject_name(jsonobject.optString("subject_name"));
                        search.setSubject_icon(jsonobject.optString("subject_icon"));
                        search.setChapter_id(jsonobject.optString("container_id"));
                        search.setChapter_name(jsonobject.optString("leaf_rack_name"));
                        search.setUrl(jsonobject.optString("url"));
                        search.setTopic(jsonobject.optString("title"));
                        search.setMedia_type(jsonobject.optString("media_type"));
                        search.setIcon_path(jsonobject.optString("icon_path"));
                        search.setService_id(jsonobject.optString("service_id"));
                        search.setContent_id(jsonobject.optString("content_id"));
                        search.setService_name(jsonobject.optString("service_name"));
                        search.setColor(jsonobject.optString("color"));
                        search.setCategory(jsonobject.optString("category"));
                        search.setService_type(jsonobject.optString("group_name"));

                        al_chapter.add(search);
                    }
                }
            }

            JSONObject jsonObject1 = json.getJSONObject("popular_search_results");
            if (jsonObject1.optInt("rows") > 0) {
                JSONArray jsonPopularSearch = jsonObject1.optJSONArray("results");

                if (jsonPopularSearch != null && jsonPopularSearch.length() > 0) {
                    for (int i = 0; i < jsonPopularSearch.length(); i++) {
                        JSONObject jsonobject = jsonPopularSearch.optJSONObject(i);

                        Model_for_search search = new Model_for_search();

                        search.setBoard_id(jsonobject.optString("board_id"));
                        search.setClass_id(jsonobject.optString("class_id"));
                        search.setSubject_id(jsonobject.optString("subject_id"));
                        search.setSubject_name(jsonobject.optString("subject_name"));
                        search.setSubject_icon(jsonobject.optString("subject_icon"));
                        search.setChapter_id(jsonobject.optString("container_id"));
                        search.setChapter_name(jsonobject.optString("leaf_rack_name"));
                        search.setUrl(jsonobject.optString("url"));
                        search.setTopic(jsonobject.optString("title"));
                        search.setMedia_type(jsonobject.optString("media_type"));
                        search.setIcon_path(jsonobject.optString("icon_path"));
                        search.setService_id(jsonobject.optString("service_id"));
                        search.setContent_id(jsonobject.optString("content_id"));
                        search.setService_name(jsonobject.optString("service_name"));
                        search.setColor(jsonobject.optString("color"));
                        search.setCategory(jsonobject.optString("category"));
                        search.setService_type(jsonobject.optString("group_name"));

                        al_chapter2.add(search);
                    }
                }
            }
            hashMap.put("recent", al_chapter);
            hashMap.put("popular", al_chapter2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    // For AutoSuggestion
    public ArrayList<String> getSuggestions(String string, Context context) {
        // Returns the "title" of each doc under results.grouped.title.doclist.docs when
        // results.grouped.title.matches is above zero. Every step uses getJSONObject, getInt or
        // getString, so a missing level throws and an empty list is returned. A doc without
        // "title" stops the list at the titles read so far. The session check sits in the else
        // branch, so it runs only when matches is zero or below. A response lacking the results
        // path throws before reaching that check.
        ArrayList<String> arrString = new ArrayList<>();
        try {
            String exe = new HttpConnector(string.trim()).fetchData(context, "Search module", "Search Page");
            JSONObject json = new JSONObject(exe);
            // Writes the status and message of every response to standard output before the
            // results are read.
            System.out.println("search status " + json.optString("status") + " message " + json.optString("message"));
            if (json.getJSONObject("results").getJSONObject("grouped").getJSONObject("title").getInt("matches") > 0) {
                JSONArray jsonArray = json.getJSONObject("results").getJSONObject("grouped").
                        getJSONObject("title").getJSONObject("doclist").getJSONArray("docs");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        arrString.add(jsonArray.getJSONObject(i).getString("title"));
                    }
                }
            } else {
                if (json.has("status")) {
                    if (json.optString("status").equals("0")) {
                        if (json.has("session_out")) {
                            if (json.optString("session_out").equals("0")) {

                                if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                    SessionFragment dialogFragment = new SessionFragment();
                                    dialogFragment.setCancelable(false);
                                    dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), dialogFragment.getTag());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrString;
    }

    /**
     * Follows the same request and parsing path as getSuggestions, but wraps each title in a
     * ChatAutoSuggestion. The title goes in as the sixth of seven constructor arguments, with
     * empty strings for the rest. Here the session check runs before the results are read, so it
     * still happens when the results path is missing. The context is cast to FragmentActivity,
     * which AppCompatActivity extends.
     */
    public ArrayList<ChatAutoSuggestion> getSuggestionsSolar(String string, Context context) {
        ArrayList<ChatAutoSuggestion> arrString = new ArrayList<ChatAutoSuggestion>();
        try {
            String exe = new HttpConnector(string.trim()).fetchData(context, "Search module", "Search Page");
            JSONObject json = new JSONObject(exe);
            System.out.println("search status " + json.optString("status") + " message " + json.optString("message"));

            if (json.has("status")) {
                if (json.optString("status").equals("0")) {
                    if (json.has("session_out")) {
                        if (json.optString("session_out").equals("0")) {

                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment dialogFragment = new SessionFragment();
                                dialogFragment.setCancelable(false);
                                dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), dialogFragment.getTag());
                            }
                        }
                    }
                }
            }

            // When matches is zero, no docs are read and the list comes back empty without error.
            if (json.getJSONObject("results").getJSONObject("grouped").getJSONObject("title").getInt("matches") > 0) {
                JSONArray jsonArray = json.getJSONObject("results").getJSONObject("grouped").
                        getJSONObject("title").getJSONObject("doclist").getJSONArray("docs");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        arrString.add(new ChatAutoSuggestion("", "", "", "", "", jsonArray.getJSONObject(i).getString("title"), ""));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrString;
    }
}
