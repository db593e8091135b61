/*
 * Holds the string constants that the @Mod and @SidedProxy annotations in the main class read, so
 * each must stay a compile-time constant.
 */
package com.dravinix.mteu;

public class Reference {
	public static final String MOD_ID = "mteu";
	public static final String MOD_NAME = "\u00a76Borealis\u00a79 |\u00a7b More Than Extra Utils";
	public static final String MOD_VERSION = "1.0.0";
	public static final String MOD_ACCEPTABLE_VERSION = "[0.0.0,2.0.0)";
	public static final String MOD_DEPENDENCIES = "required-after:extrautils2;required-after:strangelib";

	public static final String COMMON_PROXY = "com.dravinix.mteu.core.proxy.ServerProxy";
	public static final String CLIENT_PROXY = "com.dravinix.mteu.core.proxy.ClientProxy";
}
