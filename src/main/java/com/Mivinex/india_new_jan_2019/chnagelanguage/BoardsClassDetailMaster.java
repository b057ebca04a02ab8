package com.Mivinex.india_new_jan_2019.chnagelanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * One board of a language's "boards_class_detail" list: its id, title and class options. A board
 * without class options keeps an empty list.
 */
public class BoardsClassDetailMaster {
    private String id;
    private String title;
    private List<ClassesMaster> allClasses = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ClassesMaster> getAllClasses() {
        return allClasses;
    }

    public void setAllClasses(List<ClassesMaster> allClasses) {
        this.allClasses = allClasses;
    }
}
