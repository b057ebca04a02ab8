/*
 * Shows the user's profile and keeps a local SQLite profile row in step with a server copy.
 * onCreateView reads the local row through LicenseDbManager. When online, it starts
 * GetProfileDetailsFromServer, which posts a details request, parses the reply into the fragment's
 * fields, and seeds the database if no row exists. It also lists every field where the local and
 * server values differ and hands that list to ProfileDiffActivity. The result code that comes back
 * to onActivityResult decides whether the local row is uploaded, the server values are saved, or
 * the downloaded picture replaces the local one. When offline, the local row is shown directly,
 * and fillDataInUi writes any chosen bean to this screen and to the drawer header.
 */
package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.BeanProfile;
import com.com.em.bean.ProfileBean;
import com.com.em.bean.ProfileDiffData;
import com.com.em.emannotate.HomeActivity;
import com.com.em.emannotate.ProfileDiffActivity;
import com.com.em.licensingservice.services.LicenseDbHelper;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Many fields below are written by more than one background task and read later by
 * onActivityResult and fillDataInUi. Their values therefore reflect whichever task last assigned
 * them, not one particular request.
 */
public class Profilefragment extends Fragment {
    /**
     * Bitmap decoded from the stored image bytes in the offline branch of onCreateView.
     */
    Bitmap bm;
    Drawable myDrawable;
    /**
     * Passed as the image argument of every insertintoProfileInfo call in this class.
     */
    public byte[] by_array;
    ByteArrayOutputStream bytearrayoutput;
    /**
     * Built in Download.onPreExecute and read in Download.doInBackground, so a Download task must
     * run its pre-execute step first, which AsyncTask.execute guarantees.
     */
    String url;
    String contentstate;
    /**
     * Round profile picture. The offline branch of onCreateView writes it, and so does
     * fillDataInUi.
     */
    ImageView image;
    /**
     * This field and the string fields after it (firstName, country, state, city, boardId,
     * classId, country_id, state_id, postalcode, mobile, school_name, boardName, class_name and
     * others) are filled from the server's user_details object. The three fetch tasks set them,
     * and the 321 branch of onActivityResult saves them to the database.
     */
    String gender;
    String firstName;
    String user_type;
    String country;
    String state;
    String city;
    String boardId;
    String classId;
    /**
     * Image bytes copied from the stored profile row when the device is offline.
     */
    byte[] profile_photo;
    String country_id;
    String state_id;
    private Toolbar mToolbar;
    JSONObject newparser2;
    JSONObject newparser;
    JSONObject jsonobjectstate;
    String status;
    String message;
    String user_id;
    String display_name;
    String username;
    String parseid;
    String stateid;
    String statetitle;
    String parseother;
    String parsestatus;
    String stateother;
    String statusstate;
    String parsetitle;
    String messagestate;
    String parseflag;
    String address;
    String county_code;
    String mobile;
    String mobileno;
    String postalcode;
    String school_name;
    String class_name;
    String boardName;
    String response;
    String responseServer;
    String resserver;
    /**
     * Gateway to the profile table. It is rebuilt with the current activity before most reads,
     * because the fragment can be re-attached between calls.
     */
    LicenseDbManager licensedbmanager;
    ArrayList<ProfileBean> list;
    Context mcontext;
    ProfileBean profilebean;
    /**
     * Latest result of getinfoforprofile. Its size decides chkStatus, whether the server row is
     * inserted, and whether GetProfileDetailsFromServer re-reads the table after posting.
     */
    ArrayList<ProfileBean> listtoreadinfo;
    /**
     * Set by openDatabase and closed again by count and closeDatabaseHelper.
     */
    SQLiteDatabase db;
    long save;
    String stringbitmap;
    Bitmap bitmap;
    ArrayList<ProfileBean> listfromLocalDb;
    ArrayList<BeanProfile> listnewcountry;
    ArrayList<String> listparser;
    ArrayList<String> listparsestate;
    private LicenseDbHelper db_helper;
    /**
     * Email returned by the server. It is compared with the local email in the diff and stored
     * when the server copy is chosen.
     */
    String emailafterserversync;
    Cursor c;
    ArrayList<ProfileBean> lisetfromServer;
    Context context;
    /**
     * True only when onCreateView, in its online branch, read a non-null first local row.
     * GetProfileDetailsFromServer compares fields only when this is set, so a fresh install with
     * no row never produces a diff.
     */
    private boolean chkStatus = false;
    /**
     * One entry per differing field, holding the server value in descOne and the local value in
     * descTwo. It is shared with ProfileDiffActivity through GlobalAppClass.
     */
    ArrayList<ProfileDiffData> profileDiffData;
    GetProfileDetailsFromServer server;
    String parsemessage;
    /**
     * Progress dialog shown by GetProfileDetailsFromServer and ProfileUpdateSyncToServer. Every
     * task here except Download dismisses it in onPostExecute, whichever task showed it.
     */
    ProgressDialog progressdiaog;

    Fragment fragment = null;
    Fragment fragmentdetail;
    private FragmentDrawer drawerFragment;
    /**
     * Email sent as the lookup value in the details request. It starts empty and is chosen in
     * onCreateView before the request starts.
     */
    String emailcheck = "";
    /**
     * A fragment is not attached while its constructor runs, so getActivity() returns null here.
     * count() therefore builds a new helper before it opens the database.
     */
    public Profilefragment() {
        Log.e("Em", "Constructor called!!");
        db_helper = new LicenseDbHelper(getActivity());
        // Required empty public constructor
    }

    /**
     * Edit button; its click hands control to the host activity.
     */
    Button button_edit;
    Button buttonsave;
    /**
     * Left-hand labels, whose text is set from Constants titles in onCreateView.
     */
    private TextView text_name, text_Gender, text_Country, text_State, text_City, text_PinCode, text_Mobileno, text_Email, text_Board, text_Class, textview_school;
    /**
     * Right-hand value views. fillDataInUi and the onPostExecute of the fetch tasks write the
     * profile values into them.
     */
    TextView text_name_anotherhalf, text_Gender_anotherhalf, text_Country_anotherhalf, text_State_anotherhalf, text_City_anotherhalf, text_PinCode_anotherhalf, text_Mobileno_2, text_Email_2, text_Board_2, text_Class_2,textview_School_2;
    TextView profilename, profilegender, profilecountry, profilestate, profilecity, profilepincode, profilemobileno, profileemail, profileboard, profileclass, profileschool;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * Root of the inflated layout, kept so the view lookups below can search it.
     */
    View view;

