package com.Mivinex.Sysavan.Database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.Models.ModelMost_WatchedVideos;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.ModelTecherList;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_InteractiveRawData;
import com.Mivinex.Sysavan.Models.Model_MySubscription;
import com.Mivinex.Sysavan.Models.Model_ProgressReportGraph;
import com.Mivinex.Sysavan.Models.Model_StudyProgress;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.Models.Model_UserSubscription;
import com.Mivinex.Sysavan.Models.Model_UsesClass;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.Models.UserSelected_Stream;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.indo_dashboard.model.Indo_Model_LPTStatus;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so nothing is cached between calls. Every result is read fresh from the
 * database through a new manager at call time, and all members are static helpers that can be
 * called without an instance.
 */
public class FetachDataByDataBase {

    /**
     * @param activity
     * @return list of boards with their classes, or null on error
     */
    public static ArrayList<Model_FetchBoardData> getBoardFrom_db(Context activity) {
        // show is declared before the try so that the finally block can reach it. The cursor is
        // closed there whether the loop ends normally or an exception leaves it part-way.
        MyDataBaseManager_PPU object = new MyDataBaseManager_PPU(activity);
        Cursor show = null;
        try {
            // If getBOARDData returns null, the getCount call below throws NullPointerException,
            // and the catch turns that into a null result. A query failure therefore looks
            // different from an empty board table.
            show = object.getBOARDData();
            Model_FetchBoardData model_fetchBoardData;
            ArrayList<Model_FetchBoardData> list_data_board = new ArrayList<>();

            // An empty board table skips the loop and returns an empty list. Callers must tell
            // this apart from the null returned on any exception.
            if (show.getCount() > 0) {

                show.moveToFirst();
                while (!show.isAfterLast()) {

                    model_fetchBoardData = new Model_FetchBoardData();
                    // Column names are given as literal text here, not through
                    // EMTestPrepDataBaseValues. If a name is absent from the cursor,
                    // getColumnIndex returns -1 and the following getString fails, so the method
                    // returns null.
                    String boardId = show.getString(show.getColumnIndex("board_id"));
                    String boardTitle = show.getString(show.getColumnIndex("board_tittle"));
                    model_fetchBoardData.setId(boardId);
                    model_fetchBoardData.setTitle(boardTitle);
                    // Runs a second query for each board through fetchClasslist while this cursor
                    // is still open, so board and class rows are read together. fetchClasslist
                    // returns null on its own failure, so a board can carry a null class list
                    // instead of an empty one. Example: three boards mean four cursors in total,
                    // one for boards and one for each board's classes.
                    model_fetchBoardData.setList(fetchClasslist(show.getString(show.getColumnIndex("board_id")), activity));
                    list_data_board.add(model_fetchBoardData);
                    show.moveToNext();
                }
                // The finally block reaches this same cursor again before the list is handed back
                // to the caller.
                show.close();

            }
            return list_data_board;
        } catch (Exception e1) {
            // Any failure on any board, including a class lookup that throws before returning,
            // discards every board already read, and the caller sees only null.
            return null;
        } finally {
            if (show != null) {
                show.close();
            }
        }

    }

    /**
     * Looks up class rows by rack id and returns the class_table_id column as text. If several
     * rows match, each pass overwrites the variable, so the last row's value is returned. null
     * means no row matched or the query threw.
     */
    public static String fetchClassPosition(String RackId, Context activity) {
        String ClasspPosition = null;

        MyDataBaseManager_PPU object = new MyDataBaseManager_PPU(activity);
        try {
            // Runs on every call and writes the rack id to standard output, which Android routes
            // to its log under the System.out tag.
            System.out.println("rack_id "+RackId);
            // The Context goes to the manager query again, in addition to the one the manager was
            // built with. fetchClassName calls the same query and reads a different column from
            // it.
            Cursor show = object.get_class_name_pos(RackId, activity);
            if (show != null) {

                if (show.getCount() > 0) {
                    show.moveToFirst();
                    while (!show.isAfterLast()) {
                        // Example: if two rows come back with ids 4 and then 7, ClasspPosition
                        // ends as 7. Only the last row matters.
                        ClasspPosition = show.getString(show.getColumnIndex("class_table_id"));


                        show.moveToNext();
                    }
                    show.close();
                }
            }
        } catch (Exception e1) {
        }


        // The empty catch swallows every exception, so the caller gets null in that case too, the
        // same as when no row matches the rack id.
        return ClasspPosition;
    }


    /**
     * Reads the chapter_is_purchase column from the rows that getChapterLPTStatus returns for
     * chapter_ids. The value from the last row is kept, and null means no row or a swallowed
     * exception.
     */
    public static String fetchLptStatus(String chapter_ids, Context activity) {
        String lpt = null;

        MyDataBaseManager_PPU object = new MyDataBaseManager_PPU(activity);
        try {
            // chapter_ids is passed to the manager unchanged. Whether it may hold one id or
            // several is decided inside getChapterLPTStatus.
            Cursor show = object.getChapterLPTStatus(chapter_ids);
            if (show != null) {

                if (show.getCount() > 0) {
                    show.moveToFirst();
                    while (!show.isAfterLast()) {
                        // Each row overwrites lpt. Example: rows with values 0 and then 1 give 1.
                        lpt = show.getString(show.getColumnIndex("chapter_is_purchase"));
                        show.moveToNext();
                    }
                    show.close();
                }
            }
        } catch (Exception e1) {
        }


        // null covers both an empty result and any exception caught above, so the caller cannot
        // tell them apart.
        return lpt;
    }

    /**
     * Maps the class rows of one board into Model_classData objects with the enable flag, rack id,
     * rack name and rack type id. Returns an empty list when the board has no classes, and null
     * when anything throws. getBoardFrom_db calls it once per board row.
     */
    public static ArrayList<Model_classData> fetchClasslist(String board_id, Context activity) {
        MyDataBaseManager_PPU object = new MyDataBaseManager_PPU(activity);

        try {
            // String.valueOf turns a null board_id into the text null before the query, rather
            // than throwing here.
            Cursor show = object.getClassList(String.valueOf(board_id));
            ArrayList<Model_classData> list_data_class = new ArrayList<>();
            // This debug print runs before any null check, so it is the statement that throws when
            // the manager returns no cursor. The catch then returns null.
            System.out.println("show.getCount() ++++="+show.getCount() );

            Model_classData model_classData;
            if (show.getCount() > 0) {
                show.moveToFirst();
                while (!show.isAfterLast()) {
                    // A new model is made for each row, so list entries never share an instance
                    // even though the variable is reused.
                    model_classData = new Model_classData();

                    // All four fields are copied as strings. class_enable is not interpreted here,
                    // so no class is filtered out on it.
                    model_classData.setEnable(show.getString(show.getColumnIndex("class_enable")));
                    model_classData.setRack_id(show.getString(show.getColumnIndex("class_rack_id")));
                    model_classData.setRack_name(show.getString(show.getColumnIndex("class_rack_name")));
                    model_classData.setRack_type_id(show.getString(show.getColumnIndex("class_rack_type_id")));


                    list_data_class.add(model_classData);
                    show.moveToNext();

                }
                show.close();

            }
            // The list keeps the cursor order chosen by getClassList. Nothing is sorted or removed
            // here.
            return list_data_class;

        } catch (Exception e) {
            return null;
        }

    }


