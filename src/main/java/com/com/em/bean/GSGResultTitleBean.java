/*
 * Carries a title, colour code and value as strings and implements Android's Parcelable, so
 * instances can be written to a Parcel and rebuilt through CREATOR.
 */
package com.com.em.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GSGResultTitleBean implements Parcelable {
	
	public String strTitle = "";
	public String strColorCode = "";
	public String strValue = "";
	
	public GSGResultTitleBean(String strTitle, String strColorCode,
			String strValue) {
		super();
		this.strTitle = strTitle;
		this.strColorCode = strColorCode;
		this.strValue = strValue;
	}



	/**
	 * Reads the three strings in the same order writeToParcel writes them; changing one order
	 * without the other swaps the fields on rebuild.
	 */
	private GSGResultTitleBean(Parcel in) {
		strTitle = in.readString();
		strColorCode = in.readString();
		strValue = in.readString();
	    
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(strTitle);
	    dest.writeString(strColorCode);
	    dest.writeString(strValue);
		
		
	}
	

	public static final Creator<GSGResultTitleBean> CREATOR = new Creator<GSGResultTitleBean>() {
        @Override
        public GSGResultTitleBean createFromParcel(Parcel in) {
            return new GSGResultTitleBean(in);
        }

        @Override
        public GSGResultTitleBean[] newArray(int size) {
            return new GSGResultTitleBean[size];
        }
    };
	
	

	@Override
	public int describeContents() {
		// 0 reports that the parcel holds no file descriptors.
		return 0;
	}
	
	
	
}
