package com.Mivinex.india_new_jan_2019.boardpaper.model;

public class BoardPaperList {
}
