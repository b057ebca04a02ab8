package com.Mivinex.india_new_jan_2019.personalizedjourney.model;

/**
 * A message with its picture (a drawable id), as the answer pop-ups of the journey's tests show
 * them.
 */
public class Album {

    private String name;
    private int count;
    private int thumbnail;

    public Album(String name, int count, int thumbnail) {
        this.name = name;
        this.count = count;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
