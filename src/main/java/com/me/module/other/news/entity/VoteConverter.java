/*
 * Converts one vote bean to a JSON string with Gson and back; the Object overloads cast to
 * VoteBean or String and forward, so any other type throws ClassCastException.
 */
package com.me.module.other.news.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.module.other.news.bean.VoteBean;

import java.lang.reflect.Type;

public class VoteConverter
{

    public Object convertToDatabaseValue(Object paramObject)
    {
        return convertToDatabaseValue((VoteBean) paramObject);
    }

    public Object convertToEntityProperty(Object paramObject)
    {
        return convertToEntityProperty((String) paramObject);
    }

    public String convertToDatabaseValue(VoteBean paramVoteBean)
    {
        // Null in gives null out in both directions, so a missing vote stays missing in storage.
        if (paramVoteBean == null)
        {
            return null;
        }
        return new Gson().toJson(paramVoteBean);
    }

    public VoteBean convertToEntityProperty(String paramString)
    {
        if (paramString == null)
        {
            return null;
        }
        Type type = new TypeToken<VoteBean>()
        {
        }.getType();
        return (VoteBean)(new Gson()).fromJson(paramString, type);
    }
}
