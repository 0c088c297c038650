// Stand-in for the app runtime's WebViewWrapper: our own replacement, written from its callers.
// Before a link is followed, <event>_overrideurl (url) is raised; true keeps the page.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewWrapper extends ConcreteViewWrapper<WebView> {
	@Override
	protected WebView createView(Context context) {
		// JavaScript stays off and no _pagefinished is raised, unlike B4A's WebView, which enables
		// JavaScript by default and raises PageFinished.
		WebView web = new WebView(context);
		web.getSettings().setAllowFileAccess(true);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return Boolean.TRUE.equals(raise("_overrideurl", url));
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return shouldOverrideUrlLoading(view, request.getUrl().toString());
			}
		});
		return web;
	}

	public void setZoomEnabled(boolean enabled) {
		view.getSettings().setSupportZoom(enabled);
		view.getSettings().setBuiltInZoomControls(enabled);
	}

	public void LoadUrl(String url) {
		view.loadUrl(url);
	}

	public void LoadHtml(String html) {
		view.loadDataWithBaseURL("file:///", html, "text/html", "UTF-8", null);
	}
}
