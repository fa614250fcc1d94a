package com.lk.myapplication.model;

import com.lk.myapplication.utils.SharedPreferenceUtils;

public class BaseURL {

    public String getBaseURL(){
        // A gateway address stored under PREF_DOMAIN (e.g. http://127.0.0.1:8080/) wins.
        return SharedPreferenceUtils.getStringPref(SharedPreferenceUtils.PREF_DOMAIN, "http://gateway.example/");
    }
}
