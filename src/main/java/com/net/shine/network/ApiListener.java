/*
 * Receives the outcome of a request together with its tag: either the parsed response or an error
 * text.
 */
package com.net.shine.network;

public interface ApiListener {

    void onSuccess(Object response, String tag);

    void onFailure(String error, String tag);
}
