/*
 * Shows the tests not yet attempted, using the same layout as the attempted list. onCreateView
 * calls only setid, and setid calls setView itself once the list, header and detail card views are
 * found. When the list has entries, setView attaches an Adapter_Not_Attempted, which also receives
 * the allowed count, the message and this fragment. It then sets the host's tab badge to the
 * message, with a flag chosen from a shared constant. openBottomSheet can run only after the view
 * exists, because it uses detail_card. It slides the card in and hides it again after 3000 ms.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.facebook.FacebookSdk;

import java.util.ArrayList;

public class In_Not_Attempted extends Fragment {

    ArrayList<AttemptedTest> live_arraylist = new ArrayList<>();
    RecyclerView rv_weekly_test;
    View view;
    Adapter_Not_Attempted adapter_liveTest;
    /**
     * These defaults apply to the no-argument constructor, which also leaves the list empty, so no
     * adapter is created.
     */
    String allowed_test_count = "0";
    String message = "";
    private CardView detail_card;
    private Animation slide_down;
    private TextView tvWeeklyTestList;

    public In_Not_Attempted() {
    }

    public In_Not_Attempted(ArrayList<AttemptedTest> live_arraylist, String allowed_test_count, String message) {
        this.live_arraylist = live_arraylist;
        this.allowed_test_count = allowed_test_count;
        this.message = message;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.in_attempted_test, container, false);
        setid(view);
        return view;
    }

    private void setView() {
        if (live_arraylist != null && live_arraylist.size() > 0) {
            rv_weekly_test.setNestedScrollingEnabled(false);
            rv_weekly_test.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
            // The adapter gets a reference to this fragment along with the allowed count and the
            // message.
            adapter_liveTest = new Adapter_Not_Attempted(getActivity(), live_arraylist, allowed_test_count, message,
                    In_Not_Attempted.this);
            rv_weekly_test.setAdapter(adapter_liveTest);
            adapter_liveTest.notifyDataSetChanged();
            // equalsIgnoreCase is called on the shared constant, so that constant must be
            // non-null. A value of "03" passes false as the second badge argument, and any other
            // value passes true.
            if (PPUConstants.test_type_id_message.equalsIgnoreCase("03"))
                ((Weekly_TakentTest) getActivity()).setTabBadge(message, false, false);
            else
                ((Weekly_TakentTest) getActivity()).setTabBadge(message, true, false);


        }
        GenericFontManager.setFontFamily(getActivity(),tvWeeklyTestList,1);
        tvWeeklyTestList.setText(Constants.weekly_test_list);
    }

    private void setid(View view) {
        // setView is reached only through this non-null check, so a null view leaves every view
        // field unset.
        if (view != null) {
            rv_weekly_test = (RecyclerView) view.findViewById(R.id.rv_weekly_test);
            tvWeeklyTestList = (TextView)view.findViewById(R.id.weekly_message);
            detail_card =(CardView)view.findViewById(R.id.detail_card);

            setView();
        }
    }

    public void openBottomSheet() {
        // detail_card is assigned only in setid, so calling this before onCreateView throws
        // NullPointerException.
        detail_card.setVisibility(View.VISIBLE);
        TextView no_test_txt =(TextView)detail_card.findViewById(R.id.text_dialog);
        ImageView  no_test_img =(ImageView) detail_card.findViewById(R.id.img_dialog);
        no_test_txt.setText(Constants.no_test_schedule_current_week);
        no_test_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_relax));
        Animation slide_up_dwn = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(),
                R.anim.slide_up_new);
        detail_card.startAnimation(slide_up_dwn);
        // hide the card again after three seconds
        new Handler().postDelayed(() -> {
            slide_down = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slideup_opp);
            detail_card.startAnimation(slide_down);
            // The card is hidden as soon as the slide-down animation is started.
            detail_card.setVisibility(View.GONE);
        }, 3000);

    }
}
