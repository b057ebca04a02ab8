/*
 * Shows a grid of the folders and PDF files in one directory on external storage. The user walks
 * down into folders by tapping them and back up with the back key. Two tabs pick the starting
 * folder: one under ncrtebook built from Constants.projectName_fromxml and "VI", and the Others
 * folder, which is also the one loaded on creation. The current folder lives in mfilepath and the
 * tab's starting folder in mfilepaths. getfile refills the shared arraylist in place, and a new
 * CustomAdapter is built over it only after each refill.
 */
package com.Mivinex.Sysavan.Ebook_Service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.CustomAdapter;
import com.com.em.bean.Bean;
import com.com.em.util.Constants;

import java.io.File;
import java.util.ArrayList;

public class Other_Ebooks_Management extends Fragment {

    TextView subject_pdf, other_pdf;

    GridView grView;
    TextView text;
    Context context;
    ListView listview;
    File file;

    /**
     * mfilepath is the folder now shown; mfilepaths stays at the tab's starting folder and marks
     * where the back key stops climbing.
     */
    String mfilepath = "";
    String mfilepaths = "";

    Bean bean;
    ArrayList<Bean> arraylist;
    CustomAdapter customadapter;
    private ProgressDialog mProgressDlg;
    ArrayList<String> list_file;

    static Activity mActivity;
    static Handler mhandler;
    String projectCompletPath = "";
    ListView list;

    @Override

    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSt) {
        View view = inflater.inflate(R.layout.other_ebooks, container, false);
        arraylist = new ArrayList<Bean>();
        grView = view.findViewById(R.id.grid);
        subject_pdf = view.findViewById(R.id.subject_pdf);
        other_pdf = view.findViewById(R.id.other_pdf);

        // Each tab tap shows the short loader and gives itself the darker shade and the other tab
        // the lighter one. It then resets both paths to that tab's starting folder, so any folder
        // walk in progress is dropped.
        subject_pdf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                customLoader();
                subject_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
                other_pdf.setBackgroundColor(Color.parseColor("#BDBDBD"));
                projectCompletPath = Constants.projectName_fromxml + "/" + "VI";
                mfilepath = Environment.getExternalStorageDirectory().toString() + "/ncrtebook/" + projectCompletPath;
                mfilepaths = mfilepath;
                getAllDetails();


            }
        });
        other_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                customLoader();
                other_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
                subject_pdf.setBackgroundColor(Color.parseColor("#BDBDBD"));
                projectCompletPath = Constants.projectName_fromxml + "/" + Constants.CLASS_NAME;
                mfilepath = Environment.getExternalStorageDirectory().toString() + "/Others";
                mfilepaths = mfilepath;
                getAllDetails();

            }
        });
        // The starting state matches a tap on the Others tab, without the loader and without
        // setting the other tab's colour.
        other_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
        projectCompletPath = Constants.projectName_fromxml + "/" + "VI";
        mfilepath = Environment.getExternalStorageDirectory().toString() + "/Others";
        mfilepaths = mfilepath;
        getAllDetails();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Replaces arraylist's contents with the entries of dir that do not start with "." and either
     * contain ".pdf" or are directories, in whatever order listFiles returns. Example: ".cache",
     * "a.pdf", "notes.txt" and folder "Maths" leave ["a.pdf", "Maths"]. When dir exists the grid
     * is not touched here; callers build a new adapter afterwards.
     */
    public void getfile(File dir) {
        try {
            if (dir.exists()) {
                arraylist.clear();
                File listFile[] = dir.listFiles();

                // listFiles returns null when dir is not a readable directory, which leaves the
                // list empty.
                if (listFile != null && listFile.length > 0) {
                    for (int i = 0; i < listFile.length; i++) {
                        if (!listFile[i].getName().startsWith(".")) {
                            if (listFile[i].getName().contains(".pdf") || listFile[i].isDirectory()) {
                                Bean bean = new Bean();
                                bean.setname(listFile[i].getName());

                                arraylist.add(bean);
                                list_file = new ArrayList<String>();
                                System.out.println(listFile[i].getName());
                            }
                        }
                    }

                }
            } else {
                // A missing folder empties both the grid and the list and shows the
                // Constants.test_no_ebook message.
                grView.setAdapter(null);
                arraylist.clear();

                Toast.makeText(getActivity(), Constants.test_no_ebook, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {

        super.onResume();
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of a back press is handled, so one press climbs one level. Below
                // the starting folder the last path segment is cut, e.g. <start>/Maths/Ch1 becomes
                // <start>/Maths, then the grid is reloaded and the event consumed. At the starting
                // folder, returning false lets the back press go on to the activity.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!mfilepaths.equals(mfilepath)) {
                        int lastindexofslash = mfilepath.lastIndexOf("/");

                        if (lastindexofslash != -1) {
                            mfilepath = mfilepath.substring(0, lastindexofslash);
                        }
                        file = new File(mfilepath);
                        getfile(file);
                        grView.setAdapter(null);
                        customadapter = new CustomAdapter(getActivity(), 0, arraylist);
                        grView.setAdapter(customadapter);

                        return true;
                    }
                }
                return false;
            }

        });
    }

    /**
     * Loads mfilepath into the grid and installs the tap handler, replacing any handler set by an
     * earlier call.
     */
    public void getAllDetails() {

        file = new File(mfilepath);
        getfile(file);

        customadapter = new CustomAdapter(getActivity(), 0, arraylist);
        grView.setAdapter(customadapter);
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Tapping an entry whose name lacks ".pdf" descends into it by appending its name
                // to mfilepath; taps on PDF names do nothing here. If that folder has vanished,
                // getfile shows the no-ebook message and the grid stays empty, but mfilepath has
                // already moved, so back still climbs out.
                if(!arraylist.get(position).getname().contains(".pdf")){
                mfilepath = mfilepath + "/" + arraylist.get(position).getname();
                Log.e("Em",":::::mfilepath::::"+file.getPath());
                file = new File(mfilepath);
                getfile(file);
                grView.setAdapter(null);
                customadapter = new CustomAdapter(getActivity(), 0, arraylist);
                grView.setAdapter(customadapter);
            }
         }
        });
    }

    /**
     * Shows a non-cancellable wait dialog and closes it 500 ms later through a Handler on the
     * calling thread's looper, whether or not loading has finished; each call creates a fresh
     * dialog.
     */
    public void customLoader() {
        mProgressDlg = new ProgressDialog(getActivity());
        mProgressDlg.setMessage(Constants.please_wait);
        mProgressDlg.setCancelable(false);
        mProgressDlg.show();
        final Runnable closeProgressBar = new Runnable() {
            @Override
            public void run() {
                mProgressDlg.cancel();
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(closeProgressBar, 500);
    }
}
