/*
 * Holds one OptimizeView3 level. Its position, frequency, voltage and internal voltage are fixed
 * at construction, and the ListItem rows showing them are attached later through the setters.
 */
package com.jalnonor.overclock;

public final class FreqLevel {
	
	final OptimizeView3 	owner;
	
	/**
	 * Must match this level's position in owner.levels. FreqSeekChange looks up neighbours at
	 * index - 1 for the upper bound and index + 1 for the lower bound.
	 */
	protected int 			index;
	
	protected int 			freq;
	
	protected int 			voltage;
	
	protected int			intVoltage;
	
	protected ListItem		freqItem;
	
	protected ListItem		voltItem;
	
	protected ListItem		intVoltItem;

	public FreqLevel(OptimizeView3 owner, int index, int freq, int voltage, int intVoltage) {
		this.owner = owner;
		this.index = index;
		this.freq = freq;
		this.voltage = voltage;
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

	public final int getVoltage() {
		return voltage;
	}

	public final void setIntVoltItem(ListItem intVoltItem) {
		this.intVoltItem = intVoltItem;
	}
	
	public final int getIntVoltage() {
		return intVoltage;
	}
	
}
