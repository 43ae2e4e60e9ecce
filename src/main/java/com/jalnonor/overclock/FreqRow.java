package com.jalnonor.overclock;

/**
 * One CPU level with its position, frequency and voltage, all fixed at construction. The frequency
 * and voltage items stay null until their setters are called.
 */
public final class FreqRow {
    final OptimizeView11 owner;
    protected int volt;
    protected ListItem voltItem;
    protected ListItem freqItem;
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

    public final void setFreqItem(ListItem freqItem) {
        this.freqItem = freqItem;
    }

    public final int getFreq() {
        return freq;
    }

    public final void setVoltItem(ListItem voltItem) {
        this.voltItem = voltItem;
    }

    public final int getVolt() {
        return volt;
    }
}
