package com.me.module.main.discuss.entity;

import java.io.Serializable;

/**
 * TopicContent and Content are separate fields, as are PublicTime and TopicTime. Writing one never
 * fills the other.
 */
public class TopicCardBean  implements Serializable{
    public int FriendsCircleId; //话题Id
    public String TopicContent; //话题内容
    public String UserPic; //话题发表者头像
    public String  UserName; //话题发表者昵称
    /**
     * Both time fields are ints, not formatted strings.
     */
    public int   PublicTime; //话题发表时间
    public String Pic1; //话题图片1
    public String Pic2; //话题图片2
    public String Pic3; //话题图片3
    public String Pic4; //话题图片4
    public String Pic5; //话题图片5
    public String Pic6; //话题图片6
    public String Pic7; //话题图片7
    public String Pic8; //话题图片8
    public String Pic9; //话题图片9
    public String Content; //话题内容
    public int TopicTime; //发表时间
    public int TopicPostingId; //话题发表Id
    public String ShareUrl; //分享链接
    public String title;
    public int Type;
    public String url;
}
