/*
 * Shows one row per chapter with the chapter name, a marks line counting correct answers, and a
 * bar whose width grows with the share of correct answers. Rows come from a map of chapter name to
 * that chapter's answered questions. Each bind finds its chapter by position in the map's key set.
 * So row order follows the map's iteration order, which is insertion order for a LinkedHashMap but
 * has no set order for a HashMap.
 */
package com.Mivinex.india_new_jan_2019.mct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.Map;

public class AdapterMCT_Chapterwise_Progress extends RecyclerView.Adapter<AdapterMCT_Chapterwise_Progress.MyViewHolder> {

    /**
     * Base width in dp for a bar at 100 percent; the scale factors below are derived from it.
     */
    int dp=270;
    int width;

    private Context mContext;
    private Map<String,ArrayList<Model_For_Adaptive_Question_Data>> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvChapterName, tvMarks;
        public LinearLayout lnrBar;
        public Button btnProgress;

        public MyViewHolder(View view) {
            super(view);
            tvChapterName = view.findViewById(R.id.tvChapterName);
            tvMarks=view.findViewById(R.id.tvMarks);
            btnProgress=view.findViewById(R.id.btnBarProgress);

        }
    }


    public AdapterMCT_Chapterwise_Progress(Context mContext, Map<String,ArrayList<Model_For_Adaptive_Question_Data>> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mct_chapter_wise, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvChapterName.setText(albumList.keySet().toArray()[position]+"");

        // Counts answers whose type equals "correct" in any letter case; every other value counts
        // as not correct.
        int count=0;
        for(int i=0;i<albumList.get(albumList.keySet().toArray()[position]).size();i++)
        {
            if(albumList.get(albumList.keySet().toArray()[position]).get(i).getAnswerType().equalsIgnoreCase("correct"))
                count=count+1;
        }

        int counttotal=albumList.get(albumList.keySet().toArray()[position]).size();
        if(Device_info.isTablet(mContext)){
            // All steps are integer maths. Tablet example: 3 correct of 4 gives 3*100/4 = 75, then
            // 75*270/42 = 482 dp. On a phone 270/55 is 4, so 75*4 = 300 dp. A full score is
            // 2700/4.2 = 642 dp on a tablet and 400 dp on a phone.
            holder.btnProgress.getLayoutParams().width=dpToPx(count * 100 / counttotal * dp / 42);
        }else {
            holder.btnProgress.getLayoutParams().width=dpToPx(count * 100 / counttotal * (dp/55));
        }
        // The marks line reads as the Marks label, then for example ": 3/4".
        holder.tvMarks.setText(Constants.Marks+": "+count+"/"+albumList.get(albumList.keySet().toArray()[position]).size());

    }
    /**
     * Scales by densityDpi, the logical density bucket, not by physical dpi. With densityDpi
     * 320, 300 dp becomes 600 px.
     */
    public int dpToPx(int dp) {
        float density = mContext.getResources()
                .getDisplayMetrics()
                .densityDpi;
        return Math.round(dp * (density / 160));
    }

    @Override
    public int getItemCount() {
        // Returns the number of chapters, or zero when the map is null.
        return albumList != null && albumList.size() > 0 ? albumList.size() : 0;
    }


}
