/*
 * Turns a list of news entities into a JSON string for storage and back, using Gson; the Object
 * overloads cast their argument and hand it to the typed methods, so an argument of any other type
 * fails with ClassCastException.
 */
package com.me.module.other.news.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.common.entity.NewsEntity;

import java.lang.reflect.Type;
import java.util.List;

public class News_Converter
{

    public Object convertToDatabaseValue(Object paramObject)
    {
        return convertToDatabaseValue((List) paramObject);
    }

    public Object convertToEntityProperty(Object paramObject)
    {
        return convertToEntityProperty((String) paramObject);
    }

    public String convertToDatabaseValue(List<NewsEntity> paramList)
    {
        // An empty list is stored as null, so it reads back as null rather than as an empty list.
        if ((paramList == null) || (paramList.size() == 0))
        {
            return null;
        }
        return new Gson().toJson(paramList);
    }

    public List<NewsEntity> convertToEntityProperty(String paramString)
    {
        if (paramString == null)
        {
            return null;
        }
        Type type = new TypeToken<List<NewsEntity>>()
        {
        }.getType();
        return (List)(new Gson()).fromJson(paramString, type);
    }
}
