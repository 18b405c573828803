// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map renderer is not rebuilt; this keeps the state the app sets.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Heat map data for a tile overlay; the tiles themselves are not rendered. */
public class HeatmapTileProvider {
    private final List<WeightedLatLng> data;
    private final Gradient gradient;
    private final int radius;

    private HeatmapTileProvider(Builder builder) {
        this.data = builder.data;
        this.gradient = builder.gradient;
        this.radius = builder.radius;
    }

    public List<WeightedLatLng> getData() {
        return data;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public int getRadius() {
        return radius;
    }

    public static class Builder {
        private List<WeightedLatLng> data = new ArrayList<>();
        private Gradient gradient;
        private int radius = 12;

        public Builder data(Collection<LatLng> points) {
            data = new ArrayList<>();
            for (LatLng p : points) {
                data.add(new WeightedLatLng(p));
            }
            return this;
        }

        public Builder weightedData(Collection<WeightedLatLng> points) {
            data = new ArrayList<>(points);
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public HeatmapTileProvider build() {
            if (data.isEmpty()) {
                throw new IllegalArgumentException("No input points.");
            }
            return new HeatmapTileProvider(this);
        }
    }
}
