package com.zenvorio.adservice;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's ad SDK, which is not to be had here. It shows no ads: addView puts a
 * plain top and bottom banner, each showing the geo string it was handed, hidden into the layout;
 * the visibility calls show or hide them, and an interstitial shows nothing. The banners are their
 * own class, so the desktop start, which has no Android classes, can still call isInterstitial.
 */
public class VAdService {

	private Banner top, bottom;

	public void addView(Context context, RelativeLayout layout, boolean a, boolean b, boolean c,
			int cid, int pid, boolean d, String geo) {
		top = new Banner(context, layout, geo, RelativeLayout.ALIGN_PARENT_TOP);
		bottom = new Banner(context, layout, geo, RelativeLayout.ALIGN_PARENT_BOTTOM);
	}

	public void isTopAdVisible(boolean visible) {
		if (top != null) {
			top.show(visible);
		}
	}

	public void isBottomAdVisible(boolean visible) {
		if (bottom != null) {
			bottom.show(visible);
		}
	}

	public void isInterstitial() {
	}

	static class Banner extends TextView {

		Banner(Context context, RelativeLayout layout, String geo, int edge) {
			super(context);
			setText(geo);
			setVisibility(GONE);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(edge);
			layout.addView(this, params);
		}

		void show(boolean visible) {
			setVisibility(visible ? VISIBLE : GONE);
		}
	}
}
