/*
 * Holds a result string, a message and user honor, level and score. Each is exposed through plain
 * getters and setters that do no checking.
 */
package com.me.module.other.message.bean;

public class BaseBean {

	private String Result;
	private String Message;
	private String UserHonor;
	/**
	 * The int fields read 0 until a setter assigns them.
	 */
	private int UserLevel;
	private int UserScore;

	public String getMessage() {
		return Message;
	}

	public String getResult() {
		return Result;
	}

	public String getUserHonor() {
		return UserHonor;
	}

	public int getUserLevel() {
		return UserLevel;
	}

	public int getUserScore() {
		return UserScore;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public void setResult(String Result) {
		this.Result = Result;
	}

	public void setUserHonor(String UserHonor) {
		this.UserHonor = UserHonor;
	}

	public void setUserLevel(int UserLevel) {
		this.UserLevel = UserLevel;
	}

	public void setUserScore(int UserScore) {
		this.UserScore = UserScore;
	}
}
