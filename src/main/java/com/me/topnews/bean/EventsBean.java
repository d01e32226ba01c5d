/*
 * Carries one event list item as a serializable set of public fields with getter and setter pairs.
 * The two constructors share their first six parameters and differ only in the seventh, so each
 * one fills either the collection flag or the link, never both.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class EventsBean implements Serializable{

    public Long id;
    /**
     * Primitive int, so it defaults to 0 rather than null and can never be absent.
     */
    public int EventsId;
    public String EventsTitle;
    public String EventsLocal;
    public String EventsTime;
    public String ThumbnailPic;
    /**
     * Starts false; only the first constructor or the setter overwrites it, and passing null there
     * replaces false with null.
     */
    public Boolean IsCollection = false;
    public String EventsUrl;

    /**
     * Leaves EventsUrl null. The seventh parameter is a Boolean here and a String in the other
     * constructor, so a bare null seventh argument is ambiguous and will not compile without a
     * cast.
     */
    public EventsBean(Long id, int EventsId, String EventsTitle, String EventsLocal, String EventsTime, String ThumbnailPic, Boolean IsCollection) {
        this.id = id;
        this.EventsId = EventsId;
        this.EventsTitle = EventsTitle;
        this.EventsLocal = EventsLocal;
        this.EventsTime = EventsTime;
        this.ThumbnailPic = ThumbnailPic;
        this.IsCollection = IsCollection;
    }

    /**
     * Leaves IsCollection at its initial false.
     */
    public EventsBean(Long id, int EventsId, String EventsTitle, String EventsLocal, String EventsTime, String ThumbnailPic, String EventsUrl) {
        this.id = id;
        this.EventsId = EventsId;
        this.EventsTitle = EventsTitle;
        this.EventsLocal = EventsLocal;
        this.EventsTime = EventsTime;
        this.ThumbnailPic = ThumbnailPic;
        this.EventsUrl = EventsUrl;
    }

    public Long getId() {
		return this.id;
	}

    public void setId(Long id) {
        this.id = id;
    }

    public void setEventsId(int eventsId) {
        EventsId = eventsId;
    }

    public int getEventsId() {
        return EventsId;
    }

    public void setEventsTitle(String eventsTitle) {
        EventsTitle = eventsTitle;
    }

    public String getEventsTitle() {
        return EventsTitle;
    }

    public void setEventsLocal(String eventsLocal) {
        EventsLocal = eventsLocal;
    }

    public String getEventsLocal() {
        return EventsLocal;
    }

    public void setEventsTime(String eventsTime) {
        EventsTime = eventsTime;
    }

    public String getEventsTime() {
        return EventsTime;
    }

    public void setThumbnailPic(String thumbnailPic) {
        ThumbnailPic = thumbnailPic;
    }

    public String getThumbnailPic() {
        return ThumbnailPic;
    }

    public void setIsCollection(Boolean isCollection) {
        IsCollection = isCollection;
    }

    public Boolean getIsCollection() {
        return IsCollection;
    }

    public void setEventsUrl(String eventsUrl) {
        EventsUrl = eventsUrl;
    }

    public String getEventsUrl() {
        return EventsUrl;
    }
}
