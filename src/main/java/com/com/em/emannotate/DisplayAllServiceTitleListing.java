/*
 * Shows the content titles of one service and opens the right screen for whichever title is
 * tapped. The service arrives as a serialized ProductServiceBean under "data" in the "bundle"
 * extra. onCreate builds breadcrumb views from the global crumb stack and fills the list. A tap
 * goes through startContentDisplayScreen, which merges the item's fields with the service's
 * defaults into a PaperMasterBean and branches on the service type. Depending on the type, it
 * starts another activity, hands off to MediaFileTypeDisplayHelper, runs the GetFilePath
 * background query, or queries the local database for questions. The fields pDialog and
 * mListViewTitles are shared by all of these paths. A tap turns list clicks off and shows the
 * progress dialog, and the branch that finishes the work turns them back off or dismisses them.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.android.em.process.VideoEnabledWebView;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.MainActivity;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.dataservice.DecryptorTaskLcmsActivities;
import com.com.em.dataservice.GenericDataServer;
import com.Mivinex.Sysavan.dataservice.GenericDataServerListener;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.listeners.FullScreenListener;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;
import com.em.adapters.AllContentTitleListAdapter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements the full-screen, decryption and data-server listener interfaces. Only
 * onDecryptionCompletedLcms has a body, and it renders the decrypted activity in the embedded web
 * view.
 */
