/*
 * Builds the tab list for a Learn/Practice/Test view pager from a comma-separated flag string and
 * supplies one fragment per tab. Both constructors store their settings and then call getData.
 * getData turns tab_pos into tabTitles and also sets the static islearnTest/ispracticeTest flags
 * on two activity classes, so creating an adapter changes state that other code reads. getCount
 * and getItem both read tabTitles. getItem maps each title back to a fragment type by comparing it
 * with the Constants strings, so the titles also act as type keys.
 */
package com.Mivinex.indonesia.indo_lpt.pager_adapter;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.indo_lpt._Fragment.Indo_Fragment_Learn;
import com.Mivinex.indonesia.indo_lpt._Fragment.Indo_Fragment_Practice;
import com.Mivinex.indonesia.indo_lpt._Fragment.Indo_Fragment_Test;
import com.com.em.util.Constants;
import com.com.em.util.Util;

/**
 * Adapter for Learn, Practice , Test viewpager.
 */
public class Indo_LPT_Pager extends FragmentStatePagerAdapter {

    private Context mcontext = null;
    private String[] tabTitles = null;
    private int icon_color;
    /**
     * Flags in Learn,Practice,Test order, such as "1,0,1". A value with no comma selects all three
     * tabs.
     */
    private String tab_pos;
    private boolean load_learn = false;
    private Dialog dialogFromTab;
    /**
     * Only the second constructor sets this. After the dialog constructor it stays null, and
     * getItem passes that null to the Learn and Practice fragments.
     */
    private String comingFrom;

