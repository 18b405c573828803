/*
 * Presenter contract made of a start call and a matching release call.
 */
package com.t3.lib.common.impl;

public interface IBasePresenter {

    void start();

    void release();
}