public class DisplayAllServiceTitleListing extends Activity implements FullScreenListener, DataserviceListener,
		GenericDataServerListener {

	/**
	 * Log tag built from the class name. It is used in the startContentDisplayScreen logs and
	 * handed to MediaFileTypeDisplayHelper.
	 */
	private static String STR_TAG = DisplayAllServiceTitleListing.class.getName();
	private static final String TAG = "EM";
	/**
	 * Set in prepareCrsTitleList. Its clickable flag guards against repeated taps while a screen
	 * is being started.
	 */
	private ListView mListViewTitles;
	/**
	 * Deserialized in onCreate. The TWELVE branch of startContentDisplayScreen replaces its
	 * content id list with a query result.
	 */
	private ProductServiceBean objProductGroupServiceBean;
	private RelativeLayout relativeLayoutHeader;
	private TextView txtheaderChapterText;
	private TextView txtChapterTitle;
	private LinearLayout main_layout_layout;
	private LinearLayout breadcrumb;

	private ProgressDialog pDialog;
	private Button btn_help;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;

	/**
	 * Wraps the global product group list so it can be handed to the sliding menu in
	 * flyMenuSlider.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
	private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;

	private SlidingDrawer slidingDrawer;

	private Handler mHandler;
	private VideoEnabledWebView webView;
	/**
	 * The content id list read from the service bean in onCreate. It is the list given to the
	 * adapter, so list positions index it directly.
	 */
	private ArrayList<ContentIdsBean> arrConteIdsBeans;
	/**
	 * Filled by prepareCrsTitleList with partial copies of the items whose status is above 1.
	 */
	private ArrayList<ContentIdsBean> arrConteIdsBeans2 = new ArrayList<ContentIdsBean>();
	private BreadcrumbsView objBreadCrumbsView;
	private MultiDirectionSlidingDrawer sliding_contents;
	private HomeActivity home_act_ref;
	private boolean isFullScreenClicked = false;
	/**
	 * Title of the last tapped item, set in the click listener and sent as "title" by
	 * GetFilePath.onPostExecute.
	 */
	String clickedTitle;

	private AdapterView.OnItemClickListener listViewItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			// Clicks stay off until a later step turns them back on. That happens on the
			// missing-storage path below, in the FIVE and FOURTEEN branches, and in
			// GetFilePath.onPostExecute.
			mListViewTitles.setClickable(false);
			// A tap only proceeds if the storage root in Constants.sdCard_Path exists on disk.
			boolean SDCardExist = new File(Constants.sdCard_Path).exists();

			if (SDCardExist) {
				showProgressDialog();
				// The item comes from the adapter, so position indexes the list given to it in
				// prepareCrsTitleList. The same position is later used for that list and for the
				// service bean's container id list.
				ContentIdsBean objContentIdsBean = (ContentIdsBean) mListViewTitles.getAdapter().getItem(position);
				// Saved before dispatch because the EIGHT branch finishes asynchronously and needs
				// the title afterwards.
				clickedTitle = objContentIdsBean.getType_details_desc();
				startContentDisplayScreen(objContentIdsBean, position);
			} else {
				mListViewTitles.setClickable(true);
				// The OK button of this dialog finishes every activity in the global activity
				// stack as well as this one.
				showDialog_SDCARD_Not_Found("Sample Learning", Constants.str_sdcard_mesg_path);

			}
		}
	};

	/**
	 * Reads the service bean and shows its name as the header. It builds the breadcrumbs and list,
	 * then sets up the header buttons. Without a bundle, or without "data" in it, the activity
	 * dismisses the progress dialog and finishes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Log.e(TAG, ":::::::::::::::::::::DisplayAllServiceTitleListing::::::::::::");
		// Shown before the layout is inflated. prepareCrsTitleList dismisses it once the adapter
		// is set, and the finish paths dismiss it too.
		showProgressDialog();
		setContentView(R.layout.displaycrstypelisting);

		Bundle bundle = this.getIntent().getBundleExtra("bundle");

		this.relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);
		this.main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);

		this.txtheaderChapterText = (TextView) findViewById(R.id.headerText);
		txtChapterTitle = (TextView) findViewById(R.id.chapter_title_tv);
		txtChapterTitle.setVisibility(View.GONE);

		sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;

		if (bundle != null) {
			if (bundle.containsKey("data")) {

				objProductGroupServiceBean = (ProductServiceBean) bundle.getSerializable("data");

				weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
						GlobalAppClass.getInstance().arrobjProductGroups);

				this.txtheaderChapterText.setText(objProductGroupServiceBean.getmService_Name());


				arrConteIdsBeans = objProductGroupServiceBean.getObjContentIds();

				// Breadcrumbs must be built first, because addBreadCrumb reads the global crumb
				// stack as it stands when this screen opens.
				addBreadCrumb();

				prepareCrsTitleList();

			} else {
				// finish() does not return early, so the button setup below still runs for a
				// bundle without "data".
				dismissProgDialog();
				finish();
			}

			mHandler = new Handler();

			final Button fullScreenButton = (Button) findViewById(R.id.fullScreenImage);
			// If the layout has no such button, findViewById returns null and the resulting
			// exception is swallowed here.
			try {
				fullScreenButton.setEnabled(false);
				fullScreenButton.setBackgroundResource(R.drawable.full_screen_disable);
			}
			catch(Exception e) {

			}

			btn_help = (Button) findViewById(R.id.helpbtnn);
			btn_help.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					new Util().helpAlertBox(DisplayAllServiceTitleListing.this, GlobalAppClass.onhelpbuttonclickservice);

				}
			});
			// The help listener is attached but the button is hidden, so it can't be tapped unless
			// the visibility is changed.
			btn_help.setVisibility(View.GONE);

			ImageView img = (ImageView) findViewById(R.id.mivinex_logo);

			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Finishes this screen first, then asks the home activity, reached through a
					// static reference, to react to the logo tap.
					finish();
					GlobalAppClass.HomeActRef.onTitleLogoClicked();
				}
			});

			// The zoom button is shown disabled with a fixed icon, in the same way as the
			// full-screen button above.
			final Button zoominoutbtn = (Button) findViewById(R.id.zoominoutbtn);
			try {
				zoominoutbtn.setEnabled(false);
				zoominoutbtn.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
			}
			catch (Exception e) {

			}

		}
		else{
			dismissProgDialog();
			finish();
		}
	}

	/**
	 * Builds the sliding menu from the product groups and the service's board service id, loads
	 * its entries, and hides the drawer. The drawer handle swaps between the open and close images
	 * as the drawer toggles.
	 */
	private void flyMenuSlider() {
		sliding_contents = new MultiDirectionSlidingDrawer(DisplayAllServiceTitleListing.this,
				DisplayAllServiceTitleListing.this, weakarrobjProductGroups,
				objProductGroupServiceBean.getmBoard_Service_Id());

		sliding_contents.menuListLoad();

		slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
		slidingDrawer.setVisibility(View.GONE);
		final ImageView img_handler = (ImageView) findViewById(R.id.handle);
		slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			public void onDrawerClosed() {
				img_handler.setImageResource(R.drawable.open_pull_part);
			}
		});
		slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
			public void onDrawerOpened() {
				img_handler.setImageResource(R.drawable.close_pull_part);
			}
		});

	}

	/**
	 * Each crumb view carries its rack type id as a text tag. A tag that doesn't parse as an int
	 * raises NumberFormatException, which is caught, so the tap does nothing.
	 */
	private View.OnClickListener breadCrumbclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			try {

				final int index = Integer.parseInt(v.getTag().toString());

				if (index != 0) {

					// A pop followed by a push reads the top crumb without removing it.
					BreadCrumbDetails objBreadCrumbDetails = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(objBreadCrumbDetails);
					// Tapping the crumb that is already on top does nothing. Otherwise the stack
					// is unwound. For example, with ids 0,3,5,7 from bottom to top, a tap on 3
					// pops 7 and 5, finds 3, and pushes back 3 and then 5, which leaves 0,3,5.
					if (objBreadCrumbDetails.getRack_type_id() != index) {
						BreadCrumbDetails objBreadCrumb = null;

						// Unwind the stack down to the clicked crumb, keeping the entry above it
						while (!GlobalAppClass.getInstance().mCustomStack.empty()) {

							BreadCrumbDetails objtempBreadCrumbDetails = GlobalAppClass.getInstance().mCustomStack
									.pop();
							if (objtempBreadCrumbDetails.getRack_type_id() == index) {
								GlobalAppClass.getInstance().mCustomStack.push(objtempBreadCrumbDetails);
								GlobalAppClass.getInstance().mCustomStack.push(objBreadCrumb);

								break;
							}
							// Remembers the crumb just popped, so it can be pushed back above the
							// match.
							objBreadCrumb = objtempBreadCrumbDetails;

						}

						// CLEAR_TASK together with NEW_TASK rebuilds the task with
						// SubjectSelectionView at its root, reopened at the previously clicked
						// subject.
						Intent intent = new Intent(DisplayAllServiceTitleListing.this, SubjectSelectionView.class);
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

				else if (index == 0) {
					// Crumb 0 leads to class selection, but only when the app has more than one
					// class. All three global stacks are cleared first, so navigation starts
					// fresh.
					if (!GlobalAppClass.getInstance().isSingleClass) {
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						Intent intent = new Intent(DisplayAllServiceTitleListing.this, ClassSelectionActivity.class);
						startActivity(intent);
						finish();

					}

				}

			} catch (NumberFormatException numberExc) {
			}
		}

	};

	/**
	 * Adds one view per crumb, in the stack's iteration order, into the breadcrumb layout, and
	 * gives each the shared click listener. The layout itself is set to GONE.
	 */
	private void addBreadCrumb() {
		try {

			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
			breadcrumb.setVisibility(View.GONE);
			objBreadCrumbsView = new BreadcrumbsView();
			BreadCrumbDetails objBreadCrumbDetails = null;
			for (Iterator<BreadCrumbDetails> iterator = GlobalAppClass.getInstance().mCustomStack.iterator(); iterator
					.hasNext();) {
				objBreadCrumbDetails = (BreadCrumbDetails) iterator.next();
				View viewBreadCrum = objBreadCrumbsView.addBreadCrumb(this, objBreadCrumbDetails.getRack_type_id(),
						objBreadCrumbDetails.getSelected_name(), breadcrumb, true);
				viewBreadCrum.setOnClickListener(breadCrumbclick);
			}

			// The newest crumb is made INVISIBLE, so it keeps its space but can't be seen or
			// tapped. On an empty layout, getChildAt returns null, and the null check skips this
			// step.
			View view = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);

			if (view != null) {

				view.setVisibility(View.INVISIBLE);

			}
		} catch (NullPointerException ne) {
			ne.printStackTrace();
		}
	}

	/**
	 * Requires arrConteIdsBeans to be non-null. The adapter receives the full list, not the
	 * filtered copies, so every click position matches an index in arrConteIdsBeans.
	 */
	private void prepareCrsTitleList() {
		this.mListViewTitles = (ListView) findViewById(R.id.listtitles);

		for (int p = 0; p < arrConteIdsBeans.size(); p++) {
			ContentIdsBean objContentIdsBean = new ContentIdsBean();

			// Only the status and the description are copied into the filtered list.
			if (arrConteIdsBeans.get(p).getCrs_master_cm_status() > 1) {

				objContentIdsBean.setCrs_master_cm_status(arrConteIdsBeans.get(p).getCrs_master_cm_status());
				objContentIdsBean.setType_details_desc(arrConteIdsBeans.get(p).getType_details_desc());

				arrConteIdsBeans2.add(objContentIdsBean);
			}

		}
		AllContentTitleListAdapter objAdapter = new AllContentTitleListAdapter(DisplayAllServiceTitleListing.this,
				arrConteIdsBeans);
		mListViewTitles.setAdapter(objAdapter);
		mListViewTitles.setOnItemClickListener(listViewItemClickListener);

		// Ends the progress dialog that onCreate opened before the layout was set.
		dismissProgDialog();

	}

	/**
	 * Combines the tapped item with the service bean, using the service value wherever the item's
	 * field is empty or -1. It then branches once on the resulting service type. The position
	 * argument is used only by the TWELVE branch, as a fallback index, and by the ELEVEN branch.
	 */
	private void startContentDisplayScreen(ContentIdsBean objContentIdsBean, int position) {
		Log.e(TAG, ":::DsiplayAllServiceTitleListing:::startContentDisplayScreen()");

		Log.i(STR_TAG, "getmLangType :: " + objContentIdsBean.getmLangType());
		Log.i(STR_TAG, "getmContentFolderName :: " + objContentIdsBean.getmContentFolderName());
		Log.i(STR_TAG, "getmTemplateId :: " + objContentIdsBean.getmTemplateId());
		Log.i(STR_TAG, "getmContentId :: " + objContentIdsBean.getmContentId());
		PaperMasterBean objPaperMasterBean = new PaperMasterBean();

		objPaperMasterBean.setSingleLevelFound(true);
		objPaperMasterBean.setContent_id(objContentIdsBean.getmContentId());

		PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();

		objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());
		objPaperServiceDetailBean.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());

		// An empty item folder name means "use the service's folder". These getters must not
		// return null, or equals throws.
		if (objContentIdsBean.getmContentFolderName().equals("")) {

			objPaperServiceDetailBean.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
		} else {
			objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
		}
		objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());

		if (objContentIdsBean.getmServiceType().equals("")) {
			objPaperServiceDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
		} else {
			objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
		}

		// A template id of -1 on the item means "inherit". For example, an item with -1 under a
		// service with template 4 gets 4.
		if (objContentIdsBean.getmTemplateId() == -1)
			objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
		else
			objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());

		objPaperMasterBean.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
		objPaperMasterBean.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
		objPaperServiceDetailBean.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());

		objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

		// Each branch compares the trimmed type with the enum constant's toString, ignoring case.
		// So " eight " matches if that constant's text is "EIGHT".
		if (objPaperServiceDetailBean.getmService_Type().trim()
				.equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
			// The EIGHT type is resolved off the main thread by GetFilePath. Its onPostExecute
			// turns clicks back on and dismisses the dialog.
			startLOTypeService(objPaperMasterBean);
		}
		
		else if (objPaperServiceDetailBean.getmService_Type().trim()
				.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
			// Types ONE, TWO and THREE differ only in the target activity. The helper receives the
			// list and the dialog so it can manage both.
			MediaFileTypeDisplayHelper helper = new MediaFileTypeDisplayHelper(this, mListViewTitles, pDialog, STR_TAG,
					DisplayFileTypeService.class);
			helper.startFileTypeScreen(objPaperMasterBean);

		} else if (objPaperServiceDetailBean.getmService_Type().trim()
				.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {

			MediaFileTypeDisplayHelper helper = new MediaFileTypeDisplayHelper(this, mListViewTitles, pDialog, STR_TAG,
					DisplayCRSTitleTypeService.class);
			helper.startFileTypeScreen(objPaperMasterBean);
		}

		else if (objPaperServiceDetailBean.getmService_Type().trim()
				.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {

			MediaFileTypeDisplayHelper helper = new MediaFileTypeDisplayHelper(this, mListViewTitles, pDialog, STR_TAG,
					DisplayCRSTypeService.class);
			helper.startFileTypeScreen(objPaperMasterBean);
		}

		else if (objPaperServiceDetailBean.getmService_Type().trim()
				.equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {

			Intent intent;

			Bundle laucherBundle = new Bundle();
			// A service whose name contains "JEE Papers" opens the JEE paper screen. Every other
			// FIVE service opens the generic paper screen.
			if (objPaperServiceDetailBean.getmService_Name().contains("JEE Papers")) {
				intent = new Intent(DisplayAllServiceTitleListing.this, DisplayPaperIITJEEActivityMain.class);
			} else {
				intent = new Intent(DisplayAllServiceTitleListing.this, DisplayPaperTypeService.class);
			}

			laucherBundle.putSerializable("data", objPaperMasterBean);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("bundle", laucherBundle);

			dismissProgDialog();
			mListViewTitles.setClickable(true);
			startActivity(intent);

		} else if (objPaperServiceDetailBean.getmService_Type().trim()
				.equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {

			LogEm.e(TAG, "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
			LogEm.e(TAG, "ServiceTypeEnum QUESTION::222222: " + objPaperServiceDetailBean.getmLangType());

			ArrayList<Integer> containerIdArray = new ArrayList<Integer>();
			try {
				// Uses the item's own content id when it is non-zero. Otherwise it takes the
				// service's repository container id at the click position. Any exception there,
				// such as an index past the end, is swallowed and leaves the id list empty.
				if (objContentIdsBean != null && objContentIdsBean.getmContentId() != 0
				) {
					containerIdArray.add(objContentIdsBean.getmContentId());
				} else
					containerIdArray.add((Integer) objProductGroupServiceBean.getRepository_container_id().get(position));

			} catch (Exception e) {

			}


			// Comma joins, e.g. ids 12 and 15 become "12,15". An empty list gives an empty string.
			String container_containd_array = TextUtils.join(",", containerIdArray);
			String container_service_id_array = TextUtils.join(",", objProductGroupServiceBean.getRepository_service_id());

			String strSql = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(container_containd_array,
					container_service_id_array);

			// The data source is opened for one query and closed right after its rows are read.
			CommentsDataSource mCdsMainContent = new CommentsDataSource(DisplayAllServiceTitleListing.this, strSql,
					"main_content");
			mCdsMainContent.open();

			ArrayList<ContentIdsBean> arrbcontentIdsBeans = new ArrayList<ContentIdsBean>();
			arrbcontentIdsBeans.clear();
			arrbcontentIdsBeans = mCdsMainContent.getContentIds();
			mCdsMainContent.close();

			if (arrbcontentIdsBeans.size() <= 0 ) {
				dismissProgDialog();
				return;
			}
			// This replaces the service bean's content id list with the query result. Everything
			// after this line reads the new list.
			objProductGroupServiceBean.setObjContentIds(arrbcontentIdsBeans);

			// Fields are taken from the first returned row, falling back to service values in the
			// same way as for the tapped item above.
			ContentIdsBean objCrsContentIdsBean = (ContentIdsBean) objProductGroupServiceBean.getObjContentIds().get(0);

			PaperMasterBean objQuesPaperMasterBean = new PaperMasterBean();

			objQuesPaperMasterBean.setSingleLevelFound(true);
			objQuesPaperMasterBean.setContent_id(objCrsContentIdsBean.getmContentId());

			PaperServiceDetailBean objServiceDetailBean = new PaperServiceDetailBean();

			objServiceDetailBean.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());

			if (objCrsContentIdsBean.getmContentFolderName().equals("")) {

				objServiceDetailBean.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
			} else {
				objServiceDetailBean.setmContent_Folder_Name(objCrsContentIdsBean.getmContentFolderName());
			}

			// An empty service name on the service bean is filled from the first row's service
			// name.
			if (objProductGroupServiceBean.getmService_Name().equals("")) {

				objServiceDetailBean.setmService_Name(((ContentIdsBean) objProductGroupServiceBean.getObjContentIds()
						.get(0)).getmServiceName());
			} else {
				objServiceDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());
			}

			if (objCrsContentIdsBean.getmServiceType().equals("")) {
				objServiceDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
			} else {
				objServiceDetailBean.setmService_Type(objCrsContentIdsBean.getmServiceType());
			}

			if (objCrsContentIdsBean.getmTemplateId() == -1)
				objServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
			else
				objServiceDetailBean.setmTemplate_Id(objCrsContentIdsBean.getmTemplateId());

			if (objProductGroupServiceBean.getmTemplate_Id() != -1) {

				objServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());

			} else
				objServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());

			if (objCrsContentIdsBean.getmLangType().equals(""))
				objServiceDetailBean.setmLangType(objProductGroupServiceBean.getmLangType());
			else
				objServiceDetailBean.setmLangType(objCrsContentIdsBean.getmLangType());

			objServiceDetailBean.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());

			objQuesPaperMasterBean.setPaper_id(objCrsContentIdsBean.getPaper_master_paper_id());
			objQuesPaperMasterBean.setPaper_name(objCrsContentIdsBean.getPaper_master_paper_name());
			objQuesPaperMasterBean.setObjPaperServiceDetailBean(objServiceDetailBean);

			ArrayList<PaperMasterBean> objArrlistpapermasterbean = new ArrayList<PaperMasterBean>();
			objArrlistpapermasterbean.add(objQuesPaperMasterBean);

			String detect_service_type = objServiceDetailBean.getmService_Type();
			if (objProductGroupServiceBean.getObjContentIds().size() >= 1) {

				// Collects the content id of every returned row, so the question lookup covers all
				// of them, not only the first.
				ArrayList<Integer> content_array = new ArrayList<Integer>();
				for (int i = 0; i < objProductGroupServiceBean.getObjContentIds().size(); i++) {
					content_array.add(Integer.valueOf(
							((ContentIdsBean) objProductGroupServiceBean.getObjContentIds().get(i)).getmContentId()));
				}

				container_containd_array = TextUtils.join(",", content_array);

				// Runs the question query on the main thread, before the next screen starts.
				final ArrayList<ContentQuestionMediaBean> objArrQuesBean = getAllQuestionsIds(container_containd_array);
				if (objArrQuesBean.size() > 0) {

					// A service detail bean built only from service values is attached to the
					// first question bean. Its language is filled from the first row only when the
					// service's own language is empty.
					PaperServiceDetailBean objPShareServiceDetailBean = new PaperServiceDetailBean();
					objPShareServiceDetailBean
							.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
					objPShareServiceDetailBean
							.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
					objPShareServiceDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());
					objPShareServiceDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
					objPShareServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
					objPShareServiceDetailBean
							.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
					if (objProductGroupServiceBean.getmLangType().equals(""))
						objPShareServiceDetailBean.setmLangType(
								((ContentIdsBean) objProductGroupServiceBean.getObjContentIds().get(0)).getmLangType());

					ContentQuestionMediaBean mediaBean = (ContentQuestionMediaBean) objArrQuesBean.get(0);
					mediaBean.setObjPaperServiceDetailBean(objPShareServiceDetailBean);

					startQuestionTypeService(objArrQuesBean);

				} else {
					dismissProgDialog();
					showAlertMessage(Constants.alert, Constants.no_ques_selected_service);
				}
			} else {
				dismissProgDialog();
				showAlertMessage(Constants.alert, Constants.no_level);
			}
		} else if (objPaperServiceDetailBean.getmService_Type().trim()
				.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {

			if (objPaperMasterBean.isSingleLevelFound()) {

				ArrayList<ContentIdsBean> objLmsContentIdsBean = arrConteIdsBeans;

				String internalHtmlPath = "";

				if (objLmsContentIdsBean != null && objLmsContentIdsBean.size() > 0) {
					// The clicked position indexes the list given to the adapter.
					internalHtmlPath = objLmsContentIdsBean.get(position).getHtmlParhforLmsContent();
					objPaperMasterBean.getObjPaperServiceDetailBean().setHtmlPathforLMS(internalHtmlPath);
				}

				String serviceType = objPaperMasterBean.getObjPaperServiceDetailBean().getmService_Type();
				ContentFileMediaBean objMediaBean = new Util().getSelectedFilePath(this,
						objPaperMasterBean.getContent_id(), serviceType);

				// Stores the folder name in a static field shared through Constants, overwriting
				// the value from any earlier tap.
				Constants.content_path = objPaperMasterBean.getObjPaperServiceDetailBean().getmContent_Folder_Name();
				EmCryptoService.decryptString(objMediaBean.getFile_path());
				// Strip non-printable characters from the stored LMS path
				String lasthtmlPath = "crsemr/" + internalHtmlPath.replaceAll("[^\\p{Print}]", "");
				// The path is built as storage root + project name + "/crsemr/" + cleaned LMS
				// path. For an LMS path of "unit1/index.html" the path ends in
				// "/crsemr/unit1/index.html".
				final String fileName = Constants.sdCard_Path + Constants.projectName_fromxml + "/" + lasthtmlPath;

				StringBuilder serviceMame = new StringBuilder(
						objPaperMasterBean.getObjPaperServiceDetailBean().getmService_Name());
				// Only paths containing ".htm", which also matches ".html", and that exist on disk
				// are opened. Any other path goes to the not-found branches.
				boolean b = fileName.contains(".htm");
				if (b == true) {

					if (new File(fileName).exists()) {
						// The extras tell MainActivity where the page and project live and that
						// the page is encrypted LMS content. They also carry the global streaming
						// flag.
						Intent intent = new Intent(this, MainActivity.class);

						intent.putExtra("HTML_PATH", fileName);
						intent.putExtra("BREADCRUMB", "" + serviceMame);
						intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
						intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
						intent.putExtra("IS_HTML_ENC", true);
						intent.putExtra("IS_CONTENT_ISPRING", false);
						intent.putExtra("isNewPlayerJs", false);
						intent.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
						intent.putExtra("ISLMS", true);

						startActivity(intent);
						dismissProgDialog();
					} else {
						dismissProgDialog();
						showAlertMessage(Constants.alert, Constants.file_not_found);
					}
				} else {
					dismissProgDialog();
					showAlertMessage(Constants.alert, Constants.file_not_found);
				}

			}
		} else if (objPaperServiceDetailBean.getmService_Type().trim()
				.equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())) {
			// FOURTEEN reuses the file-type screen directly, with the merged paper bean, without
			// going through the helper.
			Intent intent = new Intent(DisplayAllServiceTitleListing.this, DisplayFileTypeService.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", objPaperMasterBean);
			intent.putExtra("bundle", bundle);
			mListViewTitles.setClickable(true);
			dismissProgDialog();
			startActivity(intent);

			Log.e(TAG, "FOURTEEN SERVICE");
			dismissProgDialog();

		}

	}

	/**
	 * Starts a decryption task on the emAssessment template folder under the project, plus the
	 * given data path. The finished output is handled in onDecryptionCompletedLcms.
	 */
	private void playJsonBasedActivity(String strDataPath, String contentName, ServiceTypeEnum serviceType) {

		new DecryptorTaskLcmsActivities(DisplayAllServiceTitleListing.this, this,
				"mnt/extsd/", contentName, serviceType)
						.execute(
								Constants.sdCard_Path + "/" + Constants.projectName + "/" + "template/emAssessment",
								strDataPath);
	}

	/**
	 * Same as playJsonBasedActivity, except that the template folder is template/JAM.
	 */
	private void playJAMActivity(String strDataPath, String contentName, ServiceTypeEnum serviceType) {

		new DecryptorTaskLcmsActivities(DisplayAllServiceTitleListing.this, this, "mnt/extsd/",
				contentName , serviceType).execute(
						Constants.sdCard_Path + "/" + Constants.projectName + "/" + "template/JAM", strDataPath);
	}

	/**
	 * Hands the question list to DisplayQuestionTypeService in the bundle. The bundle keeps its
	 * own reference to the list, so clearing the weak reference after startActivity doesn't change
	 * what was sent.
	 */
	private void startQuestionTypeService(ArrayList<ContentQuestionMediaBean> list) {
		dismissProgDialog();
		weakArrContentQuestionMediaBean = new WeakReference<ArrayList<ContentQuestionMediaBean>>(list);
		Intent intent = new Intent(DisplayAllServiceTitleListing.this, DisplayQuestionTypeService.class);
		Bundle bundle = new Bundle();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		bundle.putSerializable("data", weakArrContentQuestionMediaBean.get());
		intent.putExtra("bundle", bundle);
		startActivity(intent);

		weakArrContentQuestionMediaBean.clear();
	}

	/**
	 * Runs the question id query for the comma-separated content ids against "type_details". The
	 * caller calls size() on the result, so it must be non-null.
	 */
	private ArrayList<ContentQuestionMediaBean> getAllQuestionsIds(String container_containd_array) {
		String strSql;

		strSql = sqlQueriesSingleton.getQueries().getAllQuestionsIdsForQuestionType(container_containd_array);

		CommentsDataSource commentsDataSource = new CommentsDataSource(this, strSql, "type_details");
		commentsDataSource.open();

		ArrayList<ContentQuestionMediaBean> set = commentsDataSource.getQuestionIds();
		commentsDataSource.close();

		return set;

	}

	private void startLOTypeService(PaperMasterBean objPaperMasterBean) {

		GetFilePath objQueryData = new GetFilePath();
		objQueryData.execute(objPaperMasterBean);
	}

	/**
	 * Shows a one-button alert with the message. Pressing OK dismisses it and finishes this
	 * activity. Calling setCancelable(false) means the back key can't close the dialog without
	 * finishing.
	 */
	public void showDialog_File_Not_Found(String title, String message) {
		final Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);
		TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + message);
		Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
		btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
		btn_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					alertDialog.dismiss();
					DisplayAllServiceTitleListing.this.finish();
				} catch (Exception e) {

				}
			}
		});
		alertDialog.show();
		alertDialog.setCancelable(false);

	}

	/**
	 * Like showDialog_File_Not_Found, but OK finishes every activity in the global stack before
	 * finishing this one. Each finish is wrapped so one failure doesn't stop the rest.
	 */
	public void showDialog_SDCARD_Not_Found(String title, String message) {
		final Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);
		TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + message);
		Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
		btn_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					alertDialog.dismiss();
					ArrayList<Activity>tempStack = GlobalAppClass.getInstance().getActivityStack();
					try {
						for (Activity activity : tempStack) {
							if (activity != null) {
								try {
									activity.finish();
								} catch (Exception e) {

								}
							}
						}
					} catch (NullPointerException e) {

					}

					DisplayAllServiceTitleListing.this.finish();

				} catch (NullPointerException e) {

				}
			}
		});
		alertDialog.show();
		alertDialog.setCancelable(false);

	}

	/**
	 * Looks up title details for the paper's content id on a background thread, then continues on
	 * the UI thread. If rows come back, it opens the LO screen. If none come back, it shows the
	 * not-found dialog, which finishes this activity.
	 */
	private class GetFilePath extends AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {

		/**
		 * Set in doInBackground and read in onPostExecute. AsyncTask makes writes in the
		 * background step visible to the post step.
		 */
		PaperMasterBean objPaperMasterBeans;

		private Util mUtil;

		@Override
		protected void onPreExecute() {
			mUtil = new Util();
			super.onPreExecute();
		}

		@Override
		protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... params) {
			objPaperMasterBeans = params[0];
			ArrayList<PaperMasterBean> objPaperMasterBean = new ArrayList<PaperMasterBean>();

			int content_id = objPaperMasterBeans.getContent_id();

			// The content id is turned into a string and passed to the LO title query.
			String strSql = SqlQueriesSingletonEnum.INSTANCE.getQueries()
					.getDetailsForLOTitle(String.valueOf(content_id));

			CommentsDataSource commentsDataSource = new CommentsDataSource(DisplayAllServiceTitleListing.this, strSql,
					"type_details");
			commentsDataSource.open();

			objPaperMasterBean = commentsDataSource.getTitlesForFileOrCrs();

			commentsDataSource.close();

			return objPaperMasterBean;
		}

		@Override
		protected void onPostExecute(ArrayList<PaperMasterBean> objPaperMasterBeanLocal) {
			super.onPostExecute(objPaperMasterBeanLocal);

			if (objPaperMasterBeanLocal.size() > 0) {
				Intent intent = new Intent(DisplayAllServiceTitleListing.this, DisplayLOTypeService.class);
				Bundle bundle = new Bundle();

				// Only the first row is used, and only its paper name is copied onto the bean that
				// is passed on.
				objPaperMasterBeans.setPaper_name(objPaperMasterBeanLocal.get(0).getPaper_name());
				bundle.putSerializable("data", objPaperMasterBeans);
				bundle.putString("title", clickedTitle);
				intent.putExtra("bundle", bundle);
				dismissProgDialog();
				mListViewTitles.setClickable(true);
				startActivity(intent);
			} else {
				mListViewTitles.setClickable(true);
				// The dialog is dismissed on both branches, so the list is usable again whichever
				// result comes back.
				try {
					dismissProgDialog();
				}
				catch (NullPointerException nullExc) {

				}

				showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);

			}

		}

	}

	private void showAlertMessage(String title, String message) {

	}

	@Override
	public void onDecryptionComplete(String lastFileName, String originalFilePath, boolean is_skipEnc) {

	}

	@Override
	public void onDecryptionComplete(String internalHtmlPath) {

	}

	@Override
	public void onDecryptionCompletedAir(String decryptedFilePath, String packageName) {

	}

	@Override
	public void onDecryptionCompletedFLASH2HTML(String htmlPath, String orignalFilePath, int enlargeFactor) {

	}

	@Override
	public void onDecryptionCompletedFLASH2HTML(String htmlPath, String orignalFilePath, int enlargeFactor,
			ContentFileMediaBean objFileMediaBean) {

	}

	@Override
	public void onFullScreenClick() {
	}

	@Override
	public void onDataDeliveryFailed(String reason) {

	}

	@Override
	public void onDataDelivered() {

	}

	/**
	 * Each call creates a new dialog and replaces pDialog, so dismissProgDialog can only reach the
	 * most recent one.
	 */
	private void showProgressDialog() {

		pDialog = new ProgressDialog(this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);

		pDialog.setMessage(Constants.loading);
		pDialog.show();

	}

	/**
	 * Safe to call before any dialog exists, or after it has already closed.
	 */
	private void dismissProgDialog() {
		if (pDialog != null && pDialog.isShowing()) {

			pDialog.dismiss();
		}
	}

	/**
	 * Receives the decrypted activity folder. A null folder shows the not-supported dialog.
	 * Otherwise the size is measured and the page is rendered according to the service type. The
	 * progress dialog is always dismissed in the finally block.
	 */
	@Override
	public void onDecryptionCompletedLcms(String internalHtmlPath, String fileName, ServiceTypeEnum serviceType) {
		try {
			if (internalHtmlPath == null) {
				showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
			}

			else {

				// Fallback size, kept if the display can't be measured.
				int wd = 624;
				int ht = 457;
				try {


					Display display = getWindowManager().getDefaultDisplay();

					Point outSize = new Point();
					display.getSize(outSize);
					// Both sides shrink by 148 pixels. For example, a 1280x800 display gives wd
					// 1132 and ht 652.
					wd = outSize.x - 148;
					ht = outSize.y - 148;
					LogEm.e(TAG, "Width :" + wd + " X" + " Height:" + ht);
				} catch (Exception e) {

				}

				try {

					if (serviceType == ServiceTypeEnum.SEVENTEEN) {

						// A "Mind Game" SEVENTEEN activity loads its own page. Any other SEVENTEEN
						// activity first gets an index.html generated with the measured size and
						// title.
						if ("Mind Game".equalsIgnoreCase(fileName)) {
							displayUrlEncImages(internalHtmlPath + "/ankitjcrwd.html");
						} else {
							createHtmlTemplateForLcms(internalHtmlPath + "/index.html", fileName, wd, ht);
							displayUrlEncImages(	internalHtmlPath + "/index.html");
						}
					} else if (serviceType == ServiceTypeEnum.EIGHTEEN) {

						LogEm.e(TAG, "onDecryptionCompletedLcms:::::::JAM:::::" + internalHtmlPath);
						displayUrlEncImages(	internalHtmlPath + "/index.html");

					}

				} catch (Exception e) {
					// A failure to write the template, or to load the page, shows the
					// template-not-created dialog.
					showDialog_File_Not_Found(Constants.alert, Constants.service_template_not_created);
				}
			}

		} catch (Exception e) {

		} finally {
			dismissProgDialog();
		}

		LogEm.e(TAG, "onDecryptionCompletedLcms:::::::2222222222222:::::" + internalHtmlPath);

	}

	/**
	 * Configures the web view for local content and loads the given file path. prepareWebView runs
	 * after the settings above, so its values win. For example, the wide viewport and the zoom
	 * controls end up off.
	 */
	private void displayUrlEncImages(String path) {
		// Points the shared data server at this activity before the page can request anything.
		GenericDataServer.getInstance().setContext(DisplayAllServiceTitleListing.this);

		LogEm.e(TAG, "DisplayFileTypeService::displayWebData displayUrlEncImages::::::::" + path);

		webView = (VideoEnabledWebView) findViewById(R.id.offlinewebview);
		webView.setBackgroundColor(Color.WHITE);


		webView.setFocusable(false);
		webView.setFocusableInTouchMode(false);

		webView.setWebChromeClient(new WebChromeClient());

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setPadding(0, 0, 0, 0);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.clearCache(true);
		webView.clearAnimation();
		webView.clearHistory();
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		prepareWebView(webView);

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {

				LogEm.e(TAG, "----------->onPageFinished<----------------");
				// Each load starts scrolled to the top-left corner. The dialog shown in
				// onPageStarted is closed here.
				view.scrollTo(0, 0);
				dismissProgDialog();

			}

			@Override
			public void onScaleChanged(WebView view, float oldScale, float newScale) {

				if (view != null) {
					view.invalidate();
				}

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				LogEm.e(TAG, "----------->onPageStarted<----------------");
				showProgressDialog();

				super.onPageStarted(view, url, favicon);

			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				Log.e(TAG, "<----------------shouldIntercept---------44444444444--->" + url);

				// Drop the local server prefix so only the resource path remains
				if (url.indexOf("8087/") != -1) {
					url = url.substring(url.indexOf("8087/") + 5).trim();
				}
				String encoding = "UTF8";
				String mimeType = "";

				if (url.contains("jpg")) {

					encoding = "";
					mimeType = "image/jpg";

				} else if (url.contains("png")) {

					encoding = "";
					mimeType = "image/png";
				} else if (url.contains("swf")) {

					encoding = "";
					mimeType = "application/x-shockwave-flash";
				} else if (url.contains("mp4")) {

					encoding = "";
					mimeType = "video/mp4";
				}

				else if (url.contains("js")) {
					encoding = "UTF8";
					mimeType = "application/javascript";
				}
				// Only data:image URLs get a response. Its body is the bytes of the URL text from
				// "data:image" on, with the chosen MIME type. Every other URL returns null, and
				// the web view loads it itself.
				if (url.contains("data:image")) {
					int index = url.indexOf("data:image");

					String filePath = url.substring(index);

					ByteArrayInputStream imageStream = new ByteArrayInputStream(filePath.getBytes());
					return new WebResourceResponse(mimeType, encoding, imageStream);

				}
				return null;
			}
		});

		webView.loadUrl("file:///" + path);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/**
	 * Enables JavaScript and DOM storage, which the generated templates' scripts rely on. It also
	 * turns off zoom, the wide viewport and focus.
	 */
	private void prepareWebView(VideoEnabledWebView otherWebView) {
		otherWebView.setScrollbarFadingEnabled(false);
		otherWebView.setHorizontalScrollBarEnabled(false);
		otherWebView.setPadding(0, 0, 0, 0);
		otherWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		otherWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		otherWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		otherWebView.getSettings().setUseWideViewPort(false);
		otherWebView.getSettings().setJavaScriptEnabled(true);
		otherWebView.getSettings().setSupportZoom(false);
		otherWebView.getSettings().setBuiltInZoomControls(false);

		otherWebView.setHorizontalScrollBarEnabled(false);
		otherWebView.setFocusable(false);
		otherWebView.setFocusableInTouchMode(false);
		otherWebView.requestFocus();

		otherWebView.getSettings().setDomStorageEnabled(true);
	}

	/**
	 * Replaces any existing file at templatePath with a freshly written assessment page. Any
	 * failure, including a failed createNewFile, reaches the caller as FileNotFoundException.
	 */
	private void createHtmlTemplateForLcms(String templatePath, String fileName, int wd, int ht) throws FileNotFoundException {
		File fl = new File(templatePath);
		if (fl.exists()) {
			// The file is deleted first so that createNewFile can succeed. If a file is left in
			// place, createNewFile returns false and the method throws.
			fl.delete();
		}
		try {
			if (fl.createNewFile() == false) {
				throw new FileNotFoundException();
			}

			FileOutputStream fos = null;
			try {
				// The page loads scripts and styles relative to the template folder, including
				// json/activityJsonData.js. The assessment container is sized wd by ht. The title
				// bar is wd minus 250 pixels wide, so wd 1132 gives 882. The file name is inserted
				// into the title div as it is.
				StringBuffer sb = new StringBuffer(
						"<!DOCTYPE html>\n" + "<!--\n" + "*******************************************************************************\n"
								+ "  Copyright 2014-2015 Sample Learning Co.  All Rights Reserved.\n"
								+ "*******************************************************************************\n"
								+ "  The contents of this file are subject to the Sample Learning Public License\n"
								+ "  Version 1.0 (the \"License\"); you may not use this file except in\n"
								+ "  compliance with the License. You may obtain a copy of the License by email request.\n"
								+ "   \n" + "  Software distributed under the License is distributed on an \"AS IS\"\n"
								+ "  basis, WITHOUT WARRANTY OF ANY KIND, either express or implied. See the\n"
								+ "  License for the specific language governing rights and limitations\n"
								+ "  under the License.\n" + "  \n"
								+ "  The Initial Developer of the Original Code is  Sample Learning Co.\n"
								+ "  Portions created by  Sample Learning are Copyright (C) 2014-2015  \n"
								+ "   Sample Learning Co. All Rights Reserved. \n"
								+ "*******************************************************************************\n"
								+ " @author:  Jane Doe \n" + " @Email:   jane.doe@mail.example\n"
								+ " @Dept:    Animation Technology\n" + "-->\n" + "<html>\n" + "    <head>\n"
								+ "        <title>Assessments</title>\n" + "        <meta charset=\"UTF-8\">\n"
								+ "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n"
								+ "        <link href=\"js/libs/bootstrap/css/bootstrap.min.css\" rel=\"stylesheet\" type=\"text/css\"/>\n"
								+ "      <link href=\"js/libs/style/assessment-style.css\" rel=\"stylesheet\" type=\"text/css\"/>\n"
								+ "      <link href=\"lcmsactivity.css\" rel=\"stylesheet\" type=\"text/css\"/>\n"
								+ "      <script type=\"text/javascript\" src=\"js/libs/jquery/jquery.js\"></script> \n"
								+ "     <script type=\"text/javascript\" src=\"js/libs/jquery/jquery-ui.js\"></script> \n"
								+ "        <script src=\"js/libs/jquery/jquery.ui.touch-punch.js\" type=\"text/javascript\"></script>    \n"
								+ "        <script src=\"js/libs/bootstrap/js/bootstrap.min.js\" type=\"text/javascript\"></script>  \n"
								+ "        <script src=\"js/libs/em/canvasJS.js\" type=\"text/javascript\"></script>\n"
								+ "        <script src=\"js/libs/em/resize.js\" type=\"text/javascript\"></script>\n"
								+ "\t\t        <script type=\"text/javascript\" src=\"json/activityJsonData.js\"></script>\n"
								+ "        <script type=\"text/javascript\" src=\"js/libs/em/em_assessment_factory.js\"></script>\n"
								+ "\n" + "        <style>\n" + "            #json_activity_emAssessment{\n"
								+ "                width:" + wd + "px;\n"
								+ "                height:" + ht + "px;\n"
								+ "                margin:0 auto;\n"
								+ "                position: relative;\n"
								+ "            }\n" + "            .preview_container_act{\n"
								+ "                height:457px !important;\n" + "            }\n" + "        </style>\n"
								+ "        <script>\n" + "            var fElement = '#json_activity_emAssessment';\n"
								+ "        </script>\n" + Util.getMathMlData() + "    </head>\n" + "    <body> \n"
								+ "<div style=\"background-color:green;color:#fff;font-weight:bold;font-size:20px;width:"
								+ (wd - 250) + "px;margin:0 auto;\" align=\"center\">" + fileName + "</div>\n"
								+ "<div id=\"json_activity_emAssessment\">    \n" + "\t\n"
								+ "        <div class=\"assessmentContainer\" id=\"mainDiv\" style=\"margin:0 auto;\">\n"
								+ "\n" + "            <header>\n" + "\n"
								+ "                <div class=\"lohoholder pull-left\">\n" + "\n"
								+ "\t\t\t<!--<img src=\"image/emlogo.png\"/>-->\n" + "\t\t</div>\n"
								+ "                <div class=\"title pull-left\"></div>\n"
								+ "                <div class=\"header-controler pull-left\">\n"
								+ "                    <div id=\"fs_controlButton\" title=\"Full Screen\" class=\"pull-left\"></div>\n"
								+ "                    <div id=\"rs_controlButton\" title=\"Restore Screen\" class=\"pull-left\"></div>\n"
								+ "                    <div class=\"clear-fix\"></div>\n" + "                </div>\n"
								+ "                <div class=\"clear-fix\"></div>\n" + "            </header>\n"
								+ "            <div class=\"assessmentMain\" id=\"assessmentMain\"></div>\n"
								+ "        </div>\n" + "\t\t</div>\n" + "        <script>\n"
								+ "         initialiaze('#mainDiv');\n" + "          $assessmentFactory = new EmAssessmentFactory(\"\");\n"
								+ "          $assessment = $assessmentFactory.createAssessment(\"#assessmentMain\",activityJsonData);\n"
								+ "        </script>\n" + "    </body>\n" + "</html>\n");

				fos = new FileOutputStream(fl);
				// getBytes uses the platform default charset, which is UTF-8 on Android and
				// matches the page's meta charset.
				byte[] contentInBytes = sb.toString().getBytes();
				fos.write(contentInBytes, 0, contentInBytes.length);

			} catch (Exception e) {
				throw new FileNotFoundException();
			} finally {
				if (fos != null) {
					// Closes the stream whether or not the write succeeded.
					fos.close();
				}
			}
		} catch (Exception e) {
			throw new FileNotFoundException();
		}
	}




}
