package com.com.em.api.listeners;

import com.com.em.bean.SubjectModel;

import java.util.ArrayList;

/**
 * Receives the e-book levels that GetAllEbooks read.
 */
public interface GetAllEbooksListener {

    void onEbooksModel(int selectedIndex, ArrayList<SubjectModel> arrEbooks);
}
