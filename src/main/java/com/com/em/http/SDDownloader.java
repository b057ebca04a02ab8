/*
 * Performs one HTTP exchange against a stored URL and reports the outcome through an HttpListener
 * callback. A request body given at construction makes it a POST carrying the caller's headers,
 * and without one it issues a GET. send() fills resCode and resMessage, and the listener reads
 * them through the getters once notified. The call runs on a new thread via sendPost() or on the
 * caller's thread via sendPostBlocking(), so the listener should be registered before either. A
 * separate method posts a multipart form preamble that names a fixed file path.
 */
package com.com.em.http;

import android.util.Log;

import com.com.em.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

public class SDDownloader implements Runnable {

	String urlstring;
	String requeststring;
	String filename;
	/**
	 * Extra request properties, applied only when a request body makes the call a POST.
	 */
	Hashtable header;
	int reqID;
	/**
	 * Holds the response body after a 200 response and "ERROR" after any other status or failure.
	 */
	String resMessage = "";
	/**
	 * Stays -11 when the connection fails before a status code is read, which separates that case
	 * from real HTTP codes.
	 */
	int resCode = -11;
	HttpListener httpListener;
	private boolean timeOutRequire=false;
	/**
	 * Log prefix telling whether the call ran on its own thread or on the caller's.
	 */
	String stateHTTP="";
	public SDDownloader(String urlstr) {
		this.urlstring = urlstr;
		header = new Hashtable();
	}

	public SDDownloader(String urlstr, String str, String file, int id) {
		urlstring = urlstr;
		requeststring = str;
		reqID = id;
		filename = file;
		header = new Hashtable();
	}

	public String getURL() {
		return this.urlstring;
	}

	public String getFilename() {
		return this.filename;
	}

	public int getReqID() {
		return this.reqID;
	}

	public String getResponse() {
		return resMessage;
	}

	public int getResCode() {
		return resCode;
	}

	public void addHeader(String key, String value) {
		header.put(key, value);
	}

	public void addHttpLIstener(HttpListener hl) {
		httpListener = hl;
	}
	
	


	/**
	 * Returns at once, so the listener is called later on the new thread, not the caller's.
	 */
	public void sendPost() {
		stateHTTP="Non-Blocking state: ";
		Log.i(">>>>>>>>>>>>>>","in the send post method");
		Thread downloader = new Thread(this);
		downloader.start();
	}

	public void sendPostBlocking() {
		stateHTTP="Blocking state: ";
		send();
	}

	public void run() {
		send();
	}

