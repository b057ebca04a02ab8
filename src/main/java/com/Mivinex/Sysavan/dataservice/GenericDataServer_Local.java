/*
 * Runs a small socket server on port 8087 that answers question requests from local database
 * content. getInstance hands out one shared object, and StartServer spawns a listener thread that
 * accepts connections and gives each one its own reply thread. The shared serverState field
 * records the listener's progress and is also set by reply threads when a request fails. A reply
 * thread reads the first line containing "HTTP/", and only a mobile.jsp request with getmcq and
 * three numeric id parameters reaches the database: it looks up question ids, loads their details
 * through getAllQuesDetails and writes JSON back, while other cases get a short HTML message.
 * Replies are raw bytes with no status line or headers, and the socket is then closed.
 */
package com.Mivinex.Sysavan.dataservice;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONObject;

public class GenericDataServer_Local {
	private String message = "";
	/**
	 * Set by StartServer to the text from getIpAddress; being static, it is shared by all
	 * instances.
	 */
	private static String IP_ADDRESS;
	/**
	 * Android context given to getInstance and passed to every CommentsDataSource this class
	 * opens.
	 */
	private android.content.Context mcontext;
	private static String TAG = "EM";
/**
 * Created by the listener thread and closed by shutDownServer; closing it makes the blocked accept
 * throw, which ends the listener loop.
 */
private ServerSocket serverSocket;
private static final int BUFFER_SIZE=2048;
/**
 * Told when a reply thread fails to read or parse a request; it stays null until setContext is
 * called, and the failure path checks for null.
 */
private GenericDataServerListener context; 
/**
 * Shared by the listener and reply threads: CLOSED before start, RUNNING once bound, STANDBY while
 * waiting in accept, STOPPED after a close, and FAILED on an I/O error or a failed request.
 */
private ServerState serverState = ServerState.CLOSED;
private Logger out=new Logger();

	private static final int SOCKET_SERVER_PORT= 8087;
	private  boolean showLog=true;
	/**
	 * Both methods write to Android's error log under TAG and do nothing once showLog is false;
	 * printf does no formatting.
	 */
	protected  class Logger {
	    /**
	     * println(message)
	     * @param message
	     */
	    public void println(String message) {
	    	if(showLog)
	    	android.util.Log.e(TAG,message);
	    }
	 
	    /**
	     * printf(message)
	     * @param message
	     */
	    public void printf(String message) {
	    	if(showLog)
	    	android.util.Log.e(TAG,message);
	    }
	 
	}

	 public static GenericDataServer_Local gssInstance;

	/**
	 * Creates the instance on the first call only; later calls ignore their context argument and
	 * return the first one.
	 */
	public static GenericDataServer_Local getInstance(Context context){   
		if (gssInstance==null)
			{
			gssInstance=new GenericDataServer_Local(context);
			}
		
	    return gssInstance;
	}
	private GenericDataServer_Local(android.content.Context context)
	{
		mcontext=context;
	}
	/**
	 * Records the site-local addresses, starts the listener on a new thread and returns 0 at once,
	 * before the port is bound, so a bind failure shows only as serverState FAILED.
	 */
	public int StartServer(){
		IP_ADDRESS = getIpAddress();
		// SocketServerThread is itself a Thread but is run here as the Runnable of another one.
		Thread  socketServerThread = new Thread(new SocketServerThread());
		socketServerThread.start();
		
		out.println("----->Server successfully acquired the socket with port<------");
		return 0;
	}
	/**
	 * Neither this nor isAlive checks the socket or serverState; both only log and return 0.
	 */
	public int KeepAlive()
	{
		out.println("----->Server Restarted successfully & acquired the socket with port<------");
		return 0;
	}
	public int isAlive()
	{
		out.println("----->Server is alive<------");

		return 0;
	}
	public String getServerState()
    {
		return serverState.toString();
    }
	/**
	 * Returns 1 when the socket was closed or had never been created, and 0 when close threw; when
	 * there is no socket the state is left unchanged.
	 */
	public int shutDownServer()
	{
		out.println("This function shuts down the server. It's triggered  by SID signal ");
		if(serverSocket != null) {
	        try {
	            // Closing here makes the listener's blocked accept throw, and its catch then also
	            // sets STOPPED because the socket reports closed.
	            serverSocket.close();
	            serverState=ServerState.STOPPED;	
	        } catch (IOException e) {
	        	out.println("Warning: could not shut down the socket. Maybe it was already closed?");
	            e.printStackTrace();
	            return 0;
	        }
	    }
		return 1;
	}
	 

