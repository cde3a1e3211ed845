/*
 * Plain holder of subject and module string values, read and written only through its getters and
 * setters. Each field starts out holding its own key name, so an object made with the no-argument
 * constructor returns strings such as "subjectId" or "modulename" until a setter replaces them.
 */
package com.dao;

public class SUBJECTNCHAPTER {
	
	private String KEY_subjectId = "subjectId";
	private String KEY_subjectname = "subjectname";
	private String KEY_moduleId = "moduleId";
	
	/**
	 * This field is separate from KEY_subjectId even though both default to "subjectId", so
	 * setting one leaves the other unchanged.
	 */
	private String KEY_CHPsubjectId = "subjectId";
	private String KEY_modulename = "modulename";
	private String KEY_m_ID = "m_ID";
		
	public SUBJECTNCHAPTER() {
	}

	/**
	 * Takes the name first and the id second, which is the reverse of the field order. The module
	 * fields keep their key-name defaults.
	 */
	public SUBJECTNCHAPTER(String subjectname, String subjectId) {
		this.KEY_subjectname = subjectname;
		this.KEY_subjectId = subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.KEY_subjectId = subjectId;
	}

	public String getSubjectId() {
		return KEY_subjectId;
	}

	public void setSubjectname(String subjectname) {
		this.KEY_subjectname = subjectname;
	}

	public String getSubjectname() {
		return KEY_subjectname;
	}

	public void setModuleId(String moduleId) {
		this.KEY_moduleId = moduleId;
	}

	public String getModuleId() {
		return KEY_moduleId;
	}

	public void setCHPsubjectId(String CHPsubjectId) {
		this.KEY_CHPsubjectId = CHPsubjectId;
	}

	public String getCHPsubjectId() {
		return KEY_CHPsubjectId;
	}

	public void setModulename(String modulename) {
		this.KEY_modulename = modulename;
	}

	public String getModulename() {
		return KEY_modulename;
	}

	public void setM_ID(String m_ID) {
		this.KEY_m_ID = m_ID;
	}

	public String getM_ID() {
		return KEY_m_ID;
	}
}
