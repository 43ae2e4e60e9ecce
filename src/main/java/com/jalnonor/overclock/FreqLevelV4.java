package com.jalnonor.overclock;

/**
 * One editable frequency level. index is its position in owner.levels, and FreqSeekChangeV4 treats
 * index + 1 as the next lower level and index - 1 as the next higher one.
 */
public final class FreqLevelV4 {
	
	final OptimizeView4 	owner;
	
	protected int 			index;
	
	protected int 			freq;
	
	protected int 			voltage;
	
	protected int			level;
	
	protected ListItem		prev;
	
	protected ListItem		next;
	
	protected ListItem		extra;

	public FreqLevelV4(OptimizeView4 owner, int index, int freq, int voltage, int level) {
		this.owner = owner;
		this.index = index;
		this.freq = freq;
		this.voltage = voltage;
		this.level = level;
	}

	public final int getIndex() {
		return index;
	}

	public final void setPrev(ListItem prev) {
		this.prev = prev;
	}

	public final int getFreq() {
		return freq;
	}

	public final void setNext(ListItem next) {
		this.next = next;
	}

	public final int getVoltage() {
		return voltage;
	}

	public final void setExtra(ListItem extra) {
		this.extra = extra;
	}
	
	public final int getLevel() {
		return level;
	}
	
}
