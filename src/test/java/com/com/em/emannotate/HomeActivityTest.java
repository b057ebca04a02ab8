package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.fragments.SelectClassFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The tablet home: it opens on the class selection, and its drawer offers the tablet's entries (the lower group). */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class HomeActivityTest {

    @Test
    public void opensOnTheClassSelectionWithTheTabletMenu() {
        GlobalAppClass.studentSessionBean.setSelected_board_name("CBSE"); // the board and class last chosen
        GlobalAppClass.studentSessionBean.setSelected_class("Class 8");
        GlobalAppClass.arrClassBean = null; // no one-class card an earlier test loaded, which skips the class selection
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof SelectClassFragment);
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        assertTrue(menu.findItem(R.id.sync_card_item).isVisible());
        assertFalse(menu.findItem(R.id.nav_buy).isVisible());
        assertEquals("CBSE-CLASS 8", ((TextView) home.findViewById(R.id.txt_class_name)).getText().toString());
    }
}
