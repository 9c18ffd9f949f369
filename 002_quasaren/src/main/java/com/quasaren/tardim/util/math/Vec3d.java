package com.quasaren.tardim.util.math;

/**
 * A plain point of three doubles, kept in TardimData and written by Gson as x, y and z.
 */
public class Vec3d
{
	/**
	 * The fields are public and mutable, so a change reaches every holder of this object.
	 */
	public double x;
	public double y;
	public double z;

	public Vec3d(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
