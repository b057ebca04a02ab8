/*
 * Loads one chapter's multiple-choice questions from a SQLite file in the public Downloads folder,
 * whose path is built from country, class, subject and directory. Three queries run in order: the
 * chapter id gives comma-joined container ids, the subject id gives a service id, and both feed
 * the question query. Each question row then triggers two more queries, one for its answer and one
 * for its options. Question and option text pass through decryptString. All questions of one call
 * are wrapped in a single Model_Mcq_new with fixed metadata and appended to list_data.
 */
package com.Mivinex.Sysavan.MyDownloads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.McqQuery;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;

import java.io.File;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FetchOfflineData {
    private String container_id = "";
    private String service_id = "";
    private ArrayList<Model_Mcq_new> list_data = new ArrayList<>();
    private ArrayList<ModelMcqOptionData> list_answer_option = new ArrayList<>();
    private int counter = 0;
    Cursor cursor;


    /**
     * This has a return type, so it is an ordinary method, not a constructor. list_data is an
     * instance field, so each call on the same object appends one more set to the list it returns.
     * If the file is missing or the question query finds no rows, nothing new is added.
     */
    public ArrayList<Model_Mcq_new> FetchOfflineData(Context mContext, String country, String clas, String subject, String directory, String chapter_id, String subject_id) {
        File m_file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), PPUConstants.Sdcard_path + country + "/Class_" + clas + "/" + subject + "/" + directory + "/DBScript/tablet_emb_db.db");
        System.out.println("m_file!!!" + m_file);
        System.out.println("m_file exists!!!" + m_file.exists());
        System.out.println("chapter_id" + chapter_id);
        System.out.println("subject_id" + subject_id);
        System.out.println("service_id_" + subject_id);
        if (m_file.exists()) {
            // The exists check above means this opens the downloaded file rather than creating a
            // new one.
            SQLiteDatabase myDb_PPU = SQLiteDatabase.openOrCreateDatabase(m_file, null);
            cursor = myDb_PPU.rawQuery(McqQuery.query_fetch_contain_id + chapter_id, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Ids are joined with commas; for example, rows 12 and 15 give "12,15". If the
                    // query returns no rows, the value left from an earlier call on this object is
                    // kept.
                    container_id = "";
                    while (cursor.moveToNext()) {
                        if (container_id.length() > 0) {
                            container_id = container_id + ",";
                        }
                        container_id = container_id + cursor.getString(cursor.getColumnIndex("repository_container_id"));
                    }
                }
            }
            System.out.println("container_id" + container_id);
            System.out.println("Sservice_id_" + subject_id);

            // The shared cursor field is closed before each reuse, so no query's cursor stays
            // open.
            if (cursor != null) cursor.close();
            cursor = myDb_PPU.rawQuery(McqQuery.fetch_Service_id + subject_id, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Each row overwrites service_id, so the last row's repository_service_id
                    // wins; with no rows, the previous value (initially "") remains.
                    service_id = "";
                    while (cursor.moveToNext()) {
                        service_id = cursor.getString(cursor.getColumnIndex("repository_service_id"));
                    }
                }
            }
            System.out.println("Sservice_id_db" + container_id);
            if (cursor != null) cursor.close();
            cursor = myDb_PPU.rawQuery(McqQuery.FetchMcwQuery(container_id, service_id), null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // The set wrapper is created only when at least one question row exists; its
                    // metadata is fixed, not read from the database.
                    Model_Mcq_new mcq = new Model_Mcq_new();
                    mcq.set_setID("931154");
                    mcq.setInstructions("Click on the button to run the Listening Test");
                    mcq.setLevel("1");
                    mcq.setServices("MCQ");
                    mcq.setTestType("question");
                    mcq.setTimeDuration("20");
                    mcq.setTitle("Sets");

                    ArrayList<Model_mcq2> list = new ArrayList<>();

                    while (cursor.moveToNext()) {
                        // Counts question rows across every call on this instance; it is never
                        // reset.
                        counter++;
                        Model_mcq2 model_mcq2 = new Model_mcq2();
                        model_mcq2.setQuestionid(cursor.getString(cursor.getColumnIndex("question_id16")));
                        model_mcq2.setQuestiontype("Objective");
                        model_mcq2.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks25")));
                        model_mcq2.setQuestionallowtime("0");
                        model_mcq2.setKnowledgeAndUnderstanding("true");
                        model_mcq2.setSkillAndApplication("false");
                        model_mcq2.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc26")));
                        model_mcq2.setService_name("CBSE Objective");
                        model_mcq2.setQuestion(decryptString(cursor.getString(cursor.getColumnIndex("question18"))));
                        model_mcq2.setQues_difficulty("1");
                        model_mcq2.setDifficulty_category("Easy");
                        model_mcq2.setAnswerType("single");

                        // If the answer query returns several rows, each overwrites the previous
                        // one, leaving the last row's answer id, text and order.
                        Cursor cursor1 = myDb_PPU.rawQuery(McqQuery.query_fetchAnswerdetail + cursor.getString(cursor.getColumnIndex("question_id16")), null);
                        if (cursor1 != null) {
                            if (cursor1.getCount() > 0) {
                                while (cursor1.moveToNext()) {
                                    model_mcq2.setAnswerid(cursor1.getString(cursor1.getColumnIndex("answer_id")));
                                    model_mcq2.setAnswer(cursor1.getString(cursor1.getColumnIndex("answer")));
                                    model_mcq2.setOrder(cursor1.getString(cursor1.getColumnIndex("answer_order")));
                                }
                            }
                        }

                        if (cursor1 != null) cursor1.close();
                        // A fresh list is assigned before the option query, so a question with no
                        // option rows gets an empty list instead of the previous question's
                        // options.
                        list_answer_option = new ArrayList<>();
                        cursor1 = myDb_PPU.rawQuery(McqQuery.fetch_OptionDeatil + cursor.getString(cursor.getColumnIndex("question_id16")), null);
                        if (cursor1 != null) {
                            if (cursor1.getCount() > 0) {
                                list_answer_option = new ArrayList<>();
                                while (cursor1.moveToNext()) {
                                    ModelMcqOptionData optionData = new ModelMcqOptionData();
                                    optionData.setAnstype(cursor1.getString(cursor1.getColumnIndex("ans_type")));
                                    optionData.setOptionid(cursor1.getString(cursor1.getColumnIndex("answer_id")));
                                    // Option text is decrypted, while the answer text read above
                                    // is stored as read.
                                    optionData.setOptiontext(decryptString(cursor1.getString(cursor1.getColumnIndex("answer"))));
                                    list_answer_option.add(optionData);
                                }
                            }
                        }
                        if (cursor1 != null) cursor1.close();
                        model_mcq2.setList_option_data(list_answer_option);

                        list.add(model_mcq2);
                    }
                    mcq.setList_data(list);
                    list_data.add(mcq);

                }
            }
            // The outer cursor and the database are closed only on the branch where the file
            // exists.
            if (cursor != null) cursor.close();
            myDb_PPU.close();
        }
        return list_data;
    }

    // Decrypts a Base64 AES/CBC value into a UTF-16LE string; returns "" on failure.
    public String decryptString(String valueToDecrypt) {
        // This default is what callers get when Base64 decoding or decryption throws.
        String decryptedValue = "";
        try {
            byte[] encryptionKey = new byte[32]; // placeholder key
            byte[] encryptionIV = new byte[16]; // placeholder IV

            SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(encryptionKey, "AES");
            byte[] valueToDecryptByte = Base64.decode(valueToDecrypt, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new javax.crypto.spec.IvParameterSpec(encryptionIV));
            byte[] cipherTextBytes = cipher.doFinal(valueToDecryptByte);
            // The plaintext bytes are read as UTF-16LE, two bytes per character, so other
            // encodings would produce garbled text.
            decryptedValue = new String(cipherTextBytes, "UTF-16LE");
        } catch (Exception e) {
            // Any exception from decoding, cipher setup or padding is caught here, leaving the
            // empty default.
            Log.e(e.getMessage().toString(), "Error");
        }
        return decryptedValue;
    }
}
