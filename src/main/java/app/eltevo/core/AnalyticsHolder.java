/*
 * Holds one static reference, read by PurchaseTracker.run, that other code must assign before it
 * is used.
 */
package app.eltevo.core;

import c.d.g0.m;

public class AnalyticsHolder {
  public static m analytics;
}
