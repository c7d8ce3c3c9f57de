/*
 * Bundles four lists (class, teacher, channel and chatroom info) into one payload; each list is
 * stored and returned by reference.
 */
package com.example.jc.a25xh.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data Class
 */
public class SyncClassAllInfosData {

    @SerializedName("SyncClassInfo")
    private List<SyncClassInfo> SyncClassInfo;
    @SerializedName("TeacherInfo")
    private List<TeacherInfo> TeacherInfo;
    @SerializedName("ChannelInfo")
    private List<ChannelInfo> ChannelInfo;
    @SerializedName("ChatroomInfo")
    private List<ChatroomInfo> ChatroomInfo;

    public void setSyncClassInfo(List<SyncClassInfo> SyncClassInfo) {
        this.SyncClassInfo = SyncClassInfo;
    }

    public List<SyncClassInfo> getSyncClassInfo() {
        return SyncClassInfo;
    }

    public void setTeacherInfo(List<TeacherInfo> TeacherInfo) {
        this.TeacherInfo = TeacherInfo;
    }

    public List<TeacherInfo> getTeacherInfo() {
        return TeacherInfo;
    }

    public void setChannelInfo(List<ChannelInfo> ChannelInfo) {
        this.ChannelInfo = ChannelInfo;
    }

    public List<ChannelInfo> getChannelInfo() {
        return ChannelInfo;
    }

    public void setChatroomInfo(List<ChatroomInfo> ChatroomInfo) {
        this.ChatroomInfo = ChatroomInfo;
    }

    public List<ChatroomInfo> getChatroomInfo() {
        return ChatroomInfo;
    }

}
