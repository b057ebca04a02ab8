package com.com.adaptivepractice;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.com.em.adapativepractice.Adapter_Fragment_Adaptive_Practice_Analysis;
import com.com.em.adapativepractice.IIT_JEE_Adaptive_Practice_Result_Analysis;

/**
 * The right/wrong/skipped pager of IIT_AdaptivePractice_Result_Analysis: the adaptive practice
 * analysis pager over the right, wrong and skipped lists IIT_JEE_Adaptive_Practice_Result_Analysis holds.
 */
public class Adapter_Fragment_Analysis extends Adapter_Fragment_Adaptive_Practice_Analysis
{
    public Adapter_Fragment_Analysis(FragmentManager fgm, Context _c, int i)
    {
        super(fgm, _c, i, IIT_JEE_Adaptive_Practice_Result_Analysis.arrobjAllQuestionsRight,
                IIT_JEE_Adaptive_Practice_Result_Analysis.arrobjAllQuestionsWrong,
                IIT_JEE_Adaptive_Practice_Result_Analysis.arrobjAllQuestionsSkip);
    }
}
