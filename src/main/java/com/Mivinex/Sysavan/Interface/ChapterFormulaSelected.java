package com.Mivinex.Sysavan.Interface;

import com.Mivinex.Sysavan.Models.FormulaDetail;

import java.util.ArrayList;

public interface ChapterFormulaSelected {
    void onChapterFormulaSelected(ArrayList<FormulaDetail> arr_fd, int selected_formula_index);

    void onChapterFormulaSelected(ArrayList<FormulaDetail> arr_fd, int selected_formula_index, int selected_chapter_index);
}
