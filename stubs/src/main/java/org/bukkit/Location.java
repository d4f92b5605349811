// Stand-in for the Bukkit API's Location: a place in the world.
package org.bukkit;

public class Location {

	private final double x;
	private final double y;
	private final double z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
