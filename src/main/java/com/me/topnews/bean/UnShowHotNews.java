/*
 * Plain record of a hot-news id marked as not to be shown. Its private fields are reached only
 * through getters and setters, and unlike most of its sibling beans it does not implement
 * Serializable.
 */
package com.me.topnews.bean;

/**
 * Hot news that should not be shown
 */
public class UnShowHotNews {
	private Long id;
	private String HotNewsId;
	private Integer SaveTIme;

	public UnShowHotNews() {
	}
	/**
	 * Sets only HotNewsId; id and SaveTIme stay null.
	 */
	public UnShowHotNews(String HotNewsId) {
		super();
		this.HotNewsId = HotNewsId;
	}
	public UnShowHotNews(Long id) {
		this.id = id;
	}

	public UnShowHotNews(Long id, String HotNewsId, Integer SaveTIme) {
		this.id = id;
		this.HotNewsId = HotNewsId;
		this.SaveTIme = SaveTIme;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getHotNewsId() {
		return HotNewsId;
	}

	public void setHotNewsId(String hotNewsId) {
		HotNewsId = hotNewsId;
	}

	public Integer getSaveTIme() {
		return SaveTIme;
	}

	public void setSaveTIme(Integer saveTIme) {
		SaveTIme = saveTIme;
	}
}
