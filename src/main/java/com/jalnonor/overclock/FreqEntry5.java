package com.jalnonor.overclock;

/**
 * One frequency level of OptimizeView5. The index is its position in the owner's levels list,
 * which the seek listener uses to find neighbouring levels.
 */
public final class FreqEntry5 {
    protected int index, frequency, voltage, tier;
    /**
     * These point at the list items tied to this level.
     */
    protected ListItem linkA, linkB, linkC;
    final OptimizeView5 owner;

    public FreqEntry5(final OptimizeView5 owner, final int index,
            final int frequency, final int voltage, final int tier) {
    	this.owner = owner;
        this.index = index;
        this.frequency = frequency;
        this.voltage = voltage;
        this.tier = tier;
    }

    public final int getIndex() {
        return index;
    }

    public final void setLinkA(final ListItem o) {
        this.linkA = o;
    }

    public final int getFrequency() {
        return frequency;
    }

    public final void setLinkB(final ListItem o) {
        this.linkB = o;
    }

    public final int getVoltage() {
        return voltage;
    }

    public final void setLinkC(final ListItem o) {
        this.linkC = o;
    }

    public final int getTier() {
        return tier;
    }

}
