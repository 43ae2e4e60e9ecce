/*
 * Holds one OptimizeView1 level: its position in the owner's levels list, a frequency, a voltage
 * and an int voltage, plus the list items that display them.
 */
package com.jalnonor.overclock;

public final class OptimizeView1FreqLevel {
	final OptimizeView1 owner;
	
	/**
	 * The seek listener uses index to reach the neighbouring levels at index - 1 and index + 1.
	 * All four values are fixed once the constructor sets them.
	 */
	protected int index, frequency, voltage, intVoltage;
	
	public OptimizeView1FreqLevel(OptimizeView1 ownerInstance, int i, int freq, int voltg, int intVoltg) {
		owner = ownerInstance;
		index = i;
		frequency = freq;
		voltage = voltg;
		intVoltage = intVoltg;
	}
	
	public final int getIndex() {
		return index;
	}

	/**
	 * This stays null until setFreqItem is called after construction.
	 */
	protected ListItem freqItem;
	public final void setFreqItem(ListItem freqItem) {
		this.freqItem = freqItem;
	}

	public final int getFrequency() {
		return frequency;
	}

	/**
	 * Like freqItem, this stays null until its setter is called.
	 */
	protected ListItem voltItem;
	public final void setVoltItem(ListItem voltItem) {
		this.voltItem = voltItem;
	}

	public final int getVoltage() {
		return voltage;
	}

	/**
	 * This also stays null until setIntVoltItem is called.
	 */
	protected ListItem intVoltItem;
	public final void setIntVoltItem(ListItem intVoltItem) {
		this.intVoltItem = intVoltItem;
	}

	public final int getIntVoltage() {
		return intVoltage;
	}
	
}
