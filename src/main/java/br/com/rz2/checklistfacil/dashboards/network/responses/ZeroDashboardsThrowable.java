/*
 * A Throwable subclass with no fields, constructors or behaviour of its own, usable only as a
 * distinct type.
 */
package br.com.rz2.checklistfacil.dashboards.network.responses;

public class ZeroDashboardsThrowable extends Throwable {
}
