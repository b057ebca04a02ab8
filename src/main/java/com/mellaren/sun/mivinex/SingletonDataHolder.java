/*
 * Holds one rack id string for the whole process in a single instance, which getInstance creates
 * on first call without synchronization.
 */
package com.mellaren.sun.mivinex;

public class SingletonDataHolder {

	private static SingletonDataHolder singletondataholder = null;
	private SingletonDataHolder() {
	}

	public static SingletonDataHolder getInstance() {
		if (singletondataholder == null) {
			singletondataholder = new SingletonDataHolder();
		}
		return singletondataholder;
	}
	
	private String Rack_id;


	public String getRack_id() {
		return Rack_id;
	}


	public void setRack_id(String rack_id) {
		Rack_id = rack_id;
	}

}
