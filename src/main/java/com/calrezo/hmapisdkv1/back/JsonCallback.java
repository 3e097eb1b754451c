/*
 * Turns an OkHttp response into T by handing the work to JsonConverter. The target type comes from
 * an explicit Class, an explicit Type, or else the generic argument of the subclass's superclass.
 */
package com.calrezo.hmapisdkv1.back;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONException;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;
    private Type type;

    public JsonCallback() {
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws IOException, JSONException {
        if (type == null) {
            if (clazz == null) {
                // For an anonymous subclass such as new Dialogback<Foo>(){} this yields Foo. A
                // subclass whose superclass is not parameterized fails the cast. The resolved type
                // is kept in the field, so later responses skip the lookup.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                // An explicit Class takes priority over reflection.
                return new JsonConverter<T>(clazz).convertResponse(response);
            }
        }
        return new JsonConverter<T>(type).convertResponse(response);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

}
