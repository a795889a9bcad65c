/*
 * Callback that carries a success flag and a string result.
 */
package com.alvenor.mltexttool.AD;

public interface OnBasicListener {
    void result(boolean is, String data);
}
