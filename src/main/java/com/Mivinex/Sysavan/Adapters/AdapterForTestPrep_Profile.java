/*
 * Shows a checkbox list of ClassModel rows and keeps each row's preferred flag in step across
 * three places: the list passed in by the caller, the test-prep database, and a summary TextView.
 * Binding ticks a row whose flag is 1. A click writes the new flag into the list item, stores it
 * in the database keyed by the rack id, and then rebuilds the summary text from the whole list.
 * The list is changed in place, so the caller's list holds the new flags.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Database.TestPrepDatabaseManager;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface;
import com.Mivinex.Sysavan.Models.ClassModel;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class AdapterForTestPrep_Profile extends RecyclerView.Adapter<AdapterForTestPrep_Profile.ViewHolder> {

    private Context context;
    private int pos=-1;
    private ArrayList<ClassModel> list_data=null;

    private boolean valueset = false;
    private Class_Selection_Interface csi;

    private SharedPreferences pref;
    private TestPrepDatabaseManager testPrepDbManager;

    private String[] class_new;
    private TextView testPrepCard;

    public AdapterForTestPrep_Profile(Class_Selection_Interface csi, Context context, ArrayList<ClassModel> list_data, TextView textView) {
        this.context=context;
        this.list_data=list_data;
        this.pref = SharedPrefrences.getPreferences(context);
        this.csi = csi;
        this.testPrepDbManager = new TestPrepDatabaseManager(context);
        this.testPrepCard = textView;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Clear the box first so a recycled holder does not keep the tick of the row it showed
        // before; a preferred row is switched back on just below.
        holder.checkboxclass.setChecked(position==pos);

        if (list_data.get(position).getIs_preffered()==1){
            holder.checkboxclass.setChecked(true);
        }
        // The listener reads the row through the position captured when this row was bound. It
        // takes the new state from the checkbox itself, after the click has already toggled it.
        holder.checkboxclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean itemChecked = ((CheckBox) v).isChecked();
                Log.e("EM","IS Checked:::"+itemChecked+"  Position:::"+position);
                ClassModel classModel = list_data.get(position);
                if (itemChecked) {
                    Log.e("EM","ADDED:::::::"+list_data.get(position).getRack_name());
                    classModel.setIs_preffered(1);
                    // A fresh manager is made and opened before each write. The flag is stored by
                    // rack id, not by list position.
                    testPrepDbManager = new TestPrepDatabaseManager(context);
                    testPrepDbManager.openDatabase();
                    testPrepDbManager.updatePreferenceStatus(classModel.getRack_id(), 1);
                    updateCardView();
                }else {
                    classModel.setIs_preffered(0);
                    testPrepDbManager = new TestPrepDatabaseManager(context);
                    testPrepDbManager.openDatabase();
                    testPrepDbManager.updatePreferenceStatus(classModel.getRack_id(), 0);
                    Log.e("EM","Removed:::::::"+list_data.get(position).getRack_name());
                    updateCardView();
                }
            }
        });
        holder.classforiitjee.setText(list_data.get(position).getRack_name());
    }

    /**
     * Joins the names of all preferred rows in list order, each preceded by a space and separated
     * by commas. With A and C preferred, the loop appends " A", then "," and " C", giving " A, C".
     * With none preferred the card falls back to "Select Exam".
     */
    private void updateCardView() {
        int indicatePosition = 0;
        StringBuffer sb = new StringBuffer();
        for (ClassModel classModel : list_data) {
            if (classModel.getIs_preffered() == 1) {
                // The counter only serves to put a comma before every name after the first.
                if (indicatePosition > 0) {
                    sb.append(",");
                }
                sb.append(" " + classModel.getRack_name());
                indicatePosition = indicatePosition + 1 ;
            }
        }
        if (indicatePosition > 0 ) {
            testPrepCard.setText(sb);
        }else {
            testPrepCard.setText("Select Exam");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recyclerforclass,parent,false);
        ViewHolder gvh = new ViewHolder(view);
        return gvh;
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView classforiitjee;
        private CheckBox checkboxclass;
        private LinearLayout mainlinearrecycle;

        public ViewHolder(View v) {
            super(v);
            mainlinearrecycle = (LinearLayout) v.findViewById(R.id.mainlinearrecycle);
            checkboxclass = (CheckBox) v.findViewById(R.id.checkboxclass);
            classforiitjee = (TextView) v.findViewById(R.id.txt_rack_name);
        }
    }

}
