/*
 * Holds one chatroom record: an int Id, creator id and name, an int Roomid, name, address,
 * announcement and add date. Each field sits behind a getter and setter that only store or return
 * the value.
 */
package com.example.jc.a25xh.entity;

import com.google.gson.annotations.SerializedName;

public class ChatroomInfo {

    private int Id;
    private String CreatorID;
    private String Creator;
    /**
     * Under Gson this field is read from the key Roomid even if the field is renamed. Id and
     * Roomid are separate ints, and both read 0 until set.
     */
    @SerializedName("Roomid")
    private int Roomid;
    private String Name;
    /**
     * Address is only a string; nothing here checks its form.
     */
    private String Address;
    private String Announcement;
    private String AddDate;
    public void setId(int Id) {
        this.Id = Id;
    }
    public int getId() {
        return this.Id;
    }
    public void setCreatorID(String CreatorID) {
        this.CreatorID = CreatorID;
    }
    public String getCreatorID() {
        return this.CreatorID;
    }
    public void setCreator(String Creator) {
        this.Creator = Creator;
    }
    public String getCreator() {
        return this.Creator;
    }
    public void setRoomid(int Roomid) {
        this.Roomid = Roomid;
    }
    public int getRoomid() {
        return this.Roomid;
    }
    public void setName(String Name) {
        this.Name = Name;
    }
    public String getName() {
        return this.Name;
    }
    public void setAddress(String Address) {
        this.Address = Address;
    }
    public String getAddress() {
        return this.Address;
    }
    public void setAnnouncement(String Announcement) {
        this.Announcement = Announcement;
    }
    public String getAnnouncement() {
        return this.Announcement;
    }
    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }
    public String getAddDate() {
        return this.AddDate;
    }

}
