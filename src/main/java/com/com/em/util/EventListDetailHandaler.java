/*
 * Parses renewal XML through SAX into a list of GetRenewDetails. A dsRenewal element starts a
 * fresh list and each dtRenewal starts a record. The RenewalId, RenewalKey, RenewalValidity and
 * RenewalDate children fill that record from their collected text, and the closing dtRenewal
 * appends it to the list. getList is meant for use after parsing and returns null if no dsRenewal
 * was seen.
 */
package com.com.em.util;

import com.com.em.bean.GetRenewDetails;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EventListDetailHandaler extends DefaultHandler {

 Boolean currentElement = false;

 ArrayList<GetRenewDetails> eventcatagoryDetailList;
 public GetRenewDetails eventdetailMetaData;

 String currentValue = null;

 private final StringBuilder currentText = new StringBuilder();

 @Override
 public void startElement(String s, String localName, String qName, Attributes attributes) throws SAXException {
  currentElement = true;
  currentText.setLength(0);
  currentValue = "";

  if (localName.equals("dsRenewal")) {
   // Clearing the old list before replacing it also empties any list a caller got from getList on
   // an earlier parse.
   if(eventcatagoryDetailList!=null)
    eventcatagoryDetailList.clear();

   eventcatagoryDetailList = new ArrayList<GetRenewDetails>();
  }
  if (localName.equalsIgnoreCase("dtRenewal")) {
      eventdetailMetaData = new GetRenewDetails();
  }
 }

 @Override
 public void endElement(String s, String localName, String qName) throws SAXException {
  currentElement = false;
  // Field elements need a dtRenewal already open, and dtRenewal needs a dsRenewal before it.
  // Otherwise eventdetailMetaData or the list is null here, and a NullPointerException ends the
  // parse.
  if (localName.equalsIgnoreCase("RenewalId")) {
      eventdetailMetaData.setStr_RenewalId(currentValue);
  } else if (localName.equalsIgnoreCase("RenewalKey")) {
      eventdetailMetaData.setStr_RenewalKey(currentValue);
  } else if (localName.equalsIgnoreCase("RenewalValidity")) {
      eventdetailMetaData.setStr_RenewalValidity(currentValue);
  } else if (localName.equalsIgnoreCase("RenewalDate")) {
      eventdetailMetaData.setStr_RenewalDate(currentValue);
  } else if (localName.equalsIgnoreCase("dtRenewal")) {
      eventcatagoryDetailList.add(eventdetailMetaData);
  }
 }

 @Override
 public void characters(char[] ch, int start, int length) throws SAXException {
  // currentElement turns false at every end tag, so text between a closing tag and the next
  // opening tag, such as indentation, is dropped.
  if (currentElement) {
   currentText.append(ch, start, length);
   currentValue = currentText.toString();

   if (currentValue != null) {
    if (currentValue.trim().length() == 0 || currentValue.equalsIgnoreCase("null"))
     currentValue = "";

   } else {
    currentValue = "";
   }
   // All characters() chunks after a start tag are joined. Whitespace-only text, or "null"
   // in any case, is stored as "".
  }
 }

 public ArrayList<GetRenewDetails> getList() {
  return eventcatagoryDetailList;
 }

}
