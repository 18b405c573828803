/*
 * Declares the logout call that the test screen's view and presenter each implement.
 */
package com.t3.adriver.module.test;

public interface TestAppContract {

    interface View{

        void logout();
    }

    interface Presenter{

        void logout();
    }
}
