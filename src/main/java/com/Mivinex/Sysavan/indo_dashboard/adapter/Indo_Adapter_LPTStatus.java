/*
 * Shows a list of studied learn, practice and test records as RecyclerView rows and, when a row is
 * tapped, saves that row's subject and chapter as the current selection and opens a matching
 * screen. onBindViewHolder fills each row's icon, texts, studied date and time, and the divider
 * under it; the same method attaches the click listener. The listener writes preferences, static
 * PPUConstants fields and the session bean's selected subject, then branches. Tablets open the
 * chapter tab screen, which needs application mode 2 or a network connection. Other devices read
 * the subject's chapters from the license database, look up the subject icon and color, and open
 * the LPT screen on the page for the row's service group. UpdateList swaps the backing list and
 * redraws every row.
 */
package com.Mivinex.Sysavan.indo_dashboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.indo_dashboard.model.Indo_Model_LPTStatus;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Indo_Adapter_LPTStatus extends RecyclerView.Adapter<Indo_Adapter_LPTStatus.CustomViewHolder> {

    /**
     * Used for preferences, the license database, fonts and resources, and as the object on which
     * activities are started.
     */
    Context ctx;
    /**
     * Backing rows. They are held by reference, so the caller's list is the one that is read.
     */
    ArrayList<Indo_Model_LPTStatus> lpt_list;
    /**
     * Read during a tap for the subject id just committed and for the board and class ids.
     */
    SharedPreferences pref;
    /**
     * Built once per adapter on the application context; the phone path of the click handler opens
     * it on every tap to read chapter data.
     */
    LicenseDbManager licenseDbManager;

    public Indo_Adapter_LPTStatus(Context ctx, ArrayList<Indo_Model_LPTStatus> lpt_list) {
        this.ctx = ctx;
        this.lpt_list = new ArrayList<Indo_Model_LPTStatus>();
        this.lpt_list = lpt_list;
        pref = SharedPrefrences.getPreferences(ctx);
        // The subject icon lookup in the click handler creates its own local manager instead of
        // using this one.
        licenseDbManager = new LicenseDbManager(ctx.getApplicationContext());

    }

    /**
     * All display binding sits in one try block, so an exception, such as a null service group
     * name, skips the rest of that row's display. The click listener is attached after the block,
     * so the row stays clickable either way.
     */
    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        try {
            // Service group names are compared after lower-casing, so "Learn" and "LEARN" both
            // match. A name other than the three keeps whatever image the recycled holder already
            // shows.
            if (lpt_list.get(position).getServiceGroupName().toLowerCase().equals("learn")) {
                holder.img_lpt.setImageResource(R.drawable.img_drawable_learn);
            } else if (lpt_list.get(position).getServiceGroupName().toLowerCase().equals("practice")) {
                holder.img_lpt.setImageResource(R.drawable.img_drawable_practice);
            } else if (lpt_list.get(position).getServiceGroupName().toLowerCase().equals("test")) {
                holder.img_lpt.setImageResource(R.drawable.img_drawable_test);
            }

            holder.txt_servicegroup.setText(lpt_list.get(position).getServiceGroupName());
            holder.txt_titlename.setText(lpt_list.get(position).getTitleName());
            // Joins subject and chapter or topic name with " - ", e.g. subject "Physics" and
            // chapter "Motion" give "Physics - Motion".
            holder.txt_chaptertopic.setText(lpt_list.get(position).getSubjectName() + " - " + lpt_list.get(position).getChapterTopicName());

            if (lpt_list.get(position).getStudiedDate() != null) {
                try {

                    String date_show = lpt_list.get(position).getStudiedDate();

                    // Studied date must match "yyyy-MM-dd HH:mm:ss" in English locale. A mismatch
                    // throws ParseException, caught below, and leaves txt_daydate2's text and
                    // visibility as the holder had them.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    Date mDate = sdf.parse(date_show);
                    long timeInMilliseconds = mDate.getTime();

                    // Global_Date receives both the parsed epoch milliseconds and the raw string;
                    // a null result leaves the date view unchanged.
                    String dateShow = Global_Date.getFormattedDateStudies(timeInMilliseconds, lpt_list.get(position).getStudiedDate());
                    if (dateShow != null) {
                        holder.txt_daydate2.setText(dateShow);
                        holder.txt_daydate2.setVisibility(View.VISIBLE);
                    }
                    System.out.println("Date in milli :: " + timeInMilliseconds);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            // The 24-hour studied time is shown in 12-hour form through DateUtility; a null time
            // leaves the previous text in a recycled holder.
            if (lpt_list.get(position).getStudiedTime() != null)
                holder.txt_time.setText(DateUtility.time24to12(lpt_list.get(position).getStudiedTime()));

            // Only the last row hides its bottom view. With 5 rows, position 4 gets GONE and
            // positions 0 to 3 get VISIBLE; both cases are set because holders are recycled.
            if (position == lpt_list.size() - 1) {
                holder.view_bottom.setVisibility(View.GONE);
            } else {
                holder.view_bottom.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is made on every bind and uses the position captured at that bind;
        // notifyDataSetChanged in UpdateList rebinds, so positions stay in step with the list.
        holder.rel_main.setOnClickListener(new View.OnClickListener() {

            // Rebuilt on every phone-path tap and read by the three lpt_status lookups that choose
            // the screen.
            private ArrayList<ModelChapterList> chapterList;

            @Override
            public void onClick(View view) {
                LogEm.e("EM", ":::::::::Calling 22222222222222222");
                // The row's subject id, chapter/topic id and subject name are stored. The chapter
                // name key receives the row's title name.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(ctx);
                editor.putString(PPUConstants.USER_SUBJECT_ID, "" + lpt_list.get(position).getSubjectId());
                editor.putString(PPUConstants.USER_CHAPTER_ID, "" + lpt_list.get(position).getChapterTopicId());
                editor.putString(PPUConstants.USER_SUBJECT_NAME, "" + lpt_list.get(position).getSubjectName());
                editor.putString(PPUConstants.USER_CHAPTER_NAME, "" + lpt_list.get(position).getTitleName());

                PPUConstants.Indo_SubjectName = lpt_list.get(position).getSubjectName();
                PPUConstants.serch_subjectName = lpt_list.get(position).getSubjectName();
                // commit writes synchronously, so the subject id is already stored when the phone
                // path reads it back from pref a few lines later.
                editor.commit();

                // The session bean's selected subject must be set before the license query, which
                // takes its subject id from this bean.
                ModelSubjectList subject_details = new ModelSubjectList();
                subject_details.setSubject_id("" + lpt_list.get(position).getSubjectId());
                subject_details.setSubject_name(lpt_list.get(position).getSubjectName());
                GlobalAppClass.studentObjSessionBean.setSelected_subject_details(subject_details);

                // Checked once per tap but used only by the tablet branch.
                boolean network_connecction = Check_Connection.checkingMyNetworkConncetion(ctx);
                if (Device_info.isTablet(ctx)) {

                    // Application mode 2 opens the chapter tab screen without checking the
                    // network. Otherwise a connection is required, and without one only a toast is
                    // shown.
                    if (Constants.ApplicationMode == 2) {
                        Intent intent = new Intent(ctx, Indo_Activity_Chapter_tab.class);
                        // The "Img URL" extra carries the subject name, not an image address.
                        intent.putExtra("Img URL", lpt_list.get(position).getSubjectName());
                        intent.putExtra("SUBJECT_NAME", lpt_list.get(position).getSubjectName());
                        int color = ctx.getResources().getColor(R.color.colorPrimary);
                        intent.putExtra("Img Color", color);
                        ctx.startActivity(intent);
                    } else if (network_connecction) {
                        Intent intent = new Intent(ctx, Indo_Activity_Chapter_tab.class);
                        intent.putExtra("Img URL", lpt_list.get(position).getSubjectName());
                        intent.putExtra("SUBJECT_NAME", lpt_list.get(position).getSubjectName());
                        int color = ctx.getResources().getColor(R.color.colorPrimary);
                        intent.putExtra("Img Color", color);
                        ctx.startActivity(intent);


                    } else {
                        Toast.makeText(ctx, Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
                    }


                } else {

                    // Returns the value committed above, the row's subject id as a string, or ""
                    // if nothing is stored.
                    String user_selected_subject_id = pref.getString(PPUConstants.USER_SUBJECT_ID, "");

                    try {
                        // Starting with an empty list means a database or JSON failure leaves the
                        // lookups below with no chapters, so lpt_status goes out as "".
                        chapterList = new ArrayList<>();
                        if (licenseDbManager != null) {
                            licenseDbManager.openDatabase();
                            try {
                                // Returns a JSON array string of chapters for the board, class and
                                // subject held in the session bean; null or empty skips parsing.
                                String subjectData = licenseDbManager.getSubjectChaptersData(GlobalAppClass.studentObjSessionBean.getSelected_board_id(), GlobalAppClass.studentObjSessionBean.getSelected_class_id(), GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id());
                                try {
                                    if (subjectData != null && subjectData.length() > 0) {
                                        chapterList = new ArrayList<ModelChapterList>();
                                        JSONArray chapterArray = new JSONArray(subjectData);
                                        if (chapterArray.length() > 0) {
                                            for (int i = 0; i < chapterArray.length(); i++) {
                                                ArrayList<Model_Topic> topic_list;
                                                JSONArray topic_array;
                                                ModelChapterList chapterObj = new ModelChapterList();
                                                chapterObj.setSubjectId(user_selected_subject_id);

                                                // A non-object element yields null here and the next
                                                // call throws. The catch below stops the loop but
                                                // keeps the chapters added so far.
                                                JSONObject chapterJson = chapterArray.optJSONObject(i);
                                                // optString yields "" for a missing key, so absent
                                                // fields become empty strings rather than null.
                                                chapterObj.setChapterId(chapterJson.optString("id"));
                                                chapterObj.setChapterTitle(chapterJson.optString("title"));
                                                chapterObj.setSelection(false);
                                                chapterObj.setEnable(chapterJson.optString("enable"));
                                                chapterObj.setLpt_status(chapterJson.optString("lpt_status"));
                                                chapterObj.setIs_purchase(chapterJson.optString("is_purchase"));
                                                chapterObj.setIs_topic_exist(chapterJson.optString("is_topic_exist"));
                                                chapterObj.setIs_topic_exist(chapterJson.optString("vfx_enable_state"));
                                                chapterObj.setLast_learned(chapterJson.optString("last_learned"));
                                                // Progress is set only when the key exists, so
                                                // chapters without it keep the model's default.
                                                if (chapterJson.has("is_progress"))
                                                    chapterObj.setPj_chapter_progress(chapterJson.optString("is_progress"));


                                                // A missing or empty "topic" array gives the chapter
                                                // an empty topic list rather than null.
                                                topic_array = chapterJson.optJSONArray("topic");

                                                if (topic_array != null && topic_array.length() > 0) {
                                                    topic_list = new ArrayList<>();
                                                    for (int j = 0; j < topic_array.length(); j++) {
                                                        JSONObject topic_obj = topic_array.optJSONObject(j);
                                                        Model_Topic topic_list_item_obj = new Model_Topic();
                                                        topic_list_item_obj.setTopic_id(topic_obj.optString("id"));
                                                        topic_list_item_obj.setTopic_name(topic_obj.optString("topic_name"));
                                                        topic_list_item_obj.setTopic_thumb_path(topic_obj.optString("topic_thumb_path"));
                                                        topic_list_item_obj.setTopic_compltion_state(topic_obj.optString("topic_compltion_state"));
                                                        topic_list_item_obj.setTopic_chapter_id(chapterJson.optString("id"));

                                                        // optString gives "" for a missing key, so the
                                                        // length test is what applies the default "1,1,1"
                                                        // status to a topic.
                                                        if (topic_obj.optString("lpt_status") != null && topic_obj.optString("lpt_status").length() > 0) {
                                                            topic_list_item_obj.setLpt_status(topic_obj.optString("lpt_status"));
                                                        } else {
                                                            topic_list_item_obj.setLpt_status("1,1,1");
                                                        }

                                                        // Each topic inherits the chapter's "enable" value,
                                                        // defaulting to "1" when the chapter has none.
                                                        if (chapterJson.optString("enable") != null && chapterJson.optString("enable").length() > 0) {
                                                            topic_list_item_obj.setEnable(chapterJson.optString("enable"));
                                                        } else {
                                                            topic_list_item_obj.setEnable("1");
                                                        }

                                                        topic_list_item_obj.setIs_purchase(topic_obj.optString("is_purchase"));
                                                        topic_list.add(topic_list_item_obj);
                                                    }
                                                } else {
                                                    topic_list = new ArrayList<>();
                                                }
                                                // Parent id and subject id both come from the stored
                                                // subject id, not from the JSON.
                                                chapterObj.setParent_id(user_selected_subject_id);

                                                chapterObj.setList_topic(topic_list);

                                                chapterList.add(chapterObj);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        // A separate manager on ctx handles the subject icon lookup. The board and
                        // class ids come from preferences, while the chapter query used the
                        // session bean.
                        LicenseDbManager licenseDbManager = new LicenseDbManager(ctx);
                        licenseDbManager.openDatabase();
                        ArrayList<ModelSubjectList> listModelSubjectList = licenseDbManager.getSubjectModels(pref.getString(PPUConstants.USER_BOARD_ID, ""), pref.getString(PPUConstants.USER_CLASS_ID, ""));
                        String image_url = "", subject_icon_color = "";
                        if (listModelSubjectList != null && listModelSubjectList.size() > 0) {
                            for (int i = 0; i < listModelSubjectList.size(); i++) {
                                // Takes the first subject whose id equals the row's subject id,
                                // compared as text ignoring case. With no match, image_url and
                                // subject_icon_color stay "".
                                if ((String.valueOf(lpt_list.get(position).getSubjectId())).equalsIgnoreCase(listModelSubjectList.get(i).getSubject_id())) {
                                    image_url = listModelSubjectList.get(i).getIcon();
                                    subject_icon_color = listModelSubjectList.get(i).getColor();
                                    break;
                                }
                            }
                        }

                        // Inserts the screen size folder and "subject_header" after the
                        // "ess_icons" marker. For example, ".../ess_icons/math.png" with
                        // SCREEN_SIZE "xhdpi" splits into ".../" and "/math.png" and becomes
                        // ".../ess_icons/xhdpi/subject_header/math.png". A URL without the marker
                        // has no second part, and the resulting exception is caught below.
                        if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                            String[] arra = image_url.split("ess_icons");
                            String newPath = arra[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + "/subject_header" + arra[1];
                            image_url = newPath;
                        }
                        // The header image path is shared through a static field for the screen
                        // opened next.
                        PPUConstants.In_Header_bg = image_url;
                        Singleton.getInstance().icon_color = Color.parseColor(subject_icon_color);
                        LogEm.e("EM", ":::::::::Image Url:::::" + image_url);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                    // Service group picks the pager page: learn opens page 0, practice page 1 and
                    // test page 2. A group matching none of the three starts nothing.
                    if (lpt_list.get(position).getServiceGroupName().toLowerCase().equals("learn")) {
                        Intent intent;
                        // Both LEARNING_MODE branches build the same Indo_Activity_LPT intent.
                        if (PPUConstants.LEARNING_MODE == 0) {
                            intent = new Intent(ctx, Indo_Activity_LPT.class);
                        } else {
                            intent = new Intent(ctx, Indo_Activity_LPT.class);
                        }
                        String lptStatus = "";
                        // Finds the tapped chapter by comparing chapter ids as strings with the
                        // row's chapter/topic id. With no match, or an empty chapterList, "" is
                        // sent.
                        for (int i = 0; i < chapterList.size(); i++) {
                            if (chapterList.get(i).getChapterId().equals("" + lpt_list.get(position).getChapterTopicId())) {
                                lptStatus = chapterList.get(i).getLpt_status();
                                break;
                            }
                        }
                        intent.putExtra("lpt_status", lptStatus);
                        intent.putExtra("chapter_name_indo", lpt_list.get(position).getTitleName());
                        // Sends whatever icon color the singleton holds, either set just above or
                        // left from an earlier tap.
                        intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                        intent.putExtra("pager_position", 0);
                        ctx.startActivity(intent);
                    } else if (lpt_list.get(position).getServiceGroupName().toLowerCase().equals("practice")) {
                        Intent intent;
                        if (PPUConstants.LEARNING_MODE == 0) {
                            intent = new Intent(ctx, Indo_Activity_LPT.class);
                        } else {
                            intent = new Intent(ctx, Indo_Activity_LPT.class);
                        }
                        String lptStatus = "";
                        // Same lookup as the learn branch, run against the chapter list built on
                        // this tap.
                        for (int i = 0; i < chapterList.size(); i++) {
                            if (chapterList.get(i).getChapterId().equals("" + lpt_list.get(position).getChapterTopicId())) {
                                lptStatus = chapterList.get(i).getLpt_status();
                                break;
                            }
                        }
                        intent.putExtra("lpt_status", lptStatus);
                        intent.putExtra("chapter_name_indo", lpt_list.get(position).getTitleName());
                        intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                        intent.putExtra("pager_position", 1);
                        ctx.startActivity(intent);
                    } else if (lpt_list.get(position).getServiceGroupName().toLowerCase().equals("test")) {
                        Intent intent;
                        if (PPUConstants.LEARNING_MODE == 0) {
                            intent = new Intent(ctx, Indo_Activity_LPT.class);
                        } else {
                            intent = new Intent(ctx, Indo_Activity_LPT.class);
                        }
                        String lptStatus = "";
                        // Same lookup again, for the test page.
                        for (int i = 0; i < chapterList.size(); i++) {
                            if (chapterList.get(i).getChapterId().equals("" + lpt_list.get(position).getChapterTopicId())) {
                                lptStatus = chapterList.get(i).getLpt_status();
                                break;
                            }
                        }
                        intent.putExtra("lpt_status", lptStatus);
                        intent.putExtra("chapter_name_indo", lpt_list.get(position).getTitleName());
                        intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                        intent.putExtra("pager_position", 2);
                        ctx.startActivity(intent);
                    }
                }

            }
        });

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches row views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.indonesia_row_lpt, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows, so binding is never asked for.
        return (lpt_list != null && lpt_list.size() > 0) ? lpt_list.size() : 0;
    }

    @Override
    public void onViewDetachedFromWindow(CustomViewHolder holder) {
        // Stops any animation still running on a row that scrolls off screen, so a reused view
        // starts without it.
        holder.clearAnimation();
    }

    /**
     * Replaces the list reference, not its contents, and rebinds every row, which also re-creates
     * click listeners with fresh positions.
     */
    public void UpdateList(ArrayList<Indo_Model_LPTStatus> lptStatuses) {
        this.lpt_list = lptStatuses;
        notifyDataSetChanged();
    }

    /**
     * Looks up a row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected ImageView img_lpt;
        protected View view_bottom;
        protected TextView txt_servicegroup, txt_titlename, txt_chaptertopic,
                txt_time, txt_daydate2;
        LinearLayout rel_main;

        public CustomViewHolder(View view) {
            super(view);

            view_bottom = view.findViewById(R.id.view_bottom);
            img_lpt = (ImageView) view.findViewById(R.id.img_lpt);

            txt_servicegroup = (TextView) view.findViewById(R.id.txt_servicegroup);
            txt_titlename = (TextView) view.findViewById(R.id.txt_titlename);
            txt_chaptertopic = (TextView) view.findViewById(R.id.txt_chaptertopic);
            txt_time = (TextView) view.findViewById(R.id.txt_time);
            txt_daydate2 = (TextView) view.findViewById(R.id.txt_daydate2);

            rel_main = (LinearLayout) view.findViewById(R.id.rel_main);

            // Fonts are applied once per holder, not on every bind, using the adapter's ctx.
            setCustomFont();

        }


        public void clearAnimation() {
            itemView.clearAnimation();
        }

        private void setCustomFont() {
            // The service group label gets font family 1, and the title, chapter/topic, time and
            // date texts get family 3.
            GenericFontManager.setFontFamily(ctx, txt_servicegroup, 1);
            GenericFontManager.setFontFamily(ctx, txt_titlename, 3);
            GenericFontManager.setFontFamily(ctx, txt_chaptertopic, 3);
            GenericFontManager.setFontFamily(ctx, txt_time, 3);
            GenericFontManager.setFontFamily(ctx, txt_daydate2, 3);


        }


    }
}
