/*
 * Top-level reply of the subscription list request: all orders plus a status code and info text.
 * The EMI fragment scans the orders for its own order id.
 */
package com.Mivinex.Sysavan.my_subscription_new.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyPackageWithEmiResponse implements Parcelable {

	/**
	 * The fragment iterates this list on success, so it expects a non-null value.
	 */
	@SerializedName("orders")
	private List<OrdersItem> orders;

	@SerializedName("status")
	private int status;

	@SerializedName("info")
	private String info;

	public List<OrdersItem> getOrders(){
		return orders;
	}

	public int getStatus(){
		return status;
	}

	public String getInfo(){
		return info;
	}

	protected MyPackageWithEmiResponse(Parcel in) {
		// Uses the same presence-byte scheme as writeToParcel: 0x01 followed by the list, or 0x00
		// for null.
		if (in.readByte() == 0x01) {
			orders = new ArrayList<>();
			in.readList(orders, OrdersItem.class.getClassLoader());
		} else {
			orders = null;
		}
		status = in.readInt();
		info = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (orders == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(orders);
		}
		dest.writeInt(status);
		dest.writeString(info);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MyPackageWithEmiResponse> CREATOR = new Creator<MyPackageWithEmiResponse>() {
		@Override
		public MyPackageWithEmiResponse createFromParcel(Parcel in) {
			return new MyPackageWithEmiResponse(in);
		}

		@Override
		public MyPackageWithEmiResponse[] newArray(int size) {
			return new MyPackageWithEmiResponse[size];
		}
	};
}
