// Stand-in for OkRx2 (com.lzy.okrx2), not served by the registry: a request as an RxJava 2 Observable.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import okhttp3.Response;

/** Emits the body the request's converter makes of the response, then completes. */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.fromCallable(() -> {
            try (Response response = request.execute()) {
                return request.getConverter().convertResponse(response);
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                throw new Exception(t);
            }
        });
    }
}
