/*
 * Record of a topic id marked as not to be shown, with fields exposed both publicly and through
 * getters and setters.
 */
package com.me.topnews.bean;

/**
 * Topic that should not be shown
 */
public class UnShowTopic {
	public Long id;	
	public String TopicId;			
	public Integer	SaveTIme;

	public UnShowTopic() {
	}
	
	public UnShowTopic(Long id) {
		this.id = id;
	}
	
	/**
	 * The String parameter fills TopicId, not id; the compiler picks between the Long and String
	 * overloads by the argument's type.
	 */
	public UnShowTopic(String id) {
		super();
		TopicId = id;
	}

	public UnShowTopic(Long id, String topicId, Integer saveTIme) {
		this.id = id;
		TopicId = topicId;
		SaveTIme = saveTIme;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTopicId() {
		return TopicId;
	}

	public void setTopicId(String topicId) {
		TopicId = topicId;
	}

	public Integer getSaveTIme() {
		return SaveTIme;
	}

	public void setSaveTIme(Integer saveTIme) {
		SaveTIme = saveTIme;
	}
	
	

	
}
