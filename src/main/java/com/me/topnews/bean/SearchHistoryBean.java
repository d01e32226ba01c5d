/*
 * Stores one search history entry as a Long id, the search text and an Integer type, with a getter
 * and setter for each.
 */
package com.me.topnews.bean;

public class SearchHistoryBean {

    private Long id;
    private String SearchHistory;
    private Integer SearchHistoryType;

    public SearchHistoryBean() {
    }

    /**
     * Sets only the id; text and type stay null.
     */
    public SearchHistoryBean(Long id) {
        this.id = id;
    }

    /**
     * Assigns all three fields as given; because they are wrapper types, any of them may be null.
     */
    public SearchHistoryBean(Long id, String SearchHistory, Integer SearchHistoryType) {
        this.id = id;
        this.SearchHistory = SearchHistory;
        this.SearchHistoryType = SearchHistoryType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchHistory() {
        return SearchHistory;
    }

    public void setSearchHistory(String SearchHistory) {
        this.SearchHistory = SearchHistory;
    }

    public Integer getSearchHistoryType() {
        return SearchHistoryType;
    }

    public void setSearchHistoryType(Integer SearchHistoryType) {
        this.SearchHistoryType = SearchHistoryType;
    }

}
