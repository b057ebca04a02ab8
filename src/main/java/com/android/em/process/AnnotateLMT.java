/*
 * Shows an image, passed as raw bytes in the "bytearray" intent extra, inside a FragmentAnnotate
 * placed in frame_body. onCreate decodes the bitmap and stores it in the bundle field.
 * onBackPressed later reuses that bundle to relaunch the fragment with flagswitch set to 1.
 */
package com.android.em.process;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Annotation Activity
 */
public class AnnotateLMT extends Activity {

    FrameLayout frame_body;
    private FragmentAnnotate testDialog;
    private Bundle bundle;
    private int flagswitch = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lmtannotation);

        frame_body = (FrameLayout) findViewById(R.id.frame_body);
        Bundle extras = getIntent().getExtras();
        byte[] byteArray = extras.getByteArray("bytearray");

        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        Log.e("Em","value "+bitmap);
        // decodeByteArray returns null for bytes it cannot decode; then no fragment is shown and
        // bundle stays null.
        if (bitmap != null) {

             testDialog = new FragmentAnnotate();
             bundle = new Bundle();
            bundle.putParcelable("bitmap",bitmap);
            testDialog.setArguments(bundle);
            // On recreation the fragment manager restores the existing fragment, so only the frame
            // is made visible again.
            if (savedInstanceState == null) {
                unviersalannotationlaunch(testDialog);
            } else {
                frame_body.setVisibility(View.VISIBLE);
            }

        } else {
            Log.e("Em", "value is null");

        }
    }


    /**
     * Shows the given annotation fragment in frame_body and adds the transaction to the back stack.
     */
    public void unviersalannotationlaunch(FragmentAnnotate annotate) {
        frame_body.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_body, annotate);
        // The back stack entry lets a back press undo this replace instead of finishing the
        // activity right away.
        transaction.addToBackStack(null);
        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No bitmap was decoded in onCreate, so there is nothing to relaunch
        if (bundle == null) {
            return;
        }
        testDialog = new FragmentAnnotate();
        // The onCreate bundle still holds "bitmap", so the new fragment gets the same image plus
        // the flag.
        bundle.putInt("flagswitch",1);
        testDialog.setArguments(bundle);
        unviersalannotationlaunch(testDialog);
    }
}
