/*
 * Builds and shows a filter dialog over a list of search results. Five spinners (category,
 * chapter, service, subject, topic) are filled with the distinct values found in that list.
 * Pressing apply keeps only the entries that match every chosen value, ignoring case, and passes
 * them to the NoticeDialogListener. Cancel and the close icon shut the dialog without a callback.
 * Each call to searchFilterDialog redoes the whole setup and replaces the dialog, sets and
 * adapters held in fields.
 */
package com.Mivinex.Sysavan.SearchModule;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_for_search;
import com.Mivinex.Sysavan.QrCode_Package.Model_carousel;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashSet;

public class SearchFilterDialog_N_IN {

    /**
     * Receives the filtered results when apply is pressed; the list may be empty if nothing
     * matches.
     */
    public interface NoticeDialogListener {
        public void onDialogPositiveClick(ArrayList<Model_for_search> models_for_search);
    }

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Dialog dialog;
    Button txt_cancel, btn_apply;
    ProgressBar progress_barr;
    MyDataBaseManager_PPU dbHelper;
    /**
     * Sets keep one copy of each value, so a category shared by ten results appears once in its
     * spinner.
     */
    private HashSet<String> categoryList, chapterList, serviceList, subjectList, topicList;
    private ArrayAdapter<String> categoryAdapter, chapterAdapter, serviceAdapter, subjectAdapter, topicAdapter;
    String user_id = "", board_id = "", class_id = "", coupon_id = "", coupon_amount = "", coupon_name = "", subject_id = "", resultVoucherApplied = "";
    ArrayList<Model_carousel> list = new ArrayList<Model_carousel>();
    private ArrayList<Model_for_search> filterList;
    Context cn;
    CardView cardView;
    ImageButton imgClose;
    MaterialSpinner spCategory, spChapter, spService, spSubject, spTopic;
    TextView txt_search_filter, txtMore;
    NoticeDialogListener noticeDialogListener;

