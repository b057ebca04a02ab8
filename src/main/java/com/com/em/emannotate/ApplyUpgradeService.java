/*
 * Starts a single background thread that polls a local HTTP endpoint for good and logs every
 * response header. The thread is started when the service handles an intent and the static flag is
 * still false. The "version" extra is handed to the runnable.
 */
package com.com.em.emannotate;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;


import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ApplyUpgradeService extends IntentService {

	/**
	 * Static, so it is shared by every instance in the process. It is only ever set to true, so at
	 * most one polling thread starts per process.
	 */
	public static boolean isThreadRunning = false;
	
	public ApplyUpgradeService() {
		super("ApplyUpgradeService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if(!isThreadRunning){
			isThreadRunning = true;
			// The poll gets its own thread, so onHandleIntent returns at once and polling goes on
			// after the service stops itself.
			new Thread(new ApplyUpgrade(intent.getStringExtra("version")), "Apply_upgrade").start();
		}
	}

	
	public class ApplyUpgrade implements Runnable{
		
		private final String str_version;
		
		ApplyUpgrade(String str_version){
			this.str_version= str_version;
		}
		
		@Override
		public void  run()
		{
			DefaultHttpClient objDefaultHttpClient = new DefaultHttpClient();
			// polls the local server and reads its "STATUS" header
			String defaultUrl = "http" + "://"+"localhost" +":"+ "8086" +"/"+"HTTP_STATUS_APPLY_UPGRADE";
			HttpGet objHttpGet = new HttpGet(defaultUrl);
			HttpResponse objHttpResponse_status=null;
			int j = 0;
			// The loop has no exit. A response without a STATUS header throws at index 0, and any
			// exception skips the two-second sleep, so the next request follows at once.
			while(true){
				try
				{	
					objHttpResponse_status = objDefaultHttpClient.execute(objHttpGet);
					Header[] objHeaderStatus = objHttpResponse_status.getHeaders("STATUS");
					Header[] responseHeader = objHttpResponse_status.getAllHeaders();
					
					String str_status =  objHeaderStatus[0].getValue();
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					for (int i = 0; i < responseHeader.length; i++) 
					{
						Log.i("HTTP_STATUS_APPLY_UPGRADE ", "HTTP_STATUS_APPLY_UPGRADE : "+j+" ::"+ "Name :: " +responseHeader[i].getName() + " -- " +"Value:: "+responseHeader[i].getValue());
					}
					// This counter only numbers the successful polls in the log.
					j++;
				}
				catch(Exception Ex)
				{
					Ex.printStackTrace();	
				}
			}
		
		}
		
	}
	
}
