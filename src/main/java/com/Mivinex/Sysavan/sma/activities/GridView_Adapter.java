/*
 * Backs a grid of local image paths with a BaseAdapter, loading each file through Universal Image
 * Loader and putting a checkbox in each cell. Checkbox state is kept by position in a
 * SparseBooleanArray and restored whenever a cell is bound. One shared listener counts checks in
 * imageCounter and refuses a check once five are held. After each accepted change it calls
 * showSelectButton on the context, so the adapter must be built with a CustomGallery_Activity.
 * getCheckedItems turns the stored flags back into paths.
 */
package com.Mivinex.Sysavan.sma.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.Mivinex.Sysavan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GridView_Adapter extends BaseAdapter {

    private Context context;
    /**
     * Static, so the list from the most recently built adapter replaces any earlier one and can be
     * read by other classes.
     */
    public static ArrayList<String> imageUrls;
    /**
     * The listener keeps this count between zero and five.
     */
    public  int imageCounter = 0;
    private boolean isCustomGalleryActivity;
    private DisplayImageOptions options;
    private SparseBooleanArray mSparseBooleanArray;
    /**
     * Holds only the checkbox of the most recently bound cell, because each getView call
     * overwrites it.
     */
    private CheckBox mCheckBox;

    public GridView_Adapter(final Context c, final ArrayList<String> imageList, final boolean isCustomGalleryActivity) {
        this.context = c;
        GridView_Adapter.imageUrls = imageList;
        this.isCustomGalleryActivity = isCustomGalleryActivity;

        mSparseBooleanArray = new SparseBooleanArray();
        // Memory and disk caching avoid decoding files again, resetting the view stops a recycled
        // cell from showing its old image, EXIF orientation is honoured, and RGB_565 uses two
        // bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).resetViewBeforeLoading(true)
                .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Walks the positions in order; SparseBooleanArray.get returns false for positions never
     * stored, so only positions explicitly set to true are returned.
     */
    public ArrayList<String> getCheckedItems() {
        ArrayList<String> mTempArry = new ArrayList<String>();
        for (int i = 0; i < imageUrls.size(); i++) {
            if (mSparseBooleanArray.get(i)) {
                mTempArry.add(imageUrls.get(i));
            }
        }

        return mTempArry;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(final int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final ImageView galleryImageView;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled cell is reused as is; only a fresh one is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.customgridview_item, parent, false);
        }
        mCheckBox = (CheckBox) convertView
                .findViewById(R.id.selectCheckBox);
        galleryImageView = (ImageView) convertView.findViewById(R.id.galleryImageView);

        if (!isCustomGalleryActivity) {
            mCheckBox.setVisibility(View.GONE);
        }


        ImageLoader.getInstance()
                .displayImage("file://" + imageUrls.get(position),
                        galleryImageView, options);

        // The listener is removed before the stored state is applied, so restoring a recycled
        // checkbox does not run the counting logic; it is reattached afterwards.
        mCheckBox.setOnCheckedChangeListener(null);
        if (imageCounter <= 5) {
            // The tag carries the position so the listener knows which flag to write.
            mCheckBox.setTag(Integer.valueOf(position));
            mCheckBox.setChecked(mSparseBooleanArray.get(position));

        } else {
            if (imageCounter > 5) {
                mCheckBox.setTag(Integer.valueOf(position));
                mCheckBox.setChecked(mSparseBooleanArray.get(position));
            }
        }
        mCheckBox.setOnCheckedChangeListener(mCheckedChangeListener);
        return convertView;
    }

    CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks, and checks while fewer than five are selected, are counted and stored,
            // and the activity refreshes its button. Otherwise the check is refused and a toast
            // is shown.
            if (!isChecked || imageCounter < 5) {
                if (!isChecked) {
                    if (imageCounter != 0) {
                        imageCounter--;
                    }

                } else {
                    imageCounter++;
                }
                mSparseBooleanArray.put((Integer) buttonView.getTag(), isChecked);
                ((CustomGallery_Activity) context).showSelectButton();
            } else {
                if (isChecked) {
                    // With five already checked, a sixth check is undone here; detaching the
                    // listener keeps setChecked(false) from re-entering and lowering the count to
                    // four.
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                }
                if (!isChecked) {
                    if (imageCounter != 0) {
                        imageCounter--;
                    }
                }
                Toast.makeText(context, "You can not select more than five images at a time", Toast.LENGTH_SHORT).show();
            }


        }
    };
}
