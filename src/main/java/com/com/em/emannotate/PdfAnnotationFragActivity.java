/*
 * Opens the PDF file explorer layout and works out from the intent which directory it should use.
 */
package com.com.em.emannotate;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.LogEm;

import java.io.File;
import java.util.List;

public class PdfAnnotationFragActivity extends FragmentActivity {

    Fragment fragment;
    String str_dir_path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is added to the global stack before super.onCreate runs.
        GlobalAppClass.getInstance().addActivityToStack(this);

        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pdf_file_explorer_activity_layout);

        String str_directory_path = "", str_search = "";
        Intent triggr = getIntent();
        if (triggr != null) {
            // The "file_path" extra must be present, since the value is compared with "" just
            // below.
            str_directory_path = triggr.getStringExtra("file_path");
            if (triggr.hasExtra("fileSearch"))
                str_search = triggr.getStringExtra("fileSearch");
        }

        LogEm.e("EM","PdfAnnotationActivity:::::::::::::::" +str_directory_path);

        // For an existing file, the directory is its parent, e.g. "/a/b/c.pdf" gives "/a/b"; a
        // path that does not exist gives "".
        if (!str_directory_path.equals("")) {
            File file = new File(str_directory_path);
            if (file.exists()) {
                File path = file.getParentFile();
                str_dir_path = path.getAbsolutePath();
            } else
                str_dir_path = "";
        }

        // In "dironly" mode the given path itself is the directory, whether or not it exists.
        if ("dironly".equalsIgnoreCase(str_search)) {
            str_dir_path = str_directory_path;
        }

        LogEm.e(getLocalClassName(), "str_dir_path :: " + str_dir_path);

        str_dir_path.equals("");
    }

    @Override
    public void onBackPressed() {
        try {
            Fragment fragment = getVisibleFragment();
        } catch (Exception e) {
        }

        super.onBackPressed();


    }


    /**
     * Returns the first non-null visible fragment in the manager's list, or null when none is
     * visible.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

}
