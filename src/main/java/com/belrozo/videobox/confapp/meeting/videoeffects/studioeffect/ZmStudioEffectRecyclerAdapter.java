/*
 * Adapts the studio effect items from ZmStudioEffectMgr to a RecyclerView. Each position is mapped
 * to a title, color or normal view type, and a holder is inflated for that type. NormalViewHolder
 * fills the image through Glide, a name label shown only for the none button, download progress
 * from FaceMakeupDataMgr, selection state and accessibility text. TitleViewHolder shows only the
 * item name. OnItemClickListener declares the tap and delete callbacks.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.FaceMakeupDataMgr;

import java.util.List;

import us.zoom.videomeetings.R;

/**
 * 工作室效果的列表数据适配器
 */
public class ZmStudioEffectRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ZmStudioEffectRecyclerAdapter";

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. Color
     * items have their own code even though they reuse the normal layout and holder, so
     * RecyclerView recycles them in a separate pool.
     */
    private static final int TYPE_TITLE_ITEM = 0;
    private static final int TYPE_NORMAL_ITEM = 1;
    private static final int TYPE_COLOR_ITEM = 2;

    private OnItemClickListener mListener;

    @Override
    public int getItemViewType(int position) {
        List<ConfFaceMakeupItem> data = ZmStudioEffectMgr.getInstance().getItemData();
        // Out-of-range positions count as normal items, which matches the one-cell span the
        // fragment gives them.
        if (position >= data.size()) {
            return TYPE_NORMAL_ITEM;
        }
        ConfFaceMakeupItem item = data.get(position);
        // Title is checked first, so a title item whose category is 4 still gets the title view
        // type.
        if (item.isTitle()) {
            return TYPE_TITLE_ITEM;
        } else if (item.getCategory() == 4) {
            return TYPE_COLOR_ITEM;
        }
        return TYPE_NORMAL_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE_ITEM) {
            View view = inflater.inflate(R.layout.zm_view_video_effect_title_item, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_COLOR_ITEM) {
            View view = inflater.inflate(R.layout.zm_view_video_effect_item, parent, false);
            return new NormalViewHolder(view);
        }
        View view = inflater.inflate(R.layout.zm_view_video_effect_item, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * 正常项的ViewHolder
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {

        ImageView mImage;
        TextView mTxtName;
        ImageView mBtnDelete;
        ProgressBar mProgressBar;


        public NormalViewHolder(@NonNull View view) {
            super(view);
            mImage = view.findViewById(R.id.image);
            mTxtName = view.findViewById(R.id.name);
            mBtnDelete = view.findViewById(R.id.btnDelete);
            mProgressBar = view.findViewById(R.id.progressBar);
        }

        /**
         * 绑定数据
         */
        public void bind(ConfFaceMakeupItem item, int position) {
            // If the inflated layout lacks any of the four child views, bind does nothing rather
            // than updating only part of the row.
            if (mTxtName == null || mImage == null || mBtnDelete == null || mProgressBar == null) {
                return;
            }
            Context context = mImage.getContext();
            if (context == null) {
                return;
            }

            //选项名称
            if (item.isNoneBtn()) {
                mTxtName.setVisibility(View.VISIBLE);
                mTxtName.setText(R.string.zm_lbl_virtual_background_none_item_262452);
            } else {
                mTxtName.setVisibility(View.GONE);
            }
            //设置图片
            if (item.isAddBtn() || item.isNoneBtn()) {
                // Add and none buttons load a drawable resource; every other item loads its
                // thumbnail. Both go through Glide tied to the image view's context.
                Glide.with(context).load(item.getDrawableRes()).into(mImage);
            } else {
                Glide.with(context).load(item.getThumbnail()).into(mImage);
            }
            //设置进度条
            if (FaceMakeupDataMgr.getInstance().isDownloadingData(item.getType(), item.getIndex())) {
                // While FaceMakeupDataMgr reports this type and index as downloading, the spinner
                // shows over a half-transparent image. The else branch resets alpha to 1 because
                // holders are reused across positions.
                mProgressBar.setVisibility(View.VISIBLE);
                mImage.setAlpha(0.5f);
            } else {
                mProgressBar.setVisibility(View.GONE);
                mImage.setAlpha(1f);
            }
            //是否选中
            mImage.setSelected(item.isSelected());
            // The selected state is set on the whole row view as well as on the image.
            itemView.setSelected(item.isSelected());
            //无障碍功能描述
            String accessibilityText = item.getName();
            // The item's name is stored back on the item as its accessibility text and also
            // becomes the image's content description.
            item.setAccText(accessibilityText);
            mImage.setContentDescription(accessibilityText);
        }

    }

    /**
     * 标题项的ViewHolder
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView mTxtTitle;

        public TitleViewHolder(@NonNull View view) {
            super(view);
            mTxtTitle = view.findViewById(R.id.title);
        }

        /**
         * 绑定数据
         */
        public void bind(ConfFaceMakeupItem item, int position) {
            // Does nothing when the layout has no title view.
            if (mTxtTitle == null) {
                return;
            }
            // Title rows show only the item's name; no image or selection state is bound.
            mTxtTitle.setText(item.getName());
        }
    }

    /**
     * Callbacks for tapping an item and for its delete action; mListener has this type.
     */
    interface OnItemClickListener {

        /**
         * 点击选项
         */
        void onItemClick(ConfFaceMakeupItem item);

        /**
         * 删除选项
         */
        void onItemRemove(ConfFaceMakeupItem item);
    }

}
