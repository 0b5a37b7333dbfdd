package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

/**
 * CLASSE DE VINCULAÇÃO DA PÁGINA WEB (WEB PAGE BINDING): Conecta o componente visual WebView, o título e o botão de ação.
 */
public abstract class WebPageBinding extends ViewDataBinding {

  public final MaterialButton actionButton; // Botão principal de ação

  public final LinearLayout contentRow; // Linha de conteúdo

  public final SwipeRefreshLayout refreshLayout; // Contêiner com gesto de deslize para recarregar

  public final TextView titleText; // Título da página web

  public final WebView webView; // Visualizador web

  /**
   * Parameters are assigned to the final fields in declaration order.
   */
  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
    MaterialButton actionButton, LinearLayout contentRow,
    SwipeRefreshLayout refreshLayout, TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentRow = contentRow;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  /**
   * The result of getDefaultComponent goes on as the component.
   */
  public static WebPageBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout params are not
   * applied.
   */
  public static WebPageBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // The numeric argument is the layout resource to inflate.
    return ViewDataBinding.inflateInternal(inflater, 2131558437, null, false, bindingComponent);
  }
}
