/*
 * Shows a user's profile in a collapsing header with a tab pager, and lets the signed-in user
 * replace or remove their own profile picture. In onCreate the stored local profile is compared
 * with the "userId" extra. A match shows it at once as the user's own profile; otherwise the
 * profile is fetched from the server. A new picture moves through a fixed chain of calls:
 * permission check, camera capture (request code 1), UCrop square crop, decoding into a Bitmap,
 * JPEG re-encoding to a temp file, and a multipart upload handled by uploadCallback. cameraUri is
 * saved and restored across recreation so the crop step can still find the captured photo.
 */
package app.catalog;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privitia.lecturecapturelib.models.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.R;
import app.adapter.FragmentTabAdapter;
import app.core.AppContext;
import app.lecture.ui.KarmaFragment;
import app.lecture.ui.PostsFragment;
import callbacks.ApiCallback;
import callbacks.ResponseListener;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.FileUtils;
import app.util.ProgressDialogFactory;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import app.util.StringUtils;
import database.LectureDatabase;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import volley.helpers.VolleyRequests;
import com.yalantis.ucrop.UCrop;

/**
 * Holds the view references and the in-flight picture state (cameraUri, croppedUri, picBitmap)
 * that the camera, crop and upload steps hand to one another through activity results.
 */
public class ProfileActivity extends ConnectivityActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private CircleImageView profileImage;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Content URI the camera app writes into; it is then the crop source, and onSaveInstanceState
     * keeps it so startCrop still has it if the activity is recreated while the camera is open.
     */
    private Uri cameraUri;
    private Uri croppedUri;
    /**
     * Decoded crop result; uploadPicture reads it and does nothing while it is null.
     */
    private Bitmap picBitmap;
    /**
     * Shared by fetchProfile and uploadPicture, so whichever started last is the one onDestroy and
     * the callbacks dismiss.
     */
    private ProgressDialog progressDialog;
    /**
     * True only when the stored local profile's id equals userId; it decides whether the Karma tab
     * is added.
     */
    private boolean selfProfile = false;
    MenuItem cameraMenuItem;
    MenuItem removeMenuItem;
    MenuItem webMenuItem;
    //Firebase Analytics
    FirebaseAnalytics analytics;

    private FragmentTabAdapter pagerAdapter;

    /**
     * Id of the profile to show, taken from the launching intent.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output URI saved in onSaveInstanceState under the same "picUri" key.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("picUri");
        }

        // Replaces the VM policy with one built with no detections or penalties enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to -1 when the extra is absent.
            userId = intent.getIntExtra("userId", -1);
        }
        setContentView(R.layout.activity_profile);

        //Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this);

        this.viewPager = (ViewPager) findViewById(R.id.vpPager);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.profileImage = (CircleImageView) findViewById(R.id.iv_pro);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        final Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.bariol_regular);
        collapsingToolbar.setCollapsedTitleTypeface(typeface);
        collapsingToolbar.setExpandedTitleTypeface(typeface);

        // The database is opened, read and released around each single query; the same pattern
        // repeats in the menu and callback code.
        LectureDatabase db = new LectureDatabase();
        db.initialize();
        UserProfile profile = db.getUserProfile();
        db.release();
        // When no local profile is stored, neither branch runs: nothing is fetched and selfProfile
        // stays false.
        if (profile != null) {
            if (profile.getUserId() != userId) {
                fetchProfile(userId);
            } else {
                selfProfile = true;
                showProfile(profile);
            }
        }

        // Must run after selfProfile is set above, because setupViewPager reads it to decide
        // whether the Karma tab exists.
        setupViewPager(this.viewPager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setSelectedTabIndicatorHeight(2);

        profileImage = (CircleImageView) findViewById(R.id.iv_pro);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        cameraMenuItem = menu.findItem(R.id.action_camera);
        removeMenuItem = menu.findItem(R.id.action_remove);
        webMenuItem = menu.findItem(R.id.action_web);
        // The web item starts hidden and is shown only by the check below.
        webMenuItem.setVisible(false);
        LectureDatabase db = new LectureDatabase();
        db.initialize();
        UserProfile profile = db.getUserProfile();
        db.release();
        if (profile != null) {
            // On someone else's profile every picture and web action is hidden; with no stored
            // profile the camera and remove items keep their menu-resource visibility.
            if (profile.getUserId() != userId) {
                cameraMenuItem.setVisible(false);
                removeMenuItem.setVisible(false);
                webMenuItem.setVisible(false);
            }
        }
        if (profile != null) {
            // The web action appears only on the user's own profile, for user type 6, when the
            // prompt preference equals "1".
            if (profile.getUserId() == userId && profile.getUserType() == 6 && AppPrefs.getPromptPc(this).equals("1")) {
                webMenuItem.setVisible(true);
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-showing dialog from outliving its window when the activity
        // is destroyed mid-request.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_camera) {
            requestCameraPermission();
        } else if (id == R.id.action_remove) {
            showRemoveDialog();
        } else if (id == R.id.action_web) {
            String url = AppPrefs.getServerIp(this).replace("http://", "https://") + "/gateway/index.html?token=" + AppPrefs.getUserToken(this) + "&pccompletion=1";
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    private void requestCameraPermission() {
        // Below Android M, runtime permissions are not used, so the camera opens directly;
        // otherwise camera and storage permission must both be held already.
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            launchCamera();
        } else {
            // Request code 100 is matched in onRequestPermissionsResult, which launches the camera
            // once both permissions are granted.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Checks the first two results, which match the order CAMERA then
            // WRITE_EXTERNAL_STORAGE in the request above.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                Toast.makeText(this, "Camera and storage permissions are mandatory", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void launchCamera() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Proceeds only when some app can handle the capture intent, and only when a temp file
            // could be created.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = FileUtils.createTempImageFile(this);
                if (photoFile != null) {
                    // FileProvider wraps the temp file in a content URI with the
                    // "<package>.fileprovider" authority so the camera app can write into it.
                    cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    startActivityForResult(takePictureIntent, 1);
                }
            }
        } catch (ActivityNotFoundException e) {
            // display error state to the user
            Toast.makeText(this, getString(R.string.camera_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null if the URI cannot be opened, and BitmapFactory also yields null for data it
     * cannot decode; the stream is closed in every case.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        InputStream in = null;
        try {
            ContentResolver cr = getContentResolver();
            in = cr.openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the tabs each time the activity returns to the foreground.
        this.viewPager.getAdapter().notifyDataSetChanged();
    }

    private void fetchProfile(int id) {
        this.progressDialog = ProgressDialogFactory.createProgressDialog(getString(R.string.progress_message), this);
        this.progressDialog.show();
        // The listener shares progressDialog with the rest of the activity and reports failures
        // through a snackbar on coordinatorLayout.
        ApiClient.getInstance().getVideoDetails(id, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // Gson parses the response body directly into a UserProfile, which then fills the
                // header exactly as a locally stored profile would.
                Type type = new TypeToken<UserProfile>() {
                }.getType();
                UserProfile profile = new Gson().fromJson(result, type);
                showProfile(profile);
            }

            @Override
            public void onError(VolleyError error) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), coordinatorLayout, false);
            }
        });
    }

    private void startCrop() {
        File imagefile = FileUtils.createTempImageFile(this);
        if (imagefile != null) {
            croppedUri = Uri.fromFile(imagefile);
            // square crop, at most 512x512
            Intent cropper = UCrop.of(cameraUri, croppedUri)
                    .withAspectRatio(1.0F, 1.0F)
                    .withMaxResultSize(512, 512)
                    .getIntent(this);
            startActivityForResult(cropper, UCrop.REQUEST_CROP);
        }
    }

    private void showRemoveDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.remove_text))
                .setMessage("Do you really want to remove your profile picture?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    // Only after the server call succeeds are the image view reset to the default
                    // drawable and the database updated, so a failure leaves both unchanged.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ApiClient.getInstance().getLatest(new ApiCallback() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                profileImage.setImageResource(R.drawable.default_profile);
                                SnackbarUtils.showSnackbarIfAttached("Profile picture removed successfully", coordinatorLayout, true);
                                try {
                                    LectureDatabase db = new LectureDatabase();
                                    db.initialize();
                                    // Stores the default-picture path through deleteProfile;
                                    // database errors are only logged, since the server side has
                                    // already succeeded.
                                    db.deleteProfile("/download1/images/users/default.png");
                                    db.release();
                                } catch (Exception ex) {
                                    Log.e("ProfileAct", ex.getMessage());
                                }
                            }

                            @Override
                            public void onHeaders(Map<String, String> headers) {
                            }

                            @Override
                            public void onError(VolleyError error) {
                                SnackbarUtils.showSnackbarIfAttached("An error occurred", coordinatorLayout, false);
                            }
                        });
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Handles the upload response: it dismisses the dialog, refreshes the tabs and stores the
     * returned "profilePicUrl" through deleteProfile.
     */
    private ResponseListener uploadCallback = new ResponseListener() {
        @Override
        public void onSuccess(String result) {
            // Empties the cache held by the app graph before the tabs are refreshed.
            AppContext.getGraph().getCache().evictAll();
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            viewPager.getAdapter().notifyDataSetChanged();
            try {
                JSONObject object = new JSONObject(result);
                LectureDatabase db = new LectureDatabase();
                db.initialize();
                db.deleteProfile(object.getString("profilePicUrl"));
                db.release();
            } catch (Exception ex) {
                Log.e("ProfileAct", ex.getMessage());
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // Logs the error message, or the error's string form when it has no message.
            Log.e("ProfileAct", error != null && error.getMessage() != null ? error.getMessage() : error.toString());
        }
    };

    private void showProfile(UserProfile profile) {
        profile.getUserType();
        collapsingToolbar.setTitle(profile.getFullname());
        ImageLoader imageLoader = AppContext.getGraph().getImageLoader();
        // The picture path in the profile is relative and is joined to the stored server address;
        // the default drawable shows while loading and on failure.
        String imageUrl = AppPrefs.getServerIp(AppContext.getContext()) + profile.getPic();
        imageLoader.get(imageUrl, ImageLoader.getImageListener(profileImage, R.drawable.default_profile, R.drawable.default_profile));
        Bundle params = new Bundle();
        params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        params.putString("SelfProfile", String.valueOf(selfProfile));
        // Combines id, full name and user type into one hyphen-separated value, for example
        // 42-Name-3.
        params.putString("Profile", String.valueOf(profile.getUserId()) + "-" + profile.getFullname() + "-" + String.valueOf(profile.getUserType()));
        analytics.logEvent("ProfileViewed", params);
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        PostsFragment postsFragment = PostsFragment.newInstance(userId);
        pagerAdapter.addFragment(postsFragment, getString(R.string.posts));
        // The Posts tab is always present; Karma is added as a second tab only for the user's own
        // profile.
        if (selfProfile) {
            KarmaFragment karmaFragment = KarmaFragment.newInstance();
            pagerAdapter.addFragment(karmaFragment, getString(R.string.karma_title));
        }
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the camera capture.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startCrop();
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // UCrop returns the output URI in the result intent, which normally matches
            // croppedUri.
            Uri result = UCrop.getOutput(data);
            if (result != null) {
                // Shows the cropped bitmap at once, before the upload finishes.
                ProfileActivity.this.picBitmap = getBitmapFromUri(result);
                profileImage.setImageBitmap(picBitmap);
                uploadPicture();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show();
        }
    }

    public void uploadPicture() {

        // Also covers a crop result that could not be decoded.
        if (picBitmap == null)
            return;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Re-encodes the cropped bitmap as JPEG at quality 75 before it is written to a new temp
        // file.
        picBitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        byte[] byteArray = stream.toByteArray();
        File file = FileUtils.createTempImageFile(this);
        if (file != null) {
            // A write failure is logged and shown to the user, and nothing is uploaded.
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(byteArray);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show();
                return;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            progressDialog = ProgressDialogFactory.createProgressDialog("Fetching Data", this);
            progressDialog.show();

            // The upload endpoint is the stored server address plus the upload_url string
            // resource, and the request carries the user token as a Bearer header.
            String url = AppPrefs.getServerIp(AppContext.getContext()) + AppContext.getContext().getString(R.string.upload_url);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.getContext()));
            headers.put("appVersion", String.valueOf(110));
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            String ext = StringUtils.getUrlExtension(file.getName());
            // Derives the MIME type from the temp file's extension; the file is sent under the
            // "profilePic" form field.
            String mimeType = mime.getMimeTypeFromExtension(ext);
            VolleyRequests.uploadFile(url, headers, null, file, file.getName(), mimeType, "profilePic", uploadCallback);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Keeps the camera output URI so that a capture result delivered to a recreated activity
        // can still be cropped.
        bundle.putParcelable("picUri", cameraUri);
        super.onSaveInstanceState(bundle);
    }
}
