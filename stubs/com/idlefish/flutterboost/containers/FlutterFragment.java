// Stand-in for FlutterBoost (com.idlefish.flutterboost, the 1.12+ era), which is not rebuilt
// here: one shared engine (the io.flutter stand-in) and a fragment that hosts a Flutter page by
// its route name and arguments.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.android.FlutterView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Hosts one Flutter page (route name and arguments) in a FlutterView. */
public class FlutterFragment extends Fragment {
    private static final String ARG_URL = "url";
    private static final String ARG_PARAMS = "params";
    private static final String ARG_RENDER_MODE = "flutterview_render_mode";
    private static final String ARG_TRANSPARENCY_MODE = "flutterview_transparency_mode";

    public static NewEngineFragmentBuilder withNewEngine() {
        return new NewEngineFragmentBuilder();
    }

    public static class NewEngineFragmentBuilder {
        private String url = "";
        private Map params = new HashMap();
        private FlutterView.RenderMode renderMode = FlutterView.RenderMode.surface;
        private FlutterView.TransparencyMode transparencyMode = FlutterView.TransparencyMode.opaque;

        public NewEngineFragmentBuilder url(@NonNull String url) {
            this.url = url;
            return this;
        }

        public NewEngineFragmentBuilder params(@NonNull Map params) {
            this.params = params;
            return this;
        }

        public NewEngineFragmentBuilder renderMode(@NonNull FlutterView.RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public NewEngineFragmentBuilder transparencyMode(@NonNull FlutterView.TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        public FlutterFragment build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_URL, url);
            args.putSerializable(ARG_PARAMS, params instanceof Serializable ? (Serializable) params : new HashMap(params));
            args.putString(ARG_RENDER_MODE, renderMode.name());
            args.putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
            fragment.setArguments(args);
            return fragment;
        }
    }

    private FlutterView flutterView;

    /** The page's route name. */
    public String getContainerUrl() {
        return getArguments() == null ? null : getArguments().getString(ARG_URL);
    }

    /** The page's arguments. */
    public Map getContainerUrlParams() {
        return getArguments() == null ? null : (Map) getArguments().getSerializable(ARG_PARAMS);
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // The page is shown directly in a new FlutterView, unlike the library, which attaches the
        // boost's shared engine and registers the fragment as a page container.
        flutterView = new FlutterView(getContext(),
                FlutterView.RenderMode.valueOf(args.getString(ARG_RENDER_MODE, FlutterView.RenderMode.surface.name())),
                FlutterView.TransparencyMode.valueOf(args.getString(ARG_TRANSPARENCY_MODE, FlutterView.TransparencyMode.opaque.name())));
        Map params = getContainerUrlParams();
        flutterView.showPage(getContainerUrl(), params == null || params.isEmpty() ? null : params);
        return flutterView;
    }
}
