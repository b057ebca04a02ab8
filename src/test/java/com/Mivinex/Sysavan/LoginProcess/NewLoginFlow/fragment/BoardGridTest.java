package com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.fragment;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-up's board grids (CBSE's and ICSE's): the board picked in either is kept as the user's board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BoardGridTest {

    @Test
    public void theBoardPickedInEitherGridIsKept() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout cbse = new FrameLayout(screen), icse = new FrameLayout(screen);
        cbse.setId(View.generateViewId());
        icse.setId(View.generateViewId());
        FrameLayout grids = new FrameLayout(screen);
        grids.addView(cbse);
        grids.addView(icse);
        screen.setContentView(grids);
        Fragment_Cbse_new cbseGrid = new Fragment_Cbse_new();
        Fragment_icse_new icseGrid = new Fragment_icse_new();
        screen.getSupportFragmentManager().beginTransaction().add(cbse.getId(), cbseGrid).add(icse.getId(), icseGrid).commitNow();

        cbseGrid.setBoardData("124", "CBSE");
        SharedPreferences kept = SharedPrefrences.getPreferences(screen);
        assertEquals("124", kept.getString(PPUConstants.USER_BOARD_ID, ""));
        assertEquals("CBSE", kept.getString(PPUConstants.USER_BOARD_NAME, ""));
        icseGrid.setBoardData("125", "ICSE");
        assertEquals("125", kept.getString(PPUConstants.USER_BOARD_ID, ""));
        assertEquals("ICSE", kept.getString(PPUConstants.USER_BOARD_NAME, ""));
    }
}