    /*
     *get subject data from offline db on the behalf of the class id in which user studies
     */
    public static ArrayList<ModelSubjectList> getSubjectData(Context context, String CLASS_ID, String board_id, String selected_stream_name) {
        // Reused for each row. A new ModelSubjectList is created per row, so list entries are
        // separate instances.
        ModelSubjectList subject_model;

        ArrayList<ModelSubjectList> list_data = new ArrayList<>();

        // Side effect on every call: the shared unsubscribed list in the Singleton is replaced
        // with a new empty list before the query runs, even if the query then fails. Nothing in
        // this method adds to it, so the size printed below is 0 unless other code fills the list
        // in the meantime.
        Singleton.getInstance().list_data_unsubscribed = new ArrayList<>();
        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(context);

        try {
            // This is the same subject query used by getPurchaseSubjectData, getStreamData,
            // getSubjectId and checkSubjectIsValid, so all of them see the same subject rows for a
            // class and in the same order.
            Cursor subjectData = dm.getSubjectData(CLASS_ID);
            //check cursor count
            if (subjectData != null) {
                if (subjectData.getCount() > 0) {
                    subjectData.moveToFirst();

                    while (!subjectData.isAfterLast()) {
                        subject_model = new ModelSubjectList();
                        // Column names come from EMTestPrepDataBaseValues constants. If a name is
                        // missing from the cursor, getColumnIndex returns -1 and the read fails.
                        // The catch then ends the walk, and the rows mapped so far are returned.
                        String subject_id = subjectData.getString(subjectData.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ID));
                        subject_model.setSubject_id(subject_id);
                        String subject_name = subjectData.getString(subjectData.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_NAME));
                        subject_model.setSubject_name(subject_name);
                        String color = subjectData.getString(subjectData.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_COLOR));
                        subject_model.setColor(color);
                        String subjectIcon = subjectData.getString(subjectData.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ICON));
                        subject_model.setIcon(subjectIcon);
                        // Unlike getStreamData and getPurchaseSubjectData, this mapping also
                        // copies the subject's stream name, its LPT icon and its MCQ availability
                        // flag.
                        String selectedStreamName = subjectData.getString(subjectData.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_STREAM_NAME));
                        subject_model.setSelected_stream_name(selectedStreamName);
                        String TotalVideo = subjectData.getString(subjectData.getColumnIndex(EMTestPrepDataBaseValues.TOTAL_VIDEO));
                        subject_model.setTotal_video(TotalVideo);
                        String Progress = subjectData.getString(subjectData.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS));
                        subject_model.setTotal_progress(Progress);
                        String icon_lpt = subjectData.getString(subjectData.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ICON_LPT));
                        subject_model.setIcon_lpt(icon_lpt);


                        // The MCQ flag is copied as raw text, and rows are not filtered on it.
                        // getPurchaseSubjectData is the variant that keeps only rows where this
                        // column equals 1.
                        String is_mcq_avail = subjectData.getString(subjectData.getColumnIndex(EMTestPrepDataBaseValues.IS_MCQ_AVAILABLE));
                        subject_model.setIs_mcq_available(is_mcq_avail);

                        list_data.add(subject_model);
                        subjectData.moveToNext();
                    }
                    subjectData.close();
                }
            }

            System.out.println("list_data_unsubscribed" + Singleton.getInstance().list_data_unsubscribed.size());
            System.out.println("subject_model" + list_data.size());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Never null: the list is empty when the class has no subjects or the query fails at the
        // start, and partly filled when a later row fails.
        return list_data;
    }

    /*
   *get Stream data
	 */
    public static ArrayList<UserSelected_Stream> getStreamSelectedData(Context context, String selected_stream_name) {

        UserSelected_Stream mUserSelected_Stream;
        ArrayList<UserSelected_Stream> list_data = new ArrayList<>();


        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(context);


        try {
            // Rows are selected by stream name only. Each row becomes a UserSelected_Stream that
            // carries just the subject id and subject name.
            Cursor mCursor = dm.GetUserSelectedStreamDataByStreamName(selected_stream_name);

            //check cursor count
            if (mCursor != null) {
                if (mCursor.getCount() > 0) {
                    mCursor.moveToFirst();

                    while (!mCursor.isAfterLast()) {
                        mUserSelected_Stream = new UserSelected_Stream();
                        String subject_id = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.USERSELECTED_STREAM_SUBJECT_ID));
                        mUserSelected_Stream.setSubject_id(subject_id);
                        String subject_name = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.USERSELECTED_STREAM_SUBJECT_NAME));
                        mUserSelected_Stream.setSubject_name(subject_name);
                        list_data.add(mUserSelected_Stream);
                        mCursor.moveToNext();
                    }
                    mCursor.close();
                }
            }

            // Prints the size of the Singleton list that getSubjectData resets. The print runs
            // after the loop, so if that field is null here, the exception is caught and the list
            // already built is still returned in full.
            System.out.println("list_data_unsubscribed" + Singleton.getInstance().list_data_unsubscribed.size());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Never null. The list is empty when the stream name matches no rows or the query throws.
        return list_data;
    }

    /**
     * @param context
     * @param CLASS_ID
     * @param sub_twenty_four
     * @return subscribed subjects that have MCQ data
     */
    public static ArrayList<ModelSubjectList> getPurchaseSubjectData(Context context, String CLASS_ID, ArrayList<Model_UserSubscription> sub_twenty_four, String board_id) {

        ModelSubjectList subject_model;

        ArrayList<ModelSubjectList> list_data = new ArrayList<>();

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(context);


        try {
            // Walks every subject of the class and decides for each row whether it is included.
            // The output keeps the cursor order of the included rows.
            Cursor mCursor = dm.getSubjectData(CLASS_ID);


            //check cursor count
            if (mCursor != null) {
                if (mCursor.getCount() > 0) {
                    mCursor.moveToFirst();

                    while (!mCursor.isAfterLast()) {

                        // When PPUConstants.twenty_four_subscription equals 1, the subscription
                        // check is skipped, and every subject with MCQ data is returned. Any other
                        // value sends each row through CheckSubscriptionStatus with the caller's
                        // subscription list.
                        if (PPUConstants.twenty_four_subscription == 1) {
                            subject_model = new ModelSubjectList();
                            String subject_id = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ID));


                            subject_model.setSubject_id(subject_id);
                            String subject_name = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_NAME));
                            subject_model.setSubject_name(subject_name);
                            String color = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_COLOR));
                            subject_model.setColor(color);
                            String subjectIcon = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ICON));
                            subject_model.setIcon(subjectIcon);
                            String TotalVideo = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.TOTAL_VIDEO));
                            subject_model.setTotal_video(TotalVideo);
                            String Progress = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS));
                            subject_model.setTotal_progress(Progress);
                            String icon_lpt = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ICON_LPT));
                            // Both branches copy the same seven fields. Neither sets the stream
                            // name or the MCQ flag on the model, unlike getSubjectData.
                            subject_model.setIcon_lpt(icon_lpt);

                            // Only the text 1, compared without case, counts as available. A null
                            // value in this column throws NullPointerException, which ends the
                            // walk and returns the subjects gathered before that row.
                            if (mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.IS_MCQ_AVAILABLE)).equalsIgnoreCase("1")) {
                                list_data.add(subject_model);
                            }

                        } else {
                            // board_id and CLASS_ID are the caller's values, not columns of the
                            // row. Every row is checked against the same board and class, and only
                            // the subject id changes from row to row.
                            Boolean isSubscribed = CheckSubscriptionStatus(sub_twenty_four, board_id, CLASS_ID, mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ID)));
                            // The Boolean is unboxed for this comparison. CheckSubscriptionStatus
                            // returns a primitive boolean, so the boxed value is never null here.
                            if (isSubscribed == true) {
                                subject_model = new ModelSubjectList();
                                String subject_id = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ID));
                                subject_model.setSubject_id(subject_id);
                                String subject_name = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_NAME));
                                subject_model.setSubject_name(subject_name);
                                String color = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_COLOR));
                                subject_model.setColor(color);
                                String subjectIcon = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ICON));
                                subject_model.setIcon(subjectIcon);
                                String TotalVideo = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.TOTAL_VIDEO));
                                subject_model.setTotal_video(TotalVideo);
                                String Progress = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS));
                                subject_model.setTotal_progress(Progress);
                                String icon_lpt = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ICON_LPT));
                                subject_model.setIcon_lpt(icon_lpt);
                                // Being subscribed is not enough: a subscribed subject without MCQ
                                // data is still left out of the result.
                                if (mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.IS_MCQ_AVAILABLE)).equalsIgnoreCase("1")) {
                                    list_data.add(subject_model);
                                }
                            }

                        }

                        mCursor.moveToNext();
                    }
                    mCursor.close();
                }
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: three subjects with MCQ flags 1, 0, 1 and a subscription that covers only the
        // first two. With the constant not 1, the result has one element; with the constant equal
        // to 1, it has two, the first and the third.
        return list_data;
    }

    /**
     * Decides whether one subject is covered by the user's subscription entries. An entry whose
     * board, class and subject fields are all equal to all, ignoring case, grants it. So does an
     * entry whose board and class equal the given ones and whose subject id text contains
     * subjectIds.
     */
    public static boolean CheckSubscriptionStatus(ArrayList<Model_UserSubscription> list, String Board, String CLASSID, String subjectIds) {
        boolean isSubscibed = false;

        // A null or empty list returns false without looking at the ids.
        if (list != null && list.size() > 0) {
            // The flag is reassigned for every entry, so unless the loop breaks early, the result
            // is decided by the last entry examined. Only a board, class and subject match breaks
            // out of the loop.
            for (int i = 0; i < list.size(); i++) {
                // If any of the three getters returns null, equalsIgnoreCase throws here. Nothing
                // in this method catches it, so the exception reaches the caller's try block, as
                // in getPurchaseSubjectData.
                if (list.get(i).getBoard_id().equalsIgnoreCase("all") && list.get(i).getClass_id().equalsIgnoreCase("all") && list.get(i).getSubject_ids().equalsIgnoreCase("all")) {
                    isSubscibed = true;
                } else {
                    // The caller's Board and CLASSID are the receivers of equalsIgnoreCase, so a
                    // null in either of them throws when a non-wildcard entry is reached.
                    if (Board.equalsIgnoreCase(list.get(i).getBoard_id()) && CLASSID.equalsIgnoreCase(list.get(i).getClass_id())) {
                        // String.contains tests whether subjectIds appears as a substring of the
                        // stored text; for example, stored text 12,15 with subjectIds 15 gives
                        // true. The separate contains helper further down matches whole
                        // comma-separated tokens instead.
                        if (list.get(i).getSubject_ids().contains(subjectIds)) {
                            isSubscibed = true;
                            break;
                        } else {
                            isSubscibed = false;
                        }
                    } else {
                        isSubscibed = false;
                    }
                }
            }

        }
        // Example: entries [board B1, class C2, subjects 12,15] and [all, all, all], checked for
        // B1, C2 and 15, stop at the first entry with true and never reach the second.
        return isSubscibed;
    }

    /**
     * This method fetches chapter data from database
     *
     * @param Activity
     * @param subject_id
     */
    public static ArrayList<ModelChapterList> getChapterData(Context Activity, String subject_id, boolean first_row) {
        ModelChapterList modelChapterList;
        ArrayList<ModelChapterList> data = new ArrayList<>();

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(Activity);

        try {

            // first_row selects getChapterDataFirstRow instead of getChapterData. Both results go
            // through the same column mapping below, so both queries must return the same chapter
            // columns.
            Cursor mCursor=null;
            if(first_row) {
                mCursor=dm.getChapterDataFirstRow(subject_id);
            }else{
                mCursor=dm.getChapterData(subject_id);
            }

            //check cursor count
            if (mCursor != null && mCursor.getCount() > 0) {

                mCursor.moveToFirst();
                while (!mCursor.isAfterLast()) {
                    // A fresh model is created for each chapter row, so no chapter shares topic
                    // lists or flags with another.
                    modelChapterList = new ModelChapterList();
                    modelChapterList.setChapterId(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_ID)));
                    modelChapterList.setChapterTitle(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_NAME)));
                    modelChapterList.setEnable(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_ENABLE)));
                    modelChapterList.setLearn_progress(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_PROGRESS_LEARN)));
                    modelChapterList.setTest_progress(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_PROGRESS_TEST)));
                    modelChapterList.setPractise_progress(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_PROGRESS_PRACTISE)));
                    // The topic-existence flag is copied as text and is not used to skip the topic
                    // query below. Every chapter gets its topics looked up.
                    modelChapterList.setIs_topic_exist(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_IS_TOPIC_EXIT)));

                    // Each chapter calls getTopicList, which builds its own manager and cursor for
                    // that chapter id. A list of n chapters therefore costs n plus one queries. A
                    // topic failure gives that chapter an empty topic list instead of stopping the
                    // chapter walk.
                    modelChapterList.setList_topic(getTopicList(Activity, mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_ID))));
                    modelChapterList.setLpt_status(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_LPT_STATUS)));
                    modelChapterList.setIs_purchase(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_IS_PURCHASE)));
                    // LPT status, purchase flag and price JSON are stored as raw strings. The
                    // price JSON is not parsed here, so a malformed value only shows up where it
                    // is read later.
                    modelChapterList.setPrice_json(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.CHAPTER_PRICE_JSON)));
                    data.add(modelChapterList);

                    mCursor.moveToNext();
                }
                mCursor.close();
            } else {

                Log.e("some thing wrong", "some thing wrong");
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Never null. When a later chapter row fails, the list holds the chapters mapped before
        // it.
        return data;
    }

    /**
     * Maps the topic rows of one chapter into Model_Topic objects and always returns a list, empty
     * when there are none or the query fails. getChapterData calls it once per chapter row.
     */
    public static ArrayList<Model_Topic> getTopicList(Context Activity, String chapter_id) {
        Model_Topic model_topic;
        ArrayList<Model_Topic> data = new ArrayList<>();

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(Activity);

        try {

            Cursor mCursor=dm.getTopicrData(chapter_id);

            //check cursor count
            if (mCursor != null) {
                if (mCursor.getCount() > 0) {

                    mCursor.moveToFirst();
                    while (!mCursor.isAfterLast()) {
                        model_topic=new Model_Topic();
                        // Each topic keeps the chapter id from its own row, so it can be matched
                        // back to its chapter independently of the list it sits in.
                        model_topic.setTopic_chapter_id(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.TOPIC_CHAPTER_ID)));
                        model_topic.setTopic_name(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.TPOIC_NAME)));
                        model_topic.setTopic_id(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.TPOIC_ID)));
                        // Status, purchase and enable values stay as text. The extra parentheses
                        // around each read do not change the value.
                        model_topic.setLpt_status((mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.TOPIC_LPT_STATUS))));
                        model_topic.setIs_purchase((mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.TOPIC_PURCHASE_STATUS))));
                        model_topic.setEnable((mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.TOPIC_ENABLE))));

                        data.add(model_topic);
                        mCursor.moveToNext();
                    }
                    mCursor.close();
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Never null, so getChapterData can store the result directly without a check.
        return data;
    }

    /**
     * getStudyProgressReport
     *
     * @param mActivity
     * @param user_id
     * @param CLASS_ID
     */
    public static ArrayList<Model_StudyProgress> getStudyProgressReport(Context mActivity, String user_id, String CLASS_ID) {
        Model_StudyProgress study_progress_report;
        ArrayList<Model_StudyProgress> list_data = new ArrayList<>();

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);

        try {

            // Filters by both user and class. Each row becomes one Model_StudyProgress, in the
            // order the query returns them.
            Cursor mCursor= dm.getStudy_Progress_REport(user_id, CLASS_ID);

            //check cursor count
            if (mCursor != null) {
                if (mCursor.getCount() > 0) {

                    mCursor.moveToFirst();
                    while (!mCursor.isAfterLast()) {
                        study_progress_report=new Model_StudyProgress();
                        // Watched and total video counts stay as strings, and no ratio or
                        // percentage is computed here.
                        study_progress_report.setTotal_watched_video(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.STUDY_PROGRESS_TOTAL_WATCHED_VIDEO)));
                        study_progress_report.setSubject_name(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.STUDY_PROGRESS_SUBJECT_NAME)));
                        study_progress_report.setTotal_video(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.STUDY_PROGRESS_TOTAL_VIDEO)));
                        study_progress_report.setSubject_icon(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.STUDY_PROGRESS_SUBJECT_ICON)));
                        // The subject, class and user ids are copied from the row rather than from
                        // the arguments, so each model reflects what the table holds.
                        study_progress_report.setSubject_id(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.STUDY_PROGRESS_SUBJECT_ID)));
                        study_progress_report.setClass_id(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.STUDY_PROGRESS_CLASS_ID)));
                        study_progress_report.setUser_id(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.STUDY_PROGRESS_USER_ID)));
                        list_data.add(study_progress_report);

                        mCursor.moveToNext();
                    }
                    mCursor.close();
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never null. The list is empty when the user has no rows for the class or the query fails
        // before the first row.
        return list_data;
    }

    /**
     * getList_my_subsription
     *
     * @param mActivity
     * @param user_id
     * @param Message
     */
    public static ArrayList<Model_MySubscription> getList_my_subsription(Context mActivity, String user_id, String Message) {
        ArrayList<Model_MySubscription> list_my_subscription = new ArrayList<>();
        Model_MySubscription _my_subscription;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);

        try {

            // Message is passed to the manager along with the user id and shapes the query there.
            // This method does not read it otherwise.
            Cursor myPackageData=dm.getMyPackage_validity_based_data(user_id, Message);

            //check cursor count
            if (myPackageData != null) {
                if (myPackageData.getCount() > 0) {

                    myPackageData.moveToFirst();
                    while (!myPackageData.isAfterLast()) {

                        _my_subscription=new Model_MySubscription();
                        _my_subscription.setPackage_name(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_ORDER_ID)));
                        _my_subscription.setSubscription_id(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_TABLE_ID)));
                        // Validity days, the valid-till value, price, paid amount, order date and
                        // reference number are kept as raw text. Nothing here parses or formats
                        // them.
                        _my_subscription.setTotal_validity_date(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_IN_DAYS)));
                        _my_subscription.setValid_till(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_VALID_TILL)));
                        _my_subscription.setPackage_image(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_PACKAGE_LOGO)));
                        _my_subscription.setPackage_name(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_PACKAGE_NAME)));
                        _my_subscription.setPackage_price(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_PACKAGE_PRICE)));
                        _my_subscription.setPaid_amnount(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_PAID_AMOUNT)));
                        _my_subscription.setInvoice(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_INVOICE)));
                        _my_subscription.setPackage_validity(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_PACKAGE_VALIDITY)));
                        _my_subscription.setOrder_date(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_ORDER_DATE)));
                        _my_subscription.setPayment_mode(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_PAYMENT_MODE)));
                        _my_subscription.setReference_number(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_REFERENCE_NUMBER)));
                        // The subject list column goes into setSubject_name as a single string, so
                        // any splitting into separate subjects happens outside this method.
                        _my_subscription.setSubject_name(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_SUBJECT_LIST)));
                        _my_subscription.setStatus(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_STATUS)));
                        _my_subscription.setUser_id(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_USER_ID)));
                        _my_subscription.setSubscription_type(myPackageData.getString(myPackageData.getColumnIndex(EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_SYSCRIPTION_TYPE)));
                        list_my_subscription.add(_my_subscription);

                        myPackageData.moveToNext();
                    }
                    myPackageData.close();
                }

            }

        } catch (NullPointerException e) {
            e.printStackTrace();
            // A NullPointerException is printed twice, as a stack trace and as a message line.
            // Other exceptions only print the message, with the same prefix.
            System.out.println("licence_error-" + e.getMessage());
        } catch (Exception e) {
            System.out.println("licence_error-" + e.getMessage());

        }
        // Never null. After a failure, the list holds the packages mapped before it.
        return list_my_subscription;
    }

    /**
     * @param mActivity
     * @param user_id fetch data of Most watched videos (MWV)
     */
    public static ArrayList<ModelMost_WatchedVideos> getMWV_Data(Context mActivity, String user_id) {
        ModelMost_WatchedVideos mostWatch_model;
        ArrayList<ModelMost_WatchedVideos> mostWatch_list = new ArrayList<>();

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);

        try {

            // Rows for one user come back in the query's order. Any ordering comes from that
            // query; nothing is sorted here.
            Cursor mCursor=dm.getMWVData(user_id);

            //check cursor count
            if (mCursor != null) {
                if (mCursor.getCount() > 0) {

                    mCursor.moveToFirst();
                    while (!mCursor.isAfterLast()) {
                        mostWatch_model=new ModelMost_WatchedVideos();
                        mostWatch_model.setService_id(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_SERVICE_ID)));
                        mostWatch_model.setClass_id(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_CLASS_ID)));
                        mostWatch_model.setChapter_id(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_CHAPTER_ID)));
                        mostWatch_model.setSubject_id(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_SUBJECT_ID)));
                        mostWatch_model.setChapter_name(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_CHAPTER_NAME)));
                        mostWatch_model.setIcon_path(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_ICON_PATH)));
                        mostWatch_model.setSubject_name(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_SUBJECT_NAME)));
                        mostWatch_model.setUrl(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_URL)));
                        // The LPT status and URL are copied as text for the caller to act on. The
                        // URL is not checked or opened here.
                        mostWatch_model.setLpt_status(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_LPT_STATUS)));
                        mostWatch_model.setContent_id(mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_CONTENT_ID)));
                        // Unlike the other fields, the video count is read with getInt, so the
                        // model holds a number, and the conversion of the stored value follows the
                        // Cursor implementation.
                        mostWatch_model.setVideoCount(mCursor.getInt(mCursor.getColumnIndex(EMTestPrepDataBaseValues.WATCHED_VIDEO_COUNT)));
                        mostWatch_list.add(mostWatch_model);

                        mCursor.moveToNext();
                    }
                    mCursor.close();
                }
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never null. The list is empty when the user has no watched videos or the query fails at
        // the start.
        return mostWatch_list;
    }

    /**
     * @param context
     * @param CLASS_ID get data of stream in which user studies
     */
    public static ArrayList<ModelSubjectList> getStreamData(Context context, String CLASS_ID) {
        ModelSubjectList subject_model;

        ArrayList<ModelSubjectList> list_data = new ArrayList<>();
        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(context);

        try {

            // Uses the same subject query as getSubjectData but maps only the id, name, colour,
            // icon, total videos and progress. The stream, LPT icon and MCQ fields are not set on
            // these models.
            Cursor mCursor = dm.getSubjectData(CLASS_ID);

            //check cursor count
            if (mCursor != null) {
                if (mCursor.getCount() > 0) {


                    mCursor.moveToFirst();
                    while (!mCursor.isAfterLast()) {
                        subject_model = new ModelSubjectList();


                        String subject_id = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ID));
                        subject_model.setSubject_id(subject_id);

                        String subject_name = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_NAME));
                        subject_model.setSubject_name(subject_name);

                        String color = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_COLOR));
                        subject_model.setColor(color);

                        String subjectIcon = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ICON));
                        subject_model.setIcon(subjectIcon);

                        String TotalVideo = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.TOTAL_VIDEO));
                        subject_model.setTotal_video(TotalVideo);
                        String Progress = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS));
                        subject_model.setTotal_progress(Progress);


                        list_data.add(subject_model);
                        mCursor.moveToNext();
                    }
                    mCursor.close();
                }
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never null. It is partly filled if a row fails part-way.
        return list_data;
    }

    /**
     * This method fetches the user's subscription rows from the offline db
     */
    public static ArrayList<Model_UserSubscription> getUserSubscriptionData(Context context, String CLASS_ID) {
        ArrayList<Model_UserSubscription> list_data = new ArrayList<>();
        Model_UserSubscription subject_model;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(context);

        try {
            // get_UserSubscriptionData takes no arguments, so the rows are not narrowed by class
            // here. Board and class matching happens later, in CheckSubscriptionStatus.
            Cursor mCursor = dm.get_UserSubscriptionData();


            //check cursor count
            if (mCursor != null) {
                if (mCursor.getCount() > 0) {


                    mCursor.moveToFirst();
                    while (!mCursor.isAfterLast()) {
                        subject_model = new Model_UserSubscription();


                        String BoardID = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.USERSUBSCRIPTION_BOARDID));
                        subject_model.setBoard_id(BoardID);
                        String ClassID = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.USERSUBSCRIPTION_CLASSID));
                        subject_model.setClass_id(ClassID);
                        // Subject ids stay as one string per row, which CheckSubscriptionStatus
                        // searches with String.contains. The value all in the board, class and
                        // subject columns marks an entry that covers everything.
                        String SubjectIds = mCursor.getString(mCursor.getColumnIndex(EMTestPrepDataBaseValues.USERSUBSCRIPTION_SUBJECTID));
                        subject_model.setSubject_ids(SubjectIds);


                        list_data.add(subject_model);
                        mCursor.moveToNext();
                    }
                    mCursor.close();
                }
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never null, so it can be passed straight to getPurchaseSubjectData, which also accepts
        // an empty list.
        return list_data;


    }

    /**
     * Maps progress-graph rows for a user and class into Model_ProgressReportGraph objects with
     * subject, content, colour, service and score fields. Always returns a list, empty when there
     * are no rows or the query fails at the start.
     */
    public static ArrayList<Model_ProgressReportGraph> getModelList_progressReportGraphs(Context mActivity, String user_id, String CLASS_ID) {
        ArrayList<Model_ProgressReportGraph> list_progress_graph = new ArrayList<>();
        Model_ProgressReportGraph progress_report_graph;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);


        try {

            Cursor progressReportData=dm.getProgress_report_data(user_id, CLASS_ID);
            //check cursor count
            if (progressReportData != null) {
                if (progressReportData.getCount() > 0) {

                    progressReportData.moveToFirst();
                    while (!progressReportData.isAfterLast()) {
                        progress_report_graph=new Model_ProgressReportGraph();
                        progress_report_graph.setSubject_id(progressReportData.getString(progressReportData.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS_GRAPH_SUBJECT_ID)));
                        progress_report_graph.setSubject_name(progressReportData.getString(progressReportData.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS_GRAPH_SUBJECT_NAME)));
                        progress_report_graph.setContent_id(progressReportData.getString(progressReportData.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS_GRAPH_CONTENT_ID)));

                        progress_report_graph.setColor(progressReportData.getString(progressReportData.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS_GRAPH_COLOR)));
                        progress_report_graph.setService_id(progressReportData.getString(progressReportData.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS_GRAPH_SERVICE_ID)));
                        progress_report_graph.setService_name(progressReportData.getString(progressReportData.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS_GRAPH_SERVICE_NAME)));
                        // Average score, usage and aggregate score are copied as text. No
                        // arithmetic happens here, so units and scale are whatever the table
                        // stores.
                        progress_report_graph.setAverage_score(progressReportData.getString(progressReportData.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS_GRAPH_AVERAGE_SCORE)));
                        progress_report_graph.setUsage(progressReportData.getString(progressReportData.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS_GRAPH_USAGE)));
                        progress_report_graph.setAggregate_score(progressReportData.getString(progressReportData.getColumnIndex(EMTestPrepDataBaseValues.PROGRESS_GRAPH_AGGREGATE_SCORE)));

                        list_progress_graph.add(progress_report_graph);
                        progressReportData.moveToNext();

                    }
                    progressReportData.close();
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list_progress_graph;
    }


    /**
     * Fills the shared Singleton field has_subject_id with the subject ids of this class, keyed by
     * their position as text. It returns nothing, so callers read the result from the Singleton
     * afterwards.
     */
    public static void getSubjectId(Context context, String CLASS_ID) {
        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(context);
        try {
            // i counts rows so that keys follow cursor order. Example: subjects 11, 14 and 20 are
            // written under the keys 0, 1 and 2.
            int i = 0;
            Cursor cursor = dm.getSubjectData(CLASS_ID);
            //check cursor count
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String subjectId = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ID));
                        // put is called without clearing first, so this method does not remove
                        // keys left by an earlier call for a class with more subjects.
                        Singleton.getInstance().has_subject_id.put("" + i, subjectId);
                        i++;
                        cursor.moveToNext();
                    }
                    cursor.close();
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the user's class usage history into Model_UsesClass rows that carry the stream, user
     * id, usage value, class id and board id. Returns an empty list when there is no history or
     * the query fails at the start.
     */
    public static ArrayList<Model_UsesClass> getModelList_Usese_Class(Context mActivity, String user_id) {
        ArrayList<Model_UsesClass> list_uses_class = new ArrayList<>();
        Model_UsesClass uses_class;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);

        try {
            Cursor usesClass_HistoryData=dm.getUsese_Class_History(user_id);
            //check cursor count
            if (usesClass_HistoryData != null) {
                if (usesClass_HistoryData.getCount() > 0) {

                    usesClass_HistoryData.moveToFirst();
                    while (!usesClass_HistoryData.isAfterLast()) {
                        uses_class=new Model_UsesClass();
                        uses_class.setGroup_strem(usesClass_HistoryData.getString(usesClass_HistoryData.getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_STREAM)));
                        uses_class.setUser_id(usesClass_HistoryData.getString(usesClass_HistoryData.getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_USER_IDE)));
                        // The consume value column is stored through setUsage as text, with no
                        // conversion.
                        uses_class.setUsage(usesClass_HistoryData.getString(usesClass_HistoryData.getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_CONSUME_VALUE)));
                        uses_class.setClass_id(usesClass_HistoryData.getString(usesClass_HistoryData.getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_CLASS_ID)));
                        uses_class.setBoard_id(usesClass_HistoryData.getString(usesClass_HistoryData.getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_BOARD_ID)));
                        list_uses_class.add(uses_class);
                        usesClass_HistoryData.moveToNext();

                    }
                    usesClass_HistoryData.close();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list_uses_class;
    }

    /**
     * Lists downloaded videos whose file on disk has the stored content length.
     *
     * @param mActivity
     * @param subject_id
     * @param user_id
     * @param ClassId
     * @param classid    true to look up by class id instead of user id
     */
    public static ArrayList<Model_Content_data> getOfflineVideoList(Context mActivity, String subject_id, String user_id, String ChapterId, String chatper_name, String sub_name, String Title, String ClassId, boolean classid) {
        ArrayList<Model_Content_data> list_data = new ArrayList<>();
        Model_Content_data model_content_data;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);


        try {
            Cursor downloadData=null;
            // When classid is true, rows are selected by subject and ClassId; when false, by
            // subject and user_id. Both branches then apply the same file check and copy the same
            // columns.
            if (classid) {
                downloadData= dm.getOfflineVideoclassWise(subject_id, ClassId);
            } else {
                downloadData=dm.getOfflineVideo(subject_id, user_id);

            }

            // This print runs before the null check, so a null cursor throws here, and the catch
            // hands back the empty list.
            System.out.println("show.getCount() ++++="+downloadData.getCount() +"class_id-"+ClassId);
            //check cursor count
            if (downloadData!= null) {
                if (downloadData.getCount() > 0) {
                    downloadData.moveToFirst();
                    while (!downloadData.isAfterLast()) {


                        if (classid) {
                            // The URL column holds a local file path here, since it is opened as a
                            // java.io.File. The empty-string prefix turns a null column into the
                            // path null instead of throwing.
                            String base_url = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD__URL));
                            //get content length for check the downloaded file is in successfully downloaded.
                            String sdcard = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_CONTENT_LEANTH));
                            File m_file = new File("" + base_url);
                            // This log line prints the stored length as text and does not parse
                            // it.
                            System.out.println(m_file.exists() + "length-," + m_file.length() + "sdcard" + sdcard + "m_file" + m_file);
                            // A row is listed only if the file exists and its byte length equals
                            // the stored content length. Missing files and partial downloads are
                            // skipped without notice, and their rows stay in the table.
                            if (m_file.exists()) {
                                // Integer.valueOf parses the stored text, and the int is widened
                                // to long for the comparison. Example: stored 2048000 against a
                                // file of 2048000 bytes passes; a file of 1024000 bytes is
                                // skipped. A non-numeric or null stored value throws, and so does
                                // anything above 2147483647. The catch then returns only the rows
                                // gathered before it.
                                if (m_file.length() == Integer.valueOf(sdcard)) {
                                    model_content_data = new Model_Content_data();
                                    String Board_id = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_BOARD_ID));
                                    model_content_data.setBoard_id(Board_id);
                                    String chapter_id = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_CHAPTER_ID));
                                    model_content_data.setChapter_id(chapter_id);
                                    String chaper_name = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_CHAPTER_NAME));
                                    model_content_data.setChapter_name(chaper_name);
                                    String content_id = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_CONTENT_ID));
                                    model_content_data.setContent_id(content_id);
                                    String filetype = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_FILE_TYPE));
                                    model_content_data.setFile_type(filetype);
                                    String icon_path = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_ICON_PATH));
                                    model_content_data.setIcon_path(icon_path);
                                    String lpt_status = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_LPT_STATUS));
                                    model_content_data.setLpt_status(lpt_status);
                                    String subjectId = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_SUBJECT_ID));
                                    model_content_data.setSubject_id(subjectId);
                                    String subject_name = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_SUBJECT_NAME));
                                    model_content_data.setSubject_name(subject_name);
                                    String title = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_TITLE));
                                    model_content_data.setTitle(title);
                                    // The url and content_length values are read again from the
                                    // same columns used in the check, so the model carries the
                                    // path and length that were just verified.
                                    String url = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD__URL));
                                    model_content_data.setUrl_(url);
                                    String content_length = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_CONTENT_LEANTH));
                                    model_content_data.setContent_length(content_length);
                                    list_data.add(model_content_data);
                                }
                            }

                        } else {
                            // This branch repeats the same file check and field mapping as the
                            // class branch, without the debug print.
                            String base_url = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD__URL));
                            //get content length for check the downloaded file is in successfully downloaded.
                            String sdcard = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_CONTENT_LEANTH));
                            File m_file = new File("" + base_url);

                            if (m_file.exists()) {
                                // The same length comparison as in the class branch: the widened
                                // int must equal the file length exactly.
                                if (m_file.length() == Integer.valueOf(sdcard)) {
                                    model_content_data = new Model_Content_data();
                                    String Board_id = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_BOARD_ID));
                                    model_content_data.setBoard_id(Board_id);
                                    String chapter_id = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_CHAPTER_ID));
                                    model_content_data.setChapter_id(chapter_id);
                                    String chaper_name = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_CHAPTER_NAME));
                                    model_content_data.setChapter_name(chaper_name);
                                    String content_id = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_CONTENT_ID));
                                    model_content_data.setContent_id(content_id);
                                    String filetype = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_FILE_TYPE));
                                    model_content_data.setFile_type(filetype);
                                    String icon_path = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_ICON_PATH));
                                    model_content_data.setIcon_path(icon_path);
                                    String lpt_status = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_LPT_STATUS));
                                    model_content_data.setLpt_status(lpt_status);
                                    String subjectId = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_SUBJECT_ID));
                                    model_content_data.setSubject_id(subjectId);
                                    String subject_name = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_SUBJECT_NAME));
                                    model_content_data.setSubject_name(subject_name);
                                    String title = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_TITLE));
                                    model_content_data.setTitle(title);
                                    String url = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD__URL));
                                    model_content_data.setUrl_(url);
                                    String content_length = downloadData.getString(downloadData.getColumnIndex(EMTestPrepDataBaseValues.DOWNLOAD_CONTENT_LEANTH));
                                    model_content_data.setContent_length(content_length);
                                    list_data.add(model_content_data);
                                }
                            }


                        }

                        // The cursor advances whether or not the row passed the file check, so
                        // every downloaded row is examined once.
                        downloadData.moveToNext();
                    }
                    downloadData.close();
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never null. It holds the verified rows in cursor order, partly filled if a later row
        // fails to parse.
        return list_data;
    }


    /**
     * Loads one question from the difficult-question data and returns it with its four options.
     * myid equal to 1, ignoring case, queries by id through get_difficult_ques_byid; any other
     * value uses get_difficult_ques. Returns null when no row matches or anything throws.
     */
    public static Model_For_Adaptive_Question_Data getDifficult_Que_data(Context mActivity, String question_id, String myid) {
        Model_For_Adaptive_Question_Data adaptive_question_data = null;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);
        try {
            Cursor myInformation;

            // A null myid throws here, and the catch makes the method return null.
            if (myid.equalsIgnoreCase("1")) {
                myInformation=dm.get_difficult_ques_byid(question_id);
            } else {
                myInformation=dm.get_difficult_ques(question_id);

            }


            // There is no null check on the cursor, so a null result throws at getCount and is
            // caught, giving null.
            if (myInformation.getCount() > 0) {
                myInformation.moveToFirst();
                while (!myInformation.isAfterLast()) {


                    String que = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_QUE));
                    String Answer = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_ANSWER));
                    String AnswerID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_ANSWER_ID));
                    String Question_Difficulty = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_QUESTION_DIFFICULTY));
                    String Explanation = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_QUESTION_EXPLANATION));
                    String m_marks = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_QUESTION_MARKS));
                    String m_id = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_QUESTION_ID));
                    String m_order = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_ORDER));

                    // Each row rebuilds adaptive_question_data, so when the query returns several
                    // rows, only the last one is returned.
                    adaptive_question_data = new Model_For_Adaptive_Question_Data();

                    adaptive_question_data.setQuestion(que);
                    adaptive_question_data.setAnswer(Answer);
                    adaptive_question_data.setAnswerid(AnswerID);
                    adaptive_question_data.setDifficulty_category(Question_Difficulty);
                    adaptive_question_data.setExplanatation(Explanation);
                    adaptive_question_data.setQuestionmarks(m_marks);
                    adaptive_question_data.setQuestionid(m_id);
                    adaptive_question_data.setOrder(m_order);




                    ArrayList<ModelMcqOptionData> MModelMcqOptionDataList = new ArrayList<>();


                    // This first instance is replaced on the first loop pass and is never added to
                    // the list.
                    ModelMcqOptionData object = new ModelMcqOptionData();


                    String A = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_A_LIST_DATA));
                    String B = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_B_LIST_DATA));
                    String C = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_C_LIST_DATA));
                    String D = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_D_LIST_DATA));
                    String A_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_A));
                    String B_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_B));
                    String C_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_C));
                    String D_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_D));

                    // The loop index picks the option, so options are always added in A, B, C, D
                    // order: index 0 of the list is A and index 3 is D, each with its own text and
                    // id column. Null text or ids are added as they are.
                    for (int i = 0; i < 4; i++) {


                        if (i == 0) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(A);
                            object.setOptionid(A_ID);
                            MModelMcqOptionDataList.add(object);


                        }

                        if (i == 1) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(B);
                            object.setOptionid(B_ID);

                            MModelMcqOptionDataList.add(object);

                        }
                        if (i == 2) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(C);
                            object.setOptionid(C_ID);
                            MModelMcqOptionDataList.add(object);

                        }

                        if (i == 3) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(D);
                            object.setOptionid(D_ID);

                            MModelMcqOptionDataList.add(object);

                        }


                    }

                    // The model takes the list built for this row, which always has exactly four
                    // entries.
                    adaptive_question_data.setList_option_data(MModelMcqOptionDataList);

                    myInformation.moveToNext();
                }
                myInformation.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adaptive_question_data;
    }

    /**
     * Follows the same flow as getDifficult_Que_data, but over the V_DIFFICULT columns and the
     * very-difficult queries. The last matching row wins, and null means no match or a failure.
     */
    public static Model_For_Adaptive_Question_Data get_Very_Difficult_Que_data(Context mActivity, String question_id, String myid) {
        Model_For_Adaptive_Question_Data adaptive_question_data = null;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);
        try {
            Cursor cursor;
            // myid 1, ignoring case, selects get_very_difficult_ques_byid. Any other value uses
            // get_very_difficult_ques, and a null myid makes the method return null.
            if (myid.equalsIgnoreCase("1")) {
                cursor=dm.get_very_difficult_ques_byid(question_id);
            } else {
                cursor=dm.get_very_difficult_ques(question_id);
            }


            // A null cursor throws at getCount, and the catch returns null.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String que = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_QUE));
                    String Answer = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_ANSWER));
                    String AnswerID = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_ANSWER_ID));
                    String Question_Difficulty = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_DIFFICULTY));
                    String Explanation = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_EXPLANATION));
                    String m_marks = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_MARKS));
                    String m_id = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_ID));
                    String m_order = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_ORDER));

                    // Replaced on every row, so with several matches the result comes from the
                    // last row.
                    adaptive_question_data = new Model_For_Adaptive_Question_Data();

                    adaptive_question_data.setQuestion(que);
                    adaptive_question_data.setAnswer(Answer);
                    adaptive_question_data.setAnswerid(AnswerID);
                    adaptive_question_data.setDifficulty_category(Question_Difficulty);
                    adaptive_question_data.setExplanatation(Explanation);
                    adaptive_question_data.setQuestionmarks(m_marks);
                    adaptive_question_data.setQuestionid(m_id);
                    adaptive_question_data.setOrder(m_order);


                    ArrayList<ModelMcqOptionData> MModelMcqOptionDataList = new ArrayList<>();


                    ModelMcqOptionData object = new ModelMcqOptionData();


                    String A = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_A_LIST_DATA));
                    String B = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_B_LIST_DATA));
                    String C = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_C_LIST_DATA));
                    String D = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_D_LIST_DATA));
                    String A_ID = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_A));
                    String B_ID = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_B));
                    String C_ID = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_C));
                    String D_ID = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_D));

                    // Builds options A to D in that fixed order, one ModelMcqOptionData per pass,
                    // so the option list has four entries.
                    for (int i = 0; i < 4; i++) {


                        if (i == 0) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(A);
                            object.setOptionid(A_ID);
                            MModelMcqOptionDataList.add(object);


                        }

                        if (i == 1) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(B);
                            object.setOptionid(B_ID);

                            MModelMcqOptionDataList.add(object);

                        }
                        if (i == 2) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(C);
                            object.setOptionid(C_ID);
                            MModelMcqOptionDataList.add(object);

                        }

                        if (i == 3) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(D);
                            object.setOptionid(D_ID);

                            MModelMcqOptionDataList.add(object);

                        }


                    }

                    // Attaches this row's four options. The instance created before the loop is
                    // never part of the list.
                    adaptive_question_data.setList_option_data(MModelMcqOptionDataList);

                    cursor.moveToNext();
                }
                cursor.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adaptive_question_data;
    }

    /**
     * Loads one easy question with four options. myid 1 queries through get_easy_ques_byid and
     * other values use get_easy_ques. The last matching row is returned, and null means no row or
     * a swallowed exception.
     */
    public static Model_For_Adaptive_Question_Data getEasy_Que_data(Context mActivity, String question_id, String myid) {
        Model_For_Adaptive_Question_Data adaptive_question_data = null;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);
        try {

            Cursor myInformation;


            if (myid.equalsIgnoreCase("1")) {
                myInformation=dm.get_easy_ques_byid(question_id);
            } else {
                myInformation=dm.get_easy_ques(question_id);
            }


            // No null check: a null cursor throws here and leads to a null result.
            if (myInformation.getCount() > 0) {
                myInformation.moveToFirst();
                while (!myInformation.isAfterLast()) {

                    // Each value is passed to the setter that matches its column, EASY_QUE to
                    // setQuestion through EASY_ORDER to setOrder. This is the same pairing the
                    // other question loaders use, whatever the local variables are called.
                    String m_attempt_id = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_QUE));
                    String m_question_des = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_ANSWER));
                    String m_question_data = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_ANSWER_ID));
                    String m_option_list_data = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_QUESTION_DIFFICULTY));
                    String m_correct_ans = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_QUESTION_EXPLANATION));
                    String m_your_ans = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_QUESTION_MARKS));
                    String m_your_ans_id = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_QUESTION_ID));
                    String m_question_id = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_ORDER));

                    adaptive_question_data = new Model_For_Adaptive_Question_Data();

                    adaptive_question_data.setQuestion(m_attempt_id);
                    adaptive_question_data.setAnswer(m_question_des);
                    adaptive_question_data.setAnswerid(m_question_data);
                    adaptive_question_data.setDifficulty_category(m_option_list_data);
                    adaptive_question_data.setExplanatation(m_correct_ans);
                    adaptive_question_data.setQuestionmarks(m_your_ans);
                    adaptive_question_data.setQuestionid(m_your_ans_id);
                    adaptive_question_data.setOrder(m_question_id);


                    ArrayList<ModelMcqOptionData> MModelMcqOptionDataList = new ArrayList<>();


                    ModelMcqOptionData object = new ModelMcqOptionData();


                    String A = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_A_LIST_DATA));
                    String B = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_B_LIST_DATA));
                    String C = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_C_LIST_DATA));
                    String D = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_D_LIST_DATA));
                    String A_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_ID_A));
                    String B_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_ID_B));
                    String C_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_ID_C));
                    String D_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_ID_D));

                    // Options are added in A, B, C, D order, so list index matches option letter.
                    // Example: index 2 holds the C text with its C id.
                    for (int i = 0; i < 4; i++) {


                        if (i == 0) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(A);
                            object.setOptionid(A_ID);
                            MModelMcqOptionDataList.add(object);


                        }

                        if (i == 1) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(B);
                            object.setOptionid(B_ID);

                            MModelMcqOptionDataList.add(object);

                        }
                        if (i == 2) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(C);
                            object.setOptionid(C_ID);
                            MModelMcqOptionDataList.add(object);

                        }

                        if (i == 3) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(D);
                            object.setOptionid(D_ID);

                            MModelMcqOptionDataList.add(object);

                        }


                    }

                    // The four-option list for this row. The earlier placeholder object is not
                    // included.
                    adaptive_question_data.setList_option_data(MModelMcqOptionDataList);

                    myInformation.moveToNext();
                }
                myInformation.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adaptive_question_data;
    }

    /**
     * Follows the same flow as getEasy_Que_data, over the V_EASY columns and the very-easy
     * queries. The last matching row wins, and null means no row or a failure.
     */
    public static Model_For_Adaptive_Question_Data get_Very_Easy_Que_data(Context mActivity, String question_id, String myid) {
        Model_For_Adaptive_Question_Data adaptive_question_data = null;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);
        try {

            Cursor cursor;
            // myid 1 selects get_very_easy_ques_byid, and other values select get_very_easy_ques.
            if (myid.equalsIgnoreCase("1")) {
                cursor=dm.get_very_easy_ques_byid(question_id);
            } else {
                cursor=dm.get_very_easy_ques(question_id);
            }


            // A null cursor throws at getCount and produces a null result through the catch.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String que = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_QUE));
                    String Answer = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_ANSWER));
                    String AnswerID = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_ANSWER_ID));
                    String Question_Difficulty = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_QUESTION_DIFFICULTY));
                    String Explanation = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_QUESTION_EXPLANATION));
                    String m_marks = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_QUESTION_MARKS));
                    String m_id = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_QUESTION_ID));
                    String m_order = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_ORDER));

                    adaptive_question_data = new Model_For_Adaptive_Question_Data();

                    adaptive_question_data.setQuestion(que);
                    adaptive_question_data.setAnswer(Answer);
                    adaptive_question_data.setAnswerid(AnswerID);
                    adaptive_question_data.setDifficulty_category(Question_Difficulty);
                    adaptive_question_data.setExplanatation(Explanation);
                    adaptive_question_data.setQuestionmarks(m_marks);
                    adaptive_question_data.setQuestionid(m_id);
                    adaptive_question_data.setOrder(m_order);


                    ArrayList<ModelMcqOptionData> MModelMcqOptionDataList = new ArrayList<>();


                    ModelMcqOptionData object = new ModelMcqOptionData();


                    String A = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_A_LIST_DATA));
                    String B = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_B_LIST_DATA));
                    String C = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_C_LIST_DATA));
                    String D = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_D_LIST_DATA));
                    String A_ID = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_ID_A));
                    String B_ID = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_ID_B));
                    String C_ID = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_ID_C));
                    String D_ID = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_ID_D));

                    // Same fixed A, B, C, D option order as the other loaders, so the UI can rely
                    // on list position to mean the option letter.
                    for (int i = 0; i < 4; i++) {


                        if (i == 0) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(A);
                            object.setOptionid(A_ID);
                            MModelMcqOptionDataList.add(object);


                        }

                        if (i == 1) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(B);
                            object.setOptionid(B_ID);

                            MModelMcqOptionDataList.add(object);

                        }
                        if (i == 2) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(C);
                            object.setOptionid(C_ID);
                            MModelMcqOptionDataList.add(object);

                        }

                        if (i == 3) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(D);
                            object.setOptionid(D_ID);

                            MModelMcqOptionDataList.add(object);

                        }


                    }

                    adaptive_question_data.setList_option_data(MModelMcqOptionDataList);

                    cursor.moveToNext();
                }
                cursor.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adaptive_question_data;
    }


    /**
     * Returns every difficult question in the table as a list, each with four options, without
     * taking an id. An empty list means either no rows or a failure before the first row.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> getDifficult_Que_data_all(Context mActivity) {
        ArrayList<Model_For_Adaptive_Question_Data> adaptive_question_data_array = new ArrayList<>();
        Model_For_Adaptive_Question_Data adaptive_question_data = null;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);
        try {

            Cursor myInformation=dm.get_difficult_ques1();
            // A null cursor throws at this print, and the empty list is returned through the
            // catch.
            System.out.println("difff12 d " + myInformation.getCount());

            if (myInformation.getCount() > 0) {
                myInformation.moveToFirst();
                while (!myInformation.isAfterLast()) {

                    String que = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_QUE));
                    String Answer = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_ANSWER));
                    String AnswerID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_ANSWER_ID));
                    String Question_Difficulty = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_QUESTION_DIFFICULTY));
                    String Explanation = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_QUESTION_EXPLANATION));
                    String m_marks = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_QUESTION_MARKS));
                    String m_id = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_QUESTION_ID));
                    String m_order = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_ORDER));

                    // A new model per row, so each list entry is independent.
                    adaptive_question_data = new Model_For_Adaptive_Question_Data();

                    adaptive_question_data.setQuestion(que);
                    adaptive_question_data.setAnswer(Answer);
                    adaptive_question_data.setAnswerid(AnswerID);
                    adaptive_question_data.setDifficulty_category(Question_Difficulty);
                    adaptive_question_data.setExplanatation(Explanation);
                    adaptive_question_data.setQuestionmarks(m_marks);
                    adaptive_question_data.setQuestionid(m_id);
                    adaptive_question_data.setOrder(m_order);


                    ArrayList<ModelMcqOptionData> MModelMcqOptionDataList = new ArrayList<>();


                    ModelMcqOptionData object = new ModelMcqOptionData();


                    String A = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_A_LIST_DATA));
                    String B = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_B_LIST_DATA));
                    String C = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_C_LIST_DATA));
                    String D = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_D_LIST_DATA));
                    String A_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_A));
                    String B_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_B));
                    String C_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_C));
                    String D_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_D));

                    for (int i = 0; i < 4; i++) {


                        if (i == 0) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(A);
                            object.setOptionid(A_ID);
                            MModelMcqOptionDataList.add(object);


                        }

                        if (i == 1) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(B);
                            object.setOptionid(B_ID);

                            MModelMcqOptionDataList.add(object);

                        }
                        if (i == 2) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(C);
                            object.setOptionid(C_ID);
                            MModelMcqOptionDataList.add(object);

                        }

                        if (i == 3) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(D);
                            object.setOptionid(D_ID);

                            MModelMcqOptionDataList.add(object);

                        }


                    }

                    adaptive_question_data.setList_option_data(MModelMcqOptionDataList);
                    // Unlike the single-question loaders, every row's model is kept, so the list
                    // has one entry per row in cursor order.
                    adaptive_question_data_array.add(adaptive_question_data);
                    myInformation.moveToNext();
                }
                myInformation.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adaptive_question_data_array;
    }

    /**
     * Returns every very-difficult question with its four options, one list entry per row in
     * cursor order. The list is empty when the table is empty or the query fails at the start.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> get_Very_Difficult_Que_data_all(Context mActivity) {
        ArrayList<Model_For_Adaptive_Question_Data> adaptive_question_data_array = new ArrayList<>();
        Model_For_Adaptive_Question_Data adaptive_question_data = null;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);
        try {

            Cursor myInformation=dm.get_very_difficult_ques1();
            // A null cursor throws at this print, and the method returns the empty list.
            System.out.println("difff12 Vd " + myInformation.getCount());

            if (myInformation.getCount() > 0) {
                myInformation.moveToFirst();
                while (!myInformation.isAfterLast()) {

                    String que = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_QUE));
                    String Answer = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_ANSWER));
                    String AnswerID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_ANSWER_ID));
                    String Question_Difficulty = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_DIFFICULTY));
                    String Explanation = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_EXPLANATION));
                    String m_marks = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_MARKS));
                    String m_id = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_ID));
                    String m_order = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_ORDER));

                    adaptive_question_data = new Model_For_Adaptive_Question_Data();

                    adaptive_question_data.setQuestion(que);
                    adaptive_question_data.setAnswer(Answer);
                    adaptive_question_data.setAnswerid(AnswerID);
                    adaptive_question_data.setDifficulty_category(Question_Difficulty);
                    adaptive_question_data.setExplanatation(Explanation);
                    adaptive_question_data.setQuestionmarks(m_marks);
                    adaptive_question_data.setQuestionid(m_id);
                    adaptive_question_data.setOrder(m_order);


                    ArrayList<ModelMcqOptionData> MModelMcqOptionDataList = new ArrayList<>();


                    ModelMcqOptionData object = new ModelMcqOptionData();


                    String A = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_A_LIST_DATA));
                    String B = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_B_LIST_DATA));
                    String C = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_C_LIST_DATA));
                    String D = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_D_LIST_DATA));
                    String A_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_A));
                    String B_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_B));
                    String C_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_C));
                    String D_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_D));

                    for (int i = 0; i < 4; i++) {


                        if (i == 0) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(A);
                            object.setOptionid(A_ID);
                            MModelMcqOptionDataList.add(object);


                        }

                        if (i == 1) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(B);
                            object.setOptionid(B_ID);

                            MModelMcqOptionDataList.add(object);

                        }
                        if (i == 2) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(C);
                            object.setOptionid(C_ID);
                            MModelMcqOptionDataList.add(object);

                        }

                        if (i == 3) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(D);
                            object.setOptionid(D_ID);

                            MModelMcqOptionDataList.add(object);

                        }


                    }

                    adaptive_question_data.setList_option_data(MModelMcqOptionDataList);
                    // Each row is added after its options are attached, so no entry in the list
                    // lacks options.
                    adaptive_question_data_array.add(adaptive_question_data);

                    myInformation.moveToNext();
                }
                myInformation.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adaptive_question_data_array;
    }

    /**
     * Returns every easy question with its four options, one list entry per row. The list is
     * partly filled if a row fails to read and empty if the query fails at the start.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> getEasy_Que_data_all(Context mActivity) {
        ArrayList<Model_For_Adaptive_Question_Data> adaptive_question_data_array = new ArrayList<>();
        Model_For_Adaptive_Question_Data adaptive_question_data = null;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);
        try {


            Cursor myInformation=dm.get_easy_ques1();
            // A null cursor throws at this print, and the method returns the empty list.
            System.out.println("difff12 e " + myInformation.getCount());

            if (myInformation.getCount() > 0) {
                myInformation.moveToFirst();
                while (!myInformation.isAfterLast()) {

                    String que = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_QUE));
                    String Answer = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_ANSWER));
                    String AnswerID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_ANSWER_ID));
                    String Question_Difficulty = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_QUESTION_DIFFICULTY));
                    String Explanation = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_QUESTION_EXPLANATION));
                    String m_marks = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_QUESTION_MARKS));
                    String m_id = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_QUESTION_ID));
                    String m_order = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_ORDER));

                    adaptive_question_data = new Model_For_Adaptive_Question_Data();

                    adaptive_question_data.setQuestion(que);
                    adaptive_question_data.setAnswer(Answer);
                    adaptive_question_data.setAnswerid(AnswerID);
                    adaptive_question_data.setDifficulty_category(Question_Difficulty);
                    adaptive_question_data.setExplanatation(Explanation);
                     adaptive_question_data.setQuestionmarks(m_marks);
                    adaptive_question_data.setQuestionid(m_id);
                    adaptive_question_data.setOrder(m_order);


                    ArrayList<ModelMcqOptionData> MModelMcqOptionDataList = new ArrayList<>();


                    ModelMcqOptionData object = new ModelMcqOptionData();


                    String A = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_A_LIST_DATA));
                    String B = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_B_LIST_DATA));
                    String C = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_C_LIST_DATA));
                    String D = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_D_LIST_DATA));
                    String A_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_ID_A));
                    String B_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_ID_B));
                    String C_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_ID_C));
                    String D_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.EASY_OPTION_ID_D));

                    for (int i = 0; i < 4; i++) {


                        if (i == 0) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(A);
                            object.setOptionid(A_ID);
                            MModelMcqOptionDataList.add(object);


                        }

                        if (i == 1) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(B);
                            object.setOptionid(B_ID);

                            MModelMcqOptionDataList.add(object);

                        }
                        if (i == 2) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(C);
                            object.setOptionid(C_ID);
                            MModelMcqOptionDataList.add(object);

                        }

                        if (i == 3) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(D);
                            object.setOptionid(D_ID);

                            MModelMcqOptionDataList.add(object);

                        }


                    }

                    adaptive_question_data.setList_option_data(MModelMcqOptionDataList);
                    // Added in cursor order, so list index follows the order chosen by
                    // get_easy_ques1.
                    adaptive_question_data_array.add(adaptive_question_data);

                    myInformation.moveToNext();
                }
                myInformation.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adaptive_question_data_array;
    }

    /**
     * Returns every very-easy question with its four options, one list entry per row in cursor
     * order. An empty list covers both no rows and an early failure.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> get_Very_Easy_Que_data_all(Context mActivity) {
        ArrayList<Model_For_Adaptive_Question_Data> adaptive_question_data_array = new ArrayList<>();
        Model_For_Adaptive_Question_Data adaptive_question_data = null;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);
        try {

            Cursor myInformation= dm.get_very_easy_ques1();
            // A null cursor throws at this print, and the method returns the empty list.
            System.out.println("difff12 ve " + myInformation.getCount());

            if (myInformation.getCount() > 0) {
                myInformation.moveToFirst();
                while (!myInformation.isAfterLast()) {

                    String que = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_QUE));
                    String Answer = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_ANSWER));
                    String AnswerID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_ANSWER_ID));
                    String Question_Difficulty = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_QUESTION_DIFFICULTY));
                    String Explanation = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_QUESTION_EXPLANATION));
                    String m_marks = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_QUESTION_MARKS));
                    String m_id = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_QUESTION_ID));
                    String m_order = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_ORDER));

                    adaptive_question_data = new Model_For_Adaptive_Question_Data();

                    adaptive_question_data.setQuestion(que);
                    adaptive_question_data.setAnswer(Answer);
                    adaptive_question_data.setAnswerid(AnswerID);
                    adaptive_question_data.setDifficulty_category(Question_Difficulty);
                    adaptive_question_data.setExplanatation(Explanation);
                    adaptive_question_data.setQuestionmarks(m_marks);
                    adaptive_question_data.setQuestionid(m_id);
                    adaptive_question_data.setOrder(m_order);



                    ArrayList<ModelMcqOptionData> MModelMcqOptionDataList = new ArrayList<>();


                    ModelMcqOptionData object = new ModelMcqOptionData();


                    String A = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_A_LIST_DATA));
                    String B = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_B_LIST_DATA));
                    String C = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_C_LIST_DATA));
                    String D = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_D_LIST_DATA));
                    String A_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_ID_A));
                    String B_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_ID_B));
                    String C_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_ID_C));
                    String D_ID = myInformation.getString(myInformation.getColumnIndex(EMTestPrepDataBaseValues.V_EASY_OPTION_ID_D));

                    for (int i = 0; i < 4; i++) {


                        if (i == 0) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(A);
                            object.setOptionid(A_ID);
                            MModelMcqOptionDataList.add(object);


                        }

                        if (i == 1) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(B);
                            object.setOptionid(B_ID);

                            MModelMcqOptionDataList.add(object);

                        }
                        if (i == 2) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(C);
                            object.setOptionid(C_ID);
                            MModelMcqOptionDataList.add(object);

                        }

                        if (i == 3) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(D);
                            object.setOptionid(D_ID);

                            MModelMcqOptionDataList.add(object);

                        }


                    }

                    adaptive_question_data.setList_option_data(MModelMcqOptionDataList);
                    // Each row's model joins the list after its options are set, so partial lists
                    // after a failure still hold complete entries.
                    adaptive_question_data_array.add(adaptive_question_data);

                    myInformation.moveToNext();
                }
                myInformation.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adaptive_question_data_array;
    }

    //Unattempt question data
    public static Model_For_Adaptive_Question_Data get_Unattempted_Que_data(Context mActivity, String question_id, String myid) {
        Model_For_Adaptive_Question_Data adaptive_question_data = null;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);
        try {
            Cursor unattemptCursor;

            // myid 1, ignoring case, selects get_unattempted_ques1_byid; other values use
            // get_unattempted_ques. A null myid makes the method return null.
            if (myid.equalsIgnoreCase("1")) {
                unattemptCursor=dm.get_unattempted_ques1_byid(question_id);
            } else {
                unattemptCursor=dm.get_unattempted_ques(question_id);
            }


            // A null cursor throws at getCount, and the method returns null through the catch.
            if (unattemptCursor.getCount() > 0) {
                unattemptCursor.moveToFirst();
                while (!unattemptCursor.isAfterLast()) {


                    String que = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_QUE));
                    String Answer = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_ANSWER));
                    String AnswerID = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_ANSWER_ID));
                    String Question_Difficulty = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_DIFFICULTY));
                    String Explanation = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_EXPLANATION));
                    String m_marks = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_MARKS));
                    String m_id = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_ID));
                    String m_order = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_ORDER));

                    // Rebuilt for each row, so the returned question is the last matching row.
                    adaptive_question_data = new Model_For_Adaptive_Question_Data();

                    adaptive_question_data.setQuestion(que);
                    adaptive_question_data.setAnswer(Answer);
                    adaptive_question_data.setAnswerid(AnswerID);
                    adaptive_question_data.setDifficulty_category(Question_Difficulty);
                    adaptive_question_data.setExplanatation(Explanation);
                    adaptive_question_data.setQuestionmarks(m_marks);
                    adaptive_question_data.setQuestionid(m_id);
                    adaptive_question_data.setOrder(m_order);


                    ArrayList<ModelMcqOptionData> MModelMcqOptionDataList = new ArrayList<>();


                    ModelMcqOptionData object = new ModelMcqOptionData();


                    String A = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_A_LIST_DATA));
                    String B = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_B_LIST_DATA));
                    String C = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_C_LIST_DATA));
                    String D = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_D_LIST_DATA));
                    String A_ID = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_A));
                    String B_ID = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_B));
                    String C_ID = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_C));
                    String D_ID = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_D));

                    for (int i = 0; i < 4; i++) {


                        if (i == 0) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(A);
                            object.setOptionid(A_ID);
                            MModelMcqOptionDataList.add(object);


                        }

                        if (i == 1) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(B);
                            object.setOptionid(B_ID);

                            MModelMcqOptionDataList.add(object);

                        }
                        if (i == 2) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(C);
                            object.setOptionid(C_ID);
                            MModelMcqOptionDataList.add(object);

                        }

                        if (i == 3) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(D);
                            object.setOptionid(D_ID);

                            MModelMcqOptionDataList.add(object);

                        }


                    }

                    // Attaches the four options for this row, in A to D order.
                    adaptive_question_data.setList_option_data(MModelMcqOptionDataList);

                    unattemptCursor.moveToNext();

                }
                unattemptCursor.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adaptive_question_data;
    }

    /**
     * Returns every unattempted question with its four options, one entry per row in cursor order.
     * The list is empty when the table is empty or the query fails at the start.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> getUnattempted_Que_data_all(Context mActivity) {
        ArrayList<Model_For_Adaptive_Question_Data> adaptive_question_data_array = new ArrayList<>();
        Model_For_Adaptive_Question_Data adaptive_question_data = null;

        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mActivity);
        try {
            Cursor unattemptCursor=dm.get_unattempted_ques1();
            // A null cursor throws at this print, and the empty list is returned.
            System.out.println("difff13 un " + unattemptCursor.getCount());

            if (unattemptCursor.getCount() > 0) {
                unattemptCursor.moveToFirst();
                while (!unattemptCursor.isAfterLast()) {


                    String que = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_QUE));
                    String Answer = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_ANSWER));
                    String AnswerID = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_ANSWER_ID));
                    String Question_Difficulty = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_DIFFICULTY));
                    String Explanation = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_EXPLANATION));
                    String m_marks = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_MARKS));
                    String m_id = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_ID));
                    String m_order = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_ORDER));

                    adaptive_question_data = new Model_For_Adaptive_Question_Data();

                    adaptive_question_data.setQuestion(que);
                    adaptive_question_data.setAnswer(Answer);
                    adaptive_question_data.setAnswerid(AnswerID);
                    adaptive_question_data.setDifficulty_category(Question_Difficulty);
                    adaptive_question_data.setExplanatation(Explanation);
                    adaptive_question_data.setQuestionmarks(m_marks);
                    adaptive_question_data.setQuestionid(m_id);
                    adaptive_question_data.setOrder(m_order);


                    ArrayList<ModelMcqOptionData> MModelMcqOptionDataList = new ArrayList<>();


                    ModelMcqOptionData object = new ModelMcqOptionData();


                    String A = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_A_LIST_DATA));
                    String B = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_B_LIST_DATA));
                    String C = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_C_LIST_DATA));
                    String D = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_D_LIST_DATA));
                    String A_ID = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_A));
                    String B_ID = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_B));
                    String C_ID = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_C));
                    String D_ID = unattemptCursor.getString(unattemptCursor.getColumnIndex(EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_D));

                    for (int i = 0; i < 4; i++) {


                        if (i == 0) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(A);
                            object.setOptionid(A_ID);
                            MModelMcqOptionDataList.add(object);


                        }

                        if (i == 1) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(B);
                            object.setOptionid(B_ID);

                            MModelMcqOptionDataList.add(object);

                        }
                        if (i == 2) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(C);
                            object.setOptionid(C_ID);
                            MModelMcqOptionDataList.add(object);

                        }

                        if (i == 3) {

                            object = new ModelMcqOptionData();
                            object.setOptiontext(D);
                            object.setOptionid(D_ID);

                            MModelMcqOptionDataList.add(object);

                        }


                    }

                    adaptive_question_data.setList_option_data(MModelMcqOptionDataList);

                    // Kept for every row, unlike get_Unattempted_Que_data, which returns only the
                    // last one.
                    adaptive_question_data_array.add(adaptive_question_data);


                    unattemptCursor.moveToNext();

                }
                unattemptCursor.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adaptive_question_data_array;
    }

    /**
     * Uses the same rack-id query as fetchClassPosition but returns the class_rack_name column.
     * The last row wins, and null means no match or an exception.
     */
    public static String fetchClassName(String RackId, Context activity) {
        String ClasspPosition = null;

        MyDataBaseManager_PPU object = new MyDataBaseManager_PPU(activity);
        try {
            System.out.println("rack_id "+RackId);
            Cursor show = object.get_class_name_pos(RackId, activity);
            if (show != null) {

                if (show.getCount() > 0) {
                    show.moveToFirst();
                    while (!show.isAfterLast()) {
                        // Example: if rows come back with the names Seven and then Eight, the
                        // method returns Eight.
                        ClasspPosition = show.getString(show.getColumnIndex("class_rack_name"));


                        show.moveToNext();
                    }
                    show.close();
                }
            }
        } catch (Exception e1) {
        }


        return ClasspPosition;
    }

    /**
     * Returns the serviceId field from the stored MCQ service JSON for a subject. As a side
     * effect, it stores that JSON's serviceIcon in the Singleton field mcq_icon_offline.
     */
    public static String fetchMcqService_id(String subject_id, Context activity) {

        // Starts as empty text, so a subject with no stored row returns empty text, unlike the
        // null returned on any error.
        String mcqService_id = "";


        System.out.println("subject_id" + subject_id);


        MyDataBaseManager_PPU object = new MyDataBaseManager_PPU(activity);
        try {
            Cursor cursor =object.getMcqServiceDeatil(subject_id);
            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String responce = null;
                    while (!cursor.isAfterLast()) {
                        // Only the last row's raw JSON is kept; earlier rows are overwritten
                        // before parsing.
                        responce = cursor.getString(cursor.getColumnIndex("mcq_service_detail_raw_data"));


                        cursor.moveToNext();
                    }

                    // Parsing happens once, after the loop. A malformed value makes the JSONObject
                    // constructor throw, and the catch returns null without changing
                    // mcq_icon_offline.
                    JSONObject serviice_icon_resposnce = new JSONObject(responce);

                    // optString gives empty text when serviceId is missing, so a row without that
                    // key also returns empty text rather than null.
                    mcqService_id = serviice_icon_resposnce.optString("serviceId");
                    // Written before the cursor is closed. A missing serviceIcon key stores empty
                    // text in the shared field.
                    Singleton.getInstance().mcq_icon_offline = serviice_icon_resposnce.optString("serviceIcon");


                    cursor.close();
                }


            }
        } catch (Exception e1) {
            // Any exception makes the method return null, even when the serviceId was already
            // parsed.
            return null;
        }
        return mcqService_id;
    }

    /**
     * This method used to fetch data from Teacher Subject activate table
     */
    public static ArrayList<ModelTecherList> fetchTecherSubjectlist(Context activity, boolean ActivateStatus) {
        ArrayList<ModelTecherList> list_data_techer = new ArrayList<>();
        MyDataBaseManager_PPU object = new MyDataBaseManager_PPU(activity);

        try {
            Cursor show;
            // When ActivateStatus is true, the activated teacher rows are read; when false,
            // getTleTeacherData is used. Both must expose the same tle_teacher_ columns.
            if (ActivateStatus) {
                show = object.getTleActivateTeacherData();
            } else {
                show = object.getTleTeacherData();
            }

            ModelTecherList model_fetchBoardData;

            // There is no null check, so a null cursor throws at getCount and the method returns
            // null.
            if (show.getCount() > 0) {
                show.moveToFirst();
                while (!show.isAfterLast()) {

                    model_fetchBoardData = new ModelTecherList();
                    String boardId = show.getString(show.getColumnIndex("tle_teacher_board_id"));
                    model_fetchBoardData.setBoard_id(boardId);

                    String boardName = show.getString(show.getColumnIndex("tle_teacher_board_name"));
                    model_fetchBoardData.setBoard_name(boardName);
                    String class_id = show.getString(show.getColumnIndex("tle_teacher_class_id"));
                    model_fetchBoardData.setClass_id(class_id);
                    String className = show.getString(show.getColumnIndex("tle_teacher_class_name"));
                    model_fetchBoardData.setClass_name(className);
                    String sectiom = show.getString(show.getColumnIndex("tle_teacher_section"));
                    model_fetchBoardData.setSection(sectiom);
                    String SubjectId = show.getString(show.getColumnIndex("tle_teacher_subject_id"));
                    model_fetchBoardData.setSubject_id(SubjectId);

                    String SubName = show.getString(show.getColumnIndex("tle_teacher_subject_name"));
                    model_fetchBoardData.setSubject_name(SubName);
                    // The combined subject name column is read into the local satus_Enable and
                    // stored through setCombine_subject_name.
                    String satus_Enable = show.getString(show.getColumnIndex("tle_teacher_combine_subject_name"));
                    model_fetchBoardData.setCombine_subject_name(satus_Enable);


                    list_data_techer.add(model_fetchBoardData);
                    show.moveToNext();

                }

                show.close();
            }

        } catch (Exception e) {
            // Any failure discards the list and returns null, unlike the subject loaders above,
            // which return partial lists.
            return null;
        }

        return list_data_techer;

    }

    /**
     * This method used to fetch data from Teacher Subject activate table in json format
     */
    public static JSONObject fetchJsonSubjectlist(Context activity, boolean ActivateStatus, String UserID) {
        // Stays empty, with no keys, when the cursor has no rows. Callers get null only on an
        // exception.
        JSONObject response = new JSONObject();
        Cursor show;
        MyDataBaseManager_PPU object = new MyDataBaseManager_PPU(activity);

        try {

            if (ActivateStatus) {
                show = object.getTleActivateTeacherData();
            } else {
                // The false branch uses getAllTleTeacherData, a different query from the one
                // fetchTecherSubjectlist uses when its flag is false.
                show = object.getAllTleTeacherData();
            }


            if (show.getCount() > 0) {
                JSONArray jsonArray_subject = new JSONArray();
                JSONArray jsonArray_all_subject = new JSONArray();
                show.moveToFirst();
                while (!show.isAfterLast()) {
                    // One object per row, holding the board, class, section and subject ids under
                    // fixed key names.
                    JSONObject jsonObject_inside = new JSONObject();
                    try {

                        String boardId = show.getString(show.getColumnIndex("tle_teacher_board_id"));
                        jsonObject_inside.put("board_id", boardId);
                        String class_id = show.getString(show.getColumnIndex("tle_teacher_class_id"));
                        jsonObject_inside.put("class_id", class_id);

                        String sectiom = show.getString(show.getColumnIndex("tle_teacher_section"));
                        jsonObject_inside.put("section", sectiom);
                        String SubjectId = show.getString(show.getColumnIndex("tle_teacher_subject_id"));
                        jsonObject_inside.put("subject_id", SubjectId);


                        System.out.println("package_subject_idtle@@" + Singleton.getInstance().package_subject_idtle + "=" + (show.getString(show.getColumnIndex("tle_teacher_subject_id"))));


                        // A row enters sel_subject_details only when its subject id is one of the
                        // comma-separated ids in the Singleton field package_subject_idtle,
                        // matched token by token in contains. Example: 4,7,9 with subject 7
                        // matches; with subject 17 it does not. If package_subject_idtle is null,
                        // split throws NullPointerException, which the JSONException catch does
                        // not handle, so the whole method returns null.
                        if (FetachDataByDataBase.contains(Singleton.getInstance().package_subject_idtle, show.getString(show.getColumnIndex("tle_teacher_subject_id")))) {
                            jsonArray_subject.put(jsonObject_inside);
                        }


                        // Every row goes into all_subject_details, so a selected row's JSONObject
                        // instance sits in both arrays.
                        jsonArray_all_subject.put(jsonObject_inside);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    show.moveToNext();
                }

                // The envelope keys are added only when there was at least one row.
                response.put("action", "mentor_subject_activate");
                response.put("user_id", UserID);
                response.put("sel_subject_details", jsonArray_subject);
                response.put("all_subject_details", jsonArray_all_subject);

                // The checksum input is the action name, the user id, the API key text and
                // PPUConstants.SALT, joined with colons in that order. Changing the order, a part,
                // or the separator changes the checksum value sent.
                String checkSum = "mentor_subject_activate" + ":" + UserID + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                // WebUtils.getMD5EncryptedString transforms the joined string. The result goes out
                // as checksum next to apikey inside api_details.
                checkSum = WebUtils.getMD5EncryptedString(checkSum);


                JSONObject object2 = new JSONObject();
                object2.put("apikey", "YOUR_API_KEY");
                object2.put("checksum", "" + checkSum);
                response.put("api_details", object2);


                // Closed only after the JSON is complete. An exception above skips this close, and
                // the method returns null.
                show.close();
            }

        } catch (Exception e) {

            return null;

        }

        return response;

    }

    /**
     * Splits input on commas and compares each token to value, ignoring case. A match must be a
     * whole token, so a space next to an id stops the match. Example: input 3, 5 with value 5
     * gives false, because the second token is a space followed by 5.
     */
    public static boolean contains(String input, String value) {
        // A null input throws here. A null value throws on the first comparison, since split
        // always yields at least one token.
        for (String str : input.split(",")) {
            if (value.equalsIgnoreCase(str))
                return true;
        }
        return false;
    }

    /**
     * Loads the interactive content settings for m_id into one Model_InteractiveRawData. The last
     * matching row wins, and null means no row or a swallowed exception.
     */
    public static Model_InteractiveRawData fetchInetractiveContent(Context activity, String m_id) {
        Model_InteractiveRawData object_data = null;

        MyDataBaseManager_PPU object = new MyDataBaseManager_PPU(activity);
        try {
            Cursor show = object.getAInetractiveRawDeatail(m_id);
            if (show != null) {

                if (show.getCount() > 0) {
                    show.moveToFirst();
                    while (!show.isAfterLast()) {
                        object_data = new Model_InteractiveRawData();
                        // The enable and visibility flags are copied as text, so no decision on
                        // showing the banner, header or footer is made here.
                        object_data.setIs_interactive_banner_enable(show.getString(show.getColumnIndex("intercative_is_enable")));
                        object_data.setIs_header_visible(show.getString(show.getColumnIndex("intercative_is_header_avail")));
                        object_data.setHeader_heading(show.getString(show.getColumnIndex("intercative_banner_heading")));
                        object_data.setHeader_description(show.getString(show.getColumnIndex("intercative_banner_desc")));
                        object_data.setIs_footer_visible(show.getString(show.getColumnIndex("intercative_is_footer_visable")));
                        object_data.setFooter_heading(show.getString(show.getColumnIndex("intercative_footer_heading")));
                        object_data.setPage_open_mode(show.getString(show.getColumnIndex("intercative_page_open_mode")));
                        // The content array column is stored as raw text in the interactive video
                        // details and is not parsed here.
                        object_data.setInteractive_video_details(show.getString(show.getColumnIndex("intercative_content_array")));


                        show.moveToNext();
                    }
                    show.close();
                }
            }
        } catch (Exception e1) {
        }


        return object_data;
    }


    /**
     * Walks the LPT status rows in the offline db; no rows are mapped, so the list stays empty.
     */
    public static ArrayList<Indo_Model_LPTStatus> FetchLPTStatus(Context mContext) {
        ArrayList<Indo_Model_LPTStatus> model_lptStatusArrayList = new ArrayList<>();
        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(mContext);

        try {
            Cursor cursor = dm.FetchLPTStatusData();

            //check cursor count
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        cursor.moveToNext();

                    }
                    cursor.close();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers cannot tell an empty table from a failed query, because both give this empty
        // list.
        return model_lptStatusArrayList;
    }

    /**
     * Does the same work as getSubjectId: writes each subject id of the class into Singleton
     * has_subject_id under the keys 0, 1, 2 and so on in cursor order. It returns nothing and
     * swallows any failure.
     */
    public static void checkSubjectIsValid(Context context, String CLASS_ID) {
        MyDataBaseManager_PPU dm = new MyDataBaseManager_PPU(context);
        try {
            Cursor cursor = dm.getSubjectData(CLASS_ID);

            //check cursor count
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    int i = 0;
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {


                        String subjectId = cursor.getString(cursor.getColumnIndex(EMTestPrepDataBaseValues.SUBJECT_ID));
                        // Keys restart at 0 on every call and are overwritten in place, so after a
                        // call the first n keys hold this class's n subject ids.
                        Singleton.getInstance().has_subject_id.put("" + i, subjectId);
                        i++;
                        cursor.moveToNext();

                    }
                    cursor.close();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
