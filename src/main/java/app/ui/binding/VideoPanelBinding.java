package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * CLASSE DE VINCULAÇÃO DE PAINEL DE VÍDEO (VIDEO PANEL BINDING): Mapeia o visualizador de vídeo, o campo de texto, os ícones e o botão de ação do painel.
 */
public abstract class VideoPanelBinding extends ViewDataBinding {

  /**
   * Constraint layout that holds the panel's views.
   */
  public final ConstraintLayout rootLayout; // Layout de contêiner constringido

  public final LinearLayout bottomBar; // Barra de seção inferior

  public final FloatingActionButton actionButton; // Botão de ação flutuante

  public final AppCompatEditText inputField; // Campo de texto de entrada

  public final ImageView iconOne; // Ícone de atalho/ação

  public final ImageView iconTwo; // Ícone de atalho/ação

  public final ImageView iconThree; // Ícone de atalho/ação

  public final VideoView videoView; // Visualizador de vídeos

  /**
   * Parameters are assigned in the same order as the fields are declared.
   */
  protected VideoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
    ConstraintLayout rootLayout, LinearLayout bottomBar,
    FloatingActionButton actionButton, AppCompatEditText inputField,
    ImageView iconOne, ImageView iconTwo, ImageView iconThree,
    VideoView videoView) {
    // The superclass must be set up before the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.videoView = videoView;
  }

  /**
   * The result of getDefaultComponent is discarded, and null is forwarded as the binding
   * component.
   */
  public static VideoPanelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes the parent so layout params apply. When attachToRoot is true the inflated view is added
   * to root.
   */
  public static VideoPanelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The numeric argument is the layout resource to inflate.
    return ViewDataBinding.inflateInternal(inflater, 2131558617, root, attachToRoot, bindingComponent);
  }
}
