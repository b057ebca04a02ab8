/*
 * Describes one package within an order as strings that Gson reads, including the field rrrrrr,
 * and writes those strings to an Android Parcel.
 */
package com.Mivinex.Sysavan.my_subscription_new.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PackageDetailsItem implements Parcelable {

	@SerializedName("packageDesc")
	private String packageDesc;

	@SerializedName("rrrrrr")
	private String rrrrrr;

	@SerializedName("validUpTo")
	private String validUpTo;

	@SerializedName("packageName")
	private String packageName;

	@SerializedName("status")
	private String status;

	public String getPackageDesc(){
		return packageDesc;
	}

	public String getRrrrrr(){
		return rrrrrr;
	}

	public String getValidUpTo(){
		return validUpTo;
	}

	public String getPackageName(){
		return packageName;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Fields are read in the order writeToParcel writes them: packageDesc, rrrrrr, validUpTo,
	 * packageName, status. Reordering only one side would mix up the values.
	 */
	protected PackageDetailsItem(Parcel in) {
		packageDesc = in.readString();
		rrrrrr = in.readString();
		validUpTo = in.readString();
		packageName = in.readString();
		status = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageDesc);
		dest.writeString(rrrrrr);
		dest.writeString(validUpTo);
		dest.writeString(packageName);
		dest.writeString(status);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Lets the readList call in OrdersItem rebuild each package entry from its parcel.
	 */
	public static final Creator<PackageDetailsItem> CREATOR = new Creator<PackageDetailsItem>() {
		@Override
		public PackageDetailsItem createFromParcel(Parcel in) {
			return new PackageDetailsItem(in);
		}

		@Override
		public PackageDetailsItem[] newArray(int size) {
			return new PackageDetailsItem[size];
		}
	};
}