	/**
	 * Binds the port once and loops until accept throws; count numbers connections from 0 and is
	 * passed to each reply thread only for logging.
	 */
	private class SocketServerThread extends Thread {

		 int count = 0;

		 @Override
		 public void run() {
		  try {
		   // Binds the wildcard address on port 8087; an IOException here, such as the port
		   // already in use, jumps to the catch and gives FAILED.
		   serverSocket = new ServerSocket(SOCKET_SERVER_PORT);
		   serverState=ServerState.RUNNING;
		   out.println("#Server waiting here: "
		    + serverSocket.getLocalPort());

		   while (true) {
		    //Listen for incoming calls from client indefinitely
			   serverState=ServerState.STANDBY;
		    		    out.println("#Waiting......." + count);
		    Socket socket = serverSocket.accept();
		                    // Each accepted socket gets keep-alive probes off and a 2048-byte
		                    // receive buffer hint before its reply thread takes it.
		                    socket.setKeepAlive(false);
		                    socket.setReceiveBufferSize(BUFFER_SIZE);
		    SocketServerReplyThread socketServerReplyThread = 
		      new SocketServerReplyThread(socket, count);
		    socketServerReplyThread.start(); //..handled on its own thread
		    count++;

		   }

		  } catch (IOException e) {
		   // A closed socket means shutDownServer ended the loop, so STOPPED; any other error,
		   // including a failed bind that left serverSocket null, gives FAILED.
		   serverState=(serverSocket != null && serverSocket.isClosed()) ? ServerState.STOPPED : ServerState.FAILED;
		   out.println("#Exception 2:::"+e);
		   e.printStackTrace();
		  }
		 }

		}

	/**
	 * Serves one connection: parses the request line, answers, then closes the socket, except that
	 * the invalid-id path closes it itself and returns early.
	 */
	private class SocketServerReplyThread extends Thread {
	  private Socket hostThreadSocket;
		 int cnt;

