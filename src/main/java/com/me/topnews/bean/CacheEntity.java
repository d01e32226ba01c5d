/*
 * Holder for one cached string: a Long id, a CacheId key, a SaveTIme Integer and the cached text
 * in CacheString, with plain getters and setters.
 */
package com.me.topnews.bean;

public class CacheEntity {
    /**
     * Boxed types let id and SaveTIme be null, as they are after the no-arg constructor;
     * auto-unboxing a null SaveTIme into an int throws NullPointerException.
     */
    public Long id;
    public String CacheId;
    public Integer SaveTIme;
    public String CacheString;
    public CacheEntity() {
    }

    public CacheEntity(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field declaration order: id, CacheId, SaveTIme, CacheString.
     */
    public CacheEntity(Long id, String CacheId, Integer SaveTIme, String CacheString) {
        this.id = id;
        this.CacheId = CacheId;
        this.SaveTIme = SaveTIme;
        this.CacheString = CacheString;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCacheId() {
        return CacheId;
    }

    public void setCacheId(String CacheId) {
        this.CacheId = CacheId;
    }

    public Integer getSaveTIme() {
        return SaveTIme;
    }

    public void setSaveTIme(Integer SaveTIme) {
        this.SaveTIme = SaveTIme;
    }

    public String getCacheString() {
        return CacheString;
    }

    public void setCacheString(String CacheString) {
        this.CacheString = CacheString;
    }

}
