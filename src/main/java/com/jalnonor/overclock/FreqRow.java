package com.jalnonor.overclock;

/**
 * One row holding its position, frequency and voltage, all fixed at construction. The previous and
 * next links stay null until their setters are called.
 */
public final class FreqRow {
    final OptimizeView11 owner;
    protected int volt;
    protected ListItem nextLink;
    protected ListItem prevLink;
    protected int freq;
    protected int index;

    public FreqRow(OptimizeView11 optimizeView11, int index, int frequency, int voltage) {
        this.owner = optimizeView11;
        this.index = index;
        this.freq = frequency;
        this.volt = voltage;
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
}
