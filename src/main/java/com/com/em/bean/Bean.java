package com.com.em.bean;

import java.util.ArrayList;

/**
 * A node of the e-book tree: a name, a path, a type (1 or 0) and its child nodes.
 */
public class Bean {

	private String name;
	private String path;
	private int type;
	private ArrayList<Bean> sub_child = new ArrayList<Bean>();

	public String getname() {
		return name;
	}

	public void setname(String name) {
		this.name = name;
	}

	public void setpath(String path) {
		this.path = path;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ArrayList<Bean> getSub_child() {
		return sub_child;
	}

	public void setSub_child(ArrayList<Bean> sub_child) {
		this.sub_child = sub_child;
	}
}
