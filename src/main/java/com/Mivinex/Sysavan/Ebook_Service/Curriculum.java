/*
 * Shows the PDFs and folders under one root folder on external storage as an expandable tree.
 * Either tab click or onCreateView sets the static mfilepath (the current folder) and mfilepaths
 * (the tab's root folder), then calls getAllDetails. getAllDetails has getfile and getsubDirs scan
 * the disk into a nested Bean list, turns it into TreeNodes with initData, and puts a new TreeView
 * into the container. The back key climbs mfilepath one level at a time until it equals
 * mfilepaths, rescans, and binds the flat listing to the GridView rather than the tree.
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.CustomAdapter;
import com.com.em.bean.Bean;
import com.com.em.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Curriculum extends Fragment implements GetChildPath
{
     ListView listview;
    Bean bean;
    Context context;
     GridView grView;
    /**
     * Folder currently shown. It is static, so every instance of this class reads and writes the
     * same value.
     */
    public static String mfilepath="";
    /**
     * Root of the selected tab, also static. Back navigation stops once mfilepath equals it.
     */
    public static String mfilepaths="";
    CustomAdapter customadapter;
    File file;
    /**
     * arraylist holds the top level of the latest scan and is cleared and refilled by getfile.
     * After getAllDetails, arraylist_root points to the same list object, not a copy.
     */
    private ArrayList<Bean> arraylist,arraylist_root;
    ArrayList<String> list_file;
    TextView text,subject_pdf,other_pdf;
    private ProgressDialog mProgressDlg;
    static Handler mhandler;
    static Activity mActivity;
    ListView list;
    String projectCompletPath="";
    private String name_dir = "";
    TreeViewAdapter adapter;
    private TreeView treeView;
