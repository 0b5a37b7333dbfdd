/*
 * Adds nothing to SignInCallbacksStub, so subclasses still implement onSignInResponse.
 */
package app.signin;

public abstract class SignInCallbacksBase extends SignInCallbacksStub {
}
