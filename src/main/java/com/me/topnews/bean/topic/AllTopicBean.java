/*
 * Carries one topic record as public fields, mirrored by getters and setters that only assign and
 * return them. Every field starts null except IsConcern, which starts false. The twelve-argument
 * constructor overwrites all fields, IsConcern included.
 */
package com.me.topnews.bean.topic;

public class AllTopicBean {
	public Long id;
	
	public String TopicType;
	
	public Integer TopicTypeId;
	
	public String TopicTitle;
	
	public String TopicSort;//话题的排列顺序
	
	public String ThumbnailPic;
	
	public String BackgroundPic;//背景图
	
	public Integer ConcernCount;
	
	public Integer PostingCount;
	
	public Integer TopicTypeDetailId;
	
	/**
	 * The false default holds only for the no-argument and id-only constructors; the full
	 * constructor stores whatever Boolean it receives, null included.
	 */
	public Boolean IsConcern=false;
	
	public String Contents;

	/**
	 * Leaves every field null except IsConcern, which stays false.
	 */
	public AllTopicBean(){}

	public AllTopicBean(Long id) {
		this.id = id;
	}

	/**
	 * Parameter order differs from field order: BackgroundPic comes after IsConcern and Contents
	 * comes last. Callers must follow this parameter list rather than the field declarations.
	 */
	public AllTopicBean(Long id, String TopicType, Integer TopicTypeId,
			String TopicTitle,String TopicSort, String ThumbnailPic,Integer ConcernCount,
			Integer PostingCount,Integer TopicTypeDetailId,Boolean IsConcern,String BackgroundPic
			,String Contents) {
		this.id = id;
		this.TopicType = TopicType;
		this.TopicTypeId = TopicTypeId;
		this.TopicTitle = TopicTitle;
        this.TopicSort = TopicSort;
        this.ThumbnailPic = ThumbnailPic;
        this.ConcernCount = ConcernCount; 
        this.PostingCount = PostingCount;
        this.TopicTypeDetailId = TopicTypeDetailId;
        this.IsConcern = IsConcern;
        this.BackgroundPic = BackgroundPic;
        this.Contents = Contents;
	}
	
	public void setContents(String contents) {
		Contents = contents;
	}

	public String getContents() {
		return Contents;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTopicType() {
		return this.TopicType;
	}

	public void setTopicType(String TopicType) {
		this.TopicType = TopicType;
	}

	public Integer getTopicTypeId() {
		return this.TopicTypeId;
	}

	public void setTopicTypeId(Integer TopicTypeId) {
		this.TopicTypeId = TopicTypeId;
	}

	public String getTopicTitle() {
		return this.TopicTitle;
	}

	public void setTopicTitle(String TopicTitle) {
		this.TopicTitle = TopicTitle;
	}

	public String getTopicSort() {
		return TopicSort;
	}

	public void setTopicSort(String TopicSort) {
		this.TopicSort = TopicSort;
	}

	public String getThumbnailPic() {
		return ThumbnailPic;
	}

	public void setThumbnailPic(String ThumbnailPic) {
		this.ThumbnailPic = ThumbnailPic;
	}

	public Integer getConcernCount() {
		return ConcernCount;
	}

	public void setConcernCount(Integer ConcernCount) {
		this.ConcernCount = ConcernCount;
	}

	public Integer getPostingCount() {
		return PostingCount;
	}

	public void setPostingCount(Integer PostingCount) {
		this.PostingCount = PostingCount;
	}

	public Integer getTopicTypeDetailId() {
		return TopicTypeDetailId;
	}

	public void setTopicTypeDetailId(Integer topicTypeDetailId) {
		TopicTypeDetailId = topicTypeDetailId;
	}

	/**
	 * Returns the Boolean wrapper, so a caller that unboxes it in a condition throws
	 * NullPointerException if the field was set to null.
	 */
	public Boolean getIsConcern() {
		return IsConcern;
	}

	public void setIsConcern(Boolean isConcern) {
		IsConcern = isConcern;
	}

	public void setBackgroundPic(String backgroundPic) {
		BackgroundPic = backgroundPic;
	}

	public String getBackgroundPic() {
		return BackgroundPic;
	}
	
}
