/*
 * Gson model for one answer option, mapping the JSON keys answerid, answer and order to String
 * fields, all marked @Expose for Gson configured to use only exposed fields.
 */
package com.Mivinex.Sysavan.Assesment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class   RightAnswer {

@SerializedName("answerid")
@Expose
private String answerId;
@SerializedName("answer")
@Expose
private String ansWer;

@SerializedName("order")
@Expose
private String orDer;

public String getAnswerId() {
return answerId;
}

public void setAnswerId(String answerId) {
this.answerId = answerId;
}

public String getAnsWer() {
return ansWer;
}

public void setAnsWer(String ansWer) {
this.ansWer = ansWer;
}

public String getOrDer() {
return orDer;
}

public void setOrDer(String orDer) {
this.orDer = orDer;
}

}
