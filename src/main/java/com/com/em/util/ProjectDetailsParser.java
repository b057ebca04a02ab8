/*
 * SAX handler that turns project-detail XML into beans. Each dsProjectDetails element fetches the
 * root bean, and each dtProjectDetails element creates a CheckListBean and attaches it to the
 * root. The FileFullName, flag and value children then fill in the most recent of these beans,
 * using the text collected between a start tag and its end tag.
 */
package com.com.em.util;

import com.com.em.bean.CheckListBean;
import com.com.em.bean.CheckRootBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProjectDetailsParser extends DefaultHandler{
	 
		CheckRootBean checkRootBean=null;
		CheckListBean checkListBean=null;
		String currentValue;
		boolean currentElement;
		String tag;
		 
		 public void startElement(String uri,String localName, String qName,
		           Attributes attributes) throws SAXException
		 {
			 currentElement=true;
			 currentValue="";
		     if(localName.equalsIgnoreCase("dsProjectDetails")){
		        	checkRootBean=CheckRootBean.getInstanceof();
		     }else if(localName.equalsIgnoreCase("dtProjectDetails")){
		    	 checkListBean=new CheckListBean();
		    	 // A dsProjectDetails element must come first, or checkRootBean is still null
		    	 // here.
		    	 checkRootBean.setCheckListArrayList(checkListBean);
		     }
		     
		 }
		 @Override
		public void endElement(String uri, String localName, String qName)
		throws SAXException
		{
			currentElement=false;
			/** set value */
			if (localName.equalsIgnoreCase("FileFullName"))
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
            if (currentElement) {
            	// Text that arrives after an end tag is dropped, because currentElement is then
            	// false.
            	currentValue=currentValue+new String(ch, start, length);
            }
        }

}
