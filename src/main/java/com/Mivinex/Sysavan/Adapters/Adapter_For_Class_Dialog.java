/*
 * Shows one selectable row for each class of the board at index board_tab_pos in the supplied
 * board list, inside a dialog. Each row is labelled with its rack name and a status text built
 * from the locally stored subscription rows, a usage-history database query and the subscription
 * preferences. Tapping a row stores the choice in the shared Singleton and in lastCheckedPosition,
 * then redraws every row so that only one radio button stays checked. When class_decide_ is
 * "notification", a tap either opens the stream chooser for four listed rack ids or, when online,
 * runs the inner AsyncTask to post a zero-amount package request and show its reply. Otherwise the
 * tap sets Constants.ApplicationMode from the globally loaded class list and passes the position
 * to the hosting context, or opens the stream chooser.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Stream_Selection;
import com.Mivinex.Sysavan.Database.EMTestPrepDataBaseValues;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface_essa;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_UserSubscription;
import com.Mivinex.Sysavan.Models.Model_UsesClass;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.Olympiad.Dialog_Congratulation;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.bean.ClassModel;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hosting Context must implement Class_Selection_Interface_essa, because the constructor casts
 * it to that interface; any other context throws ClassCastException when the adapter is built.
 */
public class Adapter_For_Class_Dialog extends RecyclerView.Adapter<Adapter_For_Class_Dialog.MyViewHolder>{
    Context context;
    int height;
    int width;
    /**
     * Index into asr that picks the board whose class list this adapter shows; binding, clicks and
     * getItemCount all read asr.get(board_tab_pos).getList().
     */
    int board_tab_pos;
    int selected_class;
    /**
     * Compared with position when colouring rows: only the row whose position equals it gets the
     * blue background and white text, and at -1 no position matches.
     */
    private int row_index=-1;
    String user_id="";
  String  class_decide_="";
    String boardId;
    /**
     * Position of the row whose radio button is checked; it is replaced on each tap and read back
     * in onBindViewHolder, so after notifyDataSetChanged only that row shows as checked.
     */
    private int lastCheckedPosition = -1;
    MyDataBaseManager_PPU dbhlpr;
    private ArrayList<Model_classData> tempData;
    SharedPreferences sharedPreferences, pref_sub;
     ArrayList<Model_FetchBoardData> asr;
    /**
     * Read once from the local database in the constructor; binding does not re-read it, so later
     * subscription changes show only in a new adapter.
     */
    private ArrayList<Model_UserSubscription> subscription_list;
    Class_Selection_Interface_essa  classAndStreamSelectionInterface;
    /**
     * The dialog holding this list; the network reply either dismisses it or hands it to
     * Dialog_Congratulation.
     */
    Dialog dialogg;
    Check_Connection _mconnection;

    /**
     * Keeps the layout sizes and the shared preferences so that they can be passed on to
     * Stream_Selection, and opens the database helper and loads the subscriptions once for all
     * rows.
     */
    public Adapter_For_Class_Dialog(Context context, ArrayList<Model_FetchBoardData> asr, int selected_class, SharedPreferences sharedPreferences, int height, int width, int board_tab_pos, String user_id, Dialog dialogg,String class_decide_) {
        this.context=context;
        this.asr=asr;
        this.selected_class=selected_class;
        this.sharedPreferences=sharedPreferences;
        this.height=height;
        this.width=width;
        this.board_tab_pos=board_tab_pos;
        // selected_class is treated as a row position, so -1 or a value past the list size leaves
        // every row unchecked.
        lastCheckedPosition = selected_class;
        dbhlpr=new MyDataBaseManager_PPU(context);
        this.user_id= user_id;
        subscription_list=  FetachDataByDataBase.getUserSubscriptionData(context,user_id);
        classAndStreamSelectionInterface=(Class_Selection_Interface_essa) this.context;
        this.dialogg=dialogg;
        this.class_decide_=class_decide_;
        pref_sub = SharedPrefrences.getPreferences_SubscritionInfo(context);
        _mconnection=new Check_Connection(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.class_dialog_row,parent,false);
        return new MyViewHolder(view);
    }