    public Indo_LPT_Pager(FragmentManager fm, Context context, int icon_color, String tab_pos, boolean load_learn, Dialog dialogFromTab) {
        super(fm);
        this.mcontext = context;
        this.icon_color = icon_color;
        this.tab_pos = tab_pos;
        this.load_learn = load_learn;
        this.dialogFromTab = dialogFromTab;
        try {

            // The dialog is hidden before the tabs are built. Any exception from here or from
            // getData is caught and printed. If getData fails before it assigns anything,
            // tabTitles stays null and getCount returns 0.
            Util.hideProgressDialog(dialogFromTab);

            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Indo_LPT_Pager(FragmentManager fm, Context context, int icon_color, String tab_pos, boolean load_learn, String comingFrom) {
        super(fm);
        this.mcontext = context;
        this.icon_color = icon_color;
        this.tab_pos = tab_pos;
        this.load_learn = load_learn;
        this.comingFrom = comingFrom;
        // There is no try here, so a malformed tab_pos throws out of this constructor.
        getData();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes tabTitles directly, so only positions below getCount are valid.
        return tabTitles[position];
    }

    private void getData() {

        if (tab_pos.contains(",")) {
            // The branches below read split[0] to split[2], so tab_pos needs at least three
            // comma-separated parts. With "1,1", reading split[2] throws.
            String split[] = tab_pos.split(",");
            // A combination that matches no branch, such as "2,1,1", leaves tabTitles and the
            // static flags as they were before.
            if (split[0].equalsIgnoreCase("1") && split[1].equalsIgnoreCase("1") && split[2].equalsIgnoreCase("1")) {
                tabTitles = new String[]{Constants.txt_learn, Constants.txt_practice, Constants.txt_test};
                Indo_Activity_LPT.islearnTest = false;
                Indo_Activity_Chapter_tab.islearnTest = false;
                Indo_Activity_Chapter_tab.isPracticeTest = false;
                Indo_Activity_LPT.ispracticeTest = false;
            } else if (split[0].equalsIgnoreCase("1") && split[1].equalsIgnoreCase("0") && split[2].equalsIgnoreCase("0")) {
                tabTitles = new String[]{Constants.txt_learn};
                Indo_Activity_LPT.islearnTest = false;
                Indo_Activity_Chapter_tab.islearnTest = false;
                Indo_Activity_Chapter_tab.isPracticeTest = false;
                Indo_Activity_LPT.ispracticeTest = false;
            } else if (split[0].equalsIgnoreCase("1") && split[1].equalsIgnoreCase("1") && split[2].equalsIgnoreCase("0")) {
                tabTitles = new String[]{Constants.txt_learn, Constants.txt_practice};
                Indo_Activity_LPT.islearnTest = false;
                Indo_Activity_Chapter_tab.islearnTest = false;
                Indo_Activity_Chapter_tab.isPracticeTest = false;
                Indo_Activity_LPT.ispracticeTest = false;
            } else if (split[0].equalsIgnoreCase("1") && split[1].equalsIgnoreCase("0") && split[2].equalsIgnoreCase("1")) {
                tabTitles = new String[]{Constants.txt_learn, Constants.txt_test};
                // Learn plus Test without Practice is the only combination that sets islearnTest
                // to true.
                Indo_Activity_LPT.islearnTest = true;
                Indo_Activity_Chapter_tab.islearnTest = true;
                Indo_Activity_Chapter_tab.isPracticeTest = false;
                Indo_Activity_LPT.ispracticeTest = false;
            } else if (split[0].equalsIgnoreCase("0") && split[1].equalsIgnoreCase("1") && split[2].equalsIgnoreCase("0")) {
                tabTitles = new String[]{Constants.txt_practice};
                Indo_Activity_LPT.islearnTest = false;
                Indo_Activity_Chapter_tab.islearnTest = false;
                Indo_Activity_LPT.ispracticeTest = false;
                Indo_Activity_Chapter_tab.isPracticeTest = false;
            } else if (split[0].equalsIgnoreCase("0") && split[1].equalsIgnoreCase("1") && split[2].equalsIgnoreCase("1")) {
                tabTitles = new String[]{Constants.txt_practice, Constants.txt_test};
                Indo_Activity_LPT.islearnTest = false;
                Indo_Activity_Chapter_tab.islearnTest = false;
                // Practice plus Test without Learn is the only combination that sets
                // ispracticeTest to true.
                Indo_Activity_LPT.ispracticeTest = true;
                Indo_Activity_Chapter_tab.isPracticeTest = true;
            } else if (split[0].equalsIgnoreCase("0") && split[1].equalsIgnoreCase("0") && split[2].equalsIgnoreCase("1")) {
                tabTitles = new String[]{Constants.txt_test};
                Indo_Activity_LPT.islearnTest = false;
                Indo_Activity_Chapter_tab.islearnTest = false;
                Indo_Activity_LPT.ispracticeTest = false;
                Indo_Activity_Chapter_tab.isPracticeTest = false;
            } else if (split[0].equalsIgnoreCase("0") && split[1].equalsIgnoreCase("0") && split[2].equalsIgnoreCase("0")) {
                // All zeros gives an empty tab list, so getCount returns 0 and the pager shows no
                // pages.
                tabTitles = new String[]{};
                Indo_Activity_LPT.islearnTest = false;
                Indo_Activity_Chapter_tab.islearnTest = false;
                Indo_Activity_LPT.ispracticeTest = false;
                Indo_Activity_Chapter_tab.isPracticeTest = false;
            }
        } else {
            // A value with no comma selects all three tabs and clears all four flags.
            tabTitles = new String[]{Constants.txt_learn, Constants.txt_practice, Constants.txt_test};
            Indo_Activity_LPT.islearnTest = false;
            Indo_Activity_Chapter_tab.islearnTest = false;
            Indo_Activity_LPT.ispracticeTest = false;
            Indo_Activity_Chapter_tab.isPracticeTest = false;
        }
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Returns null for a position past the end or for a title that matches none of the
            // three constants. For example, with titles {Practice, Test}, position 1 compares
            // equal to txt_test and yields a Test fragment.
            if (tabTitles != null && tabTitles.length > position) {
                String curStr = tabTitles[position];
                if (curStr.equalsIgnoreCase(Constants.txt_learn)) {

                    // Only the Learn fragment receives load_learn. The Test fragment receives only
                    // icon_color.
                    return new Indo_Fragment_Learn(icon_color, load_learn, comingFrom);
                } else if (curStr.equalsIgnoreCase(Constants.txt_practice)) {
                    return new Indo_Fragment_Practice(icon_color, comingFrom);
                } else if (curStr.equalsIgnoreCase(Constants.txt_test)) {
                    return new Indo_Fragment_Test(icon_color);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    @Override
    public int getCount() {
        // A null or empty title array counts as zero pages.
        if (tabTitles != null && tabTitles.length > 0)
            return tabTitles.length;
        else
            return 0;
    }
}
