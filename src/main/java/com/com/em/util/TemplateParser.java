/*
 * Loads the bundled asset temp.xml and parses it with this object as the SAX handler, filling the
 * root bean with one CheckListBean for each list element. Each root element fetches the root bean,
 * and each list element creates a new bean and attaches it. The name, flag and value children then
 * set fields on the latest bean.
 */
package com.com.em.util;

import android.content.Context;

import com.com.em.bean.CheckListBean;
import com.com.em.bean.CheckRootBean;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TemplateParser extends DefaultHandler{
	 
	CheckRootBean checkRootBean=null;
	CheckListBean checkListBean=null;
	String currentValue;
	boolean currentElement;
	String tag;
	 
	 
	public void parseTemplateXMLFromAsset(Context context){
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser;
		InputStream inputStream=null;
		
		// Parse and I/O errors are only printed, not rethrown, so the caller cannot tell a failed
		// parse from a successful one.
		try{
			inputStream=context.getResources().getAssets().open("temp.xml");
			parser = factory.newSAXParser();
			parser.parse(inputStream,this);
		}catch(SAXException ex){
			ex.printStackTrace();
		}catch(ParserConfigurationException ex){
			ex.printStackTrace();
		}catch(IOException exception){
			exception.printStackTrace();
		}finally{
			// The stream is closed here whether parsing succeeded or failed; it stays null if the
			// asset could not be opened.
			if(inputStream!=null){
				try{
					inputStream.close();
				}catch(IOException e){
					e.printStackTrace();
				}
			}
		}
	}
	 
	 public void startElement(String uri,String localName, String qName,
	           Attributes attributes) throws SAXException
	 {
		 currentElement=true;
		 currentValue="";
	     if(localName.equalsIgnoreCase("root")){
	        	checkRootBean=CheckRootBean.getInstanceof();
	     }else if(localName.equalsIgnoreCase("list")){
	         	checkListBean=new CheckListBean();
	         	// A list element that appears before any root element would meet a null
	         	// checkRootBean here.
	         	checkRootBean.setCheckListArrayList(checkListBean);
         	 }
	     
	 }
	 @Override
	public void endElement(String uri, String localName, String qName)
	throws SAXException
	{
		// With currentElement false, whitespace between sibling tags is not added to any value.
		currentElement=false;
		/** set value */
		if (localName.equalsIgnoreCase("name"))
			checkListBean.setName(currentValue);
		else if (localName.equalsIgnoreCase("flag"))
			checkListBean.setFlag( currentValue);
		else if (localName.equalsIgnoreCase("value"))
			checkListBean.setValues( currentValue);
		
		currentValue="";
	}
	@Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
        // SAX may split one text node across calls, so the pieces after a start tag are joined.
        if (currentElement) {
        	currentValue+=new String(ch, start, length);
        }
    }

}
