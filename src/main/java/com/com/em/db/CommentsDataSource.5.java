package com.com.em.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.GSGChapterTitlesBean;
import com.com.em.bean.PaperDetailBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperSectionDetailsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.SwfTemplateDetailsBean;
import com.com.em.util.ServiceTypeEnum;
import java.util.ArrayList;

public class CommentsDataSource {


	/**
	 * All instances share this one static handle, and every query below runs on it. It must be
	 * open before any method here is called.
	 */
	public static SQLiteDatabase database;
	/**
	 * Most load methods run whatever query this field holds. It has to be set to a query returning
	 * the columns that method reads before the call. The methods taking an SQL argument ignore it.
	 */
	String SQLQuery = "";
	

	/**
	 * content_id, service_name and service_type must be in the result. A missing one gives index
	 * -1, which the Cursor getters reject. Every other column is optional: if it is absent or
	 * NULL, text fields become "" and numeric fields become -1, so callers can test for -1 rather
	 * than for 0.
	 */
	private ContentIdsBean cursorToContentIds(Cursor cursor) {
		ContentIdsBean objContentIds = new ContentIdsBean();
		objContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
		objContentIds.setmServiceName(cursor.getString(cursor.getColumnIndex("service_name")));
		
		if(cursor.getColumnIndex("content_folder_name") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("content_folder_name"))) {
				objContentIds.setmContentFolderName(cursor.getString(cursor.getColumnIndex("content_folder_name")));
			} else {
				objContentIds.setmContentFolderName("");
			}
		}
		else
		{
			objContentIds.setmContentFolderName("");
		}
		
		objContentIds.setmServiceType(cursor.getString(cursor.getColumnIndex("service_type")));
		
		if(cursor.getColumnIndex("template_id") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("template_id"))) {
				objContentIds.setmTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
			} else {
				objContentIds.setmTemplateId(-1);
			}
		}
		else
		{
			objContentIds.setmTemplateId(-1);
		}
		
		if(cursor.getColumnIndex("description") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("description"))) {
				objContentIds.setType_details_desc(cursor.getString(cursor.getColumnIndex("description")));
			} else {
				objContentIds.setType_details_desc("");
			}
		}
		else
		{
			objContentIds.setType_details_desc("");
		}
		
		
		if(cursor.getColumnIndex("type_id") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("type_id"))) {
				objContentIds.setType_details_type_id(cursor.getInt(cursor.getColumnIndex("type_id")));
			} else {
				objContentIds.setType_details_type_id(-1);
			}
		}
		else
		{
			objContentIds.setType_details_type_id(-1);
		}
		
		
		if(cursor.getColumnIndex("paper_name") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("paper_name"))) {
				objContentIds.setPaper_master_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
			} else {
				objContentIds.setPaper_master_paper_name("");
			}
		}
		else
		{
			objContentIds.setPaper_master_paper_name("");
		}
		
		if(cursor.getColumnIndex("paper_id") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("paper_id"))) {
				objContentIds.setPaper_master_paper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
			} else {
				objContentIds.setPaper_master_paper_id(-1);
			}
		}
		else
		{
			objContentIds.setPaper_master_paper_id(-1);
		}
		
		if(cursor.getColumnIndex("crs_title") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("crs_title"))) {
				objContentIds.setCrs_master_crs_title(cursor.getString(cursor.getColumnIndex("crs_title")));
			} else {
				objContentIds.setCrs_master_crs_title("");
			}
		}
		else
		{
			objContentIds.setCrs_master_crs_title("");
		}
		
		if(cursor.getColumnIndex("language") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("language"))) {
				objContentIds.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
			} else {
				objContentIds.setmLangType("");
			}
		}
		else
		{
			objContentIds.setmLangType("");
		}
		
		if(cursor.getColumnIndex("cm_status") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("cm_status"))) {
				objContentIds.setCrs_master_cm_status(cursor.getInt(cursor.getColumnIndex("cm_status")));
			} else {
				objContentIds.setCrs_master_cm_status(-1);
			}
		}
		else
		{
			objContentIds.setCrs_master_cm_status(-1);
		}
		
		if(cursor.getColumnIndex("cc_status") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("cc_status"))) {
				objContentIds.setContent_crs_cc_status(cursor.getInt(cursor.getColumnIndex("cc_status")));
			} else {
				objContentIds.setContent_crs_cc_status(-1);
			}
		}
		else
		{
			objContentIds.setContent_crs_cc_status(-1);
		}
		
		
		if(cursor.getColumnIndex("cc_status") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("cc_status"))) {
				objContentIds.setContent_crs_cc_status(cursor.getInt(cursor.getColumnIndex("cc_status")));
			} else {
				objContentIds.setContent_crs_cc_status(-1);
			}
		}
		else
		{
			objContentIds.setContent_crs_cc_status(-1);
		}
		
		
		if(cursor.getColumnIndex("pm_status") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("pm_status"))) {
				objContentIds.setPaper_master_pm_status(cursor.getInt(cursor.getColumnIndex("pm_status")));
			} else {
				objContentIds.setPaper_master_pm_status(-1);
			}
		}
		else
		{
			objContentIds.setPaper_master_pm_status(-1);
		}
		
		// Unlike the other optional columns, an absent htmlpath leaves the field as the bean was
		// created. Only a present NULL becomes "".
		if(cursor.getColumnIndex("htmlpath") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("htmlpath"))) {
				objContentIds.setHtmlParhforLmsContent(cursor.getString(cursor.getColumnIndex("htmlpath")));
			} else {
				objContentIds.setHtmlParhforLmsContent("");
			}
		}
		
		if(cursor.getColumnIndex("language_country_id") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("language_country_id"))) {
				objContentIds.setLanguage_country_id(cursor.getInt(cursor.getColumnIndex("language_country_id")));
			} else {
				objContentIds.setLanguage_country_id(-1);
			}
		}
		else
		{
			objContentIds.setLanguage_country_id(-1);
		}
		
		
		
		return objContentIds;
	}
	
	/*----gsg related queries-----*/
	public ArrayList<ContentIdsBean> getGSGContentIds() {

		ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
	
		// On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned. Every loader in this class relies on this
		// pattern.
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobjContentIds.clear();
		while (!cursor.isAfterLast()) {
			ContentIdsBean objContentIds = cursorToGSGContentIds(cursor);
			arrobjContentIds.add(objContentIds);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		
		Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
		return arrobjContentIds;
	}
	
	/**
	 * Only content_id and an optional language are read. When language is absent, the bean's
	 * language stays as constructed.
	 */
	private ContentIdsBean cursorToGSGContentIds(Cursor cursor) {
		ContentIdsBean objContentIds = new ContentIdsBean();
		objContentIds.setmContentId(cursor.getInt(cursor
				.getColumnIndex("content_id")));
		
		if (cursor.getColumnIndex("language") != -1) {
			objContentIds.setmLangType(cursor.getString(cursor
					.getColumnIndex("language")));
		}
		return objContentIds;
	}
	
	
	
	public ArrayList<GSGChapterTitlesBean> getGSGSelectedChapterTopics() {

		ArrayList<GSGChapterTitlesBean> arrobjGSGChapterTitlesBean = new ArrayList<GSGChapterTitlesBean>();
	
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobjGSGChapterTitlesBean.clear();
		while (!cursor.isAfterLast()) {
			GSGChapterTitlesBean objContentIds = cursorToGSGSelectedChapterTopics(cursor);
			arrobjGSGChapterTitlesBean.add(objContentIds);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		
		Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjGSGChapterTitlesBean.size());
		return arrobjGSGChapterTitlesBean;
	}
	
	/**
	 * The query must return rack_id and name, or the getters receive index -1.
	 */
	private GSGChapterTitlesBean cursorToGSGSelectedChapterTopics(Cursor cursor) {
		GSGChapterTitlesBean objContentIds = new GSGChapterTitlesBean();
		objContentIds.setRackId(cursor.getInt(cursor
				.getColumnIndex("rack_id")));
		
		
		objContentIds.setStrRackName(cursor.getString(cursor
				.getColumnIndex("name")));
		
		return objContentIds;
	}
	
	

	/**
	 * Load From DBTables
	 */
	/*PAPER*/
	public ArrayList<PaperMasterBean> getTitlesForPaper() {

		ArrayList<PaperMasterBean> arrobjTitlesForPaper = new ArrayList<PaperMasterBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PaperMasterBean objTitlesForPaper = cursorToTitlesForPaper(cursor);
			
			arrobjTitlesForPaper.add(objTitlesForPaper);
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobjTitlesForPaper;
	}
	
	/*File OR Crs*/
	public ArrayList<PaperMasterBean> getTitlesForFileOrCrs() {

		ArrayList<PaperMasterBean> arrTitlesForPaper = new ArrayList<PaperMasterBean>();
		
	
	
		
			Cursor cursor = database.rawQuery(SQLQuery, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				PaperMasterBean objTitlesForPaper = cursorToTitlesForFileOrCrs(cursor);
				arrTitlesForPaper.add(objTitlesForPaper);
				cursor.moveToNext();
			}
			// make sure to close the cursor
			cursor.close();
			
		
		return arrTitlesForPaper;
	}
	
	private PaperMasterBean cursorToTitlesForFileOrCrs(Cursor cursor) {
		PaperMasterBean objTitlesForPaper = new PaperMasterBean();
		objTitlesForPaper.setContent_id(cursor.getInt(cursor
				.getColumnIndex("content_id")));
		// A title is chosen by column presence in a fixed order: crs_title, then description, then
		// title, then content_id as text (content_id 42 gives the name "42"). A present crs_title
		// is used even when NULL. A NULL description does not equal "" and so is stored as is.
		// Only an empty description falls to getTitleDesc().
		if (cursor.getColumnIndex("crs_title") != -1) {
			objTitlesForPaper.setPaper_name(cursor.getString(cursor
					.getColumnIndex("crs_title")));
		} else if (cursor.getColumnIndex("description") != -1) {
			if (!"".equals(cursor.getString(cursor.getColumnIndex("description")))) {
				objTitlesForPaper.setPaper_name(cursor.getString(cursor
						.getColumnIndex("description")));
			} else {
				objTitlesForPaper.setPaper_name(getTitleDesc());
			}
		} else if (cursor.getColumnIndex("title") != -1) {
			objTitlesForPaper.setPaper_name(cursor.getString(cursor
					.getColumnIndex("title")));
		} else {
			objTitlesForPaper.setPaper_name(cursor.getString(cursor
					.getColumnIndex("content_id")));
		}
		return objTitlesForPaper;
	}
	
	/**
	 * The query is passed in and SQLQuery is not used. Rows are mapped the same way as in
	 * getTitlesForCrs, so the query needs content_id and crs_title.
	 */
	public ArrayList<PaperMasterBean> getTitlesForCrs_NEW(String SQL) {

		ArrayList<PaperMasterBean> arrobjTitlesForCrs = new ArrayList<PaperMasterBean>();

		Cursor cursor = database.rawQuery(SQL , null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PaperMasterBean objTitlesForCrs = cursorToTitlesForCrs(cursor);
			
			arrobjTitlesForCrs.add(objTitlesForCrs);
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobjTitlesForCrs;
	}
	
	public ArrayList<ProductServiceBean> getTitlesForCrs_ServiceBean_NEW(String SQL) {

		ArrayList<ProductServiceBean> arrobjTitlesForCrs = new ArrayList<ProductServiceBean>();

		Cursor cursor = database.rawQuery(SQL , null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ProductServiceBean objTitlesForCrs = cursorToTitlesForCrs_Service_Bean_NEW(cursor);
			
			arrobjTitlesForCrs.add(objTitlesForCrs);
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobjTitlesForCrs;
	}
	
	public ArrayList<PaperMasterBean> getTitlesForCrs() {
		ArrayList<PaperMasterBean> arrobjTitlesForCrs = new ArrayList<PaperMasterBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PaperMasterBean objTitlesForCrs = cursorToTitlesForCrs(cursor);
			arrobjTitlesForCrs.add(objTitlesForCrs);
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobjTitlesForCrs;
	}
	
	/**
	 * The service type is fixed for every row. Service name and paper name both come from
	 * crs_title, so the query must select content_id and crs_title.
	 */
	private ProductServiceBean cursorToTitlesForCrs_Service_Bean_NEW(Cursor cursor) {
		ProductServiceBean objPServiceBean  = new ProductServiceBean();
		objPServiceBean.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
		objPServiceBean.setmService_Name(cursor.getString(cursor.getColumnIndex("crs_title")));
		objPServiceBean.setmService_Type("Animation");
		objPServiceBean.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
		return objPServiceBean;
	}

	private PaperMasterBean cursorToTitlesForCrs(Cursor cursor) {
		PaperMasterBean objTitlesForCrs = new PaperMasterBean();
		objTitlesForCrs.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
		objTitlesForCrs.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
		return objTitlesForCrs;
	
	}

	/**
	 * The query must return content_id, paper_name and paper_id.
	 */
	private PaperMasterBean cursorToTitlesForPaper(Cursor cursor) {
		PaperMasterBean objTitlesForPaper = new PaperMasterBean();
		objTitlesForPaper.setContent_id(cursor.getInt(cursor
				.getColumnIndex("content_id")));
		objTitlesForPaper.setPaper_name(cursor.getString(cursor
					.getColumnIndex("paper_name")));
		objTitlesForPaper.setPaper_id(cursor.getInt(cursor
				.getColumnIndex("paper_id")));
		return objTitlesForPaper;
	}

	/**
	 * One bean is reused for every row, so each row overwrites the last and the final row's values
	 * are returned. Template fields are set only on rows whose template_id is above zero, so a
	 * later row with no template keeps the template name, path and description of an earlier row.
	 * With no rows, an empty bean is returned.
	 */
	public ContentFileMediaBean getContentFileMediaWithTemplateDetails(String strCNTType) {

		ContentFileMediaBean objContentFileMedia = new ContentFileMediaBean();

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			objContentFileMedia.setFile_id(cursor.getInt(cursor
					.getColumnIndex("file_id")));
			objContentFileMedia.setFile_path(cursor.getString(cursor
					.getColumnIndex("file_path")));
			
			if(cursor.getColumnIndex("file_type_id") != -1)
			{
				objContentFileMedia.setFileTypeId(cursor.getInt(cursor
						.getColumnIndex("file_type_id")));
			}

			// strCNTType is matched without regard to case against the enum's text. A type
			// matching neither ONE nor THREE fills only the file id, path and type id.
			if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				objContentFileMedia.setMedia_name(cursor.getString(cursor
						.getColumnIndex("media_name")));

				int iTemplateId = cursor.getInt(cursor.getColumnIndex("template_id"));
				objContentFileMedia.setTempId(iTemplateId);
				// getInt gives 0 for a NULL template_id, so rows without a template skip this
				// lookup. If several template rows match, the last one's values win.
				if (iTemplateId > 0) {

					String query = "SELECT "
							+ "template_id,"
							+ "template_name,"
							+ "template_path,"
							+ "code_description FROM templates where template_id='"
							+ iTemplateId + "'";

					Cursor cursor_template = database.rawQuery(query, null);
					cursor_template.moveToFirst();
					while (!cursor_template.isAfterLast()) {
						objContentFileMedia.setTemplate_name(cursor_template.getString(cursor_template.getColumnIndex("template_name")));
						objContentFileMedia.setTemplate_path(cursor_template.getString(cursor_template.getColumnIndex("template_path")));
						objContentFileMedia.setCode_Desc(cursor_template.getString(cursor_template.getColumnIndex("code_description")));
						cursor_template.moveToNext();
					}
					// The inner cursor is closed on each pass before the outer cursor moves on, so
					// at most one template cursor is open at a time.
					cursor_template.close();
				}
			}

			else if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.THREE
					.toString())) {
				objContentFileMedia
						.setMedia_name(cursor.getString(cursor
								.getColumnIndex("description")));
				objContentFileMedia.setCrs_id(cursor.getInt(cursor
						.getColumnIndex("crs_id")));
				objContentFileMedia
						.setType_name(cursor.getString(cursor
								.getColumnIndex("type_name")));
			}

			// The language list is fetched again for every row, and only the last row's list is
			// kept. If the result has no crs_id column, getColumnIndex gives -1 and getInt throws.
			// The bean then keeps no language list, and the error is dropped here without a trace.
			try {
				int crsId = cursor.getInt(cursor.getColumnIndex("crs_id"));
				ArrayList<ContentFileMediaBean> allContent = getContentFileMediaForLang(crsId, strCNTType);
				objContentFileMedia.setAllLangContent(allContent);
			}catch (Exception e) {
			}
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return objContentFileMedia;
	}
	
	public ContentFileMediaBean getContentFileMedia(String strCNTType) {

		ContentFileMediaBean objContentFileMedia = new ContentFileMediaBean();

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			objContentFileMedia.setFile_id(cursor.getInt(cursor
					.getColumnIndex("file_id")));
			objContentFileMedia.setFile_path(cursor.getString(cursor
					.getColumnIndex("file_path")));
			
			if(cursor.getColumnIndex("file_type_id") != -1)
			{
				objContentFileMedia.setFileTypeId(cursor.getInt(cursor
						.getColumnIndex("file_type_id")));
			}

			if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				objContentFileMedia.setMedia_name(cursor.getString(cursor
						.getColumnIndex("media_name")));
				
				objContentFileMedia.setTempId(cursor.getInt(cursor
						.getColumnIndex("template_id")));
			}

			else if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.THREE
					.toString())) {
				objContentFileMedia
						.setMedia_name(cursor.getString(cursor
								.getColumnIndex("description")));
				objContentFileMedia.setCrs_id(cursor.getInt(cursor
						.getColumnIndex("crs_id")));
				objContentFileMedia
						.setType_name(cursor.getString(cursor
								.getColumnIndex("type_name")));
			}

			// Same crs_id lookup as in getContentFileMediaWithTemplateDetails, but a failure here
			// is printed before it is ignored.
			try
			{
				int crsId = cursor.getInt(cursor.getColumnIndex("crs_id"));
				ArrayList<ContentFileMediaBean> allContent = getContentFileMediaForLang(crsId,strCNTType);
				 objContentFileMedia.setAllLangContent(allContent);
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return objContentFileMedia;
	}
	
	/**
	 * This returns one bean per child row whose parent_crs_id equals parentCrsId, and an empty
	 * list when there are none.
	 */
	public  ArrayList<ContentFileMediaBean> getContentFileMediaForLang(int parentCrsId,String strCNTType) {
		ArrayList<ContentFileMediaBean> arrAllLang = new ArrayList<ContentFileMediaBean>();
		ContentFileMediaBean objContentFileMedia ;
		// "where 1" is always true, so every real condition can start with "and". The joins have
		// no ON clauses; the equalities in WHERE act as the join keys. Only rows whose track has
		// type 'qc' and track_status 'true', and whose four tables all have status '1', are
		// returned.
		String SQL = "select `cm`.`crs_id` AS `crs_id`,"
				+ "`cm`.`crs_keyword` AS `keywords`,"
				+ "`cm`.`crs_description` AS `description`,"
				+ "`cf`.`file_id` AS `file_id`,"
				+ "`cf`.`file_path` AS `file_path`,"
				+ "`cm`.`created_by` AS `created_by`,"
				+ "`ct`.`type_id` AS `type_id`,"
				+ "`cg`.`group_id` AS `group_id`,"
				+ "`ct`.`type_name` AS `type_name`,"
				+ "`cg`.`group_name` AS `group_name`,"
				+ "`cm`.`language_id` AS `language_id` "
				+ "from `crs_master` `cm` join `crs_file` `cf` join `crs_group` `cg` join `crs_type` `ct` join `track` `tk` where 1 "
				+ "and cm.`crs_id`=tk.`crs_lms_id`"
				+ " and tk.`track_status`='true' and tk.`type`='qc' and "
				+ "`cm`.`crs_id` = `cf`.`crs_id` "
				+ "and `cm`.`parent_crs_id` ='"
				+ parentCrsId
				+ "' "
				+ "and `cg`.`group_id` = `cm`.`group_id` "
				+ "and `ct`.`type_id` = `cg`.`type_id` "
				+ "and `cm`.`status` = '1' "
				+ "and `cf`.`status` = '1' "
				+ "and `cg`.`status` = '1' "
				+ "and `ct`.`status` = '1';";
		
		Cursor cursor = database.rawQuery(SQL, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			// A new bean is made per row here, unlike the single reused bean in the callers, so
			// each child row stays separate in the list.
			objContentFileMedia = new ContentFileMediaBean();
			objContentFileMedia.setFile_id(cursor.getInt(cursor
					.getColumnIndex("file_id")));
			objContentFileMedia.setFile_path(cursor.getString(cursor
					.getColumnIndex("file_path")));
			
			if(cursor.getColumnIndex("file_type_id") != -1)
			{
				objContentFileMedia.setFileTypeId(cursor.getInt(cursor
						.getColumnIndex("file_type_id")));
			}

			if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				objContentFileMedia.setMedia_name(cursor.getString(cursor
						.getColumnIndex("media_name")));
				
				objContentFileMedia.setTempId(cursor.getInt(cursor
						.getColumnIndex("template_id")));
			}

			else if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.THREE
					.toString())) {
				objContentFileMedia
						.setMedia_name(cursor.getString(cursor
								.getColumnIndex("description")));
				objContentFileMedia.setCrs_id(cursor.getInt(cursor
						.getColumnIndex("crs_id")));
				objContentFileMedia
						.setType_name(cursor.getString(cursor
								.getColumnIndex("type_name")));
			}

			arrAllLang.add(objContentFileMedia);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		
		return arrAllLang;
	}
	
	
	/**
	 * This returns the crs_id of the last row, or -1 when the query yields no rows.
	 */
	public int getCRS_ID() {

		int iCRSID = -1;

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			iCRSID = cursor.getInt(cursor.getColumnIndex("crs_id"));

			cursor.moveToNext();
		}
		cursor.close();
		return iCRSID;
	}

	/**
	 * The last row wins; with no rows, a bean with default fields is returned rather than null.
	 */
	public PaperDetailBean getPaperTypeServiceDetails() {

		PaperDetailBean objPaperDetail = new PaperDetailBean();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			objPaperDetail = cursorToPaperTypeServiceDetails(cursor);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return objPaperDetail;
	}

	/**
	 * max_time is read as text while max_marks is read as an int. Changing either column's type in
	 * the query changes what the bean receives.
	 */
	private PaperDetailBean cursorToPaperTypeServiceDetails(Cursor cursor) {
		PaperDetailBean objPaperDetail = new PaperDetailBean();
		objPaperDetail.setPaper_id(cursor.getInt(cursor
				.getColumnIndex("paper_id")));
		objPaperDetail.setContent_id(cursor.getInt(cursor
				.getColumnIndex("content_id")));
		objPaperDetail.setStr_paper_name(cursor.getString(cursor
				.getColumnIndex("paper_name")));
		objPaperDetail.setMax_marks(cursor.getInt(cursor
				.getColumnIndex("max_marks")));
		objPaperDetail.setMax_time(cursor.getString(cursor
				.getColumnIndex("max_time")));
		objPaperDetail.setStr_paper_instruction(cursor.getString(cursor
				.getColumnIndex("instruction")));
		objPaperDetail.setStr_paper_type(cursor.getString(cursor
				.getColumnIndex("type")));
		return objPaperDetail;
	
	}

	public ArrayList<PaperSectionDetailsBean> getPaperSectionDetails() {

		ArrayList<PaperSectionDetailsBean> arrobjPaperSectionDetails = new ArrayList<PaperSectionDetailsBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PaperSectionDetailsBean objPaperSectionDetails = cursorToPaperSectionDetails(cursor);
			arrobjPaperSectionDetails.add(objPaperSectionDetails);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobjPaperSectionDetails;
	}

	/**
	 * The query must return paper_id, paper_section_id, section_name and sub_grp.
	 */
	private PaperSectionDetailsBean cursorToPaperSectionDetails(Cursor cursor) {
		PaperSectionDetailsBean objPaperSectionDetails = new PaperSectionDetailsBean();
		objPaperSectionDetails.setPaper_id(cursor.getInt(cursor
				.getColumnIndex("paper_id")));
		objPaperSectionDetails.setPaper_section_id(cursor.getInt(cursor
				.getColumnIndex("paper_section_id")));
		objPaperSectionDetails.setSection_name(cursor.getString(cursor
				.getColumnIndex("section_name")));
		objPaperSectionDetails.setSub_grp(cursor.getInt(cursor
				.getColumnIndex("sub_grp")));
		return objPaperSectionDetails;
	}

	public ArrayList<SwfTemplateDetailsBean> getSwfTemplateDetailsBean() {

		ArrayList<SwfTemplateDetailsBean> arrObjSwf = new ArrayList<SwfTemplateDetailsBean>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SwfTemplateDetailsBean objTempDetails = cursorToTemplateDetailsBean(cursor);
			arrObjSwf.add(objTempDetails);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrObjSwf;
	}

	
}
