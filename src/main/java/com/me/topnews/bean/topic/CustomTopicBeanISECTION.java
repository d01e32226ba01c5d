/*
 * Holds one topic entry keyed by a SECTION value and keeps all twelve fields private, so they are
 * reached only through its getters and setters. The no-argument constructor leaves everything
 * null, the id constructor sets only id, and the twelve-argument constructor assigns every field.
 * Its field set matches CustomTopicBeanITEM, except that SECTION replaces ITEM and the fields here
 * are private rather than public.
 */
package com.me.topnews.bean.topic;

public class CustomTopicBeanISECTION {

	private Long id;
	private Integer SECTION;
	private Integer type;
	private String text;
	private String TopicTitle;
	private String ThumbnailPic;
	private Integer ConcernCount;
	private Integer PostingCount;
	private Integer UnReadCount;
	private Integer TopicTypeDetailId;
	private Integer BeanType;
	private Integer DataNumber;

	public CustomTopicBeanISECTION() {}

	public CustomTopicBeanISECTION(Long id) {
		this.id = id;
	}

	/**
	 * Arguments bind in declaration order, with type before text and BeanType then DataNumber at
	 * the end. Swapping two Integer arguments still compiles but stores the values in the wrong
	 * fields.
	 */
	public CustomTopicBeanISECTION(Long id, Integer SECTION,Integer type, String text,String TopicTitle,
			 String ThumbnailPic,Integer ConcernCount,Integer PostingCount,Integer UnReadCount,
			 Integer TopicTypeDetailId,Integer BeanType,Integer DataNumber) {
		this.id = id;
		this.SECTION = SECTION;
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

	public Integer getSECTION() {
		return this.SECTION;
	}

	public void setSECTION(Integer SECTION) {
		this.SECTION = SECTION;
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

	/**
	 * UnReadCount has no initialiser, so this returns null until a constructor or setter assigns
	 * it.
	 */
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
