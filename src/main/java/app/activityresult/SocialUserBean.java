/*
 * Plain holder for a social account's id, name, email and avatar URL, read through getters.
 * getError and getToken always return null, and FetchError and TokenInfo carry no data.
 */
package app.activityresult;

/**
 * Social avatar user bean
 */
public class SocialUserBean {
    public String id;
    public String name;
    public String email;
    public String avatarUrl;

    public static class FetchError {

    }

    public static class TokenInfo {

        public TokenInfo() {
            //empty
        }
    }

    public SocialUserBean() {
        //empty
    }

    public FetchError getError() {
        return null;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public TokenInfo getToken() {
        return null;
    }
}
