package com.t3.adriver.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Robolectric as the phone the start host runs the app on: the phone's camera, surfaces, GPU and
 * encoder ({@link Device}); a process the app ends on purpose (the socket service's
 * {@code exitProcess} in its own :T3Server process) ends alone, as {@link ProcessEnded} on the
 * thread that ended it, not the whole run; and a test may run again as a new process of the
 * app ({@link StartRun}'s restart steps), whose classes load anew (a class loader, a Robolectric
 * sandbox, of its own) with fresh statics, as a new process has; only {@link Phone} is shared.
 * Each test is a process of the app, which ends with it ({@link #endProcess}).
 */
public class StartRunner extends RobolectricTestRunner {

    /** The app's classes whose System.exit ends a process of its own, not the app's main one. */
    static final String[] OWN_PROCESSES = {"com.t3.socket.server.T3SocketService"};

    /** The app's classes that make scheduled executors ({@link Timers}). */
    static final String[] TIMERS = {"com.t3.track.TrackHelper"};

    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder config = new InstrumentationConfiguration.Builder(
                super.createClassLoaderConfig(method));
        for (String c : OWN_PROCESSES) config.addInstrumentedClass(c);
        for (String c : TIMERS) config.addInstrumentedClass(c);
        config.doNotAcquireClass(Phone.class.getName());
        config.doNotAcquireClass(Timers.class.getName());
        // a later process differs in its configuration, and so gets a sandbox of its own
        int process = method.getName().indexOf("[process ");
        if (process >= 0) config.addInstrumentedClass(Phone.class.getName() + method.getName().substring(process));
        return config.build();
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        List<Class<?>> all = new ArrayList<>(Arrays.asList(super.getExtraShadows(method)));
        all.addAll(Arrays.asList(Device.SHADOWS));
        return all.toArray(new Class<?>[0]);
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        List<Interceptor> all = new ArrayList<>(super.findInterceptors());
        all.add(new Exit());
        all.add(new Timers());
        return all;
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        endProcess(bootstrappedMethod.getDeclaringClass().getClassLoader());
        super.afterTest(method, bootstrappedMethod);
    }

    /**
     * The app's process ends as on a phone: the phone closes its push link (whose reader ends
     * first), its scheduled executors and RxJava's pools stop with their timers and queued work
     * (the pools start empty for a later process), and Robolectric then clears its loopers. None
     * of it reaches a later process or test of the sandbox.
     */
    static void endProcess(ClassLoader process) {
        try {
            Field link = process.loadClass("com.t3.socket.connect.SocketManager").getDeclaredField("client");
            link.setAccessible(true);
            Object client = link.get(null);
            if (client != null) ((Socket) client.getClass().getMethod("getSocket").invoke(client)).close();
            join(process, "WebSocketConnectReadThread");
            for (ScheduledExecutorService s : Timers.made) s.shutdownNow();
            Timers.made.clear();
            Class<?> schedulers = process.loadClass("io.reactivex.schedulers.Schedulers");
            schedulers.getMethod("shutdown").invoke(null);
            // a new-thread worker's thread lives while its subscription does; the pools' end
            join(process, "RxComputation", "RxCached", "RxSingle", "RxSchedulerPurge");
            schedulers.getMethod("start").invoke(null);
        } catch (ReflectiveOperationException | IOException | InterruptedException e) {
            throw new IllegalStateException("the app's process did not end", e);
        }
    }

    /** Waits (5 s at most each) for the process's threads under these names to end. */
    private static void join(ClassLoader process, String... names) throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (String name : names) {
                if (t.getName().startsWith(name) && t.getContextClassLoader() == process) t.join(5000);
            }
        }
    }

    /** Each process of a start run is one run of the test, in a new Robolectric environment. */
    @Override
    protected List<FrameworkMethod> getChildren() {
        List<FrameworkMethod> children = super.getChildren();
        if (getTestClass().getJavaClass() != StartRun.class) return children;
        List<FrameworkMethod> all = new ArrayList<>(children);
        for (int process = 2; process <= StartRun.processes(); process++) {
            for (FrameworkMethod m : children) {
                final String name = m.getName() + "[process " + process + "]";
                all.add(new RobolectricFrameworkMethod((RobolectricFrameworkMethod) m) {
                    @Override
                    public String getName() {
                        return name;
                    }
                });
            }
        }
        return all;
    }

    /** A process ended by System.exit: the thread that called it unwinds. */
    public static class ProcessEnded extends ThreadDeath {
        public final int status;

        ProcessEnded(int status) {
            this.status = status;
        }
    }

    /** The scheduled executors the app makes (Executors.newSingleThreadScheduledExecutor), kept to end with its process. */
    public static class Timers extends Interceptor {
        static final List<ScheduledExecutorService> made = new CopyOnWriteArrayList<>();

        public Timers() {
            super(new MethodRef(Executors.class, "newSingleThreadScheduledExecutor"));
        }

        public static ScheduledExecutorService newSingleThreadScheduledExecutor() {
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            made.add(executor);
            return executor;
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return (theClass, value, params) -> newSingleThreadScheduledExecutor();
        }

        @Override
        public MethodHandle getMethodHandle(String methodName, MethodType type)
                throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(Timers.class, methodName, type);
        }
    }

    /** System.exit in the app's own-process packages (loaded again in the sandbox by Robolectric). */
    public static class Exit extends Interceptor {
        public Exit() {
            super(new MethodRef(System.class, "exit"));
        }

        public static void exit(int status) {
            AppHost.processEnded(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                    .getCallerClass(), status);
            throw new ProcessEnded(status);
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return (theClass, value, params) -> {
                exit((Integer) params[0]);
                return null;
            };
        }

        @Override
        public MethodHandle getMethodHandle(String methodName, MethodType type)
                throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(Exit.class, "exit", type);
        }
    }
}
