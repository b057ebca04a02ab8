package com.Mivinex.Sysavan.sma.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type.TouchImageView;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Shows one page at a time of a local PDF whose path arrives in the "file_name" extra, with
 * previous and next buttons.
 */
public class PdfRendererBasicActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";
    private static String FILENAME = "sample.pdf";
    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer mPdfRenderer;
    private PdfRenderer.Page mCurrentPage;
    private TouchImageView mImageView;
    private Button mButtonPrevious;
    private Button mButtonNext;
    private TextView tvFileName;
    private int mPageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        Util.setStatusBarTranslucent(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.fragment_pdf_renderer_basic);

        mImageView = findViewById(R.id.image);
        tvFileName = findViewById(R.id.tvFileName);
        mButtonPrevious = findViewById(R.id.previous);
        mButtonNext = findViewById(R.id.next);
        ImageView btnBack = findViewById(R.id.btn_back);
        TextView tvFileName = findViewById(R.id.tvFileName);

        mButtonPrevious.setOnClickListener(this);
        mButtonNext.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        // If there is a savedInstanceState (screen orientations, etc.), we restore the page index.
        mPageIndex = 0;
        if (null != savedInstanceState) {
            // The restored index is applied in onStart. onSaveInstanceState stores the index of
            // the page last shown.
            mPageIndex = savedInstanceState.getInt(STATE_CURRENT_PAGE_INDEX, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Runs on every onStart, so the file is opened again each time the activity returns to
            // the foreground.
            openRenderer(this);
            showPage(mPageIndex);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        try {
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_PAGE_INDEX, mPageIndex);
    }

    /**
     * Any failure leaves mPdfRenderer null, so showPage does nothing and no page is drawn. The
     * title falls back to "Pdf Viewer" when "file_title" is missing or empty.
     */
    private void openRenderer(Context context) throws IOException {
        try {
            if (getIntent() != null) {
                if (getIntent().hasExtra("file_title")) {
                    String title = getIntent().getStringExtra("file_title");
                    if (title != null && !title.isEmpty()) {
                        tvFileName.setText(title);
                    } else {
                        tvFileName.setText("Pdf Viewer");
                    }
                } else {
                    tvFileName.setText("Pdf Viewer");
                }
                // A missing extra makes this null, and then no file is opened.
                FILENAME = getIntent().getStringExtra("file_name");
                File file = null;
                if (FILENAME != null) {
                    file = new File(FILENAME);
                }
                if (file != null) {
                    mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
                if (mFileDescriptor != null) {
                    mPdfRenderer = new PdfRenderer(mFileDescriptor);
                }
            }
        } catch (FileNotFoundException fne) {
            fne.printStackTrace();
        } catch (Exception e) {
            //In case of general error
            e.printStackTrace();
            if (mPdfRenderer == null && mFileDescriptor != null) {
                mFileDescriptor.close();
                mFileDescriptor = null;
            }
        }
    }

    private void closeRenderer() throws IOException {
        try {
            if (null != mCurrentPage) {
                mCurrentPage.close();
                mCurrentPage = null;
            }
            if (null != mPdfRenderer) {
                mPdfRenderer.close();
                mPdfRenderer = null;
            }
            if (null != mFileDescriptor) {
                mFileDescriptor.close();
                mFileDescriptor = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showPage(int index) {
        // Indexes at or past the page count are ignored. At index 0 the previous button is
        // disabled by updateUi.
        if (mPdfRenderer != null && mPdfRenderer.getPageCount() > index) {

            // Close the current page before opening another one.
            if (null != mCurrentPage) {
                // PdfRenderer allows only one open page at a time. openPage throws while the
                // previous page is still open.
                mCurrentPage.close();
            }

            // Use `openPage` to open a specific page in PDF.
            mCurrentPage = mPdfRenderer.openPage(index);
            mPageIndex = index;

            // Important: the destination bitmap must be ARGB (not RGB).
            Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);

            // Here, we render the page onto the Bitmap.
            // To render a portion of the page, use the second and third parameter. Pass nulls to get the default result.
            // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            // Display the page
            mImageView.setImageBitmap(bitmap);
            // The maximum zoom is reapplied each time a new page bitmap is set.
            mImageView.setMaxZoom(4f);
            updateUi();
        }
    }

    /**
     * Updates the state of 2 control buttons in response to the current page index.
     */
    private void updateUi() {
        int index = mCurrentPage.getIndex();
        if (mPdfRenderer != null) {
            int pageCount = mPdfRenderer.getPageCount();
            // With 5 pages, index 0 disables previous and index 4 disables next, because 4 + 1 < 5
            // is false.
            mButtonPrevious.setEnabled(0 != index);
            mButtonNext.setEnabled(index + 1 < pageCount);
        }
    }

    /**
     * Gets the number of pages in the PDF.
     *
     * @return The number of pages.
     */
    public int getPageCount() {
        if (mPdfRenderer != null) {
            return mPdfRenderer.getPageCount();
        }
        // Returns 0 when no renderer could be opened.
        return 0;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.previous:
                    // Move to the previous page
                    showPage(mCurrentPage.getIndex() - 1);
                    break;
                case R.id.next:
                    // Move to the next page
                    showPage(mCurrentPage.getIndex() + 1);
                    break;
                case R.id.btn_back:
                    finish();
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
