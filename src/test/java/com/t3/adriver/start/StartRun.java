package com.t3.adriver.start;

import com.t3.adriver.common.Application;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.stubserver.ApiServer;
import com.tencent.imsdk.TIMManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (start.sh): the stand-in servers up on the local environment's ports (API
 * 18080, push socket 18081), the app in Robolectric from its Application and its launcher, then
 * the steps given in -Dstart.steps (separated by ";;", see README "Start the app"), printing after
 * each the current activity and the texts on screen and saving a PNG of the screen under
 * -Dstart.out (target/start by default), with the printout in report.txt there. A restart step
 * ends the app's process; the run goes on in a new one (a new run of this test, see StartRunner),
 * from the launcher again. Not a test: surefire runs it only when named.
 */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class StartRun {

    @BeforeClass
    public static void servers() throws Exception {
        // a later process finds them running (see Phone), and its own IM gets their messages
        if (Phone.processes > 0) {
            Phone.im.accept(m -> TIMManager.getInstance().deliver(m[0], m[1], m[2], m[3]));
            return;
        }
        Phone.storage = java.nio.file.Files.createTempDirectory("phone-storage").toFile();
        System.setProperty(Application.ENV_PROPERTY, "local");
        ApiServer api = new ApiServer(Integer.getInteger("start.port", 18080),
                Integer.getInteger("start.pushPort", 18081)).start();
        Phone.stopServers = api::stop;
        Phone.im = api.store::setIm;
        System.setProperty("amap.services.url", api.url() + "/amap");
    }

    /** After the run's last process (each process's sandbox ends its class here). */
    @AfterClass
    public static void stop() {
        if (Phone.processes < processes() || Phone.stopServers == null) return;
        Phone.stopServers.run();
        Phone.stopServers = null;
    }

    /** The steps of each process of the run: a restart step ends one. */
    private static List<List<String>> steps() {
        List<List<String>> all = new ArrayList<>();
        all.add(new ArrayList<>());
        for (String step : System.getProperty("start.steps", "").split(";;")) {
            if (step.trim().equals("restart")) {
                all.add(new ArrayList<>());
            } else if (!step.trim().isEmpty()) {
                all.get(all.size() - 1).add(step.trim());
            }
        }
        return all;
    }

    static int processes() {
        return steps().size();
    }

    @Test
    public void run() throws IOException {
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        if (Phone.out == null) {
            OutputStream file = new FileOutputStream(new File(dir, "report.txt"));
            Phone.out = new PrintStream(new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    System.out.write(b);
                    file.write(b);
                }
            }, true);
        }
        List<String> steps = steps().get(Phone.processes++);
        AppHost host = new AppHost(Phone.out, dir);
        host.launch(LaunchActivity.class);
        host.report(Phone.processes == 1 ? "start" : "restart");
        for (String step : steps) {
            host.run(step);
            host.report(step);
        }
        if (Phone.processes < processes()) host.swipeAway();
        Phone.out.flush();
    }
}
