/*
 * Serializes a list of media beans to a JSON string with Gson and parses it back, with Object
 * overloads that cast their argument and forward it to the typed pair.
 */
package com.me.module.other.news.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.module.other.news.bean.RecommendMediaBean;

import java.lang.reflect.Type;
import java.util.List;

public class RecommendMediaConverter
{

    public Object convertToDatabaseValue(Object paramObject)
    {
        return convertToDatabaseValue((List) paramObject);
    }

    public Object convertToEntityProperty(Object paramObject)
    {
        return convertToEntityProperty((String) paramObject);
    }

    public String convertToDatabaseValue(List<RecommendMediaBean> paramList)
    {
        // Null passes through as null in both directions; an empty list becomes "[]".
        if (paramList == null)
        {
            return null;
        }
        return new Gson().toJson(paramList);
    }

    public List<RecommendMediaBean> convertToEntityProperty(String paramString)
    {
        if (paramString == null)
        {
            return null;
        }
        // The TypeToken captures List<RecommendMediaBean>, so parsed elements are real beans and
        // not generic maps.
        Type type = new TypeToken<List<RecommendMediaBean>>()
        {
        }.getType();
        return (List)(new Gson()).fromJson(paramString, type);
    }
}
