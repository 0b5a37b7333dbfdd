package app.signin;

import android.os.IInterface;

/** Callbacks for receiving a sign in response. */
public interface SignInCallbacks extends IInterface {
  /**
   * Called on the binder thread that receives transaction 8.
   */
  void onSignInResponse(SignInResponse signInResponse);
}
