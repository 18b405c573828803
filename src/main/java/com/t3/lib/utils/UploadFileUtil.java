package com.t3.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.t3.lib.data.user.UserRepository;

/**
 * Holds what file uploads need (the application context and the signed-in driver's repository);
 * set once by the home screen.
 */
public class UploadFileUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static UserRepository sUserRepository;

    public static void init(Context context, UserRepository userRepository) {
        sContext = context.getApplicationContext();
        sUserRepository = userRepository;
    }
}
