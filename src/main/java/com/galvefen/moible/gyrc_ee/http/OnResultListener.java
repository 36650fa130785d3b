package com.galvefen.moible.gyrc_ee.http;

/**
 * Single callback carrying an int code, a message of type K and data of type V.
 */
public interface OnResultListener<K, V> {
    void onResultCallback(int code, K msg, V data);
}
