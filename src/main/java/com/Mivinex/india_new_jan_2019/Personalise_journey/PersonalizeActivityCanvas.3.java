package com.Mivinex.india_new_jan_2019.Personalise_journey;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.MsdSchedule;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * Activity that flattens the service entries in model_lpt_updateds into one ordered list of
 * journey rows. Each row carries lock flags (access_status, isNextAccess) derived from what the
 * learner has already opened.
 */
public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {

    /**
     * Source entries for the journey. The user journey of entry 0 alone decides which path ("0",
     * "1" or "2") every later branch follows.
     */
    private ArrayList<Model_Lpt_Updated> model_lpt_updateds = new ArrayList<>();
    /**
     * Receives one row per topic quick test. It is never created in this class, so it must be
     * assigned before personalized() runs.
     */
    private ArrayList<PersonalizedModel> quickTestArraylist;

    private String getSubjectName = "";
    private ArrayList<Model_Content_data> mediaContentDataQuickLearning;

    /**
     * animationCount and readAnimation are per-topic counters, reset at the start of each concept
     * topic. animation_read below is never reset here, so it keeps counting across topics and
     * across calls.
     */
    private int animationCount = 0;
    private int readAnimation = 0;
    /**
     * These clear flags start true and personalized() only ever sets them to false. A second call
     * in the same instance starts from whatever the first call left behind.
     */
    private boolean isPoorConceptClear = true;
    private boolean isQuickTestClear = true;
    private boolean isPoorLessonClear = true, isNcertClear = true, isAdaptiveClear = true, isMindmapClear = true;
    private boolean isConceptExist = false;
    /**
     * Set only inside the schedule block of a topic. A topic without a schedule or without quick
     * data keeps the previous topic's value.
     */
    private boolean flag_quik = false;
    private String pathGoes = "0";

    /**
     * Index into model_lpt_updateds for each service kind. -1 means "not found". They are not
     * reset in personalized(), so a later call can reuse indices from an earlier one.
     */
    private int lesson = -1;
    private int mindmap = -1;
    private int animation_service = -1;
    private int concept = -1;

    private int others = -1;
    private int Fun_with_knowlly = -1;
    private int just_a_minute = -1;
    private int animation_read = 0;


    /**
     * Shared by every instance of this activity. personalized() only appends, so the caller must
     * create the list before the call and clear it first if a rebuild should start empty.
     */
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;


    // Builds the personalized journey list from the concept, lesson, mind map and other service
    // entries, then starts the practice download task.
    private void personalized() {
        // Preconditions: personalizedModelArrayList and quickTestArraylist are non-null. Section
        // order matters: concept, then lesson, then mind map, then the rest, because each
        // section's lock check reads flags set by the sections before it. When model_lpt_updateds
        // is null or empty, no rows are built and only the download task starts.
        String paths = "";

        if (model_lpt_updateds != null && model_lpt_updateds.size() > 0) {
            // pathGoes keeps the raw switch_path_to value. A null here throws NullPointerException
            // at the String switch below.
            paths = model_lpt_updateds.get(0).getUserJourney().getSwitch_path_to();

            pathGoes = paths;

            // Only "0", "1" and "2" are mapped. For any other value, paths stays the raw value,
            // and every later path switch matches no case, so no row gets isNextAccess set.
            switch (pathGoes) {
                case "0":
                    paths = Constants.poor;
                    break;
                case "1":
                    paths = Constants.average_mt;
                    break;
                case "2":
                    paths = Constants.excellent;
                    break;
            }

            Log.e("pathGoes", ":::::" + pathGoes);

            // Sorts entries into kinds. When two entries match the same kind, the later one wins.
            // The else-if order means a name match for an earlier kind beats an id match for a
            // later one.
            for (int i = 0; i < model_lpt_updateds.size(); i++) {
                // Name matches ignore case. A null service name or service id throws here.
                if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Conceptual Learning")) {
                    concept = i;

                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Lesson") || model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("24482")) {
                    lesson = i;

                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Mind Map") || model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("24923")) {
                    mindmap = i;


                } else if (!model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Animation") && model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("25308")) {

                    // Reached only for service id "25308" when the name is not "Animation".
                    // Entries named "Animation" never land in any index.
                    animation_service = i;
                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Fun with knowlly")) {

                    Fun_with_knowlly = i;
                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Just A Minute") || model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("2288")) {

                    just_a_minute = i;
                } else {
                    // entries named "Animation" are skipped
                    if (!model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Animation")) {
                        // Holds only the last unmatched entry, so any earlier unmatched entries
                        // are dropped from the journey.
                        others = i;

                    }
                }

            }

            // Every section below replaces this instance before use. It only matters if no section
            // adds a row.
            PersonalizedModel personalizedModel = new PersonalizedModel();

            if (concept != -1) {

                if (model_lpt_updateds.get(concept).getList_contentdata() != null && model_lpt_updateds.get(concept).getList_contentdata().size() > 0) {
                    // One heading row per topic. The row and its schedule are added only when the
                    // topic has media data, so a topic without media adds nothing and cannot clear
                    // or lock later topics.
                    for (int i = 0; i < model_lpt_updateds.get(concept).getList_contentdata().size(); i++) {
                        personalizedModel = new PersonalizedModel();
                        // The first topic is always unlocked. A later topic stays open only while
                        // isQuickTestClear is true. That flag is turned false by an unpassed quick
                        // test in an earlier topic (set further down, after this check), so topic
                        // i depends only on topics before it.
                        if (i == 0) {
                            personalizedModel.setAccess_status(1);
                            personalizedModel.setIsNextAccess(1);
                        } else {
                            if (isQuickTestClear) {
                                personalizedModel.setAccess_status(1);
                                personalizedModel.setIsNextAccess(1);

                            } else {
                                personalizedModel.setAccess_status(0);
                                personalizedModel.setIsNextAccess(0);

                            }
                        }
                        personalizedModel.setService_id(model_lpt_updateds.get(concept).getServiceId());
                        personalizedModel.setContainer_id(model_lpt_updateds.get(concept).getContainer_id());
                        personalizedModel.setJourneyPoor(0);
                        personalizedModel.setJourneyAverage(0);
                        personalizedModel.setJourneyExcellent(0);
                        personalizedModel.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(i).getTopic_name());
                        personalizedModel.setSerViceName(model_lpt_updateds.get(concept).getServiceName());
                        personalizedModel.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(0).getSubject_icon());

                        isConceptExist = true;


                        String topic_Image = "";
                        // With a known screen size the icon becomes a URL: domain +
                        // "/images/website_v7/topic/" + SCREEN_SIZE + "/" + icon. Otherwise the
                        // stored icon path is used as is.
                        if (!PPUConstants.SCREEN_SIZE.contains("unknown"))
                            topic_Image = PPUConstants.Fetch_domain_WithoutVersion(this) + "/images/website_v7/" + "topic/" + PPUConstants.SCREEN_SIZE + "/" + model_lpt_updateds.get(concept).getList_contentdata().get(i).getSubject_icon_journey();
                        else
                            topic_Image = model_lpt_updateds.get(concept).getList_contentdata().get(i).getSubject_icon_journey();

                        personalizedModel.setImgage(topic_Image);
                        Log.e("topic icon", "topic icon" + topic_Image);
                        personalizedModel.setIsHeading(1);

                        // Reset per topic so the two-item reading rule on path "1" counts each
                        // topic separately.
                        animationCount = 0;
                        readAnimation = 0;
                        // The schedule is copied field by field into a new MsdSchedule, so the row
                        // does not share the source object.
                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule() != null) {
                            MsdSchedule msdSchedule = new MsdSchedule();
                            msdSchedule.setMsd_end_date(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_end_date());
                            msdSchedule.setMsd_start_date(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_start_date());
                            msdSchedule.setMsd_message(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_message());
                            msdSchedule.setServer_date(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date());
                            msdSchedule.setTotalStudy(0);

                            int size = 0;
                            int completeSize = 0;
                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() > 0) {
                                // The +1 reserves a slot for the topic's quick test. Example: 3
                                // media items, 2 opened and the quick test done gives size 4 and
                                // completeSize 3. Without quick data, size still counts that slot,
                                // so completeSize can never reach size. Without media, size stays
                                // 0, and a topic with no media and no passed quick test counts as
                                // complete (0 == 0).
                                size = model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() + 1;

                                for (int j = 0; j < model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size(); j++) {
                                    if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(j).getAccess_status() == 1) {
                                        completeSize++;
                                    }
                                }
                            }
                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().size() > 0) {

                                // Only quick test 0 counts. It adds to completeSize and sets
                                // flag_quik, which the media rows below read.
                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status() == 1) {
                                    completeSize++;
                                    flag_quik = true;
                                } else
                                    flag_quik = false;
                            }
                            // coverage status from the schedule window and the completed count
                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_start_date() > model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date()) {

                                if (completeSize == size)
                                    msdSchedule.setMsd_coverage_status("4");
                                else
                                    msdSchedule.setMsd_coverage_status("5");


                            } else if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_start_date() < model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date() && model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date() < model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_end_date()) {

                                if (completeSize == size) {
                                    // Complete, with less than 86400 between end date and server
                                    // date, gives "2". Otherwise complete with something done
                                    // gives "1". Complete with nothing done (only possible when
                                    // size is 0) gives "3".
                                    if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_end_date() - model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date() < 86400) {
                                        if (size == completeSize)
                                            msdSchedule.setMsd_coverage_status("2");
                                        else
                                            msdSchedule.setMsd_coverage_status("1");


                                    } else if (completeSize > 0) {
                                        msdSchedule.setMsd_coverage_status("1");

                                    } else {
                                        msdSchedule.setMsd_coverage_status("3");

                                    }

                                } else {
                                    msdSchedule.setMsd_coverage_status("0");

                                }

                            } else if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date() > model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_end_date()) {

                                if (completeSize == size)
                                    msdSchedule.setMsd_coverage_status("2");
                                else
                                    msdSchedule.setMsd_coverage_status("0");

                            }

                            // Raw count of opened media plus a passed quick test, not a ratio.
                            msdSchedule.setTotalContenAccess(completeSize);
                            personalizedModel.setMsdSchedule(msdSchedule);


                        }

                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() > 0) {
                            // The heading is added before its media rows, so the list order is
                            // heading, media rows, then the quick test row.
                            personalizedModelArrayList.add(personalizedModel);

                            for (int k = 0; k < model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size(); k++) {
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setService_id(model_lpt_updateds.get(concept).getServiceId());
                                personalizedModel.setContent_id(String.valueOf(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getContentId()));
                                personalizedModel.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getIconPath());
                                personalizedModel.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getTitle());
                                personalizedModel.setVideo_url(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getUrl());

                                personalizedModel.setSerViceName(model_lpt_updateds.get(concept).getServiceName());
                                personalizedModel.setIs_content_vfx(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getIs_content_vfx());
                                personalizedModel.setContent_feedback_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getContent_feedback_status());
                                int container_id = model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status();
                                // Sets isNextAccess and access_status for one media row according
                                // to the path.
                                switch (pathGoes) {
                                    case "0":

                                        // Path "0": isNextAccess mirrors the item's own
                                        // access_status. A passed quick test for this topic
                                        // (flag_quik) opens every item. Otherwise the item's own
                                        // status is kept while earlier quick tests are clear, and
                                        // the item is forced to 0 when they are not.
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                            personalizedModel.setIsNextAccess(0);
                                        } else {
                                            personalizedModel.setIsNextAccess(1);
                                        }
                                        if (isQuickTestClear) {
                                            if (flag_quik) {

                                                personalizedModel.setAccess_status(1);
                                            } else {

                                                personalizedModel.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status());
                                            }

                                        } else {

                                            if (flag_quik) {
                                                personalizedModel.setAccess_status(1);
                                            } else
                                                personalizedModel.setAccess_status(0);
                                        }


                                        break;
                                    case "1":
                                        // Path "1" applies a two-item rule to items whose
                                        // is_content_vfx is "0". The first two such items follow
                                        // their own status. Later ones become reachable only after
                                        // two have been read. Example: statuses 1,1,0 give
                                        // readAnimation 2 by the third item, so it gets
                                        // isNextAccess 1. Statuses 1,0,0 leave readAnimation at 1,
                                        // so the third stays locked. A null is_content_vfx throws
                                        // here.
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getIs_content_vfx().equals("0")) {
                                            animationCount++;

                                            if (!(animationCount > 2)) {
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                                    personalizedModel.setIsNextAccess(0);
                                                } else {
                                                    personalizedModel.setIsNextAccess(1);


                                                    readAnimation++;
                                                    animation_read++;
                                                }
                                            } else {

                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                                    if (readAnimation >= 2)
                                                        personalizedModel.setIsNextAccess(1);

                                                    else
                                                        personalizedModel.setIsNextAccess(0);

                                                } else {
                                                    personalizedModel.setIsNextAccess(1);
                                                    readAnimation++;
                                                    animation_read++;

                                                }

                                            }

                                            // Once two items in this topic are read, each later
                                            // row takes its own access_status and is marked
                                            // reachable, ignoring the quick test flags.
                                            if (readAnimation >= 2) {
                                                personalizedModel.setIsNextAccess(1);
                                                personalizedModel.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status());
                                            } else {

                                                if (isQuickTestClear) {
                                                    if (flag_quik) {

                                                        personalizedModel.setAccess_status(1);
                                                    } else {

                                                        personalizedModel.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status());
                                                    }

                                                } else {

                                                    if (flag_quik) {
                                                        personalizedModel.setAccess_status(1);
                                                    } else
                                                        personalizedModel.setAccess_status(0);
                                                }


                                            }

                                        } else {

                                            // Items whose is_content_vfx is not "0" skip the
                                            // counting. Access follows the item while earlier
                                            // quick tests are clear and is 0 otherwise.
                                            if (isQuickTestClear) {
                                                personalizedModel.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status());


                                            } else {
                                                personalizedModel.setAccess_status(0);

                                            }

                                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                                personalizedModel.setIsNextAccess(0);
                                            } else {
                                                personalizedModel.setIsNextAccess(1);
                                            }


                                        }


                                        break;

                                    case "2":
                                        // Path "2": isNextAccess mirrors the item, but
                                        // access_status is 1 only when this topic's quick test is
                                        // passed (flag_quik). Both inner branches give the same
                                        // result, so isQuickTestClear does not change it here.
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                            personalizedModel.setIsNextAccess(0);
                                        } else {
                                            personalizedModel.setIsNextAccess(1);
                                        }
                                        if (isQuickTestClear) {
                                            if (flag_quik)
                                                personalizedModel.setAccess_status(1);
                                            else
                                                personalizedModel.setAccess_status(0);

                                        } else {
                                            if (flag_quik)
                                                personalizedModel.setAccess_status(1);
                                            else
                                                personalizedModel.setAccess_status(0);

                                        }

                                        break;
                                }


                                // The row is added before its isHeading is set. This still works
                                // because the list holds the same object. Only path "0" sets
                                // isHeading 0 on media rows; the other paths leave the
                                // PersonalizedModel default.
                                personalizedModelArrayList.add(personalizedModel);
                                switch (pathGoes) {
                                    case "0":
                                        personalizedModel.setIsHeading(0);
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                            // isPoorConceptClear turns false for good once any
                                            // concept media item is unopened. Quick test rows and
                                            // later lesson rows read it.
                                            isPoorConceptClear = false;
                                        }

                                        // The quick test row is built only after the topic's last
                                        // media item, from quick data entry 0.
                                        if (k == model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() - 1) {
                                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().size() > 0) {
                                                PersonalizedModel model = new PersonalizedModel();
                                                model.setLearning_mode(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getLearning_mode());
                                                model.setService_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_id());
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status() == 0) {
                                                    // An unpassed quick test turns isQuickTestClear
                                                    // false, which locks every later topic heading and
                                                    // changes access on later media rows.
                                                    isQuickTestClear = false;
                                                }


                                                model.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status());
                                                int quick_access_status = model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status();
                                                model.setColor(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getColor());
                                                model.setTopic_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_id());
                                                model.setTopic_name(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_name());
                                                model.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setSerViceName(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_icon());
                                                model.setIsHeading(0);
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                                    isPoorConceptClear = false;
                                                }
                                                // A quick test row is reachable only when every
                                                // concept media item seen so far, across all topics,
                                                // has been opened.
                                                if (isPoorConceptClear) {
                                                    model.setIsNextAccess(1);
                                                } else {
                                                    model.setIsNextAccess(0);
                                                }
                                                // Quick test rows go into both lists:
                                                // quickTestArraylist alone and the journey list in
                                                // order.
                                                quickTestArraylist.add(model);
                                                personalizedModelArrayList.add(model);
                                            }
                                        }


                                        break;
                                    case "1":
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                            isPoorConceptClear = false;
                                        }
                                        if (k == model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() - 1) {
                                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().size() > 0) {
                                                PersonalizedModel model = new PersonalizedModel();
                                                model.setLearning_mode(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getLearning_mode());
                                                model.setService_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_id());

                                                // On path "1" the quick test's access is forced to 0
                                                // when isPoorLessonClear is false. That flag is only
                                                // lowered in the lesson section, which runs after
                                                // this one, so here it reflects its start value or
                                                // an earlier call.
                                                if (isPoorLessonClear) {
                                                    model.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status());
                                                } else {
                                                    model.setAccess_status(0);
                                                }
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status() == 0) {
                                                    isQuickTestClear = false;


                                                }


                                                model.setColor(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getColor());
                                                model.setTopic_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_id());
                                                model.setTopic_name(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_name());
                                                model.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setSerViceName(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_icon());
                                                model.setIsHeading(0);
                                                if (isPoorConceptClear) {
                                                    model.setIsNextAccess(1);
                                                } else {
                                                    model.setIsNextAccess(0);
                                                }
                                                quickTestArraylist.add(model);
                                                personalizedModelArrayList.add(model);
                                            }
                                        }

                                        break;
                                    case "2":
                                        // Path "2" lowers isPoorConceptClear the same way as path
                                        // "0", but leaves isHeading on media rows unset.
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0)
                                            isPoorConceptClear = false;
                                        if (k == model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() - 1) {
                                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().size() > 0) {
                                                PersonalizedModel model = new PersonalizedModel();
                                                model.setLearning_mode(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getLearning_mode());
                                                model.setService_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_id());

                                                model.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status());
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status() == 0) {
                                                    isQuickTestClear = false;
                                                }

                                                model.setColor(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getColor());
                                                model.setTopic_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_id());
                                                model.setTopic_name(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_name());
                                                model.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setSerViceName(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_icon());
                                                model.setIsHeading(0);
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                                    isPoorConceptClear = false;
                                                }
                                                if (isPoorConceptClear) {
                                                    model.setIsNextAccess(1);
                                                } else {
                                                    model.setIsNextAccess(0);
                                                }
                                                quickTestArraylist.add(model);
                                                personalizedModelArrayList.add(model);
                                            }
                                        }

                                        break;

                                }


                            }
                        }
                    }

                }

            }


            //Add lesson data
            if (lesson != -1) {

                // Lesson rows come from list_chield_sub_data when it has entries. list_contentdata
                // is used only when that list is null or empty.
                if (model_lpt_updateds.get(lesson).getList_chield_sub_data() != null && model_lpt_updateds.get(lesson).getList_chield_sub_data().size() > 0) {
                    for (int i = 0; i < model_lpt_updateds.get(lesson).getList_chield_sub_data().size(); i++) {
                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(lesson).getServiceId());
                        personalizedModel.setContainer_id(model_lpt_updateds.get(lesson).getContainer_id());

                        personalizedModel.setTitle(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getServiceName());
                        personalizedModel.setVideo_url(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getUrl_());
                        personalizedModel.setContent_id(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getContent_id());
                        personalizedModel.setSubject_name(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getSubject_name());
                        personalizedModel.setAccess_status(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getAccess_status());
                        personalizedModel.setImgage(model_lpt_updateds.get(lesson).getServiceIcon());
                        personalizedModel.setContent_feedback_status(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getContent_feedback_status());
                        // Any unopened lesson item lowers isPoorLessonClear. The mind map section
                        // on path "2" reads it.
                        if (model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getAccess_status() == 0)
                            isPoorLessonClear = false;


                        // Paths "0" and "1" unlock lessons only when all concept media were
                        // opened. Path "2" uses isNcertClear, which nothing in this method lowers.
                        switch (pathGoes) {
                            case "0":
                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                            case "1":
                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                            case "2":
                                if (isNcertClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);


                                }
                                break;
                        }


                        personalizedModel.setSerViceName(model_lpt_updateds.get(lesson).getServiceName());
                        personalizedModel.setIsHeading(0);
                        // Journey markers for lesson rows are 1 for poor and average and 7 for
                        // excellent. Concept headings carry 0.
                        personalizedModel.setJourneyPoor(1);
                        personalizedModel.setJourneyAverage(1);
                        personalizedModel.setJourneyExcellent(7);


                        personalizedModelArrayList.add(personalizedModel);

                    }
                } else if (model_lpt_updateds.get(lesson).getList_contentdata() != null && model_lpt_updateds.get(lesson).getList_contentdata().size() > 0) {
                    for (int i = 0; i < model_lpt_updateds.get(lesson).getList_contentdata().size(); i++) {
                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(lesson).getServiceId());
                        personalizedModel.setContainer_id(model_lpt_updateds.get(lesson).getContainer_id());

                        personalizedModel.setSerViceName(model_lpt_updateds.get(lesson).getServiceName());

                        // A topic with no media still adds a lesson row, carrying only service id,
                        // container id and name.
                        if (model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().size() > 0) {
                            personalizedModel.setTitle(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getTitle());
                            personalizedModel.setVideo_url(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getUrl());
                            personalizedModel.setContent_id(String.valueOf(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getContentId()));
                            personalizedModel.setSubject_name(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getSubjectName());
                            personalizedModel.setAccess_status(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getAccess_status());
                            personalizedModel.setImgage(model_lpt_updateds.get(lesson).getServiceIcon());
                            personalizedModel.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getContent_feedback_status()));

                            // Only media entry 0 of each topic is read, both for the row and for
                            // the lesson flag.
                            if (model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getAccess_status() == 0)
                                isPoorLessonClear = false;
                        }


                        switch (pathGoes) {
                            case "0":

                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }

                                break;
                            case "1":


                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }


                                break;

                            case "2":

                                if (isNcertClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);


                                }
                                break;
                        }


                        personalizedModel.setSerViceName(model_lpt_updateds.get(lesson).getServiceName());
                        personalizedModel.setIsHeading(0);
                        personalizedModel.setJourneyPoor(1);
                        personalizedModel.setJourneyAverage(1);
                        personalizedModel.setJourneyExcellent(7);

                        personalizedModelArrayList.add(personalizedModel);

                    }

                }
            }


            if (mindmap != -1) {

                // Kept in a field, so it still refers to the mind map content after this method
                // returns.
                mediaContentDataQuickLearning = model_lpt_updateds.get(mindmap).getList_contentdata();
                if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0) {
                    for (int i = 0; i < mediaContentDataQuickLearning.size(); i++) {

                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(mindmap).getServiceId());

                        personalizedModel.setSerViceName(model_lpt_updateds.get(mindmap).getServiceName());
                        personalizedModel.setImgage(model_lpt_updateds.get(mindmap).getServiceIcon());

                        personalizedModel.setSeek_time(mediaContentDataQuickLearning.get(i).getSeek_time());
                        personalizedModel.setSubject_name(mediaContentDataQuickLearning.get(i).getSubject_name());
                        personalizedModel.setContainer_id(model_lpt_updateds.get(mindmap).getContainer_id());
                        if (mediaContentDataQuickLearning.get(i).getMediaData() != null && mediaContentDataQuickLearning.get(i).getMediaData().size() > 0) {


                            personalizedModel.setContent_id(String.valueOf(mediaContentDataQuickLearning.get(i).getMediaData().get(0).getContentId()));
                            personalizedModel.setTitle(mediaContentDataQuickLearning.get(i).getMediaData().get(0).getTitle());
                            personalizedModel.setVideo_url(mediaContentDataQuickLearning.get(i).getMediaData().get(0).getUrl());
                            personalizedModel.setAccess_status(mediaContentDataQuickLearning.get(i).getMediaData().get(0).getAccess_status());
                            personalizedModel.setContent_feedback_status(mediaContentDataQuickLearning.get(i).getMediaData().get(0).getContent_feedback_status());
                            // Any unopened first media item lowers isMindmapClear. The later
                            // "others", "Fun with knowlly" and "Just A Minute" rows are all gated
                            // on it.
                            if (mediaContentDataQuickLearning.get(i).getMediaData().get(0).getAccess_status() == 0) {
                                isMindmapClear = false;
                            }

                        }

                        personalizedModel.setIsHeading(0);
                        personalizedModel.setJourneyPoor(8);

                        personalizedModel.setJourneyAverage(8);
                        personalizedModel.setJourneyExcellent(8);

                        // Mind map gate by path: "0" uses isAdaptiveClear and "1" uses
                        // isNcertClear (this method lowers neither). "2" uses isPoorLessonClear,
                        // so the lesson section must run first.
                        if ("0".equals(pathGoes)) {
                            if (isAdaptiveClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else {
                                personalizedModel.setIsNextAccess(0);
                            }

                        } else if ("1".equals(pathGoes)) {
                            if (isNcertClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        } else if ("2".equals(pathGoes)) {
                            if (isPoorLessonClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        }

                        personalizedModelArrayList.add(personalizedModel);

                    }
                }
            }


            //Add other data

            if (others != -1) {
                // Rows for the single "others" entry, marked 10 on every journey and gated on
                // isMindmapClear for every path.
                if (model_lpt_updateds.get(others).getList_contentdata() != null && model_lpt_updateds.get(others).getList_contentdata().size() > 0) {
                    for (int i = 0; i < model_lpt_updateds.get(others).getList_contentdata().size(); i++) {


                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(others).getServiceId());
                        personalizedModel.setSerViceName(model_lpt_updateds.get(others).getServiceName());
                        personalizedModel.setImgage(model_lpt_updateds.get(others).getServiceIcon());

                        if (model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().size() > 0) {
                            personalizedModel.setTitle(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getTitle());
                            personalizedModel.setVideo_url(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getUrl());
                            personalizedModel.setSubject_name(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getSubjectName());
                            personalizedModel.setAccess_status(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getAccess_status());
                            personalizedModel.setContent_id(String.valueOf(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getContentId()));
                            personalizedModel.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getContent_feedback_status()));
                        }


                        personalizedModel.setIsHeading(0);
                        personalizedModel.setJourneyPoor(10);

                        personalizedModel.setJourneyAverage(10);
                        personalizedModel.setJourneyExcellent(10);


                        if (pathGoes.equals("0")) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else {
                                personalizedModel.setIsNextAccess(0);
                            }

                        } else if ("1".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        } else if ("2".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        }

                        personalizedModelArrayList.add(personalizedModel);

                    }

                }

            }

            //Fun with knowlly service

            if (Fun_with_knowlly != -1) {
                // Same shape as the "others" rows but marked 9. They also wait on isMindmapClear.
                if (model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata() != null && model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().size() > 0) {
                    for (int i = 0; i < model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().size(); i++) {


                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(Fun_with_knowlly).getServiceId());
                        personalizedModel.setSerViceName(model_lpt_updateds.get(Fun_with_knowlly).getServiceName());
                        personalizedModel.setImgage(model_lpt_updateds.get(Fun_with_knowlly).getServiceIcon());

                        if (model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().size() > 0) {
                            personalizedModel.setTitle(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getTitle());
                            personalizedModel.setVideo_url(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getUrl());
                            personalizedModel.setSubject_name(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getSubjectName());
                            personalizedModel.setAccess_status(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getAccess_status());
                            personalizedModel.setContent_id(String.valueOf(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getContentId()));
                            personalizedModel.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getContent_feedback_status()));
                        }


                        personalizedModel.setIsHeading(0);
                        personalizedModel.setJourneyPoor(9);

                        personalizedModel.setJourneyAverage(9);
                        personalizedModel.setJourneyExcellent(9);


                        if (pathGoes.equals("0")) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else {
                                personalizedModel.setIsNextAccess(0);
                            }

                        } else if ("1".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        } else if ("2".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        }

                        personalizedModelArrayList.add(personalizedModel);

                    }

                }
            }
            //just_a_minute

            if (just_a_minute != -1) {
                // Same as "Fun with knowlly", also marked 9 and gated on isMindmapClear, and added
                // after it so these rows come last.
                if (model_lpt_updateds.get(just_a_minute).getList_contentdata() != null && model_lpt_updateds.get(just_a_minute).getList_contentdata().size() > 0) {
                    for (int i = 0; i < model_lpt_updateds.get(just_a_minute).getList_contentdata().size(); i++) {


                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(just_a_minute).getServiceId());
                        personalizedModel.setSerViceName(model_lpt_updateds.get(just_a_minute).getServiceName());
                        personalizedModel.setImgage(model_lpt_updateds.get(just_a_minute).getServiceIcon());

                        if (model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().size() > 0) {
                            personalizedModel.setTitle(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getTitle());
                            personalizedModel.setVideo_url(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getUrl());
                            personalizedModel.setSubject_name(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getSubjectName());
                            personalizedModel.setAccess_status(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getAccess_status());
                            personalizedModel.setContent_id(String.valueOf(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getContentId()));
                            personalizedModel.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getContent_feedback_status()));
                        }


                        personalizedModel.setIsHeading(0);
                        personalizedModel.setJourneyPoor(9);

                        personalizedModel.setJourneyAverage(9);
                        personalizedModel.setJourneyExcellent(9);


                        if (pathGoes.equals("0")) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else {
                                personalizedModel.setIsNextAccess(0);
                            }

                        } else if ("1".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        } else if ("2".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        }

                        personalizedModelArrayList.add(personalizedModel);

                    }

                }
            }


        }
        // Runs on every call, including when model_lpt_updateds was empty and no rows were added.
        new DownloadTask_Practice().execute();
    }
}
