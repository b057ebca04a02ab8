package com.Mivinex.india_new_jan_2019.snap.entrytest;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Interface.InstructionDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Questions are numbered from 1, and every map below uses that number as a decimal string key, so
 * question 3 is stored under "3" in all three maps. The three maps are static: they are shared by
 * every instance of this activity and outlive it, and not_attempted_ques only adds or overwrites
 * entries in them.
 */
public class EntryTestIRTActivity extends AppCompatActivity implements View.OnClickListener, InstructionDialog {

    /**
     * Holds the last question fetched by not_attempted_ques. A call that adds nothing leaves it
     * unchanged.
     */
    Model_For_Adaptive_Question_Data current_ques_model;
    /**
     * Values are tested only with contains. A value holding "correct" but not "incorrect" counts
     * as right, one holding "incorrect" counts as wrong, and anything else or a missing entry
     * counts as not answered.
     */
    public static HashMap<String,String> answer_status=new HashMap<>(); // this is for store status of submit of question;
    /**
     * Filled in step with total_que_list under the same key, and always after it.
     */
    public static HashMap<String,String> question_id=new HashMap<>(); // this is for store id of question;
    /**
     * The map size is the number of questions scheduled so far, and batches end at 6 and 11
     * entries. Each value is "<position> <tag>", naming the 1-based row of one pool; for example,
     * "2 Vd" is the second row fetched through get_Very_Difficult_Que_data.
     */
    public static HashMap<String, String> total_que_list = new HashMap<>(); // for store question order of easy and difficult questions
    /**
     * Only the sizes of these lists are read here. A size bounds the positions passed to the
     * matching FetachDataByDataBase call; the question data itself comes from that call, not from
     * these lists. Each list must be set before not_attempted_ques runs, or its size call throws
     * into the catch.
     */
    ArrayList<Model_For_Adaptive_Question_Data> easy_que_list, diff_que_list,very_easy_que_list,very_diff_que_list,unattempted_que_list;
    /**
     * Each of the five *_pos fields counts the rows already taken from its pool and only grows
     * here: it is 0 before the first row and size + 1 once the pool has run out. next1 is the
     * stage reached in the current chain. Values 1 to 4 name the fallback stage to try next, and 0
     * means the batch is done or the chain is finished.
     */
    int diff_pos, easy_pos, very_easy_pos, very_diffi_pos, next1, unattempted_pos;
    /**
     * This is the number of the question being judged when the call starts and of the last
     * question added when it ends. Increments stop at 11.
     */
    int qstn_nu;
    /**
     * These are fields, not locals, so a call that finds total_que_list null or empty judges on
     * the values left by the previous call.
     */
    String total_que_list_value,answer_status_value; // this is string value of total_que_list after get value from hashmap


