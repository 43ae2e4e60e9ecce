package com.jalnonor.overclock;

/**
 * One CPU level of OptimizeView10. index is its position in levels, which the seek listener uses
 * to look up neighbouring levels.
 */
public final class OptimizeView10FreqLevel {
	final OptimizeView10 owner;
	
	protected int index, frequency, voltage;
	
	public OptimizeView10FreqLevel(OptimizeView10 ownerInstance, int i, int freq, int voltg) {
		owner = ownerInstance;
		index = i;
		frequency = freq;
		voltage = voltg;
	}
	
	public final int getIndex() {
		return index;
	}

	protected ListItem freqItem;
	public final void setFreqItem(ListItem freqItem) {
		this.freqItem = freqItem;
	}

	public final int getFrequency() {
		return frequency;
	}

	protected ListItem voltItem;
	public final void setVoltItem(ListItem voltItem) {
		this.voltItem = voltItem;
	}

	public final int getVoltage() {
		return voltage;
	}
	
}
