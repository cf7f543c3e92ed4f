/*
 * A popup menu entry that carries the JsAction to run when it is selected; the factory leaves
 * jsAction null for unmapped ids.
 */
package im.yixin.b.qiye.module.webview.menu;

import im.yixin.b.qiye.common.ui.views.popupmenu.PopupMenuItem;
import im.yixin.b.qiye.module.webview.action.JsAction;

/**
 * WebView菜单条目
 */
public class WebViewMenuItem extends PopupMenuItem {

	public WebViewMenuItem(int id, String title) {
		super(id, title);
	}

	public JsAction jsAction;
}
