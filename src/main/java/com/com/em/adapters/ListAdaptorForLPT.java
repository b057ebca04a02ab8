/*
 * Shows one button per product group, with row heights derived from the screen height and button
 * images loaded from skin files in storage. Colors come from a Properties map keyed by group name.
 * A single selected button is tracked across binds and clicks through prev_clicked_view and
 * selectedPosition. A click repaints the old and new buttons, tints the outer LPT layout and
 * reports the position to the hosting activity, which must implement LPTSelectionListener. Groups
 * whose LPT flag is off get a disabled image and are made non-clickable.
 */
package com.com.em.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.Properties;

public class ListAdaptorForLPT extends BaseAdapter {
    private Activity activity;
    ArrayList<ProductGroupsBean> arrobjProductGroups;
    StateListDrawable imageIcon_states = null;
    private LayoutInflater inflater = null;
    /**
     * Stays -1 until the constructor computes it; every inflated row copies this value into its
     * item layout height.
     */
    private int mRowHeight = -1;
    /**
     * The button currently painted with the selected image; its tag holds the position it was last
     * bound to.
     */
    private View prev_clicked_view = null;
    /**
     * Starts at 0, so the first row is painted selected on the first bind when its group is
     * available.
     */
    private int selectedPosition = 0;
    Properties propColorCodes;
    private LPTSelectionListener listner;
    private LinearLayout linear_layout_lpt;

    public ListAdaptorForLPT(Activity activity, ArrayList<ProductGroupsBean> arrobjProductGroups, Properties propColorCodes, LinearLayout linear_layout_lpt) {
        // Throws ClassCastException at construction if the activity does not implement
        // LPTSelectionListener.
        this.listner = (LPTSelectionListener) activity;
        this.activity = activity;
        this.propColorCodes = propColorCodes;
        this.arrobjProductGroups = arrobjProductGroups;
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        this.linear_layout_lpt = linear_layout_lpt;
        // Must run before any getView call because new rows read mRowHeight.
        getDeviceHeight();
    }

    private int getDeviceHeight() {
        // Example: a 1920 px tall display gives 640, and the next line lowers it to 598; the
        // constructor ignores the return value and only the field is used.
        this.mRowHeight = activity.getResources().getDisplayMetrics().heightPixels / 3;
        return (this.mRowHeight = this.mRowHeight - ((42)));
    }

    public int getCount() {
        return this.arrobjProductGroups.size();
    }

    /**
     * Only rebinds all rows; the row painted as selected is still decided by selectedPosition,
     * which the click handler sets.
     */
    public void setSelectedPosition(int pos) {
        notifyDataSetChanged();
    }

