package com.lk.myapplication.model;

public class BaseURL {

    public String getBaseURL(){
        return "http://gateway.example/";
    }
}
