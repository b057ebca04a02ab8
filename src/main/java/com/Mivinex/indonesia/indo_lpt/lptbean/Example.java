/*
 * Subscription and package record for a user, filled by Gson from the JSON keys named in the
 * annotations and passed between Android components as a Parcelable. The Parcel constructor reads,
 * and writeToParcel writes, the same 25 values in one fixed order. Each value goes through
 * readValue or writeValue, so it carries its own type tag. The two lists must stay in step, since
 * reading out of order casts a value to the wrong type. Getters and setters are plain
 * pass-throughs with no checks.
 */
package com.Mivinex.indonesia.indo_lpt.lptbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Example implements Parcelable {

    @SerializedName("subscription_type")
    @Expose
    private String subscriptionType;
    @SerializedName("renewable")
    @Expose
    private String renewable;
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    /**
     * Validity dates are kept as the strings the JSON holds; nothing here parses them.
     */
    @SerializedName("valid_till")
    @Expose
    private String validTill;
    @SerializedName("valid_from")
    @Expose
    private String validFrom;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Unlike the camelCase fields, this one and the two below keep the JSON's snake_case in their
     * Java names, and their accessors follow suit, as in getRecurring_status.
     */
    @SerializedName("recurring_status")
    @Expose
    private int recurring_status;

    @SerializedName("recurring_subscription_id")
    @Expose
    private String recurring_subscription_id;

    @SerializedName("order_id")
    @Expose
    private String order_id;

    @SerializedName("success_status")
    @Expose
    private String successStatus;
    @SerializedName("status_message")
    @Expose
    private String statusMessage;
    /**
     * The int fields, such as this response code, fall back to 0 when the JSON leaves them out,
     * while String fields fall back to null.
     */
    @SerializedName("response_code")
    @Expose
    private int responseCode;
    @SerializedName("package_image")
    @Expose
    private String packageImage;
    @SerializedName("total_subject")
    @Expose
    private int totalSubject;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("total_validity_date")
    @Expose
    private String totalValidityDate;
    @SerializedName("package_id")
    @Expose
    private String packageId;
    @SerializedName("package_category")
    @Expose
    private String packageCategory;
    /**
     * Nested object parsed from "package_details"; it goes into the parcel whole through
     * writeValue.
     */
    @SerializedName("package_details")
    @Expose
    private PackageDetails packageDetails;
    /**
     * The board and class appear twice, as numeric IDs here and as names in userBoard and
     * userClass; each of the four is set on its own, and nothing here keeps the pairs in
     * agreement.
     */
    @SerializedName("user_board_id")
    @Expose
    private int userBoardId;
    @SerializedName("user_class_id")
    @Expose
    private int userClassId;
    @SerializedName("user_board")
    @Expose
    private String userBoard;
    @SerializedName("user_class")
    @Expose
    private String userClass;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON itself: a String for text, a
     * Boolean for true or false, a Double for any number, a map or list for nested JSON, or null.
     */
    @SerializedName("is_switched")
    @Expose
    private Object isSwitched;
    /**
     * Prices and amounts are kept as text exactly as received and must be parsed before any sum or
     * comparison.
     */
    @SerializedName("package_price")
    @Expose
    private String packagePrice;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    /**
     * The key keeps the spelling "paid_amnount", and the getter and setter follow it; changing the
     * annotation value would stop the field from being filled.
     */
    @SerializedName("paid_amnount")
    @Expose
    private String paidAmnount;
    @SerializedName("package_validity")
    @Expose
    private int packageValidity;

    /**
     * Rebuilds an instance in the order writeToParcel used. A String written as null comes back as
     * null through its own null tag, and the cast accepts it.
     */
    protected Example(Parcel in) {
        subscriptionType = (String) in.readValue(String.class.getClassLoader());
        subscriptionId = (String) in.readValue(String.class.getClassLoader());
        packageName = (String) in.readValue(String.class.getClassLoader());
        validTill = (String) in.readValue(String.class.getClassLoader());
        validFrom = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        successStatus = (String) in.readValue(String.class.getClassLoader());
        statusMessage = (String) in.readValue(String.class.getClassLoader());
        // The (int) cast unboxes the Integer that writeValue stored; int.class has no class
        // loader, so null is passed, which is enough for boxed numbers and strings.
        responseCode = (int) in.readValue(int.class.getClassLoader());
        packageImage = (String) in.readValue(String.class.getClassLoader());
        totalSubject = (int) in.readValue(int.class.getClassLoader());
        subjectId = (String) in.readValue(String.class.getClassLoader());
        totalValidityDate = (String) in.readValue(String.class.getClassLoader());
        packageId = (String) in.readValue(String.class.getClassLoader());
        packageCategory = (String) in.readValue(String.class.getClassLoader());
        // Read with PackageDetails' own class loader so Parcel can resolve that class when
        // rebuilding the nested object.
        packageDetails = (PackageDetails) in.readValue(PackageDetails.class.getClassLoader());
        userBoardId = (int) in.readValue(int.class.getClassLoader());
        userClassId = (int) in.readValue(int.class.getClassLoader());
        userBoard = (String) in.readValue(String.class.getClassLoader());
        userClass = (String) in.readValue(String.class.getClassLoader());
        // The value comes back as whatever type was written, so no cast is applied.
        isSwitched = in.readValue(Object.class.getClassLoader());
        packagePrice = (String) in.readValue(String.class.getClassLoader());
        discountAmount = (String) in.readValue(String.class.getClassLoader());
        paidAmnount = (String) in.readValue(String.class.getClassLoader());
        packageValidity = (int) in.readValue(int.class.getClassLoader());
    }

    /**
     * No-argument constructor for building an instance by hand; Gson also uses it when one exists.
     */
    public Example() {
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getRenewable() {
        return renewable;
    }

    public void setRenewable(String renewable) {
        this.renewable = renewable;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRecurring_status() {
        return recurring_status;
    }

    public void setRecurring_status(int recurring_status) {
        this.recurring_status = recurring_status;
    }

    public String getRecurring_subscription_id() {
        return recurring_subscription_id;
    }

    public void setRecurring_subscription_id(String recurring_subscription_id) {
        this.recurring_subscription_id = recurring_subscription_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSuccessStatus() {
        return successStatus;
    }

    public void setSuccessStatus(String successStatus) {
        this.successStatus = successStatus;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getPackageImage() {
        return packageImage;
    }

    public void setPackageImage(String packageImage) {
        this.packageImage = packageImage;
    }

    public int getTotalSubject() {
        return totalSubject;
    }

    public void setTotalSubject(int totalSubject) {
        this.totalSubject = totalSubject;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTotalValidityDate() {
        return totalValidityDate;
    }

    public void setTotalValidityDate(String totalValidityDate) {
        this.totalValidityDate = totalValidityDate;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }

    public PackageDetails getPackageDetails() {
        return packageDetails;
    }

    public void setPackageDetails(PackageDetails packageDetails) {
        this.packageDetails = packageDetails;
    }

    public int getUserBoardId() {
        return userBoardId;
    }

    public void setUserBoardId(int userBoardId) {
        this.userBoardId = userBoardId;
    }

    public int getUserClassId() {
        return userClassId;
    }

    public void setUserClassId(int userClassId) {
        this.userClassId = userClassId;
    }

    public String getUserBoard() {
        return userBoard;
    }

    public void setUserBoard(String userBoard) {
        this.userBoard = userBoard;
    }

    public String getUserClass() {
        return userClass;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }

    public Object getIsSwitched() {
        return isSwitched;
    }

    public void setIsSwitched(Object isSwitched) {
        this.isSwitched = isSwitched;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPaidAmnount() {
        return paidAmnount;
    }

    public void setPaidAmnount(String paidAmnount) {
        this.paidAmnount = paidAmnount;
    }

    public int getPackageValidity() {
        return packageValidity;
    }

    public void setPackageValidity(int packageValidity) {
        this.packageValidity = packageValidity;
    }

    /**
     * Writes the values in the exact order the Parcel constructor reads them. The eight strings
     * from subscription type to status message come first, then response code, image, subject
     * count and so on, down to package validity. A field added to one side must take the same
     * position on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(subscriptionType);
        dest.writeValue(subscriptionId);
        dest.writeValue(packageName);
        dest.writeValue(validTill);
        dest.writeValue(validFrom);
        dest.writeValue(status);
        dest.writeValue(successStatus);
        dest.writeValue(statusMessage);
        dest.writeValue(responseCode);
        dest.writeValue(packageImage);
        dest.writeValue(totalSubject);
        dest.writeValue(subjectId);
        dest.writeValue(totalValidityDate);
        dest.writeValue(packageId);
        dest.writeValue(packageCategory);
        // packageDetails here and isSwitched below go through writeValue, which chooses the
        // encoding from the object's runtime type at write time.
        dest.writeValue(packageDetails);
        dest.writeValue(userBoardId);
        dest.writeValue(userClassId);
        dest.writeValue(userBoard);
        dest.writeValue(userClass);
        dest.writeValue(isSwitched);
        dest.writeValue(packagePrice);
        dest.writeValue(discountAmount);
        dest.writeValue(paidAmnount);
        dest.writeValue(packageValidity);
    }

    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<Example> CREATOR = new Parcelable.Creator<Example>() {
        @Override
        public Example createFromParcel(Parcel in) {
            return new Example(in);
        }

        @Override
        public Example[] newArray(int size) {
            return new Example[size];
        }

    };
}