    /**
     * Everything is read from asr by position on each call, so a rebind after notifyDataSetChanged
     * picks up the latest lastCheckedPosition, click target and tag.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Under the "ZA" counter name the rack name is shown as it is, for example "VI"; otherwise
        // it is prefixed, giving "Class VI". Exceptions from that lookup are swallowed, and the
        // recycled view keeps its old text.
        if(PPUConstants.FetchCounterName(context).equalsIgnoreCase("ZA"))
        {
            holder.class_txt.setText(asr.get(board_tab_pos).getList().get(position).getRack_name());
        }
        else
        {
            try {
                if(asr.get(board_tab_pos).getList().size()>0)
                {
                    holder.class_txt.setText("Class "+asr.get(board_tab_pos).getList().get(position).getRack_name());
                }
            } catch (Exception e) {
            }

        }

        // The loop stops at the first subscription row that decides the status. A row whose board,
        // class and subject are all "all" marks every class Subscribed. For any other row, if this
        // class has usage history, the progress layout is shown and the status comes only from
        // comparing this rack id with that row's class id: a match gives Subscribed and a mismatch
        // gives free_trial. Both cases break, so later rows are never compared. Without usage
        // history the loop moves on to the next row.
        if (subscription_list!=null &&subscription_list.size()>0 )
        {
            for (int m=0;m<subscription_list.size();m++) {
                if (subscription_list.get(m).getBoard_id().equalsIgnoreCase("all") && subscription_list.get(m).getClass_id().equalsIgnoreCase("all") && subscription_list.get(m).getSubject_ids().equalsIgnoreCase("all")) {
                    holder.trial_txt.setText(Constants.Subscribed);
                    break;
                } else
                    {
                    if (asr.get(board_tab_pos).getList().size() > 0) {
                        if (IsClassuse(asr.get(board_tab_pos).getList().get(position).getRack_id(), user_id) != null) {
                            holder.seekBar.setVisibility(View.GONE);
                            holder.seekbar_layout.setVisibility(View.VISIBLE);
                            if (asr.get(board_tab_pos).getList().get(position).getRack_id().equalsIgnoreCase(subscription_list.get(m).getClass_id())) {
                                holder.trial_txt.setText(Constants.Subscribed);
                                break;
                            }
                            else
                                {
                                holder.trial_txt.setText(Constants.free_trial);
                                break;
                            }

                        } else {
                            holder.seekbar_layout.setVisibility(View.GONE);
                        }
                    }
                }
                // Reached only in passes that did not break, which means this class has no usage
                // history. If both ISIBALL_USER and IS90DAYSIBALL_USER are "yes" and the stored
                // package class id equals this rack id, the status becomes
                // unlimited_access_ninty_days.
                if (pref_sub.getString(PPUConstants.ISIBALL_USER, "").equalsIgnoreCase("yes") && pref_sub.getString(PPUConstants.IS90DAYSIBALL_USER, "").equalsIgnoreCase("yes")) {
                    if (pref_sub.getString(PPUConstants.IBALL_90_DAYS_PACKAGE_CLASS_ID, "").equalsIgnoreCase(asr.get(board_tab_pos).getList().get(position).getRack_id()))
                        holder.trial_txt.setText(Constants.unlimited_access_ninty_days);
                }
            }
        }
        else
        {
            // With no subscription rows, a class that has usage history shows the progress layout
            // and free_trial. A class without history hides the layout and keeps whatever
            // trial_txt the recycled view held.
            if (asr.get(board_tab_pos).getList().size() > 0)
            {
                if (IsClassuse(asr.get(board_tab_pos).getList().get(position).getRack_id(), user_id) != null) {
                    holder.seekBar.setVisibility(View.GONE);
                    holder.seekbar_layout.setVisibility(View.VISIBLE);
                    holder.trial_txt.setText(Constants.free_trial);

                } else {
                    holder.seekbar_layout.setVisibility(View.GONE);

                }
            }

        }

        // Binding the checked row also writes its position into the Singleton, so the Singleton
        // follows the checked row each time it is bound.
        if (lastCheckedPosition == position) {
            Singleton.getInstance().class_position=position;
            Singleton.getInstance().is_class_selected=true;
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        // A new listener is set on every bind. The notification branch uses the position captured
        // at bind time, while the other branch reads the position back from the tag set at the end
        // of this method.
        holder.parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(class_decide_.equalsIgnoreCase("notification"))
                {

                    if (lastCheckedPosition == position)
                    {
                        Singleton.getInstance().class_position=position;
                        Singleton.getInstance().is_class_selected=true;
                        holder.radioButton.setChecked(true);
                    }
                    else
                        {
                        holder.radioButton.setChecked(false);
                    }
                    // Storing the tapped position and redrawing every row clears the previously
                    // checked button; the rebind sets each button again from lastCheckedPosition.
                    lastCheckedPosition = position;
                    notifyDataSetChanged();
                    Singleton.getInstance().class_position=position;
                    String classname=asr.get(board_tab_pos).getList().get(position).getRack_name();
                    // FREE_BOARD_ID and FREE_CLASS_ID are static, which is how this selection
                    // reaches offer_subscription's request body when it is built later on a
                    // background thread.
                    PPUConstants.FREE_BOARD_ID = asr.get(board_tab_pos).getId();
                    boardId = asr.get(board_tab_pos).getId();
                    PPUConstants.FREE_CLASS_ID = asr.get(board_tab_pos).getList().get(position).getRack_id();
                    // These four rack ids open the stream chooser in "notification" mode, with the
                    // position and board id, instead of sending a request directly.
                    if (asr.get(board_tab_pos).getList().get(position).getRack_id().equalsIgnoreCase("393794") || asr.get(board_tab_pos).getList().get(position).getRack_id().equalsIgnoreCase("393795")||asr.get(board_tab_pos).getList().get(position).getRack_id().equalsIgnoreCase("37")||asr.get(board_tab_pos).getList().get(position).getRack_id().equalsIgnoreCase("38"))
                    {
                        Stream_Selection dialogScreen = new Stream_Selection();
                        dialogScreen.ShowStreamDailog(context, sharedPreferences, height, width, 1, asr.get(board_tab_pos).getList().get(position).getRack_id(), "notification",position,boardId);
                    }

                    else
                        {


                        // Clearing STREAM_SUBJECT_ID sends an empty subject_id for classes that
                        // have no stream. The request goes out only when a network connection is
                        // reported; offline, the tap changes only the selection.
                        PPUConstants.STREAM_SUBJECT_ID="";
                        if (Check_Connection.isNetworkConnected(context))
                        {
                            new offer_subscription().execute();

                        }

                    }
                }

                else
                {
                    // The tag set during binding holds the row position as an Integer; converting
                    // it with toString and then parseInt gives back the int.
                    int pos= Integer.parseInt(holder.parent_layout.getTag().toString());
                    Singleton.getInstance().class_position=pos;
                    String classname=asr.get(board_tab_pos).getList().get(pos).getRack_name();
                    boardId = asr.get(board_tab_pos).getId();
                    Singleton.getInstance().is_class_selected=true;

                    LogEm.e("EM", "----->Application Mode ::" + Constants.ApplicationMode);
                    // When offline, the position goes straight to the host and the method returns
                    // early, so lastCheckedPosition is not updated and no redraw happens here.
                    if (!Check_Connection.checkingMyNetworkConncetion(context))
                    {
                        classAndStreamSelectionInterface.class_selection_fun(pos);
                        return;
                    }
                    else {
                        // When an SD card is available and the global class list is loaded, the
                        // loop looks for a ClassModel whose rack id equals this row's rack id
                        // parsed as an int. A match sets ApplicationMode to 2 and stops. Each
                        // non-matching entry sets the mode to 1 unless it is already 2, so a 2
                        // left by an earlier selection stays. A non-numeric rack id makes
                        // Integer.valueOf throw NumberFormatException.
                        boolean isClassFound = false;
                        if (Util.SdcardAvailable()) {

                            if (GlobalAppClass.getInstance().arrClassBean != null && GlobalAppClass.getInstance().arrClassBean.size() > 0) {

                                for (ClassModel objClassBean : GlobalAppClass.getInstance().arrClassBean) {
                                    if (objClassBean.getmRack_id() == Integer.valueOf(asr.get(board_tab_pos).getList().get(pos).getRack_id())) {
                                        Constants.ApplicationMode = 2;
                                        isClassFound = true;
                                        break;
                                    } else {
                                        if (Constants.ApplicationMode != 2) {
                                            Constants.ApplicationMode = 1;
                                        }
                                    }
                                }

                            }

                        }
                        // The four stream rack ids open the stream chooser, with is_register
                        // cleared and an empty mode, only when no locally stored class matched; a
                        // class found locally goes straight to the host.
                        if (!isClassFound &&((asr.get(board_tab_pos).getList().get(pos).getRack_id().equalsIgnoreCase("37"))||(asr.get(board_tab_pos).getList().get(pos).getRack_id().equalsIgnoreCase("38"))||(asr.get(board_tab_pos).getList().get(pos).getRack_id().equalsIgnoreCase("393794"))||(asr.get(board_tab_pos).getList().get(pos).getRack_id().equalsIgnoreCase("393795"))) ){
                            Singleton.getInstance().is_register=false;
                            Stream_Selection dialogScreen = new Stream_Selection();

                            dialogScreen.ShowStreamDailog(context, sharedPreferences, height, width, 1, asr.get(board_tab_pos).getList().get(pos).getRack_id(), "",pos,boardId);

                        }

                        else {
                            // Both branches make the same host call, so every other class name is
                            // passed on with its position.
                            if(classname.equals("VI")||classname.equals("VII")||classname.equals("VIII")||classname.equals("IX")||classname.equals("X"))
                            {
                                classAndStreamSelectionInterface.class_selection_fun(pos);
                            }
                            else
                                {
                                classAndStreamSelectionInterface.class_selection_fun(pos);
                            }

                        }
                    }
                    // Runs only on the online path; it records the tapped row and redraws so the
                    // radio buttons follow it.
                    lastCheckedPosition = pos;
                    notifyDataSetChanged();
                }
            }
        });


        if(row_index==position)
        {
            holder.parent_layout.setBackgroundColor(Color.parseColor("#325DC0"));
            holder.class_txt.setTextColor(Color.parseColor("#ffffff"));
        }
        else
            {
            holder.parent_layout.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.class_txt.setTextColor(Color.parseColor("#636363"));
        }
        // The tag must be set on every bind because view holders are reused for other positions,
        // and the click handler reads it.
        holder.parent_layout.setTag(position);
    }



    /**
     * Returns the size of the selected board's class list. It returns 0 when that list is empty,
     * and also when board_tab_pos is out of range or a null is reached, because the exception is
     * swallowed.
     */
    @Override
    public int getItemCount() {

        int size=0;
        try {
            if (asr.get(board_tab_pos).getList().size() > 0 && asr.get(board_tab_pos).getList() != null) {
                if (asr.get(board_tab_pos).getList() != null && asr.get(board_tab_pos).getList().size() > 0) {
                    size = asr.get(board_tab_pos).getList().size();
                }
            }
        } catch (Exception e) {
        }

        return size;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parent_layout,seekbar_layout;
        RadioButton radioButton;
        TextView class_txt, trial_txt;
        SeekBar seekBar;


        /**
         * The seek bar is made non-clickable, non-focusable and disabled so that it only displays
         * progress and never takes touches.
         */
        public MyViewHolder(@NonNull View view) {
            super(view);
            parent_layout=view.findViewById(R.id.parent_layout);
            seekbar_layout=view.findViewById(R.id.seekbar_layout);
            radioButton=view.findViewById(R.id.radio_btn);
            class_txt=view.findViewById(R.id.class_txt);
            trial_txt=view.findViewById(R.id.trial_txt);
            seekBar=(SeekBar) view.findViewById(R.id.seekbar);
            seekBar.setClickable(false);
            seekBar.setFocusable(false);
            seekBar.setEnabled(false);

        }
    }

