/*
 * Gson-mapped topic entry with a name, numeric id and title; toString prints all three for
 * logging.
 */
package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.SerializedName;

public class TopicInfoItem{

	@SerializedName("topic_name")
	private String topicName;

	/**
	 * Primitive int, so a reply without topic_id leaves it 0.
	 */
	@SerializedName("topic_id")
	private int topicId;

	@SerializedName("title")
	private String title;

	public void setTopicName(String topicName){
		this.topicName = topicName;
	}

	public String getTopicName(){
		return topicName;
	}

	public void setTopicId(int topicId){
		this.topicId = topicId;
	}

	public int getTopicId(){
		return topicId;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	@Override
 	public String toString(){
		return 
			"TopicInfoItem{" + 
			"topic_name = '" + topicName + '\'' + 
			",topic_id = '" + topicId + '\'' + 
			",title = '" + title + '\'' + 
			"}";
		}
}
