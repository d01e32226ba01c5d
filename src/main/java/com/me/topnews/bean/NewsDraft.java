/*
 * Holds one draft record: three image strings, a label, a title, content, a channel name and a
 * channel id, three keyword slots, a save time, a user id and a Long id. Values go in through one
 * of four constructors or the setters, and come out through getters or directly, since every field
 * is public. Nothing here validates or links the fields, so a channel name and channel id can
 * disagree.
 */
package com.me.topnews.bean;

public class NewsDraft {
  /**
   * Boxed Long, so it can be null. It stays null after the no-arg and twelve-argument constructors
   * until setId or the full constructor sets it.
   */
  public Long id;
  public String SaveTime;
  public String UserId;
  public String Img1;
  public String Img2;
  public String Img3;
  public String Lable;
  public String Title;
  public String Content;
  public String Channel;
  public String KeyWord1;
  public String KeyWord2;
  public String KeyWord3;
  /**
   * Boxed Integer that may be null; unboxing a null into an int throws NullPointerException.
   */
  public Integer CHannelId;
  
  
  
  @Override
	public String toString() {
		// Concatenates every field in declaration order, and null fields print as the text null.
		return "NewsDraft [id=" + id + ", SaveTime=" + SaveTime + ", UserId="
				+ UserId + ", Img1=" + Img1 + ", Img2=" + Img2 + ", Img3="
				+ Img3 + ", Lable=" + Lable + ", Title=" + Title + ", Content="
				+ Content + ", Channel=" + Channel + ", KeyWord1=" + KeyWord1
				+ ", KeyWord2=" + KeyWord2 + ", KeyWord3=" + KeyWord3
				+ ", CHannelId=" + CHannelId + "]";
	}

public NewsDraft() {
  }
  
  public NewsDraft(Long id) {
	this.id = id;
}

/**
 * The parameters share the fields' names, so each assignment needs this. Without it, the parameter
 * would be assigned to itself and the field would stay null.
 */
public NewsDraft(Long id, String SaveTime, String UserId, String Img1,
		String Img2, String Img3, String Lable, String Title, String Content,
		String Channel, String KeyWord1, String KeyWord2, String KeyWord3,
		Integer CHannelId) {
	this.id = id;
	this.SaveTime = SaveTime;
	this.UserId = UserId;
	this.Img1 = Img1;
	this.Img2 = Img2;
	this.Img3 = Img3;
	this.Lable = Lable;
	this.Title = Title;
	this.Content = Content;
	this.Channel = Channel;
	this.KeyWord1 = KeyWord1;
	this.KeyWord2 = KeyWord2;
	this.KeyWord3 = KeyWord3;
	this.CHannelId = CHannelId;
}

/**
 * Same as the full constructor without id and Lable, so both of those stay null.
 */
public NewsDraft(String SaveTime, String UserId, String Img1, String Img2,
		String Img3,  String Title, String Content, String Channel,
		String KeyWord1, String KeyWord2, String KeyWord3,
		Integer CHannelId) {
	this.SaveTime = SaveTime;
	this.UserId = UserId;
	this.Img1 = Img1;
	this.Img2 = Img2;
	this.Img3 = Img3;
	this.Title = Title;
	this.Content = Content;
	this.Channel = Channel;
	this.KeyWord1 = KeyWord1;
	this.KeyWord2 = KeyWord2;
	this.KeyWord3 = KeyWord3;
	this.CHannelId = CHannelId;
}

public Long getId() {
	return id;
}

public void setId(Long id) {
	this.id = id;
}

public String getSaveTime() {
	return SaveTime;
}

public void setSaveTime(String SaveTime) {
	this.SaveTime = SaveTime;
}

public String getUserId() {
	return UserId;
}

public void setUserId(String UserId) {
	this.UserId = UserId;
}

public String getImg1() {
	return Img1;
}

public void setImg1(String Img1) {
	this.Img1 = Img1;
}

public String getImg2() {
	return Img2;
}

public void setImg2(String Img2) {
	this.Img2 = Img2;
}

public String getImg3() {
	return Img3;
}

public void setImg3(String Img3) {
	this.Img3 = Img3;
}

public String getLable() {
	return Lable;
}

public void setLable(String Lable) {
	this.Lable = Lable;
}

public String getTitle() {
	return Title;
}

public void setTitle(String Title) {
	this.Title = Title;
}

public String getContent() {
	return Content;
}

public void setContent(String Content) {
	this.Content = Content;
}

public String getChannel() {
	return Channel;
}

public void setChannel(String Channel) {
	this.Channel = Channel;
}

public String getKeyWord1() {
	return KeyWord1;
}

public void setKeyWord1(String KeyWord1) {
	this.KeyWord1 = KeyWord1;
}

public String getKeyWord2() {
	return KeyWord2;
}

public void setKeyWord2(String KeyWord2) {
	this.KeyWord2 = KeyWord2;
}

public String getKeyWord3() {
	return KeyWord3;
}

public void setKeyWord3(String KeyWord3) {
	this.KeyWord3 = KeyWord3;
}

public Integer getCHannelId() {
	return CHannelId;
}

public void setCHannelId(Integer CHannelId) {
	this.CHannelId = CHannelId;
}

  
}
