package com.Mivinex.india_new_jan_2019.Personalise_journey;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.com.em.util.LogEm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared by all instances of the activity, so rows added by one run stay visible to the next.
     */
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    /**
     * Holds the value set by personaliseHeight and is later passed to coordinatesSuggestion.
     */
    public static float personalise_height;
    /**
     * Sorts ascending by the poor journey value. Collections.sort is stable, so rows with equal
     * values keep their insertion order.
     */
    public Comparator<PersonalizedModel> poorComparator = new Comparator<PersonalizedModel>() {
        @Override
        public int compare(PersonalizedModel obj1, PersonalizedModel obj2) {
            Integer given_text_2 = obj2.getJourneyPoor();
            Integer given_text_1 = obj1.getJourneyPoor();
            return given_text_1.compareTo(given_text_2);

        }
    };
    private PackageInfo pInfo;
    private ArrayList<Model_Lpt_Updated> model_practice = new ArrayList<>();
    private ArrayList<Model_Lpt_Updated> model_test = new ArrayList<>();
    private String subjectId = "";
    private String getChapterId = "";
    private String getBoardId = "";
    private String getClassId = "";
    private String getUserId = "";
    private String getSubjectName = "";
    private String getLeafName = "";
    private int path = 0;
    private boolean isPoorConceptClear = true;
    private boolean isPoorLessonClear = true;
    private boolean isNcertClear = true;
    private boolean isLevel1Clear = true;
    private boolean isLevel2Clear = true;
    private boolean isLevel3Clear = true;
    private boolean isAdaptiveClear = true;
    /**
     * Holds the start index of the canvas walk as computed after sorting.
     */
    private int alexMovePosTrack = 0;
    /**
     * Holds "0", "1" or "2", which selects the journey comparator, the mcq level and the row
     * weights.
     */
    private String pathGoes = "0";

    /**
     * Same as the poor comparator but keyed on the average journey value.
     */
    private Comparator<PersonalizedModel> averageComparator = (obj1, obj2) -> {
        Integer given_text_2 = obj2.getJourneyAverage();
        Integer given_text_1 = obj1.getJourneyAverage();
        return given_text_1.compareTo(given_text_2);
    };
    /**
     * Same again, keyed on the excellent journey value.
     */
    private Comparator<PersonalizedModel> excellentComparator = (obj1, obj2) -> {
        Integer given_text_2 = obj2.getJourneyExcellent();
        Integer given_text_1 = obj1.getJourneyExcellent();
        return given_text_1.compareTo(given_text_2);
    };


    private class DownloadTask_Test extends AsyncTask<String, Void, String> {


        protected void onPostExecute(String str) {
            Log.e("ContentValues", "onPostExecute: DownloadTask_Test check log");
            // Runs on the UI thread. The clear flags are updated while looping, so each row's
            // next-access value depends on the rows before it in model_test. Reordering model_test
            // changes which rows are unlocked.
            int index;
            if (model_test != null && model_test.size() > 0) {
                for (index = 0; index < model_test.size(); index++) {
                    // Entries named "MCQ" in any case, or with service id 25325, are left to the
                    // level block below.
                    if (!model_test.get(index).getServiceName().equalsIgnoreCase("MCQ") && !model_test.get(index).getServiceId().equalsIgnoreCase("25325")) {
                        PersonalizedModel personalizedModel = new PersonalizedModel();
                        personalizedModel.setIsHeading(0);
                        personalizedModel.setTitle(model_test.get(index).getServiceName());
                        personalizedModel.setSerViceName(model_test.get(index).getServiceName());
                        personalizedModel.setImgage(model_test.get(index).getServiceIcon());
                        personalizedModel.setService_id(model_test.get(index).getServiceId());
                        if (model_test.get(index).getList_contentdata() != null
                                && model_test.get(index).getList_contentdata().size() > 0) {
                            // parseInt throws NumberFormatException on non-numeric ids. When
                            // content data is null or empty, both ids are left unset.
                            personalizedModel.setChapter_id(Integer.parseInt(model_test.get(index).getList_contentdata().get(0).getChapter_id()));
                            personalizedModel.setSubject_id(Integer.parseInt(model_test.get(index).getList_contentdata().get(0).getSubject_id()));
                        }

                        // Only a status of exactly 1 is kept. Any other value becomes 0 and clears
                        // isAdaptiveClear for every later row.
                        if (model_test.get(index).getAccess_status() == 1) {
                            personalizedModel.setAccess_status(model_test.get(index).getAccess_status());
                        } else {
                            personalizedModel.setAccess_status(0);
                            isAdaptiveClear = false;
                        }
                        // Non-level rows get 7/2/1, so after sorting ascending they fall after the
                        // level rows on the poor journey and first on the excellent one. Level
                        // rows get 4/5/4 on path "0", 5/3/3 on "1" and 6/4/2 on "2".
                        personalizedModel.setJourneyPoor(7);
                        personalizedModel.setJourneyAverage(2);
                        personalizedModel.setJourneyExcellent(1);
                        switch (pathGoes) {
                            case "0":
                                if (isLevel1Clear) {
                                    if (isNcertClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                            case "1":
                                if (isPoorLessonClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }

                                break;
                            case "2":
                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                        }
                        // personalizedModelArrayList must already be non-null whenever model_test
                        // has entries, because it is appended to without a check. This task only
                        // appends and never clears it.
                        personalizedModelArrayList.add(personalizedModel);
                    }
                    // This condition is the exact complement of the one above, so each entry in
                    // model_test produces exactly one row.
                    if (model_test.get(index).getServiceName().equalsIgnoreCase("MCQ") || (model_test.get(index).getServiceId().equalsIgnoreCase("25325"))) {
                        PersonalizedModel personalizedModel = null;
                        switch (pathGoes) {
                            case "0":
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setSerViceName(model_test.get(index).getServiceName());
                                personalizedModel.setImgage(model_test.get(index).getServiceIcon());
                                personalizedModel.setTitle(model_test.get(index).getServiceName());
                                personalizedModel.setContainer_id(model_test.get(index).getContainer_id());
                                personalizedModel.setJourneyPoor(4);
                                personalizedModel.setJourneyAverage(5);
                                personalizedModel.setJourneyExcellent(4);
                                personalizedModel.setService_id(model_test.get(index).getServiceId());
                                // getChapterId must hold a decimal integer by now, or parseInt
                                // throws.
                                personalizedModel.setChapter_id(Integer.parseInt(getChapterId));
                                personalizedModel.setSubject_name(getSubjectName);
                                personalizedModel.setChapterName(getLeafName);
                                if ("0".equals(pathGoes)) {
                                    // A null MCQ level counts as unlocked. The locking text is
                                    // matched against "locked" ignoring case.
                                    if (model_test.get(index).getMcqLevel() != null && model_test.get(index).getMcqLevel().getLevel1Locking().equalsIgnoreCase("locked")) {
                                        isLevel1Clear = false;
                                        personalizedModel.setAccess_status(0);
                                        personalizedModel.setIsNextAccess(0);
                                    } else {
                                        personalizedModel.setAccess_status(1);
                                        if (isNcertClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                            // An unlocked level 1 still marks level 1 as not clear
                                            // when NCERT is not clear, which blocks later rows
                                            // that test isLevel1Clear.
                                            isLevel1Clear = false;
                                        }
                                    }
                                } else if ("1".equals(pathGoes)) {
                                    if (isLevel3Clear) {
                                        if (isAdaptiveClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }

                                    if (model_test.get(index).getMcqLevel() != null && model_test.get(index).getMcqLevel().getLevel1Locking().equalsIgnoreCase("locked")) {
                                        isLevel1Clear = false;
                                        personalizedModel.setAccess_status(0);
                                    } else {
                                        personalizedModel.setAccess_status(1);
                                    }
                                } else if ("2".equals(pathGoes)) {
                                    if (isLevel2Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                }
                                break;
                            case "1":
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setSerViceName(model_test.get(index).getServiceName());
                                personalizedModel.setTitle(model_test.get(index).getServiceName());
                                personalizedModel.setJourneyPoor(5);
                                personalizedModel.setJourneyAverage(3);
                                personalizedModel.setImgage(model_test.get(index).getServiceIcon());
                                personalizedModel.setJourneyExcellent(3);
                                personalizedModel.setContainer_id(model_test.get(index).getContainer_id());
                                personalizedModel.setService_id(model_test.get(index).getServiceId());
                                personalizedModel.setChapter_id(Integer.parseInt(getChapterId));
                                personalizedModel.setSubject_name(getSubjectName);
                                personalizedModel.setChapterName(getLeafName);
                                // Only the level-2 lock is checked on this path, and only level-3
                                // on the next.
                                if (model_test.get(index).getMcqLevel() != null && model_test.get(index).getMcqLevel().getLevel2Locking().equalsIgnoreCase("locked")) {
                                    isLevel2Clear = false;
                                    personalizedModel.setAccess_status(0);
                                } else {
                                    personalizedModel.setAccess_status(1);
                                }
                                if ("0".equals(pathGoes)) {
                                    if (isLevel1Clear) {
                                        if (isNcertClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else if ("1".equals(pathGoes)) {
                                    if (isAdaptiveClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {

                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else if ("2".equals(pathGoes)) {
                                    if (isLevel3Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                }
                                break;
                            case "2":
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setImgage(model_test.get(index).getServiceIcon());
                                personalizedModel.setSerViceName(model_test.get(index).getServiceName());
                                personalizedModel.setTitle(model_test.get(index).getServiceName());
                                personalizedModel.setContainer_id(model_test.get(index).getContainer_id());
                                personalizedModel.setService_id(model_test.get(index).getServiceId());
                                personalizedModel.setChapter_id(Integer.parseInt(getChapterId));
                                personalizedModel.setSubject_name(getSubjectName);
                                personalizedModel.setChapterName(getLeafName);
                                if (model_test.get(index).getMcqLevel() != null && model_test.get(index).getMcqLevel().getLevel3Locking().equalsIgnoreCase("locked")) {
                                    isLevel3Clear = false;
                                    personalizedModel.setAccess_status(0);
                                } else {
                                    personalizedModel.setAccess_status(1);
                                }
                                personalizedModel.setJourneyPoor(6);
                                personalizedModel.setJourneyAverage(4);
                                personalizedModel.setJourneyExcellent(2);
                                if ("0".equals(pathGoes)) {
                                    if (isLevel2Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else if ("1".equals(pathGoes)) {
                                    if (isLevel1Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else if ("2".equals(pathGoes)) {
                                    if (isAdaptiveClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                }
                                break;
                        }
                        personalizedModelArrayList.add(personalizedModel);
                    }


                }
            }
            if (personalizedModelArrayList != null && personalizedModelArrayList.size() > 0) {
                // The height is computed for at least four rows: 2 rows give 4, 6 rows give 6.
                int size = 4;
                if (personalizedModelArrayList.size() >= 4) {
                    size = personalizedModelArrayList.size();
                } else {
                    size = 4;
                }
                personaliseHeight(size);

                // index ends on the last accessible item before the first locked one
                index = 0;
                int position = 0;
                switch (pathGoes) {
                    case "0":
                        // mcq_level is set to "1", "2" or "3" to match pathGoes "0", "1" or "2".
                        Singleton.getInstance().mcq_level = "1";
                        Collections.sort(personalizedModelArrayList, poorComparator);
                        for (PersonalizedModel mItem : personalizedModelArrayList) {
                            if (mItem.getAccess_status() == 0) {
                                break;
                            } else {
                                // Post-increment stores the old position, so after k accessible
                                // items index is k-1. For statuses 1,1,0,1 it ends at 1, and if
                                // the first item is locked it stays 0.
                                index = position++;
                            }
                        }
                        break;
                    case "1":
                        Singleton.getInstance().mcq_level = "2";
                        Collections.sort(personalizedModelArrayList, averageComparator);
                        for (PersonalizedModel mItem : personalizedModelArrayList) {
                            if (mItem.getAccess_status() == 0) {
                                break;
                            } else {
                                index = position++;
                            }
                        }
                        break;
                    case "2":
                        Singleton.getInstance().mcq_level = "3";
                        Collections.sort(personalizedModelArrayList, excellentComparator);
                        for (PersonalizedModel mItem : personalizedModelArrayList) {
                            // This case stops on any status other than 1, while the two cases
                            // above stop only on 0.
                            if (mItem.getAccess_status() == 1) {
                                // The path field drops by one for each leading accessible item.
                                // Starting at 0 with three such items, it ends at -3.
                                path--;
                                index = position++;
                            } else {
                                break;
                            }
                        }
                        break;
                }

                LogEm.e("CV height  ", "Layout Height:::" + personalise_height);
                // The sorted list index of the last reachable row becomes the start position
                // passed to canvasMainFunc.
                alexMovePosTrack = index;
                LogEm.e("alexMovePosTrack  ", "alexMovePosTrack  :::  " + alexMovePosTrack);
                coordinatesSuggestion(personalise_height);
                canvasMainFunc(alexMovePosTrack, false);
            }
        }
    }

    private class DownloadTask_Practice extends AsyncTask<String, Void, String> {
        String media_type = "";
        String dup_media_type = "";

        protected String doInBackground(String... strArr) {
            try {
                // 10 is Thread.MAX_PRIORITY, the highest Java thread priority.
                Thread.currentThread().setPriority(10);
                media_type = "video+html+pdf+webview";
                // The hash uses spaces while the URL sends "+", and a "+" in a query string
                // decodes to a space, so both sides should see the same media type.
                dup_media_type = "video html pdf webview";
                // The checksum is an MD5 of the colon-joined fields in the same order as the query
                // below: board, class, subject, chapter, cache id 0, an empty type, user,
                // bookmarks 0, login 1, media type, API key, then the salt. Changing any value or
                // its order here without changing the URL makes the checksum disagree with the
                // request.
                String MD5EncryptedString = com.Mivinex.Sysavan.Utility.WebUtils.getMD5EncryptedString(getBoardId + ":" + getClassId + ":" + subjectId + ":" + getChapterId + ":" + "0::" + getUserId + ":" + "0:" + "1:" + dup_media_type + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
                // The domain's "/api/v1.0/" segment is swapped for "/api/v1.1/". A domain without
                // that segment is used unchanged. pInfo must be set before this runs, or the
                // NullPointerException is caught below and no request is made.
                String str = PPUConstants.Fetch_domainname(PersonalizeActivityCanvas.this).replace("/api/v1.0/", "/api/v1.1/") + "filecontentlist?board_id=" + getBoardId + "&class_id=" + getClassId + "&subject_id=" + subjectId + "&chapter_id=" + getChapterId + "&cache_id=" + "0" + "&apikey=" + "YOUR_API_KEY" + "&media_type=" + media_type + "&type=" + "" + "&user_id=" + getUserId + "&bookmarks_data=" + "0" + "&is_login=" + "1" + "&service_type=" + "practice" + "&checksum=" + MD5EncryptedString + "&app_version=" + pInfo.versionName;
                Log.e("practice_url", "practice url:::::::::::" + str);
                // If any step above throws, this assignment is skipped and model_practice keeps
                // its previous list.
                model_practice = new Model_Lpt_Updated().fetchPLT_LIST(str,PersonalizeActivityCanvas.this);
                Log.e("list_data", "practice response::::::" + model_practice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns null, whether or not the fetch succeeded.
            return null;
        }



    }
}
