/*
 * Holds an image identifier and a flag, both strings, behind plain getters and setters; the
 * constructors differ only in which of the two they set.
 */
package com.dao;

/**
 *  <h1>DownloadImage</h1>
 * <p>
 *     Pojo holding an image and its flag
 * </p>
 */
public class DownloadImage {
    private String strbool,strimage;

    public DownloadImage(String id,String bool){
        this.strimage =id;
        this.strbool=bool;
    }
    /**
     * Leaves strbool null, so getBool returns null until setBool is called.
     */
    public DownloadImage(String id){
        this.strimage =id;

    }
    public DownloadImage(){
    }

    public void setImage(String id){
        this.strimage=id;
    }
    public String getImage(){
        return strimage;
    }

    public void setBool(String bool){
        this.strbool=bool;
    }
    public String getBool(){
        return strbool;
    }
}
