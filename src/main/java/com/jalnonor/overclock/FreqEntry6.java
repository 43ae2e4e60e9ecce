/*
 * Holds one frequency level for OptimizeView6: its position in the owner's level list, its
 * frequency and one voltage, with the ListItem rows showing frequency and voltage attached later
 * through the setters.
 */
package com.jalnonor.overclock;

public final class FreqEntry6 {
    /**
     * index must equal the entry's position in owner.levels, since View6FreqSeekListener reads the
     * entries at index - 1 and index + 1.
     */
    protected int index, frequency, voltage;
    protected ListItem freqItem, voltItem;
    final OptimizeView6 owner;

    public FreqEntry6(final OptimizeView6 owner, final int index,
            final int frequency, final int voltage) {
    	this.owner = owner;
        this.index = index;
        this.frequency = frequency;
        this.voltage = voltage;
    }

    public final int getIndex() {
        return index;
    }

    public final void setFreqItem(final ListItem item) {
        this.freqItem = item;
    }

    public final int getFrequency() {
        return frequency;
    }

    public final void setVoltItem(final ListItem item) {
        this.voltItem = item;
    }

    public final int getVoltage() {
        return voltage;
    }

}
