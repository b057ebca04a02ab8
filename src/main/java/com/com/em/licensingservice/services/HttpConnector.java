/*
 * Sends a body-less POST to the URL given at construction and returns the start of a 200 response
 * as text, or null otherwise. fetchData opens a connection wrapped by Firebase Performance
 * monitoring, waits for the status, hands the body stream to readIt, and tears down the connection
 * and stream in its finally block.
 */
package com.com.em.licensingservice.services;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class HttpConnector
{
	private String url_param;

	/**
	 * Kept as a field and reassigned on each fetchData call, so the finally block can disconnect
	 * whichever connection that call opened.
	 */
	private HttpURLConnection conn;

	public HttpConnector(String url_param){
        
		this.url_param = url_param;
	
    }
	
	public String fetchData(){
		
		Log.d("EM","The url is: "+url_param);
        InputStream is = null;
        
        
        
        try {
            URL url = new URL(url_param);
            conn = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.connect();
            // getResponseCode blocks until the status line arrives, within the 15 s connect and 10
            // s read limits set above.
            int response = conn.getResponseCode();
            switch(response)
            {
            
            case 200: 
            	is = conn.getInputStream();
                // Convert the InputStream into a string
                String contentAsString = readIt(is, 500);
                return contentAsString;
            // Any status other than 200 is turned into an exception so it reaches the same catch
            // and yields null, just like a malformed URL or an I/O failure.
            default:
            	throw new Exception();
            }
        
        }
        
        catch(Exception e)
        {
        	return null;
        }
        
        
        finally{
        	// Runs after the return value has been computed, so the caller still gets the string
        	// even though the stream is closed here.
        	if (conn != null) {
        		conn.disconnect();
        	}
        	if (is != null) {
        		try {
    				is.close();
    			} catch (Exception e) {}
    		}
        }
        
	}

	/**
	 * @throws java.io.IOException
	 *             Reads an InputStream and converts it to a String.
	 */
	private String readIt(InputStream stream, int len) throws IOException {
	Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
	char[] buffer = new char[len];
	// A single read fills at most len characters, 500 when called from fetchData; the returned
	// string is always len characters long, with any slots the read did not fill left as the zero
	// char.
	reader.read(buffer);
	Log.e("EM", "MasteryModel string :::::" + new String(buffer));
	return new String(buffer);
	}

}
