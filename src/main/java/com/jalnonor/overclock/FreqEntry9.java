/*
 * Holds one CPU level for an OptimizeView9 owner. The constructor sets only the owner and the
 * three numbers. The frequency and voltage rows are attached later through the setters and stay
 * null until then. No getter returns those rows.
 */
package com.jalnonor.overclock;

/**
 * One CPU level of OptimizeView9: its index in the owner's levels list, its frequency in MHz and
 * its core voltage in mV, plus the frequency and voltage rows that show it. The values are stored
 * exactly as passed, with no checks.
 */
public final class FreqEntry9{
	final OptimizeView9 owner;
    protected int index, frequency, voltage;
    protected ListItem freqItem, voltItem;

    public FreqEntry9(OptimizeView9 owner, int index, int frequency, int voltage){
        this.owner=owner;
        this.index=index;
        this.frequency=frequency;
        this.voltage=voltage;
    }

    public int getIndex() {return index;}
    public void setFreqItem(ListItem freqItem){this.freqItem=freqItem;}
    public int getFrequency() { return frequency;}
    public void setVoltItem(ListItem voltItem) {this.voltItem=voltItem;}
    public int getVoltage(){return voltage;}
}
