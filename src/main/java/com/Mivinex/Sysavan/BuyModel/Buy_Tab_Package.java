/*
 * Shows the packages a user can buy inside a fragment tab. onCreateView inflates the layout, looks
 * up the views, shows the progress layout and copies the user's saved board, class, subject,
 * chapter, topic and user ids into fields. The list itself arrives later through
 * fragmentCommunication, which parses a response string into Model_Buy_ValidityList items and
 * either fills the RecyclerView with a new Adapter_Buy_Package or shows the no-result message.
 * PostOnUi repeats that display step for the list already held. The adapter and context are kept
 * in public static fields, so they can be reached through the class without a fragment instance.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Package;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class Buy_Tab_Package extends Fragment
{
    View rootView;
    private ArrayList<Model_Buy_ValidityList> list_packageContetnt = new ArrayList<>();
    public static Adapter_Buy_Package mAdapter;
    RecyclerView recyclerView;
    TextView show_mess_free;

    Intent intent;
    final String BROADCAST_ACTION = "com.ssl.displayevent.tab_bookmark";
     FrameLayout floatingcontainer;
     String boardId = "0";
     String classId = "0";
     String chapter_id = "0";
     String subject_id = "0";
     String topic_id = "0";
     String user_id = "";
     int count = 1;
     public static Context _context;
     String _is_login = "0";
    String cache_id = "0";
    LinearLayout lay_progress;
    TextView btn_retry;
    MyDataBaseManager_PPU dbhlpr;
    boolean _areLecturesLoaded = false;
    int list_size;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Views must exist before fragmentCommunication or PostOnUi run, because both write
        // straight to recyclerView and show_mess_free.
        rootView = inflater.inflate(R.layout.tab_buy_validity_based, container, false);
        IntView();
        getSharedPrefrencedata();
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        // Clears the shared static context only if it still points at this fragment's activity, so
        // one set by a later instance for another activity is left alone.
        if (_context == getActivity())
        {
            _context = null;
        }
        super.onDestroy();
    }

    private void IntView()
    {
        // Stored statically here and later passed to getPackageInfo when a response is parsed.
        _context = getActivity();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.tab_validity_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        lay_progress = (LinearLayout) rootView.findViewById(R.id.lay_progress);
        show_mess_free = (TextView) rootView.findViewById(R.id.show_message);
        btn_retry = (TextView) rootView.findViewById(R.id.btn_retry);
        // The progress layout starts visible while the package list is awaited.
        lay_progress.setVisibility(View.VISIBLE);
        dbhlpr = new MyDataBaseManager_PPU(getActivity());
    }

    private void getSharedPrefrencedata()
    {
        try
        {
            SharedPreferences preferences = SharedPrefrences.getPreferences(getActivity());
            // Each id is overwritten only when a non-empty value is saved; otherwise the "0"
            // default from the field stays.
            if (preferences.getString(PPUConstants.USER_BOARD_ID, "") != null
                        & !preferences.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase(""))
            {
                boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
            }
            if (preferences.getString(PPUConstants.USER_CLASS_ID, "") != null
                        & !preferences.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase(""))
            {
                classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
            }
            if (preferences.getString(PPUConstants.USER_SUBJECT_ID, "") != null
                        & !preferences.getString(PPUConstants.USER_SUBJECT_ID, "").equalsIgnoreCase(""))
            {
                subject_id = preferences.getString(PPUConstants.USER_SUBJECT_ID, "");
            }
            if (preferences.getString(PPUConstants.USER_CHAPTER_ID, "") != null
                        & !preferences.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase(""))
            {
                chapter_id = preferences.getString(PPUConstants.USER_CHAPTER_ID, "");
            }
            if (preferences.getString(PPUConstants.USER_TOPIC_ID, "") != null
                        & !preferences.getString(PPUConstants.USER_TOPIC_ID, "").equalsIgnoreCase(""))
            {
                topic_id = preferences.getString(PPUConstants.USER_TOPIC_ID, "");
            }

            // A saved user id marks the user as logged in ("1"); without one, user_id stays empty
            // and _is_login stays "0".
            if (preferences.getString(PPUConstants.USERID, "") != null & !preferences.getString(PPUConstants.USERID, "").equalsIgnoreCase(""))
            {
                user_id = preferences.getString(PPUConstants.USERID, "");
                _is_login = "1";
            }
        } catch (Exception e)
        {
        }

    }

    /**
     * This method set data on UI
     */
    public void PostOnUi()
    {
        // A null list and an empty list lead to the same result: the recycler is hidden and the
        // no-result text is shown.
        if(list_packageContetnt != null)
        {
            if (list_packageContetnt.size() > 0)
            {
                show_mess_free.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A new adapter is built on every call, so the static mAdapter always refers to
                // the one most recently attached.
                mAdapter = new Adapter_Buy_Package(getActivity(), list_packageContetnt, 2);
                recyclerView.setAdapter(mAdapter);
            } else
            {
                recyclerView.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(PPUConstants.no_result_fount);
            }
        }else
        {
            recyclerView.setVisibility(View.GONE);
            show_mess_free.setVisibility(View.VISIBLE);
            show_mess_free.setText(PPUConstants.no_result_fount);
        }

    }


    public void fragmentCommunication(String response)
    {
        // Any exception, from parsing or from views not yet created, is swallowed and leaves the
        // screen as it was.
        try
        {
             // A null or zero-length response skips parsing and shows the no-result message.
             if(response != null && response.length() > 0)
            {
                // Replaces the held list, so a later PostOnUi shows this parsed result; for
                // example, 3 parsed items make the recycler visible with 3 rows, and 0 items show
                // the message.
                list_packageContetnt = (new Model_Buy_ValidityList()).getPackageInfo(response, _context, "subject");
                if(list_packageContetnt != null)
                {
                    if (list_packageContetnt.size() > 0)
                    {
                        show_mess_free.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        mAdapter = new Adapter_Buy_Package(getActivity(), list_packageContetnt, 2);
                        recyclerView.setAdapter(mAdapter);
                    } else
                    {
                        recyclerView.setVisibility(View.GONE);
                        show_mess_free.setVisibility(View.VISIBLE);
                        show_mess_free.setText(PPUConstants.no_result_fount);
                    }
                }else
                {
                    recyclerView.setVisibility(View.GONE);
                    show_mess_free.setVisibility(View.VISIBLE);
                    show_mess_free.setText(PPUConstants.no_result_fount);
                }
             }else
             {
                 recyclerView.setVisibility(View.GONE);
                 show_mess_free.setVisibility(View.VISIBLE);
                 show_mess_free.setText(PPUConstants.no_result_fount);
             }
        }catch (Exception e)
        {
        }
    }
}
