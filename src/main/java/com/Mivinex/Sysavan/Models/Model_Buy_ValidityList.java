/*
 * Turns a JSON reply about purchasable packages into a list of Model_Buy_ValidityList items, one
 * per package entry, and also serves as that item type through plain getters and setters. Each of
 * the three parsers walks the "category_detail" array and each category's "package_detail" array,
 * builds a fresh instance per package, copies package, category and top-level values into it, and
 * keeps only packages whose "package_based" text matches the requested type. getPackageInfo reads
 * every category except one fixed id, getPackageInfoFoundationAndSchoolAtHome reads only
 * categories matching a given id, and getDigitalPack reads one category with a reduced field set.
 * The instance a parser is called on is neither read nor changed, but the static coupon code in
 * Buy_Pager is read at parse time.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance describes one package; every plain text field starts as the empty string, so a
 * getter returns "" for any field that no parser or setter has filled.
 */
public class Model_Buy_ValidityList {
    /**
     * Values are kept as text exactly as optString returned them; prices, counts, days and flags
     * are not parsed into numbers or booleans here, so any arithmetic or comparison is left to
     * callers.
     */
    private String detail_name = "";
    private String detail_image = "";
    private String valid_till = "";
    private String date = "";
    private String days = "";
    private String price = "";
    private String currency = "";
    private String offer = "";
    private String subject_added = "";
    private String offertext = "";
    private String allowed_subject_count = "";
    private String is_purchased = "";
    private String subject_purchased = "";
    private String unique_package_id = "";
    private String count = "";
    private String is_iball = "";
    private String description_heading = "";
    private String description = "";
    private String uniquefeatures_heading = "";
    private String uniquefeatures = "";
    private String original_price = "";
    private String detail_id = "";
    private String reedem_amount = "";
    private String payment_mode = "";
    private String discounted_price="";
    private String monthly_price="";
    private String monthly_discounted_price="";
    private String package_type="";
    private String package_type_id="";

    /**
     * These three come from the top level of the JSON reply, not from a package entry, so every
     * item built by one call to getPackageInfo or getPackageInfoFoundationAndSchoolAtHome carries
     * the same values; getDigitalPack leaves them at "".
     */
    private String user_subscription_status="";
    private String enrollment_fees_amount="";
    private String is_trending="";

    /**
     * These start as empty lists created with the item, so an item built by getDigitalPack, which
     * never sets them, still returns empty lists rather than null.
     */
    ArrayList<Model_Coupons> list_coupons=new ArrayList<>();
    ArrayList<Model_Offers> list_offers=new ArrayList<>();
    ArrayList<Model_Summary> summary_offers=new ArrayList<>();
    /**
     * Unlike the other fields this has no initializer, so it stays null until setPack_features is
     * called; items built by getDigitalPack keep null here.
     */
    private ArrayList<String>pack_features;

    public String getUser_subscription_status() {
        return user_subscription_status;
    }

    public String getIs_trending() {
        return is_trending;
    }

    public void setIs_trending(String is_trending) {
        this.is_trending = is_trending;
    }

    public void setUser_subscription_status(String user_subscription_status) {
        this.user_subscription_status = user_subscription_status;
    }

    public String getEnrollment_fees_amount() {
        return enrollment_fees_amount;
    }

    public void setEnrollment_fees_amount(String enrollment_fees_amount) {
        this.enrollment_fees_amount = enrollment_fees_amount;
    }

    /**
     * Filled from the top-level JSON key "redeem_amount", whose spelling differs from this
     * accessor's name.
     */
    public String getReedem_amount() {
        return reedem_amount;
    }

    public void setReedem_amount(String reedem_amount) {
        this.reedem_amount = reedem_amount;
    }

    public String getPackage_type_id() {
        return package_type_id;
    }

    public void setPackage_type_id(String package_type_id) {
        this.package_type_id = package_type_id;
    }

    public String getPackage_type() {
        return package_type;
    }

    public void setPackage_type(String package_type) {
        this.package_type = package_type;
    }

    /**
     * Returns the stored list itself, not a copy; because the parsers can give one feature list
     * object to several items, adding to it through one item changes what the others return as
     * well.
     */
    public ArrayList<String> getPack_features() {
        return pack_features;
    }