    /**
     * Queries the usage-history table for this user and class. It returns null when there is no
     * row or when any exception is thrown; otherwise it returns a model filled from the last row
     * read, since each loop pass replaces objMainBean. The cursor is closed in finally in every
     * case. Callers only test for non-null, as "this class has been used".
     */
    public Model_UsesClass IsClassuse(String classId, String userId) {
        Model_UsesClass objMainBean = null;
        Cursor cursor = null;
        try {
            cursor = dbhlpr.IsExitUsese_Class_History(userId, classId);
            if (cursor.getCount() > 0) {

                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    objMainBean = new Model_UsesClass();

                    objMainBean.setGroup_strem(cursor.getString(cursor
                            .getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_STREAM)));
                    objMainBean.setUser_id(cursor.getString(cursor
                            .getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_USER_IDE)));
                    objMainBean.setUsage(cursor.getString(cursor
                            .getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_CONSUME_VALUE)));
                    objMainBean.setClass_id(cursor.getString(cursor
                            .getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_CLASS_ID)));
                    objMainBean.setBoard_id(cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_BOARD_ID)));
                    cursor.moveToNext();

                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return objMainBean;
    }
    /**
     * Only the list is replaced; board_tab_pos is kept, so the new list needs an entry at that
     * index or the adapter shows no rows.
     */
    public void filterList( ArrayList<Model_FetchBoardData> asr) {
        this.asr = asr;
        // below line is to notify our adapter
        // as change in recycler view data.
        notifyDataSetChanged();
    }
    /**
     * Posts a zero-amount package request for the class picked in the notification branch, then
     * reports the reply through the host dialog. One instance runs per tap.
     */
    public class offer_subscription extends AsyncTask<Void,Void,String> {
        String url="";
        String result="";
        @Override
        protected String doInBackground(Void... params)
        {
            // The endpoint is the domain name from PPUConstants followed by "paymentprocess".
            url=PPUConstants.Fetch_domainname(context)+"paymentprocess";
            Log.e("RESULTTTTb url ", url);
            HttpConnector _httpConnector=new HttpConnector(url.trim());
            JSONObject jsonObject = new JSONObject();
            // The body has request_type "olympiad", zero amounts and a one-element "package"
            // array. That array carries the board, class and subject ids from the PPUConstants
            // statics, with user_id as purchase_id. A JSONException is only logged, so a partly
            // built body can still be sent.
            try {
                jsonObject.putOpt("request_type", "olympiad");
                jsonObject.putOpt("category_type_id", "");
                jsonObject.putOpt("category_name", "");
                jsonObject.putOpt("transaction_amount", "0");
                jsonObject.putOpt("QR_CODE", "");
                jsonObject.putOpt("coupon_id", "");
                jsonObject.putOpt("coupon_code", "");
                jsonObject.putOpt("apikey", "YOUR_API_KEY");
                JSONObject object=new JSONObject();
                object.putOpt("purchase_date", "");
                object.putOpt("pkg_payment_type", "");
                object.putOpt("pkg_payment_details", "");
                object.putOpt("pkg_activation_date", "");
                object.putOpt("discount_amount", "0");
                object.putOpt("package_price", "0");
                object.putOpt("paid_price", "0");
                object.putOpt("currency", "INR");
                object.putOpt("package_name", "");
                object.putOpt("board_id", PPUConstants.FREE_BOARD_ID);
                object.putOpt("class_id", PPUConstants.FREE_CLASS_ID);
                object.putOpt("subject_id", PPUConstants.STREAM_SUBJECT_ID);
                object.putOpt("unique_package_id", "");
                object.putOpt("valid_till", "");
                object.putOpt("days", "");
                object.putOpt("status", "");
                object.putOpt("purchase_id", user_id);
                object.putOpt("transaction_product_type", "");
                object.putOpt("ip", "");
                object.putOpt("package_category_type", "");
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(object);
                jsonObject.put("package", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // postData runs on the background thread. Its reply is stored in the result field,
            // which onPostExecute reads instead of its parameter; both hold the same string.
            result=_httpConnector.postData(jsonObject,context);

            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("RESULTTTTb ", result);

            // An empty or null reply does nothing and leaves the dialog open. A reply containing
            // "error" anywhere dismisses the dialog and shows the whole raw reply in the toast.
            // Any other reply must have "status" and "msg_text": status "1" opens the
            // congratulation dialog with msg, and any other status dismisses the dialog and shows
            // msg.
            if (result!=null && result.length()>0)
            {
                try
                {
                    if (result.contains("error"))
                    {
                        JSONObject jobj = new JSONObject(result);
                        String error=jobj.optString("error");
                        dialogg.dismiss();
                        Custom_Toast.showCustomAlert(result, context);
                    }

                    else
                    {
                        JSONObject o = new JSONObject(result);
                        String status=o.getString("status");
                        String msg=o.getString("msg_text");

                        if (status.equalsIgnoreCase("1"))

                        {
                              new Dialog_Congratulation(context).congratulation(context,msg,dialogg);
                        }
                        else
                            {
                            dialogg.dismiss();
                            Custom_Toast.showCustomAlert(msg, context);

                        }

                    }

                } catch (JSONException e) {
                    // An unparseable reply, or one missing either key, dismisses the dialog with
                    // no message.
                    e.printStackTrace();
                    dialogg.dismiss();
                }
            }

        }
    }

}
