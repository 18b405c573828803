package com.t3.adriver.start;

import java.io.File;
import java.io.PrintStream;

/**
 * What outlives the app's processes in a start run, as the phone and the start command do: the
 * steps counted so far, the printout, the copy of the app's data folder when its last process
 * ended, the phone's storage (one folder for all the run's processes), how many of the run's
 * processes have started, and the stand-in servers (and how their IM reaches the running process).
 * StartRunner loads it outside the processes' class loaders, so each new process (whose classes
 * load anew, with fresh statics) sees the same.
 */
public final class Phone {
    public static int step;
    public static File stored;
    public static File storage;
    public static PrintStream out;
    public static int processes;
    /** Stops the stand-in servers, which serve all the run's processes. */
    public static Runnable stopServers;
    /** Hands the API stand-in the IM stand-in of the process now running (ApiStore.setIm). */
    public static java.util.function.Consumer<java.util.function.Predicate<String[]>> im;

    private Phone() {
    }
}
