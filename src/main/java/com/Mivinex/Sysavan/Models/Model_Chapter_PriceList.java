/*
 * Holds fourteen price strings, one for each purchase section (seven for chapters, seven for
 * topics), and builds them from a JSON price list. getModelPrice parses the text as an array and
 * reads only its first object. For each section key it reads seven duration prices, joins them
 * into one '#'-separated display string, and stores that string through the matching setter on a
 * fresh instance. The getters and setters only store and return these strings and never parse or
 * check them.
 */
package com.Mivinex.Sysavan.Models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain holder whose instances also act as a factory: getModelPrice is an instance method but
 * fills a separate new object, so a caller needs some instance, even an empty one, to parse with.
 */
public class Model_Chapter_PriceList {
	/**
	 * Every field starts as an empty string, so the getters of a fresh instance return "" rather
	 * than null until a setter runs. A setter given null stores null as it is.
	 */
	private String Full_Chapter_price="",Learn_for_particular_chapter_price="";
	private String learn_all_chapter_price="";
	private String practice_for_perticular_chapter_price="";
	private String practice_for_all_chapter_price="";
	private String test_for_perticular_chapter_price="";
	private String test_for_all_chapter_price="";
	/**
	 * The seven topic fields from here down are filled from JSON keys of the same name, except
	 * this one, which is filled from learn_for_a_particular_topic.
	 */
	private String topic_learn_for_a_particular_topic="";
	private String learn_all_topic="";
	private String practice_for_a_particular_topic="";
	private String practice_all_topic="";
	private String test_for_a_particular_topic="";
	private String test_all_topic="";
	/**
	 * Filled from the full_topic section, the topic-level counterpart of Full_Chapter_price.
	 */
	private String full_topic="";
	
