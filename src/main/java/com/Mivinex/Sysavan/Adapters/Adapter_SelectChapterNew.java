/*
 * Shows one subject's chapters as cards in a RecyclerView and sends taps on a card or on its
 * learn, practice and test icons to a topic fragment or to an LPT screen. The constructor copies
 * the chapter list, loads the user's subscription rows and sets the shared Singleton flag
 * ischapterenable, which binding and clicks both read later. Binding runs through onBindViewHolder
 * and WithoutContentChapterDisable: each chapter is either collapsed to zero size or painted, and
 * its expand state is stored per position in notifai_view. Clicks go through ViewHolder.onClick
 * into callLptFunction or MoveToLPT. MoveToLPT consults a local licence database when offline and
 * then reaches moveTOLpt, which writes the chapter selection to preferences and starts the next
 * screen, sharing much state through Singleton, PPUConstants statics and SharedPreferences.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.Fragment_Topic;
import com.Mivinex.Sysavan.Fragment.Fragmnet_Chapter;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.Models.Model_UserSubscription;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.Personalise_journey.PersonalizeActivityCanvas;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter that lists the chapters of the selected subject on the chapter screen.
 */
public class Adapter_SelectChapterNew extends RecyclerView.Adapter<Adapter_SelectChapterNew.ViewHolder> {


    /**
     * Filled from the offline practice JSON in checkChapterIdExistOrNot. It is only tested for
     * being non-empty before moving on to moveTOLpt.
     */
    public ArrayList<Model_Lpt_Updated> model_lpt_practice = new ArrayList<>();
    public ArrayList<Model_Lpt_Updated> model_lpt_learn = new ArrayList<>();
    /**
     * Stays null until the test branch of checkChapterIdExistOrNot parses offline test data into
     * it.
     */
    public ArrayList<Model_Lpt_Updated> model_lpt_test;
    /**
     * The adapter's own list of chapters. Every position passed to binding, clicks and navigation
     * indexes into this list.
     */
    private ArrayList<ModelChapterList> values;
    private Context mContext;
    /**
     * pref is read once in the constructor. pref_subscription_status is fetched again on every
     * bind and every card click, so a subscription change made elsewhere is seen the next time a
     * row is drawn or tapped.
     */
    private SharedPreferences pref_subscription_status, pref;
    /**
     * Maps a row position, written as a decimal string, to "1" for expanded or "0" for collapsed.
     * A missing key is drawn as collapsed. Because the key is the position and not the view, the
     * state survives view recycling.
     */
    private HashMap<String, String> notifai_view = new HashMap<>();
    /**
     * Used by setAnimation as a threshold. WithoutContentChapterDisable also overwrites it with
     * each position it binds.
     */
    private int lastPosition = -1;
    private int icon_color;
    private String subj_name;
    /**
     * Becomes true at the first enabled chapter that is bound, which is then marked expanded in
     * notifai_view. It is never reset, so at most one row is expanded automatically for the life
     * of this adapter.
     */
    private boolean is_free = false;
    private ArrayList<Model_UserSubscription> subscription_list;
    /**
     * Status string with the test flag forced to "1" (for example "1,0,0" becomes "1,0,1"). It is
     * sent to the LPT activity in place of the chapter's own status when isTestNotAvailable and
     * isSubjectLayerTestVisibel are both true.
     */
    private String lpt_status = "1,1,1";
    private AppBarLayout appbar;
    /**
     * Number of visible learn, practice and test columns, used as the weight sum of the two
     * service rows. It is reset at the start of each bind and rebuilt column by column.
     */
    private int visable_count;
    private LicenseDbManager licenseDbManager;
    /**
     * Result of the most recent offline-availability check. As a field it keeps its old value when
     * the database lookup throws.
     */
    private boolean isAvaliable;

    /**
     * txt is accepted but never read. The subscription check at the end needs pref and
     * subscription_list, so it must stay after both are assigned.
     */
    public Adapter_SelectChapterNew(Context mContext, ArrayList<ModelChapterList> values, String subj_name, String txt, int icon_color, AppBarLayout appbar) {
        this.mContext = mContext;
        pref = SharedPrefrences.getPreferences(mContext);
        // The chapters are copied into a fresh list, so later changes to the caller's list do not
        // change what this adapter indexes.
        this.values = new ArrayList<>();
        if (values != null && values.size() > 0) {
            this.values.clear();
            this.values.addAll(values);
        } else {
            this.values.addAll(values);
        }
        this.subj_name = subj_name;
        new SetImage();
        this.icon_color = icon_color;
        this.appbar = appbar;
        // Empties the shared list of LPT tab codes. moveTOLpt rebuilds it for whichever chapter is
        // opened next.
        Singleton.getInstance().arr_lpt_frgmnt.clear();
        // Looks up subscription rows for the stored user id, using an empty id when none has been
        // saved.
        subscription_list = FetachDataByDataBase.getUserSubscriptionData(this.mContext, pref.getString(PPUConstants.USERID, ""));
        CheckSubscriptionStatus();
    }

