package com.com.em.db;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import java.util.ArrayList;

public class CommentsDataSource {
	/**
	 * SQLQuery and tableName act as hidden arguments to getContentIds() and
	 * getTitlesForFileOrCrs(). Each caller sets both right before the call, and every call
	 * replaces whatever the previous one left there.
	 */
	String SQLQuery = "";
	String tableName = "";
	private String isNcertEbook = "";
	private int boardId = 0;

	/**
	 * Builds a ProductServiceBean from the current cursor row. It expects columns 0 to 4 to hold
	 * board service id, service name, service type, content folder name and template id. The
	 * cursor is only read, never moved. Sub-services take priority. Content ids are loaded only
	 * when the sub-service query returns nothing.
	 */
	private ProductServiceBean cursorToProductGroupServices_NEW(String contentFolderName, String serviceType, Cursor cursor, int programId, int boardId, String classId, boolean trialRecord) {
		// Stored in the field because getListOfAnimationContentIdsNew reads boardId from the
		// field, not from a parameter.
		this.boardId = boardId;

		ProductServiceBean productServiceBean = new ProductServiceBean();

		SqlQueriesSingletonEnum objSQLSingleton = SqlQueriesSingletonEnum.INSTANCE;


		isNcertEbook = cursor.getString(1);
		int boardServiceIdTemp = cursor.getInt(0);

		LogEm.e("EM","----->Board ServiceId---->"+cursor.getInt(0)+"---->Service Name--->"+cursor.getString(1));
		String queryGetSubServiceListForServices= objSQLSingleton.getQueries().getSubServiceForServices(programId,boardId, boardServiceIdTemp,classId);
		LogEm.e("EM","--Get SubServices in Servicees---->"+queryGetSubServiceListForServices);
		ArrayList<ProductServiceBean> arrProductServiceList = new ArrayList<>();
		arrProductServiceList=getProductGroupServicesAllList(queryGetSubServiceListForServices);
		LogEm.e("EM","----->Board ServiceId---->"+cursor.getInt(0)+"---->Service Name--->"+cursor.getString(1));


		productServiceBean.setmBoard_Service_Id(cursor.getInt(0));
		productServiceBean.setmService_Name(cursor.getString(1));
		productServiceBean.setmService_Type(cursor.getString(2));
		productServiceBean.setmContent_Folder_Name(cursor.getString(3));
		productServiceBean.setmTemplate_Id(cursor.getInt(4));

		if(arrProductServiceList.size()>0){
			productServiceBean.setArrSubServicesList(arrProductServiceList);
		}
		else {
			ArrayList<Integer> myReposServiceIdsArr= new ArrayList<>();
			String queryNew = objSQLSingleton.getQueries().getRepositoryContainerId(classId);
			myReposServiceIdsArr.clear();

			myReposServiceIdsArr = getRepositoryContainerId_NEW(queryNew, 0);

			String queryServiceNew = objSQLSingleton.getQueries().getRepositoryServiceId(boardServiceIdTemp);


			ArrayList<Integer> serviceynewarr= new ArrayList<>();
			serviceynewarr = getRepositoryContainerId_NEW(queryServiceNew, 1);
			productServiceBean.setRepository_service_id(serviceynewarr);

			// Routing depends on the service name, compared in lower case, not on the service
			// type.
			if (productServiceBean.getmService_Name().toLowerCase().contains("animation")) {
				productServiceBean=getListOfAnimationContentIdsNew(contentFolderName,serviceType,productServiceBean,myReposServiceIdsArr,trialRecord);

				if (productServiceBean.getmService_Type().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {

					Log.e("EM","SERVICE TYPE : CRS TITLE::LISTING::::");
					LogEm.e("EM","ServiceTypeEnum: "+ServiceTypeEnum.TWO.toString());

					// Exactly one content id and more than one are handled separately. With zero
					// content ids neither branch runs, and no paper beans are set.
					if(productServiceBean.getObjContentIds().size() == 1) {

						ArrayList<Integer> contentIdss= new ArrayList<>();
						for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
							contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
						}

						ArrayList<PaperMasterBean> arrLevelBeans= new ArrayList<>();
						// The ids are joined into a comma list for the query, e.g. ids 12 and 45
						// give "12,45".
						arrLevelBeans = getTitlesForCRSTitleType(""+ TextUtils.join(",", contentIdss));
						if (arrLevelBeans != null && arrLevelBeans.size() > 0) {
							// With a single content id, the first title also carries that content
							// id so the screen can open it directly.
							arrLevelBeans.get(0).setSingleLevelFound(true);
							arrLevelBeans.get(0).setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId() );

							PaperServiceDetailBean paperServiceDetailBean= new PaperServiceDetailBean();
							paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
							// CRS title and CRS paper details always use this fixed folder, not
							// the folder read from the cursor or the content rows.
							paperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
							paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
							paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
							paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
							paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

							arrLevelBeans.get(0).setObjPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setArrPaperMasterBeans(arrLevelBeans);

						}
					}
					else if(productServiceBean.getObjContentIds().size() > 1) {

						ArrayList<Integer> contentIdss= new ArrayList<>();
						for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
							contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
						}

						ArrayList<PaperMasterBean> titleBeans= new ArrayList<>();
						titleBeans = getTitlesForCRSTitleType(""+ TextUtils.join(",", contentIdss));

						// titleBeans is not null-checked here, unlike the single-id branch above.
						if (titleBeans.size() > 0) {
							PaperServiceDetailBean paperServiceDetailBean= new PaperServiceDetailBean();
							paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
							paperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
							paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
							paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
							paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
							paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
							titleBeans.get(0).setObjPaperServiceDetailBean(paperServiceDetailBean);

							// singleLevelFound follows the number of titles returned, not the
							// number of content ids. Two content ids that resolve to one title
							// still count as single-level.
							if(titleBeans.size()>1)
							{
								titleBeans.get(0).setSingleLevelFound(false);
							}
							else
							{
								titleBeans.get(0).setSingleLevelFound(true);
							}

							productServiceBean.setPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setArrPaperMasterBeans(titleBeans);
						}

					}
				} else if((productServiceBean.getmService_Type().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) || (productServiceBean.getmService_Type().equalsIgnoreCase(ServiceTypeEnum.TWENTYEIGHT.toString()))) {
					if(productServiceBean.getObjContentIds()!=null && productServiceBean.getObjContentIds().size()==1) {
						ArrayList<Integer> contentIdss= new ArrayList<>();
						for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
							contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
						}

						ArrayList<PaperMasterBean> arrTitleBeans= new ArrayList<>();
						arrTitleBeans = getTitlesForCRSType(""+ TextUtils.join(",", contentIdss));
						if (arrTitleBeans != null && arrTitleBeans.size() > 0) {

							arrTitleBeans.get(0).setSingleLevelFound(true);
							arrTitleBeans.get(0).setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId() );

							PaperServiceDetailBean paperServiceDetailBean= new PaperServiceDetailBean();
							paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
							paperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
							paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
							paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
							paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
							paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

							arrTitleBeans.get(0).setObjPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setArrPaperMasterBeans(arrTitleBeans);

						}
					}
					else if(productServiceBean.getObjContentIds()!=null && productServiceBean.getObjContentIds().size()>1) {

						ArrayList<Integer> contentIdss= new ArrayList<>();
						for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
							contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
						}

