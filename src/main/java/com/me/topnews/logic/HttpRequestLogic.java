/*
 * Builds each account-related server request and hands it to HttpResultLogic, which sends it and
 * returns its AsyncHttpClient. Every method sends a fixed endpoint with two arrays in which key i
 * pairs with value i. Reordering one array without the other sends values under the wrong names.
 * The HttpResultType argument is passed through unchanged. The class holds no state, so one
 * instance can serve any number of requests.
 */
package com.me.topnews.logic;

import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.logic.HttpResultLogic.HttpResultType;

import java.io.InputStream;

public class HttpRequestLogic {
	
	/**
	 * Sends the user name and password unchanged under "username" and "password".
	 */
	public  AsyncHttpClient getLogin(HttpResultLogic httpRrHttpResultLogic,String userName,String password, HttpResultType type){
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "username","password" },
				new String[] { userName,password },
				"https://api.newsapp.example/User/userlogin",
				type);
	}
	
	
	/**
	 * 普通用户注册
	 * @param httpRrHttpResultLogic
	 * @param email
	 * @param userName
	 * @param password
	 * @param number
	 * @param gender
	 * @param birthday
	 * @param userPhotoStrea
	 * @param type
	 * @return
	 */
	 
	public  AsyncHttpClient getNormalRegist(HttpResultLogic httpRrHttpResultLogic,String email,String userName,String password, String number,int gender,String birthday,InputStream userPhotoStrea,HttpResultType type){
		// The photo stream goes as an extra argument beside the form fields; gender 1 is sent as
		// "1" through string concatenation.
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "username","password","email","mobile","birthday","usersex"},
				new String[] { userName,password,email,number,birthday,gender+"" }, 
				"https://api.newsapp.example/User/userregister",
				type,userPhotoStrea);
	}
	
	
	
	
	/**
	 * 	 第三方注册
	 * @param httpRrHttpResultLogic
	 * @param userName
	 * @param password
	 * @param email
	 * @param number
	 * @param gender
	 * @param birthday
	 * @param avatarurl
	 * @param loginid
	 * @param token
	 * @param logintype
	 * @param thirdname
	 * @param type
	 * @return
	 */
	public  AsyncHttpClient getThiredRegist(HttpResultLogic httpRrHttpResultLogic,
			String userName,String password,String email, String number,int gender,String birthday,
			String avatarurl,String loginid,String token,int logintype,String thirdname,
			HttpResultType type){
		// Uses the same endpoint as normal registration, with eleven keys; the third-party fields
		// follow the shared ones, and logintype is sent as text.
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "username","password","email","mobile","birthday","usersex","avatarurl","loginid","token","logintype" ,"thirdname"},
				new String[] { userName,password,email,number,birthday,gender+"",avatarurl,loginid,token,logintype+"",thirdname }, 
				"https://api.newsapp.example/User/userregister",
				type);
	}

	public  AsyncHttpClient getResetPassword(HttpResultLogic httpRrHttpResultLogic,String number,String newpassword,String  codevalue,
			HttpResultType httpType){
		// The phone number goes under "telphone" and the code under "codevalue".
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "telphone","newpassword" ,"codevalue"},
				new String[] { number, newpassword,codevalue}, 
				"https://api.newsapp.example/User/resetpassword",
				httpType);
	}

	public  AsyncHttpClient getVerificationCode(HttpResultLogic httpRrHttpResultLogic,String telphone,int type,HttpResultType httpType){
		// The int type is sent as text, so 2 becomes "2".
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "telphone","type" },
				new String[] { telphone,type+"" }, 
				"https://api.newsapp.example/User/getverificationcode",
				httpType);
	}
	public  AsyncHttpClient saveVerificationCode(HttpResultLogic httpRrHttpResultLogic,String telphone,String codevalue,int type,HttpResultType httpType){
		// The value order here is telphone, type, codevalue, which differs from the parameter
		// order, so the arrays must stay as they are.
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "telphone","type" ,"codevalue"},
				new String[] { telphone,type+"", codevalue}, 
				"https://api.newsapp.example/User/checkcode",
				httpType);
	}
	
	public  AsyncHttpClient updateUserPhoneBind(HttpResultLogic httpRrHttpResultLogic,String telphone,String codevalue,HttpResultType httpType){
		// Sends the phone number and verification code to the phone-binding endpoint.
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "telphone","codevalue"},
				new String[] { telphone,codevalue}, 
				"https://api.newsapp.example/User/updateuserphonebind",
				httpType);
	}
	
	public  AsyncHttpClient deleteUserPhoneBind(HttpResultLogic httpRrHttpResultLogic,HttpResultType type){
		// Empty arrays mean the request carries no form fields.
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { },
				new String[] {  }, 
				"https://api.newsapp.example/User/deleteuserphonebind",
				type);
	}
	
	public  AsyncHttpClient getAmendPassword(HttpResultLogic httpRrHttpResultLogic,String oldPassword,String newPassword,HttpResultType type){
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "oldpassword","newpassword" },
				new String[] { oldPassword,newPassword},
				"https://api.newsapp.example/User/updateuserpassword", 
				type);
	}
	
	
	/**
	 * 更新个人头像
	 * @param httpRrHttpResultLogic
	 * @param inputStream
	 * @return
	 */
	public  AsyncHttpClient upDatePersonHead(HttpResultLogic httpRrHttpResultLogic,InputStream inputStream,String userSign,String birthday,String usersex,HttpResultType type){
		// The stream is sent as file field "img1", while "img2" goes as an empty text field.
		return  httpRrHttpResultLogic.requestWebServiceWithParamFile(
				new String[] { "img2","sign","birthday","usersex" },
				new String[] { "",userSign,birthday,usersex},
				"img1",
				inputStream,
				"https://api.newsapp.example/User/saveuser", 
				type);
	}
	/**
	 * 更新个人信息
	 * @param httpRrHttpResultLogic
	 * @param userSign
	 * @param birthday 
	 * @param usersex
	 * @return
	 */
	public  AsyncHttpClient upDatePersonalInfo(HttpResultLogic httpRrHttpResultLogic,String userSign,String birthday,String usersex,HttpResultType type){
		// Same endpoint as the head-image update, but with no file: both image fields are sent as
		// empty strings.
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "img1","img2" ,"sign","birthday","usersex"},
				new String[] { "", "",userSign,birthday,usersex},
				"https://api.newsapp.example/User/saveuser", 
				type);
	}
	
	
 
	
	/**
	 * 第三方登录
	 * @param httpRrHttpResultLogic
	 * @param ThiredID
	 * @param token
	 * @param LoginType
	 * @param ThiredName
	 * @param photoAddres
	 * @param birthDay
	 * @param gender
	 * @param email
	 * @param type
	 * @return
	 */
   public  AsyncHttpClient getThiredLogin(HttpResultLogic httpRrHttpResultLogic,String ThiredID,String token,int LoginType,String ThiredName,
		   String photoAddres,String birthDay,int gender,String email,HttpResultType type){
		// Eleven keys: "mobile", "question" and "answer" are always empty, a null email becomes
		// "", and the other arguments are passed as given.
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "loginid","token","logintype","thirdname","avatarurl","birthday","usersex","mobile","email","question","answer"},
				new String[] { ThiredID,token,LoginType+"",ThiredName,photoAddres,birthDay,gender+"","",email == null ? "" : email,"","" }, 
				"https://api.newsapp.example/User/checkthirdlogin",
				type);
	}
	/**
	 * 绑定邮箱
	 * @param httpRrHttpResultLogic
	 * @param useremail
	 * @param operatetype
	 * @return
	 */
 
	
	public  AsyncHttpClient getBindEmail(HttpResultLogic httpRrHttpResultLogic,String useremail,int operatetype,HttpResultType type){
		// operatetype is sent as text under "operatetype".
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "useremail","operatetype"},
				new String[] { useremail,operatetype+"" }, 
				"https://api.newsapp.example/User/useremailbind",
				type);
	}
	
	/**
	 * 第三方绑定
	 * @param httpRrHttpResultLogic
	 * @param thirtID
	 * @param token
	 * @param LoginType
	 * @param operatetype
	 * @param thirdname
	 * @param type
	 * @return
	 */
	
	public  AsyncHttpClient getThiredBind(HttpResultLogic httpRrHttpResultLogic,String thirtID,String token,int LoginType,int operatetype,String thirdname,HttpResultType type){
		// operatetype is sent under "userthirdstate", and the login type under "Logintype".
		return  httpRrHttpResultLogic.requestWebServiceWithParams(
				new String[] { "loginid","token","Logintype","userthirdstate","thirdname"},
				new String[] { thirtID,token,LoginType+"",operatetype+"",thirdname }, 
				"https://api.newsapp.example/User/bindorunbindthirdlogin",
				type);
	}
	/**
	 * 获取用户个人资料
	 * @param httpRrHttpResultLogic
	 * @param userID
	 * @param type
	 * @return
	 */
	public AsyncHttpClient getUserInfo(HttpResultLogic httpRrHttpResultLogic,String userID,HttpResultType type){
		// A single key and value go through requestWebServiceWithParam, so no arrays are built.
		return httpRrHttpResultLogic.requestWebServiceWithParam("touserid", userID, "https://api.newsapp.example/User/getuser",
                type);
	}
}
