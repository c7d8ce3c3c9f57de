/*
 * Holds the app's server base addresses, the service handler names and a local download folder as
 * string constants. The handler names such as MOBILEMANAGE carry no host, while URL,
 * EXAMINATIONPAPER, ANSWER and BUY are built here by joining a base with a path. The two private
 * bases are not final, so every constant built from them is computed when the class initializes
 * rather than inlined at compile time.
 */
package com.example.jc.a25xh.config;

/**
 * 接口地址类
 */

public class Urls {
    /**
     * Not final, so EXAMINATIONPAPER and ANSWER read this value during static initialization; it
     * must stay declared above them, or they would be built from null.
     */
    private static String service = "http://www.app-host.example:8001/";
    /**
     * Same ordering rule applies: URL and BUY concatenate this value, so it must be initialized
     * before they are.
     */
    private static String url="http://www.app-host.example/";
    /*测试地址*/
    public static final String TEST = "http://192.168.1.119:14111/ErLive/Service/";
    /*正式地址*/
    public static final String URL=url+"ErLive/Service/";
    public final static String IMAGEURL="http://www.app-host.example/";

    /*获取所有的资讯*/
    public static final String MOBILEMANAGE="mobilemanage.ashx";
    /**
     * Handler names only; a caller has to join them to a base such as URL or TEST.
     */
    public static final String STUDENTMANAGE="StudentManage.ashx";
    public static final String SERVICEMANAGE="ServiceManage.ashx";
    public static final String GETALLMOBILENEWS="MobileManage.ashx";
    /*用户记录*/
    public static final String USERECORDMANAGE="UseRecordManage.ashx";

    /*同步教室*/
    public static final String SYNCCLASSMANAGER="SyncClassManager.ashx";
    /*课件*/
    public static final String WEIKETANGMANAGER="WeiketangManager.ashx";

    /*下载文件地址*/
    public static final String FILEADDRESS="/storage/emulated/0/download/";
    public static final String USERECORDMANAGER="UseRecordManager.ashx";
    public static final String TEACHERMANAGE = "TeacherManage.ashx";
    public static final String STUDENTFOLLOWTEACHER="StudentFollowTeacher.ashx";

    /**
     * Full addresses on the service base, unlike the bare handler names above.
     */
    public static final  String EXAMINATIONPAPER=service+"ExaminationPaper/GetPaperSubjectList";
    public static final  String ANSWER=service+"Answer/SaveFormList";
    public static final  String BUY=url+"admin/livebackground/zbajax.aspx";
}