	/**
	 * Send the request, store the status and body, then notify the listener from the inner
	 * finally, which runs on success and on any failure after the connection object exists.
	 */
	@SuppressWarnings({ "deprecation", "unchecked" })
	public void send() {

		try {
			Enumeration e;
			InputStream din;
			OutputStream out;
			Util.print("SRDownloader.send() "+stateHTTP+"::HC Open:: "+urlstring);
			
			HttpURLConnection hc = (HttpURLConnection) new URL(urlstring).
			        openConnection();
			
			try {
				// A non-null body selects POST, even an empty one, and only then are the custom
				// headers applied.
				if(requeststring!=null)
				{
					hc.setDoInput(true);
					hc.setDoOutput(true);
					hc.setUseCaches(true);
					hc.setRequestMethod("POST");
					e = header.keys();
					while (e.hasMoreElements()) {
						String key = (String) e.nextElement();
						String value = (String) header.get(key);
						hc.setRequestProperty(key, value);
					}
					
					// Set after the custom headers, so it replaces any "Connection" entry added
					// through addHeader.
					hc.setRequestProperty("Connection", "close");
					
					
					//Setting the content Length
					hc.setRequestProperty("Content-Length",""+requeststring.getBytes().length);
					// The length above counts encoded bytes, not characters, which matches the
					// bytes written here.
					out = hc.getOutputStream();
					try {
						byte[] body = requeststring.getBytes();
						Util.print("SRDownloader.send() "+stateHTTP+"RequestBody length: "+body.length);
						out.write(body);
						Util.print("SRDownloader.send() "+stateHTTP+"writing done......");
						out.close();
						Util.print("SRDownloader.send() "+stateHTTP+"::Output Stream closed 1 ::");
					} finally {
						// Closes again when the write throws, and the second close of an already
						// closed stream is harmless.
						try{ out.close();Util.print("SRDownloader.send() "+stateHTTP+"::Output Stream closed 2 ::"); } catch(IOException ix){Util.print("SRDownloader.send() "+stateHTTP+"Output Stream IOException: "+ix);}
					}
				}
				else
				{
					hc.setRequestMethod("GET");
				}

				// Getting response
				resCode = hc.getResponseCode();
				Util.print("SRDownloader.send() "+stateHTTP+"MasteryModel Code: " + resCode);
				if (resCode == HttpURLConnection.HTTP_OK) {
					din = hc.getInputStream();
					try {
						int ch;
						ByteArrayOutputStream sbf = new ByteArrayOutputStream();
						byte[] b = new byte[1024];
						// Stops when read returns -1 at end of stream, appending only the ch bytes
						// actually read into the buffer.
						while((ch= din.read(b))>0)
						{
							Util.print("SRDownloader.send() "+stateHTTP+"length: " + ch );
							sbf.write(b,0,ch);
						}
						// Decodes the collected bytes with the platform default charset.
						resMessage = sbf.toString();
						Util.print("SRDownloader.send() "+stateHTTP+"reading done......");
						din.close();
						Util.print("SRDownloader.send() "+stateHTTP+"::Input Stream stream closed 1 ::");
						
					
						
					} finally {
						try{ din.close();Util.print("SRDownloader.send() "+stateHTTP+"::Input Stream stream closed 2 ::"); }catch(IOException ix){Util.print("SRDownloader.send() "+stateHTTP+"Input Stream IOException: "+ix);}
						
					}

				} else {
					// Any status other than 200, such as 201 or 204, is reported as "ERROR" while
					// resCode keeps the real code.
					resMessage = "ERROR";
				}

			} catch (Exception e1) {
				resMessage = "ERROR";
				Util.print("SRDownloader.send() "+stateHTTP+"Exception: " + e1.toString());
			} finally {
				hc.disconnect();
				Util.print("SRDownloader.send() "+stateHTTP+"::HC Close::");
				// The listener sees the final resCode and resMessage only after the connection is
				// released.
				httpListener.notifyResponse(this);
			}
			
		} catch (IOException e1) {
			// Reached when the URL is malformed or the connection cannot be opened, so resCode is
			// still -11.
			resMessage = "ERROR";
			Util.print("SRDownloader.send() "+stateHTTP+"Main Exception: " + e1.toString());
			if (httpListener != null) httpListener.notifyResponse(this);
		} catch (Exception e1) {
			// Other exceptions here are only logged, without notifying the listener.
			Util.print("SRDownloader.send() "+stateHTTP+"Main Exception: " + e1.toString());
		}
		

	}

 /**
  * Sends a multipart/form-data POST to the given URL whose part header names the fixed path below.
  * Errors are logged, not thrown, and the finally releases the file stream and connection.
  */
 public void uploadFile(String url)

    {

        FileInputStream fileInputStream = null;

        HttpURLConnection con = null;

        try

        {

        	Log.e("*****","Inside second Method");

                String exsistingFileName = "/sdcard/t1.mp3";



               

                String lineEnd = "\r\n";

                String twoHyphens = "--";

                String boundary =  "*****";



               

                fileInputStream = new FileInputStream(new File(exsistingFileName) );



                con = (HttpURLConnection) new URL(url).openConnection();

                con.setDoInput(true);

                con.setDoOutput(true);

                con.setUseCaches(false);

                con.setRequestMethod("POST");



                con.setRequestProperty("Connection", "Keep-Alive");

                con.setRequestProperty("Content-Type", "multipart/form-data;boundary="+boundary);



                DataOutputStream dos = new DataOutputStream( con.getOutputStream() );

                // Each part opens with "--", the boundary and CRLF.
                dos.writeBytes(twoHyphens + boundary + lineEnd);

                dos.writeBytes("Content-Disposition: form-data; name=uploadedfile+;filename="

                                              + exsistingFileName+ "" + lineEnd);

                // A blank line ends the part's headers.
                dos.writeBytes(lineEnd);

                Log.e("*****","Headers are written");



                // close streams

                Log.e("****","File is written");
                fileInputStream.close();

                dos.flush();

                dos.close();

               

        }

        catch(MalformedURLException ex)

        {

                Log.e("*****", "error: " + ex.getMessage(), ex);

        }



        catch(IOException ioe)

        {

                Log.e("*****", "error: " + ioe.getMessage(), ioe);

        }

        finally

        {

                // Covers exits through an exception thrown before the close above.
                if (fileInputStream != null) { try { fileInputStream.close(); } catch (IOException ignored) { } }

                if (con != null) con.disconnect();

        }

}
}
