/*
 * Shows search results in a RecyclerView with paging: non-null entries become chapter rows and
 * null entries become spinner rows. A scroll listener, attached in the constructor only for a
 * LinearLayoutManager, calls OnLoadMoreListener once the end is near, then waits for setLoaded
 * before it may call again. Row count and view types come from the list passed in, while row text
 * and click targets are read from the static Search_Activity_learn.model_for_search at the same
 * position, so both lists must line up. Tapping a row routes its URL by extension to an external
 * app, the video player or a web view, or reports a missing URL through Add_Content_Error.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.PlayerActivity_For_Single_Video;
import com.Mivinex.Sysavan.Interface.OnLoadMoreListener;
import com.Mivinex.Sysavan.Models.Model_for_search;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.Search_Activity_learn;
import com.Mivinex.Sysavan.Utility.Add_Content_Error;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.WebView_Custom;
import com.com.em.util.LogEm;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter {
    RecyclerView recyclerView;
    Context context;
    SharedPreferences pref;
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private ArrayList<Model_for_search> studentList;

    // The minimum amount of studentList to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    /**
     * Both are refreshed by the scroll listener on every scroll event.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set when a page is requested and cleared only by setLoaded; while it is true, no further
     * page is requested.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public DataAdapter(Context context, ArrayList<Model_for_search> students, RecyclerView recyclerView) {
        studentList = students;
        this.context = context;
        this.recyclerView = recyclerView;
        // Other layout managers get no scroll listener, so load-more never fires for them.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With 20 items and the last visible one at position 15, 20 <= 15 + 5 requests
                    // a page; at position 14 it does not. Scrolling in either direction runs this
                    // check.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // The flag is set even when no listener is attached, so a listener added
                        // later still waits for setLoaded.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading footer, which is shown as a progress row.
        return studentList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_learn, parent, false);

            vh = new DataAdapter.MyItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item_demo, parent, false);

            vh = new DataAdapter.ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof DataAdapter.MyItemViewHolder) {

            // Preferences are fetched on each bind; PlayContent reuses the same field.
            pref = SharedPrefrences.getPreferences(context);
            final DataAdapter.MyItemViewHolder userViewHolder = (DataAdapter.MyItemViewHolder) viewHolder;
            userViewHolder.heading_txt.setText(Search_Activity_learn.model_for_search.get(position).getChapter_name());
            userViewHolder.subheading_txt.setText(Search_Activity_learn.model_for_search.get(position).getSubject_name());
            String img_url = Search_Activity_learn.model_for_search.get(position).getIcon_path();
            // A failed or missing image falls back to the same drawable used as the placeholder.
            Picasso.with(context).load(img_url).placeholder(R.drawable.imagesb).error(R.drawable.imagesb).into(userViewHolder.imageView);
            // Only a media type of "VIDEO", in any case, shows the play overlay.
            if (Search_Activity_learn.model_for_search.get(position).getMedia_type().equalsIgnoreCase("VIDEO")) {
                userViewHolder.icon_play.setVisibility(View.VISIBLE);
            } else {
                userViewHolder.icon_play.setVisibility(View.GONE);
            }
            userViewHolder.lay_full.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, so a tap uses the index the row had
                    // when it was last bound.
                    int pos = position;
                    if (Search_Activity_learn.model_for_search.get(pos).getUrl() != null) {
                        // Rows whose URL is null do nothing on tap; an empty URL still reaches
                        // PlayContent and is reported as missing.
                        PlayContent(Search_Activity_learn.model_for_search.get(pos).getUrl(), Search_Activity_learn.model_for_search.get(pos).getSubject_name(), pos);
                    }
                }
            });

        } else {
            ((DataAdapter.ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);

        }
    }


    /**
     * Loads the image without Picasso's memory cache and without a fade; a null or empty path
     * leaves the ImageView unchanged.
     */
    public void setImage(String path, ImageView imageView) {
        boolean condition = path != null;
        condition = condition && path.length() > 0;
        if (condition) {
            Picasso.with(context).load(path).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.imagesp).noFade().into(imageView);
        }
    }


    /**
     * Must be called after new items are added, or the scroll listener will not request another
     * page.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        // studentList must be non-null; its size, not that of model_for_search, sets the row
        // count.
        return studentList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public static class MyItemViewHolder extends RecyclerView.ViewHolder {
        TextView heading_txt, subheading_txt;
        ImageView imageView, icon_play;
        RelativeLayout lay_full;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            lay_full=(RelativeLayout)itemView.findViewById(R.id.lay_full);
            icon_play = (ImageView) itemView.findViewById(R.id.icon_play);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            heading_txt = (TextView) itemView.findViewById(R.id.heading_txt);
            subheading_txt = (TextView) itemView.findViewById(R.id.subheading_txt);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }

    /**
     * Handlers are chosen by substring anywhere in the URL and in this order, so a URL containing
     * both ".swf" and ".mp4" goes to the external app.
     */
    protected void PlayContent(String url, final String subject_name, int position) {
        if (url != null && !"".equals(url)) {
            if (url.contains(".swf")) {
                // Flash content is handed to an external browser app, if installed
                PackageManager packageManager = context.getPackageManager();
                try {
                    // getPackageInfo throws when the package is not installed, which the catch
                    // below absorbs; a missing launch intent also opens nothing.
                    if (packageManager.getPackageInfo("com.example.geckobrowser", PackageManager.GET_ACTIVITIES) != null) {
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.example.geckobrowser");
                        if (launchIntent != null) {
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            launchIntent.putExtra("file_url", url);
                            context.startActivity(launchIntent);
                        }
                    }
                } catch (Exception e) {
                    // The browser app is not installed; nothing to open
                }
            } else if (url.contains(".MP4") || url.contains(".mp4")) {
                // The video URL travels as the intent's data URI.
                Intent in = new Intent(context, PlayerActivity_For_Single_Video.class)
                        .setData(Uri.parse(url))
                        .putExtra("content_id", 3)
                        .putExtra("content_id", "")
                        .putExtra("content_type", 3);
                // This row's chapter id, chapter name, service id and subject name are copied into
                // shared Singleton fields before the player starts.
                Singleton.getInstance().contain_id = Search_Activity_learn.model_for_search.get(position).getChapter_id();
                Singleton.getInstance().video_chapter_name = Search_Activity_learn.model_for_search.get(position).getChapter_name();
                Singleton.getInstance().service_id = Search_Activity_learn.model_for_search.get(position).getService_id();
                Singleton.getInstance().video_subject_name = Search_Activity_learn.model_for_search.get(position).getSubject_name();
                context.startActivity(in);
            } else if (url.contains(".pdf")) {
                // PDF content is not opened from here
            } else if (url.contains(".html")) {
                Intent in_1 = new Intent(context, WebView_Custom.class);
                in_1.putExtra("WEB_URL", url);
                in_1.putExtra("screen_mode", "");
                in_1.putExtra("content_id", "");
                in_1.putExtra("title_name", subject_name);
                in_1.putExtra("calling_screen", " DataAdapter ");
                context.startActivity(in_1);
            } else {
                // Interactive URLs are opened with the user and session ids, or "guest" when not logged in.
                pref = SharedPrefrences.getPreferences(context);
                String userid = pref.getString(PPUConstants.USERID, "");
                String sessionid = pref.getString(PPUConstants.SESSION_ID, "");
                // A signed-out user has an empty stored id, and both ids are then replaced with
                // "guest" in the URL.
                if (userid.equalsIgnoreCase("")) {
                    userid = "guest";
                    sessionid = "guest";
                } else {
                    userid = pref.getString(PPUConstants.USERID, "");
                    sessionid = pref.getString(PPUConstants.SESSION_ID, "");
                }

                //In case URL contains # which is used for taking to particular segment on interactive page.
                Intent in;
                if (url.contains("#")) {
                    // Limit -1 keeps trailing empty parts: "page#sec2" gives ["page","sec2"] and
                    // "page#" gives ["page",""], so index 1 exists whenever "#" is present. Only
                    // the text between the first and a second "#" is kept.
                    String[] split_url = url.split("#", -1);
                    if (split_url != null && split_url.length > 0) {
                        in = new Intent(context, WebView_Custom.class);
                        // The URL's part before "#" is dropped; the dashboard URL is rebuilt from
                        // the domain prefix, class id, user id, session id and board id, then
                        // show=1 and the anchor are appended.
                        in.putExtra("WEB_URL", PPUConstants.Fetch_Prefixdomainname(context)+"website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + userid + "/" + sessionid + "/"+pref.getString(PPUConstants.USER_BOARD_ID, "")+"?show=1#"+ split_url[1]);
                        in.putExtra("content_id", "");
                        in.putExtra("screen_mode", "");
                        // from_practise is set before the web view starts on both interactive
                        // paths.
                        Singleton.getInstance().from_practise = true;
                        in.putExtra("title_name", subject_name);
                        in.putExtra("calling_screen", " DataAdapter ");
                        context.startActivity(in);
                    }

                } else {

                    //In case URL does not have # , then just launch the URL in webview .
                    in = new Intent(context, WebView_Custom.class);
                    in.putExtra("WEB_URL", url);
                    Singleton.getInstance().from_practise = true;
                    in.putExtra("content_id", "");
                    in.putExtra("title_name", subject_name);
                    in.putExtra("screen_mode", "");
                    in.putExtra("calling_screen", " DataAdapter ");
                    context.startActivity(in);
                }
            }
        } else {
            // Reached for an empty or null URL; the row's content is reported with "NA" as the
            // last argument.
            reportContentError(Search_Activity_learn.model_for_search.get(position).getContent_id(), Search_Activity_learn.model_for_search.get(position).getService_id(), Search_Activity_learn.model_for_search.get(position).getService_name(), "NA");

        }

    }

    /**
     * Reports content whose URL is missing.
     *
     * @param contentID_cb
     * @param serviceID_cb
     * @param cbContentType
     * @param chatID_error
     */
    private void reportContentError(String contentID_cb, String serviceID_cb, final String cbContentType, final String chatID_error) {
        try {
            // The report is made by constructing Add_Content_Error; the service name is passed as
            // the content type and again in the message text.
            new Add_Content_Error(context, contentID_cb, serviceID_cb, cbContentType, "CONTENT_URL_NOT_PRESENT", "DataAdapter", cbContentType + " content URL not present ", "404", "", chatID_error);
        } catch (Exception e) {
            // Any failure while building the report is only logged.
            LogEm.e("EM", e.getMessage());
        }
    }

}