    @SuppressWarnings("ConstantConditions")
    public void searchFilterDialog(Search_New_Module_N_IN cn, ArrayList<Model_for_search> list, ColorDrawable colorDrawable) {
        try {
            // Stored by reference, so the apply button filters the caller's list as it stands at
            // the moment of the click.
            this.filterList = list;
            this.cn = cn;
            this.noticeDialogListener = cn;
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
            dialog.setContentView(R.layout.dialog_search_filter);
            // A touch outside the dialog does not close it; only the buttons shown here close it.
            dialog.setCanceledOnTouchOutside(false);
            sharedPreferences = SharedPrefrences.getPreferences(cn);
            editor = SharedPrefrences.setPreferences(cn);

            imgClose = dialog.findViewById(R.id.imgClose);
            spCategory = dialog.findViewById(R.id.spinnerCategorySearch);
            spChapter = dialog.findViewById(R.id.spinnerChapterSearch);
            spService = dialog.findViewById(R.id.spinnerServiceSearch);
            spSubject = dialog.findViewById(R.id.spinnerSubjectSearch);
            spTopic = dialog.findViewById(R.id.spinnerTopicSearch);

            txt_search_filter = dialog.findViewById(R.id.txt_search_filter);
            txtMore = dialog.findViewById(R.id.txtMore);

            // Title, hints and button texts come from Constants, not from the layout.
            txt_search_filter.setText(Constants.Search_Filter);
            spSubject.setHint(Constants.title_select_subject);
            spChapter.setHint(Constants.title_select_chapter);
            spTopic.setHint(Constants.title_select_topic);
            txtMore.setText(Constants.txt_more);
            spCategory.setHint(Constants.Select_title_category);
            spService.setHint(Constants.title_select_service);

            // Fresh sets on each call, so values from a previous list do not carry over.
            chapterList = new HashSet<>();
            categoryList = new HashSet<>();
            serviceList = new HashSet<>();
            subjectList = new HashSet<>();
            topicList = new HashSet<>();


            for (Model_for_search model_for_search : filterList) {

                categoryList.add(model_for_search.getCategory());
                chapterList.add(model_for_search.getChapter_name());
                serviceList.add(model_for_search.getService_name());
                subjectList.add(model_for_search.getSubject_name());
                topicList.add(model_for_search.getTopic());
            }

            // Each set is copied into a list in HashSet iteration order, so the spinner order
            // follows neither the source list nor the alphabet.
            categoryAdapter = new ArrayAdapter<>(this.cn, android.R.layout.simple_spinner_item, new ArrayList<String>(categoryList));
            chapterAdapter = new ArrayAdapter<>(this.cn, android.R.layout.simple_spinner_item, new ArrayList<String>(chapterList));
            serviceAdapter = new ArrayAdapter<>(this.cn, android.R.layout.simple_spinner_item, new ArrayList<String>(serviceList));
            subjectAdapter = new ArrayAdapter<>(this.cn, android.R.layout.simple_spinner_item, new ArrayList<String>(subjectList));
            topicAdapter = new ArrayAdapter<>(this.cn, android.R.layout.simple_spinner_item, new ArrayList<String>(topicList));

            categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            chapterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            serviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            topicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spCategory.setAdapter(categoryAdapter);
            spChapter.setAdapter(chapterAdapter);

            spService.setAdapter(serviceAdapter);
            spSubject.setAdapter(subjectAdapter);
            spTopic.setAdapter(topicAdapter);

            txt_cancel = dialog.findViewById(R.id.btnVoucherCancel);
            btn_apply = dialog.findViewById(R.id.btnVoucherApply);
            progress_barr = dialog.findViewById(R.id.progress_barr);
            SharedPreferences preferences = SharedPrefrences.getPreferences(this.cn);

            // Each value falls back to an empty string when the key has not been stored.
            user_id = preferences.getString(PPUConstants.USERID, "");
            board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
            class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
            dbHelper = new MyDataBaseManager_PPU(this.cn);

            txt_cancel.setText(Constants.txt_msg_cancel);
            btn_apply.setText(Constants.txt_msg_ok);

            btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getSelectedItem returns null when nothing is chosen; that becomes "", which
                    // the loop below treats as no limit on that field.
                    String cat = spCategory.getSelectedItem() == null ? "" : spCategory.getSelectedItem().toString();
                    String chapter = spChapter.getSelectedItem() == null ? "" : spChapter.getSelectedItem().toString();
                    String service = spService.getSelectedItem() == null ? "" : spService.getSelectedItem().toString();
                    String subj = spSubject.getSelectedItem() == null ? "" : spSubject.getSelectedItem().toString();
                    String top = spTopic.getSelectedItem() == null ? "" : spTopic.getSelectedItem().toString();
                    ArrayList<Model_for_search> listNew = new ArrayList<>();

                    for (Model_for_search modelForSearch : filterList) {

                        // For an empty selection, the test compares the field with itself, which
                        // is true for any non-null value, so that field does not filter. Otherwise
                        // the match ignores case. For example, with category "Science" chosen and
                        // the rest empty, an entry with category "science" is kept and one with
                        // "Maths" is dropped. All five tests must pass.
                        if (cat.equalsIgnoreCase("") ? modelForSearch.getCategory().equals(modelForSearch.getCategory()) : modelForSearch.getCategory().equalsIgnoreCase(cat))
                            if (chapter.equalsIgnoreCase("") ? modelForSearch.getChapter_name().equals(modelForSearch.getChapter_name()) : modelForSearch.getChapter_name().equalsIgnoreCase(chapter))
                                if (service.equalsIgnoreCase("") ? modelForSearch.getService_name().equals(modelForSearch.getService_name()) : modelForSearch.getService_name().equalsIgnoreCase(service))
                                    if (subj.equalsIgnoreCase("") ? modelForSearch.getSubject_name().equals(modelForSearch.getSubject_name()) : modelForSearch.getSubject_name().equalsIgnoreCase(subj))
                                        if (top.equalsIgnoreCase("") ? modelForSearch.getTopic().equals(modelForSearch.getTopic()) : modelForSearch.getTopic().equalsIgnoreCase(top))
                                            listNew.add(modelForSearch);
                    }

                    // A new list goes to the listener, so filterList and the spinners stay as they
                    // were if the dialog is opened again.
                    noticeDialogListener.onDialogPositiveClick(listNew);
                    // cancel also runs any cancel listener before the dialog is dismissed.
                    dialog.cancel();
                }
            });

            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismiss closes the dialog without running a cancel listener, unlike the two
                    // buttons, which use cancel.
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
            // An exception during setup, such as a view id missing from the layout, is only
            // printed; show is the last step, so the dialog then never appears.
            e.printStackTrace();
        }
    }
}
