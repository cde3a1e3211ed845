/*
 * Plain holder for one row of the othercourse table: its id, title, image and description as
 * strings. They are set through the full constructor, or through setters after the empty one.
 */
package com.dao;

/**
 * Pojo holding one course of the othercourse table.
 */
public class OtherCourse {
	/**
	 * All four fields start null when the empty constructor is used.
	 */
	private String cid, title, image, description;

	public OtherCourse() {
	}

	public OtherCourse(String cid, String title, String image, String description) {
		this.cid = cid;
		this.title = title;
		this.image = image;
		this.description = description;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getCid() {
		return cid;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}

	public void setImage(String image) {
		this.image = image;
	}
	public String getImage() {
		return image;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
}
