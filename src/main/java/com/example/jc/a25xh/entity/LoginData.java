/*
 * Holds one account record as a flat set of String and int fields, each behind a getter and setter
 * that store or return the value unchanged, with no checks. Login carries these records in its
 * Data list. Identifiers such as StudentID, TeacherID, Userid and SyncClassCardID are separate
 * Strings that nothing here links or checks against each other.
 */
package com.example.jc.a25xh.entity;

public class LoginData
{

    /**
     * IDs are Strings here, so compare them with equals rather than ==; TeacherID is an int in
     * MobileManageData, so matching across the two types needs a conversion.
     */
    private String StudentID;
    private String Name;
    private String AccountNumber;
    private String HrefName;
    /**
     * HrefName and HrefToken are plain Strings passed through untouched; nothing here builds a
     * link or checks the token's form.
     */
    private String HrefToken;
    private String Gender;
    /**
     * Age and KebiCount are primitive ints and read 0 until set, so a zero can't be told apart
     * from a value that was never supplied.
     */
    private int Age;
    private String Grade;
    private String StudentLevelID;
    private String TeacherID;
    private String SyncClassCardID;
    private String PassWord;
    private String Remark;
    private String Phone;
    private String Evaluate;
    private String Photo;
    private int KebiCount;
    /**
     * Userid differs from StudentID and from MobileManageData's int UserId in type or casing; the
     * three are not interchangeable.
     */
    private String Userid;
    private String WelcomeWord;
    /**
     * DeligationName keeps this spelling in its accessor names getDeligationName and
     * setDeligationName, which callers use as written.
     */
    private String DeligationName;

    /**
     * Accessors for the last four fields are grouped first; their place in the class has no
     * effect.
     */
    public String getDeligationName() {
        return DeligationName;
    }

    public void setDeligationName(String deligationName) {
        DeligationName = deligationName;
    }

    public String getWelcomeWord() {
        return WelcomeWord;
    }

    public void setWelcomeWord(String welcomeWord) {
        WelcomeWord = welcomeWord;
    }

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }

    public int getKebiCount() {
        return KebiCount;
    }

    public void setKebiCount(int kebiCount) {
        KebiCount = kebiCount;
    }

    public void setStudentID(String StudentID){
        this.StudentID = StudentID;
    }
    public String getStudentID(){
        return this.StudentID;
    }
    public void setName(String Name){
        this.Name = Name;
    }
    public String getName(){
        return this.Name;
    }
    public void setAccountNumber(String AccountNumber){
        this.AccountNumber = AccountNumber;
    }
    public String getAccountNumber(){
        return this.AccountNumber;
    }
    public void setHrefName(String HrefName){
        this.HrefName = HrefName;
    }
    public String getHrefName(){
        return this.HrefName;
    }
    public void setHrefToken(String HrefToken){
        this.HrefToken = HrefToken;
    }
    public String getHrefToken(){
        return this.HrefToken;
    }
    public void setGender(String Gender){
        this.Gender = Gender;
    }
    public String getGender(){
        return this.Gender;
    }
    public void setAge(int Age){
        this.Age = Age;
    }
    public int getAge(){
        return this.Age;
    }
    public void setGrade(String Grade){
        this.Grade = Grade;
    }
    public String getGrade(){
        return this.Grade;
    }
    public void setStudentLevelID(String StudentLevelID){
        this.StudentLevelID = StudentLevelID;
    }
    public String getStudentLevelID(){
        return this.StudentLevelID;
    }
    public void setTeacherID(String TeacherID){
        this.TeacherID = TeacherID;
    }
    public String getTeacherID(){
        return this.TeacherID;
    }
    public void setSyncClassCardID(String SyncClassCardID){
        this.SyncClassCardID = SyncClassCardID;
    }
    public String getSyncClassCardID(){
        return this.SyncClassCardID;
    }
    public void setPassWord(String PassWord){
        this.PassWord = PassWord;
    }
    public String getPassWord(){
        return this.PassWord;
    }
    public void setRemark(String Remark){
        this.Remark = Remark;
    }
    public String getRemark(){
        return this.Remark;
    }
    public void setPhone(String Phone){
        this.Phone = Phone;
    }
    public String getPhone(){
        return this.Phone;
    }
    public void setEvaluate(String Evaluate){
        this.Evaluate = Evaluate;
    }
    public String getEvaluate(){
        return this.Evaluate;
    }
    public void setPhoto(String Photo){
        this.Photo = Photo;
    }
    public String getPhoto(){
        return this.Photo;
    }

}
