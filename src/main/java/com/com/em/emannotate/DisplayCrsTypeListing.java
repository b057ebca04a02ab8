/*
 * Lists the course items of one service and opens whichever item the user taps. The items arrive
 * as a serialized list in the launching intent; the first item supplies the header text, the help
 * service id and the service details that every tapped item inherits. A tap runs a background
 * lookup for the item's stored file path, then the UI thread decrypts the path, resolves it on the
 * SD card and picks a viewer by the file's contents and extension. Navigation state lives in the
 * GlobalAppClass stacks and Constants.content_path. Full-screen toggling is a two-step Handler
 * sequence, and a flag keeps a second request from starting while one runs.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.MainActivity;
import com.com.em.adapters.CrsTitleListAdapter;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LayoutWrapContentUpdater;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Implements FullScreenListener so that other views can call onFullScreenClick and toggle the
 * header. The activity registers itself in the global activity stacks, which the SD card dialog
 * later walks to close every open screen.
 */
public class DisplayCrsTypeListing extends Activity implements FullScreenListener {
	/** Global Declaration **/
	private ArrayList<PaperMasterBean> arrPaperMasterBean;
	private ListView mListViewTitles=null;
	private PaperServiceDetailBean objPaperServiceDetailBean;
	private BreadcrumbsView objBreadCrumbsView;
	private LinearLayout breadcrumb;
	private RelativeLayout relativeLayoutHeader;
	private  LinearLayout main_layout_layout;
	private Handler mHandler;
	private TextView txtheaderChapterText;
	private ProgressDialog pDialog;
	private Dialog sdCardDialog;
	/**
	 * Guards onFullScreenClick. It is set when a toggle starts and is cleared only by
	 * mRunnableDismissDialog, so taps during the roughly 900 ms sequence are ignored.
	 */
	private boolean isFullScreenClicked=false;
	private Button btn_help;

	private MultiDirectionSlidingDrawer sliding_contents;
	private SlidingDrawer slidingDrawer;
	private LinearLayout lineararrowannotate;

	/**
	 * Holds the global product-group list through a weak reference so that flyMenuSlider can pass
	 * it to the drawer without this activity keeping the list alive.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;


	private static String STR_TAG = "com.com.em.emannotate.DisplayCrsTypeListing";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFullScreenClicked = false;
		// Both stacks receive this activity; the OK handler in showDialog_SDCARD_Not_Found
		// finishes everything in the activity stack.
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.getInstance().addSubActivityToStack(this);
		Log.e("EM","::::::::::::::::::DisplayCrsTypeListing:::::::::::::::::::");
		// The progress dialog stays up until prepareCrsTitleList dismisses it, or until the SD
		// card check fails.
		showProgressDialog();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.displaycrstypelisting);
		File objexist = new File(Constants.sdCard_Path);
		GlobalAppClass.setzoomenabled = false;
		// If the storage root is missing, no view is wired up and the only way forward is the
		// dialog, which closes the app's activities.
		if(!objexist.exists()){
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Acme Learning"," SD Card not found ");
		}else{
			relativeLayoutHeader = (RelativeLayout) this.findViewById(R.id.headerlayout);
			main_layout_layout = (LinearLayout) this.findViewById(R.id.main_layout);
			txtheaderChapterText = (TextView)findViewById(R.id.headerText);				
			lineararrowannotate = (LinearLayout)findViewById(R.id.optionControler);
			lineararrowannotate.setVisibility(View.GONE);
			
			/** Setting Data to the screen **/
			Intent in = getIntent();
			Bundle bundle = in.getBundleExtra("bundle");
			if (bundle != null) {
				if (bundle.containsKey("data")) {
					// The list must be non-empty, because index 0 is read right away for the
					// service details, the help id and the header title.
					arrPaperMasterBean = ((ArrayList<PaperMasterBean>) bundle
							.getSerializable("data"));
					weakarrobjProductGroups = new WeakReference<>(
							GlobalAppClass.getInstance().arrobjProductGroups);
					objPaperServiceDetailBean = arrPaperMasterBean.get(0)
							.getObjPaperServiceDetailBean();
					GlobalAppClass.onhelpbuttonclickservice = String
							.valueOf(arrPaperMasterBean.get(0)
									.getObjPaperServiceDetailBean()
									.getmBoard_Service_Id());
					txtheaderChapterText.setText(arrPaperMasterBean.get(0)
							.getObjPaperServiceDetailBean().getmService_Name());
					// Breadcrumbs are built before the list, from whatever
					// GlobalAppClass.mCustomStack holds at this moment.
					addBreadCrumb();
					prepareCrsTitleList();
				}
			} else {
				finish();
			}
			mHandler = new Handler();
			// Full-screen and zoom are disabled on this screen, and only their look is set. The
			// try blocks keep a missing view or drawable from stopping onCreate.
			Button fullScreenImage = (Button) findViewById(R.id.fullScreenImage);
			try {
				fullScreenImage.setEnabled(false);
				fullScreenImage.setBackgroundResource(R.drawable.full_screen_disable);
			} catch (Exception e) {

			}

