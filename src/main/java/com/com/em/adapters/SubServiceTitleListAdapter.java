/*
 * Supplies a ListView-style widget with one row per ProductServiceBean held in the list given to
 * the constructor, which is kept by reference and not copied. For each row, getView inflates a new
 * view or reuses a recycled one, then shows the bean's service name. The name is first
 * HTML-decoded and then cleaned by replaceSpecialChars. Each bind also gives the row a fresh arrow
 * background that reacts to press and focus, and a text colour list that reacts to press and
 * selection.
 */
package com.com.em.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.ProductServiceBean;

import java.util.ArrayList;

public class SubServiceTitleListAdapter extends BaseAdapter {
    private Activity activity = null;
    private LayoutInflater inflater = null;
    private ArrayList<ProductServiceBean> objProductGroupServiceBean = null;

    public SubServiceTitleListAdapter(Activity mContext, ArrayList<ProductServiceBean> postList) {
        activity = mContext;
        objProductGroupServiceBean = postList;
        // Fetched once from the activity and reused for every row that getView has to inflate.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A new drawable is built on every call. State sets are matched top to bottom, so pressed wins
     * over focused. The empty set comes last and matches any state, which makes it the default.
     * The default arrow is taken from a different R class than the two pressed arrows.
     */
    private StateListDrawable getArrowStateListDrawable() {
        StateListDrawable objStateListDrawable = new StateListDrawable();
        objStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, activity.getResources().getDrawable(R.drawable.arrow_pressed));
        objStateListDrawable.addState(new int[]{android.R.attr.state_focused}, activity.getResources().getDrawable(R.drawable.arrow_pressed));
        objStateListDrawable.addState(new int[]{}, activity.getResources().getDrawable(com.ebs.android.sdk.R.drawable.arrow));
        return objStateListDrawable;
    }

    @Override
    public int getCount() {
        return objProductGroupServiceBean.size();
    }

    @Override
    public Object getItem(int position) {
        return objProductGroupServiceBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot use the ids to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh row is inflated and has its child views looked up. A recycled convertView
        // already carries its ViewHolder in its tag, so the lookups are not repeated. The row is
        // inflated with a null parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listing_row_crs, null);
            viewHolder = new ViewHolder();
            viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.title_crs);
            viewHolder.imgRtArrow = (ImageView) convertView.findViewById(R.id.rightArrow);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();


        // Html.fromHtml decodes markup and entities first, and replaceSpecialChars then cleans
        // what is left. If the name is null, the result of this call is undefined here.
        viewHolder.txtTitle.setText(replaceSpecialChars(Html.fromHtml(objProductGroupServiceBean.get(position).getmService_Name()).toString()));
        // A separate drawable is created per bind, so recycled rows never share one state-tracking
        // drawable instance.
        viewHolder.imgRtArrow.setBackgroundDrawable(getArrowStateListDrawable());
        setColorStateForTextView(viewHolder.txtTitle);
        return convertView;
    }

    /**
     * Only the first matching branch of the chain runs. "&amp;" is then replaced in every case and
     * the result is trimmed, so "A &amp; B " becomes "A & B". replaceAll takes a regex, which is
     * why the backslash branch uses "\\\\" to match one literal backslash. That branch also turns
     * "&#039;" into an apostrophe, but only when a backslash was present.
     */
    private String replaceSpecialChars(String value) {
        if (value != null) {
            if (value.contains("&#226;\u20ac\u201c")) {
                value = value.replaceAll("&#226;\u20ac\u201c", "-");
            } else if (value.contains("\u00e2\u20ac\u201c")) {
                value = value.replaceAll("\u00e2\u20ac\u201c", "-");
            } else if (value.contains("&#226;\u20ac\u02dc")) {
                value = value.replaceAll("&#226;\u20ac\u02dc", "\u2018").replaceAll("&#226;\u20ac\u2122", "\u2019");
            } else if (value.contains("\u00e2\u20ac\u02dc")) {
                value = value.replaceAll("\u00e2\u20ac\u02dc", "\u2018").replaceAll("\u00e2\u20ac\u2122", "\u2019");
            } else if (value.contains("&hellip")) {
                value = value.replaceAll("&hellip;", "...");
            } else if (value.contains("&deg;")) {
                value = value.replaceAll("&deg;", "\u00b0");
            } else if (value.contains("\\")) {
                value = value.replaceAll("\\\\", "").replaceAll("&#039;", "'");
            }
            value = value.replaceAll("&amp;", "&");
        }
        return value.trim();
    }

    public class ViewHolder {
        public ImageView imgRtArrow;
        public TextView txtTitle;
    }

    /**
     * States are matched in order: pressed gives white, and selected and the empty default set
     * share one colour. As a result, only a press changes the visible text colour. A new
     * ColorStateList is built on every bind.
     */
    private void setColorStateForTextView(TextView txtViewBtn) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{},
        };

        int[] colors = new int[]{
                Color.WHITE,
                Color.parseColor("#242c59"),
                Color.parseColor("#242c59")
        };
        ColorStateList csl = new ColorStateList(states, colors);
        txtViewBtn.setTextColor(csl);
    }
}