    /**
     * Board and class ids actually sent by ProfileUpdateSyncToServer. They are kept apart from the
     * payload because the same values must also appear in the checksum string.
     */
    String boardIdForSendData="";
    String classIdForSendData="";
    String countryIdData="";
    String stateIdData="";
    /**
     * Builds the screen, labels it, then chooses one of two branches. When online, it reads the
     * local row to set chkStatus and emailcheck, then starts the server fetch, which fills the
     * screen later. When offline, it fills the screen from the local row at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        Constants.SCREEN_CODE=51;

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.profile_new, container, false);
        text_name_anotherhalf = (TextView)view.findViewById(R.id.text_name_anotherhalf);

        ((HomeActivity) getActivity()).setActionBarTitle(Constants.title_my_profile);

        licensedbmanager = new LicenseDbManager(getActivity());
        listtoreadinfo = new ArrayList<ProfileBean>();
        lisetfromServer = new ArrayList<ProfileBean>();
        listfromLocalDb = new ArrayList<ProfileBean>();
        // These containers are recreated on each view creation. That way differences collected for
        // an earlier view do not carry into a new fetch.
        profileDiffData= new ArrayList<ProfileDiffData>();
        profilebean = new ProfileBean();

        text_name_anotherhalf = (TextView) view.findViewById(R.id.text_name_anotherhalf);
        text_Gender_anotherhalf = (TextView) view.findViewById(R.id.text_Gender_anotherhalf);
        text_Country_anotherhalf = (TextView) view.findViewById(R.id.text_Country_anotherhalf);
        text_State_anotherhalf = (TextView) view.findViewById(R.id.text_State_anotherhalf);
        text_City_anotherhalf = (TextView) view.findViewById(R.id.text_City_anotherhalf);
        text_PinCode_anotherhalf = (TextView) view.findViewById(R.id.text_PinCode_anotherhalf);
        text_Mobileno_2 = (TextView) view.findViewById(R.id.text_Mobileno_2);
        text_Email_2 = (TextView) view.findViewById(R.id.text_Email_2);
        text_Board_2 = (TextView) view.findViewById(R.id.text_Board_2);
        text_Class_2 = (TextView) view.findViewById(R.id.text_Class_2);
        textview_School_2=(TextView) view.findViewById(R.id.textview_School_2);
        button_edit = (Button) view.findViewById(R.id.button_edit);
        image = (ImageView) view.findViewById(R.id.imageView_round_new);
        text_name = (TextView) view.findViewById(R.id.text_name);
        text_Gender = (TextView) view.findViewById(R.id.text_Gender);
        text_Country = (TextView) view.findViewById(R.id.text_Country);
        text_State = (TextView) view.findViewById(R.id.text_State);
        text_PinCode = (TextView) view.findViewById(R.id.text_PinCode);
        text_City = (TextView) view.findViewById(R.id.text_City);
        text_Mobileno = (TextView) view.findViewById(R.id.text_Mobileno);
        text_Email = (TextView) view.findViewById(R.id.text_Email);
        text_Board = (TextView) view.findViewById(R.id.text_Board);
        text_Class = (TextView) view.findViewById(R.id.text_Class);
        textview_school = (TextView) view.findViewById(R.id.textview_school);

        // The label text comes from Constants rather than the layout, so changing those constants
        // relabels this screen.
        text_name.setText(Constants.title_name);
        text_Gender.setText(Constants.title_gender);
        text_Country.setText(Constants.title_country);
        text_State.setText(Constants.title_state);
        text_PinCode.setText(Constants.title_pincode);
        text_City.setText(Constants.title_city);
        text_Mobileno.setText(Constants.title_mobile);
        text_Email.setText(Constants.title_email);
        text_Board.setText(Constants.title_board);
        text_Class.setText(Constants.title_classname);
        textview_school.setText(Constants.title_school);

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        LogEm.e("Em", "imageurl " + ProfileEditFragment.imageurl);


        // Online branch: the local row is read only to pick the request email and to set
        // chkStatus. The values shown come from GetProfileDetailsFromServer.
        if(Util.isNetworkAvailable(getActivity())){
            try{
                profilebean = new ProfileBean();
                licensedbmanager = new LicenseDbManager(getActivity());
                listtoreadinfo = new ArrayList<ProfileBean>();
                LogEm.e("EM", "----->Lic db manager---->111111111");
                listtoreadinfo = licensedbmanager.getinfoforprofile();
                // With no stored row, get(0) throws IndexOutOfBoundsException. The empty catch
                // then leaves profilebean as the blank bean created above, and chkStatus stays
                // false, so no diff is collected.
                profilebean = listtoreadinfo.get(0);
                if(profilebean != null){
                    // A non-null first row implies at least one element, so this branch always
                    // yields true.
                    chkStatus = listtoreadinfo.size() == 0 ? false : true;
                }else{
                    chkStatus = false;
                }
            }catch(Exception e){
            }
            if(profilebean.getEmail() != null && profilebean.getEmail().length() > 0){
                emailcheck=profilebean.getEmail();
            }else if(Constants.email != null && Constants.email.length() > 0){
                emailcheck = Constants.email;
            }else{
                emailcheck= Constants.licenseId;
            }

            // emailcheck is assigned before execute because doInBackground reads it on a worker
            // thread.
            new GetProfileDetailsFromServer().execute();

        }else{
            // Offline branch: the screen is filled directly from the first stored row.
            try{
                profilebean = new ProfileBean();
                licensedbmanager = new LicenseDbManager(getActivity());
                listtoreadinfo = new ArrayList<ProfileBean>();
                LogEm.e("EM", "----->Lic db manager---->22222222222222");
                listtoreadinfo = licensedbmanager.getinfoforprofile();

                LogEm.e("Em", "listtoreadinfo " + listtoreadinfo);
                LogEm.e("Em", "listtoreadinfo in oncreateview " + listtoreadinfo);

                // If the table is empty, the catch keeps the blank bean from above, so every field
                // falls back to its placeholder in fillDataInUi.
                profilebean = listtoreadinfo.get(0);
            }catch(Exception e){

            }
            // A null image array and an empty one both lead to the default profile icon.
            if (profilebean.getImage() != null) {
                try {
                    if (profilebean.getImage().length > 0) {
                        profile_photo = profilebean.getImage();
                        // decodeByteArray returns null for bytes it cannot decode, which clears
                        // the view rather than reaching the catch.
                        bm = BitmapFactory.decodeByteArray(profile_photo, 0, profile_photo.length);
                        Log.e("Em", "byte array " + profile_photo);
                        image.setImageBitmap(bm);
                    } else {
                        myDrawable = getResources().getDrawable(R.drawable.ic_profile);
                        image.setImageDrawable(myDrawable);
                    }
                } catch (Exception e) {
                    myDrawable = getResources().getDrawable(R.drawable.ic_profile);
                    image.setImageDrawable(myDrawable);
                }
            } else {
                myDrawable = getResources().getDrawable(R.drawable.ic_profile);
                image.setImageDrawable(myDrawable);
            }

            // fillDataInUi then sets the picture again, from the file at PATH_FROM_LOCAL or the
            // default icon, so what shows after this call comes from there.
            fillDataInUi(profilebean);
        }

        // Button text comes from Constants, like the labels.
        button_edit.setText(Constants.txt_edit);

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host activity to be HomeActivity; otherwise this click
                // throws ClassCastException.
                LogEm.e("EM", "--------->Profile Edit Fragment----->");
                ((HomeActivity) getActivity()).onProfileEditPressed();
            }
        });


        return view;
    }


    /**
     * Branches on resultCode alone and ignores requestCode. GetProfileDetailsFromServer starts
     * ProfileDiffActivity with request 111, and any other result delivered to this fragment falls
     * through to the final refresh branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 123 uploads the stored local row to the server, leaving the database as it is.
        if (resultCode == 123) {
            LogEm.e("Em", "::::::::Local Data Choosen:::::::");
            ProfileUpdateSyncToServer profileupdatesynctoserver = new ProfileUpdateSyncToServer();
            profileupdatesynctoserver.execute();
        } else if (resultCode == 321) {
            LogEm.e("Em", "::::::::Cloud Data Choosen:::::::");

            // Result 321 writes the server values parsed by the earlier fetch into the local
            // table. It depends on that fetch having filled these fields on this same fragment
            // instance.
            long chkUpdationDataForProfile = licensedbmanager.insertintoProfileInfo(by_array, firstName, gender, country, state, city, postalcode, mobile, emailafterserversync,
                    boardId, classId, school_name, boardName, class_name, country_id, state_id);
            LogEm.e("Em", "::::::::::Insert Profile Data calling 2:::::::" + chkUpdationDataForProfile);

            // Re-read after the insert so the screen shows what was stored, not the raw parsed
            // fields.
            profilebean = new ProfileBean();
            licensedbmanager = new LicenseDbManager(getActivity());
            listtoreadinfo = new ArrayList<ProfileBean>();
            LogEm.e("EM", "----->Lic db manager---->33333333333333");
            listtoreadinfo = licensedbmanager.getinfoforprofile();
            profilebean = listtoreadinfo.get(0);
            fillDataInUi(profilebean);


        } else if(resultCode == 222){
            // Result 222 moves the picture downloaded to PATH_FROM_SERVER onto PATH_FROM_LOCAL.
            try{
                File serverFile = new File(PATH_FROM_SERVER);
                File localFile = new File(PATH_FROM_LOCAL);

                // The move happens only when a local picture already exists. Otherwise
                // test_profile.jpg stays where Download wrote it, and fillDataInUi keeps showing
                // the default icon.
                if(localFile.exists()){
                    rename(serverFile,localFile);
                }
            }catch(Exception e){

            }
        }
        else {
            // Any other result code just reloads the first stored row and refreshes the screen. On
            // an empty table the exception is printed and the screen keeps its values.
            try{
                profilebean = new ProfileBean();
                licensedbmanager = new LicenseDbManager(getActivity());
                listtoreadinfo = new ArrayList<ProfileBean>();
                LogEm.e("EM", "----->Lic db manager---->44444444444444444");
                listtoreadinfo = licensedbmanager.getinfoforprofile();
                profilebean = listtoreadinfo.get(0);
                fillDataInUi(profilebean);
            }catch (Exception o){
                o.printStackTrace();
            }

        }
        // The superclass call comes after the branch work, so overrides further up see the
        // refreshed state.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps a content Uri to the MediaStore DATA column of its first row.
     */
    public String getPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        // When the query yields no rows, res stays null and null is returned.
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    /**
     * getWritableDatabase creates or upgrades the database on first use through the
     * SQLiteOpenHelper callbacks, so it can throw SQLiteException on disk problems.
     */
    public void openDatabase() throws SQLiteException {

        db = db_helper.getWritableDatabase();

    }


