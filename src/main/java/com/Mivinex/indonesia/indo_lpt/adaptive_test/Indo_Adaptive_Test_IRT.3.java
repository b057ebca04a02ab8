package com.Mivinex.indonesia.indo_lpt.adaptive_test;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Interface.InstructionDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class Indo_Adaptive_Test_IRT extends AppCompatActivity implements View.OnClickListener , InstructionDialog {

    /**
     * The five pools are used here only for their sizes. Questions are fetched from the database
     * by position, never read from these lists.
     */
    ArrayList<Model_For_Adaptive_Question_Data> easy_que_list;
    ArrayList<Model_For_Adaptive_Question_Data> diff_que_list;
    ArrayList<Model_For_Adaptive_Question_Data> very_easy_que_list;
    ArrayList<Model_For_Adaptive_Question_Data> very_diff_que_list;
    ArrayList<Model_For_Adaptive_Question_Data> unattempted_que_list;

    /**
     * Per-pool counters of positions taken. Once a pool runs out, its counter rests at size + 1,
     * so its "pos < size" entry test fails on later calls. next1 hands over from one pool to the
     * next: 1 to 4 select the following stage, and 0 stops the chain.
     */
    int unattempted_pos = 0, easy_pos = 0, diff_pos = 0, very_easy_pos = 0, very_diffi_pos = 0, next1;
    /**
     * Number of the latest listed question. The entry under it decides the next order, and every
     * added question increments it, up to 11.
     */
    int qstn_nu = 0;
    /**
     * These maps are static, so every instance of the activity shares them and they outlive any
     * one instance. Keys are question numbers as decimal strings. total_que_list values read
     * "<position> <tag>", for example "3 easy" for the third question of the easy pool.
     * question_id holds the matching question id, and answer_status holds the status text read by
     * not_attempted_ques.
     */
    public static HashMap<String, String> total_que_list = new HashMap<>();
    public static HashMap<String, String> answer_status = new HashMap<>();
    public static HashMap<String, String> question_id = new HashMap<>();
    /**
     * Tag entry and status of the reference question for the current run.
     */
    String total_que_list_value, answer_status_value;
    /**
     * Model of the question being added; only its question id is kept.
     */
    Model_For_Adaptive_Question_Data current_ques_model;

    /*
     * Picks the following questions from the pools, ordered by the status of the last
     * answered question and its difficulty, until ten questions are listed.
     */
    public void not_attempted_ques() {
        // One call can add several questions, not just one. Pools are drained in a fixed order
        // until total_que_list holds ten entries or every pool in the order is used up.
        // total_que_list must hold an entry under qstn_nu. When that entry is unattm and qstn_nu
        // is not 1, it must also hold one under qstn_nu - 1. A missing entry makes a contains call
        // throw, and the catch at the end returns with nothing added.
        try {
            // The reference entry is the one whose tag and answer status choose the pool order. An
            // unattm entry at question 1 has no question before it, so it serves as its own
            // reference.
            if (total_que_list.get(qstn_nu + "").contains("unattm") && qstn_nu == 1) {
                total_que_list_value = total_que_list.get(qstn_nu + "");
                // A missing status becomes "N/A". This contains neither "correct" nor "incorrect",
                // so the run is ordered by tag alone in the last group.
                if (answer_status.get(qstn_nu + "") != null) {
                    answer_status_value = answer_status.get(qstn_nu + "");
                } else {
                    answer_status_value = "N/A";
                }
            } else if (total_que_list.get(qstn_nu + "").contains("unattm")) {
                total_que_list_value = total_que_list.get((qstn_nu - 1) + "");
                if (answer_status.get((qstn_nu - 1) + "") != null) {
                    answer_status_value = answer_status.get((qstn_nu - 1) + "");
                } else {
                    answer_status_value = "N/A";
                }
                // Console trace of the reference status, the whole map and the question number. It
                // has no effect on the selection.
                System.out.println("answer_status_value " + answer_status_value + " " + total_que_list + " " + qstn_nu);

            } else {
                // Any entry not tagged unattm serves as its own reference.
                total_que_list_value = total_que_list.get(qstn_nu + "");
                if (answer_status.get(qstn_nu + "") != null) {
                    answer_status_value = answer_status.get(qstn_nu + "");
                } else {
                    answer_status_value = "N/A";
                }
            }

            // The "incorrect" test must stay. "incorrect" contains "correct", so without it every
            // wrong answer would take this branch. Status text is matched by substring and by
            // case. Any text holding neither word, "N/A" included, falls to the last group of
            // branches.
            if (answer_status_value.contains("correct") && !answer_status_value.contains("incorrect")) {
                // Tags are tested in the order Ve, easy, diff, Vd. A value holding none of them,
                // such as an unattm entry, takes the final else. After a correct answer on a Ve
                // question, the order is easy, diff, very_diff, very_easy, unattempted.
                if (total_que_list_value.contains("Ve")) {
                    // A pool is entered only while it still has unused positions. An empty or
                    // used-up pool passes straight to the next stage.
                    if (easy_pos < easy_que_list.size()) {
                        // The loop counter is never used as an index. It only limits the run to
                        // size - pos + 1 passes. Example: with 3 easy questions and easy_pos 0,
                        // the loop runs four times. Passes one to three add positions 1, 2 and 3.
                        // The fourth pass sees position 4 > 3 and hands over to the next stage,
                        // leaving easy_pos at 4.
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {

                            // The position advances before it is used, so the first fetch asks for
                            // "1". Positions only grow, so a position is never handed out twice
                            // while this instance lives.
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                // Nothing is added once the map has eleven keys. Later passes
                                // still advance the position without fetching.
                                if (total_que_list.size() < 11) {
                                    // qstn_nu stops at 11. Any later put in the run lands on key
                                    // "11" and replaces that entry instead of adding one.
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    // Fetch by 1-based position, passed as a string.
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    // The tag written here is read back by the next call to choose
                                    // its order. It must stay one of easy, diff, Ve, Vd or unattm,
                                    // or none of the tag tests will match.
                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    // question_id uses the same key as total_que_list, so the two
                                    // maps stay aligned entry for entry.
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    // Reaching ten entries ends the whole run, because next1 = 0
                                    // fails every later stage test. The check is for exactly 10,
                                    // so it fires only on the put that lands the tenth entry.
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                // Last pass of the loop: the pool is used up, so the next stage
                                // may start.
                                next1 = 1;
                            }
                        }
                    } else {
                        // No unused positions remain in this pool, so go straight to stage 1.
                        next1 = 1;
                    }

                    // A stage runs only when the previous pool was used up or empty without
                    // reaching ten entries. Both the marker and the size guard must hold. Stage 1
                    // here is the diff pool.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {

                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2: the very_diff pool, reached once diff is used up or empty.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;

                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Stage 3: the very_easy pool, the reference question's own tag, taken only
                    // after every harder pool.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }

                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Stage 4, the last: the unattempted pool.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    // In the last stage both exhaustion paths set next1 to 0, so
                                    // the chain ends. If every pool was used up, the map keeps
                                    // fewer than ten entries.
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }


                } else if (total_que_list_value.contains("easy")) {
                    // After a correct answer on an easy question, the order is diff, very_diff,
                    // easy, very_easy, unattempted. Each pool is drained in the same way as in the
                    // Ve branch.
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }

                        }
                    } else {
                        next1 = 1;
                    }

                    // Stage 1: the very_diff pool.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }

                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2: the easy pool, the reference question's own tag.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }
                            }
                        } else {
                            next1 = 3;
                        }

                    }
                    // Stage 3: the very_easy pool.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }

                    }
                    // Stage 4, the last: the unattempted pool.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                } else if (total_que_list_value.contains("diff")) {
                    // After a correct answer on a diff question, the order is very_diff, diff,
                    // easy, very_easy, unattempted.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Stage 1: the diff pool, the reference question's own tag.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2: the easy pool.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }
                            }
                        } else {
                            next1 = 3;
                        }

                    }
                    // Stage 3: the very_easy pool.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }

                    }
                    // Stage 4, the last: the unattempted pool.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("Vd")) {
                    // After a correct answer on a Vd question, the order is the same as for diff:
                    // very_diff, diff, easy, very_easy, unattempted.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Stage 1: the diff pool.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }

                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2: the easy pool.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }

                    }
                    // Stage 3: the very_easy pool.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }

                    }
                    // Stage 4, the last: the unattempted pool.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else {
                    // A reference with no known tag, such as an unattm entry at question 1, uses
                    // the order unattempted, very_easy, easy, diff, very_diff. The same order
                    // appears in all three status groups, so the status has no effect here.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Stage 1: the very_easy pool.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }

                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2: the easy pool.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }

                    }

                    // Stage 3: the diff pool.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }

                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Stage 4, the last: the very_diff pool. Its exhaustion paths set next1 to 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                }

            } else if (answer_status_value.contains("incorrect")) {
                // This group is reached when the status contains "incorrect". After an incorrect
                // answer on a Ve question, the order is very_easy, easy, diff, very_diff,
                // unattempted, starting with the reference question's own pool.
                if (total_que_list_value.contains("Ve")) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Stage 1: the easy pool.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {

                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2: the diff pool.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Stage 3: the very_diff pool.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }
                    // Stage 4, the last: the unattempted pool.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("easy")) {
                    // After an incorrect answer on an easy question, the order is very_easy, easy,
                    // diff, very_diff, unattempted.
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Stage 1: the easy pool, the reference question's own tag.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {

                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2: the diff pool.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Stage 3: the very_diff pool.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;

                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }
                    // Stage 4, the last: the unattempted pool.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                } else if (total_que_list_value.contains("diff")) {
                    // After an incorrect answer on a diff question, the order is easy, very_easy,
                    // diff, very_diff, unattempted.
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {

                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Stage 1: the very_easy pool.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2: the diff pool, the reference question's own tag.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Stage 3: the very_diff pool.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;

                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }
                    // Stage 4, the last: the unattempted pool.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("Vd")) {
                    // After an incorrect answer on a Vd question, the order is diff, easy,
                    // very_easy, very_diff, unattempted.
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Stage 1: the easy pool.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }

                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2: the very_easy pool.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }
                            }
                        } else {
                            next1 = 3;
                        }

                    }
                    // Stage 3: the very_diff pool, the reference question's own tag.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }

                    }
                    // Stage 4, the last: the unattempted pool.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else {
                    // An incorrect status with no known tag uses the same order as the other
                    // groups: unattempted, very_easy, easy, diff, very_diff.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Stage 1: the very_easy pool.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }

                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2: the easy pool.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }

                    }

                    // Stage 3: the diff pool.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }

                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Stage 4, the last: the very_diff pool.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;

                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                }
            } else if (total_que_list_value.contains("Ve")) {
                // This group is reached when the status lacks "correct" altogether, "N/A"
                // included. For a Ve reference, the order is very_easy, easy, diff, very_diff,
                // unattempted, the same as after an incorrect answer.
                if (very_easy_pos < very_easy_que_list.size()) {
                    for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                        very_easy_pos++;
                        if (very_easy_pos <= very_easy_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11) {
                                    qstn_nu++;
                                }
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                if (total_que_list.size() == 10) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 1;
                        }
                    }
                } else {
                    next1 = 1;
                }

                // Stage 1: the easy pool.
                if (next1 == 1 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 2;
                            }

                        }
                    } else {
                        next1 = 2;
                    }
                }

                // Stage 2: the diff pool.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 3;
                            }

                        }
                    } else {
                        next1 = 3;
                    }

                }

                // Stage 3: the very_diff pool.
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;

                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 4;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }
                // Stage 4, the last: the unattempted pool.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 0;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("easy")) {
                // With no correct or incorrect status, an easy reference uses the order easy,
                // very_easy, diff, very_diff, unattempted.
                if (easy_pos < easy_que_list.size()) {
                    for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                        easy_pos++;
                        if (easy_pos <= easy_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11) {
                                    qstn_nu++;
                                }
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                if (total_que_list.size() == 10) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 1;
                        }
                    }
                } else {
                    next1 = 1;
                }

                // Stage 1: the very_easy pool.
                if (next1 == 1 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 2;
                            }

                        }
                    } else {
                        next1 = 2;
                    }
                }

                // Stage 2: the diff pool.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 3;
                            }

                        }
                    } else {
                        next1 = 3;
                    }
                }

                // Stage 3: the very_diff pool.
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;

                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 4;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }
                // Stage 4, the last: the unattempted pool.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 0;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("diff")) {
                // A diff reference with no correct or incorrect status uses the order diff,
                // very_diff, unattempted, very_easy, easy. Here the unattempted pool comes before
                // the easier pools.
                if (diff_pos < diff_que_list.size()) {
                    for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                        diff_pos++;
                        if (diff_pos <= diff_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11) {
                                    qstn_nu++;
                                }
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                if (total_que_list.size() == 10) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 1;
                        }
                    }
                } else {
                    next1 = 1;
                }

                // Stage 1: the very_diff pool.
                if (next1 == 1 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 2;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                // Stage 2: the unattempted pool.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 3;
                            }

                        }
                    } else {
                        next1 = 3;
                    }
                }

                // Stage 3: the very_easy pool.
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {

                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 4;
                            }

                        }
                    } else {
                        next1 = 4;
                    }
                }
                // Stage 4, the last: the easy pool. Its exhaustion paths set next1 to 0.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 0;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("Vd")) {
                // A Vd reference with no correct or incorrect status uses the order very_diff,
                // unattempted, very_easy, easy, diff.
                if (very_diffi_pos < very_diff_que_list.size()) {
                    for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                        very_diffi_pos++;
                        if (very_diffi_pos <= very_diff_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11) {
                                    qstn_nu++;
                                }
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                if (total_que_list.size() == 10) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 1;
                        }
                    }
                } else {
                    next1 = 1;
                }

                // Stage 1: the unattempted pool.
                if (next1 == 1 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 2;
                            }

                        }
                    } else {
                        next1 = 2;
                    }
                }

                // Stage 2: the very_easy pool.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {

                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 3;
                            }

                        }
                    } else {
                        next1 = 3;
                    }

                }
                // Stage 3: the easy pool.
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 4;
                            }

                        }
                    } else {
                        next1 = 4;
                    }
                }
                // Stage 4, the last: the diff pool.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 0;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else {
                // With no status and no known tag, the order is unattempted, very_easy, easy,
                // diff, very_diff, as in the other groups.
                if (unattempted_pos < unattempted_que_list.size()) {
                    for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                        unattempted_pos++;
                        if (unattempted_pos <= unattempted_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11) {
                                    qstn_nu++;
                                }
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                if (total_que_list.size() == 10) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 1;
                        }
                    }
                } else {
                    next1 = 1;
                }

                // Stage 1: the very_easy pool.
                if (next1 == 1 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 2;
                            }

                        }
                    } else {
                        next1 = 2;
                    }
                }

                // Stage 2: the easy pool.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 3;
                            }

                        }
                    } else {
                        next1 = 3;
                    }

                }

                // Stage 3: the diff pool.
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 4;
                            }

                        }
                    } else {
                        next1 = 4;
                    }
                }
                // Stage 4, the last: the very_diff pool.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;

                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 0;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the run early. Entries put and positions advanced before it stay
            // as they are, since nothing is rolled back.
            e.printStackTrace();
        }

    }

}
