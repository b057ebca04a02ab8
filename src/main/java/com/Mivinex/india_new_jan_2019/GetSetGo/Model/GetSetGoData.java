/*
 * Groups the parsed parts of one question: its details, its list of answer options and the wrapper
 * holding its right answer, as GetSetGoDataModel.getSetGoData builds them for each data element.
 * Each field type here is Serializable, so the whole object can be serialized together.
 */
package com.Mivinex.india_new_jan_2019.GetSetGo.Model;

import java.io.Serializable;
import java.util.List;

public class GetSetGoData implements Serializable{
    private GetSetGoQuestionData questiondata;
    private List<GetSetGoOptions> optiondata;
    private GetSetGoRightAnswerData rightanswerdata;

    public void setQuestiondata(GetSetGoQuestionData questiondata) {
        this.questiondata = questiondata;
    }

    public GetSetGoQuestionData getQuestiondata() {
        return questiondata;
    }

    public void setOptiondata(List<GetSetGoOptions> optiondata) {
        this.optiondata = optiondata;
    }

    public List<GetSetGoOptions> getOptiondata() {
        return optiondata;
    }

    public void setRightanswerdata(GetSetGoRightAnswerData rightanswerdata) {
        this.rightanswerdata = rightanswerdata;
    }

    public GetSetGoRightAnswerData getRightanswerdata() {
        return rightanswerdata;
    }

}
