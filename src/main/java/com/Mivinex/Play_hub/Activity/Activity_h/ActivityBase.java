package com.Mivinex.Play_hub.Activity.Activity_h;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentBase;
import com.Mivinex.Play_hub.Activity.Intreface_h.EventOnBackPressed;
import com.Mivinex.Sysavan.R;

/**
 * The game screens' activity: the game page shown in its container gets the keys first, and may
 * hold back the back key (EventOnBackPressed).
 */
public class ActivityBase extends AppCompatActivity {

    protected Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.play_hub_container);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Fragment fragment = currentFragment();
        if (fragment instanceof FragmentBase && ((FragmentBase) fragment).dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = currentFragment();
        if (fragment instanceof EventOnBackPressed && ((EventOnBackPressed) fragment).isPreventOnBackPressedFromActivity()) {
            return;
        }
        super.onBackPressed();
    }
}
