/*
 * Lists language names from LanguageMasterBean and turns a tap into a language choice. The
 * starting select_pos comes from the caller. A tap stores the row as select_pos, rebinds all rows
 * and passes only the language name to SchoolInfo.setLaguage. It then calls RotateArrowLange on
 * the listener and clears the selected flag on every language item. The Context is cast to
 * Activity in the constructor and to SchoolInfo on each tap, so it must be both.
 */
package com.Mivinex.Sysavan.LoginProcess.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.SchoolInfo;
import com.Mivinex.Sysavan.LoginProcess.School_info_Listener;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.chnagelanguage.LanguageMasterBean;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class Adapter_SelectLanguage extends RecyclerView.Adapter<Adapter_SelectLanguage.MyViewHolder> {

    String boardId;
    Intent intent;
    int lastPosition = -1;
    public int select_pos = 1990;
    private Context mContext;
    School_info_Listener listner;
    SharedPreferences pref;
    private List<LanguageMasterBean> values;
    int width;
    int height;

    public Adapter_SelectLanguage(Context context, List<LanguageMasterBean> values, int select_pos, School_info_Listener listner) {
        // The 1990 initializer never survives, because the caller's select_pos replaces it here.
        this.select_pos = select_pos;

        this.mContext = context;
        this.listner = listner;
        this.values = values;

        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        pref = SharedPrefrences.getPreferences(this.mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_board_class_language_adater, parent, false);

        return new  MyViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Unlike the board adapter, this bind has no try/catch, so an index outside values throws
        // straight to RecyclerView.
        holder.server_class_txt.setText(values.get(position).getLanguageName());

        holder.main_linear_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // select_pos is updated first because onNextClick reads values at that index.
                select_pos = position;

                notifyDataSetChanged();
                onNextClick(select_pos);
                listner.RotateArrowLange();

                // Clears the selected flag on every language item after the host has the name.
                for (LanguageMasterBean item : values) {
                    item.setSelected(false);
                }

            }
        });

        holder.main_linear_l.setTag(position);
        lastPosition = position;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return (values != null) ? values.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView server_class_txt;
        LinearLayout main_linear_l;


        public MyViewHolder(View view) {
            super(view);

            server_class_txt = view.findViewById(R.id.cbChapterItem);
            main_linear_l = view.findViewById(R.id.main_linear_l);
            // Both calls apply font style 3 to the same view, once per holder at creation.
            GenericFontManager.setFontFamily(mContext, server_class_txt, 3);
            GenericFontManager.setFontFamily(mContext, server_class_txt, 3);

        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Only the name is sent. Unlike setboardClass in the board adapter, the host does not get the
     * index.
     */
    private void onNextClick(int select_pos) {
        ((SchoolInfo) mContext).setLaguage(values.get(select_pos).getLanguageName());
    }
}