		 SocketServerReplyThread(Socket socket, int c) {
			  hostThreadSocket = socket;
			  try {
				// Linger is on with a timeout of 20000, so close may block until unsent reply
				// bytes go out or the timeout ends; a failure to set it is only logged.
				hostThreadSocket.setSoLinger(true, 20000);
			} catch (SocketException e1) {
				e1.printStackTrace();
			}
			  cnt = c;
			 }
		 	
		 
		 @Override
	public void run() {
			  out.println("#In Run::Processing requestid::" + cnt);
			  String urlRequest;
			BufferedReader in;
			
			  String firstLine=null;
	  String fullPath=null;
			  	                  try {
			                	  // Base directory for relative paths, ending in a slash.
			                	  String urlS_forBasePAth = Constants.sdCard_Path + Constants.projectName + "/";
						    	  Log.e("EM","File base Path:::::" + urlS_forBasePAth);
				InputStream inputStream = hostThreadSocket.getInputStream();
			in = new BufferedReader(new InputStreamReader(inputStream));
				// Reads lines until one contains "HTTP/" and breaks after it. At end of stream
				// firstLine is null, the substring below throws, the catch sets FAILED, and the
				// request falls through to "No Data Found".
				while (true) {
					firstLine=in.readLine();
					if(firstLine!=null)
					{
			  out.println("#Request Url::::" + firstLine);
					// skip lines until the request line
					if (!firstLine.contains("HTTP/"))
						continue;
					}
				  Log.e("Em", "Complete url path  GDS:::::::::::::" + firstLine);
			  // Takes the text between the first space and "HTTP": "GET /a%20b.js?x=1 HTTP/1.1"
			  // becomes "/a b.js?x=1" after trim and the %20 replacement; other percent escapes
			  // stay as they are.
			  urlRequest = firstLine.substring(  firstLine.indexOf(" ") + 1,firstLine.indexOf("HTTP"));
			  urlRequest=urlRequest.trim();             
			  urlRequest=urlRequest.replaceAll("%20"," ");
			 
		// Paths containing "Mivinex" keep their own prefix, and all others are joined to the base
		// directory; fullPath is only logged.
		if(urlRequest.contains("Mivinex"))
		{
			 	if(urlRequest.contains("player"))
			 	{
			 		// Cuts just after the first ".js"; with no ".js", indexOf gives -1 and the
			 		// result is the first two characters.
			 		urlRequest=urlRequest.substring(0, urlRequest.indexOf(".js")+3);
			 		 Log.e("Em", "Complete url path  GDS:::::JSSS::::::::" + urlRequest);
			 	}
			if(urlRequest.contains("?")){
			fullPath = urlRequest.substring(0,urlRequest.indexOf("?"));}
			else
				fullPath = urlRequest;
		}
			else if(urlRequest.contains("?"))
			{
				// Unlike the branches below, the leading slash is not removed here.
				fullPath = urlRequest.substring(0,urlRequest.indexOf("?"));
				fullPath=urlS_forBasePAth+fullPath;
			}else 
				 if(urlRequest.startsWith("/"))
					fullPath=urlS_forBasePAth+urlRequest.substring(1,urlRequest.length());
								else
									fullPath = urlS_forBasePAth + urlRequest;
								
			  out.println("#Final Path   :    "  + fullPath);
	break;
			}
				  } catch (Exception e) {
				   // A failure in any one request sets the shared serverState to FAILED until the
				   // listener sets STANDBY again before its next accept.
				   serverState=ServerState.FAILED;
					  if(context!=null){
				   context.onDataDeliveryFailed("File not found!");
				   }
				   out.println("Exception 2:::"+e);
				  }
			// The match is on the whole request line, query string included, so only a line
			// containing both "mobile.jsp" and "getmcq" reaches the database.
			if(firstLine!=null && firstLine.contains("mobile.jsp"))
				{
					if(firstLine.contains("getmcq"))
					{
						String 	arrReposContainerId;
						String	arrReposServiceId ;
						String	rackContainerId;
				// Each fallback is replaced by the parsing below, and a parse failure returns
				// before any of them is used.
				arrReposContainerId = "551,4167,22024,22025,22026";
			arrReposServiceId = "1291";
			rackContainerId ="146819";
			try
			{
			// Each value starts right after its key and "=" (15, 13 and 16 characters on) and ends
			// at the next "&";
			// "...repContainerId=551,4167&repServiceId=1291&rackContainerId=146819 HTTP/1.1" gives
			// "551,4167", "1291" and "146819".
			String repContainerPart = firstLine.substring(firstLine.indexOf("repContainerId=") + 15);
			arrReposContainerId= repContainerPart.substring(0, repContainerPart.indexOf("&"));
	Log.e("EM","arrReposContainerId::::"+arrReposContainerId);
	String serviceIdPart = firstLine.substring(firstLine.indexOf("repServiceId") + 13, firstLine.length());
	arrReposServiceId=	serviceIdPart.substring(0,serviceIdPart.indexOf("&"));
	Log.e("EM","arrReposServiceId::::"+arrReposServiceId);
	String rackContainerPart = firstLine.substring(firstLine.indexOf("rackContainerId") + 16,firstLine.length());
	int rackEnd = rackContainerPart.indexOf("&");
	// The rack id may be the last parameter, so it can end at the space before "HTTP" instead of
	// at "&".
	rackContainerId=rackContainerPart.substring(0,rackEnd >= 0 ? rackEnd : rackContainerPart.indexOf(" "));
	// These values are passed into the SQL builder below, so any value that is empty or holds
	// anything besides digits and commas is rejected; a missing "&" already threw in substring,
	// and both cases end in the 500 reply.
	if (!arrReposContainerId.matches("[0-9,]+") || !arrReposServiceId.matches("[0-9,]+") || !rackContainerId.matches("[0-9,]+"))
		throw new IllegalArgumentException("Invalid id");
	Log.e("EM","rackContainerId::::"+rackContainerId);
			}
			catch(Exception exc)
			{
				// Sends the 500 message, shuts output, closes the socket and returns, skipping the
				// shared close at the end.
				try {
					OutputStream outputStream1 = hostThreadSocket.getOutputStream();
					try {
						outputStream1.write("<H1>Error Code500. Invalid Url </H1>".getBytes());
					} catch (Exception e) {
						android.util.Log.e(TAG, "#Host Socket Closed::Closing Decryption ::" + exc);
					}
				} catch (Exception e) {
				} finally {
					try {
						hostThreadSocket.shutdownOutput();
					} catch (Exception e2) {
					}
				}
				try {
					hostThreadSocket.close();
				} catch (IOException e) {
				}
				return;
			}
try{
// These static fields are rewritten on every request before the file check below reads them.
Constants.projectName_fromxml="TEST_2016_16.1";
Constants.sdCard_Path_App_Res="/mnt/extsd/Mivinex/";
Constants.DB_NAME="tablet_emb_db.db";
			  	String sql = SqlQueriesSingletonEnum.getInstance().getQueries().getAllContentIdsforMCQ(arrReposContainerId,arrReposServiceId ,10,rackContainerId);
			  	JSONObject main_JSON_objmcq = null;
		CommentsDataSource datasource = new CommentsDataSource(
				mcontext, sql, "main_content");
	  	Log.e("EM","------------> Path::::;"+Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
	  	// The database is opened only when this file exists; otherwise the SD-card message is
	  	// sent.
	  	if(new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME).exists() ){
						datasource.open();
						ArrayList<?> ContentIds = datasource.getContentIds();
						datasource.close();
						// The content ids only decide whether questions are looked up; the
						// question query below uses a fixed list of type ids.
						if(ContentIds.size()>0){
						  try {
							     Log.e("EM", "IN ELSE GDS Content ID Beans::>>>>>>::"+ContentIds.toString());
							  String	sql1	 =SqlQueriesSingletonEnum.getInstance().getQueries().getAllQuestionsIdsForQuestionType("596817,596833,631981,632948,596841,613776,596836,632952,630855,596849");
							    			CommentsDataSource datasource1 = new CommentsDataSource(mcontext, sql1, "type_details");
							    			datasource1.open();
							    			ArrayList<ContentQuestionMediaBean> QuestionIds = datasource1.getQuestionIds();
							    			datasource1.close();
						  			ArrayList<Integer> selectedIdsmcq = new ArrayList<Integer>();

						  			// Collects question ids as integers, which TextUtils.join
						  			// turns into a list such as "12,15" for getAllQuesDetails.
						  			for (int i = 0; i < QuestionIds.size(); i++) {
							  				selectedIdsmcq.add(QuestionIds.get(i)
							  							.getQuestion_id());
							  				
							  			}
							
	  	ArrayList<QuestionTypeQuestionsDetailsBean> selectedQuestMcq = getAllQuesDetails(TextUtils.join(",", selectedIdsmcq));
	  	
	  	
		 main_JSON_objmcq = new JSONObject();
		  JSONArray json_option_objmcq = new JSONArray();
	  	
	  	
	  	main_JSON_objmcq.put("title", "Q&A");
		 main_JSON_objmcq.put("Services", "Q&A");
		 main_JSON_objmcq.put("instructions", "Click on the button to run the Listening Test");
		 main_JSON_objmcq.put("type", "question");
		 main_JSON_objmcq.put("timeDuration", "60");
		 main_JSON_objmcq.put("level", "1");

	  	
	  	// Adds one object per question, in the order getAllQuesDetails returns: questiondata holds
	  	// the decrypted text with fixed time and answer type, and optiondata holds four
	  	// placeholder options numbered 0 to 3.
	  	for(QuestionTypeQuestionsDetailsBean q:selectedQuestMcq)
	  	{
		JSONObject qObject=new JSONObject();
		JSONObject qdataObject=new JSONObject();
	  	// The repeated puts of "questionid" overwrite one key with the same value.
	  	qdataObject.put("questionid", q.getQuestion_id());
	  	qdataObject.put("questionmarks", q.getQues_marks());
		qdataObject.put("questionallowtime", "5");
		qdataObject.put("explanatation", "na");
		qdataObject.put("answerType", "single");
			qdataObject.put("question", (EmCryptoService.decryptString(q.getQuestion_text())));
		qdataObject.put("questionid", q.getQuestion_id());
		qdataObject.put("questionid", q.getQuestion_id());

		qObject.put("questiondata", qdataObject);
		
		JSONObject oObject=new JSONObject();
		JSONArray options=new JSONArray(); 
		
		for(int r=0;r<4;r++)
		{
		JSONObject o=new JSONObject();
		o.put("optionid", r);
		o.put("optiontext", "<span style='color:red;'> Option </span>"+r);
		options.put(o);
		}
		oObject.put("options", options);
		qObject.put("optiondata", oObject);
		
	  	json_option_objmcq.put(qObject);

		}


		  main_JSON_objmcq.put("data", json_option_objmcq);
		  Log.e("EM", "-JSon Array->" + main_JSON_objmcq.toString());

}	  	catch (Exception ex)
						  {
							// Any failure while building, decryption included, drops the whole
							// JSON, so the reply becomes "No Questions found".
							main_JSON_objmcq = null;
						  	}
			    	           
			    	
    	}else{
    		// Output is shut down after this message, so the write in the shared reply step fails,
    		// the outer catch takes over, and the client sees only this message.
    		try {
	  				OutputStream outputStream1 = hostThreadSocket.getOutputStream();
	  				
	  					String htmlContent = "<H1>No Questions Available for selected chapter/topic</H1>";
	  				try {
	  					outputStream1.write(htmlContent.getBytes());
	  				} catch (Exception e) {
	  					android.util.Log.e(TAG, "#Host Socket Closed::Closing Decryption ::" + e);
	  				}
	  			} catch (Exception e) {
	  			} finally {
	  				try {
	  					hostThreadSocket.shutdownOutput();
	  				} catch (Exception e2) {
	  				}
	  			}
    	}
	  	}else
    	{
	  		try {
				  OutputStream outputStream1 = hostThreadSocket.getOutputStream();
				  
					String htmlContent = "<H1>No Content available. Please check SD card</H1>";
				try {
					outputStream1.write(htmlContent.getBytes());
				} catch (Exception e) {
					android.util.Log.e(TAG, "#Host Socket Closed::Closing Decryption ::" + e);
				}
			} catch (Exception e) {
			} finally {
				try {
					hostThreadSocket.shutdownOutput();
				} catch (Exception e2) {
				}
			} 
    	}
	  	
	  Log.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::"+fullPath);
						//.Reply back to user
						 OutputStream outputStream = hostThreadSocket.getOutputStream();
						 // This write is the only reply on the success path; the socket is closed
						 // after the outer branches.
						 try {
  		 if(main_JSON_objmcq!=null) 
			outputStream.write(("" + main_JSON_objmcq.toString()).getBytes());
  		 else
  			outputStream.write(("" +"<H1>No Questions found</H1>").getBytes());	
  		 
			  } catch (Exception e) {
			  android.util.Log.e(TAG,"#Host Socket Closed::Closing Decryption ::" + e);
			  }
				  		out.println("#MasteryModel done for id::"+cnt);	  
}
catch (Exception e)
{
	// Any failure in the query path only shuts output; the socket is still closed at the end.
	try {
		hostThreadSocket.shutdownOutput();
	} catch (Exception e2) {
	}
}
					}
					else
					{
					// Reached by a mobile.jsp request line without getmcq.
					try {
			  OutputStream outputStream1 = hostThreadSocket.getOutputStream();
			  String htmlContent = "<H1>Invalid Method</H1>";
				  try {
	  outputStream1.write(htmlContent.getBytes());
	  } catch (Exception e) {
	  android.util.Log.e(TAG,"#Host Socket Closed::Closing Decryption ::" + e);
	  }
				  } catch (Exception e) {
				  } finally {
				try {
			  hostThreadSocket.shutdownOutput();
				  } catch (Exception e2) {
				  }
			  }
					}
				  }
						else
						{
					// Reached when the line lacks mobile.jsp or no request line was read.
					try {
			  OutputStream outputStream1 = hostThreadSocket.getOutputStream();
			  String htmlContent = "<H1>No Data Found</H1>";
				  try {
	  outputStream1.write(htmlContent.getBytes());
	  } catch (Exception e) {
	  android.util.Log.e(TAG,"#Host Socket Closed::Closing Decryption ::" + e);
	  }
				  } catch (Exception e) {
				  } finally {
				try {
			  hostThreadSocket.shutdownOutput();
				  } catch (Exception e2) {
				  }
			  }
				}
		
			// The final close for every path except the 500 return; with linger on, it can block
			// while sent data drains.
			try {
				hostThreadSocket.close();
			} catch (IOException e) {
			}
		 }

		}
	/**
	 * Builds one "SiteLocalAddress: <addr>" line per site-local address on any interface, returns
	 * an empty string if there is none, and appends the error text if listing interfaces fails.
	 */
	private String getIpAddress() {
		  String ip = "";
		  try {
		   Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface
		     .getNetworkInterfaces();
		   while (enumNetworkInterfaces.hasMoreElements()) {
		    NetworkInterface networkInterface = enumNetworkInterfaces
		      .nextElement();
		    Enumeration<InetAddress> enumInetAddress = networkInterface
		      .getInetAddresses();
		    while (enumInetAddress.hasMoreElements()) {
		     InetAddress inetAddress = enumInetAddress
		       .nextElement();
		     if (inetAddress.isSiteLocalAddress()) {
		      ip += "SiteLocalAddress: "
		        + inetAddress.getHostAddress() + "\n";
		     }

		    }

		   }

		  } catch (SocketException e) {
		   e.printStackTrace();
		   ip += "Something Wrong! " + e.toString() + "\n";
		   out.println(ip);
		  }

		  return ip;
		 }

	/**
	 * The argument must also implement GenericDataServerListener or the cast throws
	 * ClassCastException; it is kept separate from mcontext.
	 */
	public void setContext(android.content.Context context) {
		this.context = (GenericDataServerListener)context;
	   
	}
	// ..MCQ
	
	public ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(String questionIds) {

		// The ids are pasted into the IN list as given, so the caller must pass numbers separated
		// by commas; results keep only questions flagged knowledge_and_understanding or
		// skill_and_application, sorted by question type, then marks.
		String sql = "select * from questions q left join question_type_master qtm on qtm.question_type_master_id = q.question_type_master_id where q.question_id IN("
				+ questionIds + ") AND (knowledge_and_understanding=1 OR skill_and_application=1) order by qtm.question_type, q.ques_marks;";

		CommentsDataSource datasource = new CommentsDataSource(mcontext, sql,
				"questions");
		datasource.open();
		ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean = datasource
				.getQuestionsDetails_MCQ();

		datasource.close();
		return arrQuestionTypeQuestionsDetailsBean;
	}
	 /**
	  * Ignores Path and always returns the same fixed page.
	  */
	 public String  createHTML(String Path)
		{
			String html="<html><body><div>Hello</div>   </body></html>";
			 return html; 
		}	
	}
