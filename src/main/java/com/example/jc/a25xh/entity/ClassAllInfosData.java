/*
 * Groups four lists for one class (SyncClassInfo, TeacherInfo, ChannelInfo and ChatroomInfo
 * entries), each only stored and returned and null until set.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class ClassAllInfosData {
    /**
     * Each field shares its name with its element type; Java keeps field and type names apart, so
     * List<SyncClassInfo> still names the class.
     */
    private List<SyncClassInfo> SyncClassInfo;
    private List<TeacherInfo> TeacherInfo;
    private List<ChannelInfo> ChannelInfo;
    private List<ChatroomInfo> ChatroomInfo;
    public void setSyncClassInfo(List<SyncClassInfo> SyncClassInfo) {
        this.SyncClassInfo = SyncClassInfo;
    }
    public List<SyncClassInfo> getSyncClassInfo() {
        return this.SyncClassInfo;
    }
    public void setTeacherInfo(List<TeacherInfo> TeacherInfo) {
        this.TeacherInfo = TeacherInfo;
    }
    public List<TeacherInfo> getTeacherInfo() {
        return this.TeacherInfo;
    }
    public void setChannelInfo(List<ChannelInfo> ChannelInfo) {
        this.ChannelInfo = ChannelInfo;
    }
    public List<ChannelInfo> getChannelInfo() {
        return this.ChannelInfo;
    }
    public void setChatroomInfo(List<ChatroomInfo> ChatroomInfo) {
        this.ChatroomInfo = ChatroomInfo;
    }
    public List<ChatroomInfo> getChatroomInfo() {
        return this.ChatroomInfo;
    }

}
