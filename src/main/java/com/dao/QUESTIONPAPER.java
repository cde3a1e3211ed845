/*
 * Carries one question as strings: question, mid and sid ids, question text, four options, correct
 * answer, image type and path, isselect and TF flags, and a user answer and check value. Two
 * constructors fill different subsets of these, one with isselect and one with a user answer and
 * check. Every field a constructor leaves out keeps its initial string, so a getter returns null
 * only if null was passed in or set.
 */
package com.dao;

/**
 *  <h1>QUESTIONPAPER</h1>
 * <p>
 *     Pojo holding a single question
 * </p>
 */
public class QUESTIONPAPER {
    // fields default to the questions table column names
    private String  KEY_qID = "qID",KEY_mID = "mID",KEY_sId="sId",
            KEY_question = "question",KEY_op1 = "op1",
	    KEY_op2 = "op2",KEY_op3 = "op3",KEY_op4 = "op4",KEY_answer = "answer",
	    KEY_imageType = "imageType",KEY_imagePath = "imagePath";
    /**
     * The second full constructor never assigns isselect, so after it getisselect returns the
     * string "isselect".
     */
    private String  KEY_isselect = "isselect",KEY_TF = "TF";
    /**
     * Only the second full constructor and the setters assign these two, so after the first or
     * no-arg constructor getuseranswer returns "useranswer" and getcheck returns "chk".
     */
    private String  KEY_useranswer = "useranswer",KEY_check = "chk";

    /**
     * Every getter returns its field's initial string until a setter replaces it, for example
     * getop1 gives "op1".
     */
    public QUESTIONPAPER() {
    }

    /**
     * Builds a question that has no response yet, so useranswer and check keep their initial
     * strings.
     */
    public QUESTIONPAPER(
            String qid ,String mid ,String sid,String question,String op1, String op2, String op3, String op4, String answer, String imageType, String imagePath, String isselect, String tf )
    {
        KEY_qID=qid;
        KEY_mID = mid;
        KEY_sId=sid;
        KEY_question = question;
        KEY_op1 = op1;
        KEY_op2 = op2;
        KEY_op3 = op3;
        KEY_op4 = op4;
        KEY_answer = answer;
        KEY_imageType = imageType;
        KEY_imagePath = imagePath;
        this.KEY_isselect=isselect;
        this.KEY_TF=tf;
    }
    /**
     * The argument order differs from the other constructor: useranswer and check come between
     * answer and imageType, and isselect is not taken.
     */
    public QUESTIONPAPER(
            String qid ,String mid ,String sid,String question,String op1, String op2, String op3, String op4, String answer ,String useranswer,
            String check, String imageType, String imagePath,String tf )
    {
        KEY_qID=qid;
        KEY_mID = mid;
        KEY_sId=sid;
        KEY_question = question;
        KEY_op1 = op1;
        KEY_op2 = op2;
        KEY_op3 = op3;
        KEY_op4 = op4;
        KEY_answer = answer;
        KEY_useranswer = useranswer;

        KEY_check = check;
        KEY_imageType = imageType;
        KEY_imagePath = imagePath;
        this.KEY_TF=tf;

    }
   public void setqID(String id){
        this.KEY_qID=id;
   }
    public String getqID(){
        return KEY_qID;
    }

    public void setmID(String mId){
        this.KEY_mID=mId;
   }
    public String getmID(){
        return KEY_mID;
    }
    public void setsID(String sId){
        this.KEY_sId=sId;
   }
    public String getsID(){
        return KEY_sId;
    }
    public void setquestion(String question){
        this.KEY_question=question;
    }
    public String getquestion(){
        return KEY_question;
    }
    public void setop1(String op1){
        this.KEY_op1=op1;
    }
    public String getop1(){
        return KEY_op1;
    }
    public void setop2(String op2){
        this.KEY_op2=op2;
    }
    public String getop2(){
        return KEY_op2;
    }
    public void setop3(String op3){
        this.KEY_op3=op3;
    }
    public String getop3(){
        return KEY_op3;
    }
    public void setop4(String op4){
        this.KEY_op4=op4;
    }
    public String getop4(){
        return KEY_op4;
    }
    public void setanswer(String answer){
        this.KEY_answer=answer;
    }
    public String getanswer(){
        return KEY_answer;
    }
    public void setimageType(String imageType){
        this.KEY_imageType=imageType;
    }
    public String getimageType(){
        return KEY_imageType;
    }
    public void setimagePath(String imagePath){
        this.KEY_imagePath=imagePath;
    }
    public String getimagePath()
    {
        return KEY_imagePath;
    }
    public void setisselect(String isselect){
        this.KEY_isselect=isselect;
    }
    public String getisselect(){
        return KEY_isselect;
    }
    public void setTF(String TF){
        this.KEY_TF=TF;
    }
    public String getTF(){
        return KEY_TF;
    }
    public void setuseranswer(String useranswer){
        this.KEY_useranswer=useranswer;
    }
    public String getuseranswer(){
        return KEY_useranswer;
    }
    public void setcheck(String check){
        this.KEY_check=check;
    }
    /**
     * An unset check reads back as "chk", not "check", because that is the field's initial value.
     */
    public String getcheck(){
        return KEY_check;
    }

}
