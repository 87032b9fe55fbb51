/*
 * Holds four fixed integer constants: a plain and an ori form each of wheel_bg and wheel_val.
 */
package app.resources;

public final class WheelResources
{
	public static final int wheel_bg = 2131099847;
	public static final int wheel_bg_ori = 2131099848;
	public static final int wheel_val = 2131099849;
	public static final int wheel_val_ori = 2131099850;
}
