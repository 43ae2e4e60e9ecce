package com.jalnonor.overclock;

/**
 * Represents one frequency level. Its index must equal its position in view.levels, because the
 * seek listener finds neighbours at index ± 1.
 */
public final class FreqEntry7
{
    protected int frequency;
    protected int index;
    protected ListItem lowerLink;
    protected ListItem upperLink;
    protected int value;
    final OptimizeView7 view;

    public FreqEntry7(OptimizeView7 optimizeView7, int index, int frequency, int value)
    {
        view = optimizeView7;
        this.index = index;
        this.frequency = frequency;
        this.value = value;
    }

    public final int getFrequency()
    {
        return frequency;
    }

    public final int getIndex()
    {
        return index;
    }

    public final void setLowerLink(ListItem listitem)
    {
        lowerLink = listitem;
    }

    public final void setUpperLink(ListItem listitem)
    {
        upperLink = listitem;
    }

    public final int getValue()
    {
        return value;
    }
}