			/*********Help Button Click Event******************/
			btn_help = (Button)findViewById(R.id.helpbtnn);
			btn_help.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
					new Util().helpAlertBox(DisplayCrsTypeListing.this, GlobalAppClass.onhelpbuttonclickservice);
				}
			});
			// The help listener is attached but the button is hidden, so it fires only if some
			// other code makes the button visible again.
			btn_help.setVisibility(View.GONE);

			/**Logo Click Event***************/
			ImageView logoImage = (ImageView)findViewById(R.id.mivinex_logo);
			logoImage.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {

					// Returns to the top of navigation. Both branches clear the breadcrumb,
					// container and sub-activity stacks first, so the next screen starts with no
					// trail. Single-class installs go to subject selection with index 0; all
					// others go to class selection.
					Constants.isfromlogolinking = true;
					DashboardActivity.subjectIndex = 0;
					if (GlobalAppClass.getInstance().isSingleClass) {
						Intent intent = new Intent(
								DisplayCrsTypeListing.this,
								SubjectSelectionView.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle args = new Bundle();
						args.putInt("subjectIndex", 0);
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().lhm_board_container_id.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						
						intent.putExtra("bundle", args);
						GlobalAppClass.hmCustomStack.clear();
						startActivity(intent);
						finish();
					} else {
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().lhm_board_container_id.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						
						Intent intent = new Intent(
								DisplayCrsTypeListing.this,
								ClassSelectionActivity.class);
						startActivity(intent);
						finish();
					}

				}});

			Button zoominoutbtn = (Button) findViewById(R.id.zoominoutbtn);
			try {
				zoominoutbtn.setEnabled(false);
				zoominoutbtn.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
			} catch (Exception e) {

			}
		}
	}


	/**
	 *	This Method shows alertdialog for SDCARD not found and close all active sub-activities with showing dialog then close current activity
	 */
	public  void showDialog_SDCARD_Not_Found(String title, String msg) 
	{
		// Returns early when this dialog is already showing. This matters because onCreate and
		// onResume both run the SD check on a fresh start and would otherwise open two dialogs.
		if (sdCardDialog != null && sdCardDialog.isShowing()) {
			return;
		}
		final Dialog alertDialog = new Dialog(DisplayCrsTypeListing.this);
		sdCardDialog = alertDialog;
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);
		TextView txt = (TextView) alertDialog.findViewById(R.id.txt_title);
		txt.setText(" "+msg);
		Button btnOk  = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btnNo  = (Button) alertDialog.findViewById(R.id.btn_no);
		btnNo.setVisibility(View.GONE);
		/** OK Button clk Event **/ 
		btnOk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
					// Finishes every activity in the global stack one by one, ignoring
					// per-activity failures, and then finishes this one. The app effectively
					// closes when storage is gone.
					ArrayList<Activity> activities=GlobalAppClass.getInstance().getActivityStack();
					try{
						for(Activity activity:activities)
						{
							if(activity!=null){
								try
								{
									activity.finish();
								}
								catch(Exception e)
								{

								}
							}
						}
					}catch(NullPointerException e){

					}						
					DisplayCrsTypeListing.this.finish();
				} catch (NullPointerException e) { }
			}

		});
		alertDialog.show();
		// Set after show(), so the dialog can be dismissed only through the OK button.
		alertDialog.setCancelable(false);
	}
	/**
	 * Click handler for the breadcrumb buttons.
	 */
	private OnClickListener breadCrumbclick=new OnClickListener() {

		@Override
		public void onClick(View view) {
			try {

				// Each breadcrumb view's tag holds its rack type id. A tag that is not numeric is
				// swallowed by the NumberFormatException handler, and the tap does nothing.
				int nClickId = Integer.parseInt(view.getTag()
						.toString());
				if(nClickId !=0)
				{
					// Peeks at the top of the stack by popping and pushing it back. If the clicked
					// id is already on top, nothing happens.
					BreadCrumbDetails oBreadCrumbDetails = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(oBreadCrumbDetails);
					BreadCrumbDetails oBreadCrumbDetailstest =null;

					if (oBreadCrumbDetails.getRack_type_id() != nClickId) {
						// Pops entries until the clicked id is found, with oBreadCrumbDetails
						// tracking the entry popped just before. It then pushes back the match and
						// that one entry above it. Example: stack A(1), B(2), C(3) with C on top,
						// clicking 1 pops C, then B, then A, and leaves A, B. If the id is never
						// found, the stack ends empty.
						while (!GlobalAppClass.getInstance().mCustomStack.empty()) {
							oBreadCrumbDetailstest= GlobalAppClass.getInstance().mCustomStack.pop();
							if(oBreadCrumbDetailstest.getRack_type_id()==nClickId)
							{
								GlobalAppClass.getInstance().mCustomStack.push(oBreadCrumbDetailstest);
								GlobalAppClass.getInstance().mCustomStack.push(oBreadCrumbDetails);
								break;
							}
							else
							{
								oBreadCrumbDetails= oBreadCrumbDetailstest;
							}
						}

						Intent intent = new Intent(DisplayCrsTypeListing.this,SubjectSelectionView.class);

						// CLEAR_TASK together with NEW_TASK replaces the whole task with a fresh
						// subject screen, using the subject index remembered globally.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

						Bundle bundle = new Bundle();
						bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
						intent.putExtra("bundle", bundle);

						startActivity(intent);
						finish();

					} 
				}
				else
				{
					// Id 0 is the root crumb. It leads back to class selection only for
					// multi-class installs; for single-class installs the tap is ignored.
					if(nClickId == 0 && !GlobalAppClass.getInstance().isSingleClass)
					{
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						Intent intent = new Intent(DisplayCrsTypeListing.this,
								ClassSelectionActivity.class);
						startActivity(intent);
						finish();
					}
				}

			} catch (NumberFormatException n) {
			}

		}
	};

	/**
	 * To add bread crumbs on top in a group of buttons.
	 */
	private void addBreadCrumb() {
		try {
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);			

			objBreadCrumbsView=new BreadcrumbsView();
			// Stack iteration runs from bottom to top, so the crumbs appear in navigation order,
			// each with breadCrumbclick as its listener.
			for(BreadCrumbDetails oBreadCrumbDetails : GlobalAppClass.getInstance().mCustomStack ){
				View _btnLast=objBreadCrumbsView.addBreadCrumb(this,oBreadCrumbDetails.getRack_type_id(), oBreadCrumbDetails.getSelected_name(),
						breadcrumb, true);
				_btnLast.setOnClickListener(breadCrumbclick);
			}

			/** Set last breadcrumb invisible **/
			View p_last = (View)breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
			if(p_last != null)
				p_last.setVisibility(View.INVISIBLE);
			/** Set last breadcrumb invisible **/

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Open the slider on right side.
	 */
	private void flyMenuSlider() {
		// Needs objPaperServiceDetailBean and weakarrobjProductGroups, which are set only in
		// onCreate's bundle branch, so it must run after that.
		sliding_contents = new MultiDirectionSlidingDrawer(this,this,
				weakarrobjProductGroups,
				objPaperServiceDetailBean.getmBoard_Service_Id());
		sliding_contents.menuListLoad();
		slidingDrawer=(SlidingDrawer) findViewById(R.id.drawer);
		slidingDrawer.setVisibility(View.GONE);
		final ImageView handleImage=(ImageView) findViewById(R.id.handle);
		// The handle image follows the drawer state: closed shows the open graphic and opened
		// shows the close graphic.
		slidingDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {

			@Override
			public void onDrawerClosed() {
				handleImage.setImageResource(R.drawable.open_pull_part);
			}
		});
		slidingDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {

			@Override
			public void onDrawerOpened() {
				handleImage.setImageResource(R.drawable.close_pull_part);

			}

		});
	}

	/**
	 * To load Title list in a adapter and set to list view
	 */
	private void prepareCrsTitleList() {
		mListViewTitles =  (ListView)findViewById(R.id.listtitles);
		// The adapter reads the same list that onCreate took from the intent. Loading ends here,
		// so this is where the onCreate progress dialog is dismissed.
		CrsTitleListAdapter adapter = new CrsTitleListAdapter(this,arrPaperMasterBean);
		mListViewTitles.setAdapter(adapter);

		mListViewTitles.setOnItemClickListener(listViewItemClickListener);
		dismissProgDialog();
	}

	/** items OnClick Event from list_view to play file if FilePath is exists **/
	private OnItemClickListener listViewItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long id) {

			// Storage is checked again on every tap because the card may have been removed since
			// the list was shown.
			File objexist = new File(Constants.sdCard_Path);

			if(!objexist.exists()){

				showDialog_SDCARD_Not_Found("Acme Learning"," SD Card not found ");

			} else {

				// The list stays unclickable until onPostExecute re-enables it, which blocks a
				// second lookup while one is running.
				mListViewTitles.setClickable(false);
				showProgressDialog();
				PaperMasterBean objPaperMasterBean = (PaperMasterBean) mListViewTitles
						.getAdapter()
						.getItem(position);
				// List items may lack service details, so each tapped item receives the ones taken
				// from the first item before the lookup reads its service type.
				objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				/** To call OPE Method for start File Play **/
				startFileTypeScreen(objPaperMasterBean);
			}
		}
	};

	private void startFileTypeScreen(PaperMasterBean objPaperMasterBeans)
	{
		new GetFilePath().execute(objPaperMasterBeans);
	}

	/**
	 * AsyncTask For Getting the Media FilePath and FileName and showing progress dialog
	 *         from database than To start The Activity.
	 */
	private class GetFilePath extends
	AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {

		private Util mUtil;
		PaperMasterBean objPaperMasterBeans;

		@Override
		protected void onPreExecute() {
			mUtil =  new Util();
			super.onPreExecute();
			Log.e("EM","::::::::::DisplayCrsTypeListing::::::GetFilePath:::onPreExecute:");
		}

		@Override
		protected ContentFileMediaBean doInBackground(PaperMasterBean... params) {

			objPaperMasterBeans = params[0];
			// Chooses the lookup by the service type's string form, compared without regard to
			// case. Type ONE uses getSelectedFilePath, while TWO and THREE both use
			// getSelectedCrsPath. Any other type returns null, which onPostExecute reports as
			// unsupported before closing the screen.
			String strSrv_type = objPaperMasterBeans
					.getObjPaperServiceDetailBean()
					.getmService_Type();
			int nSelectedContentId = objPaperMasterBeans.getContent_id();

			if (strSrv_type
					.equalsIgnoreCase(ServiceTypeEnum.ONE
							.toString()))
			{

				return mUtil
						.getSelectedFilePath(
								DisplayCrsTypeListing.this,
								nSelectedContentId,
								strSrv_type);

			} else if (strSrv_type
					.equalsIgnoreCase(ServiceTypeEnum.TWO
							.toString()))
			{

				return mUtil
						.getSelectedCrsPath(
								DisplayCrsTypeListing.this,
								nSelectedContentId,
								strSrv_type);

			} else if (strSrv_type
					.equalsIgnoreCase(ServiceTypeEnum.THREE
							.toString()))
			{

				return mUtil
						.getSelectedCrsPath(
								DisplayCrsTypeListing.this,
								nSelectedContentId,
								strSrv_type);

			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(ContentFileMediaBean objContentFileMediaBean) {
			super.onPostExecute(objContentFileMediaBean);

			mListViewTitles.setClickable(true);
			if(objContentFileMediaBean!= null)
			{
				// Sets the shared content folder before any path is built. getHtmlFilePath,
				// prepareServicePlayUrl and isContainISpring all read Constants.content_path.
				Constants.content_path=objPaperMasterBeans.getObjPaperServiceDetailBean().getmContent_Folder_Name();
				String strFilePath = objContentFileMediaBean.getFile_path();
				strFilePath = EmCryptoService.decryptString(strFilePath);

				Log.d("EM","DisplaycrsTypeListing::::OPE:::filepath::"+strFilePath);


				File mFile = null;
				// The stored path is decrypted, then every character outside the POSIX printable
				// class, which is ASCII 0x20 to 0x7E, is removed. This drops padding or control
				// bytes and also any non-ASCII letters.
				strFilePath = strFilePath.replaceAll("[^\\p{Print}]", "");
				String strPath=getHtmlFilePath(strFilePath);
				mFile =new File(strPath);
				if(mFile.exists()){
					File fileDir = mFile.getAbsoluteFile();
					File parentFile = new File(fileDir.getParent());
					// A sibling file whose name contains lms.js marks the folder as packaged HTML
					// content. That check comes before any extension test, so such a folder opens
					// in the HTML viewer even when the path ends in .mp4 or .pdf.
					File[] filelist = parentFile.listFiles();
					boolean isISpring=false;

					for (int i = 0; i < filelist.length; i++) {
						if(filelist[i].getName().toLowerCase().contains("lms.js"))
						{
							isISpring=true;
							break;
						}
					} 
					if (isISpring){


						isContainISpring(strFilePath,
								objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
					}
					else if(strFilePath.toLowerCase().contains(".mp4") && ((Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) || Build.MANUFACTURER.toLowerCase().contains("samsung")))
					{
						// The generated page is written to index.html at the external storage
						// root. FileOutputStream truncates any earlier copy, and createNewFile
						// does nothing if the file already exists.
						String strIndexCreatePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/index.html";

						try {
							File file = new File(strIndexCreatePath);
							file.createNewFile();

							FileOutputStream fOut = new FileOutputStream(file);
							OutputStreamWriter myOutWriter =
									new OutputStreamWriter(fOut);

							myOutWriter.append(mp4Template(prepareServicePlayUrl(strFilePath,Constants.content_path)));

							myOutWriter.close();

							fOut.close();

							String developerName = android.os.Build.MANUFACTURER;
							// Only one manufacturer opens a player activity with the URL. When
							// Util.Osname() returns 1, the not-supported dialog closes this
							// screen. Otherwise the page is written but nothing is opened, and
							// only the progress dialog is dismissed.
							if (developerName.equalsIgnoreCase("MECER")) {

								Intent in = new Intent(DisplayCrsTypeListing.this,
										Mecerplayer.class);
								in.putExtra("urldata",prepareServicePlayUrl(strFilePath,Constants.content_path));
								startActivity(in);
								dismissProgDialog();
							}else if (1==Util.Osname()) {

								dismissProgDialog();
								showDialog_File_Not_Found("Alert","Selected file type not supported!");
							} else {
								LogEm.e("EM", "Geeko View Commented DisplayCrsTitleTypeService");
								dismissProgDialog();
							}
						} catch (Exception e) {
							dismissProgDialog();
							showDialog_File_Not_FoundTwo("Alert","Selected file could not be opened!");
						}
					}
					else if(strFilePath.toLowerCase().contains(".pdf") )
					{
						// PDFs are handed over by their resolved local path, not by a server URL.
						StartSelectedServiceHelper.startPdfViewerApp(DisplayCrsTypeListing.this, strPath);
						dismissProgDialog();
					}
					else if(strFilePath.toLowerCase().contains(".swf") && ( (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) || Build.MANUFACTURER.toLowerCase().contains("samsung") ) ){

						String strIndexCreatePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/index.html";

						try {
							File file = new File(strIndexCreatePath);
							file.createNewFile();

							FileOutputStream fOut = new FileOutputStream(file);
							OutputStreamWriter myOutWriter =
									new OutputStreamWriter(fOut);
							myOutWriter.append(htmlGeckoViewNonSwf(prepareServicePlayUrl(strFilePath,Constants.content_path)).toString());

							myOutWriter.close();
							fOut.close();
							if (1==Util.Osname()) {
								
								dismissProgDialog();
								showDialog_File_Not_Found("Alert","Selected file type not supported!");
								
							} else {
								LogEm.e("EM", "Geeko View Commented DisplayCrsTitleTypeService");
								dismissProgDialog();
							}

						} catch (IOException io) {
							dismissProgDialog();
							showDialog_File_Not_FoundTwo("Alert","Selected file could not be opened!");
						}
					}else if(strFilePath.toLowerCase().contains(".swf") ){

						Intent in = new Intent(DisplayCrsTypeListing.this, DisplayFileTypeService.class);
						Bundle args = new Bundle();
						args.putSerializable("data", objPaperMasterBeans);
						in.putExtra("bundle", args);
						startActivity(in);
						dismissProgDialog();
					} 
					else{

						Intent in = new Intent(DisplayCrsTypeListing.this, DisplayCRSTypeService.class);
						Bundle args = new Bundle();
						args.putSerializable("data", objPaperMasterBeans);
						in.putExtra("bundle", args);
						dismissProgDialog();
						startActivity(in);
					}

				}else{
					/** dismiss Progress Dialog **/
					dismissProgDialog();
					/** Show AlertBox for Returned File Not FOund **/
					if (Constants.content_path!=null){
						showAlertMessage(Constants.alert,Constants.file_not_found);
					}else{
						showDialog_File_Not_FoundTwo("Alert","Content path found found!");
					}
				}
			} else {
				/** show Alert if Service Type is not supported **/
				try{
					dismissProgDialog();
				}catch (NullPointerException e) { }

				// Reached when doInBackground returned null for an unknown service type or when
				// the lookup gave no result. This dialog finishes the activity on OK.
				showDialog_File_Not_Found("Alert","Selected file type not supported!");
			}
		}
	};

	private StringBuilder htmlGeckoViewNonSwf(String Url) {

		String swf_source = Url;
		DisplayMetrics dm = new DisplayMetrics();
		double dwidth;
		double dheight;


		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		String width_val;
		// The page size is a fraction of the screen: 0.60 for two tablet models, 0.40 for a third
		// and 0.90 otherwise. For example, a 1280 × 800 screen on the default path gives 1152.0px
		// by 720.0px; the double keeps its .0 in the string.
		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())|| 
				Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {	
			dwidth=(double)dm.widthPixels * 0.60;
			width_val=dwidth+"px";
		}
		else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			dwidth=(double)dm.widthPixels * 0.40;
			width_val=dwidth+"px";
		}
		else  {
			dwidth=(double)dm.widthPixels * 0.90;
			width_val=dwidth+"px";
		}
		
		
		String height_val;
		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())|| 
					Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
			dheight=(double)dm.heightPixels * 0.60;
			height_val=dheight+"px";
		}
		else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			dheight =(double)dm.heightPixels * 0.40;;
			height_val=dheight+"px";
		}
		else  {
			dheight=(double)dm.heightPixels * 0.90;
			height_val=dheight+"px";
		}
		Log.e(STR_TAG, "width :"+width_val);
		Log.e(STR_TAG, "height :"+height_val);
		// Styles the overlay div that catches full-screen taps. It is STR_FULL_SCREEN_SIZE square
		// and is pulled up by its own height and right by dwidth minus that size, so it sits over
		// the bottom-right corner of the player.
		String style="<style type=\"text/css\">#layer{"+"z-index:1;height:"+Constants.STR_FULL_SCREEN_SIZE+"px;width:"+Constants.STR_FULL_SCREEN_SIZE+"px;position:relative;"+"bottom:0px;margin-top:-"+Constants.STR_FULL_SCREEN_SIZE+"px;margin-left:" + (dwidth - Constants.STR_FULL_SCREEN_SIZE) + "px;" +"opacity:1;}"+"</style>";

		StringBuilder dummy=new StringBuilder();
		dummy.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
				+ "http://www.w3.org/TR/html4/strict.dtd\">"
				+ "<html lang=\"en-us\">"
				+ "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
				+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"
				+ "<title>Acme Learning Player Service</title>");
		dummy.append(style);
		dummy.append("<script>");
		// The script receives the same dwidth that sized the embed, so setWidthHeight lines the
		// overlay up with the player.
		dummy.append(GeckoViewJavaScript(dwidth));
		dummy.append("</script>");
		dummy.append(Util.getMathMlData());
		dummy.append("</head>"
				+"<body onload=\"javascript:setWidthHeight();\">"
				+ "<div align='center'>"
				+ "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" "
				+ "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""+width_val
				+ "\" height=\""+height_val
				+"\"><param name=\"movie\" value=\""+swf_source+"\">"
				+"<param name=\"quality\" value=\"high\">" +"<param name=\"wmode\" value=\"transparent\">"
				+ "<embed id=\"emj\" src=\""+swf_source+"\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" type=\"application/x-shockwave-flash\" width=\""+width_val
				+"\" height=\""+height_val+"\" allowscriptaccess=\"always\">"
				+ "<div "
				+ "id=\"layer\" "
				+ "onclick=\"javaScript:return FullScreen();\""
				+ "></div>"
				+ "</embed>"
				+ "</object>"
				+ "</div>"
				+ "</body>"
				+ "</html>");
		return dummy;
	}

	/**
	 * return JavaScript for Gecko View
	 */
	private String GeckoViewJavaScript(double width){
		String gecko_view="";
		
		
		// setWidthHeight runs on page load and resizes the overlay to 4% of the embed width and 8%
		// of its height. An embed 720 high gives 57.6px, with a top margin of -56.6px. The left
		// margin is the page width minus 38, which is 1114px for a width of 1152.
		gecko_view +="function setWidthHeight(){"
				+ "console.log(\"setWidthHeight\");"
				+ "var emj = document.getElementById(\"emj\");"
				+ "var layer = document.getElementById(\"layer\");"
				+ "l_width = (4*emj.width )/100;"
				+ "layer.style.width = l_width+'px';"
				+ "l_height = (8*emj.height)/100;"
				+ "layer.style.height = l_height+'px';"
				+ "layer.style.marginTop = '-'+(l_height-1)+'px';"
				+ "layer.style.marginLeft = ("+(width-38.0)+")+'px';"
				+ "}";

		// do_exit and FullScreen each write the full_screen_swf cookie and then expire it at once.
		// FullScreen toggles full screen on the embed through the vendor-prefixed calls, and
		// returning false stops the click from going further.
		gecko_view+="function do_exit(){"
				+ "console.log(\"Exit full\");"
				+ "document.cookie=\"full_screen_swf\"+\"=\"+'false';"
				+ "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
				+ "document.mozCancelFullScreen();"
				+ "}";

		gecko_view+="function FullScreen(){"
				+ "console.log(\"Call from Android.\");"
				+ "document.cookie=\"full_screen_swf\"+\"=\"+'true';"
				+ "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
				+ "var emj = document.getElementById(\"emj\");"
				+ "if((emj.mozFullScreenElement)) {"
				+ "console.log(\"Full Screen\");"
				+ "document.mozCancelFullScreen();"
				+ "} else {"
				+ "console.log(\"Exit Full Screen\");"

				+ "emj.mozRequestFullScreen();}"
				+ "return false;"
				+ "}";
		return gecko_view;
	}

	/**
	 * To get file path from SdCard.
	 * 
	 * @param filePath - filePath of file(.htm/.html)
	 * @return html File Local Path of files
	 */
	private String getHtmlFilePath(String filePath)
	{

		// The path is plain concatenation with no separator between sdCard_Path and the project
		// name. For example, project P, folder F and file ch1/a.html give sdCard_Path +
		// P/F/ch1/a.html.
		String strPath= Constants.sdCard_Path+Constants.projectName_fromxml+"/"+Constants.content_path+"/"+filePath;
		return strPath;
	}

	/**
	 * To start The Activity for Display For done with the Files extracted in To Display screen
	 * 
	 */
	private void isContainISpring(String filepath,String breadcrum)
	{
		// The test is a substring test, so .html paths pass too. A path without .htm only
		// dismisses the progress dialog, and nothing opens.
		if(filepath.contains(".htm")){


			String strPath=getHtmlFilePath(filepath);

			if(new File(strPath).exists()){
				// MainActivity receives the resolved page along with the storage root, project
				// name and the global streaming and audio-player flags, so it can find related
				// files itself.
				Intent in = new Intent(DisplayCrsTypeListing.this,MainActivity.class);
				in.putExtra("HTML_PATH", strPath);
				in.putExtra("BREADCRUMB", ""+breadcrum);
				in.putExtra("SDCARD_PATH", Constants.sdCard_Path);
				in.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
				in.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
				in.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
				/* dismiss dialog */
				dismissProgDialog();
				startActivity(in);

			}else{
				dismissProgDialog();
				showAlertMessage(Constants.alert, Constants.file_not_found);
			}
		}else{
			dismissProgDialog();
		}
	}


	/**
	 * To show Alert dialog with Title, message and an Ok Button.
	 * 
	 * @param title dialog title
	 * @param msg to display given message.
	 */
	public  void showAlertMessage(String title, String msg) {

		// Each call builds a new dialog. The OK button only dismisses it, unlike
		// showDialog_File_Not_Found, which also finishes the activity.
		final Dialog alertDialog = new Dialog(DisplayCrsTypeListing.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);
		TextView txt = (TextView) alertDialog.findViewById(R.id.txt_title);
		txt.setText(" "+msg);

		Button btnOk  = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btnNo  = (Button) alertDialog.findViewById(R.id.btn_no);
		btnNo.setVisibility(android.view.View.GONE);
		btnOk.setBackgroundResource(R.drawable.oka_btn_selector);
		btnOk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
				} catch (Exception e) {
				}
			}
		});

		alertDialog.show();
		alertDialog.setCancelable(false);
	}

	/**
	 * Builds the local server URL for a file in the given content folder.
	 * 
	 * @param strFileName file name
	 * @param strFileParentPath content folder
	 * @return URL on localhost:8087 with a lower case extension
	 */

	private String prepareServicePlayUrl(String strFileName, String strFileParentPath) {
		// Also overwrites the shared Constants.content_path, which later readers will see.
		Constants.content_path = strFileParentPath;
		URI uri;
		try {
			// The multi-argument URI constructor percent-quotes illegal characters, and
			// toASCIIString encodes non-ASCII. A file named Ch 1/Intro.MP4 in folder Maths gives
			// the path /Maths/Ch%201/Intro.mp4 on the local HTTP server. A syntax error gives an
			// empty string.
			uri = new URI("http", null, "localhost", 8087, "/"+strFileParentPath+"/"+strFileName, null, null);
		} catch (URISyntaxException e) {
			e.printStackTrace();
			return "";
		}
		return changeFileExtensionToLower(uri.toASCIIString().trim());
	}



	/**
	 * To change the file extension to lower case
	 * @param filepath
	 * @return
	 */
	private String changeFileExtensionToLower(String filepath){

		// The extension is whatever follows the last dot in the whole string. The dot must be
		// neither the first nor the last character, or the string comes back unchanged. For
		// example, .../Intro.MP4 becomes .../Intro.mp4.
		int i = filepath.lastIndexOf('.');
		String extension = "";

		if (i > 0 && i < filepath.length() - 1) {
			extension = filepath.substring(i + 1);
		}

		return filepath.substring(0, filepath.length() - extension.length()) + extension.toLowerCase();
	}

	/**
	 * Builds the HTML page that plays an mp4 in a video tag
	 * @param mp4FilePath
	 * @return
	 */
	private String mp4Template(String mp4FilePath){
		
		String width_val;
		String height_val;
		DisplayMetrics dm = new DisplayMetrics();
		double dwidth;
		double dheight;
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Uses the same size fractions as htmlGeckoViewNonSwf, but the third model's height is
		// reduced by a further 100. For example, a height of 800 gives 0.40 × 800 − 100 = 220.0px.
		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())|| 
					Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
			dwidth=(double)dm.widthPixels * 0.60;
			width_val=dwidth+"px";
		} 
		else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			dwidth=(double)dm.widthPixels * 0.40;
			width_val=dwidth+"px";
		}
		else  {
			dwidth=(double)dm.widthPixels * 0.90;
			width_val=dwidth+"px";
		}

		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())|| 
				Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
			dheight=(double)dm.heightPixels * 0.60;
			height_val=dheight+"px";
		}
		else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			dheight=(double)dm.heightPixels * 0.40 - 100;;
			height_val=dheight+"px";
		}
		else  {
			dheight=(double)dm.heightPixels * 0.90;
			height_val=dheight+"px";
		}
		// The video tag has autoplay but preload none, and its source is the local server URL
		// built by prepareServicePlayUrl.
		String videotag="<video id='myvideo' preload='none' width=\""+width_val+"\" height=\""+height_val+"\" controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\"  id=\"video\"><source type=\"video/mp4\" src=\""+mp4FilePath+"\"></source> </video>";
		String playHtml="<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
				+ "http://www.w3.org/TR/html4/strict.dtd\">"
				+ "<html lang=\"en-us\">"
				+ "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
				+"<title>Acme Learning Player Service</title>";
		playHtml+=Util.getMathMlData();
		playHtml+="</head>"
				+ "<body > <div align='center'>"+videotag+"</div></body></html>";



		return playHtml;
	}

	public void showDialog_File_Not_FoundTwo(String title, String msg) {
		final Dialog alertDialog = new Dialog(DisplayCrsTypeListing.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);
		TextView txt = (TextView) alertDialog.findViewById(R.id.txt_title);
		txt.setText(" "+msg);

		Button btnOk  = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btnNo  = (Button) alertDialog.findViewById(R.id.btn_no);
		btnNo.setVisibility(android.view.View.GONE);
		btnOk.setBackgroundResource(R.drawable.oka_btn_selector);
		btnOk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
				} catch (Exception e) {
				}
			}

		});
		alertDialog.show();
		alertDialog.setCancelable(false);

	}
	/**
	 * The same layout as the other alerts, but OK also finishes this activity. It is used for
	 * unsupported types, where staying on the list would serve no purpose.
	 */
	public void showDialog_File_Not_Found(String title, String msg) {
		final Dialog alertDialog = new Dialog(DisplayCrsTypeListing.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);
		TextView txt = (TextView) alertDialog.findViewById(R.id.txt_title);
		txt.setText(" "+msg);

		Button btnOk  = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btnNo  = (Button) alertDialog.findViewById(R.id.btn_no);
		btnNo.setVisibility(android.view.View.GONE);
		btnOk.setBackgroundResource(R.drawable.oka_btn_selector);
		btnOk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
					DisplayCrsTypeListing.this.finish();
				} catch (Exception e) {
				}
			}

		});
		alertDialog.show();
		alertDialog.setCancelable(false);

	}

	@Override
	protected void onResume() {

		// The check runs on every return to this screen. The sdCardDialog guard keeps the onCreate
		// dialog and this one from stacking.
		File objexist = new File(Constants.sdCard_Path);
		if (!objexist.exists()) {
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Acme Learning"," SD Card not found ");

		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed before the activity goes away so that its window is not
		// left attached. dispose then clears the list and the weak reference.
		dismissProgDialog();
		dispose();
		super.onDestroy();
	}

	/**
	 * To show Progress Dialog while The Process is Running
	 */
	private void showProgressDialog() {
		pDialog = new ProgressDialog(DisplayCrsTypeListing.this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	/**
	 * To Dismiss Progress Dialog After the completion of Process
	 */
	private void dismissProgDialog() {
		if(pDialog!=null){
			if(pDialog.isShowing()){
				pDialog.dismiss();
			}
		}
	}
	/**
	 * To Release all the assigned Memory
	 */
	private void dispose() {
		isFullScreenClicked = false;
		arrPaperMasterBean = null;		
		weakarrobjProductGroups = null;
		finish();
	}

	@Override
	public void onFullScreenClick() {
		if (!isFullScreenClicked) {
			isFullScreenClicked = true;
			showProgressDialog();//To Show Progress Dialog while the process is running
			// The header toggle runs after 100 ms, after the progress dialog has been shown.
			mHandler.postDelayed(mRunnable, 100);
		}
	}

	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			// Toggles the header. The main layout is hidden while its wrap-content sizes are
			// recomputed for the new space, and it stays hidden until the second runnable runs 800
			// ms later.
			if (relativeLayoutHeader.getVisibility() == View.VISIBLE) {
				relativeLayoutHeader.setVisibility(View.GONE);
				main_layout_layout.setVisibility(View.INVISIBLE);
				//To wrap content again
				LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
				main_layout_layout.invalidate();

			} else {
				relativeLayoutHeader.setVisibility(View.VISIBLE);
				main_layout_layout.setVisibility(View.INVISIBLE);
				//To wrap content again
				LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
				main_layout_layout.invalidate();
			}
			mHandler.postDelayed(mRunnableDismissDialog, 800);
		}

	};

	private Runnable mRunnableDismissDialog = new Runnable() {

		@Override
		public void run() {
			// Ends the toggle sequence: it shows the re-laid-out content, dismisses the progress
			// dialog and clears the flag so the next full-screen request is accepted.
			main_layout_layout.setVisibility(View.VISIBLE);
			//To Dismiss Progress Dialog After the completion of Process
			if (pDialog != null) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
			}
			isFullScreenClicked = false;
		}
	};
}
