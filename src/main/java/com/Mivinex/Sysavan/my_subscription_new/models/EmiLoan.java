/*
 * Groups an order's EMI schedule: currency code, installment list, next EMI and total EMI count.
 * Gson fills it, and it is parcelable so it can travel inside OrdersItem.
 */
package com.Mivinex.Sysavan.my_subscription_new.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmiLoan implements Parcelable {

	/**
	 * Mapped from the key as spelled here; the fragment passes this value to the list adapter
	 * together with the installments.
	 */
	@SerializedName("html_currecy_code")
	private String htmlCurrecyCode;

	@SerializedName("emiDetails")
	private List<EmiDetailsItem> emiDetails;

	@SerializedName("nextEMI")
	private String nextEMI;

	@SerializedName("totalEMI")
	private int totalEMI;

	public String getHtmlCurrecyCode(){
		return htmlCurrecyCode;
	}

	public List<EmiDetailsItem> getEmiDetails(){
		return emiDetails;
	}

	public String getNextEMI(){
		return nextEMI;
	}

	public int getTotalEMI(){
		return totalEMI;
	}

	protected EmiLoan(Parcel in) {
		htmlCurrecyCode = in.readString();
		// A leading byte of 0x01 marks a present list and 0x00 a null one, so a null list and an
		// empty list stay distinct after a round trip.
		if (in.readByte() == 0x01) {
			emiDetails = new ArrayList<>();
			in.readList(emiDetails, EmiDetailsItem.class.getClassLoader());
		} else {
			emiDetails = null;
		}
		nextEMI = in.readString();
		// totalEMI is read last to match its position in writeToParcel.
		totalEMI = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(htmlCurrecyCode);
		if (emiDetails == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(emiDetails);
		}
		dest.writeString(nextEMI);
		dest.writeInt(totalEMI);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<EmiLoan> CREATOR = new Creator<EmiLoan>() {
		@Override
		public EmiLoan createFromParcel(Parcel in) {
			return new EmiLoan(in);
		}

		@Override
		public EmiLoan[] newArray(int size) {
			return new EmiLoan[size];
		}
	};
}
