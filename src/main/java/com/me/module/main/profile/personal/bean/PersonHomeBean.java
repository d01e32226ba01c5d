/*
 * Serializable holder for one user's profile: contact and birthday fields, follow counts and
 * flags, per-provider state, id and name for Facebook, Google and Twitter, and score, honor, level
 * and sign; it has no behavior.
 */
package com.me.module.main.profile.personal.bean;

import java.io.Serializable;

public class PersonHomeBean implements Serializable{
	public String Answer;
	public String BgPicUrl,Birthday,Email;
	public int EmailState,Follow,IsFollow;
	public int FaceBookState;
	public String FaceBookLoginId;
	/**
	 * facebook名称
	 */
	public String FaceBookName;
	public int GoogleState;
	public String GoogleLoginId;
	public String GoogleName;

	public String Question;
	public int Sex,ShowPassWord,Subscribe,ToFollow;
	public String Telphone;
	public int UserId;
	public String UserName,UserPic;
	/**
	 * UserScore, UserLevel and LevelPersentasi are boxed, so they stay null when unset, while the
	 * int fields default to 0.
	 */
	public Integer UserScore;
	public String UserHonor;
	public Integer UserLevel;
	public Float LevelPersentasi;
	public String UserSign;

	/**
	 * twitter登录状态
	 */
	public int TwitterState;
	public String TwitterLoginId;
	public String TwitterName;
}
