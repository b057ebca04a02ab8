package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.R;
import com.android.em.process.MainActivity;
import com.com.em.ContentPlayerMaster;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.dataservice.DecryptorTaskISpring;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.AnimationServiceTypeListing;
import com.com.em.emannotate.ChapterWiseFormulaActivity;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.DisplayCrsTitleTypeListing;
import com.com.em.emannotate.DisplayCrsTypeListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayLOTypeListing;
import com.com.em.emannotate.DisplayPaperTypeListing;
import com.com.em.emannotate.DisplayPaperTypeService;
import com.com.em.emannotate.DisplayQuestionTypeService;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.emannotate.PreviousYearQuestionActivity;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DashboardFragment extends Fragment implements
		View.OnClickListener, ServiceSelectionListener, onTitleLogoClicked,
		 DataserviceListener {

	/**
	 * These are shared by every instance. -1 means nothing has been selected. They travel to the
	 * test screen under the keys "postion" and "clicked_group_id".
	 */
	public static int clicked_grp_id = -1;
	public static int clicked_pos = -1;
	private ProgressDialog pDialog;
	private long startTime = 0L;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	private boolean isNewPlayerJs;
	private int iMainclass = 0;

	private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;


	private void startTestService(final PaperMasterBean object) {

		dismissProgDialog();
		Intent mIntent = new Intent(getActivity(),
                TestChooseActivityNemr.class);
		Bundle dataObject = new Bundle();
		dataObject.putSerializable("data", object);

		// SINGLE_TOP reuses the screen if it is already on top. NEW_TASK is used for every listing
		// and service screen launched here.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.putExtra("bundle", dataObject);

		mIntent.putExtra("postion", clicked_pos);
		mIntent.putExtra("clicked_group_id", clicked_grp_id);
		startActivity(mIntent);
	}



	private void startPaperTypeService(final ArrayList<PaperMasterBean> lstResult) {

		dismissProgDialog();
		final Bundle dataObject = new Bundle();
		Intent mIntent;

		// Every start method reads index 0, so the list must not be empty.
		if (!lstResult.get(0).isSingleLevelFound())

		{
			mIntent = new Intent(
					getActivity(),
					DisplayPaperTypeListing.class);
			dataObject.putSerializable("data", lstResult);
		} else {
			mIntent = new Intent(getActivity(),
					DisplayPaperTypeService.class);
			dataObject.putSerializable("data", lstResult.get(0));
		}

		//for jee paper
		if (lstResult.get(0).getObjPaperServiceDetailBean().getmService_Name()
				.contains("Test Series_JEE")
				|| lstResult
				.get(0)
				.getObjPaperServiceDetailBean()
				.getmService_Name()
				.contains(
						"JEE Papers")) {
			mIntent = new Intent(getActivity(),
                    DisplayPaperIITJEEActivityMain.class);
			dataObject.putSerializable("data", lstResult.get(0));
		}

		mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.putExtra("bundle", dataObject);
		startActivity(mIntent);
	}

	private void startQuestionTypeService
			(final ArrayList<ContentQuestionMediaBean> lstResult) {

		dismissProgDialog();
		// The list is still held by the parameter, so get() below cannot return null. The
		// reference is cleared after launch so this fragment keeps nothing of the list.
		weakArrContentQuestionMediaBean=new WeakReference<ArrayList<ContentQuestionMediaBean>>(lstResult);
		Intent mIntent = new Intent(getActivity(),
                DisplayQuestionTypeService.class);
		final Bundle dataObject = new Bundle();
		mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		dataObject.putSerializable("data", weakArrContentQuestionMediaBean.get());
		mIntent.putExtra("bundle", dataObject);
		startActivity(mIntent);
		weakArrContentQuestionMediaBean.clear();
	}

	private void startCrsTitleTypeService(final ArrayList<PaperMasterBean> data) {

		dismissProgDialog();
		final Bundle dataObject = new Bundle();

		if (data.get(0)
				.getObjPaperServiceDetailBean()
				.getmService_Name()
				.toLowerCase()
				.contains(
						"animation")
				&& data.get(0)
						.getObjPaperServiceDetailBean()
						.getmService_Name()
						.toLowerCase()
						.contains("Moral Stories")) {

			Intent mIntent = new Intent(getActivity(),
                    AnimationServiceTypeListing.class);
			dataObject.putSerializable("data", data);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			dismissProgDialog();
			mIntent.putExtra("bundle", dataObject);
			startActivity(mIntent);

		} else if (!data.get(0).isSingleLevelFound()) {
			Intent mIntent = new Intent(getActivity(),
					DisplayCrsTitleTypeListing.class);
			dataObject.putSerializable("data", data);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			mIntent.putExtra("bundle", dataObject);
			startActivity(mIntent);
		} else {
			// A single-level title service resolves its file path asynchronously before
			// DisplayCRSTitleTypeService opens.
			new GetFilePath(
					DisplayCRSTitleTypeService.class).execute(data.get(0));
		}
	}

	private void startLOTypeService(final ArrayList<PaperMasterBean> lstResult) {


		if (!lstResult.get(0).isSingleLevelFound()) {

			Bundle dataObject = new Bundle();
			Intent mIntent = new Intent(getActivity(),
                    DisplayLOTypeListing.class);
			dataObject.putSerializable("data", lstResult);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			dismissProgDialog();
			mIntent.putExtra("bundle", dataObject);
			startActivity(mIntent);
		} else {
			// A single-level LO service resolves its file through GetFilePath_LoType instead of
			// opening a listing.
			new GetFilePath_LoType()
					.execute(lstResult.get(0));
		}

	}

	private void startCrsTypeService(final ArrayList<PaperMasterBean> data) {

		LogEm.e("EM",
				"DashboardActivity ::: startCrsTypeService : "+data.get(0).getObjPaperServiceDetailBean()
						.getmService_Name()
						.toLowerCase());

		// Animation services always resolve a file path, even when multi-level.
		if (data.get(0)
				.getObjPaperServiceDetailBean()
				.getmService_Name()
				.toLowerCase()
				.contains(
						"animation")) {
			new GetFilePath(DisplayCRSTypeService.class)
					.execute(data
							.get(0));

		} else {
			final Bundle dataObject = new Bundle();
			if (!data.get(0).isSingleLevelFound()) {
				new Intent(getActivity(),
						DisplayCrsTypeListing.class);
				Intent mIntent = new Intent(getActivity(),
                                DisplayCrsTypeListing.class);
				dataObject.putSerializable("data", data);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				dismissProgDialog();
				mIntent.putExtra("bundle", dataObject);
				startActivity(mIntent);
			} else {

				dismissProgDialog();

				new GetFilePath(DisplayCRSTypeService.class).execute(data.get(0));
			}
		}
	}

	/**
	 * Formula and previous-paper screens read "BUNDLE" and "BEAN". Other screens use "bundle" and
	 * "data".
	 */
	private void startFormulaService(String subjectName, int boardId, String chapterID, ArrayList<FormulaDetailBean> dataObject) {
		Intent formulaIntent = new Intent(getActivity(), ChapterWiseFormulaActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("BEAN", dataObject);
		formulaIntent.putExtra("CHAPTER_NAME", subjectName);
		formulaIntent.putExtra("BOARD_SERVICE_ID", boardId);
		formulaIntent.putExtra("CHAPTER_ID", chapterID);
		formulaIntent.putExtra("BUNDLE", mBundle);
		startActivity(formulaIntent);
	}

	private void startPreviousPaperQuestionService(ArrayList<PaperDetailBean_IITJEE> dataObject) {
		Intent previousPaperIntent = new Intent(getActivity(), PreviousYearQuestionActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("BEAN", dataObject);
		previousPaperIntent.putExtra("BUNDLE", mBundle);
		startActivity(previousPaperIntent);
	}

	private void prepareProgDialog() {
		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage(Constants.loading);

		// The user cannot close this dialog; only dismissProgDialog does.
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();
	}


	/**
	 * This does nothing when no dialog exists or it is already hidden.
	 */
	private void dismissProgDialog() throws NullPointerException {
		if (null != pDialog && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	/**
	 * Each call discards any current dialog and shows a fresh one. Any failure, such as a detached
	 * fragment, is swallowed.
	 */
	private void showProgDialog() throws NullPointerException {
		try {
			if (null == pDialog) {
				prepareProgDialog();
			} else {
				if (null != pDialog && pDialog.isShowing()) {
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


private void showAlertMessage(String tile, String message) {
	AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
	dialog.setTitle("Mivinex");

	dialog.setMessage(message);
	dialog.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	});

	AlertDialog alert = dialog.create();
	alert.setCancelable(false);
	alert.show();
	// getButton returns the button only after show(), so the color is set here.
	alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
}

	private void startFileTypeScreen(ArrayList<PaperMasterBean> data) {

		LogEm.e("EM","::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::");

		String enc_file_name;
		String file_root_dir_path;
		String start_path;
		if (!data.get(0).isSingleLevelFound()) {
			dismissProgDialog();
			Intent mIntent = new Intent(getActivity(),
                    DisplayFileTypeListing.class);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle dataObject = new Bundle();
			dataObject.putSerializable("data", data);
			mIntent.putExtra("bundle", dataObject);
			startActivity(mIntent);
		} else {

				ContentFileMediaBean objContentFileMediaBean = new Util()
						.getSelectedFilePath(getActivity(),
                                data.get(0).getContent_id(),
								data.get(0).getObjPaperServiceDetailBean()
										.getmService_Type());
				boolean isIspring;
			// content_path is a shared static. getHtmlFilePath and isContainISpring read it, so it
			// must be set before they run.
			Constants.content_path = data.get(0)
					.getObjPaperServiceDetailBean().getmContent_Folder_Name();
			// The decrypted path is stripped of non-printable characters before use.
			enc_file_name = EmCryptoService
					.decryptString(objContentFileMediaBean
										   .getFile_path()).replaceAll("[^\\p{Print}]","");

			LogEm.e("EM","enc_file_name :: "+enc_file_name);

				if (data.get(0).getObjPaperServiceDetailBean()
						.getmService_Type()
						.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {

					// ELEVEN content lives under "crsemr" rather than the content folder.
					// enc_file_name takes the prefix, so the later ".htm" check sees it. For
					// example, "a/index.htm" becomes "crsemr/a/index.htm".
					start_path = "crsemr" + "/"
							+ enc_file_name;
					file_root_dir_path = Constants.sdCard_Path
							+ Constants.projectName_fromxml + "/" + start_path;
					enc_file_name = start_path;
				} else {
					file_root_dir_path = getHtmlFilePath(enc_file_name);
					start_path = Constants.content_path + "/" + enc_file_name;

				}

			try {

				// The external-card path replaces the primary only when the primary is missing and
				// the other exists. Otherwise the primary stays and leads to the file-not-found
				// alert below.
				if (!new File(file_root_dir_path).exists()) {
					String validatePath = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH
									+ "/Mivinex/"
									+ Constants.projectName_fromxml + "/"
									+ start_path;
					if (new File(validatePath).exists())
						file_root_dir_path = validatePath;
				}
			} catch (Exception e) {
			}

				File file = new File(file_root_dir_path);

				LogEm.e("EM","file path 1 :: "+file.getAbsolutePath());

				LogEm.e("EM","Constants.content_path 2 :: "+Constants.content_path);

				// Paths containing ".pdf" go ahead even when the file does not exist.
				if (file.exists()
						|| file_root_dir_path.contains(".pdf")) {
					String path = file.getAbsoluteFile().getParent();
					File treedir = new File(path);
					// listFiles returns null for an unreadable folder. Content is then treated as
					// not iSpring.
					File[] listfiles = treedir.listFiles();
					isIspring = false;

					if (null != listfiles) {
						for (int i = 0; i < listfiles.length; i++) {
							// Content counts as iSpring when any sibling file name contains
							// "lms.js", in any case.
							if (listfiles[i].getName().toLowerCase()
									.contains("lms.js")) {
								isIspring = true;
								break;
							}
						}

					}

					LogEm.e("EM",":::IsContentIspring:::"+isIspring);

					// Order matters: the lms.js check wins over a "player.htm" name, which wins
					// over ".htm" with service type ELEVEN.
					if (isIspring)

					{
						dismissProgDialog();
						// These are set only on the iSpring branch.
						iMainclass = 1;
						startTime = System.currentTimeMillis();
						isContainISpring(enc_file_name, data.get(0)
								.getObjPaperServiceDetailBean()
								.getmService_Name());
					} else if (enc_file_name.contains("player.htm")) {
						dismissProgDialog();

						isContainISpring(enc_file_name, data.get(0)
								.getObjPaperServiceDetailBean()
								.getmService_Name());
					} else if (enc_file_name
									   .contains(".htm")
									   && data.get(0)
							.getObjPaperServiceDetailBean()
							.getmService_Type()
							.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())
							   ) {
						dismissProgDialog();
						isContainLms(file_root_dir_path, data.get(0)
								.getObjPaperServiceDetailBean()
								.getmService_Name());
					} else {

						LogEm.e("EM","file_root_dir_path DDSSSSS:: "+file_root_dir_path);

						// Devices above API 17 that are not Samsung always open
						// DisplayFileTypeService. Other devices only take the special route for
						// ".mp4".
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1
								&& !Build.MANUFACTURER.toLowerCase().contains(
										"samsung")) {
							dismissProgDialog();
							Intent mIntent = new Intent(
									getActivity(),
									DisplayFileTypeService.class);
							mIntent
									.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							final Bundle dataObject = new Bundle();
							dataObject.putSerializable("data", data.get(0));
							mIntent.putExtra("bundle", dataObject);
							startActivity(mIntent);
						} else {
							if (enc_file_name.toLowerCase().contains(".mp4")) {
								FileOutputStream out;
								try {
									// index.html in the external storage root is rewritten on
									// every call. The FileOutputStream truncates any earlier
									// content.
									String fn = Environment
											.getExternalStorageDirectory()
											.getAbsolutePath() + "/index.html";
									File file1 = new File(fn);
									file1.createNewFile();
									out = new FileOutputStream(file1);
									OutputStreamWriter outStreamWriter = new OutputStreamWriter(
											out);
									outStreamWriter
											.append(mp4Template(prepareServicePlayUrl(
													enc_file_name,
													Constants.content_path)));
									outStreamWriter.close();
									out.close();
									if (Build.MANUFACTURER
											.equalsIgnoreCase("MECER")) {
										Intent mIntent = new Intent(getActivity(),
                                                Mecerplayer.class);
										mIntent.putExtra("urldata", prepareServicePlayUrl(enc_file_name,
												Constants.content_path));
										startActivity(mIntent);
									} else {
										// An Osname of 1 shows the unsupported-type alert. Any
										// other value is only logged.
										switch (Util.Osname()) {
											case 1:
												dismissProgDialog();
												showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
												break;
											default:
												LogEm.e("EM","EM browser Commented");
												break;
										}
									}

									dismissProgDialog();
								} catch (Exception e1) {

								}
							} else {
								dismissProgDialog();
								Intent mIntent = new Intent(
										getActivity(),
										DisplayFileTypeService.class);
								mIntent
										.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
								final Bundle dataObject = new Bundle();
								dataObject
										.putSerializable("data", data.get(0));
								mIntent.putExtra("bundle", dataObject);
								startActivity(mIntent);
							}

						}
					}

				} else {
					dismissProgDialog();
					showAlertMessage(Constants.alert,
							Constants.file_not_found);

				}

		}
	}

	private void isContainISpring(String filePath, String service_name) {

		LogEm.e("EM","::::DashboardActivity::::IsContentIspring::::");

		String file_root_dir_path;
		// Paths without ".htm" are ignored and no screen opens.
		if (filePath.contains(".htm")) {
			file_root_dir_path = getHtmlFilePath(filePath);

			try {

				if (!new File(file_root_dir_path).exists()) {
					String validatePath = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH
									+ "/Mivinex/"
									+ Constants.projectName_fromxml + "/"
									+ Constants.content_path + "/" + filePath;
					if (new File(validatePath).exists())
						file_root_dir_path = validatePath;
				}
			} catch (Exception e) {
			}

			if (new File(file_root_dir_path).exists()) {
				LogEm.e("EM",":::::::::::PLAY ISPRING CONTENT:::::::::::");
				// Streaming opens ContentPlayerMaster with the path as is. IspringFileMode 1 runs
				// DecryptorTaskISpring on the folder, with this fragment as listener. Any other
				// mode opens MainActivity directly.
				if (Constants.STREAMINGMODE) {
                    Intent intent = new Intent(getActivity(), ContentPlayerMaster.class);
                    intent.putExtra("path", file_root_dir_path);
                    getActivity().startActivity(intent);
                } else {
					if (Constants.IspringFileMode == 1) {
						isNewPlayerJs = checkPlayerJsStatus(file_root_dir_path);

						// The folder of the HTML file, with a trailing slash. For example,
						// "/s/p/c/x/index.htm" gives "/s/p/c/x/".
						String flashPath = file_root_dir_path.substring(0,
								file_root_dir_path.lastIndexOf("/"))
								+ "/";
						DecryptorTaskISpring decorder = new DecryptorTaskISpring(
								getActivity(), DashboardFragment.this,
								"mnt/extsd/", "FLASH2HTML",
								ServiceTypeEnum.TWENTY, 0, null);
						decorder.execute("", flashPath);
					} else {

						LogEm.e("EM",":::::::::::PLAY ISPRING CONTENT:::::FILE PATH::::::"+file_root_dir_path);

						isNewPlayerJs = checkPlayerJsStatus(file_root_dir_path);
						LogEm.e("EM","IsPlayerJsNew::::::::::"+isNewPlayerJs);

						Intent mIntent = new Intent(getActivity(),
								MainActivity.class);

						mIntent.putExtra("HTML_PATH", file_root_dir_path);
						mIntent.putExtra("BREADCRUMB", "" + service_name);
						mIntent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
						mIntent.putExtra("PROJECT_PATH",
								Constants.projectName_fromxml);
						mIntent.putExtra("IS_HTML_ENC",
								Constants.IS_HTML_CONTENT_ENC);
						mIntent.putExtra("IS_CONTENT_ISPRING", true);
						mIntent.putExtra("isNewPlayerJs", isNewPlayerJs);
						mIntent.putExtra("IS_STREAMING",
								Constants.isVideoStreamingEnabled);
						mIntent.putExtra("ANDROID_AUDIO_PLAYER",
								Constants.IsAndroidAudioPlayerEnabled);

						startActivity(mIntent);
						dismissProgDialog();
					}
				}
			} else {
				showAlertMessage(Constants.alert,
						Constants.file_not_found);
			}

		}
	}

	private boolean checkPlayerJsStatus(String filePath) {

		// a player.js larger than 1400000 bytes marks the new player
		boolean isNewPlayerJs = true;
		String playerJsPath;
		long fileSize;
		// If player.js is absent, or any step throws, the default of true (new player) is
		// returned.
		try {

			// This drops the file name. A path with no "/" makes substring throw; the catch then
			// returns true.
			playerJsPath = filePath.substring(0, filePath.lastIndexOf("/"));

			Log.e("Em", "::::::::::::::::::checkPlayerJsStatus:::::::::::"
					+ filePath);
			Log.e("Em",
					"::::::::::::::::::checkPlayerJsStatus after reomove:::::::::::"
							+ playerJsPath);
			playerJsPath = playerJsPath.replace("file:///", "/");
			Log.e("Em",
					":::::::::::::::::checkPlayerJsStatus Path after reomove:::22222::::::::"
							+ playerJsPath);
			playerJsPath = playerJsPath + "/data/player.js";
			File fileDetails = new File(playerJsPath);
			Log.e("Em", "::::::::::::::::::Audio Path player path:::::::::::"
					+ fileDetails.getAbsolutePath());

			if (fileDetails.exists()) {
				Log.e("Em",
						"::::::::::::::::::Audio Path player Js Exist:::::::::::"
								+ fileDetails.getAbsolutePath());
				fileSize = fileDetails.length();
				Log.e("Em", "::::::::::::::::::Audio Path player size:::::::::::"
						+ fileSize);

				if (fileSize <= 1400000) {
					isNewPlayerJs = false;
				}
			}

		} catch (Exception e) {
		}

		return isNewPlayerJs;
	}

	private String getHtmlFilePath(String filePath) {

		// sdCard_Path and projectName_fromxml are joined with no separator between them.
		return Constants.sdCard_Path + Constants.projectName_fromxml + "/"
				+ Constants.content_path + "/" + filePath;
	}

	/**
	 * Each call opens and closes its own data source.
	 */
	private ArrayList<ContentQuestionMediaBean> getAllQuestionsIds(
			String question_type) {
		String sqlQuery = sqlQueriesSingleton.getQueries()
				.getAllQuestionsIdsForQuestionType(question_type);
		// "type_details" is passed as the table name this data source works with.
		CommentsDataSource datasource = new CommentsDataSource(getActivity(),
				sqlQuery, "type_details");
		datasource.open();
		final ArrayList<ContentQuestionMediaBean> content_list = datasource
				.getQuestionIds();
		datasource.close();
		return content_list;
	}

	public ArrayList<FormulaDetailBean> getFormulasForSelectedChapter(int boardId,int chapterId) {
		ArrayList<FormulaDetailBean> formulaIds=new ArrayList<>();
		String sqlQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries()
				.getFormulaForSelectedChapter(boardId,chapterId);

		CommentsDataSource datasource = new CommentsDataSource(getActivity(),
                sqlQuery, "content_formula_media");
		datasource.open();
		formulaIds = datasource.getAllFormulaForSelectedChapter();
		datasource.close();
		return formulaIds;
	}

	public ArrayList<PaperMasterBean_IITJEE> getPaperIDsForSelectedChapter(String boardName,int chapterId) {
		ArrayList<PaperMasterBean_IITJEE> allPaperIDs=new ArrayList<>();
		String sqlQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries()
				.getPreviousYearPaperIds_IITJEE(1238,chapterId,boardName);

		// This data source is given an empty table name.
		CommentsDataSource datasource = new CommentsDataSource(getActivity(),
				sqlQuery, "");
		datasource.open();
		allPaperIDs = datasource.getAllPreviousYearPaperIDs();
		datasource.close();
		return allPaperIDs;
	}

}
