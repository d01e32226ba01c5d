package com.me.common.util;

public enum EventFactory$UserStateChange {LoginIn, LoginOut, ProfilSetting }
