/*
 * Describes a device model by name, kernel version and release, along with its driver resource
 * ids.
 */
package com.jalnonor.overclock;

public final class ModelInfo {
	public String name, kernelVersion, release;
	public int[] drivers;

	public ModelInfo(String name, String kernelVersion, String release, int driver){
		this.name=name;
		this.kernelVersion=kernelVersion;
		this.release=release;
		// A single driver is wrapped in a one-element array so drivers[0] works the same for both
		// constructors.
		drivers=new int[1];
		drivers[0]=driver;
	}

    public ModelInfo(String name, String kernelVersion, String release, int[] drivers){
        this.name=name;
        this.kernelVersion=kernelVersion;
        this.release=release;
        // The caller's array is stored as given, not copied.
        this.drivers=drivers;
    }
}
