package com.t3.adriver.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Robolectric as the phone the start host runs the app on: the phone's camera, surfaces, GPU and
 * encoder ({@link Device}); a process the app ends on purpose (the socket service's
 * {@code exitProcess} in its own :T3Server process) ends alone, as {@link ProcessEnded} on the
 * thread that ended it, not the whole run; and a test may run again as a new process of the
 * app ({@link StartRun}'s restart steps), whose classes load anew (a class loader, a Robolectric
 * sandbox, of its own) with fresh statics, as a new process has; only {@link Phone} is shared.
 */
public class StartRunner extends RobolectricTestRunner {

    /** The app's classes whose System.exit ends a process of its own, not the app's main one. */
    static final String[] OWN_PROCESSES = {"com.t3.socket.server.T3SocketService"};

    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder config = new InstrumentationConfiguration.Builder(
                super.createClassLoaderConfig(method));
        for (String c : OWN_PROCESSES) config.addInstrumentedClass(c);
        config.doNotAcquireClass(Phone.class.getName());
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
        return all;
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
