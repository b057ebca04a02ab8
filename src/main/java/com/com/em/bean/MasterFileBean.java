package com.com.em.bean;

/**
 * A row of the master file table: a file of a content with its type, title, language and path.
 */
public class MasterFileBean {

	private int file_id;
	private int content_id;
	private String file_type_id;
	private String file_title;
	private String file_lang;
	private String file_path;
	private String creation_date;

	public void setFile_id(int file_id) {
		this.file_id = file_id;
	}

	public void setContent_id(int content_id) {
		this.content_id = content_id;
	}

	public void setFile_type_id(String file_type_id) {
		this.file_type_id = file_type_id;
	}

	public void setFile_title(String file_title) {
		this.file_title = file_title;
	}

	public void setFile_lang(String file_lang) {
		this.file_lang = file_lang;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public void setCreation_date(String creation_date) {
		this.creation_date = creation_date;
	}
}