    /**
     * this method is for get question id from hashmap and fetch data from table and get the status of question
     * according to status of question and question order of entry test are generate here for next question
     * if user got this question incorrect then next question will easy of incorrect question.
     * if user got current question correct then next question is high level question
     */
    public void not_attempted_ques() {
        // The method reads the level tag and the answer status of the question being judged. It
        // then walks a fixed chain of the five pools for that pair, appending to total_que_list
        // and question_id until a batch is complete or every pool is used up. Positions only grow
        // in this method, so it never fetches the same position of a pool twice.
        try {
            // If the map is null or empty, neither value field below is assigned, and both keep
            // what the previous call left. On a first call they are still null, so the contains at
            // the answer test throws and the catch ends the call with nothing added.
            if (total_que_list != null) {
                if (total_que_list.size() > 0) {
                    // When question qstn_nu came from the unattm pool, the choice is made from the
                    // question before it. The exception is question 1, which has nothing before it
                    // and is judged on its own entry and status. The contains call runs before the
                    // qstn_nu test, so a missing entry for qstn_nu throws here and the catch at
                    // the end closes the call with nothing added.
                    if (total_que_list.get("" + qstn_nu).contains("unattm") && qstn_nu==1) {

                        total_que_list_value = total_que_list.get("" + qstn_nu);

                        // A missing status becomes "N/A" rather than staying null, so the contains
                        // tests below can run and the question is handled as not answered.
                        if (answer_status.get("" + qstn_nu) != null) {
                            answer_status_value = answer_status.get("" + qstn_nu);
                        }else {
                            answer_status_value="N/A";
                        }
                    }else if (total_que_list.get("" + qstn_nu).contains("unattm")){
                        // Example: if qstn_nu is 4 and holds "2 unattm", the tag and status of
                        // question 3 drive the choice. qstn_nu itself is not changed, so new
                        // questions are still numbered from 5. If question 3 is also unattm, its
                        // tag sends the choice to the branches that start with the unattm pool.
                        int n=qstn_nu-1;

                        total_que_list_value = total_que_list.get("" + n);

                        if (answer_status.get("" + n) != null)
                            answer_status_value = answer_status.get("" + n);
                        else
                            answer_status_value="N/A";

                        System.out.println("answer_status_value "+answer_status_value+" "+total_que_list+" "+qstn_nu);
                    } else {
                        total_que_list_value = total_que_list.get("" + qstn_nu);

                        if (answer_status.get("" + qstn_nu) != null)
                            answer_status_value = answer_status.get("" + qstn_nu);
                        else
                            answer_status_value="N/A";
                    }
                }
            }
            // "incorrect" contains "correct", so the second test is what keeps wrong answers out
            // of this branch. A status such as "N/A" matches neither word. It skips both answer
            // branches and lands in the chains after them, and each of those starts at the same
            // level as the question being judged.
            if (answer_status_value.contains("correct") && !answer_status_value.contains("incorrect")) {

                // Right answer on a Ve question: the chain is easy, diff, Vd, Ve again, then
                // unattm. Each stage takes over only when the one before has no rows left.
                if (total_que_list_value.contains("Ve")) {

                    // easy_pos below the size means rows are left. When it equals or exceeds the
                    // size, which includes the size + 1 left by an earlier loop, the stage is
                    // passed over and goes straight to next1 = 1.
                    if (easy_pos < easy_que_list.size()) {
                        // The bound of size + 1 gives one pass more than there are rows left, so
                        // easy_pos can reach size + 1 and take the else that hands over to the
                        // next stage. Every run of this loop therefore ends in one of its two
                        // breaks and always sets next1. i only counts passes; easy_pos is what
                        // picks the row.
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            // easy_pos is incremented before the fetch, so positions sent for
                            // fetching start at 1 and easy_pos always equals the number of rows
                            // already taken from this pool. Example: with easy_pos 0 and a pool of
                            // 3, the fetches are "1", "2" and "3", then easy_pos 4 ends the loop.
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                // Once the map holds 11 entries, the remaining passes of this loop
                                // add nothing but still advance easy_pos. The loop then ends with
                                // easy_pos at size + 1, and the pool counts as used up on every
                                // later call.
                                if (total_que_list.size() < 11) {
                                    // Questions are numbered by qstn_nu, so with keys 1 to n
                                    // present it equals the map size and the cap keeps the highest
                                    // key at "11". If qstn_nu is already 11 while the map holds
                                    // fewer entries, it stays 11. The put below then overwrites
                                    // key "11" without growing the map.
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    // The model made on the line above is replaced by this result.
                                    // The position is sent as a decimal string and is the 1-based
                                    // row within the easy pool.
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    // The value format is "<position> <tag>", for example "5 easy"
                                    // for the fifth easy row. A later call reads this string back
                                    // as total_que_list_value and picks its chain by the tag. The
                                    // tag words easy, diff, Vd, Ve and unattm must therefore match
                                    // the contains tests exactly, including case.
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    // This is written after total_que_list. If reading the id
                                    // throws, the entry just put there stays with no matching
                                    // question_id entry, and the catch ends the call.
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    // A batch stops when the map reaches exactly 6 entries, so a
                                    // call that starts with 1 entry adds up to 5 questions (keys
                                    // "2" to "6"). A call that starts with 6 or more entries never
                                    // meets this test. It keeps adding until the map holds 11
                                    // entries or every pool in the chain is used up. next1 = 0
                                    // makes every later stage of the chain skip.
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                // easy_pos is now size + 1, and next1 = 1 hands over to the first
                                // fallback below.
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        // Nothing is left in this pool at entry, so the next stage runs without
                        // touching easy_pos.
                        next1 = 1;
                    }

                    // this condition is for next difficult section in sequence

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Second stage of this chain, the diff pool; running out here sets next1
                        // to 2 for Vd. Example: with easy holding 2 rows, a call starting from 1
                        // entry adds "2" and "3" from easy and hands over. This stage then adds
                        // "4" to "6" from diff.
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // this condition is very difficult question

                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // this condition is for very easy question

                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // this condition is for other not_attempted question in next sequence

                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    // Last stage of the chain. Running out here sets next1 to 0,
                                    // and the call ends having added fewer questions than the
                                    // batch needs. This happens only when all five pools are used
                                    // up.
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            // The unattm pool was already used up at entry, so the chain ends with
                            // next1 at 0.
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("easy")) {
                    // checking in difficult after easy
                    if (diff_pos < diff_que_list.size()) {
                        // Right answer on an easy question: the chain is diff, Vd, back to easy,
                        // then Ve and unattm. This is the first stage, so this loop or the else
                        // below always sets next1.
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // checking in very difficult after difficult

                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Third stage returns to the easy pool, entered on the 2 from Vd. Running out
                    // sets 3 for Ve.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Fourth stage, Ve, entered on the 3 from easy. Running out sets 4 for unattm.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Last stage of the right-on-easy chain. It always leaves next1 at 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("diff")) {
                    // Right answer on a diff question: the chain is Vd, diff, easy, Ve, unattm. As
                    // the first stage, this block always sets next1.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Second stage stays at diff, entered on the 1 from Vd. Running out sets 2 for
                    // easy.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Third stage, easy, entered on the 2 from diff. Running out sets 3 for Ve.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Fourth stage, Ve, entered on the 3 from easy. Running out sets 4 for unattm.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Last stage of the right-on-diff chain. It always leaves next1 at 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("Vd")) {
                    // Right answer on a Vd question: the chain stays at Vd, then goes to diff,
                    // easy, Ve, unattm.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Second stage, diff, entered on the 1 from Vd. Running out sets 2 for easy.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Third stage, easy, entered on the 2 from diff. Running out sets 3 for Ve.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Fourth stage, Ve, entered on the 3 from easy. Running out sets 4 for unattm.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Last stage of the right-on-Vd chain. It always leaves next1 at 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                }else {
                    // The tag matched none of the four level words, which is the case for
                    // "unattm". The chain is unattm, Ve, easy, diff, Vd, the same order as the
                    // other two branches for such tags.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Second stage, Ve, entered on the 1 from unattm. Running out sets 2 for easy.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Third stage, easy, entered on the 2 from Ve. Running out sets 3 for diff.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Fourth stage, diff, entered on the 3 from easy. Running out sets 4 for Vd.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Last stage here is Vd, not unattm, because unattm led this chain. It always
                    // leaves next1 at 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                }
            } else if (answer_status_value.contains("incorrect")) {
                // Wrong answer on a Ve question: the chain is Ve, easy, diff, Vd, unattm. This is
                // the same order as the branch for an unanswered Ve question.
                if (total_que_list_value.contains("Ve")) {

                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Second stage, easy, entered on the 1 from Ve. Running out sets 2 for diff.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Third stage, diff, entered on the 2 from easy. Running out sets 3 for Vd.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Fourth stage, Vd, entered on the 3 from diff. Running out sets 4 for unattm.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Last stage of the wrong-on-Ve chain. It always leaves next1 at 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                } else if (total_que_list_value.contains("easy")) {

                    // Wrong answer on an easy question: the chain starts with Ve, then easy, diff,
                    // Vd, unattm.
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Second stage stays at easy, entered on the 1 from Ve. Running out sets 2 for
                    // diff.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Third stage, diff, entered on the 2 from easy. Running out sets 3 for Vd.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Fourth stage, Vd, entered on the 3 from diff. Running out sets 4 for unattm.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Last stage of the wrong-on-easy chain. It always leaves next1 at 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("diff")) {

                    // Wrong answer on a diff question: the chain starts with easy, then Ve, diff,
                    // Vd, unattm.
                    if (easy_pos < easy_que_list.size()) {
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Second stage, Ve, entered on the 1 from easy. Running out sets 2 for diff.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Third stage returns to diff, entered on the 2 from Ve. Running out sets 3
                    // for Vd.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Fourth stage, Vd, entered on the 3 from diff. Running out sets 4 for unattm.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Last stage of the wrong-on-diff chain. It always leaves next1 at 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                }else if (total_que_list_value.contains("Vd")) {

                    // Wrong answer on a Vd question: the chain starts with diff, then easy, Ve,
                    // Vd, unattm.
                    if (diff_pos < diff_que_list.size()) {
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Second stage, easy, entered on the 1 from diff. Running out sets 2 for Ve.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Third stage, Ve, entered on the 2 from easy. Running out sets 3 for Vd.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Fourth stage returns to Vd, entered on the 3 from Ve. Running out sets 4 for
                    // unattm.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Last stage of the wrong-on-Vd chain. It always leaves next1 at 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                }else{

                    // The tag matched none of the four level words. The chain is unattm, Ve, easy,
                    // diff, Vd, the same as for a right answer on such a tag.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Second stage, Ve, entered on the 1 from unattm. Running out sets 2 for easy.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Third stage, easy, entered on the 2 from Ve. Running out sets 3 for diff.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Fourth stage, diff, entered on the 3 from easy. Running out sets 4 for Vd.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Last stage here is Vd. It always leaves next1 at 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                }
            } else if (total_que_list_value.contains("Ve")) {
                // question was not answered: continue from the same level

                if (very_easy_pos < very_easy_que_list.size()) {
                    // Unanswered Ve question, including a status of "N/A" from a missing
                    // answer_status entry: the chain is Ve, easy, diff, Vd, unattm.
                    for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                        very_easy_pos++;
                        if (very_easy_pos <= very_easy_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11)
                                    qstn_nu += 1;
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                if (total_que_list.size() == 6) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        }else {
                            next1 = 1;
                            break;
                        }
                    }
                } else {
                    next1 = 1;
                }

                // Second stage, easy, entered on the 1 from Ve. Running out sets 2 for diff.
                if (next1 == 1 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 2;
                                break;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                // Third stage, diff, entered on the 2 from easy. Running out sets 3 for Vd.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 3;
                                break;
                            }
                        }
                    } else {
                        next1 = 3;
                    }
                }

                // Fourth stage, Vd, entered on the 3 from diff. Running out sets 4 for unattm.
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 4;
                                break;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }

                // Last stage of the unanswered-Ve chain. It always leaves next1 at 0.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 0;
                                break;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("easy")) {

                // Unanswered easy question: the chain is easy, Ve, diff, Vd, unattm.
                if (easy_pos < easy_que_list.size()) {
                    for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                        easy_pos++;
                        if (easy_pos <= easy_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11)
                                    qstn_nu += 1;
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                if (total_que_list.size() == 6) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        }else {
                            next1 = 1;
                            break;
                        }
                    }
                } else {
                    next1 = 1;
                }

                // Second stage, Ve, entered on the 1 from easy. Running out sets 2 for diff.
                if (next1 == 1 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 2;
                                break;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                // Third stage, diff, entered on the 2 from Ve. Running out sets 3 for Vd.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 3;
                                break;
                            }
                        }
                    } else {
                        next1 = 3;
                    }
                }

                // Fourth stage, Vd, entered on the 3 from diff. Running out sets 4 for unattm.
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 4;
                                break;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }

                // Last stage of the unanswered-easy chain. It always leaves next1 at 0.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 0;
                                break;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("diff")) {

                // Unanswered diff question: the chain is diff, Vd, unattm, Ve, easy. Here unattm
                // comes third, ahead of Ve and easy.
                if (diff_pos < diff_que_list.size()) {
                    for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                        diff_pos++;
                        if (diff_pos <= diff_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11)
                                    qstn_nu += 1;
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                if (total_que_list.size() == 6) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        }else {
                            next1 = 1;
                            break;
                        }
                    }
                } else {
                    next1 = 1;
                }

                // Second stage, Vd, entered on the 1 from diff. Running out sets 2 for unattm.
                if (next1 == 1 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 2;
                                break;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                // Third stage, unattm, entered on the 2 from Vd. Running out sets 3 for Ve.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 3;
                                break;
                            }
                        }
                    } else {
                        next1 = 3;
                    }
                }

                // Fourth stage, Ve, entered on the 3 from unattm. Running out sets 4 for easy.
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 4;
                                break;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }

                // Last stage here is easy. It always leaves next1 at 0.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 0;
                                break;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("Vd")) {

                // Unanswered Vd question: the chain is Vd, unattm, Ve, easy, diff.
                if (very_diffi_pos < very_diff_que_list.size()) {
                    for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                        very_diffi_pos++;
                        if (very_diffi_pos <= very_diff_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11)
                                    qstn_nu += 1;
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                if (total_que_list.size() == 6) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        }else {
                            next1 = 1;
                            break;
                        }
                    }
                } else {
                    next1 = 1;
                }

                // Second stage, unattm, entered on the 1 from Vd. Running out sets 2 for Ve.
                if (next1 == 1 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 2;
                                break;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                // Third stage, Ve, entered on the 2 from unattm. Running out sets 3 for easy.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 3;
                                break;
                            }
                        }
                    } else {
                        next1 = 3;
                    }
                }

                // Fourth stage, easy, entered on the 3 from Ve. Running out sets 4 for diff.
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 4;
                                break;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }

                // Last stage here is diff. It always leaves next1 at 0.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 0;
                                break;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else {

                // The tag matched none of the four level words and the question was not answered.
                // The chain is unattm, Ve, easy, diff, Vd.
                if (unattempted_pos < unattempted_que_list.size()) {
                    for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                        unattempted_pos++;
                        if (unattempted_pos <= unattempted_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11)
                                    qstn_nu += 1;
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                if (total_que_list.size() == 6) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        }else {
                            next1 = 1;
                            break;
                        }
                    }
                } else {
                    next1 = 1;
                }

                // Second stage, Ve, entered on the 1 from unattm. Running out sets 2 for easy.
                if (next1 == 1 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 2;
                                break;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                // Third stage, easy, entered on the 2 from Ve. Running out sets 3 for diff.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 3;
                                break;
                            }
                        }
                    } else {
                        next1 = 3;
                    }
                }

                // Fourth stage, diff, entered on the 3 from easy. Running out sets 4 for Vd.
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 4;
                                break;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }

                // Last stage here is Vd. It always leaves next1 at 0.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 0;
                                break;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            }



        } catch (Exception ex) {
            // Any exception, such as a missing map entry or a null value field, ends the call
            // here. Entries already put in the maps and positions already advanced are kept, so a
            // later call continues from them.
            ex.printStackTrace();
        }
    }



}
