package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

	/**
	 * The fields use boxed Integer, not int, so a key missing from the JSON leaves the field null.
	 * Unboxing such a value into an int throws NullPointerException.
	 */
	@SerializedName("multi_face")
	@Expose
	private Integer multiFace;
	@SerializedName("no_face")
	@Expose
	private Integer noFace;
	@SerializedName("book_found")
	@Expose
	private Integer bookFound;
	@SerializedName("mobile_found")
	@Expose
	private Integer mobileFound;
	@SerializedName("partial_face")
	@Expose
	private Integer partialFace;
	@SerializedName("face_match")
	@Expose
	private Integer faceMatch;

	/**
	 * 
	 * @return The multiFace
	 */
	public Integer getMultiFace() {
		return multiFace;
	}

	/**
	 * 
	 * @param multiFace
	 *            The multi_face
	 */
	public void setMultiFace(Integer multiFace) {
		this.multiFace = multiFace;
	}

	/**
	 * 
	 * @return The noFace
	 */
	public Integer getNoFace() {
		return noFace;
	}

	/**
	 * 
	 * @param noFace
	 *            The no_face
	 */
	public void setNoFace(Integer noFace) {
		this.noFace = noFace;
	}

	/**
	 * 
	 * @return The bookFound
	 */
	public Integer getBookFound() {
		return bookFound;
	}

	/**
	 * 
	 * @param bookFound
	 *            The book_found
	 */
	public void setBookFound(Integer bookFound) {
		this.bookFound = bookFound;
	}

	/**
	 * 
	 * @return The mobileFound
	 */
	public Integer getMobileFound() {
		return mobileFound;
	}

	/**
	 * 
	 * @param mobileFound
	 *            The mobile_found
	 */
	public void setMobileFound(Integer mobileFound) {
		this.mobileFound = mobileFound;
	}

	/**
	 * 
	 * @return The partialFace
	 */
	public Integer getPartialFace() {
		return partialFace;
	}

	/**
	 * 
	 * @param partialFace
	 *            The partial_face
	 */
	public void setPartialFace(Integer partialFace) {
		this.partialFace = partialFace;
	}

	/**
	 * 
	 * @return The faceMatch
	 */
	public Integer getFaceMatch() {
		return faceMatch;
	}

	/**
	 * 
	 * @param faceMatch
	 *            The face_match
	 */
	public void setFaceMatch(Integer faceMatch) {
		this.faceMatch = faceMatch;
	}

}