    public void closeDatabaseHelper() {

        // getReadableDatabase returns the helper's database, opening it if needed, and then closes
        // it. After this call, db must be reopened through openDatabase before use.
        db = db_helper.getReadableDatabase();
        if (db != null) {

            if (db.isOpen()) {
                db.close();
            }

        }

    }


    /**
     * Counts rows in NEW_TABLE_PROFILE_INFO, opening and closing its own database connection.
     */
    public int count() {
        // Replaces the helper built in the constructor with one bound to the attached activity.
        db_helper = new LicenseDbHelper(getActivity());
        openDatabase();
        String selectQuery = "SELECT count(*) FROM NEW_TABLE_PROFILE_INFO";

        Log.e("DB COUNT", "COUNT " + selectQuery);
        int cnt = 0;

        Cursor cursor1 = db.rawQuery(selectQuery, null);
        // count(*) always yields exactly one row, so moveToFirst succeeds even on an empty table
        // and cnt becomes 0.
        cursor1.moveToFirst();
        cnt = cursor1.getInt(0);
        cursor1.close();
        db.close();
        Log.e("NUMBER IN DB: ", "NUMBER IN DB:  " + cnt);
        return cnt;
    }

    /**
     * Network types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types. Either one being
     * connected or still connecting counts as online.
     */
    @SuppressWarnings("deprecation")

    private boolean checkInternetConenction() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getActivity()
                .getSystemService(getActivity().CONNECTIVITY_SERVICE);

