package com.t3.adriver.start;

import com.t3.stubserver.ApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

/**
 * The set-up that tests of the app through the start host share: the API stand-in on a free port
 * as the local environment (with the upgrade and upload gateways), a host per test whose printout
 * goes to {@link #log}, and the app's screens closed after each test.
 */
public abstract class StartHostTest {

    protected static ApiServer api;
    protected AppHost host;
    protected final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final String shots;

    protected StartHostTest(String shots) {
        this.shots = shots;
    }

    @BeforeClass
    public static void servers() throws Exception {
        api = new ApiServer(0).start();
        api.setLog(null);
        System.setProperty("t3.env", "local");
        System.setProperty("t3.upgrade.url.LOCAL", api.url());
        System.setProperty("t3.upload.url.LOCAL", api.url());
        // the host's stand-in steps (push:, stub:, ...) reach this one
        System.setProperty("start.port", String.valueOf(api.port()));
    }

    @AfterClass
    public static void stop() {
        api.stop();
    }

    @Before
    public void host() {
        host = new AppHost(new PrintStream(log), new File(shots));
    }

    @After
    public void closeApp() {
        if (host != null) host.close();
    }
}
