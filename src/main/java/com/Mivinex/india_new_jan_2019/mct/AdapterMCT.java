/*
 * Lists practice papers by title and, on a tap, opens Service_BoardPaper on a web page for that
 * paper. Clicks need a network connection. The page address is built from the row's Content and
 * from values saved in shared preferences. Before the screen starts, the click also sets flags and
 * ids on the shared Singleton, so the next screen may read them from there as well as from the
 * intent extras.
 */
package com.Mivinex.india_new_jan_2019.mct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.boardpaper.Service_BoardPaper;
import com.Mivinex.india_new_jan_2019.boardpaper.model.Content;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.List;

public class AdapterMCT extends RecyclerView.Adapter<AdapterMCT.MyViewHolder> {

    private Context mContext;
    private List<Content> albumList;
    private String serviceName="";
    private String serviceId="";

    /**
     * An inner (non-static) class, so the constructor can reach the adapter's mContext to set the
     * title font.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_service_icon,iv_arrow;
        private TextView tv_model_paper;
        private LinearLayout li_item;

        public MyViewHolder(View view) {
            super(view);
            iv_service_icon = (ImageView) view.findViewById(R.id.iv_service_icon);
            iv_arrow=(ImageView)view.findViewById(R.id.iv_arrow);
            tv_model_paper =(TextView)view.findViewById(R.id.tv_model_paper);
            li_item=(LinearLayout)view.findViewById(R.id.li_item);
            GenericFontManager.setFontFamily(mContext,tv_model_paper,2);

        }
    }
    public AdapterMCT(Context mContext, List<Content> albumList,String serviceName,String serviceId) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.serviceName = serviceName;
        this.serviceId = serviceId;
    }
    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_model_paper_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // Any exception while binding is caught below and only logged, so a bad item leaves
            // its row as it was rather than ending the app.
            final Content album = albumList.get(position);
            if (album != null) {
                // A null title clears the text, so a recycled row does not keep its previous
                // title.
                if (album.getPaperTitle() != null) {
                    holder.tv_model_paper.setText(album.getPaperTitle());
                } else {
                    holder.tv_model_paper.setText("");
                }
                holder.li_item.setOnClickListener(view -> {
                    // Without a connection the tap only shows a toast; no state is changed and
                    // nothing is started.
                    if (!Util.checkInternetConnection(mContext)) {
                        Toast.makeText(mContext, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();

                    }
                    else {
                            SharedPreferences pref = SharedPrefrences.getPreferences(mContext);
                            String url;
                            Intent i = new Intent(mContext, Service_BoardPaper.class);
                            // These Singleton fields are written before startActivity, so they
                            // already hold this paper's values when the next screen is created.
                            Singleton.getInstance().is_practice = true;
                            Singleton.getInstance().practice_content_id = album.getContentId();
                            // Example: with class id 10, user id 5, session abc, board id 2,
                            // chapter 7, sub-service 3 and content 9, the address is the domain
                            // prefix plus
                            // "website/index/dashboard/10/5/abc/2?show=1#/paper/7/3/9". A missing
                            // preference becomes an empty path segment.
                            url = PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard/" +
                            pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" +
                            pref.getString(PPUConstants.USERID, "") + "/" +
                            pref.getString(PPUConstants.SESSION_ID, "") + "/" +
                            pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1#/paper/"
                            + album.getChapterId() + "/" + album.getSubServiceId() + "/" + album.getContentId();
                            i.putExtra("WEB_URL", url);
                            i.putExtra("service_cat", "Practice");
                            i.putExtra("content_id", album.getContentId());
                            i.putExtra("WEB_URL", url);
                            Singleton.getInstance().from_practise = true;
                            i.putExtra("title_name", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                            i.putExtra("serviceId", serviceId);
                            i.putExtra("serviceName", serviceName);
                            i.putExtra("paper_id", album.getContentId());
                            Singleton.getInstance().service_id = serviceId;
                            // The cast on the next line needs mContext to be an Activity; it
                            // applies the slide animations to this transition.
                            mContext.startActivity(i);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return albumList != null ? albumList.size() : 0;
    }


}
