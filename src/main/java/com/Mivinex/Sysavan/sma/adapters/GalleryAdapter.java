/*
 * Shows local image files in a grid with a checkbox per cell and limits the user to five checked
 * images at a time. The checkbox listener keeps selection in step in three places. imageCounter
 * counts the checks, mSparseBooleanArray remembers each position's state for rebinding, and the
 * matching entry in CustomGallery_Activity.imageUrlspath gets "true" or "false" so the activity
 * can collect the choice. The send icon passed in from the activity is shown whenever a check is
 * accepted and hidden when an uncheck brings the count to zero.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.sma.activities.CustomGallery_Activity;
import com.com.em.util.Constants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private Context context;
    private ImageView ivSend;
    private DisplayImageOptions options;
    private boolean isCustomGalleryActivity;
    private SparseBooleanArray mSparseBooleanArray;
    /**
     * Static and reassigned by each constructor, so every instance reads the list given to the
     * most recently built adapter.
     */
    public static  ArrayList<String> imageUrls;

    public static ArrayList<String> imageList = new ArrayList<>();
    /**
     * Number of boxes checked through this adapter. The listener accepts a new check only while
     * the count is below 5 and decrements only from above zero, so it stays between 0 and 5.
     */
    public int imageCounter = 0;

    public GalleryAdapter(Context context, ArrayList<String> imageUrls
            , boolean isCustomGalleryActivity, ImageView ivSend) {

        this.context = context;
        this.imageUrls = imageUrls;
        this.isCustomGalleryActivity = isCustomGalleryActivity;
        this.ivSend = ivSend;

        mSparseBooleanArray = new SparseBooleanArray();

        // Caches decoded images in memory and on disk and clears the view before each load, so a
        // recycled cell does not show the previous image. It also applies EXIF rotation and
        // decodes as RGB_565 at 2 bytes per pixel instead of 4.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private CheckBox mCheckBox;

        public MyViewHolder(View view) {
            super(view);

            mCheckBox = view.findViewById(R.id.selectCheckBox);
            imageView = view.findViewById(R.id.galleryImageView);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customgridview_item
                , parent, false);

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // The flag is fixed for the adapter's lifetime, so a hidden checkbox never needs to be
        // shown again.
        if (!isCustomGalleryActivity)
            holder.mCheckBox.setVisibility(View.GONE);

        ImageLoader.getInstance().displayImage("file://" + imageUrls.get(position), holder.imageView
                , options);

        // The previous listener is removed so that restoring the state does not trigger it.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        if (imageCounter <= 5) {
            // This tag is the position the listener reads back when it records state in the sparse
            // array.
            holder.mCheckBox.setTag(position);
            holder.mCheckBox.setChecked(mSparseBooleanArray.get(position));
        } else if (imageCounter > 5) {
            holder.mCheckBox.setChecked(false);
        }

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Below the limit a check is accepted. For example, with four boxes checked, a
                // fifth check raises the counter to 5, and a sixth check then lands in the else
                // branch and is undone with a toast.
                if (imageCounter < 5) {
                    if (b == true) {
                        ivSend.setVisibility(View.VISIBLE);
                        CustomGallery_Activity.imageUrlspath.get(position).setChecked("true");
                        imageCounter++;

                    } else if (b == false) {
                        // Unchecking at zero changes no count, but false is still written to the
                        // sparse array below.
                        if (imageCounter == 0) {
                            ivSend.setVisibility(View.GONE);
                        } else if (imageCounter == 1) {
                            ivSend.setVisibility(View.GONE);
                            imageCounter--;
                            CustomGallery_Activity.imageUrlspath.get(position).setChecked("false");

                        } else {
                            imageCounter--;
                            CustomGallery_Activity.imageUrlspath.get(position).setChecked("false");

                        }
                    }
                    mSparseBooleanArray.put((Integer) compoundButton.getTag(), b);
                } else {
                    if (b == true) {
                        // The listener is detached while unchecking so the count is not changed.
                        compoundButton.setOnCheckedChangeListener(null);
                        holder.mCheckBox.setChecked(false);
                        compoundButton.setOnCheckedChangeListener(this);
                        Toast.makeText(context, Constants.not_select_image_five, Toast.LENGTH_SHORT).show();
                    }
                    if (b == false) {
                        // At the limit an uncheck decrements the counter and clears this position
                        // but leaves the send icon showing, since at least four checks remain.
                        if (imageCounter == 0) {
                        } else {
                            imageCounter--;
                            CustomGallery_Activity.imageUrlspath.get(position).setChecked("false");
                            mSparseBooleanArray.put((Integer) compoundButton.getTag(), false);
                        }
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }


}
