/*
 * Presenter for FindDriverActivity. It only holds the injected view and UserRepository and
 * declares no methods of its own.
 */
package com.t3.adriver.module.finddriver;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.user.UserRepository;

import javax.inject.Inject;

/**
 * 找副驾页的presenter；地图上的请求由FrindDriverMapPresenter发出
 */
public class FindDriverPresenter extends BasePresenter<FindDriverActivity> {

    private final UserRepository userRepository;

    @Inject
    public FindDriverPresenter(FindDriverActivity view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }
}
