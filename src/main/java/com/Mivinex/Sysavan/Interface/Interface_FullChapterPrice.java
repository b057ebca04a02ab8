package com.Mivinex.Sysavan.Interface;

import com.Mivinex.Sysavan.Models.ModelChapterList;

import java.util.ArrayList;

public interface Interface_FullChapterPrice {
    void getChapterPrice(ArrayList<ModelChapterList> list, String title);
}
