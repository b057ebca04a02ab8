package com.Mivinex.india_new_jan_2019.Personalise_journey;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;

import java.util.ArrayList;

public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {

    private ArrayList<Model_Lpt_Updated> model_lpt_updateds = new ArrayList<>();
    private ArrayList<Model_Lpt_Updated> model_practice = new ArrayList<>();

    private String subjectId = "";
    private String getChapterId = "";
    private String getBoardId = "";
    private String getClassId = "";
    private String getUserId = "";

    private String getLeafName = "";
    /**
     * These flags start true and the shown code only ever sets them to false, so once a locked
     * item clears one, every later item in the same pass sees it cleared.
     */
    private boolean isPoorLessonClear = true, isPoorQAClear = true, isNcertClear = true, isLevel1Clear = true;
    /**
     * Expected to be "0", "1" or "2". Any other value matches no switch case and leaves
     * isNextAccess at the model's default.
     */
    private String pathGoes = "0";

    private PackageInfo pInfo;

    /**
     * This list is appended to in DownloadTask_Practice.onPostExecute without a null check, so it
     * must already hold a list before that task finishes, or add() throws.
     */
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;

    private class DownloadTask_Practice extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // The result is unused. onPostExecute reads model_practice directly, so that list must
            // be filled before this task runs.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("ContentValues", "onPostExecute: DownloadTask_Practice ");
            // An empty or null practice list adds no items. The session view appears only when
            // sessions are enabled, and the test task still runs below.
            if (model_practice != null && model_practice.size() > 0) {
                SharedPreferences SharedPreferences = SharedPrefrences.getPreferences_SubscritionInfo(PersonalizeActivityCanvas.this);
                System.out.println("subscription_ststus" + SharedPreferences.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                String subscription_ststus = SharedPreferences.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                for (int i = 0; i < model_practice.size(); i++) {

                    // Service id "6585" is excluded whatever its name, and the three named
                    // services are excluded whatever their id. Name matches ignore case.
                    if (!model_practice.get(i).getServiceName().equalsIgnoreCase("Play Hub") && !model_practice.get(i).getServiceId().equalsIgnoreCase("6585") &&
                            !model_practice.get(i).getServiceName().equalsIgnoreCase("Virtual Lab")
                            && !model_practice.get(i).getServiceName().equalsIgnoreCase("NCERT QUESTION SOLUTION")) {
                        // subscription status "1" lists every remaining service; otherwise the adaptive test is skipped
                        if (subscription_ststus != null && subscription_ststus.equalsIgnoreCase("1")) {

                            PersonalizedModel personalizedModel = new PersonalizedModel();
                            personalizedModel.setIsHeading(0);
                            personalizedModel.setTitle(model_practice.get(i).getServiceName());
                            personalizedModel.setSerViceName(model_practice.get(i).getServiceName());
                            personalizedModel.setImgage(model_practice.get(i).getServiceIcon());
                            personalizedModel.setChapterName(getLeafName);
                            personalizedModel.setService_id(model_practice.get(i).getServiceId());
                            personalizedModel.setContainer_id(model_practice.get(i).getContainer_id());
                            if (model_practice.get(i).getList_contentdata() != null && model_practice.get(i).getList_contentdata().size() > 0) {
                                Model_Content_data model_content_data = model_practice.get(i).getList_contentdata().get(0);
                                if (model_content_data.getMediaData() != null && model_content_data.getMediaData().size() > 0) {
                                    personalizedModel.setContent_id(String.valueOf(model_content_data.getMediaData().get(0).getContentId()));
                                    personalizedModel.setVideo_url(String.valueOf(model_content_data.getMediaData().get(0).getUrl()));
                                    personalizedModel.setContent_feedback_status(String.valueOf(model_content_data.getMediaData().get(0).getContent_feedback_status()));
                                }
                            }

                            // Q&A is matched by name or by id "25335". Its access status comes
                            // from the service itself, not from its first media item.
                            if (model_practice.get(i).getServiceName().equalsIgnoreCase("Q&A") || model_practice.get(i).getServiceId().equalsIgnoreCase("25335")) {
                                if (model_practice.get(i).getAccess_status() == 0) {
                                    // Clearing isPoorQAClear makes only the items that come after
                                    // this one in model_practice get isNextAccess 0. Earlier items
                                    // were already built with the flag still true.
                                    isPoorQAClear = false;
                                    personalizedModel.setAccess_status(0);
                                } else personalizedModel.setAccess_status(1);
                                // subjectId must be an integer string by now. parseInt throws on
                                // its empty default, and on the main thread that exception is not
                                // caught.
                                personalizedModel.setSubject_id(Integer.parseInt(subjectId));
                                // Paths "1" and "2" gate Q&A on isLevel1Clear, and path "0" gates
                                // it on isPoorLessonClear.
                                switch (pathGoes) {
                                    case "1":
                                        if (isLevel1Clear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "0":
                                        if (isPoorLessonClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "2":
                                        if (isLevel1Clear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                }
                                // Q&A uses journey codes 2/6/5 in the subscribed branch. Other
                                // services use 3/7/6.
                                personalizedModel.setJourneyPoor(2);
                                personalizedModel.setJourneyAverage(6);
                                personalizedModel.setJourneyExcellent(5);
                            } else {
                                // Access status is set only when the first content entry has
                                // media. Otherwise it keeps the model's default, and isNcertClear
                                // is left untouched.
                                if (model_practice.get(i).getList_contentdata() != null && model_practice.get(i).getList_contentdata().size() > 0) {
                                    Model_Content_data model_content_data = model_practice.get(i).getList_contentdata().get(0);
                                    if (model_content_data.getMediaData() != null && model_content_data.getMediaData().size() > 0) {
                                        if (model_content_data.getMediaData().get(0).getAccess_status() == 0) {
                                            isNcertClear = false;
                                            personalizedModel.setAccess_status(0);
                                        } else personalizedModel.setAccess_status(1);
                                    }
                                }
                                // Every path gates non-Q&A items on isPoorQAClear, so the result
                                // depends on whether a locked Q&A appeared earlier in the list.
                                switch (pathGoes) {
                                    case "1":
                                        if (isPoorQAClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "0":
                                        if (isPoorQAClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "2":
                                        if (isPoorQAClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                }
                                personalizedModel.setJourneyPoor(3);
                                personalizedModel.setJourneyAverage(7);
                                personalizedModel.setJourneyExcellent(6);
                            }
                            personalizedModelArrayList.add(personalizedModel);


                        } else {
                            // Without subscription status "1", the adaptive test is left out. All
                            // other items are built as in the subscribed branch, except for the
                            // Q&A journey codes.
                            if (!model_practice.get(i).getServiceName().equalsIgnoreCase("Mivinex Adaptive Test")) {
                                PersonalizedModel personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setTitle(model_practice.get(i).getServiceName());
                                personalizedModel.setSerViceName(model_practice.get(i).getServiceName());
                                personalizedModel.setImgage(model_practice.get(i).getServiceIcon());
                                personalizedModel.setChapterName(getLeafName);
                                personalizedModel.setService_id(model_practice.get(i).getServiceId());
                                personalizedModel.setContainer_id(model_practice.get(i).getContainer_id());
                                if (model_practice.get(i).getList_contentdata() != null && model_practice.get(i).getList_contentdata().size() > 0) {
                                    Model_Content_data model_content_data = model_practice.get(i).getList_contentdata().get(0);
                                    if (model_content_data.getMediaData() != null && model_content_data.getMediaData().size() > 0) {
                                        personalizedModel.setContent_id(String.valueOf(model_content_data.getMediaData().get(0).getContentId()));
                                        personalizedModel.setVideo_url(String.valueOf(model_content_data.getMediaData().get(0).getUrl()));
                                        personalizedModel.setContent_feedback_status(String.valueOf(model_content_data.getMediaData().get(0).getContent_feedback_status()));
                                    }
                                }

                                if (model_practice.get(i).getServiceName().equalsIgnoreCase("Q&A") || model_practice.get(i).getServiceId().equalsIgnoreCase("25335")) {
                                    if (model_practice.get(i).getAccess_status() == 0) {
                                        isPoorQAClear = false;
                                        personalizedModel.setAccess_status(0);
                                    } else personalizedModel.setAccess_status(1);

                                    personalizedModel.setSubject_id(Integer.parseInt(subjectId));
                                    switch (pathGoes) {
                                        case "1":
                                            if (isLevel1Clear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                        case "0":
                                            if (isPoorLessonClear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                        case "2":
                                            if (isLevel1Clear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                    }
                                    // In the unsubscribed branch, Q&A gets 11 for all three
                                    // journeys instead of 2/6/5.
                                    personalizedModel.setJourneyPoor(11);
                                    personalizedModel.setJourneyAverage(11);
                                    personalizedModel.setJourneyExcellent(11);

                                } else {
                                    if (model_practice.get(i).getList_contentdata() != null && model_practice.get(i).getList_contentdata().size() > 0) {
                                        Model_Content_data model_content_data = model_practice.get(i).getList_contentdata().get(0);
                                        if (model_content_data.getMediaData() != null && model_content_data.getMediaData().size() > 0) {
                                            if (model_content_data.getMediaData().get(0).getAccess_status() == 0) {
                                                isNcertClear = false;
                                                personalizedModel.setAccess_status(0);
                                            } else personalizedModel.setAccess_status(1);
                                        }
                                    }
                                    switch (pathGoes) {
                                        case "1":
                                            if (isPoorQAClear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                        case "0":
                                            if (isPoorQAClear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                        case "2":
                                            if (isPoorQAClear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                    }
                                    personalizedModel.setJourneyPoor(3);
                                    personalizedModel.setJourneyAverage(7);
                                    personalizedModel.setJourneyExcellent(6);

                                }
                                personalizedModelArrayList.add(personalizedModel);

                            }
                        }
                    }
                }

            } else {
                if (PPUConstants.SESSION_ENABLED) showSessionView();
            }

            // The test task is chained here in every case, so it starts only after
            // personalizedModelArrayList has been built.
            new DownloadTask_Test().execute();
        }

    }


    private class DownloadTask_Learn extends AsyncTask<String, Void, String> {
        String media_type = "";
        String dup_media_type = "";


        @Override
        protected String doInBackground(String... params) {
            try {
                // This raises the priority of the pooled AsyncTask worker thread. The change stays
                // on that thread for later tasks that reuse it.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                // Resetting first means a failed fetch leaves an empty list rather than the
                // previous chapter's data.
                model_lpt_updateds = new ArrayList<>();

                media_type = "video+html+pdf+webview";
                dup_media_type = "video html pdf webview";

                // The checksum fields must follow this order and separator. The empty field
                // between "0" and the user id matches the empty type= parameter. Media types are
                // joined with spaces here, while the URL uses '+', which a query string decodes as
                // a space. For example, board 1, class 2, subject 3, chapter 4 and user 9 give
                // "1:2:3:4:0::9:0:1:video html pdf webview:" followed by the api key, ":" and the
                // salt.
                String query = getBoardId + ":" + getClassId + ":" + subjectId + ":" + getChapterId + ":" + "0" + "::" + getUserId + ":0:1:"
                        + dup_media_type + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                // The checksum parameter sends this digest, so any change to the query string
                // above changes the checksum.
                String queryKey = WebUtils.getMD5EncryptedString(query);

                // Only this request is moved from v1.0 to v1.1. If the domain has no "/api/v1.0/"
                // segment, replace() leaves it as it is. pInfo must be set before execute(); if it
                // is null, the exception is caught below and the list stays empty.
                String url = PPUConstants.Fetch_domainname(PersonalizeActivityCanvas.this).replace("/api/v1.0/", "/api/v1.1/")+"filecontentlist?board_id=" +
                        getBoardId + "&class_id=" + getClassId + "&" +
                        "subject_id=" + subjectId + "&chapter_id=" +
                        getChapterId + "&cache_id=0&apikey=" + "YOUR_API_KEY" + "&" +
                        "media_type=" + media_type + "&type=&user_id=" + getUserId + "&" +
                        "bookmarks_data=0&is_login=1&service_type=learn&checksum=" + queryKey
                        + "&app_version=" + pInfo.versionName;
                Log.e("learn_url", "learn url:::::::::::" + url);
                // Whatever this returns replaces the list. If it throws, the catch keeps the empty
                // list from the reset above.
                model_lpt_updateds = new Model_Lpt_Updated().fetchPLT_LIST(url, PersonalizeActivityCanvas.this);
                Log.e("list_data", "learn response::::" + model_lpt_updateds);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPreExecute() {
            // The dialog is shown on the main thread before doInBackground starts.
            showPrefDialog();
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {

            Log.e("ContentValues", "onPostExecute: DownloadTask_Learn");
            // personalized() runs whether or not the fetch succeeded, so it must cope with an
            // empty or null model_lpt_updateds.
            personalized();

        }

    }
}
