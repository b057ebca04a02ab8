/*
 * Lists the chapters that the shared Singleton holds for offline use and routes a tap on one of
 * them. Subject id, name, icon and the chapter list are read from Singleton when the view is
 * created, so they must be set before this fragment is shown. A chapter with topics adds
 * FragmentOfflineTopic over the container and hands it the topics through Singleton.topic_list. A
 * chapter without topics is checked against its lpt_status flags and either opens
 * Indo_Activity_LPT or shows a toast. Both paths store the subject and chapter in preferences
 * before navigating.
 */
package com.Mivinex.Sysavan.MyDownloads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.flaviofaria.kenburnsview.KenBurnsView;

import java.util.ArrayList;

public class SelectOfflinechapter extends Fragment {
    View view;
    KenBurnsView img_moving;
    TextView txt_subject, txt_topic;
    RecyclerView recyclerview1;
    ImageView btn_back;
    Context _context;
    ImageView user_pic_editor, user_pic_editor_BACK;
    /**
     * The empty list is replaced in onCreateView by the Singleton's list, which may be null.
     */
    ArrayList<ModelChapterList> list_content = new ArrayList<>();
    SharedPreferences pref;
    String subject_id="", subjcet_name = "", subject_color = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.select_offline_chapter, container, false);
        // Must run before the lookups below that use the RecyclerView, because it sets _context
        // and finds the RecyclerView inside the inflated view.
        IntView();
        subject_id =  Singleton.getInstance().subject_id;
        subjcet_name =  Singleton.getInstance().subject_name;
        // subject_color holds the Singleton's subject_icon value.
        subject_color = Singleton.getInstance().subject_icon;

        // Assignment shares the Singleton's list object rather than copying it, so the adapter
        // sees the same entries.
        list_content = Singleton.getInstance().offline_chapter;
        // When the list is null or empty, no adapter is attached and the screen shows no rows.
        if (list_content != null && list_content.size() > 0) {
            SelectOfflinechapter.Adapter_Chapter adapter = new SelectOfflinechapter.Adapter_Chapter(_context, list_content);
            recyclerview1.setAdapter(adapter);

        }
        return view;
    }

    private void IntView() {
        // Called from onCreateView, so the fragment is attached and getActivity returns its host.
        _context = getActivity();
        pref = SharedPrefrences.getPreferences(_context);
        recyclerview1 = (RecyclerView) view.findViewById(R.id.list);
        recyclerview1.setLayoutManager(new LinearLayoutManager(_context));
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Binds each chapter title to a row and handles taps. mContext must be a FragmentActivity for
     * the topic path and an Activity for the test path, because onClick casts it to both.
     */
    public class Adapter_Chapter extends RecyclerView.Adapter<Adapter_Chapter.MyViewHolder> {

        private Context mContext;
        ArrayList<ModelChapterList> list_data;
        SharedPreferences pref;

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView txt_name, ful_chapter;
            ImageView video_img;
            RelativeLayout lay_full;
            CardView cardview1;

            public MyViewHolder(View view) {
                super(view);
                txt_name = (TextView) view.findViewById(R.id.textview2);
                lay_full = (RelativeLayout) view.findViewById(R.id.lay_full);
                cardview1 = (CardView) view.findViewById(R.id.cardview1);
                // Only the lay_full area reacts to taps; the row index comes from the tag that
                // onBindViewHolder sets on it.
                lay_full.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                // The tag is the Integer set in onBindViewHolder. For row 3 it becomes "3" and
                // then 3, which indexes list_data.
                int position = Integer.valueOf("" + v.getTag());

                // Any exception in this handler is logged and reported to the user, and the
                // click opens nothing.
                try {

                    // A chapter with at least one topic opens the topic screen; a null or empty
                    // topic list falls through to the test path.
                    if (list_data.get(position).getList_topic() != null && list_data.get(position).getList_topic().size() > 0) {
                        Singleton.getInstance().ischapterenable = true;
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                        editor.putString(PPUConstants.USER_SUBJECT_NAME, subjcet_name);
                        editor.putString(PPUConstants.USER_SUBJECT_ID, subject_id);
                        editor.putString(PPUConstants.USER_CHAPTER_ID, list_data.get(position).getChapterId());
                        editor.putString(PPUConstants.USER_CHAPTER_NAME, list_data.get(position).getChapterTitle());
                        editor.commit();

                        FragmentOfflineTopic screen = new FragmentOfflineTopic();
                        // Topics are passed through Singleton, not fragment arguments, and are set
                        // before the transaction commits.
                        Singleton.getInstance().topic_list = list_data.get(position).getList_topic();

                        FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                        transaction.addToBackStack(null);
                        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
                        // add keeps the chapter list underneath, and addToBackStack lets Back pop
                        // the topic screen to return to it.
                        transaction.add(R.id.container, screen).commit();
                    } else {
                        Singleton.getInstance().ischapterenable = true;
                        Singleton.getInstance().Current_pos = 2;
                        Singleton.getInstance().dup_current_pos = Singleton.getInstance().Current_pos;
                        // Cleared first so flags from an earlier chapter do not carry over into
                        // this one.
                        Singleton.getInstance().arr_lpt_frgmnt.clear();

                        // lpt_status holds three comma-separated "1"/"0" flags
                        ModelChapterList modelChapter = list_data.get(position);
                        String[] arr_string;
                        // Fewer than three entries, or a null status, throws here. The catch then
                        // logs it and tells the user.
                        arr_string = modelChapter.getLpt_status().split(",");

                        // Only the third flag gates the test screen. For "1,0,1", arr_lpt_frgmnt
                        // becomes ["1","3"]; for "1,1,0", only the toast appears. Because the
                        // check at 343 repeats this one, "3" is always added on this path.
                        if (arr_string[2].equalsIgnoreCase("1")) {
                            if (arr_string[0].equalsIgnoreCase("1")) {
                                Singleton.getInstance().arr_lpt_frgmnt.add("1");
                            }
                            if(arr_string[1].equalsIgnoreCase("1")) {
                                Singleton.getInstance().arr_lpt_frgmnt.add("2");
                            }
                            if (arr_string[2].equalsIgnoreCase("1")) {
                                Singleton.getInstance().arr_lpt_frgmnt.add("3");
                            }

                            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                            editor.putString(PPUConstants.USER_CHAPTER_ID, list_data.get(position).getChapterId());
                            editor.putString(PPUConstants.USER_CHAPTER_NAME, list_data.get(position).getChapterTitle());
                            editor.putString(PPUConstants.USER_SUBJECT_NAME, subjcet_name);
                            editor.putString(PPUConstants.USER_SUBJECT_ID, subject_id);
                            editor.commit();
                            // Mydownlads.onPause reads this flag when deciding whether to pause
                            // its adapter.
                            Singleton.getInstance().is_chapter_visable = false;
                            Intent record = new Intent(mContext, Indo_Activity_LPT.class);
                            record.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
                            record.putExtra("pager_position", 0);
                            record.putExtra("icon_color", getResources().getColor(R.color.colorPrimary));
                            // The extra is always "1,1,1"; the chapter's own flags reach the test
                            // screen only through arr_lpt_frgmnt.
                            record.putExtra("lpt_status", "1,1,1");
                            Singleton.getInstance().theme_color =  Singleton.getInstance().icon_color;
                            mContext.startActivity(record);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            // Finishing the host activity removes the chapter list from the back
                            // stack, so leaving the test screen does not return here.
                            getActivity().finish();
                        } else {
                            Toast.makeText(mContext, "There is no Test in this Chapter", Toast.LENGTH_LONG).show();

                        }
                    }
                } catch (Exception e) {
                    Log.e("SelectOfflinechapter", "Unable to open chapter", e);
                    Toast.makeText(mContext, "Unable to open this chapter", Toast.LENGTH_LONG).show();
                }
            }
        }


        public Adapter_Chapter(final Context mContext, ArrayList<ModelChapterList> list_data) {

            this.mContext = mContext;
            this.list_data = list_data;
            pref = SharedPrefrences.getPreferences(mContext);

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return list_data != null ? list_data.size() : 0;
        }

        @Override
        public void onBindViewHolder(Adapter_Chapter.MyViewHolder holder, int position) {


            holder.txt_name.setText(list_data.get(position).getChapterTitle());
            // The bind position is stored on the clickable layout, so onClick can find its chapter
            // without asking the holder.
            holder.lay_full.setTag(position);

        }

        @Override
        public Adapter_Chapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = null;

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            itemView = inflater.inflate(R.layout.inflt_offline_chapter, parent, false);

            return new Adapter_Chapter.MyViewHolder(itemView);
        }

    }
}
