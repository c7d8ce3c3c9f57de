// Data of the stand-in for the app's server (tests and start only): see README.
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's whole store, read by Gson from resources/stubserver/data.json and kept in
 * memory. Field names are the JSON keys of the data file; many equal the keys the app reads.
 * Times are text in the app's form, yyyy-MM-dd HH:mm.
 */
public class Data {
    public List<Account> accounts = new ArrayList<Account>();
    /** Teachers and organisations (TeacherType "机构"). */
    public List<Teacher> teachers = new ArrayList<Teacher>();
    /** Class packages: a ClassID that groups sync classes (lessons). */
    public List<Course> classes = new ArrayList<Course>();
    /** Sync classes; ClassID is the package they belong to, "" when sold alone. */
    public List<Lesson> syncClasses = new ArrayList<Lesson>();
    /** Recorded courses by grade; all of them together are sold as one package too. */
    public List<RecordCourse> recordCourses = new ArrayList<RecordCourse>();
    public int recordPackagePrice;
    public List<Video> videos = new ArrayList<Video>();
    public List<ShortVideo> shortVideos = new ArrayList<ShortVideo>();
    public List<News> news = new ArrayList<News>();
    public List<Keyword> hotKeywords = new ArrayList<Keyword>();
    public List<FileItem> files = new ArrayList<FileItem>();
    public List<Comment> comments = new ArrayList<Comment>();
    public List<Follow> follows = new ArrayList<Follow>();
    public List<Praise> praises = new ArrayList<Praise>();
    public List<Order> orders = new ArrayList<Order>();
    public List<UseRecord> useRecords = new ArrayList<UseRecord>();
    public List<History> history = new ArrayList<History>();
    public List<Feedback> feedback = new ArrayList<Feedback>();
    public List<PayOrder> payOrders = new ArrayList<PayOrder>();

    public static class Account {
        public String StudentID, AccountNumber, PassWord, Name, Gender, Grade, School, Photo;
        public String HrefName, HrefToken, Userid;
        /** Userid of the account that invited this one, "" if none. */
        public String ForumName;
        public int Age, KebiCount;
    }

    public static class Teacher {
        public String TeacherID, Name, Gender, MajorType, Grade, Phone, TeacherType, Photo;
        /** TeacherID of the organisation the teacher belongs to, "0" if none. */
        public String TeacherBelong, Description, Address, HrefName, HrefToken;
        public int Age, Experience, sortcode;
    }

    public static class Course {
        public String ClassID, ClassName, TeacherID, Grade, MajorType, ClassType, LiveType;
        public String StartTime, EndTime, Photo, Describe, VideoURL;
        public int Cost, ViewCount;
    }

    public static class Lesson {
        public String SyncClassID, ClassID, Name, TeacherID, Grade, MajorType, ClassType, LiveType;
        /** 未直播, 直播中, 结束, 已结束 or 可回看. */
        public String State, StartTime, EndTime, Photo, VideoAddress, Describe, LiveName;
        public int Cost, ViewCount, Roomid;
    }

    public static class RecordCourse {
        public int Id, PayMoney;
        public String Grade, MajorType, Title, Photo;
        public List<Unit> Units = new ArrayList<Unit>();
    }

    public static class Unit {
        public String Unit;
        public List<RecordVideo> Videos = new ArrayList<RecordVideo>();
    }

    public static class RecordVideo {
        public String Title, VideoUrl, PlayTime, teacher, Img;
        public int ViewNum;
    }

    public static class Video {
        public int Id, Money, ViewNum, StarLevel;
        public String Title, TeacherID, Grade, MajorType, AddDate, PlayTime, Img, VideoUrl, Summary;
    }

    /** A 微课堂 short video; the keys are the lower-case ones the app reads. */
    public static class ShortVideo {
        public String shortvideoid, teacherid, name, majortype, grade, classtype, describe;
        public String uploadtime, photo, cost, videoaddress, viewcount;
    }

    public static class News {
        public String NewsID, Title, ReleaseTime, BannerImg, Type, Url;
        /** "Smile" for the live home page, "Main" for the recorded one. */
        public String Channel;
        public int IsBanner;
    }

    public static class Keyword {
        public String HotKeywordsID, Title, AddDate;
        public int IsUse, Seq;
    }

    public static class FileItem {
        /** TableID is the SyncClassID the file belongs to; Url is the path served, Content its text. */
        public String FileUploadID, TableID, Name, Url, FileType, Time, Content;
        public int Type;
    }

    public static class Comment {
        /** ContextType "0" marks a question; otherwise it holds the ID of the question replied to. */
        public String ID, UserID, ParentUserID, ClassOrSyncClass, ContextType, Context_Phone, Times;
        public int UserType, ClassOrSyncClassType;
        public List<String> Img_Phone = new ArrayList<String>();
    }

    public static class Follow {
        public String StudentID, TeacherID;
    }

    public static class Praise {
        public String StudentID, SyncClassID;
    }

    public static class Order {
        /** Kind: Class, SyncClass, RecordCourse or RecordPackage. */
        public String StudentID, Kind, ID, Time;
        public int Cost;
    }

    public static class UseRecord {
        public String StudentID, Description, FeeChange, Time;
    }

    public static class History {
        public String StudentID, SyncClassID, Time;
    }

    public static class Feedback {
        public String StudentId, Suggest, Time;
    }

    public static class PayOrder {
        public String userid, price, body, prepay_id, state, Time;
    }
}
