package com.t3.adriver.start;

import com.t3.adriver.common.Application;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.stubserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * The start command (start.sh): the stand-in servers up on the local environment's ports (API
 * 18080, push socket 18081), the app in Robolectric from its Application and its launcher, then
 * the steps given in -Dstart.steps (separated by ";;": tap:KEY, type:KEY=TEXT, back,
 * wait:SECONDS), printing after each the current activity and the texts on screen and saving a
 * PNG of the screen under -Dstart.out (target/start by default), with the printout in
 * report.txt there. Not a test: surefire runs it
 * only when named.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class StartRun {

    private static ApiServer api;

    @BeforeClass
    public static void servers() throws Exception {
        System.setProperty(Application.ENV_PROPERTY, "local");
        api = new ApiServer(Integer.getInteger("start.port", 18080),
                Integer.getInteger("start.pushPort", 18081)).start();
        System.setProperty("amap.services.url", api.url() + "/amap");
    }

    @AfterClass
    public static void stop() {
        if (api != null) api.stop();
    }

    @Test
    public void run() throws IOException {
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        OutputStream file = new FileOutputStream(new File(dir, "report.txt"));
        PrintStream out = new PrintStream(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                System.out.write(b);
                file.write(b);
            }
        }, true);
        AppHost host = new AppHost(out, dir);
        host.launch(LaunchActivity.class);
        host.report("start");
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(";;")) {
            if (step.trim().isEmpty()) continue;
            host.run(step);
            host.report(step.trim());
        }
        out.flush();
        file.close();
    }
}
