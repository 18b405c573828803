/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize), not served by any registry: the settings
 * this project makes. The design size comes from the manifest's meta-data design_width_in_dp and
 * design_height_in_dp (read by AutoSize.initCompatMultiProcess).
 */
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    boolean customFragment;
    boolean useDeviceSize = true;
    boolean baseOnWidth = true;
    onAdaptListener adaptListener;
    int designWidthInDp;
    int designHeightInDp;
    float initDensity = -1;
    float initScaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Also adapt the support fragments of each activity. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    /** Measure the whole screen (status and navigation bars included) rather than the app area. */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    /** Scale by the screen's width (else by its height). */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.adaptListener = onAdaptListener;
        return this;
    }
}
