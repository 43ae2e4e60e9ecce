package com.jalnonor.overclock;

/**
 * One frequency row of OptimizeView1. index is its position in the owner's levels list, which the
 * seek listener uses to find neighbouring rows.
 */
public final class OptimizeView1FreqLevel {
	final OptimizeView1 owner;
	
	protected int index, frequency, voltage, stepIndex;
	
	public OptimizeView1FreqLevel(OptimizeView1 ownerInstance, int i, int freq, int voltg, int stepIdx) {
		owner = ownerInstance;
		index = i;
		frequency = freq;
		voltage = voltg;
		stepIndex = stepIdx;
	}
	
	public final int getIndex() {
		return index;
	}

	/**
	 * This stays null until setPrimaryView is called after construction.
	 */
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

	protected ListItem tertiaryView;
	public final void setTertiaryView(ListItem tertiaryView) {
		this.tertiaryView = tertiaryView;
	}

	public final int getStepIndex() {
		return stepIndex;
	}
	
}
