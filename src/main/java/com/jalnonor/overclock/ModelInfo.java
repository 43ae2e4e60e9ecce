package com.jalnonor.overclock;

public final class ModelInfo {
	public String name, codename, label;
	public int[] drivers;

	/**
	 * Wraps the single driver in a one-element array, so drivers[0] always exists.
	 */
	public ModelInfo(String name, String codename, String label, int driver){
		this.name=name;
		this.codename=codename;
		this.label=label;
		drivers=new int[1];
		drivers[0]=driver;
	}

    /**
     * Keeps the caller's array itself. drivers[0] is the entry other code switches on.
     */
    public ModelInfo(String name, String codename, String label, int[] drivers){
        this.name=name;
        this.codename=codename;
        this.label=label;
        this.drivers=drivers;
        if (this.drivers.length>1){
        	String message="MODEL multiple driver!"+this.drivers[0]+","+this.drivers[1];
        }
    }
}
