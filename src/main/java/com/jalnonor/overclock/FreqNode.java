package com.jalnonor.overclock;

/**
 * Frequency and both voltages are fixed at construction. The index must equal this node's
 * position in the owner's levels list, because neighbor lookups go through it.
 */
public final class FreqNode {
    final OptimizeView2 owner;
    protected int volt;
    protected int intVoltage;
    protected ListItem freqItem;
    protected ListItem voltItem;
    protected ListItem intVoltItem;
    protected int freq;
    protected int index;

    public FreqNode(OptimizeView2 optimizeView2, int index, int frequency, int voltage, int intVoltage) {
        this.owner = optimizeView2;
        this.index = index;
        this.freq = frequency;
        this.volt = voltage;
        this.intVoltage = intVoltage;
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

    public final void setIntVoltItem(ListItem intVoltItem) {
        this.intVoltItem = intVoltItem;
    }

    public final int getIntVoltage() {
        return intVoltage;
    }
}
