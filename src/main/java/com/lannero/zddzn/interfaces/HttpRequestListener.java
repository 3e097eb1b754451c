/*
 * Describes one HTTP request to an OkGo-based caller. It is also an OkGo Converter that turns the
 * response into a String, and a lifecycle observer. It supplies the keys for body, status and
 * message, the body type, headers, preload parameters and loading or message flags. It receives
 * start, response, error and complete callbacks.
 */
package com.lannero.zddzn.interfaces;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * http通信接口
 * @param <T>
 */
public interface HttpRequestListener<T> extends LifecycleObserver, Converter<String>
{

    /**
     * 通信之前调用
     */
    void start();

    T getBody();

    String getBodyKey();

    String getStatusKey();

    String getMessageKey();

    /**
     * 自定义返回的Http Status
     */
    int getStatus();

    /**
     * 自定义返回的Http Message
     */
    String getMessage();

    /**
     * 通信成功回调
     */
    void response(T body);

    /**
     * 通信失败回调
     */
    void error(int errorCode, String msg);

    /**
     * 请求完成回调
     */
    void complete();

    Map<String, String> getPreloadParams();

    Type getBodyType();

    HttpHeaders getHeader();

    boolean showMsg();

    boolean showLoading();

    String getLoadingMsg();

    boolean autoHideLoading();

    String getResponse();

    /**
     * The annotation makes Lifecycle call onDestroy only once the listener has been added to an
     * owner as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();
}
