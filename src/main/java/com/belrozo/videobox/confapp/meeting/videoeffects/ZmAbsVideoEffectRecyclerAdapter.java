/*
 * Binds a list of video-effect items into a RecyclerView grid, with one inflated cell per item.
 * Subclasses provide the list and the count. onBindViewHolder fetches the item for a position and
 * lets ViewHolder.bind draw it. It then wires cell clicks and delete-button clicks to the single
 * OnItemClickListener set through setOnItemClickListener. A click on the cell also reads the
 * item's accessibility text aloud when accessibility is on.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import us.zoom.libtools.utils.ZmAccessibilityUtils;
import us.zoom.videomeetings.R;

public abstract class ZmAbsVideoEffectRecyclerAdapter
        extends RecyclerView.Adapter<ZmAbsVideoEffectRecyclerAdapter.ViewHolder> {

    private OnItemClickListener mListener;

    protected abstract List<? extends ZmAbsVideoEffectItem> getItemData();

    protected abstract String getTag();

    /**
     * Speaks the picked option's text through the accessibility service. Nothing is announced
     * without a context or when accessibility is off.
     */
    private void announceOnClickOption(View view, String str) {
        // Check whether accessibility is enabled, and announce selected option
        Context context = view.getContext();
        if (context != null && ZmAccessibilityUtils.isAccessibilityEnabled(context)) {
            ZmAccessibilityUtils.announce(view, context.getString(R.string.zm_accessibility_region_country_code_selected_46328, str));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_view_video_effect_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public abstract int getItemCount();

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        List<? extends ZmAbsVideoEffectItem> itemData = getItemData();
        // The count and the list come from separate abstract methods and may disagree. A position
        // past the list's end, or a null entry, leaves the holder unbound, keeping its previous
        // contents and click handlers.
        if (position >= itemData.size()) {
            return;
        }
        final ZmAbsVideoEffectItem item = itemData.get(position);
        if (item == null) {
            return;
        }
        holder.bind(item, position);
        // Listeners are set again on every bind because holders are recycled. Each closure
        // captures this position's item, so a reused cell reports the item it now shows. mListener
        // is read at click time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(item);
                    // The announcement happens only when a listener exists, after that listener
                    // has handled the click.
                    announceOnClickOption(holder.itemView, item.getAccText());
                }
            }
        });
        if (holder.mBtnDelete != null) {
            holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemRemove(item);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Listener for item clicks and item removal
     */
    public interface OnItemClickListener {
        void onItemClick(ZmAbsVideoEffectItem item);

        void onItemRemove(ZmAbsVideoEffectItem item);
    }

    /**
     * Caches the cell's child views. Any of them is null if the layout lacks its id, and bind then
     * does nothing.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mNameIcon;

        /**
         * 布局图片View
         */
        ImageView mImage;

        /**
         * 布局背景名字TextView
         */
        TextView mTxtName;

        ImageView mBtnDelete;

        ProgressBar mProgressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mNameIcon = itemView.findViewById(R.id.nameIcon);
            mImage = itemView.findViewById(R.id.image);
            mTxtName = itemView.findViewById(R.id.name);
            mBtnDelete = itemView.findViewById(R.id.btnDelete);
            mProgressBar = itemView.findViewById(R.id.progressBar);
        }

        /**
         * position is passed on to configureAccText so each item can build its accessibility text
         * from its slot.
         */
        public void bind(ZmAbsVideoEffectItem item, int position) {
            if (mTxtName == null || mImage == null
                    || mBtnDelete == null || mProgressBar == null
                    || mNameIcon == null) {
                return;
            }
            Context context = mImage.getContext();
            if (context == null) {
                return;
            }
            mBtnDelete.setVisibility(item.canRemove() ? View.VISIBLE : View.GONE);
            ZmAbsVideoEffectItem.BtnInfo btnInfo = item.getBtnInfo();
            if (btnInfo.btnDisplayTextId != 0) {
                mTxtName.setVisibility(View.VISIBLE);
                mTxtName.setText(btnInfo.btnDisplayTextId);
            } else {
                mTxtName.setVisibility(View.GONE);
            }
            if (btnInfo.btnDisplayIconId != 0) {
                mNameIcon.setVisibility(View.VISIBLE);
                mNameIcon.setImageResource(btnInfo.btnDisplayIconId);
            } else {
                mNameIcon.setVisibility(View.GONE);
            }
            RequestBuilder<Drawable> requestBuilder;
            // A nonzero background id is loaded as a resource. Otherwise Glide loads the item's
            // image path.
            if (btnInfo.btnDisplayBackgroundId != 0) {
                requestBuilder = Glide.with(context)
                        .load(Integer.valueOf(btnInfo.btnDisplayBackgroundId));
            } else {
                requestBuilder = Glide.with(context)
                        .load(item.getDisplayImagePath());
            }
            requestBuilder.into(mImage);
            // Alpha is set in two passes. Enabled and downloading gives 0.5 with the spinner
            // shown. Disabled gives 0.2 whether or not it is downloading, because the second pass
            // overrides the first. Enabled and idle gives 1.0.
            if (item.isDownloading()) {
                mProgressBar.setVisibility(View.VISIBLE);
                mImage.setAlpha(0.5f);
            } else {
                mProgressBar.setVisibility(View.GONE);
                mImage.setAlpha(1.0f);
            }
            if (!item.isEnabled()) {
                mImage.setAlpha(0.2f);
            } else if (!item.isDownloading()) {
                mImage.setAlpha(1.0f);
            }
            // Accessibility text is rebuilt before it is read, so both content descriptions use
            // the text for this position.
            item.configureAccText(position);
            mImage.setSelected(item.isSelected());
            itemView.setSelected(item.isSelected());
            mImage.setContentDescription(item.getAccText());
            String deleteButtonStr = context.getResources().getString(R.string.zm_sip_accessbility_delete_button_61381);
            String desStr = item.getAccText();
            // The delete button reads as the delete label, a space, then the item's text, so a
            // screen reader says which item it removes.
            mBtnDelete.setContentDescription(deleteButtonStr + " " + desStr);
        }
    }
}