private ViewGroup viewGroup;
    /**
     * Rebuilt by getAllDetails on each listing, so nodes from an earlier tab never carry over.
     */
    private TreeNode root;
    private List<TreeNode> nodes;
    /**
     * View now inside viewGroup. It stays null until onCreateView adds the first tree, which is
     * how getAllDetails knows whether there is a view to swap.
     */
    private View treeContent;
    RecyclerView rv;
     @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View curriculum = inflater.inflate(R.layout.curriculum_ebooks, container, false);
        arraylist = new ArrayList<>();
        arraylist_root = new ArrayList<>();
        grView=(GridView)curriculum.findViewById(R.id.grid);
        subject_pdf=(TextView)curriculum.findViewById(R.id.subject_pdf);
        other_pdf=(TextView)curriculum.findViewById(R.id.other_pdf);
        subject_pdf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows a dialog that closes itself after 500 ms, whether or not the scan below
                // has finished.
                customLoader();

                subject_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
                other_pdf.setBackgroundColor(Color.parseColor("#BDBDBD"));

                // This tab opens the folder of the class chosen in the session.
                projectCompletPath= Constants.projectName_fromxml+"/"+GlobalAppClass.studentSessionBean.getSelected_class_name();

                // For example, with projectName_fromxml "P" and class "VI" this is <external
                // storage>/ncrtebook/P/VI. The same value goes into mfilepaths, so back navigation
                // stops here.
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
                // projectCompletPath is updated, but mfilepath does not use it. The Others tab
                // always roots at <external storage>/Others.
                projectCompletPath= Constants.projectName_fromxml+"/"+Constants.CLASS_NAME;
                mfilepath =Environment.getExternalStorageDirectory().toString()+"/Others";
                mfilepaths=mfilepath;
                getAllDetails();
            }
        });
        // The tree views built in onCreateView and in getAllDetails need this context. The click
        // listeners above run only after onCreateView returns, so it is set before they use it.
        context=this.getContext();
        subject_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
        other_pdf.setBackgroundColor(Color.parseColor("#BDBDBD"));
        projectCompletPath=Constants.projectName_fromxml+"/"+GlobalAppClass.studentSessionBean.getSelected_class_name();
        mfilepath = Environment.getExternalStorageDirectory()
                .toString() + "/ncrtebook/" + projectCompletPath;

        mfilepaths=mfilepath;

        viewGroup=(RelativeLayout)curriculum.findViewById(R.id.container);
        // With treeContent null, the getAllDetails call below only builds root and the TreeNodes
        // and adds no view. The lines after it add the first TreeView by hand.
        treeContent = null;
        getAllDetails();
        // The first tree view is built here; later tab clicks rebuild it in getAllDetails.
        treeView = new TreeView(root, context, new MyNodeViewFactory(context));
        View view = treeView.getView();
        viewGroup.addView(view);
        treeContent = view;
        return curriculum;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * Rescans one folder into arraylist. It keeps names that do not start with "." and either
     * contain ".pdf" or are folders, and it recurses into each folder through getsubDirs. If the
     * folder is missing, it clears the grid and the list and shows a toast. An exception is
     * printed and swallowed, so arraylist keeps whatever entries were added before it.
     */
    public void getfile(File dir)
    {

        try{
            if (dir.exists()) {
                // Without this clear, the new listing would be added after the entries of the
                // previous folder.
                arraylist.clear();
                File listFile[] = dir.listFiles();

                for (int i = 0; i < listFile.length; i++) {
                    if (!listFile[i].getName().startsWith(".")) {
                        // This is a substring test, not an extension test. "a.pdf" passes, and so
                        // does "a.pdf.bak".
                        if (listFile[i].getName().contains(".pdf")||listFile[i].isDirectory()) {
                            Bean bb = new Bean();
                            bb.setname(listFile[i].getName());
                            if(listFile[i].isDirectory())
                            {
                                bb.setType(1);
                                // File drops the trailing separator, so this names the same folder
                                // as listFile[i].
                                File dir1=new File(listFile[i].getAbsoluteFile()+"/");
                                ArrayList<Bean> lst =getsubDirs(dir1);
                                bb.setSub_child(lst);

                            }
                            else
                            {
                                bb.setType(0);
                                // Only the bare file name is stored. To open the file, a caller
                                // has to prefix the current folder path.
                                bb.setpath(listFile[i].getName());
                            }
                            arraylist.add(bb);
                            System.out.println(listFile[i].getName());

                        }
                    }



                }
            } else {
                grView.setAdapter(null);
                arraylist.clear();
                Toast.makeText(getActivity(), Constants.test_no_ebook,Toast.LENGTH_LONG).show();
            }
            Log.e("EM","ArrayList"+arraylist);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Recursive form of the same filter with no depth limit. It returns an empty list for a
     * missing folder. Because the return is in finally, any exception still yields the entries
     * collected up to that point.
     */
    public ArrayList<Bean> getsubDirs(File dir1)
    {
        ArrayList<Bean> sub_b=new ArrayList<>();
       try{
        if(dir1.exists()) {

            File[] listfile1 = dir1.listFiles();
            for (int i2 = 0; i2 < listfile1.length; i2++) {
                if (!listfile1[i2].getName().startsWith(".")) {

                    if (listfile1[i2].getName().contains(".pdf")||listfile1[i2].isDirectory()) {
                        Bean b2 = new Bean();
                        b2.setname(listfile1[i2].getName());
                        if(listfile1[i2].isDirectory())
                        {
                            b2.setType(1);
                            File dir10=new File(listfile1[i2].getAbsoluteFile()+"/");
                            ArrayList<Bean> lst1 =getsubDirs(dir10);
                            b2.setSub_child(lst1);

                        }
                        else
                        {
                            b2.setType(0);
                            b2.setpath(listfile1[i2].getName());
                        }


                        sub_b.add(b2);


                        System.out.println(listfile1[i2].getName());

                    }
                }
            }
        }


    }catch (Exception e){
            e.printStackTrace();

        }
        finally {
        return sub_b;   }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view has to be focusable and focused, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    // For example, with root /s/Others and current /s/Others/A, the last segment
                    // is cut off, giving /s/Others. The folder is rescanned and true consumes the
                    // key. At the root it returns false, so the activity handles back as usual.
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
     * Scans mfilepath and then rebuilds the tree from scratch. The view swap runs only after the
     * first tree exists: on the call from onCreateView, treeContent is still null, so onCreateView
     * adds that view itself.
     */
    public void getAllDetails(){
        file = new File(mfilepath);
        getfile(file);

        // This is an alias, not a copy. The next getfile call, for example from the back key,
        // changes arraylist_root as well.
        arraylist_root=arraylist;
        root = TreeNode.root();
        initData(arraylist_root);
        if (treeContent != null) {
            viewGroup.removeView(treeContent);
            treeView = new TreeView(root, context, new MyNodeViewFactory(context));
            treeContent = treeView.getView();
            viewGroup.addView(treeContent);
        }
    }
    /**
     * Copies the scanned beans into TreeNodes at most six levels deep (levels 0 to 5), leaving out
     * anything lower. Example: Maths/Ch1/a.pdf gives Maths at level 0, Ch1 at 1 and a.pdf at 2.
     * getAllDetails makes a new root for each listing before calling this.
     */
    private void initData(ArrayList<Bean> data) {

        for (int i = 0; i <data.size(); i++) {
            TreeNode first = new TreeNode(new String(data.get(i).getname()));
            first.setLevel(0);
            // Each top-level node gets all of its children and their subtrees before the root adds
            // it. Sibling order follows File.listFiles, which guarantees no order.
            for (int j = 0; j < data.get(i).getSub_child().size(); j++) {
                TreeNode second = new TreeNode(new String(data.get(i).getSub_child().get(j).getname()));
                second.setLevel(1);
                if (data.get(i).getSub_child().get(j).getSub_child()!=null&&data.get(i).getSub_child().get(j).getSub_child().size()>0){
                    for (int k=0;k<data.get(i).getSub_child().get(j).getSub_child().size();k++){
                        TreeNode three = new TreeNode(new String(data.get(i).getSub_child().get(j).getSub_child().get(k).getname()));
                        three.setLevel(2);
                        second.addChild(three);

                        if (data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child()!=null&&data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().size()>0){
                            for (int l=0;l<data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().size();l++){
                                TreeNode four = new TreeNode(new String(data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().get(l).getname()));
                                four.setLevel(3);
                                three.addChild(four);

                                if (data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().get(l).getSub_child()!=null&&data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().get(l).getSub_child().size()>0){
                                    for (int m=0;m<data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().get(l).getSub_child().size();m++){
                                        TreeNode five = new TreeNode(new String(data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().get(l).getSub_child().get(m).getname()));
                                        five.setLevel(4);
                                        four.addChild(five);

                                        if (data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().get(l).getSub_child().get(m).getSub_child()!=null&&data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().get(l).getSub_child().get(m).getSub_child().size()>0){
                                            for (int n=0;n<data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().get(l).getSub_child().get(m).getSub_child().size();n++){
                                                TreeNode six = new TreeNode(new String(data.get(i).getSub_child().get(j).getSub_child().get(k).getSub_child().get(l).getSub_child().get(m).getSub_child().get(n).getname()));
                                                six.setLevel(5);
                                                five.addChild(six);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                first.addChild(second);
            }
            root.addChild(first);
        }
    }

    /**
     * Each call puts a new dialog in mProgressDlg. The Handler is bound to the calling thread's
     * looper and cancels that dialog 500 ms later. Nothing ties its closing to the end of loading.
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
    @Override
    public void child_selection(ArrayList<Bean> sub_child) {

    }
}
