// Stand-in for the app's server (tests and start only): see the class comment and README.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import stubserver.Data.Account;
import stubserver.Data.Comment;
import stubserver.Data.Course;
import stubserver.Data.FileItem;
import stubserver.Data.Lesson;
import stubserver.Data.News;
import stubserver.Data.Order;
import stubserver.Data.RecordCourse;
import stubserver.Data.RecordVideo;
import stubserver.Data.ShortVideo;
import stubserver.Data.Teacher;
import stubserver.Data.Unit;
import stubserver.Data.Video;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's server, for tests and local runs only. It answers the .ashx handlers
 * under Urls.URL, Urls.BUY, the feedback and WeChat prepay POSTs and file/image GETs on any host,
 * working on the data in resources/stubserver/data.json kept in memory.
 * The app reaches it through the JVM proxy properties that {@link #start()} sets.
 */
public class StubServer implements HttpHandler {
    private static StubServer instance;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String IMG = "http://www.app-host.example/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Data d;
    private final Map<String, String[]> sms = new HashMap<String, String[]>();
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private HttpServer http;
    /** While set, every request is answered 503, as by a server that is down (tests of error paths). */
    public volatile boolean down;

    private StubServer(Data data) {
        d = data;
    }

    /** Starts the server once per JVM (per class loader) on 127.0.0.1 and points the JVM's HTTP proxy at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json");
            if (in == null) throw new IllegalStateException("stubserver/data.json not on the class path");
            final StubServer s = new StubServer(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class));
            // Started from a daemon thread, so the server's own threads are daemons and never keep the JVM alive.
            final IOException[] failure = new IOException[1];
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        s.open();
                    } catch (IOException e) {
                        failure[0] = e;
                    }
                }
            });
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (failure[0] != null) throw new IllegalStateException(failure[0]);
            instance = s;
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.port()));
        System.setProperty("http.nonProxyHosts", "");
        return instance;
    }

    public static StubServer get() {
        return start();
    }

    private void open() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        }));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ---- API for tests ----

    /** The live account whose phone (AccountNumber) or StudentID is given, or null; tests may change KebiCount. */
    public synchronized Account account(String phoneOrId) {
        for (Account a : d.accounts) {
            if (a.AccountNumber.equals(phoneOrId) || a.StudentID.equals(phoneOrId)) return a;
        }
        return null;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] c = sms.get(phone);
        return c == null ? null : c[0];
    }

    /** The whole store, for tests that need to look at or seed other lists. */
    public Data data() {
        return d;
    }

    // ---- HTTP ----

    public void handle(HttpExchange ex) throws IOException {
        if (down) {
            send(ex, 503, "text/plain", "");
            return;
        }
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> p = new LinkedHashMap<String, String>();
            List<Part> files = new ArrayList<Part>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            JsonObject out;
            if (lower.endsWith(".ashx")) {
                String handler = lower.substring(lower.lastIndexOf('/') + 1, lower.length() - 5);
                out = ashx(handler + "/" + p(p, "action"), p, files);
            } else if (lower.endsWith("/admin/livebackground/zbajax.aspx")) {
                out = buy(p(p, "action"), p);
            } else if (lower.endsWith("/evalution/saveform")) {
                out = feedback(p);
            } else if (lower.endsWith("/weixinpay/appprepay")) {
                out = prepay(p);
            } else {
                serveFile(ex, path.startsWith("/") ? path.substring(1) : path);
                return;
            }
            if (out == null) {
                System.err.println("[stub-server] unknown request " + path + " action=" + p.get("action"));
                send(ex, 404, "application/json; charset=utf-8", reply(0, "unknown action").toString());
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", reply(0, String.valueOf(e)).toString());
        }
    }

    private synchronized JsonObject ashx(String key, Map<String, String> p, List<Part> files) {
        String sid = first(p, "StudentID", "StudentId", "UserId", "UserID", "userid");
        Account me = byId(sid);
        if (key.startsWith("mobilemanage/")) {
            String action = key.substring(13);
            if (action.equals("GetStudentKebiCount")) {
                return me == null ? reply(0, "用户不存在") : reply(1, String.valueOf(me.KebiCount));
            } else if (action.equals("GetAllMobileNewsSmile")) {
                return news("Smile");
            } else if (action.equals("GetAllMobileNews")) {
                return news("Main");
            } else if (action.equals("GetAllMobileToBeLivingClasses") || action.equals("GetAllMobileToBeLivingClassesNew")
                    || action.equals("GetAllMobileMainClasses")) {
                boolean comingOnly = !action.equals("GetAllMobileMainClasses");
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (Course c : sortedClasses()) {
                    if ((!comingOnly || classState(c) != 3) && match(p, c.Grade, c.MajorType, c.LiveType, c.ClassName + teacherName(c.TeacherID), ownsClass(sid, c.ClassID))) {
                        rows.add(classRow(c, sid));
                    }
                }
                for (Lesson l : sortedLessons()) {
                    if (l.ClassID.isEmpty() && (!comingOnly || lessonState(l) != 3)
                            && match(p, l.Grade, l.MajorType, l.LiveType, l.Name + teacherName(l.TeacherID), ownsLesson(sid, l))) {
                        rows.add(lessonRow(l, sid));
                    }
                }
                return table(rows, p, "tableCurrentRows");
            } else if (action.equals("GetAllMobileLivingSyncClasses") || action.equals("GetAllMobileToBeLivingSyncClasses")) {
                int want = action.equals("GetAllMobileLivingSyncClasses") ? 1 : 2;
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (Lesson l : sortedLessons()) {
                    if (lessonState(l) == want && match(p, l.Grade, l.MajorType, l.LiveType, l.Name + teacherName(l.TeacherID), ownsLesson(sid, l))) {
                        rows.add(lessonRow(l, sid));
                    }
                }
                if (want == 2) return reply(1, array(page(rows, p)));
                return table(rows, p, "LivingSyncClasses");
            } else if (action.equals("SearchLiveClass")) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (Course c : sortedClasses()) {
                    if ("实况".equals(c.LiveType) && (c.ClassName + teacherName(c.TeacherID)).contains(p(p, "SearchText"))) rows.add(classRow(c, sid));
                }
                return table(rows, new HashMap<String, String>(), "tableCurrentRows");
            } else if (action.equals("SearchFromIndex")) {
                return search(p(p, "SearchText"));
            } else if (action.equals("GetAllHotKeywords")) {
                List<Data.Keyword> list = new ArrayList<Data.Keyword>();
                for (Data.Keyword k : d.hotKeywords) if (k.IsUse == 1) list.add(k);
                Collections.sort(list, new Comparator<Data.Keyword>() {
                    public int compare(Data.Keyword a, Data.Keyword b) {
                        return a.Seq - b.Seq;
                    }
                });
                return reply(1, GSON.toJsonTree(list.subList(0, Math.min(list.size(), num(p(p, "pageSize"), 10)))));
            } else if (action.equals("GetAllFreeRecordVideos")) {
                JsonArray rows = new JsonArray();
                for (Video v : d.videos) {
                    if (v.Money == 0) {
                        rows.add(obj("Id", v.Id, "Title", v.Title, "Img", v.Img, "VideoUrl", v.VideoUrl, "Summary", v.Summary, "AddDate", v.AddDate,
                                "ViewNum", v.ViewNum, "PlayTime", v.PlayTime, "StarLevel", v.StarLevel, "Money", "0", "IsToll", "0", "GradeId", v.Grade,
                                "Author", teacherName(v.TeacherID), "VideoContent", v.Summary));
                    }
                }
                return reply(1, rows);
            } else if (action.equals("GetAllFreeVideos") || action.equals("GetAll25HVideos")) {
                boolean free = action.equals("GetAllFreeVideos");
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (Video v : d.videos) {
                    if ((!free || v.Money == 0) && match(p, v.Grade, v.MajorType, null, v.Title, false)) rows.add(videoRow(v));
                }
                return reply(1, array(page(rows, p)));
            } else if (action.equals("GetAllSyncVideos")) {
                JsonObject grades = obj("七年级", new JsonArray(), "八年级", new JsonArray(), "九年级", new JsonArray());
                for (RecordCourse r : d.recordCourses) {
                    if (grades.has(r.Grade)) {
                        grades.getAsJsonArray(r.Grade).add(obj("Id", r.Id, "Grade", r.Grade, "Title", r.Title, "Video", videoCount(r),
                                "Amount", count("RecordCourse", String.valueOf(r.Id)), "PayMoney", r.PayMoney, "Photo", 0));
                    }
                }
                return reply(1, grades);
            } else if (action.equals("GetSyncVideosById")) {
                RecordCourse r = record(p(p, "ID"));
                JsonArray units = new JsonArray();
                if (r != null) {
                    for (Unit u : r.Units) {
                        JsonArray vs = new JsonArray();
                        for (RecordVideo v : u.Videos) {
                            vs.add(obj("Unit", u.Unit, "Title", v.Title, "VideoUrl", v.VideoUrl, "PlayTime", v.PlayTime, "teacher", v.teacher, "ViewNum", v.ViewNum, "Img", v.Img));
                        }
                        if (vs.size() > 0) units.add(vs);
                    }
                }
                return reply(1, units);
            } else if (action.equals("GetAllTeachers") || action.equals("GetAllOrganization")) {
                boolean orgs = action.equals("GetAllOrganization");
                // The handler reads StudentID (empty for a guest) for each row's isFollowed; without the
                // parameter it fails, as a server does on a missing parameter (an HTTP 500 reply).
                if (!p.containsKey("StudentID")) throw new IllegalArgumentException("missing parameter StudentID");
                String belong = p(p, "TeacherBelong");
                List<Teacher> list = new ArrayList<Teacher>();
                for (Teacher t : d.teachers) {
                    if (orgs == "机构".equals(t.TeacherType) && (orgs || belong.isEmpty() || belong.equals("0") || belong.equals(t.TeacherBelong))
                            && match(p, t.Grade, t.MajorType, null, t.Name, false)) list.add(t);
                }
                Collections.sort(list, new Comparator<Teacher>() {
                    public int compare(Teacher a, Teacher b) {
                        return a.sortcode - b.sortcode;
                    }
                });
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (Teacher t : list) rows.add(teacherRow(t, sid));
                return reply(1, array(page(rows, p)));
            } else if (action.equals("GetTeacherInfoByTeacherID")) {
                Teacher t = teacher(p(p, "TeacherID"));
                JsonArray rows = new JsonArray();
                if (t != null) rows.add(teacherRow(t, sid));
                return reply(1, rows);
            } else if (action.equals("GetTeacherLiveByTeacherID")) {
                String tid = p(p, "TeacherID");
                JsonArray rows = new JsonArray();
                for (Course c : sortedClasses()) {
                    if (taughtBy(c.TeacherID, tid)) {
                        JsonObject r = classRow(c, sid);
                        r.addProperty("ClassCount", String.valueOf(lessonsOf(c.ClassID).size()));
                        rows.add(r);
                    }
                }
                for (Lesson l : sortedLessons()) {
                    if (taughtBy(l.TeacherID, tid)) {
                        JsonObject r = lessonRow(l, sid);
                        r.addProperty("ClassCount", "1");
                        rows.add(r);
                    }
                }
                return reply(1, rows);
            } else if (action.equals("GetTeacherVideosByTeacherID")) {
                JsonArray rows = new JsonArray();
                for (Video v : d.videos) if (v.TeacherID.equals(p(p, "TeacherID"))) rows.add(videoRow(v));
                return reply(1, rows);
            } else if (action.equals("GetAllCommonts")) {
                return comments(p);
            } else if (action.equals("PublishCommont")) {
                return publish(p, files, me);
            } else if (action.equals("UpdateUserInfo_Mobile")) {
                if (me == null) me = account(p(p, "AccountNumber"));
                if (me == null) return reply(0, "用户不存在");
                String type = p(p, "Type"), value = p(p, "Param");
                if (type.equals("Name") && !value.isEmpty()) me.Name = value;
                else if (type.equals("Age") && value.matches("\\d{1,3}")) me.Age = Integer.parseInt(value);
                else if (type.equals("Gender") && !value.isEmpty()) me.Gender = value;
                else if (type.equals("Grade") && !value.isEmpty()) me.Grade = value;
                else if (type.equals("School")) me.School = value;
                else return reply(0, "修改失败");
                return reply(1, "修改成功");
            } else if (action.equals("UpdateUserInfo_MobileNew")) {
                if (me == null) me = account(p(p, "AccountNumber"));
                if (me == null) return reply(0, "用户不存在");
                if (p(p, "NickName").isEmpty() || !p(p, "Age").matches("\\d{1,3}")) return reply(0, "请填写正确的姓名和年龄");
                me.Name = p(p, "NickName");
                me.Age = Integer.parseInt(p(p, "Age"));
                if (!p(p, "gender").isEmpty()) me.Gender = p(p, "gender");
                if (!p(p, "grade").isEmpty()) me.Grade = p(p, "grade");
                return reply(1, "修改成功");
            } else if (action.equals("GetAllMobileIsSelectedClasses")) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                String since = since(p(p, "Deadline"));
                List<Order> mine = ordersOf(sid);
                for (Order o : mine) {
                    if (since != null && o.Time.compareTo(since) < 0) continue;
                    JsonObject r = null;
                    if (o.Kind.equals("Class") && course(o.ID) != null) {
                        Course c = course(o.ID);
                        if (match(p, c.Grade, c.MajorType, c.LiveType, c.ClassName, true)) r = classRow(c, sid);
                    } else if (o.Kind.equals("SyncClass") && lesson(o.ID) != null) {
                        Lesson l = lesson(o.ID);
                        if (match(p, l.Grade, l.MajorType, l.LiveType, l.Name, true)) r = lessonRow(l, sid);
                    } else if (o.Kind.equals("RecordCourse") && record(o.ID) != null) {
                        RecordCourse c = record(o.ID);
                        if (match(p, c.Grade, c.MajorType, null, c.Title, true)) r = recordRow(c, sid);
                    }
                    if (r != null) rows.add(r);
                }
                // IsSelect filters as elsewhere ("1" bought, "0" not bought, "" all): without a time limit, what the student
                // has not bought follows what he has.
                if (since == null) {
                    for (Course c : sortedClasses()) {
                        if (!ownsClass(sid, c.ClassID) && match(p, c.Grade, c.MajorType, c.LiveType, c.ClassName, false)) rows.add(classRow(c, sid));
                    }
                    for (Lesson l : sortedLessons()) {
                        if (!ownsLesson(sid, l) && match(p, l.Grade, l.MajorType, l.LiveType, l.Name, false)) rows.add(lessonRow(l, sid));
                    }
                    for (RecordCourse c : d.recordCourses) {
                        if (!ownsRecord(sid, String.valueOf(c.Id)) && match(p, c.Grade, c.MajorType, null, c.Title, false)) rows.add(recordRow(c, sid));
                    }
                }
                return obj("Result", "1", "Data", array(page(rows, p)));
            } else if (action.equals("GetAllHaveFilesSyncClass")) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (Lesson l : sortedLessons()) {
                    if (filesOf(l.SyncClassID).size() > 0 && match(p, l.Grade, l.MajorType, l.LiveType, l.Name, ownsLesson(sid, l))) {
                        rows.add(obj("SyncClassID", l.SyncClassID, "Name", l.Name, "SyncTime", l.StartTime, "MajorType", l.MajorType, "TeacherID", l.TeacherID,
                                "Grade", l.Grade, "ClassType", l.ClassType, "State", l.State, "Photo", l.Photo));
                    }
                }
                return reply(1, array(page(rows, p)));
            }
        } else if (key.startsWith("studentmanage/")) {
            String action = key.substring(14);
            if (action.equals("RegiestNew")) {
                return register(p);
            } else if (action.equals("Login")) {
                JsonObject info = parseObject(p(p, "UserInfo"));
                Account a = account(str(info, "AccountNumber"));
                if (a == null || !a.PassWord.equals(str(info, "PassWord"))) return reply(0, "账号或密码错误");
                JsonArray rows = new JsonArray();
                rows.add(obj("StudentID", a.StudentID, "Name", a.Name, "AccountNumber", a.AccountNumber, "HrefName", a.HrefName, "HrefToken", a.HrefToken,
                        "Gender", a.Gender, "Age", a.Age, "Grade", a.Grade, "StudentLevelID", "", "TeacherID", "", "SyncClassCardID", "", "Remark", "",
                        "Phone", a.AccountNumber, "Photo", IMG + a.Photo, "KebiCount", a.KebiCount, "Userid", a.Userid, "WelcomeWord", "欢迎回来，" + a.Name,
                        "DeligationName", ""));
                return reply(2, rows);
            } else if (action.equals("getbackpassword")) {
                Account a = account(p(p, "Phone"));
                if (a == null) return reply(0, "该手机号未注册");
                if (!takeCode(p(p, "Phone"), "FindPass", p(p, "UserCode"))) return reply(0, "验证码错误");
                if (p(p, "newPass").isEmpty()) return reply(0, "密码不能为空");
                a.PassWord = p(p, "newPass");
                return reply(1, "密码已重置");
            } else if (action.equals("UpdatePass")) {
                if (me == null) return reply(0, "用户不存在");
                if (!me.PassWord.equals(p(p, "oldPass"))) return reply(0, "原密码错误");
                if (p(p, "newPass").isEmpty()) return reply(0, "新密码不能为空");
                me.PassWord = p(p, "newPass");
                return reply(1, "修改成功");
            } else if (action.equals("GetStudentInfoWithSchool")) {
                JsonArray rows = new JsonArray();
                if (me != null) {
                    rows.add(obj("StudentID", me.StudentID, "AccountNumber", me.AccountNumber, "Name", me.Name, "Gender", me.Gender, "Age", me.Age,
                            "Grade", me.Grade, "school", me.School, "Phone", me.AccountNumber, "Photo", IMG + me.Photo, "HrefName", me.HrefName,
                            "HrefToken", me.HrefToken, "FileUrl", me.Photo, "ClassID", "", "StudentLevelID", "", "TeacherID", "", "SyncClassCardID", "", "Remark", ""));
                }
                return reply(1, rows);
            } else if (action.equals("getBroadcasting")) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (Lesson l : sortedLessons()) {
                    if (lessonState(l) == 1 && match(p, l.Grade, l.MajorType, l.LiveType, l.Name, ownsLesson(sid, l))) rows.add(lessonRow(l, sid));
                }
                return table(rows, p, "tableCurrentRows");
            }
        } else if (key.equals("servicemanage/SendPhoneCode")) {
            String phone = p(p, "Phone"), type = p(p, "SendType");
            if (!phone.matches("1\\d{10}")) return reply(0, "请输入正确的手机号");
            if (type.equals("regist") && account(phone) != null) return reply(0, "该手机号已注册");
            if (type.equals("FindPass") && account(phone) == null) return reply(0, "该手机号未注册");
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
            sms.put(phone, new String[]{code, type});
            System.out.println("[stub-server] SMS to " + phone + " (" + type + "): " + code);
            return reply(1, "验证码已发送");
        } else if (key.startsWith("syncclassmanager/")) {
            String action = key.substring(17);
            if (action.equals("getTeacherClassDetail")) {
                Course c = course(p(p, "ClassID"));
                JsonArray rows = new JsonArray();
                if (c != null) {
                    Teacher t = teacher(c.TeacherID);
                    Teacher org = t == null ? null : teacher(t.TeacherBelong);
                    int state = classState(c);
                    rows.add(obj("OrganizeName", org != null ? org.Name : teacherName(c.TeacherID), "Address", org != null ? org.Address : "",
                            "VideoURL", c.VideoURL, "Photo", c.Photo, "ClassName", c.ClassName, "TeacherName", teacherName(c.TeacherID), "Grade", c.Grade,
                            "StartTime", c.StartTime, "Describe", c.Describe, "State", state == 1 ? "直播中" : state == 2 ? "未直播" : "已结束",
                            "ClassTime", c.StartTime + " - " + c.EndTime, "ClassCount", lessonsOf(c.ClassID).size(), "ClassCountState", String.valueOf(c.Cost),
                            "StudentCount", count("Class", c.ClassID), "Enrollment", ownsClass(sid, c.ClassID) ? 1 : 0, "ViewCount", c.ViewCount));
                }
                return reply(1, rows);
            } else if (action.equals("getTeacherClassDescription")) {
                JsonArray rows = new JsonArray();
                List<Lesson> list = lessonsOf(p(p, "ClassID"));
                for (int i = 0; i < list.size(); i++) {
                    Lesson l = list.get(i);
                    Teacher t = teacher(l.TeacherID);
                    rows.add(obj("SyncClassID", l.SyncClassID, "VideoAddress", l.VideoAddress, "ClassNumber", "第" + (i + 1) + "节", "Photo", l.Photo,
                            "SyncClassTitle", l.Name, "State", l.State, "SyncTime", l.StartTime, "IsUse", ownsLesson(sid, l) ? 1 : 0,
                            "TeacherName", teacherName(l.TeacherID), "TeacherBelongImg", belongImg(t), "ViewCount", l.ViewCount, "ClassType", l.ClassType,
                            "StudentID", sid, "TeacherID", l.TeacherID));
                }
                return reply(1, rows);
            } else if (action.equals("CourseClass")) {
                Course c = course(p(p, "ClassID"));
                if (c == null) return reply(0, "课程不存在");
                return order(me, "Class", c.ClassID, c.Cost, c.ClassName);
            } else if (action.equals("Course")) {
                Lesson l = lesson(p(p, "SyncClassID"));
                if (l == null) return reply(0, "课程不存在");
                if (me != null && ownsLesson(sid, l)) return reply(0, "您已订购该课程");
                return order(me, "SyncClass", l.SyncClassID, l.Cost, l.Name);
            } else if (action.equals("getSyncClassDetailByID")) {
                Lesson l = lesson(p(p, "SyncClassID"));
                JsonArray rows = new JsonArray();
                if (l != null) {
                    Course c = course(l.ClassID);
                    int comments = 0;
                    for (Comment m : d.comments) if (m.ClassOrSyncClass.equals(l.SyncClassID) && "0".equals(m.ContextType)) comments++;
                    int praises = 0;
                    boolean praised = false;
                    for (Data.Praise x : d.praises) {
                        if (x.SyncClassID.equals(l.SyncClassID)) {
                            praises++;
                            praised |= x.StudentID.equals(sid);
                        }
                    }
                    int signUps = count("SyncClass", l.SyncClassID) + (c == null ? 0 : count("Class", c.ClassID));
                    // The detail knows 未直播, 直播中, 结束 and 已结束 only: a lesson the lists show as 可回看 has ended.
                    rows.add(obj("ClassID", c == null ? "" : c.ClassID, "ClassFlag", c == null ? "SyncClass" : "Class", "Photo", l.Photo, "SyncClassID", l.SyncClassID,
                            "SyncClassName", l.Name, "GradeMajorType", l.Grade + l.MajorType, "TeacherName", teacherName(l.TeacherID), "SyncTime", l.StartTime,
                            "State", "可回看".equals(l.State) ? "已结束" : l.State, "Cost", c == null ? l.Cost : c.Cost, "IsFollowed", follows(sid, l.TeacherID) ? 1 : 0,
                            "Enrollment", ownsLesson(sid, l) ? 1 : 0, "TeacherID", l.TeacherID, "Describe", l.Describe, "ActualNumber", signUps,
                            "SignUpCount", signUps, "ViewCount", l.ViewCount, "StudentID", sid, "ContextNumber", comments,
                            "User_Photo", me == null ? "" : IMG + me.Photo, "IsPraised", praised ? 1 : 0, "VideoAddress", l.VideoAddress, "PraiseCount", praises));
                }
                return reply(1, rows);
            } else if (action.equals("getSyncClassAllInfos")) {
                return liveRoom(p(p, "SyncClassID"), sid);
            } else if (action.equals("SyncClassPraise")) {
                Lesson l = lesson(p(p, "SyncClassID"));
                if (me == null || l == null) return reply(0, "点赞失败");
                for (Data.Praise x : d.praises) if (x.StudentID.equals(sid) && x.SyncClassID.equals(l.SyncClassID)) return reply(0, "您已经点过赞了");
                Data.Praise x = new Data.Praise();
                x.StudentID = sid;
                x.SyncClassID = l.SyncClassID;
                d.praises.add(x);
                return reply(1, "点赞成功");
            } else if (action.equals("getAllFile")) {
                JsonArray rows = new JsonArray();
                for (FileItem f : filesOf(p(p, "SyncClassID"))) {
                    rows.add(obj("FileUploadID", f.FileUploadID, "TableID", f.TableID, "Name", f.Name, "Url", f.Url, "FileType", f.FileType,
                            "Type", f.Type, "Time", f.Time, "IsDelete", 0));
                }
                return reply(1, rows);
            } else if (action.equals("IsCourseRecordClass")) {
                return obj("Result", 1, "Data", ownsRecord(sid, p(p, "ClassID")) ? 1 : 0);
            } else if (action.equals("getAllHistorySyncClass")) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                List<String> seen = new ArrayList<String>();
                for (int i = d.history.size() - 1; i >= 0; i--) {
                    Data.History h = d.history.get(i);
                    Lesson l = lesson(h.SyncClassID);
                    if (h.StudentID.equals(sid) && l != null && !seen.contains(l.SyncClassID) && match(p, l.Grade, l.MajorType, null, l.Name, true)) {
                        seen.add(l.SyncClassID);
                        JsonObject r = lessonRow(l, sid);
                        r.addProperty("Time", h.Time);
                        rows.add(r);
                    }
                }
                return table(rows, p, "tableCurrentRows");
            } else if (action.equals("getEndSyncClass")) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (Lesson l : sortedLessons()) {
                    if (lessonState(l) == 3 && match(p, l.Grade, l.MajorType, l.LiveType, l.Name + teacherName(l.TeacherID), ownsLesson(sid, l))) {
                        rows.add(lessonRow(l, sid));
                    }
                }
                return table(rows, p, "tableCurrentRows");
            }
        } else if (key.startsWith("studentfollowteacher/")) {
            String action = key.substring(21);
            String tid = p(p, "TeacherID");
            if (action.equals("AddFollow")) {
                if (me == null || teacher(tid) == null || follows(sid, tid)) return reply(0, "关注失败");
                Data.Follow f = new Data.Follow();
                f.StudentID = sid;
                f.TeacherID = tid;
                d.follows.add(f);
                return reply(1, "关注成功");
            } else if (action.equals("CancelFollow")) {
                for (int i = 0; i < d.follows.size(); i++) {
                    Data.Follow f = d.follows.get(i);
                    if (f.StudentID.equals(sid) && f.TeacherID.equals(tid)) {
                        d.follows.remove(i);
                        return reply(1, "取消成功");
                    }
                }
                return reply(0, "取消失败");
            } else if (action.equals("getAllFollowedTeacher")) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (Data.Follow f : d.follows) {
                    Teacher t = teacher(f.TeacherID);
                    if (f.StudentID.equals(sid) && t != null) {
                        rows.add(obj("TeacherID", t.TeacherID, "TeacherName", t.Name, "Name", t.Name, "Grade", t.Grade, "MajorType", t.MajorType,
                                "Photo", t.Photo, "TeacherBelongImg", belongImg(t), "StudentID", sid));
                    }
                }
                return table(rows, p, "tableCurrentRows");
            }
        } else if (key.equals("userecordmanage/getUserRecord")) {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (int i = d.useRecords.size() - 1; i >= 0; i--) {
                Data.UseRecord u = d.useRecords.get(i);
                if (u.StudentID.equals(sid)) rows.add(obj("Description", u.Description, "Time", u.Time, "FeeChange", u.FeeChange, "StudentID", sid));
            }
            return table(rows, p, "tableCurrentRows");
        } else if (key.equals("userecordmanager/getUserClient")) {
            JsonArray rows = new JsonArray();
            if (me != null) {
                int spent = 0;
                List<Account> invited = new ArrayList<Account>();
                for (Account a : d.accounts) {
                    if (me.Userid.equals(a.ForumName)) {
                        invited.add(a);
                        for (Order o : ordersOf(a.StudentID)) spent += o.Cost;
                    }
                }
                for (Account a : invited) rows.add(obj("Photo", IMG + a.Photo, "Name", a.Name, "Sum", spent / 10));
            }
            return reply(1, rows);
        } else if (key.equals("weiketangmanager/GetAllWeiketangVideos")) {
            List<ShortVideo> list = new ArrayList<ShortVideo>();
            for (ShortVideo v : d.shortVideos) if (match(p, v.grade, v.majortype, null, v.name, false)) list.add(v);
            int size = Math.max(1, num(p(p, "pagesize"), 10)), pageNo = Math.max(1, num(p(p, "page"), 1));
            List<ShortVideo> slice = list.subList(Math.min(list.size(), (pageNo - 1) * size), Math.min(list.size(), pageNo * size));
            JsonArray table = new JsonArray();
            for (int i = 0; i < slice.size(); i++) {
                JsonObject r = GSON.toJsonTree(slice.get(i)).getAsJsonObject();
                r.addProperty("teachername", teacherName(slice.get(i).teacherid));
                r.addProperty("no", (pageNo - 1) * size + i + 1);
                table.add(r);
            }
            return reply(1, obj("pagerbar", pageNo + "/" + Math.max(1, (list.size() + size - 1) / size), "recordcount", list.size(), "table", table));
        }
        return null;
    }

    // ---- SMS, accounts, orders ----

    private boolean takeCode(String phone, String type, String code) {
        String[] c = sms.get(phone);
        if (c == null || !c[1].equals(type) || !c[0].equals(code)) return false;
        sms.remove(phone);
        return true;
    }

    private JsonObject register(Map<String, String> p) {
        JsonObject info = parseObject(p(p, "UserInfo"));
        String phone = str(info, "AccountNumber");
        if (!phone.matches("1\\d{10}")) return reply(0, "请输入正确的手机号");
        if (account(phone) != null) return reply(0, "该手机号已注册");
        if (str(info, "PassWord").isEmpty() || str(info, "Name").isEmpty()) return reply(0, "请填写完整信息");
        if (!takeCode(phone, "regist", p(p, "UserCode"))) return reply(0, "验证码错误");
        Account a = new Account();
        int n = 1000 + d.accounts.size();
        while (byId("S" + n) != null) n++;
        a.StudentID = "S" + n;
        a.Userid = String.valueOf(n);
        a.AccountNumber = phone;
        a.PassWord = str(info, "PassWord");
        a.Name = str(info, "Name");
        a.Gender = str(info, "Gender");
        a.Age = num(str(info, "Age"), 0);
        a.Grade = str(info, "Grade");
        a.School = "";
        a.Photo = str(info, "Photo").replaceAll("^[\"/]+", "");
        if (a.Photo.isEmpty()) a.Photo = "_data/avatar/0_l.jpg";
        a.HrefName = "stu" + n;
        a.HrefToken = Long.toHexString(RANDOM.nextLong());
        a.ForumName = p(p, "ForumName");
        a.KebiCount = 0;
        d.accounts.add(a);
        return reply(1, "注册成功");
    }

    private JsonObject order(Account me, String kind, String id, int cost, String name) {
        if (me == null) return reply(0, "请先登录");
        if (kind.equals("Class") && ownsClass(me.StudentID, id)) return reply(0, "您已订购该课程");
        if (me.KebiCount < cost) return reply(0, "课币不足，请先充值");
        addOrder(me, kind, id, cost, name);
        return reply(1, "订购成功");
    }

    private void addOrder(Account me, String kind, String id, int cost, String name) {
        me.KebiCount -= cost;
        Order o = new Order();
        o.StudentID = me.StudentID;
        o.Kind = kind;
        o.ID = id;
        o.Cost = cost;
        o.Time = now();
        d.orders.add(o);
        Data.UseRecord u = new Data.UseRecord();
        u.StudentID = me.StudentID;
        u.Description = "购买课程：" + name;
        u.FeeChange = "-" + cost;
        u.Time = o.Time;
        d.useRecords.add(u);
    }

    private synchronized JsonObject buy(String action, Map<String, String> p) {
        Account me = byId(p(p, "StudentID"));
        if (action.equals("RecordCourseSyncClass")) {
            RecordCourse r = record(p(p, "ClassID"));
            if (me == null || r == null) return obj("Result", 0, "Data", 0);
            if (ownsRecord(me.StudentID, String.valueOf(r.Id))) return obj("Result", 1, "Data", -3);
            if (me.KebiCount < r.PayMoney) return obj("Result", 1, "Data", -2);
            addOrder(me, "RecordCourse", String.valueOf(r.Id), r.PayMoney, r.Title);
            return obj("Result", 1, "Data", 1);
        } else if (action.equals("RecordCourseClass")) {
            if (me == null) return obj("Result", 0, "Data", 0);
            if (hasOrder(me.StudentID, "RecordPackage", "0")) return obj("Result", 1, "Data", -3);
            if (me.KebiCount < d.recordPackagePrice) return obj("Result", 1, "Data", -2);
            addOrder(me, "RecordPackage", "0", d.recordPackagePrice, "同步录播课全年套餐");
            return obj("Result", 1, "Data", 1);
        }
        return null;
    }

    private synchronized JsonObject feedback(Map<String, String> p) {
        String text = p(p, "Suggest").trim();
        if (byId(p(p, "StudentId")) == null) return reply(0, "请先登录");
        if (text.length() < 10 || text.length() > 200) return reply(0, "意见长度应为10-200字");
        Data.Feedback f = new Data.Feedback();
        f.StudentId = p(p, "StudentId");
        f.Suggest = text;
        f.Time = now();
        d.feedback.add(f);
        return reply(1, "提交成功");
    }

    /** Makes an unpaid WeChat order; nothing here ever pays it, so no coins are added. */
    private synchronized JsonObject prepay(Map<String, String> p) {
        JsonObject r = obj("return_code", "SUCCESS", "return_msg", "OK", "nonce_str", Long.toHexString(RANDOM.nextLong()), "trade_type", "APP",
                "time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (byId(p(p, "userid")) == null || !p(p, "price").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(p(p, "price")) <= 0) {
            r.addProperty("result_code", "FAIL");
            r.addProperty("err_code", "PARAM_ERROR");
            r.addProperty("err_code_des", "用户或金额无效");
            return obj("Result", 0, "resultdata", r);
        }
        Data.PayOrder o = new Data.PayOrder();
        o.userid = p(p, "userid");
        o.price = p(p, "price");
        o.body = p(p, "body");
        o.prepay_id = "wx" + Long.toHexString(RANDOM.nextLong());
        o.state = "NOTPAY";
        o.Time = now();
        d.payOrders.add(o);
        r.addProperty("result_code", "SUCCESS");
        r.addProperty("prepay_id", o.prepay_id);
        // The sign here is the uppercase hex of a Java String hashCode over prepay_id and
        // nonce_str, with no key, unlike WeChat Pay, whose sign is an uppercase MD5 or HMAC-SHA256
        // digest of the sorted key=value fields joined with the merchant's API key.
        r.addProperty("sign", Integer.toHexString((o.prepay_id + r.get("nonce_str").getAsString()).hashCode()).toUpperCase(Locale.ROOT));
        return obj("Result", 1, "resultdata", r);
    }

    // ---- comments ----

    private JsonObject comments(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (int i = d.comments.size() - 1; i >= 0; i--) {
            Comment c = d.comments.get(i);
            if (!"0".equals(c.ContextType) || !c.ClassOrSyncClass.equals(p(p, "SyncClassID"))) continue;
            Account author = byId(c.UserID);
            JsonArray replies = new JsonArray();
            for (Comment r : d.comments) {
                if (!c.ID.equals(r.ContextType)) continue;
                // The app shows ParentUserID/Name as the author and UserID/FollowName as the one answered.
                Account from = byId(r.UserID);
                Account to = byId(r.ParentUserID == null || r.ParentUserID.isEmpty() ? c.UserID : r.ParentUserID);
                replies.add(obj("ID", r.ID, "ParentUserID", r.UserID, "Name", from == null ? "" : from.Name, "UserID", to == null ? "" : to.StudentID,
                        "FollowName", to == null ? "" : to.Name, "Photo", from == null ? "" : from.Photo, "UserType", r.UserType,
                        "ClassOrSyncClass", r.ClassOrSyncClass, "ClassOrSyncClassType", r.ClassOrSyncClassType, "ContextType", r.ContextType,
                        "Times", r.Times, "Context_Phone", r.Context_Phone, "State", 1));
            }
            rows.add(obj("ID", c.ID, "UserID", c.UserID, "Name", author == null ? "" : author.Name, "Photo", author == null ? "" : author.Photo,
                    "UserType", c.UserType, "ClassOrSyncClass", c.ClassOrSyncClass, "ClassOrSyncClassType", c.ClassOrSyncClassType, "Times", c.Times,
                    "Context_Phone", c.Context_Phone, "rowNumber", rows.size() + 1, "Img_Phone", GSON.toJsonTree(c.Img_Phone), "FollowComments", replies));
        }
        return reply(1, array(page(rows, p)));
    }

    private JsonObject publish(Map<String, String> p, List<Part> files, Account me) {
        if (me == null) return reply(0, "请先登录");
        String text = p(p, "Context_Phone").trim();
        if (text.isEmpty() && files.isEmpty()) return reply(0, "内容不能为空");
        String context = p(p, "ContextType").isEmpty() ? "0" : p(p, "ContextType");
        if (!context.equals("0")) {
            boolean found = false;
            for (Comment c : d.comments) found |= c.ID.equals(context);
            if (!found) return reply(0, "问题不存在");
        } else if (lesson(p(p, "ClassOrSyncClass")) == null && course(p(p, "ClassOrSyncClass")) == null) {
            return reply(0, "课程不存在");
        }
        Comment c = new Comment();
        c.ID = "CM" + (d.comments.size() + 1);
        while (commentExists(c.ID)) c.ID = c.ID + "0";
        c.UserID = me.StudentID;
        c.ParentUserID = p(p, "ParentUserID");
        c.UserType = num(p(p, "UserType"), 1);
        c.ClassOrSyncClass = p(p, "ClassOrSyncClass");
        c.ClassOrSyncClassType = num(p(p, "ClassOrSyncClassType"), 1);
        c.ContextType = context;
        c.Context_Phone = text;
        c.Times = now();
        for (int i = 0; i < files.size(); i++) {
            String name = files.get(i).filename == null ? "" : files.get(i).filename;
            String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
            String path = "upload/comment/" + c.ID + "_" + (i + 1) + ext;
            uploads.put(path, files.get(i).data);
            c.Img_Phone.add(path);
        }
        d.comments.add(c);
        return reply(1, "发布成功");
    }

    private boolean commentExists(String id) {
        for (Comment c : d.comments) if (c.ID.equals(id)) return true;
        return false;
    }

    // ---- search, news, live room ----

    private JsonObject search(String text) {
        JsonArray rows = new JsonArray();
        for (Course c : sortedClasses()) if (c.ClassName.contains(text)) rows.add(hit("Class", c.ClassID, c.ClassName, ""));
        for (Lesson l : sortedLessons()) if (l.Name.contains(text)) rows.add(hit("SyncClass", l.SyncClassID, l.Name, l.VideoAddress));
        for (Teacher t : d.teachers) if (!"机构".equals(t.TeacherType) && t.Name.contains(text)) rows.add(hit("Teacher", t.TeacherID, t.Name, ""));
        for (ShortVideo v : d.shortVideos) if (v.name.contains(text)) rows.add(hit("Weiketang", v.shortvideoid, v.name, v.videoaddress));
        return reply(1, obj("SearchInfo", rows));
    }

    private static JsonObject hit(String type, String id, String title, String video) {
        return obj("Type", type, "ID", id, "Title", title, "VideoAddress", video == null ? "" : video);
    }

    private JsonObject news(String channel) {
        List<News> list = new ArrayList<News>();
        for (News n : d.news) if (channel.equals(n.Channel)) list.add(n);
        Collections.sort(list, new Comparator<News>() {
            public int compare(News a, News b) {
                return b.ReleaseTime.compareTo(a.ReleaseTime);
            }
        });
        JsonArray banners = new JsonArray(), items = new JsonArray();
        for (News n : list) {
            JsonObject o = GSON.toJsonTree(n).getAsJsonObject();
            o.remove("Channel");
            (n.IsBanner == 1 ? banners : items).add(o);
        }
        return reply(1, obj("Banners", banners, "News", items));
    }

    private JsonObject liveRoom(String syncClassId, String sid) {
        Lesson l = lesson(syncClassId);
        if (l == null) return reply(0, obj("SyncClassInfo", new JsonArray(), "TeacherInfo", new JsonArray(), "ChannelInfo", new JsonArray(), "ChatroomInfo", new JsonArray()));
        if (byId(sid) != null) {
            Data.History h = new Data.History();
            h.StudentID = sid;
            h.SyncClassID = l.SyncClassID;
            h.Time = now();
            d.history.add(h);
        }
        Teacher t = teacher(l.TeacherID);
        String tname = teacherName(l.TeacherID);
        JsonArray info = new JsonArray(), teachers = new JsonArray(), channels = new JsonArray(), rooms = new JsonArray();
        Course c = course(l.ClassID);
        info.add(obj("SyncClassID", l.SyncClassID, "ClassName", l.Name, "ClassPhoto", l.Photo, "StartTime", l.StartTime, "classType", l.ClassType,
                "Describe", l.Describe, "RequiredClassCurrency", c == null ? l.Cost : c.Cost));
        if (t != null) {
            teachers.add(obj("TeacherID", t.TeacherID, "Name", t.Name, "Photo", t.Photo, "Gender", t.Gender, "Age", String.valueOf(t.Age), "MajorType", t.MajorType,
                    "Grade", t.Grade, "Phone", t.Phone, "HrefName", t.HrefName, "HrefToken", t.HrefToken, "Experience", String.valueOf(t.Experience),
                    "Remark", t.Description, "ClassId", l.ClassID));
        }
        channels.add(obj("Id", l.Roomid, "TeacherID", l.TeacherID, "Cid", "cid" + l.Roomid, "Name", l.Name, "LiveName", l.LiveName, "TimeOut", 0,
                "PushUrl", "rtmp://live.example/push/" + l.LiveName, "HttpPullUrl", "http://live.example/live/" + l.LiveName + ".flv",
                "HlsPullUrl", "http://live.example/live/" + l.LiveName + ".m3u8", "RtmpPullUrl", "rtmp://live.example/live/" + l.LiveName, "AddDate", l.StartTime));
        rooms.add(obj("Id", l.Roomid, "CreatorID", l.TeacherID, "Creator", tname, "Roomid", l.Roomid, "Name", l.Name, "Address", "",
                "Announcement", l.Describe, "AddDate", l.StartTime));
        return reply(1, obj("SyncClassInfo", info, "TeacherInfo", teachers, "ChannelInfo", channels, "ChatroomInfo", rooms));
    }

    // ---- rows ----

    private JsonObject classRow(Course c, String sid) {
        Teacher t = teacher(c.TeacherID);
        int lessons = lessonsOf(c.ClassID).size();
        return obj("ClassID", c.ClassID, "ClassName", c.ClassName, "Name", c.ClassName, "TeacherID", c.TeacherID, "TeacherName", teacherName(c.TeacherID),
                "TeacherBelongImg", belongImg(t), "Photo", c.Photo, "Cost", c.Cost, "ClassType", c.ClassType, "ClassState", classState(c),
                "StartTime", c.StartTime, "EndTime", c.EndTime, "Time", c.StartTime, "ClassCount", lessons, "ClassNumber", "共" + lessons + "节",
                "classFlag", "class", "isClass", "1", "ClassOrSyncClass", "Class", "Grade", c.Grade, "MajorType", c.MajorType, "Description", c.Describe,
                "IsFlag", ownsClass(sid, c.ClassID) ? 1 : 0, "ViewCount", c.ViewCount, "StudentID", sid);
    }

    /** A sync class row; ClassID holds the SyncClassID too, as the screens open details with it. */
    private JsonObject lessonRow(Lesson l, String sid) {
        Teacher t = teacher(l.TeacherID);
        Course c = course(l.ClassID);
        return obj("SyncClassID", l.SyncClassID, "ClassID", l.SyncClassID, "SyncClassInClassID", c == null ? null : c.ClassID, "Name", l.Name,
                "ClassName", l.Name, "Class", c == null ? "公开课" : c.ClassName, "TeacherID", l.TeacherID, "TeacherName", teacherName(l.TeacherID),
                "TeacherBelongImg", belongImg(t), "Photo", l.Photo, "Cost", c == null ? l.Cost : c.Cost, "ClassType", l.ClassType,
                "ClassState", lessonState(l), "StartTime", l.StartTime, "EndTime", l.EndTime, "Time", l.StartTime, "ClassCount", 1,
                "ClassNumber", "共1节", "classFlag", "syncclass", "isClass", "0", "ClassOrSyncClass", "SyncClass", "Grade", l.Grade,
                "MajorType", l.MajorType, "Description", l.Describe, "VideoAddress", l.VideoAddress, "IsFlag", ownsLesson(sid, l) ? 1 : 0,
                "ViewCount", l.ViewCount, "StudentID", sid);
    }

    private JsonObject recordRow(RecordCourse r, String sid) {
        int videos = videoCount(r);
        return obj("ClassID", String.valueOf(r.Id), "ClassName", r.Title, "Name", r.Title, "Photo", r.Photo, "Cost", r.PayMoney, "ClassCount", videos,
                "ViewCount", videos, "ClassNumber", "共" + videos + "节", "classFlag", "recordclass", "isClass", "1", "Grade", r.Grade,
                "MajorType", r.MajorType, "IsFlag", ownsRecord(sid, String.valueOf(r.Id)) ? 1 : 0, "StudentID", sid);
    }

    private JsonObject videoRow(Video v) {
        String name = teacherName(v.TeacherID);
        return obj("Id", v.Id, "IsUse", "1", "teachername", name, "TeacherName", name, "gradename", v.Grade, "classname", v.MajorType, "Title", v.Title,
                "AddDate", v.AddDate, "Summary", v.Summary, "ViewNum", v.ViewNum, "Img", v.Img, "PlayTime", v.PlayTime, "StarLevel", v.StarLevel,
                "VideoUrl", v.VideoUrl, "VideoContent", v.Summary);
    }

    private JsonObject teacherRow(Teacher t, String sid) {
        int classes = 0;
        List<String> students = new ArrayList<String>();
        for (Course c : d.classes) {
            if (taughtBy(c.TeacherID, t.TeacherID)) {
                classes++;
                for (Order o : d.orders) if (o.Kind.equals("Class") && o.ID.equals(c.ClassID) && !students.contains(o.StudentID)) students.add(o.StudentID);
            }
        }
        boolean hasVideo = false;
        for (Video v : d.videos) hasVideo |= v.TeacherID.equals(t.TeacherID);
        return obj("TeacherID", t.TeacherID, "Name", t.Name, "Gender", t.Gender, "Age", t.Age, "MajorType", t.MajorType, "Grade", t.Grade, "Phone", t.Phone,
                "TeacherType", t.TeacherType, "TeacherBelong", t.TeacherBelong, "Photo", t.Photo, "Description", t.Description, "Address", t.Address,
                "Experience", t.Experience, "sortcode", t.sortcode, "TeacherBelongImg", belongImg(t), "TotalClassCount", classes,
                "TotalStudentCount", students.size(), "HasVideo", hasVideo ? 1 : 0, "isFollowed", follows(sid, t.TeacherID) ? 1 : 0);
    }

    private JsonObject table(List<JsonObject> rows, Map<String, String> p, String key) {
        int size = Math.max(1, num(p(p, "pageSize"), 10));
        return reply(1, obj(key, array(page(rows, p)), "pageCount", array(java.util.Arrays.asList(
                obj("PageCount", (rows.size() + size - 1) / size, "RecordCount", rows.size())))));
    }

    // ---- lookups ----

    private Account byId(String studentId) {
        for (Account a : d.accounts) if (a.StudentID.equals(studentId)) return a;
        return null;
    }

    private Teacher teacher(String id) {
        for (Teacher t : d.teachers) if (t.TeacherID.equals(id)) return t;
        return null;
    }

    private String teacherName(String id) {
        Teacher t = teacher(id);
        return t == null ? "" : t.Name;
    }

    private String belongImg(Teacher t) {
        Teacher org = t == null ? null : teacher(t.TeacherBelong);
        return org == null ? "" : org.Photo;
    }

    /** True when the item's teacher is the one given, or belongs to the organisation given. */
    private boolean taughtBy(String itemTeacher, String id) {
        Teacher t = teacher(itemTeacher);
        return itemTeacher.equals(id) || (t != null && id.equals(t.TeacherBelong));
    }

    private Course course(String id) {
        for (Course c : d.classes) if (c.ClassID.equals(id)) return c;
        return null;
    }

    private Lesson lesson(String id) {
        for (Lesson l : d.syncClasses) if (l.SyncClassID.equals(id)) return l;
        return null;
    }

    private RecordCourse record(String id) {
        for (RecordCourse r : d.recordCourses) if (String.valueOf(r.Id).equals(id)) return r;
        return null;
    }

    private List<Lesson> lessonsOf(String classId) {
        List<Lesson> list = new ArrayList<Lesson>();
        for (Lesson l : sortedLessons()) if (l.ClassID.equals(classId)) list.add(l);
        return list;
    }

    private List<FileItem> filesOf(String syncClassId) {
        List<FileItem> list = new ArrayList<FileItem>();
        for (FileItem f : d.files) if (f.TableID.equals(syncClassId)) list.add(f);
        return list;
    }

    private List<Course> sortedClasses() {
        List<Course> list = new ArrayList<Course>(d.classes);
        Collections.sort(list, new Comparator<Course>() {
            public int compare(Course a, Course b) {
                return a.StartTime.compareTo(b.StartTime);
            }
        });
        return list;
    }

    private List<Lesson> sortedLessons() {
        List<Lesson> list = new ArrayList<Lesson>(d.syncClasses);
        Collections.sort(list, new Comparator<Lesson>() {
            public int compare(Lesson a, Lesson b) {
                return a.StartTime.compareTo(b.StartTime);
            }
        });
        return list;
    }

    private int videoCount(RecordCourse r) {
        int n = 0;
        for (Unit u : r.Units) n += u.Videos.size();
        return n;
    }

    /** 1 live, 2 not started, 3 ended. */
    private static int lessonState(Lesson l) {
        return "直播中".equals(l.State) ? 1 : "未直播".equals(l.State) ? 2 : 3;
    }

    private int classState(Course c) {
        int state = 3;
        for (Lesson l : lessonsOf(c.ClassID)) state = Math.min(state, lessonState(l));
        return state;
    }

    private List<Order> ordersOf(String sid) {
        List<Order> list = new ArrayList<Order>();
        for (int i = d.orders.size() - 1; i >= 0; i--) if (d.orders.get(i).StudentID.equals(sid)) list.add(d.orders.get(i));
        return list;
    }

    private boolean hasOrder(String sid, String kind, String id) {
        for (Order o : d.orders) if (o.StudentID.equals(sid) && o.Kind.equals(kind) && o.ID.equals(id)) return true;
        return false;
    }

    private int count(String kind, String id) {
        int n = 0;
        for (Order o : d.orders) if (o.Kind.equals(kind) && o.ID.equals(id)) n++;
        return n;
    }

    private boolean ownsClass(String sid, String classId) {
        return hasOrder(sid, "Class", classId);
    }

    private boolean ownsLesson(String sid, Lesson l) {
        return hasOrder(sid, "SyncClass", l.SyncClassID) || (!l.ClassID.isEmpty() && ownsClass(sid, l.ClassID));
    }

    private boolean ownsRecord(String sid, String id) {
        return hasOrder(sid, "RecordCourse", id) || hasOrder(sid, "RecordPackage", "0");
    }

    private boolean follows(String sid, String teacherId) {
        for (Data.Follow f : d.follows) if (f.StudentID.equals(sid) && f.TeacherID.equals(teacherId)) return true;
        return false;
    }

    /**
     * The list filters the calls send: Grade, MajorType and LiveType must equal when given; Where
     * is a subject or a word of the text; SearchText a word of the text; IsSelect "1" keeps what
     * the student bought, "0" what he did not.
     */
    private static boolean match(Map<String, String> p, String grade, String major, String live, String text, boolean owned) {
        String g = p(p, "Grade"), m = p(p, "MajorType"), w = p(p, "Where"), lt = p(p, "LiveType"), sel = p(p, "IsSelect"), st = p(p, "SearchText");
        return (g.isEmpty() || g.equals(grade)) && (m.isEmpty() || m.equals(major)) && (lt.isEmpty() || live == null || lt.equals(live))
                && (w.isEmpty() || w.equals(major) || text.contains(w)) && (st.isEmpty() || text.contains(st))
                && (sel.isEmpty() || sel.equals(owned ? "1" : "0"));
    }

    /** The earliest order time a Deadline code (Days7, Month1, Month3, Month6, Month12) keeps, or null for all. */
    private static String since(String deadline) {
        Calendar c = Calendar.getInstance();
        if (deadline.equals("Days7")) c.add(Calendar.DAY_OF_MONTH, -7);
        else if (deadline.matches("Month\\d+")) c.add(Calendar.MONTH, -Integer.parseInt(deadline.substring(5)));
        else return null;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(c.getTime());
    }

    // ---- helpers ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private static <T> List<T> page(List<T> rows, Map<String, String> p) {
        int size = Math.max(1, num(p(p, "pageSize"), 10)), index = Math.max(0, num(p(p, "pageIndex"), 0));
        int from = Math.min(rows.size(), index * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    private static JsonObject reply(int result, Object data) {
        return obj("Result", result, "Data", data);
    }

    /** A JSON object from key/value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static String p(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) if (!p(p, k).isEmpty()) return p(p, k);
        return "";
    }

    private static int num(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static JsonObject parseObject(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString().trim() : "";
    }

    // ---- wire ----

    private static class Part {
        String filename;
        byte[] data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Form params; names are kept exactly as sent, so a name with a stray space is not the param meant. */
    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!p.containsKey(k)) p.put(k, v);
        }
    }

    /** Splits a multipart/form-data body: text parts become params, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, List<Part> files) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) {
                Part part = new Part();
                part.filename = filename;
                part.data = data;
                files.add(part);
            } else if (name != null && !p.containsKey(name)) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Uploaded pictures, the class files by their Url, and any other image path as a small PNG. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type = "application/octet-stream";
        synchronized (this) {
            data = uploads.get(path);
            if (data == null) {
                for (FileItem f : d.files) if (f.Url.equals(path)) data = f.Content.getBytes(StandardCharsets.UTF_8);
            }
        }
        if (data == null && path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif|bmp|webp)")) {
            data = png();
            type = "image/png";
        }
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** An 8x8 grey RGB PNG, built by hand. */
    static byte[] png() {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < 8; y++) {
                z.write(0);
                for (int x = 0; x < 24; x++) z.write(0xC0);
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int[] parts = {data.length, (int) crc.getValue()};
        out.write(new byte[]{(byte) (parts[0] >>> 24), (byte) (parts[0] >>> 16), (byte) (parts[0] >>> 8), (byte) parts[0]});
        out.write(t);
        out.write(data);
        out.write(new byte[]{(byte) (parts[1] >>> 24), (byte) (parts[1] >>> 16), (byte) (parts[1] >>> 8), (byte) parts[1]});
    }
}
