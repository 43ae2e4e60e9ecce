package com.jalnonor.overclock;

/**
 * One GPU step holds its level, the requested clock, the nearest supported clock at or below it,
 * and its voltage.
 */
public final class FreqStep
{
    protected ListItem freqItem;
    protected ListItem voltItem;
    final OptimizeGpuView11 activity;
    protected int level;
    protected int freq;
    protected int floor;
    protected int voltage;

    /**
     * CLOCK_VALUES must be ascending. With 100, 200, 300: 250 gives 200, 200 gives 200, 400 gives
     * 300, and 50 rounds up to 100.
     */
    public FreqStep(OptimizeGpuView11 activity, int level, int freq, int voltage) {
        this.activity = activity;
        this.level = level;
        this.freq = freq;
        // floor is the highest available clock that does not exceed freq
        if(this.freq <= OptimizeGpuView11.CLOCK_VALUES[0]) this.floor = OptimizeGpuView11.CLOCK_VALUES[0];
        else if(this.freq < OptimizeGpuView11.CLOCK_VALUES[OptimizeGpuView11.CLOCK_VALUES.length - 1])
        {
            for(int i = 1; i < OptimizeGpuView11.CLOCK_VALUES.length; ++i)
            {
                if(this.freq < OptimizeGpuView11.CLOCK_VALUES[i])
                {
                    this.floor = OptimizeGpuView11.CLOCK_VALUES[i - 1];
                    break;
                }
            }
        } else this.floor = OptimizeGpuView11.CLOCK_VALUES[OptimizeGpuView11.CLOCK_VALUES.length - 1];

        this.voltage = voltage;
    }

    public final int getIndex() { return this.level; }

    public final void setFreqItem(ListItem item) { this.freqItem = item; }

    public final int getFreq() { return this.freq; }

    public final void setVoltItem(ListItem item) { this.voltItem = item; }

    public final int getFloor() { return this.floor; }

    public final int getVoltage() { return this.voltage; }
    
}
