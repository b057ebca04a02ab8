/*
 * Shows the user's offline packages as a list, or an empty-state message with a subscribe button.
 * onCreateView inflates the layout, wires the views and the subscribe button, then loads the
 * board, class, subject, chapter, topic and user ids from shared preferences into fields.
 * fragmentCommunication uses those views and the stored user id, so it relies on onCreateView
 * having run first. It loads the "offline" subscriptions from the database, appends a built entry
 * when a license is active and an SD card is present, then switches between the list and the
 * message. getDate turns a millisecond timestamp string into formatted text.
 */
package com.Mivinex.Sysavan.MyPackages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_MyPackage_Subject_Based;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_MySubscription;
import com.Mivinex.Sysavan.R;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MyPackageOffline_Fragment extends Fragment
{
    LayoutInflater inflater;
    Context _context;
    TextView btn_retry;
    private ArrayList<Model_MySubscription> list_data;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    Button btn_subscrption;
    int list_size;
    View rootView;
    LinearLayout lay_progress;
    TextView show_mess_free;
    Adapter_MyPackage_Subject_Based mAdapter;


    MyDataBaseManager_PPU dbhlpr;
    /**
     * Each id keeps "0" when its preference is missing or empty; user_id stays empty and _is_login
     * stays "0" until a stored user id is found.
     */
    String boardId = "0", classId = "0", chapter_id = "0", subject_id = "0", topic_id = "0", user_id = "", _is_login = "0";
    String cache_id = "0";

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.my_package_offline_layout, container, false);
        // rootView has to be assigned before this call, because IntView looks up every view from
        // it.
        IntView(); //<--------Initialization Here------------->//
        getSharedPrefrencedata();
        return rootView;
    }

    private void IntView()
    {
        _context = getActivity();
        recyclerView = (RecyclerView) rootView
                .findViewById(R.id.tab_validity_recycler);
        linearLayoutManager = new LinearLayoutManager(_context);
        recyclerView.setLayoutManager(linearLayoutManager);
        lay_progress = (LinearLayout) rootView.findViewById(R.id.lay_progress);// Progress
        btn_subscrption = (Button) rootView.findViewById(R.id.btn_subscrption);// Button Subscription
        show_mess_free = (TextView) rootView.findViewById(R.id.show_message);// Text View Message
        btn_retry = (TextView) rootView.findViewById(R.id.btn_retry);// Text View Retry
        // The progress layout is made visible as soon as the views are bound.
        lay_progress.setVisibility(View.VISIBLE);

        // The database helper is built with the hosting activity as its context.
        dbhlpr = new MyDataBaseManager_PPU(getActivity());

        btn_subscrption.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), Buy_Pager.class);
                // Buy_Pager receives the extra "pos" with the value 1.
                intent.putExtra("pos", 1);
                startActivity(intent);
                getActivity().overridePendingTransition(
                        R.anim.slide_in, R.anim.slide_out);

            }
        });

    }

    // ///-------------------------Shared Preferences Data-------------------------------------//
    private void getSharedPrefrencedata()
    {
        try
        {
            SharedPreferences data_prefrences = SharedPrefrences
                    .getPreferences(getActivity());
            // Each key is read with "" as the default, so a missing key and an empty value are
            // treated alike and the field keeps its "0" default.
            if (data_prefrences.getString(PPUConstants.USER_BOARD_ID, "") != null
                    & !data_prefrences.getString(PPUConstants.USER_BOARD_ID, "")
                            .equalsIgnoreCase(""))
            {
                boardId = data_prefrences.getString(PPUConstants.USER_BOARD_ID, "");
            }
            if (data_prefrences.getString(PPUConstants.USER_CLASS_ID, "") != null
                    & !data_prefrences.getString(PPUConstants.USER_CLASS_ID, "")
                            .equalsIgnoreCase(""))
            {
                classId = data_prefrences.getString(PPUConstants.USER_CLASS_ID, "");
            }
            if (data_prefrences.getString(PPUConstants.USER_SUBJECT_ID, "") != null
                    & !data_prefrences.getString(PPUConstants.USER_SUBJECT_ID, "")
                            .equalsIgnoreCase(""))
            {
                subject_id = data_prefrences.getString(PPUConstants.USER_SUBJECT_ID, "");
            }
            if (data_prefrences.getString(PPUConstants.USER_CHAPTER_ID, "") != null
                    & !data_prefrences.getString(PPUConstants.USER_CHAPTER_ID, "")
                            .equalsIgnoreCase(""))
            {
                chapter_id = data_prefrences.getString(PPUConstants.USER_CHAPTER_ID, "");
            }
            if (data_prefrences.getString(PPUConstants.USER_TOPIC_ID, "") != null
                    & !data_prefrences.getString(PPUConstants.USER_TOPIC_ID, "")
                            .equalsIgnoreCase(""))
            {
                topic_id = data_prefrences.getString(PPUConstants.USER_TOPIC_ID, "");
            }

            // Finding a stored user id is what sets the login flag; no other preference affects
            // it.
            if (data_prefrences.getString(PPUConstants.USERID, "") != null
                    & !data_prefrences.getString(PPUConstants.USERID, "")
                            .equalsIgnoreCase(""))
            {
                user_id = data_prefrences.getString(PPUConstants.USERID, "");
                _is_login = "1";
            }

        }
        catch (Exception e)
        {
        }

    }

    // ///-------------------------Fragment Communication-------------------------------------//
    @SuppressWarnings("static-access")
    public void fragmentCommunication()
    {
        try
        {
            // Rows are requested with the "offline" filter for the stored user id, which is empty
            // when no user was saved.
            list_data = FetachDataByDataBase.getList_my_subsription(getActivity(), "offline",
                    user_id);
            try
            {
                // The activation status is stored in the static Constants field, so other code
                // reading that field sees this latest result.
                Constants.isLicenseActivated = new LicenseActivationService(getActivity())
                        .checkActivationStatus();

                // The built entry is added only when the status equals 1 and the SD card check
                // also passes.
                boolean isSdcardAvailable = Util.SdcardAvailable();

                if ((Constants.isLicenseActivated == 1) && isSdcardAvailable)
                {

                    // Both values are millisecond timestamps held as strings, and integer division
                    // drops any part day. For example, a difference of 172,800,000 ms gives
                    // 172,800 seconds, then 2,880 minutes, then 48 hours, then 2 days, while 1.5
                    // days gives 1.
                    long days = (Long.valueOf(Constants.expiryDate) - Long
                            .valueOf(Constants.licensestartdate)) / 1000 / 60 / 60 / 24;

                    /* Add the data to the Model here */
                    Model_MySubscription mySubscription = new Model_MySubscription();
                    mySubscription.setPackage_name("Offline Package");
                    mySubscription.setSubscription_id("0");
                    // The license start time fills both the total validity date and the order
                    // date.
                    mySubscription.setTotal_validity_date(getDate(Constants.licensestartdate,
                            "dd-MM-yyyy HH:mm a"));
                    mySubscription.setValid_till(getDate(Constants.expiryDate,
                            "dd-MM-yyyy HH:mm a"));
                    mySubscription.setPackage_image("");
                    mySubscription.setPackage_price("");
                    mySubscription.setPaid_amnount("");
                    mySubscription.setInvoice("");
                    mySubscription.setPackage_validity("" + days);
                    mySubscription.setOrder_date(getDate(Constants.licensestartdate,
                            "dd-MM-yyyy HH:mm a"));
                    mySubscription.setPayment_mode("");
                    mySubscription.setReference_number("");
                    mySubscription.setSubject_name("");
                    mySubscription.setStatus("1");
                    mySubscription.setUser_id("");
                    mySubscription.setPackageType(1);//"1" For Offline Product

                    // The built entry is appended after the database rows, so it shows last. If
                    // the fetched list is null, this add throws, and the inner catch logs it.
                    list_data.add(mySubscription);

                    LogEm.e("EM", ":::::::::offline Package Available::::::::::Yes");
                }
                else
                {
                    LogEm.e("EM", ":::::::::offline Package Available::::::::::No");
                }

            }
            catch (Exception e)
            {
                // A failed status check, or a timestamp that will not parse, is only logged. The
                // code below still shows whatever list was loaded.
                e.printStackTrace();
            }

            // A null list and an empty list both lead to the empty-state branch.
            if (list_data != null && list_data.size() > 0)
            {
                show_mess_free.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                btn_subscrption.setVisibility(View.GONE);
                // A new adapter is built on every call and replaces any earlier one, so calling
                // this again reloads the whole list.
                mAdapter = new Adapter_MyPackage_Subject_Based(getActivity(), list_data, user_id);
                recyclerView.setAdapter(mAdapter);
            }
            else
            {
                // Hiding the list and showing the button sends the user to the purchase screen.
                recyclerView.setVisibility(View.GONE);
                btn_subscrption.setVisibility(View.VISIBLE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free
                        .setText("You have not subscribed to any subject based packages. Subject based packages provide long term validity.");
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * msgTime must be a decimal count of epoch milliseconds, or Long.parseLong throws
     * NumberFormatException. Callers here pass static Constants strings.
     */
    public static String getDate(final String msgTime, final String DateFormat)
    {
        // The formatter uses the device's default locale. The pattern shown pairs a 24-hour HH
        // with an AM/PM marker, so the afternoon hour is printed as 13 to 23 next to PM.
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat);
        Calendar calendar = Calendar.getInstance();
        // The time is read in the device's default time zone, so the same timestamp can format
        // differently on devices set to other zones.
        calendar.setTimeInMillis(Long.parseLong(msgTime));
        return sdf.format(calendar.getTime());
    }
}
