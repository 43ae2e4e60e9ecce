package com.jalnonor.overclock;

/**
 * Represents a single frequency step and its corresponding voltage.
 * The requested clock is snapped down to the nearest entry of the clock table.
 */
public final class FrequencyStep {

    final OptimizeGpuView10 owner;
    protected int index;
    protected int requested;
    protected int snapped;
    protected int voltage;
    protected ListItem freqItem;
    protected ListItem voltItem;

    /**
     * @param activity The view that owns this step.
     * @param level The index of this step's GPU level.
     * @param req The requested clock, snapped to the clock table.
     * @param volt The voltage of this step.
     */
    public FrequencyStep(OptimizeGpuView10 activity, int level, int req, int volt) {
        owner = activity;
        index = level;
        requested = req;
        // Values at or below the first table entry snap to the first entry, and values at or above
        // the last snap to the last.
        if (requested <= OptimizeGpuView10.CLOCK_VALUES[0]) {
            snapped = OptimizeGpuView10.CLOCK_VALUES[0];
        } else if (requested >= OptimizeGpuView10.CLOCK_VALUES[OptimizeGpuView10.CLOCK_VALUES.length-1]) {
            snapped = OptimizeGpuView10.CLOCK_VALUES[OptimizeGpuView10.CLOCK_VALUES.length-1];
        } else {
            // Assumes CLOCK_VALUES is ascending. The request lies strictly between the ends, so
            // some entry exceeds it and snapped is set. With a table of 100, 200, 300, a request
            // of 250 snaps to 200.
            for (int nn=1; nn<OptimizeGpuView10.CLOCK_VALUES.length; nn++) {
                if (requested < OptimizeGpuView10.CLOCK_VALUES[nn]) {
                    snapped = OptimizeGpuView10.CLOCK_VALUES[nn - 1];
                    break;
                }
            }
        }
        voltage = volt;
    }

    public final int getIndex() {
        return index;
    }

    public final void setFreqItem(ListItem item) {
        freqItem = item;
    }

    public final int getRequested() {
        return requested;
    }

    public final void setVoltItem(ListItem item) {
        voltItem = item;
    }

    public final int getSnapped() {
        return snapped;
    }

    public final int getVoltage() {
        return voltage;
    }
}
