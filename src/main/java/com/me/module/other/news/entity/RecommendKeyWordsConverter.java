/*
 * Stores a list of keyword beans as a Gson JSON string and reads it back; the Object overloads
 * cast their argument and forward it to the typed methods.
 */
package com.me.module.other.news.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.module.other.news.bean.RecommendKeyWordsBean;

import java.lang.reflect.Type;
import java.util.List;

public class RecommendKeyWordsConverter
{

    public Object convertToDatabaseValue(Object paramObject)
    {
        return convertToDatabaseValue((List) paramObject);
    }

    public Object convertToEntityProperty(Object paramObject)
    {
        return convertToEntityProperty((String) paramObject);
    }

    public String convertToDatabaseValue(List<RecommendKeyWordsBean> paramList)
    {
        // Only null maps to null here; an empty list is written as "[]" and reads back as an empty
        // list.
        if (paramList == null)
        {
            return null;
        }
        return new Gson().toJson(paramList);
    }

    public List<RecommendKeyWordsBean> convertToEntityProperty(String paramString)
    {
        if (paramString == null)
        {
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds keyword beans
        // instead of generic maps.
        Type type = new TypeToken<List<RecommendKeyWordsBean>>()
        {
        }.getType();
        return (List)(new Gson()).fromJson(paramString, type);
    }
}
