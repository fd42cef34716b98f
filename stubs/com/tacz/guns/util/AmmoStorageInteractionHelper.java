// Stand-in for the gun mod.
package com.tacz.guns.util;

public class AmmoStorageInteractionHelper {}
