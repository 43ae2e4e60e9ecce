package com.jalnonor.overclock;

/**
 * One frequency row of OptimizeView10. index is its position in levels, which the seek listener
 * uses to look up neighbouring rows.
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

	protected ListItem primaryView;
	public final void setPrimaryView(ListItem primaryView) {
		this.primaryView = primaryView;
	}

	public final int getFrequency() {
		return frequency;
	}

	protected ListItem secondaryView;
	public final void setSecondaryView(ListItem secondaryView) {
		this.secondaryView = secondaryView;
	}

	public final int getVoltage() {
		return voltage;
	}
	
}
