/*
 * Handles a click on a native ad. It destroys and detaches both banner views when present,
 * releases a wrapped renderer's inner renderer, records the click, opens the ad's target, notifies
 * the listener and optionally closes the controller. All controller state is reached through the
 * holder's click handler.
 */
package app.ads2;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import convert.Converter;

public final class AdClickListener implements View.OnClickListener {
	public AdClickListener(final NativeAdHolder holder, final AdBannerView avv, final RelativeLayout loadView, final AdBannerView iad, final AdInfo adInfo) {
		super();
		this.holder = holder;
		this.avv = avv;
		this.loadView = loadView;
		this.iad = iad;
		this.adInfo = adInfo;
	}

	@Override
	public final void onClick(final View view) {
		if (avv != null) {
			avv.destroy();
			loadView.removeView(avv);
		}

		if (iad != null) {
			iad.destroy();
			loadView.removeView(iad);
		}

		NativeAdHolder.ClickHandler clickHandler = holder.clickHandler;
		AdInfo info = adInfo;
		// The cast assumes the holder's handler is a NativeAdController.ClickCallback; any other
		// handler type throws ClassCastException here.
		NativeAdController.ClickCallback callback = (NativeAdController.ClickCallback) clickHandler;

		// a wrapping renderer releases the renderer it wraps
		AdRenderer renderer = callback.controller.renderer;
		if (renderer instanceof WrappedAdRenderer) {
			AdRenderer inner = ((WrappedAdRenderer) renderer).inner;
			if (inner != null) {
				inner.release();
			}
		}

		NativeAdController controller = callback.controller;
		controller.clickTracker.trackClick(controller.placement.id, info.clickId);

		// actionUri wins over linkUrl, and only the action path sets actionOpened. With both empty
		// nothing opens, but the click is still tracked and reported.
		if (!TextUtils.isEmpty(info.actionUri)) {
			callback.controller.actionHandler.open(callback.context, info.actionUri, Converter.convert(info.actionExtras));
			callback.controller.actionOpened = true;
		} else if (!TextUtils.isEmpty(info.linkUrl)) {
			UrlOpener.open(callback.context, info.linkUrl);
		}

		callback.listener.onAdClicked(callback.controller.nativeAd, null);

		if (info.closeOnClick) {
			NativeAdController.close(callback.controller);
		}
	}

	public final NativeAdHolder holder;
	public final AdBannerView avv;
	public final RelativeLayout loadView;
	public final AdBannerView iad;
	public final AdInfo adInfo;
}