        // Check for network connections
        if (connec.getNetworkInfo(0).getState() == android.net.NetworkInfo.State.CONNECTED ||
                connec.getNetworkInfo(0).getState() == android.net.NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.CONNECTED) {
            // if connected with internet

            return true;

        } else if (connec.getNetworkInfo(0).getState() == android.net.NetworkInfo.State.DISCONNECTED ||
                connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.DISCONNECTED) {

            // A disconnected mobile or Wi-Fi link reaches this branch only after the first test
            // failed, so it always means offline.
            return false;
        }
        // Any other state, such as SUSPENDED or UNKNOWN on both links, is treated as offline.
        return false;
    }


    /**
     * Stricter than checkInternetConenction: only a fully CONNECTED mobile or Wi-Fi link counts,
     * and CONNECTING does not.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Mobile is checked first and short-circuits, so Wi-Fi is queried only when mobile is
            // not connected.
            if (nInfo != null && nInfo.getState() == android.net.NetworkInfo.State.CONNECTED) {
                return true;
            }
            nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A device without that network type returns null NetworkInfo, which counts as not
            // connected.
            connected = nInfo != null && nInfo.getState() == android.net.NetworkInfo.State.CONNECTED;
        } catch (Exception ex) {
            // Any failure, such as a missing system service, leaves connected false.
            ex.printStackTrace();
        }
        return connected;
    }

    /**
     * Checks an address against a fixed pattern: a local part, one @, a domain, a dot, and a 2 to
     * 4 letter suffix.
     */
    public boolean validateEmail(String target) {
        String EMAIL_PATTERN = "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,4}$";
        Pattern pattern1 = Pattern.compile(EMAIL_PATTERN);
        Matcher matcherobj = pattern1.matcher(target);
        Log.e("Em", "matcherobj " + matcherobj);

        // find() behaves like a whole-string match here because the pattern is anchored with ^ and
        // $.
        if (!matcherobj.find()) {
            Log.e("Em", "matcherobj " + matcherobj + " matcherobject returns false");
            return false;
        }
        Log.e("Em", "matcherobject returns true " + matcherobj);
        return true;

    }

    /**
     * Downloads the user's profile picture from the server into PATH_FROM_SERVER on external
     * storage and records two byte sizes for comparison.
     */
    class Download extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            try {
                // The URL is the profile-picture base URL, then /uploads/profileimages/, then the
                // trimmed user id, then .jpg. For example, user id " 42 " gives
                // ".../uploads/profileimages/42.jpg".
                url = Constants.BASE_URL_FOR_PROFILEPIC + "/uploads/profileimages/" + Constants.userid.trim() + ".jpg";
                Log.e("Em", "url " + url);
            } catch (Exception g) {
                Log.e("Em", "On Pre Execute url " + g);
                g.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            int responseCode = 0;
            URL ur = null;

            try {
                LogEm.e("Em", "::::::Download Image::MasteryModel code::::::::");
                ur = new URL(url);
                HttpURLConnection connection;
                connection = (HttpURLConnection) ur.openConnection();
                // Any exception while connecting leaves responseCode at 0, so the task skips the
                // download and returns null.
                responseCode = connection.getResponseCode();
            } catch (Exception r) {
                LogEm.e("Em", "::::::Download Image::ex::::::::" + r);

            }

            if (responseCode == 200) {
                // Despite its name, fileSizeFromServer receives the length of the existing local
                // profile_pic.jpg.
                File mFileSize = new File(PATH_FROM_LOCAL);
                if(mFileSize.exists()) {
                    fileSizeFromServer = mFileSize.length();
                }
                try{
                        // A second connection reads Content-Length. getContentLength returns -1
                        // when the server does not send it.
                        URLConnection conection = ur.openConnection();
                        conection.connect();
                      long totalSizeOfImage = conection.getContentLength();
                      // Despite its name, fileSizeFromLocal receives the server's Content-Length.
                      fileSizeFromLocal = conection.getContentLength();

                      String downloadPath=Environment.getExternalStorageDirectory()+"/EmNotes/profile/";
                      // File drops the trailing slash, so getParentFile yields the EmNotes folder,
                      // not EmNotes/profile. The profile folder itself is created by the mkdirs
                      // call a few lines below.
                      File dirForSaveImage=new File(downloadPath).getParentFile();
                        // The IllegalStateException thrown here is caught by the outer catch, so
                        // nothing is downloaded.
                        if(!dirForSaveImage.exists() && !dirForSaveImage.mkdirs()){
                            throw new IllegalStateException("Couldn't create dir: " + dirForSaveImage);
                        }
                        File fileToSave1 = new File(downloadPath+"test_profile.jpg");
                        File fileToSave = new File(fileToSave1.getParentFile().getAbsolutePath());
                        boolean fla =  fileToSave.mkdirs();
                        // createNewFile returns false when the file already exists. The
                        // FileOutputStream below then truncates it, so an old copy is overwritten.
                        boolean fl = fileToSave1.createNewFile();
                        // A third connection streams the body. It is separate from the one that
                        // reported Content-Length, so the two can disagree.
                        InputStream inputStream1 = new BufferedInputStream(ur.openStream());
                        OutputStream outputStream = null;
                        try {
                            outputStream = new FileOutputStream(fileToSave1);
                            // The body is copied in 1024-byte chunks, and total counts the bytes
                            // written for the completeness check below.
                            byte data[] = new byte[1024];
                            long total = 0;
                            int count;
                            while ((count = inputStream1.read(data)) != -1) {
                                total += count;
                                outputStream.write(data, 0, count);
                            }
                            // an empty or incomplete download is discarded
                            if((total == 0 || (totalSizeOfImage >= 0 && total != totalSizeOfImage)) && fileToSave1.exists()){
                                // For example, a Content-Length of 20480 with only 16384 bytes
                                // read deletes the file. A Content-Length of -1 with 900 bytes
                                // read keeps it, because only a known length is compared.
                                fileToSave1.delete();
                            }
                            outputStream.flush();
                        } finally {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            inputStream1.close();
                        }


                }catch(Exception e){

                }

                return null;
            } else {
                return null;
            }
        }

        /**
         * Runs on the UI thread after doInBackground; the two sizes are logged for comparison.
         */
        @Override
        protected void onPostExecute(String result) {
            LogEm.e("Em", "result " + result);
            if (result != null) {
                Bitmap bitmap = StringToBitMap(result);
                image.setImageBitmap(bitmap);
            }
            LogEm.e("Em", ":::::::::Server Image Size::::::::::"+fileSizeFromServer);
            LogEm.e("Em", ":::::::::Local Image Size::::::::::"+fileSizeFromLocal);

            if(fileSizeFromServer != 0 && fileSizeFromLocal != 0){
                long serverSize = fileSizeFromServer;
                long localSize = fileSizeFromLocal;
            }
            super.onPostExecute(result);
        }
    }
    /**
     * Encodes a bitmap as PNG bytes and then as Base64 text.
     */
    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks. StringToBitMap decodes with the same flag, which
        // accepts them.
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }

    public Bitmap StringToBitMap(String encodedString) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught and returns null.
            // Valid Base64 that is not an image makes decodeByteArray return null instead.
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    /**
     * Fetches the user's details with Constants.email as the lookup value, saves them as a local
     * row, then shows them and starts a picture download.
     */
    class Serverwithconstant extends AsyncTask<String, String, String> {
        long details;
        Serverwithconstant() {
            LogEm.e("Em", "Constructor call of Serverwithconstant");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Constants.LICENSE_ACTIVATION_BASE_URL);
            // The loop keeps the last stored row in profilebean. With zero rows, the blank bean
            // from above stays.
            profilebean = new ProfileBean();
            licensedbmanager = new LicenseDbManager(getActivity());
            listtoreadinfo = new ArrayList<ProfileBean>();
            LogEm.e("EM", "----->Lic db manager---->777777777777777777");
            listtoreadinfo = licensedbmanager.getinfoforprofile();
            LogEm.e("Em", "listtoreadinfo " + listtoreadinfo);
            LogEm.e("Em", "Serverwithconstant");
            for (int i = 0; i < listtoreadinfo.size(); i++) {
                profilebean = listtoreadinfo.get(i);
            }
            try {
                JSONObject jsonobjectparent = new JSONObject();
                jsonobjectparent.put("action", "forgot_password");
                JSONObject jsonobjsetuserinfo = new JSONObject();
                // This task always looks up by Constants.email and overwrites any emailcheck
                // chosen in onCreateView.
                emailcheck = Constants.email;
                jsonobjsetuserinfo.put("value", emailcheck);
                Log.e("Em", "emailcheck " + emailcheck);
                jsonobjsetuserinfo.put("type", "info");
                jsonobjsetuserinfo.put("otp_code", "");
                jsonobjsetuserinfo.put("newpwd", "");

                jsonobjsetuserinfo.put("user_id", Constants.userid);
                Log.e("Em", "Constants.userid " + Constants.userid);
                if (Constants.userid == null) {
                    Toast.makeText(getActivity(), Constants.txt_profile_userid, Toast.LENGTH_LONG).show();
                }
                jsonobjectparent.put("forgot_details", jsonobjsetuserinfo);

                JSONObject jsonobjectapi = new JSONObject();
                jsonobjectapi.put("apikey", Constants.TABLET_REG_NEW_API);
                String keyforencryption = "forgot_password" + ":" + emailcheck + ":" + "info" + ":" + "" + ":" + "" + ":" + Constants.userid + ":" + Constants.TABLET_REG_NEW_API + ":" + Constants.SALTKEY;
                // Util.md5 produces the checksum string; the server presumably compares it against
                // the same fields.
                String encodestring = Util.md5(keyforencryption);
                jsonobjectapi.put("checksum", encodestring);
                jsonobjectparent.put("api_details", jsonobjectapi);
                Log.e("Em", "jsonobjectapi " + jsonobjectapi);

                HttpConnectorSendJsonDataLatest conn = new HttpConnectorSendJsonDataLatest(Constants.LICENSE_ACTIVATION_BASE_URL);
                // postData returns the reply body. A null or non-JSON reply makes the JSONObject
                // constructor throw, which skips parsing and the insert.
                response = conn.postData(jsonobjectparent, getActivity());
                Log.e("Em", "response of profile  sync with server " + response);

                JSONObject jsonobjectafterparsing = new JSONObject(response);
                LogEm.e("Em", "jsonobjectafterparsing " + jsonobjectafterparsing);

                // getString throws JSONException for a missing key. Fields parsed before the
                // missing key keep their new values, while the later fields and the insert are
                // skipped.
                status = jsonobjectafterparsing.getString("status");
                message = jsonobjectafterparsing.getString("message");
                JSONObject jsonobjectparentafterparser = jsonobjectafterparsing.getJSONObject("user_details");
                user_id = jsonobjectparentafterparser.getString("user_id");
                Log.e("Em", "user_id " + user_id);
                firstName = jsonobjectparentafterparser.getString("firstName");
                emailafterserversync = jsonobjectparentafterparser.getString("email");
                LogEm.e("Em", "emailafterserversync " + emailafterserversync);
                username = jsonobjectparentafterparser.getString("username");
                LogEm.e("Em", "username " + username);
                display_name = jsonobjectparentafterparser.getString("display_name");
                gender = jsonobjectparentafterparser.getString("gender");
                country = jsonobjectparentafterparser.getString("country");
                Log.e("Em", "country testing " + country);
                country_id = jsonobjectparentafterparser.getString("country_id");
                state_id = jsonobjectparentafterparser.getString("state_id");
                state = jsonobjectparentafterparser.getString("state");
                city = jsonobjectparentafterparser.getString("city");
                boardId = jsonobjectparentafterparser.getString("boardId");
                boardName = jsonobjectparentafterparser.getString("boardName");
                classId = jsonobjectparentafterparser.getString("classId");
                class_name = jsonobjectparentafterparser.getString("class_name");
                user_type = jsonobjectparentafterparser.getString("user_type");
                postalcode = jsonobjectparentafterparser.getString("postalcode");
                school_name = jsonobjectparentafterparser.getString("school_name");
                mobile = jsonobjectparentafterparser.getString("mobile");
                county_code = jsonobjectparentafterparser.getString("county_code");
                address = jsonobjectparentafterparser.getString("address");

                // Stores the server values as a local profile row; the returned id is only logged.
                long chkUpdationDataForProfile = licensedbmanager.insertintoProfileInfo(by_array, firstName, gender, country, state, city, postalcode, mobile, emailafterserversync, boardId, classId, school_name, boardName, class_name, country_id, state_id);
                LogEm.e("Em", "::::::::::Insert Profile Data calling2:::::::" + chkUpdationDataForProfile);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns null; onPostExecute reads the shared fields instead.
            return null;

        }

        @Override
        protected void onPostExecute(String hooo) {
            LogEm.e("Em", "status " + status);
            LogEm.e("Em", "message " + message);
            LogEm.e("Em", "firstName " + firstName);
            LogEm.e("Em", "username " + username);
            LogEm.e("Em", "emailafterserversync " + emailafterserversync);
            // Picture download starts from the UI thread, after the details are known.
            Download d = new Download();
            d.execute();

            text_name_anotherhalf.setText(firstName);
            text_Gender_anotherhalf.setText(gender);
            text_Country_anotherhalf.setText(country);
            text_State_anotherhalf.setText(state);
            text_City_anotherhalf.setText(city);
            text_PinCode_anotherhalf.setText(postalcode);
            text_Mobileno_2.setText(mobile);
            // The email shown is the value that was sent, not emailafterserversync from the reply.
            text_Email_2.setText(emailcheck);
            text_Board_2.setText(boardName);
            text_Class_2.setText(class_name);
            textview_School_2.setText(school_name);
            try {
                // Dismisses a dialog that another task may have shown, since progressdiaog is
                // shared.
                if (progressdiaog != null) {
                    progressdiaog.setCancelable(false);
                    progressdiaog.dismiss();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(hooo);
        }
    }

    /**
     * Same request and insert as Serverwithconstant, but the lookup email comes from the last
     * stored row instead of Constants.
     */
    class Serverwithoutdatabase extends AsyncTask<String, String, String> {
        long details;
        Serverwithoutdatabase() {
            LogEm.e("Em", "COnstrucotr call of serverwithoutdatabase");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Constants.LICENSE_ACTIVATION_BASE_URL);
            try {
                JSONObject jsonobjectparent = new JSONObject();
                jsonobjectparent.put("action", "forgot_password");
                JSONObject jsonobjsetuserinfo = new JSONObject();
                profilebean = new ProfileBean();
                licensedbmanager = new LicenseDbManager(getActivity());
                listtoreadinfo = new ArrayList<ProfileBean>();
                LogEm.e("EM", "----->Lic db manager---->66666666666666666");
                listtoreadinfo = licensedbmanager.getinfoforprofile();
                LogEm.e("Em", "listtoreadinfo " + listtoreadinfo);
                LogEm.e("Em", "Serverwithoutdatabase");
                // After the loop, profilebean is the last stored row. With zero rows it is the
                // blank bean, so the request sends its email, which may be null.
                for (int i = 0; i < listtoreadinfo.size(); i++) {
                    profilebean = listtoreadinfo.get(i);
                    LogEm.e("Em", "profilebean.getEmail() " + profilebean.getEmail());
                }
                emailcheck = profilebean.getEmail();
                jsonobjsetuserinfo.put("value", emailcheck);
                Log.e("Em", "emailcheck " + emailcheck);
                jsonobjsetuserinfo.put("type", "info");
                jsonobjsetuserinfo.put("otp_code", "");
                jsonobjsetuserinfo.put("newpwd", "");

                jsonobjsetuserinfo.put("user_id", Constants.userid);
                Log.e("Em", "Constants.userid " + Constants.userid);
                if (Constants.userid == null) {
                    Toast.makeText(getActivity(), Constants.txt_profile_userid, Toast.LENGTH_LONG).show();
                }
                jsonobjectparent.put("forgot_details", jsonobjsetuserinfo);

                JSONObject jsonobjectapi = new JSONObject();
                jsonobjectapi.put("apikey", Constants.TABLET_REG_NEW_API);
                String keyforencryption = "forgot_password" + ":" + emailcheck + ":" + "info" + ":" + "" + ":" + "" + ":" + Constants.userid + ":" + Constants.TABLET_REG_NEW_API + ":" + Constants.SALTKEY;
                String encodestring = Util.md5(keyforencryption);
                jsonobjectapi.put("checksum", encodestring);
                jsonobjectparent.put("api_details", jsonobjectapi);
                Log.e("Em", "jsonobjectapi " + jsonobjectapi);

                HttpConnectorSendJsonDataLatest conn = new HttpConnectorSendJsonDataLatest(Constants.LICENSE_ACTIVATION_BASE_URL);
                response = conn.postData(jsonobjectparent, getActivity());
                Log.e("Em", "response of profile  sync with server " + response);

                JSONObject jsonobjectafterparsing = new JSONObject(response);
                LogEm.e("Em", "jsonobjectafterparsing " + jsonobjectafterparsing);

                status = jsonobjectafterparsing.getString("status");
                message = jsonobjectafterparsing.getString("message");
                JSONObject jsonobjectparentafterparser = jsonobjectafterparsing.getJSONObject("user_details");
                user_id = jsonobjectparentafterparser.getString("user_id");
                Log.e("Em", "user_id " + user_id);
                firstName = jsonobjectparentafterparser.getString("firstName");
                emailafterserversync = jsonobjectparentafterparser.getString("email");
                LogEm.e("Em", "emailafterserversync " + emailafterserversync);
                username = jsonobjectparentafterparser.getString("username");
                LogEm.e("Em", "username " + username);
                display_name = jsonobjectparentafterparser.getString("display_name");
                gender = jsonobjectparentafterparser.getString("gender");
                country = jsonobjectparentafterparser.getString("country");
                Log.e("Em", "country testing " + country);
                country_id = jsonobjectparentafterparser.getString("country_id");
                state_id = jsonobjectparentafterparser.getString("state_id");
                state = jsonobjectparentafterparser.getString("state");
                city = jsonobjectparentafterparser.getString("city");
                boardId = jsonobjectparentafterparser.getString("boardId");
                boardName = jsonobjectparentafterparser.getString("boardName");
                classId = jsonobjectparentafterparser.getString("classId");
                class_name = jsonobjectparentafterparser.getString("class_name");
                user_type = jsonobjectparentafterparser.getString("user_type");
                postalcode = jsonobjectparentafterparser.getString("postalcode");
                school_name = jsonobjectparentafterparser.getString("school_name");
                mobile = jsonobjectparentafterparser.getString("mobile");
                county_code = jsonobjectparentafterparser.getString("county_code");
                address = jsonobjectparentafterparser.getString("address");

                long chkUpdationDataForProfile = licensedbmanager.insertintoProfileInfo(by_array, firstName, gender, country, state, city, postalcode, mobile, emailafterserversync, boardId, classId, school_name, boardName, class_name, country_id, state_id);
                LogEm.e("Em", "::::::::::Insert Profile Data calling 1:::::::" + chkUpdationDataForProfile);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the raw reply, which is null if postData was never reached.
            return response;

        }

        @Override
        protected void onPostExecute(String hooo) {
            LogEm.e("Em", "status " + status);
            LogEm.e("Em", "message " + message);
            LogEm.e("Em", "firstName " + firstName);
            LogEm.e("Em", "username " + username);
            LogEm.e("Em", "emailafterserversync " + emailafterserversync);
            Download d = new Download();
            d.execute();

            text_name_anotherhalf.setText(firstName);
            text_Gender_anotherhalf.setText(gender);
            text_Country_anotherhalf.setText(country);
            text_State_anotherhalf.setText(state);
            text_City_anotherhalf.setText(city);
            text_PinCode_anotherhalf.setText(postalcode);
            text_Mobileno_2.setText(mobile);
            text_Email_2.setText(emailcheck);
            text_Board_2.setText(boardName);
            text_Class_2.setText(class_name);
            textview_School_2.setText(school_name);
            try {
                if (progressdiaog != null) {
                    progressdiaog.setCancelable(false);
                    progressdiaog.dismiss();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(hooo);
        }
    }

    /**
     * Main fetch started by onCreateView. It posts the details request, diffs the reply against
     * the local row, seeds an empty table, and then routes to ProfileDiffActivity or fills the
     * screen.
     */
    public class GetProfileDetailsFromServer extends AsyncTask<String, String, String> {
        long details;

        public GetProfileDetailsFromServer() {
            LogEm.e("Em", "construcotr call of server");
        }

        /**
         * Runs on the UI thread, so the progress dialog can be created here.
         */
        protected void onPreExecute() {
            try {
                // ProgressDialog.show throws if the fragment is detached and getActivity() is
                // null. The catch lets the task continue without a dialog.
                progressdiaog = ProgressDialog.show(getActivity(), "", Constants.please_wait);


            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        protected String doInBackground(String... args) {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Constants.LICENSE_ACTIVATION_BASE_URL);

            LogEm.e("Em", "Server");
            try {
                JSONObject jsonobjectparent = new JSONObject();
                jsonobjectparent.put("action", "forgot_password");
                JSONObject jsonobjsetuserinfo = new JSONObject();

                // emailcheck was chosen in onCreateView before execute.
                jsonobjsetuserinfo.put("value", emailcheck);

                Log.e("Em", "emailcheck " + emailcheck);


                jsonobjsetuserinfo.put("type", "info");
                jsonobjsetuserinfo.put("otp_code", "");
                jsonobjsetuserinfo.put("newpwd", "");

                jsonobjsetuserinfo.put("user_id", Constants.userid);
                Log.e("Em", "Constants.userid " + Constants.userid);
                jsonobjectparent.put("forgot_details", jsonobjsetuserinfo);

                JSONObject jsonobjectapi = new JSONObject();
                jsonobjectapi.put("apikey", Constants.TABLET_REG_NEW_API);
                // Same checksum layout as the other details requests, so a change to the field
                // order must be made in all three places.
                String keyforencryption = "forgot_password" + ":" + emailcheck + ":" + "info" + ":" + "" + ":" + "" + ":" + Constants.userid  + ":" + Constants.TABLET_REG_NEW_API + ":" + Constants.SALTKEY;
                String encodestring = Util.md5(keyforencryption);
                jsonobjectapi.put("checksum", encodestring);
                jsonobjectparent.put("api_details", jsonobjectapi);
                Log.e("Em", "jsonobjectapi " + jsonobjectapi);

                HttpConnectorSendJsonDataLatest conn = new HttpConnectorSendJsonDataLatest(Constants.LICENSE_ACTIVATION_BASE_URL);
                response = conn.postData(jsonobjectparent, getActivity());
                Log.e("Em", "response of profile  sync with server " + response);
                // A null or non-JSON reply throws here. The catch at the end then skips the diff
                // and the insert, and profileDiffData stays empty.
                JSONObject jsonobjectafterparsing = new JSONObject(response);
                LogEm.e("Em", "jsonobjectafterparsing " + jsonobjectafterparsing);
                status = jsonobjectafterparsing.getString("status");
                message = jsonobjectafterparsing.getString("message");
                // Parsing order matters: a missing key throws partway through, leaving the earlier
                // fields updated and the rest unchanged.
                JSONObject jsonobjectparentafterparser = jsonobjectafterparsing.getJSONObject("user_details");
                user_id = jsonobjectparentafterparser.getString("user_id");
                Log.e("Em", "user_id " + user_id);
                firstName = jsonobjectparentafterparser.getString("firstName");
                emailafterserversync = jsonobjectparentafterparser.getString("email");
                LogEm.e("Em", "emailafterserversync " + emailafterserversync);
                username = jsonobjectparentafterparser.getString("username");
                LogEm.e("Em", "username " + username);
                display_name = jsonobjectparentafterparser.getString("display_name");
                gender = jsonobjectparentafterparser.getString("gender");
                country = jsonobjectparentafterparser.getString("country");
                Log.e("Em", "country testing " + country);
                country_id = jsonobjectparentafterparser.getString("country_id");
                state_id = jsonobjectparentafterparser.getString("state_id");
                state = jsonobjectparentafterparser.getString("state");
                city = jsonobjectparentafterparser.getString("city");
                boardId = jsonobjectparentafterparser.getString("boardId");
                boardName = jsonobjectparentafterparser.getString("boardName");
                classId = jsonobjectparentafterparser.getString("classId");
                class_name = jsonobjectparentafterparser.getString("class_name");
                user_type = jsonobjectparentafterparser.getString("user_type");
                postalcode = jsonobjectparentafterparser.getString("postalcode");
                school_name = jsonobjectparentafterparser.getString("school_name");
                mobile = jsonobjectparentafterparser.getString("mobile");
                county_code = jsonobjectparentafterparser.getString("county_code");
                address = jsonobjectparentafterparser.getString("address");

                // collect every field where the local profile differs from the server profile
                if(chkStatus) {
                    // Both sides are trimmed and compared without case, and a null local value
                    // becomes "". So local " Abc " against server "abc" adds no entry, while a
                    // null local name against server "abc" adds one.
                    if (!orEmpty(profilebean.getName()).trim().equalsIgnoreCase(firstName.trim())) {
                        ProfileDiffData profilediffdata= new ProfileDiffData();
                        profilediffdata.setTitalData("Name");
                        profilediffdata.setDescOne(firstName);
                        profilediffdata.setDescTwo(profilebean.getName());
                        profileDiffData.add(profilediffdata);
                    }
                    if (!orEmpty(profilebean.getEmail()).trim().equalsIgnoreCase(emailafterserversync.trim())) {
                        ProfileDiffData profilediffdata= new ProfileDiffData();
                        profilediffdata.setTitalData("Email");
                        profilediffdata.setDescOne(emailafterserversync);
                        profilediffdata.setDescTwo(profilebean.getEmail());
                        profileDiffData.add(profilediffdata);
                    }
                    if (!orEmpty(profilebean.getGender()).trim().equalsIgnoreCase(gender.trim())) {
                        ProfileDiffData profilediffdata= new ProfileDiffData();
                        profilediffdata.setTitalData("Gender");
                        profilediffdata.setDescOne(gender);
                        profilediffdata.setDescTwo(profilebean.getGender());
                        profileDiffData.add(profilediffdata);
                    }
                    if (!orEmpty(profilebean.getCountry()).trim().equalsIgnoreCase(country.trim())) {
                        ProfileDiffData profilediffdata= new ProfileDiffData();
                        profilediffdata.setTitalData("Country");
                        profilediffdata.setDescOne(country);
                        profilediffdata.setDescTwo(profilebean.getCountry());
                        profileDiffData.add(profilediffdata);
                    }
                    if (!orEmpty(profilebean.getState()).trim().equalsIgnoreCase(state.trim())) {
                        ProfileDiffData profilediffdata= new ProfileDiffData();
                        profilediffdata.setTitalData("State");
                        profilediffdata.setDescOne(state);
                        profilediffdata.setDescTwo(profilebean.getState());
                        profileDiffData.add(profilediffdata);
                    }
                    // Board is compared by id without trimming, but the entry records the board
                    // names. For example, ids "3" and "3 " count as different.
                    if (!orEmpty(profilebean.getBoard()).equalsIgnoreCase(boardId)) {
                        ProfileDiffData profilediffdata= new ProfileDiffData();
                        profilediffdata.setTitalData("Board Name");
                        profilediffdata.setDescOne(boardName);
                        profilediffdata.setDescTwo(profilebean.getBoardName());
                        profileDiffData.add(profilediffdata);
                    }
                    // Class works like board: ids are compared, and names are recorded.
                    if (!orEmpty(profilebean.getStudentClass()).equalsIgnoreCase(classId)) {
                        ProfileDiffData profilediffdata= new ProfileDiffData();
                        profilediffdata.setTitalData("Class Name");
                        profilediffdata.setDescOne(class_name);
                        profilediffdata.setDescTwo(profilebean.getClassName());
                        profileDiffData.add(profilediffdata);
                    }
                    if (!orEmpty(profilebean.getPincode()).trim().equalsIgnoreCase(postalcode.trim())) {
                        ProfileDiffData profilediffdata= new ProfileDiffData();
                        profilediffdata.setTitalData("Pin Code");
                        profilediffdata.setDescOne(postalcode);
                        profilediffdata.setDescTwo(profilebean.getPincode());
                        profileDiffData.add(profilediffdata);
                    }
                    if (!orEmpty(profilebean.getSchool()).trim().equalsIgnoreCase(school_name.trim())) {
                        ProfileDiffData profilediffdata= new ProfileDiffData();
                        profilediffdata.setTitalData("School Name");
                        profilediffdata.setDescOne(school_name);
                        profilediffdata.setDescTwo(profilebean.getSchool());
                        profileDiffData.add(profilediffdata);
                    }
                    if (!orEmpty(profilebean.getMobileno()).trim().equalsIgnoreCase(mobile.trim())) {
                        ProfileDiffData profilediffdata= new ProfileDiffData();
                        profilediffdata.setTitalData("Mobile");
                        profilediffdata.setDescOne(mobile);
                        profilediffdata.setDescTwo(profilebean.getMobileno());
                        profileDiffData.add(profilediffdata);
                    }
                }

                // Starts the picture download from inside this task; it runs independently of the
                // diff handling.
                Download d = new Download();
                d.execute();
                // The table is written here only when no local row existed, so the server row
                // becomes the first local row. When a row already exists, storing server values
                // waits for result code 321.
                if(listtoreadinfo != null){
                    if(listtoreadinfo.size() == 0){
                        long chkUpdationDataForProfile = licensedbmanager.insertintoProfileInfo(by_array, firstName, gender, country, state, city, postalcode, mobile, emailafterserversync, boardId, classId, school_name, boardName, class_name, country_id, state_id);
                        LogEm.e("Em", "::::::::::Insert Profile Data calling:::::::" + chkUpdationDataForProfile);
                    }
                }else{
                    // A null list also triggers an insert of the server values.
                    long chkUpdationDataForProfile = licensedbmanager.insertintoProfileInfo(by_array, firstName, gender, country, state, city, postalcode, mobile, emailafterserversync, boardId, classId, school_name, boardName, class_name, country_id, state_id);
                    LogEm.e("Em", "::::::::::Insert Profile Data calling 1:::::::" + chkUpdationDataForProfile);
                }
            } catch (Exception e) {
                // Any failure above is printed. Diff entries added before the failure stay in
                // profileDiffData.
                e.printStackTrace();
            }

            // Returns the raw reply text; onPostExecute does not read it.
            return response;

        }

        /**
         * Runs on the UI thread: it reloads the row if one was just inserted, then either asks the
         * user to resolve the differences or shows the profile directly.
         */
        protected void onPostExecute(String hooo) {
            try{
                if(listtoreadinfo != null){
                    // An empty list means doInBackground may have inserted the server row.
                    // Re-reading gives the bean from the table; on a failed insert, get(0) throws
                    // and the caught exception leaves profilebean unchanged.
                    if(listtoreadinfo.size() == 0){
                        profilebean = new ProfileBean();
                        licensedbmanager = new LicenseDbManager(getActivity());
                        listtoreadinfo = new ArrayList<ProfileBean>();
                        LogEm.e("EM", "----->Lic db manager---->55555555555555555");
                        listtoreadinfo = licensedbmanager.getinfoforprofile();
                        profilebean = listtoreadinfo.get(0);
                    }
                }
            }catch(Exception e){

            }
            try {
                // GlobalAppClass.prfileDiffData carries the list to ProfileDiffActivity, which is
                // started for a result.
                if (profileDiffData.size() > 0) {
                    GlobalAppClass.prfileDiffData= profileDiffData;
                    final Intent i = new Intent(getActivity(), ProfileDiffActivity.class);
                    // Request code 111; the chosen side comes back through onActivityResult's
                    // result codes 123, 321 or 222.
                    startActivityForResult(i, 111);


                } else {
                    // With no differences, the bean shown is the local row, or the freshly stored
                    // server row when the table was empty.
                    fillDataInUi(profilebean);
                }
            }catch(Exception v){

            }
            try {
                // Dismissed last, after the screen or the next activity has been set up.
                if (progressdiaog != null) {
                    progressdiaog.setCancelable(false);
                    progressdiaog.dismiss();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(hooo);
        }


    }


    /**
     * Writes one bean to the value views, the profile picture and the drawer header. Each null
     * field is replaced with a placeholder constant.
     */
    public void fillDataInUi(ProfileBean profilebean){
        this.profilebean = new ProfileBean();
        this.profilebean = profilebean;

        // A null name or "-NA-" in any case shows the student placeholder constant instead.
        if((this.profilebean.getName() == null) || (this.profilebean.getName().equalsIgnoreCase("-NA-")) ){
            text_name_anotherhalf.setText(Constants.MIVINEX_STUDEND);
        }else{
            text_name_anotherhalf.setText(this.profilebean.getName());
        }

        if(this.profilebean.getGender() != null){
            // Only null triggers the test_na placeholder; an empty string is shown as empty.
            text_Gender_anotherhalf.setText(this.profilebean.getGender());
        }else{
            text_Gender_anotherhalf.setText(Constants.test_na);
        }

        if(this.profilebean.getCountry() != null){
            text_Country_anotherhalf.setText(this.profilebean.getCountry());
        }else{
            text_Country_anotherhalf.setText(Constants.test_na);
        }

        if(this.profilebean.getState() != null){
            text_State_anotherhalf.setText(this.profilebean.getState());
            Log.e("Em", "::::::::::::::::::STATE::::::::::::::::::: "+this.profilebean.getState());
        }else{
            text_State_anotherhalf.setText(Constants.test_na);
        }
        if(this.profilebean.getCity() != null){
            text_City_anotherhalf.setText(this.profilebean.getCity());
        }else{
            text_City_anotherhalf.setText(Constants.test_na);
        }
        if(this.profilebean.getPincode() != null){
            text_PinCode_anotherhalf.setText(this.profilebean.getPincode());
        }else{
            text_PinCode_anotherhalf.setText(Constants.test_na);
        }

        if(this.profilebean.getMobileno() != null){
            text_Mobileno_2.setText(this.profilebean.getMobileno());
        }else{
            text_Mobileno_2.setText(Constants.test_na);
        }

        // Email falls back to Constants.email rather than test_na, and the view is disabled in
        // both cases.
        if(this.profilebean.getEmail() != null){
            text_Email_2.setText(this.profilebean.getEmail());
            text_Email_2.setEnabled(false);
        }else{
            text_Email_2.setText(Constants.email);
            text_Email_2.setEnabled(false);
        }
        if(this.profilebean.getBoardName() != null){
            text_Board_2.setText(this.profilebean.getBoardName());
        }else{
            text_Board_2.setText(Constants.test_na);
        }

        if(this.profilebean.getClassName() != null){
            text_Class_2.setText(this.profilebean.getClassName());
        }else{
            text_Class_2.setText(Constants.test_na);
        }

        if(this.profilebean.getSchool() != null){
            textview_School_2.setText(this.profilebean.getSchool());
        }else{
            textview_School_2.setText(Constants.test_na);
        }

        myDrawable = getResources().getDrawable(R.drawable.ic_profile);

        File dirForProfileImage = new File(PATH_FROM_LOCAL);

        // The picture file is used only when it exists and the bean has any image array, even an
        // empty one. Otherwise the default icon is shown.
        if (dirForProfileImage.exists() && this.profilebean.getImage() != null) {
            // decodeFile returns null for an undecodable file, which leaves the view blank rather
            // than showing the icon.
            Bitmap bmImgFile = BitmapFactory.decodeFile(dirForProfileImage.getAbsolutePath());
            image.setImageBitmap(bmImgFile);
        }else{
            image.setImageDrawable(myDrawable);
        }

        // The drawer header views are static fields of FragmentDrawer and must already be bound
        // before this runs.
        if((this.profilebean.getName() == null) || (this.profilebean.getName().equalsIgnoreCase("-NA-")) ){
            FragmentDrawer.nav_txt_stud_name.setText(Constants.MIVINEX_STUDEND); // setting student name on header bar
        }else {
            FragmentDrawer.nav_txt_stud_name.setText(this.profilebean.getName());
        }

        if((this.profilebean.getClassName() == null) || (this.profilebean.getClassName().equalsIgnoreCase("-NA-")) ){
            // A missing or "-NA-" class shows the select-class title in lower case.
            FragmentDrawer.nav_txt_sel_class.setText(Constants.title_select_class.toLowerCase()); // setting student class name on header bar

        }else {
            // The header joins board and class names with a space. For example, board "X" and
            // class "7" give "X 7"; a null board name gives "null 7".
            FragmentDrawer.nav_txt_sel_class.setText(this.profilebean.getBoardName() + " " +this.profilebean.getClassName());
        }

    }


    /**
     * Target of Download. It is moved onto PATH_FROM_LOCAL when onActivityResult receives result
     * code 222.
     */
    String PATH_FROM_SERVER = Environment.getExternalStorageDirectory()+"/EmNotes/profile/test_profile.jpg";
    /**
     * Picture that fillDataInUi shows, and whose length Download records.
     */
    String PATH_FROM_LOCAL = Environment.getExternalStorageDirectory()+"/EmNotes/profile/profile_pic.jpg";
    /**
     * Both are set only by Download and stay 0 until a download answers with status 200.
     */
    private long fileSizeFromServer = 0;
    private long fileSizeFromLocal = 0;

    /**
     * Returns false without moving anything when the source or its folder is missing; otherwise it
     * returns File.renameTo's result.
     */
    private boolean rename(File from, File to) {
        return from.getParentFile().exists() && from.exists() && from.renameTo(to);
    }

    /**
     * Lets the diff trim and compare stored values that may be null.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Uploads the first stored profile row to the profile-update endpoint and then refreshes the
     * screen from that row.
     */
    class ProfileUpdateSyncToServer extends AsyncTask<String, String, String> {


        /**
         * Shows a profile-update progress dialog on the UI thread; a detached fragment skips the
         * dialog through the catch.
         */
        protected void onPreExecute() {
            try {
                progressdiaog = ProgressDialog.show(getActivity(), "", Constants.profile_update);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        protected String doInBackground(String... args) {
             Log.e("Em", " background called for profileupdate");

            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Constants.LICENSE_ACTIVATION_BASE_URL + "api/v1.1/profileupdate");


            profilebean = new ProfileBean();
            licensedbmanager = new LicenseDbManager(getActivity());

            listtoreadinfo = new ArrayList<ProfileBean>();
            LogEm.e("EM", "----->Lic db manager---->888888888888888888");
            listtoreadinfo = licensedbmanager.getinfoforprofile();
            try {
                // Unlike the details tasks, this one uses the first stored row.
                profilebean = listtoreadinfo.get(0);
                org.json.JSONObject jsonobjectparent = new org.json.JSONObject();
                org.json.JSONObject jsonobjsetuserinfo = new org.json.JSONObject();
                jsonobjsetuserinfo.put("user_id", profilebean.getId());
                jsonobjsetuserinfo.put("name", profilebean.getName());
                jsonobjsetuserinfo.put("gender", profilebean.getGender());
                jsonobjsetuserinfo.put("postalcode", profilebean.getPincode());
                jsonobjsetuserinfo.put("phonecode", "");
                jsonobjsetuserinfo.put("phonenumber", profilebean.getMobileno());
                jsonobjsetuserinfo.put("country_id", profilebean.getCountyId());
                jsonobjsetuserinfo.put("city", profilebean.getCity());
                jsonobjsetuserinfo.put("state_id", profilebean.getStateId());
                // A missing board id falls back to the board selected in
                // GlobalAppClass.studentSessionBean. The value sent is also kept for the checksum.
                if(profilebean.getBoard() != null) {
                    jsonobjsetuserinfo.put("board_id", profilebean.getBoard());
                    LogEm.e("Em", ":::::::Board Id from db:::::::" + profilebean.getBoard());
                    boardIdForSendData = profilebean.getBoard();
                }else{
                    jsonobjsetuserinfo.put("board_id", GlobalAppClass.studentSessionBean.getSelected_board_id());
                    boardIdForSendData = GlobalAppClass.studentSessionBean.getSelected_board_id();
                }
                // Class id falls back to the session selection in the same way as board.
                if(profilebean.getStudentClass() != null) {
                    jsonobjsetuserinfo.put("class_id", profilebean.getStudentClass());
                    LogEm.e("Em", ":::::::Class Id from db:::::::" + profilebean.getStudentClass());
                    classIdForSendData = profilebean.getStudentClass();
                }else{
                    jsonobjsetuserinfo.put("class_id", GlobalAppClass.studentSessionBean.getSelected_class_id());
                    classIdForSendData = GlobalAppClass.studentSessionBean.getSelected_class_id();
                }
                jsonobjsetuserinfo.put("school_name", profilebean.getSchool());
                jsonobjsetuserinfo.put("board_name", profilebean.getBoardName());
                jsonobjsetuserinfo.put("email", profilebean.getEmail());
                jsonobjectparent.put("userinfo", jsonobjsetuserinfo);

                org.json.JSONObject jsonobjectapi = new org.json.JSONObject();
                jsonobjectapi.put("apikey", Constants.TABLET_REG_NEW_API);
                // Checksum order: id, name, gender, pincode, an empty phone-code slot (hence
                // "::"), mobile, country id, city, state id, board, class, school, key and salt.
                // For example, pincode "560001" and mobile "99" give "...:560001::99:...". Null
                // fields appear as the text "null".
                String keyforencryption = profilebean.getId()+":"+profilebean.getName() +":"+profilebean.getGender()+":"+profilebean.getPincode()+":"+":" +profilebean.getMobileno()+":"+profilebean.getCountyId()+":"+profilebean.getCity()+":"+profilebean.getStateId()+":"+ boardIdForSendData +":"+ classIdForSendData +":"+profilebean.getSchool()+":"+Constants.TABLET_REG_NEW_API+":"+Constants.SALTKEY;
                String encodestring = Util.md5(keyforencryption);
                Log.e("Em", ":::::::::Checksum String::::::::::"+encodestring);
                jsonobjectapi.put("checksum",encodestring);
                jsonobjectparent.put("api_details", jsonobjectapi);


                Log.e("Em", "::::::::::Json Data::::::::::"+jsonobjectparent);
                // Posts to the profile base URL plus /api/v1.1/profileupdate.
                HttpConnectorSendJsonDataLatest conn = new HttpConnectorSendJsonDataLatest(Constants.BASE_URL_FOR_PROFILE + "/api/v1.1/profileupdate");
                resserver = conn.postData(jsonobjectparent, getActivity());
                Log.e("Em", "response" + resserver);


            }catch(org.json.JSONException e){
                // Only JSONException is caught here. resserver then keeps whatever it held before
                // this run.
                e.printStackTrace();
            }
            // Returns the reply body, which onPostExecute does not inspect.
            return resserver;
        }

        protected void onPostExecute(String result) {
            try {
                // Refreshes the screen from the local row that was sent, whatever the server
                // replied.
                fillDataInUi(profilebean);
                if (progressdiaog != null) {
                    progressdiaog.setCancelable(false);
                    progressdiaog.dismiss();
                }
            } catch (Exception p) {
                p.printStackTrace();
            }
            super.onPostExecute(result);
        }


    }


}
