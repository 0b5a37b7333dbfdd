/*
 * Shows a MenuBuilder's items as a list in a popup next to an anchor view, and routes clicks, key
 * presses and dismissal back to the menu. The constructor registers the helper as a presenter of
 * the menu, and the inner MenuAdapter builds one row per item, leaving out the menu's expanded
 * item. Each tryShow creates a new popup, measures the content width once until updateMenuView
 * clears the cached value, and registers a global layout listener on the anchor. onGlobalLayout
 * dismisses when the anchor is no longer shown, and onDismiss closes the menu and unregisters the
 * listener. A selected submenu opens in a new helper that shares the callback.
 */
package appcompat.popup;

import res.Attrs;
import res.Dimens;
import res.Layouts;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.M;

import java.util.ArrayList;

public class MenuPopupHelper implements AdapterView.OnItemClickListener, View.OnKeyListener, ViewTreeObserver.OnGlobalLayoutListener, PopupWindow.OnDismissListener, MenuPresenter {
    /**
     * Layout inflated by getView for each row that has no view to reuse.
     */
    static final int itemLayout = Layouts.popupMenuItem;
    /**
     * Told when this menu closes or a submenu opens, and handed on to every submenu helper so the
     * whole chain reports to one receiver.
     */
    private MenuPresenter.Callback callback;

    private final MenuAdapter adapter;
    /**
     * Read by getView for every row; while it is true, each row view gets setForceShowIcon(true).
     */
    boolean forceShowIcon;
    private final Context context;
    /**
     * Picks the item list the adapter reads: menu.B() when true, menu.G() otherwise.
     */
    private final boolean overflowOnly;
    private final MenuBuilder menu;
    private View anchorView;
    /**
     * Created on the first width measurement and then reused as the parent passed to getView while
     * measuring.
     */
    private ViewGroup measureParent;
    private final LayoutInflater inflater;
    private final int popupStyleAttr;
    /**
     * Replaced with a new instance on every tryShow and set to null in onDismiss; isShowing treats
     * null as not showing.
     */
    private M popup;
    private final int maxWidth;
    private int dropDownGravity = 0;
    /**
     * Non-null only while this helper is registered as a global layout listener, so tryShow avoids
     * adding it twice and onDismiss knows whether there is anything to remove.
     */
    private ViewTreeObserver treeObserver;
    private final int popupStyleRes;
    /**
     * Cached result of measureContentWidth; it is valid only while widthMeasured is true.
     */
    private int contentWidth;
    private boolean widthMeasured;

    /**
     * Uses the non-overflow item list and the popupMenuStyle theme attribute.
     */
    public MenuPopupHelper(Context context, MenuBuilder menu, View view) {
        this(context, menu, view, false, Attrs.popupMenuStyle);
    }

    /**
     * Uses no explicit style resource (0).
     */
    public MenuPopupHelper(Context context, MenuBuilder menu, View view, boolean overflowOnly, int popupStyleAttr) {
        this(context, menu, view, overflowOnly, popupStyleAttr, 0);
    }

