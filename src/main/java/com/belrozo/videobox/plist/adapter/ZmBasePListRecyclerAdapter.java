/*
 * Base RecyclerView adapter for one participant-list section. Rows are an optional header, the
 * PListItem rows in items and an optional footer, all shaped by the PListSectionInfo in
 * attendeeInfo. While attendeeInfo is null, no rows exist. Subclasses create and bind item holders
 * and handle the more and view-attendees clicks. In legacy mode a collapsed section shows only
 * header and footer, and tapping the header's expand area toggles it with range notifications.
 * filterItems, removeItemById and clearItems change items in place, then call onDataChanged.
 */
package com.belrozo.videobox.plist.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.config.PListConfig;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;

import java.util.ArrayList;
import java.util.Iterator;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.StringHelper;
import us.zoom.proguard.LocaleHelper;
import us.zoom.proguard.PListItem;
import us.zoom.proguard.PListSectionInfo;
import us.zoom.videomeetings.R;

public abstract class ZmBasePListRecyclerAdapter extends RecyclerView.Adapter<ZmBasePListRecyclerAdapter.BaseViewHolder> {

    /**
     * Header row holder, filled from attendeeInfo on every bind.
     */
    public class HeaderViewHolder extends BaseViewHolder {
        /**
         * 文字label
         */
        TextView labelView;
        /**
         * 展开收起的label与iconView parent
         */
        View expandLayout;
        /**
         * 收起展开视图
         */
        ImageView expandIcon;
        /**
         * 等候室控制
         */
        TextView admitAllButton;
        /**
         * 等候室描述
         */
        TextView waitingDescView;
        /**
         * 更多菜单
         */
        ImageView moreIcon;

        public HeaderViewHolder(View view) {
            super(view);
            labelView = view.findViewById(R.id.txtLabel);
            admitAllButton = view.findViewById(R.id.btn_admit_all);
            expandLayout = view.findViewById(R.id.llExpand);
            expandIcon = view.findViewById(R.id.icExpand);
            waitingDescView = view.findViewById(R.id.txtBoWaitingDes);
            moreIcon = view.findViewById(R.id.icon_more);
        }

        public void bind(View.OnClickListener toggleActionListener) {
            // Returns before touching any view when no section is set.
            if (attendeeInfo == null) {
                return;
            }
            if (!attendeeInfo.isShowHeader()) {
                // A hidden header keeps its position but collapses with GONE.
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            labelView.setText(attendeeInfo.getLabel());
            // Reset first so that outside legacy mode the expand control stays hidden, even on a
            // recycled view.
            expandLayout.setVisibility(View.GONE);
            if (legacyMode) {
                if (attendeeInfo.isExpandable()) {
                    expandLayout.setVisibility(View.VISIBLE);
                    // Expanded gives 90 degrees and collapsed gives 0, from the static angle
                    // fields.
                    expandIcon.setRotation(attendeeInfo.isExpanded() ? expandedRotation : collapsedRotation);
                    expandLayout.setOnClickListener(toggleActionListener);
                } else {
                    expandLayout.setVisibility(View.GONE);
                }
            }
            //是否显示等候室
            if (attendeeInfo.isShowAdmitAll()) {
                admitAllButton.setVisibility(View.VISIBLE);
                // A new listener is created on each bind. Admitting goes straight to the
                // conference instance, not through the adapter.
                admitAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfInstMgr.getInstance().getConfInst().admitAllSilentUsersIntoMeeting();
                    }
                });
                admitAllButton.setText(attendeeInfo.getAdmitAllText());
            } else {
                admitAllButton.setVisibility(View.GONE);
            }
            //是否显示等候室说明
            if (attendeeInfo.isShowWaitingDesc()) {
                waitingDescView.setVisibility(View.VISIBLE);
            } else {
                waitingDescView.setVisibility(View.GONE);
            }

