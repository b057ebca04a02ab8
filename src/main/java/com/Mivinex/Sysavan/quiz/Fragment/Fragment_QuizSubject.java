/*
 * Lists a class's subjects in a grid. When online it fetches them from the server, and when
 * offline it reads them from one of two local databases. onCreateView binds the views and calls
 * initView, which sets up the grid and picks the source. The network path runs DownloadTask: its
 * background step builds a checksummed URL and fills list_data, and its main-thread step installs
 * an adapter or reveals the no-data text. Timeout, retry and connectivity callbacks from the
 * implemented listeners re-enter these same paths, and every path replaces list_data before an
 * adapter is built from it.
 */
package com.Mivinex.Sysavan.quiz.Fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.GridSpacingItemDecoration;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.ConnectivityIndicatorView;
import com.Mivinex.Sysavan.indo_dashboard.adapter.Indo_Adapter_DashboardSubjects;
import com.Mivinex.Sysavan.quiz.adapter.QuizSubjectListAdapter;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class Fragment_QuizSubject extends Fragment implements ConnectionTimeOutListener,
        ConnectivityIndicatorView.TryAgainListener,
        InternetConnectionReceiver.ConnectionReceiverListener{


    public Fragment_QuizSubject()
    {
        // Empty constructor require for fragment manager
    }
    private Indo_Adapter_DashboardSubjects adapterDashboardSubjectList;
    private LicenseDbManager licenseDbManager;

    /**
     * Replaced as a whole by every load path rather than edited in place. DownloadTask assigns it
     * on its background thread, and onPostExecute reads it afterwards on the main thread.
     */
    ArrayList<ModelSubjectList> list_data = new ArrayList<>();
    SharedPreferences pref;
    GridLayoutManager recyclerViewLayoutManager;
    private PackageInfo pInfo;
    private Dialog dialog;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the three bound view
     * fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.no_data_found_txt)
    TextView mNoDataTxt;
    @BindView(R.id.recycler)
    RecyclerView mSubjectListRecycleView;
    @BindView(R.id.connectivity_view)
    ConnectivityIndicatorView connectivityView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_quiz_subject_layout, container, false);
        // Binding must come before initView, because initView and setUpRecyclerView dereference
        // the bound views.
        unbinder=ButterKnife.bind(this,rootView);

        // Used by the offline license-database paths in initView and onTryAgainClicked.
        licenseDbManager = new LicenseDbManager(getActivity());
        initView();

        return rootView;
    }

    private void initView()
    {

        // Preloads the message for the no-data text. The text itself stays hidden until a load
        // ends with no subjects.
        mNoDataTxt.setText(Constants.Something_went_wrong_message);


        pref = SharedPrefrences.getPreferences(getActivity());

        // These views belong to the host activity's layout, so the fragment must be attached to an
        // activity that contains them.
        getActivity().findViewById(R.id.heading_txt).setVisibility(View.VISIBLE);

        // The leaderboard tab is shown only when the webgate permission check passes and the
        // Singleton's lower-classes quiz flag is false.
        if(Util.checkWebGatePermission(PPUConstants.PJWebgateCode, "Indo_Activity_LPT") && !Singleton.getInstance().isquiz_lower_classes)
            getActivity().findViewById(R.id.btn_tab_leaderbrd).setVisibility(View.VISIBLE);
        else
            getActivity().findViewById(R.id.btn_tab_leaderbrd).setVisibility(View.GONE);

        getActivity().findViewById(R.id.tab_challng).setVisibility(View.VISIBLE);

        setUpRecyclerView();

        try
        {
            // When connected, subjects always come from the server. When not, the code chooses
            // between the class resource database and the license database.
            if (InternetConnectionReceiver.isConnected()) {
                new DownloadTask().execute();
            }
            else {

                // Mode 2 or the offline flag selects the subjects of the class at the selected
                // index in the global class list, keyed by that class's rack id.
                if(Constants.ApplicationMode == 2 || Constants.FROM_OFFLINE == 1)
                {
                    try {
                        if (Constants.ApplicationMode == 2 || Constants.FROM_OFFLINE == 1)
                            list_data = getSelectedClassSubjects(GlobalAppClass.getInstance().arrClassBean.get(Constants.isClassSelectedIndex).getmRack_id());

                        setAdapter(list_data);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    // Otherwise the license database is queried with the board and class ids
                    // stored in preferences. A null or empty result reveals the no-data text
                    // instead of setting an adapter.
                    licenseDbManager.openDatabase();
                    list_data = licenseDbManager.getSubjectModels(pref.getString(PPUConstants.USER_BOARD_ID, ""),
                            pref.getString(PPUConstants.USER_CLASS_ID, ""));
                    if (list_data != null && list_data.size() > 0) {
                        adapterDashboardSubjectList = new Indo_Adapter_DashboardSubjects(getActivity(), list_data, 0);
                        mSubjectListRecycleView.setAdapter(adapterDashboardSubjectList);
                    } else {
                        mNoDataTxt.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Phones get 3 columns with spacing 0. Tablets whose screenInches exceed 8 get 5 columns with
     * spacing 6, and other tablets get 3 with spacing 4. For example, a 7-inch tablet passes the
     * 6.5 test but fails the 8 test, so it lands in the 3-column, spacing-4 branch.
     */
    private void setUpRecyclerView() {
        try {
            int noofcol = 3;
            int ver_spacing = 0;
            if (Device_info.isTablet(getActivity())) {
                if (BaseActivity_Dashboard.screenInches > 6.5 && BaseActivity_Dashboard.screenInches > 8) {
                    noofcol = 5;
                    ver_spacing = 6;
                } else {
                    System.out.println("screen_size$$" + BaseActivity_Dashboard.screenInches);
                    noofcol = 3;
                    ver_spacing = 4;
                }
            }
            recyclerViewLayoutManager = new GridLayoutManager(getActivity(), noofcol, OrientationHelper.VERTICAL, false);
            mSubjectListRecycleView.setLayoutManager(recyclerViewLayoutManager);
            mSubjectListRecycleView.setItemAnimator(new DefaultItemAnimator());
            // Each call appends another decoration, so this must run only once per created view.
            mSubjectListRecycleView.addItemDecoration(new GridSpacingItemDecoration(noofcol, ver_spacing, true));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Runs the network load in three steps: onPreExecute shows a progress dialog on the main
     * thread, doInBackground fills list_data, and onPostExecute hides the dialog and shows the
     * result.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(getActivity());

        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                try {
                    pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Reset first, so that a failure before getList leaves an empty list and the
                // no-data text appears instead of stale subjects.
                list_data = new ArrayList<>();

                String WebGateCode="YOUR_WEBGATE_CODE";

                int offset = 50;
                String bookmark_id =pref.getString(PPUConstants.USER_CLASS_ID,"");
                String all_board_id ="0";
                String start="0";
                String user_id = pref.getString(PPUConstants.USERID, "");


                // Joins the query values with colons in a fixed order, then appends the webgate
                // code and the salt. With class id 12 and user id 7, the string begins
                // "0:12:7:class:0:50:mcq:". A value changed in the URL but not here makes the
                // checksum describe different data.
                String com2Concat = all_board_id + ":" + bookmark_id + ":" + user_id + ":" + "class" + ":" + start + ":" + offset + ":" + "mcq" + ":" + WebGateCode + ":" + PPUConstants.SALT;
                // The MD5 digest is sent as the final query parameter.
                String checksum_com2 = WebUtils.getMD5EncryptedString(com2Concat);

                // Carries the same values as the checksum input, with PPUConstants.Post_fix_url
                // inserted just before the checksum.
                String url = PPUConstants.Fetch_domainname_forBoardClass_list(getActivity()) + "boardclasslists?all_board_id="
                        + all_board_id + "&parent_id=" + bookmark_id + "&user_id=" + user_id + "&parent=class&start=" + start + "&offset=" + offset + "&type=" + "mcq"
                        + PPUConstants.Post_fix_url + "&checksum=" + checksum_com2;

                LogEm.e("EM", "Quiz   " + url);
                // getList returns the parsed list directly, so the request finishes inside
                // doInBackground. The fragment is passed along as the ConnectionTimeOutListener.
                list_data = getList(url);


            } catch (Exception e) {
                // Failures are only logged. If the failure happened after the reset above,
                // list_data stays the empty list.
                LogEm.e("EM", e.getMessage());
            }

            // The result reaches onPostExecute through the list_data field, not through this
            // return value.
            return null;
        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            // The dialog is dismissed before the result is checked, so it closes on success and on
            // an empty result alike.
            Util.hideProgressDialog(dialog);
            try {
                if (list_data != null && list_data.size() > 0) {

                    adapterDashboardSubjectList = new Indo_Adapter_DashboardSubjects(getActivity(), list_data, 0);
                    mSubjectListRecycleView.setAdapter(adapterDashboardSubjectList);

                    // Makes the list visible again, since onConnectionTimeout may have hidden it.
                    mSubjectListRecycleView.setVisibility(View.VISIBLE);

                    // Also removes the server-not-responding banner that a timeout may have shown.
                    if (connectivityView != null)
                        connectivityView.setVisibility(View.GONE);
                } else {
                    mNoDataTxt.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    public void onConnectionTimeout() {
        if (mSubjectListRecycleView != null)
            mSubjectListRecycleView.setVisibility(View.GONE);
        if (connectivityView != null) {
            connectivityView.setServerNotRespondingView(this);
            Animation slideAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_in);
            if (connectivityView.getVisibility() == View.GONE) {
                connectivityView.setVisibility(View.VISIBLE);
                connectivityView.startAnimation(slideAnimation);
            }
        }
    }

    @Override
    public void onTryAgainClicked() {
        try {

            if (InternetConnectionReceiver.isConnected() && Constants.ApplicationMode != 2) {
                new DownloadTask().execute();
            } else if (Constants.ApplicationMode != 2) {
                new QuizSubjectListAdapter(getActivity(), list_data, 0);
                licenseDbManager.openDatabase();
                list_data = licenseDbManager.getSubjectModels(pref.getString(PPUConstants.USER_BOARD_ID, ""),
                        pref.getString(PPUConstants.USER_CLASS_ID, ""));
                if (list_data != null && list_data.size() > 0) {
                    adapterDashboardSubjectList = new Indo_Adapter_DashboardSubjects(getActivity(), list_data, 0);
                    mSubjectListRecycleView.setAdapter(adapterDashboardSubjectList);
                } else {
                    mNoDataTxt.setVisibility(View.VISIBLE);
                }

                PPUConstants.noConnection(getActivity());
            }           else

            {

                try {
                    if (Constants.ApplicationMode == 2)
                        list_data = getSelectedClassSubjects(GlobalAppClass.getInstance().arrClassBean.get(Constants.isClassSelectedIndex).getmRack_id());

                    setAdapter(list_data);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected)
    {
        if (!isConnected) {
            PPUConstants.noConnection(getActivity());
        } else {
            new DownloadTask().execute();
        }

    }

    private ArrayList<ModelSubjectList> getList(String url) {
        // Sends the class, user and board ids from preferences along with the URL. A missing
        // preference is sent as an empty string.
        return new ModelSubjectList().getSubjectData(url,getActivity(), pref.getString(PPUConstants.USER_CLASS_ID, ""),
                pref.getString(PPUConstants.USERID, ""),pref.getString(PPUConstants.USER_BOARD_ID, ""),this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second call throws, because the binding keeps no target
        // after the first.
        unbinder.unbind();
    }

    /**
     * Builds the board-class-subject query for the given class id, reads the rows from the
     * resource_rack source and converts each row to a ModelSubjectList. When no rows come back it
     * returns an empty list, never null.
     */
    public ArrayList<ModelSubjectList> getSelectedClassSubjects(int classId) {

        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(classId, 1, 1);

        CommentsDataSource dataSource = new CommentsDataSource(getActivity(), query, "resource_rack");
        // The source is opened only for this read and closed right after it.
        dataSource.open();
        ArrayList<SubjectModel> subjectClassModelArrayList = dataSource.getAllSubjectClassData(-1, "");
        dataSource.close();
        ArrayList<ModelSubjectList> list = new ArrayList<>();
        if (subjectClassModelArrayList != null && subjectClassModelArrayList.size() > 0) {
            for (int i = 0; i < subjectClassModelArrayList.size(); i++) {
                ModelSubjectList modelSubjectList = new ModelSubjectList();
                // The rack id becomes the subject id, the code becomes the color and the language
                // becomes the stream name. Fields with no local counterpart are set to empty
                // strings.
                modelSubjectList.setSubject_id(String.valueOf(subjectClassModelArrayList.get(i).getmRack_id()));
                modelSubjectList.setSubject_name(subjectClassModelArrayList.get(i).getmName());
                modelSubjectList.setColor(subjectClassModelArrayList.get(i).getmCode());
                modelSubjectList.setIcon("");
                modelSubjectList.setSelected_stream_name(subjectClassModelArrayList.get(i).getmLanguage());
                modelSubjectList.setTotal_video("");
                modelSubjectList.setTotal_progress("");
                modelSubjectList.setIcon_lpt("");
                modelSubjectList.setIs_mcq_available("");

                list.add(modelSubjectList);
            }
        }
        return list;
    }

    public void setAdapter(ArrayList<ModelSubjectList> arrModel)
    {
        // Passes 1 as the adapter's third argument, where the network and license-database paths
        // pass 0.
        adapterDashboardSubjectList = new Indo_Adapter_DashboardSubjects(getActivity(), arrModel,1);
        mSubjectListRecycleView.setAdapter(adapterDashboardSubjectList);
    }

}
