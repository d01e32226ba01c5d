/*
 * Wraps a list of topic results, each a ResultEntity carrying a title, text, two pictures, several
 * counts, a font colour string and a concern flag. All fields are private and reached only through
 * getters and setters, and the outer list stays null until setResult is called.
 */
package com.me.topnews.bean;

import java.util.List;

public class SearchNgobrolBean {
	private List<ResultEntity> result;

	/**
	 * Returns the stored list itself, so changes the caller makes to it show through this bean.
	 */
	public List<ResultEntity> getResult() {
		return result;
	}

	public void setResult(List<ResultEntity> result) {
		this.result = result;
	}

	/**
	 * Static nested, so instances need no enclosing SearchNgobrolBean. Its counts are primitive
	 * ints that start at 0, and IsConcern starts false, when nothing sets them.
	 */
	public static class ResultEntity {
		private String BackgroundPic;
		private String ThumbnailPic;
		private String TopicTitle;
		private String Contents;
		private int ConcernCount;
		private int PostingCount;
		private boolean IsConcern;
		/**
		 * Kept as a plain string; this class neither parses nor checks it.
		 */
		private String FontColor;
		private int BrowseCount;
		private int ReplyCount;
		private int TopicTypeDetailId;
		private int UnReadCount;

		public String getBackgroundPic() {
			return BackgroundPic;
		}

		public void setBackgroundPic(String BackgroundPic) {
			this.BackgroundPic = BackgroundPic;
		}

		public String getThumbnailPic() {
			return ThumbnailPic;
		}

		public void setThumbnailPic(String ThumbnailPic) {
			this.ThumbnailPic = ThumbnailPic;
		}

		public String getTopicTitle() {
			return TopicTitle;
		}

		public void setTopicTitle(String TopicTitle) {
			this.TopicTitle = TopicTitle;
		}

		public String getContents() {
			return Contents;
		}

		public void setContents(String Contents) {
			this.Contents = Contents;
		}

		public int getConcernCount() {
			return ConcernCount;
		}

		public void setConcernCount(int ConcernCount) {
			this.ConcernCount = ConcernCount;
		}

		public int getPostingCount() {
			return PostingCount;
		}

		public void setPostingCount(int PostingCount) {
			this.PostingCount = PostingCount;
		}

		/**
		 * The boolean getter adds the is prefix in front of the field name IsConcern, giving
		 * isIsConcern, while the setter is setIsConcern.
		 */
		public boolean isIsConcern() {
			return IsConcern;
		}

		public void setIsConcern(boolean IsConcern) {
			this.IsConcern = IsConcern;
		}

		public String getFontColor() {
			return FontColor;
		}

		public void setFontColor(String FontColor) {
			this.FontColor = FontColor;
		}

		public int getBrowseCount() {
			return BrowseCount;
		}

		public void setBrowseCount(int BrowseCount) {
			this.BrowseCount = BrowseCount;
		}

		public int getReplyCount() {
			return ReplyCount;
		}

		public void setReplyCount(int ReplyCount) {
			this.ReplyCount = ReplyCount;
		}

		public int getTopicTypeDetailId() {
			return TopicTypeDetailId;
		}

		public void setTopicTypeDetailId(int TopicTypeDetailId) {
			this.TopicTypeDetailId = TopicTypeDetailId;
		}

		public int getUnReadCount() {
			return UnReadCount;
		}

		public void setUnReadCount(int UnReadCount) {
			this.UnReadCount = UnReadCount;
		}
	}
}
