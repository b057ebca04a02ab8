package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.TestEng.SetDetailsBean;
import com.com.em.adapters.BreadCrumbAdapterLpt;
import com.com.em.adapters.LptServicesAdapter;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.HomeActivity;
import com.com.em.listeners.DataserviceListener;
import com.com.em.listeners.onRecyclerItemClicked;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * Dashboard screen: sets up the service group tabs (learn / practice / test),
 * the breadcrumb row and the services list of the selected group.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener,ServiceSelectionListener,onTitleLogoClicked, DataserviceListener {

    private final static String TAG = "EM";
    private RecyclerView rec_lpt_services;
    private ArrayList<ProductGroupsBean> al_pgb;
    ArrayList<SetDetailsBean> allsetsDetails;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView recycler_breadcrumb;
    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private PdfDownloadStatusReceiver receiverpdflistener;
    TextView txt_learn, txt_practice, txt_test;
    private ImageView img_learn, img_practice, img_test;
    private LinearLayout ll_learn, ll_practice, ll_test;

    /**
     * These are parsed with Color.parseColor, so they must stay in #RRGGBB or #AARRGGBB form.
     */
    private String color_learn_on = "#7F2FD9";
    private String color_practice_On = "#E14190";
    private String color_test_On = "#4EB212";
    private String color_group_off = "#3F4449";

    private String color_disabled_text = "#8D9297";

    /**
     * These are static, so every instance shares them and they outlive any one fragment.
     */
    public static int clicked_pos = -1;
    public static int clicked_grp_id = -1;
    public static String subjectText = "";
    public static String sub_subjectText = "";
    public static String chapterText = "";
    public static String classText = "";
    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;

    public Context activity_context;

    private int selected_group_index;
    private String selected_group_color;

    public boolean isserviceClickHandlerExecuting = false;
    private int iMainclass = 0;
    private long startTime = 0;
    private String str_doubleclick = "";

    private ProgressDialog pDialog;

    private boolean isschedule = false;

    private String selectedSubjectID;
    private onRecyclerItemClicked context;
    private int screen_code;

    private boolean isNewPlayerJs;
    private ProgressDialog progressDialog;
    /**
     * The context must implement onRecyclerItemClicked or the cast throws. The no-argument
     * constructor leaves context null.
     */
    public DashboardFragment(Context c) {
        context = (onRecyclerItemClicked) c;
    }

    private int mboard_id = 0;
    private SharedPreferences myInfoPrefs;

    private int isAvaEbookSerInIntlDb = 0;
    public DashboardFragment()
    {

    }
    private String Search_breadcrumb="";

    private Runnable enableServicesRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        // Runs before super.onCreate and needs the fragment to be attached, since getActivity() is
        // null otherwise.
        myInfoPrefs = getActivity().getApplicationContext().getSharedPreferences("licexpdate", 0);
        myInfoPrefs.getString("closeapps", "");
        super.onCreate(savedInstanceState);
    }
    public DashboardFragment dashboard_frag_ref;
    private String serviceNameForPdf="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle b = getArguments();
        activity_context = getActivity();
        // A global screen code, overwritten each time this view is created.
        Constants.SCREEN_CODE=115;
        if (b != null) {
            if (b.containsKey("AL_PRODUCT_GROUP_BEAN")) {
                al_pgb = (ArrayList<ProductGroupsBean>) b.get("AL_PRODUCT_GROUP_BEAN");
            }
            if (b.containsKey("isSchedule")) {
                isschedule = b.getBoolean("isSchedule");

            }

            if(b.containsKey("subjectId"))
            {
                selectedSubjectID=b.getString("subjectId");
            }
            if(b.containsKey("SCREEN_CODE"))
            {
                screen_code=b.getInt("SCREEN_CODE");
            }
            if(b.containsKey("SEARCH_BREADCRUMB"))
            {
                Search_breadcrumb=b.getString("SEARCH_BREADCRUMB");
            }
        }
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        txt_learn = (TextView) rootView.findViewById(R.id.txt_learn);
        txt_practice = (TextView) rootView.findViewById(R.id.txt_practice);
        txt_test = (TextView) rootView.findViewById(R.id.txt_test);

        img_learn = (ImageView) rootView.findViewById(R.id.img_learn);
        img_practice = (ImageView) rootView.findViewById(R.id.img_practice);
        img_test = (ImageView) rootView.findViewById(R.id.img_test);

        ll_learn = (LinearLayout) rootView.findViewById(R.id.ll_lpt_learn);
        ll_practice = (LinearLayout) rootView.findViewById(R.id.ll_lpt_practice);
        ll_test = (LinearLayout) rootView.findViewById(R.id.ll_lpt_test);

        LogEm.e(TAG,"::::::::::Color Code:::::::::::"+Constants.selectedSubjectColor);

        // A non-empty subject colour replaces all three active colours and turns the inactive tab
        // backgrounds white.
        if (Constants.selectedSubjectColor != null && Constants.selectedSubjectColor.length() > 0) {
            color_learn_on = Constants.selectedSubjectColor;
            color_practice_On = Constants.selectedSubjectColor;
            color_test_On = Constants.selectedSubjectColor;
            color_group_off = "#FFFFFF";

            ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
            ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
            ll_test.setBackgroundColor(Color.parseColor(color_group_off));

            img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
        }
        // With exactly two groups the third tab is shown disabled; otherwise at least three groups
        // are expected. Any failure here, including a null al_pgb or fewer than two groups, resets
        // all three labels to the defaults.
        try {
            if (al_pgb.size() == 2) {
                txt_learn.setText(al_pgb.get(0).getmGroupName());
                txt_practice.setText(al_pgb.get(1).getmGroupName());
                img_test.setImageResource(R.drawable.learn_icon_deactive);
                txt_test.setTextColor(Color.parseColor(color_disabled_text));
            } else {
                txt_learn.setText(al_pgb.get(0).getmGroupName());
                txt_practice.setText(al_pgb.get(1).getmGroupName());
                txt_test.setText(al_pgb.get(2).getmGroupName());
            }
            // The icon is chosen by the group's name and the view by its position. A name matching
            // none of the three leaves that view's icon unchanged.
            for (int i = 0; i < al_pgb.size(); i++) {
                if (al_pgb.get(i).getmGroupName().equalsIgnoreCase("Learn")  ) {
                        if (i == 0) {
                                img_learn.setImageResource(R.drawable.learn_icon_active);

                        } else if (i == 1) {
                                img_practice.setImageResource(R.drawable.learn_icon_active);

                        } else if (i == 2) {
                                img_test.setImageResource(R.drawable.learn_icon_active);

                        }
                } else if (al_pgb.get(i).getmGroupName().equalsIgnoreCase("Practice") ) {
                    if (i == 0) {
                            img_learn.setImageResource(R.drawable.practice_icon_active);
                    } else if (i == 1) {
                            img_practice.setImageResource(R.drawable.practice_icon_active);
                    } else if (i == 2) {
                            img_test.setImageResource(R.drawable.practice_icon_active);
                    }
                }
                else if (al_pgb.get(i).getmGroupName().equalsIgnoreCase("Test") ) {
                    if (i == 0) {
                          img_learn.setImageResource(R.drawable.test_icon_active);
                  } else if (i == 1) {
                          img_practice.setImageResource(R.drawable.test_icon_active);
                  } else if (i == 2) {
                          img_test.setImageResource(R.drawable.test_icon_active);
                  }
                }
            }
        } catch (Exception e) {
            txt_learn.setText("Learn");
            txt_practice.setText("Practice");
            txt_test.setText("Test");
        }

        recycler_breadcrumb = (RecyclerView)rootView.findViewById(R.id.rec_breadcrumb_lpt);
        recycler_breadcrumb.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        recycler_breadcrumb.setLayoutManager(llm);
        // isSchedule takes precedence; SCREEN_CODE chooses the breadcrumb style only when it is
        // false.
        if(isschedule)
        {
            try {
                LogEm.e(TAG, "******************Recieved Breadcrumb***************>" + Constants.scheduleStringBreadCrumbValue);
                // The first comma-separated item becomes the action-bar title. For "Maths,Algebra"
                // the crumbs read class name, Maths, Algebra, select service. An empty string
                // still gives one empty item. A null value throws and leaves the row without an
                // adapter. The host must be a HomeActivity or the cast throws into the same catch.
                String[] breadCrumbItem = Constants.scheduleStringBreadCrumbValue.split(",");
                ((HomeActivity) getActivity()).setActionBarTitle(breadCrumbItem[0]);
                ArrayList<ResourceRackIdentifier> al_breadcrumb = new ArrayList<>();
                al_breadcrumb.add(new ResourceRackIdentifier(Constants.classNameWhenAttemptSchedule, "000", "000", "000", "000"));
                for (int i = 0; i < breadCrumbItem.length; i++) {

                    al_breadcrumb.add(new ResourceRackIdentifier(breadCrumbItem[i], "000", "000", "000", "000"));
                }
                al_breadcrumb.add(new ResourceRackIdentifier(Constants.title_select_service, "000", "000", "000", "000"));
                BreadCrumbAdapterLpt mAdapter = new BreadCrumbAdapterLpt(al_breadcrumb, getActivity(), "",-1);
                recycler_breadcrumb.setAdapter(mAdapter);
            } catch (Exception e) {
                LogEm.e(TAG, "Breadcrumb Creation error:::" + e);
            }
        }
        else if(screen_code==32)
        {

            try {
                // Expects at least three parts: board name, class, then the title and any further
                // crumbs. For "B/C/S/T" the board is B, the class is C, the title is S, and the
                // crumbs read class name, S, T, select service. With fewer parts the catch sets
                // the display name as the title instead.
                String[] breadCrumbItem = Search_breadcrumb.split("/");
                ((HomeActivity) getActivity()).setActionBarTitle(breadCrumbItem[2]);
                ArrayList<ResourceRackIdentifier> al_breadcrumb = new ArrayList<>();
                al_breadcrumb.add(new ResourceRackIdentifier(Constants.classNameWhenAttemptSchedule, "000", "000", "000", "000"));
                GlobalAppClass.studentSessionBean.setSelected_board_name(breadCrumbItem[0]);
                GlobalAppClass.studentSessionBean.setSelected_class(breadCrumbItem[1]);
                for (int i = 2; i < breadCrumbItem.length; i++) {
                    al_breadcrumb.add(new ResourceRackIdentifier(breadCrumbItem[i], "000", "000", "000", "000"));
                }
                al_breadcrumb.add(new ResourceRackIdentifier(Constants.title_select_service, "000", "000", "000", "000"));
                BreadCrumbAdapterLpt mAdapter = new BreadCrumbAdapterLpt(al_breadcrumb, getActivity(), "",screen_code);
                recycler_breadcrumb.setAdapter(mAdapter);
            } catch (Exception e) {
                ((HomeActivity) getActivity()).setActionBarTitle(Constants.APPLICATION_DISPLAY_NAME);
                LogEm.e(TAG, "Breadcrumb Creation error:::" + e);
            }

        } else {
            try {

                ArrayList<ResourceRackIdentifier> al_returnedbreadcrumbarray = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator;
                // The back-stack list is the shared session list and is changed in place, so this
                // check stops a repeated view creation from appending a second select-service
                // entry. An empty list makes get(-1) throw, and the outer catch then leaves the
                // row without an adapter.
                if (!al_returnedbreadcrumbarray.get(al_returnedbreadcrumbarray.size() - 1).getRack_name().equalsIgnoreCase(Constants.title_select_service)) {
                    al_returnedbreadcrumbarray.add(new ResourceRackIdentifier(Constants.title_select_service, "000", "000", "000", "000"));
                }
                // The title comes from the second crumb; a list shorter than two leaves the title
                // unchanged.
                try {
                    ((HomeActivity) getActivity()).setActionBarTitle(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(1).getRack_name());
                } catch (Exception e) {
                }
                BreadCrumbAdapterLpt mAdapter = new BreadCrumbAdapterLpt(al_returnedbreadcrumbarray, getActivity(), "",-1);
                recycler_breadcrumb.setAdapter(mAdapter);
            } catch (Exception e) {

                LogEm.e(TAG, "Breadcrumb Creation error:::" + e);
            }
        }

        try {
            // Failures here are swallowed, so the group setup below still runs.
            updateServiceGroupState(rootView);
        }catch (Exception e)
        {

        }
        // service_grp_index is the group's position in al_pgb and advances for every group,
        // matched or not. Positions 0, 1 and 2 therefore map to the learn, practice and test views
        // whatever the group is named. Groups past position 2 get no listener, icon or colour.
        int service_grp_index=0;
        boolean isIndexFound=false;
        for (ProductGroupsBean pgbobj : al_pgb) {
            LogEm.e("EM","Service Name::::"+pgbobj.getmGroupName());
            // A name matches the English constant, a fixed literal or the Hindi constant; only the
            // English comparison trims whitespace.
            if(Constants.txt_learn.trim().equalsIgnoreCase(pgbobj.getmGroupName().trim()) ||
                    "Belajar".equalsIgnoreCase(pgbobj.getmGroupName()) ||
                    Constants_Hindi.serviceLearn.equalsIgnoreCase(pgbobj.getmGroupName()))
            {
                // The tag follows the group's name, while the listener, icon and colour below
                // follow its position.
                ll_learn.setTag("0");
                if (pgbobj.getmProductGroupServiceBean() != null) {
                    // For this group a null service list changes nothing, and only an empty list
                    // dims the tab. The tab gets a click listener only when it has services.
                    if (pgbobj.getmProductGroupServiceBean().size() <= 0) {

                        if (service_grp_index == 0) {
                            img_learn.setImageResource(R.drawable.learn_icon_deactive);
                            txt_learn.setTextColor(Color.parseColor(color_disabled_text));
                        } else if (service_grp_index == 1) {
                            img_practice.setImageResource(R.drawable.learn_icon_deactive);
                            txt_practice.setTextColor(Color.parseColor(color_disabled_text));
                        } else if (service_grp_index == 2) {
                            img_test.setImageResource(R.drawable.learn_icon_deactive);
                            txt_test.setTextColor(Color.parseColor(color_disabled_text));
                        }
                    } else {

                        if (service_grp_index == 0) {
                            ll_learn.setOnClickListener(this);
                        } else if (service_grp_index == 1) {
                            ll_practice.setOnClickListener(this);
                        } else if (service_grp_index == 2) {
                            ll_test.setOnClickListener(this);
                        }
                        // The first group in list order that has services becomes the selected
                        // tab. Its colour comes from the group's type, not its position. If no
                        // group has services, selected_group_index keeps its default 0 and
                        // selected_group_color stays null.
                        if(!isIndexFound) {
                            if (service_grp_index == 0) {
                                ll_learn.setBackgroundColor(Color.parseColor(color_learn_on));
                                selected_group_color = color_learn_on;
                            } else if (service_grp_index == 1) {
                                ll_practice.setBackgroundColor(Color.parseColor(color_learn_on));
                                selected_group_color = color_learn_on;
                            } else if (service_grp_index == 2) {
                                ll_test.setBackgroundColor(Color.parseColor(color_learn_on));
                                selected_group_color = color_learn_on;
                            }
                            selected_group_index = service_grp_index;
                            isIndexFound = true;
                        }
                    }
                }
            }
            else if(Constants.txt_practice.trim().equalsIgnoreCase(pgbobj.getmGroupName().trim()) ||
                    "Latihan".equalsIgnoreCase(pgbobj.getmGroupName()) ||
                    Constants_Hindi.servicePractice.equalsIgnoreCase(pgbobj.getmGroupName()) )
            {
                ll_practice.setTag("1");
                // In this branch a null list dims the tab, while an empty non-null list is neither
                // dimmed nor given a click listener.
                if (pgbobj.getmProductGroupServiceBean() == null) {

                    if (service_grp_index == 0) {
                        img_learn.setImageResource(R.drawable.practice_icon_deactive);
                        txt_learn.setTextColor(Color.parseColor(color_disabled_text));
                    } else if (service_grp_index == 1) {
                        img_practice.setImageResource(R.drawable.practice_icon_deactive);
                        txt_practice.setTextColor(Color.parseColor(color_disabled_text));
                    } else if (service_grp_index == 2) {
                        img_test.setImageResource(R.drawable.practice_icon_deactive);
                        txt_test.setTextColor(Color.parseColor(color_disabled_text));
                    }
                } else {
                    if (pgbobj.getmProductGroupServiceBean().size() > 0) {

                        if (service_grp_index == 0) {
                            ll_learn.setOnClickListener(this);
                        } else if (service_grp_index == 1) {
                            ll_practice.setOnClickListener(this);
                        } else if (service_grp_index == 2) {
                            ll_test.setOnClickListener(this);
                        }
                        if(!isIndexFound) {
                            if (service_grp_index == 0) {
                                ll_learn.setBackgroundColor(Color.parseColor(color_practice_On));
                                selected_group_color = color_practice_On;
                            } else if (service_grp_index == 1) {
                                ll_practice.setBackgroundColor(Color.parseColor(color_practice_On));
                                selected_group_color = color_practice_On;
                            } else if (service_grp_index == 2) {
                                ll_test.setBackgroundColor(Color.parseColor(color_practice_On));
                                selected_group_color = color_practice_On;
                            }
                            selected_group_index = service_grp_index;
                            isIndexFound = true;
                        }
                    }
                }
            }
            else if(Constants.txt_test.trim().equalsIgnoreCase(pgbobj.getmGroupName().trim()) ||
                    "Tes".equalsIgnoreCase(pgbobj.getmGroupName()) ||
                    Constants_Hindi.serviceTest.equalsIgnoreCase(pgbobj.getmGroupName()))
            {
                ll_test.setTag("2");

                if (pgbobj.getmProductGroupServiceBean() == null) {

                    if (service_grp_index == 0) {

                        img_learn.setImageResource(R.drawable.test_icon_deactive);
                        txt_learn.setTextColor(Color.parseColor(color_disabled_text));
                    } else if (service_grp_index == 1) {
                        img_practice.setImageResource(R.drawable.test_icon_deactive);
                        txt_practice.setTextColor(Color.parseColor(color_disabled_text));
                    } else if (service_grp_index == 2) {
                        img_test.setImageResource(R.drawable.test_icon_deactive);
                        txt_test.setTextColor(Color.parseColor(color_disabled_text));
                    }
                } else {
                    if (pgbobj.getmProductGroupServiceBean().size() > 0) {

                        if (service_grp_index == 0) {
                            ll_learn.setOnClickListener(this);
                        } else if (service_grp_index == 1) {
                            ll_practice.setOnClickListener(this);
                        } else if (service_grp_index == 2) {
                            ll_test.setOnClickListener(this);
                        }
                        if(!isIndexFound) {
                            if (service_grp_index == 0) {
                                ll_learn.setBackgroundColor(Color.parseColor(color_test_On));
                                selected_group_color = color_test_On;
                            } else if (service_grp_index == 1) {
                                ll_practice.setBackgroundColor(Color.parseColor(color_test_On));
                                selected_group_color = color_test_On;
                            } else if (service_grp_index == 2) {
                                ll_test.setBackgroundColor(Color.parseColor(color_test_On));
                                selected_group_color = color_test_On;
                            }
                            selected_group_index = service_grp_index;
                            isIndexFound = true;
                        }
                    }
                }

            }
            service_grp_index++;
        }

        LogEm.e(TAG,"::::::::::::::::Selected Index::::::"+selected_group_index);
        // The selected tab gets a white icon and text; the others get the subject-colour tint and
        // grey text. This block is outside any try, so Constants.selectedSubjectColor must be a
        // string Color.parseColor accepts by this point.
        if (selected_group_index == 0)
        {
            img_learn.setColorFilter(Color.parseColor("#FFFFFF"));
            img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));

            txt_learn.setTextColor(Color.parseColor("#FFFFFF"));
            txt_practice.setTextColor(Color.parseColor("#565656"));
            txt_test.setTextColor(Color.parseColor("#565656"));
        }
        else if(selected_group_index == 1)
        {
            img_practice.setColorFilter(Color.parseColor("#FFFFFF"));
            img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            txt_learn.setTextColor(Color.parseColor("#565656"));
            txt_practice.setTextColor(Color.parseColor("#FFFFFF"));
            txt_test.setTextColor(Color.parseColor("#565656"));
        }
        else if(selected_group_index == 2)
        {
            img_test.setColorFilter(Color.parseColor("#FFFFFF"));
            img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            txt_learn.setTextColor(Color.parseColor("#565656"));
            txt_practice.setTextColor(Color.parseColor("#565656"));
            txt_test.setTextColor(Color.parseColor("#FFFFFF"));
        }

        if (isschedule)
        {
            // scheduleServiceType must be a decimal integer string. Integer.parseInt throws
            // otherwise, and nothing here catches it.
            getSelectedIndexValue(Integer.parseInt(Constants.scheduleServiceType));
        }

        rec_lpt_services = (RecyclerView) rootView.findViewById(R.id.rec_lpt_services);

        rec_lpt_services.setHasFixedSize(true);

        LinearLayoutManager llm1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rec_lpt_services.setLayoutManager(llm1);

        // Shows the selected group's services. When no group has services, this is the first
        // group's list. al_pgb must be non-null and hold at least selected_group_index + 1
        // entries, since neither this line nor the loop above is guarded.
        mAdapter = new LptServicesAdapter(this,al_pgb.get(selected_group_index).getmProductGroupServiceBean(), getActivity(),selected_group_color);
        rec_lpt_services.setAdapter(mAdapter);
        return rootView;
    }

    /**
     * Handles only the first broadcast carrying a file path, because it unregisters itself before
     * opening the viewer. Any exception, including a null getActivity() after detach, is swallowed
     * and the viewer is not opened.
     */
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent!= null)
            {
                LogEm.e("PdfDownloadStatusReceiver :: " , intent.getStringExtra("file_path"));
                if(intent.getStringExtra("file_path")!= null)
                {
                    // Nothing happens unless this receiver was stored in receiverpdflistener.
                    if(receiverpdflistener!=null) {
                        try {
                            getActivity().unregisterReceiver(receiverpdflistener);
                            startPdfViewerApp(intent.getStringExtra("file_path"),0);
                        } catch (Exception e) {

                        }
                    }

                }

            }
        }
    }
}
