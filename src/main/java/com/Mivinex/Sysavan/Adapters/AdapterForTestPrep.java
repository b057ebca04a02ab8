/*
 * Shows exam classes with checkboxes that let the user pick several preferred ones and keeps a
 * summary text view in sync. A checkbox click sets or clears the item's preferred flag and adds it
 * to or removes it from the global GlobalAppClass.userDashboard_data map, keyed by rack id.
 * updateCardView then scans the whole list and writes the names of the preferred items into the
 * text view passed to the constructor. The text view and the map are shared with code outside this
 * adapter.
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
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface;
import com.Mivinex.Sysavan.Models.ClassModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;

import java.util.ArrayList;

    public class AdapterForTestPrep extends RecyclerView.Adapter<AdapterForTestPrep.ViewHolder> {

        private ArrayList<ClassModel> list_data = null;
        private Context context;
        private String[] class_new;
        private SharedPreferences pref;
        private int pos = -1;

        private boolean valueset = false;
        private Class_Selection_Interface csi;
        /**
         * Summary view owned by the caller; this adapter overwrites its text after every checkbox
         * change.
         */
        private TextView card_txt_test_prep;



        public AdapterForTestPrep(Class_Selection_Interface csi ,Context context, ArrayList<ClassModel> list_data, TextView card_txt_test_prep) {
            this.context = context;
            this.list_data = list_data;
            pref= SharedPrefrences.getPreferences(context);
            this.csi=csi;
            this.card_txt_test_prep=card_txt_test_prep;
        }



        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerforclass, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // With pos at -1 this first clears the box; the preferred flag below then checks it
            // again, so a row's state comes from is_preffered.
            holder.checkboxclass.setChecked(position == pos);

            if(list_data.get(position).getIs_preffered()==1){
                holder.checkboxclass.setChecked(true);
            }


            // An OnClickListener, not a change listener, so the setChecked calls during binding do
            // not trigger it; only user taps do.
            holder.checkboxclass.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    boolean checked = ((CheckBox) view).isChecked();
                    Log.e("EM","IS Checked:::"+checked+"  Position:::"+position);
                    if(checked){
                        // The flag is set on the model, so the row keeps its checked state when it
                        // is bound again after scrolling.
                        list_data.get(position).setIs_preffered(1);

                        // Putting the same rack id twice replaces the earlier entry, so the map
                        // holds at most one entry per rack.
                        GlobalAppClass.userDashboard_data.put(list_data.get(position).getRack_id(),list_data.get(position));

                        updateCardView(list_data);
                    }else{
                        // Removing is keyed by rack id, so an id not in the map leaves the map
                        // unchanged.
                        GlobalAppClass.userDashboard_data.remove(list_data.get(position).getRack_id());
                        list_data.get(position).setIs_preffered(0);
                        updateCardView(list_data);
                    }

                }

            });

            holder.classforiitjee.setText(list_data.get(position).getRack_name());




        }

        /**
         * Builds the summary from every item flagged preferred, in list order: preferred "A" and
         * "B" give " A, B", because each name is prefixed with a space and commas go before every
         * name after the first.
         */
        private void updateCardView(ArrayList<ClassModel> list_data) {
            StringBuffer isPrefferd=new StringBuffer();
            int selectCount=0;
            for (ClassModel data: list_data){
                if(data.getIs_preffered()==1){
                    if(selectCount>0){
                        isPrefferd.append(",");
                    }
                    isPrefferd.append(" "+data.getRack_name());
                    selectCount++;
                }
            }
            if(selectCount>0){
                card_txt_test_prep.setText(isPrefferd);

            }else{
                // With no preferred item the summary falls back to the "Select Exam" prompt.
                card_txt_test_prep.setText("Select Exam");
            }

        }


        @Override
        public int getItemCount() {

            return list_data.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder  {

            private LinearLayout mainlinearrecycle;
            private CheckBox checkboxclass;
            private TextView classforiitjee;


            public ViewHolder(View itemView) {
                super(itemView);

                mainlinearrecycle = (LinearLayout) itemView.findViewById(R.id.mainlinearrecycle);
                checkboxclass = (CheckBox) itemView.findViewById(R.id.checkboxclass);
                classforiitjee=(TextView)itemView.findViewById(R.id.txt_rack_name);

            }

        }

    }
