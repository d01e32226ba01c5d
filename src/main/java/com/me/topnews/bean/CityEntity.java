package com.me.topnews.bean;

/**
 * A city channel choice (Constants.getCityList, TopNewsDBHelper.upDateCityChannel).
 */
public class CityEntity {
}