            //是否显示更多
            if (attendeeInfo.isShowMore()) {
                moreIcon.setVisibility(View.VISIBLE);
                moreIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMoreClick();
                    }
                });
            } else {
                moreIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rotation angles in degrees for the header's expand icon.
     */
    private static float collapsedRotation = 0f;
    private static float expandedRotation = 90f;

    public static final int MAX_VISIBLE_COUNT = 4;
    private final int defaultViewType;
    private final String logTag;
    /**
     * Read from PListConfig once, at construction; later config changes don't reach this adapter.
     */
    protected boolean legacyMode;
    protected ArrayList<PListItem> items;
    protected PListSectionInfo attendeeInfo;
    private View.OnClickListener toggleListener;
    private View.OnClickListener actionListener;

    /**
     * The ordinals are the view-type ints: normal 0, multiuser 1, header 2, footer 3. Reordering
     * the constants changes the types that onCreateViewHolder matches.
     */
    protected enum plistViewType {
        VIEW_TYPE_NORMAL_ITEM,
        VIEW_TYPE_MULTIUSER_ITEM,
        VIEW_TYPE_HEADER,
        VIEW_TYPE_FOOTER
    }

    public ZmBasePListRecyclerAdapter() {
        logTag = "ZmBasePListRecyclerAdapter";
        defaultViewType = 1;
        legacyMode = PListConfig.isLegacyMode();
        items = new ArrayList<>();

        // Flips the section, then reports the item rows below the header as inserted or removed. For
        // example, with 3 items, a footer shown and no hasFooter override, that is 3 rows from
        // position 1. Row 0 is refreshed so the arrow rotates. Only header rows get this listener,
        // and they bind it only after attendeeInfo is set.
        toggleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attendeeInfo.setExpanded(!attendeeInfo.isExpanded());
                if (attendeeInfo.isExpanded()) {
                    notifyItemRangeInserted(getHeaderRowCount(), getDataCount());
                } else {
                    notifyItemRangeRemoved(getHeaderRowCount(), getDataCount());
                    // After a collapse, the rows from the header count onward are rebound so the
                    // footer shows at its new position.
                    notifyItemRangeChanged(getHeaderRowCount(), getExtraItemCount());
                }
                notifyItemChanged(0);
            }
        };
        // Bound only by FooterViewHolder, for the footer's view-attendees button.
        actionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewAttendeesClick();
            }
        };
    }

    protected abstract void onViewAttendeesClick();

    protected abstract void onMoreClick();

    @Override
    public ZmBasePListRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer use fixed layouts. Every other type, including the multiuser ordinal,
        // is created by the subclass.
        if (viewType == plistViewType.VIEW_TYPE_HEADER.ordinal()) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.zm_new_plist_header_label, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == plistViewType.VIEW_TYPE_FOOTER.ordinal()) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.zm_plist_foot_attendees, parent, false);
            return new FooterViewHolder(view);
        }
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 统计数量
     */
    private int getExtraItemCount() {
        // Item rows plus one for a shown footer. For example, 3 items with a footer gives 4.
        return attendeeInfo != null && attendeeInfo.isShowFooter() ? getDataCount() + 1 : getDataCount();
    }

    /**
     * header行数
     */
    private int getHeaderRowCount() {
        // Start position for the toggle notifications. It is 1 unless a subclass overrides
        // hasFooter, which moves the ranges down one row.
        return hasFooter() ? 2 : 1;
    }

    /**
     * Linear search by user id. Returns the first match's index, or -1 when none matches.
     */
    protected int findItemPosition(long userId) {
        int index = 0;
        for (PListItem itemInfo : items) {
            if (itemInfo.getUserId() == userId) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(ZmBasePListRecyclerAdapter.BaseViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(toggleListener);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(actionListener);
        } else {
            if (attendeeInfo == null) {
                return;
            }
            // Guards an empty list, where position 0 has no item to bind.
            if (attendeeInfo.isShowFooter() && position == 0 && getDataCount() == 0) {
                return;
            }
            // Skips past the header row. For example, position 3 with a header shown binds item
            // index 2.
            bindItemViewHolder(holder, (attendeeInfo.isShowHeader() && position > 0) ? (position - 1) : position);
        }
    }

    public void filterItems(String filter) {
        // A null or empty filter keeps every item. Only names are lowercased, so a filter with
        // capitals such as "Bo" matches nothing.
        if (StringHelper.isEmptyOrNull(filter)) {
            return;
        }
        // Iterator.remove lets items be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<PListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next().getScreenName();
            // A null name counts as empty, so any non-empty filter removes that item.
            if (name == null) {
                name = "";
            }
            if (!name.toLowerCase(LocaleHelper.getLocale()).contains(filter)) {
                iterator.remove();
            }
        }
        onDataChanged();
    }

    public boolean containsUser(CmmUser user) {
        // The key is the conference user id joined with the device id, compared with each item's
        // user key.
        String key = user.getConfUserID() + user.getUserDeviceId();
        if (StringHelper.isEmptyOrNull(key)) {
            return false;
        }
        for (int index = 0; index < items.size(); index++) {
            if (TextUtils.equals(key, items.get(index).getUserKey())) {
                return true;
            }
        }
        return false;
    }

    protected abstract boolean isUserVisible(CmmUser user, int i);

    protected abstract void bindItemViewHolder(BaseViewHolder holder, int position);

    protected abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public boolean removeItemById(long userId) {
        int position = findItemPosition(userId);
        // Rejects the -1 that findItemPosition returns for a missing id.
        if (position < 0 || position >= items.size()) {
            return false;
        }
        items.remove(position);
        onDataChanged();
        return true;
    }

    public void clearItems() {
        items.clear();
        onDataChanged();
    }

    public int getDataCount() {
        return items.size();
    }

    protected boolean hasFooter() {
        return false;
    }

    protected abstract void onDataChanged();

    @Override
    public int getItemCount() {
        // With no section there are no rows, so binding never runs before attendeeInfo is set.
        if (attendeeInfo == null) {
            return 0;
        }
        int extraItemCount = getDataCount();
        ZMLog.i(logTag + " ZupdateTitle", " totalItemCount==" + extraItemCount);
        if (!legacyMode) {
            // Outside legacy mode this is items plus one each for a shown header and footer. For
            // example, 5 items with both shown gives 7.
            return attendeeInfo.isShowHeader() ? (attendeeInfo.isShowFooter() ? (extraItemCount + 2) : extraItemCount + 1) : ((attendeeInfo.isShowFooter() ? (extraItemCount + 1) : extraItemCount));
        }
        if (attendeeInfo.isShowHeader()) {
            if (!attendeeInfo.isExpanded()) {
                // A collapsed legacy section shows no items: 2 rows with a footer, otherwise 1.
                return attendeeInfo.isShowFooter() ? 2 : 1;
            }
            // An expanded legacy section counts the header too. Without a header the section never
            // collapses.
            extraItemCount++;
        }
        return attendeeInfo.isShowFooter() ? extraItemCount + 1 : extraItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header, and a shown footer is the last row or any row
        // past the items. Without a header, a shown footer sits at position 0 on an empty list or
        // at any position at or past the item count. For example, 3 items, no header and a footer
        // give 0 to 2 normal and 3 footer.
        plistViewType viewType = attendeeInfo != null ?
                (attendeeInfo.isShowHeader() ?
                        (position == 0 ? plistViewType.VIEW_TYPE_HEADER :
                                (attendeeInfo.isShowFooter() && (position > getDataCount() || position == getItemCount() - 1) ? plistViewType.VIEW_TYPE_FOOTER : plistViewType.VIEW_TYPE_NORMAL_ITEM))
                        : (!(attendeeInfo.isShowFooter() && (position == 0 && getDataCount() == 0 || position >= getDataCount())) ? plistViewType.VIEW_TYPE_NORMAL_ITEM : plistViewType.VIEW_TYPE_FOOTER))
                : plistViewType.VIEW_TYPE_NORMAL_ITEM;
        return viewType.ordinal();
    }

    public class FooterViewHolder extends BaseViewHolder {
        /**
         * 观看参会人
         */
        View viewAttendeesButton;

        public FooterViewHolder(View view) {
            super(view);
            viewAttendeesButton = view.findViewById(R.id.btnViewAttendee);
        }

        public void bind(View.OnClickListener actionListener) {
            if (attendeeInfo == null) {
                return;
            }
            // A hidden footer keeps its row but collapses it. Otherwise only the click listener is
            // bound.
            if (!attendeeInfo.isShowFooter()) {
                itemView.setVisibility(View.GONE);
                return;
            }
            viewAttendeesButton.setOnClickListener(actionListener);
        }
    }

    /**
     * Common holder type so that header, footer and subclass rows share the adapter's one generic
     * type.
     */
    protected class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

}
