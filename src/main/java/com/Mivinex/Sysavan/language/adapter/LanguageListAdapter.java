/*
 * Shows a list of language names, each with a checkbox, and lets a click leave exactly one row
 * checked. Checked state lives in selectCheck, a list of 0/1 flags indexed like languageLists. A
 * checkbox click rewrites every flag and rebinds all rows. The chosen index is also kept in the
 * static selectedLanguagePos so other code can read it.
 */
package com.Mivinex.Sysavan.language.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.language.model.LanguageList;

import java.util.ArrayList;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.MyViewHolder>
{

    ArrayList<LanguageList> languageLists = new ArrayList<>();
    Context context;
    private ArrayList<Integer> selectCheck;
    /**
     * Static, so every adapter instance shares it and it outlives any one adapter; it stays -1
     * until a checkbox is clicked.
     */
    public static int selectedLanguagePos = -1;

    /**
     * selectCheck must have an entry for every row of languageLists, because onBindViewHolder
     * reads it at the same position.
     */
    public LanguageListAdapter(Context context, ArrayList<LanguageList> languageLists,ArrayList<Integer> selectCheck)
    {
        this.context = context ;
        this.languageLists = languageLists ;
        this.selectCheck = selectCheck;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_list_adapter_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.country_name_txt.setText(languageLists.get(position).getLanguageName());
        // The zoom animation runs each time a flagged row is bound, including after the
        // notifyDataSetChanged below and whenever the row scrolls back into view.
        if(selectCheck.get(position) == 1){
            Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.zoom_out_in);
            holder.checkbox.startAnimation(myAnim);
            holder.checkbox.setChecked(true);
        }else{
            holder.checkbox.setChecked(false);
        }
        holder.checkbox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Example: with four rows and a click on row 2, the flags become 0,0,1,0 and
                // selectedLanguagePos becomes 2. notifyDataSetChanged then rebinds every row, so
                // the previously checked box is cleared.
                for (int i=0;i<selectCheck.size();i++){
                    if(i==position){
                        selectCheck.set(i, 1);
                        selectedLanguagePos = position;
                    }
                    else{
                        selectCheck.set(i, 0);
                    }
                }
                notifyDataSetChanged();
            }
        });

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

    }

    @Override
    public int getItemCount() {
        if (languageLists.size() > 0)
        {
            return languageLists.size();
        }
        else
        {
            return 0;
        }
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        TextView country_name_txt;

        public MyViewHolder(View view) {
            super(view);
            country_name_txt = (TextView)view.findViewById(R.id.country_name_txt);
            checkbox = (CheckBox) view.findViewById(R.id.checkb);

        }

    }

}
