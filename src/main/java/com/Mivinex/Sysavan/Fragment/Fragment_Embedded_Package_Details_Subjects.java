/*
 * Lists the subjects of the class named in the "className" argument, each with its chapter-level
 * entries, loaded from the local resource_rack database every time the fragment resumes. A
 * background AsyncTask finds the matching ClassModel, queries its subjects and then each subject's
 * levels, and builds SubjectDetail and ChapterList_Indo beans. On the main thread, onPostExecute
 * turns those beans into a three-level SubjectSubSubjectChapterModel tree through
 * createSubjectList and sets it on a SubjectsDetailsAdapter_N_IN. The al_studentDetails field is
 * shared: doInBackground replaces it with a new list and createSubjectList fills it.
 */
package com.Mivinex.Sysavan.Fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Fragments.SubjectsDetailsAdapter_N_IN;
import com.Mivinex.Sysavan.Models.SubjectSubSubjectChapterModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.indonesia.indo_lpt.lptbean.ChapterList_Indo;
import com.Mivinex.indonesia.indo_lpt.lptbean.SubjectDetail;
import com.Mivinex.indonesia.indo_lpt.lptbean.TopicList_N_IN;
import com.com.em.bean.ClassModel;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Embedded_Package_Details_Subjects extends Fragment {

    /**
     * Replaced with a fresh list at the start of each load and filled in createSubjectList. Each
     * resume therefore builds a new list instead of adding to the last one.
     */
    ArrayList<SubjectSubSubjectChapterModel> al_studentDetails;
    RecyclerView mRecyclerView;
    public Fragment_Embedded_Package_Details_Subjects() {
    }

    /**
     * The given text is stored as "className" and matched later against ClassModel.getmName in the
     * background task.
     */
    public static Fragment_Embedded_Package_Details_Subjects newInstance(String subType) {

        Fragment_Embedded_Package_Details_Subjects fragmentEmbeddedPackageDetails = new Fragment_Embedded_Package_Details_Subjects();
        Bundle args = new Bundle();
        args.putString("className", subType);
        fragmentEmbeddedPackageDetails.setArguments(args);

        return fragmentEmbeddedPackageDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.layout_embedded_package_details_subjects, container, false);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.rvSubjecList);

        // The vertical LinearLayoutManager is overwritten below by a one-span GridLayoutManager,
        // which also lays items out in one column. The divider decoration stays attached either
        // way.
        RecyclerView.LayoutManager mSubjectsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mSubjectsLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        return v;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Runs on each resume, so a return to this fragment reloads the database and replaces the
        // adapter.
        new LoadSubjectsDataFromDb().execute();

    }

    /**
     * Builds the tree in three levels. Subject nodes copy name, id and thumbnail, chapter nodes
     * copy id and name, and topic nodes copy a name and a numeric id. A chapter whose topic list
     * is null or empty still gets an empty topic list. For 2 subjects with 3 chapters each, 2
     * subject nodes are added, each holding 3 chapter nodes.
     */
    private ArrayList<SubjectSubSubjectChapterModel> createSubjectList(List<SubjectDetail> detailArrayList) {

        SubjectSubSubjectChapterModel subjectSubSubjectModel;
        ChapterList_Indo chapterListIndo;
        ArrayList<SubjectSubSubjectChapterModel> allChapterDetails;

        for (int i = 0; i < detailArrayList.size(); i++) {
            subjectSubSubjectModel = new SubjectSubSubjectChapterModel();
            subjectSubSubjectModel.setSubjectName(detailArrayList.get(i).getSubjectName());
            subjectSubSubjectModel.setSubjectId(detailArrayList.get(i).getSubjectId());
            subjectSubSubjectModel.setImgSubject(detailArrayList.get(i).getSubjectThumbnail());

            allChapterDetails = new ArrayList<SubjectSubSubjectChapterModel>();
            for (int j = 0; j < detailArrayList.get(i).getChapterList().size(); j++) {
                SubjectSubSubjectChapterModel subjectChapterModel;
                chapterListIndo = detailArrayList.get(i).getChapterList().get(j);
                subjectChapterModel = new SubjectSubSubjectChapterModel();
                subjectChapterModel.setChapterId(chapterListIndo.getChapterId());
                subjectChapterModel.setChapterName(chapterListIndo.getChapterName());

                ArrayList<SubjectSubSubjectChapterModel> allTopicDetails;
                allTopicDetails = new ArrayList<>();

                if (chapterListIndo.getTopicDetails() != null && chapterListIndo.getTopicDetails().size() > 0) {
                    for (int k = 0; k < chapterListIndo.getTopicDetails().size(); k++) {
                        TopicList_N_IN topicData = chapterListIndo.getTopicDetails().get(k);
                        SubjectSubSubjectChapterModel topicChapterModel = new SubjectSubSubjectChapterModel();
                        topicChapterModel.setTopicName(topicData.getChapterName());
                        // Integer.parseInt throws NumberFormatException if a topic's id is not a
                        // plain integer string.
                        topicChapterModel.setTopicId(Integer.parseInt(topicData.getChapterId()));
                        allTopicDetails.add(topicChapterModel);
                    }
                }
                subjectChapterModel.setAllTopicDetails(allTopicDetails);
                allChapterDetails.add(subjectChapterModel);
            }
            subjectSubSubjectModel.setChapterDetails(allChapterDetails);
            al_studentDetails.add(subjectSubSubjectModel);

        }
        // Returns the shared field rather than a local list, so the caller and the fragment hold
        // the same instance.
        return al_studentDetails;
    }




    //////    Loading Subjects from Database
    class LoadSubjectsDataFromDb extends AsyncTask<Void, Void, List<SubjectDetail>> {
        ProgressDialog pd;
        @Override
        protected void onPreExecute() {
            // Shown on the main thread before doInBackground starts and dismissed in
            // onPostExecute.
            pd = ProgressDialog.show(getContext(), Constants.loading, Constants.please_wait);
        }

        @Override
        protected List<SubjectDetail> doInBackground(Void... voids) {

            al_studentDetails = new ArrayList<>();
            // Throws if the fragment was created without arguments, so it should be created
            // through newInstance.
            String className = getArguments().getString("className");
            ArrayList<ClassModel> arrClassBean = GlobalAppClass.getInstance().arrClassBean;
            // Used as-is when no class name matches, and its rack id then drives the subject
            // query.
            ClassModel classModel = new ClassModel();

            // The loop has no break, so with duplicate names the last matching class wins.
            for (ClassModel classData : arrClassBean) {
                if (classData.getmName().equals(className)) {
                    classModel = classData;
                }
            }

            ArrayList<SubjectModel> arrSubjectModelClass = getSelectedClassSubjects(classModel.getmRack_id());
            List<SubjectDetail> arrSubjectData = new ArrayList<>();

            for (SubjectModel subjectModel : arrSubjectModelClass) {
                SubjectDetail subjectDetail = new SubjectDetail();
                subjectDetail.setSubjectName(subjectModel.getmName());
                // One extra database query runs per subject, and each returned row becomes a
                // chapter entry that carries only its name.
                ArrayList<SubjectModel> arrSubjectLevelModelClass = getSubjectChapterData(subjectModel);
                List<ChapterList_Indo> chapterListIndoList = new ArrayList<>();
                for (SubjectModel chapterModel : arrSubjectLevelModelClass) {
                    ChapterList_Indo chapterListIndo = new ChapterList_Indo();
                    chapterListIndo.setChapterName(chapterModel.getmName());
                    chapterListIndoList.add(chapterListIndo);
                }
                subjectDetail.setChapterList(chapterListIndoList);
                arrSubjectData.add(subjectDetail);
            }

            return arrSubjectData;
        }

        @Override
        protected void onPostExecute(List<SubjectDetail> subjectList) {
            super.onPostExecute(subjectList);
            pd.dismiss();

            SubjectsDetailsAdapter_N_IN adapter;

            // createSubjectList runs here on the main thread, after the background result arrives.
            adapter = new SubjectsDetailsAdapter_N_IN(createSubjectList(subjectList), getContext(),"false", "0", "package");
            mRecyclerView.setAdapter(adapter);

        }
    }

    /**
     * Each query opens its own CommentsDataSource and closes it once the rows are read. The
     * subject query passes the class rack id together with the fixed values 1 and 1, and -1 with
     * an empty string to the reader.
     */
    public ArrayList<SubjectModel> getSelectedClassSubjects(int selectedClassRackId){
        CommentsDataSource dataSource;
        ArrayList<SubjectModel> arrSubjectClass;
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(selectedClassRackId,1, 1);
        dataSource = new CommentsDataSource(getContext(), query, "resource_rack");
        dataSource.open();
        arrSubjectClass = dataSource.getAllSubjectClassData(-1,"");
        dataSource.close();
        return arrSubjectClass;
    }

    /**
     * Levels are selected by the subject's rack id, and the reader receives the subject's rank
     * container id.
     */
    public ArrayList<SubjectModel> getSubjectChapterData(SubjectModel subjectModel){
        CommentsDataSource dataSource;
        ArrayList<SubjectModel> arrSubjectLevelClass;
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjectLevels(subjectModel.getmRack_id());
        dataSource = new CommentsDataSource(getContext(), query, "resource_rack");
        dataSource.open();
        arrSubjectLevelClass = dataSource.getAllSubjectClassData(subjectModel.getmRank_container_id(),"");
        dataSource.close();
        return arrSubjectLevelClass;
    }




}
