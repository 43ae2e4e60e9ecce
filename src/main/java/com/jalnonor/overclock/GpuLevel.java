/*
 * Holds one GPU level's index, requested frequency and voltage, along with the frequency snapped
 * to 800 divided by a whole divider. It also links to the frequency and voltage list rows that
 * display the level. The owner creates it and then attaches those rows through the two setters.
 */
package com.jalnonor.overclock;

public final class GpuLevel
{

    protected int level;
    protected int freqMhz;
    /**
     * The snapped value is never above freqMhz. Any freqMhz above 800 snaps to 800, because the
     * divider then rounds up to 1.
     */
    protected int snapped;
    protected int voltageMv;


    protected ListItem freqItem;
    protected ListItem voltItem;

    final OptimizeGpuView3 owner;

    /**
     * divider = ceil(800 / freq) and snapped = ceil(800 / divider). E.g. 300 gives divider 3 and
     * snapped 267, while 200 gives 4 and 200. A freq_mhz of 0 throws ArithmeticException.
     */
    public GpuLevel(OptimizeGpuView3 activity, int level, int freq_mhz, int voltage_mv)
    {
        owner = activity;
        int divider = 800 / freq_mhz;

        if (800 % freq_mhz != 0)
            divider += 1;

        this.level = level;
        this.freqMhz = freq_mhz;

        this.snapped = 800 / divider;

        if (800 % divider != 0)
            this.snapped += 1;

        this.voltageMv = voltage_mv;
    }

    public final int getLevel() { return level; }

    public final int getFreqMhz() { return freqMhz; }

    public final int getSnapped() { return snapped; }

    public final int getVoltageMv() { return voltageMv; }

    public final void setFreqItem(ListItem item) { freqItem = item; }

    public final void setVoltItem(ListItem item) { voltItem = item; }

}