						ArrayList<PaperMasterBean> titleBeans= new ArrayList<>();
						titleBeans = getTitlesForCRSType(""+ TextUtils.join(",", contentIdss));

						if (titleBeans.size() > 0) {
							PaperServiceDetailBean paperServiceDetailBean= new PaperServiceDetailBean();
							paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
							paperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
							paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
							paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
							paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
							paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

							titleBeans.get(0).setObjPaperServiceDetailBean(paperServiceDetailBean);

							if(titleBeans.size()>1)
							{
								titleBeans.get(0).setSingleLevelFound(false);
							}
							else
							{
								titleBeans.get(0).setSingleLevelFound(true);
							}

							productServiceBean.setPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setArrPaperMasterBeans(titleBeans);
						}

					}
				} else {
					Log.e("EM","SERVICE TYPE : CRS ::::");

					// Any exception while loading CRS titles is only logged. The bean is returned
					// without a sub-service list.
					try {
						if(productServiceBean.getObjContentIds().size()==1){
							ArrayList<Integer> contentIdss= new ArrayList<>();

							for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
								contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
							}


							productServiceBean.setArrSubServicesList(getTitlesForCRSType_Service_Bean(""+ TextUtils.join(",", contentIdss)));
						}
						else if(productServiceBean.getObjContentIds().size() > 1){
							ArrayList<Integer> contentIdss= new ArrayList<>();

							for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
								contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
							}
							productServiceBean.setArrSubServicesList(getTitlesForCRSType_Service_Bean(""+ TextUtils.join(",", contentIdss)));
						}
						else{
							LogEm.e("EM","<----------------No level found selected service!-------------->");
						}
					} catch (Exception ex) {
						LogEm.e("EM","<--------CommentDataSource--------Exception in Animation ContentIds-------------->");
					}

				}
			} else {
				// A null service type skips the type checks and uses the plain getAllContentIds
				// query below.
				if (productServiceBean.getmService_Type() != null) {
					if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())) {

						queryGetSubServiceListForServices =objSQLSingleton.getQueries().getAllContentIdsforQnA(
								""+ TextUtils.join(",", myReposServiceIdsArr),
								""+ TextUtils.join(",", serviceynewarr));
					}
					else {
						// This one board service id uses the query variant that leaves out CRS
						// titles.
						if (productServiceBean.getmBoard_Service_Id() == 10573) {
							queryGetSubServiceListForServices =objSQLSingleton.getQueries()
									.getAllContentIdsWithoutCRSTitles(
											""+ TextUtils.join(",", myReposServiceIdsArr),
											""+ TextUtils.join(",", serviceynewarr)
									);
						} else {
							// Lists the repository service ids that scope the content query.
							System.out.println("CommentsDataSource.cursorToProductGroupServices_NEW"+" serviceIds "+ TextUtils.join(",", serviceynewarr));

							queryGetSubServiceListForServices =objSQLSingleton.getQueries().getAllContentIds(
									""+ TextUtils.join(",", myReposServiceIdsArr),
									""+ TextUtils.join(",", serviceynewarr)
							);

							LogEm.e("EM","Title Wali Query::::222222222222"+queryGetSubServiceListForServices);

						}
					}
				} else {
					queryGetSubServiceListForServices =objSQLSingleton.getQueries().getAllContentIds(
							""+ TextUtils.join(",", myReposServiceIdsArr),
							""+ TextUtils.join(",", serviceynewarr)
					);
				}

				LogEm.e("EM","Title Wali Query::::1111111111111 "+queryGetSubServiceListForServices);

				// getContentIds() runs SQLQuery against tableName
				tableName = "main_content";
				SQLQuery = queryGetSubServiceListForServices;

				ArrayList<ContentIdsBean> arrayContentIdsBeans = new ArrayList<>();
				arrayContentIdsBeans.clear();
				arrayContentIdsBeans = getContentIds();
				// An empty result leaves objContentIds unset on the bean.
				if (arrayContentIdsBeans.size() > 0) {
					productServiceBean.setObjContentIds(arrayContentIdsBeans);

					if(productServiceBean.getmService_Type()== null) {
						// Always true here: this branch is only reached when the service name does
						// not contain "animation". So a null service type with exactly one content
						// id always yields a single-level paper.
						if (!productServiceBean.getmService_Name().toLowerCase().contains("animation")) {

							LogEm.e("EM","DashboardActivity LoadServices Else");
							if (productServiceBean.getObjContentIds().size() == 1){
								ContentIdsBean objContentIdsBean = productServiceBean.getObjContentIds().get(0);

								PaperMasterBean objsubServicesListBean = new PaperMasterBean();
								objsubServicesListBean.setSingleLevelFound(true);
								objsubServicesListBean.setContent_id(objContentIdsBean.getmContentId());

								PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
								paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
								// Empty per-content values fall back to the service-level value. A
								// non-empty content value overrides it.
								if (objContentIdsBean.getmContentFolderName().equals("")) {
									paperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
								} else {
									paperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
								}
								if (!productServiceBean.getmService_Name().equals("")) {
									paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
								} else {
									paperServiceDetailBean.setmService_Name(productServiceBean.getObjContentIds().get(0).getmServiceName());
								}
								// On this path the service type is null, so an empty service type
								// on the content row leaves the paper's type null.
								if (objContentIdsBean.getmServiceType().equals("")) {
									paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
								} else {
									paperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
								}

								if (objContentIdsBean.getmTemplateId() == -1) {
									paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
								} else {
									paperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());
								}

								if (productServiceBean.getmTemplate_Id() != -1) {
									paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
								} else {
									paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
								}

								if (objContentIdsBean.getmLangType().equals("")) {
									paperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
								} else {
									paperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());
								}

								paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

								objsubServicesListBean.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
								objsubServicesListBean.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
								objsubServicesListBean.setObjPaperServiceDetailBean(paperServiceDetailBean);
								ArrayList<PaperMasterBean> arrayLevelBean = new ArrayList<PaperMasterBean>();
								arrayLevelBean.add(objsubServicesListBean);

								paperServiceDetailBean.getmService_Type();
								productServiceBean.setPaperServiceDetailBean(paperServiceDetailBean);
								productServiceBean.setArrPaperMasterBeans(arrayLevelBean);


							}
						}
					}
				}
			}

		}

		return productServiceBean;
	}


	/**
	 * Sets tableName and SQLQuery for getTitlesForFileOrCrs(), which reads them instead of taking
	 * arguments.
	 */
	private ArrayList<PaperMasterBean> getTitlesForCRSTitleType(String ContentIDS) {
		SqlQueriesSingletonEnum objSQLSingleton = SqlQueriesSingletonEnum.INSTANCE;
		String queryCRSTitleTypeNew =objSQLSingleton.getQueries().getTitlesForCRSTitle(ContentIDS);

		tableName = "content_crs";
		SQLQuery = queryCRSTitleTypeNew;

		return getTitlesForFileOrCrs();
	}

	/**
	 * Runs the same getTitlesForCrs query as getTitlesForCRSType_Service_Bean. This version maps
	 * the rows to PaperMasterBean; the other maps them to ProductServiceBean.
	 */
	private ArrayList<PaperMasterBean> getTitlesForCRSType(String ContentIDS) {
		SqlQueriesSingletonEnum objSQLSingleton = SqlQueriesSingletonEnum.INSTANCE;
		String getTitlesForCrsNew =objSQLSingleton.getQueries().getTitlesForCrs(ContentIDS);

		return getTitlesForCrs_NEW(getTitlesForCrsNew);
	}

	private ArrayList<ProductServiceBean> getTitlesForCRSType_Service_Bean(String ContentIDS) {
		SqlQueriesSingletonEnum objSQLSingleton = SqlQueriesSingletonEnum.INSTANCE;
		String query =objSQLSingleton.getQueries().getTitlesForCrs(ContentIDS);
		LogEm.e("EM","Query GetAnimation List:::"+query);
		return getTitlesForCrs_ServiceBean_NEW(query);
	}



	/**
	 * Chooses content ids for an animation service. The ordering_dashboard query is used only when
	 * ordering is enabled, the table exists and the service type is "Topical". Otherwise the
	 * repository query is used. The bean is updated in place and returned.
	 */
	private ProductServiceBean getListOfAnimationContentIdsNew(String contentFolderName,String serviceType, ProductServiceBean objBean, ArrayList<Integer> idsArr, boolean trialRecord) {

		LogEm.e("EM","<-----------------GET Animation Ids------------------>");
		SqlQueriesSingletonEnum objSQLSingleton = SqlQueriesSingletonEnum.INSTANCE;

		ArrayList<ContentIdsBean> myBeans = new ArrayList<>();
		ArrayList<ContentIdsBean> myBeansNew = new ArrayList<>();
		boolean attributesTableExists = false;
		// A failure while checking for the table is treated the same as the table being absent.
		try {
			// check if order table exists in order to call fxn
			attributesTableExists = doesTableExist("ordering_dashboard");
			LogEm.e("EM","::::::::::Table ordering_dashboard Status::::::::"+attributesTableExists);
		} catch (Exception ex) {
			attributesTableExists = false;
		}

		// ordering is only used for topical services
		if(objBean.getmService_Type()!= null &&  objBean.getmService_Type().equalsIgnoreCase("Topical")){

		}
		else {
			// Any service type other than "Topical", including null, turns off the ordering path
			// even when the table exists.
			attributesTableExists=false;
		}

		if(Constants.isAnimationOrdering && attributesTableExists){

			if(Constants.isTopicRemoveStatus){
				LogEm.e("EM","::::::::::Execute Line::::::::::Board Id:::"+boardId);
				String queryNew = "";
				// A zero board id becomes 2 in the field itself, so later queries in this call use
				// 2. The field keeps that value until the next cursorToProductGroupServices_NEW
				// call overwrites it at its first line.
				if (boardId == 0) {
					boardId = 2;
				}

				// Selected topic ids take priority over serviceType whenever they are non-empty.
				if(Constants.topicIdsForAnimation!=null && Constants.topicIdsForAnimation.length()>0)
				{
					queryNew = objSQLSingleton.getQueries().getAllContentIdsListOfAnimationFromDashBoard(Constants.topicIdsForAnimation, boardId, "" + objBean.getmBoard_Service_Id());
				}
				else
				{
					queryNew = objSQLSingleton.getQueries().getAllContentIdsListOfAnimationFromDashBoard(serviceType, boardId, "" + objBean.getmBoard_Service_Id());
				}

				myBeans.clear();

				myBeans = getContentIdsAnimationFromOrdering(queryNew);
			}
			else {
				String queryNew = "";
				queryNew = objSQLSingleton.getQueries().getAllContentIdsListOfAnimationFromDashBoard(serviceType, boardId, "" + objBean.getmBoard_Service_Id());

				myBeans.clear();
				myBeans = getContentIdsAnimationFromOrdering(queryNew);
			}

			if(objBean.getmService_Type()!= null){
				if(objBean.getmService_Type().equalsIgnoreCase("Topical")){
					String queryNewSaveData = objSQLSingleton.getQueries().getAllContentIdsListOfAnimationFromDashBoardopical(Constants.topicIdsForAnimation, boardId, ""+ objBean.getmBoard_Service_Id());
					myBeansNew.clear();
					myBeansNew = getContentIdsAnimationFromOrdering(queryNewSaveData);

					ArrayList<ContentIdsBean> arrContentIdsMainBeans= new ArrayList<>();
					arrContentIdsMainBeans.clear();

					// keep only the content ids that also belong to the selected topics
					if (myBeans != null && myBeans.size() > 0) {
						for (int i = 0; i < myBeans.size(); i++) {
							if(myBeansNew != null && myBeansNew.size() >0) {
								for (int k = 0; k < myBeansNew.size(); k++) {
									if (myBeans.get(i).getmContentId() == myBeansNew.get(k).getmContentId()) {
										arrContentIdsMainBeans.add(myBeans.get(i));
									}
								}
							}
						}

						if(arrContentIdsMainBeans.size() >0)
						{
							myBeans.clear();
							myBeans.addAll(arrContentIdsMainBeans);
						}
					}
				}
			}
		}
		else {

			if (!trialRecord && !Constants.BOARD_NAME.toLowerCase().contains("icse"))
			{
				objSQLSingleton.getQueries().getAllContentIdsListOfAnimation(
						serviceType, contentFolderName, TextUtils.join(",", objBean.getRepository_service_id()));
			}
			else {
				objSQLSingleton.getQueries().getAllContentIdsNew(
						TextUtils.join(",", idsArr),
						TextUtils.join(",", objBean.getRepository_service_id())
				);
			}

			String query = objSQLSingleton.getQueries().getAllContentIdsListOfAnimation(
					serviceType, contentFolderName, TextUtils.join(",", objBean.getRepository_service_id()));
			myBeans.clear();

			LogEm.e("EM","::::::::::Execute Line::::::::::1161");
			myBeans = getContentIdsAnimation_NEW(query);
		}

		// The first row supplies the folder and language for the whole service. The service type
		// is only filled in when it is missing.
		if(myBeans!= null && myBeans.size()>0){
			if(objBean.getmService_Type()==null || objBean.getmService_Type().equals("")){
				objBean.setmService_Type(myBeans.get(0).getmServiceType());
			}
			objBean.setmContent_Folder_Name(myBeans.get(0).getmContentFolderName());
			objBean.setmLangType(myBeans.get(0).getmLangType());
			objBean.setObjContentIds(myBeans);
			// A template id of -1 on the first row keeps the service's existing template.
			if (myBeans.get(0).getmTemplateId()!=-1 ){
				objBean.setmTemplate_Id(myBeans.get(0).getmTemplateId());
			}
			LogEm.e("EM","getRepository_service_id 3232: "+ objBean.getRepository_service_id());
		}

		return objBean;
	}

}
