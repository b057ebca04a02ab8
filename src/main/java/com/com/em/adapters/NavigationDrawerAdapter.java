/*
 * Fills navigation drawer rows in a RecyclerView from NavDrawerItem records. Each row gets the
 * item's title, an icon looked up by drawable name in the app's own package, and a background
 * colour parsed from the item's colour code. delete removes an entry from the shared list and
 * tells the RecyclerView which position was removed.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.api.model.NavDrawerItem;

import java.util.Collections;
import java.util.List;

//Adapter class extends with RecyclerView.Adapter
//and implementing with its ViewHolder
public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {

    /**
     * Starts as an empty immutable list; the constructor replaces it with the caller's list, which
     * delete then edits in place.
     */
    List<NavDrawerItem> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;


    public NavigationDrawerAdapter(Context context, List<NavDrawerItem> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void delete(int position) {
        // The list is changed before notifyItemRemoved so that the count matches the notice; for
        // example, deleting position 2 of 5 leaves 4 rows and animates the removal of row 2.
        data.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public NavigationDrawerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NavigationDrawerAdapter.MyViewHolder holder, int position) {
        NavDrawerItem current = data.get(position);
        holder.title.setText(current.getTitle());

        Log.e("EM", "Current Item:::" + position + "---->Name--->" + current.getTitle());

        //Setting Icons
        int resourceId = getResourceId(current.getImageIcon(), "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable matches the name.
        holder.imageicon.setImageResource(resourceId);
        // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for text
        // it cannot read.
        holder.imagelayout.setBackgroundColor(Color.parseColor(current.getColorCode()));

        Log.e("EM", "Current Item:::Resource NAme" + resourceId);


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageicon;
        LinearLayout imagelayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            imageicon = (ImageView) itemView.findViewById(R.id.imageChapterDesignBookIcon);
            imagelayout = (LinearLayout) itemView.findViewById(R.id.imagelayout);
        }
    }

    /**
     * Resolves a resource name of the given type in the given package to its id. It returns -1
     * only when the lookup itself throws, which is distinct from the 0 returned when nothing is
     * found.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        int iResourcename = -1;
        try {
            iResourcename = context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            iResourcename = -1;
        }
        return iResourcename;
    }
}
