/*
 * Outcome hooks: onSuccess gets the data, and onFailure gets exception text or null.
 */
package com.jalremex.bsbb.model.http;

public interface HttpCallback<T> {

    void onSuccess(T t);

    void onFailure(String errorMessage);
}
