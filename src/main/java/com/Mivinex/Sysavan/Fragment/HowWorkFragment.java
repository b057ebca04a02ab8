/*
 * Tab fragment that shows fixed how-it-works steps and notes, with one step built from the
 * referral amount passed in through newInstance. The amount arrives in the arguments bundle and is
 * read in onCreate, falling back to "0". It is spliced into HTML text when the view is created,
 * after which a visit event is logged.
 */
package com.Mivinex.Sysavan.Fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

public class HowWorkFragment extends Fragment {

    String user_id, refMessage;
    TextView tvHowItWorks1,tvHowItWorks2,tvHowItWorks3,tvHowItWorks4;
    TextView tvNote,tvNote1,tvNote2;
    private String referralAmount;
    SharedPreferences sharedPreferences ;

    /**
     * The intended way to create this fragment. The amount travels in the arguments bundle, which
     * the system keeps across recreation, and onCreate expects to find it there.
     */
    public static HowWorkFragment newInstance(String referralAmount)
    {
        HowWorkFragment howWorkFragment = new HowWorkFragment();

        Bundle bundle = new Bundle();
        bundle.putString("referralAmount",referralAmount);

        howWorkFragment.setArguments(bundle);

        return howWorkFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        referralAmount = getArguments().getString("referralAmount");

        // A null or empty amount is displayed as 0.
        if(StringHandler.isStringEmptyOrNull(referralAmount))
        referralAmount = "0";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_how_is_work, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setTextsAndFonts();

        try
        {
            // Logging is wrapped so that a failure only prints a stack trace and the screen still
            // shows.
            UtilCommon.logFireBaseEvents(getActivity(),sharedPreferences,"visited_how_it_works_tab","","","");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setTextsAndFonts() {

        tvHowItWorks1.setText(Constants.how_it_works_1);
        tvHowItWorks2.setText(Constants.how_it_works_2);
        // Parsed as HTML so any markup inside the constants renders. An amount of 250 sits between
        // Constants.Rs plus ". " and Constants.for_refering.
        tvHowItWorks3.setText(Html.fromHtml(Constants.get + " " + Constants.Rs + ". " + referralAmount+ " "+ Constants.for_refering + "! " + Constants.frd_gets_ins));
        tvHowItWorks4.setText(Constants.how_it_works_4);

        tvNote.setText(Constants.note_txt);
        tvNote1.setText(Constants.how_it_works_note_1);
        tvNote2.setText(Constants.how_it_works_note_2);

        // The four steps share one style code; the notes heading uses another and the two notes a
        // third.
        GenericFontManager.setFontFamily(getContext(),tvHowItWorks1, 2);
        GenericFontManager.setFontFamily(getContext(),tvHowItWorks2, 2);
        GenericFontManager.setFontFamily(getContext(),tvHowItWorks3, 2);
        GenericFontManager.setFontFamily(getContext(),tvHowItWorks4, 2);

        GenericFontManager.setFontFamily(getContext(),tvNote, 1);
        GenericFontManager.setFontFamily(getContext(),tvNote1, 3);
        GenericFontManager.setFontFamily(getContext(),tvNote2, 3);


    }

    private void initView(View view)
    {
        tvHowItWorks1 = view.findViewById(R.id.tvHowItWorks1);
        tvHowItWorks2 = view.findViewById(R.id.tvHowItWorks2);
        tvHowItWorks3 = view.findViewById(R.id.tvHowItWorks3);
        tvHowItWorks4 = view.findViewById(R.id.tvHowItWorks4);
        tvNote = view.findViewById(R.id.tvNote);
        tvNote1 = view.findViewById(R.id.tvNote1);
        tvNote2 = view.findViewById(R.id.tvNote2);

    }




}
