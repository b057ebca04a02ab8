/*
 * Shows the offline topic list held in the Singleton and, when a topic is tapped, opens the test
 * screen for it. onCreateView reads the theme colour and topic list from the Singleton, IntView
 * wires the RecyclerView and reads the saved subject id, and PostOnUi either attaches
 * Adapter_Topic or shows an alert. Each topic's lpt_status is a comma-separated flag string. The
 * click handler requires the third flag to be "1" and derives Singleton's Current_pos from the
 * count of set flags. MoveToLPT then turns the flags into arr_lpt_frgmnt entries, saves the
 * chapter id and name to preferences, starts Indo_Activity_LPT and finishes the host activity.
 */
package com.Mivinex.Sysavan.MyDownloads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentOfflineTopic extends Fragment {
    private RecyclerView mRecyclerView;
    private Adapter_Topic mAdapter;
    Context _context;
    SharedPreferences pref;
    MyDataBaseManager_PPU dbHelper;

    int list_size = 0;
    int icon_color;
    private String subject_name;
    String subj_name = "";
    View view;
    CoordinatorLayout coordinatorLayout;
    ArrayList<Model_Topic> list_topic;
    private String parentId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.select_offline_chapter, container, false);
        // The Singleton must already hold a colour string that Color.parseColor accepts, such as
        // "#RRGGBB", before this view is created.
        icon_color = Color.parseColor(Singleton.getInstance().subject_icon + "");
        list_topic = Singleton.getInstance().topic_list;
        // IntView must run before PostOnUi, which uses the RecyclerView and context it sets up.
        IntView(view);

        PostOnUi();
        return view;
    }


    private void IntView(View view) {
        _context = getActivity();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        pref = SharedPrefrences.getPreferences(_context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        dbHelper = new MyDataBaseManager_PPU(_context);

        // The saved subject id defaults to "" when no value is stored.
        parentId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
        subject_name = "Science";
    }

    private void PostOnUi() {
        try {
            // A null or empty topic list goes to the alert branch; the alert reads "no result"
            // when the network is up and "no internet" when it is not.
            if (list_topic != null && list_topic.size() > 0) {
                mAdapter = new Adapter_Topic(_context, list_topic, subj_name, icon_color, parentId);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                if (Check_Connection.checkingMyNetworkConncetion(_context)) {
                    Custom_Toast.showCustomAlert(PPUConstants.no_result_fount, _context, coordinatorLayout);
                } else {
                    Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, _context, coordinatorLayout);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity overrides setTitle, so this text lands in its header TextView.
        getActivity().setTitle("Choose Your Topic");
    }

    public class Adapter_Topic extends RecyclerView.Adapter<Adapter_Topic.ViewHolder> {
        private Context mContext;
        private ArrayList<Model_Topic> values;
        SharedPreferences pref;
        Intent intent;
        int visable_count;
        int lastPosition = -1;
        boolean is_free = false;
        String subj_name;
        int icon_color;
        public HashMap<String, String> notifai_view = new HashMap<>();
        SetImage setImage;

        /**
         * The dataset is copied into the adapter's own list, so later changes to the Singleton's
         * topic list do not change the rows. Creating the adapter also empties the Singleton's
         * arr_lpt_frgmnt.
         */
        public Adapter_Topic(Context context, ArrayList<Model_Topic> myDataset, String subj_name, int icon_color, String parentId) {
            mContext = context;
            this.pref = SharedPrefrences.getPreferences(mContext);
            this.values = new ArrayList<>();
            this.values.addAll(myDataset);
            this.subj_name = subj_name;
            this.setImage = new SetImage();
            this.icon_color = icon_color;
            notifai_view.put("0", "1");
            Singleton.getInstance().arr_lpt_frgmnt.clear();

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_offline_chapter, parent, false);
            // getItemViewType is not overridden, so viewType, and this tag, is always 0.
            convertView.setTag(viewType);
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.txt_name.setText(values.get(position).getTopic_name());

            // The position tag lets the shared click listener find the tapped topic.
            holder.lay_full.setTag(position);
            // setAnimation slides a row in only if its position is above lastPosition, and this
            // line then resets lastPosition to the bound position. For example, after rows 0–9 are
            // bound, scrolling back to row 2 gives no slide and sets lastPosition to 2, so a later
            // rebind of row 3 slides again.
            setAnimation(holder.itemView, position);
            lastPosition = position;
        }


        @Override
        public int getItemCount() {
            return (null != values ? values.size() : 0);
        }


        @Override
        public void onViewDetachedFromWindow(final ViewHolder holder) {
            // Clearing the animation on detach stops a recycled view from carrying a half-finished
            // slide into its next row.
            holder.clearAnimation();
        }

        private void setAnimation(View convertView, int position) {
            if (position > lastPosition) {
                Animation a = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                convertView.startAnimation(a);
                lastPosition = position;
            }
        }


        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            CardView cardview1;
            TextView ful_chapter, txt_name;
            RelativeLayout lay_full;
            ImageView video_img;

            public ViewHolder(View convertView) {
                super(convertView);
                txt_name = (TextView) convertView.findViewById(R.id.textview2);
                lay_full = (RelativeLayout) convertView.findViewById(R.id.lay_full);
                cardview1 = (CardView) convertView.findViewById(R.id.cardview1);

                lay_full.setOnClickListener(this);
            }

            public void clearAnimation() {
                itemView.clearAnimation();
            }

            @Override
            public void onClick(View v) {
                int pos = Integer.parseInt(v.getTag().toString());
                Singleton.getInstance().dup_current_pos = 2;
                String lpt_status = values.get(pos).getLpt_status();
                // lpt_status must have at least three comma-separated fields; for example, "1,0,1"
                // splits into ["1","0","1"].
                String[] status = lpt_status.split(",");

                // Only topics whose third flag is "1" open the test screen; the others show a
                // toast.
                if (status[2].equalsIgnoreCase("1")) {
                    // year_count is the number of flags set to "1". For "1,0,1" it is 2, so
                    // Current_pos becomes 1; for "0,0,1" it becomes 0. The third flag is always
                    // set in this branch, so Current_pos is never below 0.
                    int year_count = 0;
                    if (status[0].equalsIgnoreCase("1")) {
                        year_count = 1;
                    }
                    if (status[1].equalsIgnoreCase("1")) {
                        year_count += 1;
                    }
                    if (status[2].equalsIgnoreCase("1")) {
                        year_count += 1;
                    }
                    Singleton.getInstance().Current_pos = (year_count - 1);
                    MoveToLPT(pos);
                } else {
                    Toast.makeText(mContext, "There is no Test in this Topic", Toast.LENGTH_LONG).show();
                }
            }
        }

        private void MoveToLPT(int pos) {

            // The list is cleared before it is rebuilt, so entries from an earlier tap do not pile
            // up. For example, "1,0,1" yields ["1","3"].
            Singleton.getInstance().arr_lpt_frgmnt.clear();
            String lpt_status = values.get(pos).getLpt_status();
            String[] status = lpt_status.split(",");

            if (status[0].equalsIgnoreCase("1")) {
                Singleton.getInstance().arr_lpt_frgmnt.add("1");
            }
            if (status[1].equalsIgnoreCase("1")) {
                Singleton.getInstance().arr_lpt_frgmnt.add("2");
            }
            if (status[2].equalsIgnoreCase("1")) {
                Singleton.getInstance().arr_lpt_frgmnt.add("3");
            }
            // commit writes synchronously, so the chapter id and name are stored before the next
            // activity starts.
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
            editor.putString(PPUConstants.USER_CHAPTER_ID, values.get(pos).getTopic_id());
            editor.putString(PPUConstants.USER_CHAPTER_NAME, values.get(pos).getTopic_name());
            editor.commit();

            Intent intent_indoactivity = new Intent(mContext, Indo_Activity_LPT.class);
            intent_indoactivity.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
            intent_indoactivity.putExtra("pager_position", 0);
            intent_indoactivity.putExtra("icon_color", icon_color);
            // This extra is always "1,1,1" whatever the topic's flags; the topic's real flags
            // travel only through arr_lpt_frgmnt.
            intent_indoactivity.putExtra("lpt_status", "1,1,1");

            Singleton.getInstance().theme_color = icon_color;
            mContext.startActivity(intent_indoactivity);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            // This finishes the fragment's host activity, so pressing back from the test screen
            // does not return to this list.
            getActivity().finish();
        }
    }
}
