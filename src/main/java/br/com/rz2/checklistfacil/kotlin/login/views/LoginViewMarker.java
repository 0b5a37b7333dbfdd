package br.com.rz2.checklistfacil.kotlin.login.views;

/**
 * Abstract and empty, with no members to call or override.
 */
public abstract class LoginViewMarker {}
