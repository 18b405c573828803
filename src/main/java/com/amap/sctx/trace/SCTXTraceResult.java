package com.amap.sctx.trace;

import java.util.ArrayList;
import java.util.List;

/** The traces recorded for an order, each a list of points. */
public class SCTXTraceResult {
    public List<Trace> traces = new ArrayList<>();

    public static class Trace {
        private final List<SCTXTraceLocation> locations;

        public Trace(List<SCTXTraceLocation> locations) {
            this.locations = locations;
        }

        public List<SCTXTraceLocation> getLocations() {
            return locations;
        }
    }
}
