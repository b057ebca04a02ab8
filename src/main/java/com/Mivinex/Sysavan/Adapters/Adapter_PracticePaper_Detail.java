/*
 * Binds practice-paper items into a RecyclerView as rows that show the title and a round letter
 * badge in the color passed in, and opens the item's content when a row is tapped. A tap goes to
 * the holder's onClick, which checks the network and reads the row position from the view tag set
 * during binding. It then goes to PlayContent, which picks a destination from the Singleton's
 * service_name and the URL's extension: a Q&A web screen, one of two video players, a custom
 * WebView, or the practice module. Several destinations get state through fields of the shared
 * Singleton as well as Intent extras, so those fields are written before each startActivity call.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.PracticePaperModule;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Service_QNA;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

public class Adapter_PracticePaper_Detail extends RecyclerView.Adapter<Adapter_PracticePaper_Detail.MyViewHolder> {

    /**
     * Holds one row's views and handles taps on them; the handler reads list_data and mContext
     * from the enclosing adapter, so this is an inner class tied to one adapter instance.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public ImageView video_img;
        public CardView cardview1;
        public RelativeLayout lay_full;
        public TextView txt_name, ful_chapter;

        public MyViewHolder(View view) {
            super(view);

            video_img = (ImageView) view.findViewById(R.id.imageView);
            txt_name = (TextView) view.findViewById(R.id.textview2);
            ful_chapter = (TextView) view.findViewById(R.id.full_chap);
            lay_full = (RelativeLayout) view.findViewById(R.id.lay_full);
            cardview1 = (CardView) view.findViewById(R.id.cardview1);


            // Both views send taps to onClick. Only lay_full gets a position tag in
            // onBindViewHolder, so with that binding alone a tap on ful_chapter finds a null tag
            // and does nothing.
            ful_chapter.setOnClickListener(this);
            lay_full.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Without a network connection nothing is opened; an alert with the no-internet
            // message is shown against the tapped view instead.
            if (Check_Connection.checkingMyNetworkConncetion(mContext)) {

                if (v.getTag() != null) {
                    // The tag holds the Integer position stored at bind time, and its toString
                    // form is parsed back. For example, tag 4 gives row 4, and that row's URL,
                    // title, chapter name and content id are passed on.
                    int video_postion = Integer.parseInt(v.getTag().toString());
                    PlayContent(list_data.get(video_postion).getUrl_(), list_data.get(video_postion).getTitle(), list_data.get(video_postion).getChapter_name(), list_data.get(video_postion).getContent_id(), video_postion);

                }

            } else {

                Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, mContext, v);

            }

        }
    }


    /**
     * Rows to show, read by position. The same reference is stored in the Singleton before a video
     * opens, so the player sees this list.
     */
    ArrayList<Model_Content_data> list_data;
    private Context mContext;
    CoordinatorLayout main_content;
    SharedPreferences pref;
    /**
     * Background color for every letter badge made in setImage; all rows share it.
     */
    int color;

    public Adapter_PracticePaper_Detail(Context mContext, ArrayList<Model_Content_data> list_data, CoordinatorLayout main_content, int color) {

        this.mContext = mContext;
        this.list_data = list_data;
        // Preferences are loaded once here. PlayContent reads the class, user, session, board and
        // chapter values from them to build dashboard URLs.
        pref = SharedPrefrences.getPreferences(mContext);
        this.main_content = main_content;
        this.color = color;

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return list_data != null ? list_data.size() : 0;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.txt_name.setText(list_data.get(position).getTitle());
        setImage(list_data.get(position).getTitle(), holder.video_img);
        // Storing the position as the row's tag lets onClick map the tapped view back to
        // list_data. Rebinding a recycled holder overwrites it with the new position.
        holder.lay_full.setTag(position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listItemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_practice_paper, parent, false);
        MyViewHolder itemLayoutView = new MyViewHolder(listItemLayout);
        return itemLayoutView;

    }


    /**
     * Draws a round badge showing the first character of the text in the adapter's color; for
     * example, "Algebra" gives an "A" badge. Null or empty text leaves the image view unchanged,
     * so a recycled row keeps its previous badge.
     */
    public void setImage(String text, ImageView imageView) {
        if (text != null && text.length() > 0) {
            ColorGenerator generator = ColorGenerator.DEFAULT;

            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(text.substring(0, 1), color);
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * The order of checks decides the screen. The Q&A service name wins over any extension, then
     * an .MP4 or .mp4 match, then .html, and only then the practice-module route, which also needs
     * a '#' in the URL. A null or empty URL only shows an "Invalid url" alert on main_content.
     */
    protected void PlayContent(String url_link, String subject_name, String video_subject_name, String practice_content_id, int video_postion) {
        if (url_link != null && !"".equals(url_link)) {

            if (Singleton.getInstance().service_name.equalsIgnoreCase("Q&A")) {

                // service_name is cleared before launching, so the next tap goes through the
                // extension checks unless something sets Q&A again.
                Singleton.getInstance().service_name = "";
                Intent intent = new Intent(mContext, Service_QNA.class);
                Singleton.getInstance().is_practice = true;
                Singleton.getInstance().practice_content_id = practice_content_id;
                // Missing preference values become empty path segments. The fragment routes to the
                // paper view for the stored chapter, the Singleton's practice service id and this
                // content id.
                String login_url = PPUConstants.Fetch_Prefixdomainname(mContext) + "website" + "/" + "index" + "/" + "dashboard" + "/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1" + "#" + "/paper" + "/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/" + practice_content_id;
                intent.putExtra("WEB_URL", login_url);

                intent.putExtra("WEB_URL", login_url);

                intent.putExtra("service_cat", "Practice");
                // title_name is put again below with subject_name, and that later put replaces
                // this value in the Intent.
                intent.putExtra("title_name", list_data.get(video_postion).getTitle());
                intent.putExtra("content_id", list_data.get(video_postion).getContent_id());
                Singleton.getInstance().from_practise = true;

                intent.putExtra("title_name", subject_name);
                mContext.startActivity(intent);

            } else {
                // Only these two exact spellings match, so a mixed-case extension such as ".Mp4"
                // falls through to the .html check and the practice route.
                if (url_link.contains(".MP4") || url_link.contains(".mp4")) {

                    Utils.stopMainVideoPlayerinPip(mContext);
                    // The player reads the list and the position from the Singleton, so both are
                    // set before startActivity.
                    Singleton.getInstance().list_data_detail = list_data;

                    // PPUConstants.Exoplayer2 picks between two player activities that receive the
                    // same Intent data and the same Singleton state.
                    if (PPUConstants.Exoplayer2) {

                        // content_id is put twice, and the second put replaces the first. The
                        // player therefore receives practice_content_id as a String, while
                        // content_type stays the int 3.
                        Intent intent = new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(url_link)).putExtra("content_id", 3).putExtra("content_id", practice_content_id).putExtra("service_id", Singleton.getInstance().service_id).putExtra("content_type", 3);

                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_subject_name;
                        Singleton.getInstance().is_recent_watched_update = true;
                        mContext.startActivity(intent);

                    } else {

                        Intent intent = new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(url_link)).putExtra("content_id", 3).putExtra("content_id", practice_content_id).putExtra("service_id", Singleton.getInstance().service_id).putExtra("content_type", 3);

                        Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                        Singleton.getInstance().video_postion = video_postion;
                        Singleton.getInstance().video_subject_name = video_subject_name;
                        Singleton.getInstance().is_recent_watched_update = true;
                        mContext.startActivity(intent);

                    }
                } else if (url_link.contains(".html")) {


                    Intent i = new Intent(mContext, WebView_Custom.class);

                    i.putExtra("content_id", practice_content_id);
                    i.putExtra("service_cat", "Practice");
                    i.putExtra("WEB_URL", url_link);
                    Singleton.getInstance().from_practise = true;
                    i.putExtra("title_name", subject_name);
                    i.putExtra("screen_mode", "");
                    mContext.startActivity(i);

                } else {

                    pref = SharedPrefrences.getPreferences(mContext);
                    String userID = pref.getString(PPUConstants.USERID, "");
                    String sessionID = pref.getString(PPUConstants.SESSION_ID, "");

                    if (!userID.equalsIgnoreCase("")) {

                        userID = pref.getString(PPUConstants.USERID, "");
                        sessionID = pref.getString(PPUConstants.SESSION_ID, "");

                    }

                    Intent i = new Intent(mContext, PracticePaperModule.class);

                    // Only URLs containing '#' open the practice module. The split parts are not
                    // used in the new URL, which is built from preferences and practice_content_id
                    // as in the Q&A branch.
                    if (url_link.contains("#")) {


                        String splited[] = url_link.split("#");

                        // A URL such as "x#/paper" splits into two parts and the module opens. A
                        // URL made only of '#' characters splits into an empty array, and nothing
                        // opens.
                        if (splited != null & splited.length > 0) {

                            Singleton.getInstance().is_practice = true;
                            Singleton.getInstance().practice_content_id = practice_content_id;
                            String login_url = PPUConstants.Fetch_Prefixdomainname(mContext) + "website" + "/" + "index" + "/" + "dashboard" + "/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1" + "#" + "/paper" + "/" + pref.getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/" + practice_content_id;
                            i.putExtra("WEB_URL", login_url);
                            i.putExtra("content_id", practice_content_id);
                            i.putExtra("service_cat", "Practice");
                            Singleton.getInstance().from_practise = true;
                            i.putExtra("title_name", subject_name);
                            mContext.startActivity(i);


                        }


                    } else {

                        Toast.makeText(mContext, "Sorry, invalid url", Toast.LENGTH_LONG).show();

                    }


                }
            }

        } else {
            Custom_Toast.showCustomAlert("Invalid url", mContext, main_content);

        }
    }

}
