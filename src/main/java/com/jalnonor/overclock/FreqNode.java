package com.jalnonor.overclock;

/**
 * Frequency, voltage and level are fixed at construction. The index must equal this node's
 * position in the owner's levels list, because neighbor lookups go through it.
 */
public final class FreqNode {
    final OptimizeView2 owner;
    protected int volt;
    protected int level;
    protected ListItem prevLink;
    protected ListItem nextLink;
    protected ListItem altLink;
    protected int freq;
    protected int index;

    public FreqNode(OptimizeView2 optimizeView2, int index, int frequency, int voltage, int level) {
        this.owner = optimizeView2;
        this.index = index;
        this.freq = frequency;
        this.volt = voltage;
        this.level = level;
    }

    public final int getIndex() {
        return index;
    }

    public final void setPrevLink(ListItem prevLink) {
        this.prevLink = prevLink;
    }

    public final int getFreq() {
        return freq;
    }

    public final void setNextLink(ListItem nextLink) {
        this.nextLink = nextLink;
    }

    public final int getVolt() {
        return volt;
    }

    public final void setAltLink(ListItem link) {
        this.altLink = link;
    }

    public final int getLevel() {
        return level;
    }
}
