package com.jalnonor.overclock;

/**
 * One GPU step holds its level, the requested clock, the nearest supported clock at or below it,
 * and a slot.
 */
public final class FreqStep
{
    protected ListItem primaryItem;
    protected ListItem secondaryItem;
    final OptimizeGpuView11 activity;
    protected int level;
    protected int freq;
    protected int floor;
    protected int slot;

    /**
     * CLOCK_VALUES must be ascending. With 100, 200, 300: 250 gives 200, 200 gives 200, 400 gives
     * 300, and 50 rounds up to 100.
     */
    public FreqStep(OptimizeGpuView11 _activity, int _level, int _freq, int _slot) {
        this.activity = _activity;
        this.level = _level;
        this.freq = _freq;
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

        this.slot = _slot;
    }

    public final int getIndex() { return this.level; }

    public final void setPrimaryItem(ListItem _item) { this.primaryItem = _item; }

    public final int getFreq() { return this.freq; }

    public final void setSecondaryItem(ListItem _item) { this.secondaryItem = _item; }

    public final int getFloor() { return this.floor; }

    public final int getSlot() { return this.slot; }
    
}
