/*
 * A plain stand-in for Fabric's Kit, which is not rebuilt here: the base of the kits Fabric runs.
 */
package io.fabric.sdk.android;

/**
 * Fabric's real Kit declares abstract identifier, version and background-work methods; this one
 * declares none.
 */
public abstract class Kit {
}
