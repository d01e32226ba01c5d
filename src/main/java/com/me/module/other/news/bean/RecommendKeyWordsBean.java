/*
 * Serializable holder of a private id and name, with no accessors.
 */
package com.me.module.other.news.bean;

import java.io.Serializable;

public class RecommendKeyWordsBean implements Serializable {
    private int id;
    private String name;
}
