package com.com.em.api.model;

/**
 * One row of a navigation or settings list: its title, the name of its drawable icon and the
 * colour code of the icon's background.
 */
public class NavDrawerItem {

	private String title;
	private String imageIcon;
	private String colorCode;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageIcon() {
		return imageIcon;
	}

	public void setImageIcon(String imageIcon) {
		this.imageIcon = imageIcon;
	}

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}
}
