/*
 * Wraps a single GetSetGoRightAnswer, mirroring the rightanswerdata object that contains the
 * rightanswer array in the response.
 */
package com.Mivinex.india_new_jan_2019.GetSetGo.Model;

import java.io.Serializable;

public class GetSetGoRightAnswerData implements Serializable{
    private GetSetGoRightAnswer rightanswer;

    public void setRightanswer(GetSetGoRightAnswer rightanswer) {
        this.rightanswer = rightanswer;
    }

    public GetSetGoRightAnswer getRightanswer() {
        return rightanswer;
    }
}
