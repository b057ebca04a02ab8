/*
 * Represents one purchased order: its EMI loan, amount strings, payment modes, package details,
 * invoice URL and whether it can be cancelled, all filled by Gson from the annotated keys. It
 * travels between screens as a Parcelable, so the parcel constructor and writeToParcel must keep
 * the same field order: emiLoan, totalAmount, orderId, paymentMode, packageIcon, dateOfPerchase,
 * packageDetails, paidAmount, inVoiceUrl, iscancelable.
 */
package com.Mivinex.Sysavan.my_subscription_new.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrdersItem implements Parcelable {

	@SerializedName("emiLoan")
	private EmiLoan emiLoan;

	@SerializedName("totalAmount")
	private String totalAmount;

	@SerializedName("orderId")
	private String orderId;

	/**
	 * The EMI fragment scans this list for the source "FREE USER"; orders that have it are skipped
	 * when refreshing.
	 */
	@SerializedName("paymentMode")
	private List<PaymentModeItem> paymentMode;

	@SerializedName("packageIcon")
	private String packageIcon;

	@SerializedName("dateOfPerchase")
	private String dateOfPerchase;

	@SerializedName("package_details")
	private List<PackageDetailsItem> packageDetails;

	@SerializedName("paidAmount")
	private String paidAmount;

	@SerializedName("inVoiceUrl")
	private String inVoiceUrl;

	/**
	 * Decides whether the fragment shows its cancel-subscription section.
	 */
	@SerializedName("iscancelable")
	private boolean iscancelable;

	public EmiLoan getEmiLoan(){
		return emiLoan;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public String getOrderId(){
		return orderId;
	}

	public List<PaymentModeItem> getPaymentMode(){
		return paymentMode;
	}

	public String getPackageIcon(){
		return packageIcon;
	}

	public String getDateOfPerchase(){
		return dateOfPerchase;
	}

	public List<PackageDetailsItem> getPackageDetails(){
		return packageDetails;
	}

	public String getPaidAmount(){
		return paidAmount;
	}
	public String getInVoiceUrl(){
		return inVoiceUrl;
	}

	public boolean isIscancelable() {
		return iscancelable;
	}

	protected OrdersItem(Parcel in) {
		// readValue pairs with writeValue, which records the value's type, so a null loan also
		// round-trips.
		emiLoan = (EmiLoan) in.readValue(EmiLoan.class.getClassLoader());
		totalAmount = in.readString();
		orderId = in.readString();
		// Each list is preceded by a presence byte: 0x01 followed by the list, or 0x00 for null.
		if (in.readByte() == 0x01) {
			paymentMode = new ArrayList<>();
			in.readList(paymentMode, PaymentModeItem.class.getClassLoader());
		} else {
			paymentMode = null;
		}
		packageIcon = in.readString();
		dateOfPerchase = in.readString();
		if (in.readByte() == 0x01) {
			packageDetails = new ArrayList<>();
			in.readList(packageDetails, PackageDetailsItem.class.getClassLoader());
		} else {
			packageDetails = null;
		}
		paidAmount=in.readString();
		inVoiceUrl=in.readString();
		// Any non-zero byte reads as true; writeToParcel writes 1 or 0.
		iscancelable=in.readByte()!=0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(emiLoan);
		dest.writeString(totalAmount);
		dest.writeString(orderId);
		if (paymentMode == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(paymentMode);
		}
		dest.writeString(packageIcon);
		dest.writeString(dateOfPerchase);
		if (packageDetails == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(packageDetails);
		}
		dest.writeString(paidAmount);
		dest.writeString(inVoiceUrl);
		dest.writeByte((byte) (iscancelable ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<OrdersItem> CREATOR = new Creator<OrdersItem>() {
		@Override
		public OrdersItem createFromParcel(Parcel in) {
			return new OrdersItem(in);
		}

		@Override
		public OrdersItem[] newArray(int size) {
			return new OrdersItem[size];
		}
	};

	/**
	 * paidAmount is the only field with a setter, so it can be changed after parsing or
	 * unparceling.
	 */
	public void setPaidAmount(String paidAmount) {
		this.paidAmount = paidAmount;
	}
}
