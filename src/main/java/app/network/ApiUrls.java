/*
 * Holds the endpoint addresses for deleting a forum topic post and a topic comment.
 */
package app.network;

/**
 * 接口地址
 */
public class ApiUrls {

    public static String deleteTopicUrl = "https://forum.example/Topic/deletetopicposting";
    public static String deleteTopicCommentUrl = "https://forum.example/Topic/deletetopicpostingcomment";

}
