/*
 * Holds one topic entry keyed by an ITEM value. Its twelve fields are public, so callers can use
 * them directly or through accessors that only assign and return. Its constructors mirror
 * CustomTopicBeanISECTION, taking no arguments, id only, or all twelve fields.
 */
package com.me.topnews.bean.topic;

public class CustomTopicBeanITEM {
	/**
	 * Null after the no-argument constructor; only the id-taking constructors or setId fill it.
	 */
	public Long id;
	public Integer ITEM;
	public Integer type;
	public String text;
	public String TopicTitle;
	public String ThumbnailPic;
	public Integer ConcernCount;
	public Integer PostingCount;
	/**
	 * Has no initialiser, so it stays null unless a constructor or setter assigns it; unboxing it
	 * to int before then throws NullPointerException.
	 */
	public Integer UnReadCount;
	public Integer TopicTypeDetailId;
	public Integer BeanType;
	public Integer DataNumber;

	public CustomTopicBeanITEM() {
	}

	public CustomTopicBeanITEM(Long id) {
		this.id = id;
	}

	/**
	 * Eight of the parameters are Integer, so two passed in the wrong order still compile and land
	 * in the wrong fields. Follow this order, from ITEM and type through BeanType and DataNumber.
	 */
	public CustomTopicBeanITEM(Long id, Integer ITEM,Integer type, String text,String TopicTitle,
			 String ThumbnailPic,Integer ConcernCount,Integer PostingCount,Integer UnReadCount,
			 Integer TopicTypeDetailId,Integer BeanType,Integer DataNumber) {
		this.id = id;
		this.ITEM = ITEM;
		this.type = type;
		this.text = text;
        this.TopicTitle = TopicTitle;
        this.ThumbnailPic = ThumbnailPic;
        this.ConcernCount = ConcernCount; 
        this.PostingCount = PostingCount;
        this.UnReadCount = UnReadCount;
        this.TopicTypeDetailId = TopicTypeDetailId;
        this.BeanType = BeanType;
        this.DataNumber = DataNumber;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getITEM() {
		return this.ITEM;
	}

	public void setITEM(Integer ITEM) {
		this.ITEM = ITEM;
	}

	public Integer getType() {
		return this.type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getText() {
		return this.text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTopicTitle() {
		return TopicTitle;
	}

	public void setTopicTitle(String topicTitle) {
		TopicTitle = topicTitle;
	}

	public String getThumbnailPic() {
		return ThumbnailPic;
	}

	public void setThumbnailPic(String thumbnailPic) {
		ThumbnailPic = thumbnailPic;
	}

	public Integer getConcernCount() {
		return ConcernCount;
	}

	public void setConcernCount(Integer concernCount) {
		ConcernCount = concernCount;
	}

	public Integer getPostingCount() {
		return PostingCount;
	}

	public void setPostingCount(Integer postingCount) {
		PostingCount = postingCount;
	}

	public Integer getUnReadCount() {
		return UnReadCount;
	}

	public void setUnReadCount(Integer unReadCount) {
		UnReadCount = unReadCount;
	}

	public Integer getTopicTypeDetailId() {
		return TopicTypeDetailId;
	}

	public void setTopicTypeDetailId(Integer topicTypeDetailId) {
		TopicTypeDetailId = topicTypeDetailId;
	}

	public Integer getBeanType() {
		return BeanType;
	}

	public void setBeanType(Integer beanType) {
		BeanType = beanType;
	}

	public Integer getDataNumber() {
		return DataNumber;
	}

	public void setDataNumber(Integer dataNumber) {
		DataNumber = dataNumber;
	}

}