    /**
     * Stores the reference as given, so a later change to the caller's list shows up here.
     */
    public void setPack_features(ArrayList<String> pack_features) {
        this.pack_features = pack_features;
    }

    public ArrayList<Model_Summary> getSummary_offers() {
        return summary_offers;
    }

    public void setSummary_offers(ArrayList<Model_Summary> summary_offers) {
        this.summary_offers = summary_offers;
    }

    public ArrayList<Model_Offers> getList_offers() {
        return list_offers;
    }

    public void setList_offers(ArrayList<Model_Offers> list_offers) {
        this.list_offers = list_offers;
    }

    /**
     * Returns the live list; a caller that appends to it changes this item's coupons directly.
     */
    public ArrayList<Model_Coupons> getList_coupons() {
        return list_coupons;
    }

    public void setList_coupons(ArrayList<Model_Coupons> list_coupons) {
        this.list_coupons = list_coupons;
    }

    public String getMonthly_price() {
        return monthly_price;
    }

    public void setMonthly_price(String monthly_price) {
        this.monthly_price = monthly_price;
    }

    public String getDiscounted_price() {
        return discounted_price;
    }

    public void setDiscounted_price(String discounted_price) {
        this.discounted_price = discounted_price;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    /**
     * No parser in this class fills the description heading, so it stays "" unless this setter is
     * called elsewhere.
     */
    public String getDescription_heading() {
        return description_heading;
    }

    public void setDescription_heading(String description_heading) {
        this.description_heading = description_heading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Like the description heading, no parser here sets this, unlike uniquefeatures, which is
     * copied from the category object.
     */
    public String getUniquefeatures_heading() {
        return uniquefeatures_heading;
    }

    public void setUniquefeatures_heading(String uniquefeatures_heading) {
        this.uniquefeatures_heading = uniquefeatures_heading;
    }

    public String getUniquefeatures() {
        return uniquefeatures;
    }

    public void setUniquefeatures(String uniquefeatures) {
        this.uniquefeatures = uniquefeatures;
    }

    public String getDetail_name() {
        return detail_name;
    }

    public void setDetail_name(String detail_name) {
        this.detail_name = detail_name;
    }

    public String getDetail_image() {
        return detail_image;
    }

    public void setDetail_image(String detail_image) {
        this.detail_image = detail_image;
    }

    public String getValid_till() {
        return valid_till;
    }

    public void setValid_till(String valid_till) {
        this.valid_till = valid_till;
    }

    /**
     * The parsers fill valid_till and days but never date, so this stays "" unless set directly.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getSubject_added() {
        return subject_added;
    }

    public void setSubject_added(String subject_added) {
        this.subject_added = subject_added;
    }

    public String getOffertext() {
        return offertext;
    }

    public void setOffertext(String offertext) {
        this.offertext = offertext;
    }

    public String getAllowed_subject_count() {
        return allowed_subject_count;
    }

    public void setAllowed_subject_count(String allowed_subject_count) {
        this.allowed_subject_count = allowed_subject_count;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getIs_purchased() {
        return is_purchased;
    }

    public void setIs_purchased(String is_purchased) {
        this.is_purchased = is_purchased;
    }

    public String getSubject_purchased() {
        return subject_purchased;
    }

    public void setSubject_purchased(String subject_purchased) {
        this.subject_purchased = subject_purchased;
    }

    public String getUnique_package_id() {
        return unique_package_id;
    }

    public void setUnique_package_id(String unique_package_id) {
        this.unique_package_id = unique_package_id;
    }

    /**
     * No parser in this class sets count.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    /**
     * Filled by the first two parsers from the current category's "iball_user" value;
     * getDigitalPack always stores "".
     */
    public String getIs_iball() {
        return is_iball;
    }

    public void setIs_iball(String is_iball) {
        this.is_iball = is_iball;
    }

    /**
     * Returns one item per package entry of every category except the skipped id, keeping only
     * packages whose "package_based" equals package_type ignoring case. The result is null when
     * the text has no "category_detail" array, when that array is empty, or when the text is not a
     * JSON object, since model_buy_list is still null when that exception is caught. A
     * JSONException raised later while walking the arrays returns the items added so far.
     */
    public ArrayList<Model_Buy_ValidityList> getPackageInfo(String packageInfo, Context context, String package_type){

        // Stays null until a non-empty category array is found, which lets a caller tell a reply
        // without categories (null) apart from one whose packages were all filtered out (empty
        // list).
        ArrayList<Model_Buy_ValidityList> model_buy_list=null;
        // The coupon, summary and offer lists are replaced by fresh ones for each package below;
        // pack_features is different because it survives from one package to the next.
        ArrayList<Model_Coupons> coupons=new ArrayList<>();
        ArrayList<Model_Summary> summaries=new ArrayList<>();
        ArrayList<Model_Offers> offers=new ArrayList<>();
        ArrayList<String> pack_features=new ArrayList<>();
        try {

            // Throws JSONException when packageInfo is not JSON object text, which goes straight
            // to the catch block and yields null.
            JSONObject jsonObject=new JSONObject(packageInfo);
            JSONArray jsonArray_package=jsonObject.optJSONArray("category_detail");

            String iball_user="";
            String redeem_amount="";
            String user_subscription_status="";
            String enrollment_fees_amount="";

            // Each top-level value is read only when its key exists, otherwise the local keeps "";
            // optString turns a non-string value such as a number into its text form, so 150
            // arrives as "150".
            if(jsonObject.has("redeem_amount")){
                if (jsonObject.optString("redeem_amount")!=null)
                {
                    redeem_amount=jsonObject.optString("redeem_amount");
                }
            }
            if(jsonObject.has("user_subscription_status")){
                if (jsonObject.optString("user_subscription_status")!=null)
                {
                    user_subscription_status=jsonObject.optString("user_subscription_status");
                }
            }
            if(jsonObject.has("enrollment_fees_amount")){
                if (jsonObject.optString("enrollment_fees_amount")!=null)
                {
                    enrollment_fees_amount=jsonObject.optString("enrollment_fees_amount");
                }
            }

            if(jsonArray_package==null){
                return model_buy_list;
            }

            // Example: category_detail holding {"id":"40",...} and
            // {"id":"7","package_detail":[{"package_based":"Monthly"},{"package_based":"yearly"}]}
            // with package_type "monthly" gives a list of one item, because category 40 is skipped
            // and the yearly entry fails the filter.
            if(jsonArray_package.length()>0){
                model_buy_list=new ArrayList<Model_Buy_ValidityList>();
            }
            else{

                return model_buy_list;
            }


            // getJSONObject throws JSONException when an element is not an object, which ends both
            // loops at once and returns whatever was added before it.
            for(int i=0;i<jsonArray_package.length();i++){
                JSONObject obj = jsonArray_package.getJSONObject(i);

                // Read before the id test, so it holds the current category's flag and is copied
                // into the items of that category only.
                iball_user=obj.optString("iball_user");

                // Category "40" is left out of this list
                if(!obj.optString("id").equalsIgnoreCase("40")){
                    // A category without a non-empty "package_detail" array contributes nothing
                    // and the loop moves on to the next category.
                    JSONArray jsonArray=obj.optJSONArray("package_detail");
                    if(jsonArray==null||jsonArray.length()<=0){
                        continue;
                    }

                    for (int j=0;j<jsonArray.length();j++){

                        // Fresh lists for each package keep items from sharing coupon, summary and
                        // offer lists; without these lines every package's entries would pile into
                        // one list held by all items.
                        coupons=new ArrayList<>();
                        summaries=new ArrayList<>();
                        offers=new ArrayList<>();

                        JSONObject objData=jsonArray.getJSONObject(j);

                        Model_Buy_ValidityList list=new Model_Buy_ValidityList();
                        // Description and unique features come from the category object, not the
                        // package, so all packages of one category get the same two texts.
                        list.setDescription(obj.optString("description"));
                        list.setUniquefeatures(obj.optString("uniquefeatures"));
                        list.setDetail_id(objData.optString("id"));
                        list.setDetail_name(objData.optString("name"));
                        list.setDetail_image(objData.optString("image"));
                        list.setValid_till(objData.optString("valid_till"));
                        list.setDays(objData.optString("days"));
                        list.setPrice(objData.optString("price"));
                        list.setPayment_mode(objData.optString("payment_mode"));
                        list.setDiscounted_price(objData.optString("discounted_price"));
                        list.setMonthly_price(objData.optString("monthly_price"));
                        list.setIs_trending(objData.optString("is_trending"));

                        list.setMonthly_discounted_price(objData.optString("monthly_discounted_price"));
                        list.setPackage_type(objData.optString("package_type"));
                        list.setPackage_type_id(objData.optString("package_type_id"));



                        // Without features of its own, a package keeps the previous package's list
                        JSONArray jsonArray_pack_feature=objData.optJSONArray("pack_features");
                        // Only a non-empty "pack_features" array replaces the list; a missing or
                        // empty array leaves pack_features as the last list built, or as the
                        // initial empty list when no earlier package, in any category, had
                        // features.
                        if(jsonArray_pack_feature!=null){
                            if(jsonArray_pack_feature.length()>0){
                                pack_features=new ArrayList<>();
                                for (int pcf=0;pcf<jsonArray_pack_feature.length();pcf++){

                                    pack_features.add(jsonArray_pack_feature.getString(pcf));

                                }
                            }
                        }

                        // The same list object can therefore be held by several items.
                        list.setPack_features(pack_features);

                        // Offers keep the order of the "showcase_offers" array; a missing or empty
                        // array leaves this package with its fresh empty offer list.
                        JSONArray jsonArray_offers = objData.optJSONArray("showcase_offers");
                        if (jsonArray_offers != null) {
                            if (jsonArray_offers.length() > 0) {

                                for (int l = 0; l < jsonArray_offers.length(); l++) {
                                    JSONObject offerObject = jsonArray_offers.optJSONObject(l);
                                    Model_Offers objectOffers = new Model_Offers();
                                    objectOffers.setOffer_id(offerObject.optString("offer_id"));
                                    objectOffers.setOffer_code(offerObject.optString("offer_code"));
                                    objectOffers.setOffer_media_type(offerObject.optString("offer_media_type"));
                                    objectOffers.setOffer_data(offerObject.optString("offer_data"));
                                    offers.add(objectOffers);
                                }
                            }
                        }
                        list.setList_offers(offers);

                        JSONArray jsonArray_coupons = objData.optJSONArray("coupons");
                        // Read once per package from a static field of Buy_Pager, so whatever code
                        // is stored there when the parser runs is copied into every package's
                        // coupon list.
                        String couponCodeName = Buy_Pager.coupon_code;

                        if (jsonArray_coupons != null) {
                            if (jsonArray_coupons.length() > 0) {

                                for (int k = 0; k < jsonArray_coupons.length(); k++) {
                                    JSONObject selectCouponsObject = jsonArray_coupons.optJSONObject(k);
                                    Model_Coupons selectCoupons = new Model_Coupons();
                                    selectCoupons.setCoupon_id(selectCouponsObject.optString("coupon_id"));
                                    selectCoupons.setCoupon_code(selectCouponsObject.optString("coupon_code"));
                                    selectCoupons.setCoupon_thumb(selectCouponsObject.optString("coupon_thumb"));
                                    selectCoupons.setMessages(selectCouponsObject.optString("messages"));

                                    coupons.add(selectCoupons);

                                }

                            }
                        }

                        // The coupon code entered on the buy screen is appended to the package's coupons
                        if (couponCodeName != null && !couponCodeName.equals("")) {
                            Model_Coupons selectCoupons = new Model_Coupons();
                            selectCoupons.setCoupon_id("");
                            selectCoupons.setCoupon_code(couponCodeName);
                            selectCoupons.setCoupon_thumb("");
                            selectCoupons.setMessages("");
                            coupons.add(selectCoupons);
                        }

                        // Example: server coupons A and B plus a stored code "SAVE" give the list
                        // A, B, SAVE, with SAVE carrying empty id, thumb and messages; with no
                        // stored code the list holds only A and B.
                        list.setList_coupons(coupons);

                        // Summary entries map the key "batch_language" onto the language setter;
                        // every other key matches its setter's name.
                        JSONArray jsonArray_summary = objData.optJSONArray("summary");
                        if (jsonArray_summary != null) {
                            if (jsonArray_summary.length() > 0) {
                                for (int l = 0; l < jsonArray_summary.length(); l++) {
                                    JSONObject summaryObject = jsonArray_summary.optJSONObject(l);
                                    Model_Summary objectSummary = new Model_Summary();
                                    objectSummary.setBatch_id(summaryObject.optString("batch_id"));
                                    objectSummary.setBatch_start_date(summaryObject.optString("batch_start_date"));

                                    objectSummary.setBatch_end_date(summaryObject.optString("batch_end_date"));
                                    objectSummary.setSubjects(summaryObject.optString("subjects"));
                                    objectSummary.setFrequency_class(summaryObject.optString("frequency_class"));
                                    objectSummary.setTotal_session(summaryObject.optString("total_session"));
                                    objectSummary.setDuration_speech(summaryObject.optString("duration_speech"));
                                    objectSummary.setLanguage(summaryObject.optString("batch_language"));
                                    objectSummary.setDays(summaryObject.optString("days"));

                                    summaries.add(objectSummary);
                                }
                            }
                        } else {
                            summaries=new ArrayList<>();
                        }
                        list.setSummary_offers(summaries);




                        // These package fields are copied after the nested lists, but order does
                        // not matter since each setter touches only its own field.
                        list.setCurrency(objData.optString("currency"));
                        list.setOffer(objData.optString("offer"));
                        list.setSubject_added(objData.optString("subject_added"));
                        list.setUnique_package_id(objData.optString("unique_package_id"));
                        list.setAllowed_subject_count(objData.optString("allowed_subject_count"));
                        list.setIs_purchased(objData.optString("is_purchased"));
                        list.setSubject_purchased(objData.optString("subject_purchased"));
                        list.setOffertext(objData.optString("offertext"));
                        list.setOriginal_price(objData.optString("original_price"));
                        // The iball flag comes from the current category, the redeem, subscription
                        // and enrollment values from the top level, so these repeat across items.
                        list.setIs_iball(iball_user);
                        list.setReedem_amount(redeem_amount);

                        list.setUser_subscription_status(user_subscription_status);
                        list.setEnrollment_fees_amount(enrollment_fees_amount);

                        // The item is fully built before this test, so packages of another type
                        // are parsed and then dropped; a missing "package_based" reads as "",
                        // which matches only an empty package_type.
                        if(objData.optString("package_based").equalsIgnoreCase(package_type)){
                            model_buy_list.add(list);
                        }

                        // Runs for every package, kept or dropped, and prints without a newline,
                        // so the size shown is the count kept so far.
                        System.out.print("Model validity list "+ model_buy_list.size()+"  "+objData.optString("original_price"));

                    }
                }

            }

            // Non-null here; it is empty when every package was skipped or filtered out.
            return model_buy_list;

        } catch (JSONException e) {
            // Only the stack trace is printed; the caller gets no other sign of the failure.
            e.printStackTrace();
        }
        // Reached only after a JSONException: null if it came from building the JSON object,
        // otherwise the partly filled list.
        return model_buy_list;
    }

    /**
     * Parses like getPackageInfo but reads only categories whose id equals packId ignoring case,
     * and skips no fixed id; every matching category is read, not just the first. With a null or
     * empty packId no category is read, so a non-empty category array still yields an empty list,
     * not null.
     */
    public ArrayList<Model_Buy_ValidityList> getPackageInfoFoundationAndSchoolAtHome(String packageInfo,
                                                                                     Context context,
                                                                     String package_type, String packId){
        // Null until a non-empty category array is seen, as in getPackageInfo.
        ArrayList<Model_Buy_ValidityList> model_buy_list=null;
        ArrayList<Model_Coupons> coupons=new ArrayList<>();
        ArrayList<Model_Summary> summaries=new ArrayList<>();
        ArrayList<Model_Offers> offers=new ArrayList<>();
        ArrayList<String>pack_features=new ArrayList<>();
        try {

            // Invalid JSON text leads to the catch block with model_buy_list still null.
            JSONObject jsonObject=new JSONObject(packageInfo);
            JSONArray jsonArray_package=jsonObject.optJSONArray("category_detail");

            String iball_user="";
            String redeem_amount="";
            String user_subscription_status="";
            String enrollment_fees_amount="";

            if(jsonObject.has("redeem_amount")){
                if (jsonObject.optString("redeem_amount")!=null)
                {
                    redeem_amount=jsonObject.optString("redeem_amount");
                }
            }
            if(jsonObject.has("user_subscription_status")){
                if (jsonObject.optString("user_subscription_status")!=null)
                {
                    user_subscription_status=jsonObject.optString("user_subscription_status");
                }
            }
            if(jsonObject.has("enrollment_fees_amount")){
                if (jsonObject.optString("enrollment_fees_amount")!=null)
                {
                    enrollment_fees_amount=jsonObject.optString("enrollment_fees_amount");
                }
            }

            if(jsonArray_package==null){
                return model_buy_list;
            }

            if(jsonArray_package.length()>0){
                model_buy_list=new ArrayList<Model_Buy_ValidityList>();
            }
            else{

                return model_buy_list;
            }


            // The iball flag is read for every category, but only matching categories copy it into
            // items.
            for(int i=0;i<jsonArray_package.length();i++){
                JSONObject obj = jsonArray_package.getJSONObject(i);
                iball_user = obj.optString("iball_user");

                // Only the category whose id matches packId is read
                if(packId!=null) {

                    // An empty packId matches no category, yet the loop still walks every category
                    // before returning the empty list.
                    if (packId.equalsIgnoreCase("")) {
                        continue;
                    }

                    if(obj.optString("id").equalsIgnoreCase(packId)){
                        JSONArray jsonArray=obj.optJSONArray("package_detail");
                        // A matching category with no package entries is passed over and the
                        // search goes on to later categories.
                        if(jsonArray==null||jsonArray.length()<=0){
                            continue;
                        }

                        // This body mirrors the package loop of getPackageInfo; a change to the
                        // field mapping in one parser has to be repeated in the other for their
                        // items to stay alike.
                        for (int j = 0; j < jsonArray.length(); j++) {
                            coupons = new ArrayList<>();
                            summaries = new ArrayList<>();
                            offers = new ArrayList<>();

                            JSONObject objData=jsonArray.getJSONObject(j);

                            Model_Buy_ValidityList list=new Model_Buy_ValidityList();
                            list.setDescription(obj.optString("description"));
                            list.setUniquefeatures(obj.optString("uniquefeatures"));
                            list.setDetail_id(objData.optString("id"));
                            list.setDetail_name(objData.optString("name"));
                            list.setDetail_image(objData.optString("image"));
                            list.setValid_till(objData.optString("valid_till"));
                            list.setDays(objData.optString("days"));
                            list.setPrice(objData.optString("price"));
                            list.setPayment_mode(objData.optString("payment_mode"));
                            list.setDiscounted_price(objData.optString("discounted_price"));
                            list.setMonthly_price(objData.optString("monthly_price"));
                            list.setIs_trending(objData.optString("is_trending"));

                            list.setMonthly_discounted_price(objData.optString("monthly_discounted_price"));
                            list.setPackage_type(objData.optString("package_type"));
                            list.setPackage_type_id(objData.optString("package_type_id"));


                            // As in getPackageInfo, a package with no feature array gets the last
                            // list built, and that list object may be shared with earlier items.
                            JSONArray jsonArray_pack_feature = objData.optJSONArray("pack_features");
                            if (jsonArray_pack_feature != null) {
                                if (jsonArray_pack_feature.length() > 0) {
                                    pack_features = new ArrayList<>();
                                    for (int pcf = 0; pcf < jsonArray_pack_feature.length(); pcf++) {

                                        pack_features.add(jsonArray_pack_feature.getString(pcf));

                                    }
                                }
                            }
                            list.setPack_features(pack_features);


                            JSONArray jsonArray_offers = objData.optJSONArray("showcase_offers");
                            if (jsonArray_offers != null) {
                                if (jsonArray_offers.length() > 0) {

                                    for (int l = 0; l < jsonArray_offers.length(); l++) {
                                        JSONObject offerObject = jsonArray_offers.optJSONObject(l);
                                        Model_Offers objectOffers = new Model_Offers();
                                        objectOffers.setOffer_id(offerObject.optString("offer_id"));
                                        objectOffers.setOffer_code(offerObject.optString("offer_code"));
                                        objectOffers.setOffer_media_type(offerObject.optString("offer_media_type"));
                                        objectOffers.setOffer_data(offerObject.optString("offer_data"));
                                        offers.add(objectOffers);
                                    }
                                }
                            }
                            list.setList_offers(offers);

                            JSONArray jsonArray_coupons = objData.optJSONArray("coupons");
                            // Read once per package; the stored buy-screen code is added after the
                            // server's coupons below.
                            String couponCodeName = Buy_Pager.coupon_code;

                            if (jsonArray_coupons != null) {
                                if (jsonArray_coupons.length() > 0) {

                                    for (int k = 0; k < jsonArray_coupons.length(); k++) {
                                        JSONObject selectCouponsObject = jsonArray_coupons.optJSONObject(k);
                                        Model_Coupons selectCoupons = new Model_Coupons();
                                        selectCoupons.setCoupon_id(selectCouponsObject.optString("coupon_id"));
                                        selectCoupons.setCoupon_code(selectCouponsObject.optString("coupon_code"));
                                        selectCoupons.setCoupon_thumb(selectCouponsObject.optString("coupon_thumb"));
                                        selectCoupons.setMessages(selectCouponsObject.optString("messages"));

                                        coupons.add(selectCoupons);

                                    }

                                }
                            }

                            // Only a non-null, non-empty stored code adds an entry, with empty id,
                            // thumb and messages.
                            if (couponCodeName != null && !couponCodeName.equals("")) {
                                Model_Coupons selectCoupons = new Model_Coupons();
                                selectCoupons.setCoupon_id("");
                                selectCoupons.setCoupon_code(couponCodeName);
                                selectCoupons.setCoupon_thumb("");
                                selectCoupons.setMessages("");
                                coupons.add(selectCoupons);
                            }

                            list.setList_coupons(coupons);

                            JSONArray jsonArray_summary = objData.optJSONArray("summary");
                            if (jsonArray_summary != null) {
                                if (jsonArray_summary.length() > 0) {
                                    for (int l = 0; l < jsonArray_summary.length(); l++) {
                                        JSONObject summaryObject = jsonArray_summary.optJSONObject(l);
                                        Model_Summary objectSummary = new Model_Summary();
                                        objectSummary.setBatch_id(summaryObject.optString("batch_id"));
                                        objectSummary.setBatch_start_date(summaryObject.optString("batch_start_date"));
                                        objectSummary.setBatch_end_date(summaryObject.optString("batch_end_date"));
                                        objectSummary.setSubjects(summaryObject.optString("subjects"));
                                        objectSummary.setFrequency_class(summaryObject.optString("frequency_class"));
                                        objectSummary.setTotal_session(summaryObject.optString("total_session"));
                                        objectSummary.setDuration_speech(summaryObject.optString("duration_speech"));
                                        objectSummary.setLanguage(summaryObject.optString("batch_language"));
                                        objectSummary.setDays(summaryObject.optString("days"));
                                        summaries.add(objectSummary);
                                    }
                                }
                            } else {
                                summaries=new ArrayList<>();
                            }
                            // A missing "summary" array leaves the item with an empty summary
                            // list.
                            list.setSummary_offers(summaries);


                            list.setCurrency(objData.optString("currency"));
                            list.setOffer(objData.optString("offer"));
                            list.setSubject_added(objData.optString("subject_added"));
                            list.setUnique_package_id(objData.optString("unique_package_id"));
                            list.setAllowed_subject_count(objData.optString("allowed_subject_count"));
                            list.setIs_purchased(objData.optString("is_purchased"));
                            list.setSubject_purchased(objData.optString("subject_purchased"));
                            list.setOffertext(objData.optString("offertext"));
                            list.setOriginal_price(objData.optString("original_price"));
                            list.setIs_iball(iball_user);
                            list.setReedem_amount(redeem_amount);
                            list.setUser_subscription_status(user_subscription_status);
                            list.setEnrollment_fees_amount(enrollment_fees_amount);

                            // Same case-insensitive filter as getPackageInfo; items of another
                            // type are dropped after being built.
                            if (objData.optString("package_based").equalsIgnoreCase(package_type)) {
                                model_buy_list.add(list);
                            }

                            // Printed for each package of a matching category, whether kept or
                            // not.
                            System.out.print("Model validity list " + model_buy_list.size() + "  " + objData.optString("original_price"));

                        }

                    }
                }


            }

            // Non-null here, possibly empty when no category id matched packId.
            return model_buy_list;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null if the text was not a JSON object, otherwise the items added before the exception.
        return model_buy_list;
    }

    /**
     * Builds items only from the first category whose id is "2", filtered by "package_based" like
     * the other parsers, but reads fewer fields: coupons, offers, summaries, features, payment
     * mode, discounted and monthly prices, package type and top-level amounts are not read, so
     * those fields keep their defaults. Returns null for invalid JSON or a missing or empty
     * category array.
     */
    public ArrayList<Model_Buy_ValidityList> getDigitalPack(String packageInfo, Context context, String package_type){

        // Never reassigned, so every item built here gets "" as its is_iball value.
        String iball_user_digital_pack="";

        ArrayList<Model_Buy_ValidityList> model_buy_list=null;
        try {

            JSONObject jsonObject=new JSONObject(packageInfo);
            JSONArray jsonArray_package=jsonObject.optJSONArray("category_detail");



            // One test covers both the missing and the empty array, returning null for either.
            if(jsonArray_package!=null&& jsonArray_package.length()>0){
                model_buy_list=new ArrayList<Model_Buy_ValidityList>();
            }
            else{
                return model_buy_list;
            }


            // Only the first category with id "2" is read
            for(int i=0;i<jsonArray_package.length();i++){
                // getJSONObject throws on a non-object element, which ends the search and returns
                // the list as it stands.
                JSONObject obj = jsonArray_package.getJSONObject(i);

                if(obj.optString("id").equalsIgnoreCase("2")){
                    JSONArray jsonArray=obj.optJSONArray("package_detail");
                    if(jsonArray==null||jsonArray.length()<=0){
                        // break rather than continue: once the first "2" category is found, a
                        // missing or empty package list ends the search with an empty list, even
                        // if a later category also has id "2".
                        break;
                    }

                    // No per-package lists are created here, so each item keeps the empty coupon,
                    // offer and summary lists from its field initializers.
                    for (int j=0;j<jsonArray.length();j++){

                        JSONObject objData=jsonArray.getJSONObject(j);

                        Model_Buy_ValidityList list=new Model_Buy_ValidityList();
                        // Category texts are shared by all packages of the category, as in the
                        // other parsers.
                        list.setDescription(obj.optString("description"));
                        list.setUniquefeatures(obj.optString("uniquefeatures"));
                        list.setDetail_id(objData.optString("id"));
                        list.setDetail_name(objData.optString("name"));
                        list.setDetail_image(objData.optString("image"));
                        list.setIs_trending(objData.optString("is_trending"));
                        list.setValid_till(objData.optString("valid_till"));
                        list.setDays(objData.optString("days"));
                        list.setPrice(objData.optString("price"));
                        list.setCurrency(objData.optString("currency"));
                        list.setOffer(objData.optString("offer"));
                        list.setSubject_added(objData.optString("subject_added"));
                        list.setUnique_package_id(objData.optString("unique_package_id"));
                        list.setAllowed_subject_count(objData.optString("allowed_subject_count"));
                        list.setIs_purchased(objData.optString("is_purchased"));
                        list.setSubject_purchased(objData.optString("subject_purchased"));
                        list.setOffertext(objData.optString("offertext"));
                        list.setOriginal_price(objData.optString("original_price"));
                        list.setIs_iball(iball_user_digital_pack);

                        // Same case-insensitive filter on "package_based" as the other parsers.
                        if(objData.optString("package_based").equalsIgnoreCase(package_type)){
                            model_buy_list.add(list);
                        }

                        System.out.print("Model validity list "+ model_buy_list.size()+"  "+objData.optString("original_price"));

                    }
                    // Stops after the first category with id "2", so later categories with that id
                    // are never read.
                    break;
                }

            }

            // Non-null here, empty when no category had id "2" or none of its packages passed the
            // filter.
            return model_buy_list;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null if the text was not a JSON object, otherwise the items built before the exception.
        return model_buy_list;
    }

    /**
     * Filled from each package's "monthly_discounted_price" by the first two parsers;
     * getDigitalPack leaves it "".
     */
    public String getMonthly_discounted_price() {
        return monthly_discounted_price;
    }

    public void setMonthly_discounted_price(String monthly_discounted_price) {
        this.monthly_discounted_price = monthly_discounted_price;
    }
}