	/**
	 * Returns the stored string unchanged. After getModelPrice it holds seven '#'-joined entries;
	 * on a fresh instance it is "".
	 */
	public String getFull_Chapter_price() {
		return Full_Chapter_price;
	}
	/**
	 * Stores the value as given. The shape getModelPrice produces is seven "label ( price Rs.)"
	 * entries joined by '#', but nothing here checks for it.
	 */
	public void setFull_Chapter_price(String full_Chapter_price) {
		Full_Chapter_price = full_Chapter_price;
	}
	public String getLearn_for_particular_chapter_price() {
		return Learn_for_particular_chapter_price;
	}
	public void setLearn_for_particular_chapter_price(
			String learn_for_particular_chapter_price) {
		Learn_for_particular_chapter_price = learn_for_particular_chapter_price;
	}
	public String getLearn_all_chapter_price() {
		return learn_all_chapter_price;
	}
	public void setLearn_all_chapter_price(String learn_all_chapter_price) {
		this.learn_all_chapter_price = learn_all_chapter_price;
	}
	public String getPractice_for_perticular_chapter_price() {
		return practice_for_perticular_chapter_price;
	}
	public void setPractice_for_perticular_chapter_price(
			String practice_for_perticular_chapter_price) {
		this.practice_for_perticular_chapter_price = practice_for_perticular_chapter_price;
	}
	public String getPractice_for_all_chapter_price() {
		return practice_for_all_chapter_price;
	}
	public void setPractice_for_all_chapter_price(
			String practice_for_all_chapter_price) {
		this.practice_for_all_chapter_price = practice_for_all_chapter_price;
	}
	public String getTest_for_perticular_chapter_price() {
		return test_for_perticular_chapter_price;
	}
	public void setTest_for_perticular_chapter_price(
			String test_for_perticular_chapter_price) {
		this.test_for_perticular_chapter_price = test_for_perticular_chapter_price;
	}
	public String getTest_for_all_chapter_price() {
		return test_for_all_chapter_price;
	}
	public void setTest_for_all_chapter_price(String test_for_all_chapter_price) {
		this.test_for_all_chapter_price = test_for_all_chapter_price;
	}
	public String getTopic_learn_for_a_particular_topic() {
		return topic_learn_for_a_particular_topic;
	}
	public void setTopic_learn_for_a_particular_topic(
			String topic_learn_for_a_particular_topic) {
		this.topic_learn_for_a_particular_topic = topic_learn_for_a_particular_topic;
	}
	public String getLearn_all_topic() {
		return learn_all_topic;
	}
	public void setLearn_all_topic(String learn_all_topic) {
		this.learn_all_topic = learn_all_topic;
	}
	public String getPractice_for_a_particular_topic() {
		return practice_for_a_particular_topic;
	}
	public void setPractice_for_a_particular_topic(
			String practice_for_a_particular_topic) {
		this.practice_for_a_particular_topic = practice_for_a_particular_topic;
	}
	public String getPractice_all_topic() {
		return practice_all_topic;
	}
	public void setPractice_all_topic(String practice_all_topic) {
		this.practice_all_topic = practice_all_topic;
	}
	public String getTest_for_a_particular_topic() {
		return test_for_a_particular_topic;
	}
	public void setTest_for_a_particular_topic(String test_for_a_particular_topic) {
		this.test_for_a_particular_topic = test_for_a_particular_topic;
	}
	public String getTest_all_topic() {
		return test_all_topic;
	}
	public void setTest_all_topic(String test_all_topic) {
		this.test_all_topic = test_all_topic;
	}
	public String getFull_topic() {
		return full_topic;
	}
	public void setFull_topic(String full_topic) {
		this.full_topic = full_topic;
	}
	/**
	 * Builds and returns a new instance and never changes this one. The result is null when the
	 * text is not a JSON array or the array is empty. It is also null when the first element is not
	 * an object or lacks any section key below.
	 */
	public Model_Chapter_PriceList getModelPrice(String string_price)
	{
		// Writes the raw input to standard output on every call, before parsing, so the text shows
		// up even when parsing later fails.
		System.out.println("string_price"+string_price);
		// Starting from null means an empty array falls straight through to the return with null,
		// without any instance being built.
		Model_Chapter_PriceList model_price=null;
		try
		{
			// Throws JSONException when the text is not a well-formed JSON array, for example a
			// bare object such as {"full_chapter":{}}. The catch below turns that into a null
			// result.
			JSONArray j_array=new JSONArray(string_price);
			// Only index 0 is read below, so any further elements in the array are ignored.
			if(j_array.length()>0)
			{
				
				// The instance is created before any section is read, so its fields keep their ""
				// defaults until each setter below runs. None of them is read back in this method.
				model_price=new Model_Chapter_PriceList();
				// optJSONObject returns null rather than throwing when index 0 is not an object.
				// The failure then surfaces as a NullPointerException at the section lookup on the
				// next line, which the second catch handles.
				JSONObject j_object =j_array.optJSONObject(0);
				// Each section is looked up with optJSONObject, so a missing or non-object section
				// gives null. The first optString on it then throws NullPointerException, which
				// discards every section already filled.
				JSONObject j_object_full_chapter =j_object.optJSONObject("full_chapter");
				// Builds seven entries, for 1, 3, 7, 30 and 90 days, one year and two years, in
				// that fixed order, each as label, " ( ", price, " Rs.)", joined by '#'. With
				// one_day_price 10 and three_day_price 25 the string begins "1 Days ( 10 Rs.)#3
				// Days ( 25 Rs.)#7 Days ( " and holds exactly six '#', so splitting on '#' gives
				// seven entries. A missing price key yields optString's empty string, giving "1
				// Days (  Rs.)" instead of an error.
				model_price.setFull_Chapter_price("1 Days"+" ( "+j_object_full_chapter.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_full_chapter.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_full_chapter.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_full_chapter.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
				+j_object_full_chapter.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_full_chapter.optString("one_year_price")+ " Rs."+")"
				+"#Two Year"+" ( "+j_object_full_chapter.optString("two_year_price")+ " Rs."+")");
				
				
				// Same seven-entry format as full_chapter; only the section key and the setter
				// change, and each section is built independently of the others.
				JSONObject j_object_learn_for_a_particular_chapter =j_object.optJSONObject("learn_for_a_particular_chapter");
				model_price.setLearn_for_particular_chapter_price("1 Days"+" ( "+j_object_learn_for_a_particular_chapter.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_learn_for_a_particular_chapter.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_learn_for_a_particular_chapter.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_learn_for_a_particular_chapter.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_learn_for_a_particular_chapter.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_learn_for_a_particular_chapter.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_learn_for_a_particular_chapter.optString("two_year_price")+ " Rs."+")");
				
				// The JSON key is the plural learn_all_chapters while the field and setter use
				// learn_all_chapter_price. A change to the key must be made in this lookup, not in
				// the setter name.
				JSONObject j_object_learn_all_chapters =j_object.optJSONObject("learn_all_chapters");
				model_price.setLearn_all_chapter_price("1 Days"+" ( "+j_object_learn_all_chapters.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_learn_all_chapters.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_learn_all_chapters.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_learn_all_chapters.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_learn_all_chapters.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_learn_all_chapters.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_learn_all_chapters.optString("two_year_price")+ " Rs."+")");
				
				// Read from practice_for_a_particular_chapter and stored through
				// setPractice_for_perticular_chapter_price, so the key and setter names differ.
				JSONObject j_object_practice_for_a_particular_chapter =j_object.optJSONObject("practice_for_a_particular_chapter");
				model_price.setPractice_for_perticular_chapter_price("1 Days"+" ( "+j_object_practice_for_a_particular_chapter.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_practice_for_a_particular_chapter.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_practice_for_a_particular_chapter.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_practice_for_a_particular_chapter.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_practice_for_a_particular_chapter.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_practice_for_a_particular_chapter.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_practice_for_a_particular_chapter.optString("two_year_price")+ " Rs."+")");
				
				// The key practice_all_chapters feeds setPractice_for_all_chapter_price.
				JSONObject j_object_practice_all_chapters =j_object.optJSONObject("practice_all_chapters");
				model_price.setPractice_for_all_chapter_price("1 Days"+" ( "+j_object_practice_all_chapters.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_practice_all_chapters.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_practice_all_chapters.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_practice_all_chapters.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_practice_all_chapters.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_practice_all_chapters.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_practice_all_chapters.optString("two_year_price")+ " Rs."+")");
				
				// Read from test_for_a_particular_chapter into the field for testing one chapter.
				JSONObject j_object_test_for_a_particular_chapter =j_object.optJSONObject("test_for_a_particular_chapter");
				model_price.setTest_for_perticular_chapter_price("1 Days"+" ( "+j_object_test_for_a_particular_chapter.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_test_for_a_particular_chapter.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_test_for_a_particular_chapter.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_test_for_a_particular_chapter.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_test_for_a_particular_chapter.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_test_for_a_particular_chapter.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_test_for_a_particular_chapter.optString("two_year_price")+ " Rs."+")");
				
				// Last chapter section; the key test_all_chapters feeds
				// setTest_for_all_chapter_price.
				JSONObject j_object_test_all_chapters =j_object.optJSONObject("test_all_chapters");
				model_price.setTest_for_all_chapter_price("1 Days"+" ( "+j_object_test_all_chapters.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_test_all_chapters.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_test_all_chapters.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_test_all_chapters.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_test_all_chapters.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_test_all_chapters.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_test_all_chapters.optString("two_year_price")+ " Rs."+")");
				
				
				// Topic sections start here. This key feeds setTopic_learn_for_a_particular_topic,
				// whose name carries a Topic_ prefix that the key lacks.
				JSONObject j_object_learn_for_a_particular_topic =j_object.optJSONObject("learn_for_a_particular_topic");
				model_price.setTopic_learn_for_a_particular_topic("1 Days"+" ( "+j_object_learn_for_a_particular_topic.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_learn_for_a_particular_topic.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_learn_for_a_particular_topic.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_learn_for_a_particular_topic.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_learn_for_a_particular_topic.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_learn_for_a_particular_topic.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_learn_for_a_particular_topic.optString("two_year_price")+ " Rs."+")");
				
				// From here on the key names match the topic setters directly, for example
				// learn_all_topic feeds setLearn_all_topic.
				JSONObject j_object_learn_all_topic =j_object.optJSONObject("learn_all_topic");
				model_price.setLearn_all_topic("1 Days"+" ( "+j_object_learn_all_topic.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_learn_all_topic.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_learn_all_topic.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_learn_all_topic.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_learn_all_topic.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_learn_all_topic.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_learn_all_topic.optString("two_year_price")+ " Rs."+")");
				
				// Key practice_for_a_particular_topic feeds the setter of the same name, using the
				// same seven-duration format.
				JSONObject j_object_practice_for_a_particular_topic =j_object.optJSONObject("practice_for_a_particular_topic");
				model_price.setPractice_for_a_particular_topic("1 Days"+" ( "+j_object_practice_for_a_particular_topic.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_practice_for_a_particular_topic.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_practice_for_a_particular_topic.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_practice_for_a_particular_topic.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_practice_for_a_particular_topic.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_practice_for_a_particular_topic.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_practice_for_a_particular_topic.optString("two_year_price")+ " Rs."+")");
				
				// Key practice_all_topic feeds setPractice_all_topic.
				JSONObject j_object_practice_all_topic =j_object.optJSONObject("practice_all_topic");
				model_price.setPractice_all_topic("1 Days"+" ( "+j_object_practice_all_topic.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_practice_all_topic.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_practice_all_topic.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_practice_all_topic.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_practice_all_topic.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_practice_all_topic.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_practice_all_topic.optString("two_year_price")+ " Rs."+")");
				
				// Key test_for_a_particular_topic feeds setTest_for_a_particular_topic.
				JSONObject j_object_test_for_a_particular_topic =j_object.optJSONObject("test_for_a_particular_topic");
				model_price.setTest_for_a_particular_topic("1 Days"+" ( "+j_object_test_for_a_particular_topic.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_test_for_a_particular_topic.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_test_for_a_particular_topic.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_test_for_a_particular_topic.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_test_for_a_particular_topic.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_test_for_a_particular_topic.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_test_for_a_particular_topic.optString("two_year_price")+ " Rs."+")");
				
				// Key test_all_topic feeds setTest_all_topic.
				JSONObject j_object_test_all_topic =j_object.optJSONObject("test_all_topic");
				model_price.setTest_all_topic("1 Days"+" ( "+j_object_test_all_topic.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_test_all_topic.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_test_all_topic.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_test_all_topic.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_test_all_topic.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_test_all_topic.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_test_all_topic.optString("two_year_price")+ " Rs."+")");
				
				// Last section read. Its absence is found only after the thirteen earlier strings
				// are built, and that work is then thrown away.
				JSONObject j_object_full_topic =j_object.optJSONObject("full_topic");
				// Prices are read with optString, so numeric JSON values such as 499 or 49.5 are
				// written in their text form, "499" or "49.5", with no rounding or currency
				// formatting.
				model_price.setFull_topic("1 Days"+" ( "+j_object_full_topic.optString("one_day_price")+ " Rs."+")"+"#3 Days"+" ( "+j_object_full_topic.optString("three_day_price")+ " Rs."+")"+"#7 Days"+" ( "+j_object_full_topic.optString("seven_day_price")+
						" Rs."+")"+"#30 Days"+" ( "+j_object_full_topic.optString("thirty_day_price")+" Rs."+")"+"#90 Days"+" ( "
						+j_object_full_topic.optString("ninety_day_price")+ " Rs."+")"+"#One Year"+" ( "+j_object_full_topic.optString("one_year_price")+ " Rs."+")"
						+"#Two Year"+" ( "+j_object_full_topic.optString("two_year_price")+ " Rs."+")");
				
			}
		}catch(JSONException e){e.printStackTrace(); model_price=null;}catch(NullPointerException e){e.printStackTrace(); model_price=null;}
		// Either a fully populated new instance or null. No partly filled object is returned after
		// an error, because each catch resets it to null.
		return model_price;
	}
}
