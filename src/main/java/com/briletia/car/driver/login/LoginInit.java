/*
 * A process-wide singleton, created lazily, that holds one mutable String value, set and read
 * through plain accessors.
 */
package com.briletia.car.driver.login;

public class LoginInit {

    private String value;

    private LoginInit() {
    }

    public static LoginInit getInstance() {
        return LoginInitHolder.INSTANCE;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the instance
     * is not built before it is needed.
     */
    private static class LoginInitHolder {
        private static final LoginInit INSTANCE = new LoginInit();
    }
}
