/*
 * Sends HTTP GET and POST requests through OkGo, wraps each in an RxJava Observable that runs on
 * the IO scheduler and reports on the Android main thread, and passes the outcome to an
 * HttpRequestListener. The listener supplies headers and preload parameters and also acts as the
 * response converter. After conversion the code reads the status, body and message the listener
 * holds. A POST that fails with status 400 and a token-related message goes to updateToken, which
 * logs in again with the stored uid and password, saves the new token and repeats the original
 * POST. Server base addresses live in static UrlConstants fields that the two switch methods
 * overwrite.
 */
package com.lannero.zddzn.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.lannero.zddzn.activity.user.LoginActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.UpdateTokenBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.HttpRequestListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class NetUtil {
    /**
     * Points all base addresses at fixed hosts. Both switch methods overwrite the shared static
     * UrlConstants fields, so requests built afterwards use the new values while requests already
     * built keep their URL.
     */
    public static void switchDebug() {
        UrlConstants.BASE = "https://c.smarthome.example:8843/";
        UrlConstants.BASE2 = "https://c.smarthome.example:8080/";
        UrlConstants.HOST = "c.smarthome.example";
        UrlConstants.BASE_PERSON = "http://c.smarthome.example:8083/";
    }

    public static void switchLive() {
        // The base address and host can be overridden by the system properties read here, and the
        // fixed defaults apply when those properties are absent. A slash is appended so that
        // endpoint names such as update_token.php can be concatenated directly.
        UrlConstants.BASE = System.getProperty("cloud.redirect", "https://c.smarthome.example:8843") + "/";
        UrlConstants.BASE2 = "https://c.smarthome.example:8080/";
        UrlConstants.HOST = System.getProperty("cloud.host", "c.smarthome.example");
        UrlConstants.BASE_PERSON = "http://c.smarthome.example:8083/";
    }

    static {
        // Runs when the class is first loaded, so the live addresses are set as soon as NetUtil is
        // touched and stay in place unless switchDebug is called later.
        switchLive();
    }

    /**
     * Does nothing when the url is empty or the listener is null. Parameters are added in this
     * order: listener headers, the listener's preload parameters, then postMap. Null values, and
     * values of any type other than String, File, Integer, Boolean, Long, Double or Float, are
     * skipped without notice.
     */
    public static <Q> void postRequest(final String url, final Map<String, ?> postMap, final HttpRequestListener<Q>
            listener) {
        if (!TextUtils.isEmpty(url) && listener != null) {
            PostRequest rqPost = OkGo.post(url);
            if (listener.getHeader() != null) {
                rqPost.headers(listener.getHeader());
            }
            Map<String, String> preParams = listener.getPreloadParams();
            if (preParams != null && preParams.size() > 0) {
                for (String key : preParams.keySet()) {
                    rqPost.params(key, preParams.get(key));
                }
            }
            if (postMap != null && postMap.size() > 0) {
                for (String key : postMap.keySet()) {
                    Object v = postMap.get(key);
                    if (v != null) {
                        if (v instanceof String) {
                            rqPost.params(key, (String) v);
                        } else if (v instanceof File) {
                            rqPost.params(key, (File) v);
                        } else if (v instanceof Integer) {
                            rqPost.params(key, (int) v);
                        } else if (v instanceof Boolean) {
                            rqPost.params(key, (boolean) v);
                        } else if (v instanceof Long) {
                            rqPost.params(key, (long) v);
                        } else if (v instanceof Double) {
                            rqPost.params(key, (double) v);
                        } else if (v instanceof Float) {
                            rqPost.params(key, (float) v);
                        }
                    }
                }
            }
            LogUtil.d(String.format("请求地址:%s", url));
            if (rqPost.getParams() != null) {
                LogUtil.d(String.format("请求参数:%s", rqPost.getParams().toString()));
            }
            ((Observable<String>) rqPost.converter(listener).adapt(new ObservableBody<String>())).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // start() is called as the chain is subscribed, before any response can
                        // arrive.
                        if (listener != null) {
                            listener.start();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String t) {
                            if (listener != null) {
                                try {
                                    // These are the status, body and message the listener holds
                                    // after converting this response, so their meaning depends on
                                    // how the listener parses the reply.
                                    int status = listener.getStatus();
                                    if (status == 200) {
                                        listener.response(listener.getBody());
                                    } else {
                                        // A 400 whose message equals the fixed server text, or
                                        // contains "token", is treated as an expired token. In
                                        // that case updateToken is called instead of error(), and
                                        // the caller's listener is only called again if the
                                        // retried request runs.
                                        if (status == 400
                                                && ("用户数据错误".contentEquals(listener.getMessage()) || (!TextUtils.isEmpty(listener
                                                .getMessage()) && listener.getMessage().contains("token")))) {
                                            updateToken(url, postMap, listener);
                                        } else {
                                            listener.error(status, listener.getMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    // Exceptions thrown by the listener's callbacks are printed
                                    // and swallowed here, so they never reach onError.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // RxJava never calls onComplete after onError, so complete() is called
                            // here as well, right after error() with status -1.
                            e.printStackTrace();
                            if (listener != null) {
                                listener.error(-1, e.getMessage());
                                listener.complete();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (listener != null) {
                                listener.complete();
                            }
                        }
                    });
        }
    }

    /**
     * Called from postRequest's 400 handling. Without a stored uid or password, the top activity
     * is sent to LoginActivity and the pending request is dropped. Otherwise the password is
     * hashed twice with MD5, with a fixed suffix added after the first round, and posted with the
     * uid to update_token.php.
     */
    private static void updateToken(String url, Map<String, ?> postMap, HttpRequestListener listener) {
        String uid = SPHelper.getString(SPHelper.UID, null);
        String password = SPHelper.getString(SPHelper.USER_PASSWORD, null);
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(password)) {
            BaseActivity act = BaseApp.getApp().getTopActivity();
            if (act != null) {
                act.startActivity(new Intent(act, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        } else {
            //更新token
            String pw = Utils.md5(Utils.md5(password) + "_qish");
            Map<String, Object> map = new HashMap<>();
            map.put("uid", uid);
            map.put("password", pw);
            NetUtil.postRequest(UrlConstants.BASE + "update_token.php", map,
                    new SimpleHttpRequestListener<UpdateTokenBean>(null, false, false, false) {
                @Override
                public Type getBodyType() {
                    return new TypeToken<UpdateTokenBean>() {
                    }.getType();
                }

                @Override
                public void response(UpdateTokenBean bean) {
                    // On success the MQTT connection is opened again and the new token is saved.
                    // Only then is the original POST repeated with the same url, parameters and
                    // listener.
                    MqttHelper.getInstance().connectMqtt();
                    SPHelper.putString(SPHelper.TOKEN, bean.getToken());
                    NetUtil.postRequest(url, postMap, listener);
                }

                @Override
                public void error(int status, String message) {
                    // Any failure of the refresh shows a re-login tip on the top activity and
                    // opens LoginActivity. Nothing is reported to the original request's listener.
                    super.error(status, message);
                    BaseActivity act = BaseApp.getApp().getTopActivity();
                    if (act != null) {
                        act.showTip("Token失效,请重新登录.");
                        act.startActivity(new Intent(act, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }
            });
        }
    }

    /**
     * Unlike postRequest, this never attempts a token refresh: any status other than 200 goes
     * straight to error(). Parameters travel in the query string, not in a body, and their order
     * follows the map's iteration order.
     */
    public static <T> void getRequest(String url, final Map<String, String> params, HttpRequestListener<T> listener) {
        if (!TextUtils.isEmpty(url) && listener != null) {
            if (params != null && params.size() > 0) {
                //拼接URL
                if (!url.endsWith("?")) {
                    url += "?";
                }
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        url += key + "=" + value + "&";
                    }
                }
            }
            // Also runs when params is null or empty, so a url that already ends in "&" loses that
            // character.
            if (url.endsWith("&")) {
                url = url.substring(0, url.length() - 1);
            }
            LogUtil.d("请求地址url=" + url);
            GetRequest rqGet = OkGo.get(url);
            if (listener.getHeader() != null) {
                rqGet.headers(listener.getHeader());
            }
            ((Observable<String>) rqGet.converter(listener).adapt(new ObservableBody<String>())).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        if (listener != null) {
                            listener.start();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String t) {
                            if (listener != null) {
                                try {
                                    if (listener.getStatus() == 200) {
                                        listener.response(listener.getBody());
                                    } else {
                                        listener.error(listener.getStatus(), listener.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.error(-1, e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (listener != null) {
                                listener.complete();
                            }
                        }
                    });
        }
    }
}
