/*
 * Holds the profile data shown for one user: picture, signature, name, background picture, email,
 * a question and answer pair, birthday, telephone, user id, sex, and four int fields named for
 * following and subscribing. Its fields are public and can be set one by one or all at once
 * through the full constructor, and toString prints each of the fifteen fields.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class PersonHomeBean implements Serializable{
	
	public String UserPic;
	
	public String UserSign;
	
	public String Answer;
	
	public String UserName;
	
	public String BgPicUrl;
	
	public String Email;
	
	public String Question;
	
	public String Birthday;
	
	public int UserId;
	
	public int ToFollow;
	
	public int Follow;
	
	public int IsFollow;
	
	public int Subscribe;
	
	public int Sex;
	
	public String Telphone;

	@Override
	public String toString() {
		return "PersonHomeBean [UserPic=" + UserPic + ", UserSign=" + UserSign
				+ ", Answer=" + Answer + ", UserName=" + UserName
				+ ", BgPicUrl=" + BgPicUrl + ", Email=" + Email + ", Question="
				+ Question + ", Birthday=" + Birthday + ", UserId=" + UserId
				+ ", ToFollow=" + ToFollow + ", Follow=" + Follow
				+ ", IsFollow=" + IsFollow + ", Subscribe=" + Subscribe
				+ ", Sex=" + Sex + ", Telphone=" + Telphone + "]";
	}

	public PersonHomeBean() {
		super();
	}

	/**
	 * Takes the arguments in the same order as the fields are declared and copies each one
	 * unchanged; nothing is checked or defaulted, so null strings stay null.
	 */
	public PersonHomeBean(String userPic, String userSign, String answer,
			String userName, String bgPicUrl, String email, String question,
			String birthday, int userId, int toFollow, int follow,
			int isFollow, int subscribe, int sex, String telphone) {
		super();
		UserPic = userPic;
		UserSign = userSign;
		Answer = answer;
		UserName = userName;
		BgPicUrl = bgPicUrl;
		Email = email;
		Question = question;
		Birthday = birthday;
		UserId = userId;
		ToFollow = toFollow;
		Follow = follow;
		IsFollow = isFollow;
		Subscribe = subscribe;
		Sex = sex;
		Telphone = telphone;
	}

}
