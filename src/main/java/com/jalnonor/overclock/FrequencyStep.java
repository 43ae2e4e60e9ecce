package com.jalnonor.overclock;

/**
 * Represents a single frequency step and its corresponding voltage.
 * The requested clock is snapped down to the nearest entry of the clock table.
 */
public final class FrequencyStep {

    final OptimizeGpuView10 owner;
    protected int frequency;
    protected int requested;
    protected int snapped;
    protected int voltage;
    protected ListItem previous;
    protected ListItem next;

    /**
     * @param tegraOpt The view that owns this step.
     * @param freq The frequency of this step.
     * @param req The requested clock, snapped to the clock table.
     * @param volt The voltage of this step.
     */
    public FrequencyStep(OptimizeGpuView10 tegraOpt, int freq, int req, int volt) {
        owner = tegraOpt;
        frequency = freq;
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

    public final int getFrequency() {
        return frequency;
    }

    public final void setPrevious(ListItem prev) {
        previous = prev;
    }

    public final int getRequested() {
        return requested;
    }

    public final void setNext(ListItem nex) {
        next = nex;
    }

    public final int getSnapped() {
        return snapped;
    }

    public final int getVoltage() {
        return voltage;
    }
}
