/*
 * Holds one app release entry: version text, per-platform download URLs, update notes, update
 * time, an MD5 string and a length. All are kept as strings behind plain getters and setters.
 */
package com.example.jc.a25xh.entity;

public class AppVersionData {
    private String ID;
    private String AppVersion;
    private String AndroidUrl;
    private String IOSUrl;
    private String AppUpdateContent;
    private String UpdateTime;

    /**
     * MD5 and Length are both strings, so a caller checking a download against them must parse
     * Length itself and compare the MD5 text as it arrives.
     */
    private String MD5;
    private String Length;

    public String getLength() {
        return Length;
    }

    /**
     * The parameter differs from the field in case, so Length = length writes the field; in setMD5
     * the shared name needs this.
     */
    public void setLength(String length) {
        Length = length;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
    public String getID() {
        return this.ID;
    }
    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }
    public String getAppVersion() {
        return this.AppVersion;
    }
    public void setAndroidUrl(String AndroidUrl) {
        this.AndroidUrl = AndroidUrl;
    }
    public String getAndroidUrl() {
        return this.AndroidUrl;
    }
    public void setIOSUrl(String IOSUrl) {
        this.IOSUrl = IOSUrl;
    }
    public String getIOSUrl() {
        return this.IOSUrl;
    }
    public void setAppUpdateContent(String AppUpdateContent) {
        this.AppUpdateContent = AppUpdateContent;
    }
    public String getAppUpdateContent() {
        return this.AppUpdateContent;
    }
    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
    public String getUpdateTime() {
        return this.UpdateTime;
    }

}
