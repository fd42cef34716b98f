// Stand-in for the gun mod.
package com.tacz.guns.block;

public class AmmoStorageBlock {}