    /**
     * Decides whether every chapter of the current subject is unlocked and stores the answer in
     * Singleton.ischapterenable. The loop stops early only on a row whose board and class match
     * the user and whose subject ids contain the current subject. In every other case each row
     * overwrites the flag, so the last row examined decides. Example: rows [all/all/all, a
     * different board] end with false.
     */
    private void CheckSubscriptionStatus() {
        try {
            if (subscription_list != null && subscription_list.size() > 0) {
                for (int position = 0; position < subscription_list.size(); position++) {
                    if (subscription_list.get(position).getBoard_id().equalsIgnoreCase("all") && subscription_list.get(position).getClass_id().equalsIgnoreCase("all") && subscription_list.get(position).getSubject_ids().equalsIgnoreCase("all")) {
                        Singleton.getInstance().ischapterenable = true;
                    } else if (pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase(subscription_list.get(position).getBoard_id()) && pref.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase(subscription_list.get(position).getClass_id())) {
                        // contains is a plain substring test on the stored subject-id text. For
                        // example, an id of 12 is found in the text 5,12,30.
                        if (subscription_list.get(position).getSubject_ids().contains(pref.getString(PPUConstants.USER_SUBJECT_ID, ""))) {
                            Singleton.getInstance().ischapterenable = true;
                            break;
                        } else {
                            Singleton.getInstance().ischapterenable = false;
                        }
                    } else {
                        Singleton.getInstance().ischapterenable = false;
                    }
                }
            } else {
                // With no subscription rows at all, chapters are not unlocked by subscription.
                Singleton.getInstance().ischapterenable = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Adapter_SelectChapterNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching so the RecyclerView can add the row itself. getItemViewType
        // is not overridden, so the tag stored on the item view is always 0.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_select_chapter_row, parent, false);
        v.setTag(viewType);
        Adapter_SelectChapterNew.ViewHolder vh = new Adapter_SelectChapterNew.ViewHolder(v);
        return vh;
    }

    /**
     * Chooses for each position whether the chapter is shown or collapsed to zero size, and hands
     * shown chapters to WithoutContentChapterDisable for painting.
     */
    @Override
    public void onBindViewHolder(Adapter_SelectChapterNew.ViewHolder holder, int position) {
        // Must be zeroed before WithoutContentChapterDisable adds to it. Otherwise weight sums
        // from the previous row would carry into this one.
        visable_count = 0;
        try {
            // On phones the last row gets an extra 200 px bottom margin. The margin is set through
            // the card's MarginLayoutParams, so it is counted in pixels.
            if (!Device_info.isTablet(mContext)) {
                if (values != null)
                    if (position == values.size() - 1) {
                        ((ViewGroup.MarginLayoutParams) holder.main_lay.getLayoutParams()).bottomMargin = 200;
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A chapter with a null or empty title is always collapsed.
            if (values.get(position).getChapterTitle() != null && values.get(position).getChapterTitle().length() > 0) {
                // For the ICSE board, a chapter with topics is always shown. One without topics is
                // shown only when its LPT status is present and not "0,0,0".
                if (pref.getString(PPUConstants.USER_BOARD_NAME, "").equalsIgnoreCase("ICSE")) {
                    if (values.get(position).getList_topic().size() > 0) {
                        WithoutContentChapterDisable(holder, position);
                    } else {
                        if (values.get(position).getLpt_status() != null && !values.get(position).getLpt_status().equalsIgnoreCase("") && !values.get(position).getLpt_status().equalsIgnoreCase("0,0,0")) {
                            WithoutContentChapterDisable(holder, position);
                        } else {
                            // Hiding needs both steps. GONE hides the card, and zero-size layout
                            // params stop the recycled item view from keeping its height in the
                            // list.
                            holder.main_lay.setVisibility(View.GONE);
                            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        }
                    }
                } else {
                    // For other boards, a usable LPT status shows the chapter outright. Failing
                    // that, the boards named here and the listed board ids still show chapters
                    // that have topics. Every other chapter is collapsed.
                    if (values.get(position).getLpt_status() != null && !values.get(position).getLpt_status().equalsIgnoreCase("") && !values.get(position).getLpt_status().equalsIgnoreCase("0,0,0")) {
                        WithoutContentChapterDisable(holder, position);
                    } else if (pref.getString(PPUConstants.USER_BOARD_NAME, "").equalsIgnoreCase("Maharashtra") || pref.getString(PPUConstants.USER_BOARD_NAME, "").equalsIgnoreCase("Tamilnadu Board") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("428") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("495") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("583") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("183") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("576") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("571") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("489")) {

                        if (values.get(position).getList_topic().size() > 0) {
                            WithoutContentChapterDisable(holder, position);
                        } else {
                            holder.main_lay.setVisibility(View.GONE);
                            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        }
                    } else {
                        holder.main_lay.setVisibility(View.GONE);
                        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    }
                }

            } else {
                holder.main_lay.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns 0 for a null list so the RecyclerView draws nothing rather than failing.
     */
    @Override
    public int getItemCount() {
        if (values != null) {
            return values.size();
        } else {
            return 0;
        }

    }

    /**
     * Stops any running animation when the row leaves the screen, so the view does not carry an
     * unfinished slide into its next binding.
     */
    @Override
    public void onViewDetachedFromWindow(Adapter_SelectChapterNew.ViewHolder holder) {
        holder.clearAnimation();
    }

    /**
     * Slides in a view only when its position is greater than lastPosition. Because
     * WithoutContentChapterDisable also writes lastPosition, the threshold is the last position
     * bound.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Records the chosen chapter in the global session bean, then moves to the learn (0), practice
     * (1) or test (2) page given by pageposition. When online it goes straight to moveTOLpt.
     * Offline it first checks locally stored LPT data in checkChapterIdExistOrNot.
     */
    private void MoveToLPT(int position, int pageposition) {
        try {
            LogEm.e("EM", ":::::::::::Chapter id 22222::::::::::::" + values.get(position).getChapterId());
            GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(values.get(position).getChapterId());
            GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(values.get(position).getChapterTitle());
            GlobalAppClass.studentObjSessionBean.setSelected_chapter_id(values.get(position).getChapterId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (InternetConnectionReceiver.isConnected()) {
            moveTOLpt(position, pageposition);

        } else {
            checkChapterIdExistOrNot(position, pageposition);
        }
    }


    /**
     * Decides offline whether stored LPT data can open the requested page. It asks the licence
     * database, marks the data stale when the saved patch version is older than the newest known
     * one, and then parses the stored JSON for that page. A page with no stored data opens only
     * when a connection has appeared in the meantime; otherwise the no-connection dialog is shown.
     */
    private void checkChapterIdExistOrNot(int position, int pageposition) {

        licenseDbManager = new LicenseDbManager(mContext);

        try {
            licenseDbManager.openDatabase();
            // If opening or querying the database throws, isAvaliable keeps its previous value
            // because it is a field.
            isAvaliable = licenseDbManager.isAvailableLPTOFFline(values.get(position).getChapterId());
        } catch (Exception ex) {
            LogEm.e("ContentValues", ex.getMessage());
        }
        // When offline, the database answer is overridden to true. From here on, the patch-version
        // check and the page lookup below decide.
        if (!InternetConnectionReceiver.isConnected()) {
            isAvaliable = true;
        }
        if (isAvaliable) {
            try {
                if (pref != null) {
                    String previous = pref.getString("patch_version", "");
                    String latest_patch_version = pref.getString("new_patch_version", "");
                    LogEm.e("latest patch_version", latest_patch_version);
                    LogEm.e("old patch_version", previous);
                    // Both version strings must be non-empty before they are compared. Example: a
                    // saved "1.2" against a new "1.10" gives versionCompare -1, so the offline
                    // copy is treated as unavailable.
                    if (previous != null && previous.length() > 0 && latest_patch_version != null && latest_patch_version.length() > 0) {
                        if (versionCompare(previous, latest_patch_version) < 0) {
                            isAvaliable = false;
                        }
                    }
                } else {
                    isAvaliable = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (isAvaliable) {
            // pageposition 0 reads the learn data, 1 reads the practice data and any other value
            // reads the test data. Each branch opens its own LicenseDbManager.
            if (pageposition == 0) {

                licenseDbManager = new LicenseDbManager(mContext);
                licenseDbManager.openDatabase();
                try {
                    String data_Offlinelpt_learn = licenseDbManager.getLPTOfflineDataLearn(values.get(position).getChapterId());
                    Gson gson = new Gson();
                    // Gson returns null for a null or empty string, so a missing row leads to the
                    // else branch below rather than to an exception.
                    model_lpt_learn = gson.fromJson(data_Offlinelpt_learn, new TypeToken<ArrayList<Model_Lpt_Updated>>() {
                    }.getType());
                    if (model_lpt_learn != null && model_lpt_learn.size() > 0) {
                        try {
                            moveTOLpt(position, pageposition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (InternetConnectionReceiver.isConnected()) {
                            moveTOLpt(position, pageposition);
                        } else {
                            PPUConstants.noConnection(mContext);
                        }

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (pageposition == 1) {
                licenseDbManager = new LicenseDbManager(mContext);
                licenseDbManager.openDatabase();
                try {
                    String data_Offlinelpt_practice = licenseDbManager.getLPTOfflineDataPractice(values.get(position).getChapterId());
                    Gson gson = new Gson();
                    model_lpt_practice = gson.fromJson(data_Offlinelpt_practice, new TypeToken<ArrayList<Model_Lpt_Updated>>() {
                    }.getType());
                    // The database is closed right after reading, before navigation starts.
                    licenseDbManager.closeDatabaseHelper();
                    if (model_lpt_practice != null && model_lpt_practice.size() > 0) {
                        try {
                            moveTOLpt(position, pageposition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (InternetConnectionReceiver.isConnected()) {
                            moveTOLpt(position, pageposition);
                        } else {
                            PPUConstants.noConnection(mContext);
                        }
                    }

                } catch (Exception ex) {
                }

            } else {
                licenseDbManager = new LicenseDbManager(mContext);

                licenseDbManager.openDatabase();
                try {
                    String data_Offlinelpt_test = licenseDbManager.getLPTOfflineDataTest(values.get(position).getChapterId());
                    Gson gson = new Gson();
                    model_lpt_test = gson.fromJson(data_Offlinelpt_test, new TypeToken<ArrayList<Model_Lpt_Updated>>() {
                    }.getType());
                    licenseDbManager.closeDatabaseHelper();
                    if (model_lpt_test != null && model_lpt_test.size() > 0) {
                        try {
                            moveTOLpt(position, pageposition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        if (InternetConnectionReceiver.isConnected()) {
                            moveTOLpt(position, pageposition);
                        } else {
                            PPUConstants.noConnection(mContext);
                        }
                    }


                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
        } else {
            // When the offline data is unusable, the page opens only if a connection is present;
            // otherwise the no-connection dialog appears.
            try {
                if (InternetConnectionReceiver.isConnected()) {
                    moveTOLpt(position, pageposition);
                } else {
                    PPUConstants.noConnection(mContext);
                }
            } catch (Exception ex) {
                LogEm.e("ContentValues", ex.getMessage());
            }
        }
    }

    /**
     * Builds the list of tab codes for the LPT screen, saves the chapter selection and opens the
     * next screen. It needs an LPT status with at least three comma-separated parts; a shorter
     * status throws ArrayIndexOutOfBoundsException on the indexing below.
     */
    private void moveTOLpt(int position, int pageposition) {
        Singleton.getInstance().arr_lpt_frgmnt.clear();
        String str_arr[] = values.get(position).getLpt_status().split(",");

        //if learn status is 1
        if (str_arr[0].equalsIgnoreCase("1")) {
            // Tab codes are "1" learn, "2" practice and "3" test, added in that order. Example:
            // "1,0,1" gives ["1","3"].
            Singleton.getInstance().arr_lpt_frgmnt.add("1");
        }
        // if practice status is 1
        if (str_arr[1].equalsIgnoreCase("1")) {
            Singleton.getInstance().arr_lpt_frgmnt.add("2");
        }
        // if test status is 1
        if (str_arr[2].equalsIgnoreCase("1")) {
            // On phones an enabled test always clears isTestNotAvailable. On tablets the flag is
            // left as it was.
            if (!Device_info.isTablet(mContext)) {
                PPUConstants.isTestNotAvailable = false;
            }

            {
                Singleton.getInstance().arr_lpt_frgmnt.add("3");
            }
        } else {
            // On phones, when the chapter has no test but the subject-level test is visible, the
            // test column is forced on. Example: "1,1,0" becomes lpt_status "1,1,1" and
            // isTestNotAvailable becomes true. No "3" is added to the tab list in that case.
            if (!Device_info.isTablet(mContext)) {
                if (PPUConstants.isSubjectLayerTestVisibel) {
                    PPUConstants.isTestNotAvailable = true;
                    lpt_status = str_arr[0] + "," + str_arr[1] + "," + "1";
                }
            }
        }

        // commit writes synchronously, so chapter id, name, subject name, tab list and icon colour
        // are stored before the next screen starts. The icon colour saved is Singleton's, not this
        // adapter's icon_color.
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
        editor.putString(PPUConstants.USER_CHAPTER_ID, values.get(position).getChapterId());
        editor.putString(PPUConstants.USER_CHAPTER_NAME, values.get(position).getChapterTitle());
        editor.putString(PPUConstants.USER_SUBJECT_NAME, subj_name);
        editor.putString(PPUConstants.ARRAY_LPT_FRAG, new Gson().toJson(Singleton.getInstance().arr_lpt_frgmnt));
        editor.putInt(PPUConstants.ICON_COLOR, Singleton.getInstance().icon_color);
        editor.commit();

        // Tablets hand the chapter to Indo_Activity_Chapter_tab.api_call, so the context must be
        // that activity or the cast throws ClassCastException.
        Singleton.getInstance().theme_color = icon_color;
        if (Device_info.isTablet(mContext)) {
            ((Indo_Activity_Chapter_tab) mContext).api_call(values.get(position).getChapterTitle(), icon_color, pageposition, values.get(position).getLpt_status());
        } else {
            LogEm.e("Learning Mode", "::::" + PPUConstants.LEARNING_MODE);
            // On phones the personalised canvas opens only when learning mode is 1, the web-gate
            // permission is granted and the lower-classes quiz flag is off. Otherwise learning
            // mode is reset to 0 and the plain LPT activity opens.
            boolean hasPermission = Util.checkWebGatePermission(PPUConstants.PJWebgateCode, "Adapter_SelectChapter");
            if (PPUConstants.LEARNING_MODE == 1 && hasPermission && !Singleton.getInstance().isquiz_lower_classes) {
                Log.e("Learning::", "" + PPUConstants.LEARNING_MODE);
                PPUConstants.isFromMilestone = false;
                Intent obj = new Intent(mContext, PersonalizeActivityCanvas.class);
                obj.putExtra("chapter_name_indo", values.get(position).getChapterTitle());
                obj.putExtra("icon_color", Singleton.getInstance().icon_color);
                // Sends whatever PPUConstants.USER_CHAPTER_NAME holds at this point.
                // callLptFunction assigns the chapter title to that same static.
                obj.putExtra("chapter_name", PPUConstants.USER_CHAPTER_NAME);
                obj.putExtra("lpt_status", values.get(position).getLpt_status());
                obj.putExtra("pager_position", pageposition);
                obj.putExtra("chapter_list", values.get(position).getList_topic());
                PPUConstants.PJChapterProgress = values.get(position).getPj_chapter_progress();
                mContext.startActivity(obj);
            } else {
                PPUConstants.LEARNING_MODE = 0;
                Log.e("Learning::", "" + PPUConstants.LEARNING_MODE);
                Intent intent = new Intent(mContext, Indo_Activity_LPT.class);
                PPUConstants.LPT_status = values.get(position).getLpt_status();
                // The rewritten lpt_status is sent only when both isTestNotAvailable and
                // isSubjectLayerTestVisibel hold; in every other case the chapter's own status is
                // sent.
                if (PPUConstants.isTestNotAvailable) {
                    if (PPUConstants.isSubjectLayerTestVisibel)
                        intent.putExtra("lpt_status", lpt_status);
                    else
                        intent.putExtra("lpt_status", values.get(position).getLpt_status());
                } else {
                    intent.putExtra("lpt_status", values.get(position).getLpt_status());
                }
                intent.putExtra("chapter_name_indo", values.get(position).getChapterTitle());
                intent.putExtra("icon_color", icon_color);
                intent.putExtra("pager_position", pageposition);
                mContext.startActivity(intent);
            }
        }

        ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }

    /**
     * Handles a card tap after the access check; when flag is false it does nothing. With learning
     * mode 0 or 1, topics open Fragment_Topic for the listed boards; otherwise a tablet opens the
     * learn page and a phone toggles the row's learn/practice/test panel. With any other learning
     * mode, a CBSE board only adjusts the main layout; other boards open topics, or open the
     * canvas or LPT screen directly when the chapter has no topics.
     */
    private void callLptFunction(boolean flag, int position, LinearLayout lay_service_info, LinearLayout lay_service_txt, LinearLayout li_vfx_enabled, LinearLayout li_main_layout, ImageView drop_down, View view_, LinearLayout lay_learn, LinearLayout lay_practice, LinearLayout lay_test, TextView txt_learn, TextView txt_practise, TextView txt_test) {
        if (flag) {
            //learning modes other than 0 and 1
            if (PPUConstants.LEARNING_MODE != 0 && PPUConstants.LEARNING_MODE != 1) {

                // An unset board name defaults to "CBSE" here, so that case takes the CBSE branch.
                String temp_Board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "CBSE");
                Log.e("Board Name", "::::::" + temp_Board_name);
                if (temp_Board_name.equalsIgnoreCase("CBSE")) {

                    if (values.get(position).getList_topic() != null && values.get(position).getList_topic().size() > 0) {

                        if (li_main_layout.getVisibility() == View.GONE) {
                            li_main_layout.setVisibility(View.VISIBLE);
                        }


                    } else {

                        if (li_main_layout.getVisibility() == View.VISIBLE) {
                            li_main_layout.setVisibility(View.VISIBLE);
                        }


                    }
                } else {
                    // Chapters with topics open a Fragment_Topic that reads its list, colour and
                    // app bar from Singleton. Those fields must therefore be set before the
                    // transaction commits.
                    if (values.get(position).getList_topic() != null && values.get(position).getList_topic().size() > 0) { //chapters having list of topic length greater then 0
                        if (Device_info.isTablet(this.mContext)) {
                            PPUConstants.PJChapterProgress = values.get(position).getPj_chapter_progress();
                            Fragment_Topic obj = new Fragment_Topic();
                            Singleton.getInstance().appbar = appbar;
                            Singleton.getInstance().icon_color = icon_color;
                            Singleton.getInstance().topic_list = values.get(position).getList_topic();
                            Singleton.getInstance().selectedPosition = 0;
                            Singleton.getInstance().fromChapter = true;
                            Singleton.getInstance().fromTopic = false;
                            // On tablets the fragment goes into topic_container on the back stack,
                            // and the activity is told to show that container with this chapter's
                            // title and status.
                            FragmentTransaction fr = ((FragmentActivity) this.mContext).getSupportFragmentManager().beginTransaction();
                            fr.addToBackStack(null);
                            fr.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
                            fr.add(R.id.topic_container, obj);
                            if (this.mContext instanceof Indo_Activity_Chapter_tab) {
                                ((Indo_Activity_Chapter_tab) this.mContext).adjustTopicContainerVisibility(true, null, null, icon_color, values.get(position).getChapterTitle(), values.get(position).getLpt_status());
                            }
                            fr.commit();
                        } else {
                            PPUConstants.PJChapterProgress = values.get(position).getPj_chapter_progress();
                            Fragment_Topic obj = new Fragment_Topic();
                            Singleton.getInstance().appbar = appbar;
                            Singleton.getInstance().icon_color = icon_color;
                            Singleton.getInstance().topic_list = values.get(position).getList_topic();
                            // On phones the fragment is added over the main container and pushed
                            // on the back stack, so Back returns to the chapter list.
                            FragmentManager mFragmentManager = ((FragmentActivity) this.mContext).getSupportFragmentManager();
                            mFragmentManager.beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.slide_in, R.anim.slide_out).
                                    add(R.id.container, obj)
                                    .commit();
                        }
                    } else {
                        //chapters with an empty list of topic
                        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(values.get(position).getChapterId());
                        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(values.get(position).getChapterTitle());
                        GlobalAppClass.studentObjSessionBean.setSelected_chapter_id(values.get(position).getChapterId());
                        //applying condition to check learning mode is enabled or not
                        if (Util.checkWebGatePermission(PPUConstants.PJWebgateCode, "Adapter_SelectChapter") && PPUConstants.LEARNING_MODE == 1 && !Singleton.getInstance().isquiz_lower_classes) {
                            PPUConstants.isFromMilestone = false;
                            Log.e("Learning::", "" + PPUConstants.LEARNING_MODE);
                            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this.mContext);
                            editor.putString(PPUConstants.USER_CHAPTER_ID, values.get(position).getChapterId());
                            editor.putString(PPUConstants.USER_CHAPTER_NAME, values.get(position).getChapterTitle());
                            editor.apply();
                            PPUConstants.USER_CHAPTER_NAME = values.get(position).getChapterTitle();
                            Intent obj = new Intent(this.mContext, PersonalizeActivityCanvas.class);
                            PPUConstants.LPT_status = values.get(position).getLpt_status();
                            obj.putExtra("lpt_status", values.get(position).getLpt_status());
                            obj.putExtra("chapter_name_indo", values.get(position).getChapterTitle());
                            obj.putExtra("chapter_list", values.get(position).getList_topic());
                            obj.putExtra("icon_color", icon_color);
                            obj.putExtra("pager_position", 0);
                            PPUConstants.PJChapterProgress = values.get(position).getPj_chapter_progress();
                            this.mContext.startActivity(obj);
                        } else {
                            String strArr[] = values.get(position).getLpt_status().split(",");
                            visable_count = 0;
                            PPUConstants.isTestNotAvailable = false;
                            // A status with fewer than three parts skips the test check and leaves
                            // isTestNotAvailable false. Example: "1,1,0" with the subject-level
                            // test visible sets it to true and lpt_status to "1,1,1".
                            if (strArr != null && strArr.length > 2)

                                //if test status is 1
                                if (strArr[2].equalsIgnoreCase("1")) {
                                    PPUConstants.isTestNotAvailable = false;
                                } else {
                                    if (PPUConstants.isSubjectLayerTestVisibel) {
                                        PPUConstants.isTestNotAvailable = true;
                                        lpt_status = strArr[0] + "," + strArr[1] + "," + "1";
                                    }
                                }
                            PPUConstants.LEARNING_MODE = 0;
                            Log.e("Learning::", "" + PPUConstants.LEARNING_MODE);
                            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this.mContext);
                            editor.putString(PPUConstants.USER_CHAPTER_ID, values.get(position).getChapterId());
                            editor.putString(PPUConstants.USER_CHAPTER_NAME, values.get(position).getChapterTitle());
                            editor.apply();
                            PPUConstants.USER_CHAPTER_NAME = values.get(position).getChapterTitle();
                            Intent intent = new Intent(mContext, Indo_Activity_LPT.class);
                            if (PPUConstants.isTestNotAvailable) {
                                if (PPUConstants.isSubjectLayerTestVisibel)
                                    intent.putExtra("lpt_status", lpt_status);
                                else
                                    intent.putExtra("lpt_status", values.get(position).getLpt_status());
                            } else {

                                intent.putExtra("lpt_status", values.get(position).getLpt_status());
                            }
                            PPUConstants.LPT_status = values.get(position).getLpt_status();
                            intent.putExtra("chapter_name_indo", values.get(position).getChapterTitle());
                            intent.putExtra("icon_color", icon_color);
                            intent.putExtra("pager_position", 0);
                            mContext.startActivity(intent);
                        }
                    }
                }

            } else {
                String temp_Board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
                try {
                    // Published for the chapter fragment through a static field before any routing
                    // decision. A failure here is logged and ignored.
                    Fragmnet_Chapter.getVfxContent = values.get(position).getList_topic();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Opening topics requires a non-empty topic list and either a board name
                // containing one of the listed names or one of the listed board ids. Names use a
                // substring test here and equality in onBindViewHolder.
                if (values.get(position).getList_topic() != null && values.get(position).getList_topic().size() > 0 && (temp_Board_name.contains("ICSE") || temp_Board_name.contains("Maharashtra") || temp_Board_name.contains("Tamilnadu Board") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("428") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("495") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("583") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("183") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("571") || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("489"))) {

                    if (Device_info.isTablet(this.mContext)) {
                        PPUConstants.PJChapterProgress = values.get(position).getPj_chapter_progress();
                        Fragment_Topic obj = new Fragment_Topic();
                        Singleton.getInstance().appbar = appbar;
                        Singleton.getInstance().icon_color = icon_color;
                        Singleton.getInstance().topic_list = values.get(position).getList_topic();
                        Singleton.getInstance().selectedPosition = 0;
                        Singleton.getInstance().fromChapter = true;
                        Singleton.getInstance().fromTopic = false;
                        // Unlike the tablet path earlier in this method, this transaction is not
                        // added to the back stack.
                        FragmentTransaction fr = ((FragmentActivity) this.mContext).getSupportFragmentManager().beginTransaction();
                        fr.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
                        fr.add(R.id.topic_container, obj);
                        if (this.mContext instanceof Indo_Activity_Chapter_tab) {
                            ((Indo_Activity_Chapter_tab) this.mContext).adjustTopicContainerVisibility(true, null, null, icon_color, values.get(position).getChapterTitle(), values.get(position).getLpt_status());
                        }
                        fr.commit();
                    } else {
                        PPUConstants.PJChapterProgress = values.get(position).getPj_chapter_progress();
                        Fragment_Topic obj = new Fragment_Topic();
                        Singleton.getInstance().appbar = appbar;
                        Singleton.getInstance().icon_color = icon_color;
                        Singleton.getInstance().topic_list = values.get(position).getList_topic();
                        FragmentManager mFragmentManager = ((FragmentActivity) this.mContext).getSupportFragmentManager();
                        mFragmentManager.beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.slide_in, R.anim.slide_out).
                                add(R.id.container, obj)
                                .commit();
                    }
                } else {
                    // Both page indexes are reset to the first tab before a tablet opens the learn
                    // page or a phone toggles the panel.
                    Singleton.getInstance().Current_pos = 0;
                    Singleton.getInstance().dup_current_pos = 0;
                    if (Device_info.isTablet(mContext)) {
                        ((Indo_Activity_Chapter_tab) mContext).adjustContainerVisibility();
                        MoveToLPT(position, 0);
                    } else if (notifai_view.containsKey("" + position)) {
                        // A second tap collapses an expanded row and turns the arrow to 90
                        // degrees. Tapping a collapsed row expands it, turns the arrow to 270
                        // degrees and recomputes the weight sums.
                        if (notifai_view.get("" + position).equalsIgnoreCase("1")) {

                            lay_service_info.setVisibility(View.GONE);
                            lay_service_txt.setVisibility(View.GONE);
                            view_.setVisibility(View.GONE);
                            drop_down.setImageResource(R.drawable.iv_arrow_next2);
                            drop_down.setRotation(90);
                            notifai_view.put("" + position, "0");
                        } else {
                            lay_service_info.setVisibility(View.VISIBLE);
                            lay_service_txt.setVisibility(View.VISIBLE);
                            view_.setVisibility(View.VISIBLE);
                            drop_down.setImageResource(R.drawable.iv_arrow_next2);
                            drop_down.setRotation(270);
                            notifai_view.put("" + position, "1");

                            // The weight sum counts enabled flags, plus one for the subject-level
                            // test when the chapter's own test flag is 0. Example: "1,0,1" gives
                            // 2, and "1,0,0" with the subject test visible also gives 2.
                            String str_arr[] = values.get(position).getLpt_status().split(",");
                            visable_count = 0;
                            if (str_arr[0].equalsIgnoreCase("1")) {
                                visable_count = visable_count + 1;
                                lay_service_txt.setWeightSum(visable_count);
                                lay_service_info.setWeightSum(visable_count);
                            }
                            if (str_arr[1].equalsIgnoreCase("1")) {
                                visable_count = visable_count + 1;
                                lay_service_info.setWeightSum(visable_count);
                                lay_service_txt.setWeightSum(visable_count);
                            }
                            if (str_arr[2].equalsIgnoreCase("1")) {
                                visable_count = visable_count + 1;
                                lay_service_txt.setWeightSum(visable_count);
                                lay_service_info.setWeightSum(visable_count);
                            } else {
                                if (PPUConstants.isSubjectLayerTestVisibel) {

                                    visable_count = visable_count + 1;
                                    lay_service_txt.setWeightSum(visable_count);
                                    lay_service_info.setWeightSum(visable_count);

                                }
                            }
                        }
                    } else {
                        // The first tap on a row with no stored state expands it. Unlike the
                        // branch above, it also sets the visibility of each learn, practice and
                        // test column.
                        notifai_view.put("" + position, "1");
                        lay_service_info.setVisibility(View.VISIBLE);
                        lay_service_txt.setVisibility(View.VISIBLE);
                        view_.setVisibility(View.VISIBLE);
                        drop_down.setImageResource(R.drawable.iv_arrow_next2);
                        drop_down.setRotation(270);


                        String str_arr[] = values.get(position).getLpt_status().split(",");
                        visable_count = 0;
                        if (str_arr[0].equalsIgnoreCase("1")) {
                            visable_count = visable_count + 1;
                            lay_learn.setVisibility(View.VISIBLE);
                            txt_learn.setVisibility(View.VISIBLE);
                            lay_service_txt.setWeightSum(visable_count);
                            lay_service_info.setWeightSum(visable_count);

                        } else {
                            lay_learn.setVisibility(View.GONE);
                            txt_learn.setVisibility(View.GONE);
                        }
                        if (str_arr[1].equalsIgnoreCase("1")) {
                            visable_count = visable_count + 1;
                            lay_practice.setVisibility(View.VISIBLE);
                            txt_practise.setVisibility(View.VISIBLE);
                            lay_service_info.setWeightSum(visable_count);
                            lay_service_txt.setWeightSum(visable_count);
                        } else {
                            lay_practice.setVisibility(View.GONE);
                            txt_practise.setVisibility(View.GONE);

                        }
                        if (str_arr[2].equalsIgnoreCase("1")) {
                            visable_count = visable_count + 1;
                            lay_test.setVisibility(View.VISIBLE);
                            txt_test.setVisibility(View.VISIBLE);
                            lay_service_txt.setWeightSum(visable_count);
                            lay_service_info.setWeightSum(visable_count);

                        } else {
                            if (!Device_info.isTablet(mContext)) {
                                if (PPUConstants.isSubjectLayerTestVisibel) {

                                    visable_count = visable_count + 1;
                                    lay_service_txt.setWeightSum(visable_count);
                                    lay_service_info.setWeightSum(visable_count);

                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Paints a visible chapter row: title, tinted icons, which columns show, enabled or disabled
     * colours, and the collapsed or expanded state. It also auto-expands the first enabled chapter
     * and, on tablets, auto-opens the first chapter's topics. It is called only from
     * onBindViewHolder after visable_count has been zeroed.
     */
    private void WithoutContentChapterDisable(ViewHolder holder, int position) {
        holder.main_lay.setVisibility(View.VISIBLE);
        holder.chapter_name.setText(values.get(position).getChapterTitle());

        holder.img_learn.setImageResource(R.drawable.in_learn);
        holder.img_practise.setImageResource(R.drawable.in_practice);
        holder.img_rtest.setImageResource(R.drawable.in_test);

        // Icons and labels use the subject colour passed to the constructor, so every row of one
        // subject shares one tint.
        holder.img_learn.setColorFilter(icon_color);
        holder.img_practise.setColorFilter(icon_color);
        holder.img_rtest.setColorFilter(icon_color);

        holder.txt_learn.setTextColor(icon_color);
        holder.txt_practise.setTextColor(icon_color);
        holder.txt_test.setTextColor(icon_color);
        // Recycled rows may carry an earlier visibility, so the main layout is forced visible and
        // the vfx layout hidden on each bind.
        try {
            if (holder.li_main_layout.getVisibility() == View.GONE) {
                holder.li_main_layout.setVisibility(View.VISIBLE);
                System.out.println("gappppp in listttttttttttttt");
            }
            if (holder.li_vfx_enabled.getVisibility() == View.VISIBLE) {
                holder.li_vfx_enabled.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        pref_subscription_status = SharedPrefrences.getPreferences_SubscritionInfo(mContext);


        // Column visibility is updated only for a status with exactly three parts. Any other
        // status leaves the recycled columns as they were.
        if (values.get(position).getLpt_status() != null && values.get(position).getLpt_status().contains(",")) {
            String str_arr[] = values.get(position).getLpt_status().split(",");

            if (str_arr != null && str_arr.length == 3) {
                //if learn status is 1
                if (str_arr[0].equalsIgnoreCase("1")) {
                    holder.lay_learn.setVisibility(View.VISIBLE);
                    holder.txt_learn.setVisibility(View.VISIBLE);
                    visable_count = visable_count + 1;
                    holder.lay_service_txt.setWeightSum(visable_count);
                    holder.lay_service_info.setWeightSum(visable_count);
                    // lpt_count ends as the last value written. Example: "1,1,0" leaves 3, "0,0,1"
                    // leaves 2 and "1,0,0" leaves 1.
                    Singleton.getInstance().lpt_count = 1;
                } else {
                    holder.lay_learn.setVisibility(View.GONE);
                    holder.txt_learn.setVisibility(View.GONE);
                    Singleton.getInstance().lpt_count = 2;
                }

                if (str_arr[1].equalsIgnoreCase("1")) {
                    visable_count = visable_count + 1;
                    holder.lay_service_info.setWeightSum(visable_count);
                    holder.lay_practice.setVisibility(View.VISIBLE);
                    holder.lay_service_txt.setWeightSum(visable_count);
                    Singleton.getInstance().lpt_count = 3;
                } else {
                    holder.lay_practice.setVisibility(View.GONE);
                    holder.txt_practise.setVisibility(View.GONE);

                }

                // The weight sum equals the number of visible columns. Example: "1,0,0" with the
                // subject-level test visible shows learn and test with weight sum 2.
                if (str_arr[2].equalsIgnoreCase("1")) {
                    visable_count = visable_count + 1;
                    holder.lay_test.setVisibility(View.VISIBLE);
                    holder.txt_test.setVisibility(View.VISIBLE);
                    holder.lay_service_txt.setWeightSum(visable_count);
                    holder.lay_service_info.setWeightSum(visable_count);
                } else {
                    //if test status is 0, the test layer is still shown when the subject layer test is visible
                    if (PPUConstants.isSubjectLayerTestVisibel) {
                        visable_count = visable_count + 1;
                        holder.lay_test.setVisibility(View.VISIBLE);
                        holder.txt_test.setVisibility(View.VISIBLE);
                        holder.lay_service_txt.setWeightSum(visable_count);
                        holder.lay_service_info.setWeightSum(visable_count);
                    } else {
                        holder.lay_test.setVisibility(View.GONE);
                        holder.txt_test.setVisibility(View.GONE);
                    }
                }

            }
        }

        String SUBSCRIPTION_STATUS = pref_subscription_status.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
        //start diabled chapter
        if (PPUConstants.FREEMIUM_MODEl == 0) {
            if (SUBSCRIPTION_STATUS != null) {
                if (!SUBSCRIPTION_STATUS.equalsIgnoreCase("1")) {
                    if (values.get(position).getEnable().equalsIgnoreCase("0")) {
                        holder.main_lay.setCardBackgroundColor(Color.parseColor("#D9D8D8"));
                        holder.chapter_name.setTextColor(Color.parseColor("#b3b0b0"));
                    } else {
                        if (!is_free) {
                            notifai_view.put("" + position, "1");
                            is_free = true;
                        }
                        holder.main_lay.setCardBackgroundColor(Color.WHITE);
                        holder.chapter_name.setTextColor(Color.BLACK);
                    }
                } else {
                    if (Singleton.getInstance().ischapterenable) {
                        if (!is_free) {
                            notifai_view.put("" + position, "1");
                            is_free = true;
                        }
                        holder.main_lay.setCardBackgroundColor(Color.WHITE);
                        holder.chapter_name.setTextColor(Color.BLACK);
                    } else {
                        if (values.get(position).getEnable().equalsIgnoreCase("0")) {
                            holder.main_lay.setCardBackgroundColor(Color.parseColor("#D9D8D8"));
                            holder.chapter_name.setTextColor(Color.parseColor("#b3b0b0"));
                        } else {
                            if (!is_free) {
                                notifai_view.put("" + position, "1");
                                is_free = true;
                            }
                            holder.main_lay.setCardBackgroundColor(Color.WHITE);
                            holder.chapter_name.setTextColor(Color.BLACK);
                        }
                    }
                }
            }
        } else {
            // With any other freemium mode every chapter looks open, and the first one bound is
            // auto-expanded.
            if (!is_free) {
                notifai_view.put("" + position, "1");
                is_free = true;
            }
            holder.main_lay.setCardBackgroundColor(Color.WHITE);
            holder.chapter_name.setTextColor(Color.BLACK);
        }

        //end diabled chapter
        if (Device_info.isTablet(mContext)) {

            if (values.get(position).getList_topic() != null && values.get(position).getList_topic().size() > 0) {
                if (position == 0)
                    holder.main_lay.performClick();
            }
        } else {
            // On phones, a row whose is_topic_exist is "0" takes its expanded or collapsed state
            // from notifai_view.
            if (values.get(position).getIs_topic_exist().equals("0")) {
                if (notifai_view.containsKey("" + position)) {
                    if (notifai_view.get("" + position).equalsIgnoreCase("1")) {
                        holder.lay_service_info.setVisibility(View.VISIBLE);
                        holder.lay_service_txt.setVisibility(View.VISIBLE);
                        holder.view_.setVisibility(View.VISIBLE);
                        holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                        holder.drop_down.setRotation(270);


                    } else {
                        holder.lay_service_info.setVisibility(View.GONE);
                        holder.lay_service_txt.setVisibility(View.GONE);
                        holder.view_.setVisibility(View.GONE);
                        if (Device_info.isTablet(mContext)) {
                            holder.drop_down.setImageResource(R.drawable.in_expand);

                        } else {
                            holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                            holder.drop_down.setRotation(90);
                        }

                    }

                } else {
                    holder.lay_service_info.setVisibility(View.GONE);
                    holder.lay_service_txt.setVisibility(View.GONE);
                    holder.view_.setVisibility(View.GONE);
                    if (Device_info.isTablet(mContext)) {
                        holder.drop_down.setImageResource(R.drawable.in_expand);

                    } else {
                        holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                        holder.drop_down.setRotation(90);
                    }
                }
            } else {


                // Rows with topics are always drawn collapsed, whatever notifai_view held before.
                if (values.get(position).getList_topic() != null && values.get(position).getList_topic().size() > 0) {
                    holder.lay_service_info.setVisibility(View.GONE);
                    holder.lay_service_txt.setVisibility(View.GONE);
                    holder.view_.setVisibility(View.GONE);
                    holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                    holder.drop_down.setRotation(90);
                    notifai_view.put("" + position, "0"); // bound collapsed, so a tap (where it expands) unfolds it


                } else {
                    if (notifai_view.containsKey("" + position)) {
                        if (notifai_view.get("" + position).equalsIgnoreCase("1")) {

                            holder.lay_service_info.setVisibility(View.VISIBLE);
                            holder.lay_service_txt.setVisibility(View.VISIBLE);
                            holder.view_.setVisibility(View.VISIBLE);
                            holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                            holder.drop_down.setRotation(270);
                        } else {
                            holder.lay_service_info.setVisibility(View.GONE);
                            holder.lay_service_txt.setVisibility(View.GONE);
                            holder.view_.setVisibility(View.GONE);
                            holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                            holder.drop_down.setRotation(90);


                        }

                    } else {
                        holder.lay_service_info.setVisibility(View.GONE);
                        holder.lay_service_txt.setVisibility(View.GONE);
                        holder.view_.setVisibility(View.GONE);
                        holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                        holder.drop_down.setRotation(90);
                    }
                }

            }
        }

        // onClick reads these tags back as the row position. Rows collapsed in onBindViewHolder
        // never reach this method and keep whatever tag a previous binding left.
        holder.main_lay.setTag(position);
        holder.img_learn.setTag(position);
        holder.img_practise.setTag(position);
        holder.img_rtest.setTag(position);


        this.lastPosition = position;
    }

    /**
     * Compares dot-separated version strings number by number from the left, returning 1, -1 or 0.
     * It assumes only digits and dots; any other character is folded in as its distance from '0'.
     * A missing segment counts as 0, so "1.0" against "1" gives 0, and "1.2.3" against "1.10"
     * gives -1 because 2 < 10.
     */
    private int versionCompare(String str1, String str2) {
        int vnum1 = 0, vnum2 = 0;
        for (int i = 0, j = 0; (i < str1.length() || j < str2.length()); ) {
            while (i < str1.length() && str1.charAt(i) != '.') {
                vnum1 = vnum1 * 10 + (str1.charAt(i) - '0');
                i++;
            }
            while (j < str2.length() && str2.charAt(j) != '.') {
                vnum2 = vnum2 * 10 + (str2.charAt(j) - '0');
                j++;
            }

            if (vnum1 > vnum2)
                return 1;
            if (vnum2 > vnum1)
                return -1;
            // After a tie, both counters are cleared, and i and j skip the dot so the next segment
            // starts fresh. Once an index passes the end of its string, that side keeps
            // contributing 0.
            vnum1 = vnum2 = 0;
            i++;
            j++;
        }
        return 0;
    }

    /**
     * Holds the views of one chapter row. It handles clicks on the card and on the three LPT
     * icons, and provides a touch handler that tints a pressed view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        LinearLayout lay_learn, lay_practice, lay_test, lay_service_info, lay_service_txt, li_vfx_enabled, li_main_layout;
        RelativeLayout lay;
        ImageView img_learn, img_practise, img_rtest, drop_down, img_learn_back, img_practise_back, img_rtest_back;
        public TextView chapter_name;
        TextView txt_learn, txt_practise, txt_test;
        CardView main_lay;
        View view_;
        View view_in;
        View view_in2;
        private RecyclerView rv_vfx;

        /**
         * Looks up the row's views, sets the localised learn/practice/test labels and fonts, and
         * starts every row collapsed so binding decides the expanded state. Only the card and the
         * three icons get click listeners.
         */
        public ViewHolder(View v) {
            super(v);
            drop_down = (ImageView) v.findViewById(R.id.imageView2);
            main_lay = (CardView) v.findViewById(R.id.cardview1);
            chapter_name = (TextView) v.findViewById(R.id.textview);
            lay = (RelativeLayout) v.findViewById(R.id.lay);
            lay_service_info = (LinearLayout) v.findViewById(R.id.lay_service_info);
            lay_service_txt = (LinearLayout) v.findViewById(R.id.lay_service_txt);
            img_learn = (ImageView) v.findViewById(R.id.img_learn);
            img_practise = (ImageView) v.findViewById(R.id.img_practise);
            img_rtest = (ImageView) v.findViewById(R.id.img_rtest);
            img_learn_back = (ImageView) v.findViewById(R.id.img_learn_back);
            img_practise_back = (ImageView) v.findViewById(R.id.img_practise_back);
            img_rtest_back = (ImageView) v.findViewById(R.id.img_rtest_back);

            lay_learn = (LinearLayout) v.findViewById(R.id.lay_learn);
            lay_practice = (LinearLayout) v.findViewById(R.id.lay_practice);
            lay_test = (LinearLayout) v.findViewById(R.id.lay_test);

            txt_learn = (TextView) v.findViewById(R.id.txt_learn);
            txt_practise = (TextView) v.findViewById(R.id.txt_practise);
            txt_test = (TextView) v.findViewById(R.id.txt_test);

            view_ = (View) v.findViewById(R.id.view_);
            view_in = (View) v.findViewById(R.id.view_in);
            view_in2 = (View) v.findViewById(R.id.view_in2);


            li_vfx_enabled = (LinearLayout) v.findViewById(R.id.vfx_enabled);
            li_main_layout = (LinearLayout) v.findViewById(R.id.li_main_layout);
            rv_vfx = (RecyclerView) v.findViewById(R.id.rv_vfx);
            txt_learn.setText(Constants.txt_learn);
            txt_practise.setText(Constants.txt_practice);
            txt_test.setText(Constants.txt_test);

            view_in.setVisibility(View.VISIBLE);
            view_in2.setVisibility(View.VISIBLE);

            lay_service_info.setVisibility(View.GONE);
            lay_service_txt.setVisibility(View.GONE);
            view_.setVisibility(View.GONE);

            img_learn.setOnClickListener(this);
            img_practise.setOnClickListener(this);
            img_rtest.setOnClickListener(this);

            main_lay.setOnClickListener(this);

            GenericFontManager.setFontFamily(mContext, chapter_name, 2);
            GenericFontManager.setFontFamily(mContext, txt_learn, 3);
            GenericFontManager.setFontFamily(mContext, txt_practise, 3);
            GenericFontManager.setFontFamily(mContext, txt_test, 3);

        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

        @Override
        public void onClick(View view) {
            // Every clickable view carries its row position as a tag set in
            // WithoutContentChapterDisable. The tag is parsed from its string form.
            int voice_position = Integer.parseInt(view.getTag().toString());
            switch (view.getId()) {
                case R.id.cardview1:
                    try {
                        LogEm.e("EM", ":::::::::::Chapter id 111111::::::::::::" + values.get(voice_position).getChapterId());
                        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(values.get(voice_position).getChapterId());
                        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(values.get(voice_position).getChapterTitle());
                        GlobalAppClass.studentObjSessionBean.setSelected_chapter_id(values.get(voice_position).getChapterId());
                        // With FREEMIUM_MODEl 0 a subscribed user may open a chapter if
                        // ischapterenable is set or the chapter's enable flag is not "0";
                        // otherwise the free-trial dialog appears. An unsubscribed user is shown
                        // the package dialog for chapters whose flag is "0". callLptFunction is
                        // still called when flag is false and then does nothing.
                        if (PPUConstants.FREEMIUM_MODEl == 0) {
                            pref_subscription_status = SharedPrefrences.getPreferences_SubscritionInfo(mContext);
                            boolean flag = false;
                            String SUBSCRIPTION_STATUS = pref_subscription_status.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                            if (SUBSCRIPTION_STATUS.equalsIgnoreCase("1")) {
                                if (Singleton.getInstance().ischapterenable || !values.get(voice_position).getEnable().equalsIgnoreCase("0")) {
                                    flag = true;
                                } else {
                                    Daiolog_Subscription.ShowDailog_forAssessment(mContext, "One Chapter of each subject is available during free trial. Please subscribe to Brightpath Packages.", 0);
                                    flag = false;
                                }
                            } else {
                                if (values.get(voice_position).getEnable().equalsIgnoreCase("0")) {
                                    Daiolog_Subscription.ShowDailog_forAssessment(mContext, Constants.buy_pkg_dialog_ins, 0);
                                } else {
                                    flag = true;
                                }
                            }
                            callLptFunction(flag, voice_position, lay_service_info, lay_service_txt, li_vfx_enabled, li_main_layout, drop_down, view_, lay_learn, lay_practice, lay_test, txt_learn, txt_practise, txt_test);
                        } else {
                            callLptFunction(true, voice_position, lay_service_info, lay_service_txt, li_vfx_enabled, li_main_layout, drop_down, view_, lay_learn, lay_practice, lay_test, txt_learn, txt_practise, txt_test);
                        }
                    } catch (Exception ex) {
                    }


                    break;

                case R.id.img_learn:
                    try {
                        // The learn icon always opens page 0. isPracticeTestHandle is cleared only
                        // after MoveToLPT has already started navigation.
                        Singleton.getInstance().Current_pos = 0;
                        Singleton.getInstance().dup_current_pos = 0;
                        MoveToLPT(voice_position, 0);
                        PPUConstants.isPracticeTestHandle = false;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.img_practise:
                    try {
                        // The practice icon opens page 1 and clears isPracticeTestHandle before
                        // navigating.
                        Singleton.getInstance().Current_pos = 1;
                        Singleton.getInstance().dup_current_pos = 1;
                        PPUConstants.isPracticeTestHandle = false;
                        MoveToLPT(voice_position, 1);

                    } catch (Exception ex) {
                    }

                    break;

                case R.id.img_rtest:
                    try {
                        Singleton.getInstance().dup_current_pos = 2;
                        // Current_pos becomes the index of the last enabled tab, which is the
                        // enabled-flag count minus one. Example: "1,1,1" gives 2, "1,0,1" gives 1
                        // and "0,0,0" gives -1. MoveToLPT is still asked for page 2.
                        String str_arr[] = values.get(voice_position).getLpt_status().split(",");
                        int position_lpt = 0;
                        //if learn status is 1
                        if (str_arr[0].equalsIgnoreCase("1")) {
                            position_lpt = position_lpt + 1;
                        }
                        // if practice status is 1
                        if (str_arr[1].equalsIgnoreCase("1")) {
                            position_lpt = position_lpt + 1;
                        }
                        // if test status is 1
                        if (str_arr[2].equalsIgnoreCase("1")) {
                            position_lpt = position_lpt + 1;
                        }


                        Singleton.getInstance().Current_pos = position_lpt - 1;
                        PPUConstants.isPracticeTestHandle = true;
                        MoveToLPT(voice_position, 2);
                    } catch (Exception ex) {
                    }
                    break;

            }
        }

        /**
         * Tints a view's background on press and clears the tint on release. Returning false lets
         * the normal click handling still run.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getBackground().setColorFilter(0xe0f47521, PorterDuff.Mode.SRC_ATOP);
                    v.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    v.getBackground().clearColorFilter();
                    v.invalidate();
                    break;
            }
            return false;
        }


    }

}
