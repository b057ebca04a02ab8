package com.Mivinex.Sysavan.Models.PNG;


public class NumberOfQnaRowsItem {
    private String qnaRows;

    public void setQnaRows(String qnaRows) {
        this.qnaRows = qnaRows;
    }
}
