/*
 * Builds parallel name and value arrays for three profile operations and hands them to the given
 * HttpResultLogic, which posts them and reports the outcome through its handler; each method
 * returns the client that postRequest used.
 */
package com.me.module.main.profile.personal.http;

public class ProfileHttpRequests {

    public  com.loopj.android.http.AsyncHttpClient updatePassword(HttpResultLogic logic, String oldPassword, String newPassword, HttpResultLogic.HttpResultType type) {
		String[] names = new String[2];
		names[0] = "oldpassword";
		names[1] = "newpassword";
		String[] values = new String[2];
		values[0] = oldPassword;
		values[1] = newPassword;
		return logic.postRequest(names, values, "https://api.service.example/User/updateuserpassword", type);
	}

    public com.loopj.android.http.AsyncHttpClient bindEmail(HttpResultLogic logic, String email, int operatetype, HttpResultLogic.HttpResultType type) {
        String[] names = new String[2];
        names[0] = "useremail";
        names[1] = "operatetype";
        String[] values = new String[2];
        values[0] = email;
        // operatetype is sent as its decimal string, for example 1 becomes "1".
        values[1] = operatetype + "";
        return logic.postRequest(names, values, "https://api.service.example/User/useremailbind", type);
    }

    public com.loopj.android.http.AsyncHttpClient saveUser(HttpResultLogic logic, String usersign,String birthday,String sex,HttpResultLogic.HttpResultType type) {
        String[] names = new String[5];
        names[0] = "img1";
        names[1] = "img2";
        names[2] = "sign";
        names[3] = "birthday";
        names[4] = "usersex";
        String[] values = new String[5];
        // Both image fields are sent as empty strings, so this call carries only the sign,
        // birthday and sex values.
        values[0] = "";
        values[1] = "";
        values[2] = usersign;
        values[3] = birthday;
        values[4] = sex;
        return logic.postRequest(names, values, "https://api.service.example/User/saveuser", type);
    }

}
