package com.com.em.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file of the card sync: the URL to download, the folder on the card it goes into, the file
 * name (last index of the path) and whether it has been synced (1) or not (0). Lists of these
 * travel between CardSync and the sync services in Intents, so it is Parcelable.
 */
public class CardDatamodel implements Parcelable {

	private String file_path;
	private String folder_path;
	private String last_index;
	private int syncStatus;

	public CardDatamodel() {
	}

	private CardDatamodel(Parcel in) {
		file_path = in.readString();
		folder_path = in.readString();
		last_index = in.readString();
		syncStatus = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(file_path);
		dest.writeString(folder_path);
		dest.writeString(last_index);
		dest.writeInt(syncStatus);
	}

	public static final Creator<CardDatamodel> CREATOR = new Creator<CardDatamodel>() {
		@Override
		public CardDatamodel createFromParcel(Parcel in) {
			return new CardDatamodel(in);
		}

		@Override
		public CardDatamodel[] newArray(int size) {
			return new CardDatamodel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getFile_path() {
		return file_path;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public String getFolder_path() {
		return folder_path;
	}

	public void setFolder_path(String folder_path) {
		this.folder_path = folder_path;
	}

	public String getLast_index() {
		return last_index;
	}

	public void setLast_index(String last_index) {
		this.last_index = last_index;
	}

	public int getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(int syncStatus) {
		this.syncStatus = syncStatus;
	}
}
