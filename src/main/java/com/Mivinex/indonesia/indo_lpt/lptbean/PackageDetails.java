/*
 * Holds one package order record: dates, board and class ids and names, payment and invoice
 * strings, an optional voucher, and a list of subjects. Gson fills it from JSON using the
 * @SerializedName keys. It travels between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and CREATOR rebuilds the object through the Parcel
 * constructor, which must read the fields back in exactly that order: ten strings, then the
 * voucher, then the subject list. VoucherDetails and SubjectDetail are Parcelable themselves, so
 * writeValue and writeList can nest them.
 */
package com.Mivinex.indonesia.indo_lpt.lptbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used for fetching Payment Details for LPT data.
 */
public class PackageDetails implements Parcelable {
    /**
     * Android finds this public static field by the exact name CREATOR when it unmarshals a
     * PackageDetails from a Parcel. newArray returns an array of the requested size whose slots
     * are all null.
     */
    public static final Creator<PackageDetails> CREATOR = new Creator<PackageDetails>() {
        @Override
        public PackageDetails createFromParcel(Parcel in) {
            return new PackageDetails(in);
        }

        @Override
        public PackageDetails[] newArray(int size) {
            return new PackageDetails[size];
        }
    };
    /**
     * Starts as an empty list for two reasons: the Parcel constructor's readList appends into it,
     * and the getter returns an empty list rather than null until something replaces it.
     */
    @Expose
    @SerializedName("subject_details")
    private List<SubjectDetail> subjectDetails = new ArrayList<>();
    @Expose
    @SerializedName("order_date")
    private String orderDate;
    @Expose
    @SerializedName("pkg_board_id")
    private String pkgBoardId;
    @Expose
    @SerializedName("pkg_class_id")
    private String pkgClassId;
    @Expose
    @SerializedName("pkg_board")
    private String pkgBoard;
    @Expose
    @SerializedName("pkg_class")
    private String pkgClass;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("reference_number")
    private String referenceNumber;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    @Expose
    @SerializedName("invoice")
    private String invoice;
    @Expose
    @SerializedName("invoice_id")
    private String invoiceId;
    /**
     * May be null. writeValue writes a null tag for it, and readValue turns that tag back into
     * null.
     */
    @Expose
    @SerializedName("voucher_details")
    private VoucherDetails voucherDetails;


    /**
     * Each readValue here pairs with the writeValue at the same position in writeToParcel. Adding,
     * removing or reordering a field on one side only shifts every later read and leads to
     * ClassCastException or wrong values. A string written as null comes back as null because
     * writeValue records a type tag first.
     */
    protected PackageDetails(Parcel in) {
        orderDate = (String) in.readValue(String.class.getClassLoader());
        pkgBoardId = (String) in.readValue(String.class.getClassLoader());
        pkgClassId = (String) in.readValue(String.class.getClassLoader());
        pkgBoard = (String) in.readValue(String.class.getClassLoader());
        pkgClass = (String) in.readValue(String.class.getClassLoader());
        paymentMode = (String) in.readValue(String.class.getClassLoader());
        referenceNumber = (String) in.readValue(String.class.getClassLoader());
        subjectName = (String) in.readValue(String.class.getClassLoader());
        invoice = (String) in.readValue(String.class.getClassLoader());
        invoiceId = (String) in.readValue(String.class.getClassLoader());
        // The VoucherDetails class loader lets readValue find that class's CREATOR when it meets
        // the Parcelable entry written for this field.
        voucherDetails = (VoucherDetails) in.readValue(VoucherDetails.class.getClassLoader());
        // Field initializers run before this body, so the list starts empty and readList fills it
        // in parcel order. It must stay last because writeToParcel writes the list last.
        in.readList(subjectDetails, SubjectDetail.class.getClassLoader());
    }

    /**
     * Returns the same shared CREATOR instance on every call.
     */
    public static Creator<PackageDetails> getCREATOR() {
        return CREATOR;
    }

    public String getPkgBoardId() {
        return pkgBoardId;
    }

    public void setPkgBoardId(String pkgBoardId) {
        this.pkgBoardId = pkgBoardId;
    }

    public String getPkgClassId() {
        return pkgClassId;
    }

    /**
     * Gson uses this no-arg constructor when it is present, so the subjectDetails initializer
     * still runs. A subject list missing from the JSON therefore leaves an empty list, not null.
     */
    public PackageDetails() {
    }

    public void setPkgClassId(String pkgClassId) {
        this.pkgClassId = pkgClassId;
    }

    /**
     * @return The orderDate
     */
    public String getOrderDate() {
        return orderDate;
    }

    /**
     * @param orderDate The order_date
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * @return The pkgBoard
     */
    public String getPkgBoard() {
        return pkgBoard;
    }

    /**
     * @param pkgBoard The pkg_board
     */
    public void setPkgBoard(String pkgBoard) {
        this.pkgBoard = pkgBoard;
    }

    /**
     * @return The pkgClass
     */
    public String getPkgClass() {
        return pkgClass;
    }

    /**
     * @param pkgClass The pkg_class
     */
    public void setPkgClass(String pkgClass) {
        this.pkgClass = pkgClass;
    }

    /**
     * @return The paymentMode
     */
    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * @param paymentMode The payment_mode
     */
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * @return The referenceNumber
     */
    public String getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * @param referenceNumber The reference_number
     */
    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /**
     * @return The subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     * @param subjectName The subject_name
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * @return The invoice
     */
    public String getInvoice() {
        return invoice;
    }

    /**
     * @param invoice The invoice
     */
    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    /**
     * @return The invoiceId
     */
    public String getInvoiceId() {
        return invoiceId;
    }

    /**
     * @param invoiceId The invoice_id
     */
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * @return The voucherDetails
     */
    public VoucherDetails getVoucherDetails() {
        return voucherDetails;
    }

    /**
     * @param voucherDetails The voucher_details
     */
    public void setVoucherDetails(VoucherDetails voucherDetails) {
        this.voucherDetails = voucherDetails;
    }

    /**
     * @return The subjectDetails
     */
    public List<SubjectDetail> getSubjectDetails() {
        return subjectDetails;
    }

    /**
     * @param subjectDetails The subject_details
     */
    public void setSubjectDetails(List<SubjectDetail> subjectDetails) {
        this.subjectDetails = subjectDetails;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The order below is the contract the Parcel constructor reads against.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(orderDate);
        dest.writeValue(pkgBoardId);
        dest.writeValue(pkgClassId);
        dest.writeValue(pkgBoard);
        dest.writeValue(pkgClass);
        dest.writeValue(paymentMode);
        dest.writeValue(referenceNumber);
        dest.writeValue(subjectName);
        dest.writeValue(invoice);
        dest.writeValue(invoiceId);
        // writeValue writes VoucherDetails as a Parcelable together with its class name, which the
        // reading side resolves with the class loader it passes.
        dest.writeValue(voucherDetails);
        // writeList writes the size first and then each SubjectDetail through writeValue. A null
        // list writes a -1 size, and readList then adds nothing.
        dest.writeList(subjectDetails);
    }
}
