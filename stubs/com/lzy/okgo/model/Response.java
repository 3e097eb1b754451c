// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.model;

/** The converted body of a request, or the exception that stopped it. */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
