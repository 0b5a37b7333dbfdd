/*
 * Base class for CameraXActivity that injects its members once a context is available. The
 * constructor registers a context-available listener whose callback calls inject(). On its first
 * run, inject() casts generatedComponent() to CameraXActivity_GeneratedInjector and passes this
 * activity to it. The component manager behind generatedComponent() is created lazily on first use
 * and then reused. getDefaultViewModelProviderFactory wraps the superclass factory in a helper
 * before returning it.
 */
package br.com.rz2.checklistfacil.activity;

import android.content.Context;

import androidx.lifecycle.e0;

import br.com.rz2.checklistfacil.kotlin.BaseActivity;

import com.microsoft.clarity.rs.b;
import com.microsoft.clarity.rs.d;

public abstract class Hilt_CameraXActivity extends BaseActivity implements b {
  private volatile com.microsoft.clarity.os.a componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_CameraXActivity() {
    _initHiltInternal();
  }

  public b componentManager() {
    return componentManager_2();
  }

  protected com.microsoft.clarity.os.a createComponentManager() {
    return new com.microsoft.clarity.os.a(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public e0.b getDefaultViewModelProviderFactory() {
    return com.microsoft.clarity.ns.a.a(this, super.getDefaultViewModelProviderFactory());
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new com.microsoft.clarity.t.b() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    // The injected flag makes any repeat callback or direct call a no-op, so injection happens at
    // most once per activity instance.
    if (!injected) {
      injected = true;
      ((CameraXActivity_GeneratedInjector) generatedComponent()).injectCameraXActivity((CameraXActivity) d.a(this));
    }
  }

  public final com.microsoft.clarity.os.a componentManager_2() {
    // The volatile field and the second null check inside the lock make concurrent first callers
    // create only one manager, while later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
