/*
 * Lets the user browse images on external storage. Tapping one copies it as the profile picture;
 * the tick button instead hands on the selected items. onCreate sizes the window, reads the fType
 * extra, picks a three-column grid for image types and one column otherwise, then starts
 * GettingFilePath. That task scans directories off the main thread through findFileNames and hands
 * the list to FileBrowserAdapterForProfile, with this activity as its FileBrowserlistner.
 * findFileNames appends into the fileBrowserBean field, so that list must exist before the task
 * runs. A tapped item arrives through onFileBrowserReceived; the tick button appends the selection
 * list to GlobalAppClass.fileBrowserBean, and both then close the activity.
 */
package com.com.em.emannotate;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.R;
import com.com.em.adapters.FileBrowserAdapterForProfile;
import com.com.em.api.fragments.FragmentDrawer;
import com.com.em.bean.FileBrowserBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FileBrowserActivityForProfile extends AppCompatActivity implements FileBrowserlistner{
    private TextView textView_Schedule_Add_Schedule;
    String path = "";
    /**
     * Decides which files are listed and how wide the grid is; only "img" and "EmNotes" (ignoring
     * case) produce entries, and "EmNotes" also narrows the scan to the app's profile_image
     * folder.
     */
    String fType = "";
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Entries found by the scan; findFileNames adds to this field and returns it, so successive
     * scans collect into one list.
     */
    ArrayList<FileBrowserBean> fileBrowserBean;
    /**
     * Items chosen in the grid; this same list is given to the adapter and appended to
     * GlobalAppClass.fileBrowserBean when the tick is pressed.
     */
    ArrayList<FileBrowserBean> fileBrowserBeanSelectedImage;
    ArrayList<FileBrowserBean> fileBrowserBeanGetAllData;
    private RelativeLayout relativeMainParent;
    private ScrollView scrollViewTag;
    private ImageView Image_Schedule_cross_icon,imgTick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window takes 99% of the screen width and the full height, e.g. a 1080 px wide screen
        // gives (int) 1069.2 = 1069.
        double width = getResources().getDisplayMetrics().widthPixels * .99;
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setLayout((int) width, height);
        setContentView(R.layout.filebrowseractivity);
        textView_Schedule_Add_Schedule = (TextView) findViewById(R.id.textView_Schedule_Add_Schedule);
        Image_Schedule_cross_icon = (ImageView) findViewById(R.id.Image_Schedule_cross_icon);
        imgTick = (ImageView) findViewById(R.id.imgTick);
        Bundle bundle = getIntent().getExtras();
        // Without an fType extra, fType stays empty, so the grid gets one column and no file
        // passes the filter.
        if(bundle!=null){
            if(bundle.containsKey("fType")){
                fType = bundle.getString("fType");
            }
        }
        Image_Schedule_cross_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileBrowserActivityForProfile.this.finish();
            }
        });
        imgTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fileBrowserBeanSelectedImage!=null){
                    LogEm.e("Em",":::::::::::::::Size Of New Bean 2::::::::::" + fileBrowserBeanSelectedImage.size());
                }
                // Selections are appended, not replaced, so entries already in the app-wide list
                // are kept.
                GlobalAppClass.fileBrowserBean.addAll(fileBrowserBeanSelectedImage);
                FileBrowserActivityForProfile.this.finish();
            }
        });
        try {
            // Both lists must exist before GettingFilePath starts, because findFileNames adds into
            // fileBrowserBean and the adapter receives the selection list.
            fileBrowserBean = new ArrayList<FileBrowserBean>();
            fileBrowserBeanSelectedImage = new ArrayList<FileBrowserBean>();

        } catch (Exception e){
            e.printStackTrace();
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // Image types show three thumbnails per row; every other type uses a single-column list.
        if (fType.equalsIgnoreCase("img") || fType.equalsIgnoreCase("EmNotes")) {
            layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        } else {
            layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        }
        mRecyclerView.setLayoutManager(layoutManager);
        new GettingFilePath().execute();
    }

    @Override
    public void onFileBrowserReceived(int position) {
        // The position indexes fileBrowserBean, the list handed to the adapter; with an empty list
        // nothing is copied, but the activity still finishes.
        if(fileBrowserBeanSelectedImage!=null && fileBrowserBean!=null && fileBrowserBean.size()>0) {
            LogEm.e("Em", ":::::::::Selected file::::::::::" + fileBrowserBean.get(position).getFilePath());
            try {
                File file1 = new File(fileBrowserBean.get(position).getFilePath());
                File file2 = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/EmNotes/profile");
                try {
                    // Any earlier profile picture is deleted first, so the copy writes a fresh
                    // file under the fixed name.
                    String file3 = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/EmNotes/profile/profile_pic_for_edit.jpg";
                    File file = new File(file3);
                    if(file.exists()){
                        file.delete();
                    }
                }catch (Exception e){

                }
                // Copies the source, whatever its format, to
                // EmNotes/profile/profile_pic_for_edit.jpg on external storage; errors are
                // swallowed and finish still runs.
                copyFile(file1.getAbsolutePath(), "profile_pic_for_edit.jpg", file2.getAbsolutePath());
            }catch (Exception e){

            }
        }
        finish();
    }

    /**
     * Streams sourcePath into destinationPath/fileName in 1 KB chunks, creating missing
     * destination directories first; an existing target is overwritten and any failure is only
     * logged.
     */
    private void copyFile(String sourcePath, String fileName, String destinationPath) {
        try {
            File dir = new File(destinationPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream in = new FileInputStream(sourcePath);
                 OutputStream out = new FileOutputStream(destinationPath + "/" + fileName)) {

                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                in.close();
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            Log.e("tag", e.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }
    // Getting the file path..
    private class GettingFilePath extends AsyncTask<Void, String, ArrayList<FileBrowserBean>> {
        private ProgressDialog dialog;
        private int flag=0;
        @Override
        protected void onPreExecute() {
            // A non-cancelable progress dialog covers the screen until onPostExecute dismisses it.
            dialog = new ProgressDialog(FileBrowserActivityForProfile.this);
            dialog.setMessage(Constants.please_wait);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected ArrayList<FileBrowserBean> doInBackground(Void... params) {
            try {
                String filePath;
                // EmNotes lists only the profile_image folder under the app's additional-files
                // path.
                if(fType.equalsIgnoreCase("EmNotes")){
                    filePath = Constants.sdCard_Path_App_Res+"/"+Constants.SDCARD_ADDITIONAL_FILES_PATH+"/profile_image";
                    File root = new File(filePath);
                    fileBrowserBean = findFileNames(root.getAbsolutePath());
                }else {
                    // Other types scan the storage root and then the parent of the app resource
                    // folder; both results land in the same fileBrowserBean list.
                    filePath = Environment.getExternalStorageDirectory().toString();
                    File root = new File(filePath);
                    fileBrowserBean = findFileNames(root.getAbsolutePath());

                    File root2 = new File(Constants.sdCard_Path_App_Res);
                    String filePathNew = root2.getAbsolutePath();
                    // Drops the last path segment, e.g. /a/b/c becomes /a/b.
                    filePathNew = filePathNew.substring(0, filePathNew.lastIndexOf("/"));
                    fileBrowserBean = findFileNames(filePathNew);
                }
                return fileBrowserBean;
            } catch (Exception e) {
                e.printStackTrace();
                flag=2;
                // On failure null is returned, and onPostExecute keeps whatever fileBrowserBean
                // already holds.
                return null;
            }
        }
        @Override
        protected void onPostExecute(ArrayList<FileBrowserBean> fileBrowserBeen) {
            if (fileBrowserBeen != null) {
                fileBrowserBean = fileBrowserBeen;
            }
            // The adapter is attached only when something was found, so an empty scan leaves the
            // grid blank.
            if(fileBrowserBean!=null && fileBrowserBean.size()>0) {
                // The adapter gets this activity as its FileBrowserlistner and the same selection
                // list that the tick handler reads.
                mAdapter = new FileBrowserAdapterForProfile(fileBrowserBean, fileBrowserBeanSelectedImage,imgTick,textView_Schedule_Add_Schedule, FileBrowserActivityForProfile.this,"EmNotes");
                // Create an object of CustomAdapter and set Adapter to recycler view.
                mRecyclerView.setAdapter(mAdapter);
            }
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }
    // Reading all file here...
    public ArrayList<FileBrowserBean> findFileNames(String path) {
        // create a File object for the parent directory
        File directory = new File(path);
        // get a listing of all files in the directory
        File[] filesInDirectory = directory.listFiles();
        // Only the directory's direct children are checked; subfolders are not descended into.
        for (File file : filesInDirectory) {
            try {
                FileBrowserBean fileBrowserBeanNew = null;
                if (fType.equalsIgnoreCase("img")||fType.equalsIgnoreCase("EmNotes")) {
                    // The extension test is a case-sensitive substring match on the whole path, so
                    // photo.JPG is skipped while any path containing .png matches.
                    if (file.getAbsolutePath().contains(".jpg") || file.getAbsolutePath().contains(".jpeg") || file.getAbsolutePath().contains(".png") || file.getAbsolutePath().contains(".gif")) {
                        fileBrowserBeanNew = new FileBrowserBean();
                        fileBrowserBeanNew.setFileName(file.getName());
                        fileBrowserBeanNew.setFilePath(file.getAbsolutePath());
                        // Each entry carries a decoded thumbnail, so every matching image is read
                        // in full on the background thread.
                        fileBrowserBeanNew.setFileBitMap(getThumbNel(file.getAbsolutePath()));
                        fileBrowserBean.add(fileBrowserBeanNew);
                        Log.e("EM", "File:::::" + file.getAbsolutePath());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileBrowserBean;
    }
    /**
     * Takes a MINI_KIND frame from a video and scales it to 150×150 regardless of aspect; any
     * error yields null.
     */
    public Bitmap audioThumbNail(String filePath) {
        Bitmap thumb;
        try {
            thumb = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
            thumb = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        } catch (Exception e) {
            e.printStackTrace();
            thumb = null;
        }
        return thumb;
    }
    /**
     * Decodes the whole image, then scales it to 65 px high keeping the aspect ratio, e.g.
     * 1920×1080 gives ratio 1.777… and width (int)(65×1.777…) = 115. If decoding yields null,
     * getWidth throws, the catch swallows it and null is returned.
     */
    public Bitmap getThumbNel(String path) {
        Bitmap thumb = null;
        try {
            try (FileInputStream fis = new FileInputStream(path)) {
                thumb = BitmapFactory.decodeStream(fis);
            }
            Float width = new Float(thumb.getWidth());
            Float height = new Float(thumb.getHeight());
            Float ratio = width / height;
            thumb = Bitmap.createScaledBitmap(thumb, (int) (65 * ratio),
                    65, false);
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 50, bao);
            bao.toByteArray();
        } catch (Exception e) {
        }
        LogEm.e("Em", ":::::::::::::Thumnail:::::::" + thumb);
        return thumb;
    }

    /**
     * Turns single taps on a RecyclerView child into clicklistener.onClick(child, 11), while long
     * presses only log.
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private FragmentDrawer.ClickListener clicklistener;

        public RecyclerTouchListener(final Context context, final RecyclerView recycleView, final FragmentDrawer.ClickListener clicklistener) {
            this.clicklistener = clicklistener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report the tap to
                    // onInterceptTouchEvent.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicklistener != null) {
                        LogEm.e("Em", ":::::::::::::LongPress Call:::::::::");
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(e)) {
                clicklistener.onClick(child, 11);
            }
            // Returning false never claims the gesture, so children still receive every touch.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
