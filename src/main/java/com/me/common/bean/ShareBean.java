/*
 * Serializable holder of title, content, picture and link strings plus an article id and type,
 * filled by constructors that each set a different subset of fields. Three instance methods build
 * a fresh ShareBean from a news entity or detail bean; they never read the receiver's own fields,
 * so even an empty instance can call them. toString reports only content, picture and link.
 */
package com.me.common.bean;

import com.me.common.entity.NewsEntity;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareBean implements Serializable {

	public String NewsTitle;
	public String Content;
	public int articleId;
	public int articleType;
	public String NotFaceBookContent;
	public String Pictrue;
	public String NewsShareUrl;
	public String NewsDescription;

	public ShareBean() {

	}

	public ShareBean(String content, String pictrue, String newsShareUrl) {
		Content = content;
		Pictrue = pictrue;
		NewsShareUrl = newsShareUrl;
	}

	public ShareBean(String title, String NotFaceBookContent, String content,
					 String pictrue, String newsShareUrl) {
		NewsTitle = title;
		Content = content;
		Pictrue = pictrue;
		NewsShareUrl = newsShareUrl;
		this.NotFaceBookContent = NotFaceBookContent;
	}

	public ShareBean(String newTitle, String NotFaceBookContent, String content,
					 String pictrue, String newsShareUrl, String newsDescription) {
		NewsTitle = newTitle;
		Content = content;
		Pictrue = pictrue;
		NewsShareUrl = newsShareUrl;
		NewsDescription = newsDescription;
		this.NotFaceBookContent = NotFaceBookContent;
	}

	public ShareBean(String content, String pictrue) {
		Content = content;
		Pictrue = pictrue;
	}

	/**
	 * Uses the first entry of imagList as the picture, or "" when the list is null or empty;
	 * newsItem must be non-null, since its getters are called directly.
	 */
	public ShareBean shareBeanForNewsDetail(ArrayList<String> imagList,
											NewsEntity newsItem, String newsDescription) {
		String nImageUrl = "";
		if (imagList != null && imagList.size() > 0) {
			nImageUrl = imagList.get(0);
		}
		// Argument order puts the title in NewsTitle, title plus " . . . " plus share link in
		// NotFaceBookContent, and the news source in Content; title "A" and link "u" give "A . . .
		// u".
		ShareBean mShareBean = new ShareBean(newsItem.getNewsTitle(),
				newsItem.getNewsTitle() + " . . . "
						+ newsItem.getNewsShareUrl(),
				newsItem.getNewsSource(), nImageUrl,
				newsItem.getNewsShareUrl(), newsDescription);
		// articleType is fixed at 1 here, while shareBeanForNgobro sets 2048, so readers can tell
		// the two paths apart by this value.
		mShareBean.articleType = 1;
		mShareBean.articleId = newsItem.getNewsId();
		return mShareBean;
	}

	/**
	 * Same steps as shareBeanForNewsDetail, reading a NewsDetailBean instead of a NewsEntity.
	 */
	public ShareBean shareBeanForNewsDetailForMvvm(ArrayList<String> imagList,
												   NewsDetailBean newsItem, String newsDescription) {
		String nImageUrl = "";
		if (imagList != null && imagList.size() > 0) {
			nImageUrl = imagList.get(0);
		}
		ShareBean mShareBean = new ShareBean(newsItem.getNewsTitle(),
				newsItem.getNewsTitle() + " . . . "
						+ newsItem.getNewsShareUrl(),
				newsItem.getNewsSource(), nImageUrl,
				newsItem.getNewsShareUrl(), newsDescription);
		mShareBean.articleType = 1;
		mShareBean.articleId = newsItem.getNewsId();
		return mShareBean;
	}

	/**
	 * Takes the picture from getPic1 and reuses the title as NewsDescription; articleId gets
	 * newsTYpe as passed, not the entity's id.
	 */
	public ShareBean shareBeanForNgobro(NewsEntity itemBean, int newsTYpe) {
		ShareBean mShareBean = new ShareBean(itemBean.getNewsTitle(),
				itemBean.getNewsTitle() + " . . . "
						+ itemBean.getNewsShareUrl(),
				itemBean.getNewsContent(), itemBean.getPic1(),
				itemBean.getNewsShareUrl(), itemBean.getNewsTitle());
		mShareBean.articleType = 2048;
		mShareBean.articleId = newsTYpe;
		return mShareBean;

	}

	@Override
	public String toString() {
		return "ShareBean [Content=" + Content + ", Pictrue=" + Pictrue
				+ ", NewsShareUrl=" + NewsShareUrl + "]";
	}

}
