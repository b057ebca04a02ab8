/*
 * Lists every device image path from MediaStore, newest first, and shows them in a RecyclerView
 * grid through GalleryAdapter. It also mirrors each path into the shared static imageUrlspath as
 * an ImageModel whose checked flag starts as "false". The send icon gathers the paths whose flag
 * reads "true" and returns them to the caller as one string extra under result code 5. Back and
 * send both clear imageUrlspath before finishing. fetchGalleryImages must run before
 * setUpGridView, because the adapter is built from the galleryImageUrls list that the fetch fills.
 */
package com.Mivinex.Sysavan.sma.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.sma.adapters.GalleryAdapter;
import com.Mivinex.Sysavan.sma.models.ImageModel;

import java.util.ArrayList;

public class CustomGallery_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Public and static, so it outlives this activity and is shared with other classes; the send
     * handler reads its checked strings, which is why every exit path clears it.
     */
    public static ArrayList<ImageModel> imageUrlspath = new ArrayList<>();
    private Button selectImages;
    private static GridView_Adapter imagesAdapter;
    private static ArrayList<String> galleryImageUrls;
    private RecyclerView rv_image;

    private ProgressBar progress;
    private ArrayList<ImageModel> imageModels = new ArrayList<>();
    private ImageView ivSend, ivBack;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customgallery_activity);
        new PreventScreenCapture(this);
        initViews();
        setListeners();
        // On the first launch in a process galleryImageUrls is still null until this call, so
        // swapping it with setUpGridView would hand the adapter a null list.
        fetchGalleryImages();
        setUpGridView();
        ivSend.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    private void initViews() {
        selectImages = findViewById(R.id.selectImagesBtn);
        ivSend = findViewById(R.id.iv_send);
        rv_image = findViewById(R.id.rv_image);
        ivBack = findViewById(R.id.back_img_btn);
        progress = findViewById(R.id.progress);
        progress.setVisibility(View.GONE);

    }

    private void fetchGalleryImages() {
        final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        // managedQuery lets the activity own the cursor's lifecycle, so it is not closed here;
        // DATE_TAKEN DESC puts the newest photos first.
        final Cursor imagecursor = managedQuery(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
                null, orderBy);

        galleryImageUrls = new ArrayList<>();
        // Rows are read by absolute position, so index i of galleryImageUrls matches cursor row i
        // and the later ImageModel index.
        for (int i = 0; i < imagecursor.getCount(); i++) {
            imagecursor.moveToPosition(i);
            final int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);

            galleryImageUrls.add(imagecursor.getString(dataColumnIndex));
            System.out.println("Array path" + galleryImageUrls.get(i));
        }
        // With no images the shared list is left as it was rather than emptied, since the clear
        // only runs inside this branch.
        if (galleryImageUrls != null && galleryImageUrls.size() > 0) {
            if (imageUrlspath.size() > 0) {
                imageUrlspath.clear();
            }
            for (int i = 0; i < galleryImageUrls.size(); i++) {
                ImageModel imageModel = new ImageModel();
                imageModel.setImagePath(galleryImageUrls.get(i));
                // Checked state is stored as a string, and the send handler compares it to "true"
                // ignoring case.
                imageModel.setChecked("false");
                imageUrlspath.add(imageModel);
            }
        }
    }

    private void setUpGridView() {
        rv_image.setHasFixedSize(true);
        GridLayoutManager layoutManager;
        // Tablets get four columns and other devices three, both scrolling vertically.
        if (Device_info.isTablet(CustomGallery_Activity.this)) {
            layoutManager = new GridLayoutManager(CustomGallery_Activity.this, 4, LinearLayoutManager.VERTICAL, false);
            rv_image.setLayoutManager(layoutManager);

        } else {
            layoutManager = new GridLayoutManager(CustomGallery_Activity.this, 3, LinearLayoutManager.VERTICAL, false);
            rv_image.setLayoutManager(layoutManager);
        }

        GalleryAdapter adapter = new GalleryAdapter(this, galleryImageUrls, true, ivSend);
        rv_image.setAdapter(adapter);
    }

    private void setListeners() {
        selectImages.setOnClickListener(this);

    }

    /**
     * The count text follows the selection, for example three checked paths give "3 - Images
     * Selected"; at zero both the button and the send icon are hidden.
     */
    public void showSelectButton() {
        ArrayList<String> selectedItems = imagesAdapter.getCheckedItems();
        if (selectedItems.size() > 0) {
            selectImages.setText(selectedItems.size() + " - Images Selected");
            selectImages.setVisibility(View.VISIBLE);
            ivSend.setVisibility(View.VISIBLE);
        } else {
            selectImages.setVisibility(View.GONE);
            ivSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_img_btn) {
            imageUrlspath.clear();
            finish();
        } else if (id == R.id.iv_send) {
            progress.setVisibility(View.VISIBLE);
            final ArrayList<String> selectedItems = new ArrayList<>();
            // The selection is gathered only when GalleryAdapter's static list is non-empty;
            // otherwise an empty list is sent.
            if (GalleryAdapter.imageUrls.size() > 0) {
                for (int i = 0; i < imageUrlspath.size(); i++) {
                    if (imageUrlspath.get(i).getChecked().equalsIgnoreCase("true")) {
                        selectedItems.add(imageUrlspath.get(i).getImagePath());
                    }
                }
            }
            Intent i = new Intent();
            // ArrayList.toString gives a bracketed comma-separated form, such as "[/a.jpg,
            // /b.jpg]", or "[]" when nothing is selected, so the receiver must parse that text.
            i.putExtra("ImageArray", selectedItems.toString());
            // Result code 5 is used instead of RESULT_OK, so the caller must test for 5.
            setResult(5, i);
            imageUrlspath.clear();
            finish();
        }
    }
}
