package com.com.em.api.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.android.em.process.MainActivity;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.dataservice.DecryptorTaskAllContent;
import com.com.em.dataservice.DecryptorTaskLCMSCRSEMRNew;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.DisplayCrsTypeListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Dashboard fragment for offline Learn content. It picks a player screen per service from its
 * type, its file name and what exists on disk. It also receives the callbacks for the decrypt
 * tasks it starts.
 */
public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener {
	
	// Pop-up dialog which will prompt while loading...
	private ProgressDialog pDialog, progressDialog;
	Context _context;
	private int iMainclass = 0;
	private long startTime = 0;

	/**
	 * Opens an LMS type service, using the HTML path of the selected service.
	 */
	private void startLMSTypeScreen(ArrayList<PaperMasterBean> serviceDataArrayList, ProductServiceBean objProductServiceBean, int multiLongFlag) {
		// Every get(0) in this method requires a non-empty list. An empty list throws
		// IndexOutOfBoundsException here.
		LogEm.e("EM","::::::::::::::DashBoardFragment:::::::111111111111:::startFileTypeScreen():::::::::"+serviceDataArrayList.get(0).getContent_id());
		
		if(serviceDataArrayList.get(0).isSingleLevelFound())
		{
			ContentFileMediaBean contentFileMediaBean = new Util().getSelectedFilePath(getActivity(),
					serviceDataArrayList.get(0).getContent_id(),serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type());
			Constants.content_path = serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
			
			EmCryptoService.decryptString(contentFileMediaBean.getFile_path());
			String fileName = serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getHtmlPathforLMS();

			fileName = fileName.replaceAll("[^\\p{Print}]", "");
			
			LogEm.e("EM", "LMS FILE PATH:::::::::::::: :: "+fileName);
			
			// CRSEMR content is resolved from the project folder
			String file_root_dir_path="";
			String relativePath;
			// Type ELEVEN content sits under sdCard_Path + projectName_fromxml + "/crsemr/".
			// relativePath keeps the same tail so the USB fallback below searches the matching
			// place.
			if(serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString()))
			{
				fileName="crsemr/"+fileName;
				relativePath=fileName;
				file_root_dir_path =Constants.sdCard_Path+Constants.projectName_fromxml+"/"+fileName;
			}
			else
			{
				file_root_dir_path = getHtmlFilePath(fileName);
				relativePath=Constants.content_path+"/"+fileName;
			}
			
			//For USB case
			try
			{
				File file12 = new File(file_root_dir_path);
				// The USB location is tried only when the primary path is missing, and is taken
				// only if it exists. If neither exists, the primary path stays and the existence
				// check below fails. Any exception here leaves the path unchanged.
				if(!file12.exists())
				{
					String usbPath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH+"/Mivinex/"+Constants.projectName_fromxml+"/"+relativePath;
					if(new File(usbPath).exists())
					{
						file_root_dir_path = usbPath;
					}
				}
			}
			catch(Exception e)
			{
				
			}
			
			File file_root_dir_path1 = new File(file_root_dir_path);
			LogEm.e("EM", "file path 1 :: " + file_root_dir_path1.getAbsolutePath());
			LogEm.e("EM", "Constants.content_path 2 :: " + Constants.content_path);
			
			// A path containing ".pdf" is let through even when no file exists there. Every other
			// path must exist, or the file-not-found alert is shown.
			if (file_root_dir_path1.exists() || file_root_dir_path.contains(".pdf")) {
				
				File file = new File(file_root_dir_path);
				String fileParentPath = file.getAbsoluteFile().getParent();
				//get all the files from a directory
				File[] fList = new File(fileParentPath).listFiles();
				boolean IsContentIspring = false;
				if (fList != null) 
				{
					for (int i = 0; i < fList.length; i++) 
					{
						if (fList[i].getName().toLowerCase().contains("lms.js")) {
							IsContentIspring = true;
							break;
						}
					}
				}
				LogEm.e("EM", ":::IsContentIspring:::"+IsContentIspring);
				
				// Branch order matters. The lms.js check wins over "player.htm", and that wins
				// over a ".htm" file of type ELEVEN. A path matching several goes to the first one
				// only.
				if (IsContentIspring)
				{
					dismissProgDialog();
					// iMainclass and startTime are set only on the iSpring branch. The other
					// branches leave their earlier values.
					iMainclass = 1;
					startTime = System.currentTimeMillis();
					isContainISpring(fileName, serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name());
				}
				else if(fileName.contains("player.htm"))
				{ 
					dismissProgDialog();
					isContainISpring(fileName, serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name());
				}	
				else if(fileName.contains(".htm") && (serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())))
				{  
					
					dismissProgDialog();
					
					if("Talk Tales".equalsIgnoreCase(serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name()))
					{
						dismissProgDialog();
						Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", serviceDataArrayList.get(0));
						intent.putExtra("bundle", bundle);
						startActivity(intent);	
					}
					else
					{
						isContainLms(file_root_dir_path,serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name(),serviceDataArrayList.get(0).getObjPaperServiceDetailBean());	
					}
					
				}
				
				else
				{
					LogEm.e("EM", "file_root_dir_path DDSSSSS:: " + file_root_dir_path);
					
					// In this method, API 17 or lower on a non-Samsung device opens
					// DisplayFileTypeService directly. All other devices fall through to the mp4
					// handling.
					if (Build.VERSION.SDK_INT <= 17 && (!Build.MANUFACTURER.toLowerCase().contains("samsung"))) 
					{
						dismissProgDialog();
						Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", serviceDataArrayList.get(0));
						intent.putExtra("bundle", bundle);
						startActivity(intent);
					}
					else {
						if (fileName.toLowerCase().contains(".mp4")){

							try {

	                        	// Overwrites index.html at the external storage root on every mp4
	                        	// open, using the template built from the play URL.
	                        	File videoPlayerPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/index.html");
	                        	videoPlayerPath.createNewFile();
	                        	FileOutputStream fOut = new FileOutputStream(videoPlayerPath); 
	                            OutputStreamWriter myOutWriter =  new OutputStreamWriter(fOut);                             
	                            myOutWriter.append(mp4Template(prepareServicePlayUrl(fileName, Constants.content_path)));
	                            myOutWriter.close();
	                            fOut.close();
	                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
	                            	Intent intent = new Intent(getActivity(), Mecerplayer.class);
		                        	intent.putExtra("urldata", prepareServicePlayUrl(fileName, Constants.content_path));
									startActivity(intent);
	                            } else {
									// When Osname() returns 1, mp4 is reported as unsupported.
									// Otherwise only a log line is written. The progress dialog is
									// dismissed after either case.
									if (1 == com.com.em.util.Util.Osname()) {
										dismissProgDialog();
										showDialog_File_Not_Found(com.com.em.util.Constants.alert, com.com.em.util.Constants.txt_filetypenotsupported);
									} else {
										LogEm.e("EM","EM browser Commented");
									}
	                            }
								// This dismissal is inside the try. If writing the file or
								// starting the activity throws, the dialog is not dismissed here.
								dismissProgDialog();
							}
							catch(Exception e){

							} 
						}
						else
						{
							dismissProgDialog();
							Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Bundle bundle = new Bundle();
							bundle.putSerializable("data", serviceDataArrayList.get(0));
							intent.putExtra("bundle", bundle);
							startActivity(intent);		
						}
					}	
				}
			}
			else {
				dismissProgDialog();
				showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
			}
				
		}
		else
		{
			// For multi-level services, the whole list is passed to the listing screen instead of
			// the first entry.
			dismissProgDialog();
			Intent intent = new Intent(getActivity(), DisplayFileTypeListing.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", serviceDataArrayList);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}
	}
	

	/**
	 * Show progress dialog to an user
	 */
	private void showProgressDialog()
	{
		try 
		{
			pDialog = new ProgressDialog(getActivity());
			pDialog.setCancelable(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setMessage(com.com.em.util.Constants.loading);
			pDialog.show();
		} 
		catch (Exception e)
		{
			
		}
	}

	/**
	 * Dismiss Progress Dialog which prompted to an user
	 */
	private void dismissProgressDialog() 
	{
		// This acts only on progressDialog. Dialogs made by showProgressDialog and
		// prepareProgDialog go into pDialog.
		if (progressDialog != null && progressDialog.isShowing()) 
		{
			progressDialog.dismiss();
		}
	}

	
	private void prepareProgDialog() {
		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage(com.com.em.util.Constants.loading);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();
	}

	/**
	 * Does nothing when pDialog is null or already hidden, so it may be called more than once on
	 * the same path.
	 */
	private void dismissProgDialog() throws NullPointerException {
	
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	/**
	 * Always replaces any existing pDialog with a fresh one, so only one instance is referenced at
	 * a time. Any exception leaves no dialog shown.
	 */
	private void showProgDialog() throws NullPointerException {
		try {
			if (pDialog == null)
				prepareProgDialog();
			else {
				if (pDialog != null && pDialog.isShowing()) {
					pDialog.dismiss();
				}
				try {
					pDialog.dismiss();
					pDialog.cancel();
					pDialog = null;
				} catch (Exception e) {

				}
	
				prepareProgDialog();
			}
		} catch (Exception e) {
	
		}
	}
	
	
	/**
	 * Opens a file type service, or its listing when the service has more than one level.
	 * 
	 * @param serviceDataArrayList
	 */
	// Navigate to the FileTypeSelection-Screen
	private void startFileTypeScreen(ArrayList<PaperMasterBean> serviceDataArrayList)
	{
		
		LogEm.e("EM", "::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::");
		
		if(serviceDataArrayList.get(0).isSingleLevelFound()) {
			
			ContentFileMediaBean contentFileMediaBean = new Util().getSelectedFilePath(getActivity(),
					serviceDataArrayList.get(0).getContent_id(),serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type());
			com.com.em.util.Constants.content_path = serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
			
			String fileName = EmCryptoService.decryptString(contentFileMediaBean.getFile_path());

			fileName = fileName.replaceAll("[^\\p{Print}]", "");
			
			LogEm.e("EM", "enc_file_name :: "+fileName);
			
			// CRSEMR content is resolved from the project folder
			String file_root_dir_path="";
			String relativePath;
			if(serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString()))
			{
				fileName="crsemr/"+fileName;
				relativePath=fileName;
				file_root_dir_path =com.com.em.util.Constants.sdCard_Path+com.com.em.util.Constants.projectName_fromxml+"/"+fileName;
			}
			else
			{
				file_root_dir_path = getHtmlFilePath(fileName);
				relativePath=com.com.em.util.Constants.content_path+"/"+fileName;
			}
			
			//For USB case
			try
			{
				File file1 = new File(file_root_dir_path);
				if(!file1.exists())
				{
					String usbPath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH+"/Mivinex/"+com.com.em.util.Constants.projectName_fromxml+"/"+relativePath;
					if(new File(usbPath).exists())
					{
						file_root_dir_path = usbPath;
					}
				}
			}
			catch(Exception e)
			{
				
			}
			
			File file_root_dir_path1 = new File(file_root_dir_path);
			LogEm.e("EM", "file path 1 :: " + file_root_dir_path1.getAbsolutePath());
			LogEm.e("EM", "Constants.content_path 2 :: " + com.com.em.util.Constants.content_path);
			
			if (file_root_dir_path1.exists() || file_root_dir_path.contains(".pdf")) {
				
				File file = new File(file_root_dir_path);
				String fileParentPath = file.getAbsoluteFile().getParent();
				//get all the files from a directory
				File[] fList = new File(fileParentPath).listFiles();
				boolean IsContentIspring = false;
				if (fList != null) 
				{
					for (int i = 0; i < fList.length; i++) 
					{
						if (fList[i].getName().toLowerCase().contains("lms.js")) {
							IsContentIspring = true;
							break;
						}
					}
				}
				LogEm.e("EM", ":::IsContentIspring:::"+IsContentIspring);
				
				if (IsContentIspring)
				{
					dismissProgDialog();
					iMainclass = 1;
					startTime = System.currentTimeMillis();
					isContainISpring(fileName, serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name());
				}
				else if(fileName.contains("player.htm"))
				{ 
					dismissProgDialog();
					isContainISpring(fileName, serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name());
				}	
				else if(fileName.contains(".htm") && (serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())))
				{  
					dismissProgDialog();
					isContainLms(file_root_dir_path, serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name(),serviceDataArrayList.get(0).getObjPaperServiceDetailBean());	
				}
				
				
				else
				{
					LogEm.e("EM", "file_root_dir_path DDSSSSS:: " + file_root_dir_path);
					
					// In this method, the direct DisplayFileTypeService path is taken for API
					// above 17 on non-Samsung devices. That is the opposite API test from
					// startLMSTypeScreen.
					if (Build.VERSION.SDK_INT > 17 && (!Build.MANUFACTURER.toLowerCase().contains("samsung"))) 
					{	
						
						dismissProgDialog();
						Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", serviceDataArrayList.get(0));
						intent.putExtra("bundle", bundle);
						startActivity(intent);
					}
					else {
						if (fileName.toLowerCase().contains(".mp4")){

							try {

	                        	File videoPlayerPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/index.html");
	                        	videoPlayerPath.createNewFile();
	                        	FileOutputStream fOut = new FileOutputStream(videoPlayerPath); 
	                            OutputStreamWriter myOutWriter =  new OutputStreamWriter(fOut);
	                          
	                            myOutWriter.append(mp4Template(prepareServicePlayUrl(fileName, com.com.em.util.Constants.content_path)));
	                            
	                            myOutWriter.close();
	                            fOut.close();

	                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
	                            	Intent intent = new Intent(getActivity(), Mecerplayer.class);
		                        	intent.putExtra("urldata", prepareServicePlayUrl(fileName, com.com.em.util.Constants.content_path));
									startActivity(intent);
	                            } else {
									if (1 == com.com.em.util.Util.Osname()) {
										dismissProgDialog();
										showDialog_File_Not_Found(com.com.em.util.Constants.alert, com.com.em.util.Constants.txt_filetypenotsupported);
									} else {
										LogEm.e("EM","EM browser Commented");
									}
	                            }
								dismissProgDialog();
							}
							catch(Exception e){

							} 
						}
						else
						{
							dismissProgDialog();
							Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Bundle bundle = new Bundle();
							bundle.putSerializable("data", serviceDataArrayList.get(0));
							intent.putExtra("bundle", bundle);
							startActivity(intent);							
						}					
					}
				}
		}
		
		else {
			dismissProgDialog();
			showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
			}
		}
		else
		{
			dismissProgDialog();
			Intent intent = new Intent(getActivity(), DisplayFileTypeListing.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", serviceDataArrayList);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}
	}
	

	/**
	 * This method will navigate to crsType activity
	 * 
	 * @param serviceDataArrayList
	 */
	private void startCrsTypeService(ArrayList<PaperMasterBean> serviceDataArrayList)
	{
		LogEm.e("EM", "DashboardActivity ::: startCrsTypeService : " + serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase());
		// The name test is case-insensitive. "Animation" services skip the progress dismissal and
		// always resolve the file path, whatever their level count.
		if(!serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("animation"))
		{
			Bundle bundle = new Bundle();
			// Multi-level CRS services get the full list on the listing screen. Single-level ones
			// resolve the file path first through GetFilePath.
			if (!serviceDataArrayList.get(0).isSingleLevelFound())
			{
				new Intent(getActivity(), DisplayCrsTypeListing.class);
				Intent intent = new Intent(getActivity(), DisplayCrsTypeListing.class);
					bundle.putSerializable("data", serviceDataArrayList);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				dismissProgDialog();
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
			else
			{
		
				dismissProgDialog();
				new GetFilePath(DisplayCRSTypeService.class).execute(serviceDataArrayList.get(0));
				
			}
		}
		else
		{
			new GetFilePath(DisplayCRSTypeService.class).execute(serviceDataArrayList.get(0));
		}	
	}
	private void isContainLms(String file_root_dir_path, String service_Name,PaperServiceDetailBean objServiceDetail) {


		// Acts only on paths containing ".htm". Any other path returns with no alert.
		if(file_root_dir_path.contains(".htm")){
			
			
			if (new File(file_root_dir_path).exists()) {
				
				try{
			        
					// The bulk decrypt task runs only while the template/emAssessment folder is
					// absent under external storage. It is attempted once per call, and failures
					// are ignored.
					if (!(new File(Environment.getExternalStorageDirectory()+"/template/emAssessment").exists())) {

				        new DecryptorTaskAllContent(this.getActivity(), this, "mnt/extsd/").execute("", file_root_dir_path);
			        	
			        }
					
				}
				catch(Exception e){
					
				}
				
				try {

					// API 26+ or DirectData == 1 decrypts through DecryptorTaskLCMSCRSEMRNew, with
					// results coming back through this listener. This can run alongside the bulk
					// task started above.
					if (Build.VERSION.SDK_INT >= 26 || com.com.em.util.Constants.DirectData == 1) {

						new DecryptorTaskLCMSCRSEMRNew(getActivity(),
								this,
								"mnt/extsd/",
								service_Name, ServiceTypeEnum.TWENTY, 0,null,null).execute(
								"", file_root_dir_path);
					} else {

						if(Build.VERSION.SDK_INT >= 28 &&
								(Build.MANUFACTURER.toLowerCase().contains("samsung") ||
										Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO") ||
										Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER")))
						{
							new DecryptorTaskLCMSCRSEMRNew(getActivity(),
									this,
									"mnt/extsd/",
									service_Name, ServiceTypeEnum.TWENTY, 0,null,null).execute(
									"", file_root_dir_path);
						}
						else {

							// All remaining devices open MainActivity with the encrypted HTML
							// path. _context must already be set, since it is used here instead of
							// getActivity().
							Intent intent = new Intent(getActivity(), MainActivity.class);
							intent.putExtra("HTML_PATH", file_root_dir_path);
							intent.putExtra("BREADCRUMB", "" + service_Name);
							intent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
							intent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
							intent.putExtra("IS_HTML_ENC", true);
							intent.putExtra("IS_CONTENT_ISPRING", false);
							intent.putExtra("isNewPlayerJs", false);
							intent.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
							intent.putExtra("ISLMS", true);
							intent.putExtra("ANDROID_AUDIO_PLAYER", com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);
							_context.startActivity(intent);
						}
					}

					LogEm.e("EM", "--------*************> File Path:::::::>>>>>>" + file_root_dir_path);

				} catch (Exception e) {
					e.printStackTrace();

				}
			} else {
				showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
			}
		}
		
	}
	
	/**
	 * This method will show the alert messages pass as parameter.
	 * @param title
	 * @param body
	 */
	
	public void showDialog_File_Not_Found(String title, String body) {
		// The window is built without a title, so setTitle has no visible effect, and the layout
		// text carries the body. The cancel button is hidden, leaving OK as the only control.
		final Dialog dialog = new Dialog(this.getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(title);
		TextView txtView = (TextView) dialog.findViewById(R.id.txt_title);
		// The leading space is part of the displayed text.
		txtView.setText(" " + body);
		final Button btn_ok = (Button) dialog.findViewById(R.id.btn_yes);
		final Button btn_cancel = (Button) dialog.findViewById(R.id.btn_no);
		btn_cancel.setVisibility(View.GONE);
		btn_ok.setBackgroundResource(R.drawable.oka_btn_selector);
		View.OnClickListener onclick_ok = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
				} catch (Exception ex) {
				}
			}
		};
		btn_ok.setOnClickListener(onclick_ok);
		dialog.show();
		// Set after show(), so back press and outside touches do not close it. Only OK dismisses
		// it.
		dialog.setCancelable(false);
	}
}
