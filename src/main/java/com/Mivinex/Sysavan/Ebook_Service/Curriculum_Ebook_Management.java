package com.Mivinex.Sysavan.Ebook_Service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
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
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Curriculum_Ebook_Management extends Fragment
{
     ListView listview;
    Bean bean;
    Context context;
     GridView grView;
    /**
     * Grows one segment for each folder tapped and shrinks one segment for each back press. It is
     * also the base path used to open a tapped PDF.
     */
    String mfilepath="";
    /**
     * Root of the current tab. The back key returns false once mfilepath equals this.
     */
    String mfilepaths="";
    CustomAdapter customadapter;
    File file;
    ArrayList<Bean> arraylist;
    ArrayList<String> list_file;
    TextView text,subject_pdf,other_pdf;
    private ProgressDialog mProgressDlg;
    static Handler mhandler;
    static Activity mActivity;
    ListView list;
    String projectCompletPath="";

     @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View curriculum = inflater.inflate(R.layout.curriculum_ebooks, container, false);
        arraylist = new ArrayList<>();
        grView=(GridView)curriculum.findViewById(R.id.grid);
        subject_pdf=(TextView)curriculum.findViewById(R.id.subject_pdf);
        other_pdf=(TextView)curriculum.findViewById(R.id.other_pdf);
        subject_pdf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customLoader();

                subject_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
                other_pdf.setBackgroundColor(Color.parseColor("#BDBDBD"));

                // The Subject tab always opens the "VI" folder under projectName_fromxml, whatever
                // class is selected.
                projectCompletPath= Constants.projectName_fromxml+"/"+"VI";

                mfilepath = Environment.getExternalStorageDirectory()
                        .toString() + "/ncrtebook/" + projectCompletPath;

                mfilepaths = mfilepath;
                getAllDetails();




            }
        });

        other_pdf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
customLoader();
                other_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
                subject_pdf.setBackgroundColor(Color.parseColor("#BDBDBD"));
                projectCompletPath= Constants.projectName_fromxml+"/"+Constants.CLASS_NAME;
                // projectCompletPath is set above, but the Others tab roots at <external
                // storage>/Others and does not use it.
                mfilepath =Environment.getExternalStorageDirectory().toString()+"/Others";
                mfilepaths=mfilepath;
                getAllDetails();
            }
        });

        subject_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
        other_pdf.setBackgroundColor(Color.parseColor("#BDBDBD"));
        projectCompletPath=Constants.projectName_fromxml+"/"+"VI";
        mfilepath = Environment.getExternalStorageDirectory()
                .toString() + "/ncrtebook/" + projectCompletPath;
        mfilepaths=mfilepath;

        getAllDetails();
        return curriculum;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * Reads a single folder with no recursion. Each Bean gets only a name, using the same filter
     * as Curriculum: no leading ".", and either ".pdf" in the name or a folder. If listFiles
     * returns null, the list has already been cleared, so the grid ends up empty after the toast.
     */
    public void getfile(File dir)
    {

        try{
            if (dir.exists()) {
                arraylist.clear();
                File listFile[] = dir.listFiles();
                if (listFile == null) {
                    Toast.makeText(getActivity(), Constants.test_no_ebook,Toast.LENGTH_LONG).show();
                    return;
                }

                for (int i = 0; i < listFile.length; i++) {
                    if (!listFile[i].getName().startsWith(".")) {
                        if (listFile[i].getName().contains(".pdf")||listFile[i].isDirectory()) {
                            Bean bb = new Bean();
                            bb.setname(listFile[i].getName());
                            arraylist.add(bb);
                            list_file=new ArrayList<String>();
                            System.out.println(listFile[i].getName());

                        }
                    }



                }
            } else {
                grView.setAdapter(null);
                arraylist.clear();
                Toast.makeText(getActivity(), Constants.test_no_ebook,Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    // For example, /s/ncrtebook/P/VI/Maths becomes /s/ncrtebook/P/VI. Then the
                    // grid is rebuilt from a fresh scan.
                    if (!mfilepaths.equals(mfilepath)) {
                        // Go up one directory level
                        int index = mfilepath.lastIndexOf("/");
                        if (index != -1) {
                            mfilepath = mfilepath.substring(0, index);
                        }

                        file = new File(mfilepath);
                        getfile(file);
                        grView.setAdapter(null);
                        customadapter = new CustomAdapter(getActivity(), 0, arraylist);
                        grView.setAdapter(customadapter);
                        return true;
                    } else {


                        return false;

                    }
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Scans mfilepath, binds a new adapter, and sets the click listener again. The listener reads
     * the shared arraylist and mfilepath when a tap happens, so it always acts on the folder
     * currently shown.
     */
    public void getAllDetails(){
        file = new File(mfilepath);
        getfile(file);

        customadapter = new CustomAdapter(getActivity(), 0, arraylist);
        grView.setAdapter(customadapter);
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Whether an entry counts as a file depends only on ".pdf" appearing in its name.
                // Any other entry is treated as a folder to enter.
                if(arraylist.get(position).getname().contains(".pdf")) {

                    // Allow file:// URIs to be handed to the PDF viewer
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            // StrictMode's method is looked up by reflection on API 24 and above.
                            // If the lookup or call fails, the error is printed and the viewer is
                            // still launched.
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {

                        // mfilepath is the folder on screen, so folder name plus file name gives
                        // the full path.
                        File pdf_file = new File(mfilepath + "/" + arraylist.get(position).getname());
                        Intent intent = new Intent();
                        // The intent names one viewer package. If that package is absent,
                        // startActivity throws, and the catch below swallows it.
                        intent.setPackage("com.adobe.reader");
                        intent.setDataAndType(Uri.parse("file://" + pdf_file.getAbsolutePath()), "application/pdf");
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    // For example, /s/ncrtebook/P/VI plus "Maths" becomes /s/ncrtebook/P/VI/Maths.
                    // Back later removes that last segment again.
                    mfilepath=mfilepath+"/"+arraylist.get(position).getname();
                    // file still holds the previous folder at this point, so the log shows the
                    // parent and not the folder being entered.
                    Log.e("Em", ":::::mfilepath::::" + file.getPath());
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
     * Same as in Curriculum. Each call makes a new dialog that a Handler closes after a fixed 500
     * ms, without regard to when loading ends.
     */
    public void customLoader() {
        mProgressDlg = new ProgressDialog(getActivity());
        mProgressDlg.setMessage(Constants.please_wait);
        mProgressDlg.setCancelable(false);
        mProgressDlg.show();

        Runnable progressRunnable = new Runnable() {

            @Override
            public void run() {
                mProgressDlg.cancel();
            }
        };

        Handler pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, 500);
    }
}
