package com.com.em.api.fragments;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.Constants;
import com.android.em.process.EmPresentation;
import com.android.em.process.MainActivity;
import com.android.em.process.MainActivityIspringNor;
import com.com.em.ContentPlayerMaster;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.dataservice.DecryptorTaskISpring;
import com.com.em.emannotate.EmPresentationNew;
import com.com.em.emannotate.MainActivityIspringNorNew;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;

import java.io.File;

/**
 * Offline learn fragment: launches ISpring and HTML content after decryption
 * and starts DownloadTask_Practice the first time it becomes visible.
 */
public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener
{

	/**
	 * Set by isContainISpring before decryption starts, so the decryption callback can read it
	 * when it builds the launch intent.
	 */
	private boolean isNewPlayerJs;
	/**
	 * Stays false until DownloadTask_Practice has been started, so the task runs at most once per
	 * fragment instance.
	 */
	private boolean _hasLoadedOnce= false;

	@Override
	public void onDecryptionCompletedFLASH2HTML(String path, String serviceName, int dataServiceOverAuthentication, ContentFileMediaBean fileData) 
	{
		Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->"+path);
		LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::::::::212121::" + path);
		LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path Service name:::::::::::::::"+ serviceName);

		// The decrypted folder is expected to hold content/index.html; for example "/x/y" becomes
		// "/x/y/content/index.html".
		String Path = path + "/content/index.html";
		Intent intent = new Intent();

		if ("ISPRING".equalsIgnoreCase(serviceName)) {
			LogEm.e("EM", ":::::::::::::Play Path:::::::::::::666666666666666::" + Path);
			// This applies to API 28 and up on devices whose manufacturer contains "samsung" or is
			// exactly "lenovo" or "acer", ignoring case.
			if(Build.VERSION.SDK_INT >= 28 &&
					(Build.MANUFACTURER.toLowerCase().contains("samsung") ||
							Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")
							|| Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER")))
			{
				if(serviceName.equalsIgnoreCase("Concept Adventure")){
					LogEm.e("EM", ":::::::::::::Play Path:::::::::::::EmPresentationNew::" + Path);
					intent.setClass(getActivity(), EmPresentationNew.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
				else if (Constants.DirectData == 1)
				{
					intent.setClass(getActivity(), EmPresentationNew.class);
				}
				else
				{
					// This replaces the intent object, so any class or flags set on the earlier
					// one are dropped.
					intent = new Intent(getActivity(), MainActivityIspringNorNew.class);
				}
			}
			else if (Constants.DirectData ==1)
			{
				if(Build.VERSION.SDK_INT >= 23 && Build.MODEL.equalsIgnoreCase("SM-T561"))
				{
					if(Constants.isVersionCode18OrLowerDualAudio)
						intent.setClass(getActivity(), EmPresentationNew.class);
					else
						intent.setClass(getActivity(), MainActivityIspringNorNew.class);
				}
				else
				intent.setClass(getActivity(), EmPresentationNew.class);
			}
			else
			{
				intent.setClass(getActivity(), MainActivityIspringNor.class);
			}

			intent.putExtra("HTML_PATH", Path);
			intent.putExtra("BREADCRUMB", "LearnSuite");
			intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
			intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
			intent.putExtra("IS_HTML_ENC", false);
			intent.putExtra("IS_CONTENT_ISPRING", true);
			intent.putExtra("ANDROID_AUDIO_PLAYER", 0);
			intent.putExtra("isNewPlayerJs", isNewPlayerJs);
			intent.putExtra("isdebug", Constants.isEmbeddedDebug);
			startActivity(intent);
		}
		else if (serviceName.equalsIgnoreCase("Concept Adventure")) 
		{

			if(Build.VERSION.SDK_INT >= 28 && 
					(Build.MANUFACTURER.toLowerCase().contains("samsung") ||
					Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")
					|| Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER")))
			{
				if (Constants.DirectData== 1) {
					intent.setClass(getActivity(), EmPresentationNew.class);
				} else {
					intent = new Intent(getActivity(), MainActivityIspringNorNew.class);
				}
			}
			else
			{
				intent.setClass(getActivity(), EmPresentation.class);
			}

			intent.putExtra("HTML_PATH", Path);
			intent.putExtra("BREADCRUMB", "LearnSuite");
			intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
			intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
			intent.putExtra("IS_HTML_ENC", false);
			intent.putExtra("IS_CONTENT_ISPRING", true);
			intent.putExtra("ANDROID_AUDIO_PLAYER", 0);
			intent.putExtra("isNewPlayerJs", isNewPlayerJs);
			intent.putExtra("isdebug", Constants.isEmbeddedDebug);
			startActivity(intent);
		} 
		else if ("Lend Your Ear".equalsIgnoreCase(serviceName)) 
		{

			if(Build.VERSION.SDK_INT >= 28 &&
					(Build.MANUFACTURER.toLowerCase().contains("samsung") ||
							Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")
							|| Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER")
							|| Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("Wishtel") && !PPUConstants.isInClasskTo5(GlobalAppClass.studentSessionBean.getSelected_class_name())))
			{
				if(Constants.isLendYourEarDoubleAudio || Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("Wishtel"))
					intent = new Intent(getActivity(), EmPresentationNew.class);
				else
					intent = new Intent(getActivity(), MainActivityIspringNorNew.class);
			} else if (Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("Wishtel")){
				intent = new Intent(getActivity(), EmPresentationNew.class);
			}
			else
			{
				intent.setClass(getActivity(), MainActivityIspringNor.class);
			}

			intent.putExtra("HTML_PATH", Path);
			intent.putExtra("BREADCRUMB", "LearnSuite");
			intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
			intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
			intent.putExtra("IS_HTML_ENC", false);
			intent.putExtra("IS_CONTENT_ISPRING", true);
			intent.putExtra("ANDROID_AUDIO_PLAYER", 0);

			// Classes K to 5 never get the audio flag. Otherwise it is true only up to the limit,
			// so 1383000 gives true and 1383001 gives false.
			if (PPUConstants.isInClasskTo5(GlobalAppClass.studentSessionBean.getSelected_class_name()))
					Constants.isLendYourEarAudio = false;
			else
				Constants.isLendYourEarAudio = Constants.FILEJSSIZE <= 1383000;
			LogEm.e("EM", "::::::::::::isLendYourEarAudio::::::::::" +Constants.isLendYourEarAudio);

			// This branch sets isNewPlayerJs itself and ignores the field.
			if (Constants.isLendYourEarAudio) {
				intent.putExtra("isNewPlayerJs", false);
				intent.putExtra("isLendYourEarAudio", Constants.isLendYourEarAudio);
			} else {
				intent.putExtra("isNewPlayerJs", true);
			}
			intent.putExtra("isdebug", Constants.isEmbeddedDebug);
			intent.putExtra("serviceName", "Lend Your Ear");
			startActivity(intent);
		} 
		else 
		{
			// Service names other than the three above are only logged, and no activity is
			// started.
			Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->"+path);
		}
	}
	/**
	 * This does nothing unless contentPath contains ".htm", which also matches ".html".
	 */
	private void isContainISpring(String contentPath, String serviceName) 
	{

		LogEm.e("EM", "::::DashboardActivity::::IsContentIspring::::");
		if (contentPath.contains(".htm")) 
		{
			String htmlCompletePath = getHtmlFilePath(contentPath);
			// This differs from htmlCompletePath only in letter case. It holds the external card
			// fallback, which is adopted only if that file exists.
			String htmlcompletePath ="";
			try
			{					
				File file = new File(htmlCompletePath);

				// Fall back to the content folder on the external card
				if(!file.exists())
				{
					htmlcompletePath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH
							+"/LearnSuite/"+com.com.em.util.Constants.projectName_fromxml+"/"
							+com.com.em.util.Constants.content_path+"/"+contentPath;
					file = new File(htmlcompletePath);
					if (file.exists())
					{
						htmlCompletePath=htmlcompletePath;
					}
				}
			}catch (Exception e){}

			// This checks whichever path was kept. If neither file exists, only an alert is shown.
			if (new File(htmlCompletePath).exists()) 
			{
				LogEm.e("Offline_Fragment_Learn", ":::::::::::PLAY ISPRING CONTENT:::::::::::");

				if(Build.VERSION.SDK_INT >= 28 && (Build.MANUFACTURER.toLowerCase().contains("samsung")|| Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO") || Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER") ))
				{
					// Set before decryption, because the callback reads it to choose the player.
					isNewPlayerJs=checkPlayerJsStatus(htmlCompletePath);
					// This keeps the folder with a trailing slash, so "/a/b/index.html" becomes
					// "/a/b/". The path must contain a "/".
					String path=htmlCompletePath.substring(0, htmlCompletePath.lastIndexOf("/"))+"/";
					// This fragment is the listener, so onDecryptionCompletedFLASH2HTML launches
					// the player once decryption finishes.
					new DecryptorTaskISpring(getActivity(), this, "mnt/extsd/",serviceName,ServiceTypeEnum.TWENTY,0,null).execute("",path);
				}
				else if(Constants.STREAMINGMODE)
				{
					// Streaming mode hands over the raw file path without decrypting it.
					Intent intent = new Intent(getActivity(), ContentPlayerMaster.class);
					intent.putExtra("path", htmlCompletePath);
					getActivity().startActivity(intent);

				}
				else if(Constants.IspringFileMode==1)
				{
					isNewPlayerJs=checkPlayerJsStatus(htmlCompletePath);
					String path=htmlCompletePath.substring(0, htmlCompletePath.lastIndexOf("/"))+"/";
					new DecryptorTaskISpring(getActivity(), this, "mnt/extsd/",serviceName,ServiceTypeEnum.TWENTY,0,null).execute("",path);

				}
				else 
				{
					LogEm.e("EM", ":::::::::::PLAY ISPRING CONTENT:::::FILE PATH::::::"+ htmlCompletePath);
					isNewPlayerJs=checkPlayerJsStatus(htmlCompletePath);
					LogEm.e("EM", "IsPlayerJsNew::::::::::"+isNewPlayerJs);
					// This path skips decryption and passes the HTML file itself rather than
					// content/index.html.
					Intent intent = new Intent(getActivity(), MainActivity.class);
					intent.putExtra("HTML_PATH", htmlCompletePath);
					intent.putExtra("BREADCRUMB", ""+serviceName);
					intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
					intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
					intent.putExtra("IS_HTML_ENC", Constants.IS_HTML_CONTENT_ENC);
					intent.putExtra("IS_CONTENT_ISPRING", true);
					intent.putExtra("isNewPlayerJs", isNewPlayerJs);
					intent.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
					intent.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
					startActivity(intent);
					dismissProgDialog();
				}

			} 
			else 
			{
				showAlertMessage(Constants.alert, Constants.file_not_found);
			}

		} 
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(true);

		// If the fragment is not yet visible, the hint is ignored and the flag stays false, so a
		// later call can still start the task.
		if (this.isVisible())
		{
			// we check that the fragment is becoming visible
			if (isVisibleToUser && !_hasLoadedOnce)
			{
				new DownloadTask_Practice().execute();
				// Set right after starting the task, so repeated visibility changes do not start
				// it again.
				_hasLoadedOnce = true;
			}
		}
	}
}
