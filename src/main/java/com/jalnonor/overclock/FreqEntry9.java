package com.jalnonor.overclock;

/**
 * Holds a min, max and step range plus optional header and footer rows. The values are stored
 * exactly as passed, with no checks.
 */
public final class FreqEntry9{
	final OptimizeView9 owner;
    protected int min, max, step;
    protected ListItem header, footer;

    public FreqEntry9(OptimizeView9 owner, int min, int max, int step){
        this.owner=owner;
        this.min=min;
        this.max=max;
        this.step=step;
    }

    public int getMin() {return min;}
    public void setHeader(ListItem header){this.header=header;}
    public int getMax() { return max;}
    public void setFooter(ListItem footer) {this.footer=footer;}
    public int getStep(){return step;}
}
