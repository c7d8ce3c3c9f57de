/*
 * Holds one channel record tied to a TeacherID: ids, names, a timeout, one push URL, three pull
 * URLs and an add date. Each field sits behind a getter and setter that only store or return the
 * value.
 */
package com.example.jc.a25xh.entity;

public class ChannelInfo{

	private int Id;
	private String TeacherID;
	private String Cid;
	private String Name;
	private String LiveName;
	/**
	 * TimeOut is a bare int with no unit or range fixed here; it reads 0 until set.
	 */
	private int TimeOut;
	private String PushUrl;
	/**
	 * The HTTP, HLS and RTMP pull URLs are independent fields. Nothing here picks one or checks
	 * that any is set, so a caller choosing a stream must handle null.
	 */
	private String HttpPullUrl;
	private String HlsPullUrl;
	private String RtmpPullUrl;
	private String AddDate;
	public void setId(int Id) {
	 this.Id = Id;
	}
	public int getId() {
	 return this.Id;
	}
	public void setTeacherID(String TeacherID) {
	 this.TeacherID = TeacherID;
	}
	public String getTeacherID() {
	 return this.TeacherID;
	}
	public void setCid(String Cid) {
	 this.Cid = Cid;
	}
	public String getCid() {
	 return this.Cid;
	}
	public void setName(String Name) {
	 this.Name = Name;
	}
	public String getName() {
	 return this.Name;
	}
	public void setLiveName(String LiveName) {
	 this.LiveName = LiveName;
	}
	public String getLiveName() {
	 return this.LiveName;
	}
	public void setTimeOut(int TimeOut) {
	 this.TimeOut = TimeOut;
	}
	public int getTimeOut() {
	 return this.TimeOut;
	}
	public void setPushUrl(String PushUrl) {
	 this.PushUrl = PushUrl;
	}
	public String getPushUrl() {
	 return this.PushUrl;
	}
	public void setHttpPullUrl(String HttpPullUrl) {
	 this.HttpPullUrl = HttpPullUrl;
	}
	public String getHttpPullUrl() {
	 return this.HttpPullUrl;
	}
	public void setHlsPullUrl(String HlsPullUrl) {
	 this.HlsPullUrl = HlsPullUrl;
	}
	public String getHlsPullUrl() {
	 return this.HlsPullUrl;
	}
	public void setRtmpPullUrl(String RtmpPullUrl) {
	 this.RtmpPullUrl = RtmpPullUrl;
	}
	public String getRtmpPullUrl() {
	 return this.RtmpPullUrl;
	}
	public void setAddDate(String AddDate) {
	 this.AddDate = AddDate;
	}
	public String getAddDate() {
	 return this.AddDate;
	}

}
