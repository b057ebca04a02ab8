package com.Mivinex.Sysavan.sma.models;

/**
 * One file of an evaluated worksheet (file_detail entry). It has the fields of an assigned
 * worksheet's file, so the worksheet file list shows both.
 */
public class FileDetailWorksheetEvaluated extends FileDetailWorksheetAssigned {
}
