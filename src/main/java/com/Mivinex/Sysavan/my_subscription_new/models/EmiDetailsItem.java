/*
 * Holds one EMI installment as strings that Gson reads from the annotated JSON keys, and writes
 * itself to an Android Parcel so it can be carried in bundles. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.Mivinex.Sysavan.my_subscription_new.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmiDetailsItem implements Parcelable {

	@SerializedName("amount")
	private String amount;

	@SerializedName("due_date")
	private String dueDate;

	/**
	 * URL the fragment opens to pay this installment; an empty value makes the fragment show an
	 * error message instead.
	 */
	@SerializedName("paylink")
	private String paylink;

	/**
	 * URL the fragment opens as a PDF invoice; an empty value also leads to the error message.
	 */
	@SerializedName("invoice")
	private String invoice;

	@SerializedName("payment_date")
	private String paymentDate;

	@SerializedName("status")
	private String status;

	public String getAmount(){
		return amount;
	}
	public String getDueDate(){
		return dueDate;
	}
	public String getPaylink(){
		return paylink;
	}
	public String getInvoice(){
		return invoice;
	}
	public String getPaymentDate(){
		return paymentDate;
	}
	public String getStatus(){
		return status;
	}

	/**
	 * Reads amount, dueDate, paylink, invoice, paymentDate and status in that order; a mismatch
	 * with writeToParcel would shift values into the wrong fields.
	 */
	protected EmiDetailsItem(Parcel in) {
		amount = in.readString();
		dueDate = in.readString();
		paylink = in.readString();
		invoice = in.readString();
		paymentDate = in.readString();
		status = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(amount);
		dest.writeString(dueDate);
		dest.writeString(paylink);
		dest.writeString(invoice);
		dest.writeString(paymentDate);
		dest.writeString(status);
	}

	@Override
	public String toString() {
		return "EmiDetailsItem{" +
				"amount='" + amount + '\'' +
				", dueDate='" + dueDate + '\'' +
				", paylink='" + paylink + '\'' +
				", invoice='" + invoice + '\'' +
				", paymentDate='" + paymentDate + '\'' +
				", status='" + status + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Lets Parcel.readList in EmiLoan rebuild each installment, using this class's loader.
	 */
	public static final Creator<EmiDetailsItem> CREATOR = new Creator<EmiDetailsItem>() {
		@Override
		public EmiDetailsItem createFromParcel(Parcel in) {
			return new EmiDetailsItem(in);
		}

		@Override
		public EmiDetailsItem[] newArray(int size) {
			return new EmiDetailsItem[size];
		}
	};
}
