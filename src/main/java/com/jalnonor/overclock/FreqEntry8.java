/*
 * Holds one frequency level with its voltage and position, plus two list rows that are supplied
 * afterwards through the setters.
 */
package com.jalnonor.overclock;

public final class FreqEntry8
{
    protected int frequency;
    /**
     * Position of this level in view.levels; the seek listeners treat the entries at index - 1 and
     * index + 1 as its neighbours.
     */
    protected int index;
    protected ListItem freqItem;
    protected ListItem voltItem;
    protected int voltage;
    final OptimizeView8 view;

    public FreqEntry8(OptimizeView8 optimizeview8, int index, int frequency, int voltage)
    {
        view = optimizeview8;
        this.index = index;
        this.frequency = frequency;
        this.voltage = voltage;
    }

    public final int getFrequency()
    {
        return frequency;
    }

    public final int getIndex()
    {
        return index;
    }

    public final void setFreqItem(ListItem listitem)
    {
        freqItem = listitem;
    }

    public final void setVoltItem(ListItem listitem)
    {
        voltItem = listitem;
    }

    public final int getVoltage()
    {
        return voltage;
    }
}