    /**
     * The adapter computes its hidden index right away, and addMenuPresenter makes the menu reach
     * this helper through the MenuPresenter methods, such as onCloseMenu and updateMenuView.
     */
    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menu = menu;
        this.adapter = new MenuAdapter(menu);
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        Resources res = context.getResources();
        // The cap is the larger of half the screen width and the popupMaxWidth dimension; for
        // example, a 1080 px wide screen gives 540, so a 600 px dimension would win with 600.
        this.maxWidth = Math.max(res.getDisplayMetrics().widthPixels / 2, res.getDimensionPixelSize(Dimens.popupMaxWidth));
        this.anchorView = anchorView;
        menu.addMenuPresenter(this, context);
    }

    /**
     * Measures every row with UNSPECIFIED specs and returns the widest, never more than maxWidth;
     * an empty adapter gives 0. For example, rows of 120, 300 and 200 px with a cap of 540 give
     * 300, while a row of 600 px returns 540 at once.
     */
    private int measureContentWidth() {
        Adapter adapter = this.adapter;
        int width = 0;
        View itemView = null;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = adapter.getCount();
        int lastViewType = 0;
        for (int i = 0; i < count; ++i) {
            int viewType = adapter.getItemViewType(i);
            // A view inflated for one view type must not be passed to getView for another type, so
            // the reused row is dropped whenever the type changes.
            if (viewType != lastViewType) {
                lastViewType = viewType;
                itemView = null;
            }
            if (this.measureParent == null) {
                this.measureParent = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, this.measureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            // Once one row reaches the cap, the result can't grow further, so the loop stops
            // early.
            if (itemWidth >= this.maxWidth) {
                return this.maxWidth;
            }
            if (itemWidth > width) {
                width = itemWidth;
            }
        }
        return width;
    }

    /**
     * Closes of any other menu, such as a parent or child menu, are ignored; for this menu, the
     * popup is dismissed before the callback is told.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu != this.menu) {
            return;
        }
        this.dismiss();
        if (this.callback != null) {
            this.callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean d(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }

    /**
     * Opens the submenu in a new helper on the same anchor that shares this callback. It returns
     * true only if the submenu has visible items and the helper could be shown, and only then does
     * the callback get onOpenSubMenu.
     */
    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        if (subMenu.hasVisibleItems()) {
            MenuPopupHelper helper = new MenuPopupHelper(this.context, subMenu, this.anchorView);
            helper.setCallback(this.callback);
            int j = subMenu.size();
            int i = 0;
            for (; i < j; ++i) {
                MenuItem childItem = subMenu.getItem(i);
                if (childItem.isVisible() && childItem.getIcon() != null) {
                    break;
                }
            }

            // The loop breaks at the first visible item that has an icon, so i < j means such an
            // item exists; for 3 items where only the second qualifies, i stops at 1 and icons are
            // forced, while with none i reaches 3 and they are not.
            helper.setForceShowIcon(i < j);
            if (helper.tryShow()) {
                if (this.callback != null) {
                    this.callback.onOpenSubMenu(subMenu);
                }

                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public Parcelable h() {
        return null;
    }

    /**
     * Clearing widthMeasured makes the next tryShow measure again with the changed items, and
     * notifying the adapter also recomputes its hidden index.
     */
    @Override
    public void updateMenuView(boolean cleared) {
        this.widthMeasured = false;
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public boolean k(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
    }

    public void dismiss() {
        if (this.isShowing()) {
            this.popup.dismiss();
        }
    }

    /**
     * With no popup it reports false; otherwise it returns popup.c().
     */
    public boolean isShowing() {
        return this.popup != null && this.popup.c();
    }

    /**
     * Clearing popup makes isShowing false. The listener is removed from a live observer: a
     * ViewTreeObserver that is no longer alive throws on use, so a fresh one is taken from the
     * anchor first.
     */
    @Override
    public void onDismiss() {
        this.popup = null;
        this.menu.close();
        if (this.treeObserver != null) {
            if (!this.treeObserver.isAlive()) {
                this.treeObserver = this.anchorView.getViewTreeObserver();
            }

            this.treeObserver.removeGlobalOnLayoutListener(this);
            this.treeObserver = null;
        }
    }

    /**
     * Runs on every layout pass of the anchor's tree; while showing, a missing or hidden anchor
     * dismisses the popup, and otherwise popup.a() runs again.
     */
    @Override
    public void onGlobalLayout() {
        if (this.isShowing()) {
            View anchor = this.anchorView;
            if (anchor != null && anchor.isShown()) {
                if (this.isShowing()) {
                    this.popup.a();
                }
            } else {
                this.dismiss();
            }
        }

    }

    /**
     * The position goes through the adapter's getItem, so the hidden expanded item is skipped
     * before performItemAction runs with flags 0.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        MenuAdapter adapter = this.adapter;
        adapter.menu.performItemAction(adapter.getItem(position), 0);
    }

    /**
     * Only the release of the MENU key dismisses the popup and is consumed; every other key
     * returns false and passes on.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
            this.dismiss();
            return true;
        }
        return false;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    /**
     * tryShow fails only when there is no anchor view, so that is the only case that throws.
     */
    public void showOrThrow() {
        if (!this.tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * Returns false without an anchor, though the popup field has already been replaced by then.
     * With an anchor, the tree observer is refreshed on every call, but the listener is added only
     * when none is registered yet.
     */
    public boolean tryShow() {
        this.popup = new M(this.context, null, this.popupStyleAttr, this.popupStyleRes);
        this.popup.K(this);
        this.popup.L(this);
        this.popup.n(this.adapter);
        this.popup.J(true);
        View anchor = this.anchorView;
        if (anchor != null) {
            boolean addGlobalListener = this.treeObserver == null;
            this.treeObserver = anchor.getViewTreeObserver();

            if (addGlobalListener) {
                this.treeObserver.addOnGlobalLayoutListener(this);
            }

            this.popup.D(anchor);
            this.popup.G(this.dropDownGravity);
            // The width is measured only once per content change; updateMenuView clears the flag.
            if (!this.widthMeasured) {
                this.contentWidth = this.measureContentWidth();
                this.widthMeasured = true;
            }

            this.popup.F(this.contentWidth);
            this.popup.I(2);
            // Moves the popup up over the anchor (4dp below its top) and aligns it to the anchor's right edge.
            int verticalCenter = -this.anchorView.getHeight() + ViewUtils.dpToPx(4);
            // Worked values: a 48 px high anchor at density 2 gives -48 + 8 = -40, and a content
            // width of 300 with a 48 px wide anchor gives -300 + 48 = -252.
            int horizontalCenter = -this.contentWidth + this.anchorView.getWidth();
            this.popup.j(verticalCenter);
            this.popup.f(horizontalCenter);
            this.popup.a();
            // Registered after popup.a(), so that a MENU key release on the view from popup.p()
            // reaches onKey.
            this.popup.p().setOnKeyListener(this);
            return true;
        }
        return false;
    }

    /**
     * Lists the menu's items as rows while hiding the expanded item; selectedIndex holds that
     * item's position, or -1 when nothing is hidden.
     */
    private class MenuAdapter extends BaseAdapter {
        private int selectedIndex = -1;
        /**
         * The same MenuBuilder as the outer menu field, since the outer constructor passes it in.
         */
        private MenuBuilder menu;

        public MenuAdapter(MenuBuilder menu) {
            this.menu = menu;
            this.findSelectedIndex();
        }

        /**
         * Finds the expanded item from menu.x() in menu.B() by identity; if there is no expanded
         * item or it is not in the list, the index falls back to -1.
         */
        void findSelectedIndex() {
            MenuItemImpl expandedItem = MenuPopupHelper.this.menu.x();
            if (expandedItem != null) {
                final ArrayList<MenuItemImpl> items = MenuPopupHelper.this.menu.B();
                int index = 0;
                int count = items.size();

                for (; index < count; ++index) {
                    MenuItemImpl item = items.get(index);
                    if (item == expandedItem) {
                        this.selectedIndex = index;
                        return;
                    }
                }
            }

            this.selectedIndex = -1;
        }

        /**
         * Positions at or past the hidden index shift by one; for example, with items [a, b, c, d]
         * and c hidden at 2, positions 0, 1 and 2 map to a, b and d.
         */
        @Override
        public MenuItemImpl getItem(int position) {
            ArrayList<MenuItemImpl> items = MenuPopupHelper.this.overflowOnly ? this.menu.B() : this.menu.G();
            if (this.selectedIndex >= 0 && position >= this.selectedIndex) {
                ++position;
            }

            return items.get(position);
        }

        @Override
        public int getCount() {
            ArrayList<MenuItemImpl> items = MenuPopupHelper.this.overflowOnly ? this.menu.B() : this.menu.G();
            // One row fewer when an item is hidden, which keeps getItem's shifted positions in
            // range.
            return this.selectedIndex < 0 ? items.size() : items.size() - 1;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Reuses convertView when given. The cast needs the inflated layout to implement
         * MenuView.ItemView, and forcing icons also needs it to be a ListMenuItemView; otherwise a
         * ClassCastException is thrown.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (convertView == null) {
                view = MenuPopupHelper.this.inflater.inflate(MenuPopupHelper.itemLayout, parent, false);
            }

            MenuView.ItemView itemView = (MenuView.ItemView) view;
            if (MenuPopupHelper.this.forceShowIcon) {
                ((ListMenuItemView) view).setForceShowIcon(true);
            }

            itemView.initialize(this.getItem(position), 0);
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            // The hidden index must be current before listeners re-query getCount and getItem, so
            // it is recomputed before super is called.
            this.findSelectedIndex();
            super.notifyDataSetChanged();
        }
    }
}
