/*
 * Holds a pair of strings, chunkTime and chunkSpentTime, both supplied by the only constructor and
 * changeable through setters. With no no-argument constructor, both values are given at creation.
 */
package com.com.em.mbgModel;

public class AnimationChunkModel
{
    private String chunkTime;
    private String chunkSpentTime;


    public String getChunkTime()
    {
        return chunkTime;
    }

    public void setChunkTime(String chunkTime)
    {
        this.chunkTime = chunkTime;
    }

    public String getChunkSpentTime()
    {
        return chunkSpentTime;
    }

    public void setChunkSpentTime(String chunkSpentTime)
    {
        this.chunkSpentTime = chunkSpentTime;
    }

    public AnimationChunkModel(String chunkTime, String chunkSpentTime)
    {
        super();
        this.chunkTime = chunkTime;
        this.chunkSpentTime = chunkSpentTime;
    }
}
