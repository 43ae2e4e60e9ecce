/*
 * Holds one frequency level for OptimizeView5: its position in the owner's level list, its
 * frequency, and two voltages, plus the ListItem rows that show each of the three. The numbers are
 * read back through getters, and the rows are attached after construction through the setters.
 */
package com.jalnonor.overclock;

public final class FreqEntry5 {
    /**
     * index must match the entry's position in owner.levels, because View5FreqSeekListener reads
     * the entries at index - 1 and index + 1 there.
     */
    protected int index, frequency, voltage, intVoltage;
    protected ListItem freqItem, voltItem, intVoltItem;
    final OptimizeView5 owner;

    public FreqEntry5(final OptimizeView5 owner, final int index,
            final int frequency, final int voltage, final int intVoltage) {
    	this.owner = owner;
        this.index = index;
        this.frequency = frequency;
        this.voltage = voltage;
        this.intVoltage = intVoltage;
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

    public final void setIntVoltItem(final ListItem item) {
        this.intVoltItem = item;
    }

    public final int getIntVoltage() {
        return intVoltage;
    }

}
