/*
 * Sets up the single agent instance and its three features: view, user-track and interaction.
 * start prepares BaseInfoUtils, hooks the Application so ActivityManager2 can follow activities,
 * and then starts the features in that order, the first time only. onForegroundState passes a
 * state change to all three features and then to AppStateMonitor. After a move to the background
 * it also starts a background upload.
 */
package com.welvilio.agent.core;

import android.app.Application;
import android.content.Context;

import com.welvilio.agent.activity.ActivityManager2;
import com.welvilio.agent.common.BaseInfoUtils;
import com.welvilio.agent.feature.AbstractFeature;
import com.welvilio.agent.interact.InteractFeature;
import com.welvilio.agent.startup.AppStateMonitor;
import com.welvilio.agent.state.ForegroundState;
import com.welvilio.agent.statistics.StatisticsManager;
import com.welvilio.agent.usertrack.UserTrackManager;
import com.welvilio.agent.view.ViewService;

/**
 * The agent's features and their start. Starting reads the settings, follows the application's
 * activities and starts the view, user-track and interaction features. Each move to the background
 * is passed to them and sends an upload.
 */
public final class AgentConfig {
    /**
     * Built when the class loads. The three features below receive this instance, so each getter
     * keeps returning the same feature object.
     */
    private static final AgentConfig INSTANCE = new AgentConfig();
    private final ViewService viewService = new ViewService(this);
    private final UserTrackManager userTrackManager = new UserTrackManager(this);
    private final InteractFeature interactFeature = new InteractFeature(this);
    /**
     * Read and written only inside the synchronized start. It is set once and never cleared here.
     */
    private boolean started;

    private AgentConfig() {
    }

    public static AgentConfig getInstance() {
        return INSTANCE;
    }

    public ViewService getViewService() {
        return viewService;
    }

    public UserTrackManager getUserTrackManager() {
        return userTrackManager;
    }

    public InteractFeature getInteractFeature() {
        return interactFeature;
    }

    /** Reads the settings and follows the application; the features start once only. */
    public synchronized void start(Context context) {
        if (context == null) {
            return;
        }
        // Runs on every call, including calls made after the features have started.
        BaseInfoUtils.init(context);
        // For an Activity or Service the application context is the Application. When it is not an
        // Application, the given context itself is tried. If neither is an Application, no
        // activities are watched.
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ActivityManager2.getInstance().watch((Application) app);
        } else if (context instanceof Application) {
            ActivityManager2.getInstance().watch((Application) context);
        }
        if (started) {
            return;
        }
        started = true;
        viewService.start();
        userTrackManager.start();
        interactFeature.start();
    }

    public void onForegroundState(ForegroundState state) {
        // Each feature gets the state whether or not it has been started.
        for (AbstractFeature feature : new AbstractFeature[]{viewService, userTrackManager, interactFeature}) {
            feature.onForegroundState(state);
        }
        AppStateMonitor.getInstance().onForegroundState(state);
        // An upload is sent only on BACKGROUND, after the features and the monitor have seen the
        // state.
        if (state == ForegroundState.BACKGROUND) {
            StatisticsManager.uploadInBackground();
        }
    }
}
