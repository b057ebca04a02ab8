/*
 * Plain holder for one pending worksheet, with its name, assign date and PDF link, and no Gson
 * annotations or logic. worksheetName starts as "" so its getter returns a non-null value before
 * any set, while assignDate and pdfUrl start null.
 */
package com.Mivinex.india_new_jan_2019.snap.model;

public class Pending {
    private String worksheetName="";
    private String assignDate;
    private String pdfUrl;

    public String getWorksheetName() {
        return worksheetName;
    }

    public void setWorksheetName(String worksheetName) {
        this.worksheetName = worksheetName;
    }

    public String getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(String assignDate) {
        this.assignDate = assignDate;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }
}
