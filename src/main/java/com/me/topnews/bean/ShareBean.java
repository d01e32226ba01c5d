/*
 * Carries content to share: text, a picture, a share URL, a title, a description and two further
 * text fields. Each constructor fills a different subset and leaves the rest null; toString prints
 * only Content, Pictrue and NewsShareUrl.
 */
package com.me.topnews.bean;

public class ShareBean{

    @Override
    public String toString() {
        return "ShareBean [Content=" + Content + ", Pictrue=" + Pictrue
                + ", NewsShareUrl=" + NewsShareUrl + "]";
    }
    public String Content;
    public String Pictrue;
    public String NewsShareUrl;
    public String NewsTitle;
    public String NewsDescription;
    /**
     * No constructor sets this field; only direct assignment does.
     */
    public String ShareToTeitterLocalPictrue;
    public String NotFaceBookContent;
    
    public ShareBean(){
        super();
    }
    public ShareBean(String content, String pictrue, String newsShareUrl) {
        super();
        Content = content;
        Pictrue = pictrue;
        NewsShareUrl = newsShareUrl;
    }
    /**
     * Takes the title first and NotFaceBookContent before content, an order unlike the fields;
     * NewsDescription stays null.
     */
    public ShareBean(String Title, String NotFaceBookContent,String content, String pictrue, String newsShareUrl) {
        super();
        this.NewsTitle = Title;
        Content = content;
        Pictrue = pictrue;
        NewsShareUrl = newsShareUrl;
        this.NotFaceBookContent = NotFaceBookContent;
    }
    /**
     * Same as the five-argument form, plus the description as the last argument.
     */
    public ShareBean(String Title, String NotFaceBookContent,String content, String pictrue, String newsShareUrl,String des) {
        super();
        this.NewsTitle = Title;
        Content = content;
        Pictrue = pictrue;
        NewsShareUrl = newsShareUrl;
        this.NewsDescription = des;
        this.NotFaceBookContent = NotFaceBookContent;
    }
    /**
     * Leaves NewsShareUrl, NewsTitle, NewsDescription and NotFaceBookContent null.
     */
    public ShareBean(String content, String pictrue) {
        super();
        Content = content;
        Pictrue = pictrue;
    }
}
