/*
 * Lists boards by title with a checkbox, and a tap on a row records that board in shared
 * preferences and opens Activity_SelectBoard_Class. Each click stores the board title under
 * "USER_BOARD", the flag "visibleclass" under "booleanvalue" and the row position under
 * "position", then starts the activity. Checkbox state comes only from pos, which starts at -1.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Activity_SelectBoard_Class;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class AdapterForClassBoardTest extends RecyclerView.Adapter<AdapterForClassBoardTest.ViewHolder> {

    private ArrayList<Model_FetchBoardData> list_data = null;
    private Context context;
    private String[] board;
    SharedPreferences pref;

    private int pos = -1;

    private boolean valueset = false;

    public AdapterForClassBoardTest(Context context, ArrayList<Model_FetchBoardData> list_data) {
        this.context = context;
        this.list_data = list_data;
        pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerforclass, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Since pos is -1 and not reassigned in this class, every checkbox is bound unchecked.
        holder.checkboxclass.setChecked(position == pos);

        holder.classforiitjee.setText(list_data.get(position).getTitle());

        holder.mainlinearrecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Log.e("Em", "checkbox clicked " + position);
                // The array is sized to the list, but only index 0 is written, with the tapped
                // board's title.
                board = new String[list_data.size()];
                board[0] = list_data.get(position).getTitle();

                // Gets an editor for the app's preferences from SharedPrefrences.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);

                Log.e("Em", "board[0] " + board[0]);


                editor.putString("USER_BOARD", board[0]);
                editor.putString("booleanvalue", "visibleclass");
                editor.putInt("position", position);
                // commit() writes synchronously, so the board, flag and position are stored before
                // the activity below starts.
                editor.commit();


                // The intent carries no extras, so the values committed above are what this code
                // stores for the next screen.
                Intent intent = new Intent(context, Activity_SelectBoard_Class.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);

                bundle.putString("boardtext", list_data.get(position).getTitle());
                bundle.putString("booleanvalue", "visibleclass");
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {

        return list_data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mainlinearrecycle;
        private CheckBox checkboxclass;
        private TextView classforiitjee;


        public ViewHolder(View itemView) {
            super(itemView);

            mainlinearrecycle = (LinearLayout) itemView.findViewById(R.id.mainlinearrecycle);
            checkboxclass = (CheckBox) itemView.findViewById(R.id.checkboxclass);
            classforiitjee = (TextView) itemView.findViewById(R.id.txt_rack_name);


        }

    }

}
