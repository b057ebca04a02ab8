package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.dataservice.DecryptorTaskUnitFlow;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayLOTypeService;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;
import com.em.extramarksplayer.VideoPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class SubjectUnitFragment extends Fragment implements View.OnClickListener,
		GetSubjectChapterTopicSelectionTaskListener,
		GetSubjectChapterTopicSelectionTaskListenerUnitFlow,
		ServiceSelectionListenerUnitFlow, DataserviceListener {


	private Context context;

	/**
	 * Resolves the stored file for one content item off the UI thread, then picks a player or
	 * screen from the decrypted file name, the presence of lms.js beside it, the SDK level and the
	 * device maker.
	 */
	private class GetFilePath extends AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {
		private Util mUtil;
		PaperMasterBean objPaperMasterBeans;
		private Class objNextActivity;

		/**
		 * objNextActivity is opened for files that no special player or service handles.
		 */
		public GetFilePath(Class objNextActivity) {
			this.objNextActivity = objNextActivity;
		}

		@Override
		protected void onPreExecute() {
			// Created here because onPreExecute always runs before doInBackground, which uses it.
			mUtil = new Util();
			super.onPreExecute();
		}

		@Override
		protected ContentFileMediaBean doInBackground(
				PaperMasterBean... contentModelBeans) {
			// Only the first bean is used, so execute must be given at least one.
			PaperMasterBean paperMasterBean = contentModelBeans[0];
			// Kept so onPostExecute can read the same bean.
			objPaperMasterBeans = paperMasterBean;
			String serviceType = paperMasterBean
					.getObjPaperServiceDetailBean().getmService_Type();
			int content_id = paperMasterBean.getContent_id();
			// Service types match case-insensitively. ONE uses the file path lookup, TWO and THREE
			// the CRS lookup, and any other type yields null, which shows the "file type not
			// supported" dialog.
			if (serviceType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				return mUtil.getSelectedFilePath(getActivity(), content_id, serviceType);
				
			
			} else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWO
					.toString())) {
				return mUtil.getSelectedCrsPath(getActivity(), content_id,
						serviceType);
			} else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.THREE
					.toString())) {
				return mUtil.getSelectedCrsPath(getActivity(), content_id,
						serviceType);
			} else {
				return null;
			}

		};

		@Override
		protected void onPostExecute(ContentFileMediaBean result) {
			super.onPostExecute(result);
			
			if (result != null) {							
				// Set globally before prepareServicePlayUrl and the null check in the missing-file
				// branch read it.
				Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean().getmContent_Folder_Name();
				String decryptedFileName =EmCryptoService.decryptString(result.getFile_path());
								
				LogEm.e("EM", "DashboardActivity:::FileName:::" + decryptedFileName+"   fileType:::::"+objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
				decryptedFileName = decryptedFileName.replaceAll("[^\\p{Print}]",
						"");
				String modifiedFileName;
				if (decryptedFileName.contains(".mp4") || decryptedFileName.contains(".MP4")) {
					// True only for a name with uppercase ".MP4" that already holds the video
					// folder. Any other video name gets the folder prefixed, e.g. "clip.mp4"
					// becomes sdCard_Path + projectName_fromxml +
					// "/crsemr/public/resources/video/clip.mp4".
					if (!decryptedFileName.contains(".mp4") && decryptedFileName.contains("crsemr/public/resources/video")) {
						modifiedFileName = getHtmlFilePath(decryptedFileName);
						
						
					}else {
						// video files are kept under the resources video folder
						decryptedFileName = "crsemr/public/resources/video/"+decryptedFileName;
						// decryptedFileName keeps the prefix, so every later branch uses the
						// prefixed name.
						modifiedFileName = Constants.sdCard_Path+Constants.projectName_fromxml+"/"+ decryptedFileName;
					}
				} else {

					modifiedFileName = getHtmlFilePath(decryptedFileName);
				}
				LogEm.e("EM", ":::Modified File Name:::" + modifiedFileName);
				final File fileLocation = new File(modifiedFileName);
				// Nothing is played unless the file exists. Otherwise an alert is shown.
				if (fileLocation.exists()) {
					boolean ispresent = false;
					String filePath = fileLocation.getAbsoluteFile()
							.getParent();
					File dir = new File(filePath);
					// listFiles returns null when the parent is not a readable directory, hence
					// the guard.
					File[] files = dir.listFiles();
					// searching for lms.js
					if (files != null) {
						for (int i = 0; i < files.length; i++) {
							// A case-insensitive substring match, so "LMS.JS" or "lms.js.bak" also
							// count.
							if (files[i].getName().toLowerCase().contains("lms.js")) {
								ispresent = true;
								break;
							}
						}
					}

					// An lms.js package takes priority over the mp4 and swf handling.
					if (ispresent) {
						isContainISpring(decryptedFileName,
								objPaperMasterBeans
										.getObjPaperServiceDetailBean()
										.getmService_Name());

					} else if (decryptedFileName.toLowerCase().contains(".mp4")
							&& (android.os.Build.VERSION.SDK_INT > 21
									|| android.os.Build.MANUFACTURER
											.toLowerCase().contains("samsung"))) {
								// Reached only on SDK above 21 or Samsung. Other devices fall to
								// the last branch and open objNextActivity.
								try {

									// The same index.html at the storage root is rewritten for
									// each play. FileOutputStream truncates any earlier content.
									String filename = Environment
											.getExternalStorageDirectory()
											.getAbsolutePath() + "/index.html";
									File file = new File(filename);
									file.createNewFile();
									FileOutputStream fOut = new FileOutputStream(
											file);
									OutputStreamWriter myOutWriter = new OutputStreamWriter(
											fOut);

									myOutWriter
											.append(mp4Template(prepareServicePlayUrl(
													decryptedFileName,
													Constants.content_path)));
									myOutWriter.close();

									fOut.close();
									// MECER devices are checked before Util.Osname() and always
									// use Mecerplayer.
									if (android.os.Build.MANUFACTURER
											.equalsIgnoreCase("MECER")) {
										LogEm.e("EM",
												"Playing the File:::::With MECCER");
										Intent intent = new Intent(
												getActivity(),
												Mecerplayer.class);
										intent.putExtra(
												"urldata",
												prepareServicePlayUrl(
														decryptedFileName,
														Constants.content_path));
										startActivity(intent);
									} else if (1 == Util.Osname()) {
										 // With streaming on, or on these models, the player gets
										 // the path with "&ACTION=PROCESS" appended. Otherwise the
										 // file is decrypted under "mnt/extsd/" and the result
										 // goes back to this fragment as listener.
										 if (Constants.isVideoStreamingEnabled == 1 || android.os.Build.MODEL.equalsIgnoreCase("SM-T231") || android.os.Build.MODEL.equalsIgnoreCase("SM-T561") || android.os.Build.MODEL.equalsIgnoreCase("SM-T116")) {
											Intent mIntent = new Intent(
													getActivity(),
													VideoPlayerActivity.class);
											mIntent.putExtra(
													"URI",
													Constants.sdCard_Path
															+ Constants.projectName_fromxml
															+ "/"
															+ decryptedFileName
															+ "&ACTION=PROCESS");
											startActivity(mIntent);
										} else {
											LogEm.e("EM",
													"Playing the File:::::With  Util.Osname()");
											new DecryptorTaskUnitFlow(
													getActivity(),
													SubjectUnitFragment.this,
													"mnt/extsd/")
													.execute(Constants.sdCard_Path
															+ Constants.projectName_fromxml
															+ "/"
															+ decryptedFileName);
										} 
										 
										dismissProgDialog();
									} else {
										LogEm.e("EM",
												"Playing the File:::::ELSE 2504");
										Intent intent = new Intent(
												getActivity(),
												Mecerplayer.class);
										intent.putExtra(
												"urldata",
												prepareServicePlayUrl(
														decryptedFileName,
														Constants.content_path));
										startActivity(intent);
										dismissProgDialog();
									}

								} catch (Exception e) {
									LogEm.e("EM",
											"Exception in playing the File:::::"
													+ e);
								}

					} else if (decryptedFileName.toLowerCase().contains(".swf")
							&& (android.os.Build.VERSION.SDK_INT > 17
									|| android.os.Build.MANUFACTURER
											.toLowerCase().contains("samsung"))) {
								try {
									String filename = Environment
											.getExternalStorageDirectory()
											.getAbsolutePath() + "/index.html";
									File file = new File(filename);
									file.createNewFile();
									FileOutputStream fOut = new FileOutputStream(
											file);
									OutputStreamWriter myOutWriter = new OutputStreamWriter(
											fOut);

									String strTowrite = htmlGeckoViewNonSwf(
											prepareServicePlayUrl(
													decryptedFileName,
													Constants.content_path))
											.toString();
									LogEm.e("EM", "Html To Write :2222::"
											+ strTowrite);
									myOutWriter.append(strTowrite);
									myOutWriter.close();
									fOut.close();
									if (1 == Util.Osname()) {
										dismissProgDialog();
										 showDialog_File_Not_Found("Alert",
											 Constants.txt_filetypenotsupported);
										} else {
										LogEm.e("EM",
												"Commented EMbrowser:"
														+ strTowrite);
										dismissProgDialog();
									}
								} catch (IOException e) {
								}
					} else {
							LogEm.e("EM", "::Dashboard:::L2816");
							// swf that reaches here goes to DisplayFileTypeService. Anything else
							// opens objNextActivity with the bean under "data".
							if(decryptedFileName.toLowerCase().contains(".swf")){
								Intent mIntent = new Intent(
										getActivity(), DisplayFileTypeService.class);
								Bundle bundleObj = new Bundle();
								bundleObj.putSerializable(
										"data",
										objPaperMasterBeans);
								mIntent.putExtra("bundle", bundleObj);
								startActivity(mIntent);
								dismissProgDialog();
							}else{							
							Intent intent = new Intent(getActivity(),
									objNextActivity);
							Bundle bundleObj = new Bundle();

							bundleObj.putSerializable(
									"data",
									objPaperMasterBeans);
							intent.putExtra("bundle", bundleObj);
							dismissProgDialog();

							startActivity(intent);
							}
					}
				} else {
					dismissProgDialog();
					// A null content_path means the bean had no folder name.
					if (Constants.content_path != null) {
						showAlertMessage(Constants.alert,
								Constants.file_not_found);
					} else {
						showAlertMessage("Alert",
								"Content path found found!");
					}
				}
			} else {
				// A NullPointerException from dismissing is ignored so the alert still shows.
				try {
					dismissProgDialog();
				} catch (NullPointerException e) {

				}
				showDialog_File_Not_Found(Constants.alert,
						Constants.txt_filetypenotsupported);
			}
		}

	}

	/**
	 * Looks up the LO attachment's titles and opens DisplayLOTypeService titled by the first row.
	 */
	private class GetFilePath_LoType extends
			AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {
		private Util mUtil;
		PaperMasterBean objPaperMasterBeans;

		@Override
		protected void onPreExecute() {
			mUtil = new Util();
			super.onPreExecute();
		}

		@Override
		protected ArrayList<PaperMasterBean> doInBackground(
				PaperMasterBean... contentModelBeans) {
			PaperMasterBean paperMasterBean = contentModelBeans[0];

			objPaperMasterBeans = paperMasterBean;

			ArrayList<PaperMasterBean> arrPaperMasterBeans = new ArrayList<PaperMasterBean>();
			int loAttachmentId = paperMasterBean.getContent_id();
			String loQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries()
					.getDetailsForLOTitle(String.valueOf(loAttachmentId));
			CommentsDataSource datasource = new CommentsDataSource(
					getActivity(), loQuery, "type_details");
			datasource.open();
			arrPaperMasterBeans = datasource.getTitlesForFileOrCrs();
			datasource.close();
			return arrPaperMasterBeans;

		};

		@Override
		protected void onPostExecute(ArrayList<PaperMasterBean> result) {
			super.onPostExecute(result);
			LogEm.e("Em", "Calling Service" + result.toString());
			if (result.size() > 0) {

				Intent mIntent = new Intent(getActivity(),
						DisplayLOTypeService.class);
				Bundle bundleObj = new Bundle();

				// This changes the bean passed to execute, since it is the same object.
				objPaperMasterBeans.setPaper_name(result.get(0).getPaper_name());
				bundleObj.putSerializable("data", objPaperMasterBeans);

				bundleObj.putString("title", objPaperMasterBeans.getPaper_name());

				mIntent.putExtra("bundle", bundleObj);
				dismissProgDialog();

				startActivity(mIntent);

			} else {
				try {
					dismissProgDialog();
				} catch (NullPointerException e) {

				}
				showDialog_File_Not_Found(Constants.alert,
						Constants.txt_filetypenotsupported);
			}

		}

	}



	/**
	 * Shows a modal progress dialog while loading question IDs for a paper and board container. It
	 * then starts the question service, or shows a toast when none are found.
	 */
	public class GetQuestionInfo extends AsyncTask<Void, Void, Boolean>
	{
		boolean status;
		ArrayList<PaperDetailBean_IITJEE> paperdetail_list = new ArrayList<PaperDetailBean_IITJEE>();
		private ProgressDialog dialog;
		private Context context;
		String paper_id,str_board_container_id;


		public GetQuestionInfo(Context context, String paper_id, String str_board_container_id) {
			this.context = context;
			this.paper_id = paper_id;
			this. str_board_container_id=str_board_container_id;
		}

		@Override
		public void onPreExecute() {
			try {
				dialog = new ProgressDialog(context);
				dialog.setMessage("Loading...");
				// Back cannot dismiss the dialog, so onPostExecute is its only way out.
				dialog.setCancelable(false);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... arg0)
		{
			try {
				// On an exception the list stays empty, which leads to the toast.
				paperdetail_list = getQuestionIDsForSelectedChapter(paper_id,str_board_container_id);
			}catch (Exception e){
				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			try {
				if (paperdetail_list != null && paperdetail_list.size() > 0) {
					startPreviousPaperQuestionService(paperdetail_list);
				} else {
					Toast.makeText(getActivity(),Constants.no_ques_selected_service,
							Toast.LENGTH_LONG).show();
				}
				dialog.dismiss();
				super.onPostExecute(result);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}


}
