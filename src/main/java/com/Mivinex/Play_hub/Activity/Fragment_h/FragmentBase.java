/*
 * Base fragment that inflates the layout from getLayout (R.layout.blank unless overridden) and
 * hands the new view to inflated before returning it. Subclasses therefore bind views without
 * overriding onCreateView. The two-argument inflated forwards to the one-argument form, so a
 * subclass overrides whichever it needs. onStop runs forceStopAPI before the superclass stop,
 * while supplyData and dispatchKeyEvent are empty hooks, the latter reporting keys as unhandled.
 */
package com.Mivinex.Play_hub.Activity.Fragment_h;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.Mivinex.Play_hub.Activity.Activity_h.ActivityBase;
import com.Mivinex.Play_hub.Activity.Activity_h.ActivityBlank;
import com.Mivinex.Sysavan.R;

public class FragmentBase extends Fragment {
    /**
     * The cast throws ClassCastException if the host is not an ActivityBase, and yields null while
     * the fragment is detached.
     */
    public ActivityBase getActivityBase() {
        return (ActivityBase) getActivity();
    }

    protected ActivityBlank getActivityBlank(){
        return (ActivityBlank)getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;

        try {
            // Passing false leaves attaching the view to the fragment framework. If inflation
            // throws, the trace is printed and the exception is rethrown to the caller.
            view = inflater.inflate(getLayout(), container, false);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        inflated(view,savedInstanceState);
        return view;
    }

    protected int getLayout(){
        return R.layout.blank;
    }


    protected void inflated(View view,Bundle savedInstanceState){
        inflated(view);
    }

    protected void inflated(View view){}


    @Override
    public void onStart() {
        super.onStart();

    }

    public void supplyData(Object argData){}

    @Override
    public void onStop() {
        // Subclass work is halted while the fragment is still in its started state.
        forceStopAPI();
        super.onStop();
    }

    /// All api should stop here
    protected void forceStopAPI(){}

   public boolean dispatchKeyEvent(KeyEvent ke) {
        return false;
    }

}
