/*
 * Declares an empty final class; it monitors nothing and has no members.
 */
package app.metrics;

public final class QualityMonitor {}
