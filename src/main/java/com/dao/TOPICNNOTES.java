/*
 * Plain holder of topic and note strings, with one getter and one setter per field and no other
 * logic. Each field defaults to a key name. For example, on a fresh object getID() returns "ID",
 * and getNotekey() returns lowercase "key" while getKey() returns "Key".
 */
package com.dao;

public class TOPICNNOTES {

	private String KEY_ch_id = "ch_id";
	private String KEY_ID = "ID";
	private String KEY_Relative = "Relative";
	private String KEY_Key = "Key";
	private String KEY_ename = "ename";
	private String KEY_Lession = "Lession";
	
	/**
	 * This field defaults to "ID" like KEY_ID but is a separate field, so setNoteID never changes
	 * what getID() returns.
	 */
	private String KEY_NoteID = "ID";
	private String KEY_Notekey = "key";
	private String KEY_Notes = "Notes";

	public void setCh_id(String ch_id) {
		this.KEY_ch_id = ch_id;
	}

	public String getCh_id() {
		return KEY_ch_id;
	}

	public void setID(String iD) {
		this.KEY_ID = iD;
	}

	public String getID() {
		return KEY_ID;
	}

	public void setRelative(String relative) {
		this.KEY_Relative = relative;
	}
	public String getRelative() {
		return KEY_Relative;
	}

	public void setKey(String key) {
		this.KEY_Key = key;
	}
	public String getKey() {
		return KEY_Key;
	}

	public void setEname(String ename) {
		this.KEY_ename = ename;
	}
	public String getEname() {
		return KEY_ename;
	}

	public void setLession(String lession) {
		this.KEY_Lession = lession;
	}
	public String getLession() {
		return KEY_Lession;
	}
	
	public void setNoteID(String nOTEID) {
		this.KEY_NoteID = nOTEID;
	}
	public String getNoteID() {
		return KEY_NoteID;
	}
	
	public void setNotekey(String notekey) {
		this.KEY_Notekey = notekey;
	}
	public String getNotekey() {
		return KEY_Notekey;
	}
	
	public void setNotes(String notes) {
		this.KEY_Notes = notes;
	}
	public String getNotes() {
		return KEY_Notes;
	}
}
