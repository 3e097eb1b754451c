/*
 * Holds a parsed status code and message and copies both into a new raw Remoteble, leaving its
 * other fields at whatever the constructor sets.
 */
package com.calrezo.hmapisdkv1.modle;

/**
 * 响应状态码简单解析
 */
public class SimpleResponse {
    public int code;//状态码
    public String msg;//错误信息

    public Remoteble toLzyResponse(){
        Remoteble remoteble = new Remoteble<>();
        remoteble.code = code;
        remoteble.msg = msg;
        return remoteble ;
    }
}