    /**
     * Returns the boxed position, not the bean; callers needing group data index the list
     * directly.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.lpt_list_row_layout, null);
            holder = new ViewHolder();
            holder.imageIcon = (Button) convertView.findViewById(R.id.btn_group);
            holder.item_layout = (LinearLayout) convertView.findViewById(com.android.em.process.R.id.item_layout);
            // The existing LayoutParams object is changed in place, and only when a row is first
            // inflated, because every row gets the same height.
            LinearLayout.LayoutParams linParam = (LinearLayout.LayoutParams) holder.item_layout.getLayoutParams();
            linParam.height = this.mRowHeight;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String nextChapId = String.valueOf(arrobjProductGroups.get(position).getmDashboardGroupId());
        String groupName = arrobjProductGroups.get(position).getmGroupName();
        Log.e("Group name chk", arrobjProductGroups.get(position).getmGroupName());
        // Properties.getProperty returns null for an unknown group, and Color.parseColor then
        // throws NullPointerException, so the default color stays.
        int colorCode = Color.parseColor("#FFCCEE");
        try {
            colorCode = Color.parseColor(propColorCodes.getProperty(groupName));
            // This log looks up the color by group id rather than name; it sits inside the try so
            // a missing entry leaves the already parsed color in place.
            Log.e("Color code foe LPT", propColorCodes.getProperty(nextChapId));
        } catch (NullPointerException e) {
        }

        if (arrobjProductGroups.get(position).ismIsLPTAva()) {
            // The selected row is painted as selected on every bind and made the tracked button again.
            holder.imageIcon.setEnabled(true);
            if (position == selectedPosition) {
                holder.imageIcon.setBackgroundDrawable(setDrawableSelected(nextChapId,groupName));
                prev_clicked_view = holder.imageIcon;
            } else {
                holder.imageIcon.setBackgroundDrawable(setDrawable(nextChapId,groupName));
            }
            // Rows are recycled, so the position tag is rewritten on every bind and the click
            // handler reads the current one.
            holder.imageIcon.setTag(position);

            holder.imageIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recovers the bound position from the tag rather than capturing the getView
                    // argument.
                    int pos = Integer.parseInt(v.getTag().toString());
                    String nextChapId = String.valueOf(arrobjProductGroups.get(pos).getmDashboardGroupId());
                    String groupName = arrobjProductGroups.get(pos).getmGroupName();
                    int colorCode = Color.parseColor("#CCEECC");
                    try {
                        colorCode = Color.parseColor(propColorCodes.getProperty(groupName));
                        Log.e("Color code for lpt", String.valueOf(Color.parseColor(propColorCodes.getProperty(groupName))));
                    } catch (NullPointerException e) {
                    }
                    Log.e("On Click Button", String.valueOf(colorCode));
                    // The outer LPT layout takes the clicked group's color, or the fallback when
                    // no color is mapped.
                    linear_layout_lpt.setBackgroundColor(colorCode);
                    // The previous button may since have been rebound to another row; its tag then
                    // names that row, so it is repainted with the right group's normal image.
                    if (prev_clicked_view != null) {
                        int prev_pos = Integer.parseInt(prev_clicked_view.getTag().toString());
                        String nextChapId2 = String.valueOf(arrobjProductGroups.get(prev_pos).getmDashboardGroupId());
                        String groupName2 = arrobjProductGroups.get(prev_pos).getmGroupName();
                        prev_clicked_view.setBackgroundDrawable(setDrawable(nextChapId2,groupName2));
                    }
                    v.setBackgroundDrawable(setDrawableSelected(nextChapId, groupName));
                    prev_clicked_view = v;
                    // selectedPosition is updated before the listener runs, so a rebind triggered
                    // from the callback paints the new row as selected.
                    selectedPosition = pos;
                    listner.onLPTClickListener(pos);
                }
            });
            // The row background gets the group color on every bind, whether or not the row is
            // selected.
            convertView.setBackgroundColor(colorCode);
        } else {
            holder.imageIcon.setEnabled(false); // <-- Disables button!
            holder.imageIcon.setClickable(false);
            // Shows the group's "_disable.png" image in place of the state images.
            holder.imageIcon.setBackgroundDrawable(setDrawableDisable(nextChapId,groupName));
            convertView.setBackgroundColor(colorCode);
        }

        return convertView;
    }

    private StateListDrawable setDrawable(String pChapterID,String groupName) {
        // The image path is built from the group name; pChapterID is only logged.
        Bitmap mBitmap = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + groupName + ".png");
        Bitmap mBitmap_pressed = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + groupName+"_pressed.png");

        Log.e("LPT Image Name=", pChapterID);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, and the empty state set
        // matches anything, so the default image must be added last.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(activity.getResources(), mBitmap_pressed));
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new BitmapDrawable(activity.getResources(), mBitmap_pressed));
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, new BitmapDrawable(activity.getResources(), mBitmap_pressed));
        stateListDrawable.addState(new int[]{}, new BitmapDrawable(activity.getResources(), mBitmap));
        return stateListDrawable;
    }

    private StateListDrawable setDrawableSelected(String pChapterID,String groupName) {
        Bitmap mBitmap_pressed = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + groupName+"_pressed.png");

        StateListDrawable stateListDrawable = new StateListDrawable();
        // A single entry with no required states, so the pressed image shows in every state and
        // marks the button as selected.
        stateListDrawable.addState(new int[0], new BitmapDrawable(activity.getResources(), mBitmap_pressed));
        return stateListDrawable;
    }

    private StateListDrawable setDrawableDisable(String pChapterID,String groupName) {
        Bitmap mBitmap_pressed = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + groupName+"_disable.png");

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[0], new BitmapDrawable(activity.getResources(), mBitmap_pressed));
        return stateListDrawable;
    }

    /**
     * Stored as the row's tag so recycled rows skip repeated findViewById calls.
     */
    public class ViewHolder {
        public Button imageIcon;
        public LinearLayout item_layout;
    }
}
