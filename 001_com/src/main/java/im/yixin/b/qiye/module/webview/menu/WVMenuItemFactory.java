/*
 * Builds popup menu entries for the web view, each bound to the action that runs when the entry is
 * chosen. create maps ids 1 to 6 to the Share2ContactAction, Share2CircleAction,
 * OpenBrowserAction, CopyUrlAction, FrontSizeAction and RefreshAction classes. It wraps the id and
 * params in a JSMessage and attaches the hosting activity to the action.
 */
package im.yixin.b.qiye.module.webview.menu;

import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.CopyUrlAction;
import im.yixin.b.qiye.module.webview.action.FrontSizeAction;
import im.yixin.b.qiye.module.webview.action.JsAction;
import im.yixin.b.qiye.module.webview.action.OpenBrowserAction;
import im.yixin.b.qiye.module.webview.action.RefreshAction;
import im.yixin.b.qiye.module.webview.action.Share2CircleAction;
import im.yixin.b.qiye.module.webview.action.Share2ContactAction;

/**
 * WebView的菜单Item工厂
 */
public class WVMenuItemFactory {

	public static final WebViewMenuItem create(TActionBarActivity context, YXWebViewFragment fragment, final int id, String params, String title) {
		WebViewMenuItem menuItem = new WebViewMenuItem(id, title);
		JsAction jsAction = null;
		// Any other id yields an item whose jsAction is null, so callers must check it before
		// running the action.
		switch (id) {
		case 1:
			jsAction = new Share2ContactAction(new JSMessage(id, params, null), fragment);
			break;
		case 2:
			jsAction = new Share2CircleAction(new JSMessage(id, params, null), fragment);
			break;
		case 4:
			jsAction = new CopyUrlAction(new JSMessage(id, params, null), fragment);
			break;
		case 3:
			jsAction = new OpenBrowserAction(new JSMessage(id, params, null), fragment);
			break;
		case 5:
			jsAction = new FrontSizeAction(new JSMessage(id, params, null), fragment);
			break;
		case 6:
			jsAction = new RefreshAction(new JSMessage(id, params, null), fragment);
			break;
		default:
			break;
		}
		
		if (jsAction != null) {
			// The activity is attached only when an action was created.
			jsAction.setActivity(context);
		}
		menuItem.jsAction = jsAction;
		return menuItem;
	}
}
