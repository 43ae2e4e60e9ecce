package com.jalnonor.overclock;

public final class GpuLevel
{

    protected int level;
    protected int freqMhz;
    protected int step;
    protected int voltageMv;


    protected ListItem freqItem;
    protected ListItem voltItem;

    final OptimizeGpuView3 owner;

    /**
     * i = ceil(800 / freq) and step = ceil(800 / i). E.g. 300 gives i = 3 and step 267, while 200
     * gives i = 4 and step 200. A freq_mhz of 0 throws ArithmeticException.
     */
    public GpuLevel(OptimizeGpuView3 dialog, int level, int freq_mhz, int voltage_mv)
    {
        owner = dialog;
        int i = 800 / freq_mhz;

        if (800 % freq_mhz != 0)
            i += 1;

        this.level = level;
        this.freqMhz = freq_mhz;

        this.step = 800 / i;

        if (800 % i != 0)
            this.step += 1;

        this.voltageMv = voltage_mv;
    }

    public final int getLevel() { return level; }

    public final int getFreqMhz() { return freqMhz; }

    public final int getStep() { return step; }

    public final int getVoltageMv() { return voltageMv; }

    public final void setFreqItem(ListItem item) { freqItem = item; }

    public final void setVoltItem(ListItem item) { voltItem = item; }

}
