/*
 * Holds two shared static values for entering and leaving an activity; set assigns both, clear
 * resets both to zero.
 */
package alrinor.goodstar.activity;

/**
 * activity之间传效果
 *
 */
public class AnimCommon {
	public static int in = 0;  //进入ACTIVITY的效果
	public static int out = 0; //退出ACTIVITY的效果
	public static void set(int in,int out)
	{
		AnimCommon.in = in;
		AnimCommon.out = out;
	}
	public static void clear()
	{
		in=0;
		out=0;
	}
}
