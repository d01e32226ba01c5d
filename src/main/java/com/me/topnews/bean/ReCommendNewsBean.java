/*
 * Describes one news item by title, int id, channel name, background picture and one more picture,
 * with a getter and setter for each. Unlike several neighbouring beans it does not implement
 * Serializable.
 */
package com.me.topnews.bean;

public class ReCommendNewsBean{

    /**
     * Prints only title and id; channel name and both pictures are left out.
     */
    @Override
    public String toString() {
        return "ReCommendNewsBean [NewsTitle=" + NewsTitle + ", NewsId=" + NewsId + "]";
    }
    public String NewsTitle;
    public int NewsId;
    /**
     * Package-private, unlike the other fields, so code outside this package reaches it only
     * through getBackgroundPic and setBackgroundPic.
     */
    String BackgroundPic;
    public String ChannelName;
    public String Pic1;
    
    public ReCommendNewsBean(){
        super();
    }
    /**
     * Leaves BackgroundPic, ChannelName and Pic1 null.
     */
    public ReCommendNewsBean(String newsTitle, int newsId) {
        super();
        NewsTitle = newsTitle;
        NewsId = newsId;
    }
    public ReCommendNewsBean(String backgroundPic, String newsTitle, int newsId, String channelName, String pic1){
    	super();
    	BackgroundPic = backgroundPic;
    	NewsTitle = newsTitle;
    	NewsId = newsId;
    	ChannelName = channelName;
    	Pic1 = pic1;
    }
	public String getNewsTitle() {
		return NewsTitle;
	}
	public void setNewsTitle(String newsTitle) {
		NewsTitle = newsTitle;
	}
	public int getNewsId() {
		return NewsId;
	}
	public void setNewsId(int newsId) {
		NewsId = newsId;
	}
	public String getChannelName() {
		return ChannelName;
	}
	public void setChannelName(String channelName) {
		ChannelName = channelName;
	}
	public String getPic1() {
		return Pic1;
	}
	public void setPic1(String pic1) {
		Pic1 = pic1;
	}
	public String getBackgroundPic() {
		return BackgroundPic;
	}
	public void setBackgroundPic(String backgroundPic) {
		BackgroundPic = backgroundPic;
	}
}
